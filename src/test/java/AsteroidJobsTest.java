/*
 * Plays each job of the Asteroid MIDlet end to end through a headless MicroEmulator phone,
 * pressing keys and polling the game's public fields and the pixels on screen until a bounded wait
 * is met. Each test builds a fresh Phone, usually brings it to the menu and parks both rocks so
 * that only rocks the test places can meet the ship or a bullet. The helpers hitWholeRock and
 * crash go through the soft key to the menu before they move a rock, because the game is frozen
 * there and no tick runs between their field writes. They then continue the game and wait for the
 * tick that scores the hit or costs the life.
 */
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

import org.junit.Test;

/** One test for each job of ../shared/JOBS.md, played through MicroEmulator with its keys. */
public class AsteroidJobsTest
{
    @Test
    public void startLoadsEveryImageShowsTheLoadingBarThenTheTitleAndFireOpensTheMenu() throws Exception
    {
        Phone phone = new Phone();
        Asteroid game = phone.game;
        // Every public Image field except the three named ones must be loaded by the time the
        // Phone constructor returns.
        for (Field field : Asteroid.class.getFields())
            if (field.getType() == Image.class && !Arrays.asList("imgas4", "imgbullet2", "imgbullet3").contains(field.getName()))
                assertNotNull(field.getName(), field.get(game));
        // intro.png leaves the bar's band clear: red, with a black part that grows 5 px a frame.
        Phone.waitFor("loading bar", () -> game.screen == 0 && phone.pixel(16, 90) == 0 && phone.pixel(100, 90) == 0xff0000);
        Phone.waitFor("title screen", () -> game.screen == 1);
        // Black up to x 44 and red from x 45 is where the bar's edge stands when the title
        // replaces it.
        assertTrue("six frames of 5 px", phone.pixel(44, 90) == 0 && phone.pixel(45, 90) == 0xff0000);
        // Waiting for white and then for the background colour at the same point proves that the
        // prompt blinks, not merely that it is drawn.
        Phone.waitFor("prompt shown", () -> phone.pixel(3, 58) == 0xffffff);
        Phone.waitFor("prompt hidden", () -> phone.pixel(3, 58) == 0x280050);
        phone.press(KeyEvent.VK_ENTER);
        Phone.waitFor("menu", () -> game.screen == 2);
        // The menu is drawn by the same intro canvas as the title, so the displayable does not
        // change.
        assertSame(game.intro, game.display.getCurrent());
    }

    /**
     * AWT key codes, which Phone maps to phone buttons through MicroEmulator's input method.
     */
    private static final int UP = KeyEvent.VK_UP, DOWN = KeyEvent.VK_DOWN, LEFT = KeyEvent.VK_LEFT, RIGHT = KeyEvent.VK_RIGHT,
            FIRE = KeyEvent.VK_ENTER;

    /**
     * Shoots along heading 1, pauses, puts a whole rock where the bullet is and continues: the
     * game's next tick scores the hit.
     */
    private static void hitWholeRock(Phone phone, boolean secondRock)
    {
        Asteroid game = phone.game;
        int score = game.score;
        phone.press(FIRE);
        // shot1 is the bullet slot for heading 1, the heading the ship has when play starts.
        Phone.waitFor("a bullet in flight", () -> game.shot1 == 1);
        phone.pause();
        if (secondRock)
        {
            // Putting the rock 3 px left of and 8 px above the bullet leaves the bullet at rock
            // (+3, +8), inside the whole rock's hit box.
            game.bsx1 = game.xbul1 - 3;
            game.bsy1 = game.ybul1 - 8;
        }
        else
        {
            game.asx1 = game.xbul1 - 3;
            game.asy1 = game.ybul1 - 8;
        }
        phone.play();
        // Any change from the score read before the shot counts as the hit.
        Phone.waitFor("the hit", () -> game.score != score);
    }

    /** Pauses, puts the second rock on the ship, continues and waits for the explosion to end. */
    private static void crash(Phone phone)
    {
        Asteroid game = phone.game;
        int lives = game.life;
        phone.pause();
        game.bsx1 = game.rocketX;
        game.bsy1 = game.rocketY;
        phone.play();
        Phone.waitFor("a life lost", () -> game.life == lives - 1);
        // Only while lives remain is there a return to gameState 1 to wait for, so the last crash
        // leaves straight after the life is lost.
        if (game.life > 0)
            Phone.waitFor("the ship back", () -> game.gameState == 1);
    }

