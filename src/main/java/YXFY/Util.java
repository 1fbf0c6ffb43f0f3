/*
 * Static helpers for a MIDP game: scroll-bar drawing, ARGB pixel-array edits (alpha fade, alpha
 * removal, vertical and horizontal flips), integer geometry for points on a circle and overlap
 * tests, fixed-point image scaling, and parsing of level strings. The other methods each build a
 * list of PNG file names and pass it, with a target screen name, to a LoadView. They then switch
 * from MainView.currScreen to that loader through Screens.switchScreen. The two battle-entry
 * methods read the current level and experience from MainMID.DB and parse the level with
 * parseGate, which uses split. From Declare's tables they derive the hero level and radar value,
 * then add sprite names by hero, monster type and level groups. The class keeps no state of its
 * own; only the graphics clip that some drawing methods leave set carries over to the caller.
 */
package YXFY;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Holds no fields. Every method is static and works on its arguments, on Declare's screen size,
 * level tables and hero constants, and on what MainMID.DB returns.
 */
public class Util {
	
	/**
	 * 滚动条滚动控制
	 * 
	 * */
	public static final void scrollBar(Graphics gh,int x,int y,int scrollWidth,int scrollHeight,int contentHeight,int contentMoveLength,int colorScrollBar,int colorScrollBlock){
		
		// Draws a vertical track and a block inside it whose size matches the visible share of the
		// content. The clip is set to the track and left there after return, so a caller that
		// draws elsewhere next must set its own clip. contentHeight must be nonzero, and the block
		// only fits when contentHeight is at least scrollHeight.
		gh.setClip(x, y, scrollWidth, scrollHeight);
		
		gh.setColor(colorScrollBar);
		
		gh.fillRoundRect(x, y, scrollWidth, scrollHeight, 5, 5);
		
		int scrollBlockY=0;
		
		int scrollBlockH=0;
		
		// Block height is the track height times the visible share: with scrollHeight 100 and
		// contentHeight 400 the block is 100*100/400 = 25.
		scrollBlockH=scrollHeight*scrollHeight/contentHeight;
		
		// The offset scales the scrolled distance the same way: a contentMoveLength of 320 gives
		// 100*320/400 = 80.
		scrollBlockY=scrollHeight*contentMoveLength/contentHeight;
		
		// Keeps the block inside the track: 80+25 exceeds 100, so the offset becomes 75. Integer
		// rounding or scrolling past the end can both trigger this.
		if(scrollBlockY+scrollBlockH>scrollHeight){
			scrollBlockY=scrollHeight-scrollBlockH;
		}
		
		gh.setColor(colorScrollBlock);
		
		gh.fillRoundRect(x, y+scrollBlockY, scrollWidth, scrollBlockH, 5, 5);
		
	}
	
	/**
	 * 滚动条滚动控制
	 * 
	 * */
	public static final void scrollBarWithImage(Graphics gh,int x,int y,int topHeight,int bottomHeight,int currMoveNum,int allMoveNum,Image bar,Image block){
		
		// Unlike scrollBar, sizes come from the bar and block images. topHeight and bottomHeight
		// are rows at the ends of the bar image that the block's travel range excludes.
		final int bar_w=bar.getWidth();
		
		final int bar_h=bar.getHeight();
		
		final int block_w=block.getWidth();
		
		final int block_h=block.getHeight();
		
		// Clips to the bar image so that only the bar is drawn in this step.
		gh.setClip(x, y, bar_w, bar_h);
		
		gh.drawImage(bar, x, y, Graphics.LEFT|Graphics.TOP);
		
		int scrollBlockY=0;
		
		// Travel range between the two end parts; a 200-pixel bar with 10-pixel ends leaves 180.
		final int scrollHeight=bar_h-topHeight-bottomHeight;
		
		// The block moves currMoveNum/allMoveNum of the inner track, so the last move reaches its
		// end (then held above the bottom part). allMoveNum must be nonzero.
		scrollBlockY=currMoveNum*scrollHeight/allMoveNum+topHeight;
		
		// Holds the block's bottom edge above the bottom part. In the example with a 20-pixel
		// block, the last move gives 180+10 = 190, which exceeds 200-10-20 = 170, so the block
		// sits at 170.
		if(scrollBlockY>bar_h-bottomHeight-block_h){
		
			scrollBlockY=bar_h-bottomHeight-block_h;
			
		}
		
		// Widens the clip to the whole screen before the block is drawn, so a block wider than the
		// bar is not cut off. This full-screen clip is what remains set afterwards.
		gh.setClip(0, 0, Declare.screen_Width, Declare.screen_Height);
		
		// Centres the block horizontally on the bar: a 16-pixel bar and a 10-pixel block put the
		// block 3 pixels right of x.
		gh.drawImage(block, x+(bar_w-block_w)/2, y+scrollBlockY, Graphics.LEFT|Graphics.TOP);
		
	}
	
	/**
	 * 图片渐显渐隐控制
	 * 
	 * */
	public static final int[] imgFadeInOut(int[] sourRGB,int alpha){
		
		// Works on a copy so the caller's pixel array stays unchanged and the same source can be
		// faded to several levels.
		int[] sour=new int[sourRGB.length];
		
		System.arraycopy(sourRGB, 0, sour, 0, sour.length);
		
		for(int i=0;i<sour.length;i++){
			
			// The unsigned shift brings the alpha byte to 0 to 255. A signed shift would turn
			// opaque pixels negative, and the comparison below would never pass for them.
			int oldAlpha=(sourRGB[i]&0xff000000)>>>24;
			
			// Alpha is only lowered, never raised. With alpha 128 an opaque pixel (255) drops to
			// 128, a pixel already at 60 keeps 60, and fully transparent pixels stay transparent.
			// The RGB bits are kept.
			if(alpha<oldAlpha){
				
				sour[i]=(alpha<<24)|(sour[i]&0x00ffffff);
			}
			
		}
		
		return sour;
		
	}
	
	/**
	 * 获取图片RGB数组，去掉alpha通道
	 * 
	 * */
	public static final int[] getImgRGBWithNotAlpha(Image simg){
		
		int[] r=null;
		
		int imgW=simg.getWidth();
		
		int imgH=simg.getHeight();
		
		// Pixels come back row by row, width*height entries, with the scan length equal to the
		// width, so pixel (x,y) is at y*width+x.
		r=new int[imgW*imgH];
		
		simg.getRGB(r, 0, imgW, 0, 0, imgW, imgH);
		
		for(int i=0;i<r.length;i++){
			
			// Only the 24 RGB bits remain. Drawn with Graphics.drawRGB and processAlpha true,
			// alpha 0 makes every pixel fully transparent; with processAlpha false they show
			// opaque.
			r[i]&=0x00FFFFFF;
			
		}
		
		return r;
		
	}
	
	/**
	 * 获取图片RGB数组，图片允许带alpha通道
	 * 
	 * */
	public static final int[] getImgRGB(Image simg){
		
		int[] r=null;
		
		int imgW=simg.getWidth();
		
		int imgH=simg.getHeight();
		
		// Same row-major layout as getImgRGBWithNotAlpha, but the alpha byte is kept.
		r=new int[imgW*imgH];
		
		simg.getRGB(r, 0, imgW, 0, 0, imgW, imgH);
		
		return r;
		
	}
	
	
	/**
	 * 通过圆心坐标和半径，返回圆上指定角度的点的坐标，仅限10的整倍角度
	 *
	 * */
	public static final int[] getRoundXY(int[] roundCenter,int radius,int angle){
		
		// r starts as {0,0}. For an angle outside the table it is returned unchanged, which is the
		// origin and not the centre.
		int[] r=new int[2];
		
		/*10度整倍数角度的三角函数值，放大1000倍*/
		int[][] cos_sin=new int[][]{
				
			{-984,173},
			{-940,342},
			{-866,500},
			{-766,643},
			{-643,766},
			{-500,866},
			{-342,940},
			{-173,984},
			{0,1000},
			{173,984},
			{342,940},
			{500,866},
			{643,766},
			{766,643},
			{866,500},
			{940,342},
			{984,173},
			{1000,0},
			{984,-173},
			{940,-342},
			{866,-500},
			{766,-643},
			{643,-766},
			{500,-866},
			{342,-940},
			{173,-984},
			{0,-1000},
			{-173,-984},
			{-342,-940},
			{-500,-866},
			{-643,-766},
			{-766,-643},
			{-866,-500},
			{-940,-342},
			{-984,-173},
			{-1000,0},
			
		};
		
		// Index 0 is 10 degrees and index 35 is 360. Angles below 10, and 370 or above, miss the
		// table. Angles between multiples are truncated, so 25 is treated as 20 and 365 as 360.
		int id=angle/10-1;
		
		if(id>=0&&id<cos_sin.length){
			
			r[0]=roundCenter[0]+(radius*cos_sin[id][1]+500)/1000;//cos_sin数组是用1000放大的，这里加上500是做四舍五入处理
			
			// x takes the table's second column and y its first. At angle 90 (index 8, {0,1000})
			// with radius 50 the point is (cx+(50000+500)/1000, cy) = (cx+50, cy). At 180 (index
			// 17, {1000,0}) it is (cx, cy+50).
			r[1]=roundCenter[1]+(radius*cos_sin[id][0]+500)/1000;
			
		}
		
		return r;
		
	}
	
