/*
 * Checks QuadraticInterpolation: three points and an x value, typed into fields a to g, give y in
 * field h and the fitted equation in eq. A missing point, or one that cannot be parsed, shows
 * "Invalid Inputs!". enter() clears the screen before each case, so values that are not supplied
 * stay empty.
 */
package maths;

import static com.lorrarel.enggtoolboxpro.Screens.*;
import static org.junit.Assert.assertEquals;

import com.lorrarel.enggtoolboxplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuadraticInterpolationTest {

	/**
	 * The fields hold x1, y1, x2, y2, x3, y3, and then the x to evaluate.
	 */
	static final int[] IN = {R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g};

	static void enter(QuadraticInterpolation s, String... v) {
		s.clear(null);
		for (int i = 0; i < v.length; i++) type(s, IN[i], v[i]);
		s.calculate(null);
	}

	@Test
	public void yAndEquation() {
		QuadraticInterpolation s = open(3, 1, 2);
		// (1,2),(2,5),(3,10) lie on y = x²+1; x=4 gives 17
		enter(s, "1", "2", "2", "5", "3", "10", "4");
		assertEquals(17, Double.parseDouble(text(s, R.id.h)), 1e-9);
		// Coefficients are printed as plain numbers, with 1 and 0 written out.
		assertEquals("y = 1x\u00B2 + 0x + 1", text(s, R.id.eq));
		// (0,0),(2,3),(4,12) lie on y = 0.75x²; x=1 gives 0.75
		enter(s, "0", "0", "2", "3", "4", "12", "1");
		assertEquals("y = 0.75x\u00B2 + 0x + 0", text(s, R.id.eq));
	}

	@Test
	public void negativeTermAndMissingPoint() {
		QuadraticInterpolation s = open(3, 1, 2);
		// (0,1),(1,0),(3,4) lie on y = (x-1)² = x²-2x+1; x=2 gives 1
		enter(s, "0", "1", "1", "0", "3", "4", "2");
		assertEquals(1, Double.parseDouble(text(s, R.id.h)), 1e-9);
		// A negative coefficient appears as "+ -2x", not as "- 2x".
		assertEquals("y = 1x\u00B2 + -2x + 1", text(s, R.id.eq));
		// "." in y3 cannot be parsed.
		enter(s, "0", "1", "1", "0", "3", ".", "2");
		assertEquals("Invalid Inputs!", toast());
		// Only five values are given, so y3 and x are left empty.
		enter(s, "0", "1", "1", "0", "3");
		assertEquals("Invalid Inputs!", toast());
	}
}
