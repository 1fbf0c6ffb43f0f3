/*
 * Provides the abstract base for game screens: subclasses supply image loading, drawing and key
 * and pointer handlers, while this class keeps a list of rectangular touch areas and answers which
 * of them contain a point. Images sit in one static table shared by every screen. init stamps the
 * creation time and the owning view before calling loadImg, and screenExistTime measures from that
 * stamp.
 */
package YXFY;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//所有场景的基类

public abstract class BaseScreen {
	//子场景
	BaseScreen childScreen = null;
	
	//画布指定
	Graphics gh = null;
	
	//记录场景创建的时间
	long screenCreateTime = -1;
	
	//记录所有资源
	static Hashtable imgs = new Hashtable();
	
	//指定父窗体
	MainView mainView = null;
	
	//记录触发点，包含rect
	private Vector commPoints = new Vector();

	/**
	 * 加载功能
	 */
	//加载图片
	public abstract void loadImg();
	
	//显示
	public abstract void screenShow();
	
	//键盘
	public abstract void keyPressed(int keyCode);
	public abstract void keyReleased(int keyCode);
	public abstract void keyRepeated(int keyCode);
	
	//pointer
	public abstract void pointerDragged(int x, int y);
	public abstract void pointerPressed(int x, int y);
	public abstract void pointerReleased(int x, int y);
	
	//所有共有触发点清空
	public void releasePoints(){
		commPoints.removeAllElements();
	}
	
	//增加一个点，x,y,w,h
	public void addCommPoint(int[] point){
		// Only arrays of exactly four values {x, y, w, h} are stored; anything else is silently
		// dropped.
		if (point != null && point.length == 4){
			commPoints.addElement(point);
		}
	}
	
	protected Graphics getGh() {
		return gh;
	}
	protected void setGh(Graphics gh) {
		this.gh = gh;
	}
	protected MainView getMainView() {
		return mainView;
	}
	protected void setMainView(MainView mainView) {
		this.mainView = mainView;
	}
	
	//按名称获取图片，名称缺少.png时自动补上
	protected Image getSpecialImage(String pn){
		Image r = null;
		try {
			String imgname = pn;
			// The suffix is added only when ".png" appears nowhere in the name, so "bg" looks up
			// "bg.png".
			if (imgname.indexOf(".png") < 0){
				imgname += ".png";
			}
			r = (Image) imgs.get(imgname);
		} catch (Exception ex){;}
		return r;
	}
	
	//增加触发点
	public void addCommPoint(int[][] point){
		if (point != null){
			for (int i = 0; i < point.length; i++){
				commPoints.addElement(point[i]);
			}
		}
	}

	//设置某个点
	public void setCommPoint(int index, int[] point){
		commPoints.setElementAt(point,index);
	}
	
	//获得触发点数量
	public int commPointLength(){
		return commPoints.size();
	}
	
	//某点落在哪些触发点范围内，返回这些触发点的序号
	public int[] touchPointInCommPointsIndex(int x, int y){
		int[] ri = null;
		
		Vector tv = new Vector();
		for (int i = 0; i < commPoints.size(); i++){
			int[] tp = (int[])commPoints.elementAt(i);
			//判别
			if ((x >= tp[0] && x <= (tp[0] + tp[2])) && (y >= tp[1] && y <= (tp[1] + tp[3]))){
				//记录
				tv.addElement(String.valueOf(i));
			}
		}
		
		// Returns null rather than an empty array when no area contains the point, so callers pass
		// it to seekValue, which treats null as not found.
		if (tv.size() > 0){
			ri = new int[tv.size()];
			for (int i = 0; i < tv.size(); i++){
				ri[i] = Integer.parseInt(String.valueOf(tv.elementAt(i)));
			}
		}
		
		//清空或打破互相关系
		tv.removeAllElements();tv = null;
		
		return ri;
	}
	
	//寻找数值是否在数组之中
	public boolean seekValue(int[]array, int value){
		boolean r= false;
		
		if (array != null){
			for (int i = 0; i < array.length; i++){
				if (array[i] == value){
					r = true;
					break;
				}
			}
		}
		
		return r;
	}
	
	//初始化数据
	public void init(MainView mv){
		Date now = new Date();
		screenCreateTime = now.getTime();
		mainView = mv;
		// The time and view are set before loadImg so a subclass can use them while loading.
		loadImg();
	}
	
	//释放所有资源
	public void release(){
		// imgs is static, so this empties the table for every screen, not just this one.
		if (imgs != null){
			if (imgs.size() > 0){
				for (Enumeration keys = imgs.keys(); keys.hasMoreElements(); ){
					String key = (String) keys.nextElement();
					Object v = imgs.get(key);
					v = null;
					imgs.remove(key);
				}
			}
		}
	}
	
	//释放资源
	public void release(String pn){
		Image r = getSpecialImage(pn);
		r = null;
	}
	
	//获得场景创建以来经过的秒数
	public final int screenExistTime(){
		Date now = new Date();
		// The cast applies before the division, so 2500 ms gives 2 seconds.
		return (int)(now.getTime() - screenCreateTime) / 1000;
	}
}