	/**
	 * 圆-矩形碰撞计算
	 *
	 * @param centralX 圆心X
	 * @param centralY 圆心Y
	 * @param radius 圆半径
	 * @param rectX 矩形左上角X
	 * @param rectY 矩形左上角Y
	 * @param rectW 矩形宽
	 * @param rectH 矩形高
	 * */
	public static final boolean HitCircleAndRect(int centralX,int centralY,int radius,int rectX,int rectY,int rectW,int rectH){
		
		// Any negative radius, width or height means no hit. The test compares the circle centre's
		// distance from the rectangle centre, per axis, with the half sizes and with the half
		// sizes grown by the radius.
		if(radius<0||rectW<0||rectH<0) return false;
		
		// Half sizes are truncated: a width of 21 gives 10, so the centre used is rectX+10.
		int innerBoundaryX=rectW/2;
		
		int innerBoundaryY=rectH/2;
		
		int outerBoundaryX=innerBoundaryX+radius;
		
		int outerBoundaryY=innerBoundaryY+radius;
		
		//求圆中心与矩形中心的相对距离
		
		int distanceX=abs(rectX+innerBoundaryX-centralX);
		
		int distanceY=abs(rectY+innerBoundaryY-centralY);
		
		// The centre lies within the rectangle's horizontal span, so it is a hit when the vertical
		// gap is within half height plus radius.
		if(distanceX<=innerBoundaryX){
			
			if(distanceY<=outerBoundaryY){
				
				return true;
				
			}
			
			return false;
			
		}
		
		// The centre is beside the rectangle but within the radius of its side. It is a hit when
		// inside the vertical span; otherwise the corner distance decides.
		if(distanceX<=outerBoundaryX){
			
			if(distanceY<=innerBoundaryY){
				
				return true;
				
			}
			
			if(distanceY<=outerBoundaryY){
				//计算圆心到矩形最近角点的距离
				int tempDisX=distanceX-innerBoundaryX;
				
				int tempDisY=distanceY-innerBoundaryY;
				
				// Example: rectangle 0,0,20,20 (centre 10,10, half 10) and a circle at 25,25 with
				// radius 8. Both gaps are 15, so the corner offsets are 5 and 5, and 50 <= 64 is a
				// hit. At 26,26 they give 72 > 64, so no hit.
				if((tempDisX*tempDisX+tempDisY*tempDisY)<=radius*radius){
					
					return true;
					
				}
				
				return false;
				
			}
			
			return false;
		}
		
		// The horizontal gap is beyond half width plus radius, so no overlap is possible.
		return false;
		
	}
	
	private static int abs(int v){
		
		return v<0?-v:v;
		
	}
	
	/**
	 * 普通矩形-矩形碰撞计算
     *
	 * */
	
	public static final boolean HitRectAndRect(int x1,int y1,int w1,int h1,int x2,int y2,int w2,int h2){
		
		// Overlap needs the centre gaps on both axes to be strictly below half the summed sizes,
		// so edges that only touch do not count. Example: 0,0,10,10 and 10,0,10,10 give a gap of
		// 10 against (10+10)/2 = 10, so false. Centres and halves are truncated to integers.
		return abs(x1+w1/2-(x2+w2/2))<abs((w1+w2)/2)&&abs(y1+h1/2-(y2+h2/2))<abs((h1+h2)/2);
		
	}
	
	/**
	 * 普通圆-圆碰撞计算,相交返回true,否则false
     *
	 * */
	public static final boolean HitCircleAndCircle(int x1,int y1,int r1,int x2,int y2,int r2){
		
		// Compares the squared distance with the squared radius sum, which avoids a square root.
		// The test is strict, so tangent circles do not count: centres 5 apart with radii 3 and 2
		// give 25 < 25, false.
		return ((x2-x1)*(x2-x1)+(y2-y1)*(y2-y1))<(r2+r1)*(r2+r1);
		
	}
	
	/**
	 * 判断圆和矩形是否碰撞
     *
	 * */
	public static final boolean isArcRectCollides(int arcX,int arcY,int arcR,int rectX,int rectY,int rectW,int rectH){
		
		// arcX,arcY is the top-left of the circle's bounding square, unlike HitCircleAndRect,
		// which takes the centre. The test has three stages, each able to return true early: any
		// rectangle corner inside the circle, then the centre inside the rectangle's vertical
		// band, then inside its horizontal band.
		int arcOx=arcX+arcR;//将左上角坐标转成圆的原点坐标
		int arcOy=arcY+arcR;
		//如果左上角、右上角、左下角、右下角的任意一点在圆内，即可判断圆和矩形碰撞
		if( (rectX-arcOx)*(rectX-arcOx)+(rectY-arcOy)*(rectY-arcOy) <= arcR*arcR){ //左上
			
			return true;
			
		}
		
		if((rectX+rectW-arcOx)*(rectX+rectW-arcOx)+(rectY-arcOy)*(rectY-arcOy) <= arcR*arcR){//右上
			
			return true;
			
		}
		
		if((rectX-arcOx)*(rectX-arcOx)+(rectY+rectH-arcOy)*(rectY+rectH-arcOy) <= arcR*arcR){//左下
			
			return true;
			
		}
		
		if((rectX+rectW-arcOx)*(rectX+rectW-arcOx)+(rectY+rectH-arcOy)*(rectY+rectH-arcOy) <= arcR*arcR){//右下
			
			return true;
			
		}
		
		// Reached only when no corner is inside. Example: circle 0,0 radius 10 (centre 10,10) and
		// rectangle 19,0,5,30. The nearest corner gives 81+100 = 181 > 100, but the centre's y of
		// 10 lies in 0..30 and its gap to the left side is 9 <= 10, so it is a hit.
		int minDisX=0;
		
		if(arcOy>=rectY&&arcOy<=rectY+rectH){ //圆心在矩形的垂直范围内
			
			if(arcOx<rectX){//圆心在矩形左边
				
				minDisX=rectX-arcOx;
				
			}
			
			else if(arcOx>rectX+rectW){//圆心在矩形右边
				
				minDisX=arcOx-rectX-rectW;
				
			}
			
			else{
				
				// The centre is inside the rectangle itself.
				return true;
				
			}
			
			if(minDisX<=arcR){
				
				return true;
				
			}
		}
		
		// Same check with the axes swapped, for a circle straight above or below the rectangle.
		int minDisY=0;
		
		if(arcOx>=rectX&&arcOx<=rectX+rectW){
			
			if(arcOy<rectY){//在上方
				
				minDisY=rectY-arcOy;
				
			}
			else if(arcOy>rectY+rectH){//在下方
				
				minDisY=arcOy-rectY-rectH;
				
			}	
			else{
				
				return true;
				
			}
			if(minDisY<=arcR){
				
				return true;
				
			}
			
		}
		
		// The centre lies diagonally off the rectangle and no corner is inside the circle, so
		// there is no overlap.
		return false;
		
	}
	
	/**
	 * @缩放图片
     *
	 * */
	
