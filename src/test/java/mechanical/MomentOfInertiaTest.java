/*
 * Checks the section properties screen against hand values. check picks a section type, types its
 * sizes and calculates, then pulls every number out of the HTML result table. Those numbers are
 * compared with the expected area, centroid x̄ and ȳ, Ix and Iy. The expected values come from
 * splitting each section into rectangles with the parallel-axis rule, as the test comments show.
 */
package mechanical;

import static com.lorrarel.enggtoolboxpro.Screens.*;
import static org.junit.Assert.assertEquals;

import com.lorrarel.enggtoolboxplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MomentOfInertiaTest {
	private static final int[] IN = {R.id.a, R.id.b, R.id.c, R.id.d};
	/**
	 * Shared by check, so each test must set it with open first.
	 */
	private MomentOfInertia screen;

	/** Picks the section, types its sizes and checks area, x̄, ȳ, Ix, Iy on the result page. */
	private void check(int section, String[] in, double... expected) {
		pick(screen, R.id.spinner_param, section);
		for (int i = 0; i < in.length; i++)
			type(screen, IN[i], in[i]);
		screen.calculate(null);
		List<Double> shown = new ArrayList<>();
		// Each piece after a <td> starts with the cell text. The text up to the next < is parsed;
		// labels and empty pieces throw NumberFormatException and are skipped, so only numeric
		// cells are kept, in page order.
		for (String cell : page(screen, R.id.webView1).split("<td>"))
			try {
				shown.add(Double.valueOf(cell.substring(0, cell.indexOf('<'))));
			} catch (NumberFormatException e) {
			}
		// The count must match, so an extra numeric cell on the page fails the test instead of
		// shifting the values.
		assertEquals(expected.length, shown.size());
		// The tolerance is the larger of 1e-4 and a millionth of the expected value. For Ix =
		// 387942400/12 ≈ 32328533 it is about 32.3.
		for (int i = 0; i < expected.length; i++)
			assertEquals(expected[i], shown.get(i), Math.max(1e-4, expected[i] * 1e-6));
	}

	@Test
	public void iSectionAndRectangle() {
		// I-section worked: A = 200·8 + 2·100·12 = 4000, ȳ = 224/2 = 112, and the Ix numerator is
		// 100·224³ − 92·200³ = 1123942400 − 736000000 = 387942400.
		screen = open(0, 0, 2);
		// bf=100, hw=200, tw=8, tf=12: A=hw·tw+2bf·tf, x̄=bf/2, ȳ=(hw+2tf)/2,
		// Ix=[bf(hw+2tf)³-(bf-tw)hw³]/12, Iy=(hw·tw³+2tf·bf³)/12
		check(0, new String[] {"100", "200", "8", "12"}, 4000, 50, 112, 387942400 / 12.0, 24102400 / 12.0);
		// b=30 along x, d=60: A=bd, Ix=bd³/12, Iy=db³/12
		check(6, new String[] {"30", "60"}, 1800, 15, 30, 540000, 135000);
		// The rectangle's second field is still filled, so blanking the first is enough for the
		// toast.
		type(screen, R.id.a, "");
		screen.calculate(null);
		assertEquals("Not enought values entered", toast());
	}

	@Test
	public void otherSectionsAgreeWithCompositeRectangles() {
		// T worked: ȳ = (32400 + 162960)/2400 = 81.4, which puts the web and flange centroids 36.4
		// and 15.6 from it.
		screen = open(0, 0, 2);
		// T: web 8x90 (y 0-90) under flange 120x14: ȳ=(720·45+1680·97)/2400,
		// Ix=486000+720·36.4²+27440+1680·15.6², Iy=2016000+3840
		check(1, new String[] {"120", "90", "8", "14"}, 2400, 60, 81.4, 1876256, 2019840);
		// C: flanges 120x14, web 8x90 at x 0-8: x̄=(2·1680·60+720·4)/4080,
		// Ix=[120·118³-112·90³]/12, Iy=2(2016000+1680(60-x̄)²)+3840+720(x̄-4)²
		check(2, new String[] {"120", "90", "8", "14"}, 4080, 50.1176, 59, 9626320, 5895303.53);
		// L: leg 120x10 along x, leg 10x70 above: x̄=(1200·60+700·5)/1900, ȳ=(1200·5+700·45)/1900,
		// Ix=10000+1200(ȳ-5)²+285833.3+700(45-ȳ)², Iy=1440000+1200(60-x̄)²+5833.3+700(x̄-5)²
		check(3, new String[] {"120", "80", "10"}, 1900, 39.7368, 19.7368, 1003201.75, 2783201.75);
		// tube 30x60 less 20x40: Ix=(30·60³-20·40³)/12, Iy=(60·30³-40·20³)/12
		check(7, new String[] {"30", "60", "20", "40"}, 1000, 15, 30, 5200000 / 12.0, 1300000 / 12.0);
	}
}
