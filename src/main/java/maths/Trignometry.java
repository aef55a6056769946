/*
 * Solves a right triangle from two of sides a, b, c and angle theta, with c as the hypotenuse,
 * then shows its area and perimeter. A spinner sets is_degree, and the two conversion helpers read
 * it so that theta is entered and shown in degrees or radians. calculate counts the filled fields
 * and picks the branch for the blank pair. It writes the values it finds back into their fields
 * and keeps all three sides in float fields for the area step.
 */
package maths;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrarel.enggtoolboxplus.R;

public class Trignometry extends Activity {
	EditText side_a_input;
	EditText side_b_input;
	EditText side_c_input;
	TextView area;
	TextView perimeter;
	String a_value;
	String b_value;
	String c_value;
	String theta_value;
	
	/**
	 * Hold the last parsed or computed sides and angle; each solving branch sets all three sides
	 * before the Heron step reads them.
	 */
	float a_float;
	float b_float;
	float c_float;
	float theta_float;
	
	
	EditText theta;
	String unitNames[];
	Spinner unit;
	/**
	 * Degrees per radian (180/π ≈ 57.2958), used by both angle conversions.
	 */
	float degreesPerRadian = (float) (180/Math.PI);
	/**
	 * Stays false until the spinner reports an item whose text contains "Degree"; while false both
	 * helpers return their input unchanged, so angles are in radians.
	 */
	boolean is_degree = false;
	
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trigno);
		getActionBar().setSubtitle("Eng. Toolbox +");

		setTitle("Right Angle Triangle");

		side_a_input = (EditText) findViewById(R.id.a);
		side_b_input = (EditText) findViewById(R.id.b);
		side_c_input = (EditText) findViewById(R.id.c);
		area = (TextView) findViewById(R.id.area);

		perimeter = (TextView) findViewById(R.id.perimeter);
		unit = (Spinner) findViewById(R.id.unit);

		theta = (EditText) findViewById(R.id.theta);

		unitNames = getResources().getStringArray(R.array.units_array);
		// Application of the Array to the Spinner
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, unitNames);
		unit.setAdapter(adapter);

		unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Tests the visible item text, not its position, so the wording in units_array
				// decides the mode.
				if (unit.getSelectedItem().toString().contains("Degree")) {
					is_degree = true;
				} else {
					is_degree = false;
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

	}

	public void calculate(View view) {

		a_value =side_a_input.getText().toString();
		b_value =side_b_input.getText().toString();
		c_value =side_c_input.getText().toString();
		theta_value =theta.getText().toString();
		Integer check=0;
		
		
		String []numbrs= {a_value,b_value,c_value,theta_value};
		
		// Only emptiness is counted here; whether the text parses is found out later by
		// Float.valueOf.
		for (int i=0;i<numbrs.length;i++){
			if (!numbrs[i].isEmpty()) {
			check++;	
			}
			
		}

		if (check>=2){
			
			// Each branch handles one pair of empty fields. With three or four fields filled, no
			// pair is empty and the last branch warns. Theta sits between a and c, so a = c·cosθ,
			// b = c·sinθ, and c is the hypotenuse. Text that is not a number, such as a lone "." or
			// "-", counts as no value.
			try {
			if(a_value.isEmpty() && b_value.isEmpty()){
				c_float = Float.valueOf(c_value);
				theta_float = Float.valueOf(theta_value);

				theta_float = degreetorad(theta_float);

				a_float = c_float * (float) Math.cos(theta_float);
				b_float = c_float * (float) Math.sin(theta_float);
				
				
				side_a_input.setText(String.valueOf(a_float));
				side_b_input.setText(String.valueOf(b_float));	
				}
				else if(a_value.isEmpty() && c_value.isEmpty()){
					b_float = Float.valueOf(b_value);
					theta_float = Float.valueOf(theta_value);

					theta_float = degreetorad(theta_float);

					// From b = c·sinθ; a theta of 0 makes sin zero, and float division then gives
					// an infinite c.
					c_float = b_float / (float) Math.sin(theta_float);
					a_float = c_float * (float) Math.cos(theta_float);
					
					
					side_a_input.setText(String.valueOf(a_float));
					side_c_input.setText(String.valueOf(c_float));	
					
					
				}
				else if(a_value.isEmpty() && theta_value.isEmpty()){
					b_float = Float.valueOf(b_value);
					c_float = Float.valueOf(c_value);
					
					// Pythagoras with c as the hypotenuse; if b exceeds c the root of a negative
					// number is NaN, and NaN is what gets shown.
					a_float = (float) Math.sqrt((c_float * c_float) - (b_float *b_float));
					theta_float = (float) Math.atan(b_float/a_float);
					
					
					
					side_a_input.setText(String.valueOf(a_float));
					theta.setText(String.valueOf(radtodegree(theta_float)));	
				}
				else if(b_value.isEmpty() && c_value.isEmpty()){
					a_float = Float.valueOf(a_value);
					theta_float = Float.valueOf(theta_value);

					theta_float = degreetorad(theta_float);

					c_float = a_float / (float) Math.cos(theta_float);
					b_float = c_float * (float) Math.sin(theta_float);
					
					
					side_c_input.setText(String.valueOf(c_float));
					side_b_input.setText(String.valueOf(b_float));	
					
					
				}
				else if(b_value.isEmpty() && theta_value.isEmpty()){
					a_float = Float.valueOf(a_value);
					c_float = Float.valueOf(c_value);
					
					b_float = (float) Math.sqrt((c_float * c_float) - (a_float *a_float));
					theta_float = (float) Math.atan(b_float/a_float);
					
					
					
					side_b_input.setText(String.valueOf(b_float));
					theta.setText(String.valueOf(radtodegree(theta_float)));	
				}
				else if(c_value.isEmpty() && theta_value.isEmpty()){
					a_float = Float.valueOf(a_value);
					b_float = Float.valueOf(b_value);
					
					c_float = (float) Math.sqrt((b_float * b_float) + (a_float *a_float));
					// Example: a=3 and b=4 give c=5 and theta=atan(4/3)≈0.9273 rad, shown as
					// ≈53.13 in degree mode.
					theta_float = (float) Math.atan(b_float/a_float);
					
					
					
					side_c_input.setText(String.valueOf(c_float));
					theta.setText(String.valueOf(radtodegree(theta_float)));	
				}
				else{
					Toast.makeText(this, "Enter maximum 2 values",
							Toast.LENGTH_SHORT).show();	
					return;
				}
			} catch (NumberFormatException e) {
				Toast.makeText(this, "Not enough values entered",
						Toast.LENGTH_SHORT).show();
				return;
			}
				
			
			
		}
		else {
			Toast.makeText(this, "Not enough values entered",
					Toast.LENGTH_SHORT).show();
			return;
		}
		
		// Heron's formula on the three side floats. For sides 3, 4, 5: s=6, area=√(6·3·2·1)=6,
		// perimeter=12. Either warning returns first, so it runs only on the sides just found.
		if  (!(a_value.isEmpty() & b_value.isEmpty() & c_value.isEmpty())) {
			Float s = (a_float +b_float +c_float)/2;
			Float area = (float) Math.sqrt(s * (s-a_float) * (s-b_float) * (s-c_float));
			Float perimiter = (a_float+ b_float+ c_float);
			
		this.area.setText(String.valueOf(	area));	
		perimeter.setText(String.valueOf(	perimiter));	
		}
	}
	
	/**
	 * Divides by degreesPerRadian only in degree mode; for example, 90 becomes ≈1.5708, the radian
	 * value Math.sin and Math.cos expect.
	 */
	public float degreetorad(float degree) {
		if (is_degree == true) {
			degree = degree / degreesPerRadian;
		}
		return degree;
	}
	
	/**
	 * The inverse of degreetorad. It multiplies only in degree mode, so theta is shown in the unit
	 * the spinner selects.
	 */
	public float radtodegree(float degree) {
		if (is_degree == true) {
			degree = degree * degreesPerRadian;
		}
		return degree;
		
	}





/**
 * Resets the four inputs and both outputs; the float fields and the unit choice are kept.
 */
public void  clear(View view) {
	side_a_input.setText("");
	side_b_input.setText("");
	theta.setText("");
	side_c_input.setText("");
	area.setText("");
	perimeter.setText("");
}

}
