/*
 * Checks the steam properties screen, whose type spinner picks the input set. Type 0 reads
 * temperature t for saturation, type 1 pressure p for saturation, type 2 pressure with
 * temperature, and type 3 pressure with enthalpy e. Results are read by row, with row 4 holding
 * the region number, and the phase is named on the page. Fields keep their values across type
 * changes and the tests lean on that. A type that reads an empty field toasts and leaves the last
 * page shown.
 */
package mechanical;

import static com.lorrarel.enggtoolboxpro.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorrarel.enggtoolboxplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SteamPropertiesTest {

	@Test
	public void allFourTypes() {
		SteamProperties s = open(0, 3, 1);
		// steam tables: 100 °C saturates at 1.0142 bar, hfg = 2675.6 - 419.1 = 2256.5 kJ/kg
		type(s, R.id.t, "100");
		s.calculate(null);
		assertEquals(1.0142, row(s, 0), 1e-4);
		assertEquals(2256.5, row(s, 7), 0.5);
		// 10 bar: Tsat 179.88 °C, hfg = 2777.1 - 762.7 = 2014.4
		pick(s, R.id.type, 1);
		type(s, R.id.p, "10");
		s.calculate(null);
		assertEquals(179.88, row(s, 0), 0.01);
		assertEquals(2014.4, row(s, 7), 0.1);
		// 10 bar, 200 °C: superheated, h = 2827.9 kJ/kg, dry (100 %), region 2
		pick(s, R.id.type, 2);
		// p still holds 10 from type 1, so type 2 reads 10 bar with the new 200 °C.
		type(s, R.id.t, "200");
		s.calculate(null);
		assertEquals(2827.9, row(s, 0), 0.5);
		assertEquals(100, row(s, 3), 1e-6);
		// The region is a whole number, so it is compared with zero tolerance.
		assertEquals(2, row(s, 4), 0);
		assertTrue(page(s, R.id.webView1).contains(">Steam<"));
		// 10 bar, h = 2600: x = (2600 - 762.7)/2014.4 = 91.21 %, at Tsat, region 4
		pick(s, R.id.type, 3);
		// p is still 10 bar. 2600 lies between hf 762.7 and hg 2777.1, so the state is a mixture
		// and the temperature shown is Tsat.
		type(s, R.id.e, "2600");
		s.calculate(null);
		assertEquals(179.88, row(s, 0), 0.01);
		assertEquals(91.21, row(s, 3), 0.01);
		assertEquals(4, row(s, 4), 0);
		assertTrue(page(s, R.id.webView1).contains(">Mixture<"));
		// blank pressure: toast, last page stays
		pick(s, R.id.type, 1);
		type(s, R.id.p, "");
		s.calculate(null);
		assertEquals("Failed execution", toast());
		// The page still names Mixture from the type 3 run, so a failed calculate does not redraw
		// it.
		assertTrue(page(s, R.id.webView1).contains(">Mixture<"));
	}

	@Test
	public void pressureAndTemperatureUnits() {
		SteamProperties s = open(0, 3, 1);
		// 212 °F = 100 °C: 1.0142 bar
		pick(s, R.id.tunit, 1);
		// The expected 100 °C result means index 1 of tunit must read 212 as °F.
		type(s, R.id.t, "212");
		s.calculate(null);
		assertEquals(1.0142, row(s, 0), 1e-4);
		// 100000 Pa = 1 bar: Tsat 99.61 °C; 1 MPa = 10 bar: 179.88 °C
		pick(s, R.id.type, 1);
		// The expected saturation temperatures mean punit index 2 must be Pa and index 1 MPa:
		// 100000 Pa gives 99.61 °C and 1 MPa gives 179.88 °C.
		pick(s, R.id.punit, 2);
		type(s, R.id.p, "100000");
		s.calculate(null);
		assertEquals(99.61, row(s, 0), 0.01);
		pick(s, R.id.punit, 1);
		type(s, R.id.p, "1");
		s.calculate(null);
		assertEquals(179.88, row(s, 0), 0.01);
	}

	@Test
	public void enthalpyBelowSaturatedLiquidIsLiquid() {
		SteamProperties s = open(0, 3, 1);
		// 10 bar, h = 500 < hf 762.7: compressed liquid near 119 °C (hf(119 °C) = 499.4), region 1
		pick(s, R.id.type, 3);
		type(s, R.id.p, "10");
		type(s, R.id.e, "500");
		s.calculate(null);
		// hf at 119 °C is 499.4, 0.6 below the typed 500. The answer is therefore a little above
		// 119, which the 0.3 tolerance allows.
		assertEquals(119.0, row(s, 0), 0.3);
		assertEquals(1, row(s, 4), 0);
		assertTrue(page(s, R.id.webView1).contains(">Liquid<"));
	}

	@Test
	public void unreadFieldsDoNotToastAndRegions3And5NameAPhase() {
		SteamProperties s = open(0, 3, 1);
		// 10 bar saturation and (30 bar, h 500) leave t empty
		pick(s, R.id.type, 1);
		type(s, R.id.p, "10");
		// t is never typed in this test, so these runs show that types 1 and 3 do not read it.
		s.calculate(null);
		pick(s, R.id.type, 3);
		type(s, R.id.p, "30");
		type(s, R.id.e, "500");
		s.calculate(null);
		// 250 bar with h 2000 and 250 bar 400 °C: region 3; 10 bar 900 °C: region 5
		type(s, R.id.p, "250");
		type(s, R.id.e, "2000");
		// 250 bar falls in region 3 by both the enthalpy path and, just below, the temperature
		// path, and both must name it Near-critical.
		s.calculate(null);
		assertTrue(page(s, R.id.webView1).contains(">Near-critical<"));
		pick(s, R.id.type, 2);
		type(s, R.id.t, "400");
		s.calculate(null);
		assertTrue(page(s, R.id.webView1).contains(">Near-critical<"));
		type(s, R.id.p, "10");
		type(s, R.id.t, "900");
		s.calculate(null);
		assertEquals(5, row(s, 4), 0);
		assertTrue(page(s, R.id.webView1).contains(">Steam<"));
		// No run above toasted, even though t stayed empty through the type 1 and type 3 runs.
		assertNull(toast());
		// type 2 reads t: empty t toasts
		type(s, R.id.t, "");
		s.calculate(null);
		assertEquals("Failed execution", toast());
	}
}
