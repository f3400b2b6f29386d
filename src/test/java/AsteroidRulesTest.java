/*
 * Checks the game rules one tick at a time without the game's timer, since at the menu that timer
 * leaves the game fields alone. GameCanvas.scroll moves the pieces and runs the bullet hit checks.
 * GameCanvas.paint applies level changes, ship contact, the explosion frames and game over, which
 * the tests see through Phone's recording Graphics. MoveRight, MoveLeft, MoveUp, MoveDown,
 * HighScore, HighScoreDisplayDB and hexToBytes are called directly with chosen inputs.
 */
import static org.junit.Assert.*;

import java.util.Timer;

import javax.microedition.rms.RecordStore;

import org.microemu.MIDletBridge;
import org.microemu.util.ExtendedRecordListener;

import org.junit.Test;

/**
 * The rules the jobs rest on. The game waits at the menu, where its timer leaves the game fields
 * alone, and each test runs the game's own tick by hand: GameCanvas.scroll, then GameCanvas.paint.
 */
public class AsteroidRulesTest
{
    private static final int FIRE = -5; // the key code MicroEmulator sends for Enter

    /** Puts bullet slot 1, 2 or 3 at a point and runs the hit checks of one tick. */
    private static void bulletAt(Asteroid game, int slot, int x, int y)
    {
        if (slot == 1) { game.xbul1 = x; game.ybul1 = y; }
        if (slot == 2) { game.xbul2 = x; game.ybul2 = y; }
        if (slot == 3) { game.xbul3 = x; game.ybul3 = y; }
        // scroll is where the hit checks run, so each call is one tick's worth of checks.
        game.gameCanvas.scroll();
    }

    @Test
    public void hitBoxesSplitWholeHalfAndQuarterRocksFor10And20And30Points()
    {
        Asteroid game = new Phone().atMenu().rocksParked().game;
        game.asx1 = 40;
        game.asy1 = 40;
        bulletAt(game, 1, 35, 40);
        assertEquals("x = asx1-5 is outside the whole rock", 0, game.score);
        // The bullet at (36, 50), 4 px left of and 10 px below the rock's corner, hits it for 10
        // points.
        bulletAt(game, 1, 36, 50);
        assertEquals(10, game.score);
        assertEquals(1, game.hitA);
        // The split puts the half at the old corner plus (0, +5) and moves the rock itself by
        // (+15, -5).
        assertArrayEquals(new int[] {40, 45, 55, 35}, new int[] {game.asx2, game.asy2, game.asx1, game.asy1});
        // After a hit the bullet is parked at (-100, height + 100).
        assertArrayEquals(new int[] {-100, game.height + 100}, new int[] {game.xbul1, game.ybul1});

        bulletAt(game, 2, 37, 45);
        assertEquals("x = asx2-3 is outside the half", 10, game.score);
        // The half at (40, 45) is hit at (+6, +4) for 20 points, so 10 becomes 30.
        bulletAt(game, 2, 46, 49);
        assertEquals(30, game.score);
        assertEquals(2, game.hitA1);
        assertArrayEquals(new int[] {33, 50}, new int[] {game.asx4, game.asy4});

        // The quarter's box ends before y = asy2 + 3, so 48 misses and 47 hits for 30 more.
        bulletAt(game, 3, 42, 48);
        assertEquals("y = asy2+3 is outside the quarter", 30, game.score);
        bulletAt(game, 3, 42, 47);
        assertEquals(60, game.score);
        assertTrue("a shot quarter is parked off screen", game.asx2 < 0 && game.asy2 > game.height);

        game.bsx1 = 80;
        game.bsy1 = 80;
        // Rock B at (80, 80) is hit at (+11, +10) and splits with the same offsets as rock A.
        bulletAt(game, 3, 91, 90);
        assertEquals(70, game.score);
        assertEquals(1, game.hitB);
        assertArrayEquals(new int[] {80, 85, 87, 75}, new int[] {game.bsx2, game.bsy2, game.bsx1, game.bsy1});
        assertEquals(1, game.secondHits);
    }

    @Test
    public void theSeventhHitOfARockBringsItBackWhole()
    {
        Asteroid game = new Phone().atMenu().rocksParked().game;
        game.asx1 = 40;
        game.asy1 = 40;
        bulletAt(game, 1, 41, 41);
        bulletAt(game, 1, game.asx2 + 1, game.asy2 + 1);
        bulletAt(game, 2, game.asx1 + 1, game.asy1 + 1);
        bulletAt(game, 2, game.asx2 + 1, game.asy2 + 1);
        bulletAt(game, 3, game.asx4 + 1, game.asy4 + 1);
        bulletAt(game, 3, game.asx1 + 1, game.asy1 + 1);
        assertEquals(6, game.firstHits);
        // The paint between the hits is where the hit counters are settled, leaving hitA at 1.
        Phone.paint(game.gameCanvas::paint);
        assertEquals("six hits leave the last quarter", 1, game.hitA);
        bulletAt(game, 1, game.asx3 + 1, game.asy3 + 1);
        // The seven hits total 170 points.
        assertEquals(170, game.score);
        Phone.Drawn frame = Phone.paint(game.gameCanvas::paint);
        // The seventh hit clears every hit counter of rock A and draws the whole rock image again.
        assertEquals(0, game.firstHits);
        assertEquals(0, game.hitA);
        assertEquals(0, game.hitA1);
        assertEquals(0, game.hitA2);
        assertTrue(frame.images.contains(game.imgas1));
        assertTrue("back at a start point", game.asx1 == 1 && game.asy1 == 29 || game.asx1 == game.width / 2 + 1 && game.asy1 == game.height - 1);
    }

