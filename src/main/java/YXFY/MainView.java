/*
 * The frame thread and every key and pointer callback lock this canvas, so a screen's screenShow
 * never runs at the same time as its input handlers. paint only copies the buffer. stopView just
 * clears the flag, so the loop ends after its current frame.
 */
package YXFY;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 游戏主画布：帧循环调用当前场景的screenShow，按键与触摸交给当前场景。
 * 场景画在240x320的缓冲图上，paint时整体画出。
 */
public class MainView extends Canvas implements Runnable {
	//当前场景
	static BaseScreen currScreen = null;

	//声音
	static Voice voice = Voice.getInstance();

	MainMID mainMID = null;

	//每帧毫秒数
	static final int FRAME_TIME = 50;

	private Image buffer = null;
	Thread thread = null;
	private boolean running = false;

	public MainView(MainMID mid) {
		mainMID = mid;
		setFullScreenMode(true);
		buffer = Image.createImage(Declare.screen_Width, Declare.screen_Height);
		Screens.initScreen(buffer.getGraphics(), this);
	}

	//开始帧循环
	public void startView() {
		running = true;
		thread = new Thread(this);
		thread.start();
	}

	//停止帧循环
	public void stopView() {
		running = false;
	}

	public void run() {
		while (running) {
			long start = System.currentTimeMillis();
			synchronized (this) {
				if (currScreen != null) {
					currScreen.screenShow();
				}
			}
			// serviceRepaints waits for the pending paint, so each copy of the buffer finishes
			// before the next frame draws into it.
			repaint();
			serviceRepaints();
			// Sleeps out the rest of the 50 ms frame: a frame that takes 30 ms sleeps 20. A frame
			// at or over 50 ms still sleeps 1 ms.
			long wait = FRAME_TIME - (System.currentTimeMillis() - start);
			try {
				Thread.sleep(wait > 0 ? wait : 1);
			} catch (InterruptedException e) {
			}
		}
	}

	protected void paint(Graphics g) {
		g.drawImage(buffer, 0, 0, Graphics.TOP | Graphics.LEFT);
	}

	protected synchronized void keyPressed(int keyCode) {
		currScreen.keyPressed(keyCode);
	}

	protected synchronized void keyReleased(int keyCode) {
		currScreen.keyReleased(keyCode);
	}

	protected synchronized void keyRepeated(int keyCode) {
		currScreen.keyRepeated(keyCode);
	}

	protected synchronized void pointerPressed(int x, int y) {
		currScreen.pointerPressed(x, y);
	}

	protected synchronized void pointerReleased(int x, int y) {
		currScreen.pointerReleased(x, y);
	}

	protected synchronized void pointerDragged(int x, int y) {
		currScreen.pointerDragged(x, y);
	}
}
