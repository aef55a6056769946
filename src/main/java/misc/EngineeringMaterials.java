/*
 * Lists engineering material properties for a type chosen in a spinner. Populate_Spinners reads
 * the type names from eng_mats through GetTypes, drops duplicates and sorts them. onCreate loads
 * the rows for the first entry with GetData and hands the shared data array to a
 * CustomList_Materials adapter in listData. Each later selection repeats GetData and then
 * listData, replacing data and units.
 */
package misc;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorrarel.enggtoolboxplus.R;
import com.lorrarel.enggtoolboxpro.CustomList_Materials;
import com.lorrarel.enggtoolboxpro.DBAdapter;
import com.lorrarel.enggtoolboxpro.Sort;

import java.util.Arrays;
import java.util.HashSet;

public class EngineeringMaterials extends Activity {

	ListView list;
	Spinner spinner;
	ArrayAdapter<String> sadapter;
	DBAdapter db;
	String titles[], types[];
	String[][] data;
	String[] units;

	CustomList_Materials adapter;
	TextView t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13, t14, t15,
			t16, t17, t18, t19, t20, t21, t22, t23, t24, t25;
	Integer[] ids = { R.id.t1, R.id.t2, R.id.t3, R.id.t4, R.id.t5, R.id.t6,
			R.id.t7, R.id.t8, R.id.t9, R.id.t10, R.id.t11, R.id.t12, R.id.t13,
			R.id.t14, R.id.t15, R.id.t16, R.id.t17, R.id.t18, R.id.t19,
			R.id.t20, R.id.t21, R.id.t22, R.id.t23, R.id.t24, R.id.t25 };
	int[] r_tvs = { R.id.t01, R.id.t02, R.id.t03, R.id.t04, R.id.t05,
			R.id.t06, R.id.t07, R.id.t08, R.id.t09, R.id.t010, R.id.t011,
			R.id.t012, R.id.t013, R.id.t014, R.id.t015, R.id.t016, R.id.t017,
			R.id.t018, R.id.t019, R.id.t020, R.id.t021, R.id.t022, R.id.t023,
			R.id.t024, R.id.t025 };
	TextView columns[] = { t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12,
			t13, t14, t15, t16, t17, t18, t19, t20, t21, t22, t23, t24, t25 };
	protected String selectedcat = "solids";
	boolean isready;
	/**
	 * Number of cursor columns GetData walks per row. Column 1 is skipped, so 24 values are kept
	 * and the last slot of each data row stays null.
	 */
	int count = 25;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eng_mat_properties);
		setTitle("Engineering Materials");
		getActionBar().setSubtitle("Mechanical Toolbox");
		DefineVars();
		Populate_Spinners();
		// Must follow Populate_Spinners, which creates sadapter and spinner; the initial position
		// 0 picks the first sorted type.
		GetData(sadapter.getItem(spinner.getSelectedItemPosition()));

		listData();

		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				GetData(sadapter.getItem(arg2));
				selectedcat = sadapter.getItem(arg2).toLowerCase();
				listData();
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

	}

	public void DefineVars() {
		db = new DBAdapter(this, "Mechtoolbox");
		list = (ListView) findViewById(R.id.matlist);

		for (int j = 0; j < columns.length; j++) {
			columns[j] = (TextView) findViewById(r_tvs[j]);
		}
		units = new String[25];

	}

	public void GetData(String type) {
		db.open();
		Cursor c = db.GetemData(type);
		int i = 0;
		if (c.moveToFirst()) {
			// data is only replaced when the cursor has rows. An empty result keeps the previous
			// selection's rows, and on the first call data stays null, so data.length below throws
			// NullPointerException.
			data = new String[c.getCount()][count];
			do {
				// column 1 is left out of each row
				for (int j = 0, k = 0; j < count; j++) {
					if (j != 1) {
						data[i][k] = c.getString(j);
						k++;
					}

				}
				i++;
			} while (c.moveToNext());
		}
		c.close();
		db.close();
		// Copies the second row, index 1, into units, and leaves units unchanged when there are
		// fewer than two rows. units[24] receives data[1][24], which is null.
		for (int j = 0; j < data.length; j++) {
			if (j == 1) {
				for (int k = 0; k < data[1].length; k++) {
					units[k] = data[1][k];

				}

			}

		}
	}

	public void GetTypes(String table) {
		db.open();
		Cursor c = db.GetemTypes(table);
		int i = 0;
		if (c.moveToFirst()) {
			// The first row is skipped, so n rows give n-1 types; with no rows types keeps its
			// earlier value.
			types = new String[c.getCount() - 1];
			do {
				if (i > 0) {
					types[i - 1] = c.getString(0);
				}
				i++;

			} while (c.moveToNext());
		}
		c.close();
		db.close();

	}

	public void Populate_Spinners() {
		GetTypes("eng_mats");
		// The HashSet drops repeated names but does not keep their order, so the sort after it
		// decides the spinner order.
		HashSet<String> hs = new HashSet<String>();
		hs.addAll(Arrays.asList(types));
		types = hs.toArray(new String[0]);
		types = Sort.sort(types);
		sadapter = new ArrayAdapter<String>(this, R.layout.spinner_layout,
				types);
		spinner = (Spinner) findViewById(R.id.spinner1);
		spinner.setAdapter(sadapter);

	}

	public void listData() {

		if (selectedcat.equals("metals")) {

		} else {

		}

		// A new adapter is built on each call from the data GetData stored last; ids gives the 25
		// view ids of one list row.
		adapter = new CustomList_Materials(this, data, R.layout.listview_eng_mats,
				ids);
		list.setAdapter(adapter);
	}
}
