/*
 * Starts the game with no ad server answering and follows it from the logo through the start ad,
 * which must draw the bundled image, past the skip tap to the splash and menu.
 */
import javax.microedition.lcdui.Image;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartTest {

	@Test
	public void logoThenBundledAdThenSkipToSplashAndMenu() {
		Main main = Player.start();
		assertEquals(GameConstants.GameLogo, GameConstants.GameScreen);
		Player.waitForScreen(GameConstants.GameADD1);
		// No ad server answers here, so the ad screen shows the bundled add0.jpg.
		Image screen = Image.createImage(640, 360);
		main.GameAD(screen.getGraphics());
		// Compares centre pixels of the bundled image and the drawn screen.
		assertEquals(Player.pixel(main.mTexAdd1, main.mTexAdd1.getWidth() / 2, main.mTexAdd1.getHeight() / 2),
				Player.pixel(screen, 320, 180));
		Player.tap(580, 335);
		Player.waitForScreen(GameConstants.Gamesplash);
		Player.waitForScreen(GameConstants.GameMenu);
	}
}
