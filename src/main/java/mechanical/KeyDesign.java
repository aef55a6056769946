/*
 * Sizes a shaft key from four inputs: the shaft diameter and three values labelled T, ƒ and σ.
 * onCreate builds the spinner, binds the views into the arrays and enables four inputs. calculate
 * checks that those inputs are filled. backGround then parses them, fetches the key row for the
 * diameter through GetData, and fills the 19 result strings that loadResults shows. The spinner
 * position kept in mode picks which tolerance columns of that row are shown, and values, data,
 * from_data and results are shared state that each step overwrites in turn.
 */
package mechanical;

import android.app.Activity;
import android.database.Cursor;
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
import com.lorrarel.enggtoolboxpro.DBAdapter;

public class KeyDesign extends Activity{
	public static final int progress_bar_type = 0; 
	String[] values; 
	/**
	 * Layout ids for the six inputs; DefineVars pairs each with the inputs slot at the same index,
	 * as t_fields does for tvs.
	 */
	int[]fields=new int[]{
			R.id.a,R.id.b,R.id.c,R.id.d,R.id.e,R.id.f
	};
	int[]t_fields=new int[]{
			R.id.aa,R.id.bb,R.id.cc,R.id.dd,R.id.ee,R.id.ff
	};
	
	/**
	 * Nineteen result ids, one per entry of results and per slot of targets_results, in the order
	 * backGround fills results.
	 */
	int[]r_tvs=new int[]{
			R.id.v1,R.id.v2,R.id.v3,R.id.v4,R.id.v5,R.id.v6,R.id.v7,R.id.tl10,R.id.tl11,R.id.tl20,R.id.tl21,R.id.tl30,R.id.tl31,R.id.tl40,R.id.tl41,R.id.tl60,R.id.tl61,R.id.tl70,R.id.tl71
	};
	int[]c_tvs=new int[]{
			R.id.t1,R.id.t2,R.id.t3,R.id.t4,R.id.t5,R.id.t6,R.id.t7
	};
	String [][]tols,from_data;
	String []data;

	String[]key_types,cat_data,factor_data,
			txt_caps = {"b=","t1=","t2=","h=","L=","b=","h="}; 
	EditText inputOne,inputTwo,inputThree,inputFour,inputFive,inputSix;
	
	/**
	 * Holds null references until DefineVars fills it with the found views, so nothing may touch
	 * inputs, tvs, targets_caps or targets_results before that.
	 */
	EditText[]inputs = {
			inputOne,	inputTwo,inputThree,inputFour,inputFive,inputSix
			};
	
	TextView labelOne,labelTwo,labelThree,labelFour,labelFive,labelSix;
	
	TextView[] tvs = {
			labelOne,labelTwo,labelThree,labelFour,labelFive,labelSix
	};
	
	
	TextView capLabel1,
			capLabel2,
			capLabel3,
			capLabel4,
			capLabel5,
			capLabel6,
			capLabel7;
	
	TextView [] targets_caps = {
			capLabel1,
			capLabel2,
			capLabel3,
			capLabel4,
			capLabel5,
			capLabel6,
			capLabel7,
	};
	
	TextView resultView11,resultView22,resultView33,resultView44,resultView55,resultView66,resultView77,resultView88,resultView99,resultView111,
			resultView112,resultView113,resultView114,resultView116,resultView117,resultView118,resultView119,resultView210,resultView211;
	
	TextView t8;
	
	TextView [] targets_results = {
			resultView11,resultView22,resultView33,resultView44,resultView55,resultView66,resultView77,resultView88,resultView99,resultView111,
			resultView112,resultView113,resultView114,resultView116,resultView117,resultView118,resultView119,resultView210,resultView211,      
	};
	
