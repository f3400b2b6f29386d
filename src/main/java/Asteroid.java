/*
 * Runs a two-asteroid shooting game on a phone screen, keeping nearly all game and menu state in
 * fields of one MIDlet that its nested canvases and timer task read and write directly. A Timer
 * fires FieldMover on a fixed period. While screen is 10 it calls GameCanvas.scroll, which tests
 * bullets against asteroid pieces and requests a repaint; otherwise it calls Intro.scroll, which
 * advances the menu. GameCanvas.paint then moves and draws everything, handles crashes, lives and
 * levels, and calls End when lives run out. Key handlers only set flags for the next tick or
 * paint, and the best score is kept as one byte in a record store.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.sound.SoundListener;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The MIDlet object is also the store for every game and menu variable. Intro, GameCanvas,
 * Gameover and FieldMover each hold a reference to it and change its fields directly. Those fields
 * are written from the timer thread through the scroll methods and from the event thread through
 * paint and the key handlers. GameCanvas synchronizes its own scroll, paint and key methods on
 * itself, while Intro and Gameover do not synchronize.
 */
public class Asteroid extends MIDlet implements SoundListener {
    Display display;
    Intro intro;
    GameCanvas gameCanvas;
    Gameover gameover;
    /**
     * These first instances carry no task; StartTimer replaces both before the first schedule
     * call.
     */
    FieldMover mover=new FieldMover(this);
    Timer timer=new Timer();
        /*
         * Images used in Game
         */
    public Image imgblink;
    public Image imggameover;
    public Image imgintro;
    public Image imgbg;
    /**
     * Shared game state, mostly 0/1 flags and pixel coordinates. asx1..asx4/asy1..asy4 are the
     * top-left corners of the first asteroid and its fragments, and bsx/bsy are the same for the
     * second. hitA, hitA1, hitA2 and hitB, hitB1, hitB2 record how far each asteroid has been
     * broken. xbul/ybul 1..3 are three bullet slots, and shot1..shot16 record which heading a
     * slot's bullet was fired at. shipIndex is the heading, 1 to 16, and gameState is 1 while the
     * ship is alive and 0 while it explodes.
     */
    int blinkCount,width,height,gameStarted,gameEnded,score,firstHits,secondHits,rnd,level2Pending,level3Pending,thrust,canFire,level,deathTimer,gameState,life,left,right,shotsFired,down,shipIndex,shot1,shot2,shot3,shot4,shot5,shot6,shot7,shot8,shot9,shot10,shot11,shot12,shot13,shot14,shot15,shot16,xbul1,ybul1,xbul2,ybul2,xbul3,ybul3, menuItem,menuOffset,page,rocketX, rocketY,asx,asy,asx1,asx2,asx3,asx4,asy1,asy2,asy3,asy4,bsx1,bsx2,bsx3,bsx4,bsy1,bsy2,bsy3,bsy4,hitA,hitA1,hitA2,hitA3,hitB,hitB1,hitB2;
    /**
     * img1..img16 hold one ship picture per heading, picked by shipIndex in paint. Each fragment
     * position has its own image field even where several load the same file: for example,
     * as1_03.png fills imgas3, imgas33, imgas333 and imgas3333.
     */
    public Image imgpress2,imgpress8,imgfire1,imgfire2,imgfire3,img1,img2,img3,img4,img5,img6,img7,img8,img9,img10,img11,img12,img13,img14,img15,img16,imgas1,imgas2,imgas22,imgas3,imgas33,imgas333,imgas3333,imgbs1,imgbs2,imgbs22,imgbs3,imgbs33,imgbs333,imgbs3333,imgas4,imgbullet1,imgbullet2,imgbullet3;
    boolean press=false;
    Command cmExit;
    Command cmStart;
    Command cmHelp;
    Command cmScore;
    Command cmPlayAgain;
    Command cmSynopsis;
    Random random;
    public Image imgmenu;
    /**
     * screen selects what Intro.paint draws and where FieldMover sends ticks: 0 loading bar, 1
     * title, 2 menu, 3 story, 4 controls, 5 top score, 6 exit, 10 game. selecty is the y of the
     * menu highlight bar and selectno is its row, 1 to 5. fire is a latch that keys set and
     * Intro.scroll clears.
     */
    int screen,introCount,tick,selectx,selecty,selectno,up1,down1,fire;
    /**
     * 0 means sound on and 1 means off. The menu's fourth item toggles it, and both Sound() and
     * the crash branch in paint play only at 0.
     */
    int sound=0;
    static final String DBNAME="Asteroid";  
    /**
     * highscorecheck lets Gameover.paint save the score once per game, and GameCanvas's
     * constructor sets it true again. highscoretext receives HighScore's result, which is true
     * when a new best was written.
     */
    public boolean highscorecheck = true;
    public boolean highscoretext = false;
    /**
     * Both sounds are built from hex text during field initialisation, before the constructor body
     * runs. hitSound plays on bullet hits through Sound(); crashSound plays during the first
     * frames of a ship explosion.
     */
    byte[] hitSoundBytes=hexToBytes("024A3A48C4C404000F2A939049A824E40000");
    Sound hitSound=new Sound(hitSoundBytes,1);
    byte[] crashSoundBytes=hexToBytes("024A3A6589C99585ADCDA1A5C004001B1CA335594A289D12528935451B8800");
    Sound crashSound=new Sound(crashSoundBytes,1);
    /**
     * Intro is built before GameCanvas, and both constructors write shared fields, so GameCanvas's
     * values win where they overlap: canFire ends as 1. GameCanvas also takes width and height
     * from its own getWidth and getHeight here, and the menu, the bounds checks and the Move
     * methods all rely on them.
     */
    public Asteroid() {
        intro = new Intro(this);
        gameCanvas = new GameCanvas(this);
        display = Display.getDisplay(this);
    }
        /*
         * Display the Game Over Screen when the player dies
         */
    public void End()
    {
        // Constructing Gameover is what ends the round. Its constructor sets gameEnded, moves
        // every asteroid piece away and swaps the game's timer for a 100 ms one before the screen
        // is shown. Each call builds a fresh Gameover.
        gameover=new Gameover(this);//Calling a new Instance of Game Over Canvas
        display.setCurrent(gameover);//Set the GameOver Screen
    }
        /*
         *High Score Table 
         */
    public boolean HighScore(int value)//To Store Highscore in DB
    {
        // The one-byte buffer lets the missing-record path below write record[0] = 0 without
        // another allocation.
        byte[] record=new byte[1];
        try
        {
            // Passing true creates the store on first use, so the first game ever finds it empty
            // and getRecord(1) throws InvalidRecordIDException.
            RecordStore db=RecordStore.openRecordStore(DBNAME,true); 
            try {
                record=db.getRecord(1);
            } catch (InvalidRecordIDException e) {record[0]=0;}
            // The best score is kept as score/10 in one byte, read as 0..255, so scores from 2550
            // up are kept as 2550. A game scoring 850 is stored as 85, and screen 5 multiplies it
            // back to 850. If the record is missing, it counts as 0, so any positive value
            // replaces it.
            if((record[0]&0xFF)<value)
            {
                // The store is closed, deleted and recreated so that the single record added next
                // is again record 1, which getRecord(1) reads here and in HighScoreDisplayDB;
                // record IDs in a fresh store start at 1. Worked case: stored byte 60, score 855,
                // value 85. Since 60 < 85, 85 is written and true is returned.
                db.closeRecordStore();
                db=null;
                RecordStore.deleteRecordStore(DBNAME);
                db=RecordStore.openRecordStore(DBNAME,true); 
                record = new byte[1];
                record[0] = (byte)(Math.min(value,255));
                db.addRecord(record,0,record.length);
                record = null;
                db.closeRecordStore();            
                return true;
            }
            // No new best. Equal values also land here, so a game that ties the stored score, such
            // as 850 against a stored 85, returns false.
            db.closeRecordStore();
        }
        catch( RecordStoreException e ) 
        {
        }
        // Reached with false when the score is not higher, or when a RecordStoreException is
        // thrown, because the catch block is empty.
        return false;
    }
        /*
         * Display the Hishscore in DB
         */
        public byte HighScoreDisplayDB()
    {
        byte[] record=new byte[1];
        try
        {
            // Create is set to true, so a first run makes an empty store instead of failing, and
            // getRecord(1) then throws InvalidRecordIDException.
            RecordStore db=RecordStore.openRecordStore(DBNAME,true); 
            try {
                record=db.getRecord(1);
                db.closeRecordStore();
                db=null;
                // Returns the raw signed byte. A stored 200 comes back as -56, which the caller
                // masks with 0xFF to get 200 and then multiplies by 10 to get 2000.
                return record[0];
            } catch (InvalidRecordIDException e) {
                record[0]=0;
                db.closeRecordStore();
                db=null;
                return 0;
            }
        }
        catch( RecordStoreException e ) 
        {
        }
        // Also returned when the store cannot be opened, so a failure reads the same as no score.
        return 0;
    }
        
        /*
         *Park the bullets off screen
         */
    public void ParkBullets()
    {
        // The parked point (-100, height+100) is outside the screen on both axes. Paint's bounds
        // checks therefore keep it parked, and FIRE's bounds checks treat the slot as free.
        xbul1=-100;
        ybul1=height+100;
        xbul2=-100;
        ybul2=height+100;
        xbul3=-100;
        ybul3=height+100;
    }
        /*
         *Set all the shot direction flags to 0 and park the bullets
         */
    public void Init()
    {
        // Clearing all sixteen direction flags and parking the bullets leaves every slot free for
        // FIRE, whatever heading it last served.
        shot1=0;
        shot2=0;
        shot3=0;
        shot4=0;
        shot5=0;
        shot6=0;
        shot7=0;
        shot8=0;
        shot9=0;
        shot10=0;
        shot11=0;
        shot12=0;
        shot13=0;
        shot14=0;
        shot15=0;
        shot16=0;
        ParkBullets();
    }
        
        /*
         *Split the first asteroid into two pieces on its first hit
         */
    public void SplitFirstAsteroid()
    {
        {
            if(hitA==0)
            {
            // hitA becomes 1, so paint switches from the whole asteroid to its two pieces.
            // Example: a whole asteroid at (40,30) leaves piece 2 at (40,35) and moves piece 1 to
            // (55,25).
            hitA=1;
            asx2=asx1;asy2=asy1+5;
            asx1=asx1+15;asy1=asy1-5;
            }
        }
    }
        /*
         *Move a y coordinate upwards, wrapping to the bottom
         */
    public int MoveUp(int pos)
    {
        // Values up to height move up 1 pixel at level 1, or 2 at levels 2 and 3; any other level
        // leaves them still. A value already past height is left alone, which keeps a fragment
        // parked at height+30 or height+50 off screen.
        if(pos<=height)
        {
            if (level == 1)
                pos--;
            else if (level == 2 || level == 3)
                pos = pos - 2;
        }
        // Reaching 0, or any value down to -24, wraps to height. At level 1, 1 becomes 0 and then
        // height. Values at -25 or below fall outside the window and are not wrapped.
        if(pos<=0&&pos>-25)
        pos=height;
        return pos;
    }
        /*
        * Move a y coordinate downwards, wrapping to the top
         */
    public int MoveDown(int pos)
    {
        // Moves down 1 pixel at level 1, or 2 at levels 2 and 3, but only from 0 upward. Negative
        // values stay put, which keeps pieces parked at y -50 frozen above the screen.
        if(pos>=0)
        {
            if (level == 1)
                pos++;
            else if (level == 2 || level == 3)
                pos = pos + 2;
        }
        // A value past height but under height+25 wraps to 0. At level 2 with height 128, 127
        // becomes 129 and then 0.
        if(pos>height&&pos<height+25)
        pos=0;
        return pos;
    }
    public int MoveRight(int pos)//Moves an x coordinate to the right, wrapping to the left edge
    {
        // Moves only from -3 rightward, so a piece parked at x -10, -20, -30 or -50 stays still.
        // At level 1 with width 128, 128 becomes 129, which lies in the window (width, width+25)
        // and wraps to 0.
        if(pos>=-3)
        {
            if (level==1)
                pos++;
            else if (level==2||level==3)
                pos = pos+2;
        }
        if(pos>width&&pos<width+25)
        pos=0;
        return pos;
    }
        /*
         *Move an x coordinate to the left, wrapping to the right edge
         */
    public int MoveLeft(int pos)
    {
        // Moves only while the value is at most width, so pieces parked at width+50 stay still.
        if(pos<=width)
        {
            if (level==1)
                pos--;
            else if (level==2||level==3)
                pos = pos-2;
        }
        // Wraps once x is 10 pixels past the left edge: at level 1, -9 becomes -10 and jumps to
        // width. A small piece parked at x -30 also lands here, -31 jumping to width, but its y
        // stays past height, where MoveUp leaves it, so it is still off screen. A piece at -50
        // just keeps moving left.
        if(pos<=-10&&pos>-35)
        pos=width;
        return pos;
    }
    
