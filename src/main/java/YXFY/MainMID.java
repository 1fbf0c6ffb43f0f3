/*
 * startApp builds the shared DataBase and the canvas, and starts the frame loop, only on the first
 * call; later calls after a pause do nothing. midEnd stops the loop before notifying the platform.
 */
package YXFY;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * 游戏MIDlet：打开参数存储，显示主画布。
 */
public class MainMID extends MIDlet {
	//游戏参数存储
	static DataBase DB = null;

	MainView mainView = null;

	protected void startApp() {
		if (mainView == null) {
			DB = new DataBase();
			mainView = new MainView(this);
			Display.getDisplay(this).setCurrent(mainView);
			mainView.startView();
		}
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		if (mainView != null) {
			mainView.stopView();
		}
	}

	//退出游戏
	public void midEnd() {
		destroyApp(true);
		notifyDestroyed();
	}
}
