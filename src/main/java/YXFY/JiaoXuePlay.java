/*
 * Runs the scripted battle tutorial. A dialog panel showing info[infoId] walks the player through
 * moving the mothership, picking and launching monsters, recovering dropped monsters and using the
 * radar field, and infoId also decides when enemies move. gameState drives the flow: 2 plays the
 * ship's fly-in, 1 shows the panel and waits for the confirm key or touch zone 5 to advance
 * infoId, and 0 is live play, where the key and touch handlers fill key_buffer and press_buffer
 * and branch on infoId. screenShow runs each frame in a fixed order over shared state: die holds
 * enemies, guai holds up to two monsters attached to each enemy, fs_guai holds monsters flying up,
 * hs_guai holds monsters falling from exploded enemies, and guai_list holds the [type, count]
 * inventory. The input handlers and screenShow are synchronized on this screen, so key and touch
 * changes land between frames, and step 18 (ship hp gone) restores the inventory from tgl and
 * restarts at step 0.
 */
package YXFY;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Uses gh, mainView, getSpecialImage, addCommPoint, touchPointInCommPointsIndex and seekValue from
 * BaseScreen. Several draws narrow the clip to crop bars and digit glyphs, which is why most draws
 * first reset it to the full screen.
 */
public class JiaoXuePlay extends BaseScreen {
	
	int currAngle = 360;// 当前雷达的角度
	int ld_r = 75;// 當前的雷達大小
	int mujian_x;// 当前木剑的X坐标
	int mujian_y;// 当前木剑的Y坐标
	int mujian_w;// 当前木剑的宽度
	int mujian_h;// 当前木剑的高度
	/**
	 * Each row is {monster type, remaining count}; a type below 0 is drawn as an empty slot. The
	 * constructor replaces this array with the caller's, so launching and recovering change the
	 * caller's counts.
	 */
	int[][] guai_list = new int[6][2];// 当前选择的怪物
	int curr_guiId = 0;// 当前选中的怪
	int nl_c = 0;// 能量值
	int xc_c = 0;// 血量值
	int jy_c = 0;// 经验值
	int nl_a = 0;// 能量值充满
	int xc_a = 0;// 血量值充满
	int jy_a = 0;// 经验值充满
	int lv_c = 0;
	int mujian_Speed = 0;
	int currMuJian = 1; // 当前的母舰
	/**
	 * Selects the frame set passed to FrameData for the ship; drawMuJian also mirrors the sprite
	 * when it is "R". Every key or touch release resets it to "N".
	 */
	String mujian_type = "N";// 母舰默认为N，向左为L，向右为R
	Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	
	/**
	 * Per-enemy y that advances by the enemy's full speed every live frame, even while die[i][4]
	 * itself is slowed or frozen; updateDieState compares it with the next enemy's release
	 * threshold.
	 */
	int[] dieY;
	/**
	 * One row of 8 ints per enemy: [0] type, at least 30 since Declare tables are indexed by
	 * type-30; [1] state, where 0 is waiting, 1 is moving, 2 is destroyed, 3 is past the bottom, 4
	 * is exploding, and 5 and 6 are affected by monsters or the radar; [2] hp; [3] x; [4] y, drawn
	 * below the top bar; [5] release threshold; [6] animation frame; [7] armour.
	 */
	int[][] die;
	/**
	 * One row per enemy, holding two monster slots: [0] and [3] are the monster types or -1 if
	 * empty, [1] and [4] are their hp, [2] and [5] are their animation frames, and [6] and [7] are
	 * their hp when attached, so a mismatch with [1] or [4] makes the monster flash.
	 */
	int[][] guai;
	/**
	 * Launched monsters as int[4] {type, x, y, frame}. They rise until they attach to an enemy or
	 * leave past the top bar.
	 */
	Vector fs_guai = new Vector();
	/**
	 * Falling monsters as int[4] {type, x, y, frame}, recovered when they touch the ship and lost
	 * when they pass the bottom of the screen.
	 */
	Vector hs_guai = new Vector();
	/**
	 * Index of the next enemy to release. It is clamped to die.length-1 once the last enemy has
	 * been released.
	 */
	int currdienum = 0;
	/**
	 * Radar animation stage: 1 to 3 draw the markers growing outward, 4 and 5 draw them at the
	 * ring, and 6 repeats the marker cycle driven by leidaMove.
	 */
	int leidaState = 1;
	int leidaMove = 0;
	boolean isShowLeida = false;
	int nl_id = 0;
	int[] dieSuoDing = null;
	/**
	 * Per-enemy frame counter that times the hit flash and the damage-number refresh while
	 * monsters are attached.
	 */
	int[] dieShanShuo = null;
	int mujian_fid = 0;
	FrameData fd = new FrameData();
	int bz_xiaoguo = 0;
	int luoxiaDie = 0;
	int dieLuoXiaOver = 0;
	/**
	 * 2 runs the ship fly-in, 1 shows the dialog panel, and 0 is live play; showDi sets 0 once the
	 * panel has fully closed.
	 */
	int gameState = 2; 
	/**
	 * Y of the ship during the fly-in. It starts at the screen bottom and rises to mujian_y.
	 */
	int mj_cy = Declare.screen_Height;
	int xmdr;
	/**
	 * Counts monsters lost either off the top after missing or off the bottom while falling.
	 */
	int ssg;
	int hdjy;
	int hdjb;
	/**
	 * Time of the last launch, used for the 300 ms gap keyPress5 enforces between launches.
	 */
	long lastFaSheTime = System.currentTimeMillis();
	
	/**
	 * Slots 0 to 3 hold the key code currently held for LEFT, RIGHT, DOWN and UP game actions
	 * respectively; 0 means no key is held in that slot.
	 */
	int[] key_buffer = new int[4];
	/**
	 * Touch counterpart of key_buffer: a slot is 1 while direction zone 0 to 3 is touched.
	 * playerPressKey turns a touched slot into that slot's key code.
	 */
	int[] press_buffer = new int[4];
	String bg = null;
	
	/**
	 * Per enemy {x, y, damage} of the floating damage number; the y drifts upward 3 px per frame
	 * while it stays below the top bar.
	 */
	int[][] shanghai = null;
	
	/**
	 * Read once at construction from the first value stored under each key. Integer.parseInt
	 * throws if that value is not a decimal integer.
	 */
	int temp_exp = Integer.parseInt(MainMID.DB.readParm("exp")[0]);
	int temp_money = Integer.parseInt(MainMID.DB.readParm("money")[0]);
	int listnum = 0;
	/**
	 * Vertical text scroll offset in drawWZ. It goes more negative as the text scrolls and is
	 * reset to 0 whenever the panel advances.
	 */
	int moveH = 0;
	/**
	 * Start of the current wait. Input in gameState 1 is ignored until listTime ms after it, and
	 * text scrolling waits the same time.
	 */
	long lastShowtime = System.currentTimeMillis();
	int listTime = 500;
	
	int infoId = 0;
	/**
	 * How far each half of the panel is open, from 0 up to half the panel image's height.
	 */
	int listDi = 0;
	/**
	 * Requests the panel to open when true and close when false; showDi moves listDi toward the
	 * request by 6 px per frame.
	 */
	boolean fx = true;
	boolean iskeypress = false;
	
	boolean key9 =false;
	int kzl = 0;
	/**
	 * These flags mark substeps of steps 4, 7, 11 and 12. For 4 and 7 a flag of 1 means the panel
	 * was reopened to repeat the hint, and for 11 and 12 it means the player confirmed the step.
	 */
	int subInfoId4 = 0;
	int subInfoId7 = 0;
	int subInfoId11 = 0;
	int subInfoId12 = 0;
	/**
	 * Characters that getSpecialString marks for red drawing, so key names in the tutorial text
	 * stand out.
	 */
	String[] key = { "2", "4", "6", "8", "1","3", "5", "9" };
	/**
	 * Touch zones as {x, y, w, h}, registered once in drawTop. Zones 0 to 3 are directions, 5 is
	 * confirm or launch, 6 is the radar, and 8 to 13 are the six monster slots.
	 */
	int[][] points = null;
	int[] countPoints = null;
	boolean isChuP;
	//信息部分
	
	String[] info = { 
			/* 0 */"欢迎来到异星保卫战的战斗教学，我是R博士！咳咳~~", 
			/* 1 */"能来到这里，说明您已经对这款游戏有了一个基本的了解，接下来我将带领您逐步的了解战斗中的操作是如何实现的，是不是已经心痒痒了，哈哈哈！", 
			/* 2 */"博士我就不继续废话了，让我们先学一些基本的操作！", 
			/* 3 */"首先我们学一下如何控制我们的母舰，您需要通过上下左右方向键和2、4、6、8数字键控制母舰的移动。", 
			/* 4 */"我好像没有说错吧，上下左右方向键和2、4、6、8数字键控制母舰的移动。", 
			/* 5 */"非常好，非常好！看来您天生就是一个飞行员。咳咳~~~",
			/* 6 */"接下来，我们通过1、3数字键选择我们需要使用的怪物。",
			/* 7 */"亲爱的，是数字1、3键。",
			/* 8 */"小提示：即使我们不选择怪物，他们也会按照顺序去攻击敌人，不过这样可不是最佳的方式，因为这些家伙是有数量限制的，当我们失去了我们所有的怪物时，这场战斗也将失败。",
			/* 9 */"上方是我方母舰的生命值显示，一定要随时注意，当母舰生命为零时，我们的战斗也将失败。",
			/* 10 */"远处发现敌人的飞船，让他们见识见识你的厉害。确定键或数字键5发射怪物攻击敌人，同时只能有两只怪物攻击一个敌舰。",
			/* 11 */"请操作母舰收回我们的怪物，否则他们移出了画面，我们就永远失去了他了。控制方向键，把母舰移动到怪物的位置。",
			/* 12 */"不好，雷达上发现有大量的敌人飞船向我们飞来，你先顶一会儿，我想想应该怎么做。。。",
			/* 13 */"想起来了，我们的母舰有一个秘密的武器——强化磁场",
			/* 14 */"所有进入我们干扰区域的敌舰移动速度都会变的很缓慢，但是不同的母舰强化磁场的作用是不一样，这个就要靠你自己去研究了",
			/* 15 */"但是注意的是，强化磁场也是有使用时间的，当上方能量槽变空时，强化磁场就会失去作用。",
			/* 16 */"接下来就是对你最后的考验了，消灭前方所有的敌人，数字键9启动强化磁场。",
			/* 17 */"战斗教程基本已经结束，你也已经通过战斗的考验，千万不要以为你已经是行家里手了，异星里还有很多很多的秘密等待着你去解决！祝你好运。确定键进入主菜单。",
			/* 18 */"战斗教程失败，确定键重新开始。",
	};
	
	/**
	 * Copies of the ship type and inventory taken at construction; step 18 copies them back to
	 * restart the tutorial with the starting monsters.
	 */
	int tmj = 1;
	int[][] tgl = null;
	
	/**
	 * gl must have at most 6 rows, because tgl is fixed at 6; more rows would throw
	 * ArrayIndexOutOfBoundsException. The ship starts at Declare's default position, and gameState
	 * 2 makes the first frames play the fly-in.
	 */
	public JiaoXuePlay(int mj, int[][] gl) {

		jy_c = 100;
		tmj = mj;
		tgl = new int[6][2];
		// The copy is kept separate from guai_list, which shares gl, so later launches don't
		// change the restart values.
		for (int i = 0; i < gl.length; i++) {
			tgl[i][0] = gl[i][0];
			tgl[i][1] = gl[i][1];
		}
		
		currMuJian = mj;

		guai_list = gl;
		
		hdjb = 0;
		hdjy = 0;
		ssg= 0;
		xmdr=0;
		
		key_buffer[3] = key_buffer[2] = key_buffer[1] = key_buffer[0] = 0;
		bg = "bg4.png";
		
		mujian_x = Declare.mujian_x;
		mujian_y = Declare.mujian_y;
	}
	
	/** 初始化关卡数据 */
	private void initGateData() {
		// initDie must run first, because initCurrGuai sizes its arrays from die.length. This is
		// called from loadImg, from step 12's confirm (which builds two enemies) and from the
		// restart in step 18.
		initDie();
		initCurrGuai();
	}
	
	/** 键盘按下 **/
	public void keyPressed(int keyCode) {
		// Both press and release go through one synchronized method, so the buffers are never
		// changed while screenShow is drawing.
		_keyStateUpdate(keyCode, true);
	}

	/** 键盘释放 **/
	public void keyReleased(int keyCode) {
		_keyStateUpdate(keyCode, false);
	}