	public static Image transImage(Image src, int w, int h) {
	       
		// Nearest-neighbour scaling in two passes, widths first and then heights, copying one
		// column or row at a time through a one-pixel clip. Both images come from
		// Image.createImage(w,h), which in MIDP gives mutable opaque images, so transparent source
		// pixels are not carried over. w and h must be positive for createImage to succeed.
		int srcW = src.getWidth(); //原始图片的宽  
		int srcH = src.getHeight(); //原始图片的高  
	        
		int dstW = w; //缩放到的目标宽  
		int dstH = h; //缩放到的目标高  
	        
		Image tmp = Image.createImage(dstW,srcH); //临时图片，宽为目标宽，高为原始高  
		Graphics g = tmp.getGraphics();  
	           
		int scale= 16; //定点数的移位位数  
	        
		int delta = (srcW<<scale)/dstW; //步进  
		int pos = delta/2;//起始位置取半个步进，按像素中心采样  
	        
		//逐列缩放到临时图片  
		for(int x=0;x<dstW;x++){  
			  
			g.setClip(x, 0, 1, srcH);  
			// Drawing the source shifted left by pos>>16 puts source column pos>>16 under
			// destination column x. Example, 100 wide to 50: delta is 2.0 (131072) and pos starts
			// at 1.0, so column 0 takes source column 1, column 1 takes 3, and so on.
			g.drawImage(src, x - (pos>>scale), 0, Graphics.TOP|Graphics.LEFT);  
			pos += delta;
		}  
	                   
		Image dst = Image.createImage(dstW, dstH); //目的图片  
		g = dst.getGraphics();  
	        
		//逐行缩放到目的图片  
		delta = (srcH<<scale)/dstH;  
		// Same stepping vertically, reading the column-scaled tmp image. Scaling 80 high to 160
		// gives delta 0.5 with pos starting at 0.25, so rows 0 and 1 both take row 0 and row 2
		// takes row 1.
		pos = delta/2;  
		for(int y=0; y<dstH; y++){  
			g.setClip(0, y, dstW, 1);  
			g.drawImage(tmp, 0, y-(pos>>scale),Graphics.TOP|Graphics.LEFT);  
			pos += delta;  
		}  
	        
		return dst;  
	}  
	
	/**
	 * 解析关卡字符串，格式为"a,b,c,d#e,f,g,h,i:..."
	 * 
	 * */
	
	public static int[] parseGate(String gate){
		
		// Result layout: indexes 0 to 3 hold the four values before '#', then ':' group i fills
		// 4+5i to 8+5i. Without a '#' the method returns null.
		int[] r=null;
		
		if(gate.indexOf("#")>-1){
			
			String s1=gate.substring(0, gate.indexOf("#")); //取＃号之前的字段,放入s1
			
			String s2=gate.substring(gate.indexOf("#")+1);  //取＃号之后的字段，放入s2
			
			if(s1==null||s2==null)return null;
			
			String[] ts2=split(s2,":"); //解析＃后的字段，放入ts2数组。解析＃后字段关于怪物的设置
			
			if(ts2==null)
				return null;
			
			// The size is set from the group count before anything is parsed. The fallback string
			// in skipPlayScreen has six groups, giving 4+5*6 = 34 entries, with r[4] = 30 and r[9]
			// = 31.
			r=new int[4+5*ts2.length]; //定义数组r的大小
			
			String[] ts1=split(s1,","); //解析＃前的字段,放入ts1数组
			
			// A header without exactly four fields returns the zero-filled array, with no group
			// parsed.
			if(ts1==null||ts1.length!=4)
				return r;
			
			// Integer.parseInt throws NumberFormatException for any field that is not a plain
			// integer, including an empty field such as the middle of "1,,2".
			r[0]=Integer.parseInt(ts1[0]);//存入数据
			r[1]=Integer.parseInt(ts1[1]);
			r[2]=Integer.parseInt(ts1[2]);
			r[3]=Integer.parseInt(ts1[3]);
			
			for(int i=0;i<ts2.length;i++){
				//以逗号为分隔，解析出每组的5个数值，放入数组tts2 
				String[] tts2=split(ts2[i],",");	
				// A group with other than five fields is skipped and its five slots stay zero.
				// Later groups keep their positions.
				if(tts2==null||tts2.length!=5)
					continue;
				r[4+i*5]=Integer.parseInt(tts2[0]);
				r[4+i*5+1]=Integer.parseInt(tts2[1]);
				r[4+i*5+2]=Integer.parseInt(tts2[2]);
				r[4+i*5+3]=Integer.parseInt(tts2[3]);
				r[4+i*5+4]=Integer.parseInt(tts2[4]);
			}
		}
		return r;
	}
	
	/**
	 * 按分隔符拆分字符串
	*/
	public static String[] split(String sour,String fg){
		
		Vector ts=new Vector();
		
		String s1=sour;
		
		// Empty fields are kept: "a,,b" gives {"a","","b"}, and a trailing separator adds a
		// trailing "". Each cut steps past only one character after the match, so a longer fg
		// leaves its remaining characters at the start of the next field.
		while(s1.indexOf(fg)>-1){ //当indexOf()找不到分隔符时，返回-1
			
			String tts=s1.substring(0,s1.indexOf(fg)); //以分隔符截取字符串，放入tts
			
			ts.addElement(tts); //同时放入Vector里面
			
			s1=s1.substring(s1.indexOf(fg)+1);
			
		}
		
		ts.addElement(s1); //最后出来的那个数据值也要
		
		String[] r=null;
		
		// The Vector always holds at least the last piece, so this branch always runs and the
		// result is never null. A string with no separator comes back as a one-element array.
		if(ts.size()>0){ //将其存放Vector中，然后转换为字符串数组。
			
			r=new String[ts.size()];
			
			for(int i=0;i<ts.size();i++){
				
				r[i]=(String)ts.elementAt(i);
				
			}
			
		}
		
		ts.removeAllElements();
		
		ts=null;
		
		return r;
		
	}
	
	/**
	 * 翻转像素,从下向上
	 * 
	 * */
	public static int[] rotate_Plumb(Image _img){
		
		int x=_img.getWidth(); //获取图片的宽
		
		int y=_img.getHeight(); //获取图片的高
		
		int[] r=new int[x*y]; 
		
		_img.getRGB(r, 0, x, 0, 0, x, y); 
		
		// Swaps row i with row y-1-i for the top half only, so with an odd height the middle row
		// stays. Height 5 swaps rows 0 and 4, then 1 and 3, and leaves row 2. The result is a
		// pixel array, not an Image.
		for(int i=0;i<y/2;i++){
			
			for(int j=0;j<x;j++){
				//第i行与倒数第i行对应像素互换
				int t=r[i*x+j];
				
				r[i*x+j]=r[(y-i-1)*x+j];
				
				r[(y-i-1)*x+j]=t;
				
			}
		}
		
		return r;
	}
	/**
	 * 翻转像素,从下向上,在传入rgb数据的副本上处理
	 * 
	 * */
	public static int[] rotate_Plumb(int[] rgb,int w,int h){
		
		int x=w;
		
		int y=h;
		
		int[] r=new int[w*h];
		
		// rgb.length must not exceed w*h, or arraycopy throws. If it is shorter, the remaining
		// entries start as zero. Rows are then swapped as in the Image version.
		System.arraycopy(rgb, 0, r, 0, rgb.length);
		
		for(int i=0;i<y/2;i++){
			
			for(int j=0;j<x;j++){
				
				int t=r[i*x+j];
				
				r[i*x+j]=r[(y-i-1)*x+j];
				
				r[(y-i-1)*x+j]=t;
			}
		}
		
		return r;
	}
	/**
	 * 翻转像素,从左到右
	 * 
	 * */
	public static int[] rotate_Level(Image _img){
		
		int x=_img.getWidth();
		
		int y=_img.getHeight();
		
		int[] r=new int[x*y];
		
		_img.getRGB(r, 0, x, 0, 0, x, y);
		
		// Swaps column i with column x-1-i in every row. Width 4 swaps 0 with 3 and 1 with 2; an
		// odd width leaves the middle column.
		for(int i=0;i<x/2;i++){
			
			for(int j=0;j<y;j++){
				
				int t=r[j*x+i];
				
				r[j*x+i]=r[j*x+(x-i-1)];
				
				r[j*x+(x-i-1)]=t;
				
			}
		}
		
		return r;
	}
	/**
	 * 翻转像素,从左到右,在传入rgb数据的副本上处理
	 * 
	 * */
	public static int[] rotate_Level(int[] rgb,int w,int h){
		
		int x=w;
		
		int y=h;
		
		int[] r=new int[w*h];
		
		// Same copy rule as the array version of rotate_Plumb: rgb.length must not exceed w*h.
		System.arraycopy(rgb, 0, r, 0, rgb.length);
		
		for(int i=0;i<x/2;i++){
			
			for(int j=0;j<y;j++){
				
				int t=r[j*x+i];
				
				r[j*x+i]=r[j*x+(x-i-1)];
				
				r[j*x+(x-i-1)]=t;
				
			}
		}
		
		return r;
	}
	/**
	 * Draws img mirrored left to right at x,y without building a new image, with one clipped
	 * drawImage per pixel column. A null image draws nothing.
	 */
	public static void rotate_Level(Graphics g,Image img,int x,int y){
		//逐列裁剪绘制，实现图片水平翻转
		if(img==null)
			return;
		int w=img.getWidth();
		
		int h=img.getHeight();
		for(int i=0;i<w;i++){
			
			g.setClip(x+i, y, 1, h);
			
			// With w=10 and i=3, the image is drawn at x-3, so screen column x+3 shows image
			// column 6. The clip is left on the last column.
			g.drawImage(img, x-w+1+2*i, y, Graphics.LEFT|Graphics.TOP);
			
		}
	}
	
