/*
 * Loads a list of images, a few per frame, into the shared BaseScreen.imgs table while drawing a
 * progress bar. It then builds the named target screen and hands over through
 * Screens.switchScreen. Before a battle screen is built, the radar markers are also prepared from
 * loaded images.
 */
package YXFY;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 加载界面：逐帧把图片载入BaseScreen.imgs，显示进度，全部载入后创建目标场景并跳转。
 * 调用者都不析构本界面，因为release会清空共用的图片表。
 */
public class LoadView extends BaseScreen {
	String[] images = null;
	//目标场景名称
	String screen = null;
	//目标场景参数：PlayGame与JiaoXuePlay为{Integer 母舰, int[][] 怪物}
	Object[] args = null;
	boolean isRelease = false;
	//每帧载入的图片数
	int step = 4;
	/**
	 * Index of the next image to load, and the numerator of the progress bar.
	 */
	int loaded = 0;

	/**
	 * @param images 图片名称
	 * @param screen 目标场景名称
	 * @param args 目标场景参数
	 * @param mj 当前母舰
	 * @param isRelease 跳转时是否析构本界面
	 */
	public LoadView(String[] images, String screen, Object[] args, int mj, boolean isRelease) {
		this.images = images;
		this.screen = screen;
		this.args = args;
		this.isRelease = isRelease;
	}

	public void loadImg() {
	}

	public void screenShow() {
		// With step 4 and ten images, the frames load 4, 4, then 2. A failed image is logged and
		// still counts toward progress.
		for (int i = 0; i < step && loaded < images.length; i++, loaded++) {
			try {
				imgs.put(images[loaded], Image.createImage("/" + images[loaded]));
			} catch (Exception e) {
				System.out.println("载入图片出错：" + images[loaded] + "，原因" + e.toString());
			}
		}
		gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		gh.setColor(0x000000);
		gh.fillRect(0, 0, Declare.screen_Width, Declare.screen_Height);
		gh.setColor(0xffffff);
		gh.drawString("加载中……", Declare.screen_Width / 2, Declare.screen_Height / 2 - 20, Graphics.TOP | Graphics.HCENTER);
		gh.drawRect(20, Declare.screen_Height / 2, Declare.screen_Width - 40, 8);
		// Multiplying before dividing keeps integer division from leaving the bar at zero until
		// the end.
		gh.fillRect(20, Declare.screen_Height / 2, (Declare.screen_Width - 40) * loaded / images.length, 8);
		if (loaded >= images.length) {
			Screens.switchScreen(this, createScreen(), gh, mainView, isRelease);
		}
	}

	private BaseScreen createScreen() {
		if (screen.equals("MenuView")) {
			return new MenuView();
		} else if (screen.equals("ConfigView")) {
			return new ConfigView();
		} else if (screen.equals("DangAnScreen")) {
			return new DangAnScreen();
		} else if (screen.equals("JiaoXueView")) {
			return new JiaoXueConfig();
		}
		// Any name not matched above is treated as a battle: JiaoXuePlay, or else PlayGame.
		int mj = ((Integer) args[0]).intValue();
		int[][] guai = (int[][]) args[1];
		//雷达标记：第k格画在(k%4)*90+(k/4)*30度，取sj_<该角度>.png
		for (int k = 0; k < Declare.sanjiao.length; k++) {
			// For example, k = 5 gives 5%4*90 + 5/4*30 = 90 + 30, so sj_120.png.
			Declare.sanjiao[k] = Util.getImgRGB(getSpecialImage("sj_" + (k % 4 * 90 + k / 4 * 30) + ".png"));
		}
		if (screen.equals("JiaoXuePlay")) {
			return new JiaoXuePlay(mj, guai);
		}
		return new PlayGame(mj, guai);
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
