/*
 * Reaches the main menu, moves left from the first item to exit and confirms. It then checks that
 * the emulator no longer reports this game's MIDlet as current.
 */
package YXFY;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {
	@Test
	public void exitEndsTheMidlet() {
		MainView view = Device.game();
		Util.skipMenuScreen(MainView.currScreen.gh, view);
		MenuView menu = (MenuView) Device.frameTo(view, MenuView.class);
		assertSame(view.mainMID, MIDletBridge.getCurrentMIDlet());
		Device.act(view, Canvas.LEFT);
		Device.act(view, Canvas.FIRE);
		assertNotSame(view.mainMID, MIDletBridge.getCurrentMIDlet());
	}
}
