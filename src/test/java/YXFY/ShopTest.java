/*
 * Opens the shop layer of ConfigView with given coin and bonus-coin balances, and checks buying.
 * The tests cover item effects and prices, bonus coins spent before coins, and the SMS top-up. The
 * top-up runs BuyMoneySMSThread through the emulator's SMS Connection: it is refused unpaid and
 * credits 5000 coins when paid.
 */
package YXFY;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.After;
import org.junit.Test;
import org.microemu.cldc.sms.Connection;

public class ShopTest {
	MainView view;
	ConfigView config;

	void toShop(String money, String bMoney) {
		view = Device.game();
		MainMID.DB.updateParm("money", money);
		MainMID.DB.updateParm("b_money", bMoney);
		Util.newGame(MainView.currScreen.gh, view);
		config = (ConfigView) Device.frameTo(view, ConfigView.class);
		config.selectId = 2;
		Device.act(view, Canvas.FIRE);
		assertEquals(2, config.layer);
		Device.frames(view, 1);
	}

	@After
	public void unpaid() {
		Connection.paid = false;
	}

	@Test
	public void everyItemBoughtWithCoinsTakesEffect() {
		// 11950 coins cover exactly the five listed items, so the balance ends at 0.
		toShop("11950", "0");
		assertArrayEquals(new int[] { 0, 1, 9, 10, 11, -1 }, java.util.Arrays.copyOf(config.list_num, 6));
		int[] items = { 0, 1, 9, 10, 11 };
		for (int i = 0; i < items.length; i++) {
			// Moves right until the wanted item is under the cursor, since the list shrinks as
			// items sell out.
			while (config.list_num[config.jh_selectId] != items[i]) {
				Device.act(view, Canvas.RIGHT);
			}
			Device.act(view, Canvas.FIRE);
			assertEquals(items[i], config.buyId);
			Device.frames(view, 1);
		}
		// Only item 9 is left, and -1 ends the list.
		assertArrayEquals(new int[] { 9, -1 }, java.util.Arrays.copyOf(config.list_num, 2));
		assertEquals("0", MainMID.DB.readParm("money")[0]);
		assertEquals("1", MainMID.DB.readParm("g0_g")[0]);
		assertEquals("1", MainMID.DB.readParm("g1_g")[0]);
		assertEquals("25", MainMID.DB.readParm("mj_zc_m")[0]);
		assertEquals("1", MainMID.DB.readParm("mj_m_jh")[0]);
		assertEquals("12", MainMID.DB.readParm("fys")[0]);

		Device.press(view, Device.RIGHT_SOFT);
		Device.act(view, Canvas.FIRE);
		// The 25 bought into mj_zc_m adds to ship 1's cabin volume.
		assertEquals(Declare.mujian_athena_volume[0] + 25, config.mj_volume);
	}

	@Test
	public void bonusCoinsGoFirstThenCoins() {
		// The first item costs 200. With 100 bonus coins, bonus pays 100 and coins pay 100; with
		// 300 bonus coins, bonus pays all of it.
		toShop("500", "100");
		Device.act(view, Canvas.FIRE);
		assertEquals("0", MainMID.DB.readParm("b_money")[0]);
		assertEquals("400", MainMID.DB.readParm("money")[0]);
		toShop("0", "300");
		Device.act(view, Canvas.FIRE);
		assertEquals("100", MainMID.DB.readParm("b_money")[0]);
		assertEquals("0", MainMID.DB.readParm("money")[0]);
	}

	@Test
	public void shortOfCoinsTheSmsTopUpIsRefusedUnpaid() {
		toShop("199", "0");
		// With no purchase pending, this key leaves feeLayer at -1. After FIRE sets buyReq, it
		// opens the SMS screen, feeLayer 0.
		Device.press(view, 109);
		assertEquals(-1, config.feeLayer);
		Device.act(view, Canvas.FIRE);
		assertTrue(config.buyReq);
		Device.frames(view, 1);
		Device.press(view, 109);
		assertEquals(0, config.feeLayer);
		Device.frames(view, 1);
		sendAndWait();
		assertFalse(config.buyReq);
		// An unpaid send leaves coins, item and getFeeCo unchanged.
		assertEquals("199", MainMID.DB.readParm("money")[0]);
		assertEquals("0", MainMID.DB.readParm("g0_g")[0]);
		assertEquals("0", MainMID.DB.readParm("getFeeCo")[0]);
	}

	@Test
	public void aPaidSmsTopUpAddsTheCoinsAndBuysTheItem() {
		toShop("199", "0");
		Device.act(view, Canvas.FIRE);
		Device.press(view, 109);
		Connection.paid = true;
		sendAndWait();
		assertTrue(config.isCg);
		assertEquals("1", MainMID.DB.readParm("g0_g")[0]);
		// 5000 is credited, then the pending 200 item is bought: 5000 + 199 - 200.
		assertEquals(String.valueOf(5000 + 199 - 200), MainMID.DB.readParm("money")[0]);
		assertEquals("1", MainMID.DB.readParm("getFeeCo")[0]);
		assertEquals("0", MainMID.DB.readParm("getFreeSMSNum")[0]);
		assertEquals("10660000002 CS01", Connection.sent.lastElement());
	}

	/** Left soft key on the SMS screen, then the shop list again once the send thread ends. */
	void sendAndWait() {
		Device.press(view, Device.LEFT_SOFT);
		// Waits up to about 2 s for the send thread to put feeLayer back to -1.
		for (int i = 0; i < 200 && config.feeLayer != -1; i++) {
			Device.sleep(10);
		}
		assertEquals(-1, config.feeLayer);
		Device.frames(view, 1);
	}
}
