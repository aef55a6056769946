/*
 * Checks the orifice flow screen in its three modes, chosen with the gauge spinner: flow from the
 * orifice diameter and pressure drop, diameter from flow and pressure drop, and pressure drop from
 * flow and diameter. Each later mode feeds back the first mode's flow and must return the hand
 * case's inputs. Rows are compared at 1e-9, which holds only because the screen shows values
 * already rounded to four places, e.g. 0.0017 for Q = 0.00172072.
 */
package mechanical;

import static com.lorrarel.enggtoolboxpro.Screens.*;
import static org.junit.Assert.assertEquals;

import com.lorrarel.enggtoolboxplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrificeFlowTest {

	// Hand case: D 0.1 m, d 0.05 m (beta 0.5), dP 1000 Pa, rho 1000 kg/m³, Cd 0.6, nu 1e-6 m²/s.
	// m = 0.6·(π/4·0.05²)·√(2·1000·1000)/√(1 - 0.5⁴) = 1.72072 kg/s, Q = m/ρ = 0.00172072 m³/s,
	// pipe velocity Q/(π/4·0.1²) = 0.2191 m/s, orifice velocity 4× that = 0.8764 m/s.
	@Test
	public void threeModesRoundTrip() {
		OrificeFlow s = open(0, 3, 0);
		// The hand case assumes Cd 0.6, so the expected rows hold only if index 5 selects it.
		pick(s, R.id.cd, 5);
		type(s, R.id.a, "0.1");
		type(s, R.id.b, "0.05");
		type(s, R.id.d, "1000");
		type(s, R.id.e, "1000");
		type(s, R.id.f, "0.000001");
		s.calculate(null);
		assertEquals(0.0017, row(s, 0), 1e-9);
		assertEquals(1.7207, row(s, 1), 1e-9);
		assertEquals(0.2191, row(s, 2), 1e-9);
		assertEquals(0.8764, row(s, 3), 1e-9);
		// Row 4 matches the pipe Reynolds number v·D/ν = 0.219089·0.1/1e-6 ≈ 21908.9, taken from
		// the unrounded velocity.
		assertEquals(21908.9, row(s, 4), 0.1);
		// orifice diameter from Q and dP comes back to 0.05 m
		pick(s, R.id.gauge, 1);
		// The orifice field is blanked so the screen must derive d. Q is typed with more digits
		// than the shown 0.0017, so d comes back to 0.05.
		type(s, R.id.b, "");
		type(s, R.id.c, "0.0017207212");
		s.calculate(null);
		assertEquals(0.05, row(s, 0), 1e-9);
		assertEquals(1.7207, row(s, 1), 1e-9);
		assertEquals(0.8764, row(s, 3), 1e-9);
		// pressure drop from Q and d comes back to 1000 Pa
		pick(s, R.id.gauge, 2);
		type(s, R.id.b, "0.05");
		// d is restored and dP blanked, so the pressure drop is the only unknown.
		type(s, R.id.d, "");
		s.calculate(null);
		assertEquals(1000, row(s, 0), 1e-3);
		assertEquals(1.7207, row(s, 1), 1e-9);
		assertEquals(0.2191, row(s, 2), 1e-9);
	}

	@Test
	public void inputsConvertToSiUnits() {
		OrificeFlow s = open(0, 3, 0);
		// the hand case in mm, m³/min (Q·60 = 0.10324327), bar (0.01) and g/cm³ (1): d = 0.05 m
		pick(s, R.id.gauge, 1);
		pick(s, R.id.cd, 5);
		pick(s, R.id.aunit, 1);
		pick(s, R.id.cunit, 1);
		pick(s, R.id.dunit, 2);
		pick(s, R.id.eunit, 2);
		type(s, R.id.a, "100");
		type(s, R.id.c, "0.10324327");
		// The same hand case in other units: 0.00172072·60 = 0.1032433 m³/min, 0.01 bar = 1000 Pa
		// and 1 g/cm³ = 1000 kg/m³. The results match only if the unit indices picked above select
		// these units.
		type(s, R.id.d, "0.01");
		type(s, R.id.e, "1");
		type(s, R.id.f, "0.000001");
		s.calculate(null);
		assertEquals(0.05, row(s, 0), 1e-9);
		assertEquals(1.7207, row(s, 1), 1e-9);
	}
}
