/*
 * Sizes a shaft for a solid or a hollow section, chosen in a spinner, from torque, allowable
 * stress, shear modulus and the other entered values. onCreate binds six input boxes and their
 * labels by index through parallel id arrays. A spinner selection calls setEnabled, which shows
 * only the first n boxes, relabels them and records mode. The calculate button checks that the
 * active boxes are filled and then hands off to backGround. backGround parses the boxes into
 * values, applies the formula for mode and passes the results to loadResults for display in a
 * WebView template.
 */
package mechanical;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrarel.enggtoolboxplus.R;
import com.lorrarel.enggtoolboxpro.VariablesStack;

public class ShaftDesign extends Activity {

	Spinner param_spinner = null;
	String[] geo;
	ArrayAdapter<String> spinner_param;

	EditText torqueInput;
	EditText stressInput;
	EditText shearModulusInput;
	EditText factorInput;
	EditText frequencyInput;
	EditText spareInput;

	/**
	 * The six named fields are still null when this array is built, so it starts as six nulls.
	 * onCreate stores the found views into the array slots, the named fields stay null, and all
	 * later code goes through inputs[].
	 */
	EditText inputs[] = { torqueInput, stressInput, shearModulusInput,
			factorInput, frequencyInput, spareInput };
	int fields[] = { R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f }; // fields

	int[] t_fields = { R.id.aa, R.id.bb, R.id.cc, R.id.dd, R.id.ee, R.id.ff }; // labels
	TextView torqueLabel;
	TextView stressLabel;
	TextView modulusLabel;
	TextView factorLabel;
	TextView frequencyLabel;
	TextView spareLabel;

	/**
	 * Built the same way as inputs: onCreate fills it by index, with t_fields giving the label id
	 * for each slot.
	 */
	TextView tvs[] = { torqueLabel, stressLabel, modulusLabel, factorLabel,
			frequencyLabel, spareLabel };
	/**
	 * Five slots hold the hollow mode's five inputs; the sixth box is not enabled by either
	 * spinner case, since they pass n of 4 or 5.
	 */
	double values[] = new double[5];
	/**
	 * Slots 0 and 1 fill the shaftod and twistpermeter placeholders in order; empty() sets every
	 * slot to -1.
	 */
	double results[] = new double[3];

	/**
	 * Number of leading input boxes in use; calculate and backGround loop over only this many.
	 */
	Integer active = 0;
	/**
	 * Set to 0 or 1 by the spinner listener; backGround switches on it, and unboxing it while
	 * still null would throw NullPointerException.
	 */
	Integer mode;

	boolean to_changing;
	boolean from_changing;
	boolean isready = true;

	private WebView webView;
	private String[] placeholders = { "shaftod", "twistpermeter" };

