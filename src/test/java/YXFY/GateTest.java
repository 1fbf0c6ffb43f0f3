/*
 * Checks Util.parseGate. A header of four numbers is followed, after '#', by groups of five split
 * by ':'. A string without '#' gives null, a short header gives all zeros, and a short group is
 * zero-filled.
 */
package YXFY;

import static org.junit.Assert.*;

import org.junit.Test;

public class GateTest {
	@Test
	public void aGateStringGivesItsHeaderThenFiveValuesAGroup() {
		int[] gate = Util.parseGate(Declare.guanka_tz);
		assertEquals(4 + 5 * 6, gate.length);
		assertEquals(7, gate[0]);
		assertEquals(80, gate[3]);
		assertEquals(30, gate[4]);
		assertEquals(200, gate[8 + 5]);
		assertEquals(39, gate[4 + 5 * 5]);
		assertEquals(60, gate[33]);
	}

	@Test
	public void malformedGateStrings() {
		assertNull(Util.parseGate("4,0,70,90"));
		assertArrayEquals(new int[9], Util.parseGate("4,0,70#30,2,2,3,4"));
		assertArrayEquals(new int[] { 4, 0, 70, 90, 0, 0, 0, 0, 0, 33, 0, 2, 2, 4 },
				Util.parseGate("4,0,70,90#30,2,2:33,0,2,2,4"));
	}
}
