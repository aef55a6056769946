/*
 * Solves the two-point straight-line formula for one unknown. The user fills x1, y1, x2, y2 and
 * one of x or y. calculate finds which box is empty, and Formulation then computes that value and
 * writes it back into the same box. Values pass through the shared parameters array, which uses
 * the same indices as inputs, and the spinner position kept in selected picks the formula branch.
 * onCreate must run first, because it fills inputs with the views that the other methods read.
 */
package maths;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrarel.enggtoolboxplus.R;

public class LinearInterpolation extends Activity {

	TextView area, perimeter;
	EditText x1Input, y1Input,x2Input,y2Input,xInput,yInput;
	/**
	 * The index order is x1, y1, x2, y2, x, y. onCreate overwrites every slot with the view whose
	 * id sits at the same index in fields.
	 */
	EditText[] inputs={x1Input,y1Input,x2Input,y2Input,xInput,yInput};
	int[] fields={R.id.a,R.id.b,R.id.c,R.id.d,R.id.e,R.id.f};
	String inputs_strings[] = new String[6];
	Double[] parameters = new Double[6];
	Integer[] enteredItems = { -1, -1, -1, -1, -1, -1};
	Integer [] f_entered=new Integer[3];
	/**
	 * Formulation reads this spinner position. Only positions 0, 1 and 2 have a branch; any other
	 * position leaves the result box unchanged.
	 */
	protected int selected=0;
	private ImageView image;
	Spinner type;
	String[] interpolationTypes;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.linear_interpolation);
		setTitle("Linear Interpolation");
		getActionBar().setSubtitle("Eng. Toolbox +");
		for(int i=0;i<inputs.length;i++)
		{
		inputs[i]=(EditText)findViewById(fields[i]);
		}
		// The last slot is y. It stays enabled, so a known y can be typed to solve for x.
		inputs[inputs.length-1].setEnabled(true);
		image=(ImageView)findViewById(R.id.image);
		type=(Spinner)findViewById(R.id.unit);
		interpolationTypes=getResources().getStringArray(R.array.inter_arry);
		image.setImageResource(R.drawable.linear_interpolation);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				interpolationTypes);
			        type.setAdapter(adapter);

		type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
				// Only a label containing "Linear" resets the picture; any other choice keeps the
				// image already shown.
				if(type.getSelectedItem().toString().contains("Linear"))
				{
				image.setImageResource(R.drawable.linear_interpolation);
				}

				selected=type.getSelectedItemPosition();

				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});

		

	}

	

	public void calculate(View v)
	{
		String a="",b="";
		for(int i=0;i<inputs.length;i++)
		{
			// Each empty box appends its index to b, so an empty x alone gives "4", while empty x
			// and y together give "45".
			if(inputs[i].getText().toString().equals("")) { b=b+String.valueOf(i); }
			else{
				// Text that is not a number, such as a lone ".", is refused as invalid input.
				try {
					parameters[i]= Double.valueOf(inputs[i].getText().toString());
				} catch (NumberFormatException e) {
					Toast.makeText(this,"Invalid Inputs!", Toast.LENGTH_LONG).show();
					return;
				}
				a=a+inputs[i].getText().toString();
				}
		}
		// exactly one field may be left empty, and it must be x or y
		if(b.length()<=1&b.matches("([45]{1})"))
		{  
			Formulation(b); 
		}
		else
		{
			Toast.makeText(this,"Invalid Inputs!", Toast.LENGTH_LONG).show();
		}
		
	
	}
	/**
	 * The unknown's slot in parameters may still hold an earlier value or null, but each branch
	 * reads only the other five. With x1=1, y1=2, x2=3, y2=6 and x=2, the y branch gives
	 * 2+(2-1)*((6-2)/(3-1))=4. Solving for x from y=4 gives 1+(3-1)*((4-2)/(6-2))=2. A zero
	 * denominator writes Infinity or NaN into the box: equal x1 and x2 when solving y, or equal y1
	 * and y2 when solving x.
	 */
	private void Formulation(String b) {
		
			Double x1,y1,x2,y2,x,y;
		
		     x1=parameters[0];
			 y1=parameters[1];
			 x2=parameters[2];
			 y2=parameters[3];
			 x=parameters[4];
			 y=parameters[5];

			int aa=Integer.parseInt(b);
			switch(selected)
			{
			case 0: 
					switch(aa){
					case 4:
						parameters[4]=x1+(x2-x1)*((y-y1)/(y2-y1));
						inputs[4].setText(String.valueOf(parameters[4]));
							break;
					case 5:
						parameters[5]=y1+(x-x1)*((y2-y1)/(x2-x1));
						inputs[5].setText(String.valueOf(parameters[5]));
						
						break;
					
					}
					break;
			case 1:
					 switch(aa){
					case 4:
						// These rearranged forms reduce algebraically to the case 0 expressions,
						// so the example numbers give the same results here.
						parameters[4]=x1-((x2-x1)*((y1-y)/(y2-y1)));
						inputs[4].setText(String.valueOf(parameters[4]));
							break;
					case 5:
						parameters[5]=y1-((x1-x)*((y2-y1)/(x2-x1)));
						inputs[5].setText(String.valueOf(parameters[5]));
						
						break;
					
					}
					 break;
			case 2:
					switch(aa){
					case 4:
						parameters[4]=x1+(x2-x1)*((y-y1)/(y2-y1));
						inputs[4].setText(String.valueOf(parameters[4]));
							break;
					case 5:
						parameters[5]=y1+(x-x1)*((y2-y1)/(x2-x1));
						inputs[5].setText(String.valueOf(parameters[5]));
						
						break;
					
					}
				 break;
			

		}
		
	}

	public void clear(View v)
	{
		for(int i=0;i<inputs.length;i++)
		{
		inputs[i].setText("");
		}
		// The null checks skip either view while it has not been set.
		if(area!=null) area.setText("");
		if(perimeter!=null) perimeter.setText("");
	}
	/**
	 * Parses the entries of inputs_strings named by the three indices in ijk into the same slots
	 * of parameters. It returns that shared array itself, not a copy. Text that is not a number
	 * throws NumberFormatException.
	 */
	public Double[] StoreNumbers(Integer[] ijk) {

		parameters[ijk[0]] = Double.valueOf(inputs_strings[ijk[0]]);
		parameters[ijk[1]] = Double.valueOf(inputs_strings[ijk[1]]);
		parameters[ijk[2]] = Double.valueOf(inputs_strings[ijk[2]]);

		return parameters;
		
	}
	public void loadResults(int i, int s, int pl) {
		
	}
}
