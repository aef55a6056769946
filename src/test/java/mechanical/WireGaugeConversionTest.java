/*
 * Opens the wire gauge screen through the shared Screens helpers, checks the gauge list and the
 * four figures computed for one gauge, then checks that calculate starts the help page and that
 * the page exists among the assets.
 */
package mechanical;

import static com.lorrarel.enggtoolboxpro.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;

import com.lorrarel.enggtoolboxplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WireGaugeConversionTest {

	@Test
	public void gaugeShowsItsValuesAndHelpPage() {
		WireGaugeConversion s = open(0, 4, 0);
		// list starts at AWG 0000 (11.68 mm); heading and units rows are not offered
		assertEquals("0000", ((Spinner) s.findViewById(R.id.gauge)).getItemAtPosition(0));
		assertEquals("11.68", text(s, R.id.t));
		// AWG 10: d = 0.127·92^(26/39) = 2.588 mm = 0.1019 in, A = π/4·d² = 5.261 mm²,
		// R = 1.724e-8 Ω·m / 5.261e-6 m² = 0.003277 Ω/m
		pick(s, R.id.gauge, 13);
		// Position 13 is AWG 10 because the list begins 0000, 000, 00, 0 at positions 0 to 3, so
		// gauge 10 sits at 3 + 10 = 13.
		assertEquals("10", ((Spinner) s.findViewById(R.id.gauge)).getSelectedItem());
		assertEquals("2.588", text(s, R.id.t));
		assertEquals("0.1019", text(s, R.id.tt));
		assertEquals("5.261", text(s, R.id.ttt));
		assertEquals("0.003277", text(s, R.id.tttt));
		// With a null view, calculate is expected to start WebActivity and pass the help page path
		// in the "intent" extra, not to change the figures.
		s.calculate(null);
		Intent help = shadowOf(s).getNextStartedActivity();
		assertEquals("com.lorrarel.enggtoolboxpro.WebActivity", help.getComponent().getClassName());
		assertEquals("elec/wire_gauge", help.getStringExtra("intent"));
		// Checks that the page named by the extra is packaged, so the help screen has something to
		// load.
		assertTrue(assetExists(s, "elec/wire_gauge.html"));
	}
}
