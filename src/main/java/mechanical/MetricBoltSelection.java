/*
 * Picks a metric bolt size for an axial load, a torque load or both, then shows preload and
 * tightening torque values for it. calculate reduces the inputs to one governing load, and
 * LoadSearch turns it into a position in load_array. The torque or axial flag, LTypeCheck and
 * TechCheck then push that index up before GradeCheck reads the size from the table for the chosen
 * grade. SQLDB queries preloadandtorque for that size, grade and fric, and loadResults writes the
 * five values into an HTML template in the WebView. The spinner listeners only store positions,
 * which the next calculate reads.
 */
package mechanical;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.lorrarel.enggtoolboxplus.R;
import com.lorrarel.enggtoolboxpro.DBAdapter;
import com.lorrarel.enggtoolboxpro.VariablesStack;

public class MetricBoltSelection extends Activity {

	private String[] ltype_array, tech_array,grade_array;
	private Spinner ltype, tech, grade;
	private EditText a_load, t_load;
	ArrayAdapter<String> tech_adapter, ltype_adapter, grade_adapter;
	private int loadIndex;
	private String gradeString = "88";
	private WebView webView;
	/**
	 * Ascending load steps searched by LoadSearch; the index found there, after offsets, selects
	 * an entry of d88, d109 or d129.
	 */
	private Double[] load_array = { 250.0, 400.0, 630.0, 1000.0, 1600.0,
			2500.0, 4000.0, 6300.0, 10000.0, 16000.0, 25000.0, 40000.0,
			63000.0, 100000.0, 160000.0, 250000.0, 400000.0, 630000.0
			};
	/**
	 * Bolt sizes per load index for grade case 2; d109 serves case 1 and d88, one entry shorter,
	 * case 0, and the leading "-" entries are what the smallest indexes give.
	 */
	private String[] d129 = { "-","-","-", "M3", "M3", "M3", "M4", "M4", "M5", "M6", "M8", "M10", "M12", "M16",
			"M20", "M24", "M30", "M36"
			};
	private String[] d109 = { "-","-","-", "M3", "M3", "M3", "M4", "M5", "M6", "M8", "M10", "M12", "M14", "M18",
			"M22", "M27", "M33", "M39"
			};
	private String[] d88 = { "-","-", "-","M3", "M3", "M4", "M5", "M6", "M8",  "M10",
			"M12", "M14", "M16", "M20", "M24", "M30", "M36",
			};
	/**
	 * Template tokens replaced in this order by the five columns SQLDB returns.
	 */
	private String[] placeholders = {"maxpre", "ttmax", "ttmean", "ttmin", "minpre"};

	
	/**
	 * fric scales torque against axial load in calculate and is also matched against the meu
	 * column in SQLDB.
	 */
	private Double maxLoad = 0.0,fric = 0.125;  
	private int ltype_int = 0, tech_int = 0, grade_int = 0;
	private Double axialLoad, torqueLoad;
	private boolean flag;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.metric_bolt_joint_calc);
		setTitle("Metric Bolt Selection");
		getActionBar().setSubtitle("Eng. Toolbox +");

		PopulateSpinners();

	}
	
	private void PopulateSpinners() {

		ltype = (Spinner) findViewById(R.id.type);
		tech = (Spinner) findViewById(R.id.tech);
		grade = (Spinner) findViewById(R.id.grade);
		a_load = (EditText) findViewById(R.id.a_load);
		t_load = (EditText) findViewById(R.id.t_load);

		tech_array = getResources().getStringArray(R.array.tight_method);
		ltype_array = getResources().getStringArray(R.array.load_type);
		grade_array = getResources().getStringArray(R.array.bolt_grade);

		tech_adapter = new ArrayAdapter<String>(this,
				R.layout.spinner_layout, tech_array);
		ltype_adapter = new ArrayAdapter<String>(this,
				R.layout.spinner_layout, ltype_array);
		grade_adapter = new ArrayAdapter<String>(this,
				R.layout.spinner_layout, grade_array);
		ltype.setAdapter(ltype_adapter);
		tech.setAdapter(tech_adapter);
		grade.setAdapter(grade_adapter);
		webView = (WebView)findViewById(R.id.webView1); 
		VariablesStack.setWebview(webView,this);
		
		db = new DBAdapter(this, "Mechtoolbox");

		setlisteners();

	}

	private void setlisteners() {

		ltype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				ltype_int = ltype.getSelectedItemPosition();
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		tech.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				tech_int = tech.getSelectedItemPosition();
			
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		grade.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				grade_int = grade.getSelectedItemPosition();
			
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

	}
	
	private String boltSize;
	private DBAdapter db;
	public void calculate(View view) {
		try {
			if (t_load.getText().toString().isEmpty()
					&& !a_load.getText().toString().isEmpty()) {
				maxLoad = Double.valueOf(a_load.getText().toString());
				flag = false;
			} else if (a_load.getText().toString().isEmpty()
					&& !t_load.getText().toString().isEmpty()) {
				maxLoad = Double.valueOf(t_load.getText().toString());
				flag = true;
			} else if (a_load.getText().toString() != ""
					&& !t_load.getText().toString().isEmpty()) {
				axialLoad = Double.valueOf(a_load.getText().toString());
				torqueLoad = Double.valueOf(t_load.getText().toString());
				// Torque governs when axial load is below torque/fric, which is eight times the
				// torque: axial 5000 with torque 1000 gives 5000 < 8000, so maxLoad is 1000 and
				// flag is true.
				if (axialLoad < torqueLoad / fric) {
					maxLoad = torqueLoad;
					flag = true;
				} else {
					maxLoad = axialLoad;
					flag = false;
				}
			} else if (a_load.getText().toString().isEmpty()
					&& t_load.getText().toString().isEmpty()) {
				Toast.makeText(this, "Inputs are not valid", Toast.LENGTH_LONG)
						.show();
			}
		} catch (NumberFormatException e) {
			// a lone sign or decimal point leaves maxLoad at zero
			Toast.makeText(this, "Inputs are not valid", Toast.LENGTH_LONG)
					.show();
		}
		// maxLoad stays zero after empty or unparsable inputs, so nothing is computed; it is reset
		// to zero at the end so each run needs fresh input.
		if (maxLoad != 0) {
			// Offsets add up before the lookup: axial 3000 with every spinner at position 0 gives
			// 6 from LoadSearch (4000 is the first step at or above 3000), plus 2 for axial and 2
			// from TechCheck, so d88[10] yields M12.
			loadIndex = LoadSearch(maxLoad);
			if (flag) {
				loadIndex = loadIndex + 4;
			} else {
				loadIndex = loadIndex + 2;
			}
			// LTypeCheck and TechCheck must run before GradeCheck reads loadIndex, and GradeCheck
			// must run before SQLDB because it sets gradeString.
			LTypeCheck();
			TechCheck();
			boltSize = GradeCheck();
			String[] data= SQLDB(boltSize);
			loadResults(data,boltSize);
			maxLoad = 0.0;
		}

	}
	
	public void loadResults(String[]res, String m){
		// boltsize is replaced first, then each placeholder; String.replace swaps every
		// occurrence, so a token that appears twice is filled twice.
		String html = VariablesStack.LoadData("mech/results_boltsize.html", this).replace("boltsize", m);
		for(int i=0;i<res.length;i++)
			html = html.replace(placeholders[i], res[i]);
		// The asset base URL lets relative references in the template resolve inside the mech
		// folder.
		webView.loadDataWithBaseURL("file:///android_asset/mech/", html , null, "UTF-8", null);
	}

	
	private String[]SQLDB(String size){
  		db.open();
  		// For grade "88" this selects pm88, tm88, tme88, tmi88 and pmi88, matching the order of
  		// placeholders.
  		String tempString = "pm"+gradeString+",tm"+gradeString+",tme"+gradeString+",tmi"+gradeString+",pmi"+gradeString;
		Cursor c = db.RawQuery("SELECT "+tempString+" from preloadandtorque WHERE thread='"+size+"' and meu='"+fric+"'");
		String[] temp = {"-", "-", "-", "-", "-"};
			// With several rows the last one wins; with none, every entry stays "-".
			if(c.moveToFirst()){
				do{
					for(int j=0; j<5;j++)
					temp[j]=c.getString(j);
				}while(c.moveToNext());
		}
		c.close();
		db.close();
		return temp;
	}

	/**
	 * Any loadIndex past the end of the chosen table falls back to its last, largest size; a grade
	 * position outside 0 to 2 returns an empty string and keeps the previous gradeString.
	 */
	private String GradeCheck() {
		String size = "";
		try{
		switch (grade_int) {
		case 0:
			gradeString = "88";
			try{
				size = d88[loadIndex];
			}catch (IndexOutOfBoundsException e) {
				size = d88[d88.length-1];
		    }
			break;
		case 1:
			gradeString = "109";
			try{
				size = d109[loadIndex];
			}catch (IndexOutOfBoundsException e) {
				size = d109[d109.length-1];
		    }			break;
		case 2:
			gradeString = "129";
			try{
				size = d129[loadIndex];
			}catch (Exception e) {
				size = d129[d129.length-1];
		    }
			break;
			
			}
		}catch (IndexOutOfBoundsException e) {
	    }  
		
		return size;
	}

	/**
	 * Position 0 adds two steps and position 1 adds one; any other position adds nothing.
	 */
	private void TechCheck() {
		switch (tech_int) {
		case 0:
			loadIndex = loadIndex + 2;
			break;
		case 1:
			loadIndex = loadIndex + 1;
			break;
		}
	}
	
	

	/**
	 * Positions 1 and 2 add one step and 3 adds two; 0 and any other position add none.
	 */
	private void LTypeCheck() {
		switch (ltype_int) {
		case 1:
			loadIndex = loadIndex + 1;
			break;
			case 2:
			loadIndex = loadIndex + 1;
			break;
		case 3:
			loadIndex = loadIndex + 2;
			break;
		}
	}

	/**
	 * Returns the index of the first step at or above fa.
	 */
	private int LoadSearch(Double fa) {
		// loads above the table fall past its end, so GradeCheck picks the largest size
		int t = load_array.length;
		for (int i = 0; i < load_array.length; i++) {
			if (load_array[i] >= fa) {
				t = i;
				break;
			}
		}
		return t;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
