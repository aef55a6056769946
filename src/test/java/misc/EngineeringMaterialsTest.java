/*
 * Opens the materials screen and checks that the category spinner holds exactly six categories in
 * alphabetical order. It then checks that picking a category fills the material list with numbered
 * rows for that category only.
 */
package misc;

import static com.lorrarel.enggtoolboxpro.Screens.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorrarel.enggtoolboxplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EngineeringMaterialsTest {

	@Test
	public void sortedCategoriesListTheirMaterials() {
		EngineeringMaterials screen = open(5, 0, 1);
		Spinner spinner = (Spinner) screen.findViewById(R.id.spinner1);
		String[] sorted = {"Aluminium Alloys", "Carbon Steels", "Cast Irons", "Copper Alloys",
				"Polymers", "Stainless Steels"};
		// Comparing the count first means an extra or missing category fails here, before the loop
		// checks each name in order.
		assertEquals(sorted.length, spinner.getAdapter().getCount());
		for (int i = 0; i < sorted.length; i++)
			assertEquals(sorted[i], spinner.getAdapter().getItem(i));
		// Polymers: a heading row and a units row, then five materials
		pick(screen, R.id.spinner1, 4);
		ListView list = (ListView) screen.findViewById(R.id.matlist);
		// Five entries means the heading and units rows are not counted as list items.
		assertEquals(5, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		// Rows are numbered from 1 in t1, with the name in t2 and the designation in t3.
		assertEquals("1", ((TextView) row.findViewById(R.id.t1)).getText().toString());
		assertEquals("Nylon 6/6", ((TextView) row.findViewById(R.id.t2)).getText().toString());
		assertEquals("PA66", ((TextView) row.findViewById(R.id.t3)).getText().toString());
	}
}
