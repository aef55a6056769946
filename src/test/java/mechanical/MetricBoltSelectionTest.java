/*
 * Checks the metric bolt selection screen. It turns an axial load, an optional transverse load, a
 * load type, a tightening technique and a grade into a bolt size with its preload and torque. The
 * results are written as HTML table cells in a web view, and the tests search the page text for
 * values wrapped as >value<. Covered are the invalid-input toast, which of the two loads governs
 * the size, and the row of dashes when the chosen table has no bolt for the step.
 */
package mechanical;

import static com.lorrarel.enggtoolboxpro.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorrarel.enggtoolboxplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MetricBoltSelectionTest {

	@Test
	public void axialLoadGivesBoltSizeWithPreloadAndTorque() {
		MetricBoltSelection screen = open(0, 2, 1);
		// With every field empty, the first calculate only toasts.
		screen.calculate(null);
		assertEquals("Inputs are not valid", toast());
		// 5000 N: first step >= 5000 is 6300 (index 7), axial +2, dynamic concentric +1,
		// hand wrench +2 -> index 12; grade 10.9 -> d109[12] = M14
		pick(screen, R.id.type, 1);
		pick(screen, R.id.tech, 0);
		pick(screen, R.id.grade, 1);
		type(screen, R.id.a_load, "5000");
		screen.calculate(null);
		String page = page(screen, R.id.webView1);
		// The brackets make the match exact, so M14 cannot match inside a longer cell.
		assertTrue(page.contains(">M14<"));
		// VDI 2230, M14 10.9, mu 0.125: As = 115.4 mm², 0.9*940 MPa, d2 = 12.701, d0 = 12.124,
		// F = 97.6 kN / sqrt(1 + 3(1.5 d2/d0 (P/(pi d2) + 1.155 mu))²) = 86.3 kN;
		// M = F (0.16 P + 0.58 d2 mu + mu (21 + 15.5)/4) = 205.5 N·m, mean /1.1, min 0.9·mean, Fmin = F/1.6
		for (String v : new String[] {">86.3<", ">205.5<", ">186.9<", ">168.2<", ">53.9<"})
			assertTrue(v, page.contains(v));
		// a lone minus in the transverse load is no number
		ShadowToast.reset();
		// The axial load 5000 is still typed; a lone minus in the other field is enough to make
		// the inputs invalid.
		type(screen, R.id.t_load, "-");
		screen.calculate(null);
		assertEquals("Inputs are not valid", toast());
	}

	@Test
	public void largerEquivalentLoadGoverns() {
		MetricBoltSelection screen = open(0, 2, 1);
		// Only the technique is changed; type and grade stay at their first items, which leads to
		// the d88 table named below.
		pick(screen, R.id.tech, 1);
		// 50 / 0.125 = 400 > 300: the transverse load governs, index 0 + 4 + 1 = 5 -> d88[5] = M4
		type(screen, R.id.a_load, "300");
		type(screen, R.id.t_load, "50");
		screen.calculate(null);
		assertTrue(page(screen, R.id.webView1).contains(">M4<"));
		// 80 / 0.125 = 640 < 700: the axial load governs, index 3 + 2 + 1 = 6 -> d88[6] = M5
		type(screen, R.id.a_load, "700");
		type(screen, R.id.t_load, "80");
		screen.calculate(null);
		assertTrue(page(screen, R.id.webView1).contains(">M5<"));
	}

	@Test
	public void noBoltForTheSmallestLoadShowsDashes() {
		MetricBoltSelection screen = open(0, 2, 1);
		// 250 N axial, static concentric, angle controlled: index 0 + 2 -> d88[2] = "-"
		pick(screen, R.id.tech, 2);
		type(screen, R.id.a_load, "250");
		screen.calculate(null);
		// With limit -1, split keeps trailing empty pieces, so the piece count minus one is
		// exactly the number of dash cells, even when the page ends with one.
		assertEquals(6, page(screen, R.id.webView1).split("<td>-</td>", -1).length - 1);
	}
}
