/*
 * Maps numeric type ids and short action codes to image file names for sprite animations, flash
 * images and icons. Monster lookups group ids in pairs by typeId / 2 across ten groups. The die
 * lookups group ids from 30 in threes by (typeId - 30) / 3, and the remainder picks a variant row.
 * Most lookups return null for an unmatched id. The returned arrays are the fields themselves, so
 * a caller that writes into one changes it for every later lookup.
 */
package YXFY;

public class FrameData {
	String[] mujian_r = { "r1.png", "r2.png", "r3.png" };
	String[] mujian_rg = { "rg1.png", "rg2.png", "rg3.png" };
	String[] mujian_l = { "l1.png", "l2.png", "l3.png" };
	String[] mujian_lg = { "lg1.png", "lg2.png", "lg3.png" };
	String[] mujian_m = { "m1.png", "m2.png", "m3.png" };
	String[] mujian_mg = { "mg1.png", "mg2.png", "mg3.png" };
	// monster 1-1
	String[] guai_0_g = { "g0_g_1.png", "g0_g_2.png", "g0_g_3.png" };
	// monster 1-2
	String[] guai_0_m = { "g0_m_1.png", "g0_m_2.png", "g0_m_3.png" };
	// monster 2-1
	String[] guai_1_g = { "g1_g_1.png", "g1_g_2.png", "g1_g_3.png" };
	// monster 2-2
	String[] guai_1_m = { "g1_m_1.png", "g1_m_2.png" };
	// monster 3-1
	String[] guai_2_mg = { "g2_m_g_1.png", "g2_m_g_2.png", "g2_m_g_3.png" };
	// monster 4-1
	String[] guai_3_g = { "g3_g_1.png", "g3_g_2.png", "g3_g_3.png",
			"g3_g_4.png", "g3_g_5.png", "g3_g_6.png", "g3_g_7.png" };
	// monster 4-2
	String[] guai_3_m = { "g3_m_1.png", "g3_m_2.png" };
	// monster 5-1
	String[] guai_4_g = { "g4_g_1.png", "g4_g_2.png", "g4_g_3.png",
			"g4_g_4.png", "g4_g_5.png", };
	// monster 5-2
	String[] guai_4_m = { "g4_m_1.png", "g4_m_2.png" };
	// monster 6-1
	String[] guai_5_g = { "g5_g_1.png", "g5_g_2.png", "g5_g_3.png" };
	// monster 6-2
	String[] guai_5_m = { "g5_m_1.png" };
	// monster 7-1
	String[] guai_6_g = { "g6_g_1.png", "g6_g_2.png", "g6_g_3.png",
			"g6_g_4.png" };
	// monster 7-2
	String[] guai_6_m = { "g6_m_1.png", "g6_m_2.png" };
	// monster 8-2
	String[] guai_7_m = { "g7_m_1.png", "g7_m_2.png", "g7_m_3.png" };
	// monster 8-1
	String[] guai_7_g = { "g7_m_g_1.png", "g7_m_g_2.png", "g7_m_g_3.png" };
	// monster 9-1
	String[] guai_8_g = { "g8_g_1.png", "g8_g_2.png", "g8_g_3.png" };
	// monster 9-2
	String[] guai_8_m = { "g8_m_1.png", "g8_m_2.png", "g8_m_3.png" };
	// monster 10-2
	String[] guai_9_m = { "g9_m_1.png", "g9_m_2.png" };
	// monster 10-1
	String[] guai_9_g = { "g9_m_g_1.png", "g9_m_g_2.png", "g9_m_g_3.png" };

