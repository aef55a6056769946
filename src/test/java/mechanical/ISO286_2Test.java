/*
 * Exercises the ISO 286-2 hole and shaft tolerance screen. A nominal diameter is typed and hole
 * and shaft classes are picked by spinner index. calculate then fills the upper and lower
 * deviations in micrometres and a fit verdict. The tests cover the missing-diameter toast, the
 * range limit with and without an earlier good result, the size band chosen at a band edge, and
 * all three fits, including limits that touch.
 */
package mechanical;

import static com.lorrarel.enggtoolboxpro.Screens.*;
import static org.junit.Assert.assertEquals;

import com.lorrarel.enggtoolboxplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ISO286_2Test {

	@Test
	public void deviationsAndFitFor25mm() {
		ISO286_2 screen = open(0, 2, 0);
		// With no diameter typed, calculate only toasts.
		screen.calculate(null);
		assertEquals("Enter nominal dia first", toast());
		// ISO 286-2, 18-30 mm: IT7 = 21, IT6 = 13 µm; H7 0/+21, g6 es = -7, ei = -7-13 = -20
		pick(screen, R.id.hole_spinner, 1);
		pick(screen, R.id.shaft_spinner, 1);
		type(screen, R.id.a, "25");
		screen.calculate(null);
		assertEquals("+21", text(screen, R.id.tl10));
		// Deviations always carry an explicit sign, so zero shows as +0.
		assertEquals("+0", text(screen, R.id.tl11));
		assertEquals("-7", text(screen, R.id.tl20));
		assertEquals("-20", text(screen, R.id.tl21));
		assertEquals("Selection gives Clearance Fit", text(screen, R.id.fitt));
		// p6: ei = +22, es = 22+13 = 35; largest hole 25.021 < smallest shaft 25.022
		pick(screen, R.id.shaft_spinner, 12);
		screen.calculate(null);
		assertEquals("+35", text(screen, R.id.tl20));
		assertEquals("Selection gives Interference Fit", text(screen, R.id.fitt));
		// ISO 286-2 ends at 500 mm
		type(screen, R.id.a, "600");
		screen.calculate(null);
		assertEquals("Diameter out of range", toast());
		// v1 keeps the 25 from the earlier good run, so the rejected 600 changed nothing shown.
		assertEquals("25", text(screen, R.id.v1));
	}

	@Test
	public void outOfRangeOnFirstTry() {
		ISO286_2 screen = open(0, 2, 0);
		type(screen, R.id.a, "501");
		screen.calculate(null);
		assertEquals("Diameter out of range", toast());
		// With no earlier good run, the deviation table stays blank after the toast.
		assertEquals("", text(screen, R.id.tl10));
	}

	@Test
	public void rangeEdgesAndTransitionFit() {
		ISO286_2 screen = open(0, 2, 0);
		pick(screen, R.id.hole_spinner, 1);
		pick(screen, R.id.shaft_spinner, 9);
		// 30 lies in 24-30 (H7 +21), 31 in 30-40 (H7 +25)
		type(screen, R.id.a, "30");
		screen.calculate(null);
		// A diameter equal to a band's upper limit belongs to that band, so 30 takes the 24-30
		// values and only 31 moves to 30-40.
		assertEquals("+21", text(screen, R.id.tl10));
		// k6 at 24-30: +2/+15; hole 0..+21 overlaps the shaft band
		assertEquals("+15", text(screen, R.id.tl20));
		assertEquals("Selection gives Transition Fit", text(screen, R.id.fitt));
		type(screen, R.id.a, "31");
		screen.calculate(null);
		assertEquals("+25", text(screen, R.id.tl10));
	}

	@Test
	public void zeroClearanceOrInterferenceKeepsItsFit() {
		ISO286_2 screen = open(0, 2, 0);
		// H7/h6: smallest hole = largest shaft
		pick(screen, R.id.hole_spinner, 1);
		pick(screen, R.id.shaft_spinner, 2);
		type(screen, R.id.a, "25");
		screen.calculate(null);
		// The smallest hole and largest shaft are both 25.000. Zero minimum clearance must still
		// count as clearance, not transition.
		assertEquals("Selection gives Clearance Fit", text(screen, R.id.fitt));
		// 10-18 mm: H7 0/+18, p6 +18/+29, largest hole = smallest shaft
		pick(screen, R.id.shaft_spinner, 12);
		type(screen, R.id.a, "10");
		screen.calculate(null);
		// The largest hole and the smallest shaft are both 10.018 mm. Zero interference must still
		// be reported as interference.
		assertEquals("Selection gives Interference Fit", text(screen, R.id.fitt));
	}
}