    /** The strings that the menu, text and score screens draw now. */
    private static List<String> intro(Asteroid game)
    {
        // The recording Graphics gives strings as "text@x,y", so one list holds both the text and
        // its position.
        return Phone.paint(game.intro::paint).strings;
    }

    @Test
    public void menuMovesTheHighlightShiftsTheListForExitAndOpensTheItem()
    {
        Phone phone = new Phone().atMenu();
        Asteroid game = phone.game;
        // Item 1 starts highlighted at y 13.
        assertTrue(intro(game).contains("Start2play@8,13"));
        for (int item = 2; item <= 6; item++)
        {
            phone.press(DOWN);
            int expected = item;
            Phone.waitFor("item " + item, () -> game.menuItem == expected);
        }
        // Five DOWN presses reach item 6, and its highlight stands at y 53, 40 px below item 1.
        assertEquals(53, game.selecty);
        assertTrue(intro(game).contains("Exit@8,53"));
        // The highlight colour sits on the Exit row at y 55 while the top row at y 15 has gone
        // back to white.
        Phone.waitFor("highlight on row 5", () -> phone.pixel(80, 55) == 0xffcc00 && phone.pixel(80, 15) == 0xffffff);
        for (int item = 5; item >= 1; item--)
        {
            phone.press(UP);
            int expected = item;
            Phone.waitFor("item " + item, () -> game.menuItem == expected);
        }
        assertEquals(13, game.selecty);
        assertTrue(intro(game).contains("Start2play@8,13"));
        // Item 3 opens screen 4, the controls text.
        phone.choose(3);
        Phone.waitFor("controls screen", () -> game.screen == 4);
    }

    @Test
    public void playTurnsThrustsAndWrapsTheShipShootsInItsHeadingAndTheRocksDrift()
    {
        Phone phone = new Phone().atMenu().rocksParked();
        Asteroid game = phone.game;
        game.bsx1 = 100;
        game.bsy1 = 5;
        phone.play();
        // Rock B drifts up and left, so from y 5 it can only exceed y 100 after wrapping past the
        // top to the bottom.
        Phone.waitFor("rock drifting up past the top and back at the bottom", () -> game.bsy1 > 100);
        assertTrue(game.bsx1 < 100);

        int x = game.rocketX, y = game.rocketY;
        // Thrust is held until the ship wraps past the top, which gives it a larger y.
        phone.hold(UP, () -> game.rocketY > y);
        assertEquals("heading 1 thrusts straight up", x, game.rocketX);

        phone.press(FIRE);
        Phone.waitFor("bullet flying up", () -> game.shot1 == 1 && game.ybul1 < game.rocketY - 3);
        // The bullet starts 5 px right of the ship's x.
        assertEquals(game.rocketX + 5, game.xbul1);

        phone.hold(LEFT, () -> game.shipIndex > 8);
        // Turning left from heading 1 wraps to 16, and the delta of 2 accepts any index from 14 to
        // 18.
        assertEquals("turning left from heading 1 goes to 16", 16, game.shipIndex, 2);
        phone.hold(RIGHT, () -> game.shipIndex < 8);
        Phone.waitFor("turning stopped", () -> game.right == 0);
    }

    @Test
    public void aBulletSplitsARockForPointsShownInTheStatusBar()
    {
        Phone phone = new Phone().atMenu().rocksParked();
        Asteroid game = phone.game;
        phone.play();
        hitWholeRock(phone, false);
        // A whole rock is worth 10 points and counts as the first hit on rock A.
        assertEquals(10, game.score);
        assertEquals(1, game.hitA);
        assertEquals(1, game.firstHits);
        // Pausing first freezes the game so that the status bar's strings are read from a still
        // frame.
        phone.pause();
        assertEquals(Arrays.asList("Sc:10@2,2", "Lev:1@40,2", "Lives:5@67,2"), Phone.paint(game.gameCanvas::paint).strings);
    }

