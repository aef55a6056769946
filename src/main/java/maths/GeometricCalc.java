/*
 * Computes perimeter or side surface area, area or total surface area, and volume for the shapes
 * at spinner positions 0 to 16. Picking a shape shows its drawing, stores its case number in mode
 * and calls setEnabled, which clears every field and result and then shows only as many inputs as
 * the shape needs, labelled from a comma-separated list. calculate, bound to a view, checks that
 * each shown input has text; backGround then parses the inputs into values and fills results
 * according to mode. loadResults writes the results into the three result views, shows N/A for any
 * slot the shape left null, and retitles the first two views according to the surf flag.
 */
package maths;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrarel.enggtoolboxplus.R;

public class GeometricCalc extends Activity {

	EditText inputA;
	TextView area;
	TextView area_l;
	EditText inputB;
	EditText inputC;
	EditText inputD;
	EditText inputE;
	EditText inputF;
	boolean from_changing;
	String geo[];
	Spinner geo_spinner;
	ImageView image;
	TextView labelA;
	TextView labelB;
	Integer mode;
	TextView labelC;
	TextView labelD;
	TextView labelE;
	Spinner param_spinner;
	TextView peri;
	TextView peri_l;
	TextView labelF;
	ArrayAdapter<String> spinner_param;
	boolean to_changing;
	TextView vol;
	TextView vol_l;
	/**
	 * Slots start null and are filled in onCreate by looking up the ids in fields; tvs and targets
	 * are filled the same way from t_fields and r_tvs.
	 */
	EditText[] inputs = {inputA,inputB,inputC,inputD,inputE,inputF};
	int[] fields = {R.id.a,R.id.b,R.id.c,R.id.d,R.id.e,R.id.f};
	int[] t_fields = {R.id.aa,R.id.bb,R.id.cc,R.id.dd,R.id.ee,R.id.ff};
	int[] r_tvs = {R.id.peri,R.id.area,R.id.vol};
	TextView[] tvs = {labelA,labelB,labelC,labelD,labelE,labelF};
	/**
	 * Index 0 is the perimeter or side surface view, 1 is the area and 2 is the volume; results
	 * and loadResults use the same order.
	 */
	TextView[] targets = {peri,area,vol}; 
	/**
	 * Only the first active entries of data and values are set on each calculation; the arrays
	 * hold five, the most any shape here asks for.
	 */
	String[] data = new String[5];
	Float[] values = new Float[5];
	Float[] results = new Float[3];
	/**
	 * active is the number of inputs the selected shape uses; setEnabled sets it, and calculate
	 * and backGround loop up to it.
	 */
	Integer active = 0;
	boolean isready = true;
	/**
	 * surf is set by the solid cases that report a side surface in slot 0 and cleared by empty;
	 * loadResults uses it to choose the captions.
	 */
	boolean surf = false;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.geometric_calcs);
		setTitle("Geometric Entities");
        getActionBar().setSubtitle("Eng. Toolbox +");
		peri_l = (TextView) findViewById(R.id.peri_l);
		vol_l = (TextView) findViewById(R.id.vol_l);
		area_l = (TextView) findViewById(R.id.area_l);
		
		
		for (int i=0;i<inputs.length;i++){
			inputs[i] = (EditText) findViewById(fields[i]);
			}
		for (int i=0;i<inputs.length;i++){
			tvs[i] = (TextView) findViewById(t_fields[i]);
		}
		for (int i=0;i<targets.length;i++){
			targets[i] = (TextView) findViewById(r_tvs[i]);
		}
		
		image = (ImageView) findViewById (R.id.ImageView03);
		image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		param_spinner = (Spinner) findViewById(R.id.spinner_param);
		
	    
	    // Application of the Array to the Spinner
	    geo = getResources().getStringArray(R.array.array_geo);
	    spinner_param = new ArrayAdapter<String>(this,R.layout. spinner_layout, geo);
	    param_spinner.setAdapter(spinner_param);
	    param_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {  
	        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
	                long arg3) {
	            // For positions 0 to 16, each case sets the picture, the input count with its
	            // labels, and mode to the same number as the position, so backGround later takes
	            // the matching branch.
	            switch (arg2) {
	            	case 0:
	            		image.setImageDrawable(getResources().getDrawable(R.drawable.square));
	                	// A label list for one input ends with a comma; split drops the trailing
	                	// empty string and leaves just "a", which is all setEnabled reads when n
	                	// is 1.
	                	setEnabled(1,"a,");
	                	mode = 0;
	                    break;
	                case 1:
	                	image.setImageDrawable(getResources().getDrawable(R.drawable.rectangle));
	                	setEnabled(2,"a,b");
	                	mode = 1;
	                    break;
	                case 2:
	                	image.setImageDrawable(getResources().getDrawable(R.drawable.parallelogram));
	                	setEnabled(3,"a,b,h");
	                	mode = 2;
	                    break;
	                case 3:
	                	image.setImageDrawable(getResources().getDrawable(R.drawable.triangle_calc));
	                	setEnabled(3,"a,b,c");
	                	mode = 3;
	                    break;
	                case 4:
	                	image.setImageDrawable(getResources().getDrawable(R.drawable.npolygon));
	                	setEnabled(2,"a,n");
	                	mode = 4;
	                    break;
	                case 5:
	                	image.setImageDrawable(getResources().getDrawable(R.drawable.trapezoid));
	                	setEnabled(5,"a,b,c,d,h");
	                	mode = 5;
	                    break;
	                case 6:
	                	image.setImageDrawable(getResources().getDrawable(R.drawable.circle));
	                	setEnabled(1,"r,");
	                	mode = 6;
	                    break;
	                case 7:
	                	image.setImageDrawable(getResources().getDrawable(R.drawable.cube));
	                	setEnabled(1,"a,");
	                	mode = 7;
	                    break;
	                case 8:
	                	image.setImageDrawable(getResources().getDrawable(R.drawable.ellipse));
	                	setEnabled(2,"r1,r2");
	                	mode = 8;
	                    break;
	                case 9:
	                	image.setImageDrawable(getResources().getDrawable(R.drawable.sphere));
	                	setEnabled(1,"r,");
	                	mode = 9;
	                    break;
	                case 10:
	                	image.setImageDrawable(getResources().getDrawable(R.drawable.cylinder));
	                	setEnabled(2,"r,h");
	                	mode = 10;
	                    break;
	                case 11:
	                	image.setImageDrawable(getResources().getDrawable(R.drawable.cone));
	                	setEnabled(2,"r,x");
	                	mode = 11;
	                    break;
	                case 12:
	                	image.setImageDrawable(getResources().getDrawable(R.drawable.t_cone));
	                	setEnabled(3,"r1,r2,h");
	                	mode = 12;
	                    break;
	                case 13:
	                	image.setImageDrawable(getResources().getDrawable(R.drawable.reg_n_pyramid));
	                	setEnabled(3,"a,n,h");
	                	mode = 13;
	                    break;
	                case 14:
	                	image.setImageDrawable(getResources().getDrawable(R.drawable.prism_regular));
	                	setEnabled(3,"a,n,h");
	                	mode = 14;
	                    break;
	                case 15:
	                	image.setImageDrawable(getResources().getDrawable(R.drawable.rectangle_prism));
	                	setEnabled(3,"a,b,c");
	                	mode = 15;
	                    break;
	                case 16:
	                	image.setImageDrawable(getResources().getDrawable(R.drawable.torous));
	                	setEnabled(2,"d1,d2");
	                	mode = 16;
	                    break;
	                }
	            
	        }
	 
	        public void onNothingSelected(AdapterView<?> arg0) {
	             
	        }
	    }); 

	}
	
	public void clear(View view) {		
		empty();
	}
	
	/**
	 * Clears the inputs and result views and resets every result slot to null, so a slot the shape
	 * never computes shows N/A; for example, a square leaves slot 2, the volume, as N/A.
	 */
	public void empty() {
		for (int i=0;i<inputs.length;i++){
			inputs[i].setText("");
			}
		for (int i=0;i<targets.length;i++){
			targets[i].setText("");
			}
		surf = false;
		for (int i=0;i<results.length;i++){
			results[i] = null;
			}
		
		
	}
	
	/**
	 * Resets the form, then enables the first n inputs with a hint and label taken from the n
	 * names in t. It disables the rest, blanks their labels and sets their height to 0 so they
	 * take no space. t must hold at least n names, or tt[i] goes out of range.
	 */
	public void setEnabled(int n,String t) {
		
		empty();
		active = n;
		String[] tt = t.split(",");
		for (int i=0;i<n;i++){
			inputs[i].setEnabled(true);
			inputs[i].setHint("Enter " + tt[i]);
			tvs[i].setText(tt[i] + " = ");
			inputs[i].getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		}
		for (int i=n;i<inputs.length;i++){
			inputs[i].setEnabled(false);
			inputs[i].setHint("Null");
			tvs[i].setText("");
			ViewGroup.LayoutParams param = inputs[i].getLayoutParams();
			param.height = 0;
		}
				
	}
	
	/**
	 * Every shown input must be non-empty before anything is parsed; text such as a lone minus
	 * sign passes this check and is caught by the parse in backGround instead.
	 */
	public void calculate(View view) {
		isready = true;
		for (int i = 0; i< active;i++){
			if(inputs[i].getText().toString().isEmpty()){
				isready = false;
			}
		}
		if (isready){
			backGround(active);
		}else{
			Toast.makeText(this, "Not enought values entered", Toast.LENGTH_SHORT).show();
		}
		
		
	}
	
	public void backGround(int t) {
		// Parses each shown input into values; at the first one that is not a number it shows the
		// same toast and returns before any result is computed.
		for (int i = 0; i < active; i++){
			data[i] = inputs[i].getText().toString();
			try {
				values[i] = Float.valueOf(data[i]);
			} catch (NumberFormatException e) {
				// A lone sign or decimal point is no value.
				Toast.makeText(this, "Not enought values entered", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		switch (mode){
    	case 0:
    		//square
    		results[0] = values[0]*4;
    		results[1] = values[0]*values[0];
    		loadResults(results);
    		break;
    	case 1:
    		//Rectangle
    		results[0] = (values[0] + values[1])*2;
    		results[1] = values[0]*values[1];
    		loadResults(results);
    		break;
    	case 2:
    		//Parallelogram
    		results[0] = (values[0] + values[1])*2;
    		results[1] = values[0]*values[2];
    		loadResults(results);
    		break;
    	case 3:
    		//Triangle
    		results[0] = values[0] + values[1] + values[2];
    		// Heron's formula
    		Float s = (values[0] + values[1] + values[2]) / 2;
    		// For sides 3, 4 and 5, s = 6 and the area is sqrt(6*3*2*1) = 6.
    		results[1] = (float) Math.sqrt(((s*(s-values[0])) * (s-values[1])) * (s-values[2]));
    		loadResults(results);
    		break;
    	case 4:
    		//n-sided Polygon
    		results[0] = values[0] * values[1];
    		// s^2*n/(4*tan(180/n))       s = a  n = b
    		results[1] = (float) ((values[1]*values[0]*values[0])/Math.tan(Math.PI/values[1])/4);
    		loadResults(results);
    		break;
    	case 5:
    		//Trapezoid
    		results[0] = values[0] + values[1] + values[2] + values[3];
    		// a = 0.5*(p+q)*k a = 0   b = 1  c = 2   d = 3  h = 4
    		results[1] = values[4]*(values[0] + values[1])/2;
    		loadResults(results);
    		break;
    	case 6:
    		//Circle a = r
    		results[0] = (float) (2*Math.PI*values[0]);
    		results[1] = (float) (values[0]*Math.PI*values[0]);
    		loadResults(results);
    		break;
    	case 7:
    		//Cube
    		results[1] = 6*values[0]*values[0];
    		results[2] = values[0]*values[0]*values[0];
    		loadResults(results);
    		break;
    	case 8:
    		//Ellipse
    		results[1] = (float) (values[0]*Math.PI*values[1]);    		
    		loadResults(results);
    		break;
    	case 9:
    		//Sphere V = 4πr3⁄3
    		results[1] = (float) (4*Math.PI*values[0]*values[0]);
    		results[2] = (float) (((4*Math.PI*values[0]*values[0])*values[0])/3);
    		loadResults(results);
    		break;
    	case 10:
    		//Cylinder
    		surf = true;
    		// For r = 1 and h = 2 the side area is 4*pi (about 12.57), the total adds the two end
    		// discs for 6*pi, and the volume is 2*pi.
    		results[0] = (float) (2*values[0]*Math.PI*values[1]);
    		results[1] = (float) ((2*values[0]*Math.PI*values[1]) + (2*values[0]*Math.PI*values[0]));
    		results[2] = (float) ((values[0]*Math.PI*values[0])*values[1]);
    		loadResults(results);
    		break;
    	case 11:
    		//Cone
    		surf = true;
    		// The side area is pi*r*slant with slant sqrt(r^2+x^2), and the volume also treats x
    		// as the height; r = 3 and x = 4 give a slant of 5, a side area of 15*pi, a total of
    		// 24*pi and a volume of 12*pi.
    		results[0] = (float) (Math.PI*values[0]*Math.sqrt(values[0]*values[0]+values[1]*values[1]));
    		results[1] = (float) (results[0] + Math.PI*values[0]*values[0]);
    		results[2] = (float) ((values[0]*Math.PI*values[0]*values[1])/3);
    		loadResults(results);
    		break;
    	case 12:
    		//Truncated Cone
    		surf = true;
    		// The slant is sqrt((r1-r2)^2 + h^2), and the total adds both end discs to the side
    		// area already in results[0].
    		results[0] = (float) ((values[0]+values[1])*Math.PI*Math.sqrt((((values[0]-values[1])*(values[0]-values[1]))+(values[2]*values[2]))));
    		results[1] = (float) (results[0] + ((values[0]*values[0])+(values[1]*values[1]))*Math.PI);
    		results[2] = (float) ((values[2]*Math.PI*(values[0]*values[0]+(values[0]*values[1])+(values[1]*values[1]))/3));
    		loadResults(results);
    		break;
    	case 13:
    		//Regular n-gonal Pyramid
    		surf = true;
    		// The side faces are n triangles of base a whose height is the slant. For a = 6, n = 4
    		// and h = 4, the apothem is 3 and the slant 5, giving a side area of 60, a total of 96
    		// with the base of 36, and a volume of 48.
    		results[0] = (float) (values[0]*values[1]*Math.sqrt(values[2]*values[2] + Math.pow(values[0]/2/Math.tan(Math.PI/values[1]), 2))/2);
    		// s^2*n/(4*tan(180/n))       s = a  n = b
    		// A = s*n*l/2 + s^2*n/(4*tan(180/n)), slant l = sqrt(h^2 + (s/(2*tan(180/n)))^2)
    		results[1] = (float) (results[0] +  (values[1]*values[0]*values[0])/Math.tan(Math.PI/values[1])/4);
    		// V = s^2*n*h/(12*tan(180/n))
    		results[2] = (float) ((values[1]*values[0]*values[0]*values[2])/Math.tan(Math.PI/values[1])/12);
    		loadResults(results);
    		break;
    	case 14:
    		//Regular n-gonal Prism
    		surf = true;
    		// The side area is the n rectangular faces, a by h; for a = 2, n = 4 and h = 3 it is
    		// 24, the total adds two bases of 4 for 32, and the volume is 12.
    		results[0] = values[0]*values[1]*values[2];
    		// s^2*n/(4*tan(180/n))       s = a  n = b
    		// A = s*n*h + 2*s^2*n/(4*tan(180/n))
    		results[1] = (float) (results[0] +  (values[1]*values[0]*values[0])/Math.tan(Math.PI/values[1])/2);
    		// V = s^2*n*h/(4*tan(180/n))
    		results[2] = (float) ((values[1]*values[0]*values[0]*values[2])/Math.tan(Math.PI/values[1])/4);
    		loadResults(results);
    		break;
    	case 15:
    		//Rectangular Prism
    		results[1] = (values[0]*values[1] + values[1]*values[2] + values[2]*values[0])*2;
    		results[2] = values[0] * values[1] * values[2];
    		loadResults(results);
    		break;
    	case 16:
    		//Torus d1 = ring (centre-line) diameter, d2 = tube diameter: A = pi^2*d1*d2, V = pi^2*d1*d2^2/4
    		results[1] = (float) (Math.PI*Math.PI*values[0]*values[1]);
    		results[2] = (float) (Math.PI*Math.PI*values[0]*values[1]*values[1]/4);
    		loadResults(results);
    		break;
		
		}
		
	}
	
	
	/**
	 * Writes res[i] into targets[i], so res must not be longer than targets; a null slot shows N/A
	 * and any number shows its Float text. surf decides whether the first two captions read as
	 * perimeter and area or as side and total surface area.
	 */
	public void loadResults(Float[] res) {
		for (int i=0;i<res.length;i++){
			if (!String.valueOf(res[i]).isEmpty()){
				if (res[i] == null){
					targets[i].setText("N/A");
				}
				else {
					targets[i].setText(String.valueOf(res[i]));
				}
			}
		}
		if (surf){
			peri_l.setText("Sides Surface Area:");
			area_l.setText("Total Surface Area:");
		}else{
			peri_l.setText("Perimeter:");
			area_l.setText("Area:");
		}
	}
	
	
	
	
	
	
	
	
}
