import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the ad SDK's manager, which no registry serves: it shows no ad. showAtEnd, which
 * in the SDK shows the end-of-app ad and then closes the app, here only closes it.
 */
public class VservManager {
	MIDlet midlet;

	public VservManager(MIDlet midlet, Hashtable config) {
		this.midlet = midlet;
	}

	public void showAtEnd() {
		midlet.notifyDestroyed();
	}
}
