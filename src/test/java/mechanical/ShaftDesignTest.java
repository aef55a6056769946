/*
 * Checks the shaft sizing screen for solid and hollow shafts. check picks the type and types
 * torque, allowed stress, shear modulus and the remaining inputs. It then reads the radius and the
 * twist per metre from the HTML result page by their row labels and compares both to 1e-4.
 */
package mechanical;

import static com.lorrarel.enggtoolboxpro.Screens.*;
import static org.junit.Assert.assertEquals;

import com.lorrarel.enggtoolboxplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShaftDesignTest {
	private static final int[] IN = {R.id.a, R.id.b, R.id.c, R.id.d, R.id.e};

	private static void check(ShaftDesign screen, int type, String[] in, double radius, double twist) {
		pick(screen, R.id.spinner_param, type);
		for (int i = 0; i < in.length; i++)
			type(screen, IN[i], in[i]);
		screen.calculate(null);
		String html = page(screen, R.id.webView1);
		assertEquals(radius, number(html, "radius"), 1e-4);
		assertEquals(twist, number(html, "per metre"), 1e-4);
	}

	/** The number in the cell after the row's label. */
	private static double number(String html, String label) {
		// Parsing starts at the first occurrence of the label, then takes the next cell. A missing
		// label gives indexOf -1, and substring then throws.
		String rest = html.substring(html.indexOf(label));
		rest = rest.substring(rest.indexOf("<td>") + 4);
		return Double.parseDouble(rest.substring(0, rest.indexOf('<')));
	}

	@Test
	public void solidAndHollowShafts() {
		// T is typed as 1 yet used as 1000 N·m: J = 1000·0.05·2/40e6 = 2.5e-6 m⁴ matches the
		// expected result only that way.
		ShaftDesign screen = open(0, 1, 0);
		// T=1 kN·m, σ=40 MPa, G=80 GPa (in Pa), f=2: d=(16Tf/πσ)^(1/3)=0.063384 m, r=d/2,
		// twist=T/(G·πd⁴/32)=0.0078884 rad/m
		check(screen, 0, new String[] {"1", "40e6", "80e9", "2"}, 0.0317, 0.0079);
		// hollow, ro=0.05 m: J=T·ro·f/σ=2.5e-6 m⁴, ri=(ro⁴-2J/π)^(1/4)=0.046458, twist=T/GJ=0.005
		check(screen, 1, new String[] {"1", "40e6", "80e9", "0.05", "2"}, 0.0465, 0.005);
		// The hollow type is still picked, so blanking its fifth field, the factor, is enough for
		// the toast.
		type(screen, R.id.e, "");
		screen.calculate(null);
		assertEquals("Not enought values entered", toast());
	}
}
