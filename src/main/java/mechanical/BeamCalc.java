/*
 * Shows a calculator for beam load cases: a spinner picks a beam family, a grid shows that
 * family's cases as images, and tapping a cell picks one case. The tap shows the case's large
 * image, enables and labels the input fields the case needs, and sets mode. calculate then hands
 * mode to backGround, which parses the fields, runs that case's formulas and writes the labelled
 * results into the result rows. The view arrays, the values and results arrays, active and mode
 * are shared state, written by setEnabled and the listeners and read by backGround and
 * loadResults.
 */
package mechanical;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrarel.enggtoolboxplus.R;

public class BeamCalc extends Activity
{
	ArrayAdapter<String> spinner_param;
	ImageView image_1,image_2,image_3,image_4;
	
	EditText inputField1, inputField2, inputField3, inputField4;
	EditText inputField5, inputField6, inputField7, inputField8;
	/**
	 * The array is built while the eight named fields are still null, so its slots start null;
	 * onCreate fills each slot through findViewById, and from then on the array, not the named
	 * fields, holds the views. targets, tvs and targets_caps work the same way.
	 */
	EditText[] inputs ={inputField1, inputField2, inputField3, inputField4,
			inputField5, inputField6, inputField7, inputField8};
	
	TextView resultField1, resultField2, resultField3, resultField4;
	TextView resultField5, resultField6, resultField7, resultField8;
	TextView[] targets = {resultField1, resultField2, resultField3, resultField4,
			resultField5, resultField6, resultField7, resultField8};
	
	TextView inputLabel1, inputLabel2, inputLabel3, inputLabel4;
	TextView inputLabel5, inputLabel6, inputLabel7, inputLabel8;
	TextView[] tvs = {inputLabel1, inputLabel2, inputLabel3, inputLabel4,
			inputLabel5, inputLabel6, inputLabel7, inputLabel8};
	
	TextView resultLabel1, resultLabel2, resultLabel3, resultLabel4;
	TextView resultLabel5, resultLabel6, resultLabel7, resultLabel8;
	TextView[] targets_caps = {resultLabel1, resultLabel2, resultLabel3, resultLabel4,
			resultLabel5, resultLabel6, resultLabel7, resultLabel8};
	
	ViewGroup.LayoutParams grid_param, imag_param, tab_param;
	GridView gridView;
	
	Spinner param_spinner;
	
	String[] data;
	String[] beams;
	Float[] values;
	Float[] results;
	
	/**
	 * These four id arrays run parallel to the view arrays: slot i of fields fills inputs[i],
	 * t_fields fills tvs[i], r_tvs fills targets_caps[i] and res_tvs fills targets[i].
	 */
	int[] fields = { R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h};
	int[] t_fields = { R.id.aa, R.id.bb, R.id.cc, R.id.dd, R.id.ee, R.id.ff, R.id.gg, R.id.hh};
	int[] r_tvs = { R.id.t11, R.id.t22, R.id.t33, R.id.t44, R.id.t55, R.id.t66, R.id.t77, R.id.t88};
	int[] res_tvs = { R.id.t1, R.id.t2, R.id.t3, R.id.t4, R.id.t5, R.id.t6, R.id.t7, R.id.t8};
	
	/**
	 * mode stays null until a grid cell is tapped, then holds the case key 0 to 12 that backGround
	 * switches on; active is the count of leading input fields in use, set by setEnabled.
	 */
	Integer mode, active = 0;
	Display display;
	boolean isready=true,to_changing,from_changing;
	WindowManager wm=getWindowManager();
	
	Integer[] ss_cases ={R.drawable.ss_1, R.drawable.ss_2, R.drawable.ss_3, R.drawable.ss_4,
						 R.drawable.ss_5, R.drawable.ss_6, R.drawable.ss_7, R.drawable.ss_8};
	Integer[] cnt_cases = {R.drawable.cnt_1, R.drawable.cnt_2};
	Integer[] over_cases = {R.drawable.over_1, R.drawable.over_2, R.drawable.over_3};
	
	/**
	 * The _d arrays line up position for position with ss_cases, cnt_cases and over_cases, so
	 * tapping grid cell k shows entry k of the matching _d array.
	 */
	Integer[] ss_cases_d ={ R.drawable.ss_01, R.drawable.ss_02, R.drawable.ss_03, R.drawable.ss_04,
			 R.drawable.ss_05, R.drawable.ss_06, R.drawable.ss_07, R.drawable.ss_08};
	Integer[] cnt_cases_d = {R.drawable.cnt_01, R.drawable.cnt_02};
	Integer[] over_cases_d = {R.drawable.over_01, R.drawable.over_02, R.drawable.over_03};
	
