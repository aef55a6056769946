/*
 * Computes belt length and an angle per span for open and crossed belt drives, or chain length and
 * pitch count, from values typed into up to six reused input fields. Choosing a spinner item swaps
 * the picture, sets mode and calls setEnabled, which shows only the inputs needed with their
 * labels. calculate checks that those inputs are filled. backGround parses them and applies the
 * formula for mode, and loadResults writes the two results and their labels.
 */
package mechanical;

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

public class BeltsCalc extends Activity {
	EditText input_a , input_b, input_c, input_d , input_e, input_f ;
	TextView label_1, label_2,label_3, label_4, label_5, label_6;
	TextView peri_l, area_l, vol_l;
	ImageView image;
	Spinner param_spinner;
	String[] geo;
	/**
	 * Slots start null; onCreate fills them index by index from fields, and fills tvs and targets
	 * the same way from t_fields and r_tvs.
	 */
	EditText inputs[] = { input_a, input_b, input_c, input_d, input_e, input_f };

	int fields[] = { R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f };
	int t_fields[] = { R.id.aa, R.id.bb, R.id.cc, R.id.dd, R.id.ee, R.id.ff };
	int r_tvs[]= { R.id.peri,R.id.area, R.id.vol };
	TextView tvs[]= { label_1,label_2,label_3,label_4,label_5,label_6 };
	TextView peri,area,vol;
	TextView targets[]= {peri,area,vol};
	String[] data= new String[5];
	Double[] values= new Double[5];
	Double[] results= new Double[2];
	/**
	 * Number of leading inputs in use, 3 or 4, set by setEnabled; calculate and backGround loop
	 * only over these.
	 */
	Integer active=0;
	ArrayAdapter<String> spinner_param;
	Integer mode;
	boolean isready=true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.belts_calcs);
		setTitle("Belts & Chains");
		getActionBar().setSubtitle("Eng. Toolbox +");

		peri_l = (TextView) findViewById(R.id.peri_l);

		vol_l = (TextView) findViewById(R.id.vol_l);

		area_l = (TextView) findViewById(R.id.area_l);

		int i;
		for (i = 0; i < inputs.length; i++) {
			inputs[i] = (EditText) findViewById(fields[i]);
		}
		
		
		for (i = 0; i < inputs.length; i++) {

			// Uses inputs.length as the bound, which works because tvs and t_fields also have six
			// entries.
			tvs[i] = (TextView) findViewById(t_fields[i]);
		}
		
		for (i = 0; i < targets.length; i++) {

			targets[i] = (TextView) findViewById(r_tvs[i]);
		}
		
		
		image =(ImageView)findViewById(R.id.ImageView03);
		image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
	
		
		param_spinner= (Spinner) findViewById(R.id.spinner_param);

		geo = getResources().getStringArray(R.array.belt_lengths);
		spinner_param = new ArrayAdapter<String>( this,  R.layout.spinner_layout, geo);
		
		param_spinner.setAdapter(spinner_param);
		
		
		

		param_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
			        int arg2, long arg3) {
				
				// Positions 0 and 1 are belt layouts with three inputs, and 2 is the chain with
				// four; mode must match the branch numbers in backGround.
				switch(arg2){
				case 0 : image.setImageDrawable(getResources().getDrawable(R.drawable.belt_len_1));
						 setEnabled(3, "r1,r2,x");
						 mode=0;
				         break;
				case 1 : image.setImageDrawable(getResources().getDrawable(R.drawable.belt_len_2));
				         setEnabled(3, "r1,r2,x");
				         mode=1;
				         break;
				case 2 : image.setImageDrawable(getResources().getDrawable(R.drawable.chain));
				         setEnabled(4, "T1,T2,ρ,x");
				         mode=2;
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
	
	public void empty(){
		
	int i;
	for (i =0; i< inputs.length; i++)
	{
			inputs[i].setText("");
	} 
	
	for (i =0; i< targets.length; i++)
	{
			targets[i].setText("");
	}
	
	for (i =0; i< results.length; i++)
{
		results[i]=null;
}
	
	}
	
	
	
	
	/**
	 * Clears everything first, then splits t on commas, so t must give at least n names. Used
	 * inputs get wrap-content height and the rest get height 0, so they vanish from the layout.
	 */
	public void setEnabled(int n , String t){
		empty();
		active=n;
		String[]	tt=t.split(",");

			int i;
			for (i =0; i< n; i++)
			{
					inputs[i].setEnabled(true);
					inputs[i].setHint("Enter "+tt[i]);
					tvs[i].setText(tt[i]+" = ");
					inputs[i].getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
				 
			}
			for (i =n; i< inputs.length; i++)
			{
					inputs[i].setEnabled(false);
					inputs[i].setHint("Null");
					tvs[i].setText("");
					ViewGroup.LayoutParams param = inputs[i].getLayoutParams();
				    param.height= 0;
				      
				 
			}
		
	}
	
	
	
	
	public void calculate(View view) {
	
	
		 isready=true;
		 for (int i=0;i<active; i++) {
			    
			    	if (inputs[i].getText().toString().isEmpty()){
			    		isready=false;
			    	}			    	
			    }
	 if (isready){
		 backGround(active);
	 }
	 else{
	 Toast.makeText(this, "Not enought values entered", Toast.LENGTH_SHORT).show();}
	}
	
	 
	 
	 
	 public void backGround(int t){
		 
		 for (int i=0;i<active; i++) {
		 data[i]=inputs[i].getText().toString();
		 try { values[i]=Double.valueOf(data[i]); }
		 catch (NumberFormatException e) { Toast.makeText(this, "Not enought values entered", Toast.LENGTH_SHORT).show(); return; }
		 }
		 
		 switch (mode){
		 case 0 :
			 Double r1=values[0];
			 Double r2=values[1];
			 Double x=values[2];
			 // Open belt: L = π(r1+r2) + 2x + (r1−r2)²/x. Example r1=2, r2=1, x=10: 9.4248+20+0.1
			 // ≈ 29.525, and the angle term 180·1/(π·10) ≈ 5.73.
			 results[0] = Math.PI*(r1 + r2) + 2*x + Math.pow(r1 - r2 , 2)/x ;
			 results[1] = 180*(r1 - r2)/(Math.PI*x) ;
			 loadResults(results);
	 		break;
		 
		 case 1 : 
			 r1=values[0];
			 r2=values[1];
			 x=values[2];
			 // The crossed belt uses (r1+r2) in both terms; the same inputs give L ≈ 9.4248+20+0.9
			 // ≈ 30.325 and 180·3/(π·10) ≈ 17.19.
			 results[0] = Math.PI*(r1 + r2) + 2*x + Math.pow(r1 + r2 , 2)/x ;
			 results[1] = 180*(r1 + r2)/(Math.PI*x) ;
			 loadResults(results);
			 break;
		 case 2 : 
			 Double t1=values[0];
			 Double t2=values[1];
			 Double p=values[2];
			 x=values[3];
			 
			 // Pitch radius r = (p/2)/sin(180°/T); L = (p/2)(T1+T2) + 2x + (r1−r2)²/x.
			 results[0] = (p/2)*(t1+t2)+2*x+(Math.pow(p/2*(1/Math.sin(Math.toRadians(180/t1))-(1/Math.sin(Math.toRadians(180/t2)))),2))/x;
			 // The pitch count is L/p rounded to the nearest whole number; for example, T1=T2=20,
			 // p=10 and x=500 give L=5·40+1000+0=1200 and N=120.
			 results[1] = (double) Math.round(results[0]/p);
			 loadResults(results);
			 break;
			 
			 
		} }
	 
	 
	 
	 
	 /**
	  * Only the first two targets get values because results has two entries; the third keeps the
	  * text empty() left. Label text follows mode.
	  */
	 public void loadResults(Double[] res){
		for (int i = 0; i < res.length; i++) {
		 
		   if (!(String.valueOf(res[i]).isEmpty())){
	    		targets[i].setText(String.valueOf(res[i]));}
		 }
		 
			if(mode==2){
				peri_l.setText("Chain Length = L = ");
				area_l.setText("No. of pitches = N = ");
				vol_l.setText("");
			}else{
				peri_l.setText("Belt Length = L = ");
				area_l.setText("Twist/m = θ = ");
				vol_l.setText("");
		}
		 
	}

}
