/*
 * Tests the dictionary screen. suggest types a prefix into the auto-complete box, polls until the
 * filtered suggestions contain the wanted word and then fires the click listener. The tests check
 * the word and tag labels, how senses are numbered and split into blocks, what clearing does, and
 * a directly inserted entry whose numbers are not sense markers.
 */
package misc;

import static com.lorrarel.enggtoolboxpro.Screens.*;
import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import com.lorrarel.enggtoolboxplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartingClassTest {

	/** Types a prefix, waits for the suggestions and taps the one named. */
	static ListAdapter suggest(StartingClass screen, String prefix, String choice) throws Exception {
		AutoCompleteTextView search = (AutoCompleteTextView) screen.findViewById(R.id.txtCountries);
		search.setText(prefix);
		ListAdapter list = search.getAdapter();
		// Up to 100 tries, sleeping 20 ms and running idle() between them, gives the filter about
		// two seconds to finish.
		for (int n = 0; n < 100; n++, Thread.sleep(20), idle())
			for (int i = 0; i < list.getCount(); i++)
				if (list.getCount() < 10 && list.getItem(i).equals(choice)) {
					// Null parent and view are passed, so this works only while the screen's
					// listener uses just the position.
					search.getOnItemClickListener().onItemClick(null, null, i, i);
					return list;
				}
		throw new AssertionError(choice + " not suggested");
	}

	@Test
	public void prefixSuggestsAndChoiceShowsTagAndSenses() throws Exception {
		StartingClass screen = open(5, 2, 0);
		ListAdapter list = suggest(screen, "Ca", "Casting");
		// "Ca" gives three suggestions, with Cam first.
		assertEquals(3, list.getCount());
		assertEquals("Cam", list.getItem(0));
		assertEquals("Casting", text(screen, R.id.t));
		assertEquals("[noun]:", text(screen, R.id.t1));
		// Senses are joined by a blank line built from the platform line separator.
		String nl = System.getProperty("line.separator");
		assertEquals("1. The process of pouring molten metal into a mould and letting it solidify."
				+ nl + nl + "2. An object made by this process.", text(screen, R.id.def1));
		// A one-tag entry leaves the second tag label empty.
		assertEquals("", text(screen, R.id.t2));
		// clear empties the search box.
		screen.clear(null);
		assertEquals("", text(screen, R.id.txtCountries));
	}

	@Test
	public void twoTagsFillTwoBlocksAndANewChoiceClearsThem() throws Exception {
		StartingClass screen = open(5, 2, 0);
		// "[noun] A joint ... together. [verb] 1. To join ... fuse. 2. To unite closely."
		suggest(screen, "We", "Weld");
		assertEquals("[noun]:", text(screen, R.id.t1));
		// A single sense is shown without a number; trim removes whitespace left where the text
		// was cut at the next tag.
		assertEquals("A joint made by fusing two pieces of metal together.", text(screen, R.id.def1).trim());
		// The word is repeated in tt to head the second tag's block.
		assertEquals("Weld", text(screen, R.id.tt));
		assertEquals("[verb]:", text(screen, R.id.t2));
		String nl = System.getProperty("line.separator");
		assertEquals("1. To join metal parts by heating them until they fuse." + nl + nl
				+ "2. To unite closely.", text(screen, R.id.def2));
		// Choosing a one-tag word after Weld must blank the second block that Weld filled.
		suggest(screen, "Cas", "Casting");
		assertEquals("", text(screen, R.id.t2));
		assertEquals("", text(screen, R.id.def2));
	}

	@Test
	public void definitionWithNumbersButNoSensesIsShownWhole() throws Exception {
		StartingClass screen = open(5, 2, 0);
		// Opens the app's copy of the engdictionary database and adds a row to it.
		SQLiteDatabase dict = SQLiteDatabase.openDatabase(screen.getDatabasePath("engdictionary").getPath(),
				null, SQLiteDatabase.OPEN_READWRITE);
		dict.execSQL("INSERT INTO dictionary VALUES('Three-phase','[adjective] Of a supply of 3 alternating"
				+ " voltages 120 degrees apart.')");
		dict.close();
		// A fresh activity is built because the first screen was set up before the insert.
		screen = Robolectric.buildActivity(StartingClass.class).setup().get();
		suggest(screen, "Thr", "Three-phase");
		assertEquals("[adjective]:", text(screen, R.id.t1));
		// "3" and "120" are not read as "1." sense markers, so the definition stays whole.
		assertEquals("Of a supply of 3 alternating voltages 120 degrees apart.", text(screen, R.id.def1).trim());
	}
}
