/*
 * Screen that asks whether to turn music on. It draws a centered prompt, with "是" at the
 * bottom-left and "否" near the bottom-right. Either soft key stores the choice in Declare, starts
 * or stops the shared Voice, and switches to a GuShiJianJie screen.
 */
package YXFY;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class VoiceView extends BaseScreen{
	int gameState = 0;  //游戏的状态
	int flashNum = 10;
	int flashCurr = 1;
	int en = 0;
	
	public void loadImg() {
	}
	public void screenShow() {
		gh.setClip(0,0,Declare.screen_Width,Declare.screen_Height);
		//清屏
		gh.setColor(0x0);
		gh.fillRect(0, 0, Declare.screen_Width, Declare.screen_Height);
		
		gh.setColor(0xffffff);
		
		String ts="开启音乐？";
		Font font=Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		gh.setFont(font);
		char t[]=ts.toCharArray();
		int tsw=font.charsWidth(t, 0, t.length);
		// Centers the prompt, so with a width of 240 and a text width of 60 it starts at x=90.
		gh.drawString(ts,(Declare.screen_Width-tsw)/2,(Declare.screen_Height-font.getHeight())/2,Graphics.TOP|Graphics.LEFT);
		// Sets the right label a fifth of the prompt width in from the right edge, so with a text
		// width of 60 it sits 12 pixels from the edge.
		gh.drawString("否", Declare.screen_Width-tsw/5, Declare.screen_Height-font.getHeight(),Graphics.TOP|Graphics.LEFT);
		gh.drawString("是", 0, Declare.screen_Height-font.getHeight(), Graphics.TOP|Graphics.LEFT);
		
		System.out.println("screen_Height"+Declare.screen_Height);
		
	}
	public void keyPressed(int keycode) {
		if (keycode == Declare.key_LeftSoft) {
			Declare.voiceOnOff = true;
			// The left soft key always chooses track 0.
			Declare.playId = 0;
			MainView.voice.setPlayId(Declare.playId);
			MainView.voice.playVoice();
		}
		if (keycode == Declare.key_RightSoft) {
			Declare.voiceOnOff = false;
			MainView.voice.stopVoice();
		}
		// Only the two soft keys leave this screen, and every other key is ignored.
		if (keycode==Declare.key_LeftSoft || keycode==Declare.key_RightSoft) {
			GuShiJianJie lv=new GuShiJianJie();
			Screens.switchScreen(MainView.currScreen, lv, getGh(), getMainView(), true);
		}
	}
	public void keyReleased(int keycode) {
	}
	public void keyRepeated(int keycode) {
	}
	public void pointerDragged(int x, int y) {
	}
	public void pointerPressed(int x, int y) {
	}
	public void pointerReleased(int x, int y) {
		
	}
}