    /**
     * Turns pairs of hex digits into bytes. out has length/2 entries, so an odd trailing digit is
     * dropped, and upper-casing first lets a-f be read like A-F. Characters that are not hex
     * digits are not rejected; they produce whatever the subtraction gives.
     */
    public static byte[] hexToBytes(String s){
        s = s.toUpperCase();
        int i=0;
        byte out[] = new byte[s.length()/2];
        for(int j=s.length()/2;j>0;j--){
            // The first digit of each pair is the high nibble. For "4A", out[i] is first 4, then
            // 4*16+10 = 74. For "FF" the sum is 255, which the byte cast stores as -1.
            out[i]=(byte)((s.charAt(2*i)>='0' && s.charAt(2*i)<='9')?s.charAt(2*i)-'0':s.charAt(2*i)-'A'+10);
            out[i]=(byte)(out[i]*16+((s.charAt(2*i+1)>='0' && s.charAt(2*i+1)<='9')?(s.charAt(2*i+1)-'0'):s.charAt(2*i+1)-'A'+10));
            i++;
        }
        return out;
    }
    /**
     * Required by SoundListener; it ignores every event.
     */
    public void soundStateChanged(Sound sound, int event){
    }
        /*
         * Start the application
         */
    public void startApp() {        
        // All images load in one try block, so an exception on one file leaves that field and
        // every later one unassigned, and the empty catch lets startApp carry on. startApp also
        // runs on each resume, so the images are loaded again then.
        try
        {
            /*
             * Loading the Images
             */
            imgintro=Image.createImage("/intro.png");
            imgbg=Image.createImage("/bg.png");
            imggameover=Image.createImage("/gameover.png");
            imgblink=Image.createImage("/blink.png");
            imgmenu=Image.createImage("/bgmenu.png");
            img1=Image.createImage("/ship1.png");
            img2=Image.createImage("/ship2.png");
            img3=Image.createImage("/ship3.png");
            img4=Image.createImage("/ship4.png");
            img5=Image.createImage("/ship5.png");
            img6=Image.createImage("/ship6.png");
            img7=Image.createImage("/ship7.png");
            img8=Image.createImage("/ship8.png");
            img9=Image.createImage("/ship9.png");
            img10=Image.createImage("/ship10.png");
            img11=Image.createImage("/ship11.png");
            img12=Image.createImage("/ship12.png");
            img13=Image.createImage("/ship13.png");
            img14=Image.createImage("/ship14.png");
            img15=Image.createImage("/ship15.png");
            img16=Image.createImage("/ship16.png");
            imgfire1=Image.createImage("/fire1.png");
            imgfire2=Image.createImage("/fire2.png");
            imgfire3=Image.createImage("/fire3.png");
            imgas1=Image.createImage("/as1_01.png");
            imgas2=Image.createImage("/as1_02.png");
            imgas22=Image.createImage("/as1_02.png");
            imgas3=Image.createImage("/as1_03.png");
            imgas33=Image.createImage("/as1_03.png");
            imgas333=Image.createImage("/as1_03.png");
            imgas3333=Image.createImage("/as1_03.png");
            imgbs1=Image.createImage("/as2_01.png");
            imgbs2=Image.createImage("/as2_02.png");
            imgbs22=Image.createImage("/as2_02.png");
            imgbs3=Image.createImage("/as2_03.png");
            imgbs33=Image.createImage("/as2_03.png");
            imgbs333=Image.createImage("/as2_03.png");
            imgbs3333=Image.createImage("/as2_03.png");
            imgbullet1=Image.createImage("/bullet.png");
            imgpress2=Image.createImage("/press2.png");
            imgpress8=Image.createImage("/press8.png");
        }
        catch(Exception e){}
        hitSound.setGain(255);
        crashSound.setGain(255);
        // A level-3 game resumed here goes on at 50 ms.
        StartTimer(level==3&&gameEnded==0?50:100);//Call Game Intro in a timed intervals
        // Intro is shown first even on resume. If screen is still 10, Intro.paint passes straight
        // to the game canvas, and it rebuilds the round first when gameEnded is 1.
        display.setCurrent(intro);//Set the Intro Screen
    }
        /*
         * The game and the menu share one TimerTask, kept in mover and timer so that level 3,
         * game over and pauseApp can replace or stop it. It fires every period ms, starting at
         * once, and routes each tick by screen value.
         */
    public void StartTimer(int period)
    {
        // A java.util.TimerTask can be scheduled only once, so each call makes a new FieldMover
        // and a new Timer. StartTimer does not cancel the previous timer; Gameover and the level-3
        // switch in paint cancel theirs before calling it.
        mover=new FieldMover(this);
        timer=new Timer();
        timer.schedule(mover, 0, period);
    }
        /*
         * Play and Stop the Sounds
         */
        public void Sound()
        {
            // sound is 0 when the menu shows Sound(on). Both sounds are stopped before hitSound
            // starts, so a new hit restarts the sound instead of layering it over a crash or an
            // earlier hit.
            if(sound==0)
            {
                hitSound.stop();
                crashSound.stop();
                    hitSound.play(1);
            }
        }
    public void pauseApp() {
        timer.cancel();//startApp schedules a fresh timer when the MIDlet resumes
    }

    /**
     * Holds nothing to release; screen 6 in Intro.paint calls it before notifyDestroyed.
     */
    public void destroyApp(boolean unconditional) {
    }

    /**
     * The end-of-round screen. Its constructor makes the state changes that end a round, paint
     * saves the score once and shows the result, and FIRE or key code -6 returns to the menu.
     */
    public static class Gameover extends FullCanvas 
    {
        private final Asteroid asteroid;
        
        public Gameover(Asteroid asteroid)
        {
            this.asteroid = asteroid;
            // gameEnded=1 makes Intro.paint rebuild the round on screen 10 and, with
            // gameStarted=0, makes the menu's first entry read Play Again instead of
            // Continue2play.
            asteroid.gameEnded=1;
            asteroid.gameStarted=0;
            // Every piece goes to (100,-100), above the screen.
            asteroid.asx1=100;asteroid.asy1=-100;
            asteroid.asx2=100;asteroid.asy2=-100;
            asteroid.asx3=100;asteroid.asy3=-100;
            asteroid.asx4=100;asteroid.asy4=-100;
            asteroid.bsx1=100;asteroid.bsy1=-100;
            asteroid.bsx2=100;asteroid.bsy2=-100;
            asteroid.bsx3=100;asteroid.bsy3=-100;
            asteroid.bsx4=100;asteroid.bsy4=-100;
            asteroid.ParkBullets();
            // screen is still 10 here, so the new timer keeps calling gameCanvas.scroll until a
            // key on this screen sets screen to 2.
            asteroid.timer.cancel();
            // The game's timer is replaced by a 100 ms one, which the menu needs to take FIRE.
            asteroid.StartTimer(100);
            // shotsFired=0 stops bullets being drawn and moved until the next FIRE press in a new
            // game.
            asteroid.shotsFired=0;
        }
    public void paint(Graphics g)
    {
        // The save runs on the first paint only, because highscorecheck is cleared after it. The
        // score is divided by 10 before storing: 855 becomes 85, and the top-score screen later
        // shows 850.
        if(asteroid.highscorecheck){
            asteroid.highscoretext = asteroid.HighScore((asteroid.score/10));
            asteroid.highscorecheck = false;
        }
        g.drawImage(asteroid.imggameover,0,0,Graphics.LEFT|Graphics.TOP);
        g.setColor(255, 255, 255);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.drawString("Score:"+asteroid.score,asteroid.width/2,46,Graphics.TOP|Graphics.HCENTER);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        // The same 500-point mark starts level 3 and picks the message on the top-score screen.
        if(asteroid.score<500)
        g.drawString("You didn\u2019t survive",asteroid.width/2,56,Graphics.TOP|Graphics.HCENTER);
        else if(asteroid.score>=500)
        g.drawString("You made it spaceman!",asteroid.width/2,56,Graphics.TOP|Graphics.HCENTER);
    }
    public void keyPressed(int keyCode)
    {
        // Both FIRE and key code -6 set screen 2 and show Intro. With screen no longer 10, the
        // running timer now drives intro.scroll, and the menu offers Play Again.
        switch(this.getGameAction(keyCode))
        {
            case Canvas.FIRE: asteroid.screen = 2;
            asteroid.display.setCurrent(asteroid.intro);
            break;
              default:
              if(keyCode == -6)
              {
                  asteroid.screen = 2;
                  asteroid.display.setCurrent(asteroid.intro);
              }
            break;
        }
    }
}
/**
 * Each StartTimer call creates a new instance bound to the same MIDlet, because a TimerTask that
 * was already scheduled or cancelled cannot be scheduled again.
 */
static class FieldMover extends TimerTask {
    private final Asteroid asteroid;
        FieldMover(Asteroid asteroid) {
            this.asteroid = asteroid;
        }
        /**
         * This runs on the Timer thread. It only updates state and calls repaint; drawing happens
         * later in paint. GameCanvas's scroll, paint and key handlers are synchronized, so a tick
         * never changes the game while paint or a key does.
         */
        public void run() {
            // screen stays 10 while the game-over screen is up, so ticks keep going to
            // GameCanvas.scroll then. Every other value goes to the menu logic.
            if (asteroid.screen == 10)
                asteroid.gameCanvas.scroll();
            else
                asteroid.intro.scroll();
        }
        
}
    /**
     * The playing field. Its constructor resets every round variable, scroll runs the bullet hit
     * tests on the timer thread, paint moves and draws everything once per repaint, and the key
     * handlers only set flags that paint reads.
     */
    public static class GameCanvas extends FullCanvas
    {
        private final Asteroid asteroid;

        public GameCanvas(Asteroid asteroid)
        {
            this.asteroid = asteroid;    
            // Reset so the next Gameover saves this round's score once. For a new round,
            // Intro.paint builds a GameCanvas it does not keep, only to rerun this constructor.
            asteroid.highscorecheck = true;
            asteroid.highscoretext = false;
            // Width and height come from this full-screen canvas and feed every wrap, bounds and
            // layout calculation.
            asteroid.width=(getWidth());asteroid.height=(getHeight());
            // Random.nextInt()%2 gives -1, 0 or 1 because nextInt can be negative, so rnd<=0 takes
            // two of the three results. That puts the first asteroid at (0,30) and the second at
            // (80,0); the other result puts them at (width/2, height) and (width, 0). shipIndex 1
            // points the ship up, gameState 1 means alive, and the two pending flags arm the
            // level-2 and level-3 switches.
            asteroid.rocketX=((asteroid.width/2)-10); asteroid.rocketY=(asteroid.height/2);asteroid.random=new Random();        asteroid.rnd=(asteroid.random.nextInt()%2);       if(asteroid.rnd<=0){asteroid.asx1=0;asteroid.asy1=30;asteroid.bsx1=80;asteroid.bsy1=0;}else if(asteroid.rnd==1){asteroid.asx1=(asteroid.width/2);asteroid.asy1=asteroid.height;asteroid.bsx1=asteroid.width;asteroid.bsy1=0;}asteroid.shipIndex=1;asteroid.hitA=0;asteroid.hitA1=0;asteroid.hitA2=0;asteroid.hitB=0;asteroid.hitB1=0;asteroid.hitB2=0;asteroid.gameState=1;asteroid.level2Pending=1;asteroid.level3Pending=1;asteroid.press=false;
            // Five lives, level 1, both hit counters at 0, and canFire 1 so FIRE works at once.
            asteroid.score=0;asteroid.life=5;asteroid.level=1;asteroid.canFire=1;asteroid.firstHits=0;asteroid.secondHits=0;asteroid.deathTimer=0;asteroid.right=0;asteroid.left=0;asteroid.ParkBullets();            //Initiallize all the variables in this part//
        }
        
