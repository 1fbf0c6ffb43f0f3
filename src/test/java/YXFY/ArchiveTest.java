/*
 * Drives the archive screen by key presses, with exp and ship money raised first. The test opens a
 * ship's stats, scrolls the monster and UFO lists, checks the selection and scroll indexes, and
 * then returns to the configuration screen.
 */
package YXFY;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class ArchiveTest {
	@Test
	public void shipStatsMonsterAndUfoListsScrollAndReturn() {
		MainView view = Device.game();
		MainMID.DB.updateParm("exp", "20000");
		MainMID.DB.updateParm("mj_zc_m", "50");
		Util.skipDangAn(MainView.currScreen.gh, view);
		DangAnScreen archive = (DangAnScreen) Device.frameTo(view, DangAnScreen.class);
		Device.act(view, Canvas.RIGHT);
		Device.act(view, Canvas.UP);
		Device.act(view, Canvas.UP);
		assertEquals(3, archive.mj_select);
		Device.act(view, Canvas.FIRE);
		assertEquals(3, archive.layer);
		Device.frames(view, 2);
		Device.press(view, Device.RIGHT_SOFT);
		assertEquals(2, archive.layer);

		Device.act(view, Canvas.LEFT);
		Device.act(view, Canvas.UP);
		Device.act(view, Canvas.RIGHT);
		// Twelve UP presses, each followed by a frame, are expected to leave monster 9 selected
		// with the list scrolled one row.
		for (int i = 0; i < 12; i++) {
			Device.act(view, Canvas.UP);
			Device.frames(view, 1);
		}
		assertEquals(9, archive.guaiSelectId);
		assertEquals(1, archive.guaiCurr_Move);
		Device.act(view, Canvas.FIRE);
		Device.frames(view, 2);
		Device.press(view, Device.RIGHT_SOFT);

		for (int i = 0; i < 4; i++) {
			Device.act(view, Canvas.LEFT);
		}
		Device.act(view, Canvas.UP);
		assertEquals(2, archive.selectId);
		Device.act(view, Canvas.RIGHT);
		// After the first RIGHT enters the UFO list, seven more presses are expected to reach
		// entry 15 with a scroll of 3.
		for (int i = 0; i < 7; i++) {
			Device.act(view, Canvas.RIGHT);
			Device.frames(view, 1);
		}
		assertEquals(15, archive.dieSelectId);
		assertEquals(3, archive.dieCurr_Move);
		Device.act(view, Canvas.FIRE);
		Device.frames(view, 2);
		Device.press(view, Device.RIGHT_SOFT);
		Device.press(view, Device.RIGHT_SOFT);
		Device.frameTo(view, ConfigView.class);
	}
}
