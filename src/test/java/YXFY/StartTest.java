/*
 * Walks the game's opening screens in order (logo, sound prompt, story, loading, menu) and checks
 * that the left soft key on the sound prompt turns sound on.
 */
package YXFY;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class StartTest {
	@Test
	public void logoSoundStoryLoadMenu() {
		MainView view = Device.game();
		assertTrue(MainView.currScreen instanceof LogoView);
		Device.frameTo(view, VoiceView.class);
		Device.press(view, Device.LEFT_SOFT);
		assertTrue(Declare.voiceOnOff);
		GuShiJianJie story = (GuShiJianJie) Device.frameTo(view, GuShiJianJie.class);
		Device.act(view, Canvas.FIRE);
		// One FIRE moves the story to picture 1, and two more FIREs end it.
		assertEquals(1, story.tuId);
		Device.act(view, Canvas.FIRE);
		Device.act(view, Canvas.FIRE);
		Device.frameTo(view, LoadView.class);
		Device.frameTo(view, MenuView.class);
	}
}