        /* The scroll function checks every bullet against every asteroid piece and repaints*/
        public synchronized void scroll() {
                // Each asteroid goes through three stages: whole (hitA 0), split into two medium
                // pieces (hitA 1), then each medium piece broken into two small ones (hitA1 or
                // hitA2 going from 0 to 2). Every successful hit scores, parks the bullet, calls
                // Init and adds one to firstHits.
                if(asteroid.hitA==0)//First asteroid still whole//
            {
            // The whole-asteroid hit box is open at both ends. For an asteroid at (40,30), a
            // bullet at x 36..51 and y 26..40 hits.
            if(asteroid.xbul1>(asteroid.asx1-5)&&asteroid.xbul1<(asteroid.asx1+12)&&asteroid.ybul1>(asteroid.asy1-5)&&asteroid.ybul1<(asteroid.asy1+11))//If the first bullet hits the first asteroid
            {
                asteroid.Sound();
                // Scores per asteroid: 10 for the whole rock, 20 for each of the two medium pieces
                // and 30 for each of the four small pieces, which makes 170 over seven hits.
                asteroid.score+=10;
                asteroid.xbul1=-100;
                asteroid.ybul1=asteroid.height+100;
                // Init clears every direction flag and parks every bullet after any hit, not just
                // this one. So every bullet in flight is gone, and each slot can be fired again.
                asteroid.Init();
                // SplitFirstAsteroid only splits while hitA is 0.
                asteroid.SplitFirstAsteroid();
                asteroid.firstHits+=1;
            }        
            // Slot 2 carries bullets fired at headings 2, 5, 8, 11, 14 and 16.
            if(asteroid.xbul2>(asteroid.asx1-5)&&asteroid.xbul2<(asteroid.asx1+12)&&asteroid.ybul2>(asteroid.asy1-5)&&asteroid.ybul2<(asteroid.asy1+11))//If the second bullet hits the first asteroid//
            {
                asteroid.Sound();
                asteroid.score+=10;
                asteroid.xbul2=-100;
                asteroid.ybul2=asteroid.height+100;
                asteroid.Init();
                asteroid.SplitFirstAsteroid();
                asteroid.firstHits+=1;
            }        
            // Slot 3 carries headings 3, 6, 9, 12 and 15; slot 1 carries headings 1, 4, 7, 10 and
            // 13.
            if(asteroid.xbul3>(asteroid.asx1-5)&&asteroid.xbul3<(asteroid.asx1+12)&&asteroid.ybul3>(asteroid.asy1-5)&&asteroid.ybul3<(asteroid.asy1+11))//If the third bullet hits the first asteroid//
            {
                asteroid.Sound();
                asteroid.score+=10;
                asteroid.xbul3=-100;
                asteroid.ybul3=asteroid.height+100;
                asteroid.Init();
                asteroid.SplitFirstAsteroid();
                asteroid.firstHits+=1;
            }        
            }
            else if(asteroid.hitA==1)//First asteroid already split
            {
            // hitA1 tracks the medium piece at asx2: it is 0 while that piece is whole and 2 once
            // it has broken into small pieces at asx2 and asx4.
            if(asteroid.hitA1==0)
            {
            // Medium hit box: for a piece at (40,35), a bullet at x 38..46 and y 34..39 hits.
            if(asteroid.xbul1>(asteroid.asx2-3)&&asteroid.xbul1<(asteroid.asx2+7)&&asteroid.ybul1>(asteroid.asy2-2)&&asteroid.ybul1<(asteroid.asy2+5))
            {
                asteroid.Sound();
                asteroid.score+=20;
                asteroid.hitA1=2;
                asteroid.xbul1=-100;
                asteroid.ybul1=asteroid.height+100;
                // The medium piece becomes a small one in place at asx2, and the second small
                // piece starts at asx4, 7 left and 7 down. The slot-2 and slot-3 branches below
                // place it 5 down instead.
                asteroid.asx4=asteroid.asx2-7;asteroid.asy4=asteroid.asy2+7;
                asteroid.Init();
                asteroid.firstHits+=1;
            } 
            if(asteroid.xbul2>(asteroid.asx2-3)&&asteroid.xbul2<(asteroid.asx2+7)&&asteroid.ybul2>(asteroid.asy2-2)&&asteroid.ybul2<(asteroid.asy2+5))
            {
                asteroid.Sound();
                asteroid.score+=20;
                asteroid.xbul2=-100;
                asteroid.ybul2=asteroid.height+100;
                asteroid.hitA1=2;
                asteroid.asx4=asteroid.asx2-7;asteroid.asy4=asteroid.asy2+5;
                asteroid.Init();
                asteroid.firstHits+=1;
            }        
            if(asteroid.xbul3>(asteroid.asx2-3)&&asteroid.xbul3<(asteroid.asx2+7)&&asteroid.ybul3>(asteroid.asy2-2)&&asteroid.ybul3<(asteroid.asy2+5))
            {
                asteroid.Sound();
                asteroid.score+=20;
                asteroid.xbul3=-100;
                asteroid.ybul3=asteroid.height+100;
                asteroid.hitA1=2;
                asteroid.asx4=asteroid.asx2-7;asteroid.asy4=asteroid.asy2+5;
                asteroid.Init();
                asteroid.firstHits+=1;
            }        
            }
            // This is a separate if, not an else, so it also runs in the tick that just set hitA1
            // to 2.
            if(asteroid.hitA1==2)
            {
            // Small hit box: for a piece at (40,35), a bullet at x 39..42 and y 34..37 hits.
            if(asteroid.xbul1>(asteroid.asx2-2)&&asteroid.xbul1<(asteroid.asx2+3)&&asteroid.ybul1>(asteroid.asy2-2)&&asteroid.ybul1<(asteroid.asy2+3))
            {
                asteroid.Sound();
                asteroid.score+=30;
                asteroid.xbul1=-100;
                asteroid.ybul1=asteroid.height+100;
                // Parked at x -20, y height+30. MoveRight ignores x below -3 and MoveUp ignores y
                // past height, so the piece stays put off screen.
                asteroid.asx2=-20;asteroid.asy2=asteroid.height+30;
                asteroid.Init();
                asteroid.firstHits+=1;
            }
            if(asteroid.xbul1>(asteroid.asx4-2)&&asteroid.xbul1<(asteroid.asx4+3)&&asteroid.ybul1>(asteroid.asy4-2)&&asteroid.ybul1<(asteroid.asy4+3))
            {
                asteroid.Sound();
                asteroid.score+=30;
                asteroid.xbul1=-100;
                asteroid.ybul1=asteroid.height+100;
                // Parked at x -10 or -30 with y -50. MoveDown ignores negative y and MoveRight
                // ignores x below -3.
                asteroid.asx4=-10;asteroid.asy4=-50;
                asteroid.Init();
                asteroid.firstHits+=1;
            }
            if(asteroid.xbul2>(asteroid.asx2-2)&&asteroid.xbul2<(asteroid.asx2+3)&&asteroid.ybul2>(asteroid.asy2-2)&&asteroid.ybul2<(asteroid.asy2+3))
            {
                asteroid.Sound();
                asteroid.score+=30;
                asteroid.xbul2=-100;
                asteroid.ybul2=asteroid.height+100;
                asteroid.asx2=-20;asteroid.asy2=asteroid.height+30;
                asteroid.Init();
                asteroid.firstHits+=1;
            }
            if(asteroid.xbul2>(asteroid.asx4-2)&&asteroid.xbul2<(asteroid.asx4+3)&&asteroid.ybul2>(asteroid.asy4-2)&&asteroid.ybul2<(asteroid.asy4+3))
            {
                asteroid.Sound();
                asteroid.score+=30;
                asteroid.xbul2=-100;
                asteroid.ybul2=asteroid.height+100;
                asteroid.asx4=-30;asteroid.asy4=-50;
                asteroid.Init();
                asteroid.firstHits+=1;
            }
            if(asteroid.xbul3>(asteroid.asx2-2)&&asteroid.xbul3<(asteroid.asx2+3)&&asteroid.ybul3>(asteroid.asy2-2)&&asteroid.ybul3<(asteroid.asy2+3))
            {
                asteroid.Sound();
                asteroid.score+=30;
                asteroid.xbul3=-100;
                asteroid.ybul3=asteroid.height+100;
                asteroid.asx2=-30;asteroid.asy2=asteroid.height+50;
                asteroid.Init();
                asteroid.firstHits+=1;
            }
            if(asteroid.xbul3>(asteroid.asx4-2)&&asteroid.xbul3<(asteroid.asx4+3)&&asteroid.ybul3>(asteroid.asy4-2)&&asteroid.ybul3<(asteroid.asy4+3))
            {
                asteroid.Sound();
                asteroid.score+=30;
                asteroid.xbul3=-100;
                asteroid.ybul3=asteroid.height+100;
                asteroid.asx4=-30;asteroid.asy4=-50;
                asteroid.Init();
                asteroid.firstHits+=1;
            }
            }
            // hitA2 tracks the other medium piece, which reuses asx1 after the split. Breaking it
            // spawns asx3, 7 left and 5 down.
            if(asteroid.hitA2==0)
            {
            if(asteroid.xbul1>(asteroid.asx1-3)&&asteroid.xbul1<(asteroid.asx1+7)&&asteroid.ybul1>(asteroid.asy1-2)&&asteroid.ybul1<(asteroid.asy1+5))
            {
                asteroid.Sound();
                asteroid.score+=20;
                asteroid.xbul1=-100;
                asteroid.ybul1=asteroid.height+100;
                asteroid.hitA2=2;
                asteroid.asx3=asteroid.asx1-7;asteroid.asy3=asteroid.asy1+5;
                asteroid.Init();
                asteroid.firstHits+=1;
            }        
            if(asteroid.xbul2>(asteroid.asx1-3)&&asteroid.xbul2<(asteroid.asx1+7)&&asteroid.ybul2>(asteroid.asy1-2)&&asteroid.ybul2<(asteroid.asy1+5))
            {
                asteroid.Sound();
                asteroid.score+=20;
                asteroid.xbul2=-100;
                asteroid.ybul2=asteroid.height+100;
                asteroid.hitA2=2;
                asteroid.asx3=asteroid.asx1-7;asteroid.asy3=asteroid.asy1+5;
                asteroid.Init();
                asteroid.firstHits+=1;
            }        
            if(asteroid.xbul3>(asteroid.asx1-3)&&asteroid.xbul3<(asteroid.asx1+7)&&asteroid.ybul3>(asteroid.asy1-2)&&asteroid.ybul3<(asteroid.asy1+5))
            {
                asteroid.Sound();
                asteroid.score+=20;
                asteroid.xbul3=-100;
                asteroid.ybul3=asteroid.height+100;
                asteroid.hitA2=2;
                asteroid.asx3=asteroid.asx1-7;asteroid.asy3=asteroid.asy1+5;
                asteroid.Init();
                asteroid.firstHits+=1;
            }        
            }
            // The small pieces now sit at asx1 and asx3.
            if(asteroid.hitA2==2)
            {
            if(asteroid.xbul1>(asteroid.asx1-2)&&asteroid.xbul1<(asteroid.asx1+3)&&asteroid.ybul1>(asteroid.asy1-2)&&asteroid.ybul1<(asteroid.asy1+3))
            {
                asteroid.Sound();
                asteroid.score+=30;
                asteroid.xbul1=-100;
                asteroid.ybul1=asteroid.height+100;
                // asx1 moves left each frame, so x -30 reaches MoveLeft's wrap window and jumps to
                // width. Its y of height+50 stays frozen by MoveUp, which keeps it off screen.
                asteroid.asx1=-30;asteroid.asy1=asteroid.height+50;
                asteroid.Init();
                asteroid.firstHits+=1;
            }
            if(asteroid.xbul1>(asteroid.asx3-2)&&asteroid.xbul1<(asteroid.asx3+3)&&asteroid.ybul1>(asteroid.asy3-2)&&asteroid.ybul1<(asteroid.asy3+3))
            {
                asteroid.Sound();
                asteroid.score+=30;
                asteroid.xbul1=-100;
                asteroid.ybul1=asteroid.height+100;
                // Parked at (width+50, -50), which MoveLeft and MoveDown both leave unchanged.
                asteroid.asx3=asteroid.width+50;asteroid.asy3=-50;
                asteroid.Init();
                asteroid.firstHits+=1;
            }
            if(asteroid.xbul2>(asteroid.asx1-2)&&asteroid.xbul2<(asteroid.asx1+3)&&asteroid.ybul2>(asteroid.asy1-2)&&asteroid.ybul2<(asteroid.asy1+3))
            {
                asteroid.Sound();
                asteroid.score+=30;
                asteroid.xbul2=-100;
                asteroid.ybul2=asteroid.height+100;
                asteroid.asx1=-30;asteroid.asy1=asteroid.height+50;
                asteroid.Init();
                asteroid.firstHits+=1;
            }
            if(asteroid.xbul2>(asteroid.asx3-2)&&asteroid.xbul2<(asteroid.asx3+3)&&asteroid.ybul2>(asteroid.asy3-2)&&asteroid.ybul2<(asteroid.asy3+3))
            {
                asteroid.Sound();
                asteroid.score+=30;
                asteroid.xbul2=-100;
                asteroid.ybul2=asteroid.height+100;
                asteroid.asx3=asteroid.width+50;asteroid.asy3=-30;
                asteroid.Init();
                asteroid.firstHits+=1;
            }
            if(asteroid.xbul3>(asteroid.asx1-2)&&asteroid.xbul3<(asteroid.asx1+3)&&asteroid.ybul3>(asteroid.asy1-2)&&asteroid.ybul3<(asteroid.asy1+3))
            {
                asteroid.Sound();
                asteroid.score+=30;
                asteroid.xbul3=-100;
                asteroid.ybul3=asteroid.height+100;
                // x -50 is below MoveLeft's wrap window, so this piece keeps drifting left off
                // screen instead of jumping to width.
                asteroid.asx1=-50;asteroid.asy1=asteroid.height+50;
                asteroid.Init();
                asteroid.firstHits+=1;
            }
            if(asteroid.xbul3>(asteroid.asx3-2)&&asteroid.xbul3<(asteroid.asx3+3)&&asteroid.ybul3>(asteroid.asy3-2)&&asteroid.ybul3<(asteroid.asy3+3))
            {
                asteroid.Sound();
                asteroid.score+=30;
                asteroid.xbul3=-100;
                asteroid.ybul3=asteroid.height+100;
                asteroid.asx3=asteroid.width+50;asteroid.asy3=-50;
                asteroid.Init();
                asteroid.firstHits+=1;
            }
            }
            }
            // The second asteroid repeats the same three stages and scores, using bsx/bsy, hitB,
            // hitB1, hitB2 and secondHits.
            if(asteroid.hitB==0)
            {
            if(asteroid.xbul1>(asteroid.bsx1-5)&&asteroid.xbul1<(asteroid.bsx1+12)&&asteroid.ybul1>(asteroid.bsy1-5)&&asteroid.ybul1<(asteroid.bsy1+11))
            {
                asteroid.Sound();
                asteroid.score+=10;
                asteroid.xbul1=-100;
                asteroid.ybul1=asteroid.height+100;
                asteroid.hitB=1;
                // The split offsets differ from the first asteroid's: piece 1 moves only 7 right.
                // From (80,0), piece 2 goes to (80,5) and piece 1 to (87,-5).
                asteroid.bsx2=asteroid.bsx1;asteroid.bsy2=asteroid.bsy1+5;
                asteroid.bsx1=asteroid.bsx1+7;asteroid.bsy1=asteroid.bsy1-5;
                asteroid.Init();
                asteroid.secondHits+=1;
            }        
            if(asteroid.xbul2>(asteroid.bsx1-5)&&asteroid.xbul2<(asteroid.bsx1+12)&&asteroid.ybul2>(asteroid.bsy1-5)&&asteroid.ybul2<(asteroid.bsy1+11))
            {
                asteroid.Sound();
                asteroid.score+=10;
                asteroid.xbul2=-100;
                asteroid.ybul2=asteroid.height+100;
                asteroid.hitB=1;
                asteroid.bsx2=asteroid.bsx1;asteroid.bsy2=asteroid.bsy1+5;
                asteroid.bsx1=asteroid.bsx1+7;asteroid.bsy1=asteroid.bsy1-5;
                asteroid.Init();
                asteroid.secondHits+=1;
            }        
            if(asteroid.xbul3>(asteroid.bsx1-5)&&asteroid.xbul3<(asteroid.bsx1+12)&&asteroid.ybul3>(asteroid.bsy1-5)&&asteroid.ybul3<(asteroid.bsy1+11))
            {
                asteroid.Sound();
                asteroid.score+=10;
                asteroid.xbul3=-100;
                asteroid.ybul3=asteroid.height+100;
                asteroid.hitB=1;
                asteroid.bsx2=asteroid.bsx1;asteroid.bsy2=asteroid.bsy1+5;
                asteroid.bsx1=asteroid.bsx1+7;asteroid.bsy1=asteroid.bsy1-5;
                asteroid.Init();
                asteroid.secondHits+=1;
            }
            
            }
            else if(asteroid.hitB==1)
            {
            // hitB1 tracks the medium piece at bsx2. Breaking it adds a small piece at bsx4, 7
            // left and 5 down.
            if(asteroid.hitB1==0)
            {
            if(asteroid.xbul1>(asteroid.bsx2-3)&&asteroid.xbul1<(asteroid.bsx2+7)&&asteroid.ybul1>(asteroid.bsy2-2)&&asteroid.ybul1<(asteroid.bsy2+5))
            {
                asteroid.Sound();
                asteroid.score+=20;
                asteroid.xbul1=-100;
                asteroid.ybul1=asteroid.height+100;
                asteroid.bsx4=asteroid.bsx2-7;asteroid.bsy4=asteroid.bsy2+5;
                asteroid.hitB1=2;
                asteroid.Init();
                asteroid.secondHits+=1;
            }        
            if(asteroid.xbul2>(asteroid.bsx2-3)&&asteroid.xbul2<(asteroid.bsx2+7)&&asteroid.ybul2>(asteroid.bsy2-2)&&asteroid.ybul2<(asteroid.bsy2+5))
            {
                asteroid.Sound();
                asteroid.score+=20;
                asteroid.xbul2=-100;
                asteroid.ybul2=asteroid.height+100;
                asteroid.bsx4=asteroid.bsx2-7;asteroid.bsy4=asteroid.bsy2+5;
                asteroid.hitB1=2;
                asteroid.Init();
                asteroid.secondHits+=1;
            }        
            if(asteroid.xbul3>(asteroid.bsx2-3)&&asteroid.xbul3<(asteroid.bsx2+7)&&asteroid.ybul3>(asteroid.bsy2-2)&&asteroid.ybul3<(asteroid.bsy2+5))
            {
                asteroid.Sound();
                asteroid.score+=20;
                asteroid.xbul3=-100;
                asteroid.ybul3=asteroid.height+100;
                asteroid.bsx4=asteroid.bsx2-7;asteroid.bsy4=asteroid.bsy2+5;
                asteroid.hitB1=2;
                asteroid.Init();
                asteroid.secondHits+=1;
            }        
            }
            // These small pieces stay off screen once hit. At (-50, height+50), y is frozen by
            // MoveUp while x drifts left past MoveLeft's wrap window. At (-50,-50), MoveDown and
            // MoveRight both leave the piece still.
            if(asteroid.hitB1==2)
            {
            if(asteroid.xbul1>(asteroid.bsx2-2)&&asteroid.xbul1<(asteroid.bsx2+3)&&asteroid.ybul1>(asteroid.bsy2-2)&&asteroid.ybul1<(asteroid.bsy2+3))
            {
                asteroid.Sound();
                asteroid.score+=30;
                asteroid.xbul1=-100;
                asteroid.ybul1=asteroid.height+100;
                asteroid.bsx2=-50;asteroid.bsy2=asteroid.height+50;
                asteroid.Init();
                asteroid.secondHits+=1;
            }
            if(asteroid.xbul1>(asteroid.bsx4-2)&&asteroid.xbul1<(asteroid.bsx4+3)&&asteroid.ybul1>(asteroid.bsy4-2)&&asteroid.ybul1<(asteroid.bsy4+3))
            {
                asteroid.Sound();
                asteroid.score+=30;
                asteroid.xbul1=-100;
                asteroid.ybul1=asteroid.height+100;
                asteroid.bsx4=-50;asteroid.bsy4=-50;
                asteroid.Init();
                asteroid.secondHits+=1;
            }
            if(asteroid.xbul2>(asteroid.bsx2-2)&&asteroid.xbul2<(asteroid.bsx2+3)&&asteroid.ybul2>(asteroid.bsy2-2)&&asteroid.ybul2<(asteroid.bsy2+3))
            {
                asteroid.Sound();
                asteroid.score+=30;
                // Init runs before the bullet is parked here, with the same result, because Init
                // parks every bullet too.
                asteroid.Init();
                asteroid.xbul2=-100;
                asteroid.ybul2=asteroid.height+100;
                asteroid.bsx2=-50;asteroid.bsy2=asteroid.height+50;
                asteroid.secondHits+=1;
            }
            if(asteroid.xbul2>(asteroid.bsx4-2)&&asteroid.xbul2<(asteroid.bsx4+3)&&asteroid.ybul2>(asteroid.bsy4-2)&&asteroid.ybul2<(asteroid.bsy4+3))
            {
                asteroid.Sound();
                asteroid.score+=30;
                asteroid.xbul2=-100;
                asteroid.ybul2=asteroid.height+100;
                asteroid.bsx4=-50;asteroid.bsy4=-50;
                asteroid.Init();
                asteroid.secondHits+=1;
            }
            if(asteroid.xbul3>(asteroid.bsx2-2)&&asteroid.xbul3<(asteroid.bsx2+3)&&asteroid.ybul3>(asteroid.bsy2-2)&&asteroid.ybul3<(asteroid.bsy2+3))
            {
                asteroid.Sound();
                asteroid.score+=30;
                asteroid.xbul3=-100;
                asteroid.ybul3=asteroid.height+100;
                asteroid.bsx2=-50;asteroid.bsy2=asteroid.height+50;
                asteroid.Init();
                asteroid.secondHits+=1;
            }
            if(asteroid.xbul3>(asteroid.bsx4-2)&&asteroid.xbul3<(asteroid.bsx4+3)&&asteroid.ybul3>(asteroid.bsy4-2)&&asteroid.ybul3<(asteroid.bsy4+3))
            {
                asteroid.Sound();
                asteroid.score+=30;
                asteroid.xbul3=-100;
                asteroid.ybul3=asteroid.height+100;
                asteroid.bsx4=-50;asteroid.bsy4=-50;
                asteroid.Init();
                asteroid.secondHits+=1;
            }
            }
            // hitB2 tracks the medium piece at bsx1. Breaking it adds a small piece at bsx3, 7
            // left and 5 down.
            if(asteroid.hitB2==0)
            {
            if(asteroid.xbul1>(asteroid.bsx1-3)&&asteroid.xbul1<(asteroid.bsx1+7)&&asteroid.ybul1>(asteroid.bsy1-2)&&asteroid.ybul1<(asteroid.bsy1+5))
            {
                asteroid.Sound();
                asteroid.score+=20;
                asteroid.xbul1=-100;
                asteroid.ybul1=asteroid.height+100;
                asteroid.bsx3=asteroid.bsx1-7;asteroid.bsy3=asteroid.bsy1+5;
                asteroid.hitB2=2;
                asteroid.Init();
                asteroid.secondHits+=1;
            }        
            if(asteroid.xbul2>(asteroid.bsx1-3)&&asteroid.xbul2<(asteroid.bsx1+7)&&asteroid.ybul2>(asteroid.bsy1-2)&&asteroid.ybul2<(asteroid.bsy1+5))
            {
                asteroid.Sound();
                asteroid.score+=20;
                asteroid.xbul2=-100;
                asteroid.ybul2=asteroid.height+100;
                asteroid.bsx3=asteroid.bsx1-7;asteroid.bsy3=asteroid.bsy1+5;
                asteroid.hitB2=2;
                asteroid.Init();
                asteroid.secondHits+=1;
            }        
            if(asteroid.xbul3>(asteroid.bsx1-3)&&asteroid.xbul3<(asteroid.bsx1+7)&&asteroid.ybul3>(asteroid.bsy1-2)&&asteroid.ybul3<(asteroid.bsy1+5))
            {
                asteroid.Sound();
                asteroid.score+=20;
                asteroid.xbul3=-100;
                asteroid.ybul3=asteroid.height+100;
                asteroid.bsx3=asteroid.bsx1-7;asteroid.bsy3=asteroid.bsy1+5;
                asteroid.hitB2=2;
                asteroid.Init();
                asteroid.secondHits+=1;
            }        
            }
            // The small pieces sit at bsx1 and bsx3. bsx3 is parked at (width+50, -50), which
            // MoveLeft and MoveDown leave unchanged.
            if(asteroid.hitB2==2)
            {
            if(asteroid.xbul1>(asteroid.bsx1-2)&&asteroid.xbul1<(asteroid.bsx1+3)&&asteroid.ybul1>(asteroid.bsy1-2)&&asteroid.ybul1<(asteroid.bsy1+3))
            {
                asteroid.Sound();
                asteroid.score+=30;
                asteroid.xbul1=-100;
                asteroid.ybul1=asteroid.height+100;
                asteroid.bsx1=-50;asteroid.bsy1=asteroid.height+50;
                asteroid.Init();
                asteroid.secondHits+=1;
            }
            if(asteroid.xbul1>(asteroid.bsx3-2)&&asteroid.xbul1<(asteroid.bsx3+3)&&asteroid.ybul1>(asteroid.bsy3-2)&&asteroid.ybul1<(asteroid.bsy3+3))
            {
                asteroid.Sound();
                asteroid.score+=30;
                asteroid.xbul1=-100;
                asteroid.ybul1=asteroid.height+100;
                asteroid.bsx3=asteroid.width+50;asteroid.bsy3=-50;
                asteroid.Init();
                asteroid.secondHits+=1;
            }
            if(asteroid.xbul2>(asteroid.bsx1-2)&&asteroid.xbul2<(asteroid.bsx1+3)&&asteroid.ybul2>(asteroid.bsy1-2)&&asteroid.ybul2<(asteroid.bsy1+3))
            {
                asteroid.Sound();
                asteroid.xbul2=-100;
                asteroid.ybul2=asteroid.height+100;
                asteroid.bsx1=-50;asteroid.bsy1=asteroid.height+50;
                asteroid.score+=30;
                asteroid.Init();
                asteroid.secondHits+=1;
            }
            if(asteroid.xbul2>(asteroid.bsx3-2)&&asteroid.xbul2<(asteroid.bsx3+3)&&asteroid.ybul2>(asteroid.bsy3-2)&&asteroid.ybul2<(asteroid.bsy3+3))
            {
                asteroid.Sound();
                asteroid.score+=30;
                asteroid.xbul2=-100;
                asteroid.ybul2=asteroid.height+100;
                asteroid.bsx3=asteroid.width+50;asteroid.bsy3=-50;
                asteroid.Init();
                asteroid.secondHits+=1;
            }
            if(asteroid.xbul3>(asteroid.bsx1-2)&&asteroid.xbul3<(asteroid.bsx1+3)&&asteroid.ybul3>(asteroid.bsy1-2)&&asteroid.ybul3<(asteroid.bsy1+3))
            {
                asteroid.Sound();
                asteroid.score+=30;
                asteroid.xbul3=-100;
                asteroid.ybul3=asteroid.height+100;
                asteroid.bsx1=-50;asteroid.bsy1=asteroid.height+50;
                asteroid.Init();
                asteroid.secondHits+=1;
            }
            if(asteroid.xbul3>(asteroid.bsx3-2)&&asteroid.xbul3<(asteroid.bsx3+3)&&asteroid.ybul3>(asteroid.bsy3-2)&&asteroid.ybul3<(asteroid.bsy3+3))
            {
                asteroid.Sound();
                asteroid.score+=30;
                asteroid.xbul3=-100;
                asteroid.ybul3=asteroid.height+100;
                asteroid.bsx3=asteroid.width+50;asteroid.bsy3=-50;
                asteroid.Init();
                asteroid.secondHits+=1;
            }
            }
            }
            // Only hit tests run on the timer thread. All movement happens in the paint this
            // repaint requests, so pieces move once per painted frame.
            repaint();
        } 
        /**
         * Runs one frame in this order: respawn destroyed asteroids, apply level changes, move and
         * turn the ship, check for a crash or run the explosion, draw and move asteroids and
         * bullets, and draw the status bar last.
         */
        public synchronized void paint(Graphics g) {
                // Set every frame; the menu uses it to offer Continue2play instead of Start2play
                // or Play Again.
                asteroid.gameStarted=1;
                DirectUtils.getDirectGraphics(g);
                // A crash lowers life later in the frame, after this check. This check therefore
                // catches the last life on the next frame, and the game ends without waiting for
                // the explosion to finish. paint carries on drawing after End returns.
                if (asteroid.life <= 0) {
                    asteroid.timer.cancel();
                    asteroid.End();
                }
                // Drawn from y 12 because the top 12 rows hold the status bar.
                g.drawImage(asteroid.imgbg, 0, 12, Graphics.TOP | Graphics.LEFT);
    
                // Seven hits (the whole rock, two medium pieces and four small ones) clear an
                // asteroid, which then returns whole at a spawn point with the counter back at 0.
                if (asteroid.firstHits == 7)// 7 hits destroy the asteroid and all of its fragments
                     {
                    asteroid.firstHits = 0;
                    // nextInt()%2 is -1, 0 or 1, so the (0,30) spawn is picked for two of the
                    // three results.
                    asteroid.random=new Random();        asteroid.rnd=(asteroid.random.nextInt()%2);
    
                    if (asteroid.rnd <= 0) {
                        asteroid.asx1=0;
                        asteroid.asy1=30;
                       } else if (asteroid.rnd == 1) {
                        asteroid.asx1=(asteroid.width/2);asteroid.asy1=asteroid.height;}
    
                    asteroid.hitA=0;
                    asteroid.hitA1=0;
                    asteroid.hitA2=0;
                    // The bullets are parked but their direction flags stay set. Because a parked
                    // bullet is out of bounds, FIRE's bounds checks clear those flags on the next
                    // press.
                    asteroid.ParkBullets();
    
                }
                if (asteroid.secondHits == 7)// 7 hits destroy the asteroid and all of its fragments
                     {
                        asteroid.secondHits = 0;
                        asteroid.random=new Random();        asteroid.rnd=(asteroid.random.nextInt()%2);
    
                    if (asteroid.rnd <= 0) {
                        asteroid.bsx1=80;asteroid.bsy1=0;}
                    else if (asteroid.rnd == 1) {
                        asteroid.bsx1=asteroid.width;
                        asteroid.bsy1=asteroid.height;
                       }
                    asteroid.hitB=0;
                    asteroid.hitB1=0;
                    asteroid.hitB2=0;
                    asteroid.ParkBullets();
    
                }
    
                // The pending flag makes this happen once. 200 points needs more than one full
                // asteroid, which gives 170.
                if (asteroid.score >= 200 && asteroid.level2Pending == 1) {
                    asteroid.level2Pending = 0;
                    asteroid.level = 2;
                    asteroid.gameState = 1;
                }
    
                // Level 3 halves the timer period from 100 ms to 50 ms and keeps level 2's 2-pixel
                // steps. Per axis, pieces therefore move 10 px/s at level 1, 20 at level 2 and 40
                // at level 3. The old timer is cancelled first because StartTimer does not cancel
                // it.
                if (asteroid.score >= 500 && asteroid.level3Pending == 1) {
                    asteroid.timer.cancel();
                    asteroid.mover = null;
                    asteroid.level3Pending = 0;
                    asteroid.level = 3;
                    asteroid.StartTimer(50);
                    asteroid.gameState = 1;
                }
    
    
                // Wrapping runs before the move. With width 128, x at or above 118 jumps to 7 and
                // x at or below 5 jumps to 115; y wraps the same way against height.
                if (asteroid.thrust == 1) {
                    if (asteroid.rocketX >= (asteroid.width - 10))
                        asteroid.rocketX = 7;
                    if (asteroid.rocketX <= 5)
                        asteroid.rocketX = (asteroid.width - 13);
                    if (asteroid.rocketY <= 5)
                        asteroid.rocketY = (asteroid.height - 13);
                    if (asteroid.rocketY >= (asteroid.height - 10))
                        asteroid.rocketY = 7;
    
                    // vertical thrust for the current heading
                    if (asteroid.shipIndex == 1 ||
                        asteroid.shipIndex == 2 ||
                        asteroid.shipIndex == 3 ||
                        asteroid.shipIndex == 4 ||
                        asteroid.shipIndex == 14 ||
                        asteroid.shipIndex == 15 || asteroid.shipIndex == 16)
                        asteroid.rocketY = asteroid.rocketY - 3;
                    else if (asteroid.shipIndex == 6 ||
                            asteroid.shipIndex == 7 ||
                            asteroid.shipIndex == 8 ||
                            asteroid.shipIndex == 9 ||
                            asteroid.shipIndex == 10 ||
                            asteroid.shipIndex == 11 ||
                            asteroid.shipIndex == 12)
                        asteroid.rocketY = asteroid.rocketY + 3;
    
                    // horizontal thrust for the current heading
                    if (asteroid.shipIndex == 2 ||
                        asteroid.shipIndex == 8) {
                        // Each heading maps to fixed steps. Heading 1 moves straight up 3, 5 moves
                        // right 2, 9 moves straight down 3, 13 moves left 2, and 2 moves up 3 and
                        // right 3.
                        asteroid.rocketX = asteroid.rocketX + 3;
                    } else if (asteroid.shipIndex == 3 ||
                                asteroid.shipIndex == 5 ||
                                asteroid.shipIndex == 7) {
                        asteroid.rocketX = asteroid.rocketX + 2;
                    }
                    else if (asteroid.shipIndex == 4 ||
                            asteroid.shipIndex == 6) {
                        asteroid.rocketX = asteroid.rocketX + 3;
                    }
                    else if(asteroid.shipIndex == 10 ||
                            asteroid.shipIndex == 14) {
                        asteroid.rocketX = asteroid.rocketX - 3;
    
                    }
                    else if (asteroid.shipIndex == 11 ||
                            asteroid.shipIndex == 13 ||
                            asteroid.shipIndex == 15) {
                        asteroid.rocketX = asteroid.rocketX - 2;
                    }
                    else if (asteroid.shipIndex == 12 ||
        asteroid.shipIndex == 16) {
                        asteroid.rocketX = asteroid.rocketX - 3;
                    }
                }
                //if key pressed to right then increase the ship index
                //which highlights the next ship image {i.e rotate clockwise}
                if (asteroid.right == 1) {
                    // The ship turns one step per frame while the key is held, so sixteen frames
                    // make a full turn: 1.6 s at the 100 ms period.
                    asteroid.shipIndex++;
                    if (asteroid.shipIndex >= 17) asteroid.shipIndex = 1;
                }
                //if key pressed to left then decrease the ship index
                //which highlights the previous ship image {i.e rotate anti clockwise}
                if (asteroid.left == 1) {
                    asteroid.shipIndex--;
                    if (asteroid.shipIndex <= 0) asteroid.shipIndex = 16;
                }
                // The ship is drawn and tested for a crash only while alive.
                if (asteroid.gameState == 1) {
                    if (asteroid.shipIndex == 1)
                        g.drawImage(asteroid.img1, asteroid.rocketX, asteroid.rocketY, Graphics.TOP | Graphics.LEFT);
                    else if (asteroid.shipIndex == 2)
                        g.drawImage(asteroid.img2, asteroid.rocketX, asteroid.rocketY, Graphics.TOP | Graphics.LEFT);
                    else if (asteroid.shipIndex == 3)
                        g.drawImage(asteroid.img3, asteroid.rocketX, asteroid.rocketY, Graphics.TOP | Graphics.LEFT);
                    else if (asteroid.shipIndex == 4)
                        g.drawImage(asteroid.img4, asteroid.rocketX, asteroid.rocketY, Graphics.TOP | Graphics.LEFT);
                    else if (asteroid.shipIndex == 5)
                        g.drawImage(asteroid.img5, asteroid.rocketX, asteroid.rocketY, Graphics.TOP | Graphics.LEFT);
                    else if (asteroid.shipIndex == 6)
                        g.drawImage(asteroid.img6, asteroid.rocketX, asteroid.rocketY, Graphics.TOP | Graphics.LEFT);
                    else if (asteroid.shipIndex == 7)
                        g.drawImage(asteroid.img7, asteroid.rocketX, asteroid.rocketY, Graphics.TOP | Graphics.LEFT);
                    else if (asteroid.shipIndex == 8)
                        g.drawImage(asteroid.img8, asteroid.rocketX, asteroid.rocketY, Graphics.TOP | Graphics.LEFT);
                    else if (asteroid.shipIndex == 9)
                        g.drawImage(asteroid.img9, asteroid.rocketX, asteroid.rocketY, Graphics.TOP | Graphics.LEFT);
                    else if (asteroid.shipIndex == 10)
                        g.drawImage(asteroid.img10, asteroid.rocketX, asteroid.rocketY, Graphics.TOP | Graphics.LEFT);
                    else if (asteroid.shipIndex == 11)
                        g.drawImage(asteroid.img11, asteroid.rocketX, asteroid.rocketY, Graphics.TOP | Graphics.LEFT);
                    else if (asteroid.shipIndex == 12)
                        g.drawImage(asteroid.img12, asteroid.rocketX, asteroid.rocketY, Graphics.TOP | Graphics.LEFT);
                    else if (asteroid.shipIndex == 13)
                        g.drawImage(asteroid.img13, asteroid.rocketX, asteroid.rocketY, Graphics.TOP | Graphics.LEFT);
                    else if (asteroid.shipIndex == 14)
                        g.drawImage(asteroid.img14, asteroid.rocketX, asteroid.rocketY, Graphics.TOP | Graphics.LEFT);
                    else if (asteroid.shipIndex == 15)
                        g.drawImage(asteroid.img15, asteroid.rocketX, asteroid.rocketY, Graphics.TOP | Graphics.LEFT);
                    else if (asteroid.shipIndex == 16)
                        g.drawImage(asteroid.img16, asteroid.rocketX, asteroid.rocketY, Graphics.TOP | Graphics.LEFT);
                    // A crash means a piece's top-left corner lies inside [rocketX-5, rocketX+10]
                    // by [rocketY-5, rocketY+10], ends included. With the ship at (54,64), a piece
                    // at x 49..64 and y 59..74 counts. All eight coordinates are tested, whatever
                    // the hit states.
                    if ((asteroid.asx1 >= asteroid.rocketX - 5 &&
                        asteroid.asx1 <= asteroid.rocketX + 10) && (asteroid.asy1 >= asteroid.rocketY - 5 && asteroid.asy1 <= asteroid.rocketY + 10) ||
                        (asteroid.asx2 >= asteroid.rocketX - 5 && asteroid.asx2 <= asteroid.rocketX + 10) && (asteroid.asy2 >= asteroid.rocketY - 5 && asteroid.asy2 <= asteroid.rocketY + 10) ||
                        (asteroid.asx3 >= asteroid.rocketX - 5 && asteroid.asx3 <= asteroid.rocketX + 10) && (asteroid.asy3 >= asteroid.rocketY - 5 && asteroid.asy3 <= asteroid.rocketY + 10) ||
                        (asteroid.asx4 >= asteroid.rocketX - 5 && asteroid.asx4 <= asteroid.rocketX + 10) && (asteroid.asy4 >= asteroid.rocketY - 5 && asteroid.asy4 <= asteroid.rocketY + 10) ||
                        (asteroid.bsx1 >= asteroid.rocketX - 5 && asteroid.bsx1 <= asteroid.rocketX + 10) && (asteroid.bsy1 >= asteroid.rocketY - 5 && asteroid.bsy1 <= asteroid.rocketY + 10) ||
                        (asteroid.bsx2 >= asteroid.rocketX - 5 && asteroid.bsx2 <= asteroid.rocketX + 10) && (asteroid.bsy2 >= asteroid.rocketY - 5 && asteroid.bsy2 <= asteroid.rocketY + 10) ||
                        (asteroid.bsx3 >= asteroid.rocketX - 5 && asteroid.bsx3 <= asteroid.rocketX + 10) && (asteroid.bsy3 >= asteroid.rocketY - 5 && asteroid.bsy3 <= asteroid.rocketY + 10) ||
                        (asteroid.bsx4 >= asteroid.rocketX - 5 && asteroid.bsx4 <= asteroid.rocketX + 10) && (asteroid.bsy4 >= asteroid.rocketY - 5 && asteroid.bsy4 <= asteroid.rocketY + 10)) {
                        // Thrust stops, one life is lost and firing is blocked until respawn.
                        asteroid.thrust = 0;
                        asteroid.life--;
                        asteroid.gameState = 0;
                        asteroid.canFire = 0;
                    }
                } else if (asteroid.gameState == 0)//Ship destroyed
                {
                    // Explosion timeline: deathTimer 1 to 4 shows fire1 and restarts the crash
                    // sound, 5 to 9 shows fire2, 10 to 14 shows fire3, and 15 to 21 shows nothing.
                    // The next frame respawns the ship, so the whole sequence takes 22 frames,
                    // about 2.2 s at 100 ms.
                    if (asteroid.deathTimer <= 20)//Time required to die
                        {                       
                        asteroid.deathTimer ++;
                        if (asteroid.deathTimer < 5)//Animating the death of Rocket
                        {
                            g.drawImage(asteroid.imgfire1, asteroid.rocketX, asteroid.rocketY, Graphics.TOP | Graphics.LEFT);
                            // The sound is started on each of the first four frames. Stopping both
                            // sounds first restarts crashSound rather than layering copies of it.
                            if(asteroid.sound == 0)
                            {
                                asteroid.hitSound.stop();
                                asteroid.crashSound.stop();
                                asteroid.crashSound.play(1);
                            }
                        } 
                                            else if (asteroid.deathTimer >= 5 && asteroid.deathTimer < 10) {
                        g.drawImage(asteroid.imgfire2, asteroid.rocketX, asteroid.rocketY, Graphics.TOP | Graphics.LEFT);
                    } else if (asteroid.deathTimer >= 10 && asteroid.deathTimer < 15) {
                        g.drawImage(asteroid.imgfire3, asteroid.rocketX, asteroid.rocketY, Graphics.TOP | Graphics.LEFT);
                    }
                } else if (asteroid.deathTimer > 20)//Explosion finished: respawn or end the game
              {
                        // The ship comes back where it crashed; rocketX and rocketY are not reset.
                        if (asteroid.life <= 0) {
                        asteroid.timer.cancel();
                        asteroid.End();
                        }
                        else {
                        asteroid.canFire = 1;
                        asteroid.gameState = 1;
                        asteroid.deathTimer = 0;
                        }
                    }
                }
                //first condition to check if hitA==0 {Asteroid position not hit}
                if (asteroid.hitA == 0) {
                    // Each piece is drawn and then moved, so the next frame shows its new spot.
                    // The whole first asteroid drifts right and up.
                    g.drawImage(asteroid.imgas1, asteroid.asx1, asteroid.asy1, Graphics.TOP | Graphics.LEFT);
                    asteroid.asx1 = asteroid.MoveRight(asteroid.asx1);
                    asteroid.asy1 = asteroid.MoveUp(asteroid.asy1);
    
                }                   //if hitA==1 {asteroid hit}
                else if (asteroid.hitA == 1) {
                    // After the split, piece 2 drifts up and left while medium. Once it breaks,
                    // the small piece at asx2 drifts up and right and the one at asx4 drifts down
                    // and right.
                    if (asteroid.hitA1 == 0) {
                        g.drawImage(asteroid.imgas22, asteroid.asx2, asteroid.asy2, Graphics.TOP | Graphics.LEFT);
                        asteroid.asy2 = asteroid.MoveUp(asteroid.asy2);
                        asteroid.asx2 = asteroid.MoveLeft(asteroid.asx2);
                    } else if (asteroid.hitA1 == 2) {
                        g.drawImage(asteroid.imgas3, asteroid.asx2, asteroid.asy2, Graphics.TOP | Graphics.LEFT);
                        g.drawImage(asteroid.imgas33, asteroid.asx4, asteroid.asy4, Graphics.TOP | Graphics.LEFT);
                        asteroid.asy4 = asteroid.MoveDown(asteroid.asy4);
                        asteroid.asx4 = asteroid.MoveRight(asteroid.asx4);
                        asteroid.asy2 = asteroid.MoveUp(asteroid.asy2);
                        asteroid.asx2 = asteroid.MoveRight(asteroid.asx2);
                    }
                    // Piece 1 drifts up and right while medium. Once it breaks, asx1 drifts up and
                    // left and asx3 drifts down and left.
                    if (asteroid.hitA2 == 0) {
                        g.drawImage(asteroid.imgas2, asteroid.asx1, asteroid.asy1, Graphics.TOP | Graphics.LEFT);
                        asteroid.asy1 = asteroid.MoveUp(asteroid.asy1);
                        asteroid.asx1 = asteroid.MoveRight(asteroid.asx1);
                    } else if (asteroid.hitA2 == 2) {
                        g.drawImage(asteroid.imgas333, asteroid.asx1, asteroid.asy1, Graphics.TOP | Graphics.LEFT);
                        g.drawImage(asteroid.imgas3333, asteroid.asx3, asteroid.asy3, Graphics.TOP | Graphics.LEFT);
                        asteroid.asx1 = asteroid.MoveLeft(asteroid.asx1);
                        asteroid.asy1 = asteroid.MoveUp(asteroid.asy1);
                        asteroid.asy3 = asteroid.MoveDown(asteroid.asy3);
                        asteroid.asx3 = asteroid.MoveLeft(asteroid.asx3);
                    }
                }             
                // The whole second asteroid drifts left and up. Its piece 2 drifts up-left both as
                // a medium and as a small piece, with bsx4 going down-right, and its piece 1 moves
                // like the first asteroid's piece 1.
                if (asteroid.hitB == 0) {
                    g.drawImage(asteroid.imgbs1, asteroid.bsx1, asteroid.bsy1, Graphics.TOP | Graphics.LEFT);
                    asteroid.bsx1 = asteroid.MoveLeft(asteroid.bsx1);
                    asteroid.bsy1 = asteroid.MoveUp(asteroid.bsy1);
                } else if (asteroid.hitB == 1) {
                    if (asteroid.hitB1 == 0) {
                        g.drawImage(asteroid.imgbs22, asteroid.bsx2, asteroid.bsy2, Graphics.TOP | Graphics.LEFT);
                        asteroid.bsx2 = asteroid.MoveLeft(asteroid.bsx2);
                        asteroid.bsy2 = asteroid.MoveUp(asteroid.bsy2);
                    } else if (asteroid.hitB1 == 2) {
                        g.drawImage(asteroid.imgbs3, asteroid.bsx2, asteroid.bsy2, Graphics.TOP | Graphics.LEFT);
                        g.drawImage(asteroid.imgbs33, asteroid.bsx4, asteroid.bsy4, Graphics.TOP | Graphics.LEFT);
                        asteroid.bsy4 = asteroid.MoveDown(asteroid.bsy4);
                        asteroid.bsx4 = asteroid.MoveRight(asteroid.bsx4);
                        asteroid.bsy2 = asteroid.MoveUp(asteroid.bsy2);
                        asteroid.bsx2 = asteroid.MoveLeft(asteroid.bsx2);
                    }
                    if (asteroid.hitB2 == 0) {
                        g.drawImage(asteroid.imgbs2, asteroid.bsx1, asteroid.bsy1, Graphics.TOP | Graphics.LEFT);
                        asteroid.bsy1 = asteroid.MoveUp(asteroid.bsy1);
                        asteroid.bsx1 = asteroid.MoveRight(asteroid.bsx1);
                    } else if (asteroid.hitB2 == 2) {
                        g.drawImage(asteroid.imgbs333, asteroid.bsx1, asteroid.bsy1, Graphics.TOP | Graphics.LEFT);
                        g.drawImage(asteroid.imgbs3333, asteroid.bsx3, asteroid.bsy3, Graphics.TOP | Graphics.LEFT);
                        asteroid.bsy1 = asteroid.MoveUp(asteroid.bsy1);
                        asteroid.bsx1 = asteroid.MoveLeft(asteroid.bsx1);
                        asteroid.bsy3 = asteroid.MoveDown(asteroid.bsy3);
                        asteroid.bsx3 = asteroid.MoveLeft(asteroid.bsx3);
                    }
                }
    
                // A bullet past any screen edge is parked, ready for FIRE to free its slot. This
                // check runs before the bullets move, so a bullet that leaves the screen this
                // frame is parked on the next.
                if ((asteroid.ybul1 < 0 || asteroid.ybul1 > asteroid.height || asteroid.xbul1 > asteroid.width || asteroid.xbul1 < 0)) {
                    asteroid.xbul1 = -100;
                    asteroid.ybul1 = asteroid.height + 100;
                }
                if ((asteroid.ybul2 < 0 || asteroid.ybul2 > asteroid.height || asteroid.xbul2 > asteroid.width || asteroid.xbul2 < 0)) {
                    asteroid.xbul2 = -100;
                    asteroid.ybul2 = asteroid.height + 100;
                }
                if ((asteroid.xbul3 > asteroid.width || asteroid.xbul3 < 0) || (asteroid.ybul3 > asteroid.height || asteroid.ybul3 < 0)) {
                    asteroid.xbul3 = -100;
                    asteroid.ybul3 = asteroid.height + 100;
                }
                // shotsFired becomes 1 on the first FIRE press and is reset only by Gameover.
                // Bullets are moved here in paint, one step per frame, so their speed follows the
                // timer period.
                if (asteroid.shotsFired == 1)
                {
                    // Slot 1 moves by the first set flag in order: shot1 up 3; shot4 right 4 and
                    // up 1; shot7 right 3 and down 3; shot10 left 1 and down 3; shot13 left 3.
                    // Each bullet is drawn before it moves.
                    if (asteroid.shot1 == 1)
                        {
                        g.drawImage(asteroid.imgbullet1, asteroid.xbul1, asteroid.ybul1, Graphics.TOP | Graphics.LEFT);
                        asteroid.ybul1 = asteroid.ybul1 - 3;
                    } else if (asteroid.shot4 == 1) {
                        g.drawImage(asteroid.imgbullet1, asteroid.xbul1, asteroid.ybul1, Graphics.TOP | Graphics.LEFT);
                        asteroid.xbul1 = asteroid.xbul1 + 4;
                        asteroid.ybul1 = asteroid.ybul1 - 1;
                    } else if (asteroid.shot7 == 1) {
                        g.drawImage(asteroid.imgbullet1, asteroid.xbul1, asteroid.ybul1, Graphics.TOP | Graphics.LEFT);
                        asteroid.xbul1 = asteroid.xbul1 + 3;
                        asteroid.ybul1 = asteroid.ybul1 + 3;
                    } else if(asteroid.shot10==1)
                    {
                        g.drawImage(asteroid.imgbullet1,asteroid.xbul1,asteroid.ybul1,Graphics.TOP| Graphics.LEFT);
                        asteroid.xbul1=asteroid.xbul1-1;
                        asteroid.ybul1=asteroid.ybul1+3;
                    }
                    else if(asteroid.shot13==1)
                    {
                        g.drawImage(asteroid.imgbullet1,asteroid.xbul1,asteroid.ybul1,Graphics.TOP| Graphics.LEFT);
                        asteroid.xbul1=asteroid.xbul1-3;
                    }
    
    
                    // Slot 2: shot2 right 2 up 3; shot5 right 3; shot8 right 2 down 3; shot11 left
                    // 3 down 2; shot14 left 3 up 1; shot16 left 1 up 3.
                    if(asteroid.shot2==1){g.drawImage(asteroid.imgbullet1,asteroid.xbul2,asteroid.ybul2,Graphics.TOP| Graphics.LEFT);
                    asteroid.xbul2=asteroid.xbul2+2;asteroid.ybul2=asteroid.ybul2-3;}
    
                    else if(asteroid.shot5==1){g.drawImage(asteroid.imgbullet1,asteroid.xbul2,asteroid.ybul2,Graphics.TOP| Graphics.LEFT);
                    asteroid.xbul2=asteroid.xbul2+3;}
    
                    else if(asteroid.shot8==1){g.drawImage(asteroid.imgbullet1,asteroid.xbul2,asteroid.ybul2,Graphics.TOP| Graphics.LEFT);
                    asteroid.xbul2=asteroid.xbul2+2;asteroid.ybul2=asteroid.ybul2+3;}
    
                    else if(asteroid.shot11==1){g.drawImage(asteroid.imgbullet1,asteroid.xbul2,asteroid.ybul2,Graphics.TOP| Graphics.LEFT);
                    asteroid.xbul2=asteroid.xbul2-3;asteroid.ybul2=asteroid.ybul2+2;}
    
                    else if(asteroid.shot14==1){g.drawImage(asteroid.imgbullet1,asteroid.xbul2,asteroid.ybul2,Graphics.TOP| Graphics.LEFT);
                    asteroid.xbul2=asteroid.xbul2-3;asteroid.ybul2=asteroid.ybul2-1;}
    
                    else if(asteroid.shot16==1){g.drawImage(asteroid.imgbullet1,asteroid.xbul2,asteroid.ybul2,Graphics.TOP| Graphics.LEFT);
                    asteroid.xbul2=asteroid.xbul2-1;asteroid.ybul2=asteroid.ybul2-3;}
    
    
                    // Slot 3: shot3 right 3 up 2; shot6 right 3 down 1; shot9 down 3; shot12 left
                    // 3 down 1; shot15 left 3 up 2.
                    if(asteroid.shot3==1){g.drawImage(asteroid.imgbullet1,asteroid.xbul3,asteroid.ybul3,Graphics.TOP| Graphics.LEFT);
                    asteroid.xbul3=asteroid.xbul3+3;asteroid.ybul3=asteroid.ybul3-2;}
    
                    else if(asteroid.shot6==1){g.drawImage(asteroid.imgbullet1,asteroid.xbul3,asteroid.ybul3,Graphics.TOP| Graphics.LEFT);
                    asteroid.xbul3=asteroid.xbul3+3;asteroid.ybul3=asteroid.ybul3+1;}
    
                    else if(asteroid.shot9==1){g.drawImage(asteroid.imgbullet1,asteroid.xbul3,asteroid.ybul3,Graphics.TOP| Graphics.LEFT);
                    asteroid.ybul3=asteroid.ybul3+3;}
    
                    else if(asteroid.shot12==1){g.drawImage(asteroid.imgbullet1,asteroid.xbul3,asteroid.ybul3,Graphics.TOP| Graphics.LEFT);
                    asteroid.xbul3=asteroid.xbul3-3;asteroid.ybul3=asteroid.ybul3+1;}
    
                    else if(asteroid.shot15==1){g.drawImage(asteroid.imgbullet1,asteroid.xbul3,asteroid.ybul3,Graphics.TOP| Graphics.LEFT);
                    asteroid.xbul3=asteroid.xbul3-3;asteroid.ybul3=asteroid.ybul3-2;}
                }
                // The status bar is drawn last, so it covers anything that moved into the top 12
                // rows.
                g.setColor(0, 0, 0);
                g.fillRect(0, 0, asteroid.width, 12);
                g.setColor(255, 255, 255);           
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                // Score, level and lives sit at fixed x positions 2, 40 and 67 in a small font.
                g.drawString("Sc:" + asteroid.score, 2, 2, Graphics.TOP | Graphics.LEFT);
                g.drawString("Lev:" + asteroid.level, 40, 2, Graphics.TOP | Graphics.LEFT);
                g.drawString("Lives:" + asteroid.life, 67, 2, Graphics.TOP | Graphics.LEFT);
            }
    
    
            /**
             * Handlers only set flags, and paint applies them on the next frame. Nothing happens
             * while press is true; keyReleased sets it to false.
             */
            public synchronized void keyPressed(int keyCode) {
                if (asteroid.press == false)
                    {
                    switch (this.getGameAction(keyCode)) {
                        case Canvas.UP:
                            // UP cancels turning, and it starts thrust only while the ship is
                            // alive, so an exploding ship cannot be pushed.
                            asteroid.right = 0;
                            asteroid.left = 0;
                            if (asteroid.gameState == 1) {
                                asteroid.thrust = 1;
                            }
                            break;
    
                        case Canvas.LEFT:
                            {
                                // LEFT and RIGHT exclude each other. The flag stays on until
                                // keyReleased, so holding the key keeps the ship turning.
                                asteroid.left = 1;
                                asteroid.right = 0;
                                break;
                            }
                        case Canvas.RIGHT:
                            {
                                asteroid.right = 1;
                                asteroid.left = 0;
                                break;
                            }
                        
                        case Canvas.FIRE:
                            {
                                // canFire is 0 from a collision until respawn, so FIRE does nothing
                                // during the death animation.
                                if (asteroid.canFire == 1) //Shooting is only possible while the ship is alive
                                {
                                    // shotsFired=1 lets paint start drawing and moving bullets.
                                    // Turning is cancelled so the heading stays fixed while
                                    // firing.
                                    asteroid.shotsFired = 1;
                                    asteroid.left = 0;
                                    asteroid.right = 0;
                                    // A slot's flags are cleared only when its bullet is off
                                    // screen, parked bullets included. While a bullet is still in
                                    // flight its slot stays busy, and FIRE at a heading on that
                                    // slot does nothing.
                                    if ((asteroid.ybul1 < 0 || asteroid.ybul1 > asteroid.height || asteroid.xbul1 > asteroid.width || asteroid.xbul1 < 0)) {
                                        asteroid.shot1 = 0;
                                        asteroid.shot4 = 0;
                                        asteroid.shot7 = 0;
                                        asteroid.shot10 = 0;
                                        asteroid.shot13 = 0;
                                    }
                                    if ((asteroid.ybul2 < 0 || asteroid.ybul2 > asteroid.height || asteroid.xbul2 > asteroid.width || asteroid.xbul2 < 0)) {
                                        asteroid.shot2 = 0;
                                        asteroid.shot5 = 0;
                                        asteroid.shot8 = 0;
                                        asteroid.shot11 = 0;
                                        asteroid.shot14 = 0;
                                        asteroid.shot16 = 0;
                                    }
                                    if ((asteroid.xbul3 > asteroid.width || asteroid.xbul3 < 0) || (asteroid.ybul3 > asteroid.height || asteroid.ybul3 < 0)) {
                                        asteroid.shot3 = 0;
                                        asteroid.shot6 = 0;
                                        asteroid.shot9 = 0;
                                        asteroid.shot12 = 0;
                                        asteroid.shot15 = 0;
                                    }
                                    // Only the block whose heading equals shipIndex can fire, so
                                    // one press starts at most one bullet. Heading 1 with the ship
                                    // at (54,64) puts the bullet at (59,61), and it then rises 3
                                    // pixels a frame.
                                    if (asteroid.shot1 == 0 && asteroid.shipIndex == 1 && asteroid.shot4 == 0 && asteroid.shot7 == 0 && asteroid.shot10 == 0 && asteroid.shot13 == 0) {
                                        asteroid.shot1 = 1;
                                        asteroid.xbul1 = asteroid.rocketX + 5;
                                        asteroid.ybul1 = asteroid.rocketY - 3;
                                            
                                    }
                                    if (asteroid.shot2 == 0 && asteroid.shipIndex == 2 && asteroid.shot5 == 0 && asteroid.shot8 == 0 && asteroid.shot11 == 0 && asteroid.shot14 == 0 && asteroid.shot16 == 0) {
                                        asteroid.shot2 = 1;
                                        asteroid.xbul2 = asteroid.rocketX + 9;
                                        asteroid.ybul2 = asteroid.rocketY - 2;
    
                                    }
                                    if (asteroid.shot3 == 0 && asteroid.shipIndex == 3 && asteroid.shot6 == 0 && asteroid.shot9 == 0 && asteroid.shot12 == 0 && asteroid.shot15 == 0) {
                                        asteroid.shot3 = 1;
                                        asteroid.xbul3 = asteroid.rocketX + 10;
                                        asteroid.ybul3 = asteroid.rocketY + 1;
                                    }
                                    // Heading 4 shares slot 1 with headings 1, 7, 10 and 13, so it
                                    // fires only when none of their flags is set.
                                    if (asteroid.shot4 == 0 && asteroid.shipIndex == 4 && asteroid.shot1 == 0 && asteroid.shot7 == 0 && asteroid.shot10 == 0 && asteroid.shot13 == 0) {
                                        asteroid.shot4 = 1;
                                        asteroid.xbul1 = asteroid.rocketX + 12;
                                        asteroid.ybul1 = asteroid.rocketY + 2;
                                    }
    
    
    
                                    if (asteroid.shot5 == 0 && asteroid.shipIndex == 5 && asteroid.shot2 == 0 && asteroid.shot8 == 0 && asteroid.shot11 == 0 && asteroid.shot14 == 0 && asteroid.shot16 == 0) {
                                        asteroid.shot5 = 1;
                                        asteroid.xbul2 = asteroid.rocketX + 12;
                                        asteroid.ybul2=asteroid.rocketY+5;
                                    }
                                    if (asteroid.shot6 == 0 && asteroid.shipIndex == 6 && asteroid.shot3 == 0 && asteroid.shot9 == 0 && asteroid.shot12 == 0 && asteroid.shot15 == 0) {
                                        asteroid.shot6 = 1;
                                        asteroid.xbul3 = asteroid.rocketX + 14;
                                        asteroid.ybul3 = asteroid.rocketY + 10;
                                    }
                                    if (asteroid.shot7 == 0 && asteroid.shipIndex == 7 && asteroid.shot4 == 0 && asteroid.shot1 == 0 && asteroid.shot10 == 0 && asteroid.shot13 == 0) {
                                        asteroid.shot7 = 1;
                                        asteroid.xbul1 = asteroid.rocketX + 14;
                                        asteroid.ybul1 = asteroid.rocketY + 13;
                                    }
                                    if (asteroid.shot8 == 0 && asteroid.shipIndex == 8 && asteroid.shot5 == 0 && asteroid.shot2 == 0 && asteroid.shot11 == 0 && asteroid.shot14 == 0 && asteroid.shot16 == 0) {
                                        asteroid.shot8 = 1;
                                        asteroid.xbul2 = asteroid.rocketX + 11;
                                        asteroid.ybul2 = asteroid.rocketY + 14;
                                    }
                                    if (asteroid.shot9 == 0 && asteroid.shipIndex == 9 && asteroid.shot6 == 0 && asteroid.shot3 == 0 && asteroid.shot12 == 0 && asteroid.shot15 == 0) {
                                        asteroid.shot9 = 1;
                                        asteroid.xbul3 = asteroid.rocketX + 7;
                                        asteroid.ybul3 = asteroid.rocketY + 15;
                                    }
    
                                    if (asteroid.shot10 == 0 && asteroid.shipIndex == 10 && asteroid.shot4 == 0 && asteroid.shot7 == 0 && asteroid.shot1 == 0 && asteroid.shot13 == 0) {
                                        asteroid.shot10 = 1;
                                        asteroid.xbul1 = asteroid.rocketX + 3;
                                        asteroid.ybul1 = asteroid.rocketY + 14;
                                    }
                                    if (asteroid.shot11 == 0 && asteroid.shipIndex == 11 && asteroid.shot5 == 0 && asteroid.shot8 == 0 && asteroid.shot2 == 0 && asteroid.shot14 == 0 && asteroid.shot16 == 0) {
                                        asteroid.shot11 = 1;
                                        asteroid.xbul2 = asteroid.rocketX + 2;
                                        asteroid.ybul2 = asteroid.rocketY + 13;
                                    }
                                    if (asteroid.shot12 == 0 && asteroid.shipIndex == 12 && asteroid.shot6 == 0 && asteroid.shot9 == 0 && asteroid.shot3 == 0 && asteroid.shot15 == 0) {
                                        asteroid.shot12 = 1;
                                        asteroid.xbul3 = asteroid.rocketX - 1;
                                        asteroid.ybul3 = asteroid.rocketY + 10;
                                    }
                                    if (asteroid.shot13 == 0 && asteroid.shipIndex == 13 && asteroid.shot4 == 0 && asteroid.shot7 == 0 && asteroid.shot10 == 0 && asteroid.shot1 == 0) {
                                        asteroid.shot13 = 1;
                                        asteroid.xbul1 = asteroid.rocketX - 1;
                                        asteroid.ybul1 = asteroid.rocketY + 7;
                                    }
                                    if (asteroid.shot14 == 0 && asteroid.shipIndex == 14 && asteroid.shot5 == 0 && asteroid.shot8 == 0 && asteroid.shot11 == 0 && asteroid.shot2 == 0 && asteroid.shot16 == 0) {
                                        asteroid.shot14 = 1;
                                        asteroid.xbul2 = asteroid.rocketX;
                                        asteroid.ybul2 = asteroid.rocketY + 3;
                                    }
                                    if (asteroid.shot15 == 0 && asteroid.shipIndex == 15 && asteroid.shot6 == 0 && asteroid.shot9 == 0 && asteroid.shot12 == 0 && asteroid.shot3 == 0) {
                                        asteroid.shot15 = 1;
                                        asteroid.xbul3 = asteroid.rocketX - 2;
                                        asteroid.ybul3 = asteroid.rocketY - 2;
                                    }
                                    if (asteroid.shot16 == 0 && asteroid.shipIndex == 16 && asteroid.shot5 == 0 && asteroid.shot8 == 0 && asteroid.shot11 == 0 && asteroid.shot14 == 0 && asteroid.shot2 == 0) {
                                        asteroid.shot16 = 1;
                                        asteroid.xbul2 = asteroid.rocketX + 3;
                                        asteroid.ybul2 = asteroid.rocketY + 1;
                                    }                                
                                }
                                break;
                            }
                    }
                }
            }
    
    
            /**
             * Releasing LEFT, UP or RIGHT stops turning, and releasing UP also stops thrust. press
             * is cleared on every release.
             */
            public synchronized void keyReleased(int keyCode) {
                asteroid.press = false;
                switch (this.getGameAction(keyCode)) {
                    case Canvas.LEFT:
                        {
                            asteroid.right = 0;
                            asteroid.left = 0;
                            break;
                        }
    
                    case Canvas.UP:
                        {
    
                            asteroid.right = 0;
                            asteroid.left = 0;
                            asteroid.thrust = 0;
                            break;
                        }
    
                    case Canvas.RIGHT:
                        {
    
                            asteroid.right = 0;
                            asteroid.left = 0;
                            break;
                        }
                    default:
                        // Key code -6 leaves the game for the menu without changing game state.
                        // The timer keeps running and now drives intro.scroll. The first menu
                        // entry then reads Continue2play, and choosing it resumes the round
                        // because gameEnded is still 0.
                        if (keyCode == -6) {
                            asteroid.screen = 2;
                            asteroid.display.setCurrent(asteroid.intro);
                        }
                }
            }
    
        }
 
