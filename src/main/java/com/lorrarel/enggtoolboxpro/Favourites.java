/*
 * Shows the user's saved modules as a grid of icons that can be opened or deleted. Each favourite
 * is a key of three colon-separated integers read from the favourites table. Those integers index
 * VariablesStack.tabdata for the icon, tabdata_act for the activity class name and tabdata_intent
 * for the extra passed to that activity. onResume calls getChannels, which recomputes the column
 * count, reloads favs and installs a fresh adapter and listeners. The delete actions call
 * getChannels again, so the grid follows the database.
 */
package com.lorrarel.enggtoolboxpro;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.lorrarel.enggtoolboxplus.R;

public class Favourites extends Activity {


	/**
	 * Column count set in getChannels; getView reads it to size each square cell, so it must be
	 * set before the adapter is attached.
	 */
	private int numcolumns;
	/**
	 * Favourite keys in cursor order, replaced on every getChannels call; the adapter and both
	 * click listeners index it by grid position.
	 */
	private String[] favs;
	Display display;
	ActionBar actionBar;
	GridView gridView;
	WindowManager wm;
	private DBAdapter db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_frag);
		wm = getWindowManager();
		gridView = (GridView) findViewById(R.id.gridview);
		gridView.setVerticalSpacing(1);
		gridView.setHorizontalSpacing(1);
		wm = getWindowManager();
		display = wm.getDefaultDisplay();
		db = new DBAdapter(this, "favourites");

		actionBar = getActionBar();
		

		actionBar.setTitle("Engg. Toolbox Plus");
		actionBar.setSubtitle("Favourite Modules");

	}

	/**
	 * Opens the adapter, reads every row of the favourites table and closes it again. The array is
	 * sized from the cursor count, so an empty table yields a zero-length array and an empty grid.
	 */
	private String[] getFavsfromDatabase() {
		db.open();
		Cursor c = db.RawQuery("SELECT * from favourites");
		String[] temp = new String[c.getCount()];
		int j = 0;

		if (c.moveToFirst()) {
			do {

				// Column index 1 holds the key string.
				temp[j] = c.getString(1);
				j++;
			} while (c.moveToNext());
		}
		c.close();
		db.close();
		return temp;
	}

	@Override
	public void onResume() {
		super.onResume();
		getChannels();

	}

	public void getChannels() {
		// Narrow screens get a fixed three columns, wider ones one column per 150 pixels using
		// integer division, e.g. width 1080 gives 1080 / 150 = 7.
		if (display.getWidth() <= 450)
			numcolumns = 3;
		else
			numcolumns = display.getWidth() / 150;

		favs = getFavsfromDatabase();
		gridView.setNumColumns(numcolumns);
		gridView.setAdapter(new ImageAdapter(this, 0));
		setListener();
	}

	public class ImageAdapter extends BaseAdapter {
		private Context context;

		public ImageAdapter(Context context, int cat) {
			this.context = context;

		}

		public int getCount() {

			return favs.length;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView;
			if (convertView == null) {

				imageView = new ImageView(context);

				// Cells are square; (width - 10) / numcolumns is integer division done before
				// Math.round, e.g. 1080 wide with 7 columns gives 1070 / 7 = 152 pixels.
				imageView.setLayoutParams(new GridView.LayoutParams(Math
						.round((display.getWidth() - 10) / numcolumns), Math
						.round((display.getWidth() - 10) / numcolumns)));
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				imageView.setPadding(5, 5, 0, 5);
			} else {
				imageView = (ImageView) convertView;
			}
			// A key such as 1:2:3 splits into three indices; a non-numeric part throws
			// NumberFormatException and fewer than three parts throws
			// ArrayIndexOutOfBoundsException.
			String[] temp = favs[position].split(":");
			imageView
					.setImageResource(VariablesStack.tabdata[Integer.valueOf(temp[0])][Integer
							.valueOf(temp[1])][Integer.valueOf(temp[2])]);

			return imageView;
		}

	}

	private void setListener() {

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				try {
					String[] temp = favs[pos].split(":");

					// The same three indices pick the activity class name, loaded by reflection,
					// and the value sent under the extra name intent.
					startActivity(new Intent(Favourites.this, Class
							.forName(VariablesStack.tabdata_act[Integer
									.valueOf(temp[0])][Integer.valueOf(temp[1])][Integer
									.valueOf(temp[2])]))
							.putExtra(
									"intent",
									VariablesStack.tabdata_intent[Integer
											.valueOf(temp[0])][Integer
											.valueOf(temp[1])][Integer
											.valueOf(temp[2])]));

				} catch (ClassNotFoundException e) {

					Toast.makeText(Favourites.this, "Error loading Module:",
							Toast.LENGTH_LONG).show();
					e.printStackTrace();
				}

			}
		});
		gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			public boolean onItemLongClick(AdapterView<?> parent, View view,
					final int pos, long id) {
				String[] action_array = { "Delete", "Delete All", "Cancel" };
				AlertDialog.Builder builder = new AlertDialog.Builder(
						Favourites.this).setTitle("Select Action").setItems(
						action_array, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// Dialog ids follow action_array: 0 deletes the long-pressed key,
								// 1 clears the table, 2 only closes the dialog.
								switch (id) {
								case 0:

									db.open();
									db.deleteFav(favs[pos]);
									Toast.makeText(Favourites.this,
											"Deleted successfully",
											Toast.LENGTH_LONG).show();
									db.close();
									// Reloads favs and rebuilds the adapter so grid positions
									// match the database again.
									getChannels();
									break;
								case 1:
									db.open();
									db.deleteAllFav();

									db.close();
									getChannels();
									break;
								case 2:

									dialog.cancel();
									break;
								}
							}
						});
				builder.show();
				// Returning true consumes the long press, so no item click follows it.
				return true;

			}
		});
	}
}