	/**
	 * Branches first on gameState, then on infoId, so each key only acts in the tutorial steps
	 * that teach it. In play it records direction keys and triggers actions; in the panel state it
	 * advances the script.
	 */
	private synchronized void _keyStateUpdate(final int keyCode, boolean isKeyDown) {
		if (gameState == 0) {
			// 按键按下
			if (isKeyDown) {
				// Non-direction keys act only in the steps that allow them: 1 or 3 switches
				// monster in steps 7, 10 and 16, fire or 5 launches in 10 and 16, and 9 toggles
				// the radar only in step 16.
				if (mainView.getGameAction(keyCode) != Canvas.LEFT
						&& mainView.getGameAction(keyCode) != Canvas.DOWN
						&& mainView.getGameAction(keyCode) != Canvas.RIGHT
						&& mainView.getGameAction(keyCode) != Canvas.UP) {
					if ((infoId == 7 || infoId == 10 || infoId == 16)
							&& (keyCode == Declare.key_1 || keyCode == Declare.key_3)) {
						keyPress13(keyCode);
					}
					if ((infoId == 10 || infoId == 16)
							&& (mainView.getGameAction(keyCode) == Canvas.FIRE || keyCode == Declare.key_5)) {
						keyPress5();
					}	
					if (infoId == 16 && keyCode==Declare.key_9) {
						keyPress9();
					}
				} else {
					// Direction keys are buffered only in the movement steps 4, 10, 11 and 16; in
					// other steps the ship does not move.
					if (infoId == 4 || infoId == 10 || infoId == 11 || infoId == 16) {
						if (mainView.getGameAction(keyCode) == Canvas.LEFT) {
							key_buffer[0] = keyCode;
						} else if (mainView.getGameAction(keyCode) == Canvas.RIGHT) {
							key_buffer[1] = keyCode;
						} else if (mainView.getGameAction(keyCode) == Canvas.DOWN) {
							key_buffer[2] = keyCode;
						} else if (mainView.getGameAction(keyCode) == Canvas.UP) {
							key_buffer[3] = keyCode;
						}
					}
				} 
			}
			// 按键释放
			else {
				switch (infoId) {
				case 4:
					// A release with no direction held is ignored, so releasing a key left over
					// from the panel cannot end step 4.
					if(key_buffer[0] == 0&&key_buffer[1] == 0&&key_buffer[2] == 0&&key_buffer[3] == 0 ){
						break;
					}
					// Releasing a non-direction key while steering reopens the panel with the step
					// 4 hint, and subInfoId4=1 lets confirm close it again. Releasing a direction
					// key passes the step, resets the ship and moves to step 5.
					if (mainView.getGameAction(keyCode) != Canvas.LEFT
							&& mainView.getGameAction(keyCode) != Canvas.DOWN
							&& mainView.getGameAction(keyCode) != Canvas.RIGHT
							&& mainView.getGameAction(keyCode) != Canvas.UP) {
						if (subInfoId4 == 0) {
							gameState = 1;
							fx = true;
							lastShowtime = System.currentTimeMillis();
							subInfoId4 = 1;
							key_buffer[3] = key_buffer[2] = key_buffer[1] = key_buffer[0] = 0;
							mujian_type = "N";
						}
					} else {
						if (subInfoId4 == 0) {
							infoId = 5;
							lastShowtime = System.currentTimeMillis();
							gameState = 1;
							mujian_x = Declare.mujian_x;
							mujian_y = Declare.mujian_y;
							fx = true;
							key_buffer[3] = key_buffer[2] = key_buffer[1] = key_buffer[0] = 0;
							mujian_type = "N";
						}
					}
					break;
				case 7:
					// Releasing 1 or 3 passes step 7 and moves to step 8. Any other key reopens
					// the panel with the step 7 hint and sets subInfoId7 so confirm can close it.
					if (keyCode == Declare.key_3 || keyCode == Declare.key_1) {
						if (subInfoId7 == 0) {
							infoId = 8;
							lastShowtime = System.currentTimeMillis();
							gameState = 1;
							mujian_x = Declare.mujian_x;
							mujian_y = Declare.mujian_y;
							fx = true;
						}
					} else {
						if (subInfoId7 == 0) {
							gameState = 1;
							fx = true;
							lastShowtime = System.currentTimeMillis();
							subInfoId7 = 1;
						}
					}
					break;
				default:
					break;
				}
				
				// Only the released direction's slot is cleared, so a second held direction keeps
				// moving the ship.
				mujian_type = "N";
				if (mainView.getGameAction(keyCode) == Canvas.LEFT) {
					key_buffer[0] = 0;
				} else if (mainView.getGameAction(keyCode) == Canvas.RIGHT) {
					key_buffer[1] = 0;
				} else if (mainView.getGameAction(keyCode) == Canvas.DOWN) {
					key_buffer[2] = 0;
				} else if (mainView.getGameAction(keyCode) == Canvas.UP) {
					key_buffer[3] = 0;
				}
				
			}
		} else if (gameState == 1) {
			// Buffers are cleared so a key still held when the panel opened does not move the ship
			// after it closes.
			key_buffer[3] = key_buffer[2] = key_buffer[1] = key_buffer[0] = 0;
			mujian_type = "N";
			// This guard ignores presses in the first listTime ms after a panel change. For
			// example, a press 300 ms after opening does nothing when listTime is 500.
			if(System.currentTimeMillis()-lastShowtime>listTime){
				moveH = 0;
				listnum = 0;
				switch (infoId) {
				case 0:
					if (mainView.getGameAction(keyCode) == Canvas.FIRE) {
						infoId = 1;
						lastShowtime = System.currentTimeMillis();
					}
					break;
				case 1:
					if (mainView.getGameAction(keyCode) == Canvas.FIRE) {
						infoId = 2;
						lastShowtime = System.currentTimeMillis();
					}
					break;
				case 2:
					if (mainView.getGameAction(keyCode) == Canvas.FIRE) {
						infoId = 3;
						lastShowtime = System.currentTimeMillis();
					}
					break;
				case 3:
					if (mainView.getGameAction(keyCode) == Canvas.FIRE) {
						infoId = 4;
						lastShowtime = System.currentTimeMillis();
						// Steps 3, 6, 10, 11, 12 and 16 close the panel (fx=false) and hand
						// control to the player; the other narrative steps only advance infoId.
						fx = false;
					}
					break;
				case 4:
					if (mainView.getGameAction(keyCode) == Canvas.FIRE) {
						// Step 4 closes only when its hint was reopened; on its first showing,
						// step 3's confirm has already closed the panel.
						if(subInfoId4==1){
							lastShowtime = System.currentTimeMillis();
							fx = false;
						}
					}
					break;
				case 5:
					if (mainView.getGameAction(keyCode) == Canvas.FIRE) {
						infoId = 6;
						lastShowtime = System.currentTimeMillis();
					}
					break;
				case 6:
					if (mainView.getGameAction(keyCode) == Canvas.FIRE) {
						infoId = 7;
						lastShowtime = System.currentTimeMillis();
						fx = false;
					}
					break;
				case 7:
					if (mainView.getGameAction(keyCode) == Canvas.FIRE) {
						if(subInfoId7==1){
							lastShowtime = System.currentTimeMillis();
							subInfoId7 = 0;
							fx = false;
						}
					}
					break;
				case 8:
					if (mainView.getGameAction(keyCode) == Canvas.FIRE) {
						infoId = 9;
						lastShowtime = System.currentTimeMillis();
					}
					break;
				case 9:
					if (mainView.getGameAction(keyCode) == Canvas.FIRE) {
						infoId = 10;
						lastShowtime = System.currentTimeMillis();
					}
					break;
				case 10:
					if (mainView.getGameAction(keyCode) == Canvas.FIRE) {
						fx = false;
					}
					break;
				case 11:
					if (mainView.getGameAction(keyCode) == Canvas.FIRE) {
						fx = false;
						// This flag arms the step 11 to 12 transition in updateDownGuaiState,
						// which fires when the dropped monster is recovered or lost.
						subInfoId11 = 1;
						lastShowtime = System.currentTimeMillis();
					}
					break;
				case 12:
					if (mainView.getGameAction(keyCode) == Canvas.FIRE) {
						subInfoId12 = 1;
						// initDie sees infoId still at 12 here, so it builds the two-enemy wave
						// for the final lesson.
						initGateData();
						fx = false;
						lastShowtime = System.currentTimeMillis();
					}
					break;
				case 13:
					if (mainView.getGameAction(keyCode) == Canvas.FIRE) {
						infoId = 14;
						lastShowtime = System.currentTimeMillis();
					}
					break;
				case 14:
					if (mainView.getGameAction(keyCode) == Canvas.FIRE) {
						infoId = 15;
						lastShowtime = System.currentTimeMillis();
					}
					break;
				case 15:
					if (mainView.getGameAction(keyCode) == Canvas.FIRE) {
						infoId = 16;
						lastShowtime = System.currentTimeMillis();
					}
					break;
				case 16:
					if (mainView.getGameAction(keyCode) == Canvas.FIRE) {
						fx = false;
						lastShowtime = System.currentTimeMillis();
					}
					break;
				case 17:
					// 完成战斗教学，进行下一项
					if (mainView.getGameAction(keyCode) == Canvas.FIRE) {
						// Confirming the completion text leaves the tutorial through Util.newGame.
						Util.newGame(gh, this.mainView);
					}
					break;
				case 18:
					if (mainView.getGameAction(keyCode) == Canvas.FIRE) {
						// The inventory is restored in place into guai_list, and the ship returns
						// to the start for a full replay from step 0.
						currMuJian = tmj;
						for (int i = 0; i < tgl.length; i++) {
							guai_list[i][0] = tgl[i][0];
							guai_list[i][1] = tgl[i][1];
						}
						
						initGateData();
						mujian_x = Declare.mujian_x;
						mujian_y = Declare.mujian_y;
						
						infoId = 0;
						subInfoId11 = subInfoId12 = 0;
						lastShowtime = System.currentTimeMillis();
					}
					break;
				}
			}	
		}
	}

