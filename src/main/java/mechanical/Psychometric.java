/*
 * Computes water and steam properties from a temperature, pressure or enthalpy and shows them in a
 * WebView by filling placeholders in an HTML template. onCreate looks up the views, then attaches
 * listeners. Spinner listeners record unit positions, and the checkboxes set type_int, which both
 * calculate and loadResultsHTML switch on. calculate writes eight values into the shared sat_res
 * array. loadResultsHTML then loads template htmls[type], puts each sat_res entry in place of the
 * placeholder at the same index, and shows the page.
 */
package mechanical;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrarel.enggtoolboxplus.R;
import com.lorrarel.enggtoolboxpro.VariablesStack;

public class Psychometric extends Activity {
	private Spinner
			p_unit, t_unit, ee_unit;
	private EditText
			p_load, t_load, e_load, ee_load;
	private CheckBox
			c1, c2, c3;

	/**
	 * All three adapters wrap the same t_unit_array, so every spinner offers the same list.
	 */
	ArrayAdapter<String>
			p_unit_adapter,
			t_unit_adapter,
			ee_unit_adapter;

	/**
	 * The unit positions stay 0 until a spinner reports a selection, and type_int 0 selects the
	 * temperature mode until a checkbox changes it.
	 */
	private int
			p_unit_int = 0,
			type_int = 0,
			t_unit_int = 0,
			eee_unit_int = 0;
	private TextView
			t1, t2, t3, t4, t5, t6, t7, t8;
	private TextView[] tv_s = { t1, t2, t3, t4, t5, t6, t7, t8 };
	private boolean flag;
	private int l1;
	private Integer[] tvs = { R.id.r1, R.id.r2, R.id.r3, R.id.r4, R.id.r5, R.id.r6, R.id.r7, R.id.r8 };
	private WebView webView;
	private String[] t_unit_array;
	/**
	 * sat_res is shared by calculate and loadResultsHTML: entry i replaces placeholder fields[i]
	 * or fields2[i] in the template.
	 */
	private Double[]
			sat_res = new Double[8],
			t_units = { 1.0,0.1, 0.001 };

	/**
	 * htmls is indexed by type_int, so type 2 loads results_steamtable3; fields serves types 0 and
	 * 1, fields2 types 2 and 3.
	 */
	private String[]
			fields = { "spressure", "lenthalpy", "ldensity", "lentropy", "venthalpy", "vdensity", "ventropy", "venergy" },
			htmls = { "results_steamtable", "results_steamtable2", "results_steamtable3", "results_steamtable4" },
			fields2 = { "lenthalpy", "ldensity", "lentropy", "dfraction", "if97region", "wphase", "iheatcapacity", "sspeed" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test);
		setTitle("Psychometric Perperties");
		this.getActionBar().setSubtitle("Eng. Toolbox +");

		// Must run before setlisteners and setChecklistener, because those attach listeners to the
		// views looked up here and would otherwise hit null fields.
		PopulateSpinners();
		setlisteners();

