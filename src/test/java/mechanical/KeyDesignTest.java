/*
 * Checks the parallel key screen for a 30 mm shaft with torque 100, factor 1.5 and stress 100. It
 * verifies the key size, groove depths, tolerances and required length, then the out-of-range and
 * missing-value toasts, and that the diameter field takes whole numbers only.
 */
package mechanical;

import static com.lorrarel.enggtoolboxpro.Screens.*;
import static org.junit.Assert.assertEquals;

import android.text.InputType;
import android.widget.TextView;

import com.lorrarel.enggtoolboxplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyDesignTest {

	@Test
	public void keyForA30mmShaft() {
		KeyDesign screen = open(0, 1, 2);
		type(screen, R.id.a, "30");
		type(screen, R.id.b, "100");
		type(screen, R.id.c, "1.5");
		type(screen, R.id.d, "100");
		screen.calculate(null);
		// standard parallel key over 22 up to 30 mm: 8x7, t1=4.0 +0.2, t2=3.3 +0.2; free fit:
		// shaft H9 +0.036/0, hub D10 +0.098/+0.040; key b h9 0/-0.036, h h11 0/-0.090
		int[] ids = {R.id.v1, R.id.v2, R.id.v3, R.id.v4, R.id.tl10, R.id.tl11, R.id.tl20, R.id.tl30,
				R.id.tl40, R.id.tl41, R.id.tl61, R.id.tl71};
		String[] expected = {"8.0", "4.0", "3.3", "7.0", "+0.036", "0", "+0.2", "+0.2", "+0.098",
				"+0.040", "-0.036", "-0.090"};
		for (int i = 0; i < ids.length; i++)
			assertEquals(expected[i], text(screen, ids[i]));
		// L=max(4Tƒ·1000/(d·b·σ), 4Tƒ·1000/(d·h·σ)) = max(25, 28.57) mm, rounded
		assertEquals("29", text(screen, R.id.v5));
		// 600 mm lies past the last key table row, so the diameter check toasts.
		type(screen, R.id.a, "600");
		screen.calculate(null);
		assertEquals("Diameter out of range", toast());
		// a lone decimal point in T is no value
		type(screen, R.id.b, ".");
		screen.calculate(null);
		// The diameter is still 600, yet the toast shown is the missing-value one.
		assertEquals("Not enought values entered", toast());
	}

	@Test
	public void diameterFieldTakesWholeMillimetres() {
		KeyDesign screen = open(0, 1, 2);
		// The input type carries no decimal or signed flag, so the field accepts digits only.
		assertEquals(InputType.TYPE_CLASS_NUMBER, ((TextView) screen.findViewById(R.id.a)).getInputType());
	}
}
