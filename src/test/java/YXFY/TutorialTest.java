/*
 * Plays the new-game tutorial with scripted key and touch input. toTutorialBattle goes from the
 * menu to the battle. step draws a frame and answers the current panel, chosen by gameState and
 * infoId, at most once per key lockout, with lastKey holding the time of the previous answer. One
 * test runs the tutorial until the battle screen closes, and the other checks touch movement and
 * the retry path.
 */
package YXFY;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class TutorialTest {
	MainView view;
	JiaoXuePlay play;
	long lastKey;

	void toTutorialBattle() {
		view = ProgressTest.toMenu();
		Device.act(view, Canvas.FIRE);
		JiaoXueConfig config = (JiaoXueConfig) Device.frameTo(view, JiaoXueConfig.class);
		// Eleven configuration keys, each sent after the screen's listTime lockout plus 20 ms,
		// which leave ship 2 selected.
		int[] steps = { Canvas.FIRE, Canvas.FIRE, Canvas.FIRE, Canvas.UP, Canvas.FIRE, Canvas.FIRE,
				Canvas.FIRE, Canvas.FIRE, Canvas.UP, Canvas.RIGHT, Canvas.UP };
		for (int i = 0; i < steps.length; i++) {
			Device.sleep(config.listTime + 20);
			Device.frames(view, 1);
			Device.act(view, steps[i]);
		}
		assertEquals(2, config.curr_mj);
		assertEquals(config.t_volume[1] - Declare.guai_volume[0] - Declare.guai_volume[2], config.mj_volume);
		Device.act(view, Canvas.FIRE);

		play = (JiaoXuePlay) Device.frameTo(view, JiaoXuePlay.class);
		assertEquals(1, play.currMuJian);
	}

	/** Draws one frame and, when the panel allows a key again, does what the step asks. */
	void step() {
		Device.frames(view, 1);
		Device.sleep(5);
		// If less than listTime + 50 ms has passed since the last answer, only the frame is drawn.
		if (System.currentTimeMillis() - lastKey < play.listTime + 50) {
			return;
		}
		lastKey = System.currentTimeMillis();
		if (play.gameState == 1) {
			Device.act(view, Canvas.FIRE);
		} else if (play.gameState == 0 && play.infoId == 4) {
			// At panel 4, LEFT is held down across one drawn frame before it is released.
			view.keyPressed(view.getKeyCode(Canvas.LEFT));
			Device.frames(view, 1);
			view.keyReleased(view.getKeyCode(Canvas.LEFT));
		} else if (play.gameState == 0 && play.infoId == 7) {
			Device.press(view, 114);
		} else if (play.gameState == 0) {
			Device.act(view, Canvas.FIRE);
			Device.press(view, 110);
		}
	}

	@Test
	public void newGamePlaysTheTutorialThroughToTheConfiguration() {
		toTutorialBattle();
		long end = System.currentTimeMillis() + 60000;
		while (MainView.currScreen == play && System.currentTimeMillis() < end) {
			step();
		}
		assertEquals("state " + play.gameState + " fx " + play.fx + " listDi " + play.listDi, 17, play.infoId);
		Device.frameTo(view, ConfigView.class);
	}

	@Test
	public void aTouchedDirectionMovesTheShipAndARetryPausesAtStepElevenAgain() {
		toTutorialBattle();
		long end = System.currentTimeMillis() + 60000;
		while (!(play.infoId == 10 && play.gameState == 0) && System.currentTimeMillis() < end) {
			step();
		}
		int x = play.mujian_x;
		// A touch near the left edge at y 540, held for two frames, must move the ship left by one
		// speed step per frame.
		view.pointerPressed(10, 540);
		Device.frames(view, 2);
		view.pointerReleased(10, 540);
		assertEquals(x - 2 * play.mujian_Speed, play.mujian_x);

		while (play.infoId < 13 && System.currentTimeMillis() < end) {
			step();
		}
		// The ship is lost, as a collision leaves it at 0 hp.
		play.fx = true;
		play.gameState = 1;
		play.infoId = 18;
		boolean paused = false;
		// Loops until the panel returns to 12, with one extra minute of deadline; paused records
		// whether the loop passed panel 11 in state 1.
		while (play.infoId != 12 && System.currentTimeMillis() < end + 60000) {
			step();
			paused |= play.infoId == 11 && play.gameState == 1;
		}
		assertTrue(paused);
	}
}
