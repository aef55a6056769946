/*
 * Checks LinearInterpolation in both directions. With two points entered, x in e gives y in f, and
 * y in f gives x in e. Incomplete input, or a value that cannot be parsed, shows the "Invalid
 * Inputs!" toast.
 */
package maths;

import static com.lorrarel.enggtoolboxpro.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorrarel.enggtoolboxplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LinearInterpolationTest {

	/**
	 * Fields a to d hold x1, y1, x2 and y2, giving the points (1,2) and (3,8).
	 */
	static void points(LinearInterpolation s) {
		type(s, R.id.a, "1");
		type(s, R.id.b, "2");
		type(s, R.id.c, "3");
		type(s, R.id.d, "8");
	}

	@Test
	public void yBetweenTwoPoints() {
		LinearInterpolation s = open(3, 1, 1);
		// (1,2),(3,8): slope 3, x=2 gives y = 2+3 = 5
		points(s);
		type(s, R.id.e, "2");
		s.calculate(null);
		assertEquals(5, Double.parseDouble(text(s, R.id.f)), 1e-9);
		// After clear, neither e nor f holds a value, so the points alone are rejected.
		s.clear(null);
		points(s);
		s.calculate(null);
		assertEquals("Invalid Inputs!", toast());
	}

	@Test
	public void xFromY() {
		LinearInterpolation s = open(3, 1, 1);
		// y can be typed on a fresh screen; a lone "-" is refused, not a crash
		assertTrue(s.findViewById(R.id.f).isEnabled());
		points(s);
		// With "-" in f and e empty, there is no usable x or y to work from.
		type(s, R.id.f, "-");
		s.calculate(null);
		assertEquals("Invalid Inputs!", toast());
		// (1,2),(3,8), y=11: x = 1+2·9/6 = 4
		points(s);
		type(s, R.id.f, "11");
		s.calculate(null);
		assertEquals(4, Double.parseDouble(text(s, R.id.e)), 1e-9);
	}
}
