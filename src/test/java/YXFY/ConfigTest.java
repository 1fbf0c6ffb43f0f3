/*
 * Exercises the ship configuration screen after a new game. @Before reaches ConfigView and
 * configure opens layer 1. The tests check ship choice, cabin volume as monsters are added,
 * refusal to start empty, the intro-to-battle path, and the archive and menu exits.
 */
package YXFY;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

public class ConfigTest {
	MainView view;
	ConfigView config;

	@Before
	public void toConfig() {
		view = Device.game();
		Util.newGame(MainView.currScreen.gh, view);
		config = (ConfigView) Device.frameTo(view, ConfigView.class);
	}

	void configure() {
		Device.act(view, Canvas.FIRE);
		assertEquals(1, config.layer);
		Device.frames(view, 1);
	}

	@Test
	public void shipsOneAndTwoLoadWithinTheCabinShipThreeStaysLocked() {
		configure();
		Device.act(view, Canvas.UP);
		assertEquals(2, config.curr_mj);
		// UP moves to ship 2, whose volume comes from the Declare table rather than ship 1's 30.
		assertEquals(Declare.mujian_dionysvs_volume[0], config.mj_volume);
		Device.act(view, Canvas.UP);
		Device.act(view, Canvas.RIGHT);
		// On ship 3, the monster count stays 0 after UP.
		Device.act(view, Canvas.UP);
		assertEquals(0, config.guai_num[0]);
		Device.act(view, Canvas.LEFT);
		Device.act(view, Canvas.DOWN);
		Device.act(view, Canvas.DOWN);
		assertEquals(1, config.curr_mj);
		assertEquals(30, config.mj_volume);

		Device.act(view, Canvas.RIGHT);
		// Each monster costs 2 of ship 1's volume of 30. The 15th monster leaves 0, the 16th press
		// is refused, and one DOWN frees 2 again.
		for (int i = 0; i < 16; i++) {
			Device.act(view, Canvas.UP);
		}
		assertEquals(15, config.guai_num[0]);
		assertEquals(0, config.mj_volume);
		Device.act(view, Canvas.DOWN);
		assertEquals(14, config.guai_num[0]);
		assertEquals(2, config.mj_volume);
		Device.frames(view, 1);
	}

	@Test
	public void anUpgradedMonsterTakesItsLargerVolume() {
		MainMID.DB.updateParm("g0_g", "1");
		configure();
		Device.act(view, Canvas.RIGHT);
		Device.act(view, Canvas.UP);
		// With g0_g at 1, one monster takes Declare.guai_volume[1] of the 30.
		assertEquals(30 - Declare.guai_volume[1], config.mj_volume);
	}

	@Test
	public void startingWithoutMonstersIsRefused() {
		configure();
		Device.press(view, Device.LEFT_SOFT);
		assertTrue(config.noConfig);
		assertSame(config, MainView.currScreen);
		Device.frames(view, 1);
	}

	@Test
	public void startPlaysTheIntroThenTheBattle() {
		configure();
		Device.act(view, Canvas.RIGHT);
		Device.act(view, Canvas.UP);
		Device.press(view, Device.LEFT_SOFT);
		Device.frameTo(view, DongHua.class);
		PlayGame battle = (PlayGame) Device.frameTo(view, PlayGame.class);
		assertEquals(1, battle.currMuJian);
		assertEquals(0, battle.guai_list[0][0]);
		assertEquals(1, battle.guai_list[0][1]);
	}

	@Test
	public void archiveOpensAndComesBackThenTheMenu() {
		Device.act(view, Canvas.RIGHT);
		Device.act(view, Canvas.FIRE);
		Device.frameTo(view, DangAnScreen.class);
		Device.frames(view, 1);
		Device.press(view, Device.RIGHT_SOFT);
		config = (ConfigView) Device.frameTo(view, ConfigView.class);
		Device.act(view, Canvas.LEFT);
		Device.act(view, Canvas.FIRE);
		Device.frameTo(view, MenuView.class);
	}
}