		setChecklistener();
	}

	private void PopulateSpinners() {
		webView = (WebView) findViewById(R.id.webView1);
		setWebview();
		p_unit = (Spinner) findViewById(R.id.punit);
		t_unit = (Spinner) findViewById(R.id.tunit);
		ee_unit = (Spinner) findViewById(R.id.eunit);

		p_load = (EditText) findViewById(R.id.p);
		t_load = (EditText) findViewById(R.id.t);
		e_load = (EditText) findViewById(R.id.e);
		ee_load = (EditText) findViewById(R.id.ee);

		c1 = (CheckBox) findViewById(R.id.c1);
		c2 = (CheckBox) findViewById(R.id.c2);
		c3 = (CheckBox) findViewById(R.id.c3);

		// The list comes from the punits array and backs the pressure, temperature and
		// second-temperature spinners alike.
		t_unit_array = getResources().getStringArray(R.array.punits);
		p_unit_adapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, t_unit_array);
		t_unit_adapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, t_unit_array);
		ee_unit_adapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, t_unit_array);
		p_unit.setAdapter(p_unit_adapter);
		t_unit.setAdapter(t_unit_adapter);
		ee_unit.setAdapter(ee_unit_adapter);

	}

	@SuppressLint("SetJavaScriptEnabled")
	private void setWebview() {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		// the part that controls alerts
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
				new AlertDialog.Builder(Psychometric.this).setTitle("Engineering Toolbox").setMessage(message)
						.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								result.confirm();
							}
						}).setCancelable(false).create().show();
				return true;
			}
		});

	}

	private void setlisteners() {

		p_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				p_unit_int = p_unit.getSelectedItemPosition();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		t_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				t_unit_int = t_unit.getSelectedItemPosition();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		ee_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				eee_unit_int = ee_unit.getSelectedItemPosition();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

	}

	// the part that implements the actual calculation
	public void calculate(View view) {
		// Only mode 0 converts t_load up front; the other modes start from -1, and mode 2 converts
		// ee_load itself. Example: 212 with unit 1 (Fahrenheit) becomes 100.
		Double t_value = type_int == 0 ? convertTemp(t_load, t_unit_int) : -1d;
		switch (type_int) {
		case 0:
			// -1 means convertTemp could not parse the text and already showed a toast, so nothing
			// is computed and the page is left as it was.
			if (t_value != -1) {
				sat_res[0] = SteamData.psat_T(t_value);
				sat_res[1] = SteamData.hL_T(t_value);
				sat_res[2] = SteamData.rhoL_T(t_value);
				sat_res[3] = SteamData.sL_T(t_value);
				sat_res[4] = SteamData.hV_T(t_value);
				sat_res[5] = SteamData.rhoV_T(t_value);
				sat_res[6] = SteamData.sV_T(t_value);
				// The latent heat is vapour enthalpy minus liquid enthalpy and lands in slot 7,
				// which fields maps to "venergy".
				sat_res[7] = sat_res[4] - sat_res[1];
				// Each value is passed through VariablesStack.round before display; modes 1 to 3
				// show their values unrounded.
				for (int i = 0; i < sat_res.length; i++) {
					sat_res[i] = VariablesStack.round(sat_res[i], VariablesStack.round);
				}
				loadResultsHTML(type_int);
			}
			break;
		case 1:
			try {
				Double p;
				// The pressure is used as typed, with no p_unit_int conversion; unparsable text
				// throws NumberFormatException, caught below as a toast.
				p = Double.valueOf(p_load.getText().toString());
				// In this mode slot 0 holds the saturation temperature, shown through the same
				// "spressure" placeholder of the second template.
				sat_res[0] = SteamData.Tsat_p(p);
				sat_res[1] = SteamData.hL_p(p);
				sat_res[2] = SteamData.rhoL_p(p);
				sat_res[3] = SteamData.sL_p(p);
				sat_res[4] = SteamData.hV_p(p);
				sat_res[5] = SteamData.rhoV_p(p);
				sat_res[6] = SteamData.sV_p(p);
				sat_res[7] = sat_res[4] - sat_res[1];
				loadResultsHTML(type_int);
			} catch (Exception e) {
				Toast.makeText(this, "Failed execution", Toast.LENGTH_LONG).show();
			}
			break;
		case 2:
			// The temperature for this mode comes from ee_load, read in the unit chosen on
			// ee_unit.
			t_value = convertTemp(ee_load, eee_unit_int);
			if (t_value != -1) try {
				Double p;
				p = Double.valueOf(p_load.getText().toString());
				sat_res[0] = SteamData.h_pT(p, t_value);
				sat_res[1] = SteamData.rho_pT(p, t_value);
				sat_res[2] = SteamData.s_pT(p, t_value);
				// The quality is taken from pressure and the enthalpy just stored in slot 0 and
				// turned into a percentage: 0.5 becomes 50.
				sat_res[3] = (SteamData.x_ph(p, sat_res[0]) * 100);
				// The region lookup gets the pressure divided by 10 and the temperature in Kelvin
				// (100 °C becomes 373.15). The region number is stored as a double and read back
				// with intValue() by loadResultsHTML.
				sat_res[4] = SteamData.region_pT(p / 10, t_value + 273.15);
				sat_res[5] = sat_res[5];

				// Slots 6 and 7 feed the "iheatcapacity" and "sspeed" placeholders.
				sat_res[6] = SteamData.Cp_pT(p, t_value);
				sat_res[7] = SteamData.w_pT(p, t_value);
				loadResultsHTML(type_int);
			} catch (Exception e) {
				Toast.makeText(this, "Failed execution", Toast.LENGTH_LONG).show();
			}

			break;
		case 3:
			try {
				Double p;
				p = Double.valueOf(p_load.getText().toString());
				// In this mode e_load is read as an enthalpy and passed to the pressure-enthalpy
				// functions, even though it is stored in t_value.
				t_value = Double.valueOf(e_load.getText().toString());
				sat_res[0] = SteamData.T_ph(p, t_value);
				sat_res[1] = SteamData.rho_ph(p, t_value);
				sat_res[2] = SteamData.s_ph(p, t_value);
				sat_res[3] = (SteamData.x_ph(p, t_value) * 100);
				sat_res[4] = SteamData.region_ph(p / 10, t_value + 273.15);
				sat_res[5] = sat_res[5];

				sat_res[6] = SteamData.Cp_ph(p, t_value);
				sat_res[7] = SteamData.w_ph(p, t_value);
				loadResultsHTML(type_int);
			} catch (Exception e) {
				Toast.makeText(this, "Failed execution", Toast.LENGTH_LONG).show();
			}
			break;
		}

	}

	// Reads the value (-1.0, unconverted, if it can't be parsed) and converts it to degrees Celsius:
	// unit 1 is taken as Fahrenheit, unit 2 as Kelvin, anything else is left as is
	private Double convertTemp(EditText input, int unit) {
		// This fallback skips the unit conversion below when the text is empty or not a number.
		// Callers skip a -1, so a temperature of exactly -1 °C shows nothing either.
		Double t_value = -1.0;

		// Double.valueOf throws on empty or non-numeric text, which takes the catch path below.
		try {
			t_value = Double.valueOf(input.getText().toString());
		} catch (Exception e) {
			Toast.makeText(this, "Failed execution", Toast.LENGTH_LONG).show();
			return t_value;
		}
		switch (unit) {
		case 1:
			// Fahrenheit to Celsius: 212 gives (180 * 5) / 9 = 100.
			t_value = ((t_value - 32) * 5) / 9;
			break;

		case 2:
			// Kelvin to Celsius: 300 gives 26.85.
			t_value = t_value - 273.15;
			break;
		}

		return t_value;
	}

	private void loadResultsHTML(int type) {
		// The template text comes from the mech asset folder via VariablesStack.LoadData, and
		// String.replace swaps every occurrence of each placeholder.
		String html = VariablesStack.LoadData("mech/" + htmls[type] + ".html", this);
		switch (type) {
		case 0:
			for (int i = 0; i < fields.length; i++) {
				html = html.replace(fields[i], String.valueOf(sat_res[i]));
			}
			break;
		case 1:
			for (int i = 0; i < fields.length; i++) {
				html = html.replace(fields[i], String.valueOf(sat_res[i]));
			}
			break;
		case 2:
			for (int i = 0; i < fields2.length; i++) {
				// the phase is named from the IF97 region
				if (i == 5) {
					// Slot 5 is never printed as a number; intValue truncates the stored region. A
					// value outside 1 to 5 matches no case and leaves the word "wphase" in the
					// page.
					switch (sat_res[4].intValue()) {
					case 1:
						html = html.replace("wphase", "Liquid");
						break;
					case 3:
						html = html.replace("wphase", "Near-critical");
						break;
					case 5:
					case 2:
						html = html.replace("wphase", "Steam");
						break;
					case 4:
						html = html.replace("wphase", "Mixture");
						break;
					}
				} else
					html = html.replace(fields2[i], String.valueOf(sat_res[i]));
			}
			break;
		case 3:
			for (int i = 0; i < fields2.length; i++) {
				// the phase is named from the IF97 region
				if (i == 5) {
					switch (sat_res[4].intValue()) {
					case 1:
						html = html.replace("wphase", "Liquid");
						break;
					case 3:
						html = html.replace("wphase", "Near-critical");
						break;
					case 5:
					case 2:
						html = html.replace("wphase", "Steam");
						break;
					case 4:
						html = html.replace("wphase", "Mixture");
						break;
					}
				} else
					html = html.replace(fields2[i], String.valueOf(sat_res[i]));
			}
			break;
		}

		// The asset base URL lets relative links in the template, such as stylesheets or images,
		// resolve inside the mech asset folder.
		webView.loadDataWithBaseURL("file:///android_asset/mech/", html, null, "UTF-8", null);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Makes the three checkboxes behave like radio buttons: checking one unchecks the other two.
	 * The else branch sets an already unchecked box, which CompoundButton ignores without firing
	 * again, so there is no loop. Unchecking the checked box leaves none checked while type_int
	 * keeps its last mode.
	 */
	public void setChecklistener() {
		c1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					// The temperature mode accepts input only in t_load.
					type_int = 0;

					t_load.setEnabled(true);
					e_load.setEnabled(false);
					ee_load.setEnabled(false);
					t_load.setHint("Enter temperature");
					e_load.setHint("");
					ee_load.setHint("");

					c2.setChecked(false);
					c3.setChecked(false);

				} else {
					c1.setChecked(false);

				}
			}

		});

		c2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					// Mode 1 enables e_load and the ee_unit spinner, and disables t_load.
					type_int = 1;
					t_load.setEnabled(false);
					e_load.setEnabled(true);

					e_load.setHint("Enter Rel. humidity");
					t_load.setHint("");
					ee_load.setHint("");
					ee_unit.setEnabled(true);

					c1.setChecked(false);
					c3.setChecked(false);

				} else {
					c2.setChecked(false);

				}
			}

		});

		c3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					// Mode 2 takes its temperature from ee_load, which calculate reads together
					// with the pressure in p_load.
					type_int = 2;
					t_load.setEnabled(false);
					e_load.setEnabled(false);
					ee_load.setEnabled(true);

					ee_load.setHint("Enter temperature");
					t_load.setHint("");
					e_load.setHint("");

					c1.setChecked(false);
					c2.setChecked(false);

				} else {
					c3.setChecked(false);

				}
			}

		});
	}
}
