/*
 * Converts a number between two units of one category on an Android screen, using database rows
 * that each give a unit name (column 1), a category (column 2) and a factor (column 3). onCreate
 * loads every row, shows the distinct categories, and fills both unit spinners from one name
 * array. Picking a category reloads the names and factors for that category. Editing either field,
 * or changing a unit, rewrites the other field as value × own factor ÷ other factor. Both text
 * watchers share the from_changing/to_changing flags, so a field filled in by code does not
 * trigger a conversion back.
 */
package misc;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.lorrarel.enggtoolboxplus.R;
import com.lorrarel.enggtoolboxpro.DBAdapter;
import com.lorrarel.enggtoolboxpro.Sort;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class UnitConvertor extends Activity {
	Spinner cat_spinner, to_spinner, from_spinner;
	EditText from, to;
	DBAdapter db;
	String[] from_data, cat_data, factor_data;
	boolean from_changing, to_changing;
	String from_text, cat_text, factor_text;
	/**
	 * Factors of the selected source and destination units; the conversion multiplies by one and
	 * divides by the other.
	 */
	Float Source_value, dest_value, source_const, dest_const;
	
	ArrayAdapter<String> spinner_cat, spinner_from, spinner_to;
	
	public void onCreate(Bundle savedInstanceState) {

		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.unit_convertor);
		setTitle("Unit Convertor");
		getActionBar().setSubtitle("Eng. Toolbox +");
		
		 DefineVars();
		 ALLSQLdbLang();
		 
		 
		 // An empty table skips all adapter setup, leaving both factors null. Otherwise both
		 // factors start at the first row's, so conversion is one-to-one until a spinner reports a
		 // selection.
		 if (factor_data.length != 0) {
			source_const = Float.valueOf(factor_data[0]);
			dest_const = Float.valueOf(factor_data[0]);
			
			// cat_data holds one entry per row, so the set removes repeated categories. Hash set
			// order is arbitrary, so the result goes through Sort.sort before display.
			Set<String> set = new HashSet<String>(Arrays.asList(cat_data));
			cat_data = set.toArray(new String[0]);
			cat_data = Sort.sort(cat_data);

			spinner_cat = new ArrayAdapter<String>(this, R.layout.spinner_layout, cat_data);
			cat_spinner.setAdapter(spinner_cat);
			
			Populate_Spinners();
		}
		 
		 cat_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				 public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
				 
					 // Reloading the arrays before rebuilding the adapters keeps spinner positions
					 // matched to factor_data indexes for the new category.
					 SQLdb_Selected(cat_spinner.getSelectedItem().toString());
					 Populate_Spinners();
				 
				 }
				 
			 
				 @Override
				 public void onNothingSelected(AdapterView<?> arg0) {
					
				 }});
		 
		 from_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				 public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				 
					 // A new source unit keeps the destination value and recomputes the source
					 // field from it.
					 source_const = Float.valueOf(factor_data[pos]);
					 Dest_Changing();
				 }
				 
			 
				 @Override
				 public void onNothingSelected(AdapterView<?> arg0) {
					
				 }});
		 
		 to_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				 public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				 
					 // A new destination unit keeps the source value and recomputes the
					 // destination field.
					 dest_const = Float.valueOf(factor_data[pos]);
					 Source_Changing();
				 }
				 
			 
				 @Override
				 public void onNothingSelected(AdapterView<?> arg0) {
					
				 }});
		 
		 // The changing flags keep the two fields from updating each other in a loop;
		 // values in scientific notation are not converted back.
		 from.addTextChangedListener(new TextWatcher(){
		    public void afterTextChanged(Editable s) { from_changing = false;};
		    public void beforeTextChanged(CharSequence s, int start, int count,int after) {};
		    public void onTextChanged(CharSequence s, int start, int before, int count) {
		    	from_changing = true;
		    	if (!to_changing && !from.getText().toString().contains("E")) {
		    		Source_Changing();
		    	}
		    }
		});
		 
		 to.addTextChangedListener(new TextWatcher(){
		    public void afterTextChanged(Editable s) { to_changing = false;};
		    public void beforeTextChanged(CharSequence s, int start, int count,int after) {};
		    public void onTextChanged(CharSequence s, int start, int before, int count) {
		    	to_changing = true;
		    	if (!from_changing && !to.getText().toString().contains("E")) {
		    	Dest_Changing();
		    	}
		    }
		});

	} 
	
	 private void DefineVars() {
		 db = new DBAdapter(this, "Mechtoolbox");
 		 from_changing = false; 
 		 to_changing = false;
 		 Source_value = 1.0f;
 		 dest_value = 1.0f;
 		 
 		 from = (EditText) findViewById(R.id.from);
 		 to = (EditText) findViewById(R.id.to);
 		 
 		 cat_spinner = (Spinner) findViewById(R.id.spinner_cat);
 		 to_spinner = (Spinner) findViewById(R.id.spinner_to);
 		 from_spinner = (Spinner) findViewById(R.id.spinner_from);
		}
	 
	 public void clear(View v) {
		 from.setText("");
		 to.setText("");
	 }
	 
	 public void set1_source(View v) {
		 from.setText("1.0");
	 }
	 
	 public void set1_dest(View v) {
		 to.setText("1.0");
	 }
	 
	 public void ALLSQLdbLang() {
		db.open();				 
		Cursor c = db.GetAll();
		// Each array has one slot per cursor row, so index i lines up the name, category and
		// factor taken from the same row.
		from_data=new String[c.getCount()];
		cat_data=new String[c.getCount()];
		factor_data=new String[c.getCount()];
		
		int i = 0;

		if (c.moveToFirst()) {
			do {
				
				from_data[i] = c.getString(1);
				cat_data[i] = c.getString(2);
				factor_data[i] = c.getString(3);
			 			
				i++;
			} while (c.moveToNext());
						
			db.close();
		}
	 }
	 
	 public void SQLdb_Selected(String category) {
			db.open();				 
			Cursor c = db.GetAll_Cat(category);
			// cat_data is left alone, so the category spinner keeps the full list.
			from_data=new String[c.getCount()];
			factor_data=new String[c.getCount()];
			
			int i = 0;

			if (c.moveToFirst()) {
				do {
					
					from_data[i] = c.getString(1);
					factor_data[i] = c.getString(3);
					
					i++;
				} while (c.moveToNext());
							
				db.close();
			}
		 }
	 
	 public void Populate_Spinners() {
		 spinner_from = new ArrayAdapter<String>(this, R.layout.spinner_layout, from_data);
		 from_spinner.setAdapter(spinner_from);
		 // Both spinners share one adapter, so they list the same units in the same order.
		 to_spinner.setAdapter(spinner_from);
	 }
	 
	 /**
	  * Reads the destination field and writes the source field. An empty destination clears the
	  * source, and unparseable text leaves the source unchanged.
	  */
	 public void Dest_Changing() {
		 if (!to.getText().toString().isEmpty()) {
				try {
					dest_value = Float.valueOf(to.getText().toString());
				} catch (NumberFormatException e) {
					return;
				}
				// For example, 2000 in the destination with dest_const 1 and source_const 1000
				// gives 2000 × 1 ÷ 1000 = 2.0.
				Source_value = dest_value * dest_const / source_const;
	    		from.setText(String.valueOf(Source_value));
		 } else {
			 from.setText("");
		 }
	 }
	 
	 /**
	  * Mirror of Dest_Changing: reads the source field and writes the destination field, with the
	  * same handling of empty and unparseable text.
	  */
	 public void Source_Changing() {
		 if (!from.getText().toString().isEmpty()) {
				try {
					Source_value = Float.valueOf(from.getText().toString());
				} catch (NumberFormatException e) {
					return;
				}
				// For example, 2 in the source with source_const 1000 and dest_const 1 gives 2 ×
				// 1000 ÷ 1 = 2000.0.
				dest_value = Source_value * source_const / dest_const;
	    		to.setText(String.valueOf(dest_value));
		 } else {
			 to.setText("");
		 }
	 }
}
