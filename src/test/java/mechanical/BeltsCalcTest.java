/*
 * Checks the belt and chain calculator. check picks a drive type, fills the inputs in IN order and
 * runs calculate, then compares the two plain numbers shown in peri and area with hand values to
 * 1e-3. The chain case leaves its fields filled for the invalid-input checks that follow.
 */
package mechanical;

import static com.lorrarel.enggtoolboxpro.Screens.*;
import static org.junit.Assert.assertEquals;

import com.lorrarel.enggtoolboxplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeltsCalcTest {
	private static final int[] IN = {R.id.a, R.id.b, R.id.c, R.id.d};

	private static void check(BeltsCalc screen, int type, String[] in, double length, double second) {
		pick(screen, R.id.spinner_param, type);
		for (int i = 0; i < in.length; i++)
			type(screen, IN[i], in[i]);
		screen.calculate(null);
		// peri and area must hold bare numbers with no unit, or parseDouble throws; area holds the
		// angle for belts and the link count for the chain.
		assertEquals(length, Double.parseDouble(text(screen, R.id.peri)), 1e-3);
		assertEquals(second, Double.parseDouble(text(screen, R.id.area)), 1e-3);
	}

	@Test
	public void beltAndChainLengths() {
		BeltsCalc screen = open(0, 1, 1);
		// r1=200, r2=100, x=1000: open L=π(r1+r2)+2x+(r1-r2)²/x, θ=180(r1-r2)/πx
		check(screen, 0, new String[] {"200", "100", "1000"}, 300 * Math.PI + 2010, 18 / Math.PI);
		// crossed: (r1+r2) in place of (r1-r2)
		check(screen, 1, new String[] {"200", "100", "1000"}, 300 * Math.PI + 2090, 54 / Math.PI);
		// chain T1=20, T2=40, p=12.7, x=500: r=(p/2)/sin(180°/T) = 40.59201, 80.93388;
		// L=(p/2)(T1+T2)+2x+(r1-r2)²/x = 381+1000+3.254925, N=round(L/p)=109
		check(screen, 2, new String[] {"20", "40", "12.7", "500"}, 1384.254925, 109);
		// The chain type is still picked, so clearing only its fourth field, the centre distance,
		// is enough to raise the toast.
		type(screen, R.id.d, "");
		screen.calculate(null);
		assertEquals("Not enought values entered", toast());
		// a lone point or sign is no value either: the same toast, the last results stay
		type(screen, R.id.d, ".");
		screen.calculate(null);
		assertEquals("Not enought values entered", toast());
		type(screen, R.id.d, "-");
		screen.calculate(null);
		assertEquals("Not enought values entered", toast());
		// The length from the last good run is still shown, so the failed calculations left the
		// earlier results in place.
		assertEquals(1384.254925, Double.parseDouble(text(screen, R.id.peri)), 1e-3);
	}
}