    @Test
    public void levelTwoFrom200PointsDoublesTheStepAndLevelThreeFrom500SwitchesToAFasterTimer() throws Exception
    {
        Phone phone = new Phone().atMenu().rocksParked();
        Asteroid game = phone.game;
        // 190 plus the 10 points of a whole rock reaches the level 2 threshold of 200.
        game.score = 190;
        phone.play();
        hitWholeRock(phone, true);
        Phone.waitFor("level 2", () -> game.level == 2);
        phone.pause();
        // A parked piece keeps stepping without wrapping back in, so bsx2 falls by one step each
        // tick and serves as a tick counter.
        game.bsx2 = -50;
        game.bsy2 = game.height + 50;
        phone.play();
        int before = game.bsx2;
        Phone.waitFor("a step", () -> game.bsx2 != before);
        // At level 2 a piece moves 2 px a step.
        assertEquals(before - 2, game.bsx2);
        long levelTwo = timeOfTwentySteps(game);

        // 490 plus 10 reaches the level 3 threshold of 500.
        game.score = 490;
        hitWholeRock(phone, false);
        Phone.waitFor("level 3", () -> game.level == 3);
        // Level 3 must cover the same 40 px in roughly half the level 2 time.
        assertHalf("level 3 ticks at 50 ms", levelTwo, timeOfTwentySteps(game));

        MIDletAccess phoneCall = MIDletBridge.getMIDletAccess(game);
        // Calling the lifecycle methods directly suspends and resumes the MIDlet the way the
        // platform does.
        phoneCall.pauseApp();
        phoneCall.startApp();
        Phone.waitFor("the game back", () -> game.display.getCurrent() == game.gameCanvas);
        assertHalf("after a pause the game goes on at 50 ms", levelTwo, timeOfTwentySteps(game));
    }

    private static void assertHalf(String what, long levelTwo, long time)
    {
        // The band is 42% to 60% of the level 2 time; for example, 2000 ms at level 2 accepts
        // anything above 840 and below 1200 ms.
        assertTrue(what + ": " + time + " ms against " + levelTwo, time > levelTwo * 42 / 100 && time < levelTwo * 60 / 100);
    }

    private static long timeOfTwentySteps(Asteroid game)
    {
        long start = System.currentTimeMillis();
        int from = game.bsx2;
        // Twenty steps of 2 px make 40 px of travel.
        Phone.waitFor("twenty steps", () -> game.bsx2 <= from - 40);
        return System.currentTimeMillis() - start;
    }

    @Test
    public void aRockOnTheShipCostsALifeBlocksFireDuringTheExplosionThenTheShipReturns()
    {
        Phone phone = new Phone().atMenu().rocksParked();
        Asteroid game = phone.game;
        phone.play();
        phone.pause();
        game.bsx1 = game.rocketX;
        game.bsy1 = game.rocketY;
        phone.play();
        // One contact takes the five lives down to 4.
        Phone.waitFor("a life lost", () -> game.life == 4);
        phone.press(FIRE);
        Phone.waitFor("the explosion", () -> phone.pixel(game.rocketX + 7, game.rocketY + 7) == 0xffa000);
        // The FIRE press during the explosion fired nothing, so shotsFired is still 0.
        assertEquals("FIRE is blocked while the ship explodes", 0, game.shotsFired);
        Phone.waitFor("the ship back", () -> game.gameState == 1);
        // The rock may still overlap the ship, yet the contact cost only one life.
        assertEquals(4, game.life);
        // The sampled point is the ship's centre, 7 px in from its corner, which turns from the
        // explosion colour back to the ship's green.
        Phone.waitFor("the ship drawn", () -> phone.pixel(game.rocketX + 7, game.rocketY + 7) == 0x00dc00);
        phone.press(FIRE);
        Phone.waitFor("a bullet", () -> game.shot1 == 1);
    }

    @Test
    public void gameOverShowsTheScoreStoresANewBestAndPlayAgainStartsAFreshGame() throws Exception
    {
        Phone phone = new Phone().atMenu().rocksParked();
        Asteroid game = phone.game;
        phone.play();
        hitWholeRock(phone, false);
        // Five crashes use up all five lives.
        for (int life = 5; life > 0; life--)
            crash(phone);
        Phone.waitFor("Game Over", () -> game.display.getCurrent() == game.gameover);
        assertEquals(Arrays.asList("Score:10@64,46", "You didn\u2019t survive@64,56"), Phone.paint(game.gameover::paint).strings);
        RecordStore store = RecordStore.openRecordStore("Asteroid", false);
        // The record stores the score divided by ten, so 10 points is stored as the byte 1.
        assertArrayEquals(new byte[] {1}, store.getRecord(1));
        store.closeRecordStore();

        phone.press(FIRE);
        Phone.waitFor("menu", () -> game.display.getCurrent() == game.intro);
        // After a game over, the first menu item reads Play Again.
        assertTrue(intro(game).contains("Play Again@8,13"));
        phone.play();
        // A fresh game starts with score 0, five lives and level 1.
        assertArrayEquals(new int[] {0, 5, 1}, new int[] {game.score, game.life, game.level});
    }

