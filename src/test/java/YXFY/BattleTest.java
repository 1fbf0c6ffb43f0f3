/*
 * Plays battles in the headless device. toBattle starts a new game at a chosen gate, loads ship 1
 * and enters PlayGame; toPlay draws frames until gameState is 0. The tests drive the controls,
 * force wins or losses by editing the battle's arrays, and check what DataBase saved. The
 * activation tests use the emulator's SMS Connection, whose paid flag is reset after each test.
 */
package YXFY;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Test;
import org.microemu.cldc.sms.Connection;

public class BattleTest {
	MainView view;
	PlayGame battle;

	/** Configures ship 1 with three of each of the first two monsters and starts the gate. */
	void toBattle(int gate) {
		view = Device.game();
		MainMID.DB.updateParm("gk_curr", String.valueOf(gate));
		Util.newGame(MainView.currScreen.gh, view);
		Device.frameTo(view, ConfigView.class);
		Device.act(view, Canvas.FIRE);
		Device.act(view, Canvas.RIGHT);
		for (int i = 0; i < 3; i++) {
			Device.act(view, Canvas.UP);
		}
		Device.act(view, Canvas.RIGHT);
		for (int i = 0; i < 3; i++) {
			Device.act(view, Canvas.UP);
		}
		Device.press(view, Device.LEFT_SOFT);
		battle = (PlayGame) Device.frameTo(view, PlayGame.class);
	}

	/** Plays through the opening dialogue of gates 0 and 1. */
	void toPlay() {
		// Bounded at 1000 frames, so a dialogue that never ends fails the assertion instead of
		// hanging.
		for (int i = 0; i < 1000 && battle.gameState != 0; i++) {
			Device.frames(view, 1);
		}
		assertEquals(0, battle.gameState);
	}

	@After
	public void unpaid() {
		Connection.paid = false;
	}

	@Test
	public void moveSwitchLaunchSkillRadarAndThePauseMenu() {
		toBattle(0);
		toPlay();
		int x = battle.mujian_x;
		view.keyPressed(view.getKeyCode(Canvas.DOWN));
		Device.frames(view, 2);
		view.keyReleased(view.getKeyCode(Canvas.DOWN));
		// Holding DOWN for two frames moves the ship two steps back along x.
		assertEquals(x - 2 * battle.mujian_Speed, battle.mujian_x);

		// These raw key codes select monster type 1 and then type 0 again.
		Device.press(view, 121);
		assertEquals(1, battle.curr_guiId);
		Device.press(view, 114);
		assertEquals(0, battle.curr_guiId);

		// After a 310 ms wait, the launch key should put one monster in flight and drop the first
		// type's count from 3 to 2.
		Device.sleep(310);
		Device.press(view, 103);
		assertEquals(1, battle.fs_guai.size());
		assertEquals(2, battle.guai_list[0][1]);

		Device.press(view, 110);
		assertTrue(battle.isShowLeida);
		Device.press(view, 98);
		assertEquals(1, battle.leidaMove);
		Device.frames(view, 10);

		// Sound starts off so that the pause menu's first item can be seen turning it on.
		Declare.voiceOnOff = false;
		Device.press(view, Device.LEFT_SOFT);
		assertEquals(4, battle.gameState);
		Device.frames(view, 1);
		Device.act(view, Canvas.FIRE);
		assertTrue(Declare.voiceOnOff);
		Device.act(view, Canvas.RIGHT);
		Device.act(view, Canvas.FIRE);
		assertEquals(0, battle.gameState);
		Device.frames(view, 1);
	}

	/** The ship flying right is drawn mirrored, column by column. */
	@Test
	public void mirroredDrawingShowsEveryColumnAndRowOnce() {
		Device.game();
		int[] rgb = { 0xff0000ff, 0xff00ff00, 0xffff0000, 0xffffffff };
		Image img = Image.createRGBImage(rgb, 2, 2, false);
		Image out = Image.createImage(2, 2);
		// Mirroring left to right swaps the two pixels in each row.
		Util.rotate_Level(out.getGraphics(), img, 0, 0);
		out.getRGB(rgb, 0, 2, 0, 0, 2, 2);
		assertArrayEquals(new int[] { 0xff00ff00, 0xff0000ff, 0xffffffff, 0xffff0000 }, rgb);
		// Drawn from the same source, the vertical mirror swaps the two rows instead.
		Util.rotate_Plumb(out.getGraphics(), img, 0, 0);
		out.getRGB(rgb, 0, 2, 0, 0, 2, 2);
		assertArrayEquals(new int[] { 0xffff0000, 0xffffffff, 0xff0000ff, 0xff00ff00 }, rgb);
	}

