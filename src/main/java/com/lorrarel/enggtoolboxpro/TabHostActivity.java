/*
 * Main screen: a ViewPager with matching action-bar tabs for the selected category, a sliding side
 * menu, and an options menu. onCreate first copies the bundled databases out of the assets when
 * needed. It then shows the tabs for category 0 from VariablesStack.tabs and fills the side list.
 * Choosing a category in the list records it in VariablesStack.selectedCategory and rebuilds the
 * tabs through settabAdapter; later list entries open store pages or About. The options menu opens
 * Favourites or About, exits, or toggles the slider from the home button.
 */
package com.lorrarel.enggtoolboxpro;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.agimind.widget.SlideHolder;
import com.lorrarel.enggtoolboxplus.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TabHostActivity extends FragmentActivity {
	ListView list1;
	GridView gridView;
	TabPagerAdapter TabAdapter;
	Display display;
	private SlideHolder mSlideHolder;
	/**
	 * Package name used for the store details link in the side menu.
	 */
	private String APP_PNAME = "com.lorrarel.enggtoolboxplus";
	CustomList adapter;
	ViewGroup.LayoutParams tab_param, grid_param, imag_param, params;
	LinearLayout sliderholder;
	WindowManager wm = this.getWindowManager();
	Integer cchoice = 0;
	ImageView sliderView;

	ViewPager pager;
	ActionBar actionBar;
	ActionBar.TabListener tabListener;
	DBAdapter db;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Requests the orientation the activity started in, which keeps that orientation fixed
		// from then on.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setSubtitle(VariablesStack.subtitles[0]);
		mSlideHolder = (SlideHolder) findViewById(R.id.slideHolder);
		// Runs before the DBAdapter is built so the Mechtoolbox file is in place on first launch.
		DBSetup();
		db = new DBAdapter(this, "Mechtoolbox");
		pager = (ViewPager) findViewById(R.id.pager);
		actionBar = getActionBar();

		VariablesStack.selectedCategory = 0;
		settabAdapter(VariablesStack.tabs[0]);
		// Must run before griviewparams, which reads the display field assigned here.
		setlisadapter();

		griviewparams();
	}

	public void settabAdapter(String[] tabs) {
		// Clearing the old tabs first stops a category switch from adding to the previous set.
		actionBar.removeAllTabs();

		TabAdapter = new TabPagerAdapter(getSupportFragmentManager(), "", tabs,
				1);
		// This listener and tabListener below keep the pager page and the selected tab in step in
		// both directions.
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// on changing the page
				// make respected tab selected
				actionBar.setSelectedNavigationItem(position);
			}
		});
		pager.setAdapter(TabAdapter);

		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		tabListener = new ActionBar.TabListener() {

			public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {

			}

			public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
				// on tab selected
				// show respected fragment view
				pager.setCurrentItem(tab.getPosition());

			}

			public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {

			}
		};

		// Add one tab per entry, specifying the tab's text and TabListener
		for (int i = 0; i < tabs.length; i++) {
			// Tab positions match pager indices because both come from the same tabs array order.
			actionBar.addTab(actionBar.newTab().setText(tabs[i])
					.setTabListener(tabListener));

		}

	}

	private void griviewparams() {

		sliderholder = (LinearLayout) findViewById(R.id.sliderlayout);
		params = sliderholder.getLayoutParams();
		// The slider panel is half the screen wide, e.g. 540 pixels on a 1080-wide display.
		params.width = display.getWidth() / 2;
		sliderView = (ImageView) findViewById(R.id.imageView1);
		sliderView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mSlideHolder.toggle();

			}
		});
	}

	private void setlisadapter() {
		wm = getWindowManager();
		display = wm.getDefaultDisplay();
		list1 = (ListView) findViewById(R.id.list);
		// Takes the first menu.length icons, one per menu row, so array_icons must have at least
		// that many entries.
		Integer[] image = new Integer[VariablesStack.menu.length];
		for (int i = 0; i < image.length; i++) {
			image[i] = VariablesStack.array_icons[i];
		}
		adapter = new CustomList(this, VariablesStack.menu, image, display);
		list1.setAdapter(adapter);
		list1.setBackgroundColor(getResources().getColor(R.color.cyaaan));
		list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Positions below the subtitles count are categories. Any other position goes to
				// the switch, where 6 opens this app's store page, 7 a publisher search and 8
				// About; other positions do nothing.
				if (position < VariablesStack.subtitles.length) {
					VariablesStack.selectedCategory = position;
					cchoice = position;

					actionBar.setSubtitle(VariablesStack.subtitles[position]);
					settabAdapter(VariablesStack.tabs[position]);

					mSlideHolder.toggle();
					TabAdapter.notifyDataSetChanged();

				} else
					switch (position) {

					case 6:
						// A device with nothing to handle market links throws
						// ActivityNotFoundException, which is shown as a toast.
						try {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri
									.parse("market://details?id=" + APP_PNAME)));
						} catch (ActivityNotFoundException e) {
							Toast.makeText(TabHostActivity.this,
									"Could not start playstore",
									Toast.LENGTH_LONG).show();
						}
						break;

					case 7:
						try {
							startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("market://search?q=pub:SampleDeveloper")));
						} catch (ActivityNotFoundException e) {
							Toast.makeText(TabHostActivity.this,
									"Could not start playstore",
									Toast.LENGTH_LONG).show();
						}
						break;

					case 8:
						startActivity(new Intent(getBaseContext(),
								AboutActivity.class));
						break;

					}
			}
		});
		View toggleView = findViewById(R.id.textView);
		toggleView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mSlideHolder.toggle();
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		CreateMenu(menu);
		return true;

	}

	private void CreateMenu(Menu menu) {

		// Item ids match the cases in MenuChoice; the order argument puts Favourites (0) before
		// About (1) and Exit (4).
		MenuItem mnu1 = menu.add(0, 1, 1, "About");
		mnu1.setIcon(R.drawable.about);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			mnu1.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		}
		MenuItem mnu2 = menu.add(0, 0, 0, "Favourites");
		mnu2.setIcon(R.drawable.star);

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			mnu2.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		}

		menu.add(0, 4, 4, "Exit");

	}

	public boolean onOptionsItemSelected(MenuItem item) {

		return MenuChoice(item);
	}

	private boolean MenuChoice(MenuItem item) {

		switch (item.getItemId()) {

		case 0:

			Intent bookmarks = new Intent(this, Favourites.class);
			startActivity(bookmarks);
			break;

		case 1:

			Intent i = new Intent(this, AboutActivity.class);
			startActivity(i);
			break;

		case 4:
			this.finish();
			break;
		// The home button, enabled as up in onCreate, opens or closes the side menu.
		case android.R.id.home:
			mSlideHolder.toggle();

			break;
		}
		// Returns true for every item, including unmatched ids.
		return true;
	}

	/**
	 * Copies the mechtoolbox and engdictionary assets into the app's databases folder. The copy
	 * happens when that folder does not exist, or when the firstrun preference is still true,
	 * which is its default. The flag is cleared only after both copies finish, so an IOException
	 * leaves it set and the copy runs again on the next launch.
	 */
	public void DBSetup() {
		OutputStream myOutput = null;

		try {

			String destPath = getApplicationInfo().dataDir + "/databases";
			File f = new File(destPath);

			if (!f.exists()) {
				f.mkdirs();
				f.createNewFile();

				InputStream myInput = getBaseContext().getAssets().open(
						"mechtoolbox");

				// The mechtoolbox asset is stored under the name Mechtoolbox, the name passed to
				// DBAdapter in onCreate.
				myOutput = new FileOutputStream(destPath + "/Mechtoolbox");
				CopyDB(myInput, myOutput);

				InputStream myInputs = getBaseContext().getAssets().open(
						"engdictionary");

				myOutput = new FileOutputStream(destPath + "/engdictionary");

				CopyDB(myInputs, myOutput);
				VariablesStack.setbool(TabHostActivity.this, "firstrun", false);
			} else if (VariablesStack.getbool(TabHostActivity.this, "firstrun",
					true)) {

				InputStream myInput = getBaseContext().getAssets().open(
						"mechtoolbox");
				myOutput = new FileOutputStream(destPath + "/Mechtoolbox");
				CopyDB(myInput, myOutput);
				InputStream myInputs = getBaseContext().getAssets().open(
						"engdictionary");

				myOutput = new FileOutputStream(destPath + "/engdictionary");

				CopyDB(myInputs, myOutput);
				VariablesStack.setbool(TabHostActivity.this, "firstrun", false);
			}

		} catch (FileNotFoundException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		}

	}

	/**
	 * Copies in 1024-byte chunks until read returns -1 at end of stream, then closes both streams.
	 */
	public void CopyDB(InputStream inputStream, OutputStream outputStream)
			throws IOException {
		// ---copy 1K bytes at a time---
		byte[] buffer = new byte[1024];
		int length;
		while ((length = inputStream.read(buffer)) > 0) {
			outputStream.write(buffer, 0, length);
		}
		inputStream.close();
		outputStream.close();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
