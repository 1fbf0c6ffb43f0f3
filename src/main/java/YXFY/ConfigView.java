/*
 * Runs the pre-battle screen in three layers: a five-entry menu, a loadout page where a mothership
 * and a mix of monsters are picked within the ship's seat capacity, and a shop that spends stored
 * coins or, when coins run short, sends a paid SMS that credits coins and buys the item. Key and
 * touch handlers edit the same fields (layer, selectId, the list window c_si/c_ei/c_ci, guai_num,
 * mj_volume, jh_selectId, feeLayer). screenShow draws the active layer each frame and replays held
 * direction keys every 250 ms. Progress, coins and purchases go through MainMID.DB by key name,
 * and each purchase rebuilds the shop list with getCanBuyDaoJu. getZuoCang subtracts picks by
 * walking guai_order, so it only subtracts once getGuaiOrder has filled that array.
 */
package YXFY;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 配置游戏设置
 * 
 */
public class ConfigView extends BaseScreen {

	/**
	 * Wraps in both directions, so RIGHT on 4 gives 0 and LEFT on 0 gives 4; drawBack0 shows a wzc
	 * description only for values 0..3.
	 */
	int selectId = 0; // 0：配置母舰和怪物、1：查看资料库、2：道具购买、3：开始战斗、4：返回游戏主菜单

	int freenum = 0;

	/**
	 * Chooses both the input branch and the draw method; layer 2 is split further by feeLayer into
	 * the item list and the SMS screens.
	 */
	int layer = 0; // 0：主菜单 1：配置母舰和怪物 2：道具购买

	/**
	 * Menu box as x, y, width, height: drawBack0 cuts the height 160 into five rows of 160 / 5 =
	 * 32 pixels and centres each entry at x = 22 + 98 / 2 = 71.
	 */
	int[] menu_kz = { 22, 15, 98, 160 };
	int[] l_jg = { 10, 1 };
	int[] l_kz = { 7, 223 };
	/**
	 * Description box as x, y, width, height; a line holds warea[2] / fw characters, so with fw 12
	 * that is 182 / 12 = 15 characters.
	 */
	int[] warea = { 30, 238, 182, 60 };

	/**
	 * Indexed by selectId 0..3; entry 4 of the menu has no text.
	 */
	String[] wzc = { "战斗前一定要在这里进行母舰和怪物的选择哦！", "我的资料库，看看就知道啦！",
			"想要升级怪物就来这里看看吧！哈哈。。。", "要开始战斗罗。。。" };

