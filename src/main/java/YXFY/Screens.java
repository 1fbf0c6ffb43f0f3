package YXFY;

import javax.microedition.lcdui.Graphics;

/**
 * Tracks the previous and current main screens. MainView.currScreen decides which screen is drawn
 * and gets input.
 */
public final class Screens {
    static BaseScreen precScreen; //前一个主界面
    static BaseScreen currScreen; //当前主界面
    
    /**
     * 实现界面间跳转。
     *
     * @param prec: 前一个主界面，允许为null
     * @param curr: 即将跳转到的目标界面
     * @param gh:  与目标界面关联的gh
     * @param mv: 与目标界面关联的mv
     * @param isRelease: 前一个主界面是否需要析构
     * @return 是否跳转成功
     */
    public static boolean switchScreen(BaseScreen prec, BaseScreen curr, Graphics gh, 
        MainView mv, boolean isRelease){
        boolean result = false;

        try {

            
            precScreen = prec;

            //1.构建目标界面
            currScreen = curr;
            curr.gh = gh;
            // If init throws, the method returns false. currScreen has already changed, but prec is
            // not released and MainView.currScreen stays on it.
            curr.init(mv);

            //2.再析构前一个主界面
            if ((isRelease == true) && (precScreen != null)) {
                precScreen.release();
                precScreen = null;
            }

            //3.刷新界面绘制控制句柄与输入控制句柄
            MainView.currScreen = curr;

            result = true;
        } catch (Exception ex) {
        }

        return result;
    }

    /**
     * 实现主界面为其所属的子界面的初始化，即子界面以父界面的形式构建
     *
     * @param parent: 主界面
     * @param child: 父界面的子界面
     * @param gh:  与主界面关联的gh
     * @param mv: 与主界面关联的mv
     * @return 是否封装成功
     */
    public static boolean addChildScreen(BaseScreen parent, BaseScreen child, Graphics gh, MainView mv){

    	
    	boolean result = false;

        try {
            
            child.gh = gh;
            // The child is attached to the parent only after its init succeeds.
            child.init(mv);
            parent.childScreen = child;

            result = true;
        } catch (Exception ex) {
        }

        return result;
    }

    /**
     * 实现去除父界面预设的子界面
     *
     * @param parent: 主界面
     * @return 是否去除成功
     */
    public static boolean removeChildScreen(BaseScreen parent) {
        boolean result = false;

        try {
            if (parent.childScreen != null) {
                parent.childScreen.release();
                parent.childScreen = null;
            }

            result = true;
        } catch (Exception ex) {
        }

        return result;
    }


    /**
     * 判断父界面预设的子界面是否存在
     *
     * @param parent: 主界面
     * @return 将要去除的子界面是否存在
     */
    public static boolean isExistChildScreen(BaseScreen parent) {
        boolean result = false;

        try {
            // A null parent ends up here as a caught exception and gives false.
            if (parent.childScreen != null) {
                result = true;
            }
        } catch (Exception ex) {
        }

        return result;
    }

    /**
     * 显示公司标志界面
     * @param gh    画布
     * @param mv    输入句柄
     */
    public static void initScreen(Graphics gh, MainView mv) {
        
        final LogoView tv = new LogoView();
        tv.gh = gh;
        tv.init(mv); //初始化
        
        // Does not set precScreen or currScreen.
        MainView.currScreen = tv;
    }


    /**
     * 清理临时的游戏界面
     *
     */
    public static void clearTempScreen() {
    	// Only the references held here are dropped. Neither screen is released, and
    	// MainView.currScreen is left unchanged.
    	precScreen = null;
    	currScreen = null;
    }
}
