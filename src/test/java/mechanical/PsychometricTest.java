/*
 * Checks the steam screen, whose three checkboxes choose the input: saturation from temperature t,
 * saturation from pressure p, and a state from p with temperature ee. Results are read by row, and
 * the phase name is read from the web view page. Fields typed for one box stay filled when another
 * is clicked, and later steps rely on that.
 */
package mechanical;

import static com.lorrarel.enggtoolboxpro.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.lorrarel.enggtoolboxplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PsychometricTest {

	private static void box(Psychometric s, int id) {
		((CheckBox) s.findViewById(id)).performClick();
	}

	@Test
	public void eachBoxGivesItsSteamResults() {
		Psychometric s = open(0, 3, 2);
		// steam tables: 100 °C saturates at 1.0142 bar, hfg 2256.5 kJ/kg
		box(s, R.id.c1);
		type(s, R.id.t, "100");
		s.calculate(null);
		assertEquals(1.0142, row(s, 0), 1e-4);
		assertEquals(2256.5, row(s, 7), 0.5);
		// 10 bar: Tsat 179.88 °C
		box(s, R.id.c2);
		type(s, R.id.p, "10");
		s.calculate(null);
		assertEquals(179.88, row(s, 0), 0.01);
		// 10 bar and 200 °C typed in the third box's field: superheated, h = 2827.9 kJ/kg
		box(s, R.id.c3);
		// p still holds 10 from the second box's run, so only the temperature is typed.
		type(s, R.id.ee, "200");
		s.calculate(null);
		assertEquals(2827.9, row(s, 0), 0.5);
		// superheated steam is all vapour: dryness fraction 100 %
		assertEquals(100, row(s, 3), 1e-9);
		assertTrue(page(s, R.id.webView1).contains(">Steam<"));
	}

	@Test
	public void unitSpinnersConvertTemperatures() {
		Psychometric s = open(0, 3, 2);
		// 212 °F = 100 °C: 1.0142 bar
		box(s, R.id.c1);
		// The expected 100 °C result means index 1 of tunit must read 212 as °F.
		pick(s, R.id.tunit, 1);
		type(s, R.id.t, "212");
		s.calculate(null);
		assertEquals(1.0142, row(s, 0), 1e-4);
		// 473.15 K = 200 °C at 10 bar: h = 2827.9 kJ/kg
		box(s, R.id.c3);
		// Index 2 of eunit must treat 473.15 as kelvin: 473.15 − 273.15 = 200 °C.
		pick(s, R.id.eunit, 2);
		type(s, R.id.p, "10");
		type(s, R.id.ee, "473.15");
		s.calculate(null);
		assertEquals(2827.9, row(s, 0), 0.5);
	}

	@Test
	public void unreadFieldsDoNotToastAndRegions3And5NameAPhase() {
		Psychometric s = open(0, 3, 2);
		box(s, R.id.c1);
		type(s, R.id.t, "100");
		s.calculate(null);
		box(s, R.id.c2);
		type(s, R.id.p, "10");
		s.calculate(null);
		// 10 bar 900 °C: region 5; 250 bar 400 °C: region 3
		box(s, R.id.c3);
		type(s, R.id.ee, "900");
		s.calculate(null);
		assertTrue(page(s, R.id.webView1).contains(">Steam<"));
		type(s, R.id.p, "250");
		type(s, R.id.ee, "400");
		s.calculate(null);
		assertTrue(page(s, R.id.webView1).contains(">Near-critical<"));
		// p was empty during the first box's run and ee during the first two, yet no toast
		// appeared, so each box reads only its own fields.
		assertNull(toast());
		// the first box reads t: empty t toasts
		box(s, R.id.c1);
		type(s, R.id.t, "");
		s.calculate(null);
		// Returning to the first box with t blank is refused with a toast.
		assertEquals("Failed execution", toast());
	}
}