	Spinner from_spinner;
	ArrayAdapter<String> spinner; 
	ImageView image;
	DBAdapter db;
	/**
	 * active counts the inputs enabled by setEnabled; mode is the spinner position 0 to 2 and
	 * selects the tolerance columns in backGround.
	 */
	Integer active =0,mode; 
	/**
	 * Sized to match r_tvs and targets_results.
	 */
	String[] results = new String[19]; 
	boolean isready ; 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.key_design);
		setTitle("Key Design");
		getActionBar().setSubtitle("Eng. Toolbox +");       
		db=new DBAdapter(this, "Mechtoolbox");
		// DefineVars must bind inputs and tvs before setEnabled writes hints and labels into them.
		Populate_Spinners();
		DefineVars();
		setEnabled(4, "d,T,ƒ,σ");
		
		from_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// A new key type only resets the image and mode; results already shown stay until
				// the next calculation.
				image.setImageDrawable(getResources().getDrawable(R.drawable.key_select));
				switch(arg2){
				case 0 :
					mode = 0;					
					break;
				case 1 :
					mode = 1;
					
					break;
				case 2 :
					mode = 2;	

					break;
				}
				
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		
			
	 	});
	}

	 
	/**
	 * Binds each array slot to its layout view by matching index; the second loop is bounded by
	 * inputs, which works because tvs also has six slots.
	 */
	public void DefineVars(){
		for(int i = 0; i<inputs.length;i++)
			inputs[i]=(EditText)findViewById(fields[i]);
		for(int i = 0; i<inputs.length;i++)
			tvs[i]=(TextView)findViewById(t_fields[i]);				
		for(int i = 0; i<targets_caps.length;i++)
			targets_caps[i]=(TextView)findViewById(c_tvs[i]);
		for(int i = 0; i<targets_results.length;i++)
			targets_results[i]=(TextView)findViewById(r_tvs[i]);
		image =(ImageView)findViewById(R.id.image);
		image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

	}
	
	public void calculate(View view){
		// Only the first active fields are checked, so disabled inputs never block a calculation.
		isready = true;
		for (int i=0;i<active;i++){
			if (inputs[i].getText().toString().isEmpty())
				isready = false;
			}
		if (isready){	backGround(active);		}
		else {Toast.makeText(this, "Not enought values entered", Toast.LENGTH_SHORT).show();}
	}

	public void backGround(int t) {
				// Copies the text into data and values; after calculate's check none of the first
				// active fields is empty, so on that path the break does not fire.
				for(int i=0;i<active ;i++){
					data[i] = inputs[i].getText().toString();
					if(data[i].isEmpty()){break;}else	
					values[i] = data[i];
				}
		Double D, T, f, sigma;
		try {
			D = Double.valueOf(values[0]);
			T = Double.valueOf(values[1]);
			f = Double.valueOf(values[2]);
			sigma = Double.valueOf(values[3]);
		} catch (NumberFormatException e) {
			// a lone sign or decimal point is no value
			Toast.makeText(this, "Not enought values entered", Toast.LENGTH_SHORT).show();
			return;
		}
		// The key row is looked up using the first input as an integer; its field takes whole
		// numbers only.
		GetData(Integer.valueOf(data[0]));
		// An empty from_data means GetData found no key row for this diameter.
		if (from_data.length >0){
			Double b = Double.valueOf(from_data[0][0]);
			Double h = Double.valueOf(from_data[0][1]);
			// The three cases differ only in results 7, 8, 13 and 14: mode 0 takes columns 2 to 5,
			// mode 1 columns 6 to 9, and mode 2 columns 10 and 11 for both pairs.
			switch (mode) {
			case (0):			
				results[0] = String.valueOf(b);				
				results[1] = from_data[0][12];
				results[2] = from_data[0][14];
				results[3] = String.valueOf(h);
				// b and h sit in the denominators, so the larger term comes from the smaller of
				// the two; with D=50, T=100, f=1.5, σ=100, b=14 and h=9 the terms are
				// 600000/70000≈8.57 and 600000/45000≈13.33, so results[4] becomes 13.
				Double len = Math.max(4.0*T*f*1000.0/(D*b*sigma), 4.0*T*f*1000.0/(D*h*sigma));
				results[4] = String.valueOf(Math.round(len));
				results[5] = String.valueOf(b);
				results[6] = String.valueOf(h);
				results[7] = from_data[0][2];
				results[8] = from_data[0][3];
				results[9] = from_data[0][13];
				// Slots 10, 12, 15 and 17 get fixed deviations instead of table values in every
				// mode.
				results[10] = "-0.0";
				results[11] = from_data[0][15];
				results[12] = "-0.0";					
				results[13] = from_data[0][4];
				results[14] = from_data[0][5];
				results[15] = "+0.0";
				// Result 16 reuses column 2 with every + turned into -, the same in all three
				// modes.
				results[16] = from_data[0][2].replace("+", "-");
				results[17] = "+0.0";
				results[18] = from_data[0][16];
				 loadResults(results);
			break;
			
			case (1):				
				results[0] = String.valueOf(b);				
				results[1] = from_data[0][12];
				results[2]	= from_data[0][14];
				results[3] = String.valueOf(h);
				Double len1 = Math.max(4.0*T*f*1000.0/(D*b*sigma), 4.0*T*f*1000.0/(D*h*sigma));
				results[4] = String.valueOf(Math.round(len1));
				results[5] = String.valueOf(b);
				results[6]= String.valueOf(h);
				results[7] = from_data[0][6];
				results[8] = from_data[0][7];
				results[9] = from_data[0][13];
				results[10] = "-0.0";
				results[11] = from_data[0][15];
				results[12] = "-0.0";					
				results[13] = from_data[0][8];
				results[14] = from_data[0][9];
				results[15] = "+0.0";
				results[16] = from_data[0][2].replace("+", "-");
				results[17] = "+0.0";
				results[18] = from_data[0][16];
				 loadResults(results);
			break;
			
			case (2):
				results[0] = String.valueOf(b);				
				results[1] = from_data[0][12];
				results[2] = from_data[0][14];
				results[3] = String.valueOf(h);
				Double len2 = Math.max(4.0*T*f*1000.0/(D*b*sigma), 4.0*T*f*1000.0/(D*h*sigma));
				results[4] = String.valueOf(Math.round(len2));
				results[5] = String.valueOf(b);
				results[6] = String.valueOf(h);
				results[7] = from_data[0][10];
				results[8] = from_data[0][11];
				results[9] = from_data[0][13];
				results[10] = "-0.0";
				results[11] = from_data[0][15];
				results[12] = "-0.0";					
				results[13] = from_data[0][10];
				results[14] = from_data[0][11];
				results[15] = "+0.0";
				results[16] = from_data[0][2].replace("+", "-");
				results[17] = "+0.0";
				results[18] = from_data[0][16];
				 loadResults(results);
			break;			
			}
		}
		else {
			Toast.makeText(this, "Diameter out of range", Toast.LENGTH_SHORT).show();
		}
		
	}
	
	/**
	 * Copies the first 17 columns of every row returned for diameter d into from_data, in cursor
	 * order, then closes both the cursor and the database it opened.
	 */
	public void GetData(int d) {
		db.open();
		Cursor c = db.selectKEY_(d);
		int i=0;
		// no rows means the diameter is out of range; drop any earlier result
		from_data = new String[0][17];
 		if (c.moveToFirst()){
			from_data = new String[c.getCount()][17];
			do {
				for(int j =0 ;j<17 ;j++)
				from_data[i][j]= c.getString(j);
			i++;	
			} while (c.moveToNext());
		}
		c.close();
		db.close();
	}
	
	/**
	 * Reads the first two columns of each row for d and criteria into tols and shows the first
	 * cell as a long toast.
	 */
	public void GetData2(int d,String criteria) {
		db.open();
		Cursor c = db.selectTol_hole_(d,criteria);
		int i=0;
 		if (c.moveToFirst()){
			tols = new String[c.getCount()][2];
			do {
				for(int j =0 ;j<2 ;j++)
				tols[i][j]= c.getString(j);
			i++;	
			} while (c.moveToNext());
			db.close();
		}
 		Toast.makeText(this, tols[0][0], Toast.LENGTH_LONG).show();
	}
	
	public void Populate_Spinners(){				
		key_types = getResources().getStringArray(R.array.key_types);
		spinner = new ArrayAdapter<String>(this,R.layout.spinner_layout,key_types);
		from_spinner = (Spinner)findViewById(R.id.spinner_param);
		from_spinner.setAdapter(spinner);
	
	}
	/**
	 * Clears every input, caption and result view and nulls results, so a new input set starts
	 * from a blank screen.
	 */
	public void empty(){

		for(int i = 0; i<inputs.length;i++)
			inputs[i].setText("");
		for(int i = 0; i<targets_caps.length;i++)
			targets_caps[i].setText("");
		for(int i = 0; i<targets_results.length;i++)
			targets_results[i].setText("");
		for(int i = 0; i<results.length;i++)
			results[i]=null;
	}
	
	/**
	 * Shows the first n inputs labelled by the comma-separated names in t and collapses the rest
	 * to zero height; t must hold at least n names, so setEnabled(4, "d,T,ƒ,σ") shows four inputs
	 * and hides the last two. It also resizes values and data to n, which backGround relies on.
	 */
	public void setEnabled(int n,String t){
		values = new String[n];
		data = new String[n];
		empty();
		active = n;
		isready = true;
		String [] tt = t.split(",");
		for(int i=0;i<n;i++){
		inputs[i].setEnabled(true);
		inputs[i].setHint("Enter "+tt[i]);
		tvs[i].setText(tt[i]+" = ");
		inputs[i].getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		}
		// The first input always gets the diameter range as its hint, replacing the one set in the
		// loop.
		inputs[0].setHint("6-500 mm");
		for(int i=n;i<inputs.length;i++){
		inputs[i].setEnabled(false);
		inputs[i].setHint("Null");
		tvs[i].setText("");
		ViewGroup.LayoutParams param = inputs[i].getLayoutParams();
		param.height = 0;
		}
	}
	
	/**
	 * Skips any slot whose string in results is empty, leaving that view's earlier text; the seven
	 * captions come from txt_caps in order.
	 */
	public void loadResults(String[] res){

		for(int i=0;i<targets_results.length;i++){
						if(results[i].isEmpty() == false)
				targets_results[i].setText(res[i]);
			}
		for(int i=0;i<targets_caps.length;i++){
			targets_caps[i].setText(txt_caps[i]);
		}
	}
}