	/** Ends the last batch with every UFO destroyed, as the game does after its 2 s pause. */
	void winTheLastBatch() {
		battle.batch = battle.gateInfo[0];
		for (int i = 0; i < battle.die.length; i++) {
			battle.die[i][1] = 2;
		}
		// Frames spaced 10 ms apart, up to 300 of them, let the game's own end-of-gate pause pass.
		for (int i = 0; i < 300 && battle.gameState == 0; i++) {
			Device.frames(view, 1);
			Device.sleep(10);
		}
	}

	@Test
	public void aWonGateSavesExpMoneyAndTheNextGate() {
		toBattle(0);
		toPlay();
		// The values set in hdjy and hdjb should appear in the saved exp and money after the win.
		battle.hdjy = 40;
		battle.hdjb = 6;
		winTheLastBatch();
		assertEquals(2, battle.gameState);
		Device.frames(view, 2);
		assertEquals("40", MainMID.DB.readParm("exp")[0]);
		assertEquals("6", MainMID.DB.readParm("money")[0]);
		assertEquals("1", MainMID.DB.readParm("gk_curr")[0]);
		view.keyReleased(view.getKeyCode(Canvas.FIRE));
		ConfigView next = (ConfigView) Device.frameTo(view, ConfigView.class);
		assertEquals(1, next.curr_gk);
	}

	@Test
	public void winningTheLastGateShowsTheEnding() {
		toBattle(24);
		// gk_jh 2 is what a paid activation stores, so gate 24 is not stopped by the prompt.
		MainMID.DB.updateParm("gk_jh", "2");
		toPlay();
		winTheLastBatch();
		Device.frames(view, 2);
		assertEquals("25", MainMID.DB.readParm("gk_curr")[0]);
		// After the last gate, the stored gate becomes 25 and the battle enters ending state 15
		// rather than win state 2.
		assertEquals(15, battle.gameState);
		Device.frames(view, 60);
		assertTrue(battle.isXiaoS);
	}

	@Test
	public void aLostGateSavesTheRewardsButNotTheGate() {
		toBattle(0);
		toPlay();
		battle.hdjy = 15;
		// Zeroing every monster type's remaining count makes the gate a loss.
		for (int i = 0; i < battle.guai_list.length; i++) {
			battle.guai_list[i][1] = 0;
		}
		Device.frames(view, 2);
		assertEquals(1, battle.gameState);
		assertEquals("15", MainMID.DB.readParm("exp")[0]);
		assertEquals("0", MainMID.DB.readParm("gk_curr")[0]);
		view.keyReleased(view.getKeyCode(Canvas.FIRE));
		Device.frameTo(view, ConfigView.class);
	}

	@Test
	public void fromTheSecondGateTheActivationPromptIsRefusedUnpaid() {
		toBattle(1);
		Device.frames(view, 1);
		// From gate 1, the battle opens on the activation prompt, state 9.
		assertEquals(9, battle.gameState);
		sendAndWait();
		assertEquals(9, battle.gameState);
		assertEquals("0", MainMID.DB.readParm("gk_jh")[0]);
		assertEquals("6", MainMID.DB.readParm("fys")[0]);
		Device.press(view, Device.RIGHT_SOFT);
		Device.frameTo(view, ConfigView.class);
	}

	@Test
	public void aPaidActivationUnlocksTheGate() {
		toBattle(1);
		Device.frames(view, 1);
		Connection.paid = true;
		sendAndWait();
		assertEquals("2", MainMID.DB.readParm("gk_jh")[0]);
		// A paid activation stores gk_jh 2, raises fys from 6 to 46 and moves on to state 10 after
		// sending two messages.
		assertEquals("46", MainMID.DB.readParm("fys")[0]);
		for (int i = 0; i < 30 && battle.gameState == 9; i++) {
			Device.frames(view, 1);
		}
		assertEquals(10, battle.gameState);
		assertEquals(2, Connection.sent.size());
	}

	void sendAndWait() {
		Device.press(view, Device.LEFT_SOFT);
		// The send runs on another thread, so this waits up to about 2 s for feeLayer to reach 0.
		for (int i = 0; i < 200 && battle.feeLayer != 0; i++) {
			Device.sleep(10);
		}
		assertEquals(0, battle.feeLayer);
		Device.frames(view, 1);
	}
}