	/**
	 * Vertical counterpart of the Graphics version of rotate_Level, with one clipped drawImage per
	 * pixel row. The clip is left on the last row, and a null image draws nothing.
	 */
	public static void rotate_Plumb(Graphics g,Image img,int x,int y){
		//逐行裁剪绘制，实现图片垂直翻转
		if(img==null)
			return;
		int w=img.getWidth();
		
		int h=img.getHeight();
		for(int i=0;i<h;i++){
			
			g.setClip(x, y+i, w, 1);
			
			// Screen row y+i shows image row h-1-i: with h of 4, i of 0 draws the image at y-3, so
			// row y shows image row 3.
			g.drawImage(img, x, y-h+1+2*i, Graphics.LEFT|Graphics.TOP);
			
		}
	}
	
	/**
     * 在这里做画面跳转－主界面图片统计并通过加载界面跳转
     * 
     * */
	public static void newGame(Graphics gh,MainView mainView){
		
		// The array length must equal the number of names filled in, because an unassigned slot
		// stays null and is passed to LoadView as is. Adding a name means raising 59 and using the
		// next index.
		String[] fn=new String[59];
		
		fn[0]="wz_p1.png";
		fn[1]="wz_p11.png";
		fn[2]="wz_p2.png";
		
		fn[3]="wz_p21.png";
		fn[4]="wz_p3.png";
		fn[5]="wz_p31.png";
		fn[6]="wz_p4.png";
		fn[7]="wz_p41.png";	
		fn[8]="wz_p5.png";
		fn[9]="wz_p51.png";
		fn[10]="pz_d.png";
		fn[11]="bs.png";
		fn[12]="pz_k_4.png";
		fn[13]="sj_1.png";
		fn[14]="u_l1.png";
		fn[15]="sz1.png";
		fn[16]="sz2.png";
		
		fn[17]="pz_wz.png";
		fn[18]="wz_p6.png";
		fn[19]="b1.png";
		fn[20]="bt_2.png";
		fn[21]="gd_1.png";
		fn[22]="gd_2.png";
		
		fn[23]="b2.png";
		fn[24]="m_1.png";
		fn[25]="an_1.png";
		fn[26]="mj_cl.png";
		fn[27]="mj_cr.png";	
		fn[28]="mj_cm.png";

		fn[29]="wz_p7.png";
		fn[30]="g0_s.png";
		fn[31]="g1_s.png";
		fn[32]="g2_s.png";
		fn[33]="g3_s.png";	
		fn[34]="g4_s.png";
		fn[35]="g5_s.png";
		fn[36]="g6_s.png";
		fn[37]="g7_s.png";
		fn[38]="g8_s.png";
		fn[39]="g9_s.png";
		
		fn[40]="gai.png";
		fn[41]="wz_p12.png";
		fn[42]="b3.png";
		fn[43]="bjt.png";
		fn[44]="sj_2.png";
		
		fn[45]="sj_3.png";
		fn[46]="an_3.png";
		fn[47]="g0_s_h.png";
		fn[48]="g1_s_h.png";
		fn[49]="g2_s_h.png";
		fn[50]="g3_s_h.png";

		fn[51]="g4_s_h.png";
		fn[52]="g5_s_h.png";
		fn[53]="g6_s_h.png";
		fn[54]="g7_s_h.png";
		fn[55]="g8_s_h.png";
		fn[56]="g9_s_h.png";
		
		fn[57]="pz_k_41.png";
		fn[58]="fd0.png";
		
		// Runs the ConfigView constructor before the loader is created. The instance is not kept.
		new ConfigView();
		// The loader gets the name list and the target screen's name as a string. The other three
		// arguments are null, 0 and false, unlike skipPlayScreen, which passes hero and monster
		// data.
		LoadView lv=new LoadView(fn,"ConfigView",null,0,false);
		
		// Switches from MainView.currScreen to the loader. Every screen-change method in this
		// class ends with this same call.
		Screens.switchScreen(MainView.currScreen,lv,gh,mainView,true);
	}
	
	/**
     * 这里做画面跳转－主界面图片统计并通过加载界面跳转
     * 
     * */
	public static void skipMenuScreen(Graphics gh,MainView mainView){
		
		// 31 names at indexes 0 to 30; the same sizing rule as newGame applies.
		String[] fn=new String[31];
		
		fn[0]="w_31.png";
		
		fn[1]="w_3.png";
		fn[2]="gd_2.png";
		
		fn[3]="gd_1.png";
		fn[4]="w_5.png";
		fn[5]="bt_1.png";
		fn[6]="w_41.png";
		fn[7]="w_4.png";
		fn[8]="b1.png";
		fn[9]="w_1.png";
		
		fn[10]="fm.png";
		fn[11]="w_2.png";
		
		fn[12]="ws_1.png";
		fn[13]="ws_2.png";
		fn[14]="ws_3.png";
		fn[15]="ws_4.png";
		fn[16]="ws_5.png";
		fn[17]="an_1.png";
		fn[18]="an_2.png";
		fn[19]="sy_1.png";
		fn[20]="sy_2.png";
		fn[21]="w_7.png";
		fn[22]="ws_7.png";
		fn[23]="wz11_1.png";
		
		fn[24]="ms.png";
		fn[25]="ms_1.png";
		fn[26]="ms_11.png";
		fn[27]="ms_2.png";
		fn[28]="ms_21.png";
		
		fn[29]="an_3.png";
		fn[30]="tg.png";
		
		// Targets "MenuView" and, unlike newGame, constructs no screen object first.
		LoadView lv=new LoadView(fn,"MenuView",null,0,false);
		Screens.switchScreen(MainView.currScreen,lv,gh,mainView,true);
	}
	
