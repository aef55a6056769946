/*
 * Drives the beam calculator screen under Robolectric and checks its results against hand-worked
 * beam formulas. Each case picks a category from the spinner, clicks a case icon in the grid,
 * types inputs into the fields listed in IN and calls calculate. It then reads the "number unit"
 * strings from the views listed in OUT. The tests cover interior points, load boundaries, a
 * category change and blank or sign-only input. The field screen is shared by run and is, so each
 * test must assign it with open before calling either.
 */
package mechanical;

import static com.lorrarel.enggtoolboxpro.Screens.*;
import static org.junit.Assert.assertEquals;

import android.widget.GridView;

import com.lorrarel.enggtoolboxplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BeamCalcTest {
	/**
	 * The i-th string passed to run always lands in IN[i], so the argument order of a case must
	 * match this field order. A case with more than eight inputs would overrun the array.
	 */
	private static final int[] IN = {R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h};
	/**
	 * is reads OUT[row], so row 0 is t1. A case that fills fewer rows leaves the later views
	 * unchecked here.
	 */
	private static final int[] OUT = {R.id.t1, R.id.t2, R.id.t3, R.id.t4, R.id.t5, R.id.t6, R.id.t7, R.id.t8};
	private BeamCalc screen;

	/** Picks the category and the case's icon, types the inputs (E in GPa), presses Calculate. */
	private void run(int category, int icon, String... in) {
		pick(screen, R.id.spinner_param, category);
		((GridView) screen.findViewById(R.id.gridview1)).performItemClick(null, icon, icon);
		for (int i = 0; i < in.length; i++)
			type(screen, IN[i], in[i]);
		// Only the fields given are retyped; the rest keep earlier values. Later steps rely on
		// this when they change one field and calculate again.
		screen.calculate(null);
	}

	/**
	 * The shown text must be exactly a number, one space, then a unit.
	 */
	private void is(int row, double value, String unit) {
		String[] shown = text(screen, OUT[row]).split(" ");
		// The tolerance is relative, 1e-4 of the expected value: 2000 N allows ±0.2, while an
		// expected zero would demand an exact match.
		assertEquals(value, Double.parseDouble(shown[0]), Math.abs(value) * 1e-4);
		assertEquals(unit, shown[1]);
	}

	@Test
	public void simplySupportedAndOverhangingBeams() {
		screen = open(0, 0, 1);
		// UDL w=1000 N/m, L=4 m, EI=200e9·1e-5=2e6 N·m², x=1 m: R=wL/2, Vx=w(L/2-x), Mmax=wL²/8,
		// Mx=wx(L-x)/2, dmax=5wL⁴/384EI=1/600, dx=wx(L³-2Lx²+x³)/24EI=57/48000
		run(0, 0, "1000", "4", "200", "0.00001", "1");
		is(0, 2000, "N"); is(1, 1000, "N"); is(2, 2000, "Nm"); is(3, 1500, "Nm");
		is(4, 1.0 / 600, "m"); is(5, 57.0 / 48000, "m");
		// P=1000 N at the end of overhang a=1 m, L=4 m, x=2 m, x1=0.25 m: R1=Pa/L, R2=P(L+a)/L,
		// Mmax=Pa, Mx=Pax/L, Mx1=P(a-x1), dmax=Pa²(L+a)/3EI=1/1200, dx=Pax(L²-x²)/6EIL=5e-4,
		// dx1=Px1(2aL+3ax1-x1²)/6EI=250·8.6875/12e6
		run(2, 2, "1000", "4", "200", "0.00001", "2", "0.25", "1");
		is(0, 250, "N"); is(1, 1250, "N"); is(2, 1000, "Nm"); is(3, 500, "Nm"); is(4, 750, "Nm");
		is(5, 1.0 / 1200, "m"); is(6, 5e-4, "m"); is(7, 250 * 8.6875 / 12e6, "m");
		// Blanking the load field alone is enough to get the toast, since the other inputs are
		// still filled from the case above.
		type(screen, R.id.a, "");
		screen.calculate(null);
		assertEquals("Some fields are empty", toast());
		// a lone sign is no number: the same message, no crash
		ShadowToast.reset();
		type(screen, R.id.a, "-");
		screen.calculate(null);
		assertEquals("Some fields are empty", toast());
	}

	@Test
	public void partialPointAndOverhangLoads() {
		screen = open(0, 0, 1);
		// w=1000 N/m over b=4 m from a=2 m, c=4 m, L=10 m: R1=wb(2c+b)/2L=2400, R2=1600;
		// x=4: Vx=R1-w(x-a)=400, Mx=R1x-w(x-a)²/2=7600; x=8 (past the load): Vx=-R2
		run(0, 1, "1000", "10", "200", "0.00001", "4", "2", "4", "4");
		is(2, 400, "N"); is(4, 7600, "Nm");
		type(screen, R.id.e, "8");
		screen.calculate(null);
		is(2, -1600, "N");
		// w=1000 over a=4 at the left, L=10, x=2: dx=wx[a²(2L-a)²-2ax²(2L-a)+Lx³]/24EIL
		run(0, 2, "1000", "10", "200", "0.00001", "2", "4");
		// Worked with x=2, a=4, L=10: a²(2L-a)² = 16·256 = 4096, 2ax²(2L-a) = 2·4·4·16 = 512, Lx³
		// = 80. Also w·x = 2000 and 24EIL = 24·2e6·10 = 4.8e8.
		is(5, 2000.0 * (4096 - 512 + 80) / 4.8e8, "m");
		// w1=1000 over a=2, w2=2000 over c=10-2-3=5: R2=[w2c(2L-c)+w1a²]/2L=7700 < w2c, Mmax=R2²/2w2
		run(0, 3, "1000", "2000", "10", "200", "0.00001", "1", "2", "3");
		// 7700²/4000 = 14822.5 Nm, shown in row 3.
		is(3, 7700.0 * 7700 / 4000, "Nm");
		// P1=1000 at a=2, P2=2000 at b=3 from the right, L=10, x=8: R2=(P1a+P2(L-b))/L=1600, Mx=R2(L-x)
		run(0, 7, "1000", "2000", "10", "200", "0.00001", "8", "2", "3");
		// R2 = (1000·2 + 2000·7)/10 = 1600 and Mx = 1600·(10-8) = 3200, shown in row 5.
		is(5, 3200, "Nm");
		// w=1000, L=4, x=1, x1=0.5, overhang a=2: Vx1=w(a-x1)=1500, Mx1=w(a-x1)²/2=1125
		run(2, 0, "1000", "4", "200", "0.00001", "1", "0.5", "2");
		is(3, 1500, "N"); is(5, 1125, "Nm");
		// Icon 1 of category 2 takes the same inputs but places the overhang shear and moment one
		// row earlier, in rows 2 and 4.
		run(2, 1, "1000", "4", "200", "0.00001", "1", "0.5", "2");
		is(2, 1500, "N"); is(4, 1125, "Nm");
	}

	@Test
	public void changingCategoryDropsTheCase() {
		screen = open(0, 0, 1);
		run(0, 0, "1000", "4", "200", "0.00001", "1");
		pick(screen, R.id.spinner_param, 1);
		screen.calculate(null);
		// t1 held 2000 N from the run above; expecting it empty after calculate shows the chosen
		// case does not survive the category change.
		assertEquals("", text(screen, R.id.t1));
	}

	@Test
	public void resultsAtTheLoadBoundaries() {
		screen = open(0, 0, 1);
		// w=1000 over b=4 from a=2, L=10: R1=2400, R2=1600; Mx(a)=R1·a=4800, Mx(a+b)=R2·c=6400
		run(0, 1, "1000", "10", "200", "0.00001", "2", "2", "4", "4");
		// x = a = 2 and then x = a+b = 6 hit both ends of the partial load, where the loaded-span
		// and unloaded-span formulas must give the same moment.
		is(4, 4800, "Nm");
		type(screen, R.id.e, "6");
		screen.calculate(null);
		is(4, 6400, "Nm");
		// w=1000 over a=4 at the left, L=10, x=a: R2=800, Mx=R2(L-a)=4800, dx=0.0224 from either formula
		run(0, 2, "1000", "10", "200", "0.00001", "4", "4");
		is(4, 4800, "Nm"); is(5, 0.0224, "m");
		// w1=1000 over a=2, w2=2000 over c=5, L=10: R1=4300; Vx=R1-w1·a=2300 from x=a to x=a+b, Mx(a)=6600
		run(0, 3, "1000", "2000", "10", "200", "0.00001", "2", "2", "3");
		is(2, 2300, "N"); is(4, 6600, "Nm");
		// x = 5 is the right end of the gap between the loads (a+b = 2+3), so the shear there must
		// still equal the plateau value 2300.
		type(screen, R.id.f, "5");
		screen.calculate(null);
		is(2, 2300, "N");
		// w1=w2=1000, a=c=3: R1=w1·a=3000, Mmax=R1²/2w1=4500
		run(0, 3, "1000", "1000", "10", "200", "0.00001", "1", "3", "4");
		is(3, 4500, "Nm");
		// P=1000 at a=3, L=10, x=a: dx=Pbx(L²-x²-b²)/6EIL=0.00735
		run(0, 6, "1000", "10", "200", "0.00001", "3", "3");
		is(6, 0.00735, "m");
		// cantilever, P=1000 at a=1 from the free end, L=3, x=a: dx=da=Pb³/3EI, not dmax
		run(1, 1, "1000", "3", "200", "0.00001", "1", "1");
		// With b = L-a = 2: Pb³/3EI = 1000·8/(3·2e6) = 4/3000 m.
		is(6, 4.0 / 3000, "m");
	}
}