	/**
	 * Indexed by monster kind, which is a guai_order value divided by 2, so order values 2 and 3
	 * both map to entry 1.
	 */
	String[] info_3 = {
			"攻守均衡的普通怪物",
			"较强的攻击力和较弱的防御力",
			"攻击时使敌人不可移动",
			"攻击时无视敌人飞碟的铠甲",
			"消灭敌人飞碟后会自动返回母舰",
			"攻击时能够抵御蓝色飞碟的闪电攻击",
			"自爆，一次性伤害巨大",
			"攻击时可以治疗同一飞碟上的我方怪物",
			"有着强大的攻击力，改造后很恐怖",
			"迷之母舰的专有怪物" };
	/**
	 * Indexed by shop item id 0..11, the same ids used for info_1, info_2 and list_num.
	 */
	String[] info_4 = {
			"升级后大幅提升防御力以及攻击伤害强度",
			"升级后弥补了防御力不足的因素同时也增大了伤害的数值",
			"升级后本来强劲的防御能力又进一步的得到了提升",
			"升级后加强了防御力和攻击强度以及穿甲的强度",
			"升级后增加怪物的攻击强度和防御能力",
			"升级后防御力是原来防御力的二倍",
			"升级后大大增强爆炸的伤害,威力是原来的二倍",
			"升级后治疗能力大幅提升.治疗强度是原来的一点五倍",
			"升级后属性全面提升,附带减速和穿甲", "提升母舰承载怪物的容积,使飞船承载大量的怪物",
			"拥有强悍的专属怪物.专属怪物拥有超强的未知能力", "增加对飞碟的抵抗能力.使灵动星承受飞碟攻击的能力翻倍" };

	Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);
	/**
	 * Pixel width of one full-width character, set in the constructor; every text box divides its
	 * width by it to get characters per line.
	 */
	int fw = 0;

	/**
	 * Scroll-bar position and range passed to Util.scrollBarWithImage; curr_Move follows c_si so
	 * the bar tracks the first visible row.
	 */
	int curr_Move;
	/**
	 * 4 for two of the ships and 5 for Declare.mujian_zeus, so the list has all_Move + 5 rows, 9
	 * or 10, matching the length getGuaiOrder gives guai_order.
	 */
	int all_Move;

	/**
	 * Position pairs for the two highlight images drawn around the ship while mjpz_selectId is 0.
	 */
	int[] mj_jt_c = { 20, 15, 126, 16 };
	int[] mj_c = { 76, 26 };
	int[] mj_zc = { 149, 24, 44, 20 };
	int[] mj_kj = { 175, 6 };

	/**
	 * Focus inside the loadout layer: 0 lets UP and DOWN change ship, 1 moves the cursor over the
	 * monster list.
	 */
	int mjpz_selectId = 0; // 0:母舰选择 1：怪物组合

	/**
	 * Kept in 1..3 by clamping, without wrapping; the value 3 is also tested directly as the ship
	 * that needs jh before monsters can be added.
	 */
	int curr_mj = 1; // 当前母舰

	/**
	 * Index into Declare.gk_guai, read once from the stored gk_curr value in the constructor.
	 */
	int curr_gk = 0;// 关卡

	int curr_jy = 0;

	// 选择的怪物list

	int[][] guai_list = new int[6][2];// 战斗头像 战斗数量

	/**
	 * Top-left point of the scroll bar drawn beside the monster list.
	 */
	int scroll_L[] = { 214, 63 };
	// 右边怪的行标圖

	String guai[] = { "g0_s", "g8_s", "g6_s", "g1_s", "g4_s", "g2_s", "g3_s",
			"g5_s", "g7_s", "g9_s" };
	/**
	 * Count picked per monster kind (0..9); every ship change zeroes it so the new ship starts
	 * empty.
	 */
	int[] guai_num = new int[10];// 选择集合

	/**
	 * One entry per list row: an even base index into Declare.guai_volume, with the odd index
	 * after it used for the upgraded form; a negative value marks a locked row and Math.abs
	 * recovers the index.
	 */
	int[] guai_order = null;// 怪物顺序，负数表示未解锁

	/**
	 * c_si is the first visible row, c_ei = c_si + 4 the last of the five visible rows, and c_ci
	 * the cursor row inside guai_order.
	 */
	int c_si = 0;
	int c_ei = c_si + 4;
	int c_ci = 0;

	// 母舰容积
	int mj_volume = 0;
	// 母舰等级
	int lvc = 0;

	/**
	 * Set when a battle start finds no monsters picked; the draw methods then show the
	 * not-configured warning, and any other move clears it.
	 */
	boolean noConfig = false;

	/**
	 * Shop cursor, an index into list_num kept in 0..jh_all-1; jh_all is how many list_num entries
	 * are filled.
	 */
	int jh_selectId = 0;
	/**
	 * Whether the mystery ship is activated, refreshed from mj_m_jh by getGuaiOrder; while ship 3
	 * is chosen without it, monsters cannot be added or removed by key press.
	 */
	boolean jh = false;
	int jh_all = 0;

	// 可购买的道具
	String info_1[] = {

			"改红章鱼",// 0
			"改三眼章鱼", // 1
			"改巨魔虫",// 2
			"改毒眼兽",// 3
			"改鬼面蜘蛛",// 4
			"改波波鱼",// 5
			"改炸弹螳虫", // 6
			"改绿魔虫", // 7
			"改灵魂兽", // 8
			"增加座仓25个",// 9
			"激活迷之母舰",// 10
			"抵御数翻倍" // 11
	};

	/**
	 * Prices as strings indexed by item id; each use parses them with Integer.parseInt.
	 */
	String info_2[] = {
			"200", "250", "300", "400", "1500", "400", "600", "450", "2000",
			"2000", "4500", "5000" };

	/**
	 * Item ids the shop currently lists, in display order, with -1 in unused slots; getCanBuyDaoJu
	 * rebuilds it.
	 */
	int[] list_num = new int[12];

	// 计费，发送短信，关关道具

	int feeLayer = -1;
	int feeResult = 0;// 计费返回
	/**
	 * True when the chosen item costs more than money + b_money; it enables the SMS prompt and the
	 * 0 key or touch target that opens it.
	 */
	boolean buyReq = false;// 是否需要充值 或者 成功购买
	/**
	 * Id of the item just bought with coins, shown as a success line by drawBack2; -1 means
	 * nothing to show.
	 */
	int buyId = -1;
	/**
	 * Time of the last press or repeat; screenShow fires _keyRepeated once more than 250 ms have
	 * passed since it.
	 */
	long lastRepeated = System.currentTimeMillis();
	/**
	 * Held direction keys, one slot each for LEFT, RIGHT, DOWN and UP; keyPressed fills a slot,
	 * keyReleased zeroes it and _keyRepeated skips zero slots.
	 */
	int[] key_buffer = { 0, 0, 0, 0 };

	/**
	 * Frame counter whose parity makes the shop scroll arrows jump 5 pixels on alternate frames.
	 */
	int sj_d = 0;
	/**
	 * Frame counter for the scrolling text; moveH only changes on even values, which halves the
	 * scroll speed.
	 */
	int listnum = 0;// 帮助滚动
	/**
	 * Vertical offset, zero or negative, applied to every line of the scrolling SMS text.
	 */
	int moveH = 0;// 帮助用

	/**
	 * Panel origin used by drawWZ for its text box and buttons, and by drawSF for the left button
	 * x.
	 */
	int[] pl = { 11, 69 };

	/**
	 * Last key that decides which hint drawBack1 shows: a LEFT or RIGHT key shows the monster
	 * description, an UP or DOWN key on a locked row shows the locked message.
	 */
	int tkc = 0;
	int[] press_buffer = { 0, 0, 0, 0 };
	/**
	 * Touch targets hit by the last press, recorded under the same locked-row rule as tkc.
	 */
	int[] tkcc = null;

	int[][] menuPoints = null;

	String feeInfo = "";
	int sendNum = 0;
	String getTitle = "";
	String mFei = "";
	int charHeight;

	/**
	 * Measures the font first, because fw and charHeight feed all text layout, then reads
	 * experience to get the ship level, capacity and the current level before building the list
	 * and the shop.
	 */
	public ConfigView() {
		fw = font.charsWidth("御".toCharArray(), 0, "御".toCharArray().length);
		charHeight = font.getHeight();
		curr_Move = 0;
		all_Move = 4;
		// 当前母舰等级
		String[] exp = MainMID.DB.readParm("exp");

		// The stored exp value is parsed as an int; a non-numeric value throws
		// NumberFormatException here.
		lvc = getCurrLv(curr_mj, Integer.parseInt(exp[0]));

		// guai_order is still null at this point, so getZuoCang skips the subtraction and returns
		// the ship's full capacity.
		mj_volume = getZuoCang(curr_mj, lvc);
		String[] gk = MainMID.DB.readParm("gk_curr");
		curr_gk = Integer.parseInt(gk[0]);

		getGuaiOrder();

		getCanBuyDaoJu();

	}

	/**
	 * Handles one key for the active layer and afterwards records direction keys in key_buffer so
	 * holding them repeats through screenShow.
	 */
	public void keyPressed(int keycode) {
		// UP and DOWN change tkc only on a locked row, so the locked hint appears there while an
		// unlocked row keeps the previous hint.
		if (mainView.getGameAction(keycode) == Canvas.DOWN
				|| mainView.getGameAction(keycode) == Canvas.UP) {
			if (guai_order[c_ci] < 0) {// 未解锁怪物
				tkc = keycode;
			}
		} else {
			tkc = keycode;
		}

		// Main menu: LEFT and RIGHT cycle selectId and FIRE acts on it.
		if (layer == 0) { // 主菜单 0,0;0,4

			if (mainView.getGameAction(keycode) == Canvas.RIGHT) {
				noConfig = false;
				selectId++;
				if (selectId > 4) {
					selectId = 0;
				}
			}
			if (mainView.getGameAction(keycode) == Canvas.LEFT) {
				noConfig = false;
				selectId--;
				if (selectId < 0) {
					selectId = 4;
				}
			}

			// 确认选择
			if (mainView.getGameAction(keycode) == Canvas.FIRE) {
				// Entering the loadout recomputes free capacity from the current picks, since
				// guai_num keeps them between visits.
				if (selectId == 0) {// 进入配置界面
					layer = 1;
					mj_volume = getZuoCang(curr_mj, lvc);
				} else if (selectId == 1) {// 跳转查看资料库
					Util.skipDangAn(gh, mainView);
				} else if (selectId == 2) {// 道具购买
					layer = 2;
					buyId = -1;
					buyReq = false;
				} else if (selectId == 3) {// 开始战斗[若没有怪物不可开始]
					// getGuai_List both fills guai_list and reports whether anything was picked,
					// so battle starts only with at least one monster.
					if (getGuai_List()) {
						// /////////开始枪战/////////////////////////////////
						Util.skipPlayScreen(gh, mainView, curr_mj, guai_list);
					} else {
						noConfig = true;
					}
				} else if (selectId == 4) {// 返回主菜单
					Util.skipMenuScreen(gh, mainView);
				}

			}

		} else if (layer == 1) { // 配置界面

			// 返回主界面
			if (keycode == Declare.key_RightSoft) {
				// Going back resets the menu cursor and the list cursor, but c_si keeps its value,
				// so the visible window stays where it was.
				layer = 0;
				selectId = 0;
				c_ci = 0;
			}

			// 进入枪战
			if (keycode == Declare.key_LeftSoft) {
				noConfig = false;
				if (getGuai_List()) {
					// /////////开始枪战/////////////////////////////////

					if (Integer
							.parseInt(MainMID.DB.readParm("gk_curr")[0]) == 0) {
						// When the stored gk_curr is 0 the DongHua screen is shown with the
						// loadout; any other level goes straight to the play screen.
						DongHua lv = new DongHua(curr_mj, guai_list);
						Screens.switchScreen(MainView.currScreen, lv, gh,
								mainView, true);
					} else {
						Util.skipPlayScreen(gh, mainView, curr_mj, guai_list);
					}

				} else {
					noConfig = true;
				}
			}

			// With ship focus, DOWN picks the previous ship and UP the next, each clamped to 1..3.
			if (mjpz_selectId == 0) {
				if (mainView.getGameAction(keycode) == Canvas.DOWN) { // 选择上一个母舰
					noConfig = false;
					curr_mj--;
					if (curr_mj < 1) {
						curr_mj = 1;
					}
					// Declare.mujian_zeus gets one extra list row, so all_Move becomes 5 and
					// guai_order is rebuilt with 10 entries; others use 4 and 9.
					if (curr_mj == Declare.mujian_zeus) {
						curr_Move = 0;
						all_Move = 5;
						getGuaiOrder();
					} else {
						curr_Move = 0;
						all_Move = 4;
						getGuaiOrder();
					}
					// Counts are zeroed before getZuoCang runs, so the new ship's capacity is
					// computed with nothing subtracted.
					for (int i = 0; i < guai_num.length; i++) {
						guai_num[i] = 0;
					}
					mj_volume = getZuoCang(curr_mj, lvc);
					initVolue();
				}

				if (mainView.getGameAction(keycode) == Canvas.UP) { // 选择下一个母舰
					noConfig = false;
					curr_mj++;
					if (curr_mj > 3) {
						curr_mj = 3;
					}
					if (curr_mj == Declare.mujian_zeus) {
						curr_Move = 0;
						all_Move = 5;
						getGuaiOrder();
					} else {
						curr_Move = 0;
						all_Move = 4;
						getGuaiOrder();
					}

					for (int i = 0; i < guai_num.length; i++) {
						guai_num[i] = 0;
					}
					mj_volume = getZuoCang(curr_mj, lvc);
					initVolue();
				}

				// RIGHT moves focus from the ship to the monster list.
				if (mainView.getGameAction(keycode) == Canvas.RIGHT) { // 选择怪物
					noConfig = false;
					mjpz_selectId += 1;
				}

			} else if (mjpz_selectId == 1) {
				// 控制怪物库
				if (mainView.getGameAction(keycode) == Canvas.RIGHT) {// 向下移動
					noConfig = false;
					// The cursor stops at the last row, all_Move + 4; moving below the window
					// shifts it by one, e.g. c_si 0, c_ei 4 and a cursor of 5 give c_si 1, c_ei 5
					// and curr_Move 1.
					c_ci++;
					if (c_ci > (all_Move + 5 - 1)) {
						c_ci = all_Move + 5 - 1;
					}
					if (c_ci > c_ei) {
						c_si = c_ci - 4;
						c_ei = c_si + 4;
						curr_Move = c_si;
					}
				}
				if (mainView.getGameAction(keycode) == Canvas.LEFT) { // 向上移動
					noConfig = false;
					c_ci--;
					// Moving up from row 0 keeps the cursor at 0 and hands focus back to ship
					// selection.
					if (c_ci < 0) {
						c_ci = 0;
						mjpz_selectId = 0;
					}
					if (c_ci < c_si) {
						c_si = c_ci;
						c_ei = c_si + 4;
						curr_Move = c_ci;
					}
				}
				if (mainView.getGameAction(keycode) == Canvas.DOWN) { // 减怪物
					noConfig = false;
					// Removing needs an unlocked row and a count above zero, and returns that
					// monster's volume to the free capacity.
					if (guai_order[c_ci] > -1
							&& guai_num[guai_order[c_ci] / 2] > 0) {
						if (!(curr_mj == 3 && !jh)) {
							String[] tg_g = MainMID.DB.readParm("g"
									+ (guai_order[c_ci] / 2) + "_g");

							// The volume comes from the base index, or from the next index when
							// the stored g<kind>_g value reads "1", i.e. the kind was upgraded in
							// the shop.
							int kj = Declare.guai_volume[guai_order[c_ci]];
							if (tg_g != null && tg_g.length == 2
									&& tg_g[0].equals("1")) {
								kj = Declare.guai_volume[guai_order[c_ci] + 1];
							}
							guai_num[guai_order[c_ci] / 2] -= 1;
							mj_volume += kj;
						}
					}
				}

				// 没有激活以前不能使用迷之母舰
				if (guai_order[c_ci] > -1 && mainView.getGameAction(keycode) == Canvas.UP
						&& !(curr_mj == 3 && !jh)) { // 加怪物
					noConfig = false;
					// isAddGuai caps the loadout at six distinct kinds; adding to a kind already
					// chosen is always allowed.
					if (isAddGuai(guai_order[c_ci] / 2)) {// 种类是否达到最大，否则能加数量
						String[] tg_g = MainMID.DB.readParm("g"
								+ (guai_order[c_ci] / 2) + "_g");
						int kj = Declare.guai_volume[guai_order[c_ci]];
						if (tg_g != null && tg_g.length == 2
								&& tg_g[0].equals("1")) {
							kj = Declare.guai_volume[guai_order[c_ci] + 1];
						}
						// The monster is added only if its whole volume fits, e.g. 8 free seats
						// and a volume of 10 leave the count unchanged.
						if (mj_volume - kj >= 0) {
							guai_num[guai_order[c_ci] / 2] += 1;
							mj_volume -= kj;
						}
					}
				}
			}
		} else if (layer == 2) {// 道具购买界面

			// feeLayer -1 is the item list; 0 is the SMS confirmation screen.
			if (feeLayer == -1) {
				// 返回游戏主菜单
				if (keycode == Declare.key_RightSoft) {
					// isJinBi true makes drawBack2 show the item description; a purchase attempt
					// sets it false so the result or shortage message shows instead.
					isJinBi = true;
					layer = 0;
					selectId = 0;
				}
				if (mainView.getGameAction(keycode) == Canvas.RIGHT) {
					isJinBi = true;
					buyReq = false;
					buyId = -1;
					jh_selectId += 1;
					if (jh_selectId > (jh_all - 1)) {
						jh_selectId = jh_all - 1;
					}
				}
				if (mainView.getGameAction(keycode) == Canvas.LEFT) {
					isJinBi = true;
					buyReq = false;
					buyId = -1;
					jh_selectId -= 1;
					if (jh_selectId < 0) {
						jh_selectId = 0;
					}
				}
				// Available coins are the sum of the money and b_money values; the price is
				// compared with that total.
				if (mainView.getGameAction(keycode) == Canvas.FIRE || keycode == Declare.key_LeftSoft) {
					isJinBi = false;
					buyReq = false;
					// ///////金币购买//////////////////////////////////////////
					int jinbi = Integer.parseInt(MainMID.DB.readParm("money")[0])
							+ Integer.parseInt(MainMID.DB.readParm("b_money")[0]);
					// e.g. price 400 with money 100 and b_money 200 gives 400 > 300, so buyReq
					// turns on and nothing is spent.
					if (Integer.parseInt(info_2[list_num[jh_selectId]]) > jinbi) {
						buyReq = true;
					} else {
						buyId = list_num[jh_selectId];
						buyDaoJuWithJinBi(list_num[jh_selectId]);
					}
				}
				// The 0 key opens the SMS screen only after a failed coin purchase.
				if (keycode == Declare.key_0) {
					if (buyReq) {// 发送短信
						feeLayer = 0;
						isCg = false;
					}
				}
			} else if (feeLayer == 0) {// 选择发送短信界面
				if (keycode == Declare.key_RightSoft) {
					// 返回
					feeLayer = -1;
					buyReq = false;
				} else if (keycode == Declare.key_LeftSoft) {
					// 发送短信
					feeLayer = 1;
					// sendOneSMS returns at once; its thread later sets feeLayer back to -1 and
					// clears buyReq.
					sendOneSMS();
				}
			}
		}

		// 左右上下

		if (mainView.getGameAction(keycode) == Canvas.LEFT) {
			// The timestamp is reset so the first repeat comes 250 ms after the press, not on the
			// next frame.
			key_buffer[0] = keycode;
			lastRepeated = System.currentTimeMillis();
		}
		if (mainView.getGameAction(keycode) == Canvas.RIGHT) {
			key_buffer[1] = keycode;
			lastRepeated = System.currentTimeMillis();
		}

		if (mainView.getGameAction(keycode) == Canvas.DOWN) {
			key_buffer[2] = keycode;
			lastRepeated = System.currentTimeMillis();
		}

		if (mainView.getGameAction(keycode) == Canvas.UP) {
			key_buffer[3] = keycode;
			lastRepeated = System.currentTimeMillis();
		}
	}

	/**
	 * Replays every held direction key once: the loadout list cursor and counts on layer 1 with
	 * list focus, the shop cursor on layer 2. It uses the same clamping, scrolling and capacity
	 * checks as keyPressed.
	 */
	private void _keyRepeated() {
		for (int i = 0; i < key_buffer.length; i++) {
			int keycode = key_buffer[i];
			if (keycode == 0) {
				continue;
			}

			if (layer == 1) {
				if (mjpz_selectId == 1) {
					// 控制怪物库
					if (mainView.getGameAction(keycode) == Canvas.RIGHT) {// 向下移動
						noConfig = false;
						c_ci++;
						if (c_ci > (all_Move + 5 - 1)) {
							c_ci = all_Move + 5 - 1;
						}
						if (c_ci > c_ei) {
							c_si = c_ci - 4;
							c_ei = c_si + 4;
							curr_Move = c_si;
						}
					}
					if (mainView.getGameAction(keycode) == Canvas.LEFT) { // 向上移動
						noConfig = false;
						c_ci--;
						if (c_ci < 0) {
							c_ci = 0;
							mjpz_selectId = 0;
						}
						if (c_ci < c_si) {
							c_si = c_ci;
							c_ei = c_si + 4;
							curr_Move = c_ci;
						}
					}
					if (mainView.getGameAction(keycode) == Canvas.DOWN) { // 减怪物
						noConfig = false;
						if (guai_order[c_ci] > -1
								&& guai_num[guai_order[c_ci] / 2] > 0) {

							String[] tg_g = MainMID.DB.readParm("g"
									+ (guai_order[c_ci] / 2) + "_g");
							int kj = Declare.guai_volume[guai_order[c_ci]];
							if (tg_g != null && tg_g.length == 2
									&& tg_g[0].equals("1")) {
								kj = Declare.guai_volume[guai_order[c_ci] + 1];
							}
							guai_num[guai_order[c_ci] / 2] -= 1;
							mj_volume += kj;
						}
					}

					if (guai_order[c_ci] > -1 && mainView.getGameAction(keycode) == Canvas.UP) { // 加怪物
						noConfig = false;
						if (isAddGuai(guai_order[c_ci] / 2)) {
							String[] tg_g = MainMID.DB.readParm("g"
									+ (guai_order[c_ci] / 2) + "_g");
							int kj = Declare.guai_volume[guai_order[c_ci]];
							if (tg_g != null && tg_g.length == 2
									&& tg_g[0].equals("1")) {
								kj = Declare.guai_volume[guai_order[c_ci] + 1];
							}
							if (mj_volume - kj >= 0) {
								guai_num[guai_order[c_ci] / 2] += 1;
								mj_volume -= kj;
							}
						}
					}
				}
			} else if (layer == 2) {
				// Moving the shop cursor also drops a pending shortage or success message.
				if (mainView.getGameAction(keycode) == Canvas.RIGHT) {
					buyReq = false;
					buyId = -1;
					jh_selectId += 1;
					if (jh_selectId > (jh_all - 1)) {
						jh_selectId = jh_all - 1;
					}
				}
				if (mainView.getGameAction(keycode) == Canvas.LEFT) {
					buyReq = false;
					buyId = -1;
					jh_selectId -= 1;
					if (jh_selectId < 0) {
						jh_selectId = 0;
					}
				}
			}

		}

	}

	/**
	 * Clearing the slot stops _keyRepeated from acting on that direction.
	 */
	public void keyReleased(int keycode) {
		if (mainView.getGameAction(keycode) == Canvas.LEFT) {
			key_buffer[0] = 0;
		}
		if (mainView.getGameAction(keycode) == Canvas.RIGHT) {
			key_buffer[1] = 0;
		}

		if (mainView.getGameAction(keycode) == Canvas.DOWN) {
			key_buffer[2] = 0;
		}

		if (mainView.getGameAction(keycode) == Canvas.UP) {
			key_buffer[3] = 0;
		}
	}

	/**
	 * Repeats are produced by screenShow through key_buffer instead of this callback.
	 */
	public void keyRepeated(int keycode) {
	}

	public void loadImg() {
	}

	public void pointerDragged(int x, int y) {
	}

	/**
	 * Touch version of keyPressed: touch targets 0/1 act as LEFT/RIGHT, 2/3 as DOWN/UP, 5 as FIRE
	 * or the SMS prompt, 7 as back, 8 as start battle or buy, and 9/10 as send and back on the SMS
	 * screen.
	 */
	public void pointerPressed(int x, int y) {

		// The returned index array can hold more than one target; seekValue tests membership in
		// it.
		int[] key = touchPointInCommPointsIndex(x, y);

		// Targets 2 and 3 store tkcc only on a locked row, the same rule keyPressed uses for tkc.
		if (seekValue(key, 2) || seekValue(key, 3)) {// 加减怪物时只提示未解锁

			if (guai_order[c_ci] < 0) {// 未解锁怪物
				tkcc = touchPointInCommPointsIndex(x, y);
			}
		} else {
			tkcc = touchPointInCommPointsIndex(x, y);
		}

		if (layer == 0) { // 主菜单 0,0;0,4

			if (seekValue(key, 1)) {
				noConfig = false;
				selectId++;
				if (selectId > 4) {
					selectId = 0;
				}
			}
			if (seekValue(key, 0)) {
				noConfig = false;
				selectId--;
				if (selectId < 0) {
					selectId = 4;
				}
			}

			// 确认选择
			if (seekValue(key, 5)) {
				if (selectId == 0) {// 进入配置界面
					layer = 1;
					mj_volume = getZuoCang(curr_mj, lvc);
				} else if (selectId == 1) {// 跳转查看资料库
					Util.skipDangAn(gh, mainView);
				} else if (selectId == 2) {// 道具购买
					layer = 2;
					buyId = -1;
					buyReq = false;
				} else if (selectId == 3) {// 开始战斗[若没有怪物不可开始]
					if (getGuai_List()) {
						// /////////开始枪战/////////////////////////////////
						Util.skipPlayScreen(gh, mainView, curr_mj, guai_list);
					} else {
						noConfig = true;
					}
				} else if (selectId == 4) {// 返回主菜单
					Util.skipMenuScreen(gh, mainView);
				}

			}

		} else if (layer == 1) { // 配置界面

			// 返回主界面
			if (seekValue(key, 7)) {
				// Same return path as the right soft key: menu cursor and list cursor go back to
				// 0.
				layer = 0;
				selectId = 0;
				c_ci = 0;
			}

			// 进入枪战
			if (seekValue(key, 8)) {
				noConfig = false;
				if (getGuai_List()) {

					// On touch, the DongHua screen is used only when Declare.newGame is set and
					// gk_curr / 5 is 0, i.e. stored levels 0 to 4.
					if (Declare.newGame
							&& Integer.parseInt(MainMID.DB.readParm("gk_curr")[0]) / 5 == 0) {
						DongHua lv = new DongHua(curr_mj, guai_list);
						Screens.switchScreen(MainView.currScreen, lv, gh,
								mainView, true);
					} else {
						Util.skipPlayScreen(gh, mainView, curr_mj, guai_list);
					}

				} else {
					noConfig = true;
				}
			}

			if (mjpz_selectId == 0) {
				// Target 2 picks the previous ship and target 3 the next, each followed by the
				// same order rebuild and capacity reset as the keys.
				if (seekValue(key, 2)) { // 选择上一个母舰
					noConfig = false;
					curr_mj--;
					if (curr_mj < 1) {
						curr_mj = 1;
					}
					if (curr_mj == Declare.mujian_zeus) {
						curr_Move = 0;
						all_Move = 5;
						getGuaiOrder();
					} else {
						curr_Move = 0;
						all_Move = 4;
						getGuaiOrder();
					}

					for (int i = 0; i < guai_num.length; i++) {
						guai_num[i] = 0;
					}
					mj_volume = getZuoCang(curr_mj, lvc);
					initVolue();
				}

				if (seekValue(key, 3)) { // 选择下一个母舰
					noConfig = false;
					curr_mj++;
					if (curr_mj > 3) {
						curr_mj = 3;
					}
					if (curr_mj == Declare.mujian_zeus) {
						curr_Move = 0;
						all_Move = 5;
						getGuaiOrder();
					} else {
						curr_Move = 0;
						all_Move = 4;
						getGuaiOrder();
					}

					for (int i = 0; i < guai_num.length; i++) {
						guai_num[i] = 0;
					}
					mj_volume = getZuoCang(curr_mj, lvc);
					initVolue();
				}

				if (seekValue(key, 1)) { // 选择怪物
					noConfig = false;
					mjpz_selectId += 1;
				}

			} else if (mjpz_selectId == 1) {
				// 控制怪物库
				if (seekValue(key, 1)) {// 向下移動
					// Target 1 moves the list cursor down with the same window shift as the RIGHT
					// key.
					noConfig = false;
					c_ci++;
					if (c_ci > (all_Move + 5 - 1)) {
						c_ci = all_Move + 5 - 1;
					}
					if (c_ci > c_ei) {
						c_si = c_ci - 4;
						c_ei = c_si + 4;
						curr_Move = c_si;
					}
				}
				if (seekValue(key, 0)) { // 向上移動
					noConfig = false;
					c_ci--;
					if (c_ci < 0) {
						c_ci = 0;
						mjpz_selectId = 0;
					}
					if (c_ci < c_si) {
						c_si = c_ci;
						c_ei = c_si + 4;
						curr_Move = c_ci;
					}
				}
				if (seekValue(key, 2)) { // 减怪物
					noConfig = false;
					if (guai_order[c_ci] > -1
							&& guai_num[guai_order[c_ci] / 2] > 0) {// 已经解锁，数量大于0
						if (!(curr_mj == 3 && !jh)) {
							String[] tg_g = MainMID.DB.readParm("g"
									+ (guai_order[c_ci] / 2) + "_g");

							int kj = Declare.guai_volume[guai_order[c_ci]];
							if (tg_g != null && tg_g.length == 2
									&& tg_g[0].equals("1")) {
								kj = Declare.guai_volume[guai_order[c_ci] + 1];
							}

							guai_num[guai_order[c_ci] / 2] -= 1;
							mj_volume += kj;
						}
					}
				}

				// 没有激活以前不能使用迷之母舰
				if (guai_order[c_ci] > -1 && seekValue(key, 3) && !(curr_mj == 3 && !jh)) { // 加怪物
					noConfig = false;
					if (isAddGuai(guai_order[c_ci] / 2)) {// 种类是否达到最大，否则能加数量
						String[] tg_g = MainMID.DB.readParm("g"
								+ (guai_order[c_ci] / 2) + "_g");
						int kj = Declare.guai_volume[guai_order[c_ci]];
						if (tg_g != null && tg_g.length == 2
								&& tg_g[0].equals("1")) {
							kj = Declare.guai_volume[guai_order[c_ci] + 1];
						}
						if (mj_volume - kj >= 0) {
							guai_num[guai_order[c_ci] / 2] += 1;
							mj_volume -= kj;
						}
					}
				}
			}
		} else if (layer == 2) {// 道具购买界面

			if (feeLayer == -1) {
				// 返回游戏主菜单
				if (seekValue(key, 7)) {
					isJinBi = true;
					layer = 0;
					selectId = 0;
				}
				if (seekValue(key, 1)) {
					isJinBi = true;
					buyReq = false;
					buyId = -1;
					jh_selectId += 1;
					if (jh_selectId > (jh_all - 1)) {
						jh_selectId = jh_all - 1;
					}
				}
				if (seekValue(key, 0)) {
					isJinBi = true;
					buyReq = false;
					buyId = -1;
					jh_selectId -= 1;
					if (jh_selectId < 0) {
						jh_selectId = 0;
					}
				}
				if (seekValue(key, 8)) {
					isJinBi = false;
					buyReq = false;
					// ///////金币购买//////////////////////////////////////////
					int jinbi = Integer.parseInt(MainMID.DB.readParm("money")[0])
							+ Integer.parseInt(MainMID.DB.readParm("b_money")[0]);
					if (Integer.parseInt(info_2[list_num[jh_selectId]]) > jinbi) {
						buyReq = true;
					} else {
						buyId = list_num[jh_selectId];
						buyDaoJuWithJinBi(list_num[jh_selectId]);
					}
				}
				// Target 5 opens the SMS screen only when the last coin purchase fell short.
				if (seekValue(key, 5)) {// 发送短信
					// 金币不够购买时，才提示发短信
					if (buyReq) {
						feeLayer = 0;
						isCg = false;
					}
				}
			} else if (feeLayer == 0) {// 选择发送短信界面
				// Target 10 leaves the SMS screen and target 9 starts the send.
				if (seekValue(key, 10)) {
					// 返回
					feeLayer = -1;
					buyReq = false;
				} else if (seekValue(key, 9)) {
					// 发送短信
					sendOneSMS();
				}
			}
		}

		// 左右上下

		if (seekValue(key, 0)) {
			// Any of the four direction targets sets press_buffer[0] and restarts the repeat
			// timer.
			press_buffer[0] = 1;
			lastRepeated = System.currentTimeMillis();
		}
		if (seekValue(key, 1)) {
			press_buffer[0] = 1;
			lastRepeated = System.currentTimeMillis();
		}

		if (seekValue(key, 2)) {
			press_buffer[0] = 1;
			lastRepeated = System.currentTimeMillis();
		}

		if (seekValue(key, 3)) {
			press_buffer[0] = 1;
			lastRepeated = System.currentTimeMillis();
		}

	}

	public void pointerReleased(int x, int y) {
	}

	/**
	 * Runs once per frame: clears the screen, draws the active layer, then fires at most one
	 * repeat pass for held keys.
	 */
	public void screenShow() {
		// 清除屏幕
		clearScreen();

		// 绘展背景
		if (layer == 0) {
			drawBack0();
		}
		if (layer == 1) {
			drawBack1();
		}
		if (layer == 2) {
			if (feeLayer == -1) {
				drawBack2();
			} else {
				drawBack9();
			}
		}

		// e.g. a press at time 1000 first repeats on a frame after 1250, and then roughly every
		// 250 ms while the key stays in key_buffer.
		if (System.currentTimeMillis() - lastRepeated > 250) {
			lastRepeated = System.currentTimeMillis();
			_keyRepeated();
		}

	}

	/**
	 * 获取可以买的道具0-11
	 */
	private void getCanBuyDaoJu() {
		// Resets the shop cursor and fills list_num in a fixed order: upgradable monsters of the
		// current level, seat expansion, ship activation if still locked, defence doubling when
		// fys is 6.
		jh_selectId = 0;
		for (int i = 0; i < list_num.length; i++) {
			list_num[i] = -1;
		}

		int gk_curr = Integer.parseInt(MainMID.DB.readParm("gk_curr")[0]);
		// The current level's gk_guai entry is a comma list of guai_order values; each value / 2
		// is the kind, and its g<kind>_g flag tells whether it is already upgraded.
		String[] gk = Util.split(Declare.gk_guai[gk_curr], ",");
		int g = 0;
		for (int i = 0; i < gk.length; i++) {
			// e.g. a list "0,2,4" with kind 1 already upgraded gives list_num starting 0, 2, 9.
			if (Integer.parseInt(MainMID.DB.readParm("g"
					+ Integer.parseInt(gk[i]) / 2 + "_g")[0]) == 0) {
				list_num[g] = Integer.parseInt(gk[i]) / 2;
				g++;
			}
		}
		// Item 9 is always offered, so jh_all is at least 1.
		list_num[g] = 9;// 增加25个座仓
		g++;

		int mj_m_jh = Integer.parseInt(MainMID.DB.readParm("mj_m_jh")[0]);
		if (mj_m_jh == 0) {
			list_num[g] = 10;// 激活迷之母舰
			g++;
		}

		int fys = Integer.parseInt(MainMID.DB.readParm("fys")[0]);
		// Item 11 sets fys to 12 when bought, so it is listed only while fys is 6.
		if (fys == 6) {
			list_num[g] = 11;
			g++;
		}

		jh_all = g;

	}
	
	/**
	 * Builds the list rows: the current level's monsters first, as given in gk_guai, then the rest
	 * of Declare.guai_order negated as locked. For Declare.mujian_zeus, index 18 is inserted after
	 * the level's entries, pushing the rest down one slot to make 10 rows.
	 */
	private void getGuaiOrder(){
		guai_order = null;
		String[] cg = Util.split(Declare.gk_guai[curr_gk],",");
		if(curr_mj==Declare.mujian_zeus){
			guai_order = new int[10];
			// jh is true unless the stored mj_m_jh value is "0"; while false, the level's own
			// entries and the 18 entry are stored negated.
			jh =! MainMID.DB.readParm("mj_m_jh")[0].equals("0");
			for(int i=0;i<cg.length;i++){
				if(jh){
					guai_order[i]=Integer.parseInt(cg[i]);
				}else{
					guai_order[i]=-Integer.parseInt(cg[i]);
				}
			}
			if(jh){
				guai_order[cg.length] = 18;
			}else{ 
				guai_order[cg.length] = -18;
			}
			// Entries from Declare.guai_order before cg.length are skipped, because those slots
			// already hold the level's monsters.
			for(int i=cg.length;i<Declare.guai_order.length;i++){
				guai_order[i+1]=-Declare.guai_order[i];
			}
		}else{
			guai_order = new int[9];
			for(int i=0;i<cg.length;i++){
				guai_order[i]=Integer.parseInt(cg[i]);
			}
			for(int i=cg.length;i<Declare.guai_order.length;i++){
				guai_order[i]=-Declare.guai_order[i];
			}
		}
	}

	/**
	 * Returns the last threshold index exceeded before the first one that is not, e.g. thresholds
	 * {0,100,300} and 150 exp give 1, and 0 exp gives 0. An unknown ship type returns 0.
	 */
	private int getCurrLv(int mjType, int exp_c) {
		int r = 0;
		int[] exps = null;
		if (mjType == Declare.mujian_athena) {
			exps = Declare.mujian_athena_exp;
		} else if (mjType == Declare.mujian_dionysvs) {
			exps = Declare.mujian_dionysvs_exp;
		} else if (mjType == Declare.mujian_zeus) {
			exps = Declare.mujian_zeus_exp;
		}
		if (exps != null) {
			for (int i = 0; i < exps.length; i++) {
				if (exp_c > exps[i]) {
					r = i;
				} else {
					break;
				}
			}
		}
		return r;
	}

	/**
	 * Zeroes guai_num.
	 */
	private void initVolue() {
		for (int i = 0; i < guai_num.length; i++) {
			guai_num[i] = 0;
		}
	}

	/**
	 * Copies the picks into guai_list in kind order: each entry holds the guai_volume index (kind
	 * * 2, +1 when upgraded) and the count. Unused entries stay -1 and 0, and it returns whether
	 * any kind had a count.
	 */
	private boolean getGuai_List() {
		boolean hasGuai = false;
		for (int i = 0; i < guai_list.length; i++) {
			guai_list[i][0] = -1;
			guai_list[i][1] = 0;
		}

		int gi = 0;
		for (int i = 0; i < guai_num.length; i++) {
			if (guai_num[i] > 0) {
				// e.g. guai_num[1] = 2 with kind 1 upgraded gives the entry {3, 2}.
				guai_list[gi][0] = i * 2;
				String[] tg_g = MainMID.DB.readParm("g" + (i) + "_g");
				if (tg_g[0].equals("1")) {
					guai_list[gi][0] = i * 2 + 1;
				}
				guai_list[gi][1] = guai_num[i];
				gi++;
				hasGuai = true;
				// Stops after six entries, the size of guai_list.
				if (gi > (guai_list.length - 1)) {
					break;
				}
			}
		}
		return hasGuai;
	}

	/**
	 * Counts other kinds with a count above zero among the first 9 kinds, or 10 for
	 * Declare.mujian_zeus; adding is allowed while fewer than six are in use.
	 */
	private boolean isAddGuai(int ci) {
		boolean r = false;
		int num = 0;
		int max = 9;
		if(curr_mj == Declare.mujian_zeus){
			max = 10;
		}
		for (int i = 0; i < max; i++) {
			if (guai_num[i] > 0 && ci != i) {
				num++;
			}
		}
		if (num < 6) {
			r = true;
		}
		return r;
	}

	/**
	 * Looks up a per-ship table by level; an unknown ship type gives 0, and lv_c must be a valid
	 * index in the ship's table.
	 */
	private int getMoveSpeed(int mjType, int lv_c) {
		int r = 0;
		if (mjType == Declare.mujian_athena) {
			r = Declare.mujian_athena_speed[lv_c];
		} else if (mjType == Declare.mujian_dionysvs) {
			r = Declare.mujian_dionysvs_speed[lv_c];
		} else if (mjType == Declare.mujian_zeus) {
			r = Declare.mujian_zeus_speed[lv_c];
		}
		return r;
	}

	private int getLeiDa(int mjType, int lv_c) {
		int r = 0;
		if (mjType == Declare.mujian_athena) {
			r = Declare.mujian_athena_radar[lv_c];
		} else if (mjType == Declare.mujian_dionysvs) {
			r = Declare.mujian_dionysvs_radar[lv_c];
		} else if (mjType == Declare.mujian_zeus) {
			r = Declare.mujian_zeus_radar[lv_c];
		}
		return r;

	}

	/**
	 * Free seats: the bought extra seats in mj_zc_m plus the ship's volume at this level, minus
	 * count times volume for each listed row whose kind has picks. e.g. 25 + 100 minus 3 monsters
	 * of volume 10 gives 95.
	 */
	private int getZuoCang(int mjType, int lv_c) {

		int r = Integer.parseInt(MainMID.DB.readParm("mj_zc_m")[0]);

		if (mjType == Declare.mujian_athena) {
			r += Declare.mujian_athena_volume[lv_c];
		} else if (mjType == Declare.mujian_dionysvs) {
			r += Declare.mujian_dionysvs_volume[lv_c];
		} else if (mjType == Declare.mujian_zeus) {
			r += Declare.mujian_zeus_volume[lv_c];
		}
		// 减去 已经选择的
		if (guai_num != null && guai_order != null) {
			for (int i = 0; i < guai_order.length; i++) {
				// Math.abs lets locked rows find their kind too; the upgraded volume sits at the
				// next index.
				int tgo = Math.abs(guai_order[i]) / 2;
				if (guai_num[tgo] > 0) {
					String[] tg_g = MainMID.DB.readParm("g" + (tgo) + "_g");
					if (tg_g[0].equals("1")) {
						r -= Declare.guai_volume[Math.abs(guai_order[i]) + 1]
								* guai_num[tgo];
					} else {
						r -= Declare.guai_volume[Math.abs(guai_order[i])]
								* guai_num[tgo];
					}
				}
			}
		}

		return r;
	}

	private int getNengLiang(int mjType, int lv_c) {
		int r = 0;
		if (mjType == Declare.mujian_athena) {
			r = Declare.mujian_athena_ev[lv_c];
		} else if (mjType == Declare.mujian_dionysvs) {
			r = Declare.mujian_dionysvs_ev[lv_c];
		} else if (mjType == Declare.mujian_zeus) {
			r = Declare.mujian_zeus_ev[lv_c];
		}
		return r;
	}

	private int getXueLiang(int mjType, int lv_c) {
		int r = 0;
		if (mjType == Declare.mujian_athena) {
			r = Declare.mujian_athena_hp[lv_c];
		} else if (mjType == Declare.mujian_dionysvs) {
			r = Declare.mujian_dionysvs_hp[lv_c];
		} else if (mjType == Declare.mujian_zeus) {
			r = Declare.mujian_zeus_hp[lv_c];
		}
		return r;
	}

	/**
	 * 画0界面
	 */
	private void drawBack0() {
		// Draws the menu background, five entry frames with a highlighted label for selectId, and
		// the wrapped description for entries 0..3.
		gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		gh.drawImage(getSpecialImage("pz_d.png"), 0, 0, Graphics.TOP
				| Graphics.LEFT);
		// Row height for the five menu entries.
		int jg = menu_kz[3] / 5;
		gh.drawImage(getSpecialImage("u_l1.png"), (Declare.screen_Width
				- l_jg[0] - getSpecialImage("u_l1.png").getWidth()), l_jg[1],
				Graphics.TOP | Graphics.LEFT);
		// 文字框
		gh.drawImage(getSpecialImage("pz_wz.png"), l_kz[0], l_kz[1],
				Graphics.TOP | Graphics.LEFT);
		gh.drawImage(getSpecialImage("bs.png"), l_kz[0], l_kz[1]
						- getSpecialImage("bs.png").getHeight() + 14,
				Graphics.TOP | Graphics.LEFT);

		for (int i = 0; i < 5; i++) {
			gh.drawImage(getSpecialImage("m_1.png"), menu_kz[0]
					+ menu_kz[2] / 2, menu_kz[1] + i * jg
					+ jg / 2, Graphics.HCENTER | Graphics.VCENTER);

			// 汉字
			if (selectId != i) {
				gh.drawImage(getSpecialImage("wz_p" + (i + 1) + "1.png"),
						menu_kz[0] + menu_kz[2] / 2, menu_kz[1] + i
								* jg + jg / 2, Graphics.HCENTER
								| Graphics.VCENTER);
			} else {
				gh.drawImage(getSpecialImage("wz_p" + (i + 1) + ".png"),
						menu_kz[0] + menu_kz[2] / 2, menu_kz[1] + i
								* jg + jg / 2, Graphics.HCENTER
								| Graphics.VCENTER);
			}
		}

		gh.setFont(font);
		gh.setColor(0xffffff);

		if (selectId < 4) {
			if (selectId == 3) {
				// Characters per line are warea[2] / fw, so the text is centred by the unused
				// width warea[2] - fw * wn_x.
				int wn_x = warea[2] / fw;
				int wn_y = 4;
				if (noConfig) {// 提示
					gh.drawString("尚未对母舰进行配置", warea[0] + (warea[2] - fw * wn_x) / 2,
							warea[1] + (warea[3] - font.getHeight()) / 2,
							Graphics.TOP | Graphics.LEFT);
				} else {
					// 计算个数
					int wzH = wzc[selectId].length() / wn_x;
					// Rounds the line count up, e.g. 20 characters at 15 per line give 1, then 2
					// lines; the last line takes the rest of the string.
					if (wzH * wn_x < wzc[selectId].length()) {
						wzH += 1;
					}
					String[] wzfg = new String[wzH];
					for (int i = 0; i < wzfg.length; i++) {
						if (i == wzfg.length - 1) {
							wzfg[i] = wzc[selectId].substring(i * wn_x);
						} else {
							wzfg[i] = wzc[selectId].substring(i * wn_x, (i + 1)
									* wn_x);
						}
					}
					for (int i = 0; i < wzfg.length; i++) {
						// Lines are centred as a block: the top is warea[1] + (height - lineHeight
						// * lines) / 2, and each line is one font height lower.
						gh.drawString(wzfg[i], warea[0] + (warea[2] - fw * wn_x)
								/ 2, warea[1] + (warea[3] - font.getHeight()
								* wzfg.length) / 2
								+ (font.getHeight()) * i, Graphics.TOP
								| Graphics.LEFT);
					}
				}
			} else {
				int wn_x = warea[2] / fw;
				int wn_y = 4;

				// 计算个数
				int wzH = wzc[selectId].length() / wn_x;
				if (wzH * wn_x < wzc[selectId].length()) {
					wzH += 1;
				}
				String[] wzfg = new String[wzH];
				for (int i = 0; i < wzfg.length; i++) {
					if (i == wzfg.length - 1) {
						wzfg[i] = wzc[selectId].substring(i * wn_x);
					} else {
						wzfg[i] = wzc[selectId].substring(i * wn_x, (i + 1)
								* wn_x);
					}
				}

				for (int i = 0; i < wzfg.length; i++) {
					gh.drawString(wzfg[i], warea[0] + (warea[2] - fw * wn_x)
							/ 2, warea[1] + (warea[3] - font.getHeight()
							* wzfg.length) / 2
							+ (font.getHeight()) * i, Graphics.TOP
							| Graphics.LEFT);
				}
			}
		}

	}

	/**
	 * 配置界面
	 */
	private void drawBack1() {

		// 背景
		gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		// Draws the loadout page: ship image, free capacity, scroll bar, five monster rows with
		// count and used volume, the cursor, and hint or warning text.
		gh.drawImage(getSpecialImage("b1.png"), 0, Declare.screen_Height,
				Graphics.LEFT | Graphics.BOTTOM);
		gh.drawImage(getSpecialImage("bt_2.png"), 0, 0, Graphics.TOP
				| Graphics.LEFT);
		gh
				.drawImage(getSpecialImage("an_1.png"), Declare.screen_Width,
						Declare.screen_Height, Graphics.RIGHT
								| Graphics.BOTTOM);
		gh.drawImage(getSpecialImage("wz_p4.png"), 0, Declare.screen_Height,
				Graphics.LEFT | Graphics.BOTTOM);

		// 母舰
		if (curr_mj == Declare.mujian_athena) {
			gh.drawImage(getSpecialImage("mj_cr.png"), mj_c[0], mj_c[1],
					Graphics.HCENTER | Graphics.VCENTER);
		}
		if (curr_mj == Declare.mujian_dionysvs) {
			gh.drawImage(getSpecialImage("mj_cl.png"), mj_c[0], mj_c[1],
					Graphics.HCENTER | Graphics.VCENTER);
		}
		if (curr_mj == Declare.mujian_zeus) {
			gh.drawImage(getSpecialImage("mj_cm.png"), mj_c[0], mj_c[1],
					Graphics.HCENTER | Graphics.VCENTER);
		}

		// The highlight images mark that UP and DOWN currently change the ship.
		if (mjpz_selectId == 0) {
			gh.drawImage(getSpecialImage("pz_k_4.png"), mj_jt_c[0], mj_jt_c[1],
					Graphics.TOP | Graphics.LEFT);
			gh.drawImage(getSpecialImage("pz_k_41.png"), mj_jt_c[2],
					mj_jt_c[3], Graphics.TOP | Graphics.LEFT);
		}
		gh.setClip(0, 0, Declare.screen_Height, Declare.screen_Height);
		gh.drawImage(getSpecialImage("wz_p6.png"), mj_kj[0], mj_kj[1],
				Graphics.HCENTER | Graphics.VCENTER);
		gh.drawImage(getSpecialImage("wz_p7.png"), 108, 70,
				Graphics.HCENTER | Graphics.VCENTER);

		gh.drawImage(getSpecialImage("b2.png"), 20, 82, Graphics.TOP
				| Graphics.LEFT);

		// 数字
		int tw = getSpecialImage("sz1.png").getWidth();
		int th = getSpecialImage("sz1.png").getHeight();
		String volume = String.valueOf(mj_volume);
		// sz1.png holds digit glyphs side by side; Declare.sz1[d] gives the start and end x of
		// digit d, so this first pass sums the widths to centre the number in the 46-pixel box at
		// x 148.
		int tszw1 = 0;
		for (int j = 0; j < volume.length(); j++) {
			String sz = volume.substring(j, j + 1);
			tszw1 += Declare.sz1[Integer.parseInt(sz)][1]
					- Declare.sz1[Integer.parseInt(sz)][0];
		}
		// tszw2 counts the width still to draw, so tszw1 - tszw2 is the width already drawn and
		// gives each digit's x.
		int tszw2 = tszw1;
		for (int j = 0; j < volume.length(); j++) {
			String sz = volume.substring(j, j + 1);
			// The clip is a one-digit-wide window at the digit's position, and the strip is
			// shifted left by the digit's start offset so only that glyph shows.
			gh.setClip(148 + (46 - tszw1) / 2 + (tszw1 - tszw2), 24
					+ (20 - th) / 2, tw / 10, th);
			// 下面写数字

			gh.drawImage(getSpecialImage("sz1.png"), 148 + (46 - tszw1) / 2
					+ (tszw1 - tszw2) - Declare.sz1[Integer.parseInt(sz)][0], 24
					+ (20 - th) / 2, Graphics.TOP | Graphics.LEFT);

			tszw2 -= Declare.sz1[Integer.parseInt(sz)][1]
					- Declare.sz1[Integer.parseInt(sz)][0];
		}

		// Draws the scroll bar for curr_Move within all_Move.
		Util.scrollBarWithImage(gh, scroll_L[0], scroll_L[1], 39, 17,
				curr_Move, all_Move, getSpecialImage("gd_1.png"),
				getSpecialImage("gd_2.png"));
		// 图标
		int t1 = 106;

		// Rebuilt every frame, which also refreshes jh from the stored activation flag.
		getGuaiOrder();
		for (int i = 0; i < 5; i++) {
			gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
			String g_hz = ".png";
			// A row is greyed, with the _h image, when locked, or when ship 3 is chosen but not
			// activated.
			if (guai_order[c_si + i] < 0 || curr_mj == 3 && !jh) {// 未解锁
				g_hz = "_h.png";
			}
			gh.drawImage(getSpecialImage(guai[Math.abs(guai_order[c_si + i] / 2)] + g_hz), 36, t1 + i * 25, Graphics.TOP
					| Graphics.LEFT);

			String[] tg_g = MainMID.DB
					.readParm("g"
							+ (Math.abs(guai_order[c_si + i] / 2)) + "_g");

			// The used volume per monster switches to the upgraded index when g<kind>_g reads "1",
			// with the badge drawn beside the icon.
			int kj = Declare.guai_volume[Math.abs(guai_order[c_si + i])];
			if (tg_g != null && tg_g.length == 2 && tg_g[0].equals("1")) {
				gh.drawImage(getSpecialImage("gai.png"),
						36
								+ getSpecialImage(guai[Math.abs(guai_order[c_si
										+ i] / 2)]).getWidth(),
						t1 + i * 25, Graphics.TOP | Graphics.LEFT);
				kj = Declare.guai_volume[Math.abs(guai_order[c_si + i]) + 1];
			}

			// 0-9 实际数字
			String tgn = String.valueOf(guai_num[Math.abs(guai_order[c_si + i] / 2)]);
			int szw = getSpecialImage("sz2.png").getWidth();
			int szh = getSpecialImage("sz2.png").getHeight();

			for (int j = 0; j < tgn.length(); j++) {
				String sz = tgn.substring(j, j + 1);
				// sz2.png is a strip of ten equal digit cells, so digit d is shown by clipping one
				// cell and shifting the strip left by d * szw / 10; the count is centred in a
				// 22-pixel column at x 98.
				gh.setClip(98 + (22 - szw / 10 * tgn.length()) / 2 + j * szw
						/ 10, t1 + i * 25 + (25 - szh) / 2, szw / 10, szh);
				// 下面写数字
				gh.drawImage(getSpecialImage("sz2.png"), 98
						+ (22 - szw / 10 * tgn.length()) / 2 + j * szw / 10
						- Integer.parseInt(sz) * szw / 10, t1 + i * 25
						+ (25 - szh) / 2, Graphics.TOP | Graphics.LEFT);
			}

			// Seats used by this row, count times volume, drawn the same way in a 32-pixel column
			// at x 158.
			String tgk = String.valueOf(guai_num[Math.abs(guai_order[c_si + i] / 2)] * kj);

			for (int j = 0; j < tgk.length(); j++) {
				String sz = tgk.substring(j, j + 1);
				gh.setClip(158 + (32 - szw / 10 * tgk.length()) / 2 + j * szw
						/ 10, t1 + i * 25 + (25 - szh) / 2, szw / 10, szh);
				// 下面写数字
				gh.drawImage(getSpecialImage("sz2.png"), 158
						+ (32 - szw / 10 * tgk.length()) / 2 + j * szw / 10
						- Integer.parseInt(sz) * szw / 10, t1 + i * 25
						+ (25 - szh) / 2, Graphics.TOP | Graphics.LEFT);
			}

			// 光标
			if (layer == 1) {
				// The cursor arrow is drawn only with list focus, on visible row c_ci - c_si.
				if ((mjpz_selectId == 1) && (i == (c_ci - c_si))) {
					 Util.rotate_Level(gh, getSpecialImage("sj_1.png"), 25, t1
					 + i * 25 + (25 - getSpecialImage("sj_1.png").getHeight()) / 2);

					gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
					gh.drawImage(getSpecialImage("sj_1.png"), 20
							+ getSpecialImage("b2.png").getWidth() - 6
							- getSpecialImage("sj_1.png").getWidth(),
							t1 + i * 25
									+ (25 - getSpecialImage("sj_1.png").getHeight())
									/ 2, Graphics.TOP | Graphics.LEFT);
				}
			}
			// Local hint box as x, y, width, height, shadowing the menu's warea field.
			int[] warea = { 33, 260, 169, 39 };
			if((c_si+i)>=0){
				gh.setColor(0xffffff);
				gh.setFont(font);
				// With tkc still 0 no hint is shown, which is the state before any key has been
				// pressed.
				if (tkc != 0) {
					if (mainView.getGameAction(tkc) == Canvas.RIGHT
							|| mainView.getGameAction(tkc) == Canvas.LEFT) {
						// 计算个数

						int wn_x = warea[2] / fw;
						int wn_y = 4;
						int wzH = info_3[Math.abs(guai_order[c_si+i])/2].length() / wn_x;
						if (wzH * wn_x < info_3[Math.abs(guai_order[c_si+i])/2].length()) {
							wzH += 1;
						}
						String[] wzfg = new String[wzH];
						for (int j = 0; j < wzfg.length; j++) {
							if (j == wzfg.length - 1) {
								wzfg[j] = info_3[Math.abs(guai_order[c_si+i])/2].substring(j * wn_x);
							} else {
								wzfg[j] = info_3[Math.abs(guai_order[c_si+i])/2].substring(j * wn_x,
										(j + 1) * wn_x);
							}
							System.out.println(wzH+"++++++"+wzfg[j]);
						}

						  for(int j=0;j<wzfg.length;j++){
						  gh.drawString(wzfg[j],warea[0]+(warea[2]-fw*wn_x)/2,warea[1]+font.getHeight()*j,Graphics.TOP|Graphics.LEFT);
						  System.out
								.println(wzfg[j]+"      "+(warea[0]+(warea[2]-fw*wn_x)/2)+","+(warea[1]+(warea[3]-font.getHeight()*wzfg.length)/2+font.getHeight()*j));
						  }

					} else if (mainView.getGameAction(tkc) == Canvas.DOWN
							|| mainView.getGameAction(tkc) == Canvas.UP) {
						// After an UP or DOWN key, locked rows show the message that the monster
						// is not yet activated.
						if (guai_order[c_si + i] < 0) {// 未解锁怪物
							gh.drawString("尚未激活怪物", warea[0], warea[1]+ (warea[3] - font.getHeight()) / 2,
									Graphics.TOP|Graphics.LEFT);
						}
					}
				}
			}
			
			
		}

		// The not-configured warning is drawn over the hint box.
		if (noConfig) {// 提示
			gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
			int[] warea = { 33, 260, 169, 39 };
			int wn_x = warea[2] / fw;
			gh.setFont(font);
			gh.setColor(0xffffff);
			gh.drawString("尚未对母舰进行配置", warea[0] + (warea[2] - fw * wn_x) / 2,
					warea[1] + (warea[3] - font.getHeight()) / 2, Graphics.TOP
							| Graphics.LEFT);
		}

		// With ship focus on the inactive ship 3, the message says to activate it first; it is
		// suppressed while the not-configured warning shows.
		if (curr_mj == 3 && !jh && !noConfig) {
			if(mjpz_selectId==0){
				gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
				int[] warea = { 33, 260, 169, 39 };
				int wn_x = warea[2] / fw;
				gh.setFont(font);
				gh.setColor(0xffffff);
				gh.drawString("先在超级研究所激活母舰", warea[0] + (warea[2] - fw * wn_x) / 2,
						warea[1] + (warea[3] - font.getHeight()) / 2, Graphics.TOP
								| Graphics.LEFT);
			}
		}
	}

	/**
	 * Chooses what the lower box of drawBack2 shows: the selected item's description when true,
	 * the purchase result when false.
	 */
	boolean isJinBi = true;

	/**
	 * 道具购买
	 */
	private void drawBack2() {

		// Draws the shop: coin total, a scrolling list of list_num items with prices, scroll
		// arrows, and below it the description, the shortage prompt, the success line or the SMS
		// banner.
		gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		gh.drawImage(getSpecialImage("pz_d.png"), 0, 0, Graphics.TOP
				| Graphics.LEFT);

		int[] wzL = { 70, 7 };
		gh.drawImage(getSpecialImage("wz_p12.png"), wzL[0], wzL[1],
				Graphics.TOP | Graphics.LEFT);

		// 数字
		int money = Integer.parseInt(MainMID.DB.readParm("money")[0])
				+ Integer.parseInt(MainMID.DB.readParm("b_money")[0]);
		// The coin total uses sz1.png as ten equal cells, unlike the loadout capacity, which uses
		// per-digit widths from Declare.sz1.
		int tw = getSpecialImage("sz1.png").getWidth();
		int th = getSpecialImage("sz1.png").getHeight();
		String volume = String.valueOf(money);
		for (int j = 0; j < volume.length(); j++) {
			String sz = volume.substring(j, j + 1);
			// Each digit is clipped to one cell to the right of the label image, and the strip is
			// shifted by digit * cell width.
			gh.setClip(wzL[0] + getSpecialImage("wz_p12.png").getWidth() + j
					* tw / 10,
					wzL[1] + (getSpecialImage("wz_p12.png").getHeight() - th)
							/ 2, tw / 10, th);
			// 下面写数字
			gh.drawImage(getSpecialImage("sz1.png"), wzL[0]
					+ getSpecialImage("wz_p12.png").getWidth() + j * tw / 10
					- Integer.parseInt(sz) * tw / 10, wzL[1]
					+ (getSpecialImage("wz_p12.png").getHeight() - th) / 2,
					Graphics.TOP | Graphics.LEFT);
		}
		gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);

		// 背景框
		int[] tmL = { 10, 35 };
		gh.drawImage(getSpecialImage("b3.png"), tmL[0], tmL[1], Graphics.TOP
				| Graphics.LEFT);

		// Row height of the list is the highlight bar's height; row = 162 / h rows fit in the list
		// area.
		int h = getSpecialImage("bjt.png").getHeight();
		int[] ta = { 22, 9, 176, 162 };
		int row = ta[3] / h;
		// First visible item: the window scrolls only once the cursor passes the last row, e.g. 5
		// rows and cursor 6 give py 2 and the bar on slot 4.
		int py = jh_selectId - row + 1;
		if (py < 0) {
			py = 0;
		}
		gh.drawImage(getSpecialImage("bjt.png"), tmL[0]
				+ (getSpecialImage("b3.png").getWidth() - getSpecialImage(
						"bjt.png").getWidth()) / 2, tmL[1] + ta[1]
				+ (jh_selectId - py) * h, Graphics.TOP | Graphics.LEFT);

		gh.setFont(font);
		gh.setColor(0xffffff);

		// 滚动箭头

		if (sj_d % 2 == 0) {
			// On even sj_d the arrows sit at their base spots, on odd frames 5 pixels further out,
			// which makes them bob.
			if (py > 0) {
				gh.drawImage(getSpecialImage("sj_2.png"),
						tmL[0]
								+ ta[0]
								+ (ta[2] - getSpecialImage("sj_2.png")
										.getWidth()) / 2, tmL[1] + ta[1]
								- getSpecialImage("sj_2.png").getHeight(),
						Graphics.TOP | Graphics.LEFT);
			}

			// The down arrow compares against all 12 item names, not against jh_all.
			if ((py + row) < info_1.length) {
				gh.drawImage(getSpecialImage("sj_3.png"), tmL[0] + ta[0]
						+ (ta[2] - getSpecialImage("sj_3.png").getWidth()) / 2,
						tmL[1] + ta[1] + ta[3], Graphics.TOP | Graphics.LEFT);
			}
		} else {

			if (py > 0) {
				gh.drawImage(getSpecialImage("sj_2.png"),
						tmL[0]
								+ ta[0]
								+ (ta[2] - getSpecialImage("sj_2.png")
										.getWidth()) / 2, tmL[1] + ta[1]
								- getSpecialImage("sj_2.png").getHeight() - 5,
						Graphics.TOP | Graphics.LEFT);
			}

			if ((py + row) < info_1.length) {
				gh.drawImage(getSpecialImage("sj_3.png"), tmL[0] + ta[0]
						+ (ta[2] - getSpecialImage("sj_3.png").getWidth()) / 2,
						tmL[1] + ta[1] + ta[3] + 5, Graphics.TOP
								| Graphics.LEFT);
			}
		}
		sj_d++;

		// With fewer items than rows the loop draws only the filled entries, so it never indexes a
		// -1 in list_num.
		if (jh_all < row) {
			row = jh_all;
		}

		// === 金币卡文字框==================================
		int[] infoL = { 10, 228 };
		gh.drawImage(getSpecialImage("pz_wz.png"), infoL[0], infoL[1],
				Graphics.TOP | Graphics.LEFT);
		// Name on the left edge and price right-aligned at the list's right edge, one row per h
		// pixels.
		for (int i = 0; i < row; i++) {
			gh.drawString(info_1[list_num[py + i]], tmL[0] + ta[0],
					tmL[1] + ta[1] + (h - font.getHeight()) / 2 + i * h,
					Graphics.TOP | Graphics.LEFT);
			gh.drawString(info_2[list_num[py + i]] + "金币", tmL[0] + ta[0]
					+ ta[2], tmL[1] + ta[1] + (h - font.getHeight()) / 2 + i
					* h, Graphics.TOP | Graphics.RIGHT);
			gh.setColor(0xffffff);
		}

		// Each branch passes info_4 at the selected item id, so item id n shows info_4[n].
		if (isJinBi) {
			if (list_num[jh_selectId] == 0) {
				drawYjs(info_4[0]);
			} else if (list_num[jh_selectId] == 1) {
				drawYjs(info_4[1]);
			} else if (list_num[jh_selectId] == 2) {
				drawYjs(info_4[2]);
			} else if (list_num[jh_selectId] == 3) {
				drawYjs(info_4[3]);
			} else if (list_num[jh_selectId] == 4) {
				drawYjs(info_4[4]);
			} else if (list_num[jh_selectId] == 5) {
				drawYjs(info_4[5]);
			} else if (list_num[jh_selectId] == 6) {
				drawYjs(info_4[6]);
			} else if (list_num[jh_selectId] == 7) {
				drawYjs(info_4[7]);
			} else if (list_num[jh_selectId] == 8) {
				drawYjs(info_4[8]);
			} else if (list_num[jh_selectId] == 9) {
				drawYjs(info_4[9]);
			} else if (list_num[jh_selectId] == 10) {
				drawYjs(info_4[10]);
			} else if (list_num[jh_selectId] == 11) {
				drawYjs(info_4[11]);
			}

		} else {

			// The shortage prompt is drawn in red inside the lower box and mentions the 0 key that
			// opens the SMS screen.
			if (buyReq) {// 显示购买结果，需要按钮
				gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
				int[] warea = { 24, 15, 176, 64 };
				int wn_x = warea[2] / fw;
				gh.setFont(font);
				gh.setColor(0xffffff);

				String linfo = "疯狂博士：你的金币不够了，按0键购买5000金币";
				int wzH = linfo.length() / wn_x;
				if (wzH * wn_x < linfo.length()) {
					wzH += 1;
				}

				String[] wzfg = new String[wzH];
				for (int i = 0; i < wzfg.length; i++) {
					if (i == wzfg.length - 1) {
						wzfg[i] = linfo.substring(i * wn_x);
					} else {
						wzfg[i] = linfo.substring(i * wn_x, (i + 1) * wn_x);
					}
				}

				for (int i = 0; i < wzfg.length; i++) {
					gh.setColor(0xff0000);
					gh.drawString(wzfg[i], infoL[0] + warea[0] + (warea[2] - fw * wn_x)
							/ 2, infoL[1] + warea[1] + (warea[3] - font.getHeight()
							* wzfg.length) / 2 + (font.getHeight()) * i,
							Graphics.TOP | Graphics.LEFT);
				}

			} else if (buyId != -1) {
				gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
				int[] warea = { 24, 15, 176, 64 };
				int wn_x = warea[2] / fw;
				gh.setFont(font);
				gh.setColor(0xffffff);

				String linfo = info_1[buyId] + "成功";
				int wzH = linfo.length() / wn_x;
				if (wzH * wn_x < linfo.length()) {
					wzH += 1;
				}

				String[] wzfg = new String[wzH];
				for (int i = 0; i < wzfg.length; i++) {
					if (i == wzfg.length - 1) {
						wzfg[i] = linfo.substring(i * wn_x);
					} else {
						wzfg[i] = linfo.substring(i * wn_x, (i + 1) * wn_x);
					}
				}

				for (int i = 0; i < wzfg.length; i++) {
					gh.drawString(wzfg[i], infoL[0] + warea[0] + (warea[2] - fw * wn_x)
							/ 2, infoL[1] + warea[1] + (warea[3] - font.getHeight()
							* wzfg.length) / 2 + (font.getHeight()) * i,
							Graphics.TOP | Graphics.LEFT);
				}
			}

			// The send-success banner stays for 20 frames, counted by countCg, then isCg and the
			// counter reset.
			if (isCg) {
				if (countCg++ < 20) {
					gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
					gh.setColor(0xff0000);
					gh.drawString("发送成功", (Declare.screen_Width - font
							.getHeight() * 4) / 2, Declare.screen_Height / 2,
							Graphics.LEFT | Graphics.TOP);
				} else {
					countCg = 0;
					isCg = false;
				}

			}

		}

		// ////返回//////////////
		gh.drawImage(getSpecialImage("an_3.png"), 0, Declare.screen_Height,
				Graphics.LEFT | Graphics.BOTTOM);
		gh.drawImage(getSpecialImage("an_1.png"), Declare.screen_Width,
				Declare.screen_Height, Graphics.RIGHT | Graphics.BOTTOM);

	}
	
	int countCg = 0;
	/**
	 * Number of characters drawStrr draws from its string.
	 */
	int countIndex;
	/**
	 * 发送短信
	 */
	private void drawBack9() {

		// Builds the SMS terms text and shows it full-screen through drawSF while no success
		// banner is pending. The message count is 2 / unit price + freenum - getFeeCo, e.g. unit
		// price 1, one free message and one already sent give 2 + 1 - 1 = 2 more.
		if (feeLayer == 0) {
			// On the confirmation screen, freenum becomes 1 and the free-message note is added
			// unless both free-message values read "0".
			if (!(MainMID.DB.readParm("getFreeSMSNum")[0].equals("0") && MainMID.DB.readParm("getFreeSMSContent")[0].equals("0"))) {
				mFei = "第一条免费短信是用来接收免费游戏信息。";
				freenum = 1;
			}

			// The unit price is parsed as an int and divides 2 with integer division, so a price
			// of 2 gives 1 paid message; a stored 0 would throw ArithmeticException.
			feeInfo = "短信点播，您将获取5000金币，信息费"
					+ MainMID.DB.readParm("getFeeSMSUnitPrice")[0]
					+ "元/条，共"
					+ (((int) (2 / Integer
							.parseInt(MainMID.DB.readParm("getFeeSMSUnitPrice")[0])) + freenum) - Integer
							.parseInt(MainMID.DB.readParm("getFeeCo")[0]))
					+ "条，合计2元，不含通讯费，点击“确定”开始享受服务，返回则不扣费。客服电话：010-00000000。"
					+ MainMID.DB.readParm("getFeeSMSTitle")[0] + "您已经发送"
					+ Integer.parseInt(MainMID.DB.readParm("getFeeCo")[0])
					+ "条短信，还需要发送"
					+ (((int) (2 / Integer
							.parseInt(MainMID.DB.readParm("getFeeSMSUnitPrice")[0])) + freenum) - Integer
							.parseInt(MainMID.DB.readParm("getFeeCo")[0]))
					+ "条短信。" + mFei;
			if (!isCg) {
				gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
				gh.setColor(0x000000);
				gh.fillRect(0, 0, Declare.screen_Width, Declare.screen_Height);
				drawSF(feeInfo);
			}

		} else {
			// In this branch the free-message note needs both values to differ from "0".
			if (!MainMID.DB.readParm("getFreeSMSNum")[0].equals("0") && !MainMID.DB.readParm("getFreeSMSContent")[0].equals("0")) {
				mFei = "第一条免费短信是用来接收免费游戏信息。";
				freenum = 1;
			}

			System.out.println("2222222222222222222222isSend"+MainMID.DB.readParm("getFeeSMSUnitPrice")[0]);

			System.out.println("3333333333333333333333"+MainMID.DB.readParm("freenum")[0]);
			// 获取条数

			feeInfo = "短信点播，您将获取5000金币，信息费"
					+ MainMID.DB.readParm("getFeeSMSUnitPrice")[0]
					+ "元/条，共"
					+ (((int) (2 / Integer
							.parseInt(MainMID.DB.readParm("getFeeSMSUnitPrice")[0])) + freenum))
					+ "条，合计2元，不含通讯费，点击“确定”开始享受服务，返回则不扣费。客服电话：010-00000000。"
					+ MainMID.DB.readParm("getFeeSMSTitle")[0] + "您已经发送"
					+ Integer.parseInt(MainMID.DB.readParm("getFeeCo")[0])
					+ "条短信，还需要发送"
					+ (((int) (2 / Integer
							.parseInt(MainMID.DB.readParm("getFeeSMSUnitPrice")[0])) + freenum) - Integer
							.parseInt(MainMID.DB.readParm("getFeeCo")[0]))
					+ "条短信。" + mFei;
			if (!isCg) {
				gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
				gh.setColor(0x000000);
				gh.fillRect(0, 0, Declare.screen_Width, Declare.screen_Height);
				drawSF(feeInfo);
			}
		}

	}

	/**
	 * 画游戏说明
	 */
	public void drawStrr(String str) {
		// Draws the first countIndex characters one by one from the top-left of a 240-wide box. It
		// starts a new line at x 230, and a '#' forces a line break before the next character,
		// which is drawn in its place.
		gh.setFont(font);
		int[] warea = new int[4];
		warea[0] = 0;
		warea[1] = 20;
		warea[2] = 240;
		warea[3] = 300;
		gh.setClip(warea[0], warea[1], warea[2], warea[3]);

		int index = 0;
		int x = warea[0];
		int y = warea[1];
		char c;
		while (index < countIndex) {
			c = str.charAt(index);
			// A '#' moves the pen to the next line and the character after it is drawn there, so a
			// '#' must not be the last drawn character.
			if (c == '#') {
				x = warea[0];
				y += charHeight;
			} else if (x >= warea[2] - 10) {
				x = warea[0];
				y += charHeight;
			}
			if (c == '#') {
				gh.setColor(0xffffff);
				gh.drawChar(str.charAt(index + 1), x, y, Graphics.LEFT
						| Graphics.TOP);
				index++;
			} else {
				gh.setColor(0xffffff);
				gh.drawChar(c, x, y, Graphics.LEFT | Graphics.TOP);
			}
			index++;

			if (c == '#') {
				x += font.charWidth(str.charAt(index - 1));
			} else {
				x += font.charWidth(c);
			}

		}

		gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		gh
				.drawImage(getSpecialImage("an_3.png"), 0,
						Declare.screen_Height, Graphics.BOTTOM | Graphics.LEFT);
		gh.drawImage(getSpecialImage("an_1.png"), Declare.screen_Width,
				Declare.screen_Height, Graphics.BOTTOM | Graphics.RIGHT);
	}

	/**
	 * Wraps the text at 240 / fw characters per line and scrolls it upward through a 280-pixel box
	 * by 1 pixel every second frame, then draws the two buttons while on the confirmation screen.
	 */
	private void drawSF(String wz) {
		int[] warea = new int[4];
		warea[0] = 0;
		warea[1] = 20;
		warea[2] = 240;
		warea[3] = 280;
		int w = getSpecialImage("b3.png").getWidth();
		getSpecialImage("b3.png").getHeight();
		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_SMALL);
		int fw = font.charsWidth("御".toCharArray(), 0, "御".toCharArray().length);

		// The local fw shadows the field but is measured from the same small system font.
		int wn_x = warea[2] / fw;
		int wn_y = 4;

		// 计算个数
		int wzH = wz.length() / wn_x;
		if (wzH * wn_x < wz.length()) {
			wzH += 1;
		}

		String[] wzfg = new String[wzH];
		for (int i = 0; i < wzfg.length; i++) {
			if (i == wzfg.length - 1) {
				wzfg[i] = wz.substring(i * wn_x);
			} else {
				wzfg[i] = wz.substring(i * wn_x, (i + 1) * wn_x);
			}
		}
		gh.setFont(font);
		gh.setColor(0xffffff);

		gh.setClip(warea[0], warea[1], warea[2], warea[3]);
		for (int i = 0; i < wzfg.length; i++) {
			gh.drawString(wzfg[i], warea[0], warea[1] + 
					(i*font.getHeight())+moveH,
					Graphics.LEFT | Graphics.TOP);
		}

			// moveH drops by 1 on even frames only.
			if (listnum % 2 == 0) {
				moveH -= 1;
			}
			// Restarts at moveH 0 once the scrolled lines plus one exceed the lines that do not
			// fit, e.g. 30 lines with 20 visible restart after about ten lines; text that fits
			// restarts every frame and so never moves.
			listnum++;

			// 滚动到底后重新开始
			if (Math.abs(moveH) / font.getHeight() + 1 > (wzfg.length - warea[3] / font.getHeight())) {
				moveH = 0;
			}

		// Buttons sit at the screen bottom, spaced by the b3.png width from pl[0].
		if (feeLayer == 0) {// 选择发送短信界面

			gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
			
			gh.drawImage(getSpecialImage("an_3.png"), pl[0], Declare.screen_Height,
					Graphics.BOTTOM | Graphics.LEFT);
			gh.drawImage(getSpecialImage("an_1.png"), pl[0] + w, Declare.screen_Height,
					Graphics.BOTTOM | Graphics.RIGHT);
		}
	}

	/**
	 * Same wrapping and looping scroll as drawSF, but inside the b3.png panel at pl inset by 10
	 * pixels, moving 2 pixels every second frame.
	 */
	private void drawWZ(String wz) {

		int[] warea = new int[4];
		warea[0] = pl[0] + 10;
		warea[1] = pl[1] + 10;

		int w = getSpecialImage("b3.png").getWidth();
		int h = getSpecialImage("b3.png").getHeight();
		
		warea[2] = w-20;
		warea[3] = h-50;

		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_SMALL);
		int fw = font.charsWidth("御".toCharArray(), 0, "御".toCharArray().length);

		int wn_x = warea[2] / fw;
		int wn_y = 4;

		// 计算个数
		int wzH = wz.length() / wn_x;
		if (wzH * wn_x < wz.length()) {
			wzH += 1;
		}

		String[] wzfg = new String[wzH];
		for (int i = 0; i < wzfg.length; i++) {
			if (i == wzfg.length - 1) {
				wzfg[i] = wz.substring(i * wn_x);
			} else {
				wzfg[i] = wz.substring(i * wn_x, (i + 1) * wn_x);
			}
		}
		gh.setFont(font);
		gh.setColor(0xffffff);

		gh.setClip(warea[0], warea[1], warea[2], warea[3]);
		for (int i = 0; i < wzfg.length; i++) {
			gh.drawString(wzfg[i], warea[0], warea[1] + i * font.getHeight()
					+ moveH,
					Graphics.LEFT | Graphics.TOP);

		}

		if (listnum % 2 == 0) {
			moveH -= 2;
		}
		listnum++;

		// 滚动到底后重新开始
		if (Math.abs(moveH) / font.getHeight() + 1 > (wzfg.length - warea[3] / font.getHeight())) {
			moveH = 0;
		}

		if (feeLayer == 0) {// 选择发送短信界面

			gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
			
			gh.drawImage(getSpecialImage("an_3.png"), pl[0], pl[1] + h,
					Graphics.BOTTOM | Graphics.LEFT);
			gh.drawImage(getSpecialImage("an_1.png"), pl[0] + w, pl[1] + h,
					Graphics.BOTTOM | Graphics.RIGHT);
		}
	}

	/**
	 * Draws wrapped text without scrolling, starting 10 pixels inside the pz_wz.png box anchored
	 * at the bottom-right of the screen; lines are 20 pixels narrower than the box.
	 */
	public void drawYjs(String wz) {
		int[] warea = new int[4];
		warea[0] = Declare.screen_Width - getSpecialImage("pz_wz.png").getWidth()
				+ 10;
		warea[1] = Declare.screen_Height - getSpecialImage("pz_wz.png").getHeight()
				+ 10;

		int w = getSpecialImage("pz_wz.png").getWidth();
		int h = getSpecialImage("pz_wz.png").getHeight();
		warea[2] = w - 20;
		warea[3] = h - 10;

		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_SMALL);
		int fw = font.charsWidth("御".toCharArray(), 0, "御".toCharArray().length);

		int wn_x = warea[2] / fw;
		int wn_y = 4;

		// 计算个数
		int wzH = wz.length() / wn_x;
		if (wzH * wn_x < wz.length()) {
			wzH += 1;
		}

		String[] wzfg = new String[wzH];
		for (int i = 0; i < wzfg.length; i++) {
			if (i == wzfg.length - 1) {
				wzfg[i] = wz.substring(i * wn_x);
			} else {
				wzfg[i] = wz.substring(i * wn_x, (i + 1) * wn_x);
			}
		}
		gh.setFont(font);
		gh.setColor(0xffffff);

		for (int i = 0; i < wzfg.length; i++) {
			gh.drawString(wzfg[i], warea[0], warea[1] + i * font.getHeight(),
					Graphics.LEFT | Graphics.TOP);
		}
	}

	/**
	 * 充值5000金币后购买选中的道具
	 * 
	 * @param selectId
	 */
	private void buyDaoJuWithMoney(int selectId) {
		// 优先扣除b_money，不够的部分从money中扣

		int b_m = Integer.parseInt(MainMID.DB.readParm("b_money")[0]);
		// Takes the price from b_money first; if b_money is short, it drops to 0 and money gets
		// the 5000 credited coins plus the rest, e.g. b_money 100, money 50, price 400 give money
		// 5000 + 50 + 100 - 400 = 4750.
		int fy = Integer.parseInt(info_2[selectId]);

		if ((b_m - fy) < 0) {
			int m = Integer.parseInt(MainMID.DB.readParm("money")[0]);
			MainMID.DB.updateParm("b_money", "0");
			MainMID.DB.updateParm("money", String.valueOf(5000 + m + b_m - fy));// 买够
			MainMID.DB.flush();
		} else {
			// When b_money covers the price, only b_money is reduced.
			MainMID.DB.updateParm("b_money", String.valueOf(b_m - fy));
			MainMID.DB.flush();
		}

		// Applies the item and rebuilds the shop list, which also resets jh_selectId to 0.
		getDaoJu(selectId);

		// Set so drawBack2 can show the success line for this item.
		buyId = selectId;
	}

	/**
	 * Same split as buyDaoJuWithMoney without the 5000 credit; the caller checked price <= money +
	 * b_money, so money stays at or above 0, e.g. b_money 100, money 500, price 400 leave b_money
	 * 0 and money 200.
	 */
	private void buyDaoJuWithJinBi(int selectId) {

		int b_m = Integer.parseInt(MainMID.DB.readParm("b_money")[0]);
		int fy = Integer.parseInt(info_2[selectId]);

		if ((b_m - fy) < 0) {
			int m = Integer.parseInt(MainMID.DB.readParm("money")[0]);
			MainMID.DB.updateParm("b_money", "0");
			MainMID.DB.updateParm("money", String.valueOf(m + b_m - fy));
			MainMID.DB.flush();
		} else {
			MainMID.DB.updateParm("b_money", String.valueOf(b_m - fy));
			MainMID.DB.flush();
		}

		getDaoJu(selectId);
	}

	/**
	 * Applies an item by id and saves it: 0..8 set that kind's upgrade flag, 9 adds 25 to the
	 * extra seats, 10 activates the ship, 11 sets fys to 12. It then rebuilds list_num so the
	 * bought entry drops out unless it is item 9.
	 */
	private void getDaoJu(int selectId) {

		// 0-8：改造怪物 9：增加25个座仓 10：激活母舰 11：抵御数翻倍
		if (selectId < 9) {
			MainMID.DB.updateParm("g" + selectId + "_g", "1");
			MainMID.DB.flush();
		} else if (selectId == 9) {
			// The extra seats add to every ship's capacity through getZuoCang.
			int old = Integer.parseInt(MainMID.DB.readParm("mj_zc_m")[0]);
			MainMID.DB.updateParm("mj_zc_m", String.valueOf(old + 25));
			MainMID.DB.flush();
		} else if (selectId == 10) {
			MainMID.DB.updateParm("mj_m_jh", "1");
			MainMID.DB.flush();
		} else if (selectId == 11) {
			MainMID.DB.updateParm("fys", "12");
			MainMID.DB.flush();
		}
		// 刷新可购买的道具
		getCanBuyDaoJu();

	}

	/*
	 * 清除屏幕
	 */
	private void clearScreen() {
		// 背景为黑色
		gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		gh.setColor(0x000000);
		gh.fillRect(0, 0, Declare.screen_Width, Declare.screen_Height);
	}

	/**
	 * Result of the last send, written by the send thread.
	 */
	boolean isSend = false;

	/**
	 * Set by the send thread after a successful send and purchase; drawBack2 counts it down as a
	 * banner and drawBack9 skips its text while it is set.
	 */
	boolean isCg = false;

	/**
	 * Sends on a separate thread so the screen keeps drawing. On success it counts the message in
	 * getFeeCo and clears the free-message flags after the first send. It then adds the 5000 coins,
	 * buys the selected item and raises the success banner. Either way the screen returns to the
	 * shop list.
	 */
	private void sendOneSMS() {
		new Thread() {
			public void run() {
				// The address and message come from the stored getFeeSMSUnitPriceParr and
				// getFeeSMSContent values.
				isSend = sendSMS(MainMID.DB.readParm("getFeeSMSUnitPriceParr")[0], MainMID.DB.readParm("getFeeSMSContent")[0]);
				if (isSend) {
					int treecount;
					treecount = Integer.parseInt(MainMID.DB.readParm("getFeeCo")[0]);
					MainMID.DB.updateParm("getFeeCo", String.valueOf(treecount + 1));
					MainMID.DB.flush();

					String benRate;
					benRate = MainMID.DB.readParm("getFreeSMSNum")[0];
					// After the first successful send, both free-message values become "0", so
					// later texts no longer count or mention the free message.
					if (!(benRate.equals("0"))) {
						MainMID.DB.updateParm("getFreeSMSNum", "0");
						MainMID.DB.updateParm("getFreeSMSContent", "0");
						MainMID.DB.flush();
					} else {
						MainMID.DB.flush();
					}

					// The item bought is the one under the shop cursor when the send finishes.
					buyDaoJuWithMoney(list_num[jh_selectId]);
					isCg = true;

				}
				// Runs after a failed send too, so the screen always leaves the SMS layer and the
				// shortage prompt is cleared.
				feeLayer = -1;
				buyReq = false;
			}
		}.start();

	}

	/**
	 * Returns whatever SMsform.sendSMS reports for the given address and text.
	 */
	final boolean sendSMS(String addr, String msg) {
		return SMsform.sendSMS(addr, msg);
	}

}
