/*
 * Shows a grid of image tiles for one section of a category. A tap launches a module screen, and a
 * long press offers to save the tile as a favourite. The category and section indices select
 * entries from three parallel VariablesStack tables: tabdata holds the images, tabdata_act holds
 * the activity class names and tabdata_intent holds an extra for the launch. onCreateView inflates
 * the layout and looks up views. onResume then calls getChannels, which sizes the grid and
 * attaches the adapter and listeners. The long-press dialog writes keys to the favourites table
 * through DBAdapter.
 */
package com.lorrarel.enggtoolboxpro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.lorrarel.enggtoolboxplus.R;

public class ChannelsList extends Fragment {
	WindowManager wm;
	Display display;
	GridView gridView;
	private DBAdapter db;
	
	private CharSequence[] action_array={"Add to favourites",
			"Cancel"};
	private int categoryIndex,sectionIndex;
		
	private int numcolumns;
	// Used by the fragment manager when it re-creates the page; the tab comes back in the arguments.
	public ChannelsList() {}
	/**
	 * Only section goes into the arguments bundle that onCreateView reads back, so the page can
	 * also be rebuilt through the no-argument constructor.
	 */
	public ChannelsList(String jsondata,String category,Integer section)
	{
		Bundle args=new Bundle();
		args.putInt("section",section);
		setArguments(args);
	    
	} 
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The argument selects the section (tab) in every VariablesStack.tabdata* table; the
		// category is the one TabHostActivity records in VariablesStack.selectedCategory, so a
		// re-created page shows its tab of the category the activity shows now.
		sectionIndex=getArguments().getInt("section");
		categoryIndex=VariablesStack.selectedCategory;
		View rootView = inflater.inflate(R.layout.news_frag, container, false);
		wm=getActivity().getWindowManager();
		gridView = (GridView) rootView.findViewById(R.id.gridview);
		gridView.setVerticalSpacing(1);
		gridView.setHorizontalSpacing(1);
		wm=getActivity().getWindowManager();
		display =wm.getDefaultDisplay();
		// Creates a helper for the database file named favourites. The connection itself is opened
		// and closed around each dialog action.
		db=new DBAdapter(getActivity(),"favourites");
		return rootView;
	} 
	
	public void onResume() {
		super.onResume();
		// Rebuilding the grid on every resume picks up the current display width and the category
		// recorded at that moment.
		getChannels();
	}
	
	public void getChannels() {
			// Screens up to 450 px wide get 3 columns, and wider screens get one column per 150 px
			// using integer division. For example, 800 px gives 5 columns and 1080 px gives 7.
			if(display.getWidth()<=450)
				numcolumns=3;
			else	
				numcolumns=display.getWidth()/150;
			gridView.setNumColumns(numcolumns);
			gridView.setAdapter(new ImageAdapter(getActivity(),0));
			
		setListener();
		
	}
	public class ImageAdapter extends BaseAdapter {
	    private Context context;
	     
	    public ImageAdapter(Context c, int iii) {
	       context = c;
	   }
	    public int getCount() { 	       
	       // The tile count is the length of the image array for this category and section.
	       return VariablesStack.tabdata[categoryIndex][sectionIndex].length;
	   }
	    public Object getItem(int position) {
	       return position;
	   }
	    public long getItemId(int position) {
	       return position;
	   }
	    public View getView(int position, View convertView, ViewGroup parent) 
	    {  
	       ImageView imageView;
	       if (convertView == null) 
	       {  // if it's not recycled, initialize some attributes
	           imageView = new ImageView(context);
	           // Each new tile is a square whose side is the display width minus 10, divided by
	           // the column count in integer arithmetic. For example, width 800 with 5 columns
	           // gives 158 px.
	           imageView.setLayoutParams(new AbsListView.LayoutParams(Math.round((display.getWidth()-10)/numcolumns), Math.round((display.getWidth()-10)/numcolumns)));
	           imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
	           imageView.setPadding(5, 5, 0, 5);
	       } 
	       else 
	       {
	           // A recycled view already has its size and padding, so only its image is replaced
	           // below.
	           imageView = (ImageView) convertView;
	        }
	        imageView.setImageResource(VariablesStack.tabdata[categoryIndex][sectionIndex][position]);
	        return imageView;
	    }
	}
	 
	
	private void setListener() {
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position,
					long id) {
				try {
					
					// The activity class is found by its fully qualified name from tabdata_act at
					// the same three indices as the tile. The matching tabdata_intent entry is
					// sent under the extra key "intent".
					startActivity(new Intent(getActivity()
							.getBaseContext(), Class.forName
							(VariablesStack.tabdata_act[categoryIndex][sectionIndex][position]))
							.putExtra("intent", VariablesStack.tabdata_intent[categoryIndex][sectionIndex][position]));
				} catch (ClassNotFoundException e) {
					// If a name doesn't resolve to a class, it is reported in a toast and nothing
					// is launched.
					Toast.makeText(getActivity(), "Activity Not Found:"+VariablesStack.tabdata_act[categoryIndex][sectionIndex][position], Toast.LENGTH_LONG).show();
					e.printStackTrace();
				}
			}
		});
		
		gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Favourite key "category:section:position", e.g. "0:2:1".
				String str=String.valueOf(categoryIndex)+":"+String.valueOf(sectionIndex)+":"+String.valueOf(position);
				
				CreateDialogue(getActivity(),position,str);
	            return true;

			}
		});
	}
	
	/**
	 * The item index picks the action: 0 adds the key if it isn't stored yet, and 1 leaves the
	 * table unchanged. Either way, the database is opened before the switch and closed after it.
	 */
	public void CreateDialogue(final Activity c,final int position,final String str) {
		AlertDialog.Builder builder = new AlertDialog.Builder(c);
		builder.setTitle("Engg. Toolbox Plus").setItems(action_array,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						db.open();
						switch(which){
							case 0:
							Cursor found=SearchmyFav(str);
							// The lookup-before-insert keeps at most one row per key, so adding
							// the same tile again only shows the "already" toast.
							if(found.getCount()==0)
							{
								db.insertFav(str);
								Toast.makeText(c, "Added to favourites", Toast.LENGTH_SHORT).show();
							}
							else
								Toast.makeText(c, "This Module is already in favourites", Toast.LENGTH_SHORT).show();
							// The cursor is closed before db.close below shuts the connection it
							// reads from.
							found.close();
							break;
						case 1:
						break;	
						}
					db.close();
					}
			
				});
				builder.show();
			}
	public Cursor SearchmyFav(String location) {
		// Returns the favourites rows whose abc column equals the key. The caller must already
		// have called db.open, as the dialog handler does.
		return db.RawQuery("SELECT * from favourites WHERE abc='"+location+"'");
	}

	
}
