/*
 * Works out an ISO 286 hole and shaft fit for a nominal diameter typed by the user. The spinner
 * listeners keep the chosen hole and shaft classes in h_ctr and s_ctr. The layout's calculate
 * handler checks that a diameter was entered, and backGround then reads the deviations through
 * GetData and GetData2. checkFIT classifies the fit into ftype, and loadResults shows the signed
 * deviations with a fit message. DefineVars must run before Populate_Spinners, because empty
 * clears views that DefineVars looks up.
 */
package mechanical;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrarel.enggtoolboxplus.R;
import com.lorrarel.enggtoolboxpro.DBAdapter;
import com.lorrarel.enggtoolboxpro.WebActivity;

public class ISO286_2 extends Activity {

    EditText diameterInput;
    Spinner hole_spinner, shaft_spinner;
    ArrayAdapter<String> hadapter, sadapter;
    String h_ctr, s_ctr;
    String[] holes, shafts;
    DBAdapter db;
    boolean isready;
    TextView t11, t22, t33, t44, t55, t66, fitt;
    Integer mode;
    String[][] tols_hole, tols_shaft;
    String[] values;

    String[] txt_caps = {"Hole φ (mm) =","Shaft φ (mm) ="};
    /**
     * Order matches results: both nominal diameters, then the hole's upper and lower deviations,
     * then the shaft's.
     */
    int[] r_tvs={R.id.v1,R.id.v2,R.id.tl10, R.id.tl11, R.id.tl20, R.id.tl21};
    int[] c_tvs = {R.id.t1,R.id.t2};

    TextView h1,h2;
    /**
     * Holds null until DefineVars stores the found views in these array slots; the named fields
     * stay null.
     */
    TextView[] targets_results = {t11,t22, t33, t44, t55, t66};
    TextView[] targets_caps={h1,h2};