	/**
     * （副本选择）这里做画面跳转－画面图片统计并通过加载界面跳转
     * 
     * */
	public static void skipPlayScreen(Graphics gh,MainView mainView,final int currMJ,final int[][] guai){
		
		// Builds the load list in a fixed order: shared battle images, the chosen hero's set, one
		// sprite set per monster type, one set per level-group value, the radar image for the
		// hero's level, then fixed extras. A Vector collects them because the count depends on
		// guai and on the level.
		Vector zy=new Vector();
		
		int curr_mujian=currMJ;
		
		int curr_bj=Integer.parseInt(MainMID.DB.readParm("gk_curr")[0])/5+1;
		
		int[] curr_guai=new int[guai.length];
		
		for(int i=0;i<curr_guai.length;i++){
			
			// Only column 0 of each guai row is read here, as the monster type. The full guai
			// array is still passed on to the loader.
			curr_guai[i]=guai[i][0];
			
		}
		
		// The first string returned for "gk_curr" must parse as an integer, or this throws.
		int currGate=Integer.parseInt(MainMID.DB.readParm("gk_curr")[0]);

		System.out.println("当前关卡："+currGate);
		
		int[] gate=null;
		
		if(Declare.gateMode){ 
					
			// Declare.guanka holds five levels per row, so gate 7 reads guanka[1][2].
			gate=parseGate(Declare.guanka[currGate/5][currGate%5]);
		}
		
		else{
			
			gate=parseGate("7,0,80,80#30,20,20,80,20:31,30,30,150,200:33,20,20,140,20:34,10,20,140,40:36,20,30,180,20:39,10,20,150,60");
			
		}
		
		// One entry per group in the level string, taken from the group's first value. The level
		// string must contain '#': without it parseGate returns null and gate.length throws.
		int[] curr_die=new int[(gate.length-4)/5];
		
		for(int i=0;i<curr_die.length;i++){
			
			curr_die[i]=gate[i*5+4];
			
		}
		
		
		int lv=0;
		
		int[] exps=null;
		
		
		if(currMJ==Declare.mujian_athena){
			
			exps=Declare.mujian_athena_exp;
			
		}
		
		else if(currMJ==Declare.mujian_dionysvs){
			
			exps=Declare.mujian_dionysvs_exp;
			
		}
		
		else if(currMJ==Declare.mujian_zeus){
			
			exps=Declare.mujian_zeus_exp;
			
		}
		
		if(exps!=null){
			
			// The level is the last index whose threshold the stored "exp" is strictly above,
			// stopping at the first it does not pass. With thresholds {0,100,300}, an exp of 150
			// gives 1, an exp of 0 gives 0, and anything over 300 gives 2. "exp" is read and
			// parsed again on each pass.
			for(int i=0;i<exps.length;i++){
				
				if(Integer.parseInt(MainMID.DB.readParm("exp")[0])>exps[i]){
					
					lv=i;
					
				}
				
				else{
					
					break;
					
				}
				
			}
		
		}
		
		int ld=0;
		
		// The radar table is indexed by that level, so each hero's radar array needs at least as
		// many entries as its exp array. An unknown hero leaves exps null, the level 0 and radar
		// 0, so no hero sprites and no radar image are added below.
		if(currMJ==Declare.mujian_athena){
			
			ld=Declare.mujian_athena_radar[lv];
			
		}
		
		else if(currMJ==Declare.mujian_dionysvs){
			
			ld=Declare.mujian_dionysvs_radar[lv];
			
		}
		
		else if(currMJ==Declare.mujian_zeus){
			
			ld=Declare.mujian_zeus_radar[lv];
			
		}
		
		int curr_leida=ld;
		
		zy.addElement("hg.png");
		zy.addElement("ca_1.png");
		zy.addElement("ca_2.png");
		zy.addElement("ysd_1.png");
		zy.addElement("ysd_2.png");
		zy.addElement("ysx_1.png");
		zy.addElement("ysx_2.png");
		zy.addElement("ysx_3.png");
		zy.addElement("ysx_4.png");
		zy.addElement("t.png");
		zy.addElement("d.png");
		zy.addElement("lv_1.png");
		zy.addElement("hp_l.png");
		zy.addElement("d_j.png");
		zy.addElement("d_x.png");
		zy.addElement("nl_1.png");
		zy.addElement("nl_2.png");
		zy.addElement("nl_3.png");
		zy.addElement("an_1.png");
		zy.addElement("an_3.png");
		zy.addElement("gai.png");
		zy.addElement("w_6.png");
		zy.addElement("dhk.png");
		zy.addElement("rentou.png");
		zy.addElement("bos.png");
		zy.addElement("bboss0.png");
		zy.addElement("bboss1.png");
		zy.addElement("bboss2.png");
		zy.addElement("bboss3.png");
		zy.addElement("bboss4.png");
		zy.addElement("bboss5.png");
		zy.addElement("bboss6.png");
		zy.addElement("bboss7.png");
		zy.addElement("shengli.png");
		zy.addElement("shibai.png");
		zy.addElement("queren.png");
		zy.addElement("fd0.png");
		zy.addElement("bzz1.png");
		zy.addElement("bzz2.png");
		zy.addElement("bzz3.png");
		zy.addElement("bzz4.png");
		zy.addElement("bzz5.png");
		zy.addElement("bzz6.png");
		zy.addElement("jieshu.png");
		zy.addElement("sj_3.png");
		zy.addElement("bg4.png");
		
		if(curr_mujian==Declare.mujian_athena){
			
			zy.addElement("r1.png");
			zy.addElement("r2.png");
			zy.addElement("r3.png");
			zy.addElement("rg1.png");
			zy.addElement("rg2.png");
			zy.addElement("rg3.png");
			zy.addElement("zjishan.png");
			
		}
		
		else if(curr_mujian==Declare.mujian_dionysvs){
			
			zy.addElement("l1.png");
			zy.addElement("l2.png");
			zy.addElement("l3.png");
			zy.addElement("lg1.png");
			zy.addElement("lg2.png");
			zy.addElement("lg3.png");
			zy.addElement("zji_lan.png");
			
		}
		
		else if(curr_mujian==Declare.mujian_zeus){
			
			zy.addElement("m1.png");
			zy.addElement("m2.png");
			zy.addElement("m3.png");
			zy.addElement("mg1.png");
			zy.addElement("mg2.png");
			zy.addElement("mg3.png");
			zy.addElement("mmuji.png");
			
		}
		
		
		
		for(int i=0;i<curr_guai.length;i++){
			
			// Negative types are skipped. type/2 picks the sprite set, so types 2k and 2k+1 share
			// one: 0 gives g0, 1 g8, 2 g6, 3 g1, 4 g4, 5 g2, 6 g3, 7 g5, 8 g7, 9 g9. Types of 20
			// and above add nothing, and a type listed twice adds its names twice.
			if(curr_guai[i]<0)
				continue;
			
			if(curr_guai[i]/2==0){
				
				zy.addElement("g0_s.png");
				zy.addElement("g0_g_1.png");
				zy.addElement("g0_g_2.png");
				zy.addElement("g0_g_3.png");
				zy.addElement("g0_m_1.png");
				zy.addElement("g0_m_2.png");
				zy.addElement("g0_m_3.png");
				zy.addElement("g0_g_a.png");
				
			}
			
			else if(curr_guai[i]/2==3){
				
				zy.addElement("g1_s.png");
				zy.addElement("g1_g_1.png");
				zy.addElement("g1_g_2.png");
				zy.addElement("g1_g_3.png");
				zy.addElement("g1_m_1.png");	
				zy.addElement("g1_m_2.png");
				zy.addElement("g1_m_a.png");
				
			}
			
			else if(curr_guai[i]/2==5){
				
				zy.addElement("g2_s.png");
				zy.addElement("g2_m_g_1.png");
				zy.addElement("g2_m_g_2.png");
				zy.addElement("g2_m_g_3.png");
				zy.addElement("g2_m_g_a.png");
				
			}
			
			else if(curr_guai[i]/2==6){
				
				zy.addElement("g3_s.png");
				zy.addElement("g3_g_1.png");
				zy.addElement("g3_g_2.png");
				zy.addElement("g3_g_3.png");
				zy.addElement("g3_g_4.png");
				zy.addElement("g3_g_5.png");
				zy.addElement("g3_g_6.png");
				zy.addElement("g3_g_7.png");
				zy.addElement("g3_m_1.png");	
				zy.addElement("g3_m_2.png");
				
			}
			
			else if(curr_guai[i]/2==4){
				
				
				zy.addElement("g4_s.png");
				zy.addElement("g4_g_1.png");
				zy.addElement("g4_g_2.png");
				zy.addElement("g4_g_3.png");
				zy.addElement("g4_g_4.png");
				zy.addElement("g4_g_5.png");
				zy.addElement("g4_m_1.png");	
				zy.addElement("g4_m_2.png");
				zy.addElement("g4_g_a.png");
				
			}
			
			else if(curr_guai[i]/2==7){
				
				zy.addElement("g5_s.png");
				zy.addElement("g5_g_1.png");
				zy.addElement("g5_g_2.png");
				zy.addElement("g5_g_3.png");
				zy.addElement("g5_m_1.png");
				zy.addElement("g5_g_a.png");
				
			}
			
			else if(curr_guai[i]/2==2){
				
				
				zy.addElement("g6_s.png");
				zy.addElement("g6_g_1.png");
				zy.addElement("g6_g_2.png");
				zy.addElement("g6_g_3.png");
				zy.addElement("g6_g_4.png");
				zy.addElement("g6_m_1.png");	
				zy.addElement("g6_m_2.png");
				zy.addElement("g6_g_a.png");
				
			}
			
			else if(curr_guai[i]/2==8){
				
				
				zy.addElement("g7_s.png");
				zy.addElement("g7_m_1.png");
				zy.addElement("g7_m_2.png");
				zy.addElement("g7_m_3.png");
				zy.addElement("g7_m_g_1.png");
				zy.addElement("g7_m_g_2.png");
				zy.addElement("g7_m_g_3.png");
				zy.addElement("g7_m_g_1_a.png");
				
			}
			
			else if(curr_guai[i]/2==1){
				
				
				zy.addElement("g8_s.png");
				zy.addElement("g8_g_1.png");
				zy.addElement("g8_g_2.png");
				zy.addElement("g8_g_3.png");
				zy.addElement("g8_m_1.png");
				zy.addElement("g8_m_2.png");
				zy.addElement("g8_m_3.png");
				zy.addElement("g8_g_a.png");
				
			}
			
			else if(curr_guai[i]/2==9){
				
				
				zy.addElement("g9_s.png");
				zy.addElement("g9_m_1.png");	
				zy.addElement("g9_m_2.png");
				zy.addElement("g9_m_g_1.png");
				zy.addElement("g9_m_g_2.png");
				zy.addElement("g9_m_g_3.png");

				zy.addElement("g9_m_g_a.png");
				
			}
		}
		
		

		for(int i=0;i<curr_die.length;i++){
			
			// For a value v, (v-30)/3 picks the family (0 fd1, 1 fd0, 2 fd4, 3 fd5, 4 fd3, 5 fd2)
			// and (v-30)%3 the variant: no suffix, _b or _c. Example: v of 34 gives 4/3 = 1 and
			// 4%3 = 1, adding fd0_a and the three fd0 _b images. Values 28 and 29 also reach the
			// first branch, because Java division truncates toward zero, then add only fd1_a,
			// since the remainder is negative. Values above 47 add nothing.
			if((curr_die[i]-30)/3==0){
				
				
				zy.addElement("fd1_a.png");
				
				if((curr_die[i]-30)%3==0){
					
					zy.addElement("fd1.png");
					
				}
					
				else if((curr_die[i]-30)%3==1){
					
					
					zy.addElement("fd1_b.png");
					
				}
				
				else if((curr_die[i]-30)%3==2){
					
					zy.addElement("fd1_c.png");
					
				}
				
			}
			
			else if((curr_die[i]-30)/3==1){
				
				zy.addElement("fd0_a.png");
				
				if((curr_die[i]-30)%3==0){
					
					zy.addElement("fd0_1.png");
					zy.addElement("fd0_2.png");
					zy.addElement("fd0_3.png");
					
				}
				
				else if((curr_die[i]-30)%3==1){
					
					zy.addElement("fd0_1_b.png");
					zy.addElement("fd0_2_b.png");
					zy.addElement("fd0_3_b.png");
					
				}
				
				else if((curr_die[i]-30)%3==2){
					
					zy.addElement("fd0_1_c.png");
					zy.addElement("fd0_2_c.png");
					zy.addElement("fd0_3_c.png");
					
				}
				
			}
			
			else if((curr_die[i]-30)/3==2){
				
				zy.addElement("fd4_a.png");
				
				if((curr_die[i]-30)%3==0){
					
					zy.addElement("fd4.png");
					
				}
					
				else if((curr_die[i]-30)%3==1){
					
					zy.addElement("fd4_b.png");
					
				}
				
				else if((curr_die[i]-30)%3==2){
					
					zy.addElement("fd4_c.png");
					
				}
				
			}
			
			else if((curr_die[i]-30)/3==3){
				
				zy.addElement("fd5_a.png");
				
				if((curr_die[i]-30)%3==0){
					
					zy.addElement("fd5.png");
					
				}
				
				else if((curr_die[i]-30)%3==1){
					
					zy.addElement("fd5_b.png");
					
				}
				
				else if((curr_die[i]-30)%3==2){
					
					zy.addElement("fd5_c.png");
					
				}
				
			}
			
			else if((curr_die[i]-30)/3==4){
				
				zy.addElement("fd3_a.png");
				
				if((curr_die[i]-30)%3==0){
					
					zy.addElement("fd3.png");
					
				}
					
				else if((curr_die[i]-30)%3==1){
					
					zy.addElement("fd3_b.png");
					
				}
				
				else if((curr_die[i]-30)%3==2){
					
					zy.addElement("fd3_c.png");
					
				}
				
			}
			
			else if((curr_die[i]-30)/3==5){
				
				zy.addElement("fd2_a.png");
				
				if((curr_die[i]-30)%3==0){
					
					zy.addElement("fd2.png");
					
				}
					
				else if((curr_die[i]-30)%3==1){
					
					zy.addElement("fd2_b.png");
					
				}
				
				else if((curr_die[i]-30)%3==2){
					
					zy.addElement("fd2_c.png");
					
				}
				
			}
			
		}

		zy.addElement("sz1.png");
		zy.addElement("sz2.png");
		
		// Only radar values from 150 to 200 in steps of 10 have an image. Any other value,
		// including the 0 of an unknown hero, adds none.
		if(curr_leida==150){
			
			zy.addElement("ld_150.png");
			
		}
		
		else if(curr_leida==160){
			
			zy.addElement("ld_160.png");
			
		}
		
		else if(curr_leida==170){
			
			zy.addElement("ld_170.png");
			
		}
		
		else if(curr_leida==180){
			
			zy.addElement("ld_180.png");
			
		}
		
		else if(curr_leida==190){
			
			zy.addElement("ld_190.png");
			
		}
		
		else if(curr_leida==200){
			
			zy.addElement("ld_200.png");
			
		}
		
		zy.addElement("sj_0.png");
		zy.addElement("sj_30.png");
		zy.addElement("sj_60.png");
		zy.addElement("sj_90.png");
		zy.addElement("sj_120.png");
		zy.addElement("sj_150.png");
		zy.addElement("sj_180.png");
		zy.addElement("sj_210.png");
		zy.addElement("sj_240.png");
		zy.addElement("sj_270.png");
		zy.addElement("sj_300.png");
		
		zy.addElement("sj_330.png");

		zy.addElement("b3.png");
		
		zy.addElement("zd_sl.png");
		zy.addElement("zd_sb.png");
		zy.addElement("yy.png");
		zy.addElement("yy_c.png");
		zy.addElement("yy_o.png");
	
		zy.addElement("w_2.png");
		
		zy.addElement("sj_1.png");
		
		zy.addElement("jb.png");
		zy.addElement("jy.png");
		
		// Copied into an array in the same order for the LoadView constructor.
		String[] pn=new String[zy.size()];
		
		for(int i=0;i<zy.size();i++){
			
			pn[i]=(String)zy.elementAt(i);
			
		}
		
		// Target "PlayGame" receives the hero as an Integer together with the full guai array. The
		// hero value is also passed on its own as the fourth argument.
		LoadView lvc=new LoadView(pn,"PlayGame",new Object[]{new Integer(currMJ),guai},curr_mujian,false);
		
		Screens.switchScreen(MainView.currScreen,lvc,gh,mainView,true);
		
	}
	
