package YXFY;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class TutorialTest {
	@Test
	public void newGamePlaysTheTutorialThroughToTheConfiguration() {
		MainView view = ProgressTest.toMenu();
		Device.act(view, Canvas.FIRE);
		JiaoXueConfig config = (JiaoXueConfig) Device.frameTo(view, JiaoXueConfig.class);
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

		JiaoXuePlay play = (JiaoXuePlay) Device.frameTo(view, JiaoXuePlay.class);
		assertEquals(1, play.currMuJian);
		long end = System.currentTimeMillis() + 60000;
		long lastKey = 0;
		while (MainView.currScreen == play && System.currentTimeMillis() < end) {
			Device.frames(view, 1);
			Device.sleep(5);
			if (System.currentTimeMillis() - lastKey < play.listTime + 50) {
				continue;
			}
			lastKey = System.currentTimeMillis();
			if (play.gameState == 1) {
				Device.act(view, Canvas.FIRE);
			} else if (play.gameState == 0 && play.infoId == 4) {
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
		assertEquals("state " + play.gameState + " fx " + play.fx + " listDi " + play.listDi, 17, play.infoId);
		Device.frameTo(view, ConfigView.class);
	}
}
