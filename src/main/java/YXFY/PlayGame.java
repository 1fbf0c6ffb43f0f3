/*
 * Runs one level: loadImg sets stats and builds the first batch of die rows from gate data. Each
 * screenShow call (a frame) then updates and draws everything while gameState is 0; otherwise it
 * redraws the scene, with most positions held, under a result panel, menu, dialogue, fee prompt or
 * ending animation. Key and pointer handlers put held directions into buffers that playerPressKey
 * applies during the next frame, and launch or select guai and switch states directly. die, dieY,
 * guai, shanghai and dieShanShuo share one index per die row; fs_guai, hs_guai and zz_return hold
 * int[4] {type, x, y, frame}. drawInfo writes results to MainMID.DB once per level.
 */
package YXFY;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class PlayGame extends BaseScreen{
	int currAngle=360;
	/**
	 * Radius of the leida hit circle. getLeiDa halves the table value, and drawLeiDa doubles it
	 * back to pick the image "ld_"+ld_r*2+".png" and the sanjian_local row ld_r*2/10-15, so ld_r
	 * 100 gives ld_200.png and row 5.
	 */
	int ld_r=0;
	int mujian_x;
	int mujian_y;
	int mujian_w;
	int mujian_h;
	/**
	 * Rows of {guai type, count}. The constructor replaces this array with the caller's array, so
	 * count changes made during the level show up in that same array. drawTop leaves a row's icon
	 * empty when its type is below 0.
	 */
	int[][] guai_list=new int[6][2];
	/**
	 * Selected guai_list row. keyPress5 launches from it, and keyPress13, touch zones 8 to 13 and
	 * an emptied row move it.
	 */
	int curr_guiId=0;
	/**
	 * nl_c and xc_c are the current energy and hp; nl_a and xc_a are the maxima set by loadImg.
	 * drawTop divides by the maxima for bar widths, so they must not be 0 when drawn.
	 */
	int nl_c=0;
	int xc_c=0;
	int jy_c=0;
	int nl_a=0;
	int xc_a=0;
	int jy_a=0;
	/**
	 * Level index into the per-type stat tables, from getCurrLv with the stored exp. loadImg sets
	 * it before any stat lookup.
	 */
	int lv_c=0;
	int mujian_Speed=0;
	/**
	 * Compared with Declare.mujian_athena, mujian_dionysvs and mujian_zeus. A value matching none
	 * of them gets zero stats and a zero-size hit box.
	 */
	int currMuJian=1;
	/**
	 * Frame-set key for drawMuJian. It is "N" with no sideways key held, and playerPressKey sets
	 * "L" or "R". An "R" sprite is drawn through Util.rotate_Level.
	 */
	String mujian_type="N";
	Font font=Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	Random rand=new Random();
	int currGate=0;
	int batch=1;
	/**
	 * Flat ints from Util.parseGate, as initDie reads them. [0] is the batch count, [1] and [2]
	 * bound the random release gap, and [3] is a percent scale. Each group of five from index 4 is
	 * {die type, batch 1 count, batch 2 count, pool for the middle and second-to-last batches,
	 * last batch count}.
	 */
	int[] gateInfo;
	/**
	 * Per-row travel counter that starts at -40. In drawDie it grows by the row's die_speed on
	 * every call once the row is released, whatever its state. Release spacing in updateDieState
	 * therefore does not slow down when die[i][4] does.
	 */
	int[] dieY;
	/**
	 * Eight ints per die row: [0] type (30 and up; minus 30 indexes the Declare die tables), [1]
	 * state, [2] hp, [3] x, [4] y below the top bar, [5] release gap, [6] animation frame, [7]
	 * armor. (type - 30) / 3 gives the family that guaiHitDie and x_1BaoZou branch on.
	 */
	int[][] die;
	long countTime=0L;
	/**
	 * Two guai slots per die row. [0] is the type or -1, [1] hp, [2] frame and [6] hp at attach
	 * for the first slot; [3], [4], [5] and [7] are the same for the second. drawDie flashes a
	 * slot whose hp differs from its attach hp.
	 */
	int[][] guai;
	/**
	 * Launched guai, rising 4 px per frame until addCurrGuai attaches them or they pass the top
	 * bar.
	 */
	Vector fs_guai=new Vector();
	/**
	 * Guai dropped by a destroyed row, falling 1 px per frame until the mujian catches them or
	 * they leave the bottom.
	 */
	Vector hs_guai=new Vector();
	/**
	 * Guai whose type / 2 is 4 (types 8 and 9). gmzzReturn steers them back to the mujian instead
	 * of letting them fall.
	 */
	Vector zz_return=new Vector();
	/**
	 * Index of the next die row that updateDieState will release.
	 */
	int currdienum=0;
	/**
	 * Animation step of the leida display. keyPress9 sets it to 1, and drawLeiDa advances it one
	 * step per call up to 6, where it stays.
	 */
	int leidaState=0;
	/**
	 * Which of three marker sets step 6 draws. drawLeiDa cycles it through 0, 1 and 2, and key 8
	 * also steps it.
	 */
	int leidaMove=0;
	boolean isShowLeida=false;
	int nl_id=0;
	int[] dieSuoDing=null;
	/**
	 * Per-row counter that runs while guai are attached. drawDie shows the flash overlay when it
	 * is 0 or 1 modulo 6, and the hurt flash when it is 0 or 1 modulo 10.
	 */
	int[] dieShanShuo=null;
	int mujian_fid=0;
	FrameData fd=new FrameData();
	/**
	 * Frame index into the explosion frames, shared by every row in state 4.
	 */
	int bz_xiaoguo=0;
	/**
	 * Start times in ms and random wait intervals in seconds for the two yunshi kinds.
	 * createYunshi spawns one when its interval has passed and none of that kind is active.
	 */
	long startBigYunshi=0L;
	long startSmallYunshi=0L;
	int bigYunshiJG=0;
	int smallYunshiJG=0;
	/**
	 * Active yunshi as {x, y, dx, dy}, or null when none of that kind is flying.
	 */
	int[] bYunshi=null;
	int[] sYunshi=null;
	int bysid;
	int sysid=0;
	/**
	 * isBatchOver marks that the batch's last row is destroyed or fallen, and startBatch records
	 * when that was noticed. updateDieState waits 2000 ms from startBatch.
	 */
	boolean isBatchOver=false;
	long startBatch=System.currentTimeMillis();
	/**
	 * Fallen rows per batch, indexed by batch - 1 and sized by gateInfo[0]. The sum is checked
	 * against dieLuoXiaOver.
	 */
	int[] luoxiaDie=null;
	/**
	 * Number of fallen rows allowed before the level is lost, read from "fys". sendTwoSMS raises
	 * the stored value.
	 */
	int dieLuoXiaOver=0;
	// 0:游戏中 1:失败 2:胜利 3:返回主菜单 4:暂停菜单 9:计费提示 10:剧情对话 15:通关动画
	int gameState=9;
	/**
	 * 0 until drawInfo has written this level's results, then 1. initGateInfo sets it back to 0.
	 */
	int subState=0;
	/**
	 * Top-left corner of the b3.png panel used by the result screen, the pause menu and the
	 * dialogue text.
	 */
	int[] pl={11, 116};
	/**
	 * Level stats shown by drawInfo: xmdr counts rows destroyed, ssg guai lost, hdjy exp gained
	 * and hdjb money gained.
	 */
	int xmdr;
	int ssg;
	int hdjy;
	int hdjb;
	long infoLastTime=0L;
	/**
	 * Held key codes in fixed slots (0 LEFT, 1 RIGHT, 2 DOWN, 3 UP), or 0 when the key is up.
	 * press_buffer uses the same slot order for touch.
	 */
	int[] key_buffer=new int[4];
	String bg=null;
	int[][] shanghai=null;
	/**
	 * Stored exp and money at construction. drawTop adds this level's gains to them instead of
	 * reading the store every frame.
	 */
	int temp_exp=Integer.parseInt(MainMID.DB.readParm("exp")[0]);
	int temp_money=Integer.parseInt(MainMID.DB.readParm("money")[0]);
	long lastShowInfo=System.currentTimeMillis();
	int infoIndex=0;
	int infoX=Declare.screen_Width;
	/**
	 * Dialogue for stored gate 0, one line every 31 upDataDh calls. Odd indexes draw the rentou
	 * portrait on the left, and even indexes draw the bos portrait on the right.
	 */
	String[] duiHua1={"呼叫鲁卡斯…… 你是否到达指定作战位置？听见请回答，完毕！",
			"您呼叫的用户不在服务区，请您稍后再拨……",
			"都什么时候啦还在玩？现在可是生死存亡之际啊！",
			"R博士，我已经到达指定位置，可以随时进入战斗状态。",
			"探子回报：敌人已经进入攻击范围，现在派你去干掉他们。",
			"（嘀咕）不就在眼前吗？至于探子回报吗？",
			"嘀咕什么那？速度出发！", "Yes Sir"};
	/**
	 * Dialogue for stored gate 1, stepped by upDataDh2 with the same timing and sides.
	 */
	String[] duiHua2={"刚刚的表现不错，乘胜追击！把他们赶出摩卡星系！",
			"刚刚好悬啊，还好我命大，哎，命苦啊，还要战斗啊……",
			"谁让你是我们的守护神的，快去快回。",
			"了解。"};
	int countStr=0;
	/**
	 * Start x that centres fd0 on screen. updateBz jitters fc_x around this value and moves fc_y
	 * down.
	 */
	int fc_x=(Declare.screen_Width-getSpecialImage("fd0").getWidth())/2;
	int fc_y=50;
	/**
	 * Offsets from (fc_x, fc_y) for the bzz frame, picked by bzIndex_one, which cycles through 0
	 * to 2.
	 */
	int[][] bz={{20, 20}, {40, 50}, {100, 30}, {60, 50}};
	int bzIndex=0;
	int bzIndex_one;
	/**
	 * Becomes true once fc_y has passed 100. After that, state 15 shows jieshu.png.
	 */
	boolean isXiaoS=false;
	int[][] menuPoints=null;
	/**
	 * Touch counterpart of key_buffer: a slot is 1 while its direction zone is pressed.
	 */
	int[] press_buffer=new int[4];
	/**
	 * Fee prompt text built in state 9 and passed to drawSF.
	 */
	String feeInfo="";
	/**
	 * Messages needed, 4 / unit price, set by the sender thread.
	 */
	int sendNum=0;
	String ff="";
	String mFei="";
	int count_da_y1;
	int strIndex=0;
	int countStr1=0;
	int strIndex1=0;
	boolean isMuYun;
	int countIndex;
	boolean isSend=false;

	/**
	 * Takes the mujian type and the guai stock array, reads the stored gate and exp, and starts
	 * music track 1 if sound is on. screenShow reads die, guai and luoxiaDie, which loadImg
	 * creates, not this constructor.
	 */
	public PlayGame(int mj,int[][] gl)
	{
		charHeight=font.getHeight();
		// currGate is the stored gate index. initGateInfo uses it to pick gate data, and drawInfo
		// uses it to store the next gate.
		currGate=Integer.parseInt(MainMID.DB.readParm("gk_curr")[0]);
		jy_c=Integer.parseInt(MainMID.DB.readParm("exp")[0]);
		currMuJian=mj;
		guai_list=gl;
		
		// Level stats and held keys start at zero, so no direction is acted on before a key event.
		hdjb=hdjy=ssg=xmdr=key_buffer[3]=key_buffer[2]=key_buffer[1]=key_buffer[0]=0;
		bg="bg4.png";
		if(Declare.voiceOnOff)
		{
			Declare.playId=1;
			mainView.voice.setPlayId(Declare.playId);
			mainView.voice.playVoice();
		}
	}
	/**
	 * ******************************************************************************************
	 * ***********************************游戏资源初始图层配置***********************************
	 * ******************************************************************************************
	 */
	int freenum=0;
	/**
	 * Builds the current batch. initDie must run first, since initCurrGuai sizes guai, dieSuoDing
	 * and dieShanShuo from die.length. isBatchOver goes back to false so updateDieState can detect
	 * the end of the new batch.
	 */
	private void initGateData() {
		isBatchOver=false;
		initDie();
		initCurrGuai();
	}

	public void keyPressed(int keycode) {
		_keyStateUpdate(keycode, true);
	}

	public void keyReleased(int keycode) {
		_keyStateUpdate(keycode, false);
	}

	/**
	 * Shares the object lock with pointState and screenShow, so a key event cannot change state
	 * while a frame is being updated and drawn. Directions are handled on both press and release;
	 * the result screens react on release.
	 */
	private synchronized void _keyStateUpdate(int keycode, boolean down) {
		if (down) {
			if (gameState==0) {
				// 方向键
				if(mainView.getGameAction(keycode) == Canvas.LEFT|| mainView.getGameAction(keycode) == Canvas.DOWN|| mainView.getGameAction(keycode) == Canvas.RIGHT|| mainView.getGameAction(keycode) == Canvas.UP) 
				{
					// The key code is kept rather than a flag, so playerPressKey can ask for its
					// game action again each frame. Pressing one direction does not clear the
					// others, so two can be held at once.
					if (mainView.getGameAction(keycode) == Canvas.LEFT)
						key_buffer[0] = keycode;
					else if (mainView.getGameAction(keycode) == Canvas.RIGHT)
						key_buffer[1] = keycode;
					else if (mainView.getGameAction(keycode) == Canvas.DOWN)
						key_buffer[2] = keycode;
					else if (mainView.getGameAction(keycode) == Canvas.UP)
						key_buffer[3] = keycode;
				}
				// r、y键切换怪物
				else if (keycode == Declare.key_1 || keycode == Declare.key_3) {
					// Key 1 and key 3 move the selection to the previous or next guai_list row
					// that has stock.
					keyPress13(keycode);
				}
				// 确认键或g键发射怪物
				else if (mainView.getGameAction(keycode) == Canvas.FIRE
						|| keycode == Declare.key_5) {
					keyPress5();
				} else if(keycode == Declare.key_9)
					keyPress9();
				else if(keycode == Declare.key_8 )
				{
					// Cycles leidaMove, the marker set that drawLeiDa shows at step 6, through 0,
					// 1 and 2.
					leidaMove++;
					if(leidaMove>2)
						leidaMove=0;
				}
				else if(keycode==Declare.key_LeftSoft)
				{
					// -6 is the left soft key (see the print below for state 9). It opens the
					// pause menu with the first item selected; held directions are let go.
					menuSelectId=0;
					gameState=4;
					key_buffer[3]=key_buffer[2]=key_buffer[1]=key_buffer[0]=0;
				}
			}
			else if(gameState==3 || gameState==4)
			{
				if(mainView.getGameAction(keycode) == Canvas.LEFT)
				{
					menuSelectId--;
					if(menuSelectId<0)
						menuSelectId=2;
				}
				if(mainView.getGameAction(keycode) == Canvas.RIGHT)
				{
					menuSelectId++;
					if(menuSelectId>2)
						menuSelectId=0;
				}
				if(mainView.getGameAction( keycode ) == Canvas.FIRE)
				{
					// Item 0 toggles sound; turning it on restarts track 1.
					if(menuSelectId==0)
					{
						if(mainView.getGameAction( keycode ) ==Canvas.FIRE)
							Declare.voiceOnOff=!Declare.voiceOnOff;
						if(!Declare.voiceOnOff)
							mainView.voice.stopVoice();
						if(Declare.voiceOnOff)
						{
							Declare.playId=1;
							mainView.voice.setPlayId(Declare.playId);
							mainView.voice.playVoice();
						}
					}
					else if(menuSelectId==1)
					{
						// Item 1 resumes play from the pause menu (state 4) but starts a new game
						// from state 3. Item 2 starts a new game from either state, switching to
						// track 0 when sound is on.
						if(gameState==3)
						{
							if(Declare.voiceOnOff)
							{
								Declare.playId=0;
								mainView.voice.setPlayId(Declare.playId);
								mainView.voice.playVoice();
							}
							Util.newGame(gh,mainView);
						}
						else if(gameState==4)
						{
							gameState=0;
						}
					}
					else if(menuSelectId==2)
					{
						if(Declare.voiceOnOff)
						{
							Declare.playId=0;
							mainView.voice.setPlayId(Declare.playId);
							mainView.voice.playVoice();
						}
						Util.newGame(gh,mainView);
					}
				}
			}
			else if(gameState==9)
			{
				// Right soft key leaves to a new game. The left soft key sends only while feeLayer
				// is 0. Setting feeLayer to 1 first stops repeated presses from starting another
				// sender thread until the current one finishes.
				if(keycode==Declare.key_RightSoft)
				{
					System.out.println("key_RightSoft");
					if(Declare.voiceOnOff)
					{
						mainView.voice.stopVoice();
						Declare.playId=0;
						mainView.voice.setPlayId(Declare.playId);
						mainView.voice.playVoice();
					}
					Util.newGame(gh,mainView);
				}
				else if(keycode==Declare.key_LeftSoft && feeLayer==0)
				{
					feeLayer=1;
					sendTwoSMS();
					System.out.println("key_LeftSoft");
					sendInfo_yes=true;
				}
			}
		} else {
			// Result screens move on when FIRE is released. State 3 then starts a new game in the
			// next screenShow.
			if(gameState==1)
			{
				if(mainView.getGameAction(keycode) == Canvas.FIRE)
				{
					menuSelectId=0;
					gameState=3;
				}
			}
			else if(gameState==2)
			{
				if(mainView.getGameAction(keycode) == Canvas.FIRE)
				{
					menuSelectId=0;
					gameState=3;
				}
			}
			else if (gameState==0) {
				// 方向键弹起时相应状态置0
				if (mainView.getGameAction(keycode) == Canvas.LEFT
						|| mainView.getGameAction(keycode) == Canvas.DOWN
						|| mainView.getGameAction(keycode) == Canvas.RIGHT
						|| mainView.getGameAction(keycode) == Canvas.UP) {
					if (mainView.getGameAction(keycode) == Canvas.LEFT)
						key_buffer[0] = 0;
					else if (mainView.getGameAction(keycode) == Canvas.RIGHT)
						key_buffer[1] = 0;
					else if (mainView.getGameAction(keycode) == Canvas.DOWN)
						key_buffer[2] = 0;
					else if (mainView.getGameAction(keycode) == Canvas.UP)
						key_buffer[3] = 0;
					// Releasing any direction resets the sprite to "N". If a sideways key is still
					// held, playerPressKey sets "L" or "R" again in the next frame.
					mujian_type="N";
				}
			}
		}
	}
		
	

	public void keyRepeated(int keycode) {
		

	}

	/**
	 * Order matters here. lv_c is computed first because getMoveSpeed, getXueLiang, getNengLiang,
	 * getJingYan and getLeiDa index their tables with it. initGateInfo runs before initGateData
	 * because initDie reads gateInfo and updateDieState writes into luoxiaDie.
	 */
	public void loadImg() {
		try {
			mujian_x = Declare.mujian_x;
			mujian_y = Declare.mujian_y;
			lv_c = getCurrLv(currMuJian, jy_c);
			mujian_Speed = getMoveSpeed(currMuJian);

			// Fixed sprite sizes per type. playerPressKey clamps the centre with them, and
			// drawMuJian offsets the drawing by half of them.
			if (currMuJian == Declare.mujian_athena) {
				mujian_w = 36;
				mujian_h = 85;
			} else if (currMuJian == Declare.mujian_dionysvs) {
				mujian_w = 47;
				mujian_h = 113;
			} else {
				mujian_w = 50;
				mujian_h = 81;
			}
			// The level starts at full hp and full energy.
			xc_c = xc_a = getXueLiang(currMuJian);
			nl_c = nl_a = getNengLiang(currMuJian);
			jy_a = getJingYan(currMuJian);
			ld_r = getLeiDa(currMuJian);

			initGateInfo();
			initGateData();

			// dieLuoXiaOver is read only here. A fys value raised by sendTwoSMS takes effect when
			// a level is next loaded.
			dieLuoXiaOver = Integer
					.parseInt(MainMID.DB.readParm("fys")[0]);
		} catch (Exception e) {

		}

	}

	public void pointerDragged(int x, int y) 
	{
		
	}

	/**
	 * Touch counterpart of _keyStateUpdate; answer lists the zones hit by the touch. In play,
	 * zones 0 to 3 are directions, 8 to 13 select guai_list rows 0 to 5, 5 launches, 6 toggles the
	 * leida display and 14 pauses. In menus, zones 0 and 1 move the selection and 5 confirms. In
	 * state 9, zone 15 accepts and 16 leaves.
	 */
	private synchronized void pointState(int[] answer,boolean isDown) 
	{
		if(isDown)
		{
			if (gameState==0) 
			{			
				if (seekValue(answer,0) || seekValue(answer,2) || seekValue(answer,1) || seekValue(answer,3)) {
					
					// Per touch, only the first matching direction zone is recorded, checked in
					// the order 0, 1, 2, 3.
					if (seekValue(answer,0))
						press_buffer[0] = 1;
					else if (seekValue(answer,1))
						press_buffer[1] = 1;
					else if (seekValue(answer,2))
						press_buffer[2] = 1;
					else if (seekValue(answer,3))
						press_buffer[3] = 1;

				} else if (seekValue(answer,8) || seekValue(answer,9)||seekValue(answer,10)||seekValue(answer,11)||seekValue(answer,12)||seekValue(answer,13)) {

					if(seekValue(answer,8)) {
						curr_guiId = 0;
					}
					else if(seekValue(answer,9)) {
						curr_guiId = 1;
					}
					else if(seekValue(answer,10)) {
						curr_guiId = 2;
					}
					else if(seekValue(answer,11)) {
						curr_guiId = 3;
					}
					else if(seekValue(answer,12)) {
						curr_guiId = 4;
					}
					else if(seekValue(answer,13)) {
						curr_guiId = 5;
					}
					
				} else if(seekValue(answer,5) ){

					keyPress5();					

				} else if(seekValue(answer,6))
					keyPress9();
				else if(seekValue(answer,14))
				{
					menuSelectId=0;
					gameState=4;
				}
			}
			else if(gameState==3 || gameState==4)
			{
				
				if(seekValue(answer,0))
				{
					menuSelectId--;
					if(menuSelectId<0)
						menuSelectId=2;
				}
				if(seekValue(answer,1))
				{
					menuSelectId++;
					if(menuSelectId>2)
						menuSelectId=0;
				}
				if(seekValue(answer,5))
				{
					if(menuSelectId==0)
					{
						if(seekValue(answer,5) )
							Declare.voiceOnOff=!Declare.voiceOnOff;
						if(!Declare.voiceOnOff)
							mainView.voice.stopVoice();
						if(Declare.voiceOnOff)
						{
							Declare.playId=1;
							mainView.voice.setPlayId(Declare.playId);
							mainView.voice.playVoice();
						}
					}
					else if(menuSelectId==1)
					{
						if(gameState==3)
						{
							if(Declare.voiceOnOff)
							{
								Declare.playId=0;
								mainView.voice.setPlayId(Declare.playId);
								mainView.voice.playVoice();
							}
							Util.newGame(gh,mainView);
						}
						else if(gameState==4)
						{
							gameState=0;
						}
					}
					else if(menuSelectId==2)
					{
						if(Declare.voiceOnOff)
						{
							Declare.playId=0;
							mainView.voice.setPlayId(Declare.playId);
							mainView.voice.playVoice();
						}
						Util.newGame(gh,mainView);
					}
				}
			}
			else if(gameState==9)
			{
				if(seekValue(answer,16))
				{
					System.out.println("key_RightSoft");
					if(Declare.voiceOnOff)
					{
						mainView.voice.stopVoice();
						Declare.playId=0;
						mainView.voice.setPlayId(Declare.playId);
						mainView.voice.playVoice();
					}
					Util.newGame(gh,mainView);
				}
				else if(seekValue(answer,15) && feeLayer==0)
				{
					feeLayer=1;
					sendTwoSMS();
					System.out.println("key_LeftSoft");
					sendInfo_yes=true;
				}
			}
		} else {
			if(gameState==1)
			{
				if(seekValue(answer,5))
				{
					menuSelectId=0;
					gameState=3;
				}
			}
			else if(gameState==2)
			{
				if(seekValue(answer,5))
				{
					menuSelectId=0;
					gameState=3;
				}
			}
			else if(gameState==0)
			{
				// A touch release in play clears all four touch directions at once, wherever the
				// release lands.
				press_buffer[0]=press_buffer[1]=press_buffer[2]=press_buffer[3]=0;
				mujian_type = "N";
			}
		}
	}
		

	// 手机触摸事件按下
		public void pointerPressed(int x, int y) 
		{
			System.out.println("pointerPressed"+x+","+y);
			pointState(touchPointInCommPointsIndex(x, y),true);
		}
		
		// 手机触摸事件抬起
		public void pointerReleased(int x, int y) {
			System.out.println("pointerReleased"+x+","+y);
			pointState(touchPointInCommPointsIndex(x, y),false);
		}
		int countDuiHua=0;
		int countbz=0;
		int delaySendfeeInfo=0;
		boolean sendInfo_yes=false;
	/**
	 * One frame. In play, draws and updates interleave in a fixed order: background and yunshi,
	 * then die rows, falling, launched and returning guai, the leida display and the mujian, with
	 * the top bar last so it covers the rest. guaiHitDie applies damage before updateDieState
	 * turns rows at hp 0 or below into explosions. updateGuaiState runs last to attach launched
	 * guai and test for the out-of-guai loss.
	 */
	public synchronized void screenShow() {
		int count_da_y1=0;
		for(int i=0;die!=null&&i<die.length;i++)
		{
			if(die[i][1]==2 || die[i][1]==0 || die[i][1]==3  || die[i][1]==4 )
				count_da_y1++;
		}
		
		if(gameState==0)
		{
			if(isTwo)
				isTwo();
			upDataCa();
			clearScreen();
			drawBeiJing();
			playerPressKey();
			
			createYunshi();
			drawYunshi();
			drawDie();
			guaiHitDie();
			updateDieState();
			drawDownGuai();
			updateDownGuaiState();
			drawGuai_FX();
			gmzzReturn();
			drawGmzz();
			drawLeiDa();
			drawMuJian(mujian_type);
			updateDieHitMujianState();
			updateGuaiState();
			drawTop();
		}
		else if(gameState>0)
		{
			// Other states redraw the same scene. Rows, guai and yunshi move only when gameState
			// is 0, so they keep their places under the overlay while the background keeps
			// scrolling. updateBz, upDataDh, upDataDh2 and boss each act only in their own state.
			updateBz();
			upDataDh();
			upDataDh2();
			boss();
			clearScreen();

			drawBeiJing();

			drawYunshi();
			drawDie();
			drawDownGuai();
			drawGuai_FX();
			drawGmzz();
			drawLeiDa();
			drawMuJian(mujian_type);
			drawTop();

			if (gameState == 1) {
				// Clearing the hit flags keeps drawTop from flashing the mujian on later
				// lose-screen frames.
				isMuDie=false;
				isMuYun=false;
				
				drawPauseBack();
				drawInfo(false);
			} else if (gameState == 2) {
				
				// After a win that finishes gate index 24 in gate mode, drawInfo stores gk_curr 25
				// on the first result frame. This check then switches to the ending animation on
				// the next frame.
				if(Integer.parseInt(MainMID.DB.readParm("gk_curr")[0])==25)
					gameState=15;
				drawPauseBack();
				drawInfo(true);
			} else if (gameState == 3) {
				if(Declare.voiceOnOff)
				{
					Declare.playId=0;
					mainView.voice.setPlayId(Declare.playId);
					mainView.voice.playVoice();
				}
				Util.newGame(gh,mainView);
			} else if (gameState == 4) {
				drawMenu();
			} else if(gameState == 9)
			{
				// When currGate is 1 or more, the prompt shows while gk_jh is below 4 /
				// getFeeSMSUnitPrice (2 when the price is 2). Otherwise play begins, going through
				// the dialogue when the stored gate is 0 or 1. While feeLayer is 1 this branch
				// draws nothing.
				if(feeLayer==0)
				{
					if((currGate>=1 && Integer.parseInt(MainMID.DB.readParm("gk_jh")[0])<4/Integer.parseInt(MainMID.DB.readParm("getFeeSMSUnitPrice")[0])))
					{
						// freenum becomes 1 when either free-message param is not "0". The prompt
						// then counts one extra message, and sendTwoSMS tries the free message.
						if(!MainMID.DB.readParm("getFreeSMSNum")[0].equals("0") || !MainMID.DB.readParm("getFreeSMSContent")[0].equals("0"))
						{
							mFei = "第一条免费短信是用来接收免费游戏信息。";	
							freenum=1; 
						}
						// Counts in the text: with unit price 1 and freenum 1 the total is 4 / 1 +
						// 1 = 5, and with gk_jh 2 it asks for 3 more.
						feeInfo = "短信点播，您将激活剩余关卡，信息费"+MainMID.DB.readParm("getFeeSMSUnitPrice")[0]+"元/条，共"+(4/Integer.parseInt(MainMID.DB.readParm("getFeeSMSUnitPrice")[0])+freenum)+"条，合计4元，不含通讯费，点击“确定”开始享受服务，返回则不扣费。客服电话：010-00000000。"+MainMID.DB.readParm("getFeeSMSTitle")[0]+"您已经发送"+Integer.parseInt(MainMID.DB.readParm("gk_jh")[0])+"条短信，还需要发送"+(4/Integer.parseInt(MainMID.DB.readParm("getFeeSMSUnitPrice")[0])+freenum-Integer.parseInt(MainMID.DB.readParm("gk_jh")[0]))+"条短信。"+mFei;
						gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
						gh.setColor(0x000000);
						gh.fillRect(0, 0, Declare.screen_Width, Declare.screen_Height);

						drawSF(feeInfo);
					}
					else
					{
						// After a send started from this prompt, once gk_jh is high enough, the
						// success text stays for 21 frames (counted by delaySendfeeInfo) before
						// play or dialogue begins.
						if(sendInfo_yes)
						{
							gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
								gh.setColor(0xff0000);
								gh.drawString("发送成功！", 100, 130, Graphics.LEFT | Graphics.TOP);
							delaySendfeeInfo++;
							if(delaySendfeeInfo>20)
							{
								if(Integer.parseInt(MainMID.DB.readParm("gk_curr")[0])<=1)
									gameState=10;
								else
									gameState=0;
								delaySendfeeInfo=0;
								sendInfo_yes=false;
							}
						}
						else
						{
							if(Integer.parseInt(MainMID.DB.readParm("gk_curr")[0])<=1)
								gameState=10;
							else
								gameState=0;
							delaySendfeeInfo=0;
						}
					}
				}
				
			} else if(gameState == 10)
			{
				
				// Dialogue box at y 220. The text comes from duiHua1 for stored gate 0 or duiHua2
				// for stored gate 1. The portrait side follows line parity, and a bboss frame
				// chosen by bosIndex is drawn over it.
				gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
				gh.drawImage(getSpecialImage("dhk"), (Declare.screen_Width-getSpecialImage("dhk").getWidth())/2, 230-10, Graphics.TOP | Graphics.LEFT);
				if(Integer.parseInt(MainMID.DB.readParm("gk_curr")[0])==0){
					drawStr(duiHua1[countStr]);
					
					if(countStr%2==1)
					{
						gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
						gh.drawImage(getSpecialImage("rentou"), (Declare.screen_Width-getSpecialImage("dhk").getWidth())/2+10, 230-10+(getSpecialImage("dhk").getHeight()-getSpecialImage("rentou").getHeight())/2, Graphics.TOP | Graphics.LEFT);
						gh.drawImage(getSpecialImage("bboss"+bosIndex+".png"), (Declare.screen_Width-getSpecialImage("dhk").getWidth())/2+10, 230-10+(getSpecialImage("dhk").getHeight()-getSpecialImage("rentou").getHeight())/2, Graphics.TOP | Graphics.LEFT);
					}
					if(countStr%2==0)
					{
						gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
						gh.drawImage(getSpecialImage("bos"), Declare.screen_Width-getSpecialImage("bos").getWidth()-(Declare.screen_Width-getSpecialImage("dhk").getWidth())/2-10, 230-10+(getSpecialImage("dhk").getHeight()-getSpecialImage("bos").getHeight())/2, Graphics.TOP | Graphics.LEFT);
						gh.drawImage(getSpecialImage("bboss"+bosIndex+".png"), Declare.screen_Width-getSpecialImage("bos").getWidth()-(Declare.screen_Width-getSpecialImage("dhk").getWidth())/2-10, 230-10+(getSpecialImage("dhk").getHeight()-getSpecialImage("bos").getHeight())/2, Graphics.TOP | Graphics.LEFT);
					}
				}
				if(Integer.parseInt(MainMID.DB.readParm("gk_curr")[0])==1){
					drawStr(duiHua2[countStr1]);
					
					if(countStr1%2==1)
					{
						gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
						gh.drawImage(getSpecialImage("rentou"), (Declare.screen_Width-getSpecialImage("dhk").getWidth())/2+10, 230-10+(getSpecialImage("dhk").getHeight()-getSpecialImage("rentou").getHeight())/2, Graphics.TOP | Graphics.LEFT);
						gh.drawImage(getSpecialImage("bboss"+bosIndex+".png"), (Declare.screen_Width-getSpecialImage("dhk").getWidth())/2+10, 230-10+(getSpecialImage("dhk").getHeight()-getSpecialImage("rentou").getHeight())/2, Graphics.TOP | Graphics.LEFT);
					}
					if(countStr1%2==0)
					{
						gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
						gh.drawImage(getSpecialImage("bos"), Declare.screen_Width-getSpecialImage("bos").getWidth()-(Declare.screen_Width-getSpecialImage("dhk").getWidth())/2-10, 230-10+(getSpecialImage("dhk").getHeight()-getSpecialImage("bos").getHeight())/2, Graphics.TOP | Graphics.LEFT);
						gh.drawImage(getSpecialImage("bboss"+bosIndex+".png"), Declare.screen_Width-getSpecialImage("bos").getWidth()-(Declare.screen_Width-getSpecialImage("dhk").getWidth())/2-10, 230-10+(getSpecialImage("dhk").getHeight()-getSpecialImage("bos").getHeight())/2, Graphics.TOP | Graphics.LEFT);
					
					}
				}
			}
			else if(gameState == 15 )
			{
				// Ending: fd0 with a cycling bzz frame until isXiaoS is true, then jieshu.png over
				// the background.
				gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
				gh.setColor(0x000000);
				gh.fillRect(0, 0, Declare.screen_Width, Declare.screen_Height);
				gh.drawImage(getSpecialImage("bg4"), 0, 0, Graphics.TOP | Graphics.LEFT);
				if(!isXiaoS)
				{
					gh.drawImage(getSpecialImage("fd0.png"), fc_x, fc_y, Graphics.TOP | Graphics.LEFT);
					gh.drawImage(getSpecialImage("bzz"+bzIndex+".png"), fc_x+bz[bzIndex_one][0], fc_y+bz[bzIndex_one][1], Graphics.TOP | Graphics.LEFT);
				}
				else
				{
					gh.drawImage(getSpecialImage("jieshu.png"), 0, 0, Graphics.TOP | Graphics.LEFT);
				}
			}
		}
	}
	/**
	 * Ending motion, once per frame. fc_y grows by 1, and isXiaoS turns true on the 52nd call from
	 * 50, when the old value 101 exceeds 100. fc_x drops by 2 and is pulled back by 3 when more
	 * than 2 left of the centre c, which gives the repeating cycle c-2, c-1, c. bzIndex cycles 1
	 * to 5 and bzIndex_one 0 to 2.
	 */
	public void updateBz() {
		if(gameState==15)
		{
			if(fc_y++>100)
			{
				isXiaoS=true;
			}
			fc_x-=2;
			if(fc_x<(Declare.screen_Width-getSpecialImage("fd0").getWidth())/2-2)
				fc_x+=3;
			if(fc_x>(Declare.screen_Width-getSpecialImage("fd0").getWidth())/2+2)
				fc_x=0;
			if(++bzIndex>=6)
				bzIndex=1;
			if(++bzIndex_one>=3)
				bzIndex_one=0;
		}
	}

	/**
	 * Each line stays for 31 calls, since strIndex must exceed 30 before countStr advances. After
	 * the eighth line, stored gate 0 returns to play. The switch happens before the state-10
	 * drawing in the same frame, so duiHua1[8] is not drawn.
	 */
	public void upDataDh() {
		
			if (gameState == 10) {
				if (++strIndex > 30) {
					strIndex = 0;
					if (countStr++ >= duiHua1.length - 1)
					{
						if(Integer.parseInt(MainMID.DB.readParm("gk_curr")[0])==0)
							gameState=0;
					}
				}
			}
		
	}
	boolean isTwo=false;
	public void isTwo() {
		if (Integer.parseInt(MainMID.DB.readParm("gk_curr")[0])==1)
		{
			isTwo=true;
			gameState=10;
		}
	}
	/**
	 * Same pacing for stored gate 1 with duiHua2; play begins after its fourth line.
	 */
	public void upDataDh2() {
		if (gameState == 10) {
			if(Integer.parseInt(MainMID.DB.readParm("gk_curr")[0])==1)
			{
				if (++strIndex1 > 30) {
					strIndex1 = 0;
					if (countStr1++ >= duiHua2.length - 1)
						gameState=0;
				}
			}
		}
	}
	int bosIndex=0;
	int countBos=0;
	/**
	 * Cycles bosIndex through 0 to 7 on each dialogue frame to animate the bboss overlay.
	 */
	public void boss() {
		if (gameState == 10)
		{
			if(bosIndex<7)
				bosIndex++;
			else
				bosIndex=0;
		}
	}
	/**
	 * Five scrolling sprites drop 5 px per frame. Each restarts at its own y with a random x in
	 * its band: ca_1 0-79, ca_2 80-159, ca_3 160-239, ca_11 0-119, ca_22 120-239. Math.abs of
	 * rand.nextInt() % 80 keeps the offset within 0..79. This runs only in play, so the sprites
	 * stop under overlays.
	 */
	public void upDataCa() {
		ca_1_y += 5;
		ca_2_y += 5;
		ca_3_y += 5;
		ca_11_y += 5;
		ca_22_y += 5;
		if (ca_1_y >= 200) {
			ca_1_y = 50;
			ca_1_x = Math.abs(rand.nextInt() % 80);
		}
		if (ca_2_y >= 280) {
			ca_2_y = 150;
			ca_2_x = Math.abs(rand.nextInt() % 80) + 80;
		}
		if (ca_3_y >= 320) {
			ca_3_y = 70;
			ca_3_x = Math.abs(rand.nextInt() % 80) + 160;
		}
		if (ca_11_y >= 260) {
			ca_11_y = 100;
			ca_11_x = Math.abs(rand.nextInt() % 120);
		}
		if (ca_22_y >= 320) {
			ca_22_y = 150;
			ca_22_x = Math.abs(rand.nextInt() % 120) + 120;
		}
	}
	private void drawPauseBack() {
		gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		gh.drawImage(getSpecialImage("b3.png"), pl[0], pl[1],
				Graphics.TOP | Graphics.LEFT);
	}
	/**
	 * Draws the result panel. On its first call for the level (subState 0) it adds hdjy and hdjb
	 * to the stored exp and money, stores gk_curr as currGate + 1 after a win in gate mode, and
	 * flushes. It then sets subState to 1 so later frames only redraw. The level shown is
	 * getCurrLv on the new exp, plus 1.
	 */
	private void drawInfo(boolean isWin) {
		gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		int[] zdinfo = { 42, 60 };
		if (isWin) {
			System.out.println("胜利");
			gh.drawImage(getSpecialImage("zd_sl.png"), Declare.screen_Width/2, pl[1]+ getSpecialImage("zd_sl.png").getHeight(),
					Graphics.VCENTER | Graphics.HCENTER);
			gh.drawImage(getSpecialImage("shengli.png"), pl[0]
					+ getSpecialImage("b3.png").getWidth()
					- getSpecialImage("shengli.png").getWidth() - 10, pl[1]
					+ zdinfo[1], Graphics.TOP | Graphics.LEFT);
		} else {
			gh.drawImage(getSpecialImage("zd_sb.png"), Declare.screen_Width/2, pl[1]+ getSpecialImage("zd_sb.png").getHeight(),
					Graphics.VCENTER | Graphics.HCENTER);
			gh.drawImage(getSpecialImage("shibai.png"), pl[0]
					+ getSpecialImage("b3.png").getWidth()
					- getSpecialImage("shibai.png").getWidth() - 10, pl[1]
					+ zdinfo[1], Graphics.TOP | Graphics.LEFT);
		}
		gh.setColor(0xffffff);
		gh.setFont(font);
		gh.drawString("消灭敌人飞碟:" + xmdr, pl[0] + zdinfo[0], pl[1]
				+ zdinfo[1], Graphics.TOP | Graphics.LEFT);
		// Each stat line sits one font height below the previous one, starting at y offset 60
		// inside the panel.
		zdinfo[1] += font.getHeight();
		gh.drawString("损失怪物:" + ssg, pl[0] + zdinfo[0],
				pl[1] + zdinfo[1], Graphics.TOP | Graphics.LEFT);
		zdinfo[1] += font.getHeight();
		gh.drawString("获得经验:" + hdjy, pl[0] + zdinfo[0],
				pl[1] + zdinfo[1], Graphics.TOP | Graphics.LEFT);
		zdinfo[1] += font.getHeight();
		gh.drawString("获得金币:" + hdjb, pl[0] + zdinfo[0],
				pl[1] + zdinfo[1], Graphics.TOP | Graphics.LEFT);
		int[] zinfo = { 8, 152 };
		if (subState == 0) {
			int to_exp = Integer.parseInt(MainMID.DB.readParm("exp")[0]);
			int to_money = Integer.parseInt(MainMID.DB.readParm("money")[0]);
			MainMID.DB.updateParm("exp", String.valueOf(to_exp + hdjy));
			MainMID.DB.updateParm("money", String.valueOf(to_money + hdjb));
			if (isWin && Declare.gateMode)
			{
				MainMID.DB.updateParm("gk_curr", String.valueOf(currGate + 1));
			}
			MainMID.DB.flush();
			subState = 1;
			infoLastTime = System.currentTimeMillis();
		}
		int exp = Integer.parseInt(MainMID.DB.readParm("exp")[0]);
		int money = Integer.parseInt(MainMID.DB.readParm("money")[0]);
		int lv = getCurrLv(currMuJian, exp)+1;
		gh.drawString("等级: " + lv + " 总金币: " + money, pl[0] + zinfo[0], pl[1]
				+ zinfo[1]-5, Graphics.TOP | Graphics.LEFT);
		gh.drawImage(getSpecialImage("queren.png"),(Declare.screen_Width- getSpecialImage("queren.png").getWidth())/2, pl[1]
				+ zinfo[1]+20, Graphics.TOP | Graphics.LEFT);
	}
	int menuSelectId = 0;

	/**
	 * Three rows of height h1 (w_2.png height + 10), centred in the panel; with panel height 200
	 * and h1 40, the first row is at pl[1] + 40. The sound row shows yy_c or yy_o according to
	 * Declare.voiceOnOff. sj_1 marks row menuSelectId on both sides, with the left copy drawn
	 * through Util.rotate_Level.
	 */
	private void drawMenu() {
		gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		gh.drawImage(getSpecialImage("b3.png"), pl[0], pl[1],
				Graphics.TOP | Graphics.LEFT);

		int w = getSpecialImage("b3.png").getWidth();
		int h = getSpecialImage("b3.png").getHeight();

		int h1 = getSpecialImage("w_2.png").getHeight() + 10;
		int w1 = getSpecialImage("w_2.png").getWidth();
		int t = pl[1] + (h - (h1 * 3)) / 2;
		int l = pl[0] + (w - w1) / 2;
		gh.drawImage(getSpecialImage("yy.png"), l, t, Graphics.TOP | Graphics.LEFT);
		if (Declare.voiceOnOff)
			gh.drawImage(getSpecialImage("yy_c.png"), l + w1, t, Graphics.TOP | Graphics.RIGHT);
		else
			gh.drawImage(getSpecialImage("yy_o.png"), l + w1, t, Graphics.TOP | Graphics.RIGHT);
		t += h1;
		gh.drawImage(getSpecialImage("w_2.png"), l, t, Graphics.TOP | Graphics.LEFT);
		t += h1;
		gh.drawImage(getSpecialImage("w_6.png"), l, t, Graphics.TOP | Graphics.LEFT);
		gh.drawImage(getSpecialImage("sj_1.png"), l + w1, pl[1]	+ (h - (h1 * 3)) / 2 + menuSelectId * h1, Graphics.TOP | Graphics.LEFT);
		Util.rotate_Level(gh, getSpecialImage("sj_1.png"),l - getSpecialImage("sj_1.png").getWidth(), pl[1]+ (h - (h1 * 3)) / 2 + menuSelectId * h1);
	}

	/**
	 * Gate mode takes the gate string guanka[currGate / 5][currGate % 5], so currGate 7 reads
	 * [1][2]; otherwise a fixed gate string is used. Stats and subState are reset here once per
	 * level, not once per batch.
	 */
	private void initGateInfo() {
		if (Declare.gateMode) {
			gateInfo=Util.parseGate(Declare.guanka[currGate / 5][currGate % 5]);
		} else {
			gateInfo = Util.parseGate("7,0,80,80#30,20,20,80,20:31,30,30,150,200:33,20,20,140,20:34,10,20,140,40:36,20,30,180,20:39,10,20,150,60");
		}
		luoxiaDie = new int[gateInfo[0]];
		subState = 0;
		hdjb = hdjy = ssg = xmdr = 0;

	}

	/**
	 * ******************************************************************************************
	 * ***********************************游戏关卡数据初始化*************************************
	 * ******************************************************************************************
	 */
	private void initDie() {
		// Builds the type list for the current batch, shuffles it, and fills die, dieY and
		// shanghai. It needs at least 9 gate values, one group of five after the header; with
		// fewer, die is left unchanged. Type codes are written as ints to a byte stream and read
		// back four bytes each, which yields an array of the final size.
		if (gateInfo != null && gateInfo.length >= 9) {
			currdienum = 0;
			int dn = 0;
			try {
				ByteArrayOutputStream ba = new ByteArrayOutputStream();
				DataOutputStream ds = new DataOutputStream(ba);
				for (int i = 0; i < (gateInfo.length - 4) / 5; i++) {
					// Per-group count for this batch. Batches 1 and 2 use their own columns, the
					// last batch uses its own, the second-to-last takes what remains of the pool,
					// and middle batches take 70% to 130% of an even share. With pool 80, 7
					// batches and batch 3, the share is 80 / 4 = 20, so 14 to 26 are taken from
					// the pool.
					if (batch == 1) {
						int tdn = gateInfo[5 + i * 5];
						dn += tdn;
						for (int j = 0; j < tdn; j++) {
							ds.writeInt(gateInfo[4 + i * 5]);
						}
					} else if (batch == 2) {
						int tdn = gateInfo[6 + i * 5];
						dn += tdn;
						for (int j = 0; j < tdn; j++) {
							ds.writeInt(gateInfo[4 + i * 5]);
						}
					} else if (batch == gateInfo[0]) {
						int tdn = gateInfo[8 + i * 5];
						dn += tdn;
						for (int j = 0; j < tdn; j++) {
							ds.writeInt(gateInfo[4 + i * 5]);
						}
					} else if (batch == gateInfo[0] - 1) {
						dn += gateInfo[7 + i * 5];
						for (int j = 0; j < gateInfo[7 + i * 5]; j++) {
							ds.writeInt(gateInfo[4 + i * 5]);
						}
					} else {
						int ta = gateInfo[7 + i * 5];
						int tdn = ta / (gateInfo[0] - batch)
								* (7 + randData(7)) / 10;
						dn += tdn;
						gateInfo[7 + i * 5] -= tdn;
						for (int j = 0; j < tdn; j++) {
							ds.writeInt(gateInfo[4 + i * 5]);
						}
					}
				}
				
				ds.flush();
				dn = (ba.size() / 4);
				ds.close();

				if (ba.size() / 4 == dn) {
					ByteArrayInputStream bi = new ByteArrayInputStream(ba
							.toByteArray());
					DataInputStream di = new DataInputStream(bi);
					int[] tdie = new int[dn];
					for (int i = 0; i < dn; i++)
						tdie[i] = di.readInt();
					ba.close();
					bi.close();
					di.close();
					// dn random pair swaps shuffle the release order. The loop does not run when
					// dn is 0.
					for (int i = 0; i < dn; i++) {
						// 随机排列数组
						int s1 = randData(dn);
						int s2 = randData(dn);
						int t = tdie[s1];
						tdie[s1] = tdie[s2];
						tdie[s2] = t;
					}
					int qx = 0;
					
					die = new int[dn][8];
					dieY = new int[dn];
					shanghai = new int[dn][3];
					int th = getSpecialImage("t.png").getHeight();
					for (int i = 0; i < dn; i++) {
						die[i][0] = tdie[i];// 飞碟类型
						die[i][1] = 0;// 飞碟状态0：未出发 1：飞行 2：消灭 3：落下 4:爆炸中 5:减速 6:停住
						die[i][2] = Declare.die_hp[die[i][0] - 30];// 飞碟血量
						// x is the previous row's x plus 45 to 150, wrapped at 195, which spreads
						// consecutive rows apart. A previous x of 150 and a draw of 60 give (60 +
						// 45 + 150) % 195 = 60.
						die[i][3] = (randData(106) + 45 + qx) % 195;// 飞碟X位置
						qx = die[i][3];
						die[i][4] = -40;// 飞碟Y位置
						dieY[i] = die[i][4];
						// Release gap: a random value in [gateInfo[1], gateInfo[2]] scaled by
						// gateInfo[3] percent, then scaled again once for each earlier row. With
						// bounds 0 and 80, scale 80 and a draw of 50, row 0 gets 40, while row 2
						// gets 40, then 32, then 25.
						die[i][5] = (randData(gateInfo[2] - gateInfo[1] + 1)
								* gateInfo[3] / 100 + gateInfo[1]);
						for (int j = 0; j < i; j++)
							die[i][5] = die[i][5] * gateInfo[3] / 100;
						// When two consecutive rows are both under 45 (12 * 3 + 9), the second
						// gets 45 added, so 25 becomes 70.
						if (i > 0 && die[i - 1][5] < 12 * 3 + 9 && die[i][5] < 12 * 3 + 9)
							die[i][5] += 12 * 3 + 9;
						// 第几帧
						die[i][6] = 0;
						die[i][7] = 0;
						// Family 2 (types 36 to 38) starts with armor from die_armor_value[type -
						// 36].
						if ((die[i][0] - 30) / 3 == 2)
							die[i][7] = Declare.die_armor_value[die[i][0] - 36];
					}
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Clears both guai slots of every row and the per-row counters for the new batch, and empties
	 * the launched and falling vectors. It also restarts both yunshi timers, so a full interval
	 * passes before the next spawn.
	 */
	private void initCurrGuai() {
		if (die != null) {
			guai = new int[die.length][8];
			for (int i = 0; i < die.length; i++) {
				guai[i][0] = guai[i][3] = -1;
				guai[i][1] = guai[i][2] = guai[i][4] =  guai[i][5] =  guai[i][6] =  guai[i][7] = 0;
			}
			dieSuoDing = new int[die.length];
			dieShanShuo = new int[die.length];
			fs_guai.removeAllElements();
			hs_guai.removeAllElements();
			getBigYunshiJG();
			getSmallYunshiJG();
		}
	}

	/**** 产生陨石，朝主角方向飞行 ****/
	private void createYunshi() {
		// Aims a new yunshi at the mujian, starting from the bottom edge of the top bar. beishu =
		// floor(sqrt(d² / speed²)) is roughly the number of steps, and each per-frame step is that
		// axis distance divided by it. With distances 60 and 80 and speed 5, d² / 25 = 400, beishu
		// is 20 and the steps are 3 and 4. Intervals are whole seconds, from integer division of
		// elapsed ms.
		if ((System.currentTimeMillis() - startBigYunshi) / 1000L > bigYunshiJG && bYunshi == null) {
			int y = getSpecialImage("t.png").getHeight() - getSpecialImage(fd.getYSFrame("D")[0]).getHeight();
			int x = randData(Declare.screen_Width - getSpecialImage(fd.getYSFrame("D")[0]).getWidth());
			int x_jl = Math.abs(mujian_x - x);
			int y_jl = Math.abs(mujian_y - y);
			int r_jl = x_jl * x_jl + y_jl * y_jl;
			int beishu = (int) sqrt(r_jl / (Declare.yunshi_speed[1] * Declare.yunshi_speed[1]));
			int nx_jl = 0;
			int ny_jl = 0;
			nx_jl = x_jl / beishu;
			ny_jl = y_jl / beishu;
			if (beishu > 0 && nx_jl > 0 && ny_jl > 0) {
				bYunshi = new int[4];
				if (x > mujian_x && y < mujian_y) {
					bYunshi[0] = x;
					bYunshi[1] = y;
					bYunshi[2] = -nx_jl;
					bYunshi[3] = ny_jl;
				}
				if (x < mujian_x && y < mujian_y) {
					bYunshi[0] = x;
					bYunshi[1] = y;
					bYunshi[2] = nx_jl;
					bYunshi[3] = ny_jl;
				}
			}
		}
		// Small yunshi: the same rule with yunshi_speed[0] and the "X" frames.
		if ((System.currentTimeMillis() - startSmallYunshi) / 1000L > smallYunshiJG && sYunshi == null) {
			int y = getSpecialImage("t.png").getHeight() - getSpecialImage(fd.getYSFrame("X")[0]).getHeight();
			int x = randData(Declare.screen_Width - getSpecialImage(fd.getYSFrame("X")[0]).getWidth());
			int x_jl = Math.abs(mujian_x - x);
			int y_jl = Math.abs(mujian_y - y);
			int r_jl = x_jl * x_jl + y_jl * y_jl;
			int beishu = (int) sqrt(r_jl / (Declare.yunshi_speed[0] * Declare.yunshi_speed[0]));
			int nx_jl = 0;
			int ny_jl = 0;
			nx_jl = x_jl / beishu;
			ny_jl = y_jl / beishu;
			if (beishu > 0 && nx_jl > 0 && ny_jl > 0) {
				sYunshi = new int[4];
				if (x > mujian_x && y < mujian_y) {
					sYunshi[0] = x;
					sYunshi[1] = y;
					sYunshi[2] = -nx_jl;
					sYunshi[3] = ny_jl;
				}
				if (x < mujian_x && y < mujian_y) {
					sYunshi[0] = x;
					sYunshi[1] = y;
					sYunshi[2] = nx_jl;
					sYunshi[3] = ny_jl;
				}
			}
		}
	}

	/**** 绘制飞船尾气和陨石，陨石撞到主角扣血 ****/
	private void drawYunshi() {
		// Draws the five scrolling sprites, then each active yunshi. In play, a yunshi moves by
		// its step; overlapping the mujian hit box takes yunshi_hurt from hp, sets isMuYun for one
		// flash and may end the level. A hit, or leaving the screen, clears the yunshi and draws a
		// new interval.
		gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		gh.drawImage(getSpecialImage("ca_1.png"), ca_1_x, ca_1_y, Graphics.TOP | Graphics.LEFT);
		gh.drawImage(getSpecialImage("ca_1.png"), ca_2_x, ca_2_y, Graphics.TOP | Graphics.LEFT);
		gh.drawImage(getSpecialImage("ca_1.png"), ca_3_x, ca_3_y, Graphics.TOP | Graphics.LEFT);
		gh.drawImage(getSpecialImage("ca_2.png"), ca_11_x, ca_11_y, Graphics.TOP | Graphics.LEFT);
		gh.drawImage(getSpecialImage("ca_2.png"), ca_22_x, ca_22_y, Graphics.TOP | Graphics.LEFT);
		int h2 = 0;
		int w2 = 0;
		int y2 = 0;
		int x2 = 0;
		// Hit box of the mujian: a rectangle of the type's *_hit width and height, centred on
		// (mujian_x, mujian_y).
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
		if (bYunshi != null) {
			gh.drawImage(getSpecialImage(fd.getYSFrame("D")[bysid]), bYunshi[0], bYunshi[1], Graphics.TOP | Graphics.LEFT);
			if (gameState==0) {
				bYunshi[0] += bYunshi[2];
				bYunshi[1] += bYunshi[3];
			}
			int x1 = bYunshi[0];
			int y1 = bYunshi[1];
			int w1 = getSpecialImage(fd.getYSFrame("D")[0]).getWidth();
			int h1 = getSpecialImage(fd.getYSFrame("D")[0]).getHeight();
			// On screen means x strictly between 0 and the screen width, and y above the bottom; x
			// at 0 counts as gone.
			if (x1 > 0 && x1 < Declare.screen_Width && y1 < Declare.screen_Height) {
				if (Util.HitRectAndRect(x1, y1, w1, h1, x2, y2, w2, h2)) {
					xc_c -= Declare.yunshi_hurt[1];
					isMuYun = true;
					if (xc_c <= 0)
						gameState = 1;
					getBigYunshiJG();
					bYunshi = null;
				}
			} else {
				getBigYunshiJG();
				bYunshi = null;
			}
			// The frame index wraps so it stays within the D frames.
			if (gameState==0)
				bysid++;
			if (bysid > fd.getYSFrame("D").length - 1)
				bysid = 0;
		}
		if (sYunshi != null) {
			gh.drawImage(getSpecialImage(fd.getYSFrame("X")[sysid]), sYunshi[0], sYunshi[1], Graphics.TOP | Graphics.LEFT);
			if (gameState==0) {
				sYunshi[0] += sYunshi[2];
				sYunshi[1] += sYunshi[3];
			}
			int x1 = sYunshi[0];
			int y1 = sYunshi[1];
			int w1 = getSpecialImage(fd.getYSFrame("X")[0]).getWidth();
			int h1 = getSpecialImage(fd.getYSFrame("X")[0]).getHeight();
			if (x1 > 0 && x1 < Declare.screen_Width && y1 < Declare.screen_Height) {
				if (Util.HitRectAndRect(x1, y1, w1, h1, x2, y2, w2, h2)) {
					xc_c -= Declare.yunshi_hurt[0];
					isMuYun = true;
					if (xc_c <= 0)
						gameState = 1;
					getSmallYunshiJG();
					sYunshi = null;
				}
			} else {
				getSmallYunshiJG();
				sYunshi = null;
			}
			if (gameState==0)
				sysid++;
			if (sysid > fd.getYSFrame("X").length - 1)
				sysid = 0;
		}
	}

	/**
	 * ******************************************************************************************
	 * ***********************************游戏画面速度、位置更新*********************************
	 * ******************************************************************************************
	 */
	/**** 向飞碟加怪 ****/
	private boolean addCurrGuai(int fsId, int dieId) {
		// Attaches launched guai fsId to row dieId and returns true when it took a slot, so the
		// caller removes it from fs_guai. Rows with die_ad_num 2 fill the first slot, then the
		// second. Rows with 1 accept a guai only when both slots are empty, and other values
		// accept none. In two-slot rows, type 18 takes the mujian's current hp as its hp.
		boolean r = false;
		if (fsId < fs_guai.size() && dieId < die.length) {
			int[] t = (int[]) fs_guai.elementAt(fsId);
			if (Declare.die_ad_num[die[dieId][0] - 30] == 2) {
				if (guai[dieId][0] == -1) {
					guai[dieId][0] = t[0];
					if(guai[dieId][0] == 18)
					{
						guai[dieId][1]=guai[dieId][6]=xc_c;
					}
					else
						guai[dieId][1] = (guai[dieId][6] = Declare.guai_hp[t[0]]);
					guai[dieId][2] = 0;
					r = true;
				} else if (guai[dieId][3] == -1) {
					guai[dieId][3] = t[0];
					if(guai[dieId][3] == 18)
					{
						guai[dieId][4]=guai[dieId][7]=xc_c;
					}
					else
						guai[dieId][4] = (guai[dieId][7] = Declare.guai_hp[t[0]]);
					guai[dieId][5] = 0;
					r = true;
				}
			} else if (Declare.die_ad_num[die[dieId][0] - 30] == 1) {
				if (guai[dieId][0] <= -1 && guai[dieId][3] <= -1) {
					guai[dieId][0] = t[0];
					guai[dieId][1] = Declare.guai_hp[t[0]];
					guai[dieId][2] = 0;
					r = true;
				} else
					r = false;
			}
		}
		return r;
	}

	/**** 将怪物添加到下落怪物数组中 ****/
	private void addDownGuai(int dieId) {
		// Releases both slots of a destroyed row. Types 8 and 9 (type / 2 == 4) go to zz_return
		// and the rest to hs_guai, starting just below the row, with the first slot 20 px further
		// right. The slots are cleared afterwards so guaiHitDie stops using them.
		if (dieId < die.length && dieId < guai.length) {
			int th = getSpecialImage("t.png").getHeight();
			if (guai[dieId][0] > -1)
			{
				if(guai[dieId][0]/2==4)
					zz_return.addElement(new int[] { guai[dieId][0], die[dieId][3] + 20, die[dieId][4] + th, 0 });
				else
					hs_guai.addElement(new int[] { guai[dieId][0], die[dieId][3] + 20, die[dieId][4] + th, 0 });
			}
			if (guai[dieId][3] > -1)
			{
				if(guai[dieId][3]/2==4)
					zz_return.addElement(new int[] { guai[dieId][3], die[dieId][3], die[dieId][4] + th, 0 });
				else
					hs_guai.addElement(new int[] { guai[dieId][3], die[dieId][3], die[dieId][4] + th, 0 });			}
			guai[dieId][0] = guai[dieId][3] = -1;
			guai[dieId][1] = guai[dieId][2] = guai[dieId][4] =  guai[dieId][5] = 0;
		}
	}

	/**** 绘制飞回主角的怪物 ****/
	private void drawGmzz() {
		// Draws each returning guai. Its frame index advances on every call, under overlays too,
		// and goes back to 0 after the last frame.
		if (zz_return.size() > 0) {
			for (int i = 0; i < zz_return.size(); i++) {
				Image tg = null;
				int[] gmzz = (int[]) zz_return.elementAt(i);
				String[] gf = fd.getGuaiFrame(gmzz[0], "M");
				if (gmzz != null) {
					if (gmzz[3] < gf.length) {
						tg = getSpecialImage(gf[gmzz[3]]);
						gmzz[3]++;
					} else {
						gmzz[3] = 0;
						tg = getSpecialImage(gf[gmzz[3]]);
					}
					gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
					gh.drawImage(tg, gmzz[1], gmzz[2], Graphics.TOP | Graphics.LEFT);
				}
			}
		}
	}

	/**
	 * Starts a new wait of min to max seconds inclusive; with bounds 5 and 10, 5 + randData(6)
	 * gives 5 to 10.
	 */
	private void getBigYunshiJG() {
		startBigYunshi = System.currentTimeMillis();
		bigYunshiJG = Declare.yunshi_b_freq[0] + randData(Declare.yunshi_b_freq[1] - Declare.yunshi_b_freq[0] + 1);
	}

	private void getSmallYunshiJG() {
		startSmallYunshi = System.currentTimeMillis();
		smallYunshiJG = Declare.yunshi_s_freq[0] + randData(Declare.yunshi_s_freq[1] - Declare.yunshi_s_freq[0] + 1);
	}

	/**** 怪物飞回主角，碰到后回到怪物栏 ****/
	private void gmzzReturn() {
		// Moves each returning guai toward the mujian by about 3 px per frame: beishu =
		// floor(sqrt(d² / 9)) is about distance / 3, and each axis steps by its distance / beishu,
		// with 0 turned into 3. With distances 30 and 40, beishu is 16 and the steps are 1 and 2.
		// Within 3 px the guai jumps to the hit box corner. Contact gives one back to the first
		// guai_list row of its type.
		if (zz_return.size() > 0) {
			for (int i = 0; i < zz_return.size(); i++) {
				int[] t = (int[]) zz_return.elementAt(i);
				int x_jl = Math.abs(mujian_x - t[1]);
				int y_jl = Math.abs(mujian_y - t[2]);
				int r_jl = x_jl * x_jl + y_jl * y_jl;
				int beishu = (int) sqrt(r_jl / 9);
				int nx_jl = 0;
				int ny_jl = 0;
				int h2 = 0;
				int w2 = 0;
				int y2 = 0;
				int x2 = 0;
				if (currMuJian == Declare.mujian_athena) {
					w2 = Declare.mujian_athena_hit[2];
					h2 = Declare.mujian_athena_hit[3];
					x2 = mujian_x - w2 / 2;
					y2 = mujian_y - h2 / 2;
				} else if (currMuJian == Declare.mujian_dionysvs) {
					w2 = Declare.mujian_dionysvs_hit[2];
					h2 = Declare.mujian_dionysvs_hit[3];
					x2 = mujian_x - w2 / 2;
					y2 = mujian_y -h2 / 2;
				} else if (currMuJian == Declare.mujian_zeus) {
					w2 = Declare.mujian_zeus_hit[2];
					h2 = Declare.mujian_zeus_hit[3];
					x2 = mujian_x - w2 / 2;
					y2 = mujian_y - h2 / 2;
				}
				int w1 = w2;
				int h1 = h2;
				if (beishu > 0 ) {
					w1 = getSpecialImage("g4_g_1.png").getWidth();
					h1 = getSpecialImage("g4_g_1.png").getHeight();
					nx_jl = x_jl / beishu;
					ny_jl = y_jl / beishu;
					if (nx_jl == 0)
						nx_jl = 3;
					if (ny_jl == 0)
						ny_jl = 3;
					if (t[1] > mujian_x && t[2] < mujian_y) {
						t[1] -= nx_jl;
						t[2] += ny_jl;
					}
					if (t[1] > mujian_x && t[2] > mujian_y) {
						t[1] -= nx_jl;
						t[2] -= ny_jl;
					}
					if (t[1] < mujian_x && t[2] < mujian_y) {
						t[1] += nx_jl;
						t[2] += ny_jl;
					}
					if (t[1] < mujian_x && t[2] > mujian_y) {
						t[1] += nx_jl;
						t[2] -= ny_jl;
					}
					if (t[1] == mujian_x) {
						if (t[2] < mujian_y)
							t[2] += ny_jl;
						else if (t[2] > mujian_y)
							t[2] -= ny_jl;
					}
					if (t[2] == mujian_y) {
						if (t[1] < mujian_x)
							t[1] += nx_jl;
						else if (t[1] > mujian_x)
							t[1] -= nx_jl;
					}
				}
				else{
					t[1]=x2;
					t[2]=y2;
				}
				// The 6x6 test square sits at the centre of the g4_g_1.png size, or of the hit box
				// size after a jump.
				if (Util.HitRectAndRect(t[1]+w1/2-3, t[2]+h1/2-3, 6, 6, x2, y2, w2, h2)) {
					for (int j = 0; j < guai_list.length; j++)
						if (guai_list[j][0] == t[0]) {
							guai_list[j][1]++;
							break;
						}
					zz_return.removeElement(t);
				}
			}
		}
	}

	/**
	 * Key 1 searches backward and other keys search forward for the nearest row with stock,
	 * wrapping around. With 6 rows and row 1 selected, i = 2 gives 1 - 2 + 6 = 5. With no stock
	 * anywhere, the selection stays where it is.
	 */
	private void keyPress13(int kc) {
		if (kc == Declare.key_1) {
			for (int i = 1; i <= guai_list.length; i++) {
				if (guai_list[
				              (curr_guiId - i) >= 0 ? (curr_guiId - i)
				              % guai_list.length
				              : (curr_guiId - i + guai_list.length)
				              % guai_list.length][1] > 0) {
					curr_guiId = (curr_guiId - i) >= 0 ? (curr_guiId - i)
							% guai_list.length
							: (curr_guiId - i + guai_list.length)
							% guai_list.length;
					break;
				}
			}
		} else {
			for (int i = 1; i <= guai_list.length; i++) {
				if (guai_list[
				              (curr_guiId + i) % guai_list.length][1] > 0) {

					curr_guiId = (curr_guiId + i) % guai_list.length;
					break;
				}
			}
		}
	}

	long lastFaSheTime = System.currentTimeMillis();

	/**
	 * Launches one guai of the selected type at most every 300 ms; the cooldown restarts only on
	 * an actual launch. The new entry starts centred on the mujian. A row emptied by the launch
	 * passes the selection to the next row with stock.
	 */
	private void keyPress5() {
		if (System.currentTimeMillis() - lastFaSheTime < 300) {
			return;
		}
		if(curr_guiId>=0 && curr_guiId<guai_list.length)
			if(guai_list[curr_guiId][1] > 0)
		{
			int[] t = { guai_list[curr_guiId][0], 0, 0, 0 };
			guai_list[curr_guiId][1]--;
			t[1] = mujian_x - Declare.guai_size[0] / 2;
			t[2] = mujian_y - Declare.guai_size[1] / 2;
			t[3] = 0;
			fs_guai.addElement(t);
			lastFaSheTime = System.currentTimeMillis();
			
		}
		if(curr_guiId>=0 && curr_guiId<guai_list.length){
			if(guai_list[curr_guiId][1] <= 0)
			{
				for (int i = 1; i <= guai_list.length; i++) {
					if (guai_list[(curr_guiId + i) % guai_list.length][1] > 0) {
						curr_guiId = (curr_guiId + i) % guai_list.length;
						break;
					}
				}
			}
		}
		
	}

	/**
	 * Toggles the leida display. Turning it on needs energy above 0, and both directions restart
	 * its animation at step 1.
	 */
	private void keyPress9() {
		if(nl_c>0 && !isShowLeida)
		{
			isShowLeida=true;
			leidaState=1;
			leidaMove=0;
			nl_id=0;
		}
		else if(isShowLeida)
		{
			isShowLeida=false;
			leidaState=1;
			leidaMove=0;
			nl_id=0;
		}
	}
	

	/**
	 * Steps 1 to 3 each draw the four 20x20 sanjiao markers at angles 360, 90, 180 and 270, on
	 * circles of radius ld_r/4, (ld_r/4)*2 and (ld_r/4)*3. One step runs per call, and step 3 adds
	 * the ld image. Steps 4 and 5 place the markers at the first four offsets of the sanjian_local
	 * row. Step 6 holds and cycles three marker sets by leidaMove.
	 */
	private void drawLeiDa() {
		gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		if(isShowLeida)
		{
			if(leidaState==1)
			{
				int[]ld;
				ld=Util.getRoundXY(new int[]{mujian_x,mujian_y}, ld_r/4, 360);
				gh.drawRGB(Declare.sanjiao[0], 0, 20, ld[0], ld[1], 20, 20,true);
				ld=Util.getRoundXY(new int[]{mujian_x,mujian_y}, ld_r/4, 90);
				ld[0]-=10;
				ld[1]-=10;
				gh.drawRGB(Declare.sanjiao[1], 0, 20, ld[0], ld[1], 20, 20,true);
				ld=Util.getRoundXY(new int[]{mujian_x,mujian_y}, ld_r/4, 180);
				ld[0]-=10;
				ld[1]-=10;
				gh.drawRGB(Declare.sanjiao[2], 0, 20, ld[0], ld[1], 20, 20,true);
				ld=Util.getRoundXY(new int[]{mujian_x,mujian_y}, ld_r/4, 270);
				ld[0]-=10;
				ld[1]-=10;
				gh.drawRGB(Declare.sanjiao[3], 0, 20, ld[0], ld[1], 20, 20,true);
				leidaState++;
			}
			else if(leidaState==2)
			{
				int[]ld;
				ld=Util.getRoundXY(new int[]{mujian_x,mujian_y}, (ld_r/4)*2, 360);
				ld[0]-=10;
				ld[1]-=10;
				gh.drawRGB(Declare.sanjiao[0], 0, 20, ld[0], ld[1], 20, 20,true);
				ld=Util.getRoundXY(new int[]{mujian_x,mujian_y}, (ld_r/4)*2, 90);
				ld[0]-=10;
				ld[1]-=10;
				gh.drawRGB(Declare.sanjiao[1], 0, 20, ld[0], ld[1], 20, 20,true);
				ld=Util.getRoundXY(new int[]{mujian_x,mujian_y}, (ld_r/4)*2, 180);
				ld[0]-=10;
				ld[1]-=10;
				gh.drawRGB(Declare.sanjiao[2], 0, 20, ld[0], ld[1], 20, 20,true);
				ld=Util.getRoundXY(new int[]{mujian_x,mujian_y}, (ld_r/4)*2, 270);
				ld[0]-=10;
				ld[1]-=10;
				gh.drawRGB(Declare.sanjiao[3], 0, 20, ld[0], ld[1], 20, 20,true);
				leidaState++;
			}
			else if(leidaState==3)
			{
				int[]ld;
				int ld_w=getSpecialImage("ld_"+ld_r*2+".png").getWidth();
				int ld_h=getSpecialImage("ld_"+ld_r*2+".png").getHeight();
				gh.drawImage(getSpecialImage("ld_"+ld_r*2+".png"), mujian_x, mujian_y, Graphics.VCENTER | Graphics.HCENTER);
				ld=Util.getRoundXY(new int[]{mujian_x,mujian_y}, (ld_r/4)*3, 360);
				ld[0]-=10;
				ld[1]-=10;
				gh.drawRGB(Declare.sanjiao[0], 0, 20, ld[0], ld[1], 20, 20,true);
				ld=Util.getRoundXY(new int[]{mujian_x,mujian_y}, (ld_r/4)*3, 90);
				ld[0]-=10;
				ld[1]-=10;
				gh.drawRGB(Declare.sanjiao[1], 0, 20, ld[0], ld[1], 20, 20,true);
				ld=Util.getRoundXY(new int[]{mujian_x,mujian_y}, (ld_r/4)*3, 180);
				ld[0]-=10;
				ld[1]-=10;
				gh.drawRGB(Declare.sanjiao[2], 0, 20, ld[0], ld[1], 20, 20,true);
				ld=Util.getRoundXY(new int[]{mujian_x,mujian_y}, (ld_r/4)*3, 270);
				ld[0]-=10;
				ld[1]-=10;
				gh.drawRGB(Declare.sanjiao[3], 0, 20, ld[0], ld[1], 20, 20,true);
				leidaState++;
			}
			else if(leidaState==4 ||leidaState==5)
			{
				int[]ld=new int[2];
				int ld_w=getSpecialImage("ld_"+ld_r*2+".png").getWidth();
				int ld_h=getSpecialImage("ld_"+ld_r*2+".png").getHeight();
				gh.drawImage(getSpecialImage("ld_"+ld_r*2+".png"), mujian_x-ld_w/2, mujian_y-ld_h/2, Graphics.TOP | Graphics.LEFT);
				// Offsets from row ld_r*2/10 - 15 (ld_r 100 gives 5) are added to the mujian
				// centre.
				ld[0]=Declare.sanjian_local[(ld_r*2/10-15)][0][0]+mujian_x;
				ld[1]=Declare.sanjian_local[(ld_r*2/10-15)][0][1]+mujian_y;
				gh.drawRGB(Declare.sanjiao[0], 0, 20, ld[0], ld[1], 20, 20,true);
				ld[0]=Declare.sanjian_local[(ld_r*2/10-15)][1][0]+mujian_x;
				ld[1]=Declare.sanjian_local[(ld_r*2/10-15)][1][1]+mujian_y;
				gh.drawRGB(Declare.sanjiao[1], 0, 20, ld[0], ld[1], 20, 20,true);
				ld[0]=Declare.sanjian_local[(ld_r*2/10-15)][2][0]+mujian_x;
				ld[1]=Declare.sanjian_local[(ld_r*2/10-15)][2][1]+mujian_y;
				gh.drawRGB(Declare.sanjiao[2], 0, 20, ld[0], ld[1], 20, 20,true);
				ld[0]=Declare.sanjian_local[(ld_r*2/10-15)][3][0]+mujian_x;
				ld[1]=Declare.sanjian_local[(ld_r*2/10-15)][3][1]+mujian_y;
				gh.drawRGB(Declare.sanjiao[3], 0, 20, ld[0], ld[1], 20, 20,true);
				
				leidaState++;
			}
			else if(leidaState==6)
			{
				int[]ld=new int[2];
				int ld_w=getSpecialImage("ld_"+ld_r*2+".png").getWidth();
				int ld_h=getSpecialImage("ld_"+ld_r*2+".png").getHeight();
				gh.drawImage(getSpecialImage("ld_"+ld_r*2+".png"), mujian_x-ld_w/2, mujian_y-ld_h/2, Graphics.TOP | Graphics.LEFT);
				// leidaMove 0, 1 and 2 draw offsets 0-3 with sanjiao 0-3, offsets 4-7 with sanjiao
				// 8-11, and offsets 8-11 with sanjiao 4-7.
				if(leidaMove==0)
				{
					ld[0]=Declare.sanjian_local[(ld_r*2/10-15)][0][0]+mujian_x;
					ld[1]=Declare.sanjian_local[(ld_r*2/10-15)][0][1]+mujian_y;
					gh.drawRGB(Declare.sanjiao[0], 0, 20, ld[0], ld[1], 20, 20,true);
					ld[0]=Declare.sanjian_local[(ld_r*2/10-15)][1][0]+mujian_x;
					ld[1]=Declare.sanjian_local[(ld_r*2/10-15)][1][1]+mujian_y;
					gh.drawRGB(Declare.sanjiao[1], 0, 20, ld[0], ld[1], 20, 20,true);
					ld[0]=Declare.sanjian_local[(ld_r*2/10-15)][2][0]+mujian_x;
					ld[1]=Declare.sanjian_local[(ld_r*2/10-15)][2][1]+mujian_y;
					gh.drawRGB(Declare.sanjiao[2], 0, 20, ld[0], ld[1], 20, 20,true);
					ld[0]=Declare.sanjian_local[(ld_r*2/10-15)][3][0]+mujian_x;
					ld[1]=Declare.sanjian_local[(ld_r*2/10-15)][3][1]+mujian_y;
					gh.drawRGB(Declare.sanjiao[3], 0, 20, ld[0], ld[1], 20, 20,true);
					leidaMove++;
				}
				else if(leidaMove==1)
				{
					ld[0]=Declare.sanjian_local[(ld_r*2/10-15)][4][0]+mujian_x;
					ld[1]=Declare.sanjian_local[(ld_r*2/10-15)][4][1]+mujian_y;
					gh.drawRGB(Declare.sanjiao[8], 0, 20, ld[0], ld[1], 20, 20,true);
					ld[0]=Declare.sanjian_local[(ld_r*2/10-15)][5][0]+mujian_x;
					ld[1]=Declare.sanjian_local[(ld_r*2/10-15)][5][1]+mujian_y;
					gh.drawRGB(Declare.sanjiao[9], 0, 20, ld[0], ld[1], 20, 20,true);
					ld[0]=Declare.sanjian_local[(ld_r*2/10-15)][6][0]+mujian_x;
					ld[1]=Declare.sanjian_local[(ld_r*2/10-15)][6][1]+mujian_y;
					gh.drawRGB(Declare.sanjiao[10], 0, 20, ld[0], ld[1], 20, 20,true);
					ld[0]=Declare.sanjian_local[(ld_r*2/10-15)][7][0]+mujian_x;
					ld[1]=Declare.sanjian_local[(ld_r*2/10-15)][7][1]+mujian_y;
					gh.drawRGB(Declare.sanjiao[11], 0, 20, ld[0], ld[1], 20, 20,true);
					leidaMove++;
				}
				else if(leidaMove==2)
				{
					ld[0]=Declare.sanjian_local[(ld_r*2/10-15)][8][0]+mujian_x;
					ld[1]=Declare.sanjian_local[(ld_r*2/10-15)][8][1]+mujian_y;
					gh.drawRGB(Declare.sanjiao[4], 0, 20, ld[0], ld[1], 20, 20,true);
					ld[0]=Declare.sanjian_local[(ld_r*2/10-15)][9][0]+mujian_x;
					ld[1]=Declare.sanjian_local[(ld_r*2/10-15)][9][1]+mujian_y;
					gh.drawRGB(Declare.sanjiao[5], 0, 20, ld[0], ld[1], 20, 20,true);
					ld[0]=Declare.sanjian_local[(ld_r*2/10-15)][10][0]+mujian_x;
					ld[1]=Declare.sanjian_local[(ld_r*2/10-15)][10][1]+mujian_y;
					gh.drawRGB(Declare.sanjiao[6], 0, 20, ld[0], ld[1], 20, 20,true);
					ld[0]=Declare.sanjian_local[(ld_r*2/10-15)][11][0]+mujian_x;
					ld[1]=Declare.sanjian_local[(ld_r*2/10-15)][11][1]+mujian_y;
					gh.drawRGB(Declare.sanjiao[7], 0, 20, ld[0], ld[1], 20, 20,true);
					leidaMove=0;
				}
			}
		}
		
	}

	/**
	 * In play, falling guai drop 1 px per frame and loop through their M frames.
	 */
	private void drawDownGuai() {
		gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		if (hs_guai.size() > 0) {
			for (int i = 0; i < hs_guai.size(); i++) {
				Image tg = null;
				int[] t = (int[]) hs_guai.elementAt(i);
				String[] tgf =fd.getGuaiFrame(t[0], "M");
				tg = getSpecialImage(tgf[t[3]]);
				gh.drawImage(tg, t[1], t[2], Graphics.TOP | Graphics.LEFT);
				if (gameState==0) {
					t[2]++;
					t[3]++;
					if (t[3] > tgf.length - 1)
						t[3] = 0;
				}
			}
		}
	}

	/**** 怪物放射 ****/
	private void drawGuai_FX() {
		// In play, launched guai rise 4 px per frame and loop through their M frames.
		gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		if (fs_guai.size() > 0) {
			for (int i = 0; i < fs_guai.size(); i++) {
				int[] t = (int[]) fs_guai.elementAt(i);
				if (t != null) {
					String[] tgf =fd.getGuaiFrame(t[0], "M");
					Image tg = getSpecialImage(tgf[t[3]]);
					gh.drawImage(tg, t[1], t[2], Graphics.TOP | Graphics.LEFT);
					if (gameState==0) {
						t[2] -= 4;
						t[3]++;
						if (t[3] > tgf.length - 1)
							t[3] = 0;
					}
				}
			}
		}
	}

	/**
	 * Draws every row in states 1, 5 and 6 with its hp and armor bars, damage number and guai, and
	 * moves it down during play. Rows in state 4 play the explosion; at its end they become state
	 * 2 and pay out. A row is drawn at die[i][4] + th, below the top bar.
	 */
	private void drawDie() {
		int th = getSpecialImage("t.png").getHeight();
		for (int i = 0; i < die.length; i++) {
			// dieY advances for every released row in any state, paused or not, so release spacing
			// does not depend on slowdowns or explosions.
			if (die[i][1] > 0) {
				dieY[i]+=Declare.die_speed[die[i][0]- 30];
			}
				
			if(die[i][1] == 1 || die[i][1] == 5 || die[i][1] == 6)
			{
				Image td = null;				
				String[] tgf =fd.getDieFrame(die[i][0]);
				if(die[i][6]>tgf.length-1)
					die[i][6]=0;
				td = getSpecialImage(tgf[die[i][6]]);
				gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
				gh.drawImage(td, die[i][3], die[i][4] + th, Graphics.TOP | Graphics.LEFT);
				
				/****血槽********/
				int xl_w = getSpecialImage("d_x.png").getWidth();
				int xl_h = getSpecialImage("d_x.png").getHeight();
				// The bar image is clipped to hp / max hp of its width: hp 30 of 60 with a 40 px
				// bar shows 20 px.
				int die_xl = die[i][2] * xl_w / Declare.die_hp[die[i][0]- 30];
				int xl_x = die[i][3] + (td.getWidth() - xl_w) / 2;
				int xl_y = die[i][4] + th + td.getHeight() + xl_h;
				gh.setClip(xl_x, xl_y, die_xl, xl_h);
				gh.drawImage(getSpecialImage("d_x.png"), xl_x, xl_y, Graphics.TOP | Graphics.LEFT);
				
				/****甲槽*******/
				if (die[i][7] > 0) {
					// Armor bar, drawn while armor is above 0, three bar heights below the row
					// instead of one, and scaled by die_armor_value[type - 36].
					int kj_w = getSpecialImage("d_j.png").getWidth();
					int kj_h = getSpecialImage("d_j.png").getHeight();
					int die_kj = die[i][7]* kj_w / Declare.die_armor_value[die[i][0]- 36];
					int kj_x = die[i][3] + (td.getWidth() - kj_w) / 2;
					int kj_y = die[i][4] + th + td.getHeight() + 3 * kj_h;
					gh.setClip(kj_x, kj_y, die_kj, kj_h);
					gh.drawImage(getSpecialImage("d_j.png"), kj_x, kj_y,Graphics.TOP | Graphics.LEFT);
				}
				
				if (gameState==0) {
					if (die[i][1] > 0) {
						// State 1 moves at full die_speed and state 5 at half; state 6 does not
						// move.
						if (die[i][1] == 1 || die[i][1] == 2) {
							die[i][4] += Declare.die_speed[die[i][0]
									- 30];
						} else if(die[i][1] == 5){
							die[i][4] += Declare.die_speed[die[i][0]
							                   									- 30] / 2;
						}
						else if(die[i][1] == 6 || die[i][1] == 4){
							die[i][4] +=0;
						}
					}
					// With no guai attached, the damage number is cleared.
					if (guai[i][0]<=-1 && guai[i][3]<=-1) {
						shanghai[i][0] = shanghai[i][1] = shanghai[i][2] = 0;
					} else {
						// On two frames out of six, the flash overlay is drawn and the damage
						// number restarts at the row's top. The number shows the summed guai_att
						// of both slots. With the leida display on, dionysvs as the mujian and the
						// row inside ld_r, each part is scaled by mujian_dionysvs_skill[lv_c]
						// percent.
						if (dieShanShuo[i] % 6 < 2) {
							gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
							gh.drawImage(getSpecialImage(fd.getDieShanShuo(die[i][0])), die[i][3], die[i][4]
								                                     					+ th, Graphics.TOP | Graphics.LEFT);
							shanghai[i][0] = die[i][3]
							                        					+ 16;
							shanghai[i][1] = die[i][4] + th;
							int x1 = die[i][3] + Declare.die_pz[die[i][0]- 30][0];
							int y1 = die[i][4] + th
							+ Declare.die_pz[die[i][0]- 30][1];
							int w1 = Declare.die_pz[die[i][0]- 30][2];
							int h1 = Declare.die_pz[die[i][0]- 30][3];
							// 怪物的伤害
							if (guai[i][0]>-1) {
								
								if (isShowLeida && currMuJian == Declare.mujian_dionysvs) {
									if(Util.HitCircleAndRect(mujian_x, mujian_y, ld_r, x1, y1, w1, h1))
									{
										shanghai[i][2] = Declare.guai_att[guai[i][0]]* Declare.mujian_dionysvs_skill[lv_c] / 100;
									}
									else
										shanghai[i][2] = Declare.guai_att[guai[i][0]];
								
								} else
									shanghai[i][2] = Declare.guai_att[guai[i][0]];
							}
							if (guai[i][3]>-1) {
								if (isShowLeida && currMuJian == Declare.mujian_dionysvs) {
									if(Util.HitCircleAndRect(mujian_x, mujian_y, ld_r, x1, y1, w1, h1))
										shanghai[i][2] += Declare.guai_att[guai[i][3]]
										     							* Declare.mujian_dionysvs_skill[lv_c] / 100;
									else
										shanghai[i][2] += Declare.guai_att[guai[i][3]];
								} else
									shanghai[i][2] += Declare.guai_att[guai[i][3]];
							}
						}
						dieShanShuo[i]++;
					}

					// The number floats up 3 px per frame while it is below the top bar. sz2.png
					// holds ten equal cells: each digit clips one cell and shifts the strip left
					// by digit * cell width. With a 70 px strip, digit 3 is drawn 21 px to the
					// left.
					if (shanghai[i][2] > 0 && shanghai[i][1] > th) {
						String tgn = String.valueOf(shanghai[i][2]);
						int szw = getSpecialImage("sz2.png").getWidth();
						int szh = getSpecialImage("sz2.png").getHeight();
						for (int j = 0; j < tgn.length(); j++) {
							String sz = tgn.substring(j, j + 1);
							gh.setClip(shanghai[i][0] + j * szw / 10,
									shanghai[i][1], szw / 10, szh);
							gh.drawImage(getSpecialImage("sz2.png"),
									shanghai[i][0] + j * szw / 10
											- Integer.parseInt(sz) * szw / 10,
									shanghai[i][1], Graphics.TOP | Graphics.LEFT);
						}
						shanghai[i][1] -= 3;
					}
				}
				
				// 右部分怪物
				gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
				// The first slot is drawn at the row's right edge, and the second at its left edge
				// through Util.rotate_Level.
				if (guai[i][0]> -1) {
					String[] gf =fd.getGuaiFrame(guai[i][0], "G");
					Image tg = null;
					if (guai[i][2] < gf.length) {
						tg = getSpecialImage(gf[guai[i][2]]);
						
						if(gameState==0)
							guai[i][2]++;
						// Types 12 and 13 (type / 2 == 6) play their G frames once, hold the last
						// frame, and strike through zhanDanRuChongGongJi, which frees the slot.
						// guaiHitDie skips these types, so this strike is their only damage.
						if(guai[i][0]/2==6 && guai[i][2]>=gf.length)
						{
							guai[i][2]=gf.length-1;
							zhanDanRuChongGongJi(i,0);
						}
					} else {
						guai[i][2] = 0;
						tg = getSpecialImage(gf[guai[i][2]]);
					}
					gh.drawImage(tg, die[i][3]+ td.getWidth() - tg.getWidth() / 2 - 7,
							die[i][4] + th - tg.getHeight() / 2 + 5, Graphics.TOP | Graphics.LEFT);
					// Hurt flash, two frames in ten, while hp differs from attach hp; family 5
					// rows do not show it.
					if (guai[i][1] != guai[i][6] && (die[i][0]- 30)/ 3 != 5) {
						if (dieShanShuo[i] % 10 < 2)
						{
							gh.drawImage(getSpecialImage(fd.getGuaiShanShuo(guai[i][0])), die[i][3]+ td.getWidth() - tg.getWidth() / 2 - 7,
									die[i][4] + th - tg.getHeight() / 2 + 5, Graphics.TOP | Graphics.LEFT);
						}
					}
				}

				// 第二组怪物
				if (guai[i][3]> -1) {
					Image tg = null;
					tg = null;
					String[] gf =fd.getGuaiFrame(guai[i][3], "G");
					if (guai[i][5] < gf.length) {
						tg = getSpecialImage(gf[guai[i][5]]);
						if(gameState==0)
							guai[i][5]++;
						if(guai[i][3]/2==6 && guai[i][5]>=gf.length)
						{
							guai[i][5]=gf.length-1;
							zhanDanRuChongGongJi(i,1);
						}
					} else {
						guai[i][5] = 0;
						tg = getSpecialImage(gf[guai[i][5]]);
					}
					Util.rotate_Level(gh, tg, die[i][3] - tg.getWidth() / 2+ 7,die[i][4] + th - tg.getHeight() / 2 + 5);
					if (guai[i][4] != guai[i][7] && (die[i][0]- 30)/ 3 != 5) {
						if (dieShanShuo[i] % 10 < 2)
						{
							Util.rotate_Level(gh, getSpecialImage(fd.getGuaiShanShuo(guai[i][3])), die[i][3] - tg.getWidth() / 2+ 7,die[i][4] + th - tg.getHeight() / 2 + 5);
						}
					}
				}
				// The row's own frame advances in play only.
				if (gameState==0) {
					die[i][6]++;
					if (die[i][6] > tgf.length - 1)
						die[i][6] = 0;
				}
			}
			else if (die[i][1] == 4) {
				
				// Explosion: bz_xiaoguo steps through the bz frames. After the last frame the row
				// becomes state 2 and energy gains die_kill_enerqy, capped at the type's maximum.
				// The kill, exp and money stats grow, and addDownGuai releases the row's guai.
				String[] tgf =fd.getBzFrame();
				Image tg = getSpecialImage(tgf[bz_xiaoguo]);
				if (tg != null) {
					gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
					gh.drawImage(tg, die[i][3]+ getSpecialImage(tgf[die[i][6]]).getWidth() / 2, die[i][4] + th+ getSpecialImage(tgf[die[i][6]]).getHeight() / 2,
											Graphics.VCENTER | Graphics.HCENTER);
					bz_xiaoguo++;
					if (bz_xiaoguo >= tgf.length)
					{
						bz_xiaoguo = 0;
						die[i][1] = 2;
						/* 计算所获经验金币 */
						nl_c +=Declare.die_kill_enerqy[die[i][0]
						            					- 30];
						if (nl_c > getNengLiang(currMuJian))
							nl_c = getNengLiang(currMuJian);
						xmdr++;
						hdjy += Declare.die_kill_exp[die[i][0]
						            				 - 30];
						hdjb += Declare.die_kill_money[die[i][0]
						            				   - 30];
						addDownGuai(i);
					}
				}
			}
		}
	}

	/**
	 * One-off strike of a type 12/13 monster in slot zy (0 left, 1 right). On armored dice it
	 * lands on armor while armor is above 0, else on hp, and a result below 0 carries into hp: armor 5
	 * and attack 8 leave armor -3 and hp -3. The strike also hurts the other monster on the same
	 * die unless that one is also 12/13, and removes the partner at hp <= 0.
	 */
	private void zhanDanRuChongGongJi(int dieId, int zy) {
		if(zy==0)
		{
			if ((die[dieId][0] - 30) / 3 == 2)
			{
				if(die[dieId][7]>0)
				{
					die[dieId][7]-=Declare.guai_att[guai[dieId][0]];
					if(die[dieId][7]<0)
						die[dieId][2]-=Math.abs(die[dieId][7]);
				}
				else
					die[dieId][2]-=Declare.guai_att[guai[dieId][0]];
			}
			else
				die[dieId][2]-=Declare.guai_att[guai[dieId][0]];
			if(guai[dieId][3]>-1 && guai[dieId][3]/2 != 6)
			{
				guai[dieId][4]-=Declare.guai_att[guai[dieId][0]];
				if(guai[dieId][4]<=0)
					guai[dieId][3]=-1;
			}
			guai[dieId][0]=-1;
		}else if(zy==1)
		{
			if ((die[dieId][0] - 30) / 3 == 2)
			{
				if(die[dieId][7]>0)
				{
					die[dieId][7]-=Declare.guai_att[guai[dieId][3]];
					if(die[dieId][7]<0)
						die[dieId][2]-=Math.abs(die[dieId][7]);
				}
				else
					die[dieId][2]-=Declare.guai_att[guai[dieId][3]];
			}
			else
				die[dieId][2]-=Declare.guai_att[guai[dieId][3]];
			if(guai[dieId][0]>-1 && guai[dieId][0]/2 != 6)
			{
				guai[dieId][1]-=Declare.guai_att[guai[dieId][3]];
				if(guai[dieId][1]<=0)
					guai[dieId][0]=-1;
			}
			guai[dieId][3]=-1;
		}
	}
	
	boolean isMuDie = false;
	int count_isMS=0;
	boolean isIs=false;
	/**
	 * With the leida display on, rows in states 1, 5 and 6 whose die_pz box touches the circle of
	 * radius ld_r are affected by mujian type. Athena moves a row from 1 to 5 and from 5 to 6,
	 * zeus sets 6, and dionysvs takes mujian_dionysvs_skill[lv_c] percent of each attached guai's
	 * attack from hp every frame. Rows outside the circle with no guai go back to 1.
	 */
	private void updateDieHitMujianState() {
		if(isShowLeida)
		{
				int th=getSpecialImage("t.png").getHeight();
			for(int i=0;i<die.length;i++)
			{
				// 雷达范围检验
						if (die[i][1] != 2 && die[i][1] != 0 && die[i][1] != 3 && die[i][1] != 4) {
							int x1 = die[i][3]+ Declare.die_pz[die[i][0] - 30][0];
							int y1 = die[i][4] + th+ Declare.die_pz[die[i][0]- 30][1];
							int w1 = Declare.die_pz[die[i][0] - 30][2];
							int h1 = Declare.die_pz[die[i][0] - 30][3];
							if(Util.HitCircleAndRect(mujian_x, mujian_y, ld_r, x1, y1, w1, h1))
							{
								if (currMuJian == Declare.mujian_athena)
								{
									if (die[i][1] == 1) {
										die[i][1] = 5;
									}
									else if (die[i][1] == 5) 
									{
										die[i][1] = 6;
									}
								}
								else if (currMuJian == Declare.mujian_zeus){
									die[i][1] = 6;
								}
								else if (currMuJian == Declare.mujian_dionysvs) {
									if (guai[i][0]>-1) {
										die[i][2] -= Declare.guai_att[guai[i][0]]* Declare.mujian_dionysvs_skill[lv_c] / 100;
									}
									if (guai[i][3]>-1) {
										die[i][2] -= Declare.guai_att[guai[i][3]]* Declare.mujian_dionysvs_skill[lv_c] / 100;
									}
								}
							}
							else if (guai[i][0]==-1 && guai[i][3]==-1 && (die[i][1] == 5 || die[i][1] == 6)) {
								// 解除锁定
								die[i][1] = 1;
							}
						}
			}
		}
		int th=getSpecialImage("t.png").getHeight();
		int h2 = 0;
		int w2 = 0;
		int y2 = 0;
		int x2 = 0;
		if (currMuJian == Declare.mujian_athena) {
			w2 = Declare.mujian_athena_hit[2];
			h2 = Declare.mujian_athena_hit[3];
			x2 = mujian_x - w2 / 2;
			y2 = mujian_y - h2 / 2;
		} else if (currMuJian == Declare.mujian_dionysvs) {
			w2 = Declare.mujian_dionysvs_hit[2];
			h2 = Declare.mujian_dionysvs_hit[3];
			x2 = mujian_x - w2 / 2;
			y2 = mujian_y -h2 / 2;
		} else if (currMuJian == Declare.mujian_zeus) {
			w2 = Declare.mujian_zeus_hit[2];
			h2 = Declare.mujian_zeus_hit[3];
			x2 = mujian_x -  w2/2;
			y2 = mujian_y -h2/2;
		}
		boolean isPz=false;
		for(int i=0;i<die.length;i++)
		{
			int x1 = die[i][3]	+ Declare.die_pz[die[i][0] - 30][0];
			int y1 = die[i][4]+ th + Declare.die_pz[die[i][0]  - 30][1];
			int w1 = Declare.die_pz[die[i][0] - 30][2];
			int h1 = Declare.die_pz[die[i][0] - 30][3];
			if (die[i][1] == 1 || die[i][1] == 5 || die[i][1] == 6) {
				if(Util.HitRectAndRect(x1, y1, w1, h1, x2, y2, w2, h2))
				{
					xc_c -= Declare.die_hert[die[i][0]
					        					- 30];
					count_isMS++;
					// isMuDie flips on each contact frame and count_isMS counts those frames.
					// drawTop shows the hit flash when isMuDie is true and count_isMS % 6 is below
					// 2.
					isMuDie = !isMuDie;
					if (xc_c <= 0)
						gameState = 1;
					isPz=true;
				}
			}

		}
		// Any contact halves the move speed for the next frame. Without contact, full speed
		// returns and the flag clears.
		if (isPz) {
			mujian_Speed = getMoveSpeed(currMuJian) / 2;
		} else
		{
			mujian_Speed = getMoveSpeed(currMuJian);
			isMuDie = false;
		}

	}
	
	/**
	 * Two passes over the falling guai. The first catches those overlapping the mujian, adding one
	 * to the first guai_list row of their type. The second drops those below the screen and counts
	 * them in ssg. The index advances only when nothing was removed, because removeElementAt
	 * shifts the rest down.
	 */
	private void updateDownGuaiState() {
	
		int j = 0;
		while (j < hs_guai.size()) {
			int[] t = (int[]) hs_guai.elementAt(j);
			if (t == null)
				continue;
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
				y1 = mujian_y -h1/2;
			} else if (currMuJian == Declare.mujian_zeus) {
				w1 = Declare.mujian_zeus_hit[2];
				h1 = Declare.mujian_zeus_hit[3];
				x1 = mujian_x - w1 / 2;
				y1 = mujian_y -h1/2;
			}
			if (Util.HitRectAndRect(x1, y1, w1, h1, x2, y2, w2, h2)) {
				for (int i = 0; i < guai_list.length; i++)
					if (guai_list[i][0] == t[0]) {
						guai_list[i][1]++;
						break;
					}
				hs_guai.removeElementAt(j);
				continue;
			}
			j++;
		}

		int j1 = 0;
		while (j1 < hs_guai.size()) {
			int[] t = (int[]) hs_guai.elementAt(j1);
			if (t == null)
				continue;
			if (t[2] > Declare.screen_Height) {
				hs_guai.removeElementAt(j1);
				ssg++;
				continue;
			}
			j1++;
		}
	}

	/**
	 * Drops launched guai that rose above the top bar, counting them as lost. Each remaining one
	 * is then tested against each visible row's die_pz box and attached through addCurrGuai; one
	 * that finds no free slot keeps flying. Finally the level is lost when no stock, no attached
	 * guai and no launched, falling or returning guai remain.
	 */
	private void updateGuaiState() {
		if (fs_guai.size() > 0) {

			int th = getSpecialImage("t.png").getHeight();
			int k = 0;
			while (k < fs_guai.size()) {
				int[] t = (int[]) fs_guai.elementAt(k);
				// The test is true when the guai's whole height is above the bottom edge of t.png.
				if (t[2] < th - Declare.guai_size[1]) {
					fs_guai.removeElementAt(k);
					ssg++;
					continue;
				}
				k++;
			}
			for (int i = 0; i < die.length; i++) {
				if (die[i][1] == 1 || die[i][1] == 5 || die[i][1] == 6) {
					int x1 = die[i][3] + Declare.die_pz[die[i][0] - 30][0];
					int y1 = die[i][4]+ th + Declare.die_pz[die[i][0]- 30][1];
					int w1 = Declare.die_pz[die[i][0] - 30][2];
					int h1 = Declare.die_pz[die[i][0] - 30][3];
					int j = 0;
					while (j < fs_guai.size()) {
						int[] t = (int[]) fs_guai.elementAt(j);
						if (t == null)
							continue;
						int x2 = t[1] + Declare.guai_pz[t[0]][0];
						// The guai's box is tested 20 px lower than its drawn y.
						int y2 = t[2] + 20 + Declare.guai_pz[t[0]][1];
						int w2 = Declare.guai_pz[t[0]][2];
						int h2 = Declare.guai_pz[t[0]][3];
						
						if (Util.HitRectAndRect(x1, y1, w1, h1, x2, y2, w2,
								h2)) {
							// 怪物附着到飞碟上
							if (addCurrGuai(j, i)) {
								fs_guai.removeElementAt(j);
								continue;
							}
						}
						j++;
					}

				}
			}
		}
		// isZero becomes true as soon as any stock or guai in play is found; staying false means
		// nothing is left.
		boolean isZero = false;
		for (int i = 0; i < guai_list.length; i++) {
			if (guai_list[i][1] > 0) {
				isZero = true;
				break;
			}
		}
		for (int i = 0; i < guai.length; i++) {
			if (guai[i][0]> -1 || guai[i][3]> -1) {
				isZero = true;
				break;
			}
		}
		if (fs_guai.size() > 0 || hs_guai.size() > 0 || zz_return.size() > 0)
			isZero = true;
		if (!isZero)
			gameState = 1;
	}

	/**
	 * Applies one frame of attached-guai damage to each row by family, (type - 30) / 3, then
	 * healing, type-18 moves and the speed state. Family 2 has armor: guai 6, 7 and 17 hit hp
	 * directly, and other guai hit armor while it is above 0. Armor 10 under attack 4 therefore
	 * reads 6, 2, -2 before hp is touched.
	 */
	private void guaiHitDie() {
		for (int i = 0; i < guai.length; i++) 
		{
			if ((die[i][0] - 30) / 3== 2) 
			{
				if (guai[i][0] > -1) {
					if (guai[i][0] / 2 != 6) {
						if (guai[i][0] == 6 || guai[i][0] == 7 || guai[i][0] == 17) 
						{
							die[i][2] -= Declare.guai_att[guai[i][0]];
						} else {
							if (die[i][7] > 0) {
								die[i][7] -= Declare.guai_att[guai[i][0]];
							} else
								die[i][2] -= Declare.guai_att[guai[i][0]];
						}
					}
				}
				if (guai[i][3] > -1 && guai[i][3] / 2 != 6) {
					if (guai[i][3] == 6 || guai[i][3] == 7 || guai[i][3] == 17) {
						die[i][2] -= Declare.guai_att[guai[i][3]];
					} else {
						if (die[i][7] > 0) {
							die[i][7] -= Declare.guai_att[guai[i][3]];
						} else
							die[i][2] -= Declare.guai_att[guai[i][3]];
					}
				}
			} 
			else if ((die[i][0] - 30) / 3== 1) 
			{
				// Family 1 (types 33 to 35) hits back: each frame the guai loses
				// die_b_counter[type - 33], except guai 10, 11 and 17. A guai at hp 0 or below is
				// lost.
				if(guai[i][0] > -1 && guai[i][0]/ 2 != 6)
				{
					die[i][2] -= Declare.guai_att[guai[i][0]];
					if(guai[i][0] != 10 && guai[i][0] != 11 && guai[i][0] != 17)
					{
						
						guai[i][1]-=Declare.die_b_counter[die[i][0]-33];
						if(guai[i][1]<=0)
						{
							ssg++;
							guai[i][0]=-1;
						}
					}
				}
				
				if (guai[i][3] > -1 && guai[i][3] / 2 != 6) {
					die[i][2] -= Declare.guai_att[guai[i][3]];
					if(guai[i][3] != 10 && guai[i][3] != 11 && guai[i][3] != 17)
					{
						
						guai[i][4]-=Declare.die_b_counter[die[i][0]-33];
						if(guai[i][4]<=0)
						{
							guai[i][3]=-1;
							ssg++;
						}
					}
				}
			} 
			else if ((die[i][0] - 30) / 3== 4) 
			{
				// Family 4 (types 42 to 44) hits back at every guai with die_p_counter[type - 42].
				if(guai[i][0] > -1 && guai[i][0]/ 2 != 6)
				{
					die[i][2] -= Declare.guai_att[guai[i][0]];
					guai[i][1]-=Declare.die_p_counter[die[i][0]-42];
					if(guai[i][1]<=0)
					{
						guai[i][0]=-1;
						ssg++;
					}
				}
				if (guai[i][3] > -1 && guai[i][3]/ 2 != 6) {
					die[i][2] -= Declare.guai_att[guai[i][3]];
					guai[i][4]-=Declare.die_p_counter[die[i][0]-42];
					if(guai[i][4]<=0)
					{
						guai[i][3]=-1;
						ssg++;
					}
				}
			}
			else {
				// Other families take plain damage with no counter.
				if (guai[i][0]>-1 && guai[i][0] / 2 != 6)
					die[i][2] -= Declare.guai_att[guai[i][0]];
				if (guai[i][3] > -1 && guai[i][3] / 2 != 6)
					die[i][2] -= Declare.guai_att[guai[i][3]];

			}

			// 治疗怪给同一飞碟上的另一个怪物回血
			if (guai[i][0] == 14 || guai[i][0] == 15) {
				// Healing is capped at the healed type's guai_hp.
				if (guai[i][3] > -1 && guai[i][3] / 2 != 6) {
					guai[i][4] += Declare.die_therapy[guai[i][0]
					    							- 14];
					if (guai[i][4] > Declare.guai_hp[guai[i][3]])
						guai[i][4] = Declare.guai_hp[guai[i][3]];
				}
			}
			if (guai[i][3] == 14 || guai[i][3] == 15) {
				if (guai[i][0] > -1 && guai[i][0] / 2 != 6) {
					guai[i][1] += Declare.die_therapy[guai[i][3]
					    							- 14];
					if (guai[i][1] > Declare.guai_hp[guai[i][0]])
						guai[i][1] = Declare.guai_hp[guai[i][0]];
				}
			}
			//自爆怪多了个特殊处理
			if(guai[i][0]== 18 && die[i][2] <= 0 )
			{
				// The type-18 guai carries its current hp to the row it moves to.
				x_1BaoZou(guai[i][1]);
				guai[i][0]=-1;
			}
			if(guai[i][3]== 18 && die[i][2] <= 0 )
			{
				x_1BaoZou(guai[i][4]);
				guai[i][3]=-1;
			}
			// 怪物状态的判断
			int tn = 0;
			if (guai[i][0] == 4 || guai[i][0] == 17) {
				tn++;
			}
			if (guai[i][0] == 5) {
				tn += 2;
			}
			if (guai[i][3] == 4 || guai[i][3] == 17) {
				tn++;
			}
			if (guai[i][3] == 5) {
				tn += 2;
			}

			// Types 4, 5 and 17 in either slot stop the row (state 6), any other guai slows it
			// (state 5), and with both slots empty a slowed or stopped row runs again (state 1).
			// Type 5 adds 2 to tn, but any tn of 1 or more acts the same.
			if (tn >= 1)
				die[i][1] = 6;
			else if (guai[i][0]> -1 || guai[i][3]> -1)
				die[i][1] = 5;
			if (guai[i][0]== -1 && guai[i][3]== -1 &&(die[i][1] == 5 || die[i][1] == 6))
				die[i][1] = 1;
		}

	}
	//此方法产生的自爆怪其怪物id为18，血量存在封包的第6或第7个索引
	private void x_1BaoZou(int xl)
	{
		// Type 18 goes to the first flying die with hp left and room. On family 5 that needs both
		// slots empty; on other dice the left slot is tried first. With no room anywhere it
		// disappears.
		for(int i=0;i<die.length;i++)
		{
			if ((die[i][1] == 1 || die[i][1] == 5 || die[i][1] == 6) && die[i][2] > 0)				
			{
				if ((die[i][0] - 30) / 3== 5) 
				{
					if(guai[i][0] == -1 && guai[i][3] == -1)
					{
						guai[i][0]=18;
						// xl is the hp carried over from the destroyed row.
						guai[i][1]=xl;
						guai[i][6]=xl;
						guai[i][2]=0;
						return;
					}
				}
				else
				{
					if(guai[i][0] == -1)
					{
						guai[i][0]=18;
						guai[i][1]=xl;
						guai[i][6]=xl;
						guai[i][2]=0;
						return;
					}
					if(guai[i][3] == -1)
					{
						guai[i][3]=18;
						guai[i][4]=xl;
						guai[i][7]=xl;
						guai[i][5]=0;
						return;
					}
				}
			}
		}
	}

	/**
	 * Releases rows one at a time, turns rows at hp 0 or below into explosions, marks rows past
	 * the bottom as fallen and checks the fallen allowance. After the batch's last row it starts
	 * the next batch or declares the win.
	 */
	private void updateDieState() {
		// Row 0 starts at once. Each later row waits until the previous row's dieY reaches its
		// gap; dieY starts at -40, so a gap of 45 means 85 px of travel.
		if (currdienum == 0 && die[currdienum][1] == 0) {
			die[0][1] = 1;
			currdienum++;
		} else if (currdienum < die.length
				&& (currdienum) - 1 >= 0
				&& die[currdienum][1] == 0
				&& dieY[(currdienum) - 1] >= die[currdienum][5])
		{
			die[currdienum][1] = 1;
			currdienum++;
			// currdienum stops at the last index, so the release test fails once that row has left
			// state 0.
			if (currdienum >= die.length - 1)
				currdienum = die.length - 1;
		}
		// 飞碟血量为0时进入爆炸动画
		for (int i = 0; i < die.length; i++) {
			if ((die[i][1] == 1 || die[i][1] == 5 || die[i][1] == 6) && die[i][2] <= 0) {
				die[i][1] = 4;
			}
		}

		int th = getSpecialImage("t.png").getHeight();
		int tlx = 0;
		for (int i = 0; i < die.length; i++) {
			// A row below the screen height minus the top bar counts as fallen unless it is in
			// state 2. luoxiaDie keeps this batch's count, and the level is lost once the sum over
			// all batches reaches dieLuoXiaOver; with fys 10, the tenth fallen row ends it.
			if (die[i][4] > Declare.screen_Height - th
					&& die[i][1] != 2) {
				die[i][1] = 3;
			}
			if (die[i][1] == 3)
				tlx++;
		}
		luoxiaDie[batch - 1] = tlx;
		int num = 0;
		for (int i = 0; i < luoxiaDie.length; i++)
			num += luoxiaDie[i];
		if (dieLuoXiaOver - num <= 0)
			gameState = 1;
		// The batch ends when the last row in shuffled order is destroyed or fallen. After 2000
		// ms, the next batch starts once no guai is launched, falling, returning or attached. The
		// level is won when batch passes gateInfo[0].
		if ((die[die.length - 1][1] == 2 || die[die.length - 1][1] == 3)
				&& !isBatchOver) {
			startBatch = System.currentTimeMillis();
			isBatchOver = true;
			countTime = 0;
		}
		if (System.currentTimeMillis() - startBatch > 2000 && isBatchOver) {
			int guai_all = 0;
			for (int i = 0; i < guai.length; i++) {
				if (guai[i][0] > -1)
					guai_all++;
				if (guai[i][3] > -1)
					guai_all++;
			}

			if (fs_guai.size() == 0 && hs_guai.size() == 0
					&& zz_return.size() == 0 && guai_all == 0) {
				batch++;
				initGateData();
			}
			if (gateInfo != null && batch > gateInfo[0])
				gameState = 2;
		}
		// Prints the state and y of every row to the console on each frame.
		System.out.println("++++++++++++++++++++++");
		for(int i=0;i<die.length;i++)
			System.out.print(die[i][1]+":"+die[i][4]+",");
		System.out.println("++++++++++++++++++++++");
	}

	/**
	 * Applies held directions slot by slot, so two can combine into a diagonal. DOWN moves x left
	 * and sets "L", UP moves x right and sets "R", LEFT moves y up and RIGHT moves y down. The
	 * centre stays at least half the sprite width from each side, and at least half its height
	 * below the top bar.
	 */
	private void playerPressKey() {
		for (int i = 0; i < key_buffer.length; i++) {
			int keycode = key_buffer[i];
			// A touched direction zone moves the ship as the key held in the same slot.
			if (keycode == 0 && press_buffer[i] != 0)
				keycode = mainView.getKeyCode(new int[] { Canvas.LEFT, Canvas.RIGHT, Canvas.DOWN, Canvas.UP }[i]);
			if (keycode == 0)
				continue;
			if (mainView.getGameAction(keycode) == Canvas.DOWN) {
				mujian_type = "L";
				mujian_x -= mujian_Speed;
				if (mujian_x < mujian_w / 2)
					mujian_x = mujian_w / 2;
			} else if (mainView.getGameAction(keycode) == Canvas.UP) {
				mujian_type = "R";
				mujian_x += mujian_Speed;
				if (mujian_x > Declare.screen_Width - mujian_w / 2)
					mujian_x = Declare.screen_Width - mujian_w / 2;
			} else if (mainView.getGameAction(keycode) == Canvas.LEFT) {
				mujian_y -= mujian_Speed;
				int top = getSpecialImage("t.png").getHeight();
				if (mujian_y < top + mujian_h / 2)
					mujian_y = top + mujian_h / 2;
			} else if (mainView.getGameAction(keycode) == Canvas.RIGHT) {
				mujian_y += mujian_Speed;
				int top = getSpecialImage("t.png").getHeight();
				// The bottom limit lets part of the sprite leave the screen. For other types the
				// centre may reach screen height - 2/3 of the sprite height + top bar height (for
				// an 85 px sprite, height - 56 + top). For dionysvs the limit is height - 1/3.
				if (currMuJian != Declare.mujian_dionysvs) {
					if (mujian_y > Declare.screen_Height - mujian_h/3*2 + top)
						mujian_y = Declare.screen_Height - (mujian_h/3*2) + top;
				} else {
					if (mujian_y > Declare.screen_Height - mujian_h/3 + top)
						mujian_y = Declare.screen_Height - mujian_h/3 + top;
				}
			}
		}
	}

	/**
	 * ******************************************************************************************
	 * ***********************************游戏画面描绘*******************************************
	 * ******************************************************************************************
	 */
	/* 绘制主角 */
	private void drawMuJian(String type) {
		// Picks frame set 1, 2 or 3 by type, together with mujian_type. In play it advances the
		// frame and drains 2 energy per frame while the leida display is on, switching it off at
		// 0, so energy 100 lasts 50 frames.
		gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		int mj_w = mujian_w;
		int mj_h = mujian_h;
		int th = getSpecialImage("t.png").getHeight();
		String[] t =null;
		if (currMuJian == Declare.mujian_athena)
			t =fd.getMujianFrame(1, type);
		else if (currMuJian == Declare.mujian_dionysvs)
			t =fd.getMujianFrame(2, type);
		else if (currMuJian == Declare.mujian_zeus)
			t =fd.getMujianFrame(3, type);
		
		// 向右飞时水平翻转绘制
		if(type.equals("R"))
			Util.rotate_Level(gh, getSpecialImage(t[mujian_fid]), mujian_x - mj_w / 2, mujian_y - mj_h / 2);
		else
			gh.drawImage(getSpecialImage(t[mujian_fid]), mujian_x - mj_w / 2, mujian_y - mj_h / 2, Graphics.TOP | Graphics.LEFT);

		if (gameState==0) {
			mujian_fid++;
			if (mujian_fid > t.length - 1)
				mujian_fid = 0;
			if(isShowLeida)
			{
				nl_c -= 2;
			}
			if (nl_c <= 0)
				isShowLeida = false;
		}
	}

	
	/**飞船尾气**/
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
	 * Draws the top bar and HUD over the scene: hit flashes, guai stock slots, level pips, hp and
	 * energy bars, gate number, remaining fall allowance, and money and exp including this level's
	 * gains.
	 */
	private void drawTop() {
		gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		gh.drawImage(getSpecialImage("t.png"), 0, 0, Graphics.TOP | Graphics.LEFT);
		gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);

		if (isMuDie && count_isMS%6<2) {
			if (currMuJian == Declare.mujian_athena) {
				gh.drawImage(getSpecialImage("zjishan.png"), mujian_x, mujian_y, Graphics.HCENTER | Graphics.VCENTER );
			}
			else if (currMuJian == Declare.mujian_dionysvs) {
				gh.drawImage(getSpecialImage("zji_lan.png"), mujian_x, mujian_y, Graphics.HCENTER | Graphics.VCENTER );
			}
			else if (currMuJian == Declare.mujian_zeus) {
				gh.drawImage(getSpecialImage("mmuji.png"), mujian_x, mujian_y, Graphics.HCENTER | Graphics.VCENTER);
			}
		
		}
		// isMuYun shows the flash for one frame and is cleared here.
		if (isMuYun ) {
			
			if (currMuJian == Declare.mujian_athena) {
				gh.drawImage(getSpecialImage("zjishan.png"), mujian_x, mujian_y, Graphics.HCENTER | Graphics.VCENTER);
			}
			else if (currMuJian == Declare.mujian_dionysvs) {
				gh.drawImage(getSpecialImage("zji_lan.png"), mujian_x, mujian_y, Graphics.HCENTER | Graphics.VCENTER );
			}
			else if (currMuJian == Declare.mujian_zeus) {
				gh.drawImage(getSpecialImage("mmuji.png"), mujian_x, mujian_y, Graphics.HCENTER | Graphics.VCENTER );
			}
			isMuYun=false;
		}
		for (int i = 0; i < guai_list.length; i++) {
			gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
			// d.png marks the selected row, and odd guai types get gai.png drawn over their icon.
			if(curr_guiId == i)
				gh.drawImage(getSpecialImage("d.png"), Declare.topKuang[i][0]+Declare.topKuang[i][2] / 2,Declare.topKuang[i][1]+Declare.topKuang[i][3] / 2, Graphics.VCENTER | Graphics.HCENTER );
			Image guai = null;
			int guai_num = 0;
			if (guai_list[i][0] >= 0) {
				guai = getSpecialImage(fd.getGuaiIcon(guai_list[i][0]));
				guai_num = guai_list[i][1];
			}
			if (guai_num < 0)
				guai_num = 0;
			gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
			if (guai != null) {
				gh.drawImage(guai, Declare.topKuang[i][0]+Declare.topKuang[i][2] / 2,Declare.topKuang[i][1]+Declare.topKuang[i][3] / 2,
						Graphics.VCENTER | Graphics.HCENTER);
				if (guai_list[i][0] % 2 == 1) {
					int tx = Declare.topKuang[i][0]+Declare.topKuang[i][2] / 2 - guai.getWidth() / 2;
					int ty = Declare.topKuang[i][1]+Declare.topKuang[i][3] / 2 - guai.getHeight() / 2;
					gh.drawImage(getSpecialImage("gai.png"), tx,
								ty, Graphics.TOP | Graphics.LEFT);
				}
				String tgn = String.valueOf(guai_num);
				
				// Stock count, right-aligned at the slot's bottom-right using sz1.png, where digit
				// d spans Declare.sz1[d][0] to [1]. The total width tw is summed first. Each digit
				// is clipped at right - tw, then tw drops by that digit's width, so digits 5 and 7
				// px wide start at right - 12 and right - 7.
				if (guai_list[i][0]> -1) 
				{
					int szw = getSpecialImage("sz1.png").getWidth();
					int szh = getSpecialImage("sz1.png").getHeight();
					int tw=0;
					for (int j = 0; j < tgn.length(); j++) 
					{
						String sz = tgn.substring(j, j + 1);
						tw+=Declare.sz1[Integer.parseInt(sz)][1]-Declare.sz1[Integer.parseInt(sz)][0];
					}
					for (int j = 0; j < tgn.length(); j++) 
					{
						String sz = tgn.substring(j, j + 1);
						int w1=Declare.sz1[Integer.parseInt(sz)][1]-Declare.sz1[Integer.parseInt(sz)][0];
						gh.setClip(Declare.topKuang[i][0]
						                              + Declare.topKuang[i][2]-tw, Declare.topKuang[i][1]+Declare.topKuang[i][3]-szh, w1, szh);
						gh.drawImage(getSpecialImage("sz1.png"),
								Declare.topKuang[i][0]
								             + Declare.topKuang[i][2]-tw
								             -Declare.sz1[Integer.parseInt(sz)][0],Declare.topKuang[i][1]+Declare.topKuang[i][3]-szh,Graphics.TOP | Graphics.LEFT);
						tw-=w1;
					}
				}
			}
		}

		gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		int lv = lv_c + 1;
		int tlvw = getSpecialImage("lv_1.png").getWidth();
		int tlvh = getSpecialImage("lv_1.png").getHeight();
		for (int i = 0; i < lv; i++)
			gh.drawImage(getSpecialImage("lv_1.png"), Declare.toptiao[0][0] + i
					* tlvw, Declare.toptiao[0][1] +(Declare.toptiao[0][3]-tlvh)/2, Graphics.TOP | Graphics.LEFT);

		// 绘制血量
		int cao_xl = xc_c * getSpecialImage("hp_l.png").getWidth() / xc_a;
		// Bar widths scale with current / max: hp 30 of 60 on an 80 px image shows 40 px.
		gh.setClip(Declare.toptiao[1][0], Declare.toptiao[1][1], cao_xl,
				Declare.toptiao[1][3]);
		gh.drawImage(getSpecialImage("hp_l.png"), Declare.toptiao[1][0],
				Declare.toptiao[1][1] + (Declare.toptiao[1][3] - getSpecialImage("hp_l.png").getHeight()) / 2,
				Graphics.TOP | Graphics.LEFT);
		// 绘制能量
		int cao_nl = nl_c * getSpecialImage("nl_1.png").getWidth() / nl_a;
		gh.setClip(Declare.toptiao[2][0], Declare.toptiao[2][1], cao_nl,
				Declare.toptiao[2][3]);
		// While the leida display is on, the energy bar cycles through the nl_1, nl_2 and nl_3
		// frames.
		if(!isShowLeida )
			gh.drawImage(getSpecialImage("nl_1.png"), Declare.toptiao[2][0],
					Declare.toptiao[2][1] + (Declare.toptiao[2][3] - getSpecialImage("nl_1.png").getHeight()) / 2,
					Graphics.TOP | Graphics.LEFT);
		else
		{
			if(nl_id==0)
				gh.drawImage(getSpecialImage("nl_1.png"), Declare.toptiao[2][0],
						Declare.toptiao[2][1] + (Declare.toptiao[2][3] - getSpecialImage("nl_1.png").getHeight()) / 2,
						Graphics.TOP | Graphics.LEFT);
			if(nl_id==1)
				gh.drawImage(getSpecialImage("nl_2.png"), Declare.toptiao[2][0],
						Declare.toptiao[2][1] + (Declare.toptiao[2][3] - getSpecialImage("nl_1.png").getHeight()) / 2,
						Graphics.TOP | Graphics.LEFT);
			if(nl_id==2)
				gh.drawImage(getSpecialImage("nl_3.png"), Declare.toptiao[2][0],
						Declare.toptiao[2][1] + (Declare.toptiao[2][3] - getSpecialImage("nl_1.png").getHeight()) / 2,
						Graphics.TOP | Graphics.LEFT);
			nl_id++;
			if(nl_id>2)
				nl_id=0;
		}
			
		gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		// 绘制关卡
		if (Declare.gateMode) {
			// Gate number from fixed 16 px cells of sz1.png: cell currGate / 5 + 1 left of x 120
			// and cell currGate % 5 + 1 right of it, so currGate 7 shows cells 2 and 3.
			gh.drawImage(getSpecialImage("hg.png"), 120, 310, Graphics.TOP | Graphics.LEFT);
			// 绘制本关的第一个字
			gh.setClip(120 - 16, 305, 16, 16);
			gh.drawImage(getSpecialImage("sz1.png"), 120 - 16
					- (currGate / 5 + 1) * 16, 305, Graphics.TOP | Graphics.LEFT);
			// 绘制本关的第2个字
			gh.setClip(120 + 11, 305, 16, 16);
			gh.drawImage(getSpecialImage("sz1.png"), 120 + 11
					- (currGate % 5 + 1) * 16, 305, Graphics.TOP | Graphics.LEFT);
		}
		int num = 0;
		for (int i = 0; i < luoxiaDie.length; i++)
			num += luoxiaDie[i];
		// Remaining fall allowance, floored at 0 and right-aligned at the bottom-right corner with
		// the same sz1 layout.
		num = dieLuoXiaOver - num <= 0 ? 0 : dieLuoXiaOver - num;
		// 绘制可落下的飞碟数目
		int tw=0;
		int th = getSpecialImage("sz1.png").getHeight();
		String tlxd = String.valueOf(num);
		for (int j = 0; j < tlxd.length(); j++) 
		{
			String sz = tlxd.substring(j, j + 1);
			tw+=Declare.sz1[Integer.parseInt(sz)][1]-Declare.sz1[Integer.parseInt(sz)][0];
		}
		for (int j = 0; j < tlxd.length(); j++) 
		{
			String sz = tlxd.substring(j, j + 1);
			int w1=Declare.sz1[Integer.parseInt(sz)][1]-Declare.sz1[Integer.parseInt(sz)][0];
			gh.setClip(Declare.screen_Width - tw
					, Declare.screen_Height - (th), w1,
					th);
			gh.drawImage(getSpecialImage("sz1.png"),
					Declare.screen_Width
					- tw
					- Declare.sz1[Integer.parseInt(sz)][0],
					Declare.screen_Height - (th),
					Graphics.TOP | Graphics.LEFT);
			tw-=w1;
		}
		int top = getSpecialImage("t.png").getHeight() + 5;
		int left = 0;
		gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		gh.drawImage(getSpecialImage("jb.png"), left, top, Graphics.TOP | Graphics.LEFT);
		left += getSpecialImage("jb.png").getWidth();
		// Money and exp use fixed sz2 cells, with each digit clipped to one tenth of the strip.
		String tgn = String.valueOf(temp_money+hdjb);
		int szw = getSpecialImage("sz2.png").getWidth();
		int szh = getSpecialImage("sz2.png").getHeight();
		int tth = (getSpecialImage("jb.png").getHeight() - getSpecialImage("sz2.png").getHeight()) / 2;
		for (int j = 0; j < tgn.length(); j++) {
			String sz = tgn.substring(j, j + 1);
			gh.setClip(left + j * szw / 10, top + tth, szw / 10, szh);
			gh.drawImage(getSpecialImage("sz2.png"), left + j * szw / 10
					- Integer.parseInt(sz) * szw / 10, top + tth,
					Graphics.TOP | Graphics.LEFT);
		}
		left += tgn.length() * szw / 10;
		left += 20;
		gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		gh.drawImage(getSpecialImage("jy.png"), left, top, Graphics.TOP | Graphics.LEFT);
		left += getSpecialImage("jy.png").getWidth();
		tgn = String.valueOf(temp_exp+hdjy);
		int tth1 = (getSpecialImage("jy.png").getHeight() - getSpecialImage("sz2.png").getHeight()) / 2;
		for (int j = 0; j < tgn.length(); j++) {
			String sz = tgn.substring(j, j + 1);
			gh.setClip(left + j * szw / 10, top + tth1, szw / 10, szh);
			gh.drawImage(getSpecialImage("sz2.png"), left + j * szw / 10
					- Integer.parseInt(sz) * szw / 10, top + tth1,
					Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * Wraps dialogue text by character count, not pixel width. wn_x is the box width divided by
	 * the width of one wide glyph, and the text is cut every wn_x chars; with width 200 and glyph
	 * 12, 40 chars give lines of 16, 16 and 8. Text starts at y 230, shifted right past rentou.png
	 * when the portrait is on the left.
	 */
	public void drawStr(String wz)
	{
		
		int[] warea=new int[4];
		warea[1]=230;
		int w = getSpecialImage("dhk.png").getWidth();
		int h = getSpecialImage("dhk.png").getHeight();
		if (Integer.parseInt(MainMID.DB.readParm("gk_curr")[0])==0){
			if(countStr%2==1)
			{
				warea[0]=pl[0]+10+getSpecialImage("rentou.png").getWidth();
			}
				
			if(countStr%2==0){
				warea[0]=pl[0]+10;
			}
		}
		if (Integer.parseInt(MainMID.DB.readParm("gk_curr")[0])==1){
			if(countStr1%2==1)
			{
				warea[0]=pl[0]+10+getSpecialImage("rentou.png").getWidth();
			}
				
			if(countStr1%2==0){
				warea[0]=pl[0]+10;
			}
		}

		// The usable width leaves room for the bos.png portrait plus a 20 px margin.
		warea[2] = w-getSpecialImage("bos.png").getWidth()-20;
		warea[3] = h-40;
		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_SMALL);
		// 以一个汉字的宽度计算每行字数
		int fw=font.charsWidth("御".toCharArray(), 0, "御".toCharArray().length);
		int wn_x = warea[2]/fw;
		int wn_y = 4;
		// The box must be at least one glyph wide, because wn_x divides the text length.
		int wzH = wz.length() / (wn_x);
		if (wzH * (wn_x) < wz.length())
			wzH++;
		String[] wzfg = new String[wzH];
		for (int i = 0; i < wzfg.length; i++) {
			if (i == wzfg.length - 1)
				wzfg[i] = wz.substring(i * wn_x);
			else
				wzfg[i] = wz.substring(i * wn_x, (i + 1) * wn_x);
		}
		
		gh.setFont(font);
		gh.setColor(0xffffff);
		gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		for (int i = 0; i < wzfg.length; i++)
			gh.drawString(wzfg[i], warea[0], warea[1] + (i
					* font.getHeight())+moveH, Graphics.TOP | Graphics.LEFT);
	}
	int listnum=0;
	int moveH=0;
	/**
	 * Same wrapping inside the b3 panel, clipped to it and scrolled. moveH drops 2 px every second
	 * call and returns to 0 once the scrolled lines exceed the lines that do not fit. With 15
	 * lines and 10 visible, that happens when |moveH| / font height + 1 exceeds 5.
	 */
	private void drawWZ(String wz)
	{
		int[] warea=new int[4];
		warea[0]=pl[0]+10;
		warea[1]=pl[1]+10;
		int w = getSpecialImage("b3.png").getWidth();
		int h = getSpecialImage("b3.png").getHeight();
		warea[2] = w-20;
		warea[3] = h-50;
		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_SMALL);
		// 以一个汉字的宽度计算每行字数
		int fw=font.charsWidth("御".toCharArray(), 0, "御".toCharArray().length);
		int wn_x = warea[2]/fw;
		int wn_y = 4;
		int wzH = wz.length() / (wn_x);
		if (wzH * (wn_x) < wz.length())
			wzH++;
		String[] wzfg = new String[wzH];
		for (int i = 0; i < wzfg.length; i++) {
			if (i == wzfg.length - 1)
				wzfg[i] = wz.substring(i * wn_x);
			else
				wzfg[i] = wz.substring(i * wn_x, (i + 1) * wn_x);
		}
		
		gh.setFont(font);
		gh.setColor(0xffffff);
		gh.setClip(warea[0], warea[1], warea[2], warea[3]);
		
		
		for (int i = 0; i < wzfg.length; i++)
			gh.drawString(wzfg[i], warea[0], warea[1] + (i
					* font.getHeight())+moveH, Graphics.TOP | Graphics.LEFT);
		if(listnum%2==0)
			moveH-=2;
		listnum++;
		// 滚动到底后回到开头
		int dw=Math.abs(moveH)/font.getHeight()+1;
		if( dw > wzfg.length-warea[3]/font.getHeight())
			moveH=0;
		
		// The an_3 and an_1 soft key images are drawn while feeLayer is 0.
		if(feeLayer==0)
		{
			gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
			gh.drawImage(getSpecialImage("an_3.png"), pl[0], Declare.screen_Height, Graphics.BOTTOM | Graphics.LEFT);
			gh.drawImage(getSpecialImage("an_1.png"), pl[0]+w, Declare.screen_Height, Graphics.BOTTOM | Graphics.RIGHT);
		}
	}
	/**
	 * Fee-text version: a fixed 240 by 280 area at y 20, scrolling 1 px every second call with the
	 * same reset rule and soft key images, and the clip restored to the full screen at the end.
	 * moveH is shared with drawStr and drawWZ, so an offset left here also shifts dialogue text.
	 */
	private void drawSF(String wz)
	{
		
		int[] warea=new int[4];
		warea[0]=0;
		warea[1]=20;
		int w = getSpecialImage("b3.png").getWidth();
		int h = getSpecialImage("b3.png").getHeight();
		warea[2] = 240;
		warea[3] = 280;
		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_SMALL);
		// 以一个汉字的宽度计算每行字数
		int fw=font.charsWidth("御".toCharArray(), 0, "御".toCharArray().length);
		int wn_x = warea[2]/fw;
		int wn_y = 4;
		int wzH = wz.length() / (wn_x);
		if (wzH * (wn_x) < wz.length())
			wzH++;
		String[] wzfg = new String[wzH];
		for (int i = 0; i < wzfg.length; i++) {
			if (i == wzfg.length - 1)
				wzfg[i] = wz.substring(i * wn_x);
			else
				wzfg[i] = wz.substring(i * wn_x, (i + 1) * wn_x);
		}
		
		gh.setFont(font);
		gh.setColor(0xffffff);
		gh.setClip(warea[0], warea[1], warea[2], warea[3]);

		for (int i = 0; i < wzfg.length; i++)
			gh.drawString(wzfg[i], warea[0], warea[1] + (i
					* font.getHeight())+moveH, Graphics.TOP | Graphics.LEFT);
		if(listnum%2==0)
			moveH--;
		listnum++;
		// 滚动到底后回到开头
		int dw=Math.abs(moveH)/font.getHeight()+1;
		if( dw > wzfg.length-warea[3]/font.getHeight())
			moveH=0;
		
		if(feeLayer==0)
		{
			gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
			gh.drawImage(getSpecialImage("an_3.png"), pl[0], Declare.screen_Height, Graphics.BOTTOM | Graphics.LEFT);
			gh.drawImage(getSpecialImage("an_1.png"), pl[0]+w, Declare.screen_Height, Graphics.BOTTOM | Graphics.RIGHT);
		}
		gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);

	}
	
	int bg_y=0;
	/**
	 * Tiles bg vertically and scrolls it down 1 px per call, under overlays too, keeping bg_y in
	 * (-h, 0]. With a 100 px tile, bg_y 1 becomes -99, and tiles are drawn at -99, 1, 101, 201 and
	 * 301, up to y 320.
	 */
	private void drawBeiJing() {
		gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		bg_y++;
		if(bg_y>0)
			bg_y-=getSpecialImage(bg).getHeight();
		for(int yy=bg_y;yy<=320;yy+=getSpecialImage(bg).getHeight())
			gh.drawImage(getSpecialImage(bg), 0, yy, Graphics.TOP | Graphics.LEFT);
	}

	private void clearScreen() {
		gh.setColor(0x000000);
		gh.fillRect(0, 0, Declare.screen_Width, Declare.screen_Height);
	}

	/**
	 * *********************************************************************************************
	 * *****************************************游戏数据计算（整数sqrt）******************************
	 * *********************************************************************************************
	 */
	private int getMoveSpeed(int mjType) {
		// Move speed for the type at level lv_c. updateDieHitMujianState uses half of it during
		// contact, and a type matching none returns 0.
		int r = 0;
		if (mjType == Declare.mujian_athena)
			r = Declare.mujian_athena_speed[lv_c];
		else if (mjType == Declare.mujian_dionysvs)
			r = Declare.mujian_dionysvs_speed[lv_c];
		else if (mjType == Declare.mujian_zeus)
			r = Declare.mujian_zeus_speed[lv_c];
		return r;
	}

	private int getNengLiang(int mjType) {
		// Energy maximum at lv_c; drawDie also uses it as the cap for energy gained from kills.
		int r = 0;
		if (mjType == Declare.mujian_athena)
			r = Declare.mujian_athena_ev[lv_c];
		else if (mjType == Declare.mujian_dionysvs)
			r = Declare.mujian_dionysvs_ev[lv_c];
		else if (mjType == Declare.mujian_zeus)
			r = Declare.mujian_zeus_ev[lv_c];
		return r;
	}

	private int getXueLiang(int mjType) {
		// Hp maximum at lv_c; a type matching none returns 0.
		int r = 0;
		if (mjType == Declare.mujian_athena)
			r = Declare.mujian_athena_hp[lv_c];
		else if (mjType == Declare.mujian_dionysvs)
			r = Declare.mujian_dionysvs_hp[lv_c];
		else if (mjType == Declare.mujian_zeus)
			r = Declare.mujian_zeus_hp[lv_c];
		return r;
	}

	private int getLeiDa(int mjType) {
		// Returns half the table value as the leida radius. A table value of 300 gives ld_r 150,
		// ld_300.png and sanjian_local row 15.
		int r = 0;
		if (mjType == Declare.mujian_athena)
			r = Declare.mujian_athena_radar[lv_c];
		else if (mjType == Declare.mujian_dionysvs)
			r = Declare.mujian_dionysvs_radar[lv_c];
		else if (mjType == Declare.mujian_zeus)
			r = Declare.mujian_zeus_radar[lv_c];
		return r/2;
	}

	private int getJingYan(int mjType) {
		int r = 0;
		if (mjType == Declare.mujian_athena)
			r = Declare.mujian_athena_exp[lv_c];
		else if (mjType == Declare.mujian_dionysvs)
			r = Declare.mujian_dionysvs_exp[lv_c];
		else if (mjType == Declare.mujian_zeus)
			r = Declare.mujian_zeus_exp[lv_c];
		return r;
	}

	public int getCurrLv(int mjType, int exp_c) {
		// Returns the last index whose threshold the exp exceeds, stopping at the first threshold
		// that is not below it. With thresholds {0, 100, 300}, exp 0 gives 0, 150 gives 1 and 500
		// gives 2. An unknown type gives 0.
		int r = 0;
		int[] exps = null;
		if (mjType == Declare.mujian_athena)
			exps = Declare.mujian_athena_exp;
		else if (mjType == Declare.mujian_dionysvs)
			exps = Declare.mujian_dionysvs_exp;
		else if (mjType == Declare.mujian_zeus)
			exps = Declare.mujian_zeus_exp;
		if (exps != null) {
			for (int i = 0; i < exps.length; i++) {
				if (exp_c <= exps[i])
					break;
				else
					r = i;
			}
		}
		return r;
	}

	private int randData(int max) {
		// Non-negative value below max, since >>> 1 clears the sign bit before %. max must be
		// positive; 0 throws ArithmeticException.
		return (rand.nextInt() >>> 1) % max;
	}

	public long sqrt(long x) {
		// Floor integer square root by the bit-pair method: sqrt(400) is 20 and sqrt(10) is 3. The
		// test bit starts at 1 << 62 and moves two places on each pass.
		long r = 0;
		long b = 0L;
		b = 1L << 62;
		r = 0;
		while (b > 0) {
			if (x >= r + b) {
				x -= r + b;
				r >>= 1;
				r += b;
			} else
				r >>= 1;
			b >>= 2;
		}
		return r;
	}
	/**
	 * 短信计费
	 */
	int feeLayer=0;
	/**
	 * feeLayer is 0 when no send is running and 1 while the sender thread runs; the thread sets it
	 * back to 0. feeResult holds the new fys value after a paid send.
	 */
	int feeResult=0;
	
	/**
	 * Runs on its own thread so the frame loop keeps going while messages are sent. The free
	 * message is tried up to freenum times. The paid loop stops at the first success and records
	 * max(gk_jh+1, gk_jh+i+freenum) in "gk_jh"; starting from 0 with freenum 1 and an immediate
	 * success, that is 2. A failed paid send is tried again while i allows. feeLayer then goes back
	 * to 0, so the prompt shows again until gk_jh is enough.
	 */
	private void sendTwoSMS() {
		new Thread()
		{
			public void run()
			{
				boolean[] SendISOK=new boolean[3];
				try{
					// If the unit price fails to parse, sendNum keeps its previous value.
					sendNum=4/Integer.parseInt(MainMID.DB.readParm("getFeeSMSUnitPrice")[0]);
				}catch(Exception e){}
				// With both free params "0", the free step counts as done and is skipped.
				if(MainMID.DB.readParm("getFreeSMSNum")[0].equals("0") && MainMID.DB.readParm("getFreeSMSContent")[0].equals("0"))
				{
					SendISOK[0]=true;
				}else
				{
					SendISOK[0]=false;
				}
				SendISOK[1]=false;
				SendISOK[2]=false;
				int i=1;
				// gk_jh is read once before both loops, so the value stored by a successful paid
				// send replaces the one from the free send.
				int gk_jh=Integer.parseInt(MainMID.DB.readParm("gk_jh")[0]);
				while(!SendISOK[0] && i<=freenum){
					if(sendSMS(MainMID.DB.readParm("getFreeSMSNum")[0],MainMID.DB.readParm("getFreeSMSContent")[0]))
					{
						MainMID.DB.updateParm("gk_jh", String.valueOf(gk_jh+i));
						SendISOK[0]=true;
					}
					i++;
				}
				
				i=1;
				
				while(!SendISOK[1] && i<=sendNum-freenum){
					if(sendSMS(MainMID.DB.readParm("getFeeSMSNum")[0],MainMID.DB.readParm("getFeeSMSContent")[1]))
					{
						SendISOK[1]=true;
						MainMID.DB.updateParm("gk_jh", String.valueOf(Math.max(gk_jh+1, gk_jh+i+freenum)));
					}else
					{
						i++;
					}
				}
				MainMID.DB.flush();
				
				// Adds 40 to the "fys" escape allowance once the paid message is sent.
				if(SendISOK[1])
				try {
					feeResult=Integer.parseInt(MainMID.DB.readParm("fys")[0])+4*10;
					MainMID.DB.updateParm("fys", feeResult+"");
				} 
				catch (Exception ex) 
				{
				}
				feeLayer=0;
			}
			}.start();
		
	}
	
	 boolean isSt;
	 int charHeight;

	/**
	 * Returns the result of SMsform.sendSMS for number dh and text dh_content; sendTwoSMS treats
	 * false as a failed attempt.
	 */
	final boolean sendSMS(String dh,String dh_content)
	{
		return SMsform.sendSMS(dh, dh_content);
	}
}
