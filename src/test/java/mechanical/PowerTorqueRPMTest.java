/*
 * Checks the power, torque and speed screen, which fills the empty one of its three fields from
 * the other two. It needs exactly two values and toasts when one or all three are filled. A
 * further test reads each field's label from its parent layout.
 */
package mechanical;

import static com.lorrarel.enggtoolboxpro.Screens.*;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrarel.enggtoolboxplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PowerTorqueRPMTest {

	@Test
	public void anyTwoGiveTheThird() {
		PowerTorqueRPM screen = open(0, 1, 3);
		// P = 2π·n·T/60000: 1500 rpm and 100 N·m give 15.708 kW
		type(screen, R.id.b, "100");
		type(screen, R.id.c, "1500");
		// Worked: 2π·1500·100/60000 = 942477.8/60000 = 15.708 kW.
		screen.calculate(null);
		assertEquals(15.708, Double.parseDouble(text(screen, R.id.a)), 1e-3);
		// clear empties the fields, so with only power typed the screen has one value.
		screen.clear(null);
		type(screen, R.id.a, "15.708");
		screen.calculate(null);
		assertEquals("Not enough values entered", toast());
	}

	@Test
	public void speedAndTorqueFromPowerAndTooManyValues() {
		PowerTorqueRPM screen = open(0, 1, 3);
		// n = 60000·P/(2π·T), T = 60000·P/(2π·n): 15.708 kW gives 1500 rpm at 100 N·m and back
		type(screen, R.id.a, "15.708");
		type(screen, R.id.b, "100");
		screen.calculate(null);
		assertEquals(1500, Double.parseDouble(text(screen, R.id.c)), 0.01);
		// The computed 1500 stays in c, so after blanking T the screen fills it back from P and n.
		type(screen, R.id.b, "");
		screen.calculate(null);
		assertEquals(100, Double.parseDouble(text(screen, R.id.b)), 1e-3);
		// All three fields are now filled, so a further calculate is refused.
		screen.calculate(null);
		assertEquals("Enter maximum 2 values", toast());
	}

	@Test
	public void fieldsAreLabelled() {
		PowerTorqueRPM screen = open(0, 1, 3);
		int[] ids = {R.id.a, R.id.b, R.id.c};
		String[] labels = {"P (kW)", "T (N·m)", "n (rpm)"};
		// Each label is the first child of its field's parent layout, so every field must sit in
		// its own group after its label.
		for (int i = 0; i < ids.length; i++)
			assertEquals(labels[i], ((TextView) ((ViewGroup) screen.findViewById(ids[i]).getParent()).getChildAt(0)).getText().toString());
	}
}
