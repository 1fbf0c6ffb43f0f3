/*
 * Redraws a white screen with the studio name in a large bold system font every frame. The move to
 * VoiceView happens from inside screenShow, so the frame loop must keep running for it to occur.
 */
package YXFY;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * 公司标志界面，显示两秒后进入声音选择界面。
 */
public class LogoView extends BaseScreen {
	String logo = "星河互娱工作室";
	int showTime = 2;

	public void loadImg() {
	}

	public void screenShow() {
		gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		gh.setColor(0xffffff);
		gh.fillRect(0, 0, Declare.screen_Width, Declare.screen_Height);
		Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
		gh.setFont(font);
		gh.setColor(0x000000);
		// The top of the text sits half the leftover height down, which centres it vertically.
		gh.drawString(logo, Declare.screen_Width / 2, (Declare.screen_Height - font.getHeight()) / 2, Graphics.TOP | Graphics.HCENTER);
		if (screenExistTime() >= showTime) {
			Screens.switchScreen(this, new VoiceView(), gh, mainView, true);
		}
	}

	public void keyPressed(int keyCode) {
	}
	public void keyReleased(int keyCode) {
	}
	public void keyRepeated(int keyCode) {
	}
	public void pointerDragged(int x, int y) {
	}
	public void pointerPressed(int x, int y) {
	}
	public void pointerReleased(int x, int y) {
	}
}