	/**
	 * Each row is one variant of the same frame set: plain, _b and _c names. Only this table has
	 * three frames per row; the others have one.
	 */
	String[][] die_0 = {
			{ "fd0_1.png", "fd0_2.png", "fd0_3.png" },
			{ "fd0_1_b.png", "fd0_2_b.png", "fd0_3_b.png" },
			{ "fd0_1_c.png", "fd0_2_c.png", "fd0_3_c.png" } };
	String[][] die_1 = { { "fd1.png" }, { "fd1_b.png" }, { "fd1_c.png" } };
	String[][] die_2={{ "fd2.png" }, { "fd2_b.png" }, { "fd2_c.png" }};
	String[][] die_3 = { { "fd3.png" }, { "fd3_b.png" }, { "fd3_c.png" } };
	String[][] die_4 = { { "fd4.png" }, { "fd4_b.png" }, { "fd4_c.png" } };
	String[][] die_5 = { { "fd5.png" }, { "fd5_b.png" }, { "fd5_c.png" } };
	// 爆子
	String[] bz = { "bzz1.png", "bzz2.png", "bzz3.png", "bzz4.png",  "bzz5.png",  "bzz6.png"};
	
	String[] ysd = { "ysd_1.png", "ysd_2.png"};
	String[] ysx = { "ysx_1.png", "ysx_2.png","ysx_3.png","ysx_4.png"};

	public String[] getMujianFrame(int typeId, String ac) {
		if (typeId == 1) {
			// ac is compared with ==, which tests reference identity, so only the same String
			// instance as the literal "N" (such as another "N" literal) matches. A runtime-built
			// "N" takes the else branch. A typeId other than 1, 2 or 3 gives null.
			if (ac == "N") {
				return mujian_r;
			} else {
				return mujian_rg;
			}
		} else if (typeId == 2) {
			if (ac == "N") {
				return mujian_l;
			} else {
				return mujian_lg;
			}
		} else if (typeId == 3) {
			if (ac == "N") {
				return mujian_m;
			} else {
				return mujian_mg;
			}
		}
		return null;
	}
	public String getGuaiShanShuo(int typeId) {
		// Integer division pairs the ids: 0-1 give g0, 2-3 g8, 4-5 g6, 6-7 g1, 8-9 g4, 10-11 g2,
		// 12-13 g3, 14-15 g5, 16-17 g7 and 18-19 g9. An id of 20 or more gives null. Java division
		// truncates toward zero, so -1 also lands in group 0, while -2 and below give null.
		if (typeId / 2 == 0) {
			return "g0_g_a.png";
		} else if (typeId / 2 == 1) {
			return "g8_g_a.png";
		} else if (typeId / 2 == 2) {
			return "g6_g_a.png";
		} else if (typeId / 2 == 3) {
			return "g1_m_a.png";
		} else if (typeId / 2 == 4) {
			return "g4_g_a.png";
		} else if (typeId / 2 == 5) {
			return "g2_m_g_a.png";
		} else if (typeId / 2 == 6) {
			return "g3_m_1.png";
		} else if (typeId / 2 == 7) {
			return "g5_g_a.png";
		} else if (typeId / 2 == 8) {
			return "g7_m_g_1_a.png";
		} else if (typeId / 2 == 9) {
			return "g9_m_g_a.png";
		} 
		return null;
	}
	public String[] getGuaiFrame(int typeId, String ac) {
		// Uses the same pairing as getGuaiShanShuo and getGuaiIcon, so the three lookups stay
		// aligned for one typeId. "M" (compared by reference) picks the _m array and anything else
		// picks the _g array. Example: typeId 9 gives 9 / 2 = 4, so "M" returns guai_4_m.
		if (typeId / 2 == 0) {
			if (ac == "M") {
				return guai_0_m;
			} else {
				return guai_0_g;
			}
		} else if (typeId / 2 == 1) {

			if (ac == "M") {
				return guai_8_m;
			} else {
				return guai_8_g;
			}
		} else if (typeId / 2 == 2) {

			if (ac == "M") {
				return guai_6_m;
			} else {
				return guai_6_g;
			}
		} else if (typeId / 2 == 3) {
			if (ac == "M") {
				return guai_1_m;
			} else {
				return guai_1_g;
			}
		} else if (typeId / 2 == 4) {
			if (ac == "M") {
				return guai_4_m;
			} else {
				return guai_4_g;
			}
		} else if (typeId / 2 == 5) {
			// Group 5 has a single array, so ac is ignored for ids 10 and 11.
			return guai_2_mg;
		} else if (typeId / 2 == 6) {
			if (ac == "M") {
				return guai_3_m;
			} else {
				return guai_3_g;
			}
		} else if (typeId / 2 == 7) {
			if (ac == "M") {
				return guai_5_m;
			} else {
				return guai_5_g;
			}
		} else if (typeId / 2 == 8) {
			if (ac == "M") {
				return guai_7_m;
			} else {
				return guai_7_g;
			}
		} else if (typeId / 2 == 9) {
			if (ac == "M") {
				return guai_9_m;
			} else {
				return guai_9_g;
			}
		} 
		return null;
	}
	public String getGuaiIcon(int typeId) {
		if (typeId / 2 == 0) {
			return "g0_s.png";
		} else if (typeId / 2 == 1) {
			return "g8_s.png";
		} else if (typeId / 2 == 2) {
			return "g6_s.png";
		} else if (typeId / 2 == 3) {
			return "g1_s.png";
		} else if (typeId / 2 == 4) {
			return "g4_s.png";
		} else if (typeId / 2 == 5) {
			return "g2_s.png";
		} else if (typeId / 2 == 6) {
			return "g3_s.png";
		} else if (typeId / 2 == 7) {
			return "g5_s.png";
		} else if (typeId / 2 == 8) {
			return "g7_s.png";
		} else if (typeId / 2 == 9) {
			return "g9_s.png";
		} 
		return null;
	}

