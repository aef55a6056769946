/*
 * Shows a property table for one of four fixed categories chosen in a spinner. GetData reads the
 * first count columns of every row into data and copies the second row into units. listData then
 * writes one of four header sets into the legend views, builds a CustomList_Materials adapter over
 * data and writes units into the column views. onCreate starts with solids; each selection sets
 * count, reloads data and redraws.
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

public class MaterialsProperties extends Activity {

	public static final int CHOICE_MODE_SINGLE = 1;
	ListView list;
	Spinner spinner;
	ArrayAdapter<String> sadapter;
	DBAdapter db;
	/**
	 * The spinner shows these labels as written; the listener lowercases the chosen one before
	 * using it as the table name and as selectedcat.
	 */
	String titles[], types[] = { "Solids", "Liquids", "Gasses", "Metals" };
	String[][] data;
	String[] units, met = { "Sr. No", "Metal", "Specific Gravity",
			"Young's Modulus (E)", "Shear Modulus (G)", "Bulk Modulus",
			"Poisson's Ratio", "Thermal Conductivity",
			"Linear Expansion Coefficient", "Melting Point",
			"Proof/Yield Stress", "Ultimate. Stress", "Electrical Resistivity" },
			nrml = { "Sr. No", "Material", "Specific Gravity", "Youngs Modulus",
					"Poissons Ratio", "Thermal Conductivity", "Melting Point",
					"Ultimate. Strength", "Specific Heat", "Empty", "Empty" },
			lqd = { "Sr. No", "Liquid", "Specific Gravity", "Youngs Modulus",
					"Poissons Ratio", "Thermal Conductivity", "Melting Point",
					"Ultimate. Strength", "Specific Heat", "Coef. of Vol. exp.",
					"Dynamic Viscosity" };
	String gsses[] = { "Sr. No", "Gas", "Formula", "Molecular Weight",
			"Density", "Freezing Temperature", "Boiling Temperature",
			"Critical Temperature", "Critical Density",
			"Thermal Conductivity", "Dynamic Viscosity" };

	CustomList_Materials adapter;
	TextView t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t01, t02, t03, t04,
			t05, t06, t07, t08, t09, t010, t011;
	Integer[] ids = { R.id.t1, R.id.t2, R.id.t3, R.id.t4, R.id.t5, R.id.t6,
			R.id.t7, R.id.t8, R.id.t9, R.id.t10, R.id.t11, };
	/**
	 * Ids of the legend views, in the order the header arrays are written into them.
	 */
	int[] r_clms = { R.id.TextView02, R.id.TextView01, R.id.TextView04,
			R.id.TextView03, R.id.TextView06, R.id.TextView05, R.id.TextView08,
			R.id.TextView07, R.id.TextView11, R.id.TextView10, R.id.TextView09, };
	int[] r_tvs = { R.id.t1, R.id.t2, R.id.t3, R.id.t4, R.id.t5, R.id.t6,
			R.id.t7, R.id.t8, R.id.t9, R.id.t10, R.id.t11 };
	/**
	 * These are copies of the still-null fields. DefineVars fills columns and legs in place.
	 */
	TextView columns[] = { t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, },
			legs[] = { t01, t02, t03, t04, t05, t06, t07, t08, t09, t010, t011, };
	protected String selectedcat = "solids";
	boolean isready;
	/**
	 * Columns read per row by GetData and the width of each data row, so it must be set before
	 * GetData runs.
	 */
	int count = 11;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mat_properties);
		setTitle("General Materials");
		getActionBar().setSubtitle("Eng. Toolbox +");
		DefineVars();
		Populate_Spinners();
		// Lowercase, matching the table names the listener passes later; it runs before listData
		// because listData reads data and units.
		GetData("solids");

		listData();

		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (sadapter.getItem(arg2).equals("metals")) {
					count = 13;
				} else {
					count = 11;
				}
				GetData(sadapter.getItem(arg2).toLowerCase());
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
		for (int j = 0; j < legs.length; j++) {
			legs[j] = (TextView) findViewById(r_clms[j]);
		}
		units = new String[11];

	}

	public void GetData(String table) {
		db.open();
		Cursor c = db.GetMaterials(table);
		int i = 0;
		if (c.moveToFirst()) {
			// Each row keeps columns 0 to count-1 in order. With no rows, data is not replaced and
			// the loop below reads the previous array.
			data = new String[c.getCount()][count];
			do {
				for (int j = 0; j < count; j++) {
					data[i][j] = c.getString(j);

				}
				i++;
			} while (c.moveToNext());
		}
		c.close();
		db.close();
		// Only index 1 is used: the second row is copied into units, which listData writes into
		// the column views.
		for (int j = 0; j < data.length; j++) {
			if (j == 1) {
				for (int k = 0; k < data[1].length; k++) {
					units[k] = data[1][k];

				}

			}

		}
	}

	public void Populate_Spinners() {

		sadapter = new ArrayAdapter<String>(this, R.layout.spinner_layout,
				types);
		spinner = (Spinner) findViewById(R.id.spinner1);
		spinner.setAdapter(sadapter);

	}

	public void listData() {
		// legs has 11 views, so for metals only the first 11 of the 13 headers in met are shown;
		// the other three header sets hold exactly 11 entries.
		if (selectedcat.equals("metals")) {
			for (int k = 0; k < legs.length; k++) {
				legs[k].setText(met[k]);
			}

		} else if (selectedcat.equals("liquids")) {
			for (int k = 0; k < legs.length; k++) {
				legs[k].setText(lqd[k]);
			}
		} else if (selectedcat.equals("gasses")) {
			for (int k = 0; k < legs.length; k++) {
				legs[k].setText(gsses[k]);
			}
		} else {
			for (int k = 0; k < nrml.length; k++) {
				legs[k].setText(nrml[k]);
			}
		}

		// ids gives the 11 view ids of each list row.
		adapter = new CustomList_Materials(this, data, R.layout.listview_layout2,
				ids);
		list.setAdapter(adapter);
		// Worked: columns[0] shows units[1], column 1 is blanked just after, and columns 2 to 10
		// show units[2] to units[10].
		for (int i = 0; i < columns.length; i++) {
			if (i == 0) {
				columns[i].setText(units[i + 1]);

			} else {
				columns[i].setText(units[i]);
			}
		}
		columns[1].setText("");
	}
}