    @Test
    public void piecesWrapInsideTheirWindowsAndParkedPiecesStayOut()
    {
        Asteroid game = new Phone().atMenu().rocksParked().game;
        // At level 1 a step is 1 px.
        game.level = 1;
        // Traced here: width - 1 steps to width and width wraps to 0, -9 wraps to width leftward,
        // and 1 wraps to height upward.
        assertEquals(game.width, game.MoveRight(game.width - 1));
        assertEquals(0, game.MoveRight(game.width));
        // Parked values either keep stepping away or stay as they are, as in -4 to the right and
        // height + 30 upward.
        assertEquals(-4, game.MoveRight(-4));
        assertEquals(game.width + 51, game.MoveRight(game.width + 50));
        assertEquals(-9, game.MoveLeft(-8));
        assertEquals(game.width, game.MoveLeft(-9));
        assertEquals(-51, game.MoveLeft(-50));
        assertEquals(game.height, game.MoveUp(1));
        assertEquals(-51, game.MoveUp(-50));
        assertEquals(game.height + 30, game.MoveUp(game.height + 30));
        assertEquals(0, game.MoveDown(game.height));
        assertEquals(game.height + 51, game.MoveDown(game.height + 50));
        assertEquals(-50, game.MoveDown(-50));
        game.level = 2;
        // At level 2 every direction steps 2 px.
        assertArrayEquals(new int[] {12, 8, 8, 12}, new int[] {game.MoveRight(10), game.MoveLeft(10), game.MoveUp(10), game.MoveDown(10)});
    }

    @Test
    public void levelTwoStartsAt200AndLevelThreeAt500WithItsOwnTimer()
    {
        Asteroid game = new Phone().atMenu().rocksParked().game;
        // Level 2 begins at exactly 200, with 199 still at level 1.
        game.score = 199;
        Phone.paint(game.gameCanvas::paint);
        assertEquals(1, game.level);
        game.score = 200;
        Phone.paint(game.gameCanvas::paint);
        assertEquals(2, game.level);
        game.score = 499;
        Timer first = game.timer;
        Phone.paint(game.gameCanvas::paint);
        assertEquals(2, game.level);
        // Reaching level 2 keeps the same Timer.
        assertSame(first, game.timer);
        game.score = 500;
        Phone.paint(game.gameCanvas::paint);
        assertEquals(3, game.level);
        Timer second = game.timer;
        // Reaching 500 replaces the Timer with a new one.
        assertNotSame(first, second);
        game.score = 530;
        Phone.paint(game.gameCanvas::paint);
        // A later paint at level 3 does not make yet another timer.
        assertSame("the 50 ms timer is made once", second, game.timer);
    }

    @Test
    public void aContactCostsOneLifeAndTheShipReturnsAfterA21FrameExplosion()
    {
        Asteroid game = new Phone().atMenu().rocksParked().game;
        // A rock at (+10, -5) from the ship still counts as contact.
        game.bsx1 = game.rocketX + 10;
        game.bsy1 = game.rocketY - 5;
        Phone.paint(game.gameCanvas::paint);
        assertEquals(4, game.life);
        // Contact stops play, firing and thrust, all set to 0.
        assertArrayEquals(new int[] {0, 0, 0}, new int[] {game.gameState, game.canFire, game.thrust});
        // A second overlap during the explosion costs no further life, as the final check shows.
        game.bsx1 = game.rocketX;
        game.bsy1 = game.rocketY;
        // The explosion shows fire1 in frames 1 to 4, fire2 in 5 to 9, fire3 in 10 to 14 and
        // nothing in 15 to 21, and play stays stopped throughout.
        for (int frame = 1; frame <= 21; frame++)
        {
            Phone.Drawn drawn = Phone.paint(game.gameCanvas::paint);
            assertEquals("frame " + frame, frame < 5, drawn.images.contains(game.imgfire1));
            assertEquals("frame " + frame, frame >= 5 && frame < 10, drawn.images.contains(game.imgfire2));
            assertEquals("frame " + frame, frame >= 10 && frame < 15, drawn.images.contains(game.imgfire3));
            assertEquals(0, game.gameState);
        }
        Phone.paint(game.gameCanvas::paint);
        // The 22nd paint brings the ship back: state 1, firing allowed and deathTimer reset to 0.
        assertArrayEquals(new int[] {1, 1, 0}, new int[] {game.gameState, game.canFire, game.deathTimer});
        assertEquals("one contact, one life", 4, game.life);
    }

