/*
 * Tests the unit converter. choose selects a category and the from and to units by their labels;
 * the tests then type into either field and check the other. They also check the set-to-one
 * buttons, clear, recomputing when a unit changes, and input that cannot be parsed.
 */
package misc;

import static com.lorrarel.enggtoolboxpro.Screens.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Spinner;

import com.lorrarel.enggtoolboxplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnitConvertorTest {

	/**
	 * Finds the label's position by a linear scan; a label that is absent never matches, so the
	 * scan runs past the adapter's end.
	 */
	static void choose(Activity act, int id, String item) {
		Spinner s = (Spinner) act.findViewById(id);
		int i = 0;
		while (!item.equals(s.getAdapter().getItem(i)))
			i++;
		pick(act, id, i);
	}

	/**
	 * Shared setup: the Length category converting km to m.
	 */
	static UnitConvertor lengthKmToM() {
		UnitConvertor screen = open(5, 1, 0);
		choose(screen, R.id.spinner_cat, "Length");
		choose(screen, R.id.spinner_from, "km");
		choose(screen, R.id.spinner_to, "m");
		return screen;
	}

	@Test
	public void convertsEitherWayWithOneAndClear() {
		UnitConvertor screen = lengthKmToM();
		// 1 km = 1000 m
		type(screen, R.id.from, "2");
		assertEquals("2000.0", text(screen, R.id.to));
		// Typing in the to field converts backwards: 500 m / 1000 = 0.5 km.
		type(screen, R.id.to, "500");
		assertEquals("0.5", text(screen, R.id.from));
		// set1_source puts 1 in the from field, so to shows 1 km = 1000.0 m.
		screen.set1_source(null);
		assertEquals("1000.0", text(screen, R.id.to));
		screen.clear(null);
		assertEquals("", text(screen, R.id.from));
		assertEquals("", text(screen, R.id.to));
		// set1_dest puts 1 in the to field, so from shows 1 m = 0.001 km.
		screen.set1_dest(null);
		assertEquals("0.001", text(screen, R.id.from));
	}

	@Test
	public void unitChangeRecomputesAndPartialInputWaits() {
		UnitConvertor screen = lengthKmToM();
		type(screen, R.id.from, "1");
		// to-unit mm keeps 1 km: 1000 / 0.001 = 1e6 mm
		choose(screen, R.id.spinner_to, "mm");
		// The tolerance allows for floating-point rounding in 1000 / 0.001.
		assertEquals(1e6, Double.parseDouble(text(screen, R.id.to)), 1e-1);
		// from-unit m keeps 1e6 mm: 1e6 · 0.001 = 1000 m
		choose(screen, R.id.spinner_from, "m");
		assertEquals(1000, Double.parseDouble(text(screen, R.id.from)), 1e-3);
		// "-" is not a number, so the to field keeps its last value, 1e6 mm.
		type(screen, R.id.from, "-");
		assertEquals(1e6, Double.parseDouble(text(screen, R.id.to)), 1e-1);
		// An empty from field empties the to field as well.
		type(screen, R.id.from, "");
		assertEquals("", text(screen, R.id.to));
	}

	@Test
	public void factorsKeepTheirDigits() {
		UnitConvertor screen = open(5, 1, 0);
		choose(screen, R.id.spinner_cat, "Speed");
		choose(screen, R.id.spinner_from, "km/h");
		choose(screen, R.id.spinner_to, "m/s");
		type(screen, R.id.from, "36");
		// 36 km/h × 1000 / 3600 = 10 m/s exactly, so any factor rounding would show up as a
		// trailing digit.
		assertEquals("10.0", text(screen, R.id.to));
	}
}