	/** 屏幕触屏状态 **/
	private synchronized void pointState(int[] points, boolean isDown) {
		// Touch version of _keyStateUpdate with the same script. The differences are that zones 8
		// to 13 pick a slot directly, without checking its count, and a release clears the whole
		// press_buffer.
		if (gameState == 0) {
			// 触屏按下
			if (isDown) {
				if (!seekValue(points, 0) && !seekValue(points, 2)
						&& !seekValue(points, 1) && !seekValue(points, 3)) {
					if ((infoId == 7 || infoId == 10 || infoId == 16)
							&& (seekValue(points, 8) || seekValue(points, 9)
									|| seekValue(points, 10) || seekValue(points, 11)
									|| seekValue(points, 12) || seekValue(points, 13))) {
						// The chosen slot is set without checking its count; keyPress5 refuses to
						// launch from an empty slot.
						if (seekValue(points, 8)) {
							curr_guiId = 0;
						} else if (seekValue(points, 9)) {
							curr_guiId = 1;
						} else if (seekValue(points, 10)) {
							curr_guiId = 2;
						} else if (seekValue(points, 11)) {
							curr_guiId = 3;
						} else if (seekValue(points, 12)) {
							curr_guiId = 4;
						} else if (seekValue(points, 13)) {
							curr_guiId = 5;
						}
					}
					if ((infoId == 10 || infoId == 16) && seekValue(points, 5)) {
						keyPress5();
					}
					if (infoId == 16 && seekValue(points, 6)) {
						keyPress9();
					}
				} else {
					// Only one direction zone registers per touch, checked in the order 0, 1, 2,
					// 3.
					if (infoId == 4 || infoId == 10 || infoId == 11 || infoId == 16) {
						if (seekValue(points, 0)) {
							press_buffer[0] = 1;
						} else if (seekValue(points, 1)) {
							press_buffer[1] = 1;
						} else if (seekValue(points, 2)) {
							press_buffer[2] = 1;
						} else if (seekValue(points, 3)) {
							press_buffer[3] = 1;
						}
					}
				}
			}
			// 触屏释放
			else {
				switch (infoId) {
				case 4:
					// Same rule as the key release for step 4: a release with no zone held is
					// ignored, a release on a non-direction point repeats the hint, and a release
					// on a direction zone passes the step.
					if(press_buffer[0] == 0&&press_buffer[1] == 0&&press_buffer[2] == 0&&press_buffer[3] == 0 ){
						break;
					}
					if (!seekValue(points, 0) && !seekValue(points, 2)
							&& !seekValue(points, 1) && !seekValue(points, 3)) {
						if (subInfoId4 == 0) {
							gameState = 1;
							fx = true;
							lastShowtime = System.currentTimeMillis();
							subInfoId4 = 1;
							press_buffer[3] = press_buffer[2] = press_buffer[1] = press_buffer[0] = 0;
							mujian_type = "N";
						}
					} else {
						if (subInfoId4 == 0) {
							infoId = 5;
							lastShowtime = System.currentTimeMillis();
							gameState = 1;
							mujian_x = Declare.mujian_x;
							mujian_y = Declare.mujian_y;
							fx = true;
							press_buffer[3] = press_buffer[2] = press_buffer[1] = press_buffer[0] = 0;
							mujian_type = "N";
						}
					}
					break;
				case 7:
					// Releasing on any of the six slot zones passes step 7; releasing elsewhere
					// reopens the hint.
					if (!seekValue(points, 8) && !seekValue(points, 9)
							&& !seekValue(points, 10) && !seekValue(points, 11)
							&& !seekValue(points, 12) && !seekValue(points, 13)) {
						if (subInfoId7 == 0) {
							gameState = 1;
							fx = true;
							lastShowtime = System.currentTimeMillis();
							subInfoId7 = 1;
						}
					} else {
						if (subInfoId7 == 0) {
							infoId = 8;
							lastShowtime = System.currentTimeMillis();
							gameState = 1;
							mujian_x = Declare.mujian_x;
							mujian_y = Declare.mujian_y;
							fx = true;
						}
					}
					break;
				default:
					break;
				}
				
				mujian_type = "N";
				// Unlike keys, one touch point has no held siblings, so every direction slot is
				// cleared.
				press_buffer[3] = press_buffer[2] = press_buffer[1] = press_buffer[0] = 0;
			}
		} else if (gameState == 1) {
			// As for keys, touches in panel mode clear movement and only zone 5 advances, after
			// the same listTime wait.
			press_buffer[3] = press_buffer[2] = press_buffer[1] = press_buffer[0] = 0;
			mujian_type = "N";
			if(System.currentTimeMillis()-lastShowtime>listTime){
				moveH = 0;
				listnum = 0;
				switch (infoId) {
				case 0:
					if (seekValue(points, 5)) {
						infoId = 1;
						lastShowtime = System.currentTimeMillis();
					}
					break;
				case 1:
					if (seekValue(points, 5)) {
						infoId = 2;
						lastShowtime = System.currentTimeMillis();
					}
					break;
				case 2:
					if (seekValue(points, 5)) {
						infoId = 3;
						lastShowtime = System.currentTimeMillis();
					}
					break;
				case 3:
					if (seekValue(points, 5)) {
						infoId = 4;
						lastShowtime = System.currentTimeMillis();
						fx = false;
					}
					break;
				case 4:
					if (seekValue(points, 5)) {
						if(subInfoId4==1){
							lastShowtime = System.currentTimeMillis();
							fx = false;
						}
					}
					break;
				case 5:
					if (seekValue(points, 5)) {
						infoId = 6;
						lastShowtime = System.currentTimeMillis();
					}
					break;
				case 6:
					if (seekValue(points, 5)) {
						infoId = 7;
						lastShowtime = System.currentTimeMillis();
						fx = false;
					}
					break;
				case 7:
					if (seekValue(points, 5)) {
						if(subInfoId7==1){
							lastShowtime = System.currentTimeMillis();
							subInfoId7 = 0;
							fx = false;
						}
					}
					break;
				case 8:
					if (seekValue(points, 5)) {
						infoId = 9;
						lastShowtime = System.currentTimeMillis();
					}
					break;
				case 9:
					if (seekValue(points, 5)) {
						infoId = 10;
						lastShowtime = System.currentTimeMillis();
					}
					break;
				case 10:
					if (seekValue(points, 5)) {
						fx = false;
					}
					break;
				case 11:
					if (seekValue(points, 5)) {
						fx = false;
						subInfoId11 = 1;
						lastShowtime = System.currentTimeMillis();
					}
					break;
				case 12:
					if (seekValue(points, 5)) {
						subInfoId12 = 1;
						initGateData();
						fx = false;
						lastShowtime = System.currentTimeMillis();
					}
					break;
				case 13:
					if (seekValue(points, 5)) {
						infoId = 14;
						lastShowtime = System.currentTimeMillis();
					}
					break;
				case 14:
					if (seekValue(points, 5)) {
						infoId = 15;
						lastShowtime = System.currentTimeMillis();
					}
					break;
				case 15:
					if (seekValue(points, 5)) {
						infoId = 16;
						lastShowtime = System.currentTimeMillis();
					}
					break;
				case 16:
					if (seekValue(points, 5)) {
						fx = false;
						lastShowtime = System.currentTimeMillis();
					}
					break;
				case 17:
					// 完成战斗教学，进行下一项
					if (seekValue(points, 5)) {
						Util.newGame(gh, this.mainView);
					}
					break;
				case 18:
					if (seekValue(points, 5)) {
						currMuJian = tmj;
						for (int i = 0; i < tgl.length; i++) {
							guai_list[i][0] = tgl[i][0];
							guai_list[i][1] = tgl[i][1];
						}
						
						initGateData();
						mujian_x = Declare.mujian_x;
						mujian_y = Declare.mujian_y;
						
						infoId = 0;
						subInfoId11 = subInfoId12 = 0;
						lastShowtime = System.currentTimeMillis();
					}
					break;
				}
			}
		}
	}

	public void keyRepeated(int keyCode) {

	}

	/**
	 * Builds the first one-enemy wave. The enemy does not move until a step that allows it.
	 */
	public void loadImg() {
		initGateData();
	}
	
	public void pointerDragged(int x, int y) {
		
	}

	/**
	 * Stores the zone indexes of the press in countPoints and also sends them to pointState;
	 * isChuP records that a touch is down.
	 */
	public void pointerPressed(int xp, int yp) {
		// 按下触屏
		isChuP = false;
		System.out.println("按下触屏");
		countPoints = touchPointInCommPointsIndex(xp, yp);
		pointState(touchPointInCommPointsIndex(xp, yp), true);
	}

	public void pointerReleased(int xr, int yr) {
		System.out.println("释放触屏");
		// 释放触屏时
		isChuP = true;
		// The release looks up zones at the release point, so sliding off a zone before release
		// counts as releasing elsewhere.
		pointState(touchPointInCommPointsIndex(xr, yr), false);
	}

	/**
	 * The order matters. Movement happens before drawing, attached monsters damage enemies
	 * (guaiHitDie) before updateDieState marks enemies with hp at or below zero as exploding,
	 * collisions use the ship position drawn this frame, and the HUD and panel are drawn last so
	 * they stay on top.
	 */
	public synchronized void screenShow() {
		// 背景
		clearScreen();
		drawBeiJing();
		playerPressKey();
		drawDownGuai();
		drawDie();
		guaiHitDie();
		updateDieState();
		updateDownGuaiState();
		drawGuai_FX();
		drawLeiDa();
		// During the fly-in the ship's own draw routine is skipped, so it does not animate frames
		// or drain radar energy.
		if(gameState== 2){
			drawMuJian_D(mujian_type);
		}else{
			drawMuJian(mujian_type);
		}
		updateDieHitMujianState();// 雷達攻擊
		updateGuaiState();
		drawTop();
		drawKZ();
			// The panel is drawn in states 0 and 1. In state 0 with fx false it keeps setting
			// gameState back to 0, which also clears subInfoId4 each frame.
			if(gameState<2){
		this.showDi(fx);
			}
	}

	
	/**
	 * Draws a blinking green frame that points out the HUD element or object the current step
	 * talks about. Each array is {x, y, w, h, thickness}.
	 */
	private void drawKZ(){
		int[] kz1 = { 34, 2, 70, 36, 2 };
		int[] kz2 = { 115, 37, 60, 8, 2 };
		int[] kz3 = null;
		int[] kz4 = { 178, 37, 60, 8, 2 };
		// In step 11 the frame follows the first falling monster until the player confirms the
		// recovery hint.
		if (hs_guai.size()>0 && infoId == 11 && subInfoId11 == 0) {
			kz3 = (int[]) hs_guai.elementAt(0);
		}
		switch (infoId) {
		case 6:
			// The frame is visible 3 of every 6 frames: with kzl 0 to 2 it draws, and with 3 to 5
			// it does not.
			if(kzl%6<3){
				drawRect(kz1[0],kz1[1],kz1[2],kz1[3],kz1[4]);
			}
			break;
		case 9:
			if(kzl%6<3){
				drawRect(kz2[0],kz2[1],kz2[2],kz2[3],kz2[4]);
			}
			break;
		case 11:
			if (kz3 != null) {
				if(kzl%6<3){
					
					drawRect(kz3[1]-20,kz3[2],60,40,2);
				}
			} else {
				if(kzl%6<3){
					drawRect(kz1[0],kz1[1],kz1[2],kz1[3],kz1[4]);
				}
			}
			break;
		case 15:
			if(kzl%6<3){
				drawRect(kz4[0],kz4[1],kz4[2],kz4[3],kz4[4]);
			}
			break;
		}
		
		// kzl wraps after 600000 so the counter cannot overflow.
		kzl++;
		if(kzl>600000){
			kzl = 0;
		}
	}
	
	/**
	 * Draws n nested outlines, each 1 px further out. With n=2 and (10,10,60,8) it draws
	 * (10,10,60,8) and (9,9,62,10).
	 */
	private void drawRect(int x,int y,int w,int h,int n){
		this.gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		this.gh.setColor(0x00ff00);
		for (int i = 0; i < n; i++) {
			this.gh.drawRect(x-i, y-i, w+i*2, h+i*2);
		}
	}
	
	
	int count_da_y1;
	/**
	 * Animates the ship rising into place before the tutorial starts. It picks the frame list from
	 * the ship type, the same way drawMuJian does.
	 */
	private void drawMuJian_D(String curr_mj) {
		this.gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		int mj_w = mujian_w;
		int mj_h = mujian_h;

		int top = getSpecialImage("t.png").getHeight();

		String[] t = null;

		if (currMuJian == Declare.mujian_athena) {
			t = fd.getMujianFrame(1, curr_mj);
		} else if (currMuJian == Declare.mujian_dionysvs) {
			t = fd.getMujianFrame(2, curr_mj);
		} else if (currMuJian == Declare.mujian_zeus) {
			t = fd.getMujianFrame(3, curr_mj);
		}
		
		// The ship moves up 4 px per frame from the screen bottom. When it passes mujian_y it
		// snaps to that y, resets the frame and sets gameState 1, which opens the first panel.
		if (gameState == 2) {

			this.gh.drawImage(getSpecialImage(t[mujian_fid]), mujian_x
					- mujian_w / 2, mj_cy - mujian_h / 2, Graphics.TOP
					| Graphics.LEFT);
			mj_cy -= 4;
			if (mj_cy < mujian_y) {
				mj_cy = mujian_y;
				gameState = 1;
				mujian_fid = 0;
			}

			mujian_fid++;
			if (mujian_fid > t.length - 1) {
				mujian_fid = 0;
			}
		}

	}

	/**
	 * Resets the wave and the ship stats. Ship hp and energy start at 1000 and up to 10 enemies
	 * may pass before the counter reaches zero.
	 */
	private void initDie() {
		lv_c = 0;
		mujian_w = 47;
		mujian_h = 113;
		xc_a = 1000;
		xc_c = 1000;
		nl_a = 1000;
		nl_c = 1000;
		jy_a = 100;
		ld_r = 75;
		currdienum = 0;
		dieLuoXiaOver = 10;
		// Step 12 is the only step that builds two enemies.
		int dn = 1;
		if (infoId == 12) {
			dn = 2;
		}
		die = new int[dn][8];
		dieY = new int[dn];
		shanghai = new int[dn][3];
		for (int i = 0; i < dn; i++) {
			die[i][0] = 30;
			die[i][1] = 0;
			// All tutorial enemies are type 30, so every Declare lookup here uses index 0.
			die[i][2] = Declare.die_hp[die[i][0] - 30];
			if (dn == 1) {
				// A single enemy is centred using a 40 px offset, and a pair sits 20 px to each
				// side. For a 360 px wide screen the x values are 160, or 140 and 180.
				die[i][3] = (Declare.screen_Width - 40) / 2;
			} else if (i == 0) {
				die[i][3] = (Declare.screen_Width - 40) / 2 - 20;
			} else {
				die[i][3] = (Declare.screen_Width - 40) / 2 + 20;
			}
			// Enemies start 50 px above the play area, with dieY matching. A release threshold of
			// 0 means the next enemy appears once the previous one has moved 50 px down.
			die[i][4] = -50;
			dieY[i] = die[i][4];
			die[i][5] = 0;
			die[i][6] = 0;
			die[i][7] = 0;
		}
	}

	/**
	 * Gives every enemy two empty monster slots and clears the flying and falling lists. Its
	 * arrays are sized from die.length, so it needs initDie to have run.
	 */
	private void initCurrGuai() {
		if (die != null) {
			guai = new int[die.length][8];
			for (int i = 0; i < die.length; i++) {
				guai[i][3] = guai[i][0] = -1;
				guai[i][7] = guai[i][6] = guai[i][5] = guai[i][4] = guai[i][2] = guai[i][1] = 0;
			}
			dieSuoDing = new int[die.length];
			dieShanShuo = new int[die.length];
			fs_guai.removeAllElements();
			hs_guai.removeAllElements();
		}
	}

