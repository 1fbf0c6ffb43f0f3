/*
 * Shows an SMsform on first start and keeps itself in a static field, so the static quitApp can
 * end the MIDlet. quitApp needs startApp to have run first.
 */
package YXFY;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * 短信包测试MIDlet，显示SMsform。
 */
public class SMsPackMIDlet extends MIDlet {
	static SMsPackMIDlet instance = null;

	protected void startApp() {
		if (instance == null) {
			instance = this;
			Display.getDisplay(this).setCurrent(new SMsform());
		}
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}

	//退出
	public static void quitApp() {
		instance.destroyApp(true);
		instance.notifyDestroyed();
	}
}
