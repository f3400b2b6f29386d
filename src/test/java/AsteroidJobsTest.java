import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.util.Arrays;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** One test for each job of ../shared/JOBS.md, played through MicroEmulator with its keys. */
public class AsteroidJobsTest
{
    @Test
    public void startLoadsEveryImageShowsTheLoadingBarThenTheTitleAndFireOpensTheMenu() throws Exception
    {
        Phone phone = new Phone();
        Asteroid game = phone.game;
        for (Field field : Asteroid.class.getFields())
            if (field.getType() == Image.class && !Arrays.asList("imgas4", "imgbullet2", "imgbullet3").contains(field.getName()))
                assertNotNull(field.getName(), field.get(game));
        // The bar's band is left clear by intro.png: red background, black filled part.
        Phone.waitFor("loading bar", () -> game.screen == 0 && phone.pixel(16, 90) == 0 && phone.pixel(100, 90) == 0xff0000);
        Phone.waitFor("title screen", () -> game.screen == 1);
        Phone.waitFor("prompt shown", () -> phone.pixel(3, 58) == 0xffffff);
        Phone.waitFor("prompt hidden", () -> phone.pixel(3, 58) == 0x280050);
        phone.press(KeyEvent.VK_ENTER);
        Phone.waitFor("menu", () -> game.screen == 2);
        assertSame(game.intro, game.display.getCurrent());
    }
}