    String[] results = new String[6];
    Integer ftype = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iso_286_2);
        setTitle("ISO 286-2 Fits");
        getActionBar().setSubtitle("Eng. Toolbox +");

        DefineVars();
        Populate_Spinners();
        hole_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                h_ctr = hadapter.getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        shaft_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                s_ctr = sadapter.getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    public void DefineVars() {
        db = new DBAdapter(this, "Mechtoolbox");
        diameterInput = (EditText) findViewById(R.id.a);
        fitt = (TextView) findViewById(R.id.fitt);
        for (int j = 0; j < targets_results.length; j++) {
            targets_results[j] = (TextView) findViewById(r_tvs[j]);
        }
        for (int j = 0; j < targets_caps.length; j++) {
            targets_caps[j] = (TextView) findViewById(c_tvs[j]);
        }
    }

    /**
     * Text that is not a whole number makes Integer.valueOf throw NumberFormatException; only
     * empty text gets the message.
     */
    public void calculate(View view) {
        isready = true;
        if (diameterInput.getText().toString().isEmpty()) {
            isready = false;
        }
        if (isready) {
            backGround(Integer.valueOf(diameterInput.getText().toString()));
        } else {
            Toast.makeText(this, "Enter nominal dia first", Toast.LENGTH_SHORT).show();
        }

    }

    public void seemore(View view) {
        try{
            // Any exception from starting the page is caught and ignored, so this screen stays as
            // it is.
            startActivity(new Intent(getBaseContext(), WebActivity.class).putExtra("intent", "mech/iso286"));
        }catch(Exception e){}
    }

    public void backGround(int t) {
        // The diameter is read again from the field rather than taken from t.
        Integer dia = Integer.valueOf(diameterInput.getText().toString());
        // Resetting both arrays first stops a previous lookup from counting when a query returns
        // no rows.
        tols_hole = tols_shaft = new String[0][];
        GetData(dia, h_ctr);
        GetData2(dia, s_ctr);


        // Only the first row of each result is used below.
        if (tols_hole.length > 0 && tols_shaft.length > 0) {


            Float D = Float.valueOf(diameterInput.getText().toString());
            Float hmax = Float.valueOf(tols_hole[0][0]);
            Float hmin = Float.valueOf(tols_hole[0][1]);
            Float smax = Float.valueOf(tols_shaft[0][0]);
            Float smin = Float.valueOf(tols_shaft[0][1]);

            checkFIT(D, smax, smin, hmax, hmin);

            results[0] = String.valueOf(dia);
            results[1] = results[0];
            results[2] = tols_hole[0][0];
            results[3] = tols_hole[0][1];
            results[4] = tols_shaft[0][0];
            results[5] = tols_shaft[0][1];


            // add + sign to deviations that have no - sign
            for (int i = 2; i < results.length; i++) {
                if (!results[i].contains("-")) {
                    // extract first char and put back the same with +
                    char tempstr = results[i].charAt(0);
                    results[i] = results[i].replaceFirst(String.valueOf(tempstr), "+" + tempstr);
                }
            }

            loadResults(results);

        } else {
            Toast.makeText(this, "Diameter out of range", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Stores two columns per row, which backGround reads as the upper and then the lower
     * deviation. If the cursor has no rows, tols_hole stays the empty array backGround set.
     */
    public void GetData(int d, String criteria) {
        db.open();
        Cursor c = db.selectTol_hole_(d, criteria);
        if (c.moveToFirst()) {

            tols_hole = new String[c.getCount()][2];
            int i = 0, j;
            do {
                for (j = 0; j < 2; j++) {
                    tols_hole[i][j] = c.getString(j);
                }
                i++;
            } while (c.moveToNext());
        }
        c.close();
        db.close();
    }

    /**
     * Works like GetData but fills tols_shaft from the shaft query.
     */
    public void GetData2(int d, String criteria) {
        db.open();
        Cursor c = db.selectTol_shaft_(d, criteria);
        if (c.moveToFirst()) {
            tols_shaft = new String[c.getCount()][2];
            int i = 0, j;
            do {
                for (j = 0; j < 2; j++) {
                    tols_shaft[i][j] = c.getString(j);
                }
                i++;
            } while (c.moveToNext());
        }
        c.close();
        db.close();
    }

    public void Populate_Spinners() {
        holes = getResources().getStringArray(R.array.holes_types);
        shafts = getResources().getStringArray(R.array.shafts_types);

        hadapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, holes);
        sadapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, shafts);

        hole_spinner = (Spinner) findViewById(R.id.hole_spinner);
        shaft_spinner = (Spinner) findViewById(R.id.shaft_spinner);

        hole_spinner.setAdapter(hadapter);
        shaft_spinner.setAdapter(sadapter);


        // Clears the result views and nulls results, so nothing shows before the first
        // calculation.
        empty();
    }

    public void empty() {
        fitt.setText("");
        for (int i = 0; i < targets_caps.length; i++) {
            targets_caps[i].setText("");
        }
        for (int i = 0; i < targets_results.length; i++) {
            targets_results[i].setText("");
        }
        for (int i = 0; i < results.length; i++) {
            results[i] = null;
        }
    }

    public void loadResults(String[] res) {
        for (int i = 0; i < targets_results.length; i++) {
            // The test reads the shared results field, which backGround passes in as res.
            if (!results[i].isEmpty()) {
                targets_results[i].setText(res[i]);
            }
        }
        for (int j=0; j< targets_caps.length; j++){
            targets_caps[j].setText(txt_caps[j]);
        }
        // ftype is whatever the last checkFIT call set; it starts at 0.
        switch (ftype) {
            case 0:
                fitt.setText("Selection gives Clearance Fit");
                break;
            case 1:
                fitt.setText("Selection gives Transition Fit");
                break;
            case 2:
                fitt.setText("Selection gives Interference Fit");
                break;
        }
    }

    /**
     * With d = 25, hole deviations +21/0 and shaft deviations -7/-20, the smallest hole (25)
     * exceeds the largest shaft (18), so the result is clearance (0). A smallest hole equal to the
     * largest shaft is still clearance (0), a largest hole equal to the smallest shaft interference (2).
     */
    public Integer checkFIT(Float d, Float smax, Float smin, Float hmax, Float hmin) {
        // The largest shaft adds the upper deviation, the smallest hole the lower one, and the
        // largest hole the upper one.
        Float mmcs = d + smax;
        Float min_mcs = d + smin;
        Float mmch = d + hmin;
        Float min_mch = d + hmax;

        // With d = 25, hole +21/0 and shaft +15/+2, the largest hole (46) exceeds the smallest
        // shaft (27), but the smallest hole (25) is below the largest shaft (40), so neither test
        // holds and the result is transition (1).
        if ((min_mch - min_mcs) > 0 && (mmch - mmcs) >= 0) {
            ftype = 0; //	Clearance Fit
        } else if ((min_mch - min_mcs) <= 0) {
            ftype = 2; //	Interference fit
        } else {
            ftype = 1; //	Transition fit
        }

        return ftype;
    }


}
