/*
 * Shows a three-page introduction before the menu. Each page draws one picture centred at tuCenter
 * and scrolls its passage upward through a clipped text box. The constructor splits each passage
 * into lines by character count, and drawWZ both paints the text and advances the scroll. A page
 * turns when FIRE is pressed, or when its text is done and tuJiangeTime milliseconds have passed
 * since the page began. Passing the third page calls Util.skipMenuScreen.
 */
package YXFY;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GuShiJianJie extends BaseScreen {

	String wz = "在神秘的摩卡星系里，有一个美丽富饶的灵动星，卢卡斯，也就是我，是灵动星上最强的战士。肩负着保卫灵动星的重任。所以我培养了很多超级的怪物，以防突然袭击的到来。";
	String wz1 = "突然有一天，成千上万的外星飞碟来到了灵动星上空，对这个美丽的星球展开了攻击，轮到我们上场了！阻止灾难的发生！";
	String wz2 = "加上R博士的帮助，我们如虎添翼，让侵略者常常我们的厉害吧，把他们赶出摩卡星系！我们还有终极神秘武器——迷之母舰！一定能把入侵者沉痛的教训的！";
	String[] wzfg = null;
	String[] wzfg1 = null;
	String[] wzfg2 = null;
	Font font = null;
	Image[] gsImgs = null;
	int[] warea = { 20, 218, 202, 60 };
	int[] tuCenter = { 120, 114 };
	int[] wzL = { 10, 10 };
	int moveH = 0;
	int tuId = 0;
	int tuJiangeTime = 4000;
	long lastTime = 0;
	int listnum = 0;
	int[][] points = null;

	public GuShiJianJie() {
		font = Font.getFont(0, 0, Font.SIZE_SMALL);
		// width of one full-width character decides how many fit per line
		char[] t = "禦".toCharArray();
		// Lines are cut by character count, not by measured width. Example: with 12-pixel-wide
		// characters, 202 / 12 gives 16 per line, so an 81-character passage needs 6 lines and the
		// last holds one character. A font wider than 202 pixels would make wn_x zero, and the
		// division below would throw ArithmeticException.
		int fw = font.charsWidth(t, 0, t.length);
		int wn_x = warea[2] / fw;
		int wn_y = 4;
		int wzH = wz.length() / wn_x;
		if (wzH * wn_x < wz.length()) {
			wzH++;
		}
		wzfg = new String[wzH];
		for (int i = 0; i < wzfg.length; i++) {
			if (i == wzfg.length - 1) {
				wzfg[i] = wz.substring((i) * wn_x);
			} else {
				wzfg[i] = wz.substring((i) * wn_x, (i + 1) * wn_x);
			}

		}
		int wzH1 = wz1.length() / wn_x;
		if (wzH1 * wn_x < wz1.length()) {
			wzH1++;
		}
		wzfg1 = new String[wzH1];
		for (int i = 0; i < wzfg1.length; i++) {
			if (i == wzfg1.length - 1) {
				wzfg1[i] = wz1.substring((i) * wn_x);
			} else {
				wzfg1[i] = wz1.substring((i) * wn_x, (i + 1) * wn_x);
			}

		}
		int wzH2 = wz2.length() / wn_x;
		if (wzH2 * wn_x < wz2.length()) {
			wzH2++;
		}
		wzfg2 = new String[wzH2];
		for (int i = 0; i < wzfg2.length; i++) {
			if (i == wzfg2.length - 1) {
				wzfg2[i] = wz2.substring((i) * wn_x);
			} else {
				wzfg2[i] = wz2.substring((i) * wn_x, (i + 1) * wn_x);
			}

		}
	}

	@Override
	public void keyPressed(int keyCode) {
		if (mainView.getGameAction(keyCode) == Canvas.FIRE) {
			tuId++;
			moveH = 0;
			// Restarting lastTime gives the new page its full delay, and resetting moveH starts
			// its text at the top of the box.
			lastTime = System.currentTimeMillis();
			if (tuId > 2) {
				Util.skipMenuScreen(gh, this.mainView);
			}
		}
	}

	@Override
	public void keyReleased(int keyCode) {

	}

	@Override
	public void keyRepeated(int keyCode) {

	}

	@Override
	public void loadImg() {
		try {
			gsImgs = new Image[3];
			gsImgs[0] = Image.createImage("/gs_1.png");
			gsImgs[1] = Image.createImage("/gs_2.png");
			gsImgs[2] = Image.createImage("/gs_3.png");
			// The first page's timer starts when the images load. Any exception is swallowed,
			// which leaves the later slots null.
			lastTime = System.currentTimeMillis();
		} catch (Exception e) {

		}
	}

	@Override
	public void pointerDragged(int x, int y) {

	}

	@Override
	public void pointerPressed(int x, int y) {

	}

	@Override
	public void pointerReleased(int x, int y) {

	}

	@Override
	public void screenShow() {
		clearScreen();
		drawGSTu();
	}

	private void clearScreen() {
		gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		gh.setColor(0);
		gh.fillRect(0, 0, Declare.screen_Width, Declare.screen_Height);
	}

	int countTuId = 0;

	private void drawGSTu() {
		gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		if (tuId == 0) {
			gh.drawImage(gsImgs[0], tuCenter[0], tuCenter[1], Graphics.VCENTER
					| Graphics.HCENTER);
		}
		if (tuId == 1) {
			gh.drawImage(gsImgs[1], tuCenter[0], tuCenter[1], Graphics.VCENTER
					| Graphics.HCENTER);
		}
		if (tuId == 2) {
			gh.drawImage(gsImgs[2], tuCenter[0], tuCenter[1], Graphics.VCENTER
					| Graphics.HCENTER);
		}
		boolean listWzOver = false;
		switch (tuId) {
		case 0:
			listWzOver = drawWZ(wzfg);
			break;
		case 1:
			listWzOver = drawWZ(wzfg1);
			break;
		case 2:
			listWzOver = drawWZ(wzfg2);
			break;
		}

		if (listWzOver) {

			// lastTime marks when the page began, not when scrolling ended. If scrolling outlasts
			// tuJiangeTime, the page turns on the first frame after the text finishes.
			if ((System.currentTimeMillis() - lastTime) > tuJiangeTime) {
				moveH = 0;
				tuId++;
				if (tuId > 2) {
					Util.skipMenuScreen(gh, this.mainView);
				}
				lastTime = System.currentTimeMillis();
			}
		}

		gh.setFont(font);
		gh.setColor(0xffffff);
		gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		gh.drawString("跳过", Declare.screen_Width / 2 - font.getHeight(),
				Declare.screen_Height - font.getHeight(), Graphics.LEFT
						| Graphics.TOP);
	}

	private boolean drawWZ(String[] twz) {

		boolean r = false;
		String[] wz = twz;
		// A null array draws nothing and returns false, so that page would turn only on a key
		// press.
		if (wz == null) {

		} else {
			gh.setClip(warea[0], warea[1], warea[2], warea[3]);
			gh.setFont(font);
			gh.setColor(0xffffff);
			for (int i = 0; i < wz.length; i++) {
				gh.drawString(wz[i], warea[0], warea[1]
						+ (i) * font.getHeight() + moveH, Graphics.LEFT
						| Graphics.TOP);
			}
			// scroll only when the text is taller than the text area
			if (wz.length > (warea[3] / font.getHeight())) {
				// moveH falls by 2 on every other call, about one pixel per frame. listnum is
				// never reset because only its parity matters.
				if (listnum % 2 == 0) {
					moveH -= 2;
				}
				listnum++;
				// Example with a 12-pixel font and 6 lines: the test needs |moveH| / 12 + 1 > 6,
				// so |moveH| of 72, by which point the last line has moved above the box.
				if (Math.abs(moveH) / font.getHeight() + 1 > wz.length) {
					r = true;
				}

			} else {
				// Text that fits the box counts as finished at once, so only the timer turns the
				// page.
				r = true;
			}
		}

		return r;
	}
}