	/**
     * 这里做画面跳转－主界面图片统计并通过加载界面跳转
     * 
     * */
	public static void jiaoXueConfig(Graphics gh,MainView mainView){
		
		// 22 names; the same sizing rule as newGame applies. The target is "JiaoXueView", and no
		// screen object is constructed first.
		String[] fn=new String[22];
		
		fn[0]="b1.png";
		fn[1]="bt_2.png";
		fn[2]="an_3.png";
		fn[3]="wz_p4.png";
		fn[4]="mj_cr.png";
		fn[5]="mj_cl.png";
		fn[6]="mj_cm.png";
		fn[7]="pz_k_4.png";

		fn[8]="wz_p6.png";
		fn[9]="wz_p7.png";
		fn[10]="b2.png";
		fn[11]="sz1.png";
		fn[12]="sz2.png";
		fn[13]="g0_s.png";
		fn[14]="g8_s.png";
		fn[15]="g6_s_h.png";
		fn[16]="g1_s_h.png";
		fn[17]="g4_s_h.png";

		fn[18]="b4.png";
		fn[19]="sj_1.png";
		fn[20]="an_1.png";
		fn[21]="pz_k_41.png";
		
		LoadView lv=new LoadView(fn,"JiaoXueView",null,0,false);
		Screens.switchScreen(MainView.currScreen,lv,gh,mainView,true);
		
	}
	
