/*
 * Fits a quadratic through the three entered points (xo,yo), (x1,y1) and (x2,y2) with Newton's
 * divided differences, then evaluates it at the entered x. calculate parses the eight fields into
 * the shared parameters array and notes each blank index. When only field 7 is blank, Formulation
 * writes y into that disabled field and shows the curve as y = ax² + bx + c.
 */
package maths;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrarel.enggtoolboxplus.R;

import java.text.DecimalFormat;

public class QuadraticInterpolation extends Activity {

	EditText xo_input;
	EditText yo_input;
	EditText x1_input;
	EditText y1_input;
	EditText x2_input;
	EditText y2_input;
	EditText x_input;
	EditText y_input;
	TextView eq;
	
	
	
	/**
	 * Slots start null; onCreate fills each with the view at the same index of fields, so both
	 * arrays must keep one order.
	 */
	EditText inputs[] = { xo_input, yo_input, x1_input, y1_input, x2_input, y2_input, x_input, y_input };
	
	int fields[] = {R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h};
	
	String inputs_strings[] = new String[8];
	
	Double [] parameters = new Double[8];
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quadratic_interpolation);
		setTitle("Quadratic Interpolation");
		getActionBar().setSubtitle("Eng. Toolbox");

		for (int i=0;i<inputs.length; i++) {
			inputs[i] = (EditText) findViewById(fields[i]);
			}
		inputs[7].setEnabled(false);
		eq = (TextView) findViewById(R.id.eq);
		}
	
	 public void calculate(View view) {
		 String aa="";
		String cList = "";
		 // Filled fields are parsed into parameters at their index, and any unparsable entry stops
		 // with a toast. Blank indices are appended to cList.
		 for (int i=0;i<inputs.length; i++) {
			    
		    	if (!(inputs[i].getText().toString().equals(""))){
		    		try {
		    			parameters[i] = Double.valueOf(inputs[i].getText().toString());
		    		} catch (NumberFormatException e) {
		    			Toast.makeText(this, "Invalid Inputs!",
		    			Toast.LENGTH_LONG).show();
		    			return;
		    		}
		    		aa += inputs[i].getText().toString();
		    	}
		    	else{
		    		cList += String.valueOf(i);
		    	}	
		    }

			//Check if the string mode is valid
			if (cList.length() <= 1 & (cList.matches("([67]{1})"))){

			Formulation(cList);
		}
		else 
		{
			Toast.makeText(this, "Invalid Inputs!",
			Toast.LENGTH_LONG).show();
		 }
	 }
	 
	 
	 
	 private void Formulation(String cList){
			Double xo = parameters[0];
			Double yo = parameters[1];			
			Double x1 = parameters[2];
			Double y1 = parameters[3];
			Double x2 = parameters[4];
			Double y2 = parameters[5];
			Double x = parameters[6];
			Double y = parameters[7];
			
			
			Double a;
			Double b;
			Double c;
			 
			Double bo;
			Double b1;
			Double b2;

		 
			// cList is the single digit of the one blank field; the switch has a branch only for
			// 7, solving for y.
			int aa = Integer.parseInt(cList);
			switch(aa){
			case 7: bo = yo;
					// b1 and b2 are the first and second divided differences. Example: points
					// (0,1), (1,3) and (2,7) give b1=2 and b2=(4−2)/2=1, so x=3 gives y=1+6+6=13.
					b1 = (y1 - yo) / (x1 - xo);
					b2 = (((y2-y1)/(x2-x1)) - ((y1-yo)/(x1-xo)))/(x2-xo);
					y = bo + (b1 * (x - xo)) + (b2 * (x - xo)*(x - x1));
					
					inputs[7].setText(String.valueOf(y));
					// Expanding the Newton form collects the x², x and constant terms; the example
					// gives a=1, b=2−0−1=1, c=1−0+0=1.
					a=b2;
					b=b1-(b2*xo)-(b2*x1);
					c=bo-(b1*xo)+(b2*xo*x1);
					// Rounded to 4 places first, so a tiny negative remainder shows 0, not -0.
					DecimalFormat f = new DecimalFormat("#.####");
					eq.setText("y = "+f.format(Math.round(a*1e4)/1e4)+"x\u00B2 + "+f.format(Math.round(b*1e4)/1e4) +"x + "+f.format(Math.round(c*1e4)/1e4));
					break;
			
			}
	}
	 
	 public void clear(View view) {
		 for  (int i=0;i<inputs.length; i++) {
			     inputs[i].setText("");
			}
	 }
 
	 
	 
	 
	 
	public Double[] StoreNumbers(Integer []ijk){
		
		parameters[ijk[0]] = Double.valueOf(inputs_strings[ijk[0]]);
		parameters[ijk[1]] = Double.valueOf(inputs_strings[ijk[1]]);
		parameters[ijk[2]] = Double.valueOf(inputs_strings[ijk[2]]);
		
		return parameters;
		
		
	}
	
	public void loadResults(int res, int total, int neg){
		
		
	}
	
	
	
	 
}
