/*
 * Lets the user solve the orifice-plate equation for one of three quantities: flow rate, orifice
 * diameter or pressure drop. The unknown is chosen on the gauge spinner, and the other inputs are
 * entered with a unit picked on each unit spinner. When calculate is triggered from the layout,
 * each input is converted to the base unit of its unit table, the selected case is solved, and the
 * six results are filled into an HTML template shown in the WebView. The spinner listeners only
 * record indexes into shared fields; calculate reads those fields later, so the last selection
 * always wins.
 */
package mechanical;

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
import android.widget.Toast;

import com.lorrarel.enggtoolboxplus.R;
import com.lorrarel.enggtoolboxpro.DBAdapter;
import com.lorrarel.enggtoolboxpro.VariablesStack;

public class OrificeFlow extends Activity {

    private WebView webView;
    private EditText pipeDiameterInput;
    private EditText orificeDiameterInput;
    private EditText flowRateInput;
    private EditText pressureDropInput;
    private EditText densityInput;
    private EditText viscosityInput;
    /**
     * Index order used everywhere: 0 pipe diameter, 1 orifice diameter, 2 flow rate, 3 pressure
     * drop, 4 density, 5 viscosity. The entries start as null because the named EditText fields
     * are still unset when this initializer runs, and defineVars fills each slot from the matching
     * id in fields.
     */
    private EditText[] tvs = new EditText[]{pipeDiameterInput, orificeDiameterInput, flowRateInput, pressureDropInput, densityInput,
            viscosityInput};
    private int[] fields = new int[]{R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f};

    /* Unit arrays */

    private String[] aunit_array, bunit_array, cunit_array, dunit_array, eunit_array;

    /**
     * Discharge coefficient choices; calculate parses the selected string back to a Double, so a
     * label such as "0.6" becomes 0.6.
     */
    private String[] cdunit_array = new String[]{"0.1", "0.2", "0.3", "0.4",
            "0.5", "0.6", "0.7", "0.8", "0.9", "0.99"};

    private ArrayAdapter<String> aadapter, badapter, cadapter, dadapter, eadapter;
    private Spinner gauge, aunit, bunit, cunit, dunit, eunit, cdunit;
    private ArrayAdapter<String> hadapter, cdadapter;

    private DBAdapter db;
    /**
     * The quantity being solved: 0 flow rate, 1 orifice diameter, 2 pressure drop, in the same
     * order as the labels in out.
     */
    private int type_int = 0;
    /**
     * Each index selects an entry in a VariablesStack factor table passed to convertUnit, so it
     * must stay in step with the string array shown by the same spinner.
     */
    private int pipeDiameterUnitIndex = 0;
    private int orificeDiameterUnitIndex = 0;
    private int flowRateUnitIndex = 0;
    private int pressureDropUnitIndex = 0;
    private int densityUnitIndex = 0;
    private String[] out = new String[]{"Flow Rate", "Orifice Diameter",
            "Pressure Dop"};

    /**
     * Keys for the HTML template; loadHTMLResults pairs each key with the result at the same
     * position, so the order here must match the results array built in the same switch case.
     */
    private String[] fields0 = new String[]{"frvolume", "frmass", "vpipe",
            "vorifice", "repipe", "reorfice"};
    private String[] fields1 = new String[]{"ordiameter", "frmass", "vpipe",
            "vorifice", "repipe", "reorfice"};
    private String[] fields2 = new String[]{"pdrop", "frmass", "vpipe",
            "vorifice", "repipe", "reorfice"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orifice);
        setTitle("Orifice Flow Calculator");
        getActionBar().setSubtitle("Eng. Toolbox +");