	/**
	 * Attaches launched monster fsId to enemy dieId and returns true only when a slot took it; on
	 * false the caller keeps the monster flying. Declare.die_ad_num sets how many monsters the
	 * enemy type accepts.
	 */
	private boolean addCurrGuai(int fsId, int dieId) {
		boolean r = false;
		if (fsId < fs_guai.size() && dieId < die.length) {
			int[] t = (int[]) fs_guai.elementAt(fsId);
			// With room for two, the first empty slot is used.
			if (Declare.die_ad_num[die[dieId][0] - 30] == 2) {
				if (guai[dieId][0] == -1) {
					guai[dieId][0] = t[0];
					// Monster type 18 takes the ship's current hp as its hp instead of a table
					// value.
					if (guai[dieId][0] == 18) {
						guai[dieId][1] = guai[dieId][6] = xc_c;
					} else {
						guai[dieId][1] = guai[dieId][6] = Declare.guai_hp[t[0]];
					}
					guai[dieId][2] = 0;
					r = true;
				} else if (guai[dieId][3] == -1) {
					guai[dieId][3] = t[0];
					if (guai[dieId][3] == 18) {
						guai[dieId][4] = guai[dieId][7] = xc_c;
					} else {
						guai[dieId][4] = guai[dieId][7] = Declare.guai_hp[t[0]];
					}
					guai[dieId][5] = 0;
					r = true;
				}
			} else if (Declare.die_ad_num[die[dieId][0] - 30] == 1) {
				// With room for one, the monster attaches only if both slots are empty.
				if (guai[dieId][0] <= -1 && guai[dieId][3] <= -1) {
					guai[dieId][0] = t[0];
					guai[dieId][1] = Declare.guai_hp[t[0]];
					guai[dieId][2] = 0;
					r = true;
				} else {
					r = false;
				}
			}
		}
		return r;
	}

	/**
	 * Turns the monsters on an exploded enemy into falling monsters below the top bar. The first
	 * slot starts 20 px further right, matching where it was drawn, and both slots are then
	 * emptied.
	 */
	private void addDownGuai(int dieId) {
		if (dieId < die.length && dieId < guai.length) {
			int th = getSpecialImage("t.png").getHeight();
			if (guai[dieId][0] > -1) {
				hs_guai.addElement(new int[] { guai[dieId][0],
						die[dieId][3] + 20, die[dieId][4] + th, 0 });
			}
			if (guai[dieId][3] > -1) {
				hs_guai.addElement(new int[] { guai[dieId][3], die[dieId][3],
						die[dieId][4] + th, 0 });
			}
			// Clearing the slots stops guaiHitDie and the flash drawing from still treating the
			// enemy as occupied.
			guai[dieId][3] = guai[dieId][0] = -1;
			guai[dieId][5] = guai[dieId][4] = guai[dieId][2] = guai[dieId][1] = 0;
		}
	}

	/**
	 * Key 1 searches backward and key 3 forward for the next slot with a count above zero,
	 * wrapping around the list. If no other slot has monsters, the search ends back on the current
	 * slot.
	 */
	private void keyPress13(int kc) {
		if (kc == Declare.key_1) {
			for (int i = 1; i <= guai_list.length; i++) {
				// A negative index is wrapped by adding the length. For example, with 6 slots and
				// slot 0 selected, key 1 checks 5, 4, 3 and so on.
				if (guai_list[curr_guiId - i >= 0 ? (curr_guiId - i) % guai_list.length
						: (curr_guiId - i + guai_list.length) % guai_list.length][1] > 0) {
					curr_guiId = curr_guiId - i >= 0 ? (curr_guiId - i) % guai_list.length
							: (curr_guiId - i + guai_list.length) % guai_list.length;
					return;
				}
			}
			return;
		}
		for (int i = 1; i <= guai_list.length; i++) {
			if (guai_list[(curr_guiId + i) % guai_list.length][1] > 0) {
				curr_guiId = (curr_guiId + i) % guai_list.length;
				break;
			}
		}
	}

	/**
	 * Launches one monster from the selected slot, at most once every 300 ms, and uses up one of
	 * that slot's count.
	 */
	private void keyPress5() {
		if (System.currentTimeMillis() - lastFaSheTime < 300L) {
			return;
		}
		if (curr_guiId >= 0 && curr_guiId < guai_list.length && guai_list[curr_guiId][1] > 0) {
			int[] t = new int[4];
			t[0] = guai_list[curr_guiId][0];
			guai_list[curr_guiId][1]--;
			// The monster is centred on the ship using Declare.guai_size.
			t[1] = mujian_x - Declare.guai_size[0] / 2;
			t[2] = mujian_y - Declare.guai_size[1] / 2;
			t[3] = 0;
			fs_guai.addElement(t);
			lastFaSheTime = System.currentTimeMillis();
		}
		// 当前怪用完后自动切换到下一个还有数量的怪
		if (curr_guiId >= 0 && curr_guiId < guai_list.length && guai_list[curr_guiId][1] <= 0
				&& guai_list[curr_guiId][1] <= 0) {
			for (int i = 1; i <= guai_list.length; i++) {
				if (guai_list[(curr_guiId + i) % guai_list.length][1] > 0) {
					curr_guiId = (curr_guiId + i) % guai_list.length;
					return;
				}
			}
			return;
		}
	}

	/**
	 * Toggles the radar field. It turns on only while energy remains, and both switches restart
	 * the ring animation and the energy-bar cycle.
	 */
	private void keyPress9() {
		key9 = true;
		if (nl_c > 0 && !isShowLeida) {
			isShowLeida = true;
			leidaState = 1;
			leidaMove = 0;
			nl_id = 0;
		} else if (isShowLeida) {
			isShowLeida = false;
			leidaState = 1;
			leidaMove = 0;
			nl_id = 0;
		}
	}
	
	/**
	 * Draws the radar animation centred on the ship. leidaState advances one stage per frame from
	 * 1 to 6, then stage 6 cycles leidaMove through three marker sets.
	 */
	private void drawLeiDa() {
		this.gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);

