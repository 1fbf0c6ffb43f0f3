/*
 * Checks how saved parameters behave: first-run seeding, a restart on a file-backed record store,
 * and what the menu's new-game and continue items do with stored progress.
 */
package YXFY;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class ProgressTest {
	/**
	 * A file record store lets data written here outlive the MIDlet instance.
	 */
	static final String[] FILE_STORE = { "--rms", "file", "YXFY.MainMID" };

	@Test
	public void firstRunSeedsEveryKeyTheScreensRead() {
		Device.game();
		assertEquals("0", MainMID.DB.readParm("money")[0]);
		assertEquals("6", MainMID.DB.readParm("fys")[0]);
		assertArrayEquals(new String[] { "0", "0" }, MainMID.DB.readParm("g9_g"));
		assertEquals("2", MainMID.DB.readParm("getFeeSMSUnitPrice")[0]);
		assertEquals("10660000002", MainMID.DB.readParm("getFeeSMSUnitPriceParr")[0]);
		assertEquals("CS01", MainMID.DB.readParm("getFeeSMSContent")[1]);
		assertEquals("10660000001", MainMID.DB.readParm("getFreeSMSNum")[0]);
		assertNull(MainMID.DB.readParm("no_such_key"));
		MainMID.DB.updateParm("getFeeSMSContent", "sent");
		assertArrayEquals(new String[] { "sent", "CS01" }, MainMID.DB.readParm("getFeeSMSContent"));
	}

	@Test
	public void savedProgressSurvivesARestart() {
		Device.game(FILE_STORE);
		// Adds one to whatever earlier runs left, so the check holds on a store that already has
		// data.
		int money = Integer.parseInt(MainMID.DB.readParm("money")[0]) + 1;
		MainMID.DB.updateParm("money", String.valueOf(money));
		MainMID.DB.updateParm("gk_curr", "3");
		MainMID.DB.flush();
		// Clearing DB means the values checked next can only come from the record store.
		MainMID.DB = null;
		Device.game(FILE_STORE);
		assertEquals(String.valueOf(money), MainMID.DB.readParm("money")[0]);
		assertEquals("3", MainMID.DB.readParm("gk_curr")[0]);
		// Resets the gate so that later runs on the same file store start from gate 0.
		MainMID.DB.updateParm("gk_curr", "0");
		MainMID.DB.flush();
	}

	@Test
	public void newGameResetsProgressAndStartsTheTutorial() {
		MainView view = toMenu();
		MainMID.DB.updateParm("gk_curr", "4");
		MainMID.DB.updateParm("exp", "900");
		MainMID.DB.updateParm("g3_g", "1");
		MainMID.DB.updateParm("fys", "12");
		// FIRE on the first item resets the values at once, before the tutorial loads.
		Device.act(view, Canvas.FIRE);
		assertEquals("0", MainMID.DB.readParm("gk_curr")[0]);
		assertEquals("0", MainMID.DB.readParm("exp")[0]);
		assertEquals("0", MainMID.DB.readParm("g3_g")[0]);
		assertEquals("6", MainMID.DB.readParm("fys")[0]);
		Device.frameTo(view, JiaoXueConfig.class);
	}

	@Test
	public void continueOpensTheConfigurationOnSavedProgress() {
		MainView view = toMenu();
		MainMID.DB.updateParm("gk_curr", "2");
		MainMID.DB.updateParm("exp", "1501");
		Device.act(view, Canvas.RIGHT);
		Device.act(view, Canvas.FIRE);
		ConfigView config = (ConfigView) Device.frameTo(view, ConfigView.class);
		assertEquals(2, config.curr_gk);
		// 1501 exp gives level index 1, and with it the second entry of
		// Declare.mujian_athena_volume.
		assertEquals(1, config.lvc);
		assertEquals(Declare.mujian_athena_volume[1], config.mj_volume);
	}

	static MainView toMenu() {
		MainView view = Device.game();
		Util.skipMenuScreen(MainView.currScreen.gh, view);
		Device.frameTo(view, MenuView.class);
		return view;
	}
}
