/*
 * Holds the game's shared settings and tuning tables as static fields: screen size, a sound flag,
 * key codes, per-level stats for three unit types, stat arrays for two enemy families,
 * falling-object values, stage strings, screen layout rectangles and per-stage enemy lists. It has
 * no methods; other code reads these fields directly, and the non-final arrays and flags can be
 * changed at run time.
 */
package YXFY;

	public class Declare
	{
		//屏幕宽高
		public static int screen_Width = 240;
		/**
		 * The default size of 240 by 320 is the frame that mujian_x and mujian_y are measured
		 * against.
		 */
		public static int screen_Height = 320;

		//声音设置
		public static boolean voiceOnOff = false;
		
		//按键设置
		public final static int key_LeftSoft  = -6;//左选择键  
        /**
         * The soft keys are the only key codes here that are negative.
         */
        public final static int key_RightSoft = -7;//右选择键
        public final static int key_Left      = 6;//左
        public final static int key_Right     = 1;//右
        public final static int key_Up        = 2;//上
        public final static int key_Down      = 5;//下
        public final static int key_Fire      = 8;//中
        public final static int key_0         = 109;//数字0
        public final static int key_1         = 114;//数字1
        public final static int key_2         = 116;//数字2
        public final static int key_3         = 121;//数字3
        public final static int key_4         = 102;//数字4
        public final static int key_5         = 103;//数字5
        public final static int key_6         = 104;//数字6
        public final static int key_7         = 118;//数字7
        public final static int key_8         = 98;//数字8
        public final static int key_9         = 110;//数字9
        public final static int key_star      = 117;//*
        public final static int key_pound     = 106;//#
		
		//声音提示
		public final static String voiceInfo = "是否打开声音？";
		
		//游戏参数
			//小怪
		public final static int guai_shuzi_weizhi = 20;
		
			//兵
		public final static int cao_jiange = 6;
       	/**
       	 * These three ids pick which of the mujian_athena, mujian_dionysvs or mujian_zeus table
       	 * sets applies.
       	 */
       	public final static int mujian_athena    = 1;
       	public final static int mujian_dionysvs  = 2;
       	public final static int mujian_zeus      = 3;
		/**
		 * Works out to 120 by 240, which is half the default width and three quarters of the
		 * default height.
		 */
		public final static int mujian_x         = 4*30;
		public final static int mujian_y         = 8*30;
		public final static int mujian_nl        = 2;//每点升级能量值
		
		//以等级为index
		/*
		必须以这个等级的经验，血量，能量，亮度，速度，攻击力，特技点数
		*/
		public static int[] mujian_athena_exp = {700,1500,2400,3400,4500,5700,7000,8400,9900,11500};
		/**
		 * Each of these per-level arrays holds ten entries, one per level; the exp arrays are
		 * identical for all three types.
		 */
		public static int[] mujian_athena_hp = {5000,5300,5750,6200,6700,7250,7850,8500,9200,10000};
		public static int[] mujian_athena_ev = {500,600,700,800,900,1000,1100,1200,1300,1400};
		public static int[] mujian_athena_radar = {150,150,160,160,170,170,180,180,190,200};
		public static int[] mujian_athena_speed = {6,6,6,6,6,6,6,6,6,6};
		public static int[] mujian_athena_volume = {30,35,41,48,55,63,72,80,90,100};
		public static boolean[] mujian_athena_skill = {true,true,true,true,true,true,true,true,true,true};
		/**
		 * The hit arrays hold four values each, not one per level like the arrays around them.
		 */
		public static int[] mujian_athena_hit = {12,16,12,44};
		
		public static int[] mujian_dionysvs_exp = {700,1500,2400,3400,4500,5700,7000,8400,9900,11500};
		public static int[] mujian_dionysvs_hp = {5000,5400,5900,6500,7200,8000,8900,9900,10900,12000};
		public static int[] mujian_dionysvs_ev = {500,600,700,800,900,1000,1100,1200,1300,1400};
		public static int[] mujian_dionysvs_radar = {150,150,160,160,170,170,180,180,190,200};
		public static int[] mujian_dionysvs_speed = {9,9,9,9,9,9,9,9,9,9};
		public static int[] mujian_dionysvs_volume = {24,29,35,42,49,57,66,74,82,90};
		/**
		 * Unlike the other two types, this skill table holds numbers per level rather than
		 * true/false flags.
		 */
		public static int[] mujian_dionysvs_skill = {180,190,200,210,220,230,240,250,260,270};
		public static int[] mujian_dionysvs_hit = {17,12,42,42};
		
		public static int[] mujian_zeus_exp = {700,1500,2400,3400,4500,5700,7000,8400,9900,11500};
		public static int[] mujian_zeus_hp = {8000,8500,9100,9800,10600,11500,12500,13600,14800,16000};
		public static int[] mujian_zeus_ev = {500,600,700,800,900,1000,1100,1200,1300,1400};
		public static int[] mujian_zeus_radar = {150,150,160,160,170,170,180,180,190,200};
		public static int[] mujian_zeus_speed = {9,9,9,9,9,9,9,9,9,9};
		public static int[] mujian_zeus_volume = {40,50,60,70,80,90,100,110,120,130};
		public static boolean[] mujian_zeus_skill_dj = {true,true,true,true,true,true,true,true,true,true};
		//以等级为index
		public static int[] mujian_zeus_skill_zh = {1,1,1,2,2,2,3,3,3,4};
		public static int[] mujian_zeus_hit = {18,15,13,41};

			//怪
		public final static int guai_roctopus          = 0;
		public final static int guai_roctopus_imp      = 1;
		public final static int guai_toctopus          = 2;
		public final static int guai_toctopus_imp      = 3;
		public final static int guai_midnight          = 4;
		public final static int guai_midnight_imp      = 5;
		public final static int guai_aloneye           = 6;
		public final static int guai_aloneye_imp       = 7;
		public final static int guai_ghostface         = 8;
		public final static int guai_ghostface_imp     = 9;
		public final static int guai_bobofish          = 10;
		public final static int guai_bobofish_imp      = 11;
		public final static int guai_bomb              = 12;
		public final static int guai_bomb_imp          = 13;
		public final static int guai_gredevil          = 14;
		public final static int guai_gredevil_imp      = 15;
		public final static int guai_moke              = 16;
		public final static int guai_moke_imp          = 17;
		public final static int guai_X_1               = 18;
		//血 攻 音 范 速
		public final static int[] guai_hp = {900,1400,700,1200,1200,1600,1000,1400,1000,1300,500,1000,300,300,2200,3000,1500,2500,5000};
		public final static int[] guai_att = {20,26,24,30,15,15,17,20,18,26,22,26,1800,3200,8,12,32,40,38};
		public final static int[] guai_volume = {2,4,3,6,4,8,4,8,5,10,4,6,1,1,7,12,16,32,40};
		/**
		 * Only two values here, so it is a single size shared by all types rather than one per id.
		 */
		public final static int[] guai_size = {40,40};
		public final static int guai_speed = 4;
		/**
		 * A separate speed value for the ghostface type, kept apart from the shared guai_speed.
		 */
		public final static int guai_ghostface_speed = 3;
		//放置
		public final static int[][] guai_pz = {
			{10,10,30,30},
			{10,10,30,30},
			{10,10,30,30},
			{10,10,30,30},
			{10,10,30,30},
			{10,10,30,30},
			{10,10,30,30},
			{10,10,30,30},
			{10,10,30,30},
			{10,10,30,30},
			{10,10,30,30},
			{10,10,30,30},
			{10,10,30,30},
			{10,10,30,30},
			{10,10,30,30},
			{10,10,30,30},
			{10,10,30,30},
			{10,10,30,30},
			{10,10,30,30},};
			
			//大怪
		public final static int die_s_ufo_a = 30;
		public final static int die_s_ufo_b = 31;
		public final static int die_s_ufo_c = 32;
		public final static int die_b_ufo_a = 33;
		public final static int die_b_ufo_b = 34;
		public final static int die_b_ufo_c = 35;
		public final static int die_t_ufo_a = 36;
		public final static int die_t_ufo_b = 37;
		public final static int die_t_ufo_c = 38;
		public final static int die_g_ufo_a = 39;
		public final static int die_g_ufo_b = 40;
		public final static int die_g_ufo_c = 41;
		public final static int die_p_ufo_a = 42;
		public final static int die_p_ufo_b = 43;
		public final static int die_p_ufo_c = 44;
		public final static int die_z_ufo_a = 45;
		public final static int die_z_ufo_b = 46;
		public final static int die_z_ufo_c = 47;
		//血 ad 速 伤 经验 金钱 能量积
		public final static int[] die_hp = {1400,2000,3000,1600,2300,3200,1000,1200,1500,2500,3800,5000,1800,2500,3200,2500,3800,5000};
		public final static int[] die_ad_num = {2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,1,1,1};
		public final static int[] die_speed = {2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2};
		public final static int[] die_hert = {30,36,45,90,135,180,36,45,52,45,60,75,60,90,120,180,240,300};
		public final static int[] die_kill_exp = {10,15,20,20,30,60,25,40,70,30,50,80,30,60,100,80,90,100};
		public final static int[] die_kill_money = {2,4,6,4,6,8,4,6,8,6,8,10,8,12,16,10,20,30};
		public final static int[] die_kill_enerqy = {40,40,40,40,40,40,40,40,40,40,40,40,40,40,40,40,40,40};
		//防御
		public final static int[] die_armor_value = {2000,3000,4000};
		public final static int[] die_b_counter = {15,25,40};
		public final static int[] die_p_counter = {18, 30,50};
		public final static int[] die_therapy = {15,30};
		
		//放置
		public final static int[][] die_pz = {
			{10,15,25,20},
			{10,15,25,20},
			{10,15,25,20},
			{10,15,25,20},
			{10,15,25,20},
			{10,15,25,20},
			{10,15,25,20},
			{10,15,25,20},
			{10,15,25,20},
			{10,15,25,20},
			{10,15,25,20},
			{10,15,25,20},
			{10,15,25,20},
			{10,15,25,20},
			{10,15,25,20},
			{10,15,25,20},
			{10,15,25,20},
			{10,15,25,20},
			};
			
			//陨石
		public final static int[] yunshi_hurt = {800,2000};
		/**
		 * The sums evaluate at compile time, so this is {7, 10} and the next line is {5, 15}.
		 */
		public final static int[] yunshi_speed = {5+2,10};
		public final static int[] yunshi_s_freq = {15/3,5*3};
		public final static int[] yunshi_b_freq = {12,20};
			
		//关卡 - 怪 - 参数
		
		public final static String[][] guanka = {
			//1********************************************************1
			{
			"4,0,70,90#30,2,2,3,4:33,0,2,2,4",
			"4,0,70,90#30,2,3,4,5:31,2,2,3,4:36,1,2,3,4",
			"4,0,70,90#30,2,2,2,2:33,2,2,3,4:36,1,2,3,4",
			"4,0,70,90#30,2,2,2,2:33,2,2,2,2:36,2,3,4,5:39,2,2,2,3:41,1,2,3,3",
			"4,0,70,90#33,2,2,3,4:36,2,2,3,3:39,2,2,2,2:45,2,2,3,4:45,1,0,3,4",
			},
			//2*********************************************************2
			{
			"5,0,60,85#31,2,2,4,0:34,2,2,4,4:36,1,2,5,0:39,1,2,3,4:42,1,2,4,3:45,2,2,6,4",
			"5,0,60,85#31,2,2,4,2:34,2,2,4,2:37,1,2,5,3:40,0,1,2,2:42,2,2,4,1:45,0,2,5,3",
			"5,0,60,85#31,2,2,4,2:34,2,2,4,2:37,2,2,4,2:40,2,2,4,2:43,2,2,4,2:45,2,2,4,2",
			"5,0,60,85#31,2,2,4,2:34,2,2,4,2:37,2,2,4,2:40,2,2,4,2:43,2,2,4,2:46,2,2,4,2",
			"5,0,60,85#31,2,2,4,2:34,2,2,4,4:37,2,2,4,2:40,2,2,4,4:43,2,2,4,2:46,2,2,4,4",
			},
			//3**********************************************************3
			{
			"6,0,50,85#32,2,2,9,3:35,1,2,7,2:38,2,2,9,3:40,0,1,3,1:43,2,2,9,3:46,0,4,9,1",
			"6,0,50,85#32,2,2,9,3:35,2,2,9,3:38,2,2,9,3:41,2,2,9,3:44,2,2,9,3:46,2,2,9,3",
			"6,0,50,85#32,2,2,9,3:35,2,2,9,3:38,2,2,9,3:41,2,2,9,3:44,2,2,9,3:47,2,2,9,3",
			"6,0,50,85#32,2,2,9,3:35,2,2,9,3:38,2,2,9,3:41,2,2,9,3:44,2,2,9,3:47,2,2,9,3",
			"6,0,50,85#35,2,2,9,12:41,2,2,9,6:44,2,2,9,5:47,2,2,9,12",
			},
			//4**********************************************************4
			{
			"6,0,50,85#32,2,2,9,3:35,1,2,7,2:38,2,2,9,3:40,0,1,3,1:43,2,2,9,3:46,0,4,9,1",
			"6,0,50,85#32,2,2,9,3:35,2,2,9,3:38,2,2,9,3:41,2,2,9,3:44,2,2,9,3:46,2,2,9,3",
			"6,0,50,85#32,2,2,9,3:35,2,2,9,3:38,2,2,9,3:41,2,2,9,3:44,2,2,9,3:47,2,2,9,3",
			"6,0,50,85#32,2,2,9,3:35,2,2,9,3:38,2,2,9,3:41,2,2,9,3:44,2,2,9,3:47,2,2,9,3",
			"6,0,50,85#35,2,2,9,12:41,2,2,9,6:44,2,2,9,5:47,2,2,9,12",
			},
			//5***********************************************************5
			{
			"6,0,50,85#32,2,2,9,3:35,1,2,7,2:38,2,2,9,3:40,0,1,3,1:43,2,2,9,3:46,0,4,9,1",
			"6,0,50,85#32,2,2,9,3:35,2,2,9,3:38,2,2,9,3:41,2,2,9,3:44,2,2,9,3:46,2,2,9,3",
			"6,0,50,85#32,2,2,9,3:35,2,2,9,3:38,2,2,9,3:41,2,2,9,3:44,2,2,9,3:47,2,2,9,3",
			"6,0,50,85#32,2,2,9,3:35,2,2,9,3:38,2,2,9,3:41,2,2,9,3:44,2,2,9,3:47,2,2,9,3",
			"6,0,50,85#35,2,2,9,12:41,2,2,9,6:44,2,2,9,5:47,2,2,9,12",
			},
		};
		
		/**
		 * Written in the same '#' and ':' layout as the guanka strings, but it is a single string
		 * rather than a table.
		 */
		public final static String guanka_tz = "7,0,80,80#30,20,20,80,20:31,30,30,150,200:33,20,20,140,20:34,10,20,140,40:36,20,30,180,20:39,10,20,150,60";
		
		/**
		 * Starts as a 12 by 400 grid of zeros, so it holds data only after other code fills it.
		 */
		public static int [][] sanjiao = new int[12][400];
		
		//局部坐标
		public static int [][] [] sanjian_local = {
			{
			  {-10,-80},
			  {60,-10},
			  {-10,60},
			  {-80,-10},
			  {52,-46},
			  {26,52},
			  {-72,26},
			  {-46,-72},
			  {26,-72},
			  {52,26},
			  {-46,52},
			  {-72,-46},
			  },
			  {
			  {-10,-85},
			  {65,-10},
			  {-10,65},
			  {-85,-10},
			  {56,-49},
			  {28,56},
			  {-76,29},
			  {-48,-76},
			  {28,-76},
			  {56,28},
			  {-48,56},
			  {-76,-49},
			  },
			  {
			  {-10,-90},
			  {70,-10},
			  {-10,70},
			  {-90,-10},
			  {60,-51},
			  {31,60},
			  {-80,31},
			  {-50,-80},
			  {30,-80},
			  {60,32},
			  {-50,60},
			  {-80,-52},
			  },
			  {
			  {-10,-95},
			  {75,-10},
			  {-10,75},
			  {-95,-10},
			  {64,-54},
			  {33,64},
			  {-85,34},
			  {-53,-84},
			  {32,-85},
			  {64,34},
			  {-53,64},
			  {-85,-54},
			  },
			  {
			  {-10,-100},
			  {80,-10},
			  {-10,80},
			  {-100,-10},
			  {69,-56},
			  {36,69},
			  {-89,36},
			  {-56,-89},
			  {35,-89},
			  {69,37},
			  {-56,69},
			  {-89,-56},
			  },
			  {
			  {-10,-105},
			  {85,-10},
			  {-10,85},
			  {-105,-10},
			  {73,-59},
			  {39,73},
			  {-93,39},
			  {-59,-93},
			  {38,-93},
			  {73,39},
			  {-58,73},
			  {-93,-59},
			  },
		};

		
		/**
		 * Six {x, y, w, h} boxes, each 32 by 34, on the row y = 1. Their four-value layout is the
		 * one BaseScreen.addCommPoint accepts.
		 */
		public static int[][] topKuang = {
			//x,y,w,h
			{34,1,32,34},
			{69,1,32,34},
			{103,1,32,34},
			{136,1,32,34},
			{170,1,32,34},
			{204,1,32,34},
			};
		
		/**
		 * Three {x, y, w, h} bars on the row y = 38.
		 */
		public static int[][] toptiao = {
			{52,38,59,7},
			{129,38,46,7},
			{192,38,46,7},
			};

		
		public static final int dieLuoXiaOver =6;
		
		/**
		 * Not final, so these two flags are meant to be switched while the game runs.
		 */
		public static boolean newGame = true;
		
		//模式
		public static boolean gateMode = true;
		
		/**
		 * Ten {start, end} pairs that step by 16, each span about 12 wide.
		 */
		public static int [][]sz1 = {
			{2,14},
			{18,28},
			{34,46},
			{50,62},
			{66,78},
			{82,94},
			{98,109},
			{114,126},
			{130,142},
			{146,158},
			};
		
		/**
		 * 25 entries, one per stage. Each lists guai ids, always even base ids, and the list grows
		 * until it reaches all nine at the twelfth entry.
		 */
		public static String [] gk_guai = {
			"0,2",
			"0,2,4",
			"0,2,4,6",
			"0,2,4,6,12",
			"0,2,4,6,12",
			"0,2,4,6,12,10",
			"0,2,4,6,12,10",
			"0,2,4,6,12,10,8",
			"0,2,4,6,12,10,8",
			"0,2,4,6,12,10,8,14",
			
			//10********************************************
			"0,2,4,6,12,10,8,14",
			"0,2,4,6,12,10,8,14,16",
			"0,2,4,6,12,10,8,14,16",
			"0,2,4,6,12,10,8,14,16",
			"0,2,4,6,12,10,8,14,16",
			"0,2,4,6,12,10,8,14,16",
			"0,2,4,6,12,10,8,14,16",
			"0,2,4,6,12,10,8,14,16",
			"0,2,4,6,12,10,8,14,16",
			"0,2,4,6,12,10,8,14,16",
			
			//20*********************************************
			"0,2,4,6,12,10,8,14,16",
			"0,2,4,6,12,10,8,14,16",
			"0,2,4,6,12,10,8,14,16",
			"0,2,4,6,12,10,8,14,16",
			"0,2,4,6,12,10,8,14,16",
			
		};
		/**
		 * Holds the same nine ids, in the same order, as the longest gk_guai entries.
		 */
		public static  int[] guai_order = {0,2,4,6,12,10,8,14,16};
               public static final String spNum = "10000000000";
               public static final String spCon = "DG";
               /**
                * Not final, so its value can be changed at run time.
                */
               public static int playId = 0;
	}