		if (isShowLeida) {
			if (leidaState == 1) {

				leidaState++;
				// The four markers are placed at angles 360, 90, 180 and 270 around the ship, at
				// radius ld_r/4 in stage 1, ld_r/2 in stage 2 and 3*ld_r/4 in stage 3.
				int[] ld = Util.getRoundXY(new int[] { mujian_x, mujian_y },
						ld_r / 4, 360);
				this.gh.drawRGB(Declare.sanjiao[0], 0, 20, ld[0], ld[1], 20,
						20, true);
				ld = Util.getRoundXY(new int[] { mujian_x, mujian_y },
						ld_r / 4, 90);
				ld[0] -= 10;
				ld[1] -= 10;
				this.gh.drawRGB(Declare.sanjiao[1], 0, 20, ld[0], ld[1], 20,
						20, true);
				ld = Util.getRoundXY(new int[] { mujian_x, mujian_y },
						ld_r / 4, 180);
				ld[0] -= 10;
				ld[1] -= 10;
				this.gh.drawRGB(Declare.sanjiao[2], 0, 20, ld[0], ld[1], 20,
						20, true);
				ld = Util.getRoundXY(new int[] { mujian_x, mujian_y },
						ld_r / 4, 270);
				ld[0] -= 10;
				ld[1] -= 10;
				this.gh.drawRGB(Declare.sanjiao[3], 0, 20, ld[0], ld[1], 20,
						20, true);
			} else if (leidaState == 2) {
				leidaState++;
				int[] ld = Util.getRoundXY(new int[] { mujian_x, mujian_y },
						ld_r / 4 * 2, 360);
				ld[0] -= 10;
				ld[1] -= 10;
				this.gh.drawRGB(Declare.sanjiao[0], 0, 20, ld[0], ld[1], 20,
						20, true);
				ld = Util.getRoundXY(new int[] { mujian_x, mujian_y },
						ld_r / 4 * 2, 90);
				ld[0] -= 10;
				ld[1] -= 10;
				this.gh.drawRGB(Declare.sanjiao[1], 0, 20, ld[0], ld[1], 20,
						20, true);
				ld = Util.getRoundXY(new int[] { mujian_x, mujian_y },
						ld_r / 4 * 2, 180);
				ld[0] -= 10;
				ld[1] -= 10;
				this.gh.drawRGB(Declare.sanjiao[2], 0, 20, ld[0], ld[1], 20,
						20, true);
				ld = Util.getRoundXY(new int[] { mujian_x, mujian_y },
						ld_r / 4 * 2, 270);
				ld[0] -= 10;
				ld[1] -= 10;
				this.gh.drawRGB(Declare.sanjiao[3], 0, 20, ld[0], ld[1], 20,
						20, true);
			} else if (leidaState == 3) {
				leidaState++;
				// The ring image name comes from the diameter: with ld_r 75 it loads "ld_150.png".
				int ld_w = getSpecialImage("ld_" + ld_r * 2 + ".png")
						.getWidth();
				int ld_h = getSpecialImage("ld_" + ld_r * 2 + ".png")
						.getHeight();
				this.gh.drawImage(
						getSpecialImage("ld_" + ld_r * 2 + ".png"), mujian_x
								- ld_w / 2, mujian_y - ld_h / 2, Graphics.TOP
								| Graphics.LEFT);
				int[] ld = Util.getRoundXY(new int[] { mujian_x, mujian_y },
						ld_r / 4 * 3, 360);
				ld[0] -= 10;
				ld[1] -= 10;
				this.gh.drawRGB(Declare.sanjiao[0], 0, 20, ld[0], ld[1], 20,
						20, true);
				ld = Util.getRoundXY(new int[] { mujian_x, mujian_y },
						ld_r / 4 * 3, 90);
				ld[0] -= 10;
				ld[1] -= 10;
				this.gh.drawRGB(Declare.sanjiao[1], 0, 20, ld[0], ld[1], 20,
						20, true);
				ld = Util.getRoundXY(new int[] { mujian_x, mujian_y },
						ld_r / 4 * 3, 180);
				ld[0] -= 10;
				ld[1] -= 10;
				this.gh.drawRGB(Declare.sanjiao[2], 0, 20, ld[0], ld[1], 20,
						20, true);
				ld = Util.getRoundXY(new int[] { mujian_x, mujian_y },
						ld_r / 4 * 3, 270);
				ld[0] -= 10;
				ld[1] -= 10;
				this.gh.drawRGB(Declare.sanjiao[3], 0, 20, ld[0], ld[1], 20,
						20, true);
			} else if (leidaState == 4 || leidaState == 5) {
				leidaState++;
				int[] ld = new int[2];
				int ld_w = getSpecialImage("ld_" + ld_r * 2 + ".png")
						.getWidth();
				int ld_h = getSpecialImage("ld_" + ld_r * 2 + ".png")
						.getHeight();
				this.gh.drawImage(
						getSpecialImage("ld_" + ld_r * 2 + ".png"), mujian_x
								- ld_w / 2, mujian_y - ld_h / 2, Graphics.TOP
								| Graphics.LEFT);
				// Marker offsets come from the Declare.sanjian_local row ld_r*2/10-15. With ld_r
				// 75 that is 150/10-15 = 0.
				ld[0] = Declare.sanjian_local[ld_r * 2 / 10 - 15][0][0]
						+ mujian_x;
				ld[1] = Declare.sanjian_local[ld_r * 2 / 10 - 15][0][1]
						+ mujian_y;
				this.gh.drawRGB(Declare.sanjiao[0], 0, 20, ld[0], ld[1],
						20, 20, true);
				ld[0] = Declare.sanjian_local[ld_r * 2 / 10 - 15][1][0]
						+ mujian_x;
				ld[1] = Declare.sanjian_local[ld_r * 2 / 10 - 15][1][1]
						+ mujian_y;
				this.gh.drawRGB(Declare.sanjiao[1], 0, 20, ld[0], ld[1],
						20, 20, true);
				ld[0] = Declare.sanjian_local[ld_r * 2 / 10 - 15][2][0]
						+ mujian_x;
				ld[1] = Declare.sanjian_local[ld_r * 2 / 10 - 15][2][1]
						+ mujian_y;
				this.gh.drawRGB(Declare.sanjiao[2], 0, 20, ld[0], ld[1],
						20, 20, true);
				ld[0] = Declare.sanjian_local[ld_r * 2 / 10 - 15][3][0]
						+ mujian_x;
				ld[1] = Declare.sanjian_local[ld_r * 2 / 10 - 15][3][1]
						+ mujian_y;
				this.gh.drawRGB(Declare.sanjiao[3], 0, 20, ld[0], ld[1],
						20, 20, true);
			} else if (leidaState == 6) {
				int[] ld = new int[2];
				int ld_w = getSpecialImage("ld_" + ld_r * 2 + ".png")
						.getWidth();
				int ld_h = getSpecialImage("ld_" + ld_r * 2 + ".png")
						.getHeight();
				this.gh.drawImage(
						getSpecialImage("ld_" + ld_r * 2 + ".png"), mujian_x
								- ld_w / 2, mujian_y - ld_h / 2, Graphics.TOP
								| Graphics.LEFT);
				// Stage 6 draws one of three marker sets per frame, using entries 0-3, then 4-7,
				// then 8-11 with different triangle images, so the markers appear to circle the
				// ring.
				if (leidaMove == 0) {
					// 按雷达大小取三角的相对坐标
					ld[0] = Declare.sanjian_local[ld_r * 2 / 10 - 15][0][0]
							+ mujian_x;
					ld[1] = Declare.sanjian_local[ld_r * 2 / 10 - 15][0][1]
							+ mujian_y;
					this.gh.drawRGB(Declare.sanjiao[0], 0, 20, ld[0], ld[1],
							20, 20, true);
					ld[0] = Declare.sanjian_local[ld_r * 2 / 10 - 15][1][0]
							+ mujian_x;
					ld[1] = Declare.sanjian_local[ld_r * 2 / 10 - 15][1][1]
							+ mujian_y;
					this.gh.drawRGB(Declare.sanjiao[1], 0, 20, ld[0], ld[1],
							20, 20, true);
					ld[0] = Declare.sanjian_local[ld_r * 2 / 10 - 15][2][0]
							+ mujian_x;
					ld[1] = Declare.sanjian_local[ld_r * 2 / 10 - 15][2][1]
							+ mujian_y;
					this.gh.drawRGB(Declare.sanjiao[2], 0, 20, ld[0], ld[1],
							20, 20, true);
					ld[0] = Declare.sanjian_local[ld_r * 2 / 10 - 15][3][0]
							+ mujian_x;
					ld[1] = Declare.sanjian_local[ld_r * 2 / 10 - 15][3][1]
							+ mujian_y;
					this.gh.drawRGB(Declare.sanjiao[3], 0, 20, ld[0], ld[1],
							20, 20, true);
					leidaMove++;
				} else if (leidaMove == 1) {
					ld[0] = Declare.sanjian_local[ld_r * 2 / 10 - 15][4][0]
							+ mujian_x;
					ld[1] = Declare.sanjian_local[ld_r * 2 / 10 - 15][4][1]
							+ mujian_y;
					this.gh.drawRGB(Declare.sanjiao[8], 0, 20, ld[0], ld[1],
							20, 20, true);
					ld[0] = Declare.sanjian_local[ld_r * 2 / 10 - 15][5][0]
							+ mujian_x;
					ld[1] = Declare.sanjian_local[ld_r * 2 / 10 - 15][5][1]
							+ mujian_y;
					this.gh.drawRGB(Declare.sanjiao[9], 0, 20, ld[0], ld[1],
							20, 20, true);
					ld[0] = Declare.sanjian_local[ld_r * 2 / 10 - 15][6][0]
							+ mujian_x;
					ld[1] = Declare.sanjian_local[ld_r * 2 / 10 - 15][6][1]
							+ mujian_y;
					this.gh.drawRGB(Declare.sanjiao[10], 0, 20, ld[0], ld[1],
							20, 20, true);
					ld[0] = Declare.sanjian_local[ld_r * 2 / 10 - 15][7][0]
							+ mujian_x;
					ld[1] = Declare.sanjian_local[ld_r * 2 / 10 - 15][7][1]
							+ mujian_y;
					this.gh.drawRGB(Declare.sanjiao[11], 0, 20, ld[0], ld[1],
							20, 20, true);
					leidaMove++;
				} else if (leidaMove == 2) {
					ld[0] = Declare.sanjian_local[ld_r * 2 / 10 - 15][8][0]
							+ mujian_x;
					ld[1] = Declare.sanjian_local[ld_r * 2 / 10 - 15][8][1]
							+ mujian_y;
					this.gh.drawRGB(Declare.sanjiao[4], 0, 20, ld[0], ld[1],
							20, 20, true);
					ld[0] = Declare.sanjian_local[ld_r * 2 / 10 - 15][9][0]
							+ mujian_x;
					ld[1] = Declare.sanjian_local[ld_r * 2 / 10 - 15][9][1]
							+ mujian_y;
					this.gh.drawRGB(Declare.sanjiao[5], 0, 20, ld[0], ld[1],
							20, 20, true);
					ld[0] = Declare.sanjian_local[ld_r * 2 / 10 - 15][10][0]
							+ mujian_x;
					ld[1] = Declare.sanjian_local[ld_r * 2 / 10 - 15][10][1]
							+ mujian_y;
					this.gh.drawRGB(Declare.sanjiao[6], 0, 20, ld[0], ld[1],
							20, 20, true);
					ld[0] = Declare.sanjian_local[ld_r * 2 / 10 - 15][11][0]
							+ mujian_x;
					ld[1] = Declare.sanjian_local[ld_r * 2 / 10 - 15][11][1]
							+ mujian_y;
					this.gh.drawRGB(Declare.sanjiao[7], 0, 20, ld[0], ld[1],
							20, 20, true);
					leidaMove = 0;
				}
			}
		}
	}

	/**
	 * Draws the falling monsters. In live play each one falls 1 px per frame and loops its
	 * animation.
	 */
	private void drawDownGuai() {
		this.gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		if (hs_guai.size() > 0) {
			for (int i = 0; i < hs_guai.size(); i++) {
				Image tg = null;
				int[] t = (int[]) hs_guai.elementAt(i);
				String[] tgf = fd.getGuaiFrame(t[0], "M");
				tg = getSpecialImage(tgf[t[3]]);
				this.gh.drawImage(tg, t[1], t[2], Graphics.TOP | Graphics.LEFT);
				if (gameState == 0) {
					t[2]++;
					t[3]++;
					if (t[3] > tgf.length - 1) {
						t[3] = 0;
					}
				}
			}
			// While step 11 is still unconfirmed, any falling monster opens the panel with the
			// recovery hint. This is how step 11's text first appears.
			if (infoId == 11 && subInfoId11 == 0) {
				gameState = 1;
			}
		}
	}

	/**
	 * Draws the launched monsters. In live play each rises 4 px per frame and loops its animation.
	 */
	private void drawGuai_FX() {
		this.gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		if (fs_guai.size() > 0) {
			for (int i = 0; i < fs_guai.size(); i++) {
				int[] t = (int[]) fs_guai.elementAt(i);
				if(t==null){continue;}
				String[] tgf = fd.getGuaiFrame(t[0], "M");
				Image tg = getSpecialImage(tgf[t[3]]);
				this.gh.drawImage(tg, t[1], t[2], Graphics.TOP | Graphics.LEFT);
				if (gameState == 0) {
					t[2] -= 4;
					t[3]++;
					if (t[3] > tgf.length - 1) {
						t[3] = 0;
					}
				}
			}
		}
	}

	/**
	 * Draws each visible enemy with its hp and armour bars, the monsters attached to it and its
	 * explosion. In live play it also moves enemies and advances the tutorial when an explosion
	 * finishes.
	 */
	private void drawDie() {
		int th = getSpecialImage("t.png").getHeight();
		
		for (int i = 0; i < die.length; i++) {
			if (die[i][1] == 1 || die[i][1] == 5 || die[i][1] == 6) {
				Image td = null;
				String[] tgf = fd.getDieFrame(die[i][0]);
				if (die[i][6] > tgf.length - 1) {
					die[i][6] = 0;
				}
				td = getSpecialImage(tgf[die[i][6]]);
				this.gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
				this.gh.drawImage(td, die[i][3], die[i][4] + th,
						Graphics.TOP | Graphics.LEFT);
				// 画血量
				int xl_w = getSpecialImage("d_x.png").getWidth();
				int xl_h = getSpecialImage("d_x.png").getHeight();
				// The hp bar is cropped in proportion to hp over the type's maximum. For example,
				// 50 of 100 hp shows half the width of d_x.png.
				int die_xl = die[i][2] * xl_w / Declare.die_hp[die[i][0] - 30];
				int xl_x = die[i][3] + (td.getWidth() - xl_w) / 2;
				int xl_y = die[i][4] + th + td.getHeight() + xl_h;
				this.gh.setClip(xl_x, xl_y, die_xl, xl_h);
				this.gh.drawImage(getSpecialImage("d_x.png"), xl_x, xl_y, Graphics.TOP | Graphics.LEFT);
				if (die[i][7] > 0) {
					int kj_w = getSpecialImage("d_j.png").getWidth();
					int kj_h = getSpecialImage("d_j.png").getHeight();
					// The armour table is indexed by type-36, unlike the type-30 tables.
					int die_kj = die[i][7] * kj_w / Declare.die_armor_value[die[i][0] - 36];
					int kj_x = die[i][3] + (td.getWidth() - kj_w) / 2;
					int kj_y = die[i][4] + th + td.getHeight() + kj_h * 3;
					this.gh.setClip(kj_x, kj_y, die_kj, kj_h);
					this.gh.drawImage(getSpecialImage("d_j.png"), kj_x, kj_y, Graphics.TOP | Graphics.LEFT);
				}
				// Movement depends on state and step. State 1 moves at full speed only in steps 10
				// and 16, or in step 12 after it is confirmed; state 5 moves at half speed only in
				// step 3; states 4 and 6 stay in place.
				if (gameState == 0) {
					if(die[i][1] > 0){
						if(die[i][1] == 1 || die[i][1] == 2){
							if (infoId==10 || infoId == 16) {
								die[i][4] += Declare.die_speed[die[i][0] - 30];
							}
							// Once the last enemy of the step 12 wave is within 10 px of the top,
							// the script moves to step 13 and opens the panel.
							if (infoId==12 && subInfoId12==1) {
								die[i][4] += Declare.die_speed[die[i][0] - 30];
								if(die[die.length - 1][4]>-10){
									infoId = 13;
									gameState = 1;
									fx = true;
								}
							}
						}else if(die[i][1] == 5){
							if(infoId==3){
								die[i][4] += Declare.die_speed[die[i][0] - 30] / 2;
							}
						}else if(die[i][1] == 6 || die[i][1] == 4){
							// 干扰状态
							die[i][4] += 0;
						}
						dieY[i] += Declare.die_speed[die[i][0] - 30];
						
					}
					// With no monster attached, the floating damage number is cleared.
					if (guai[i][0] <= -1 && guai[i][3] <= -1) {
						shanghai[i][2] = shanghai[i][1] = shanghai[i][0] = 0;
					} else {
						// Every 6 frames, on 2 of them, the hit overlay is drawn and the damage
						// number restarts at the enemy, with the attacks of both attached monsters
						// summed.
						if (dieShanShuo[i] % 6 < 2) {
							this.gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
							this.gh.drawImage(getSpecialImage(fd.getDieShanShuo(die[i][0])),
									die[i][3], die[i][4] + th,
									Graphics.TOP | Graphics.LEFT);
							shanghai[i][0] = die[i][3] + 16;
							shanghai[i][1] = die[i][4] + th;

							int x1 = die[i][3]
									+ Declare.die_pz[die[i][0] - 30][0];
							int y1 = die[i][4] + th
									+ Declare.die_pz[die[i][0] - 30][1];
							int w1 = Declare.die_pz[die[i][0] - 30][2];
							int h1 = Declare.die_pz[die[i][0] - 30][3];

							if (guai[i][0] > -1) {
								// 普罗米修斯的被动技能
								if (currMuJian == Declare.mujian_dionysvs
										&& Util.HitCircleAndRect(mujian_x,
												mujian_y, ld_r, x1, y1, w1, h1)) {
									// The Dionysvs ship raises the shown damage by
									// Declare.mujian_dionysvs_skill[lv_c] percent-style scaling
									// when the enemy's hit box is inside the radar circle, even if
									// the radar is off.
									shanghai[i][2] = Declare.guai_att[guai[i][0]]
											* Declare.mujian_dionysvs_skill[lv_c]
											/ 100;
								} else {
									shanghai[i][2] = Declare.guai_att[guai[i][0]];
								}
							}
							if (guai[i][3] > -1) {
								// 普罗米修斯的被动技能
								if (currMuJian == Declare.mujian_dionysvs
										&& Util.HitCircleAndRect(mujian_x,
												mujian_y, ld_r, x1, y1, w1, h1)) {
									shanghai[i][2] += Declare.guai_att[guai[i][3]]
											* Declare.mujian_dionysvs_skill[lv_c]
											/ 100;
								} else {
									shanghai[i][2] += Declare.guai_att[guai[i][3]];
								}
							}

						}
						dieShanShuo[i]++;
					}

					// Digits come from sz2.png as ten equal-width glyphs. Digit d is shown by
					// clipping one cell and shifting the image left by d cells; with szw 100 the
					// digit 3 is drawn 30 px left of its cell.
					if (shanghai[i][2] > 0 && shanghai[i][1] > th) {
						String tgn = String.valueOf(shanghai[i][2]);
						int szw = getSpecialImage("sz2.png").getWidth();
						int szh = getSpecialImage("sz2.png").getHeight();
						for (int j = 0; j < tgn.length(); j++) {
							String sz = tgn.substring(j, j + 1);
							this.gh.setClip(shanghai[i][0] + j * szw / 10,
									shanghai[i][1], szw / 10, szh);
							this.gh.drawImage(
									getSpecialImage("sz2.png"),
									shanghai[i][0] + j * szw / 10
											- Integer.parseInt(sz) * szw / 10,
									shanghai[i][1], Graphics.TOP | Graphics.LEFT);
						}
						shanghai[i][1] -= 3;
					}
				}
				this.gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
				if (guai[i][0] > -1) {
					String[] gf = fd.getGuaiFrame(guai[i][0], "G");
					Image tg = null;
					if (guai[i][2] < gf.length) {
						tg = getSpecialImage(gf[guai[i][2]]);
						if (gameState == 0) {
							guai[i][2]++;
						}
						// Monster types 12 and 13 (type/2 == 6) hold their last frame instead of
						// looping.
						if (guai[i][0] / 2 == 6) {
							if (guai[i][2] >= gf.length) {
								guai[i][2] = gf.length - 1;
							}
						}
					} else {
						guai[i][2] = 0;
						tg = getSpecialImage(gf[guai[i][2]]);
					}
					// The first monster is drawn at the enemy's right edge. The second is mirrored
					// with Util.rotate_Level at the left edge.
					this.gh.drawImage(tg, die[i][3] + td.getWidth()
							- tg.getWidth() / 2 - 7, die[i][4] + th
							- tg.getHeight() / 2 + 5, Graphics.TOP
							| Graphics.LEFT);
					// A monster flashes when its hp differs from its hp at attach time, on 2 of
					// every 10 frames.
					if (guai[i][1] != guai[i][6]) {
						if (dieShanShuo[i] % 10 < 2) {
							this.gh.drawImage(
									getSpecialImage(fd.getGuaiShanShuo(guai[i][0])),
									die[i][3] + td.getWidth() - tg.getWidth()
											/ 2 - 7,
									die[i][4] + th - tg.getHeight() / 2 + 5,
									Graphics.TOP | Graphics.LEFT);
						}
					}
				}
				if (guai[i][3] > -1) {
					Image tg = null;
					tg = null;
					String[] gf = fd.getGuaiFrame(guai[i][3], "G");
					if (guai[i][5] < gf.length) {
						tg = getSpecialImage(gf[guai[i][5]]);
						if (gameState == 0) {
							guai[i][5]++;
						}
						if (guai[i][3] / 2 == 6) {
							if (guai[i][5] >= gf.length) {
								guai[i][5] = gf.length - 1;
							}
						}
					} else {
						guai[i][5] = 0;
						tg = getSpecialImage(gf[guai[i][5]]);
					}
					Util.rotate_Level(this.gh, tg, die[i][3] - tg.getWidth()
							/ 2 + 7, die[i][4] + th - tg.getHeight() / 2 + 5);
					if (guai[i][4] != guai[i][7]) {
						if (dieShanShuo[i] % 10 < 2) {
							Util.rotate_Level(
									this.gh,
									getSpecialImage(fd.getGuaiShanShuo(guai[i][3])),
									die[i][3] - tg.getWidth() / 2 + 7, die[i][4]
											+ th - tg.getHeight() / 2 + 5);
						}
					}
				}

				if (gameState == 0) {
					die[i][6]++;
					if (die[i][6] > tgf.length - 1) {
						die[i][6] = 0;
					}
				}
			} else if (die[i][1] == 4) {
				// 被击中爆炸效果
				String[] tgf = fd.getBzFrame();
				// bz_xiaoguo is shared by all enemies, so two explosions at once advance it twice
				// per frame.
				Image tg = getSpecialImage(tgf[bz_xiaoguo]);
				if (tg != null) {
					this.gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
					this.gh.drawImage(tg, die[i][3]
							+ getSpecialImage(tgf[die[i][6]]).getWidth() / 2,
							die[i][4]
									+ th
									+ getSpecialImage(tgf[die[i][6]])
											.getHeight() / 2, Graphics.VCENTER
									| Graphics.HCENTER);
					// The last explosion frame finishes the enemy: it becomes state 2 and gains
					// energy, and steps 10 and 16 check whether the script should move on.
					bz_xiaoguo++;
					if (bz_xiaoguo >= tgf.length) {
						bz_xiaoguo = 0;
						die[i][1] = 2;
						
						// The energy gain is capped at getNengLiang, which is 2000.
						nl_c += Declare.die_kill_enerqy[die[i][0]-30];
						if(nl_c > getNengLiang(currMuJian)){
							nl_c = getNengLiang(currMuJian);
						}
						
						// Destroying the step 10 enemy leads to the recovery lesson in step 11.
						if(infoId==10){
							infoId = 11;
							mujian_x = Declare.mujian_x;
							mujian_y = Declare.mujian_y;
							fx = true;
						}
						// Step 16 ends once at least two enemies are destroyed or have passed. The
						// final wave has exactly two.
						if (infoId == 16) {
							int num = 0;
							for (int j = 0; j < die.length; j++) {
								if(die[j][1] == 2||die[j][1] == 3){
									num++;
								}
							}
							if(num>=2){
								infoId = 17;
								gameState = 1;
								mujian_x = Declare.mujian_x;
								mujian_y = Declare.mujian_y;
								fx = true;
							}
						}
						// Monsters on the destroyed enemy start falling so the player can recover
						// them.
						addDownGuai(i);
					}
				}
			}
		}
	}

	/**
	 * isMuDie toggles on each frame of collision so the ship flash alternates. count_isMS times
	 * that flash.
	 */
	boolean isMuDie = false;
	int count_isMS = 0;
	boolean isIs = false;
	/**
	 * Applies the radar field to enemies, then applies contact damage between the ship and enemies
	 * and sets the ship speed for the next frame.
	 */
	private void updateDieHitMujianState() {
		
		// 雷达与小怪检测碰撞
		if(isShowLeida){
			int th = getSpecialImage("t.png").getHeight();
			for (int i = 0; i < die.length; i++) {
				// Only states 1, 5 and 6 can be affected by the radar.
				if (die[i][1] != 2&&die[i][1]!=0&&die[i][1]!=3&&die[i][1]!=4) {
					int x1 = die[i][3]
							+ Declare.die_pz[die[i][0] - 30][0];
					int y1 = die[i][4] + th
							+ Declare.die_pz[die[i][0] - 30][1];
					int w1 = Declare.die_pz[die[i][0] - 30][2];
					int h1 = Declare.die_pz[die[i][0] - 30][3];
					// The effect depends on the ship. Athena moves an enemy from state 1 to 5 and
					// then to 6 over two frames, Zeus sets state 6 at once, and Dionysvs adds
					// scaled damage from the monsters attached to the enemy. Drawing uses state 6
					// to hold an enemy in place.
					if(Util.HitCircleAndRect(mujian_x, mujian_y, ld_r, x1, y1, w1, h1)){
						if(currMuJian==Declare.mujian_athena){
							// 彩色状态
							if(die[i][1]==1){
								die[i][1] = 5;
							}else if(die[i][1]==5){
								die[i][1] = 6;
							}
							
						}else if(currMuJian==Declare.mujian_zeus){
							die[i][1] = 6;
						} else if (currMuJian == Declare.mujian_dionysvs) {
							if (guai[i][0] > -1&&infoId!=18) {
								// 普罗米修斯的被动技能
								die[i][2] -= Declare.guai_att[guai[i][0]]
										* Declare.mujian_dionysvs_skill[lv_c]/ 100;
							}
							if (guai[i][3] > -1&&infoId!=18) {
								// 普罗米修斯的被动技能
								die[i][2] -= Declare.guai_att[guai[i][3]]
										* Declare.mujian_dionysvs_skill[lv_c]
										/ 100;
							}
						}
					}else{
						// Outside the circle, an enemy with no monsters attached returns to normal
						// movement.
						if (guai[i][0] == -1&&guai[i][3] == -1) {
							if (die[i][1] == 5||die[i][1] == 6) {
								die[i][1] = 1;
							}
						}
						
					}
					
				}
			}
		}
		
		int th = getSpecialImage("t.png").getHeight();
		// 检测母舰与小怪的碰撞
		int h2 = 0;
		int w2 = 0;
		int y2 = 0;
		int x2 = 0;
		// The ship's hit box is centred on its position, with width and height taken from the
		// per-ship table.
		if (currMuJian == Declare.mujian_athena) {
			w2 = Declare.mujian_athena_hit[2];
			h2 = Declare.mujian_athena_hit[3];
			x2 = mujian_x - w2 / 2;
			y2 = mujian_y - h2 / 2;

		} else if (currMuJian == Declare.mujian_dionysvs) {
			w2 = Declare.mujian_dionysvs_hit[2];
			h2 = Declare.mujian_dionysvs_hit[3];
			x2 = mujian_x - w2 / 2;
			y2 = mujian_y - h2 / 2;
		} else if (currMuJian == Declare.mujian_zeus) {
			w2 = Declare.mujian_zeus_hit[2];
			h2 = Declare.mujian_zeus_hit[3];
			x2 = mujian_x - w2 / 2;
			y2 = mujian_y - h2 / 2;
		}

		boolean isPz = false;
		for (int i = 0; i < die.length; i++) {
			int x1 = die[i][3]
					+ Declare.die_pz[die[i][0] - 30][0];
			int y1 = die[i][4] + th
					+ Declare.die_pz[die[i][0] - 30][1];
			int w1 = Declare.die_pz[die[i][0] - 30][2];
			int h1 = Declare.die_pz[die[i][0] - 30][3];

			if (die[i][1] == 1 || die[i][1] == 5 || die[i][1] == 6) {
				// Contact costs Declare.die_hert hp on every overlapping frame, so a long overlap
				// drains hp steadily. At hp zero or below the script jumps to the failure text,
				// step 18.
				if (Util.HitRectAndRect(x1, y1, w1, h1, x2, y2, w2, h2)) {
					xc_c -= Declare.die_hert[die[i][0] - 30];
					count_isMS++;
					isMuDie = !isMuDie;
					if(xc_c<=0){
						fx =true;
						gameState = 1;
						infoId = 18;
					}
					isPz = true;
				}
			}
		}
		
		
		// The ship moves at 2 px per frame while touching an enemy and at 4 px otherwise.
		if (isPz) {
			mujian_Speed = 2;
		} else {
			mujian_Speed = 4;
			isMuDie = false;
		}

	}

	/**
	 * Two passes over the falling monsters. The first recovers any monster touching the ship and
	 * adds it back to the inventory; the second drops monsters that fell off the bottom. The index
	 * only advances when nothing was removed.
	 */
	private void updateDownGuaiState() {
		for (int j = 0; j < hs_guai.size();) {
			int[] t = (int[]) hs_guai.elementAt(j);
			if(t==null){continue;}
			int x2 = t[1] + Declare.guai_pz[t[0]][0];
			int y2 = t[2] + Declare.guai_pz[t[0]][1];
			int w2 = Declare.guai_pz[t[0]][2];
			int h2 = Declare.guai_pz[t[0]][3];

			int h1 = 0;
			int w1 = 0;
			int y1 = 0;
			int x1 = 0;
			if (currMuJian == Declare.mujian_athena) {
				w1 = Declare.mujian_athena_hit[2];
				h1 = Declare.mujian_athena_hit[3];
				x1 = mujian_x - w1 / 2;
				y1 = mujian_y - h1 / 2;

			} else if (currMuJian == Declare.mujian_dionysvs) {
				w1 = Declare.mujian_dionysvs_hit[2];
				h1 = Declare.mujian_dionysvs_hit[3];
				x1 = mujian_x - w1 / 2;
				y1 = mujian_y - h1 / 2;
			} else if (currMuJian == Declare.mujian_zeus) {
				w1 = Declare.mujian_zeus_hit[2];
				h1 = Declare.mujian_zeus_hit[3];
				x1 = mujian_x - w1 / 2;
				y1 = mujian_y - h1 / 2;
			}

			// A recovered monster is added to the first inventory slot holding its type. If no
			// slot holds that type, it is removed without being counted.
			if (Util.HitRectAndRect(x1, y1, w1, h1, x2, y2, w2, h2)) {
				for (int i = 0; i < guai_list.length; i++) {
					if (guai_list[i][0] == t[0]) {
						guai_list[i][1]++;
						break;
					}
				}
				// Recovering or losing the monster after step 11 has been confirmed moves the
				// script to step 12.
				hs_guai.removeElementAt(j);
				if (infoId == 11 && subInfoId11 == 1) {
					infoId = 12;
					mujian_x = Declare.mujian_x;
					mujian_y = Declare.mujian_y;
					fx = true;
					gameState = 1;
				}
			} else {
				j++;
			}
		}
		for (int j = 0; j < hs_guai.size();) {
			int[] t = (int[]) hs_guai.elementAt(j);
			if(t==null){continue;}
			if (t[2] > Declare.screen_Height) {
				hs_guai.removeElementAt(j);
				ssg++;
				if (infoId == 11 && subInfoId11 == 1) {
					infoId = 12;
					mujian_x = Declare.mujian_x;
					mujian_y = Declare.mujian_y;
					fx = true;
					gameState = 1;
					break;
				}
			} else {
				j++;
			}
		}
	}

	/**
	 * Removes launched monsters that have passed the top bar, then attaches any monster that
	 * overlaps an active enemy.
	 */
	private void updateGuaiState() {
		if (fs_guai.size() > 0) {
			int th = getSpecialImage("t.png").getHeight();
			for (int i = 0; i < fs_guai.size();) {
				int[] t = (int[]) fs_guai.elementAt(i);
				// A monster is removed when its y drops below the top bar height minus the monster
				// height, i.e. it is fully behind the bar.
				if (t[2] < th - Declare.guai_size[1]) {
					fs_guai.removeElementAt(i);
					ssg++;
				} else {
					i++;
				}
			}

			// 怪攻击来的怪物
			for (int i = 0; i < die.length; i++) {
				if (die[i][1] == 1 || die[i][1] == 5 || die[i][1] == 6) {
					int x1 = die[i][3]
							+ Declare.die_pz[die[i][0] - 30][0];
					int y1 = die[i][4] + th
							+ Declare.die_pz[die[i][0] - 30][1];
					int w1 = Declare.die_pz[die[i][0] - 30][2];
					int h1 = Declare.die_pz[die[i][0] - 30][3];
					for (int j = 0; j < fs_guai.size();) {
						int[] t = (int[]) fs_guai.elementAt(j);
						if(t==null){continue;}

						int x2 = t[1] + Declare.guai_pz[t[0]][0];
						int y2 = t[2] + 20
								+ Declare.guai_pz[t[0]][1];
						int w2 = Declare.guai_pz[t[0]][2];
						int h2 = Declare.guai_pz[t[0]][3];
						// A monster overlapping a full enemy stays in the list and keeps flying,
						// so it may still reach another enemy.
						if (Util.HitRectAndRect(x1, y1, w1, h1, x2, y2, w2, h2)) {
							if (addCurrGuai(j, i)) {
								fs_guai.removeElementAt(j);
							} else {
								j++;
							}
						} else {
							j++;
						}
					}
				}
			}
		}

		
		boolean isZero = false;
		for (int i = 0; i < guai_list.length; i++) {
			if (guai_list[i][1] > 0) {
				isZero = true;
				break;
			}
		}
		for (int i = 0; i < guai.length; i++) {
			if (guai[i][0] > -1 || guai[i][3] > -1) {
				isZero = true;
				break;
			}
		}
		if (fs_guai.size() > 0 || hs_guai.size() > 0) {
			isZero = true;
		}
	}

	/**
	 * Attached monsters damage their enemy every frame by their attack value, and the enemy
	 * becomes state 5. For example, two monsters with attack 3 take 6 hp per frame. No damage is
	 * dealt while the failure text is showing.
	 */
	private void guaiHitDie() {
		for (int i = 0; i < guai.length; i++) {
			if (guai[i][0] > -1&&infoId!=18) {
				die[i][2] -= Declare.guai_att[guai[i][0]];
				die[i][1] = 5;
			}
			if (guai[i][3] > -1&&infoId!=18) {
				die[i][2] -= Declare.guai_att[guai[i][3]];
				die[i][1] = 5;
			}
			if (guai[i][0] == -1 && guai[i][3] == -1) {
				if (die[i][1] == 5 || die[i][1] == 6) {
					die[i][1] = 1;
				}
			}
		}
	}

	private void updateDieState() {
		// Releases enemies one at a time. The first is released as soon as it waits, and each
		// later one when the previous enemy's dieY reaches its die[i][5] threshold.
		if(currdienum==0&&(die[currdienum][1]==0)){
			die[0][1] = 1;
			currdienum++;
		}else if(currdienum<(die.length)&&currdienum-1>=0&&(die[currdienum][1]==0)&&(dieY[currdienum-1]>=die[currdienum][5]) ){
			// Incrementing and then clamping keeps currdienum a valid index for the two-enemy
			// wave. With two enemies it goes 0, 1, 2, and is set back to 1.
			die[currdienum][1] = 1;
			currdienum++;
			if(currdienum>=die.length-1){
				currdienum = die.length-1;
			}
		}

		for (int i = 0; i < die.length; i++) {
			if (die[i][1] == 1 || die[i][1] == 5 || die[i][1] == 6) {
				// An enemy with hp at or below zero starts exploding. drawDie plays the explosion
				// and completes the kill.
				if (die[i][2] <= 0) {
					die[i][1] = 4;
				}
			}
		}

		int th = getSpecialImage("t.png").getHeight();
		int tlx = 0;
		// 更新小怪的状态
		for (int i = 0; i < die.length; i++) {
			// An enemy that is not destroyed and goes below the play area counts as passed (state
			// 3), and the bottom-right counter drops by one.
			if (die[i][4] > Declare.screen_Height - th) {
				// 怪落下母舰范围后
				if (die[i][1] != 2) {
					die[i][1] = 3;
					
					// If the step 10 enemy escapes, step 11 still has something to recover: a
					// type-0 monster is spawned falling from a quarter of the screen height.
					if(infoId==10){
						infoId = 11;
						hs_guai.addElement(new int[] { 0,
								Declare.screen_Width / 2 - 20, Declare.screen_Height / 4,
								0 });
						mujian_x = Declare.mujian_x;
						mujian_y = Declare.mujian_y;
						fx = true;
					}
					
					if (infoId == 16) {
						int  num = 0;
						for (int j = 0; j < die.length; j++) {
							if(die[j][1] == 2||die[j][1] == 3){
								num++;
							}
						}
						if(num>=2){
							infoId = 17;
							gameState = 1;
							mujian_x = Declare.mujian_x;
							mujian_y = Declare.mujian_y;
							fx = true;
						}
						
					}
					
				}
			}
			if (die[i][1] == 3) {
				tlx++;
			}
		}
		
		luoxiaDie = tlx;
	}
	

	private void playerPressKey() {

		// Moves the ship only in live play. Each direction slot moves it once per frame, so
		// holding two directions moves it on both axes.
		for (int i = 0; i < key_buffer.length && gameState == 0; i++) {
			int keycode = key_buffer[i];
			// A touched direction zone moves the ship as the key held in the same slot.
			if (keycode == 0 && press_buffer[i] != 0)
				keycode = mainView.getKeyCode(new int[] { Canvas.LEFT, Canvas.RIGHT, Canvas.DOWN, Canvas.UP }[i]);
			// Each move is clamped. x stays at least half the ship width from each edge, and y
			// stays at least half the ship height below the top bar.
			if (keycode != 0) {
				// 向左移动
				if (mainView.getGameAction(keycode) == Canvas.DOWN) {
					mujian_type = "L";
					mujian_x -= mujian_Speed;
					if (mujian_x < mujian_w / 2) {
						mujian_x = mujian_w / 2;
					}
				}
				// 向右移动
				else if (mainView.getGameAction(keycode) == Canvas.UP) {
					mujian_type = "R";
					mujian_x += mujian_Speed;
					if (mujian_x > Declare.screen_Width - (mujian_w / 2)) {
						mujian_x = Declare.screen_Width - (mujian_w / 2);
					}
				}
				// 向上移动
				else if (mainView.getGameAction(keycode) == Canvas.LEFT) {
					mujian_y -= mujian_Speed;
					int top = getSpecialImage("t.png").getHeight();
					if (mujian_y < top + mujian_h / 2) {
						mujian_y = top + mujian_h / 2;
					}
				}
				// 向下移动
				else if (mainView.getGameAction(keycode) == Canvas.RIGHT) {
					mujian_y += mujian_Speed;
					int top = getSpecialImage("t.png").getHeight();
					// The lower bound lets the ship go partly off the bottom: up to a third of its
					// height above the screen bottom plus the top bar height for Dionysvs, and two
					// thirds for the other ships. With height 113 these are 37 and 74.
					if (currMuJian == Declare.mujian_dionysvs) {
						if (mujian_y > Declare.screen_Height - mujian_h / 3
								+ top) {
							mujian_y = Declare.screen_Height - mujian_h / 3
									+ top;
						}
					} else {
						if (mujian_y > Declare.screen_Height - mujian_h / 3
								* 2 + top) {
							mujian_y = Declare.screen_Height - mujian_h / 3
									* 2 + top;
						}
					}
				}
			}
		}
	}

	/**
	 * Draws the ship, mirrored for "R", adds the collision flash and, in live play, advances its
	 * animation.
	 */
	private void drawMuJian(String type) {
		this.gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		int mj_w = mujian_w;
		int mj_h = mujian_h;

		int top = getSpecialImage("t.png").getHeight();

		String[] t = null;

		if (currMuJian == Declare.mujian_athena) {
			t = fd.getMujianFrame(1, type);
		} else if (currMuJian == Declare.mujian_dionysvs) {
			t = fd.getMujianFrame(2, type);
		} else if (currMuJian == Declare.mujian_zeus) {
			t = fd.getMujianFrame(3, type);
		}

		if (type.equals("R")) {
			Util.rotate_Level(this.gh, getSpecialImage(t[mujian_fid]),
					mujian_x - mujian_w / 2, mujian_y - mujian_h / 2);
		} else {
			this.gh.drawImage(getSpecialImage(t[mujian_fid]), mujian_x - mujian_w / 2,
					mujian_y - mujian_h / 2, Graphics.TOP | Graphics.LEFT);
		}
		// While colliding, the per-ship flash overlay shows on 2 of every 6 collision frames.
		if (isMuDie && gameState == 0) {
			if (count_isMS % 6 < 2) {
				if (currMuJian == Declare.mujian_athena) {
					this.gh.drawImage(getSpecialImage("zjishan.png"), mujian_x
							- mujian_w / 2, mujian_y - mujian_h / 2,Graphics.TOP | Graphics.LEFT);
				}
				if (currMuJian == Declare.mujian_dionysvs) {
					this.gh.drawImage(getSpecialImage("zji_lan.png"), mujian_x
							- mujian_w / 2, mujian_y - mujian_h / 2,Graphics.TOP | Graphics.LEFT);
				}
				if (currMuJian == Declare.mujian_zeus) {
					this.gh.drawImage(getSpecialImage("mmuji.png"), mujian_x
							- mujian_w / 2, mujian_y - mujian_h / 2,Graphics.TOP | Graphics.LEFT);
				}
			}
		}

		if (gameState == 0) {

			mujian_fid++;
			if (mujian_fid > t.length - 1) {
				mujian_fid = 0;
			}
			// The radar costs 2 energy per live frame and shuts off at zero, so 1000 energy lasts
			// 500 frames.
			if (isShowLeida) {
				// 如果雷达状态，母舰的能量值不停的减少
				nl_c -= 2;
			}
			if (nl_c <= 0) {
				isShowLeida = false;
			}
		}
	}

	int ca_1_x = 20;
	int ca_1_y = 100;
	int ca_2_x = 80;
	int ca_2_y = 150;
	int ca_3_x = 180;
	int ca_3_y = 70;

	int ca_11_x = 60;
	int ca_11_y = 100;
	int ca_22_x = 150;
	int ca_22_y = 150;

	
	/**
	 * Draws the top bar: inventory slots, level pips, hp and energy bars, and the count of enemies
	 * that may still pass.
	 */
	private void drawTop() {
		this.gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		this.gh.drawImage(getSpecialImage("t.png"), 0, 0, Graphics.TOP
				| Graphics.LEFT);
		this.gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);

		// The touch zones are created and registered on the first draw, so touches before the
		// first frame find no zones.
		if(points==null){
			// 触屏区域
			points = new int[15][4];
			points[0] = new int[] { 65, 484, 64, 63 };
			points[1] = new int[] { 67, 581, 60, 62 };
			points[2] = new int[] { 3, 535, 60, 67 };
			points[3] = new int[] { 130, 533, 68, 71 };
			points[4] = new int[] { 71, 530, 56, 63 };
			points[5] = new int[] { 203, 530, 69, 70 };
			points[6] = new int[] { 278, 530, 69, 70 };
			points[7] = new int[] { 310, 459, 49, 30 };
			
			points[8] = new int[] { 54, 4, 47, 51 };
			points[9] = new int[] { 105, 4, 47, 51 };
			points[10] = new int[] { 156, 4, 47, 51 };
			points[11] = new int[] { 207, 4, 47, 51 };
			points[12] = new int[] { 259, 4, 47, 51 };
			points[13] = new int[] { 310, 4, 47, 51 };
			points[14] = new int[] { 15, 301, 330, 144 };
			this.addCommPoint(points);
		}
		
		
		// 图标
		for (int i = 0; i < guai_list.length; i++) {

			this.gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
			// The selected slot is marked by drawing d.png behind its icon.
			if (curr_guiId == i) {
				this.gh.drawImage(getSpecialImage("d.png"), Declare.topKuang[i][0]
						+ Declare.topKuang[i][2] / 2,
						Declare.topKuang[i][1] + Declare.topKuang[i][3] / 2,
						Graphics.VCENTER | Graphics.HCENTER);
			}

			Image guai = null;
			int guai_num = 0;
			if (guai_list[i][0] >= 0) {
				guai = getSpecialImage(fd.getGuaiIcon(guai_list[i][0]));
				guai_num = guai_list[i][1];
			}
			if (guai_num < 0) {
				guai_num = 0;
			}
			if (guai != null) {
				this.gh.drawImage(guai, Declare.topKuang[i][0]
						+ Declare.topKuang[i][2] / 2,
						Declare.topKuang[i][1] + Declare.topKuang[i][3] / 2,
						Graphics.VCENTER | Graphics.HCENTER);
				
				// Odd monster types get the gai.png overlay on top of their icon.
				if (guai_list[i][0] % 2 == 1) {
					int tx = Declare.topKuang[i][0]
							+ Declare.topKuang[i][2] / 2 - guai.getWidth() / 2;
					int ty = Declare.topKuang[i][1]
							+ Declare.topKuang[i][3] / 2 - guai.getHeight() / 2;
					this.gh.drawImage(getSpecialImage("gai.png"), tx, ty,
							Graphics.TOP | Graphics.LEFT);
				}

				// Counts are right-aligned in the slot. tw is first the total glyph width of the
				// number, then shrinks by each digit's width so the next digit goes to its right;
				// Declare.sz1 gives each digit's {start, end} inside sz1.png.
				String tgn = String.valueOf(guai_num);
				if (guai_list[i][0] > -1) {
					int szw = getSpecialImage("sz1.png").getWidth();
					int szh = getSpecialImage("sz1.png").getHeight();
					int tw = 0;
					for (int j = 0; j < tgn.length(); j++) {
						String sz = tgn.substring(j, j + 1);
						tw += Declare.sz1[Integer.parseInt(sz)][1]
								- Declare.sz1[Integer.parseInt(sz)][0];
					}
					for (int j = 0; j < tgn.length(); j++) {
						String sz = tgn.substring(j, j + 1);
						int w1 = Declare.sz1[Integer.parseInt(sz)][1]
								- Declare.sz1[Integer.parseInt(sz)][0];
						this.gh.setClip(Declare.topKuang[i][0]
								+ Declare.topKuang[i][2] - tw,
								Declare.topKuang[i][1] + Declare.topKuang[i][3]
										- szh, w1, szh);
						this.gh
								.drawImage(
										getSpecialImage("sz1.png"),
										Declare.topKuang[i][0]
												+ Declare.topKuang[i][2]
												- tw
												- Declare.sz1[Integer.parseInt(sz)][0],
										Declare.topKuang[i][1]
												+ Declare.topKuang[i][3] - szh,
										Graphics.TOP | Graphics.LEFT);
						tw -= w1;
					}
				}
			}
		}

		this.gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);

		// Draws one level pip per level, lv_c+1 in all.
		int lv = lv_c + 1;
		int tlvw = getSpecialImage("lv_1.png").getWidth();
		int tlvh = getSpecialImage("lv_1.png").getHeight();
		for (int i = 0; i < lv; i++) {
			this.gh.drawImage(getSpecialImage("lv_1.png"), Declare.toptiao[0][0]
					+ i * tlvw, Declare.toptiao[0][1]
					+ (Declare.toptiao[0][3] - tlvh) / 2, Graphics.TOP
					| Graphics.LEFT);
		}

		// The hp bar is cropped to xc_c/xc_a of the image width. For example, 500 of 1000 shows
		// half.
		int cao_xl = xc_c * getSpecialImage("hp_l.png").getWidth() / xc_a;
		this.gh.setClip(Declare.toptiao[1][0], Declare.toptiao[1][1], cao_xl,
				Declare.toptiao[1][3]);
		this.gh.drawImage(getSpecialImage("hp_l.png"), Declare.toptiao[1][0],
				Declare.toptiao[1][1]
						+ (Declare.toptiao[1][3] - getSpecialImage("hp_l.png")
								.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);

		// 能量盒子
		int cao_nl = nl_c * getSpecialImage("nl_1.png").getWidth() / nl_a;
		this.gh.setClip(Declare.toptiao[2][0], Declare.toptiao[2][1], cao_nl,
				Declare.toptiao[2][3]);
		// While the radar is on, the energy bar cycles through nl_1, nl_2 and nl_3 one image per
		// frame.
		if (!isShowLeida) {
			this.gh.drawImage(getSpecialImage("nl_1.png"), Declare.toptiao[2][0],
					Declare.toptiao[2][1]
							+ (Declare.toptiao[2][3] - getSpecialImage(
									"nl_1.png").getHeight()) / 2, Graphics.TOP
							| Graphics.LEFT);
		} else {
			if (nl_id == 0) {
				this.gh.drawImage(getSpecialImage("nl_1.png"),
						Declare.toptiao[2][0], Declare.toptiao[2][1]
								+ (Declare.toptiao[2][3] - getSpecialImage(
										"nl_1.png").getHeight()) / 2,
						Graphics.TOP | Graphics.LEFT);
			}
			if (nl_id == 1) {
				this.gh.drawImage(getSpecialImage("nl_2.png"),
						Declare.toptiao[2][0], Declare.toptiao[2][1]
								+ (Declare.toptiao[2][3] - getSpecialImage(
										"nl_1.png").getHeight()) / 2,
						Graphics.TOP | Graphics.LEFT);
			}
			if (nl_id == 2) {
				this.gh.drawImage(getSpecialImage("nl_3.png"),
						Declare.toptiao[2][0], Declare.toptiao[2][1]
								+ (Declare.toptiao[2][3] - getSpecialImage(
										"nl_1.png").getHeight()) / 2,
						Graphics.TOP | Graphics.LEFT);
			}
			nl_id++;
			if (nl_id > 2) {
				nl_id = 0;
			}
		}

		this.gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);

		// Shows how many more enemies may pass, floored at zero. With 10 allowed and 1 passed it
		// shows 9.
		int num = dieLuoXiaOver - luoxiaDie <= 0 ? 0 : dieLuoXiaOver - luoxiaDie;

		// 画落下母舰的敌人
		int tw = 0;
		int th = getSpecialImage("sz1.png").getHeight();
		String tlxd = String.valueOf(num);
		for (int j = 0; j < tlxd.length(); j++) {
			String sz = tlxd.substring(j, j + 1);
			tw += Declare.sz1[Integer.parseInt(sz)][1]
					- Declare.sz1[Integer.parseInt(sz)][0];
		}
		for (int j = 0; j < tlxd.length(); j++) {
			String sz = tlxd.substring(j, j + 1);
			int w1 = Declare.sz1[Integer.parseInt(sz)][1]
					- Declare.sz1[Integer.parseInt(sz)][0];
			// Same digit layout as the slot counts, right-aligned at the bottom-right corner of
			// the screen.
			this.gh.setClip(Declare.screen_Width - tw, Declare.screen_Height
					- th, w1, th);
			this.gh.drawImage(getSpecialImage("sz1.png"), Declare.screen_Width
					- tw - Declare.sz1[Integer.parseInt(sz)][0],
					Declare.screen_Height - th, Graphics.TOP | Graphics.LEFT);
			tw -= w1;
		}

	}

	int bg_y = 0;

	private void drawBeiJing() {
		this.gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		
		// The background scrolls down 1 px per frame. bg_y stays in the range from one image
		// height below zero up to zero, so the tiles from bg_y downward always cover the top; with
		// height 200, bg_y goes 0, then 1, which becomes -199.
		bg_y++;
		if(bg_y>0){
			bg_y-= getSpecialImage(bg).getHeight();
		}
		
		// Tiles down to y 320, the extent the background is drawn to.
		for (int yy = bg_y; yy <= 320; yy += getSpecialImage(bg).getHeight()) {
			this.gh.drawImage(getSpecialImage(bg), 0, yy, Graphics.TOP
					| Graphics.LEFT);
		}
	}


	private void clearScreen() {
		gh.setColor(0x000000);
		gh.fillRect(0, 0, Declare.screen_Width, Declare.screen_Height);
	}

	

	/**
	 * Returns fixed values whatever type is passed. getNengLiang's 2000 is the cap on energy
	 * gained from kills.
	 */
	private int getMoveSpeed(int mjType) {
		return 4;
	}

	private int getNengLiang(int mjType) {
		return 2000;
	}

	private int getXueLiang(int mjType) {
		return 10 * 100;
	}


	private int getLeiDa(int mjType) {
		return 75;
	}

	private int getJingYan(int mjType) {
		return 10 * 100;
	}

	/**
	 * 开门、关门
	 */
	private void showDi(boolean open) {
		// Opens or closes the dialog panel as two halves of b4.png that spread from a centre line,
		// 6 px per frame. Once fully closed it sets gameState 0 and clears subInfoId4.
		int w = getSpecialImage("b4.png").getWidth();
		int h = getSpecialImage("b4.png").getHeight();
		int yc = Declare.screen_Height - h + h / 2 -20;
		int x = (Declare.screen_Width - w) / 2;
		// With a panel height of 100, opening goes 6, 12, ..., 48, 54, and then listDi is set to
		// 50.
		if (open) {
			if (listDi < h / 2) {
				listDi += 6;
			} else {
				listDi = h / 2;
			}
		} else {
			if (listDi > 0) {
				listDi -= 6;
			} else {
				listDi = 0;
				gameState = 0;
				subInfoId4 = 0;
			}
		}
		// The top half is clipped above the centre line, showing the image's top rows. The bottom
		// half is clipped below it, with the image shifted so the bottom rows slide out.
		this.gh.setClip(x, yc - listDi, w, listDi);
		this.gh.drawImage(getSpecialImage("b4.png"), x, yc - listDi,
				Graphics.TOP | Graphics.LEFT);
		this.gh.setClip(x, yc, w, listDi);
		this.gh.drawImage(getSpecialImage("b4.png"), x, yc - (h - listDi),
				Graphics.TOP | Graphics.LEFT);

		if (listDi == h / 2) {
			int w1 = getSpecialImage("b4.png").getWidth();
			int h1 = getSpecialImage("b4.png").getHeight();
			int x1 = (Declare.screen_Width - w) / 2 + 10;
			int y1 = Declare.screen_Height - h - 10;
			int[] warea = new int[] { x1, y1, w1 - 20, h1 - 20 };
			drawWZ(info[infoId], warea, true);
		} else {
			// While the panel is still moving the wait timer keeps restarting, so the input delay
			// and text scroll count from the moment it is fully open.
			if (listDi != h / 2) {
				lastShowtime = System.currentTimeMillis();
			}
		}
		this.gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		if (listDi == h / 2) {
			this.gh.drawImage(getSpecialImage("an_3.png"), (Declare.screen_Width - getSpecialImage("an_3.png").getWidth()) / 2, yc+h/2,
					Graphics.BOTTOM | Graphics.LEFT);
		}
	}
	
	/**
	 * 绘制文字
	 */
	private void drawWZ(String wz, int[] warea, boolean move) {
		// Lays out the text in fixed cells the width of one CJK glyph, with wn_x characters per
		// line. The text area is inset 10 px inside the panel.
		int fw = font.charsWidth("御".toCharArray(), 0, "御".toCharArray().length);
		int wn_x = warea[2] / fw;
		int wn_y = 4;
		// The line count is rounded up. For example, 45 characters at 12 per line make 4 lines of
		// 12, 12, 12 and 9.
		int wzH = wz.length() / wn_x;
		if(wzH*wn_x <wz.length()){
			wzH ++;
		}
		String[] wzfg = new String[wzH];
		for (int i = 0; i < wzfg.length; i++) {
			if (i == wzfg.length - 1) {
				wzfg[i] = wz.substring(i * wn_x);
			} else {
				wzfg[i] = wz.substring(i * wn_x, (i + 1) * wn_x);
			}
		}
		this.gh.setFont(font);
		this.gh.setClip(warea[0], warea[1], warea[2], warea[3]);
		for (int i = 0; i < wzfg.length; i++) {
			if (wzfg[i] != null && wzfg[i] != "") {
				String[][] r = getSpecialString(wzfg[i]);
				for (int j = 0; j < r.length; j++) {
					if (r[j][0].equals("0")) {
							this.gh.setColor(0xffffff);
					} else {
						this.gh.setColor(0xff0000);
					}
					// Each character sits in its own cell, and moveH shifts all the lines up as
					// the text scrolls.
					this.gh.drawString(r[j][1], warea[0] + j * fw,
							warea[1] + i * font.getHeight()+moveH, Graphics.TOP
									| Graphics.LEFT);
				}
			}
		}
		// If the text has more lines than the area shows, after the wait it scrolls up 1 px every
		// other frame. When it has passed every line it returns to the top and waits again.
		if(move){
			if(System.currentTimeMillis()-lastShowtime>listTime){
				if(wzfg.length>warea[3]/font.getHeight()){
					if(listnum%2==0){
						moveH --;
					}
				}
			}
			listnum++;
			if(Math.abs(moveH)/font.getHeight()+1 > wzfg.length){
				moveH = 0;
				lastShowtime = System.currentTimeMillis();
			}
		}
		
		
	}
	
	/**
	 * Splits the text into per-character {flag, char} pairs. Flag "1" marks characters in key,
	 * which drawWZ draws in red; all other characters are white.
	 */
	private String[][] getSpecialString(String con){
	
		String [][] r = new String[con.length()][2];
		
		for (int i = 0; i < con.length(); i++) {
			String t = con.substring(i, i+1);
			boolean t1 = false;
			for (int j = 0; j < key.length; j++) {
				if(key[j].equals(t)){
					t1 = true;
					break;
				}
			}
			if(t1){
				r[i][0]="1";
				r[i][1]=t;
			}else{
				r[i][0]="0";
				r[i][1]=t;
			}
		}
		
		return r;
	}
	
	
}
