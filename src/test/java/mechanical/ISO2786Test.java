/*
 * Checks that each choice in the gauge spinner loads its own HTML page from the app's assets into
 * the web view, and that each page file is really present.
 */
package mechanical;

import static com.lorrarel.enggtoolboxpro.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.lorrarel.enggtoolboxplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ISO2786Test {

	@Test
	public void eachChoiceShowsItsTablePage() {
		ISO2786 screen = open(0, 2, 3);
		String[] pages = {"linear_2768", "radius_chamfers_heights", "angular_demensions",
				"straightness_flattness", "perpendicularity", "symmetry_runout"};
		// Walking from the last choice back to the first means index 0 is picked after another
		// item, not merely left as the starting selection.
		for (int i = pages.length - 1; i >= 0; i--) {
			pick(screen, R.id.gauge, i);
			String url = shadowOf((WebView) screen.findViewById(R.id.webView1)).getLastLoadedUrl();
			assertEquals("file:///android_asset/mech/iso2786/" + pages[i] + ".html", url);
			// The URL check alone would pass for a missing file, so the asset itself is looked up
			// too.
			assertTrue(assetExists(screen, "mech/iso2786/" + pages[i] + ".html"));
		}
	}
}
