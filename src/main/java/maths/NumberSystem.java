/*
 * Converts a number between two boxes. convertNumber treats spinner positions 0 to 4 as decimal,
 * octal, base 5, binary and hexadecimal. Text watchers on both boxes call convertNumber, so
 * editing either box rewrites the other box in its spinner's base. Conversions between two
 * non-decimal bases pass through a decimal string: a Todeci method parses the source digits and a
 * deciTo method formats the result. The two watchers share the from_changing and to_changing
 * flags, and the order in which those flags are set and cleared decides whether a write echoes
 * back.
 */
package maths;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.lorrarel.enggtoolboxplus.R;
import com.lorrarel.enggtoolboxpro.DBAdapter;

public class NumberSystem extends Activity {
	DBAdapter db = new DBAdapter(this,"Mechtoolbox");
	EditText from,to;
	String[] from_data,cat_data,factor_data;
	/**
	 * One-hot markers. The from spinner's listener writes t_selected and the to spinner's listener
	 * writes f_selected, putting 1 at the chosen position and 0 everywhere else.
	 */
	Integer[] f_selected={0,0,0,0,0},t_selected={0,0,0,0,0};
	ArrayAdapter<String> spinner_from;
	ArrayAdapter<String> spinner_to;
	ArrayAdapter<String> spinner_cat;
	int from_selected,to_selected;
	Spinner from_spinner,to_spinner;
	Integer Source_value,dest_const,source_const,dest_value,factor_value;
	/**
	 * Each flag is true only between its box's onTextChanged and afterTextChanged, which is
	 * exactly when the nested write into the other box happens.
	 */
	boolean from_changing,to_changing;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.numbersystem);
		setTitle("Number Convertor");
		getActionBar().setSubtitle("Eng. Toolbox +");
		from_changing=false;
		to_changing=false;
		from=(EditText)findViewById(R.id.from);
		to=(EditText)findViewById(R.id.to);
		to_spinner=(Spinner)findViewById(R.id.spinner_to);
		from_spinner=(Spinner)findViewById(R.id.spinner_from);
		Populate_Spinners();

		from_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapter, View view,
					int position, long id) {
				
				// Hex needs letters, so only position 4 gets a text keyboard; every other base
				// gets a numeric one.
				if(from_spinner.getSelectedItemPosition()==4)
				{	
				from.setInputType(InputType.TYPE_CLASS_TEXT);
				}
				else
				{
					from.setInputType(InputType.TYPE_CLASS_NUMBER);
				}

				
	            for(int i=0;i<t_selected.length;i++)
	            {
	              if(i==position){
	            	  t_selected[i]=1;
	              
	              }else{
	            	 
	            	  t_selected[i]=0;

	            	  }}
		           // Reconverts the value already in the to box into the newly chosen from base;
		           // an empty to box writes nothing. The write into from fires from's watcher
		           // while to_changing is false, so to is then recomputed from the new from text.
		           convertNumber(to_spinner.getSelectedItemPosition(),from_spinner.getSelectedItemPosition(), to, from);
		           

		           from.requestFocus();

				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
				
			
			
		});		

        to_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapter, View view,
					int position, long id) {
				if(to_spinner.getSelectedItemPosition()==4)
				{	
				to.setInputType(InputType.TYPE_CLASS_TEXT);
				}
				else
				{
					to.setInputType(InputType.TYPE_CLASS_NUMBER);
				}

				for(int i=0;i<f_selected.length;i++)
		           {
		              if(i==position){
		              f_selected[i]=1;
		              }else{
		            	  f_selected[i]=0;

		            	  }}

		           	// Mirrors the from listener. The from value is rewritten in the new to base,
		           	// and that write fires to's watcher, which converts the value back into from.
		           	convertNumber(from_spinner.getSelectedItemPosition(),to_spinner.getSelectedItemPosition(), from, to);
		           	to.requestFocus();
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
			
			

			
			
			
		});
        
		// the changing flags keep the two watchers from triggering each other
		from.addTextChangedListener(new TextWatcher(){
            public void afterTextChanged(Editable s) {from_changing=false;}
            public void beforeTextChanged(CharSequence s, int start, int count,int after){}
            public void onTextChanged(CharSequence s, int start, int before, int count){
            	
	           // Set before converting. When convertNumber writes into to, to's watcher then sees
	           // from_changing as true and skips converting back.
	           from_changing=true;
	           if(to_changing==false)
	           {	
	        	convertNumber(from_spinner.getSelectedItemPosition(),to_spinner.getSelectedItemPosition(), from, to);
	           }
				
			}

         });
        
		to.addTextChangedListener(new TextWatcher(){
             public void afterTextChanged(Editable s) {to_changing=false;}
             public void beforeTextChanged(CharSequence s, int start, int count,int after){}
             public void onTextChanged(CharSequence s, int start, int before, int count){
 	           to_changing=true;
	           if(from_changing==false)
	           {	
	        	convertNumber(to_spinner.getSelectedItemPosition(),from_spinner.getSelectedItemPosition(), to, from);
	           }
				
			}

          });
	}
	public void clear(View v)
	{
		from.setText("");
		to.setText("");

	}

	public void set1_source(View v) {
		from.setText("");
		}
	
	public void set1_dest(View v) { to.setText(""); }
	
	/**
	 * Copies columns 1, 2 and 3 of every row from the GetAll cursor into three parallel arrays
	 * sized by the row count, all at the same index i. An empty cursor leaves the arrays at zero
	 * length. The method overwrites the from_data that Populate_Spinners set, then closes both the
	 * cursor and the database.
	 */
	public void ALLSQLdbLang() {
		db.open();
		Cursor c=db.GetAll();
		from_data=new String[c.getCount()];
		cat_data=new String[c.getCount()];
		factor_data=new String[c.getCount()];
		Integer i=0;
		if(c.moveToFirst())
		{
			do{
			  from_data[i]=c.getString(1);
			  cat_data[i]=c.getString(2);
			  factor_data[i]=c.getString(3);
			  i++;
		      }
			while(c.moveToNext());
		}
		c.close();
		db.close();
		
	}
	public void Populate_Spinners(){
		from_data=getResources().getStringArray(R.array.number_sys);
		spinner_from= new ArrayAdapter<String>(this,R.layout.spinner_layout, from_data);
		// Both spinners share one adapter, so a given position means the same base in either
		// spinner.
		from_spinner.setAdapter(spinner_from);
		to_spinner.setAdapter(spinner_from);
		
	}
	
	public String deciTobinary(String decival)
	{
		// Every deciTo method expects a decimal string; Long.valueOf throws NumberFormatException
		// on anything else.
		return Long.toBinaryString(Long.valueOf(decival) );
	}
	public String deciTopenta(String decival)
	{
		String returnvalue="";
		Long decimal=Long.valueOf(decival);
		Long temp=0L;
		String returnvalue_1="";
		// collect base-5 digits least significant first, then reverse
		while(decimal>4)
		{
			// For 23, the remainder 3 and quotient 4 end the loop. Appending 4 gives "34", and
			// reversing gives "43", since 4*5+3=23. Inputs from 0 to 4 skip the loop and return a
			// single digit.
			temp=decimal%5;
			Log.d("remainder", String.valueOf(temp));
			returnvalue_1+=String.valueOf(temp);
			decimal=((decimal-temp) / 5);
			Log.d("result", String.valueOf(returnvalue_1));
			
		}
		returnvalue_1+=decimal;
		for(int i=returnvalue_1.length()-1;i>-1;i--)
		{
			returnvalue+=String.valueOf(returnvalue_1.charAt(i));
		}
		return returnvalue;
	}
	public String deciToocta(String decival)
	{
		return Long.toOctalString(Long.valueOf(decival) );
	}
	public String deciTohexa(String decival)
	{
		// Long.toHexString produces lowercase letters, which convertNumber's hex check accepts.
		return Long.toHexString(Long.valueOf(decival) );
	}
	/**
	 * The first pass rejects any digit above 1, and the result then stays "-1". The second pass
	 * weights each digit by 2 raised to its distance from the right end, so "101" gives 4+0+1=5.
	 * An empty string returns "0". A character that is not a decimal digit makes Integer.valueOf
	 * throw.
	 */
	public String binaryTodeci(String val)
	{
		Long returnvalue=-1L;
		Integer alpha=val.length()-1;
		Long summation=0L;
		Boolean check;
		check=true;
		for(int i=0;i<val.length();i++)
		{
			if(Integer.valueOf(String.valueOf(val.charAt(i)))>1)
			{
				check=false;
				Log.d("result","FalseCondition");	
				}
			
			}
		if(check)
		{
			for(int i=0;i<val.length();i++)
			{
				summation+=(long) (Integer.valueOf(String.valueOf(val.charAt(i)))*Math.pow(2,alpha));
				Log.d("result", String.valueOf(summation));
				alpha--;
			}
		returnvalue=summation;
		}

		return String.valueOf(returnvalue);
	}
	/**
	 * Uses the same scheme as binaryTodeci, with digits up to 4 and powers of 5, so "43" gives
	 * 4*5+3=23.
	 */
	public String pentaTodeci(String val)
	{
		Long returnvalue=-1L;
		Integer alpha=val.length()-1;
		Long summation=0L;
		Boolean check=true;

		for(int i=0;i<val.length();i++)
		{
			if(Integer.valueOf(String.valueOf(val.charAt(i)))>4)
			{
				check=false;
				Log.d("result","FalseCondition");	
				}
			
			}

		if(check)
		{
			for(int i=0;i<val.length();i++)
			{
				summation+=(long) (Integer.valueOf(String.valueOf(val.charAt(i)))*Math.pow(5,alpha));
				Log.d("result", String.valueOf(summation));
				alpha--;
			}
		returnvalue=summation;
		}

		return String.valueOf(returnvalue);
	}
	/**
	 * Uses the same scheme with digits up to 7 and powers of 8. Each term is computed as a double
	 * through Math.pow and cast to long before it is added.
	 */
	public String octaTodeci(String val)
	{
		Long returnvalue=-1L;
		Integer alpha=val.length()-1;
		Long summation=0L;
		Boolean check=true;

		for(int i=0;i<val.length();i++)
		{
			if(Integer.valueOf(String.valueOf(val.charAt(i)))>7)
			{
				check=false;
				Log.d("result","FalseCondition");	
				}
			
			}

		if(check)
		{
		for(int i=0;i<val.length();i++)
		{
			summation+=(long) (Integer.valueOf(String.valueOf(val.charAt(i)))*Math.pow(8,alpha));
			Log.d("result", String.valueOf(summation));
			alpha--;
		}
		
		returnvalue=summation;
		}

		return String.valueOf(returnvalue);
	}
	/**
	 * Lowercases the input first, so the regex and Checkhex see only the letters a to f. Only one
	 * to ten digits are accepted, so an empty string returns "-1" here rather than "0". For
	 * example, "1f" gives 1*16+15=31.
	 */
	public String hexaTodeci(String val)
	{
		Long returnvalue=-1L;
		Integer alpha=val.length()-1;
		Long summation=0L;
		Boolean check;
		check=true;

		String val_1=val.toLowerCase();
		
        if(!val_1.matches("^[a-f0-9]{1,10}$"))
		{
			check=false;

		}
		
        if(check)
        {

		for(int i=0;i<val_1.length();i++)
		{
			summation+=(long) (Checkhex(String.valueOf(val_1.charAt(i)))*Math.pow(16,alpha));
			Log.d("result", String.valueOf(summation));
			alpha--;
		}
		returnvalue=summation;
        }
		return String.valueOf(returnvalue);
	}
	
	/**
	 * Checks the source text against the digit pattern of its base, then writes the converted text
	 * into dest; when both bases are equal, the text is copied unchanged. An empty source does
	 * nothing, so dest keeps its old value. Text that fails the pattern opens an error dialog and
	 * leaves dest untouched. The returned Integer is always 0, so the result reaches the caller
	 * only through dest.
	 */
	public Integer convertNumber(int from_val,int dest_val,EditText source,EditText dest)
	{
		Integer returnvalue=0;
		if(!source.getText().toString().isEmpty())
		{
		switch(from_val)
		{
		// The patterns cap the digit count at 10 for decimal, 21 for octal, 10 for base 5, 20 for
		// binary and 10 for hex.
		case 0: if(source.getText().toString().matches("^[0-9]{0,10}$"))
				{
				switch(dest_val)
				{
				case 0: 
					dest.setText(source.getText().toString());
					break;
				case 1:
					dest.setText(deciToocta(source.getText().toString()));
					break;
				case 2:
					dest.setText(deciTopenta(source.getText().toString()));
					break;
				case 3:
			        dest.setText(deciTobinary(source.getText().toString()));
					break;
				case 4:
					dest.setText(deciTohexa(source.getText().toString()));
					break;
					}
				}
				else
				{
					showDialogue("Invalid Input for type O"+"Decimal");
				}
			break;
		case 1:
				if(source.getText().toString().matches("^[0-7]{0,21}$"))
				{
				switch(dest_val)
			     {
				  case 0: 
					  dest.setText(octaTodeci(source.getText().toString()));
					 break;
				  case 1:
					  dest.setText(source.getText().toString());
					 break;
				  case 2:
					  dest.setText(deciTopenta(octaTodeci(source.getText().toString())));
					 break;
				  case 3:
					  dest.setText(deciTobinary( octaTodeci(source.getText().toString())));
				      break;
				  case 4:
					  dest.setText(deciTohexa( octaTodeci( source.getText().toString())));
				 	 break;
					}
				}
				else{
					showDialogue("Invalid Input for type Octal");
				}
			break;
		case 2:
			if(source.getText().toString().matches("^[0-4]{0,10}$"))
			{
			switch(dest_val)
		     {
			   case 0: 
				  dest.setText(pentaTodeci(source.getText().toString()));
				 break;
			  case 1:
				  dest.setText(deciToocta(pentaTodeci(source.getText().toString())));
				 break;
			   case 2:
				  dest.setText(source.getText().toString());
				 break;
			   case 3:
				  dest.setText(deciTobinary(pentaTodeci(source.getText().toString())));
			      break;
			   case 4:
				  dest.setText(deciTohexa(pentaTodeci(source.getText().toString())));
			 	 break;
				}
			}
			else{
				showDialogue("Invalid Input for type Penta");
			}
		break;
		case 3: 
			if(source.getText().toString().matches("^[0-1]{0,20}$"))
			{
			switch(dest_val)
		    {
			 case 0: 
				 dest.setText(binaryTodeci(source.getText().toString()));
				 break;
			 case 1:
				 dest.setText(deciToocta( binaryTodeci(source.getText().toString())));
				 break;
			 case 2:
				 dest.setText(deciTopenta( binaryTodeci(source.getText().toString())));
				 break;
			 case 3:
				 dest.setText(source.getText().toString());
			     break;
			 case 4:
				 dest.setText(deciTohexa( binaryTodeci( source.getText().toString())));
			 	 break;
				}
			}
			else{
				showDialogue("Invalid Input for type Binary");
				       }
			break;
		case 4:
				// The pattern is matched on the lowercased text, but the original text is passed
				// on, because hexaTodeci lowercases it itself. A hex-to-hex copy keeps the user's
				// letter case.
				if(source.getText().toString().toLowerCase().matches("^[a-f0-9]{0,10}$"))
				{
				switch(dest_val)
			     {
				  case 0: 
					  dest.setText(hexaTodeci( source.getText().toString()));
					 break;
				  case 1:
					  dest.setText(deciToocta( hexaTodeci( source.getText().toString())));
					 break;
				  case 2:
					  dest.setText(deciTopenta( hexaTodeci( source.getText().toString())));
					 break;
				  case 3:
					  dest.setText(deciTobinary( hexaTodeci( source.getText().toString())));
				      break;
				  case 4:
					  dest.setText(source.getText().toString());
				 	 break;
				     }
			   }
				else
				{
					showDialogue("Invalid Input for type Hex");
				}
			break;
		}
		
		}
		return returnvalue;
	} 
	/**
	 * Maps a digit value to its hex character, using uppercase letters. Values above 15 match no
	 * case and return the empty string.
	 */
	public String hexCheck(int hex)
	{
		String returnvalue="";
		if(hex>9)
		{
			switch(hex)
			{
			case 10: returnvalue="A"; break;
			case 11: returnvalue="B"; break;
			case 12: returnvalue="C"; break;
			case 13: returnvalue="D"; break;
			case 14: returnvalue="E"; break;
			case 15: returnvalue="F"; break;
			}
		}
		else
		{
			returnvalue=String.valueOf(hex);
		}
		return returnvalue;
	} 
	/**
	 * Maps a single lowercase character: a to f give 10 to 15. Anything else goes to
	 * Integer.valueOf, which throws NumberFormatException for a non-digit such as an uppercase
	 * letter.
	 */
	public Integer Checkhex(String hex)
	{
		Integer returnvalue=0;
		if(hex.equals("a"))
		{
			returnvalue=10; 
		}
		else if(hex.equals("b")){returnvalue=11;}
		else if(hex.equals("c")){returnvalue=12;}
		else if(hex.equals("d")){returnvalue=13;}
		else if(hex.equals("e")){returnvalue=14;}
		else if(hex.equals("f")){returnvalue=15;}
		else
		{
			returnvalue=Integer.valueOf(hex);
		}
		return returnvalue;
	} 
	/**
	 * The ok listener is empty, so a click only closes the dialog. The watchers convert on every
	 * keystroke, so each invalid keystroke opens another dialog.
	 */
	public void showDialogue(String msg)
	{
		new AlertDialog.Builder(this).setTitle("Error").setMessage(msg).setPositiveButton("ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
			}
        })
		.show();
		
	}

}
