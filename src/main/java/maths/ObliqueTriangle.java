/*
 * Solves a triangle from three of its six parts (three angles and three sides), provided at least
 * one is a side, and shows its area and perimeter. The calculate handler reads the six fields,
 * records which three are filled and checks that count. Formulation then picks the one branch that
 * matches the empty fields. Each branch parses the inputs into the shared parameters array with
 * StoreNumbers, turns angles into radians with D2R in degree mode, derives the missing values, and
 * writes them back with loadResults. Heron's formula over the three sides then gives the area and
 * perimeter.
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

public class ObliqueTriangle extends Activity {
	

	
	EditText a,b,c,alpha,beta,gamma;
	/**
	 * Holds nulls until onCreate fills each slot from the view id at the same position in fields,
	 * so the order that counts is that of fields: indices 0 to 2 are the angle fields and 3 to 5
	 * the side fields, a layout every other method relies on.
	 */
	EditText inputs[] = {alpha, gamma,beta, a,b,c};
	Spinner unit;
	TextView area,perimeter;
	int fields[] = {R.id.alpha, R.id.beta,R.id.gamma,R.id.a,R.id.b,R.id.c};
	String[] unitNames;
	/**
	 * checkString gets one letter per filled field in index order: lowercase a, b, c for the
	 * angles at 0 to 2 and uppercase A, B, C for the sides at 3 to 5.
	 */
	String inputs_strings[] = new String[6],checkString="";
	
	/**
	 * Degrees per radian: 180/π ≈ 57.2958.
	 */
	float a_float,b_float,c_float,theta_float,degreesPerRadian = (float) (180/Math.PI);
	
	/**
	 * Set by the unit spinner; while false, angles are read and shown as radians with no
	 * conversion.
	 */
	boolean is_degree = false;

	/**
	 * Working values in the same index order as inputs: angles 0 to 2, in radians once D2R has
	 * run, and sides 3 to 5. Each side is opposite the angle three places before it, as the law of
	 * sines terms pair them.
	 */
	Float parameters[] = new Float[6];
	/**
	 * Slot i holds i when field i was filled and -1 otherwise; calculate resets it before each
	 * scan.
	 */
	Integer enteredItems[] = new Integer[]{-1,-1,-1,-1,-1,-1};
	// indices of the three fields the user filled in
	Integer f_entered[] = new Integer[3];
	
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trigno_gen);
		setTitle("Oblique Triangle");
		
		getActionBar().setSubtitle("Eng. Toolbox +");
		
		for(int i=0;i<inputs.length;i++)
		{
			inputs[i] = (EditText) findViewById(fields[i]);
		}
		
		unit = (Spinner) findViewById(R.id.unit);
		
		area = (TextView) findViewById(R.id.area);
		perimeter = (TextView) findViewById(R.id.perimeter);
		
		
		// Only the text of these spinner entries matters, through the Degree check below.
		unitNames = getResources().getStringArray(R.array.units_array);
		ArrayAdapter<String> units = new ArrayAdapter<String>(ObliqueTriangle.this, android.R.layout.simple_spinner_item, unitNames);
		unit.setAdapter(units);
		
		unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) 
			{
				// A label containing "Degree" selects degree mode; any other label means radians.
				if(unit.getSelectedItem().toString().contains("Degree"))
					is_degree = true;
				else
					is_degree = false;
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0)
			{
				
			}
		});
	}
	
	public void calculate(View view)
	{
		
		// Zeroing parameters keeps values from an earlier run out of the slots this run does not
		// parse.
		for(int i=0;i<parameters.length;i++)
		{
			parameters[i] = 0.0f;
			enteredItems[i] = -1;
		}
		
		checkString="";
		
		for(int i=0;i<inputs_strings.length;i++)
		{
			inputs_strings[i] = inputs[i].getText().toString();
			// With i fixed, only the branch for the current index can match. A field counts as
			// filled when its text is non-empty, so whitespace counts too and later fails to
			// parse.
			if((i==0) & (!(inputs_strings[i] .isEmpty())))
			{
				checkString+="a";
				enteredItems[0] = 0;
			}
			else if((i==1) & (!(inputs_strings[i] .isEmpty())))
			{
				checkString+="b";
				enteredItems[1] = 1;
			}
			else if((i==2) & (!(inputs_strings[i] .isEmpty())))
			{
				checkString+="c";
				enteredItems[2] = 2;
			}
			else if((i==3) & (!(inputs_strings[i] .isEmpty())))
			{
				checkString+="A";
				enteredItems[3] = 3;
			}
			else if((i==4) & (!(inputs_strings[i] .isEmpty())))
			{
				checkString+="B";
				enteredItems[4] = 4;
			}
			else if((i==5) & (!(inputs_strings[i] .isEmpty())))
			{
				checkString+="C";
				enteredItems[5] = 5;
			}		
		}
		
		// Passes exactly three inputs with at least one side. For "abA" only A holds, giving true.
		// For "aAB", A, B and AB hold, an odd count, so true. For "ABC" five tests hold, all but
		// AC, again true. Only "abc", three angles, gives false.
		if((checkString.length()==3) & (checkString.contains("A") ^ checkString.contains("B") ^ checkString.contains("C") ^ checkString.contains("AB") ^ checkString.contains("BC") ^ checkString.contains("AC")))
		{
			int j=0;
			
			// Copies the three filled indices into f_entered in ascending order; j ends at 3
			// because exactly three are filled.
			for(int i=0;i<enteredItems.length;i++)
			{
				if(enteredItems[i]!=-1)
				{
					f_entered[j] = enteredItems[i];
					j++;
				}
			}
			try {
				Formulation();
			} catch (NumberFormatException e) {
				// A lone sign or decimal point is not a number, so it does not count as an input.
				Toast.makeText(this, "Insufficient No. of Inputs", Toast.LENGTH_SHORT).show();
			}
		}
		else
		{
			if(checkString.length()<3)
			{
				Toast.makeText(this, "Insufficient No. of Inputs", Toast.LENGTH_SHORT).show();
			}
			else if(checkString.length()>3)
			{
				Toast.makeText(this, "No. of Inputs are greater than 3", Toast.LENGTH_SHORT).show();
			}
			else
			{
				// The only case left is exactly three angles and no side.
				Toast.makeText(this, "Enter atleast one side", Toast.LENGTH_SHORT).show();
			}
		}
	}

	
	/**
	 * Exactly one branch matches because exactly three fields are empty. Each branch fills those
	 * three slots and passes them to loadResults. Two known angles give the third by the angle
	 * sum, then sides by the law of sines. Two sides with an angle not between them use asin,
	 * whose principal value yields only angles up to 90 degrees, and NaN when the ratio exceeds 1.
	 * An angle between two sides uses the law of cosines.
	 */
	private void Formulation()
	{
		// Example in degrees with angles 30 and 60 at indices 0 and 1 and side 1 at index 3: angle
		// 2 is 180 − 90 = 90, side 4 is 1·sin60/sin30 ≈ 1.732, and side 5 is 1.732·sin90/sin60 =
		// 2.
		if((inputs_strings[2]+inputs_strings[4]+inputs_strings[5]).isEmpty())
		{
			// StoreNumbers must run before D2R so the conversion acts on freshly parsed angles;
			// both return the shared array itself, so these assignments keep the same reference.
			parameters = StoreNumbers(f_entered);
			parameters = D2R();
			parameters[2] = (float) (Math.PI-(parameters[0]+parameters[1]));
			parameters[4] = (float) (((parameters[3])*(Math.sin(parameters[1])))/(Math.sin(parameters[0])));
			parameters[5] = (float) (((parameters[4])*(Math.sin(parameters[2])))/(Math.sin(parameters[1])));
			
			loadResults(2,4,5);
		}
		else if((inputs_strings[2]+inputs_strings[3]+inputs_strings[5]).isEmpty())
		{
			parameters = StoreNumbers(f_entered);
			parameters = D2R();
			parameters[2] = (float) (Math.PI-(parameters[0]+parameters[1]));
			parameters[3] = (float) (((parameters[4])*(Math.sin(parameters[0])))/(Math.sin(parameters[1])));
			parameters[5] = (float) (((parameters[4])*(Math.sin(parameters[2])))/(Math.sin(parameters[1])));
			
			loadResults(2,3,5);
		}
		else if((inputs_strings[2]+inputs_strings[3]+inputs_strings[4]).isEmpty())
		{
			parameters = StoreNumbers(f_entered);
			parameters = D2R();
			parameters[2] = (float) (Math.PI-(parameters[0]+parameters[1]));
			parameters[3] = (float) (((parameters[5])*(Math.sin(parameters[0])))/(Math.sin(parameters[2])));
			parameters[4] = (float) (((parameters[3])*(Math.sin(parameters[1])))/(Math.sin(parameters[0])));
			
			loadResults(2,3,4);
		}
		else if((inputs_strings[1]+inputs_strings[4]+inputs_strings[5]).isEmpty())
		{
			parameters = StoreNumbers(f_entered);
			parameters = D2R();
			parameters[1] = (float) (Math.PI-(parameters[0]+parameters[2]));
			parameters[4] = (float) (((parameters[3])*(Math.sin(parameters[1])))/(Math.sin(parameters[0])));
			parameters[5] = (float) (((parameters[3])*(Math.sin(parameters[2])))/(Math.sin(parameters[0])));
			
			loadResults(1,4,5);
		}
		else if((inputs_strings[1]+inputs_strings[3]+inputs_strings[5]).isEmpty())
		{
			parameters = StoreNumbers(f_entered);
			parameters = D2R();
			parameters[1] = (float) (Math.PI-(parameters[0]+parameters[2]));
			parameters[3] = (float) (((parameters[4])*(Math.sin(parameters[0])))/(Math.sin(parameters[1])));
			parameters[5] = (float) (((parameters[4])*(Math.sin(parameters[2])))/(Math.sin(parameters[1])));
			
			loadResults(1,3,5);
		}
		else if((inputs_strings[1]+inputs_strings[3]+inputs_strings[4]).isEmpty())
		{
			parameters = StoreNumbers(f_entered);
			parameters = D2R();
			parameters[1] = (float) (Math.PI-(parameters[0]+parameters[2]));
			parameters[3] = (float) (((parameters[5])*(Math.sin(parameters[0])))/(Math.sin(parameters[2])));
			parameters[4] = (float) (((parameters[5])*(Math.sin(parameters[1])))/(Math.sin(parameters[2])));
			
			loadResults(1,3,4);
		}
		else if((inputs_strings[0]+inputs_strings[4]+inputs_strings[5]).isEmpty())
		{
			parameters = StoreNumbers(f_entered);
			parameters = D2R();
			parameters[0] = (float) (Math.PI-(parameters[1]+parameters[2]));
			parameters[4] = (float) (((parameters[3])*(Math.sin(parameters[1])))/(Math.sin(parameters[0])));
			parameters[5] = (float) (((parameters[3])*(Math.sin(parameters[2])))/(Math.sin(parameters[0])));
			
			loadResults(0,4,5);
		}
		else if((inputs_strings[0]+inputs_strings[3]+inputs_strings[5]).isEmpty())
		{
			parameters = StoreNumbers(f_entered);
			parameters = D2R();
			parameters[0] = (float) (Math.PI-(parameters[1]+parameters[2]));
			parameters[3] = (float) (((parameters[4])*(Math.sin(parameters[0])))/(Math.sin(parameters[1])));
			parameters[5] = (float) (((parameters[4])*(Math.sin(parameters[2])))/(Math.sin(parameters[1])));
			
			loadResults(0,3,5);
		}
		else if((inputs_strings[0]+inputs_strings[3]+inputs_strings[4]).isEmpty())
		{
			parameters = StoreNumbers(f_entered);
			parameters = D2R();
			parameters[0] = (float) (Math.PI-(parameters[1]+parameters[2]));
			parameters[3] = (float) (((parameters[5])*(Math.sin(parameters[0])))/(Math.sin(parameters[2])));
			parameters[4] = (float) (((parameters[5])*(Math.sin(parameters[1])))/(Math.sin(parameters[2])));
			
			loadResults(0,3,4);
		}
		else if((inputs_strings[1]+inputs_strings[2]+inputs_strings[5]).isEmpty())
		{
			parameters = StoreNumbers(f_entered);
			parameters = D2R();
			// Angle 0 is opposite side 3 and angle 1 opposite side 4, so sin(angle 1) =
			// side4·sin(angle 0)/side3.
			parameters[1] = (float) (Math.asin((parameters[4]*Math.sin(parameters[0]))/(parameters[3])));
			parameters[2] = (float) (Math.PI-(parameters[0]+parameters[1]));
			parameters[5] = (float) (((parameters[3])*(Math.sin(parameters[2])))/(Math.sin(parameters[0])));
			
			loadResults(1,2,5);
		}
		else if((inputs_strings[1]+inputs_strings[2]+inputs_strings[4]).isEmpty()) //SSA
		{
			parameters = StoreNumbers(f_entered);
			parameters = D2R();
	
			parameters[2] = (float) (Math.asin((parameters[5]*Math.sin(parameters[0]))/(parameters[3])));
			Toast.makeText(this, String.valueOf(parameters[2]), Toast.LENGTH_SHORT).show();
			parameters[1] = (float) (Math.PI-(parameters[0]+parameters[2]));
			parameters[4] = (float) (((parameters[3])*(Math.sin(parameters[1])))/(Math.sin(parameters[0])));
			
			loadResults(1,2,4);
		}
		else if((inputs_strings[1]+inputs_strings[2]+inputs_strings[3]).isEmpty()) //SAS
		{
			parameters = StoreNumbers(f_entered);
			parameters = D2R();
	
			// Angle 0 lies between sides 4 and 5, so the law of cosines gives side 3; angle 1 then
			// comes from acos, which, unlike asin, reaches past 90 degrees.
			parameters[3] = (float) (Math.sqrt((parameters[4]*parameters[4])+(parameters[5]*parameters[5])-(2*parameters[4]*parameters[5]*Math.cos(parameters[0]))));
			parameters[1] = (float) (Math.acos(((parameters[3]*parameters[3])+(parameters[5]*parameters[5])-(parameters[4]*parameters[4]))/(2*parameters[3]*parameters[5])));
			parameters[2] = (float) (Math.PI-(parameters[0]+parameters[1]));
			
			loadResults(1,2,3);
		}
		else if((inputs_strings[0]+inputs_strings[2]+inputs_strings[5]).isEmpty()) //SSA
		{
			parameters = StoreNumbers(f_entered);
			parameters = D2R();
	
			parameters[0] = (float) (Math.asin((parameters[3]*Math.sin(parameters[1]))/(parameters[4])));
			parameters[2] = (float) (Math.PI-(parameters[0]+parameters[1]));
			parameters[5] = (float) (((parameters[3])*(Math.sin(parameters[2])))/(Math.sin(parameters[0])));
			
			loadResults(2,0,5);
		}
		else if((inputs_strings[0]+inputs_strings[2]+inputs_strings[3]).isEmpty()) //SSA
		{
			parameters = StoreNumbers(f_entered);
			parameters = D2R();
	
			parameters[2] = (float) (Math.asin((parameters[5]*Math.sin(parameters[1]))/(parameters[4])));
			parameters[0] = (float) (Math.PI-(parameters[1]+parameters[2]));
			parameters[3] = (float) (((parameters[4])*(Math.sin(parameters[0])))/(Math.sin(parameters[1])));
			
			loadResults(2,0,3);
		}
		else if((inputs_strings[0]+inputs_strings[2]+inputs_strings[4]).isEmpty()) //SAS
		{
			parameters = StoreNumbers(f_entered);
			parameters = D2R();
	
			parameters[4] = (float) (Math.sqrt((parameters[3]*parameters[3])+(parameters[5]*parameters[5])-(2*parameters[3]*parameters[5]*Math.cos(parameters[1]))));
			parameters[2] = (float) (Math.acos(((parameters[3]*parameters[3])+(parameters[4]*parameters[4])-(parameters[5]*parameters[5]))/(2*parameters[3]*parameters[4])));
			parameters[0] = (float) (Math.PI-(parameters[1]+parameters[2]));
			
			loadResults(2,0,4);
		}
		else if((inputs_strings[0]+inputs_strings[1]+inputs_strings[5]).isEmpty()) //SAS
		{
			parameters = StoreNumbers(f_entered);
			parameters = D2R();
	
			parameters[5] = (float) (Math.sqrt((parameters[4]*parameters[4])+(parameters[3]*parameters[3])-(2*parameters[4]*parameters[3]*Math.cos(parameters[2]))));
			parameters[1] = (float) (Math.acos(((parameters[3]*parameters[3])+(parameters[5]*parameters[5])-(parameters[4]*parameters[4]))/(2*parameters[3]*parameters[5])));
			parameters[0] = (float) (Math.PI-(parameters[1]+parameters[2]));
			
			loadResults(1,0,5);
		}
		else if((inputs_strings[0]+inputs_strings[1]+inputs_strings[4]).isEmpty()) //SSA case
		{
			parameters = StoreNumbers(f_entered);
			parameters = D2R();
	
			parameters[0] = (float) (Math.asin((parameters[3]*Math.sin(parameters[2]))/(parameters[5])));
			parameters[1] = (float) (Math.PI-(parameters[0]+parameters[2]));
			parameters[4] = (float) (((parameters[3])*(Math.sin(parameters[1])))/(Math.sin(parameters[0])));
			
			loadResults(0,1,4);
		}
		else if((inputs_strings[0]+inputs_strings[1]+inputs_strings[3]).isEmpty()) //SSA case
		{
			parameters = StoreNumbers(f_entered);
			parameters = D2R();
	
			parameters[1] = (float) (Math.asin((parameters[4]*Math.sin(parameters[2]))/(parameters[5])));
			parameters[0] = (float) (Math.PI-(parameters[1]+parameters[2]));
			parameters[3] = (float) (((parameters[5])*(Math.sin(parameters[0])))/(Math.sin(parameters[2])));
			
			loadResults(0,1,3);
		}
		else if((inputs_strings[0]+inputs_strings[1]+inputs_strings[2]).isEmpty()) //SSS case
		{
			parameters = StoreNumbers(f_entered);
			parameters = D2R();
	
			// D2R ran but only touched zeroed angle slots. Sides 3, 4, 5 give angle 0 =
			// acos((16+25−9)/40) = acos(0.8) ≈ 36.87°, angle 1 = acos((9+25−16)/30) = acos(0.6) ≈
			// 53.13°, and angle 2 = 90°.
			parameters[0] = (float) (Math.acos(((Math.pow(parameters[4], 2)+Math.pow(parameters[5],2)-Math.pow(parameters[3], 2))/(2*parameters[4]*parameters[5]))));
			parameters[1] = (float) (Math.acos(((Math.pow(parameters[3], 2)+Math.pow(parameters[5],2)-Math.pow(parameters[4], 2))/(2*parameters[3]*parameters[5]))));
			parameters[2] = (float) (Math.PI-(parameters[0]+parameters[1]));
			
	
			loadResults(0,1,2);

		}
		
		// Reads the fields afresh rather than inputs_strings, since loadResults has just filled in
		// any sides that were missing.
		if(!(inputs[3].getText().toString().isEmpty() & inputs[4].getText().toString().isEmpty() & inputs[5].getText().toString().isEmpty()))
		{
			// Heron's formula with s the semi-perimeter: sides 3, 4, 5 give s = 6, area √(6·3·2·1)
			// = 6 and perimeter 12. Sides that cannot form a triangle make the product negative
			// and the area NaN.
			Float s = (parameters[3] + parameters[4] + parameters[5])/2;
			Float area = (float) Math.sqrt(s*(s-parameters[3])*(s-parameters[4])*(s-parameters[5]));
			Float perimiter = 2*s;
			
			this.area.setText(String.valueOf(area));
			perimeter.setText(String.valueOf(perimiter));
		}
	}
	/**
	 * Divides by about 57.2958 in degree mode, so 90 gives about 1.5708; otherwise returns the
	 * value unchanged.
	 */
	public float degreetorad(float degree)
	{
		return is_degree ? degree/degreesPerRadian : degree;
	}
	
	/**
	 * Used by loadResults to show angles in the chosen unit: π/2 becomes 90 in degree mode and
	 * stays as is in radian mode.
	 */
	public float radtodegree(float radian)
	{
		return is_degree ? radian*degreesPerRadian : radian;
	}
	
	/**
	 * Empties all six inputs and both results; the unit choice and the parameters array keep their
	 * values.
	 */
	public void clear(View view)
	{
		
		for(int i=0;i<inputs.length;i++)
		{
			inputs[i].setText("");
		
		}
		
		area.setText("");
		perimeter.setText("");
		
		return;
	}
	
	/**
	 * Converts the three angle slots in place, only in degree mode, and returns the same shared
	 * array; running it twice on the same values would convert them twice.
	 */
	public Float[] D2R()
	{
		if(is_degree)
		{
			parameters[0] = (float) ((parameters[0]*Math.PI)/180);
			parameters[1] = (float) ((parameters[1]*Math.PI)/180);
			parameters[2] = (float) ((parameters[2]*Math.PI)/180);
		}
		
		
		return parameters;
	}
	
	/**
	 * Parses the three strings named by ijk into the matching slots of the shared array.
	 * Float.valueOf throws NumberFormatException on text such as "-" or ".", which calculate
	 * catches. The other slots keep their earlier values.
	 */
	public Float[] StoreNumbers(Integer[] ijk)
	{
		parameters[ijk[0]] = Float.valueOf(inputs_strings[ijk[0]]);
		parameters[ijk[1]] = Float.valueOf(inputs_strings[ijk[1]]);
		parameters[ijk[2]] = Float.valueOf(inputs_strings[ijk[2]]);
		
		return parameters;
	}
	
	/**
	 * Writes the three computed slots back into their fields, so a second calculate sees six
	 * filled fields and reports too many inputs. Indices below 3 are angles and go through
	 * radtodegree.
	 */
	public void loadResults(int a, int b, int c)
	{
		if(a<3)
		{
			inputs[a].setText(String.valueOf(radtodegree(parameters[a])));
		}
		else
		{
			inputs[a].setText(String.valueOf(parameters[a]));
		}
		if(b<3)
		{
			inputs[b].setText(String.valueOf(radtodegree(parameters[b])));
		}
		else
		{
			inputs[b].setText(String.valueOf(parameters[b]));
		}
		if(c<3)
		{
			inputs[c].setText(String.valueOf(radtodegree(parameters[c])));
		}
		else
		{
			inputs[c].setText(String.valueOf(parameters[c]));	
		}
	}
}
