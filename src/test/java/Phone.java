import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEButton;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEInputMethod;
import org.microemu.device.j2se.J2SEMutableImage;

/**
 * The phone a test holds: MicroEmulator, headless, running the Asteroid MIDlet on a 128x128
 * screen, with its keyboard, its screen and what the Sound stand-in prints.
 */
class Phone
{
    /**
     * A StringBuffer, because the MIDlet's threads print while a test reads.
     */
    static final StringBuffer printed = new StringBuffer();

    static
    {
        final PrintStream console = System.out;
        // Everything printed is copied into printed for sounds() and still passed on to the
        // console.
        System.setOut(new PrintStream(new OutputStream()
        {
            public void write(int b)
            {
                printed.append((char) b);
                console.write(b);
            }
        }, true));
    }

    final Asteroid game;

    /** Starts a fresh MIDlet with an empty record store, the way MicroEmulator opens it. */
    Phone()
    {
        // --usesystemclassloader loads the MIDlet's Asteroid as the very class the tests use, so
        // the cast and the field reads work.
        Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "128", "128", "Asteroid"});
        game = (Asteroid) MIDletBridge.getCurrentMIDlet();
        // Cleared after startup, so sounds() counts only this phone's tones.
        printed.setLength(0);
    }

    /** Waits (bounded) until the title shows, then presses FIRE to reach the menu. */
    Phone atMenu()
    {
        waitFor("title screen", () -> game.screen == 1);
        press(KeyEvent.VK_ENTER);
        waitFor("menu", () -> game.screen == 2);
        return this;
    }

    /** Parks both rocks off screen, so that only what a test places meets the ship or a bullet. */
    Phone rocksParked()
    {
        // -50 and height + 50 lie outside the wrap windows, so parked rocks do not drift back in.
        game.asx1 = -50;
        game.asy1 = game.height + 50;
        game.bsx1 = -50;
        game.bsy1 = game.height + 50;
        return this;
    }

    /** From the menu, moves the highlight to the item and presses FIRE on it. */
    void choose(int item)
    {
        while (game.menuItem != item)
        {
            int before = game.menuItem;
            press(before < item ? KeyEvent.VK_DOWN : KeyEvent.VK_UP);
            // Each press waits for the highlight to move, so presses are never sent faster than
            // the menu takes them.
            waitFor("highlight to move", () -> game.menuItem != before);
        }
        press(KeyEvent.VK_ENTER);
    }

    /** Starts or continues the game from the menu; the rocks and ship may be placed before. */
    void play()
    {
        choose(1);
        waitFor("game canvas", () -> game.display.getCurrent() == game.gameCanvas);
    }

    /** The soft key in a game: back to the menu, which freezes the game until it continues. */
    void pause()
    {
        press(KeyEvent.VK_F1);
        waitFor("menu", () -> game.display.getCurrent() == game.intro);
    }

    /** A key press and release, as MicroEmulator's keyboard sends them. */
    void press(int awtKey)
    {
        hold(awtKey, () -> true);
    }

    /** Holds a key down until the game reaches a state. */
    void hold(int awtKey, BooleanSupplier until)
    {
        J2SEInputMethod input = (J2SEInputMethod) DeviceFactory.getDevice().getInputMethod();
        // The event only serves to look up MicroEmulator's button for the key.
        J2SEButton button = input.getButton(new KeyEvent(new javax.swing.JPanel(), KeyEvent.KEY_PRESSED, 0, 0, awtKey,
                KeyEvent.CHAR_UNDEFINED));
        input.buttonPressed(button, '\0');
        try
        {
            waitFor("state while key " + KeyEvent.getKeyText(awtKey) + " is held", until);
        }
        finally
        {
            // The key is released even on a timeout, so it is not left held for the next wait.
            input.buttonReleased(button, '\0');
        }
        sleep(60); // MicroEmulator hands the release on 50 ms later, to tell it from auto-repeat
    }

    private static void sleep(long millis)
    {
        try
        {
            Thread.sleep(millis);
        }
        catch (InterruptedException e)
        {
            throw new AssertionError(e);
        }
    }

    static void waitFor(String what, BooleanSupplier condition)
    {
        // The wait is bounded at 10 s, so a stuck state fails the test instead of hanging it.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean())
        {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            sleep(2);
        }
    }

    /** The colour MicroEmulator shows at a point of the screen. */
    int pixel(int x, int y)
    {
        J2SEDeviceDisplay display = (J2SEDeviceDisplay) DeviceFactory.getDevice().getDeviceDisplay();
        J2SEMutableImage screen = (J2SEMutableImage) display.getDisplayImage();
        // This gives -1 until the first frame has been shown.
        return screen == null ? -1 : ((BufferedImage) screen.getImage()).getRGB(x, y) & 0xffffff;
    }

    /** How many times the Sound stand-in has played tones of this many bytes since the start. */
    static int sounds(int toneBytes)
    {
        // The limit of -1 keeps trailing empty parts, so a match at the very end still counts: two
        // matches give three parts.
        return printed.toString().split("Sound: " + toneBytes + " tone bytes at gain 255", -1).length - 1;
    }

    /** Paints a canvas once and gives what it drew: "text@x,y" for strings, the images in order. */
    static Drawn paint(Consumer<Graphics> canvas)
    {
        Drawn drawn = new Drawn();
        canvas.accept(drawn);
        return drawn;
    }

    /**
     * Only strings and images are recorded; colours, fonts and fills are dropped.
     */
    static class Drawn extends Graphics
    {
        final List<String> strings = new ArrayList<>();
        final List<Image> images = new ArrayList<>();

        public void drawString(String text, int x, int y, int anchor)
        {
            strings.add(text + "@" + x + "," + y);
        }

        public void drawImage(Image image, int x, int y, int anchor)
        {
            images.add(image);
        }

        public void fillRect(int x, int y, int width, int height)
        {
        }

        public void setColor(int rgb)
        {
        }

        public void setColor(int red, int green, int blue)
        {
        }

        public void setFont(Font font)
        {
        }
    }
}
