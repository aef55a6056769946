/*
 * Computes the voltage drop along a wire run from a supply voltage, a current, a length and a wire
 * gauge, and shows three results in a WebView: the drop, the voltage left at the far end, and the
 * drop as a percentage of the supply. onCreate builds the views and spinners through defineVars,
 * which reads the gauge list from the wiregauge table, and then setlisteners makes each spinner
 * record its position in a field. calculate, bound to a view, reads the three inputs and scales
 * each by its selected unit through convertUnit. It then looks up the resistance for the chosen
 * gauge and passes the three results, with matching keys, to VariablesStack for rendering.
 */
package elec;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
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

import com.lorrarel.enggtoolboxplus.R;
import com.lorrarel.enggtoolboxpro.DBAdapter;
import com.lorrarel.enggtoolboxpro.VariablesStack;

public class VoltageDrop extends Activity {

    private EditText voltageInput;
    private EditText currentInput;
    private EditText lengthInput;
    private WebView webView;
    /**
     * Slots are filled with the three EditTexts found by id in defineVars, in the same order as
     * fields; calculate reads slot 0 as voltage, 1 as current and 2 as length.
     */
    private EditText[] tvs = {voltageInput, currentInput, lengthInput};
    private int[] fields = {R.id.a, R.id.b, R.id.c};
    private DBAdapter db;
    private Spinner gauge, aunit, bunit, cunit;
    /**
     * These hold the spinner positions stored by the listeners in setlisteners. type_int indexes
     * gaugelist, while a_int, b_int and c_int index the unit arrays passed to convertUnit; all
     * four stay at 0, the first entry, until a selection fires.
     */
    private int type_int = 0;
    private int a_int = 0;
    private int b_int = 0;
    private int c_int = 0;
    private ArrayAdapter<String> aadapter;
    private ArrayAdapter<String> badapter;
    private ArrayAdapter<String> cadapter;
    private ArrayAdapter<String> hadapter;
    private String aunit_array[], bunit_array[], cunit_array[], gaugelist[];
    /**
     * These are the keys for the three values calculate passes to loadResultsHTML, in the same
     * order as its results array.
     */
    private String[] rfields = {"vdrop", "evoltage", "pdrop"};
    

    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voltage_drop);
        setTitle("Voltage Drop Calc.");
        getActionBar().setSubtitle("Eng. Toolbox +");
        // defineVars must run before setlisteners, because it is what finds the spinners the
        // listeners attach to.
        defineVars();
        setlisteners();
        
    
    }
    
    public void calculate(View view) {
    	
        Double v = convertUnit(tvs[0],a_int,VariablesStack.voltage);
        Double amp = convertUnit(tvs[1],b_int,VariablesStack.current);
        Double l = convertUnit(tvs[2],c_int,VariablesStack.length);
        Double r = getwireResistance(type_int);
        // The drop is current times length times the resistance read for the gauge. For example,
        // 10 and 50 with r = 0.002 give vd = 1.0, so a supply of 120 leaves ev = 119 and pd =
        // 0.833.
        Double vd = amp * l * r;
        Double ev = v - vd;
        Double pd = vd * 100 / v;
        double[] results = {vd, ev, pd};
        String html = VariablesStack.LoadData("mech/results_vdrop.html", this);
        VariablesStack.loadResultsHTML(webView, rfields, html, results);
	    }
    
    /**
     * Reads the resistance column for the row whose Wire_Number equals the gauge label at
     * gaugeIndex, opening and closing the database around the query. Only the first matching row
     * is used; if none match, reading the empty array throws and the method returns -1.0.
     */
    private Double getwireResistance(int gaugeIndex) {
        db.open();
        Cursor c = db.RawQuery("SELECT resistance from wiregauge WHERE Wire_Number='" + gaugelist[gaugeIndex]+ "'");
        String[] gaugesStrings = new String[c.getCount()];
        int i = 0;
        if (c.moveToFirst()) {
            do {
                gaugesStrings[i] = (c.getString(0));  //returns the items in the selected column                  
                i++;
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        Double d;
        try {
        	d = Double.valueOf(gaugesStrings[0]);
        } catch (Exception e) {
        	d = -1.0;
        }
		return d;
	}


	private void setlisteners(){
    	// Each listener only stores the new position; nothing is recalculated until calculate is
    	// called again.
    	gauge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent,View view,
                    int position, long id) {
            	type_int = position;                                  
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        aunit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent,View view,
                    int position, long id) {
                a_int = position;                                  
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        bunit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent,View view,
                    int position, long id) {
                b_int = position;                                  
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        cunit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent,View view,
                    int position, long id) {
                c_int = position;                                  
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    	
    }
    /**
     * Finds the views, fills tvs from fields, loads the gauge labels from the database and the
     * unit labels from resources, and attaches an adapter to each spinner. The gauge spinner's
     * adapter is built on gaugelist, so a position from that spinner indexes gaugelist directly in
     * getwireResistance.
     */
    private void defineVars(){
    	webView = (WebView) findViewById(R.id.webView1);
    	setWebview();
    	db = new DBAdapter(this,"Mechtoolbox");
    	for (int i = 0; i < tvs.length; i++){
    		tvs[i] = (EditText) findViewById(fields[i]);
    	}
    	gaugelist = GaugeItems();
    	aunit_array = getResources().getStringArray(R.array.voltage);
        bunit_array = getResources().getStringArray(R.array.current);
        cunit_array = getResources().getStringArray(R.array.length);
        hadapter = new ArrayAdapter<String>(this,R.layout. spinner_layout, gaugelist);
        aadapter = new ArrayAdapter<String>(this,R.layout. spinner_layout, aunit_array);
        badapter = new ArrayAdapter<String>(this,R.layout. spinner_layout, bunit_array);
        cadapter = new ArrayAdapter<String>(this,R.layout. spinner_layout, cunit_array);
	    gauge = (Spinner) findViewById(R.id.gauge);
	    aunit = (Spinner) findViewById(R.id.aunit);
	    bunit = (Spinner) findViewById(R.id.bunit);
	    cunit = (Spinner) findViewById(R.id.cunit);
	    gauge.setAdapter(hadapter);
	    aunit.setAdapter(aadapter);
	    bunit.setAdapter(badapter);
	    cunit.setAdapter(cadapter);
    }
    
	/**
	 * Lists the Wire_Number values for rows with id below 50 and drops the first five rows the
	 * cursor returns; the array is sized to the count minus five so the kept rows fill it exactly.
	 * For example, 20 rows give a 15-entry list starting with the sixth row.
	 */
	private String[] GaugeItems() {
		 	db.open();
	        Cursor c = db.RawQuery("SELECT Wire_Number from wiregauge WHERE id<50");
	        int i = 0;
	        int j = 0;
	        String[] gaugesStrings = new String[c.getCount() - 5];
	        if (c.moveToFirst()) {
	            do {
	            	// the first five rows are skipped
	            	if (i > 4) {
	                gaugesStrings[j] = (c.getString(0));  //returns the items in the selected column                  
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
    
    
    
    
    
    
    /**
     * Parses the text as a double and rescales it from unit index t to the base unit at index 0,
     * by dividing by uarray[t] and multiplying by uarray[0]. If uarray were {1.0, 1000.0} and t
     * were 1, an input of 500 would give 0.5. Text that fails to parse, and an entered value of
     * exactly -1, come back as -1.0 without scaling.
     */
    private Double convertUnit(EditText var, int t, double[] uarray){
    	Double t_value = -1.0;
    	try {
    		t_value = Double.valueOf(var.getText().toString());
    	} catch (Exception e) {
    		
    	}
    	if (t_value != -1.0){
    		t_value = t_value / uarray[t] * uarray[0];
    	}
    	return t_value;
    }
    
    /**
     * Turns on JavaScript and zoom for the results page and routes JavaScript alert() calls to a
     * native dialog titled Engineering Toolbox.
     */
    @SuppressLint("SetJavaScriptEnabled") private void setWebview(){
	    webView.getSettings().setJavaScriptEnabled(true);
	    webView.getSettings().setBuiltInZoomControls(true);
	    webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
	    webView.setWebChromeClient(new WebChromeClient(){
	    public boolean onJsAlert(WebView view, String url, String message, final JsResult result)
	    {
	      new AlertDialog.Builder(VoltageDrop.this)
	        .setTitle("Engineering Toolbox")
	        .setMessage(message)
	        .setPositiveButton(android.R.string.ok,
	              new AlertDialog.OnClickListener() { 
	      public void onClick(DialogInterface dialog, int which) 
	      {
	          // Confirming releases the page's pending alert call; since the dialog cannot be
	          // cancelled, pressing OK is how it closes.
	          result.confirm();
	      }
	 })
	     .setCancelable(false)
	     .create()
	    .show();
	       // Returning true tells the WebView the alert is handled here, so it shows no dialog of
	       // its own.
	       return true;
	   }
	 });     
    }
    
}
