/*
 * Plays a short animated sequence and then hands control to the play screen. Each screenShow call
 * draws one frame and then advances the state by one step. Two black bars start over the top and
 * bottom halves and draw apart to open a middle strip, while the background climbs and the slot-0
 * image drops. Once the bars have stopped and that image has dropped far enough, three more images
 * slide down. When the background reaches fd_hui pixels above the top, Util.skipPlayScreen is
 * called.
 */
package YXFY;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class DongHua extends BaseScreen{
	public int backI_x;
	public int backI_y=80;
	public int kuang1_x;
	public int kuang1_y;
	public int kuang1_h = Declare.screen_Height / 2;
	public int kuang2_x;
	public int kuang2_y = Declare.screen_Height / 2;
	public int kuang2_h = Declare.screen_Height / 2;
	public int fd0_y;
	public int fd0_x = 20;
	public int fd1_x = 150;
	public int fd2_x = 50;
	public int fd3_x = 100;
	public int fd1_y = Declare.screen_Height / 2 - 35;
	public int fd2_y = Declare.screen_Height / 2 - 30;
	public int fd3_y = Declare.screen_Height / 2 - 20;
	boolean isDrawFd;
	public int index=3;
	int frameCount;
	boolean skipFd;
	boolean fdShown; 
	int shakeStep=2;
	int shakeCount=0;

	int c_mj = 0;
	int[][] guai=null;
	/**
	 * c_mj and guai are only stored here and are passed unchanged to Util.skipPlayScreen when the
	 * animation ends.
	 */
	public DongHua(int c_mj , int[][] guai) {
		this.c_mj = c_mj;
		this.guai = guai;
	}
	@Override
	public void keyPressed(int keyCode) {

	}

	@Override
	public void keyReleased(int keyCode) {

	}

	@Override
	public void keyRepeated(int keyCode) {

	}

	@Override
	public void loadImg() {
		// Slot 6 is loaded first, so an IOException there leaves every slot null; a later failure
		// leaves only that slot and the ones after it null.
		imgss = new Image[7];
		try {
			imgss[6]=Image.createImage("/bg4.png");
			imgss[0] = Image.createImage("/fd0.png");
			imgss[1] = Image.createImage("/fd1.png");
			imgss[2] = Image.createImage("/fd4.png");
			imgss[3] = Image.createImage("/fd0_3.png");
			imgss[4] = Image.createImage("/fd0_2.png");
			imgss[5] = Image.createImage("/fd0_1.png");

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	Image[] imgss;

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
		drawA();
		updataKuang();
	}

	private void drawA() {
		gh.setColor(0);
		gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		gh.fillRect(0, 0, Declare.screen_Width, Declare.screen_Height);
		gh.drawImage(imgss[6], backI_x, backI_y, Graphics.TOP
				| Graphics.LEFT);
		if(isDrawFd){
			gh.drawImage(imgss[1], fd1_x, fd1_y, Graphics.TOP
					| Graphics.LEFT);
			gh.drawImage(imgss[2], fd2_x, fd2_y, Graphics.TOP
					| Graphics.LEFT);
			gh.drawImage(imgss[index], fd3_x, fd3_y, Graphics.TOP
					| Graphics.LEFT);
		}
		
		gh.drawImage(imgss[0], fd0_x, fd0_y, Graphics.TOP
				| Graphics.LEFT);
		gh.setColor(0);
		gh.fillRect(kuang1_x, kuang1_y, Declare.screen_Width, kuang1_h);
		gh.fillRect(kuang2_x, kuang2_y, Declare.screen_Width, kuang2_h);

	}
	int fd_hui=10;
	public void updataKuang() {
		
			// backI_y starts at 80 and falls by one per call, so the hand-off branch is first
			// reached on the 91st call.
			if (backI_y > -fd_hui) {
				backI_y--;
				fd0_y++;
			} else {
				Util.skipPlayScreen(gh, mainView, c_mj, guai);
			}
			kuang1_h -= 2;
			kuang2_y += 2;
			// Example with a 320-pixel-high screen: the top bar stops at 75 pixels and the bottom
			// bar at y 245. Both are reached on the 43rd call at 2 pixels per call, leaving a
			// 170-pixel open strip.
			if (kuang1_h <= Declare.screen_Height / 4-5) {
				kuang1_h = Declare.screen_Height / 4-5;
			}
			if (kuang2_y >= Declare.screen_Height / 4 * 3+5) {
				kuang2_y = Declare.screen_Height / 4 * 3+5;
				// fd0_y grows by one per call, so on that screen it reaches 53 on call 53 and the
				// extra images switch on. A true skipFd keeps them off.
				if (fd0_y >= Declare.screen_Height / 6) {
					if(!skipFd){
					isDrawFd = true;
					}
					fd0_y = Declare.screen_Height / 6;
					
				}
			}
			if (isDrawFd) {
				if(backI_y>-fd_hui){
					fd3_y++;
					if (fd3_y >= Declare.screen_Height / 2+30) {
						fd3_y = Declare.screen_Height / 2+30;
					}
					// fd2 starts once fd3 has moved 5 pixels and fd1 once it has moved 20, so the
					// images fall in staggered order. The test reads the value before the
					// increment, so each one stops at half the screen height.
					if (fd3_y >= Declare.screen_Height / 2 - 15) {
						if (fd2_y++ >= Declare.screen_Height/2) {
							fd2_y = Declare.screen_Height/2;
						}
					}
					if (fd3_y >= Declare.screen_Height/2) {
						if (fd1_y++ >= Declare.screen_Height/2) {
							fd1_y = Declare.screen_Height/2;
						}
					}
					// Together with the fd0_y++ above, the slot-0 image now rises by a net 2
					// pixels per call. It is no longer pinned, because fd0_y drops below the
					// sixth-of-height test.
					fd0_y -= 3;
				}
			}
			// cycle the frames at indices 3..5 every few updates
			if (++frameCount > 5) {
				frameCount = 0;
				// frameCount reaches 6 every sixth call, so the frames run 3, 4, 5, 3.
				if (++index > 5) {
					index = 3;
				}
			}
	}

}
