/*
 * Checks VoltageDrop's three result rows (drop, load voltage, percent) for an AWG 10 copper run.
 * The run is entered once in volts, amps and metres and once in other units that must convert to
 * the same inputs. check() reads the rows from the page in webView1 through Screens.row.
 */
package elec;

import static com.lorrarel.enggtoolboxpro.Screens.*;
import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import com.lorrarel.enggtoolboxplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VoltageDropTest {

	// AWG 10 copper is 0.003277 Ω/m: 10 A over 100 m drops 10·100·0.003277 = 3.277 V,
	// leaving 120 - 3.277 = 116.723 V, 3.277/120 = 2.7308 %
	private static void check(VoltageDrop s) {
		s.calculate(null);
		assertEquals(3.277, row(s, 0), 1e-6);
		assertEquals(116.723, row(s, 1), 1e-6);
		assertEquals(2.7308, row(s, 2), 1e-6);
	}

	@Test
	public void dropLoadVoltageAndPercent() {
		// Category 2, tab 0, icon 0 opens VoltageDrop; field a takes the supply voltage, b the
		// current and c the length.
		VoltageDrop s = open(2, 0, 0);
		pick(s, R.id.gauge, 10);
		assertEquals("10", ((Spinner) s.findViewById(R.id.gauge)).getSelectedItem());
		type(s, R.id.a, "120");
		type(s, R.id.b, "10");
		type(s, R.id.c, "100");
		check(s);
	}

	@Test
	public void inputsConvertToVoltsAmpsMetres() {
		VoltageDrop s = open(2, 0, 0);
		// 0.12 kV, 10000 mA, 328.084 ft = 100 m
		pick(s, R.id.gauge, 10);
		// The unit spinners are set before typing; positions 2, 1 and 4 are the kV, mA and ft
		// entries.
		pick(s, R.id.aunit, 2);
		pick(s, R.id.bunit, 1);
		pick(s, R.id.cunit, 4);
		type(s, R.id.a, "0.12");
		type(s, R.id.b, "10000");
		type(s, R.id.c, "328.084");
		check(s);
	}
}
