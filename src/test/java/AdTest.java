/*
 * Runs the ad screens against a local HTTP ad server: setup picks a free port, starts the server
 * there, and points both the game's Ad-URL (through a temporary JAD) and the emulator's HTTP proxy
 * at it. The three tests share one game and run in name order, so each starts on the screen the
 * previous one left.
 */
import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.net.Socket;

import javax.microedition.lcdui.Image;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The ad screens with the ad server stand-in running on this machine: the MIDlet's Ad-URL points
 * at it, and the HTTP proxy too, as the README's start command sets them.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AdTest {
	static Process server;
	static Main main;

	@BeforeClass
	public static void startWithAdServer() throws Exception {
		int port;
		// Port 0 makes the system pick a free port, and closing the socket frees it for the server
		// process.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		// Runs the server's single source file on this test's own Java runtime; inheritIO puts its
		// output in the test log.
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Djava.awt.headless=true",
				"stubs/AdServer.java", "" + port).inheritIO().start();
		// The server is up once a plain connect succeeds; Player.waitUntil fails the setup after
		// 20 seconds.
		Player.waitUntil("the ad server", () -> {
			try (Socket s = new Socket("127.0.0.1", port)) {
				return true;
			} catch (Exception e) {
				return false;
			}
		});
		File jad = File.createTempFile("game", ".jad");
		jad.deleteOnExit();
		try (FileWriter w = new FileWriter(jad)) {
			w.write("Ad-URL: http://127.0.0.1:" + port + "/ad\n");
		}
		// The ad page's links name another host, so routing HTTP through the local server lets it
		// answer those requests too.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + port);
		main = Player.start("--propertiesjad", jad.getPath());
	}

	@AfterClass
	public static void stopAdServer() {
		server.destroy();
	}

	@Test
	public void a_networkAdShowsAndATapOffSkipOpensItsLink() {
		Player.waitForScreen(GameConstants.GameADD1);
		// mTexAdd2 holds the downloaded image, 400 by 240, so (200, 120) is its centre, matched
		// against the screen centre.
		assertNotNull(main.mTexAdd2);
		Image screen = Image.createImage(640, 360);
		main.GameAD(screen.getGraphics());
		int shown = Player.pixel(screen, 320, 180);
		assertEquals(Player.pixel(main.mTexAdd2, 200, 120), shown);
		assertNotEquals(Player.pixel(main.mTexAdd1, 200, 120), shown);
		// The click link echoes the ad request's query, which carries the game's callback id.
		assertEquals("http://www.aditute.com/openx-server/www/delivery/ck.php?zoneid=100&cb=" + main.newCallbackId,
				main.outgoing);
		// A tap at (320, 100) misses the skip corner at (580, 335), so it opens the ad link
		// instead of skipping.
		Player.tap(320, 100);
		Player.waitForLink(main.outgoing);
	}

	@Test
	public void b_rightSoftKeySkipsToSplashAndMenu() {
		Player.key(GameConstants.RIGHT);
		Player.waitForScreen(GameConstants.Gamesplash);
		Player.waitForScreen(GameConstants.GameMenu);
	}

	@Test
	public void c_exitThenItsButtonEndsTheMidlet() {
		// Menu buttons start at YPos(0.5f), one button height plus 20 pixels apart; this taps the
		// fifth, exit.
		Player.tap(320, main.mGame.YPos(0.5f) + 4 * (main.mImg_MButton.getHeight() + 20));
		Player.waitForScreen(GameConstants.GameADD2);
		Player.tap(580, 335);
		// The current MIDlet stops being a GameMidlet once the game has ended itself.
		Player.waitUntil("the MIDlet to end", () -> !(Player.midlet() instanceof GameMidlet));
	}
}
