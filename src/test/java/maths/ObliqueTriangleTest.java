/*
 * Checks ObliqueTriangle, which solves a triangle from exactly three of its six parts: the angles
 * α, β and γ and the sides a, b and c. solve clears the screen, types the known parts, calculates
 * and compares all six fields. Angles follow the unit spinner, which starts on degrees; wrong
 * input counts are reported by toast.
 */
package maths;

import static com.lorrarel.enggtoolboxpro.Screens.*;
import static org.junit.Assert.assertEquals;

import com.lorrarel.enggtoolboxplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObliqueTriangleTest {

	static final int[] F = {R.id.alpha, R.id.beta, R.id.gamma, R.id.a, R.id.b, R.id.c};

	/** Types the given parts (null = empty) after a clear, calculates, checks all six. */
	static void solve(ObliqueTriangle s, String[] in, double... want) {
		// Clearing first stops parts left from the previous case from counting as inputs.
		s.clear(null);
		for (int i = 0; i < 6; i++) if (in[i] != null) type(s, F[i], in[i]);
		s.calculate(null);
		// The tolerance is 0.1% above 1, so 138.544 may be off by 0.139.
		for (int i = 0; i < 6; i++) assertEquals(want[i], number(s, F[i]), 1e-3 * Math.max(1, want[i]));
	}

	@Test
	public void sssSasAsa() {
		ObliqueTriangle s = open(3, 0, 1);
		// SSS 3,4,5: α = acos(0.8) = 36.870°, β = acos(0.6) = 53.130°, γ = 90°, area 6, perimeter 12
		solve(s, new String[] {null, null, null, "3", "4", "5"}, 36.870, 53.130, 90, 3, 4, 5);
		assertEquals(6, number(s, R.id.area), 1e-3);
		assertEquals(12, number(s, R.id.perimeter), 1e-3);
		// SAS b=c=2, α=60°: equilateral, a = 2, β = γ = 60°
		solve(s, new String[] {"60", null, null, null, "2", "2"}, 60, 60, 60, 2, 2, 2);
		// ASA α=30°, β=60°, c=2: γ = 90°, a = 2sin30° = 1, b = 2sin60° = 1.732
		solve(s, new String[] {"30", "60", null, null, null, "2"}, 30, 60, 90, 1, 1.732, 2);
		s.clear(null);
		type(s, R.id.alpha, "60");
		type(s, R.id.beta, "60");
		type(s, R.id.gamma, "60");
		s.calculate(null);
		// Three angles fix the shape but not the size, so at least one side is required.
		assertEquals("Enter atleast one side", toast());
	}

	@Test
	public void countOfInputsAndRadians() {
		ObliqueTriangle s = open(3, 0, 1);
		type(s, R.id.a, "3");
		type(s, R.id.b, "4");
		s.calculate(null);
		// Two parts are too few; the calculator needs exactly three.
		assertEquals("Insufficient No. of Inputs", toast());
		type(s, R.id.c, "5");
		type(s, R.id.alpha, "1");
		s.calculate(null);
		// Adding c and α makes four inputs.
		assertEquals("No. of Inputs are greater than 3", toast());
		s.clear(null);
		type(s, R.id.a, "3");
		type(s, R.id.b, "4");
		// A "-" in c is not counted, which leaves two inputs.
		type(s, R.id.c, "-");
		s.calculate(null);
		assertEquals("Insufficient No. of Inputs", toast());
		// radians, 3-4-5: α = acos(0.8) = 0.6435, β = 0.9273, γ = π/2
		pick(s, R.id.unit, 1);
		solve(s, new String[] {null, null, null, "3", "4", "5"}, 0.6435, 0.9273, Math.PI / 2, 3, 4, 5);
	}

	@Test
	public void sasObtuseAngleByCosines() {
		ObliqueTriangle s = open(3, 0, 1);
		// each SAS branch, the found angle obtuse: asin gave its acute supplement
		solve(s, new String[] {"30", null, null, null, "10", "3"}, 30, 138.544, 11.456, 7.5524, 10, 3);
		solve(s, new String[] {null, "45", null, "4", null, "6"}, 41.727, 45, 93.273, 4, 4.2496, 6);
		solve(s, new String[] {null, null, "20", "3", "10", null}, 8.132, 151.868, 20, 3, 10, 7.2539);
	}
}
