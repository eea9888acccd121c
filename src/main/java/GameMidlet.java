import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The start: creates the game's canvas once, shows it and starts the thread whose repaints drive
 * the game.
 */
public class GameMidlet extends MIDlet {
	Main mMain;

	protected void startApp() {
		if (mMain == null) {
			mMain = new Main(this);
			Display.getDisplay(this).setCurrent(mMain);
			new Thread(mMain).start();
		}
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
