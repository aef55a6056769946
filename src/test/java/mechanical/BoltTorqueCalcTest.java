/*
 * Checks that choosing size M10, grade index 3 and friction index 2 on the bolt torque screen
 * shows the table values worked in the test comment, each to within 0.05.
 */
package mechanical;

import static com.lorrarel.enggtoolboxpro.Screens.*;
import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import com.lorrarel.enggtoolboxplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoltTorqueCalcTest {

	@Test
	public void sizeGradeAndFrictionShowTheTableValues() {
		BoltTorqueCalc screen = open(0, 2, 2);
		Spinner size = (Spinner) screen.findViewById(R.id.size);
		int m10 = 0;
		// The size is found by its label in the adapter, so the test does not depend on where M10
		// sits in the list.
		while (!"M10".equals(size.getAdapter().getItem(m10)))
			m10++;
		pick(screen, R.id.size, m10);
		pick(screen, R.id.grade, 3);
		pick(screen, R.id.fric, 2);
		// VDI 2230, M10 8.8, mu 0.14: F = 58.0·576 / 1.1589 = 28.8 kN; M = F (0.24 + 0.58·9.026·0.14
		// + 0.14·(16 + 11)/4) = 55.3 N·m; mean 55.3/1.1, min 0.9·mean, Fmin = F/1.6
		double[] expected = {28.8, 55.3, 50.3, 45.2, 18.0};
		int[] ids = {R.id.t11, R.id.t22, R.id.t33, R.id.t44, R.id.t55};
		// No calculate is called, so the screen must update these five views as soon as the
		// spinners change.
		for (int i = 0; i < ids.length; i++)
			assertEquals(expected[i], Double.parseDouble(text(screen, ids[i])), 0.05);
	}
}
