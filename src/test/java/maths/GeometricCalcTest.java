/*
 * Checks GeometricCalc. calc picks a shape index on the spinner, fills the input fields in order,
 * runs calculate and reads back the perimeter, area and volume texts. check compares these texts
 * with the expected values, where NaN means the screen must show "N/A" for a quantity the shape
 * does not have. Fields are never cleared between calls, so values from an earlier call stay in
 * any field that is not retyped.
 */
package maths;

import static com.lorrarel.enggtoolboxpro.Screens.*;
import static org.junit.Assert.assertEquals;

import com.lorrarel.enggtoolboxplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeometricCalcTest {

	/**
	 * Input fields in the order calc fills them: the i-th string goes to IN[i].
	 */
	static final int[] IN = {R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f};
	static final double PI = Math.PI;

	/** Picks the shape, types the inputs, calculates; returns the three result texts. */
	static String[] calc(GeometricCalc s, int shape, String... in) {
		pick(s, R.id.spinner_param, shape);
		for (int i = 0; i < in.length; i++) type(s, IN[i], in[i]);
		s.calculate(null);
		return new String[] {text(s, R.id.peri), text(s, R.id.area), text(s, R.id.vol)};
	}

	static void check(String[] got, double... want) {
		for (int i = 0; i < 3; i++) {
			if (Double.isNaN(want[i])) assertEquals("N/A", got[i]);
			else assertEquals(want[i], Double.parseDouble(got[i]), 1e-3 * Math.max(1, want[i]));
		}
	}

	@Test
	public void shapesSolidsAndTorus() {
		// Category 3, tab 0, icon 2 is GeometricCalc.
		GeometricCalc s = open(3, 0, 2);
		// parallelogram a=5 b=4 h=3: P = 2(5+4) = 18, A = a·h = 15
		check(calc(s, 2, "5", "4", "3"), 18, 15, Double.NaN);
		// cone r=3, height 4: slant 5, side π·3·5 = 15π, total 15π+9π = 24π, V = π·9·4/3 = 12π
		check(calc(s, 11, "3", "4"), 15 * PI, 24 * PI, 12 * PI);
		// For a solid, the first result label names the side surface area rather than the
		// perimeter.
		assertEquals("Sides Surface Area:", text(s, R.id.peri_l));
		// torus ring d1=4 (R=2), tube d2=2 (r=1): A = 4π²Rr = 8π², V = 2π²Rr² = 4π²
		check(calc(s, 16, "4", "2"), Double.NaN, 8 * PI * PI, 4 * PI * PI);
		// A lone "-" is not counted as a value, so the parallelogram lacks one of its three
		// inputs.
		calc(s, 2, "5", "-", "3");
		assertEquals("Not enought values entered", toast());
		// Only a is retyped, so b still holds "-" from the call before and the torus lacks its
		// tube diameter.
		calc(s, 16, "4");
		assertEquals("Not enought values entered", toast());
	}

	@Test
	public void ellipseCylinderConesPyramidAndPrisms() {
		GeometricCalc s = open(3, 0, 2);
		// ellipse 3, 2: area π·3·2 = 6π
		check(calc(s, 8, "3", "2"), Double.NaN, 6 * PI, Double.NaN);
		// cylinder r=1 h=2: side 2π·1·2 = 4π, total 4π+2π = 6π, V = 2π
		check(calc(s, 10, "1", "2"), 4 * PI, 6 * PI, 2 * PI);
		// truncated cone r1=4 r2=1 h=4: slant √(9+16) = 5, side π(4+1)·5 = 25π, total 25π+17π, V = π·4·21/3
		check(calc(s, 12, "4", "1", "4"), 25 * PI, 42 * PI, 28 * PI);
		// square pyramid a=6 h=4: apothem 3, slant 5, side 4·6·5/2 = 60, total 60+36, V = 36·4/3
		check(calc(s, 13, "6", "4", "4"), 60, 96, 48);
		// square prism a=2 h=2 (a cube): side 16, total 16+2·4 = 24, V = 8
		check(calc(s, 14, "2", "4", "2"), 16, 24, 8);
		// box 2,3,4: 2(6+12+8) = 52, V = 24
		check(calc(s, 15, "2", "3", "4"), Double.NaN, 52, 24);
	}
}
