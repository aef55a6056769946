/*
 * Wraps one SQLite database opened through SQLiteOpenHelper and offers helpers for favourites,
 * unit conversion, key dimensions, ISO 286-2 hole and shaft tolerances, materials and a
 * dictionary. The constructor picks the database file by name. open must run before any query or
 * insert and close afterwards, and callers close the cursors they get. onCreate creates only the
 * favourites table, so queries on other tables rely on those tables already being in the file.
 */
package com.lorrarel.enggtoolboxpro;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

public class DBAdapter 
{
	static final String KEY_ROWID = "id";
	static final String KEY_FROM = "Unit";
	static final String KEY_CAT = "Category";
	static final String KEY_FACTOR = "factor";
     
	static final String TAG = "DBAdapter";
     
    static final String DATABASE_NAME = "Mechtoolbox";
   static final String DATABASE_TABLE = "unitconvertor";
    static final int DATABASE_VERSION = 1;
    
    static final String DATABASE_CREATE = "create table favourites (id integer primary key autoincrement, abc text not null);";
     
    /**
     * Static so that the static nested helper can use it for its toast. Each new DBAdapter
     * overwrites it.
     */
    static Context context;  
    DatabaseHelper DBHelper;
	SQLiteDatabase db;
     
    public DBAdapter(Context ctx, String database) 
    {
        DBAdapter.context = ctx;
        DBHelper = new DatabaseHelper(context,database);
    }
         
     private static class DatabaseHelper extends SQLiteOpenHelper 
    {
        DatabaseHelper(Context context,String database) 
        {
            // SQLiteOpenHelper calls onCreate when the file has no schema yet. It calls onUpgrade
            // only when this version number is higher than the stored one.
            super(context, database, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) 
        {
            try 
            {                
                db.execSQL(DATABASE_CREATE);
               
            }catch (SQLException e) 
            {
            	Toast.makeText(context, "Error creating table", Toast.LENGTH_LONG).show();
            }
        }
 
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, 
        int newVersion)
        {
            Log.w(TAG, "Upgrading database from version " + oldVersion 
                    + " to "+ newVersion + ", which will destroy all old data");
            db.execSQL("DROP TABLE IF EXISTS novels");
            onCreate(db);
        }
    }    
     
    //---opens the database---
    public DBAdapter open() throws SQLException 
    {
        // On first use this creates the file and runs onCreate. Later calls return the helper's
        // cached connection.
        db = DBHelper.getWritableDatabase();
        return this;
    }
 
    //---closes the database---    
    public void close() 
    {
        DBHelper.close();
    }
     
    //---inserts a favourite---
    public long insertFav(String keystring) 
    {
    	  ContentValues initialValues = new ContentValues();
    	  initialValues.put("abc", keystring);
        // Returns the new row id, or -1 if the insert fails, as SQLiteDatabase.insert does.
        return db.insert("favourites", null, initialValues);
       
    }

 
    //---retrieves all unit conversion rows---
    public Cursor GetAll() 
    {
        // No selection, grouping or ordering is given, so this returns every row of the
        // unitconvertor table.
        return db.query(DATABASE_TABLE, new String[] {
        		KEY_ROWID, 
        		KEY_FROM,
        		KEY_CAT,
        		KEY_FACTOR},
        		null, 
                null, 
                null, 
                null, 
                null);
                
    }

     public Cursor GetAll_Cat(String category) 
    {
    	// Returns the rows of one category sorted by Unit. The category is bound as an argument
    	// rather than spliced into the SQL.
    	return db.rawQuery("SELECT * from "+DATABASE_TABLE+" WHERE Category=? ORDER BY Unit", new String[] {category});
                
    }

    public Cursor selectKEY_(int dia) 
    {	
    	// Matches the row whose range holds dia, with d1 inclusive and d2 exclusive. For example,
    	// dia 22 matches d1=22, d2=30 but not d1=17, d2=22.
    	return db.query("key_table", new String[] {
        		"b","h","free_s_pos","free_s_neg","free_h_pos","free_h_neg","normal_s_pos",
        		"normal_s_neg","normal_h_pos","normal_h_neg","close_pos","close_neg","t1",
        		"t1_tol","t2","t2_tol","h_k_neg"},
        		dia+">=d1"+" AND "+dia+"<"+"d2",null,null,null,null,null);
    }
    
    public Cursor selectTol_hole_(int dia,String tol_cat) 
    {	
        // Column names come from tol_cat, so "H7" reads H7_pos and H7_neg. Here dmin is exclusive
        // and dmax inclusive, so dia 10 matches a 6–10 row, not a 10–18 row.
        return db.query("iso286_2_hole", new String[] {
        		tol_cat+"_pos",tol_cat+"_neg"},
        		dia+">dmin"+" AND "+dia+"<="+"dmax",null,null,null,null,null);
    }
    
    public Cursor selectTol_shaft_(int dia,String tol_cat) 
    {	
        // Uses the same column naming and range rule as the hole lookup, but on the shaft table.
        return db.query("iso286_2_shaft", new String[] {
        		tol_cat+"_pos",tol_cat+"_neg"},
        		dia+">dmin"+" AND "+dia+"<="+"dmax",null,null,null,null,null);
    }

    public Cursor allKEY() 
    {	
        return db.query("key_table", new String[] {
        		"free_s_pos","free_s_neg","free_h_pos","free_h_neg","normal_s_pos",
        		"normal_s_neg","normal_h_pos","normal_h_neg","close_pos","close_neg","t1",
        		"t1_tol","t2","t2_tol","h_k_neg"},
        		null,null,null,null,null);
    }
    
   public Cursor GetUnitFactor(String category) throws SQLException 
    {
        // A distinct query of factor for rows whose Unit equals the argument. The cursor is moved
        // to its first row so callers can read it directly when a row exists.
        Cursor mCursor =
                db.query(true, DATABASE_TABLE, new String[] {
                		KEY_FACTOR},
                		KEY_FROM+"=?",
                		new String[] {category},
                        null,
                        null,
                        null, 
                        null);
        if (mCursor != null) 
        {
            mCursor.moveToFirst();
        }
        return mCursor;
    }
   
   public Cursor GetMaterials(String table) 
    {
        // The table name is concatenated because SQLite can't bind identifiers as arguments.
        return db.rawQuery("SELECT * from "+table, null);
                
    }
   
   public Cursor GetemTypes(String table) 
    {
        return db.rawQuery("SELECT Category from "+table, null);
                
    }
   
   public Cursor GetemData(String category) 
    {
        return db.rawQuery("SELECT * FROM  eng_mats WHERE Category=?", new String[] {category});
                
    }
   
   public Cursor getDEF(String searchTerm){
       return db.rawQuery("SELECT def FROM dictionary WHERE term=?", new String[] {searchTerm});
   }
   public Cursor getAll(){
       return db.rawQuery("SELECT term FROM dictionary", null);
   }
  
   
   /**
    * Runs an SQL string with no bound arguments. ChannelsList uses it for its favourites lookup.
    */
   public Cursor RawQuery(String sql) 
   {
       return db.rawQuery(sql, null);
               
   }

  
   
	//---deletes a particular favourite---
    
    public boolean deleteFav(String keystring)  
    {
        // Returns true only when at least one row with that key was removed.
        return db.delete("favourites", "abc=?", new String[] {keystring}) > 0;
    }
    public boolean deleteAllFav() {
		return db.delete("favourites", null, null) > 0;
    }

	
}
