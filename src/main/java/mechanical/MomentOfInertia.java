/*
 * Shows a form for the area, centroid and second moments of area of eight cross-section shapes,
 * chosen from a spinner. Choosing a shape sets `mode`, swaps the picture and shows only as many
 * input rows as that shape needs, clearing earlier entries. The calculate button checks those
 * rows, and `backGround` parses them and fills the five-slot `results` array with the formulas for
 * the current `mode`. `loadResults` then pushes the numbers into an HTML template shown in the
 * WebView. `active` and `mode` are the state shared between selection and calculation, so a shape
 * must be chosen before calculating.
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

public class MomentOfInertia extends Activity {

	EditText		firstInput, secondInput, thirdInput, fourthInput, fifthInput, sixthInput;
	ImageView		image;

	Spinner			param_spinner;
	ArrayAdapter<String>	spinner_param;
	TextView peri_l, vol_l, area_l;
	
	/**
	 * Starts as six nulls copied from the still-unset named fields; onCreate fills the slots
	 * themselves, so the views are reached only through this array.
	 */
	EditText		inputs[] = { firstInput, secondInput, thirdInput, fourthInput, fifthInput, sixthInput };
	/**
	 * Input ids and the label ids in `t_fields` are parallel to `inputs` and `tvs` by index.
	 */
	int				fields[] = { R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f
	};
	int				t_fields[] = { R.id.aa, R.id.bb, R.id.cc, R.id.dd, R.id.ee, R.id.ff };
	TextView		firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel;
	TextView		tv1, tv2, tv3, tv4, tv5;
	TextView		tvs[] = { firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel };

	String[]			data = new String[5];
	/**
	 * Only the first `active` slots are refreshed per calculation; the rest keep earlier numbers.
	 */
	double[] 		values = new double[5];
	double[]		results = new double[5];
	private WebView	webView;
	
	boolean from_changing, to_changing;
	/**
	 * `active` is how many input rows the current shape uses; `mode` selects the formula branch in
	 * `backGround`.
	 */
	Integer active = 0, mode = 0;
	boolean isready = true;
	private String placeholders[] = {"xarea","naxisx","naxisy","momx","momy"}; // use the data html file
	/**
	 * Shared scratch dimensions, reassigned by each shape branch before use.
	 */
	private double hw,bf,tw,tf;
	
	String[] geo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.moement_of_inertia);

		setTitle("Sections Properties");
		getActionBar().setSubtitle("Eng. Toolbox +");

		peri_l = (TextView) findViewById(R.id.peri_l);
		vol_l = (TextView) findViewById(R.id.vol_l);
		area_l = (TextView) findViewById(R.id.area_l);
		
		// Binds each input slot by position, so row 0 is `R.id.a`, row 1 `R.id.b`, and so on.
		for (int i = 0; i < inputs.length; i++) {
			inputs[i] = (EditText) findViewById(fields[i]);
			
		}

		for (int i = 0; i < inputs.length; i++) {
			tvs[i] = (TextView) findViewById(t_fields[i]);

		}
		
		webView = (WebView) findViewById(R.id.webView1);
		// The same WebView is later handed to `loadResultsHTML`, so the results always render
		// here.
		VariablesStack.setWebview(webView,this);

		image = (ImageView) findViewById(R.id.ImageView03);
		image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

		param_spinner = (Spinner) findViewById(R.id.spinner_param);
		geo = getResources().getStringArray(R.array.array_sections);
		spinner_param = new ArrayAdapter<String>(this, R.layout.spinner_layout, geo);
		param_spinner.setAdapter(spinner_param);

		param_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				// Positions follow the order of `array_sections`; the hint string must hold at
				// least as many names as the count passed to `setEnabled`.
				switch (position) {

					case (0):
						// I-Section

						image.setImageDrawable(getResources().getDrawable(R.drawable.h_sec));
						setEnabled(4, "bf,hw,tw,tf");
						mode = 0;
						
						break;

					case (1):
						// T-Section

						image.setImageDrawable(getResources().getDrawable(R.drawable.t_sec));
						setEnabled(4, "bf,hw,tw,tf");
						mode = 1;
						break;

					case (2):
						// C-Section

						image.setImageDrawable(getResources().getDrawable(R.drawable.c_sec));
						setEnabled(4, "bf,hw,tw,tf");
						mode = 2;
						break;

					case (3):
						// L-Section

						image.setImageDrawable(getResources().getDrawable(R.drawable.l_sec));
						// The L-section reuses `bf`, `hw`, `tw` in `backGround` for b, h, t.
						setEnabled(3, "b,h,t");
						mode=3;
						break;

					case (4):
						// solid circle

						image.setImageDrawable(getResources().getDrawable(R.drawable.circle_sec));
						setEnabled(1, "d");
						mode=4;
						break;

					case (5):
						// hollow circle

						image.setImageDrawable(getResources().getDrawable(R.drawable.cicrle_hollow_sec));
						// `d1` is the inner and `d2` the outer diameter, as the area formula
						// subtracts `d1` squared from `d2` squared.
						setEnabled(2, "d1,d2");
						mode=5;
						break;

					case (6):
						// solid rectangle

						image.setImageDrawable(getResources().getDrawable(R.drawable.rect_sec));
						setEnabled(2, "b,d");
						mode=6;
						break;

					case (7):
						// rect tube
						image.setImageDrawable(getResources().getDrawable(R.drawable.rect_hollow_sec));
						setEnabled(4, "b,d,bi,di");
						mode=7;
						break;

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});

	}

	public void clear(View view) {

		empty();
	}

	/**
	 * Results are reset to -1 so numbers from a previous shape are not reused.
	 */
	public void empty() {

		for (int i = 0; i < inputs.length; i++) {

			inputs[i].setText("");

		}

		for (int i = 0; i < results.length; i++) {
			
			results[i] = -1;
			
		}
	}

	/**
	 * For example, `setEnabled(2, "b,d")` labels rows 0 and 1 "b = " and "d = " and collapses rows
	 * 2 to 5.
	 */
	public void setEnabled(int number, String s) {
		empty();
		active = number;
		String hints[] = s.split(",");
		for (int i = 0; i < number; i++) {

			inputs[i].setEnabled(true);
			inputs[i].setHint("Enter " + hints[i]);
			tvs[i].setText(hints[i] + " = ");
			ViewGroup.LayoutParams lp;
			lp = inputs[i].getLayoutParams();
			// Fields in use wrap their content; unused rows get height 0 to collapse them.
			lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

		}
		// Unused rows are disabled and given zero height so only the needed fields show.
		for (int i = number; i < inputs.length; i++) {

			inputs[i].setEnabled(false);
			inputs[i].setHint("Null");
			tvs[i].setText("");
			ViewGroup.LayoutParams lp;
			lp = inputs[i].getLayoutParams();
			lp.height = 0;

		}

	}

	public void calculate(View view) {
		isready = true;
		
		// Only the rows the shape uses are checked; one empty row blocks the calculation.
		for (int i = 0; i < active; i++) {
			if(inputs[i].getText().toString().isEmpty()){
				isready = false;
				
			}
			
		}
		
		if(isready){
			backGround(active);
			
		}
		else{
			Toast.makeText(this, "Not enought values entered", Toast.LENGTH_SHORT).show();
			
		}
		
		
	}

	public void backGround(int type) {
		for (int i = 0; i < active; i++) {
			// Reads the enabled fields into `values` in row order, which each branch below relies
			// on.
			values[i] = VariablesStack.getText(inputs[i]);
		}
		
		switch(mode){
			case(0):
			bf = values[0];
			hw = values[1];
			tw = values[2];
			tf = values[3];
			// For example, bf=100, hw=200, tw=10, tf=10 gives area 2000 + 2000 = 4000, x_bar 50
			// and y_bar (200 + 20) / 2 = 110.
			results[0] = hw*tw + 2*bf*tf;//	Area
            results[1] = bf/2; //	x_bar
            results[2] = (hw+2*tf)/2; //	y_bar
            // The x axis passes through y_bar, at mid-height of web plus both flanges.
            results[3] = (Math.pow(hw,3)*tw + 8*bf*Math.pow(tf,3) + 12*bf*hw*tf*tf + 6*bf*hw*hw*tf) / 12; // I_x
            results[4] = (hw*Math.pow(tw,3)+2*tf*Math.pow(bf,3)) / 12; // I_y
            
			loadResults(results);			
			break;

			case(1):
				bf = values[0];
				hw = values[1];
				tw = values[2];
				tf = values[3];
				
				results[0] = bf*tf+hw*tw;
				results[1] = bf/2;
				// The denominator is twice the section area from the line above.
				results[2] =	(bf*Math.pow(tf,2) + tw*Math.pow(hw,2)+2*bf*hw*tf) / (2*hw*tw + 2*bf*tf);
				results[3] =	((bf*bf*Math.pow(tf,4))+tw*(6*bf*hw*hw*tf*tf+4*tf*tf*tf*bf*hw+4*hw*hw*hw*bf*tf)+(hw*hw*hw*hw*tw*tw)) / (12*hw*tw + 12*bf*tf);
				results[4] =  (bf * bf * bf * tf) / 12 + (hw * tw * tw * tw) / 12;
				
				loadResults(results);
			break;
			
			case(2):			
				bf = values[0];
				hw = values[1];
				tw = values[2];
				tf = values[3];
				
				results[0] =  hw*tw + 2*bf*tf;
				// The web sits on one side, so x_bar is the area-weighted mean of the flange and
				// web centroids rather than bf/2.
				results[1] =  (2 * bf * bf * tf + hw * tw * tw) / (2 * (hw * tw + 2 * bf * tf));
				results[2] =  tf + hw / 2;
				results[3] =	(8 * bf * Math.pow(tf,3) + 12 * bf * hw * Math.pow(tf,2) + 6 * bf * Math.pow(hw,2) * tf + Math.pow(hw,3) * tw)/ 12;
				results[4] = (4*Math.pow(bf,4)*Math.pow(tf,2) + 8*bf*bf*bf*hw*tf*tw - 12*bf*bf*hw*tf*tw*tw + 8*bf*hw*tf*tw*tw*tw + Math.pow(hw,2)*Math.pow(tw,4))/(12*(hw*tw+2*bf*tf));
				
				loadResults(results);
				break;
				
			case (3):
				// data input
				bf = values[0];
				hw = values[1];
				tw = values[2];
				
				// Equals t(h + b - t); with b=4, h=6, t=1 the area is 5 + 4 = 9.
				results[0] = tw*(hw - tw) + bf * tw;
				// With the same numbers this gives -(1·(-6 - 16 + 1)) / (2·9) = 21/18 ≈ 1.167.
				results[1] = -(tw*(-hw*tw - Math.pow(bf,2) + tw*tw))/(2*(tw*(-tw + hw) + bf*tw));
				results[2] =  -0.5*((-hw*hw*tw + tw*tw*(-bf+tw))/(tw*(-tw + hw) + bf*tw));
				// The denominator 12(-h - b + t) is negative for legs longer than the thickness
				// and pairs with the leading minus.
				results[3] =  -tw*(Math.pow(tw,4) + 6*Math.pow(hw,2)*Math.pow(tw, 2) - 4*hw*Math.pow(tw,3) - 6*bf*hw*hw*tw + Math.pow(bf,2)*tw*tw + 4*bf*hw*Math.pow(tw,2) - 4*Math.pow(hw,3)*tw + Math.pow(hw,4) + 4*bf*hw*hw*hw - 2*bf*tw*tw*tw)/(12*(-hw - bf + tw));
				results[4] =  -tw*(Math.pow(tw,4) + Math.pow(hw,2)*tw*tw - 2*hw*Math.pow(tw,3) + 6*Math.pow(bf,2)*tw*tw + 4*bf*hw*tw*tw - 4*bf*tw*tw*tw - 6*Math.pow(bf,2)*hw*tw + 4*Math.pow(bf,3)*hw + Math.pow(bf, 4) - 4*Math.pow(bf, 3) * tw)/(12*(-hw - bf + tw));
				
				loadResults(results);
				break;
	
			case(4):
				double d = values[0];
				// For d=2 the area is π and I_x is π·16/64 = π/4.
				results[0] = Math.PI * d * d / 4.0;
                results[1] = d / 2.0; //	x_bar
                results[2] = d / 2.0; //	y_bar
                results[3] = Math.PI * d * d * d * d / 64.0; // I_x
                results[4] = results[3]; // I_y
                
				loadResults(results);
				
				break;
				
			case(5):
				double d1 = values[0];
				double d2 = values[1];
				
				results[0] = Math.PI * (d2 * d2- d1*d1) / 4.0;
                results[1] = d2 / 2.0; //	x_bar
                results[2] = d2 / 2.0; //	y_bar
                results[3] = Math.PI * (d2 * d2 * d2 * d2 - d1 * d1 * d1 * d1) / 64.0; // I_x
                results[4] = results[3]; // I_y
				loadResults(results);
				break;
				
			case(6):
				// solid rectangle
				
				bf = values[0];
				double df = values[1];
				
				// For b=2, d=4 the area is 8, I_x is 2·64/12 ≈ 10.67 and I_y is 8·4/12 ≈ 2.67.
				results[0] =  bf * df;
                results[1] = bf / 2.0; //	Centeroids
                results[2] = df / 2.0;
                results[3] = (bf * df * df * df) / 12.0; // I2 Ixx
                results[4] = (bf * bf * bf * df) / 12.0; // I1 Iyy
                				
				loadResults(results);			
				break;
	
			case(7):
				// rect tube hollow
				
				double bo = values[0];
				double d0 = values[1];
				double bi = values[2];
				double di = values[3];
				
				// Outer minus inner rectangle, both centred: bo=4, d0=6, bi=2, di=4 gives 24 - 8 =
				// 16.
				results[0] =  bo * d0 - bi * di;
                results[1] = bo / 2.0; //	Centeroids
                results[2] = d0 / 2.0;
                results[3] = (bo * d0 * d0 * d0) / 12.0 - (bi * di * di * di) / 12.0; // I2 Ixx
                results[4] = (bo * bo * bo * d0) / 12.0 - (bi * bi * bi * di) / 12.0; // I1 Iyy
                
				loadResults(results);
				
				break;
		
		
		}
		
	
	}

	public void loadResults(double[] results) {

		// Reads the template asset fresh on every call.
		String output = VariablesStack.LoadData("mech/results_moi.html", this);

		// Hands over the template, the placeholder names and the results, all in the same order.
		VariablesStack.loadResultsHTML(webView, placeholders, output,results);

	}

}