	/**
     * 这里做画面跳转－画面图片统计并通过加载界面跳转
     * 
     * */
	public static void jiaoXuePlay(Graphics gh,MainView mainView,final int currMJ,final int[][] guai){
		
		// Same steps as skipPlayScreen, but with a shorter shared list, b4 in place of b3, and
		// only the first level group's value.
		Vector zy=new Vector();
		
		int curr_mujian=currMJ;
		
		int curr_bj=Integer.parseInt(MainMID.DB.readParm("gk_curr")[0])/5+1;
		
		int[] curr_guai=new int[guai.length];
		
		for(int i=0;i<curr_guai.length;i++){
			
			curr_guai[i]=guai[i][0];
			
		}
		
		
	
		int currGate=Integer.parseInt(MainMID.DB.readParm("gk_curr")[0]);
		System.out.println("当前关卡："+currGate);
		int[] gate=null;
		if(Declare.gateMode){
		
			gate=parseGate(Declare.guanka[currGate/5][currGate%5]);
		
		}else{
			
			gate=parseGate("7,0,80,80#30,20,20,80,20:31,30,30,150,200:33,20,20,140,20:34,10,20,140,40:36,20,30,180,20:39,10,20,150,60");
			
		}
		
		
		
		// Only the first group's first value is read. split always yields at least one piece, so
		// gate has at least 9 entries and gate[4] exists. It is zero if that group failed to
		// parse, and zero then adds no fd images.
		int[] curr_die=new int[1];
		
		for(int i=0;i<curr_die.length;i++){
			
			curr_die[i]=gate[i*5+4];
			
		}
		
		
		int lv=0;
		
		int[] exps=null;
		
		if(currMJ==Declare.mujian_athena){
			
			exps=Declare.mujian_athena_exp;
			
		}
		
		else if(currMJ==Declare.mujian_dionysvs){
			
			exps=Declare.mujian_dionysvs_exp;
			
		}
		
		else if(currMJ==Declare.mujian_zeus){
			
			exps=Declare.mujian_zeus_exp;
			
		}
		
		if(exps!=null){
			
			for(int i=0;i<exps.length;i++){
				
				if(Integer.parseInt(MainMID.DB.readParm("exp")[0])>exps[i]){
					
					lv=i;
					
				}
				
				else{
					
					break;
					
				}
				
			}
		
		}
		
		int ld=0;
		
		if(currMJ==Declare.mujian_athena){
			
			ld=Declare.mujian_athena_radar[lv];
			
		}
		
		else if(currMJ==Declare.mujian_dionysvs){
			
			ld=Declare.mujian_dionysvs_radar[lv];
			
		}
		
		else if(currMJ==Declare.mujian_zeus){
			
			ld=Declare.mujian_zeus_radar[lv];
			
		}
		
		int curr_leida=ld;
		
		zy.addElement("t.png");
		zy.addElement("d.png");
		zy.addElement("lv_1.png");
		zy.addElement("hp_l.png");
		zy.addElement("d_j.png");
		zy.addElement("d_x.png");
		zy.addElement("nl_1.png");
		zy.addElement("nl_2.png");
		zy.addElement("nl_3.png");
		zy.addElement("bzz1.png");
		zy.addElement("bzz2.png");
		zy.addElement("bzz3.png");
		zy.addElement("bzz4.png");
		zy.addElement("bzz5.png");
		zy.addElement("bzz6.png");
		zy.addElement("an_3.png");
		zy.addElement("bg4.png");
		
		if(curr_mujian==Declare.mujian_athena){
			
			zy.addElement("r1.png");
			zy.addElement("r2.png");
			zy.addElement("r3.png");
			zy.addElement("rg1.png");
			zy.addElement("rg2.png");
			zy.addElement("rg3.png");
			zy.addElement("zjishan.png");
			
		}
		
		else if(curr_mujian==Declare.mujian_dionysvs){
			
			zy.addElement("l1.png");
			zy.addElement("l2.png");
			zy.addElement("l3.png");
			zy.addElement("lg1.png");
			zy.addElement("lg2.png");
			zy.addElement("lg3.png");
			zy.addElement("zji_lan.png");
			
		}
		
		else if(curr_mujian==Declare.mujian_zeus){
			
			zy.addElement("m1.png");
			zy.addElement("m2.png");
			zy.addElement("m3.png");
			zy.addElement("mg1.png");
			zy.addElement("mg2.png");
			zy.addElement("mg3.png");
			zy.addElement("mmuji.png");
			
		}
		
		
		
		for(int i=0;i<curr_guai.length;i++){
			
			if(curr_guai[i]<0)
				continue;
			
			if(curr_guai[i]/2==0){
				
				zy.addElement("g0_s.png");
				zy.addElement("g0_g_1.png");
				zy.addElement("g0_g_2.png");
				zy.addElement("g0_g_3.png");
				zy.addElement("g0_m_1.png");
				zy.addElement("g0_m_2.png");
				zy.addElement("g0_m_3.png");
				zy.addElement("g0_g_a.png");
				
			}
			
			else if(curr_guai[i]/2==3){
				
				zy.addElement("g1_s.png");
				zy.addElement("g1_g_1.png");
				zy.addElement("g1_g_2.png");
				zy.addElement("g1_g_3.png");
				zy.addElement("g1_m_1.png");	
				zy.addElement("g1_m_2.png");
				zy.addElement("g1_m_a.png");
				
			}
			
			else if(curr_guai[i]/2==5){
				
				zy.addElement("g2_s.png");
				zy.addElement("g2_m_g_1.png");
				zy.addElement("g2_m_g_2.png");
				zy.addElement("g2_m_g_3.png");
				zy.addElement("g2_m_g_a.png");
				
			}
			
			else if(curr_guai[i]/2==6){
				
				zy.addElement("g3_s.png");
				zy.addElement("g3_g_1.png");
				zy.addElement("g3_g_2.png");
				zy.addElement("g3_g_3.png");
				zy.addElement("g3_g_4.png");
				zy.addElement("g3_g_5.png");
				zy.addElement("g3_g_6.png");
				zy.addElement("g3_g_7.png");
				zy.addElement("g3_m_1.png");	
				zy.addElement("g3_m_2.png");
				
			}
			
			else if(curr_guai[i]/2==4){
				
				
				zy.addElement("g4_s.png");
				zy.addElement("g4_g_1.png");
				zy.addElement("g4_g_2.png");
				zy.addElement("g4_g_3.png");
				zy.addElement("g4_g_4.png");
				zy.addElement("g4_g_5.png");
				zy.addElement("g4_m_1.png");	
				zy.addElement("g4_m_2.png");
				zy.addElement("g4_g_a.png");
				
			}
			
			else if(curr_guai[i]/2==7){
				
				zy.addElement("g5_s.png");
				zy.addElement("g5_g_1.png");
				zy.addElement("g5_g_2.png");
				zy.addElement("g5_g_3.png");
				zy.addElement("g5_m_1.png");
				zy.addElement("g5_g_a.png");
				
			}
			
			else if(curr_guai[i]/2==2){
				
				
				zy.addElement("g6_s.png");
				zy.addElement("g6_g_1.png");
				zy.addElement("g6_g_2.png");
				zy.addElement("g6_g_3.png");
				zy.addElement("g6_g_4.png");
				zy.addElement("g6_m_1.png");	
				zy.addElement("g6_m_2.png");
				zy.addElement("g6_g_a.png");
				
			}
			
			else if(curr_guai[i]/2==8){
				
				
				zy.addElement("g7_s.png");
				zy.addElement("g7_m_1.png");
				zy.addElement("g7_m_2.png");
				zy.addElement("g7_m_3.png");
				zy.addElement("g7_m_g_1.png");
				zy.addElement("g7_m_g_2.png");
				zy.addElement("g7_m_g_3.png");
				zy.addElement("g7_m_g_1_a.png");
				
			}
			
			else if(curr_guai[i]/2==1){
				
				
				zy.addElement("g8_s.png");
				zy.addElement("g8_g_1.png");
				zy.addElement("g8_g_2.png");
				zy.addElement("g8_g_3.png");
				zy.addElement("g8_m_1.png");
				zy.addElement("g8_m_2.png");
				zy.addElement("g8_m_3.png");
				zy.addElement("g8_g_a.png");
				
			}
			
			else if(curr_guai[i]/2==9){
				
				
				zy.addElement("g9_s.png");
				zy.addElement("g9_m_1.png");	
				zy.addElement("g9_m_2.png");
				zy.addElement("g9_m_g_1.png");
				zy.addElement("g9_m_g_2.png");
				zy.addElement("g9_m_g_3.png");
				zy.addElement("g9_m_g_a.png");
				
			}
			
		}
		
		

		for(int i=0;i<curr_die.length;i++){
			
			if((curr_die[i]-30)/3==0){
				
				
				zy.addElement("fd1_a.png");
				
				if((curr_die[i]-30)%3==0){
					
					zy.addElement("fd1.png");
					
				}
					
				else if((curr_die[i]-30)%3==1){
					
					
					zy.addElement("fd1_b.png");
					
				}
				
				else if((curr_die[i]-30)%3==2){
					
					zy.addElement("fd1_c.png");
					
				}
				
			}
			
			else if((curr_die[i]-30)/3==1){
				
				zy.addElement("fd0_a.png");
				
				if((curr_die[i]-30)%3==0){
					
					zy.addElement("fd0_1.png");
					zy.addElement("fd0_2.png");
					zy.addElement("fd0_3.png");
					
				}
				
				else if((curr_die[i]-30)%3==1){
					
					zy.addElement("fd0_1_b.png");
					zy.addElement("fd0_2_b.png");
					zy.addElement("fd0_3_b.png");
					
				}
				
				else if((curr_die[i]-30)%3==2){
					
					zy.addElement("fd0_1_c.png");
					zy.addElement("fd0_2_c.png");
					zy.addElement("fd0_3_c.png");
					
				}
				
			}
			
			else if((curr_die[i]-30)/3==2){
				
				zy.addElement("fd4_a.png");
				
				if((curr_die[i]-30)%3==0){
					
					zy.addElement("fd4.png");
					
				}
					
				else if((curr_die[i]-30)%3==1){
					
					zy.addElement("fd4_b.png");
					
				}
				
				else if((curr_die[i]-30)%3==2){
					
					zy.addElement("fd4_c.png");
					
				}
				
			}
			
			else if((curr_die[i]-30)/3==3){
				
				zy.addElement("fd5_a.png");
				
				if((curr_die[i]-30)%3==0){
					
					zy.addElement("fd5.png");
					
				}
				
				else if((curr_die[i]-30)%3==1){
					
					zy.addElement("fd5_b.png");
					
				}
				
				else if((curr_die[i]-30)%3==2){
					
					zy.addElement("fd5_c.png");
					
				}
				
			}
			
			else if((curr_die[i]-30)/3==4){
				
				zy.addElement("fd3_a.png");
				
				if((curr_die[i]-30)%3==0){
					
					zy.addElement("fd3.png");
					
				}
					
				else if((curr_die[i]-30)%3==1){
					
					zy.addElement("fd3_b.png");
					
				}
				
				else if((curr_die[i]-30)%3==2){
					
					zy.addElement("fd3_c.png");
					
				}
				
			}
			
			else if((curr_die[i]-30)/3==5){
				
				zy.addElement("fd2_a.png");
				
				if((curr_die[i]-30)%3==0){
					
					zy.addElement("fd2.png");
					
				}
					
				else if((curr_die[i]-30)%3==1){
					
					zy.addElement("fd2_b.png");
					
				}
				
				else if((curr_die[i]-30)%3==2){
					
					zy.addElement("fd2_c.png");
					
				}
				
			}
			
		}
		
		zy.addElement("sz1.png");
		zy.addElement("sz2.png");
		
		if(curr_leida==150){
			
			zy.addElement("ld_150.png");
			System.out.println("雷达");
			
		}
		
		else if(curr_leida==160){
			
			zy.addElement("ld_160.png");
			
		}
		
		else if(curr_leida==170){
			
			zy.addElement("ld_170.png");
			
		}
		
		else if(curr_leida==180){
			
			zy.addElement("ld_180.png");
			
		}
		
		else if(curr_leida==190){
			
			zy.addElement("ld_190.png");
			
		}
		
		else if(curr_leida==200){
			
			zy.addElement("ld_200.png");
			
		}
		
		zy.addElement("sj_0.png");
		zy.addElement("sj_30.png");
		zy.addElement("sj_60.png");
		zy.addElement("sj_90.png");
		zy.addElement("sj_120.png");
		zy.addElement("sj_150.png");
		zy.addElement("sj_180.png");
		zy.addElement("sj_210.png");
		zy.addElement("sj_240.png");
		zy.addElement("sj_270.png");
		zy.addElement("sj_300.png");
		
		zy.addElement("sj_330.png");

		zy.addElement("b4.png");
		zy.addElement("sj_1.png");
		zy.addElement("jb.png");
		zy.addElement("jy.png");
		
		String[] pn=new String[zy.size()];
		
		for(int i=0;i<zy.size();i++){
			
			pn[i]=(String)zy.elementAt(i);
			
		}
		
		// Target "JiaoXuePlay". Here the fourth argument is currMJ itself, which holds the same
		// value as curr_mujian.
		LoadView lvv=new LoadView(pn,"JiaoXuePlay",new Object[]{new Integer(currMJ),guai},currMJ,false);
		Screens.switchScreen(MainView.currScreen,lvv,gh,mainView,true);
		
	}
	
