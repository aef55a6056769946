/*
 * Shows a swipeable tabbed screen in which the action bar tabs and a ViewPager stay in step.
 * onCreate sets up the action bar with the up affordance and the first subtitle, finds the pager,
 * and passes the labels in VariablesStack.about to settabAdapter. settabAdapter builds the pager
 * adapter and one tab per label. A swipe selects the matching tab, and tapping a tab moves the
 * pager to that page.
 */
package com.lorrarel.enggtoolboxpro;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.lorrarel.enggtoolboxplus.R;

public class AboutActivity extends FragmentActivity	{
	
	Display display;
	ViewPager pager;
	ViewGroup.LayoutParams tab_param,params,grid_param;
	android.app.ActionBar.TabListener tabListener;
	TabPagerAdapter TabAdapter;
	android.app.ActionBar actionBar;
	ViewGroup.LayoutParams imag_param;
	GridView gridView;
	ListView list1;
	ImageView sliderView;
	CustomList adapter;
	Integer[] maths={R.drawable.righttri,R.drawable.obliquetri,
						R.drawable.geoentities,R.drawable.numbersysconv};
	Integer[] units_Fits={R.drawable.unitc,R.drawable.iso2862};
	Integer[] mechanics={R.drawable.beamcalc,R.drawable.secproperties};
	Integer[] machinedesign={R.drawable.shaftdesign,R.drawable.beltsnchains,R.drawable.keysnkeyways
			,R.drawable.power_speed_torque	};
	Integer[] misc={R.drawable.gm,R.drawable.eng_mats,R.drawable.engdictionary};
	Integer[][] array={maths,units_Fits,mechanics,machinedesign,misc};
	
	String[] subtitles={"Mechanical",	"Electrical","Mathematics","Structural","Misc"};
	
	WindowManager wm=getWindowManager();
	Integer cchoice=0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
	      super.onCreate(savedInstanceState);
	      setContentView(R.layout.about_main);
	      actionBar=getActionBar();
	      actionBar.setDisplayHomeAsUpEnabled(true);
	      actionBar.setSubtitle(subtitles[0]);
	      pager = (ViewPager) findViewById(R.id.pager);
	      	// Must come after the pager lookup and the actionBar assignment above, because
	      	// settabAdapter uses both fields.
	      	settabAdapter(VariablesStack.about);
	}
	

	@SuppressLint("InlinedApi")
	public void settabAdapter(String[] tabLabels) {
		actionBar.removeAllTabs();
		TabAdapter = new TabPagerAdapter(getSupportFragmentManager(), "",tabLabels , 2);
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Keeps the highlighted tab in step when the user swipes instead of tapping.
				actionBar.setSelectedNavigationItem(position);
			}
		});
		pager.setAdapter(TabAdapter);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		tabListener = new ActionBar.TabListener() {
			
			@Override
			public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
				
			}
			
			@Override
			public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
				// getPosition is the tab's insertion index, which is also the label's index in
				// tabLabels and the page index used above.
				pager.setCurrentItem(tab.getPosition());
				
			}
			
			@Override
			public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
				
			}
		};
		for (int i = 0; i < tabLabels.length; i++) {

			
			actionBar.addTab((actionBar.newTab().setText(tabLabels[i])
							.setTabListener(tabListener))
							);

		}
	}
	
	
	protected void onDestroy() {
		    super.onDestroy();
		    
		}  
	               
}