	public String[] getDieFrame(int typeId) {
		// Ids 30 to 47 fall into six groups of three: the quotient picks the table and the
		// remainder picks the row. Example: typeId 34 gives 4 / 3 = 1, so die_0, and 4 % 3 = 1, so
		// the _b row. Ids 28 and 29 also give quotient 0 but a negative remainder, so indexing
		// throws ArrayIndexOutOfBoundsException. Ids of 48 and above give null.
		if ((typeId - 30) / 3 == 0) {
			return die_1[(typeId - 30) % 3];
		} else if ((typeId - 30) / 3 == 1) {
			return die_0[(typeId - 30) % 3];
		} else if ((typeId - 30) / 3 == 2) {
			return die_4[(typeId - 30) % 3];
		} else if ((typeId - 30) / 3 == 3) {
			return die_5[(typeId - 30) % 3];
		} else if ((typeId - 30) / 3 == 4) {
			return die_3[(typeId - 30) % 3];
		} else if ((typeId - 30) / 3 == 5) {
			return die_2[(typeId - 30) % 3];
		}
		return null;
	}
	public String getDieShanShuo(int typeId) {
		// Uses the same grouping as getDieFrame without the remainder, so ids 28 and 29 here
		// return "fd1_a.png" instead of throwing.
		if ((typeId - 30) / 3 == 0) {
			return "fd1_a.png";
		} else if ((typeId - 30) / 3 == 1) {
			return "fd0_a.png";
		} else if ((typeId - 30) / 3 == 2) {
			return "fd4_a.png";
		} else if ((typeId - 30) / 3 == 3) {
			return "fd5_a.png";
		} else if ((typeId - 30) / 3 == 4) {
			return "fd3_a.png";
		} else if ((typeId - 30) / 3 == 5) {
			return "fd2_a.png";
		}
		return null;
	}

	public String[] getBzFrame() {
		return bz;
	}
	
	public String[] getYSFrame(String typeId){
		// equals is called on typeId, so a null code throws NullPointerException. Codes other than
		// "D" and "X" give null.
		if(typeId.equals("D")){
			return ysd;
		}else if(typeId.equals("X")){
			return ysx;
		}
		return null;
	}
}
