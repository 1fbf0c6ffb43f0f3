package YXFY;

import static org.junit.Assert.fail;

import org.microemu.app.Headless;

/**
 * Starts a MIDlet in MicroEmulator's headless device inside the test JVM (each test class gets a
 * JVM of its own, so a new memory record store), and steps the game's frames itself.
 */
final class Device {
	static final int LEFT_SOFT = -6, RIGHT_SOFT = -7;

	static void start(String midlet) {
		Headless.main(new String[] { "--appclassloader", "system", midlet });
	}

	/** Starts the game and stops its frame loop; the tests then draw each frame. */
	static MainView game() {
		MainView.currScreen = null;
		start("YXFY.MainMID");
		long end = System.currentTimeMillis() + 10000;
		while (MainView.currScreen == null || MainView.currScreen.mainView == null) {
			if (System.currentTimeMillis() > end) {
				fail("the game did not start");
			}
			sleep(20);
		}
		MainView view = MainView.currScreen.mainView;
		view.stopView();
		sleep(3 * MainView.FRAME_TIME);
		return view;
	}

	static void frames(MainView view, int n) {
		for (int i = 0; i < n; i++) {
			synchronized (view) {
				MainView.currScreen.screenShow();
			}
		}
	}

	/** Draws frames until the current screen is of the given class. */
	static BaseScreen frameTo(MainView view, Class screen) {
		for (int i = 0; i < 2000 && !screen.isInstance(MainView.currScreen); i++) {
			frames(view, 1);
			sleep(1);
		}
		if (!screen.isInstance(MainView.currScreen)) {
			fail("no " + screen.getName() + ", still " + MainView.currScreen);
		}
		return MainView.currScreen;
	}

	static void press(MainView view, int keyCode) {
		view.keyPressed(keyCode);
		view.keyReleased(keyCode);
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}
}
