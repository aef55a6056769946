/*
 * Looks up properties of saturated water and steam. A type spinner chooses the inputs
 * (temperature, pressure, pressure with temperature, or pressure with enthalpy) and enables only
 * the matching boxes and unit spinners. calculate parses the enabled boxes, converts them to the
 * units SteamData takes, fills the eight-slot sat_res from SteamData calls and hands off to
 * loadResultsHTML. That method picks an HTML template by type, swaps its placeholder words for the
 * values and shows the page in a WebView whose JavaScript alerts become native dialogs. The
 * spinner listeners only store positions in the *_int fields, which calculate reads at click time.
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
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrarel.enggtoolboxplus.R;
import com.lorrarel.enggtoolboxpro.DBAdapter;
import com.lorrarel.enggtoolboxpro.VariablesStack;

public class SteamProperties extends Activity {

	private Spinner p_unit;
	private Spinner type;
	private Spinner t_unit;
	private Spinner e_unit;

	
	private EditText p_load;
	private EditText t_load;
	private EditText e_load;
	
	private Double fluidMass = 0d;
	private Double fric = 0.125d;

	private int p_unit_int = 0;
	private int type_int = 0;
	private int t_unit_int = 0;
	private int e_unit_int = 0;

	private TextView resultText1;
	private TextView resultText2;
	private TextView resultText3;
	private TextView resultText4;
	private TextView resultText5;
	private TextView resultText6;
	private TextView resultText7;
	private TextView resultText8;
	
	
	private TextView tv_s[]= {resultText1,resultText2,resultText3,resultText4,resultText5,resultText6,resultText7,resultText8};
	private Integer tvs[]={R.id.r1,R.id.r2,R.id.r3,R.id.r4,R.id.r5,R.id.r6,R.id.r7,R.id.r8};
	
	
	/**
	 * Shared by calculate, which writes the slots for the current type, and loadResultsHTML, which
	 * reads them. Slots start null and keep values from an earlier run until overwritten;
	 * String.valueOf prints a null slot as "null".
	 */
	private Double[] sat_res=new Double[8];
	
	
	
	private String[] t_unit_array;
	private String[] type_array;
	private String[] p_unit_array={"bar","MPa","Pa"};
	private String[] e_unit_array={"kJ/kg","BTU/lb","cal/g"};

	/**
	 * Dividing an input by the entry for the chosen unit gives bar, e.g. 5 MPa / 0.1 = 50 and
	 * 100000 Pa / 100000 = 1; the order matches p_unit_array.
	 */
	private Double p_units_values[]={1d,0.1d,100000d};
	/**
	 * Dividing by the entry converts to kJ/kg; the order matches e_unit_array, so a kJ/kg input
	 * stays as entered.
	 */
	private Double e_units_values[]={1d,0.4302111476d,0.2388458966d};
	private Double t_units[]={1d,0.1,0.001};

	ArrayAdapter<String> type_adapter;
	ArrayAdapter<String> p_unit_adapter;
	ArrayAdapter<String> t_unit_adapter;
	ArrayAdapter<String> e_unit_adapter;


	private DBAdapter db;


	private WebView webView;
	/**
	 * Indexed by type_int in loadResultsHTML, which adds the mech/ folder and .html to the name.
	 */
	private String[] htmls={"results_steamtable","results_steamtable2",
	"results_steamtable3","results_steamtable4"};
	
	private boolean flag;

	private int pendingLoad;
	/**
	 * Placeholder words for types 0 and 1, in sat_res order. fields2 serves types 2 and 3, where
	 * slot 5 (wphase) gets a word rather than a number.
	 */
	private String[] fields={"spressure","lenthalpy",
			"ldensity","lentropy","venthalpy","vdensity","ventropy", "venergy"};
	private String[] fields2={"lenthalpy",
			"ldensity","lentropy","dfraction","if97region","wphase","iheatcapacity","sspeed"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.steam_properties);

		PopulateSpinners();

	}


	private void PopulateSpinners() {



		// webView must be found before setWebview configures it.
		webView=(WebView) findViewById(R.id.webView1);
		setWebview();

		p_unit = (Spinner)findViewById(R.id.punit);
		type = (Spinner)findViewById(R.id.type);		
		t_unit = (Spinner)findViewById(R.id.tunit);
		e_unit = (Spinner)findViewById(R.id.eunit);

		p_load=(EditText) findViewById(R.id.p);
		t_load=(EditText) findViewById(R.id.t);
		e_load=(EditText) findViewById(R.id.e);



		// Temperature unit list; calculate converts positions 1 and 2 and leaves position 0 as
		// entered.
		t_unit_array=getResources().getStringArray(R.array.punits);
		type_array=getResources().getStringArray(R.array.steam_properties);

		type_adapter = new ArrayAdapter<String>(this, R.layout.spinner_layout,
				type_array);
		p_unit_adapter = new ArrayAdapter<String>(this, R.layout.spinner_layout,
				p_unit_array);
		t_unit_adapter = new ArrayAdapter<String>(this, R.layout.spinner_layout,
				t_unit_array);
		e_unit_adapter = new ArrayAdapter<String>(this, R.layout.spinner_layout,
				e_unit_array);

		p_unit.setAdapter(p_unit_adapter);
		type.setAdapter(type_adapter);
		t_unit.setAdapter(t_unit_adapter);
		e_unit.setAdapter(e_unit_adapter);

		
		// Pressure and enthalpy start disabled to match type 0, the spinner's first position; the
		// type listener then sets every box for the chosen type.
		p_load.setEnabled(false);
		p_load.setHint("N/A");
		e_load.setEnabled(false);
		e_load.setHint("N/A");
		
		setlisteners();

	}


	@SuppressLint("SetJavaScriptEnabled")
	private void setWebview() {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);

		// onJsAlert shows the page's alert text in a dialog that can't be cancelled. Confirming
		// the JsResult on OK lets the page's alert call return, and returning true stops WebView
		// from showing its own dialog.
		webView.setWebChromeClient(new WebChromeClient(){
			@Override
			public boolean onJsAlert(WebView view, String url, String message, final JsResult result)
			{
				new AlertDialog.Builder(SteamProperties.this)
				.setTitle("Engineering Toolbox")
				.setMessage(message)
				.setPositiveButton(android.R.string.ok,
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which)
					{result.confirm();}
				})
				.setCancelable(false)
				.create()
				.show();

				return true;
			};
		});


	}


	private void setlisteners() {

		p_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, android.view.View arg1, int arg2, long arg3)
			{

				// Only stores the position; calculate reads it on the next click, so changing
				// units does not recompute.
				p_unit_int= p_unit.getSelectedItemPosition();



			}
			public void onNothingSelected(AdapterView<?> parent)
			{
			}
		});

		type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, android.view.View arg1, int arg2, long arg3)
			{

				type_int= type.getSelectedItemPosition();

				// Each case enables just the inputs its calculation reads: 0 temperature, 1
				// pressure, 2 both, 3 pressure and enthalpy. The rest are disabled with the hint
				// N/A.
				switch (type_int) {
				case 0:
					p_load.setEnabled(false);
					p_load.setHint("N/A");
					p_unit.setEnabled(false);
					
					t_load.setEnabled(true);
					t_load.setHint("Enter temperature");
					t_unit.setEnabled(true);

					e_load.setEnabled(false);
					e_load.setHint("N/A");
					e_unit.setEnabled(false);
					break;
				case 1:
					t_load.setEnabled(false);
					t_load.setHint("N/A");
					t_unit.setEnabled(false);
					
					p_load.setEnabled(true);
					p_load.setHint("Enter pressure");
					p_unit.setEnabled(true);

					e_unit.setEnabled(false);
					e_load.setEnabled(false);
					e_load.setHint("N/A");
					break;

				case 2:
					t_load.setEnabled(true);
					t_load.setHint("Enter temperature");
					t_unit.setEnabled(true);
					
					p_load.setEnabled(true);
					p_load.setHint("Enter pressure");
					p_unit.setEnabled(true);


					e_load.setEnabled(false);
					e_load.setHint("N/A");
					e_unit.setEnabled(false);
					break;

				case 3:
					e_load.setEnabled(true);
					e_load.setHint("Enter Enthalpy");
					e_unit.setEnabled(true);

					p_load.setEnabled(true);
					p_load.setHint("Enter pressure");
					p_unit.setEnabled(true);

					t_load.setEnabled(false);
					t_load.setHint("N/A");
					t_unit.setEnabled(false);
					break;
				default:
					break;
				}


			}
			public void onNothingSelected(AdapterView<?> parent)
			{
			}
		});
		t_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, android.view.View arg1, int arg2, long arg3)
			{

				t_unit_int= t_unit.getSelectedItemPosition();

			}
			public void onNothingSelected(AdapterView<?> parent)
			{
			}
		});
		e_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, android.view.View arg1, int arg2, long arg3)
			{

				e_unit_int= e_unit.getSelectedItemPosition();

			}
			public void onNothingSelected(AdapterView<?> parent)
			{
			}
		});
	}

	

	/**
	 * Reads type_int and the unit positions as the listeners last set them.
	 */
	public void calculate(View v) {

		Double p=0d;
		// A temperature that fails to parse ends calculate after the toast. A converted temperature
		// of exactly -1 still makes type 0 show nothing.
		Double t=-1d;
		Double h=0d;
		// Temperature is parsed only for types 0 and 2; on any parse error the method returns
		// after the toast, before unit conversion.
		if (type_int == 0 || type_int == 2) try 
		{	t=Double.valueOf(t_load.getText().toString());
		}catch(Exception e){ 	Toast.makeText(this, "Failed execution", Toast.LENGTH_LONG).show(); return; }


		// Converts to Celsius: position 1 applies (t−32)·5/9, position 2 subtracts 273.15 (373.15
		// gives 100), and position 0 leaves t as entered. This runs for every type, but only types
		// 0 and 2 read t.
		switch (t_unit_int) {
		case 1:
			t=  ((t-32)*5)/9; // (32°F − 32) × 5/9 = 0°C.
			break;
		case 2:
			t=t-273.15;
			break;
		}


		switch (type_int) {
		case 0: // P-from-T
			
			
			if (t != -1) {
				// This case has no try block, so an exception thrown by a SteamData call here is
				// not caught in this method.
				sat_res[0]=SteamData.psat_T(t);			
				sat_res[1]=SteamData.hL_T(t);
				sat_res[2]=SteamData.rhoL_T(t);
				sat_res[3]=SteamData.sL_T(t);
				sat_res[4]=SteamData.hV_T(t);
				sat_res[5]=SteamData.rhoV_T(t);
				sat_res[6]=SteamData.sV_T(t);
				// Slot 7 is the fifth value minus the second, e.g. 2676 − 419 = 2257.
				sat_res[7]=sat_res[4]-sat_res[1];
			
				
			
				for (int i = 0; i < sat_res.length; i++) {
					// Only this case rounds, to VariablesStack.round places; the other types send
					// unrounded values to the template.
					sat_res[i]=VariablesStack.round(sat_res[i], VariablesStack.round);
					}
				
				loadResultsHTML(type_int);
				

			}
			break;
		case 1: // T-from-P

			
			try {
				// An empty or non-numeric box throws NumberFormatException into the catch below,
				// which shows the toast and skips the output.
				p=Double.valueOf(p_load.getText().toString())/p_units_values[p_unit_int];

				sat_res[0]=SteamData.Tsat_p(p);			
				sat_res[1]=SteamData.hL_p(p);
				sat_res[2]=SteamData.rhoL_p(p);
				sat_res[3]=SteamData.sL_p(p);
				sat_res[4]=SteamData.hV_p(p);
				sat_res[5]=SteamData.rhoV_p(p);
				sat_res[6]=SteamData.sV_p(p);
				sat_res[7]=sat_res[4]-sat_res[1];
				
				loadResultsHTML(type_int);
				
			
				
			}catch(Exception e){ 	Toast.makeText(this, "Failed execution", Toast.LENGTH_LONG).show(); }


			break;

		case 2: // T-&-P superheated vapur
			try {
				p=Double.valueOf(p_load.getText().toString())/p_units_values[p_unit_int];
				sat_res[0]=SteamData.h_pT(p, t);			
				sat_res[1]=SteamData.rho_pT(p, t);
				sat_res[2]=SteamData.s_pT(p, t);
				// The fraction result is scaled by 100, e.g. 0.85 becomes 85.
				sat_res[3]=SteamData.x_ph(p, sat_res[0])*100;
				// The region lookup gets pressure divided by 10, turning bar into MPa, and
				// temperature plus 273.15, turning Celsius into kelvin; the other calls take bar
				// and Celsius.
				sat_res[4]=SteamData.region_pT(p/10, t+273.15);
				// Slot 5 is left as it was; loadResultsHTML writes a phase word into its
				// placeholder instead of this value.
				sat_res[5]=sat_res[5];
				sat_res[6]=SteamData.Cp_pT(p, t);
				sat_res[7]=SteamData.w_pT(p, t);

				loadResultsHTML(type_int);
			}catch(Exception e){ 	Toast.makeText(this, "Failed execution", Toast.LENGTH_LONG).show(); }
			
			break;
			  
		case 3: // P-&-h
			try {
				p=Double.valueOf(p_load.getText().toString())/p_units_values[p_unit_int];
				// Enthalpy is converted to kJ/kg the same way pressure is converted to bar.
				h=Double.valueOf(e_load.getText().toString())/e_units_values[e_unit_int];
				sat_res[0]=SteamData.T_ph(p, h);			
				sat_res[1]=SteamData.rho_ph(p, h);
				sat_res[2]=SteamData.s_ph(p, h);
				sat_res[3]=SteamData.x_ph(p, h)*100;
				// As in type 2, the region lookup gets pressure in MPa; enthalpy is passed
				// unchanged.
				sat_res[4]=SteamData.region_ph(p/10, h);
				sat_res[5]=sat_res[5];
				sat_res[6]=SteamData.Cp_ph(p, h);
				sat_res[7]=SteamData.w_ph(p, h);

				loadResultsHTML(type_int);
			}catch(Exception e){ 	Toast.makeText(this, "Failed execution", Toast.LENGTH_LONG).show(); }

		}


	}

	/**
	 * type is type_int and picks the template. String.replace swaps every literal occurrence, so no
	 * placeholder may appear inside another placeholder's name or in static text.
	 */
	private void loadResultsHTML(int type) {
		// type must be 0 to 3 to index htmls.
		String html= VariablesStack.LoadData("mech/"+htmls[type]+".html", this);
		
		switch (type) {
		case 0:
			for (int i = 0; i < fields.length; i++) {
				html=html.replace(fields[i],String.valueOf(sat_res[i]));
			}
			break;

		case 1:
			for (int i = 0; i < fields.length; i++) {
				html=html.replace(fields[i],String.valueOf(sat_res[i]));
			}
			break;

		case 2:
			for (int i = 0; i < fields2.length; i++) {
				
					// Slot 5 shows a phase word taken from the region: 1 gives Liquid, 2 and 5 Steam,
					// 3 Near-critical and 4 Mixture.
					if(i==5){
						// intValue truncates the region; a value outside 1 to 5 matches no case,
						// and the wphase word stays in the page.
						switch (sat_res[4].intValue()) {
						case 1:
							html=html.replace("wphase","Liquid");
							break;
						case 3:
							html=html.replace("wphase","Near-critical");
							break;
						case 5:
						case 2:
							html=html.replace("wphase","Steam");
							break;
						case 4:
							html=html.replace("wphase","Mixture");
							break;
						}
					}
					else
					html=html.replace(fields2[i],String.valueOf(sat_res[i]));
				
				
			}
			break;

		case 3:
			// Fills the template the same way as type 2, with the values from the
			// pressure-and-enthalpy lookup.
			for (int i = 0; i < fields2.length; i++) {
				
				if(i==5){
					switch (sat_res[4].intValue()) {
					case 1:
						html=html.replace("wphase","Liquid");
						break;
					case 3:
						html=html.replace("wphase","Near-critical");
						break;
					case 5:
					case 2:
						html=html.replace("wphase","Steam");
						break;
					case 4:
						html=html.replace("wphase","Mixture");
						break;
					}
				}
				else
				html=html.replace(fields2[i],String.valueOf(sat_res[i]));
			
			
		}
		break;
		}
		
		// The asset base URL lets relative links in the template resolve inside the mech asset
		// folder; a null MIME type makes WebView treat the data as text/html.
		webView.loadDataWithBaseURL("file:///android_asset/mech/", html, null, "UTF-8", null);
	}
	

	/**
	 * Writes each value's text into the TextView at the same index of tv_s, so sat_res must not be
	 * longer than tv_s's eight slots.
	 */
	private void loadResults(Double[] sat_res) {

		
			for (int i = 0; i < sat_res.length; i++) {
				tv_s[i].setText(String.valueOf(sat_res[i]));
			}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}



}
