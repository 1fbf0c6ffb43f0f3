/*
 * Drives the SMS pack MIDlet in the emulator and checks the pack parser's argument checks. The
 * first test waits for the MIDlet's form, then fires its commands in order (load, send, exit) and
 * reads the form's string item after each one. The second test calls getSMSPackInfo directly with
 * bad arguments.
 */
package YXFY;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class SmsPackTest {
	@Test
	public void loadListsTheFieldsSendListsTheMessagesExitQuits() {
		Device.start(new String[] { "YXFY.SMsPackMIDlet" });
		// Polls every 20 ms, with no time limit, until the MIDlet has set its instance and put a
		// screen on the display.
		while (SMsPackMIDlet.instance == null || Display.getDisplay(SMsPackMIDlet.instance).getCurrent() == null) {
			Device.sleep(20);
		}
		SMsform form = (SMsform) Display.getDisplay(SMsPackMIDlet.instance).getCurrent();
		form.commandAction(form.cmdOK, form);
		String shown = form.stringItem.getText();
		assertTrue(shown, shown.indexOf("免费号码:10660000001") >= 0);
		assertTrue(shown, shown.indexOf("免费内容:MF10900100000-2") >= 0);
		assertTrue(shown, shown.indexOf("收费号码:10660000002") >= 0);
		assertTrue(shown, shown.indexOf("收费内容:CS01") >= 0);
		assertTrue(shown, shown.indexOf("收费条数:1") >= 0);
		assertTrue(shown, shown.indexOf("收费单价:2") >= 0);
		assertTrue(shown, shown.indexOf("收费提示语:测试计费") >= 0);

		form.commandAction(form.cmd, form);
		// Sending finishes while the test keeps running, so this waits up to 200 × 20 ms (about 4
		// s) for the first paid-message line to appear.
		for (int i = 0; i < 200 && form.stringItem.getText().indexOf("发送收费短信第1条") < 0; i++) {
			Device.sleep(20);
		}
		assertTrue(form.stringItem.getText().indexOf("发送免费短信-号码:10660000001") >= 0);
		assertTrue(form.stringItem.getText().indexOf("发送收费短信-内容:CS01") >= 0);

		form.commandAction(form.cmdExit, form);
		assertNotSame(SMsPackMIDlet.instance, MIDletBridge.getCurrentMIDlet());
	}

	@Test
	public void packRejectsBadIdsAndOddFees() {
		try {
			// A two-digit cp id must be rejected; the next call keeps a three-digit id but passes
			// an odd fee of 3.
			SMsPackInfoReader.getSMSPackInfo("10", "001", "00", "000", "2");
			fail("a two-digit cp id was taken");
		} catch (IllegalArgumentException e) {
		}
		try {
			SMsPackInfoReader.getSMSPackInfo("109", "001", "00", "000", "3");
			fail("an odd fee was taken");
		} catch (IllegalArgumentException e) {
		}
	}
}