        defineVars();
        setlisteners();
    }

    /**
     * The result comes from the formula chosen by type_int. The field that is disabled for the
     * current case is still parsed, but the case overwrites that value before using it.
     */
    public void calculate(View view) {

        Double cd = Double.valueOf(cdunit_array[cdunit.getSelectedItemPosition()]);

        // Lengths, flow rate, pressure and density go through convertUnit, while viscosity is read
        // as entered. Areas are πd²/4, and beta is the diameter ratio, e.g. orifice 0.05 and pipe
        // 0.1 give beta 0.5 and 1 − beta⁴ = 0.9375.
        Double pip_dia = convertUnit(tvs[0], pipeDiameterUnitIndex, VariablesStack.length), ori_dia = convertUnit(
                tvs[1], orificeDiameterUnitIndex, VariablesStack.length), flo_rat = convertUnit(
                tvs[2], flowRateUnitIndex, VariablesStack.flowrate), press_drop = convertUnit(
                tvs[3], pressureDropUnitIndex, VariablesStack.pressure), density = convertUnit(
                tvs[4], densityUnitIndex, VariablesStack.density), vis_vel = VariablesStack
                .getText(tvs[5]), ori_area = (Math.PI * ori_dia * ori_dia) / 4, pip_area = (Math.PI
                * pip_dia * pip_dia) / 4, beta = ori_dia / pip_dia;

        Toast.makeText(OrificeFlow.this, String.valueOf(cd), Toast.LENGTH_LONG).show();

        switch (type_int) {
            case 0: // Determination Volumetric Flow
                // Q = Cd·A₀·√(2ρΔP)/√(1 − β⁴); with beta 0.5 the denominator is √0.9375 ≈ 0.968,
                // raising the result about 3%.
                flo_rat = cd * ori_area
                        * Math.sqrt((2 * density * press_drop))
                        / Math.sqrt(1 - (Math.pow(beta, 4)));
                // Velocities use 4·x/(πd²) for each bore, and each Reynolds number is velocity
                // times its own diameter divided by vis_vel.
                Double mass_flow = flo_rat
                        / density, vol_pip = (4 * mass_flow) / (Math.PI * pip_dia * pip_dia), vol_ori = (4 * mass_flow)
                        / (Math.PI * ori_dia * ori_dia), re_pip = vol_pip * pip_dia / vis_vel, re_ori = vol_ori * ori_dia
                        / vis_vel;
                // Positions here feed the keys in fields0 one to one.
                double[] results0 = new double[]{mass_flow, flo_rat, vol_pip,
                        vol_ori, re_pip, re_ori};
                loadHTMLResults(fields0, results0,
                        "mech/orifice_flow0.html");

                break;
            case 1: // Dete of Orifice Diameter
                // In this case flow rate is an input, so mass flow is rate times density, and the
                // velocities use flo_rat directly.
                mass_flow = flo_rat * density;
                vol_pip = (4 * flo_rat) / (Math.PI * pip_dia * pip_dia);
                // Orifice equation solved for d: 1/d^4 = (pi*cd/4)^2 * 2*rho*dP / m^2 + 1/D^4.
                ori_dia = Math.pow(Math.pow(Math.PI * cd / 4, 2) * 2 * density * press_drop / Math.pow(mass_flow, 2) + Math.pow(pip_dia, -4), -0.25);
                vol_ori = (4 * flo_rat) / (Math.PI * ori_dia * ori_dia);
                re_pip = vol_pip * pip_dia / vis_vel;
                re_ori = vol_ori * ori_dia / vis_vel;
                double[] results1 = new double[]{ori_dia, mass_flow, vol_pip,
                        vol_ori, re_pip, re_ori};
                loadHTMLResults(fields1, results1,
                        "mech/orifice_flow1.html");
                break;
            case 2: // Pressure Drop
                mass_flow = flo_rat * density;
                // The case 0 equation rearranged for ΔP: ΔP = m²(1 − β⁴)/(Cd²·2ρ·A₀²). Beta and
                // ori_area come from the entered orifice diameter.
                press_drop = (Math.pow(mass_flow, 2) * (1 - Math.pow(beta, 4)))
                        / (Math.pow(cd, 2) * 2 * density * Math.pow(ori_area, 2));
                vol_pip = (4 * flo_rat) / (Math.PI * pip_dia * pip_dia);
                vol_ori = (4 * flo_rat) / (Math.PI * ori_dia * ori_dia);
                re_pip = vol_pip * pip_dia / vis_vel;
                re_ori = vol_ori * ori_dia / vis_vel;
                double[] results2 = new double[]{press_drop, mass_flow,
                        vol_pip, vol_ori, re_pip, re_ori};
                loadHTMLResults(fields2, results2,
                        "mech/orifice_flow2.html");
                break;
        }
    }

    /**
     * Loads the named template through VariablesStack.LoadData and hands it, with keys and values
     * in matching order, to loadResultsHTML for display in webView.
     */
    private void loadHTMLResults(String[] fields, double[] results,
                                 String filename) {

        String html = VariablesStack.LoadData(filename, OrificeFlow.this);
        VariablesStack.loadResultsHTML(webView, fields, html, results);
    }

    private void setlisteners() {
        gauge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View v,
                                       int position, long id) {
                // Besides storing the case, this greys out the field being solved with a "-----"
                // hint and re-enables the other two, so switching cases never leaves two fields
                // disabled.
                type_int = position;

                switch (type_int) {
                    case 0:
                        tvs[2].setEnabled(false);
                        tvs[2].setHint("-----");
                        tvs[1].setEnabled(true);
                        tvs[1].setHint("");
                        tvs[3].setEnabled(true);
                        tvs[3].setHint("");
                        break;
                    case 1:
                        tvs[1].setEnabled(false);
                        tvs[1].setHint("-----");
                        tvs[2].setEnabled(true);
                        tvs[2].setHint("");
                        tvs[3].setEnabled(true);
                        tvs[3].setHint("");
                        break;
                    case 2:
                        tvs[3].setEnabled(false);
                        tvs[3].setHint("-----");
                        tvs[1].setEnabled(true);
                        tvs[1].setHint("");
                        tvs[2].setEnabled(true);
                        tvs[2].setHint("");
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // The five unit listeners only store the selected position. The conversion itself happens
        // in calculate, so changing a unit does not recompute anything.
        aunit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {
                pipeDiameterUnitIndex = pos;
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });
        bunit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {
                orificeDiameterUnitIndex = pos;
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });
        cunit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {
                flowRateUnitIndex = pos;
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });
        dunit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {
                pressureDropUnitIndex = pos;
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });
        eunit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {
                densityUnitIndex = pos;
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });
    }

    /**
     * Must run before setlisteners, which dereferences the spinners and tvs assigned here. webView
     * is looked up before setWebview configures it.
     */
    private void defineVars() {
        webView = (WebView) findViewById(R.id.webView1);
        setWebview();
        db = new DBAdapter(this, "Mechtoolbox");
        // Fills tvs from the ids in fields, in the same positions.
        for (int i = 0; i < tvs.length; i++) {
            tvs[i] = (EditText) findViewById(fields[i]);
        }
        // Both diameters share the length unit list, so aunit and bunit offer identical choices.
        aunit_array = getResources().getStringArray(R.array.length);
        bunit_array = getResources().getStringArray(R.array.length);
        cunit_array = getResources().getStringArray(R.array.flowrate);
        dunit_array = getResources().getStringArray(R.array.pressure);
        eunit_array = getResources().getStringArray(R.array.density);

        hadapter = new ArrayAdapter<String>(OrificeFlow.this,
                R.layout.spinner_layout, out);
        aadapter = new ArrayAdapter<String>(OrificeFlow.this,
                R.layout.spinner_layout, aunit_array);
        badapter = new ArrayAdapter<String>(OrificeFlow.this,
                R.layout.spinner_layout, bunit_array);
        cadapter = new ArrayAdapter<String>(OrificeFlow.this,
                R.layout.spinner_layout, cunit_array);
        dadapter = new ArrayAdapter<String>(OrificeFlow.this,
                R.layout.spinner_layout, dunit_array);
        eadapter = new ArrayAdapter<String>(OrificeFlow.this,
                R.layout.spinner_layout, eunit_array);

        cdadapter = new ArrayAdapter<String>(OrificeFlow.this,
                R.layout.spinner_layout, cdunit_array);

        // Spinner
        gauge = (Spinner) findViewById(R.id.gauge);
        aunit = (Spinner) findViewById(R.id.aunit);
        bunit = (Spinner) findViewById(R.id.bunit);
        cunit = (Spinner) findViewById(R.id.cunit);
        dunit = (Spinner) findViewById(R.id.dunit);
        eunit = (Spinner) findViewById(R.id.eunit);

        // coeff
        cdunit = (Spinner) findViewById(R.id.cd);

        gauge.setAdapter(hadapter);
        aunit.setAdapter(aadapter);
        bunit.setAdapter(badapter);
        cunit.setAdapter(cadapter);
        dunit.setAdapter(dadapter);
        eunit.setAdapter(eadapter);
        cdunit.setAdapter(cdadapter);

    }

    /**
     * Reads Wire_Number for rows with id below 50 and skips the first five rows of the cursor. The
     * array is sized getCount() − 5, so 49 rows yield 44 strings, and j ends exactly at the array
     * length.
     */
    private String[] GaugeItems() {
        db.open();
        int i = 0;
        Cursor cursor = db
                .RawQuery("SELECT Wire_Number from wiregauge WHERE id<50");
        int j = 0;
        String[] gaugesStrings = new String[cursor.getCount() - 5];

        if (cursor.moveToFirst()) {
            do {
                if (i > 4) {
                    gaugesStrings[j] = cursor.getString(0);
                    j++;
                }
                i++;
            } while (cursor.moveToNext());
            db.close();
        }
        return gaugesStrings;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Converts an entered value to the unit at index 0 of unitValues: value /
     * unitValues[unitIndex] × unitValues[0]. With factors {1, 100} and index 1, an input of 250
     * becomes 2.5. If the text does not parse, the result is -1.
     */
    private Double convertUnit(EditText field, int unitIndex,
                               double[] unitValues) {

        Double t_value = -1D;
        try {
            t_value = Double.valueOf(field.getText().toString());
        } catch (Exception e) {
        }
        // -1 marks an unparsed field and is returned unconverted.
        if (t_value != -1.0) {
            t_value = (t_value / unitValues[unitIndex]) * unitValues[0];
        }
        return t_value;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebview() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        // Replaces the page's JavaScript alert with a native dialog titled for the app. Because
        // the dialog is not cancelable, OK is the only way to dismiss it.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     final JsResult result) {
                new AlertDialog.Builder(OrificeFlow.this)
                        .setTitle("Engineering Toolbox").setMessage(message)
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // confirm lets the paused page script continue after the
                                        // alert.
                                        result.confirm();
                                    }
                                }).setCancelable(false).create().show();
                // Returning true tells the WebView this client has handled the alert.
                return true;
            }
        });
    }
}