    /**
     * Draws every screen outside play according to the shared screen value, moves between screens
     * in scroll on each timer tick, and moves the menu selection on key presses.
     */
    public static class Intro extends FullCanvas 
    {
        private final Asteroid asteroid;

        /**
         * Runs once, from the MIDlet constructor; GameCanvas's constructor runs afterwards.
         */
        public Intro(Asteroid asteroid)
        {
            this.asteroid = asteroid;
            asteroid.introCount=0;
            asteroid.canFire=0;
            asteroid.down=0;
            asteroid.right=0;
            asteroid.left=0;
            asteroid.fire=0;
            asteroid.sound=0;
            asteroid.selectx=0;
            // The highlight starts on row 1, whose text is drawn at y 13; rows are 10 pixels
            // apart.
            asteroid.selecty=13;
            asteroid.selectno=1;
            asteroid.menuItem=1;
        }
        
        public void paint(Graphics g)
        {
        DirectUtils.getDirectGraphics(g);
            // introCount counts painted frames and sizes the loading bar.
            asteroid.introCount++;
            //Loading bar screen
             if(asteroid.screen==0)
         {
            asteroid.tick++;
            g.setColor(255, 0, 0);
            g.fillRect(15, 86, 105, 8);//Background of the loading bar
            g.setColor(0,0,0);
            // The filled part grows 5 pixels a frame. On the frame where introCount reaches 6 it
            // is drawn 30 wide, and then the title screen takes over with the counter reset.
            g.fillRect(15, 86, asteroid.introCount*5, 8);//Filled part of the loading bar
            asteroid.tick=0;
            if(asteroid.introCount>5)
        {
            asteroid.screen=1;
            asteroid.introCount=0;
            asteroid.tick=0;
        }
            // The intro picture is drawn after the bar, on top of it.
            g.drawImage(asteroid.imgintro, 0, 0,Graphics.TOP | Graphics.LEFT);//Draw intro screen from time to time
         }
             //Title screen with blinking prompt
            else if(asteroid.screen==1)
         {
            g.drawImage(asteroid.imgintro,0,0,Graphics.TOP | Graphics.LEFT);
            asteroid.blinkCount++;
            // The prompt is hidden on frames 5 and 10. blinkCount then wraps after 11, which makes
            // it blink.
            if(asteroid.blinkCount%5!=0)//Blink: skip the prompt on every fifth frame
            g.drawImage(asteroid.imgblink, 2, 57,Graphics.TOP | Graphics.LEFT);
            // The reset comes after frame 11, so one blink cycle lasts 11 frames, 1.1 s at 100 ms.
            if(asteroid.blinkCount>10)
            asteroid.blinkCount=0;
            // tick=5 marks the title screen as showing. Intro.scroll leaves it for the menu only
            // then, on FIRE.
            asteroid.tick=5;
         }
             //If screen 2 is encountered then set up the menu functions
            else if(asteroid.screen==2)
         {
            // page returns to 0 on each menu frame, so the story and controls screens always open
            // on their first page.
            asteroid.page=0;
            g.setColor(255,255,255);
            g.fillRect(0,0,asteroid.width,asteroid.height);//This sequence fills up the color for the fullscreen
            g.setColor(16763904);//Highlight the selected menu entry
            // The 80x8 highlight bar follows selecty, which the UP and DOWN handlers move in
            // 10-pixel steps.
            g.fillRect(asteroid.selectx+3,asteroid.selecty,80,8);
            g.setColor(0);
            g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
                //Menu entries
            if(asteroid.gameEnded==1){if(asteroid.gameStarted==1)g.drawString("Continue2play",8,13+asteroid.menuOffset,Graphics.TOP | Graphics.LEFT);else g.drawString("Play Again",8,13+asteroid.menuOffset,Graphics.TOP | Graphics.LEFT);}
            if(asteroid.gameEnded!=1){if(asteroid.gameStarted==1) g.drawString("Continue2play",8,13+asteroid.menuOffset,Graphics.TOP | Graphics.LEFT);else
            g.drawString("Start2play",8,13+asteroid.menuOffset,Graphics.TOP | Graphics.LEFT);}
            // Entries sit at y 13 to 63 in 10-pixel steps, all shifted by menuOffset. A value of
            // -10 scrolls the list up one row when Exit is selected.
            g.drawString("Game2play",8,23+asteroid.menuOffset,Graphics.TOP | Graphics.LEFT);
             g.drawString("How2play",8,33+asteroid.menuOffset,Graphics.TOP | Graphics.LEFT);
             if(asteroid.sound==0)g.drawString("Sound(on)",8,43+asteroid.menuOffset,Graphics.TOP | Graphics.LEFT);
                  else g.drawString("Sound(off)",8,43+asteroid.menuOffset,Graphics.TOP | Graphics.LEFT);
             g.drawString("Top Score",8,53+asteroid.menuOffset,Graphics.TOP | Graphics.LEFT);
             g.drawString("Exit",8,63+asteroid.menuOffset,Graphics.TOP | Graphics.LEFT);
            // imgmenu is drawn last, over the entries.
            g.drawImage(asteroid.imgmenu,0,0,Graphics.TOP | Graphics.LEFT);
         }
             //If screen 3 is encountered then paint the story screen
            else if(asteroid.screen==3)
         {
            g.setColor(255,255,255);
            g.fillRect(0,0,asteroid.width,asteroid.height);
            // page is set to 0 by UP and to 1 by DOWN while this screen is shown.
            if(asteroid.page==0)
        {
            g.setColor(0);
            g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
            g.drawString("Game2play",asteroid.width/2,13,Graphics.TOP|Graphics.HCENTER);
            g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
            g.drawString("A drifting asteroid has",3,22,Graphics.TOP | Graphics.LEFT);
            g.drawString("hit you. As you drift,",3,32,Graphics.TOP | Graphics.LEFT);
            g.drawString("you have only a few",3,42,Graphics.TOP | Graphics.LEFT);
            g.drawImage(asteroid.imgpress8,asteroid.width/2,55,Graphics.TOP|Graphics.HCENTER);
        }
        else if(asteroid.page==1)
           {
            g.setColor(0);
            g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
            g.drawImage(asteroid.imgpress2,asteroid.width/2,13,Graphics.TOP|Graphics.HCENTER);
            g.drawString("jet rockets to propel",3,25,Graphics.TOP | Graphics.LEFT);
            g.drawString("yourself and shoot",3,35,Graphics.TOP | Graphics.LEFT);
            g.drawString("against the onslaught.",3,45,Graphics.TOP | Graphics.LEFT);
           }
            g.drawImage(asteroid.imgmenu,0,0,Graphics.TOP | Graphics.LEFT);
         }
             //If screen 4 is encountered then paint the controls screen
         else if(asteroid.screen==4)
           {
            g.setColor(255,255,255);
            g.fillRect(0,0,asteroid.width,asteroid.height);//Filling up the screen with colours
            if(asteroid.page==0)//page selects the page of the description
           {
            g.setColor(0);
            g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
            g.drawString("How2play",asteroid.width/2,13,Graphics.TOP|Graphics.HCENTER);
            g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
            g.drawString("Move anticlockwise:",3,22,Graphics.TOP | Graphics.LEFT);
            g.drawString("Key 4.",3,32,Graphics.TOP | Graphics.LEFT);
            g.drawString("Move clockwise:Key 6.",3,42,Graphics.TOP | Graphics.LEFT);
            g.drawImage(asteroid.imgpress8,asteroid.width/2,55,Graphics.TOP|Graphics.HCENTER);
        }
        else if(asteroid.page==1)
        {
            g.setColor(0);
            g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
            g.drawImage(asteroid.imgpress2,asteroid.width/2,13,Graphics.TOP|Graphics.HCENTER);
            g.drawString("Move forward:Key 2.",3,25,Graphics.TOP | Graphics.LEFT);
            g.drawString("Shoot:key 5.",3,35,Graphics.TOP | Graphics.LEFT);
        }
            g.drawImage(asteroid.imgmenu,0,0,Graphics.TOP | Graphics.LEFT);
         }
             //If screen 5 is encountered then high score is loaded
            else if(asteroid.screen==5)
           {
            g.setColor(255,255,255);
            g.fillRect(0,0,asteroid.width,asteroid.height);
            g.setColor(0);
            g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));            
            // The stored byte is score/10, read as 0..255, so it is multiplied by 10 here. The
            // method returns 0 when the record or store is missing, so a first run shows "High
            // Score 0".
            g.drawString("High Score "+((asteroid.HighScoreDisplayDB()&0xFF)*10),getWidth()/2,13,Graphics.TOP|Graphics.HCENTER);
            // The message uses the score field, which still holds the last or current round's
            // score.
            if(asteroid.score<500)
               {
                g.drawString("You still havent made",getWidth()/2,22,Graphics.TOP|Graphics.HCENTER);
                g.drawString("it spaceman",getWidth()/2,32,Graphics.TOP|Graphics.HCENTER);
             }
            else if(asteroid.score>=500)
             {
                g.drawString("You have beaten the ",getWidth()/2,22,Graphics.TOP|Graphics.HCENTER);
                g.drawString("rocks!! Question is, ",getWidth()/2,32,Graphics.TOP|Graphics.HCENTER);
                g.drawString("can you improve?",getWidth()/2,42,Graphics.TOP|Graphics.HCENTER);
             }
                g.drawImage(asteroid.imgmenu,0,0,Graphics.TOP | Graphics.LEFT);
         } //If screen 6 is encountered then exit the application
             else if(asteroid.screen==6)
             {
                // Reached when menu item 6 is chosen; the MIDlet ends here.
                asteroid.destroyApp(false);
                asteroid.notifyDestroyed();
             } else if(asteroid.screen==10)
             {
                    if(asteroid.gameEnded==1)
                    {
                    // The new object is not kept. Its constructor resets the shared round fields,
                    // and the existing gameCanvas is shown below. Setting gameEnded to 0 stops the
                    // reset from repeating.
                    new GameCanvas(asteroid);//Resets the game state for a new round
                    asteroid.gameEnded=0;
                    }
                  // From here on screen is 10, so FieldMover sends ticks to gameCanvas.scroll.
                  asteroid.display.setCurrent(asteroid.gameCanvas);
                }
     }
        /*
         * Advance the menu state once fire has been pressed
         */
        public void scroll()
     {
        // At most one branch consumes fire per tick. tick is set to 5 only by the title-screen
        // paint, so FIRE there opens the menu.
        if(asteroid.fire==1&&asteroid.tick==5)//Leave the title screen for the menu
        {
            asteroid.screen=2;
            asteroid.tick=0;
            asteroid.fire=0;
         }
        else if(asteroid.fire==1&&asteroid.screen==2&&asteroid.menuItem==1)//Menu item 1: start the game
         {
             // Setting screen to 10 makes the repaint below call Intro.paint, which switches the
             // display to the game.
             asteroid.screen=10;asteroid.fire=0;
        }
        else if(asteroid.fire==1&&asteroid.screen==2&&asteroid.menuItem==2)//Menu item 2: open the story screen
        {
             asteroid.screen=3;asteroid.fire=0;
         }
        else if(asteroid.fire==1&&asteroid.screen==3&&asteroid.menuItem==2)//Back from the story screen to the menu
         {
             // Going back needs the menuItem that opened the screen. It cannot have changed
             // meanwhile, because UP and DOWN change menuItem only on screen 2.
             asteroid.screen=2;asteroid.fire=0;
         }
        else if(asteroid.fire==1&&asteroid.screen==2&&asteroid.menuItem==3)//Menu item 3: open the controls screen
          
              {
             asteroid.screen=4;asteroid.fire=0;}
        else if(asteroid.fire==1&&asteroid.screen==4&&asteroid.menuItem==3)//Back from the controls screen to the menu
         {
             asteroid.screen=2;asteroid.fire=0;}
        else if(asteroid.fire==1&&asteroid.screen==2&&asteroid.menuItem==4&&asteroid.sound==0)//Menu item 4: turn sound off
        {
             // The two toggle branches are exclusive, so each tick changes sound at most once.
             asteroid.sound=1;
             asteroid.fire=0; 
        }
        else if(asteroid.fire==1&&asteroid.screen==2&&asteroid.menuItem==4&&asteroid.sound==1)//Menu item 4: turn sound on
         {
             asteroid.sound=0;
             asteroid.fire=0;
         }
        else if(asteroid.fire==1&&asteroid.screen==2&&asteroid.menuItem==5)//If fire on and screen =2 and menu =5 then go to top score
         {
             asteroid.screen=5;
             asteroid.fire=0;
         }
        else if(asteroid.fire==1&&asteroid.screen==5&&asteroid.menuItem==5)//If fire on and screen =5 and menuitem = 5 then go back to previous screen
         {
             asteroid.screen=2;
             asteroid.fire=0;
         }
        else if(asteroid.fire==1&&asteroid.screen==2&&asteroid.menuItem==6)//Menu item 6: exit
             asteroid.screen=6;
         // Repainting on every tick drives the loading bar and the blinking prompt even without
         // key input.
         repaint();
     }
 
        
        public void keyPressed(int keyCode)
     {
            switch(this.getGameAction(keyCode))
        {
                case Canvas.UP:
                    // Example from item 6: selectno goes from 5 to 4, moving the bar from y 53 to
                    // 43, and menuItem becomes 5 with menuOffset still -10. Top Score, drawn at
                    // 53-10, then sits under the bar. Only reaching item 1 sets the offset back to
                    // 0.
                    if(asteroid.screen==2)
                 {
                     if(asteroid.selectno>1){asteroid.selectno--;asteroid.selecty=asteroid.selecty-10;
                     }
                     if(asteroid.selectno<=1){asteroid.selectno=1;
                     }                                     
                    asteroid.menuItem--;
                     if(asteroid.menuItem<1)asteroid.menuItem=1;
                    if(asteroid.menuItem==1)asteroid.menuOffset=0;
                 }
                 if(asteroid.screen==3||asteroid.screen==4)
                     asteroid.page=0;  
                 break;
              case Canvas.DOWN :
                if(asteroid.screen==2)
                 {
                    // The bar stops at row 5, y 53. Item 6 instead sets menuOffset to -10, which
                    // draws Exit at 63-10 = 53, under the bar.
                    if(asteroid.selectno<=4){asteroid.selectno++;asteroid.selecty+=10;
                    }                                     
                    asteroid.menuItem++;
                     if(asteroid.menuItem>6)asteroid.menuItem=6;
                     if(asteroid.menuItem==6)asteroid.menuOffset=-10;
                 }
                    if(asteroid.screen==3||asteroid.screen==4)
                     asteroid.page=1;  
                break;
              case Canvas.FIRE:
                  // fire is a latch that scroll consumes on its next tick. Extra presses before
                  // then are ignored.
                  if(asteroid.fire==0)
                         asteroid.fire=1;
                  break;
              default:
                // Key code -6 works as FIRE on every Intro screen.
                if(keyCode==-6)
                  if(asteroid.fire==0)
                    asteroid.fire=1;
              break;
            
            }
        }
    } 
}
