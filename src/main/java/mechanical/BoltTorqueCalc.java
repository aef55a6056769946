/*
 * Shows bolt preload and tightening torque values read from the preloadandtorque table of the
 * Mechtoolbox database. On creation the four spinners are filled, with thread sizes taken from the
 * table itself, and the five result views are looked up. Each spinner listener then stores its
 * selection in a field and calls calculate. calculate passes the current size and grade to SQLDB,
 * which also reads the friction field, and writes the five returned columns into the result views
 * in order. The database is opened and closed around every query.
 */
package mechanical;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorrarel.enggtoolboxplus.R;
import com.lorrarel.enggtoolboxpro.DBAdapter;

import java.util.Arrays;
import java.util.HashSet;

public class BoltTorqueCalc extends Activity {

    private TextView tv,t1,t2,t3,t4,t5;
    private String d;
    private Spinner b_standard,b_size,grade, friction;
    /**
     * The standard has a single entry, and SQLDB never reads it, so choosing it only triggers a
     * recompute.
     */
    private String[] b_standard_array = {"Metric"};
    /**
     * These strings are compared as text with the meu column in SQLDB, so a row is found only when
     * one of them matches the stored text exactly.
     */
    private String[] fric_array = {"0.1", "0.125", "0.14"};
    private String[] grade_array, b_size_array;

    private String gradeString = "88";
    private Double fq;
    private boolean flag;
    private Double fa;

    /**
     * LoadSearch relies on these values staying in ascending order.
     */
    private Double[] load_array = {250.0, 400.0, 630.0, 1000.0, 1600.0, 2500.0, 4000.0, 6300.0, 10000.0, 16000.0, 25000.0, 40000.0, 63000.0, 100000.0, 160000.0, 250000.0, 400000.0, 630000.0};
    private String[] d129 = {"-", "-", "-", "M3", "M3", "M3", "M4", "M4", "M5", "M6", "M8", "M10", "M12", "M16", "M20", "M24", "M30", "M36"};
    private String[] d109 = {"-", "-", "-", "M3", "M3", "M3", "M4", "M5", "M6", "M8", "M10", "M12", "M14", "M18", "M22", "M27", "M33", "M39"};
    private String[] d88 = {"-", "-", "-", "M3", "M3", "M4", "M5", "M6", "M8", "M10", "M12", "M14", "M16", "M20", "M24", "M30", "M36"};


    private Double fm = 0.0, fric = 0.125;

    /**
     * calculate uses these defaults until a spinner listener replaces them; grade "36" yields
     * columns such as pm36.
     */
    private String b_size_str = "M1.6", grade_str = "36", fric_str = "0.1"; // IMP to select default values
    String b_standard_str = "Metric";
    ArrayAdapter<String> b_standard_adapter, b_size_adapter, grade_adapter, fric_adapter;

    /**
     * The array is built while t1 to t5 are still null; the loop in PopulateSpinners fills the
     * array slots, not those fields. The order of tvs must follow the column order of SQLDB.
     */
    private TextView[] tv_s = {t1, t2, t3, t4, t5};
    private Integer[] tvs = {R.id.t11, R.id.t22, R.id.t33, R.id.t44, R.id.t55};
    private DBAdapter db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp);

        PopulateSpinners();
    }

    private void PopulateSpinners()  {

        // The adapter must exist before SQLDB_Sizes runs, because that method opens it.
        db = new DBAdapter(this, "Mechtoolbox");

        b_standard = (Spinner) findViewById(R.id.type);
        b_size = (Spinner) findViewById(R.id.size);
        grade = (Spinner) findViewById(R.id.grade);
        friction = (Spinner) findViewById(R.id.fric);

        // fetch thread sizes from DB once, without duplicates
        HashSet<String> hs = new HashSet<>(Arrays.asList(SQLDB_Sizes()));

        // The spinner order follows HashSet iteration, not the row order of the table.
        b_size_array = hs.toArray(new String[0]);

        grade_array = getResources().getStringArray(R.array.bolt_grades);
        b_size_adapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, b_size_array);
        b_standard_adapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, b_standard_array);
        grade_adapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, grade_array);
        fric_adapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, fric_array);
        friction.setAdapter(fric_adapter);
        b_standard.setAdapter(b_standard_adapter);
        b_size.setAdapter(b_size_adapter);
        grade.setAdapter(grade_adapter);

        tv = (TextView) findViewById(R.id.tv);

        for (int i = 0; i < tv_s.length; i++) {
            tv_s[i] = (TextView) findViewById(tvs[i]);
        }
        // The listeners are attached only after every adapter is set, because each listener reads
        // its adapter.
        setlisteners();
    }

    /**
     * Returns one thread name per row, duplicates included.
     */
    private String[] SQLDB_Sizes() {
        db.open();
        Cursor c = db.RawQuery("SELECT thread from preloadandtorque");
        // There is one slot per row, so the loop below fills the array exactly.
        final String[] temp = new String[c.getCount()];
        int j = 0;
        if (c.moveToFirst()) {
            do {
                temp[j] = c.getString(0);
                j++;
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return temp;
    }

    private void setlisteners() {

        // #####################################b standard
        b_standard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // Size and grade are unchanged here; the current values are simply queried again.
                b_standard_str = b_standard_adapter.getItem(position);
                calculate(b_size_str, grade_str);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // #####################################b size
        b_size.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {

                b_size_str = b_size_adapter.getItem(position);
                calculate(b_size_str, grade_str);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // #####################################Grade 
        grade.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {

                grade_str = grade_adapter.getItem(position);
                // A label such as 10.9 becomes 109, which SQLDB appends to column prefixes such as
                // pm109.
                grade_str = grade_str.replace(".", "").replace("G",""); // IMP makes it n like {129, 88} compatible for DB querying
                calculate(b_size_str, grade_str);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // #####################################Friction &
        friction.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {

                fric_str = fric_adapter.getItem(position);
                calculate(b_size_str, grade_str);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


    }

    /**
     * The friction is not a parameter; SQLDB reads it from fric_str.
     */
    public void calculate(String size, String grade) {

        // get answer from DB
        String[] data = SQLDB(size, grade);

        // set the answers got from DB
        for (int i = 0; i < data.length; i++) {
            // SQLDB always returns five entries, and tv_s has five views, so each view receives
            // the column at its own index.
            tv_s[i].setText(data[i]);
        }
    }

    private String[] SQLDB(String size, String grade) {
        db.open();
        // For grade 88 this reads pm88,tm88,tme88,tmi88,pmi88, and calculate displays the values
        // in that order.
        String tempString= "pm"+grade+",tm"+grade+",tme"+grade+",tmi"+grade+",pmi"+grade;
        // The size and friction strings are placed directly inside quotes in the SQL text.
        Cursor c = db.RawQuery("SELECT "+tempString+" from preloadandtorque WHERE thread='"+size+"' and meu='"+fric_str+"'");
        final String[] temp = new String[5]; // return 5 values only
        if (c.moveToFirst()) {
            // Each row overwrites temp, so the last matching row wins; with no match, all five
            // entries stay null.
            do {
                for (int j=0;j<5;j++){
                    temp[j]= c.getString(j);
                }
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return temp;
    }

    private String GradeCheck() {
        return null;
    }

    private void b_sizeCheck() {
    }

    private void b_standardCheck() {
    }

    /**
     * Returns the index of the first load at least fa, so fa = 700 gives 3 (1000.0). A load above
     * every entry, like a match on the first entry, returns 0.
     */
    private int LoadSearch(Double fa) {
        int t = 0;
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