	ImageView image;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shaft_design);

		setTitle("Shaft Design");
		getActionBar().setSubtitle("Eng. Toolbox +");
		
		webView = (WebView) findViewById(R.id.webView1);
		VariablesStack.setWebview(webView, this);

		for (int i = 0; i < inputs.length; i++) {
			inputs[i] = (EditText) findViewById(fields[i]);
		}
		for (int i = 0; i < inputs.length; i++) {

			tvs[i] = (TextView) findViewById(t_fields[i]);
		}

		image = (ImageView) findViewById(R.id.ImageView03);
		image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

		param_spinner = (Spinner) findViewById(R.id.spinner_param);
		geo = getResources().getStringArray(R.array.shaft_types);
		spinner_param = new ArrayAdapter<String>(this, R.layout.spinner_layout,
				geo);
		param_spinner.setAdapter(spinner_param);
		param_spinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// Position 0 gets the solid picture and four inputs, position 1 the hollow
						// picture and five; setEnabled splits each label string on commas, so its
						// item count must reach n.
						switch (arg2) {
						case 0:

							image.setImageDrawable(getResources().getDrawable(
									R.drawable.solid_shaft));
							setEnabled(4, "T,σ,G,f");
							mode = 0;
							break;
						case 1:

							image.setImageDrawable(getResources().getDrawable(
									R.drawable.hollow_shaft));
							setEnabled(5, "T,σ,G,ro,f");
							mode = 1;
							break;
						}

					}
				});

	}

	public void clear(View v) {
		empty();
	}

	public void empty() {
		for (int i = 0; i < inputs.length; i++) {
			inputs[i].setText("");
		}
		for (int i = 0; i < results.length; i++) {
			results[i] = -1;
		}

	}

	/**
	 * Clears every box first, so switching type carries no old numbers over. Boxes from n on are
	 * disabled and collapsed by setting their layout height to 0, which the first loop undoes with
	 * WRAP_CONTENT. t must split into at least n items, or tt[i] throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setEnabled(int n, String t) {
		empty();

		active = n;

		String tt[] = t.split(",");
		for (int i = 0; i < n; i++) {
			inputs[i].setEnabled(true);
			inputs[i].setHint("Enter " + tt[i]);
			tvs[i].setText(tt[i] + " = ");
			inputs[i].getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

		}
		for (int i = n; i < inputs.length; i++) {
			inputs[i].setEnabled(false);
			inputs[i].setHint("Null");
			tvs[i].setText("");

			ViewGroup.LayoutParams param = inputs[i].getLayoutParams();
			param.height = 0;

		}

	}

	public void calculate(View v) {

		isready = true;

		// Only checks that the first active boxes are non-empty; text that is present but not a
		// number passes this check.
		for (int i = 0; i < active; i++) {
			if (inputs[i].getText().toString().isEmpty())
				isready = false;

		}

		if (isready)
			backGround(active);
		else
			Toast.makeText(ShaftDesign.this, "Not enought values entered", Toast.LENGTH_SHORT)
					.show();

	}

	public void backGround(int t) {

		for (int i = 0; i < active; i++) {
			values[i] = VariablesStack.getText(inputs[i]);

		}

		switch (mode) {

		case 0: // solid m1

			// Torque is scaled by 1000 before use, e.g. an input of 1 becomes 1000.
			double torq = values[0] * 1000;
			double sigma = values[1];
			double g = values[2];
			double fos = values[3];

			// With T = 1 (torq 1000), f = 2 and σ = 100: cc = 32·1000·2/(2π·100) ≈ 101.9, its cube
			// root ≈ 4.67, and halving gives results[0] ≈ 2.34.
			double cc = 32 * torq * fos / (2 * Math.PI * sigma);
			results[0] = Math.pow(cc, 1.0 / 3.0) / 2;

			// J = π·r⁴/2 with results[0] as r; the two factors of 1000 in the next line cancel,
			// leaving torq/(J·g).
			double j = Math.PI * Math.pow(results[0], 4) / 2.f;
			results[1] = torq * 1000 / (j * g * 1000);

			loadResults(results);

			break;

		case 1: // hollow m2

			 torq = values[0] * 1000;
			 sigma = values[1];
			 g = values[2];
		// In this mode the fourth box is labelled ro and the fifth f, so d holds the f value.
		double	ro = values[3];
			double d = values[4];
			// Required polar moment, from σ/f = T·ro/J.
			double t_j = torq * ro * d / sigma;
			// Subtracts 2·t_j/π from ro⁴ and takes the fourth root; when t_j is large enough to
			// make the difference negative, Math.pow returns NaN.
			results[0] = Math.pow(((Math.pow(ro, 4) - 2 * t_j / Math.PI)), 1.f / 4);
			// Twist uses t_j as the polar moment; as in the solid case, the factors of 1000
			// cancel.
			results[1] = torq * 1000 / (t_j * g * 1000);
			loadResults(results);
			break;

		}

	}

	public void loadResults(double res[]) {

		// Both modes fill the same template; its placeholders are replaced with res in order.
		String html = VariablesStack.LoadData("mech/results_solidshaft.html",this);
		VariablesStack.loadResultsHTML(webView, placeholders, html,res);

	}

}
