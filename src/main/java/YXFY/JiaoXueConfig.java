/*
 * Runs a step-by-step tutorial screen where the player picks a mothership and loads monsters into
 * its capacity before starting a tutorial match. The step is held in infoId, which indexes the
 * prompt text in info. Key events and touch events drive the same state machine: touch indices 5,
 * 2, 3, 1 and 0 act like FIRE, DOWN, UP, RIGHT and LEFT. Each frame, screenShow draws the ship,
 * the remaining capacity, the monster rows and the blinking hints from that state. It then scrolls
 * the current prompt in the bottom panel.
 */
package YXFY;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class JiaoXueConfig extends BaseScreen {
	
	/**
	 * Selected mothership, 1-based; both handlers keep it within 1..2 and use curr_mj-1 to index
	 * t_volume.
	 */
	int curr_mj=1;
	int mj_c[]={76,26};
	int mjpz_selectId=0;
	/**
	 * Setting mjpz_selectId to 1 at step 7 hides these ship arrows and shows the monster-row
	 * cursor instead.
	 */
	int mj_jt_c[]={20,15,126,16};//1-2：左箭头坐标；3-4：右箭头坐标；
	int mj_kj[]={175,6};
	/**
	 * Starting capacity for each mothership; only the first two entries are reachable because
	 * curr_mj never exceeds 2.
	 */
	int t_volume[]={30,24,40};
	/**
	 * Fields are initialised in textual order, so t_volume must stay above this line or it is
	 * still null here. Holds the remaining capacity: UP subtracts a monster's cost and DOWN adds
	 * it back.
	 */
	int mj_volume=t_volume[curr_mj-1];
	
	/**
	 * Each value is a Declare.guai_volume index; value/2 indexes guai_num and guai, so 0 and 2 map
	 * to counts 0 and 1.
	 */
	int guai_order[]={0,2,-4,-6,-8};//负值表示暂不可配置（灰色显示）的怪物；
	String guai[]={"g0_s","g8_s","g6_s","g1_s","g4_s","g2_s","g3_s","g5_s","g7_s","g9_s"};
	
	int guai_num[]=new int[5];
	/**
	 * Rows of [monster type, count]; unused rows hold type -1 and count 0.
	 */
	int guai_list[][]=new int[6][2];
	
	
	
	Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,Font.SIZE_SMALL);
	
	int listnum=0;
	int moveH=0;
	
	/**
	 * Input is ignored until listTime ms after this moment, and prompt scrolling also waits for
	 * that delay before it starts.
	 */
	long lastShowtime=System.currentTimeMillis();
	int infoId=0;
	int listTime=500;
	int warea[]={22,228,198,60};
	/**
	 * Cursor row in the monster list, kept within 0..4 by LEFT/RIGHT.
	 */
	int c_ci=0;
	int jt_h=0;
	
	
	public void keyPressed(int keyId) {
		// Debounce: after a step change, keys are ignored for 500 ms. Ship and monster adjustments
		// do not reset lastShowtime, so they can repeat without waiting.
		if((System.currentTimeMillis()-lastShowtime)<listTime ) return ;
		switch (infoId) {
			case 0:
				if(mainView.getGameAction(keyId)==Canvas.FIRE){
					// Resetting listnum and moveH makes the next prompt start unscrolled.
					listnum=0;moveH=0;infoId++;
					lastShowtime=System.currentTimeMillis();
				}
			break;	
			case 1:
				if(mainView.getGameAction(keyId)==Canvas.FIRE){
					listnum=0;moveH=0;infoId++;
					lastShowtime=System.currentTimeMillis();
				}
			break;	
			case 2:
				if(mainView.getGameAction(keyId)==Canvas.FIRE){
					listnum=0;moveH=0;infoId++;
					lastShowtime=System.currentTimeMillis();
				}
			break;
			case 3:
				if(mainView.getGameAction(keyId)==Canvas.FIRE){
					// key3 becomes true only after the ship has been changed once; confirming
					// before that shows the reminder at step 4, which leads back here.
					if(key3==false){
						listnum=0;moveH=0;infoId=4;
						lastShowtime=System.currentTimeMillis();
					}else{
						listnum=0;moveH=0;infoId=5;
						lastShowtime=System.currentTimeMillis();
					}
				} 
				
				if(mainView.getGameAction(keyId)==Canvas.DOWN){
					key3=true;
					// Switching ship clears every monster count and restores that ship's full
					// capacity, so loads never carry over between ships.
					curr_mj--;
					if(curr_mj<1) curr_mj=1;
					for (int i = 0; i < guai_num.length; i++) {
						guai_num[i]=0;
					}
					mj_volume=t_volume[curr_mj-1];
				}
				if(mainView.getGameAction(keyId)==Canvas.UP){
					key3=true;
					curr_mj++;
					
					if(curr_mj>2) curr_mj=2;
					for (int i = 0; i < guai_num.length; i++) {
						guai_num[i]=0;
					}
					mj_volume=t_volume[curr_mj-1];
				} 
			break;
			case 4:
				if(mainView.getGameAction(keyId)==Canvas.FIRE){
					listnum=0;moveH=0;infoId=3;
					lastShowtime=System.currentTimeMillis();
				}
			break;	
			case 5:
				if(mainView.getGameAction(keyId)==Canvas.FIRE){
					listnum=0;moveH=0;infoId++;
					lastShowtime=System.currentTimeMillis();
				}
			break;
			case 6:
				if(mainView.getGameAction(keyId)==Canvas.FIRE){
					listnum=0;moveH=0;infoId++;
					lastShowtime=System.currentTimeMillis();
				}
			break;
			
			case 7:
				if(mainView.getGameAction(keyId)==Canvas.FIRE){
					listnum=0;moveH=0;infoId=8;mjpz_selectId=1;
					lastShowtime=System.currentTimeMillis();
				}
			break;
			case 8:
				if(mainView.getGameAction(keyId)==Canvas.RIGHT){
					c_ci++;
					if(c_ci>4) c_ci=4;
				}
				if(mainView.getGameAction(keyId)==Canvas.LEFT){
					c_ci--;
					if(c_ci<0) c_ci=0;
				} 
				// Negative (greyed) entries are skipped. A count is lowered only while it is above
				// zero, and its cost is refunded.
				if(mainView.getGameAction(keyId)==Canvas.DOWN && guai_order[c_ci]>-1 && guai_num[guai_order[c_ci]/2]>0){
					int kj=Declare.guai_volume[guai_order[c_ci]];
					guai_num[guai_order[c_ci]/2]--;
					mj_volume+=kj;
				} 
				if(guai_order[c_ci]>-1 && mainView.getGameAction(keyId)==Canvas.UP){
					int kj=Declare.guai_volume[guai_order[c_ci]];
					// Adding is refused if it would make capacity negative. For example, with
					// capacity 30 and a cost of 4, seven presses leave 2 and an eighth is ignored.
					if((mj_volume-kj)>=0){
						guai_num[guai_order[c_ci]/2]++;
						mj_volume-=kj;
					}
				} 
				if(mainView.getGameAction(keyId)==Canvas.FIRE){
					// Both of the first two monster types need at least one unit; otherwise the
					// step moves to 9, whose FIRE returns to 8.
					if(guai_num[0]<=0 || guai_num[1]<=0){
						listnum=0;moveH=0;infoId++;
						lastShowtime=System.currentTimeMillis();
						
					}else{
						getGuai_list();
						curr_mj=1;
						// The array rebuilt here replaces what getGuai_list filled. Rows 0 and 1
						// get types 0 and 2 with count 10, and curr_mj is set to 1 before the
						// match starts.
						guai_list=new int[6][2];
						for (int i = 0; i < guai_list.length; i++) {
							if(i<2){
								if(i==0) guai_list[i][0]=0;
								else guai_list[i][0]=2;
								guai_list[i][1]=10;
							}else{
								guai_list[i][0]=-1;
								guai_list[i][1]=0;
							}
						}
						Util.jiaoXuePlay(gh, mainView, curr_mj, guai_list);
					}
				} 
			break;
			case 9:
				if(mainView.getGameAction(keyId)==Canvas.FIRE){
					listnum=0;moveH=0;infoId=8;
					lastShowtime=System.currentTimeMillis();
				}
			break;	
			default:
				break;
		}
	}
	
	boolean key3=false;
	public void keyReleased(int keyId) {
		
	}
	
	public void keyRepeated(int keyId) {
		
	}
	
	int[][] jxPoints=null;
	public void loadImg() {
	}
	public void pointerDragged(int x, int y) {
				
	}

	/**
	 * Touch counterpart of keyPressed. Each branch mirrors a key branch through seekValue on the
	 * touched point indices, with the same 500 ms debounce.
	 */
	public void pointerPressed(int x, int y) {
		if((System.currentTimeMillis()- lastShowtime)< listTime) return ;
		
		// Indices of the touched command points; several may be tested in one event because each
		// seekValue check is independent.
		int keyId[]=touchPointInCommPointsIndex(x, y);
		
		switch (infoId) {
		case 0:
			if(seekValue(keyId, 5)){
				listnum=0;moveH=0;infoId++;
				lastShowtime=System.currentTimeMillis();
			}
		break;	
		case 1:
			if(seekValue(keyId, 5)){
				listnum=0;moveH=0;infoId++;
				lastShowtime=System.currentTimeMillis();
			}
		break;	
		case 2:
			if(seekValue(keyId, 5)){
				listnum=0;moveH=0;infoId++;
				lastShowtime=System.currentTimeMillis();
			}
		break;
		// Index 5 confirms, while indices 2 and 3 lower and raise the ship exactly as DOWN and UP
		// do.
		case 3:
			if(seekValue(keyId, 5)){
				if(key3==false){
					listnum=0;moveH=0;infoId=4;
					lastShowtime=System.currentTimeMillis();
				}else{
					listnum=0;moveH=0;infoId=5;
					lastShowtime=System.currentTimeMillis();
				}
			} 
			
			if(seekValue(keyId, 2)){
				key3=true;
				curr_mj--;
				if(curr_mj<1) curr_mj=1;
				for (int i = 0; i < guai_num.length; i++) {
					guai_num[i]=0;
				}
				mj_volume=t_volume[curr_mj-1];
			}
			if(seekValue(keyId, 3)){
				key3=true;
				curr_mj++;
				
				if(curr_mj>2) curr_mj=2;
				for (int i = 0; i < guai_num.length; i++) {
					guai_num[i]=0;
				}
				mj_volume=t_volume[curr_mj-1];
			} 
		break;
		case 4:
			if(seekValue(keyId, 5)){
				listnum=0;moveH=0;infoId=3;
				lastShowtime=System.currentTimeMillis();
			}
		break;	
		case 5:
			if(seekValue(keyId, 5)){
				listnum=0;moveH=0;infoId++;
				lastShowtime=System.currentTimeMillis();
			}
		break;
		case 6:
			if(seekValue(keyId, 5)){
				listnum=0;moveH=0;infoId++;
				lastShowtime=System.currentTimeMillis();
			}
		break;
		
			case 7:
				if(seekValue(keyId, 5)){
					listnum=0;moveH=0;infoId=8;mjpz_selectId=1;
					lastShowtime=System.currentTimeMillis();
				}
			break;
			// Indices 1 and 0 move the cursor, 2 removes one unit, 3 adds one unit, and 5
			// confirms, matching the key branch of step 8.
			case 8:
				if(seekValue(keyId, 1)){
					c_ci++;
					if(c_ci>4) c_ci=4;
				}
				if(seekValue(keyId, 0)){
					c_ci--;
					if(c_ci<0) c_ci=0;
				} 
				if(seekValue(keyId, 2) && guai_order[c_ci]>-1 && guai_num[guai_order[c_ci]/2]>0){
					int kj=Declare.guai_volume[guai_order[c_ci]];
					guai_num[guai_order[c_ci]/2]--;
					mj_volume+=kj;
				} 
				if(seekValue(keyId, 3) && guai_order[c_ci]>-1){
					int kj=Declare.guai_volume[guai_order[c_ci]];
					if((mj_volume-kj)>=0){
						guai_num[guai_order[c_ci]/2]++;
						mj_volume-=kj;
					}
				} 
				if(seekValue(keyId, 5)){
					if(guai_num[0]<=0 || guai_num[1]<=0){
						listnum=0;moveH=0;infoId++;
						lastShowtime=System.currentTimeMillis();
						
					}else{
						getGuai_list();
						curr_mj=1;
						
						guai_list=new int[6][2];
						for (int i = 0; i < guai_list.length; i++) {
							if(i<2){
								if(i==0) guai_list[i][0]=0;
								else guai_list[i][0]=2;
								guai_list[i][1]=10;
							}else{
								guai_list[i][0]=-1;
								guai_list[i][1]=0;
							}
						}
						Util.jiaoXuePlay(gh, mainView, curr_mj, guai_list);
					}
				} 
			break;
			case 9:
				if(seekValue(keyId, 5)){
					listnum=0;moveH=0;infoId=8;
					lastShowtime=System.currentTimeMillis();
				}
			break;	
		default:
			break;
		}
	}
	
	public void pointerReleased(int x, int y) {
		
	}
	
	
	int sl=0;
	
	public void screenShow() {
		show0();
	}
	
	/**
	 * Draws f nested green outlines, each 1 px further out; f=2 draws (x,y,w,h) and then
	 * (x-1,y-1,w+2,h+2). The clip is reset to the full screen first, so the frame is never cut.
	 */
	private void drawRect(int x, int y, int w, int h, int f) {
		gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		gh.setColor(0x00FF00);
		for (int i = 0; i < f; i++) {
			gh.drawRect(x-i, y-i, w+i*2, h+i*2);	
		}
	}
	
	/**
	 * Copies the first two guai_order entries and their counts into rows 0 and 1 and marks the
	 * other rows empty.
	 */
	private void getGuai_list(){
		for (int i = 0; i < guai_list.length; i++) {
			if(i<2){
				guai_list[i][0]=guai_order[i];
				guai_list[i][1]=guai_num[guai_order[i]/2];
			}else{
				guai_list[i][0]=-1;
				guai_list[i][1]=0;
			}
		}
		
	}
	
	
	//菜單1的主方法
	private void show0(){
		// Background, header and the image of the selected ship are drawn first. The ship is
		// matched against the Declare ship constants.
		this.gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		this. gh.drawImage(getSpecialImage("b1.png"), 0, Declare.screen_Height, Graphics.LEFT |Graphics.BOTTOM);
		this. gh.drawImage(getSpecialImage("bt_2.png"), 0, 0, Graphics.LEFT |Graphics.TOP);
		
		if(curr_mj==Declare.mujian_athena)this. gh.drawImage(getSpecialImage("mj_cr.png"), mj_c[0], mj_c[1], Graphics.HCENTER |Graphics.VCENTER);
		if(curr_mj==Declare.mujian_dionysvs)this. gh.drawImage(getSpecialImage("mj_cl.png"), mj_c[0], mj_c[1], Graphics.HCENTER |Graphics.VCENTER);
		if(curr_mj==Declare.mujian_zeus)this. gh.drawImage(getSpecialImage("mj_cm.png"), mj_c[0], mj_c[1], Graphics.HCENTER |Graphics.VCENTER);
		
		if(mjpz_selectId==0){
			//闪烁提示
			if(infoId==3){
				// sl advances once per frame, so sl%6<2 shows the arrows on 2 of every 6 frames
				// while step 3 waits for a choice.
				if(sl%6<2){
					this. gh.drawImage(getSpecialImage("pz_k_4.png"), mj_jt_c[0], mj_jt_c[1], Graphics.LEFT |Graphics.TOP);
					this. gh.drawImage(getSpecialImage("pz_k_41.png"), mj_jt_c[2], mj_jt_c[3], Graphics.LEFT |Graphics.TOP);
				}
			}else{
				this. gh.drawImage(getSpecialImage("pz_k_4.png"), mj_jt_c[0], mj_jt_c[1], Graphics.LEFT |Graphics.TOP);
				this. gh.drawImage(getSpecialImage("pz_k_41.png"), mj_jt_c[2], mj_jt_c[3], Graphics.LEFT |Graphics.TOP);
			}
		}

		this.gh.setClip(0, 0, Declare.screen_Height, Declare.screen_Height);
		this. gh.drawImage(getSpecialImage("wz_p6.png"), mj_kj[0], mj_kj[1], Graphics.HCENTER |Graphics.VCENTER);
		this. gh.drawImage(getSpecialImage("wz_p7.png"), 108, 70, Graphics.HCENTER |Graphics.VCENTER);
		this. gh.drawImage(getSpecialImage("b2.png"), 20, 82, Graphics.LEFT| Graphics.TOP);
		
		// Declare.sz1[d] gives the start and end x of digit d inside sz1.png. The first loop sums
		// the digit widths so the number can be centred in a 46 px box.
		int tw=getSpecialImage("sz1.png").getWidth();
		int th=getSpecialImage("sz1.png").getHeight();
		String vtmp=String.valueOf(mj_volume);
		int tszw1=0;
		for (int t = 0; t < vtmp.length(); t++) {
			String si=vtmp.substring(t, t+1);
			tszw1+=(Declare.sz1[Integer.parseInt(si)][1]-Declare.sz1[Integer.parseInt(si)][0]);
		}
		int tszw2=tszw1;
		for (int t = 0; t < vtmp.length(); t++) {
			String si=vtmp.substring(t, t+1);
			// tszw1-tszw2 is the width already drawn. For digits 8 and 9 px wide (total 17), the
			// first starts at 148+14=162 and the second at 170. The clip is that digit's width, and
			// the image is shifted so only that digit falls inside it.
			this.gh.setClip(148+(46-tszw1)/2+(tszw1-tszw2), 24+(20-th)/2, Declare.sz1[Integer.parseInt(si)][1]-Declare.sz1[Integer.parseInt(si)][0], th);
			this. gh.drawImage(getSpecialImage("sz1.png"), 148+(46-tszw1)/2+(tszw1-tszw2)-Declare.sz1[Integer.parseInt(si)][0], 24+(20-th)/2,  Graphics.LEFT| Graphics.TOP);	
			tszw2-=(Declare.sz1[Integer.parseInt(si)][1]-Declare.sz1[Integer.parseInt(si)][0]);
		}
		// Rows are 25 px tall starting at y 106, so row k's top is 106+k*25.
		int t1=106;
		//繪制怪物碼；
		for (int k = 0; k < 5; k++) {
			this.gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
			String g_hz=".png";
			if(guai_order[k]<0){
				g_hz="_h.png";
			}
			// The absolute value lets greyed entries still find their image, with the _h suffix
			// picked above.
			this. gh.drawImage(getSpecialImage(guai[Math.abs(guai_order[k])/2]+g_hz), 36, t1+k*25, Graphics.LEFT| Graphics.TOP);
			
			String tgn=String.valueOf(guai_num[Math.abs(guai_order[k])/2]);
			int szw=getSpecialImage("sz2.png").getWidth();
			int szh=getSpecialImage("sz2.png").getHeight();
			// sz2.png is treated as ten equal cells for digits 0..9. Each digit is clipped to one
			// cell, and the image is shifted left by digit*cellWidth. The number is centred in a
			// 22 px column.
			for (int i = 0; i < tgn.length(); i++) {
				String sz=tgn.substring(i, i+1);
				this.gh.setClip(98+(22-(szw/10)*tgn.length())/2+i*(szw/10), t1+k*25+(25-szh)/2, szw/10, szh);
				this. gh.drawImage(getSpecialImage("sz2.png"), 98+(22-(szw/10)*tgn.length())/2+i*(szw/10)-Integer.parseInt(sz)*(szw/10), t1+k*25+(25-szh)/2,  Graphics.LEFT| Graphics.TOP);
			}
			
			
			// The second column shows count times unit cost, centred in 32 px at x 158. For
			// example, 3 units of cost 4 show 12.
			int kj=Declare.guai_volume[Math.abs(guai_order[k])];
			String tgk=String.valueOf(guai_num[Math.abs(guai_order[k]/2)]*kj);
			for (int i = 0; i < tgk.length(); i++) {
				String sz=tgk.substring(i, i+1);
				this.gh.setClip(158+(32-(szw/10)*tgk.length())/2+i*(szw/10), t1+k*25+(25-szh)/2, szw/10, szh);
				this. gh.drawImage(getSpecialImage("sz2.png"), 158+(32-(szw/10)*tgk.length())/2+i*(szw/10)-Integer.parseInt(sz)*(szw/10), t1+k*25+(25-szh)/2,  Graphics.LEFT| Graphics.TOP);
			}
			
			
			
			if(mjpz_selectId==1){
				if(k==c_ci){
					// jt_h switches between 0 and 5 every 3 frames, so both arrows on the cursor
					// row bob by 5 px toward and away from the row.
					if(sl%6<3) jt_h=0;
					else jt_h=5;
					Util.rotate_Level(this.gh, getSpecialImage("sj_1.png"), 25+jt_h, t1+k*25+(25-getSpecialImage("sj_1.png").getHeight())/2);
					this.gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
					this.gh.drawImage(getSpecialImage("sj_1.png"), 20+getSpecialImage("b2.png").getWidth()-6-getSpecialImage("sj_1.png").getWidth()-jt_h, t1+k*25+(25-getSpecialImage("sj_1.png").getHeight())/2, Graphics.LEFT| Graphics.TOP);
				} 
			}
		}
		//高亮框闪烁；
		if(infoId==5){
			// At steps 5, 6 and 7 the box for that step's topic blinks: capacity, then the first
			// monster rows, then the greyed rows.
			if(sl%6<2){
				drawRect(kz_1[0], kz_1[1], kz_1[2], kz_1[3], kz_1[4]);	
			}
		}else if(infoId==6){
			if(sl%6<2){
				drawRect(kz_2[0], kz_2[1], kz_2[2], kz_2[3], kz_2[4]);	
			}
		}else if(infoId==7){
			if(sl%6<2){
				drawRect(kz_3[0], kz_3[1], kz_3[2], kz_3[3], kz_3[4]);	
			}
		}
		
		showDi();
		sl++;
		// Wraps the frame counter; the blink phases only use sl%6, so the wrap causes at most one
		// short glitch.
		if(sl>600000){
			sl=0;
		}
	}
	
	
	
	
	
	/**
	 * Each box is {x, y, width, height, outline thickness} for drawRect.
	 */
	int kz_1[]={148,22,46,22,2};
	int kz_2[]={36,108,146,49,2};
	int kz_3[]={36,157,146,49,2};
	
	
	//繪制下部提示;
	private void showDi(){
		// The panel and the button image are both centred horizontally and sit 10 px above the
		// bottom edge.
		int cz=10;
		// 绘制输入框背景 与 文字；
		int w=getSpecialImage("b4.png").getWidth();
		int h=getSpecialImage("b4.png").getHeight();
		int y=Declare.screen_Height-h-cz;
		int x=(Declare.screen_Width-w)/2;
		this.gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		this. gh.drawImage(getSpecialImage("b4.png"), x, y, Graphics.LEFT| Graphics.TOP);
		drawWZ(info[infoId],warea,true);
		
		this.gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		this. gh.drawImage(getSpecialImage("an_3.png"), (Declare.screen_Width-getSpecialImage("an_3.png").getWidth())/2, Declare.screen_Height-getSpecialImage("an_3.png").getHeight()-cz, Graphics.LEFT| Graphics.TOP);
		
	}
	
	/**
	 * Breaks wz into lines of a fixed character count, draws them clipped to wr = {x, y, w, h},
	 * and scrolls them upward when they do not fit.
	 */
	private void drawWZ(String wz,int wr[],boolean iml){
		// One wide character's width sets the characters per line. For example, with width 198 and
		// fw 12, lines hold 16 characters, so a 40-character prompt gives 3 lines of 16, 16 and 8.
		int fw= font.charsWidth("御".toCharArray(), 0, "御".toCharArray().length);
		int wn_x=wr[2]/fw;
		int wn_y=4;
		// Rounds up so the last partial line is kept; that line takes the rest of the string.
		int wzH=wz.length()/wn_x;
		if(wzH*wn_x<wz.length()) wzH++;
		String wzfg[]=new String[wzH];
		for (int i = 0; i < wzfg.length; i++) {
			if(i==wzfg.length-1){
				wzfg[i]=wz.substring(i*wn_x);
			}else{
				wzfg[i]=wz.substring(i*wn_x, (i+1)*wn_x);
			}
		}
		this.gh.setFont(font);
		this.gh.setColor(0xffffff);
		this.gh.setClip(wr[0], wr[1], wr[2],wr[3]);
		// moveH is 0 or negative, shifting every line up inside the clip.
		for (int i = 0; i < wzfg.length; i++) {
			this. gh.drawString(wzfg[i],wr[0], wr[1]+i*font.getHeight()+moveH , Graphics.LEFT | Graphics.TOP);
		}
		// Scrolling starts only after the debounce delay and only when there are more lines than
		// fit in wr[3]. moveH then drops 1 px on every other frame because listnum alternates
		// parity.
		if(iml){
			if((System.currentTimeMillis()-lastShowtime)> listTime && (wzfg.length)>(wr[3]/font.getHeight()))
				if(listnum%2==0){
					moveH--;
				}
			listnum++;
			// Resets once the offset passes the last line. With a 12 px font and 3 lines, this
			// happens when moveH reaches -36, and the text starts again from the top.
			if((Math.abs(moveH)/font.getHeight())+1>wzfg.length){
				moveH=0;listnum=0;
			}
		}
	}
	/**
	 * Prompts indexed by infoId; there are ten entries, matching steps 0..9 of the handlers.
	 */
	String info[]={
			"欢迎来到异星保卫战的菜单教学模式。确认键继续！",
			"在这里我们会教您如果选择和配置我们的战斗单位以及每个单位作用；确认键继续！",
			"我们现在就开始吧！确认键继续！",
			"首先请您使用左右方向键或者数字4、6键选择您要出战的母舰",
			"您还没有选择出战的母舰",
			"做的非常好；在画面的右上角显示了母舰的“空间承载量”，他决定了母舰最多承载的怪物数量。",
			"在这里我们可以选择携带的怪物的种类是数量，他们可是我们主要的战斗力",
			"灰色的怪物，是我们暂时不能选择的，不过随着关卡的递进，他们也会逐一被激活",
			"请您使用上下方向键或者2、8数字键选择怪物，左右方向键或者4、6数字键选择怪物的数量，配置好两个怪物后，我们就可以出击了，祝你成功！",
			"您还没有配置好携带的怪物！"
	};
	
}
