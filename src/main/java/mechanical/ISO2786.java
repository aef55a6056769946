/*
 * Shows tolerance tables as HTML pages from the app's assets, with a spinner choosing which page
 * the WebView loads. The first page is shown at start, and each selection loads the file at the
 * same position in files.
 */
package mechanical;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.lorrarel.enggtoolboxplus.R;

public class ISO2786 extends Activity {

    private WebView webview;
    private Spinner type;
    private ArrayAdapter<String> type_adapter;
    String[] sp_array;
    /**
     * Indexed by spinner position, so this list must follow the order of R.array.iso2786 and have
     * at least as many entries.
     */
    private String[] files = {"linear_2768", "radius_chamfers_heights",
            "angular_demensions",
            "straightness_flattness",
            "perpendicularity",
            "symmetry_runout"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iso2786);
        setTitle("ISO-2786 Tolerances");
        getActionBar().setSubtitle("Eng. Toolbox +");

        webview = (WebView) findViewById(R.id.webView1);
        type = (Spinner) findViewById(R.id.gauge);

        sp_array = getResources().getStringArray(R.array.iso2786);
        type_adapter = new ArrayAdapter<String>(this, R.layout.spinner_layout,
                sp_array);
        type.setAdapter(type_adapter);

        // Loaded before any selection so the view is not empty; the listener later replaces it.
        webview.loadUrl("file:///android_asset/mech/iso2786/" + files[0]
                + ".html");

        type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                webview.loadUrl("file:///android_asset/mech/iso2786/"
                        + files[position] + ".html");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

}
