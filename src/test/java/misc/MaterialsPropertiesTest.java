/*
 * Opens the properties screen and runs the same checks for each of the four tables in spinner1.
 * For each table it checks the name heading, the heading and unit of column 3, the row count, and
 * the first row's number, name and column 2.
 */
package misc;

import static com.lorrarel.enggtoolboxpro.Screens.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrarel.enggtoolboxplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialsPropertiesTest {

	@Test
	public void eachTableListsRowsWithHeadingsAndUnits() {
		MaterialsProperties screen = open(5, 0, 0);
		// name heading, heading and unit of column 3, first row's name and column 2:
		// Al SG 2.7, E 70 GPa; water SG 0.998 at 20 °C; N2 28.01 g/mol
		String[][] want = {
				{"Material", "Youngs Modulus", "GPa", "Aluminium", "2.7"},
				{"Liquid", "Youngs Modulus", "GPa", "Water", "0.998"},
				{"Gas", "Molecular Weight", "g/mol", "Nitrogen", "N2"},
				{"Metal", "Young's Modulus (E)", "GPa", "Aluminium", "2.7"}};
		// Counts down from 3, so every pick changes the selection, including the final return to
		// table 0 that the screen opened on.
		for (int i = 3; i >= 0; i--) {
			pick(screen, R.id.spinner1, i);
			// TextView01 holds the name heading, TextView03 the heading of column 3, and t4 that
			// column's unit.
			assertEquals(want[i][0], text(screen, R.id.TextView01));
			assertEquals(want[i][1], text(screen, R.id.TextView03));
			assertEquals(want[i][2], text(screen, R.id.t4));
			ListView list = (ListView) screen.findViewById(R.id.matlist);
			// Every table is expected to list seven rows.
			assertEquals(7, list.getAdapter().getCount());
			// Passing a null convertView makes the adapter build the first row afresh.
			View row = list.getAdapter().getView(0, null, list);
			assertEquals("1", ((TextView) row.findViewById(R.id.t1)).getText().toString());
			assertEquals(want[i][3], ((TextView) row.findViewById(R.id.t2)).getText().toString());
			// t3 holds column 2, which is a number such as SG 2.7 for most tables and the formula
			// N2 for the gas table.
			assertEquals(want[i][4], ((TextView) row.findViewById(R.id.t3)).getText().toString());
		}
	}
}