	/**
     * 这里做画面跳转－主界面图片统计并通过加载界面跳转
     * 
     * */
	public static void skipDangAn(Graphics gh,MainView mainView){
		
		// 87 names covering all three hero sets, the monster g-frames and every fd variant, with
		// no dependence on saved data or level. The same sizing rule as newGame applies.
		String[] fn=new String[87];
		
		fn[0]="bt_3.png";
		
		fn[1]="b1.png";
		fn[2]="wz_p8.png";
		fn[3]="wz_p9.png";
		fn[4]="wz_p10.png";
		fn[5]="an_1.png";
		
		fn[6]="k2.png";
		fn[7]="gd_1.png";
		fn[8]="gd_2.png";
		fn[9]="da_kd1.png";
		fn[10]="da_kd2.png";
		fn[11]="da_kd3.png";
		fn[12]="pz_k_5.png";
		
		fn[13]="r1.png";
		fn[14]="r2.png";
		fn[15]="r3.png";
		
		fn[16]="l1.png";
		fn[17]="l2.png";
		fn[18]="l3.png";
		
		fn[19]="m1.png";
		fn[20]="m2.png";
		fn[21]="m3.png";
		
		fn[22]="g0_g_1.png";
		fn[23]="g0_g_2.png";
		fn[24]="g0_g_3.png";
		
		fn[25]="g1_g_1.png";
		fn[26]="g1_g_2.png";
		fn[27]="g1_g_3.png";
		
		fn[28]="g2_m_g_1.png";
		fn[29]="g2_m_g_2.png";
		fn[30]="g2_m_g_3.png";
		
		fn[31]="g3_g_1.png";
		fn[32]="g3_g_2.png";
		fn[33]="g3_g_3.png";
		fn[34]="g3_g_4.png";
		fn[35]="g3_g_5.png";
		fn[36]="g3_g_6.png";
		fn[37]="g3_g_7.png";
		
		fn[38]="g4_g_1.png";
		fn[39]="g4_g_2.png";
		fn[40]="g4_g_3.png";
		fn[41]="g4_g_4.png";
		fn[42]="g4_g_5.png";
		
		fn[43]="g5_g_1.png";
		fn[44]="g5_g_2.png";
		fn[45]="g5_g_3.png";
		
		fn[46]="g6_g_1.png";
		fn[47]="g6_g_2.png";
		fn[48]="g6_g_3.png";
		fn[49]="g6_g_4.png";
		
		fn[50]="g7_m_g_1.png";
		fn[51]="g7_m_g_2.png";
		fn[52]="g7_m_g_3.png";
		
		fn[53]="g8_g_1.png";
		fn[54]="g8_g_2.png";
		fn[55]="g8_g_3.png";
		
		fn[56]="g9_m_g_1.png";
		fn[57]="g9_m_g_2.png";
		fn[58]="g9_m_g_3.png";
		
		fn[59]="fd1.png";
		fn[60]="fd1_b.png";
		fn[61]="fd1_c.png";
		
		fn[62]="fd0_1.png";
		fn[63]="fd0_1_b.png";
		fn[64]="fd0_1_c.png";
		fn[65]="fd0_2_b.png";
		fn[66]="fd0_2_c.png";
	
		
		fn[67]="fd0_2.png";
		fn[68]="fd0_3.png";
		fn[69]="fd0_3_b.png";
		fn[70]="fd0_3_c.png";
		
		fn[71]="fd4.png";
		fn[72]="fd4_b.png";
		fn[73]="fd4_c.png";
		
		fn[74]="fd5.png";
		fn[75]="fd5_b.png";
		fn[76]="fd5_c.png";
		
		fn[77]="fd3.png";
		fn[78]="fd3_b.png";
		fn[79]="fd3_c.png";
		
		fn[80]="fd2.png";
		fn[81]="fd2_b.png";
		fn[82]="fd2_c.png";
		
		fn[83]="bt_1.png";
		
		fn[84]="mj_cr.png";
		fn[85]="mj_cl.png";
		fn[86]="mj_cm.png";
		
		// Like newGame, constructs the target screen class once before the loader is built,
		// without keeping the instance.
		new DangAnScreen();
		LoadView lv=new LoadView(fn,"DangAnScreen",null,0,false);
		
		Screens.switchScreen(MainView.currScreen,lv,gh,mainView,true);
	}
	
}
