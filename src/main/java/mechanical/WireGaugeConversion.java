/*
 * Shows four gauge values for the wire number picked in a spinner, read from the wiregauge table
 * of the Mechtoolbox database. onCreate binds four result views and fills the spinner through
 * GaugeItems. Each selection then runs SQLDB and writes its four strings into the views in order.
 * Each query opens the database and closes it again before returning.
 */
package mechanical;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorrarel.enggtoolboxplus.R;
import com.lorrarel.enggtoolboxpro.DBAdapter;

public class WireGaugeConversion extends Activity {

	Integer[] fields = { R.id.t, R.id.tt, R.id.ttt, R.id.tttt };
	TextView firstResult;
	TextView secondResult;
	TextView thirdResult;
	TextView fourthResult;
	/**
	 * Starts as four nulls copied from the fields above. onCreate replaces each slot with the view
	 * whose id sits at the same index in fields, so the two arrays must keep the same length and
	 * order.
	 */
	TextView tvs[] = { firstResult, secondResult, thirdResult, fourthResult };
	Spinner gauge;
	DBAdapter db;
	private ArrayAdapter<String> hadapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wire_gauge_conversion);
		setTitle("Wire Gauge Conversion");
		getActionBar().setSubtitle("Engg. Toolbox +");
		db = new DBAdapter(this, "Mechtoolbox");
		for (int i = 0; i < tvs.length; i++)
			tvs[i] = (TextView) findViewById(fields[i]);

		String[] GaugeItem = GaugeItems();

		hadapter = new ArrayAdapter<String>(this, R.layout.spinner_layout,
				GaugeItem);
		gauge = (Spinner) findViewById(R.id.gauge);
		gauge.setAdapter(hadapter);

		setlistener();
	}

	private void setlistener() {

		gauge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				String wireNumber = hadapter.getItem(position);
				// results always has four entries, one per view; a slot is null when no row
				// matched.
				String[] results = SQLDB(wireNumber);
				for (int l = 0; l < tvs.length; l++)
					tvs[l].setText(results[l]);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
	}

	private String[] SQLDB(String wireNumber) {
		db.open();
		// single quotes are doubled so the value stays inside the SQL literal
		Cursor c = db
				.RawQuery("SELECT * from wiregauge WHERE Wire_Number='"
						+ (wireNumber == null ? null : wireNumber.replace("'", "''")) + "'");
		String[] gaugesStrings = new String[4];
		// Copies columns 2 to 5 of the row. If several rows match, each overwrites the one before,
		// so the last row wins; with no match all four stay null.
		if (c.moveToFirst()) {
			do {
				for (int k = 0; k < gaugesStrings.length; k++) {
					gaugesStrings[k] = c.getString(k + 2);
				}

			} while (c.moveToNext());
		}
		c.close();
		db.close();
		return gaugesStrings;

	}

	public void calculate(View v) {
		try {
			// The target activity is looked up by name at run time and gets the path
			// elec/wire_gauge in the extra named intent. If the class is absent, only a stack
			// trace is printed and nothing starts.
			startActivity(new Intent(this, Class
					.forName("com.lorrarel.enggtoolboxpro.WebActivity"))
					.putExtra("intent", "elec/wire_gauge"));
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	private String[] GaugeItems() {
		db.open();
		Cursor c = db.RawQuery("SELECT Wire_Number from wiregauge");

		// i counts every row read and j is the next free slot, so with five rows, rows 2 to 4 land
		// in slots 0 to 2. With fewer than two rows the array size is negative and the allocation
		// throws NegativeArraySizeException.
		int i = 0, j = 0;
		// the first two rows are skipped
		String[] gaugesStrings = new String[c.getCount() - 2];
		if (c.moveToFirst()) {
			do {
				if (i > 1) {
					gaugesStrings[j] = c.getString(0);
					j++;
				}
				i++;
			} while (c.moveToNext());
		}
		c.close();
		db.close();
		return gaugesStrings;
	}

	@Override
	protected void onResume() {

		super.onResume();
	}
}
