/*
 * Runs the title menu and its sub-pages as one screen, with the int field layer choosing the page:
 * 0 is the six-entry main menu, 1 scrolling help text, 2 a sound toggle, 3 about text revealed one
 * character per frame, 4 a two-way mode choice and 5 a soft-key prompt. keyPressed changes layer,
 * selectId, modeId and the scroll offsets, and screenShow redraws every frame by calling every
 * draw method in turn, each of which draws only when layer matches its page. The constructor wraps
 * the help text into fixed-length lines once, so drawing only slices that array.
 */
package YXFY;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class MenuView extends BaseScreen {

/**
 * Each row is {x, y, width, height} of one main-menu box; drawMenu centres the entry image in it,
 * e.g. a 45-pixel-wide image in the box at x 85, width 65 is drawn at 85 + (65 - 45) / 2 = 95. The
 * row count, six, is also the range selectId wraps over.
 */
int[][] menu_kz = {{85, 138, 65, 13}, {85, 166, 65, 13}, {85, 196, 65, 13}, {85, 226, 65, 13}, {85, 256, 65, 13}, {85, 286, 65, 13},};
     /**
      * x and y of the help scroll bar, passed as the first two coordinates to
      * Util.scrollBarWithImage.
      */
     int[] scroll_L = {214,63};
        
    //帮助
    String wz = "按键说明#" +
            "1.母舰移动：导航键与2、4、6、8键#" +
            "2.系统菜单：战斗中左软键#" +
            "3.发射怪物：数字键5键#" +
            "4.选择怪物：战斗中数字键1、3键切换#" +
            "5.母舰特技：按数字键9发动技能#" +
            "　#" +
            "胜利条件：#" +
            "飞碟移动到屏幕下方视线外，屏幕右下角数字即减少1，消灭此关的所有飞碟，使屏幕右下角数字大于0，即胜利过关。反之，当此数字为0，即失败。#" +
            "　#" +
            "母舰与怪物配置#" +
            "每关战斗开始前，需要选择战斗的母舰和搭载的怪物。在母舰配置界面中，使用上下键移动标注到母舰和怪物位置，左右键配置母舰和怪物数量。#" +
            "　#" +
            "关于母舰特技：#" +
            "每架母舰有自身独特的技能，按数字9键使用，使用时雷达圈会张开，在雷达圈内特技才有效，但同时会消耗母舰的能量。#" +
            "1.红色母舰：在雷达圈范围内的敌方飞碟速减半。#" +
            "2.蓝色母舰：在雷达圈范围内的我方怪物攻击力提升，提升大小视等级而定。#" +
            "3.迷之母舰：在雷达圈范围内的敌方飞碟停止移动。#";
    

    //帮助滚屏所定义区域
    int all_Move = 0;
    /**
     * curr_Move is the index of the first help line on screen and is kept within 0..all_Move;
     * all_Move stays 0 when the text fits on one page, which disables scrolling.
     */
    int curr_Move = 0;
    /**
     * Rows that fit in the help area, set in the constructor as warea[3] / font height.
     */
    int row_num = 0;
    //关于界面   
    int all_Move1 = 0;
    int curr_Move1 = 0;
    int row_num1 = 0;

    
    /**
     * Small system font used for help and about text; its height is the line step.
     */
    Font font = null;
    String about = "游戏名称：异性保卫战#版本：v1.0.0#" +
            "版权所有：星河互娱工作室#" +
            "客服电话：01055501234" ;
    /**
     * Text area {x, y, width, height}: the width sets characters per help line, the height sets
     * rows per page, and drawStr clips to the whole rectangle.
     */
    int[] warea = {16, 64, 192, 180};
    /**
     * Help text already split into display lines by the constructor.
     */
    String[] wzfg = null;
    String[] wzfg1 = null;
    /**
     * Cached font height, used as the line step in drawStr and as the scroll unit on the about
     * page.
     */
    int charHeight;
            /**
             * Active page; every keyPressed branch and draw method tests it.
             */
            int layer = 0;
    /**
     * Highlighted main-menu entry, 0..5.
     */
    int selectId=0;
    /**
     * 0 or 1; when a new game starts, 0 sets Declare.gateMode to true and 1 sets it to false.
     */
    int modeId = 0;
    int[][] menuPoints = null;
    
    /**
     * Wraps by character count, not pixel width: fw is the width of one CJK glyph and wn_x =
     * warea[2] / fw, so with fw 12 a line holds 192 / 12 = 16 characters and a 40-character
     * segment becomes lines of 16, 16 and 8. A segment exactly wn_x long gives one line, an empty
     * segment gives none, and narrower ASCII characters leave lines short of the area width.
     */
    public MenuView(){
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        charHeight = font.getHeight();
        int fw = font.charsWidth("御".toCharArray(), 0, "御".toCharArray().length);
        int wn_x = warea[2] / fw;
        int wn_y = 4;
        String[] th = Util.split(wz, "#");
        Vector help = new Vector();
        for (int i = 0; i < th.length; i++) {
            while (th[i].length() > 0) {
                if (th[i].length() < wn_x) {
                    help.addElement(th[i]);
                    th[i] = "";
                } else {
                    help.addElement(th[i].substring(0, wn_x));
                    th[i] = th[i].substring(wn_x);
                }
            }
        }
        int wzH = help.size();
        wzfg = new String[wzH];
        for (int i = 0; i < wzfg.length; i++) {
            wzfg[i] = (String) help.elementAt(i);
        }
        help.removeAllElements();
        help = null;
        th = null;
        // With a 15-pixel font, 180 / 15 = 12 rows; 30 wrapped lines then give all_Move = 18
        // scroll steps.
        row_num = warea[3] / font.getHeight();
        if (row_num < wzfg.length) {
            all_Move = wzfg.length - row_num;
        }
      
    }
    
    /**
     * Dispatches on layer, so the same key means different things per page; RIGHT_SOFT returns to
     * the main menu from pages 1 to 4.
     */
    public void keyPressed(int keycode) {
        if (layer == 0) {
            if (mainView.getGameAction(keycode) == Canvas.RIGHT) {
                selectId++;
                // Wraps around, so RIGHT on the last entry (5) goes back to 0 and LEFT on 0 goes
                // to 5.
                if(selectId>(menu_kz.length-1)){
                 selectId=0;
                }
            }if (mainView.getGameAction(keycode) == Canvas.LEFT) {
                selectId--;
                if(selectId <0){
                 selectId=menu_kz.length-1;
                }
            }
            if (mainView.getGameAction(keycode) == Canvas.FIRE) {
                   if(selectId==0){
                if (keycode == Declare.key_LeftSoft || mainView.getGameAction(keycode) == Canvas.FIRE) {
                    if (modeId == 0) {
                        Declare.gateMode = true;
                    } else {
                        Declare.gateMode = false;
                    }
                    Declare.newGame = true;
                    if (Declare.newGame) {
                        // Starting a new game writes zero into the stored values listed here and 6
                        // into fys, then flushes once after the whole batch.
                        MainMID.DB.updateParm("g0_g", "" + 0);
                        MainMID.DB.updateParm("g1_g", "" + 0);
                        MainMID.DB.updateParm("g2_g", "" + 0);
                        MainMID.DB.updateParm("g3_g", "" + 0);
                        MainMID.DB.updateParm("g4_g", "" + 0);
                        MainMID.DB.updateParm("g5_g", "" + 0);
                        MainMID.DB.updateParm("g6_g", "" + 0);
                        MainMID.DB.updateParm("g7_g", "" + 0);
                        MainMID.DB.updateParm("g8_g", "" + 0);
                        MainMID.DB.updateParm("g9_g", "" + 0);

                        MainMID.DB.updateParm("mj_m_jh", "" + 0);
                        MainMID.DB.updateParm("exp", "" + 0);
                        MainMID.DB.updateParm("b_money", "" + 0);
                        MainMID.DB.updateParm("gk_curr", "" + 0);

                        MainMID.DB.updateParm("mj_zc_m", "" + 0);
                        MainMID.DB.updateParm("fys", "" + 6);
                        MainMID.DB.flush();
                    }
                        // readParm returns an array whose first element is parsed; a stored level
                        // of 0 goes to Util.jiaoXueConfig, anything else to Util.newGame.
                        if (Integer.parseInt(MainMID.DB.readParm("gk_curr")[0]) == 0) {
                            Util.jiaoXueConfig(gh, mainView);
                        } else {
                            Util.newGame(gh, mainView);
                        }
                }
                   }
            else if(selectId==1){
                // Continue clears the new-game flag before Util.newGame, so the stored progress is
                // left as it is.
                Declare.newGame = false;
                Util.newGame(gh, mainView);                
              }
                   else if(selectId==2){
                     layer = 1;
                   }else if(selectId==3){
                     layer = 2;
                   }else if(selectId==4){
                     layer = 3;
                     // Resetting countIndex restarts the character-by-character reveal each time
                     // the about page opens, since screenShow keeps advancing it on every page.
                     countIndex = 0;
                   }else if(selectId==5){
                    // Exit releases the sound player, stops the view, stops playback and ends the
                    // MIDlet, in that order.
                    mainView.voice.release();
                    mainView.stopView();
                    mainView.voice.stopVoice();
                    mainView.mainMID.midEnd();
                  
                  }
            }
        } else if (layer == 1) {
            // Help scrolls one line per key press, clamped to 0..all_Move, e.g. RIGHT at 18 of 18
            // stays at 18.
            if (mainView.getGameAction(keycode) == Canvas.RIGHT) {
                curr_Move ++;
                    if(curr_Move > all_Move)
                       curr_Move = all_Move;
            }
            if (mainView.getGameAction(keycode) == Canvas.LEFT) {
                 curr_Move --;
                    if(curr_Move < 0)
                        curr_Move = 0;

            }
            // curr_Move is not reset here, so reopening help shows the same position.
            if (keycode == Declare.key_RightSoft) {
                layer = 0;
            }
        } else if(layer==2){
             if (keycode == Declare.key_RightSoft) {
                layer = 0;
             }
            if (mainView.getGameAction(keycode) == Canvas.FIRE) {
                // Each FIRE flips the shared sound flag; turning it on always restarts track 0
                // from Declare.playId rather than resuming.
                Declare.voiceOnOff=!Declare.voiceOnOff;
                if (!Declare.voiceOnOff) {
                    mainView.voice.stopVoice();
                }
                if (Declare.voiceOnOff) {
                    Declare.playId = 0;
                    mainView.voice.setPlayId(Declare.playId);
                    mainView.voice.playVoice();
                }

            }
        }else if(layer==3){
            if (mainView.getGameAction(keycode) == Canvas.RIGHT) {
                 // About text scrolls by whole lines in pixels, capped at seven lines, e.g. 7 * 15
                 // = 105 with a 15-pixel font.
                 hh += charHeight;
                if(hh > 7*charHeight)
                    hh = 7*charHeight;
                System.out.println("curr_Move1:"+curr_Move1+"all_Move1:"+all_Move1);
            }
            if (mainView.getGameAction(keycode) == Canvas.LEFT) {
                 hh -= charHeight;
                if(hh < 0)
                    hh = 0;
            }
             if (keycode == Declare.key_RightSoft) {
                layer = 0;
            }
        }else if(layer==4){
            if (mainView.getGameAction(keycode) == Canvas.RIGHT) {
                // Two modes, so RIGHT and LEFT both simply toggle modeId between 0 and 1.
                modeId++;
                if(modeId >1){
                  modeId=0;
                }
            }
            if (mainView.getGameAction(keycode) == Canvas.LEFT) {
                modeId --;
                if(modeId <0){
                  modeId=1;
                }

            }
             if (keycode == Declare.key_RightSoft) {
                layer = 0;
            }
        }else if(layer==5){
          // Left soft key goes to Util.jiaoXueConfig and right soft key straight to Util.newGame.
          if (keycode == Declare.key_LeftSoft) {
                Util.jiaoXueConfig(gh, mainView);
            }
            if (keycode == Declare.key_RightSoft) {
                Util.newGame(gh, mainView);
            }
        }
        System.out.println("layer:" + layer + " selectId:" + selectId + " keycode:" + keycode);
    }

    public void pointerDragged(int x, int y) {
    }
    public void keyReleased(int keycode) {  }
    public void keyRepeated(int keycode) {     }
    public void loadImg() {   }
    public void pointerPressed(int x, int y) {    }
    public void pointerReleased(int x, int y) {     }

    /**
     * drawBack repaints the whole screen first, then each page method adds its content only when
     * layer matches, so one call per frame is enough. countIndex grows by one per frame and stops
     * at about.length(), which drawStr uses as its reveal limit.
     */
    public void screenShow() {
        drawBack();
        drawMenu();
        drawHelp();
        drawSet();
        drawAbout();
        drawMode();
        if (++countIndex > about.length()) {
             countIndex=about.length();
        }
    }
    private void drawBack() {
        // Clip is reset to the full screen here because drawStr leaves it narrowed to warea at the
        // end of the previous frame.
        gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
        gh.setColor(0x000000);
        gh.fillRect(0, 0, Declare.screen_Width, Declare.screen_Height);
        // The main menu gets the full cover image; every other page shares a frame of a
        // bottom-anchored background and a top banner.
        if(layer==0){
        gh.drawImage(getSpecialImage("fm.png"), 0, 0, Graphics.TOP | Graphics.LEFT);
        }else{
        gh.drawImage(getSpecialImage("b1.png"), 0, Declare.screen_Height, Graphics.BOTTOM | Graphics.LEFT);  
        gh.drawImage(getSpecialImage("bt_1.png"), 0, 0,  Graphics.TOP | Graphics.LEFT);  
        }
        
    }
    
        private void drawHelp() {
            if(layer==1){
                gh.setColor(0xffffff);
            gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
            gh.setFont(font);
            gh.drawImage(getSpecialImage("w_31.png"), 120, 26, Graphics.HCENTER | Graphics.VCENTER);
                gh.drawImage(getSpecialImage("an_1.png"),Declare.screen_Width-getSpecialImage("an_1.png").getWidth() , Declare.screen_Height-getSpecialImage("an_1.png").getHeight(), Graphics.TOP | Graphics.LEFT);
            for (int i = curr_Move; i <  wzfg.length; i++) {
                  if ((i - curr_Move) > row_num - 1) {
                    break;
                  }
                  gh.drawString(wzfg[i], warea[0],warea[1] + (i - curr_Move) * font.getHeight(), Graphics.TOP | Graphics.LEFT);
                }
            Util.scrollBarWithImage(gh,scroll_L[0],scroll_L[1], 0, 0,curr_Move,all_Move,getSpecialImage("gd_1.png"),getSpecialImage("gd_2.png"));
        }
        }
   /**
    * Vertical pixel offset subtracted from every y in drawStr to scroll the about text.
    */
   int hh = 0;
    /**
     * Number of string positions of about to reveal; '#' counts as one.
     */
    int countIndex ;
    
    int countHang ;
    
    // 逐字显示 str 的前 countIndex 个字符，'#' 处换行，hh 为纵向滚动偏移
    public void drawStr(String str){
       // Clipping to warea hides lines scrolled above the area by hh. A line break starts a new
       // line when a '#' is met or once x exceeds warea[2]. On '#' the following character is
       // drawn at the line start and both positions are consumed, so str must not end with '#'.
       // For "ab#cd" with countIndex 5: a and b on line one, then c and d on line two.
       gh.setFont(font);
        gh.setClip(warea[0], warea[1], warea[2], warea[3]);
        int i = 0, x = warea[0] ;
        int y = warea[1] ;
         for (i = 0; i < countIndex;) {
            char c = str.charAt(i);
            if (c == '#') {
                x = warea[0];
                y += charHeight;
            } else if (x > warea[2]) {
                x = warea[0];
                y += charHeight;
            }
            if (c == '#') {
                gh.drawChar(str.charAt(i + 1), x, y-hh, Graphics.TOP | Graphics.LEFT);
                     i++;
                } else {
                    gh.drawChar(c, x, y-hh, Graphics.TOP | Graphics.LEFT);
                }
            i++;
                if (c=='#' ) {
                    // i has already moved past the character drawn after '#', so i - 1 is that
                    // character and its width is added, not the width of '#'.
                    x+=font.charWidth(str.charAt(i - 1));
                } else {
                    x+=font.charWidth(c);
                }
            }
            System.out.println("countHang"+countHang);
    }
       /**
        * Draws the about title and back-key image, then the revealed part of the about text inside
        * warea.
        */
       private void drawAbout() {
            if(layer==3){
                gh.setColor(0xffffff);
                gh.setFont(font);
            gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
          gh.drawImage(getSpecialImage("wz11_1.png"), 120, 26, Graphics.HCENTER | Graphics.VCENTER);
            gh.drawImage(getSpecialImage("an_1.png"),Declare.screen_Width-getSpecialImage("an_1.png").getWidth() , Declare.screen_Height-getSpecialImage("an_1.png").getHeight(), Graphics.TOP | Graphics.LEFT);
            drawStr(about);
        }
        }
    /**
     * Page 4 draws both mode images at y 120 and 160, using ms_1 or ms_2 for the selected mode and
     * ms_11 or ms_21 for the other. Page 5 blacks out the shared background and shows a centred
     * prompt with images at both lower corners for the two soft keys.
     */
    private void drawMode() {
        if (layer == 4) {
            gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
            gh.drawImage(getSpecialImage("ms.png"), 120, 26, Graphics.HCENTER | Graphics.VCENTER);
            gh.drawImage(getSpecialImage("an_1.png"), Declare.screen_Width, Declare.screen_Height, Graphics.RIGHT | Graphics.BOTTOM);
            gh.drawImage(getSpecialImage("an_3.png"), 0, Declare.screen_Height, Graphics.BOTTOM | Graphics.LEFT);
            int tc[] = {120 , 160};
            if (modeId == 0) {
                gh.drawImage(getSpecialImage("ms_1.png"), Declare.screen_Width / 2, tc[0], Graphics.HCENTER | Graphics.VCENTER);
            } else {
                gh.drawImage(getSpecialImage("ms_11.png"), Declare.screen_Width / 2, tc[0], Graphics.HCENTER | Graphics.VCENTER);
            }
            if (modeId == 1) {
                gh.drawImage(getSpecialImage("ms_2.png"), Declare.screen_Width / 2, tc[1], Graphics.HCENTER | Graphics.VCENTER);
            } else {
                gh.drawImage(getSpecialImage("ms_21.png"), Declare.screen_Width / 2, tc[1], Graphics.HCENTER | Graphics.VCENTER);
            }
        }
        if (layer == 5) {
            gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
            gh.setColor(0x000000);
            gh.fillRect(0, 0, Declare.screen_Width, Declare.screen_Height);
            gh.drawImage(getSpecialImage("tishi.png"), Declare.screen_Width >> 1, Declare.screen_Height >> 1, Graphics.HCENTER | Graphics.VCENTER);
            gh.drawImage(getSpecialImage("an_3.png"), 0, Declare.screen_Height, Graphics.BOTTOM | Graphics.LEFT);
            gh.drawImage(getSpecialImage("tg.png"), Declare.screen_Width, Declare.screen_Height, Graphics.RIGHT | Graphics.BOTTOM);
        }
    }  
        
        

    /**
     * Draws the sound button at (45, 139) and, 10 pixels to its right, sy_1 when sound is on or
     * sy_2 when it is off, so the image follows Declare.voiceOnOff each frame.
     */
    private void drawSet() {
        if(layer==2){
            gh.setColor(0xffffff);
            gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
            gh.drawImage(getSpecialImage("w_41.png"), 120, 26, Graphics.HCENTER | Graphics.VCENTER);
            gh.drawImage(getSpecialImage("an_1.png"),Declare.screen_Width-getSpecialImage("an_1.png").getWidth() , Declare.screen_Height-getSpecialImage("an_1.png").getHeight(), Graphics.TOP | Graphics.LEFT);
            gh.drawImage(getSpecialImage("an_2.png"), 45, 139, Graphics.TOP | Graphics.LEFT);
            if (!Declare.voiceOnOff) {
                gh.drawImage(getSpecialImage("sy_2.png"), 45 + getSpecialImage("an_2.png").getWidth()+10,147, Graphics.TOP | Graphics.LEFT);
            } else {
                gh.drawImage(getSpecialImage("sy_1.png"), 45 + getSpecialImage("an_2.png").getWidth() +10,147, Graphics.TOP | Graphics.LEFT);
            }
        }
        
        
                              }
    /**
     * Each of the six entries draws its w_ image when selected and its ws_ image otherwise,
     * centred in its menu_kz box; entry 4 uses the _7 images and entry 5 the _5 images.
     */
    private void drawMenu() {
  //显示主选单
        gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
        if (layer == 0) {
            if (selectId != 0) {
                gh.drawImage(getSpecialImage("ws_1.png"), menu_kz[0][0] + (menu_kz[0][2] - getSpecialImage("ws_1.png").getWidth()) / 2, menu_kz[0][1] + (menu_kz[0][3] - getSpecialImage("ws_1.png").getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
            } else {
                gh.drawImage(getSpecialImage("w_1.png"), menu_kz[0][0] + (menu_kz[0][2] - getSpecialImage("w_1.png").getWidth()) / 2, menu_kz[0][1] + (menu_kz[0][3] - getSpecialImage("w_1.png").getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
            }
            if (selectId != 1) {
                gh.drawImage(getSpecialImage("ws_2.png"), menu_kz[1][0] + (menu_kz[1][2] - getSpecialImage("ws_2.png").getWidth()) / 2, menu_kz[1][1] + (menu_kz[1][3] - getSpecialImage("ws_2.png").getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
            } else {
                gh.drawImage(getSpecialImage("w_2.png"), menu_kz[1][0] + (menu_kz[1][2] - getSpecialImage("w_2.png").getWidth()) / 2, menu_kz[1][1] + (menu_kz[1][3] - getSpecialImage("w_2.png").getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
            }
            if (selectId != 2) {
                gh.drawImage(getSpecialImage("ws_3.png"), menu_kz[2][0] + (menu_kz[2][2] - getSpecialImage("ws_3.png").getWidth()) / 2, menu_kz[2][1] + (menu_kz[2][3] - getSpecialImage("ws_3.png").getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
            } else {
                gh.drawImage(getSpecialImage("w_3.png"), menu_kz[2][0] + (menu_kz[2][2] - getSpecialImage("w_3.png").getWidth()) / 2, menu_kz[2][1] + (menu_kz[2][3] - getSpecialImage("w_3.png").getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
            }       
            if (selectId != 3) {
                gh.drawImage(getSpecialImage("ws_4.png"), menu_kz[3][0] + (menu_kz[3][2] - getSpecialImage("ws_4.png").getWidth()) / 2, menu_kz[3][1] + (menu_kz[3][3] - getSpecialImage("ws_4.png").getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
            } else {
                gh.drawImage(getSpecialImage("w_4.png"), menu_kz[3][0] + (menu_kz[3][2] - getSpecialImage("w_4.png").getWidth()) / 2, menu_kz[3][1] + (menu_kz[3][3] - getSpecialImage("w_4.png").getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
            }
            if (selectId != 4) {
                gh.drawImage(getSpecialImage("ws_7.png"), menu_kz[4][0] + (menu_kz[4][2] - getSpecialImage("ws_7.png").getWidth()) / 2, menu_kz[4][1] + (menu_kz[4][3] - getSpecialImage("ws_7.png").getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
            } else {
                gh.drawImage(getSpecialImage("w_7.png"), menu_kz[4][0] + (menu_kz[4][2] - getSpecialImage("w_7.png").getWidth()) / 2, menu_kz[4][1] + (menu_kz[4][3] - getSpecialImage("w_7.png").getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
            }
            if (selectId != 5) {
                gh.drawImage(getSpecialImage("ws_5.png"), menu_kz[5][0] + (menu_kz[5][2] - getSpecialImage("ws_5.png").getWidth()) / 2, menu_kz[5][1] + (menu_kz[5][3] - getSpecialImage("ws_5.png").getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
            } else {
                gh.drawImage(getSpecialImage("w_5.png"), menu_kz[5][0] + (menu_kz[5][2] - getSpecialImage("w_5.png").getWidth()) / 2, menu_kz[5][1] + (menu_kz[5][3] - getSpecialImage("w_5.png").getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
            }
        }
    }

}