	Integer[] imageIDs;//Images shown in the grid; changes with the spinner selection
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.beam_calcs);
		setTitle("Beam Calculations");
		getActionBar().setSubtitle("Eng. Toolbox +");
		
		image_1 = (ImageView)findViewById(R.id.image);
		gridView=(GridView)findViewById(R.id.gridview1);
		imageIDs =ss_cases;
		gridView.setAdapter(new ImageAdapter(this, imageIDs));
		TableLayout tab = (TableLayout)findViewById(R.id.tblayout);
		grid_param=gridView.getLayoutParams();
		imag_param=image_1.getLayoutParams();
		tab_param= tab.getLayoutParams();
		wm=getWindowManager();
		display=wm.getDefaultDisplay(); 
		// Height 0 keeps the large image collapsed until a case is tapped; loadImg gives it a
		// height later.
		imag_param.height=0;
		//set input fields
		int i;
		for (i = 0; i < inputs.length; i++)
		{
			inputs[i] = (EditText) findViewById(fields[i]);
		}
		for (i = 0; i < inputs.length; i++)
		{
			tvs[i] = (TextView) findViewById(t_fields[i]);
		}
		//set results
		for (int j = 0; j < r_tvs.length; j++)
		{
			targets_caps[j] = (TextView) findViewById(r_tvs[j]);
			targets[j] = (TextView) findViewById(res_tvs[j]);
		}
		// With zero fields, setEnabled disables and collapses all eight rows and the table, so the
		// screen opens with only the spinner and the grid.
		setEnabled(0, "");
		gridView.setAdapter(new ImageAdapter(this, imageIDs));
		//setting Spinner to select calculation mode
		param_spinner=(Spinner)findViewById(R.id.spinner_param);
		// Spinner positions 0, 1 and 2 must follow the order of this string array, because the
		// listener below maps them to ss_cases, cnt_cases and over_cases.
		beams=getResources().getStringArray(R.array.beams_types);
		spinner_param = new ArrayAdapter<>(this,R.layout.spinner_layout,beams);
		param_spinner.setAdapter(spinner_param);
		param_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id)
			{
				// A nonzero height means a case image is showing, so changing the family collapses
				// it, lets the grid wrap its content again and hides every input row.
				if(image_1.getHeight()!=0)
				{
					imag_param.height=0;
					grid_param.height=ViewGroup.LayoutParams.WRAP_CONTENT;
					setEnabled(0, "");
				}
				// Clearing mode turns calculate into a no-op until a cell of the new grid is
				// tapped.
				mode=null;
				switch(position)
				{
					case 0:
						loadGrid(ss_cases);
						break;
					case 1:
						loadGrid(cnt_cases);
						break;
					case 2:
						loadGrid(over_cases);
						break;
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent)	{				}
		});
		
		//set correct input fields enabled
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent,
					View v, int position, long id)
			{
				// Each branch sets the mode key that backGround switches on, and its label string
				// fixes each field's index there; mode 1, for example, puts w at 0, E at 2 and x
				// at 4. Changing a label list means changing the matching formulas too.
				switch(param_spinner.getSelectedItemPosition())
				{
					case 0: //SS00 = 8
						switch(position)
						{
							case 0://SS01
								loadImg(ss_cases_d, position);
								setEnabled(5, "w,L,E,I,x");
								mode=0;
								break;
							case 1://SS02
								loadImg(ss_cases_d, position);
								setEnabled(8, "w,L,E,I,x,a,b,c");
								mode=1;
								break;
							case 2://SS03
								loadImg(ss_cases_d, position);
								setEnabled(6, "w,L,E,I,x,a");
								mode=2;
								break;
							case 3://SS04
								loadImg(ss_cases_d, position);
								setEnabled(8, "w1,w2,L,E,I,x,a,b");
								mode=3;
								break;
							case 4://SS05
								loadImg(ss_cases_d, position);
								setEnabled(5, "W,L,E,I,x");
								mode=4;
								break;
							case 5://SS06
								loadImg(ss_cases_d, position);
								setEnabled(5, "W,L,E,I,x");
								mode=5;
								break;
							case 6://SS07
								loadImg(ss_cases_d, position);
								setEnabled(6, "P,L,E,I,x,a");
								mode=6;
								break;
							case 7://SS08
								loadImg(ss_cases_d, position);
								setEnabled(8, "P1,P2,L,E,I,x,a,b");
								mode=7;
								break;
						}
						break;
					case 1://CNT00=2
						switch(position)
						{
							case 0://CNT01
								loadImg(cnt_cases_d, position);
								setEnabled(5, "w,L,E,I,x");
								mode=8;
								break;
							case 1://CNT02
								loadImg(cnt_cases_d, position);
								setEnabled(6, "P,L,E,I,x,a");
								mode=9;
								break;
						}
						break;
					case 2: //OVE00=3
						switch(position)
						{
							case 0://OVE01
								loadImg(over_cases_d, position);
								setEnabled(7, "w,L,E,I,x,x1,a");
								mode=10;
								break;
							case 1://OVE02
								loadImg(over_cases_d, position);
								setEnabled(7, "w,L,E,I,x,x1,a");
								mode=11;
								break;
							case 2://OVE03
								loadImg(over_cases_d, position);
								setEnabled(7, "P,L,E,I,x,x1,a");
								mode=12;
								break;
						}
						break;
				}
			}
		});
	}

	public void back(View view)
	{
		// recreate rebuilds the activity through onCreate, which returns to the first grid with no
		// case chosen.
		recreate();
	}
	public void clear(View view)
	{
		
	}
	
	/**
	 * Reads the first active fields into values, and if every one parses it runs the formulas for
	 * the current mode and shows them through loadResults; the switch keys on mode.
	 */
	public void backGround(int t)
	{
		//Background calculations
		for(int i=0;i<active;i++)
		{
			data[i]=inputs[i].getText().toString();
			// The loop stops at the first empty or unparsable field with isready false, so the
			// Toast appears and no formula runs; each good field sets isready back to true.
			if(data[i].isEmpty())
			{
				isready=false;
				break;
			}
			else
			{
				try
				{
					values[i] = Float.valueOf(data[i]);
				}
				catch(NumberFormatException e)
				{
					// a lone sign or decimal point is no number yet
					isready=false;
					break;
				}
				isready=true;
			}
		}
		if(isready)
		{
			// All active fields are parsed again on each press, so the in-place changes below,
			// such as scaling E, always start from the typed text.
			switch(mode)
			{
				case 0:	//SS01
					// E is typed in GPa and scaled to Pa here. Example with w=1000, L=4, x=1:
					// R=2000, Vx=1000*(2-1)=1000, Mmax=1000*16/8=2000, Mx=1000*1/2*3=1500.
					values[2] = (float)(values[2]*Math.pow(10,9));
					results = new Float[6];
					results[0]=values[0]*values[1]/2;
					results[1]=values[0]*((values[1]/2)-values[4]);
					results[2]=values[0]*values[1]*values[1]/8;
					results[3]=values[0]*values[4]/2*(values[1]-values[4]);
					results[4]=(float) ((5*values[0]*Math.pow(values[1],4))/(384*values[2]*values[3]));
					results[5]=((values[0]*values[4])/(24*values[2]*values[3]))
							*((values[1]*values[1]*values[1])-(2*values[1]*values[4]*values[4])
									+(values[4]*values[4]*values[4]));
					loadResults(results,"R,Vx,Mmax,Mx,dmax,dx");
					break;
					
				case 1:	//SS02
					// Indices here are w, L, E, I, x, a, b, c.
					values[2] = (float)(values[2]*Math.pow(10,9));
					results = new Float[5];
					// Example with w=1000, L=6, a=b=c=2: R1=2000/12*6=1000 and
					// R2=2000/12*(4+2)=1000; at x=3, Vx=1000-1000*1=0 and Mmax=1000*(2+0.5)=2500.
					results[0] = ((values[0]*values[6])/(2*values[1]))*(2*values[7]+values[6]);
					results[1] = ((values[0]*values[6])/(values[1]*2))*(2*values[5]+values[6]);
					// The non-short-circuit & evaluates both comparisons, which here gives the
					// same result as &&.
					if(values[4]>values[5]&values[4]<(values[5]+values[6]))
						results[2] = results[0]-(values[0]*(values[4]-values[5]));
					else 
						results[2] = results[0];
					// For x at or beyond a+b this replaces the shear just set with -R2.
					if(!(values[4]<(values[5]+values[6])))
						results[2]=-1*results[1];
					results[3] = results[0]*(values[5]+(results[0]/(2*values[0])));
					if(values[4]<=values[5])
						results[4] = results[0]*values[4];
					else if	(values[4]>values[5]&values[4]<values[5]+values[6])
							results[4] = (float) (results[0]*values[4]-(values[0]/2)*Math.pow(values[4]-values[5], 2));
					else
						results[4] = results[1]*(values[1]-values[4]);
					loadResults(results, "R1,R2,Vx,Mmax,Mx");
					break;
					
				case 2: //SS03
					values[2] = (float)(values[2]*Math.pow(10,9));
					results = new Float[6];
					// Example with w=1000, L=4, a=2: R1=2000/8*6=1500, R2=1000*4/8=500 and
					// Mmax=1500²/2000=1125; for x≥a, Vx becomes -500 through the negation below.
					results[0]=(values[0]*values[5]/(2*values[1]))*(2*values[1]-values[5]);
					results[1]=values[0]*values[5]*values[5]/(2*values[1]);
					if(values[4]<values[5])
						results[2] = results[0]-values[0]*values[4];
					else
						results[2]=results[1];
					if(!(values[4]<values[5]))
						results[2]=-1*results[2];
					results[3] = (results[0]*results[0])/(2*values[0]);
					if(values[4]<=values[5])
						results[4] = (results[0]*values[4]-(values[0]*values[4]*values[4])/2);
					else
						results[4] = results[1]*(values[1]-values[4]);
					if(values[4]<=values[5])
						results[5] = (float) ((values[0]*values[4]/(24*values[2]*values[3]*values[1]))*((values[5]*values[5]*Math.pow(2*values[1]-values[5], 2))
								-(2*values[5]*values[4]*values[4]*(2*values[1]-values[5]))+(values[1]*Math.pow(values[4], 3))));
					else
						results[5] = (values[0]*values[5]*values[5]*(values[1]-values[4])
									  /(24*values[2]*values[3]*values[1]))*((4*values[4]*values[1])-(2*values[4]*values[4])-(values[5]*values[5]));
					loadResults(results, "R1,R2,Vx,Mmax,Mx,dx");
					break;
					
				case 3: //SS04
					// Two loads come before L here, so L is index 2, E index 3 and x index 5; c is
					// the length left after a and b.
					values[3] = (float)(values[3]*Math.pow(10,9));
					Float c = values[2]-values[6]-values[7];
					results = new Float[5];
					results[0]=(values[0]*values[6]*(2*values[2]-values[6])+values[1]*c*c)/(2*values[2]);
					results[1]=(values[1]*c*(2*values[2]-c)+values[0]*values[6]*values[6])/(2*values[2]);
					if(values[5]<=values[6])
						results[2] = results[0]-(values[0]*values[5]);
					else if(values[5]>values[6]&values[5]<values[6]+values[7])
						results[2] = results[0]-(values[0]*values[6]);
					else
						results[2] = (values[1]*(values[2]-values[5]))-results[1];
					// Mmax uses the load segment whose reaction is used up inside it: the first if
					// R1≤w1·a, else the last if R2<w2·c; otherwise it is set to 0.
					if(results[0]<=values[0]*values[6])
						results[3] = (results[0]*results[0])/(2*values[0]);
					else if(results[1]<values[1]*c)
						results[3] = (results[1]*results[1])/(2*values[1]);
					else
						results[3] = 0F;
					if(values[5]<=values[6])
						results[4] = (results[0]*values[5]-(values[0]*values[5]*values[5])/2);
					else if(values[5]>values[6]&values[5]<values[6]+values[7])
						results[4] = (results[0]*values[5]-((values[0]*values[6])/2)*(2*values[5]-values[6]));
					else
						results[4] = (float) ((results[1]*(values[2]-values[5]))-((values[1]*Math.pow((values[2]-values[5]), 2))/2));
					loadResults(results, "R1,R2,Vx,Mmax,Mx");
					break;
					
				case 4: //SS05
					values[2] = (float)(values[2]*Math.pow(10,9));
					results = new Float[7];
					// With W as total load, R1 is W/3 and R2 twice that; Mmax and dmax use fixed
					// coefficients times W·L and W·L³/(E·I).
					results[0]=values[0]/3;
					results[1]=2*results[0];
					results[2]=(values[0]/3)-((values[0]*values[4]*values[4])/(values[1]*values[1]));
					results[3] = (float) (0.1283*values[0]*values[1]);
					results[4]=((values[0]*values[4])/(3*values[1]*values[1]))*((values[1]*values[1])-(values[4]*values[4]));
					results[5]=(float) (0.01304*values[0]*Math.pow(values[1], 3)/(values[2]*values[3]));
					results[6]= (float) (((values[0]*values[4])/(180*values[2]*values[3]*values[1]*values[1]))
							*((3*Math.pow(values[4],4))
									-(10*values[1]*values[1]*values[4]*values[4])
									+(7*Math.pow(values[1],4))));
					loadResults(results,"R1,R2,Vx,Mmax,Mx,dmax,dx");
					break;

				case 5: //SS06
					values[2] = (float)(values[2]*Math.pow(10,9));
					results = new Float[6];
					results[0]=(values[0]/2);
					// Past midspan, x is mirrored to L-x and the shear sign set to -1, so Mx and
					// dx below use the mirrored x; with L=4 and x=3, x becomes 1 and Vx is
					// negative.
					if(values[4]>values[1]/2)
					{
						values[4]=values[1]-values[4];
						results[1]=-1F;
					}
					else results[1]=1F;
					results[1]=results[1]*((values[0]/(2*values[1]*values[1]))*((values[1]*values[1])-(4*(values[4]*values[4]))));
					results[2]=values[0]*values[1]/6;
					results[3]=(float) (values[0]*values[4]*(0.5-((2*values[4]*values[4])/(3*values[1]*values[1]))));
					results[4]=(float) ((values[0]*Math.pow(values[1],3))/(60*values[2]*values[3]));
					results[5]=(float) (((values[0]*values[4])/(480*values[2]*values[3]*values[1]*values[1]))*
										(Math.pow(5*values[1]*values[1]-4*values[4]*values[4],2)));
					loadResults(results, "R,Vx,Mmax,Mx,dmax,dx");
					break;
					
				case 6: //SS07
					values[2] = (float)(values[2]*Math.pow(10,9));
					// b is the span beyond the load. Example with P=1000, L=4, a=1: b=3, R1=750,
					// R2=250 and Mmax=1000*1*3/4=750.
					Float b=values[1]-values[5];
					results = new Float[7];
					results[0]=values[0]*b/values[1];
					results[1]=values[0]*values[5]/values[1];
					results[2]=values[0]*values[5]*b/values[1];
					if(values[4]<values[5])
						results[3]=values[0]*b*values[4]/values[1];
					else if(values[4]>values[5])
						results[3]=values[0]*b*values[4]/values[1]-values[0]*(values[4]-values[5]);
					else results[3]=results[2];
					// dmax is taken from the formula for the longer of the two segments a and b.
					if(values[5]>b)
						results[4]=(float) (values[0]*b*values[5]*(values[5]+2*b)*Math.sqrt(3*values[5]*(values[5]+2*b))
																/(27*values[1]*values[2]*values[3]));
					else results[4]=(float) (values[0]*b*values[5]*(b+2*values[5])*Math.sqrt(3*b*(b+2*values[5]))
																/(27*values[1]*values[2]*values[3]));
					results[5]=values[0]*values[5]*values[5]*b*b/(3*values[1]*values[2]*values[3]);
					if(values[4]<=values[5])
						results[6]=values[0]*b*values[4]*((values[1]*values[1])-(values[4]*values[4])-(b*b))/(6*values[1]*values[2]*values[3]);
					else
						results[6]=values[0]*values[5]*(values[1]-values[4])
							  *((2*values[1]*values[4])-(values[4]*values[4])-(values[5]*values[5]))/(6*values[1]*values[2]*values[3]);
					loadResults(results, "R1,R2,Mmax,Mx,dmax,da,dx");
					break;
					
				case 7://SS08
					// As in SS04, two loads come first, so E is index 3 and x index 5.
					values[3] = (float)(values[3]*Math.pow(10,9));
					results = new Float[7];
					results[0]=((values[0]*(values[2]-values[6]))+(values[1]*values[7]))/values[2];
					results[1]=((values[0]*values[6])+(values[1]*(values[2]-values[7])))/values[2];
					if(values[5]<=values[6])
						results[2]=results[0];
					else if (values[5]>values[6]&values[5]<values[2]-values[7])
						results[2]=results[0]-values[0];
					else if (values[5]>=values[2]-values[7])
						results[2]=results[1];
					results[3]=results[0]*values[6];
					results[4]=results[1]*values[7];
					if(values[5]<=values[6])
						results[5]=results[0]*values[5];
					else if	(values[5]>values[6]&values[5]<=values[2]-values[7])
						results[5]=results[0]*values[5]-values[0]*(values[5]-values[6]);
					else results[5]=results[1]*(values[2]-values[5]);
					// Mmax is M1 when R1 is less than P1, otherwise M2.
					if(results[0]<values[0])
						results[6]=results[3];
					else
						results[6]=results[4];
					loadResults(results, "R1,R2,Vx,M1,M2,Mx,Mmax");
					break;
					
				case 8: //CNT01
					values[2] = (float)(values[2]*Math.pow(10,9));
					results = new Float[6];
					// Example with w=1000, L=2: R=2000 and Mmax=1000*4/2=2000; at x=1, Vx=1000 and
					// Mx=500.
					results[0]=values[0]*values[1];
					results[1]=values[0]*values[4];
					results[2]=values[0]*values[1]*values[1]/2;
					results[3]=values[0]*values[4]*values[4]/2;
					results[4]=(float) (values[0]*Math.pow(values[1],4)/(8*values[2]*values[3]));
					results[5]=(float) ((values[0]*((Math.pow(values[4], 4))-(4*values[4]*Math.pow(values[1], 3))
							+(3*Math.pow(values[1], 4))))/(24*values[2]*values[3]));
					loadResults(results, "R,Vx,Mmax,Mx,dmax,dx");
					break;
					
				case 9://CNT02
					values[2] = (float)(values[2]*Math.pow(10,9));
					results = new Float[7];
					// b is the variable declared in the SS07 case; a switch shares one scope
					// across its cases, so here it is only given a new value.
					b = values[1]-values[5];
					results[0]=values[0];
					if(values[4]>=values[5])
						results[1]=values[0];
					else results[1]=0F;
					results[2]=values[0]*b;
					if(values[4]>values[5])
						results[3]=values[0]*(values[4]-values[5]);
					else results[3]=0F;
					results[4]=(float) (values[0]*Math.pow(b, 2)*(3*values[1]-b)/(6*values[2]*values[3]));
					results[5]=(float) (values[0]*Math.pow(b, 3)/(3*values[2]*values[3]));
					if(values[4]<values[5])
						results[6]=(float) (values[0]*Math.pow(b, 2)*(3*values[1]-3*values[4]-b)/(6*values[2]*values[3]));
					else if(values[4]>values[5])
						results[6]=(float) (values[0]*Math.pow(values[1]-values[4], 2)*(3*b-values[1]+values[4])/(6*values[2]*values[3]));
					else results[6]=results[5];
					loadResults(results, "R,Vx,Mmax,Mx,dmax,da,dx");
					break;
					
				case 10://OVE01
					values[2] = (float)(values[2]*Math.pow(10,9));
					results = new Float[8];
					// x lies in the span and x1 on the overhang of length a. Example with w=1000,
					// L=4, a=1: R1=125*15=1875, R2=125*25=3125, which sum to w(L+a)=5000.
					results[0]=((values[0])/(2*values[1]))*(values[1]*values[1]-values[6]*values[6]);
					results[1]=(float) (((values[0])/(2*values[1]))*(Math.pow(values[1]+values[6], 2)));
					results[2]= results[0]-values[0]*values[4];
					results[3]= values[0]*(values[6]-values[5]);
					results[4]=((values[0]*values[4])/(2*values[1]))*((values[1]*values[1])-(values[6]*values[6])-(values[4]*values[1]));
					results[5]=(float) ((values[0]/2)*(Math.pow(values[6]-values[5], 2)));
					results[6]=(float) ((values[0]*values[4]/(24*values[2]*values[3]*values[1]))
							*((Math.pow(values[1], 4))-(2*Math.pow(values[1]*values[4],2))
											+(values[1]*Math.pow(values[4],3))-(2*Math.pow(values[1]*values[6], 2))
											+(2*Math.pow(values[4]*values[6],2))));
					results[7]=(float) ((values[0]*values[5]/(24*values[2]*values[3]))*
										(4*values[6]*values[6]*values[1]-Math.pow(values[1], 3)
										+6*values[6]*values[6]*values[5]-4*values[6]*values[5]*values[5]
										+Math.pow(values[5],3)));
					loadResults(results,"R,R2,Vx,Vx1,Mx,Mx1,dx,dx1");
					break;
					
				case 11: //OVE02
					values[2] = (float)(values[2]*Math.pow(10,9));
					results = new Float[8];
					// Load here sits only on the overhang, giving R1=w·a²/(2L) and Mmax=w·a²/2.
					results[0]=values[0]*values[6]*values[6]/(2*values[1]);
					results[1]=((values[0]*values[6])/(2*values[1]))*((values[1]*2)+values[6]);
					results[2]=values[0]*(values[6]-values[5]);
					results[3]=(values[0]*values[6]*values[6])/2;
					results[4]=(float) ((values[0]/2)*(Math.pow(values[6]-values[5], 2)));
					results[5]=(float) ((values[0]*Math.pow(values[6], 3))/(24*values[2]*values[3])*(4*values[1]+3*values[6]));
					results[6]=(float) ((values[0]*Math.pow(values[6], 2)*values[4])/(12*values[2]*values[3]*values[1])*((values[1]*values[1])-(values[4]*values[4])));
					results[7]=(float) ((values[0]*values[5]/(24*values[2]*values[3]))*
										(4*values[6]*values[6]*values[1]+6*values[6]*values[6]*values[5]
										-4*values[6]*values[5]*values[5]+Math.pow(values[5], 3)));
					loadResults(results, "R,R2,Vx1,Mmax,Mx1,dmax,dx,dx1");
					break;
					
				case 12: //OVE03
					values[2] = (float)(values[2]*Math.pow(10,9));
					results = new Float[8];
					// Example with P=1000, L=4, a=1: R1=250, R2=1250 and Mmax=1000.
					results[0]=values[0]*values[6]/values[1];
					results[1]=values[0]*(values[1]+values[6])/values[1];
					results[2]=values[0]*values[6];
					results[3]=results[0]*values[4];
					results[4]=values[0]*(values[6]-values[5]);
					results[5]=values[0]*values[6]*values[6]*(values[1]+values[6])/(3*values[2]*values[3]);
					results[6]=results[0]*values[4]*(values[1]*values[1]-values[4]*values[4])/(6*values[2]*values[3]);
					results[7]=values[0]*values[5]*(2*values[6]*values[1]+3*values[6]*values[5]-values[5]*values[5])/(6*values[2]*values[3]);
					loadResults(results, "R,R2,Mmax,Mx,Mx1,dmax,dx,dx1");
					break;
			}
		}
		else Toast.makeText(getBaseContext(), "Some fields are empty",Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Clears the text of all eight input and result fields, whether enabled or not.
	 */
	public void empty()
	{
		int i;
		for(i=0;i<inputs.length;i++)
			inputs[i].setText("");
		for(i=0;i<targets.length;i++)
			targets[i].setText("");
	}
	
	/**
	 * Prepares n fields for a new case: resizes data and values to n, clears all text and labels
	 * rows 0 to n-1 from t.
	 */
	public void setEnabled(int n, String t)
	{
		//set text to input fields and related text
		//to show until entered
		data=new String[n];
		values=new Float[n];
		empty();
		active=n;
		isready=true;
		int i;
		String hint="";
		// t must hold at least n comma-separated labels; with n 0 and an empty t the loop does not
		// run.
		String[] tt=t.split(",");
		for(i=0;i<n;i++)
		{
			// Labels that match no branch, such as a, b or x1, keep the hint of the field before;
			// in w,L,E,I,x,a the field a shows m, and w1 first in its list shows an empty hint.
			if(tt[i].equals("w"))
				hint="N/m";
			else if(tt[i].contains("P"))
					hint="N";
					else if(tt[i].equals("L")^tt[i].equals("x"))
							hint="m";
							else if(tt[i].equals("E"))
									hint="GPa";
									else if(tt[i].equals("I"))
											hint="m^4";
			inputs[i].setEnabled(true);
			inputs[i].setHint(hint);
			tvs[i].setText(tt[i]+" = ");
			ViewGroup.LayoutParams param = inputs[i].getLayoutParams();
			param.height=ViewGroup.LayoutParams.WRAP_CONTENT;
		}
		// Rows n to 7 are disabled, emptied and given height 0 so that only the used rows stay
		// visible.
		for(i=n;i<inputs.length;i++)
		{
			inputs[i].setEnabled(false);
			inputs[i].setHint("Null");
			tvs[i].setText("");
			targets[i].setText("");
			targets_caps[i].setText("");
			ViewGroup.LayoutParams param = inputs[i].getLayoutParams();
			param.height=0;
		}
		// The whole table collapses when no fields are in use.
		if(n!=0)
		tab_param.height=ViewGroup.LayoutParams.WRAP_CONTENT;
		else tab_param.height=0;
	}
	
	/**
	 * Writes each result into its row with the label at the same index; labels must number at
	 * least res.length.
	 */
	public void loadResults(Float[] res,String labels)
	{
		String hint="";
		String[] temp=labels.split(",");
		// Order of checks matters: labels starting R, V or P get N before the M test, so Mx gets
		// Nm and dx falls through to m.
		for(int i=0;i<res.length;i++)
		{
			// Labels starting with R, V or P are forces.
			if(temp[i].matches("[RVP].*"))
				hint="N";
			else if(temp[i].contains("\u0394"))
				hint="m";
			else if(temp[i].contains("M"))
				hint="Nm";
			else hint="m";
			if(!String.valueOf(res[i]).isEmpty())
			{
				targets[i].setText(String.valueOf(res[i])+" "+hint);
				targets_caps[i].setText(temp[i]+" =");
			}
		}
	}
	
	public void loadImg(Integer[]array,int position)
	{
		// The grid collapses while the chosen case's image is shown; onItemSelected restores it.
		grid_param.height=0;
		image_1.setImageResource(array[0]);
		image_1.setImageResource(array[1]);
		image_1.setImageResource(array[position]);
		// The image gets a quarter of the display height, e.g. 480 px on a 1920 px display.
		imag_param.height=display.getHeight()/4;
	}
	
	/**
	 * Swaps the grid to another family's images by installing a new adapter.
	 */
	public void loadGrid(Integer[]array)
	{
		imageIDs=array;
		gridView.setAdapter(new ImageAdapter(this, imageIDs));
	}
	
	/**
	 * Has the public View-argument shape Android needs for a layout onClick handler.
	 */
	public void calculate(View view)
	{
		//no beam case chosen yet
		if(mode==null)
			return;
		backGround(mode);
	}
	
	/**
	 * Grid adapter that serves one image per entry of the array it is given, sized from the
	 * display.
	 */
	public class ImageAdapter extends BaseAdapter
	{
		private Context context;
		private Integer[] images;
		public ImageAdapter(Context c, Integer[] imag)
		{
			context=c;
			images=imag;
		}
		@Override
		public int getCount()
		{
			return images.length;
		}
		@Override
		public Object getItem(int position)
		{
			// Item and id are both the position, which the click listener uses to pick a case.
			return position;
		}
		@Override
		public long getItemId(int position)
		{
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ImageView imageView;
			// New views get size and style once; recycled views keep theirs and only change the
			// image.
			if(convertView==null)
			{
				// if it's not recycled, initialize some attributes
				imageView=new ImageView(context);
				// In landscape the column count is width/200 and cells use integer division; a
				// 1280 px width gives 6 columns, 1270/6=211 px wide and 1270/18=70 px high.
				if(display.getWidth()>display.getHeight())
				{
					int ratio = display.getWidth()/200;
					gridView.setNumColumns(ratio);
					imageView.setLayoutParams(new AbsListView.LayoutParams(  
							(Math.round((display.getWidth()-10)/ratio)),
											(Math.round((display.getWidth()-10)/(ratio*3)))));
				}
				else
				{
					// In portrait a 720 px width gives cells 710/3=236 px wide and 710/8=88 px
					// high.
					imageView.setLayoutParams(new AbsListView.LayoutParams(
							(Math.round((display.getWidth()-10)/3)),
									(Math.round((display.getWidth()-10)/8))));
				}
				imageView.setBackgroundColor(android.R.color.background_light);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				imageView.setPadding(5, 5, 5, 5);
			}
			else imageView=(ImageView)convertView;
			imageView.setImageResource(images[position]);
			return imageView;
		}
	}
}
