/*
 * Checks the right-triangle screen Trignometry. From exactly two of leg a, leg b, hypotenuse c and
 * angle θ, it fills in the other two along with the area and perimeter. Fewer than two values, or
 * more than two, are refused with a toast.
 */
package maths;

import static com.lorrarel.enggtoolboxpro.Screens.*;
import static org.junit.Assert.assertEquals;

import com.lorrarel.enggtoolboxplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrignometryTest {

	@Test
	public void twoGiveTheRest() {
		Trignometry s = open(3, 0, 0);
		type(s, R.id.a, "3");
		// A lone "." is not a value, so only a counts.
		type(s, R.id.b, ".");
		s.calculate(null);
		assertEquals("Not enough values entered", toast());
		// 3-4-5: c = 5, θ = atan(4/3) = 53.1301° (57.3 per radian gave 53.134), area 6, perimeter 12
		type(s, R.id.a, "3");
		type(s, R.id.b, "4");
		s.calculate(null);
		assertEquals(5, number(s, R.id.c), 1e-4);
		assertEquals(53.1301, number(s, R.id.theta), 1e-3);
		assertEquals(6, number(s, R.id.area), 1e-3);
		assertEquals(12, number(s, R.id.perimeter), 1e-4);
		// All four fields are now filled, so a second calculate sees more than two values.
		s.calculate(null);
		assertEquals("Enter maximum 2 values", toast());
	}

	@Test
	public void sidesFromAngleInEitherUnit() {
		Trignometry s = open(3, 0, 0);
		// c=5, θ=60°: a = 5cos60° = 2.5, b = 5sin60° = 4.33013 (57.3 per radian gave a = 2.50034)
		type(s, R.id.c, "5");
		type(s, R.id.theta, "60");
		s.calculate(null);
		assertEquals(2.5, number(s, R.id.a), 1e-4);
		assertEquals(4.33013, number(s, R.id.b), 1e-4);
		s.clear(null);
		// radians: c=2, θ=0.5236 (30°): a = 1.732, b = 1
		pick(s, R.id.unit, 1);
		type(s, R.id.c, "2");
		type(s, R.id.theta, "0.5236");
		s.calculate(null);
		assertEquals(1.732, number(s, R.id.a), 1e-3);
		assertEquals(1, number(s, R.id.b), 1e-3);
		s.clear(null);
		type(s, R.id.a, "3");
		s.calculate(null);
		assertEquals("Not enough values entered", toast());
		// no area from the sides of the run before
		assertEquals("", text(s, R.id.area));
	}
}