    @Test
    public void fireUsesTheHeadingsSlotOnlyOnceItsBulletHasLeftTheScreen()
    {
        Asteroid game = new Phone().atMenu().rocksParked().game;
        game.gameCanvas.keyPressed(FIRE);
        assertArrayEquals(new int[] {1, game.rocketX + 5, game.rocketY - 3}, new int[] {game.shot1, game.xbul1, game.ybul1});
        // One tick moves the heading 1 bullet 3 px up, from rocketY - 3 to rocketY - 6.
        Phone.paint(game.gameCanvas::paint);
        game.gameCanvas.keyPressed(FIRE);
        assertEquals("the bullet in flight is not aimed again", game.rocketY - 6, game.ybul1);
        game.shipIndex = 13;
        game.gameCanvas.keyPressed(FIRE);
        // Heading 13 shares slot 1, which is still busy, so shot13 stays 0.
        assertEquals("heading 13 shares slot 1", 0, game.shot13);
        game.shipIndex = 2;
        game.gameCanvas.keyPressed(FIRE);
        // Heading 2 has its own slot and fires from (+9, -2).
        assertArrayEquals(new int[] {1, game.rocketX + 9, game.rocketY - 2}, new int[] {game.shot2, game.xbul2, game.ybul2});
        // At y -1 bullet 1 is off screen, which frees slot 1 for heading 13; firing then sets
        // shot13, clears shot1 and starts from rocketX - 1.
        game.ybul1 = -1;
        game.shipIndex = 13;
        game.gameCanvas.keyPressed(FIRE);
        assertArrayEquals(new int[] {0, 1, game.rocketX - 1}, new int[] {game.shot1, game.shot13, game.xbul1});
    }

    @Test
    public void theBestScoreIsStoredOnlyWhenBetterAndReadsZeroWithoutARecord()
    {
        Asteroid game = new Phone().game;
        int[] openStores = {0};
        MIDletBridge.getRecordStoreManager().setRecordListener(new ExtendedRecordListener()
        {
            public void recordStoreEvent(int type, long timestamp, String name)
            {
                // The counter goes up for each open and down for each close, so 0 means every
                // store opened was closed again.
                openStores[0] += type == RECORDSTORE_OPEN ? 1 : type == RECORDSTORE_CLOSE ? -1 : 0;
            }

            public void recordEvent(int type, long timestamp, RecordStore store, int recordId)
            {
            }

            public void recordAdded(RecordStore store, int recordId)
            {
            }

            public void recordChanged(RecordStore store, int recordId)
            {
            }

            public void recordDeleted(RecordStore store, int recordId)
            {
            }
        });
        // With no record the best score reads 0.
        assertEquals(0, game.HighScoreDisplayDB());
        // HighScore reports true only for a score above the stored one: 5 beats 0, while 5 and 3
        // do not beat 5.
        assertTrue(game.HighScore(5));
        assertFalse(game.HighScore(5));
        assertFalse(game.HighScore(3));
        assertEquals("the store is closed after each call", 0, openStores[0]);
        assertEquals(5, game.HighScoreDisplayDB());
        assertTrue(game.HighScore(8));
        assertEquals(8, game.HighScoreDisplayDB());
    }

    @Test
    public void hexDigitsBecomeBytesInEitherCase()
    {
        byte[] expected = {0x4a, (byte) 0xc4, 0x0f};
        // Upper and lower case hex digits give the same bytes.
        assertArrayEquals(expected, Asteroid.hexToBytes("4AC40F"));
        assertArrayEquals(expected, Asteroid.hexToBytes("4ac40f"));
        assertArrayEquals("a trailing odd digit is left out", expected, Asteroid.hexToBytes("4ac40f7"));
    }

    @Test
    public void gameOverPraisesTheSpacemanFrom500Points()
    {
        Asteroid game = new Phone().atMenu().rocksParked().game;
        // The praise begins at 500, and 490 is not enough.
        assertEquals("You made it spaceman!", gameOverMessage(game, 500));
        assertEquals("You didn\u2019t survive", gameOverMessage(game, 490));
    }

    /** Ends the game with this score and gives the message the Game Over screen draws. */
    private static String gameOverMessage(Asteroid game, int score)
    {
        game.score = score;
        // With no lives left, one paint moves the game to the Game Over screen.
        game.life = 0;
        Phone.paint(game.gameCanvas::paint);
        Phone.Drawn screen = Phone.paint(game.gameover::paint);
        assertEquals("Score:" + score + "@64,46", screen.strings.get(0));
        // Removing the fixed position leaves only the message text.
        return screen.strings.get(1).replace("@64,56", "");
    }
}
