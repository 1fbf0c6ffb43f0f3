/*
 * Reaches the menu from a fresh start and drives its six items. LEFT and RIGHT wrap around, help
 * scrolls between 0 and all_Move, the sound page toggles music and the about page reveals its text
 * over several frames.
 */
package YXFY;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

public class MenuTest {
	MainView view;
	MenuView menu;

	@Before
	public void toMenu() {
		view = Device.game();
		Util.skipMenuScreen(MainView.currScreen.gh, view);
		menu = (MenuView) Device.frameTo(view, MenuView.class);
	}

	@Test
	public void leftAndRightWrapOverSixItems() {
		Device.act(view, Canvas.LEFT);
		assertEquals(5, menu.selectId);
		// Six RIGHT presses from item 5 go round once back to 5, and one more wraps to 0.
		for (int i = 0; i < 6; i++) {
			Device.act(view, Canvas.RIGHT);
		}
		assertEquals(5, menu.selectId);
		Device.act(view, Canvas.RIGHT);
		assertEquals(0, menu.selectId);
	}

	@Test
	public void helpScrollsWithinItsTextAndRightSoftReturns() {
		menu.selectId = 2;
		Device.act(view, Canvas.FIRE);
		assertEquals(1, menu.layer);
		Device.act(view, Canvas.LEFT);
		assertEquals(0, menu.curr_Move);
		// One press beyond all_Move checks that scrolling stops at the end.
		for (int i = 0; i <= menu.all_Move; i++) {
			Device.act(view, Canvas.RIGHT);
		}
		assertTrue(menu.all_Move > 0);
		assertEquals(menu.all_Move, menu.curr_Move);
		Device.frames(view, 1);
		Device.press(view, Device.RIGHT_SOFT);
		assertEquals(0, menu.layer);
	}

	@Test
	public void soundPageTogglesMusic() {
		Declare.voiceOnOff = false;
		menu.selectId = 3;
		Device.act(view, Canvas.FIRE);
		assertEquals(2, menu.layer);
		Device.act(view, Canvas.FIRE);
		assertTrue(Declare.voiceOnOff);
		// Turning sound on is also expected to set playId to 0.
		assertEquals(0, Declare.playId);
		Device.act(view, Canvas.FIRE);
		assertFalse(Declare.voiceOnOff);
		Device.frames(view, 1);
	}

	@Test
	public void aboutRevealsItsText() {
		menu.selectId = 4;
		Device.act(view, Canvas.FIRE);
		assertEquals(3, menu.layer);
		Device.frames(view, menu.about.length() + 5);
		assertEquals(menu.about.length(), menu.countIndex);
		Device.press(view, Device.RIGHT_SOFT);
		assertEquals(0, menu.layer);
	}
}
