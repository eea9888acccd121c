import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

import static org.junit.Assert.fail;

/**
 * Starts the game in MicroEmulator's headless mode and plays it as a player would: touches and
 * keys go through the emulator's event queue, and the game's own thread draws the frames.
 */
class Player {
	static Main main;
	/** What the emulator said, among it each link that MIDlet.platformRequest opened. */
	static List<String> messages = new Vector<String>();

	/** Starts GameMidlet with the extra emulator arguments and waits for its canvas. */
	static Main start(String... extra) {
		String[] args = { "--rms", "memory", "--appclassloader", "system", "--resizableDevice", "640", "360",
				"GameMidlet" };
		String[] all = new String[args.length + extra.length];
		System.arraycopy(args, 0, all, 0, args.length);
		System.arraycopy(extra, 0, all, args.length, extra.length);
		System.setProperty("java.awt.headless", "true");
		Message.addListener((level, title, text, error) -> messages.add(text));
		Headless.main(all);
		waitUntil("the game's canvas", () -> midlet() instanceof GameMidlet
				&& Display.getDisplay(midlet()).getCurrent() instanceof Main);
		main = (Main) Display.getDisplay(midlet()).getCurrent();
		return main;
	}

	static MIDlet midlet() {
		return MIDletBridge.getCurrentMIDlet();
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	/** From the start, through the logo, the start ad (skip tapped) and the splash, to the menu. */
	static void toMenu() {
		waitForScreen(GameConstants.GameADD1);
		tap(580, 335);
		waitForScreen(GameConstants.GameMenu);
	}

	static void waitForLink(String url) {
		waitUntil("a request to open " + url, () -> messages.stream().anyMatch(m -> m.endsWith(": " + url)));
	}

	/** Main menu, Play, then the mode's button: 0 arcade, 1 time zone. */
	static void playMode(int button) {
		tap(320, main.mGame.YPos(0.5f));
		waitForScreen(GameConstants.GameNewMenu);
		tap(320, main.mGame.YPos(0.1f) + button * (main.mImg_MButton.getHeight() + 20));
	}

	static void tap(int x, int y) {
		display().pointerPressed(x, y);
		display().pointerReleased(x, y);
		pause(100);
	}

	static void key(int code) {
		display().keyPressed(code);
		display().keyReleased(code);
		pause(100);
	}

	/** The centre of the board's cell at row i, column j, as Main.gameReset places birds. */
	static int cellX(int j) {
		return main.mGame.XPos(-1) + (int) main.mGameLevel._X + main.mImg_Box.getWidth() / 2
				+ j * main.mImg_Box.getWidth();
	}

	static int cellY(int i) {
		return main.mGame.YPos(0.9f) + main.mImg_Box.getHeight() / 2 + i * main.mImg_Box.getHeight();
	}

	/**
	 * Swipes the bird at row i, column j by (di, dj) cells' worth of finger travel, once the game
	 * takes a new swipe.
	 */
	static void swipe(int i, int j, int di, int dj) {
		waitUntil("the game to take a swipe", () -> main.mGame.DelCnt > 6 && !main.isBlast);
		int x = cellX(j), y = cellY(i);
		display().pointerPressed(x, y);
		display().pointerDragged(x + dj * 20, y + di * 20);
		display().pointerReleased(x + dj * 40, y + di * 40);
		pause(100);
	}

	static int birds() {
		int n = 0;
		for (int i = 0; i < 7; i++)
			for (int j = 0; j < 7; j++)
				if (main.level[i][j] != 0)
					n++;
		return n;
	}

	static void waitForScreen(int screen) {
		waitUntil("screen " + screen + " (now " + GameConstants.GameScreen + ")", () -> GameConstants.GameScreen == screen);
	}

	interface Condition {
		boolean holds();
	}

	static void waitUntil(String what, Condition c) {
		long end = System.currentTimeMillis() + 20000;
		while (!c.holds()) {
			if (System.currentTimeMillis() > end)
				fail("timed out waiting for " + what);
			pause(20);
		}
	}

	static int pixel(Image img, int x, int y) {
		int[] rgb = new int[1];
		img.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0];
	}

	static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}
}
