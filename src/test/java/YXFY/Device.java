package YXFY;

import static org.junit.Assert.fail;

import org.microemu.app.Headless;

/**
 * Starts a MIDlet in MicroEmulator's headless device inside the test JVM, on a new memory record
 * store unless told otherwise, and steps the game's frames itself.
 */
final class Device {
	static final int LEFT_SOFT = -6, RIGHT_SOFT = -7;

	static void start(String[] args) {
		String[] all = new String[args.length + 2];
		all[0] = "--appclassloader";
		all[1] = "system";
		System.arraycopy(args, 0, all, 2, args.length);
		Headless.main(all);
	}

	/** Starts the game and stops its frame loop; the tests then draw each frame. */
	static MainView game(String[] args) {
		MainView.currScreen = null;
		start(args);
		long end = System.currentTimeMillis() + 10000;
		while (MainView.currScreen == null || MainView.currScreen.mainView == null
				|| MainView.currScreen.mainView.thread == null) {
			if (System.currentTimeMillis() > end) {
				fail("the game did not start");
			}
			sleep(20);
		}
		MainView view = MainView.currScreen.mainView;
		view.stopView();
		try {
			view.thread.join();
		} catch (InterruptedException e) {
		}
		return view;
	}

	static MainView game() {
		return game(new String[] { "YXFY.MainMID" });
	}

	static void frames(MainView view, int n) {
		for (int i = 0; i < n; i++) {
			synchronized (view) {
				MainView.currScreen.screenShow();
			}
		}
	}

	/** Draws frames, a millisecond apart, until the current screen is of the given class. */
	static BaseScreen frameTo(MainView view, Class screen) {
		for (int i = 0; i < 3000 && !screen.isInstance(MainView.currScreen); i++) {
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

	/** Presses the key of a game action (Canvas.LEFT, Canvas.FIRE, ...). */
	static void act(MainView view, int gameAction) {
		press(view, view.getKeyCode(gameAction));
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}
}
