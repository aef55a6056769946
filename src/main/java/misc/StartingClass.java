/*
 * Looks up terms in an engineering dictionary kept in the engdictionary database. The search box
 * suggests every stored term. Picking one loads its text, cuts it at bracketed tags of 3 to 10
 * non-digit characters and shows up to three tag and definition pairs, with numbered senses laid
 * out as separate paragraphs. onCreate must bind the views, set db and fill the suggestion adapter
 * before clear runs.
 */
package misc;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.lorrarel.enggtoolboxplus.R;
import com.lorrarel.enggtoolboxpro.DBAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StartingClass extends Activity {
	
	ArrayAdapter<String> adapter;
	AutoCompleteTextView search;
	DBAdapter db;
	TextView t,tt,ttt,def1,def2,def3,t2,t3,t1;
	String[] values,types = new String[3],no_of_def = new String[3],def;
	String name,data;
	
	/**
	 * These start as nulls copied from the fields. defineVars fills each slot from the id at the
	 * same index in the id array named the same with _v added.
	 */
	TextView eng_types[] = {t1,t2,t3},titles[] = {t,tt,ttt},definitions[] = {def1,def2,def3};
	int eng_types_v[] = {R.id.t1,R.id.t2,R.id.t3},titles_v[] = {R.id.t,R.id.tt,R.id.ttt},definitions_v[] = {R.id.def1,R.id.def2,R.id.def3};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_starting_class);
		setTitle("Engineering Dictionary");
		getActionBar().setSubtitle("Eng. Toolbox +");
        defineVars();
        search = (AutoCompleteTextView) findViewById(R.id.txtCountries);
        t = (TextView) findViewById(R.id.t);
        db = new DBAdapter(this,"engdictionary");
        setlisadapter();
        clear();
	}

	public void defineVars(){
		for(int i=0;i<titles.length;i++){
			eng_types[i] = (TextView) findViewById(eng_types_v[i]);
			titles[i] = (TextView) findViewById(titles_v[i]);
			definitions[i] = (TextView) findViewById(definitions_v[i]);

		}
	}
	public void clear(){
		for(int i=0;i<titles.length;i++){
			titles[i].setText("");
			definitions[i].setText("");
			eng_types[i].setText("");

		}
	}
	public void setlisadapter(){
		
		values = SQLdb();
		       adapter = new ArrayAdapter<String>(this,
                       android.R.layout.simple_list_item_1,
                       android.R.id.text1, values);
		       
		       search.setAdapter(adapter);
		       // Suggestions appear after one typed character.
		       search.setThreshold(1);
		       search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
		           public void onItemClick(AdapterView<?> parent, View view,
		                  int position, long id) {
		              loaddata(adapter.getItem(position));
		              
		           }

		       });
		       
	}
	public void loaddata(String name){
		InputMethodManager imm = (InputMethodManager)getSystemService(
			      INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
	    	// Clearing first removes rows left over from an earlier term that had more
	    	// definitions.
	    	clear();
	    	this.name = name;
			data = SQLdb(this.name);
			Pattern p = Pattern.compile("(\\[\\D{3,10}])");
            // def[0] is the text before the first tag, which is why the display loop reads
            // def[i+1]. Example: "[noun] a part [verb] to join" gives def of "", " a part " and "
            // to join", and types "[noun]" and "[verb]".
            def = data.split("(\\[\\D{3,10}])");
            
           // numbered senses are rewritten one per paragraph
           for(int i=0;i<def.length;i++){
			 if(def[i].matches(".*(\\s[1-5]{1}\\.\\s).*")){
				 // Markers are a space, a digit 1 to 5, a full stop and a space. Text before the
				 // first marker (temp[0]) is dropped. Example: " 1. a 2. b" becomes "1. a", a
				 // blank line, then "2. b". A definition without markers is left as it is.
				 String[] temp = def[i].split("(\\s[1-5]{1}\\.\\s)");
			 	 	 def[i] = "";
				 for(int j=1;j<temp.length;j++){
					 if(j<temp.length-1){
					 // The number written is j, the piece's position after the split, so senses
					 // are renumbered from 1 whatever digits the text had.
					 def[i] += j+". "+temp[j]+System.getProperty("line.separator")+System.getProperty("line.separator");
					 }else{
					 def[i] += j+". "+temp[j];
					 }
					 
				 }
			 }
           }
             Matcher m = p.matcher(data);
            int k=0;
            while (m.find()) {
            	// Tags are collected in text order with their brackets, so a label reads like
            	// "[noun]:"; a fourth tag would overflow the three-slot types array.
            	types[k] = m.group(1);
            	k++;
            }
            // With def[0] skipped, def.length-1 rows are filled. In the two-tag example rows 0 and
            // 1 get a definition, and every filled row shows the same title.
            for(int i=0;i<def.length-1;i++){
            eng_types[i].setText(types[i]+":");
            	titles[i].setText(name);
            	definitions[i].setText(def[i+1]);
            }
               
              
	}
	public void DBSetup(){
		String DB_PATH;
		try {
			  DB_PATH = "/data/data/"+this.getPackageName()+"/databases";
			  new File(DB_PATH);
			  // Copies the bundled engdictionary asset into the app's databases directory under
			  // the same name; a missing file or failed copy only prints a stack trace.
			  CopyDB(getBaseContext().getAssets().open("engdictionary"),new FileOutputStream (DB_PATH+"/engdictionary"));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	public void CopyDB(InputStream inputStream,
            OutputStream outputStream) throws IOException{
	    //---copy 1K bytes at a time---
	    byte[] buffer = new byte[1024];
	    int length;
	    while ((length = inputStream.read(buffer)) > 0)
	    {
	        outputStream.write(buffer, 0, length);
	    }
	    // Both streams are closed here, so callers hand them over and must not use them again.
	    inputStream.close();
	    outputStream.close();
	}
	public String[] SQLdb(){
		db.open();
		Cursor c = db.getAll();
		int i=0;
		String[] valueStrings = new String[c.getCount()];
		if (c.moveToFirst()) {
			do {
				valueStrings[i] = c.getString(0);
				i++;
			} while (c.moveToNext());
		}
		c.close();
		db.close();
		return valueStrings;
	}
public String SQLdb(String str){
		db.open();
		Cursor c = db.getDEF(str);
		int i=0;
		String[] valueStrings = new String[c.getCount()];
		if (c.moveToFirst()) {
			do {
				valueStrings[i] = c.getString(0);
				i++;
			} while (c.moveToNext());
		}
		c.close();
		db.close();
		// Only the first matching row's column 0 is returned; with no match the array is empty and
		// this index throws ArrayIndexOutOfBoundsException.
		return valueStrings[0];
	}
			public void clear(View v){
				// Empties only the search box; the shown definitions stay until the next lookup
				// clears them.
				search.setText("");
			}
}