    @Test
    public void theSoftKeyPausesToTheMenuAndContinueResumesTheSameGame()
    {
        Phone phone = new Phone().atMenu().rocksParked();
        Asteroid game = phone.game;
        phone.play();
        hitWholeRock(phone, false);
        phone.pause();
        assertEquals(2, game.screen);
        // While a game is paused, the first menu item reads Continue2play.
        assertTrue(intro(game).contains("Continue2play@8,13"));
        phone.play();
        int x = game.bsx1;
        Phone.waitFor("the game going on", () -> game.bsx1 != x);
        // Score, lives and the hit count of rock A survive the pause.
        assertArrayEquals(new int[] {10, 5, 1}, new int[] {game.score, game.life, game.hitA});
    }

    @Test
    public void storyShowsTwoPagesAndFireGoesBack()
    {
        // Item 2 opens screen 3, the story.
        readTwoPages(2, 3, "A drifting asteroid has@3,22", "jet rockets to propel@3,25");
    }

    @Test
    public void controlsShowTwoPagesAndFireGoesBack()
    {
        readTwoPages(3, 4, "Move anticlockwise:@3,22", "Shoot:key 5.@3,35");
    }

    /** Opens a text screen from the menu, pages down and up with the arrows, and leaves it with FIRE. */
    private static void readTwoPages(int item, int screen, String firstPage, String secondPage)
    {
        Phone phone = new Phone().atMenu();
        Asteroid game = phone.game;
        phone.choose(item);
        Phone.waitFor("screen " + screen, () -> game.screen == screen);
        assertTrue(intro(game).contains(firstPage));
        phone.press(DOWN);
        // page counts from 0, so page 2 of the text is page 1.
        Phone.waitFor("page 2", () -> game.page == 1);
        assertTrue(intro(game).contains(secondPage));
        phone.press(UP);
        Phone.waitFor("page 1", () -> game.page == 0);
        phone.press(FIRE);
        Phone.waitFor("menu", () -> game.screen == 2);
    }

    @Test
    public void hitsAndCrashesPlayTheirTonesOnlyWhileSoundIsOn()
    {
        Phone phone = new Phone().atMenu().rocksParked();
        Asteroid game = phone.game;
        phone.play();
        hitWholeRock(phone, false);
        // A hit plays the 18-byte tone once; Phone counts tones from the printed lines since it
        // was built.
        assertEquals(1, Phone.sounds(18));
        crash(phone);
        // A crash plays the 31-byte tone once in each of the first four explosion frames.
        assertEquals("the first four explosion frames", 4, Phone.sounds(31));

        phone.pause();
        phone.choose(4);
        // Item 4 toggles the sound, and a sound value of 1 means off.
        Phone.waitFor("sound off", () -> game.sound == 1);
        assertTrue(intro(game).contains("Sound(off)@8,43"));
        phone.play();
        hitWholeRock(phone, true);
        crash(phone);
        // The counts have not grown, so with sound off neither the second hit nor the second crash
        // played a tone.
        assertEquals(1, Phone.sounds(18));
        assertEquals(4, Phone.sounds(31));
    }

    @Test
    public void topScoreShowsTheStoredBestTimesTen() throws Exception
    {
        Phone phone = new Phone().atMenu();
        Asteroid game = phone.game;
        phone.choose(5);
        Phone.waitFor("top score", () -> game.screen == 5);
        assertEquals(Arrays.asList("High Score 0@64,13", "You still havent made@64,22", "it spaceman@64,32"),
                intro(game));
        RecordStore store = RecordStore.openRecordStore("Asteroid", true);
        // The record is added while the Top Score screen is open, and the next paint shows it, so
        // the screen reads the store at each paint.
        store.addRecord(new byte[] {85}, 0, 1);
        store.closeRecordStore();
        // The stored 85 is shown times ten.
        assertTrue(intro(game).contains("High Score 850@64,13"));
        phone.press(FIRE);
        Phone.waitFor("menu", () -> game.screen == 2);
    }

    @Test
    public void exitDestroysTheMidletAndMicroEmulatorClosesIt()
    {
        Phone phone = new Phone().atMenu();
        Asteroid game = phone.game;
        phone.choose(6);
        Phone.waitFor("the MIDlet closed", () -> MIDletBridge.getCurrentMIDlet() != game);
        // screen stays at 6 after the MIDlet closes.
        assertEquals(6, game.screen);
    }
}
