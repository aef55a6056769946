/*
 * Supplies one pager fragment per entry in cat. In mode 1 each page is a ChannelsList built from
 * jsondata, the lowercased category name and its index. In any other mode index 1 gives Disclaimer
 * and every other index an InfoFragment.
 */
package com.lorrarel.enggtoolboxpro;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

	protected String[] cat;
	protected String jsondata;
	private int mode = 0;

	public TabPagerAdapter(FragmentManager fm, String jsondata, String[] cat,
			int mode) {
		super(fm);
		this.jsondata = jsondata;
		this.cat = cat;
		this.mode = mode;
	}

	@Override
	public Fragment getItem(int index) {
		Fragment fragment = null;

		if (mode == 1) {

			try {

				fragment = new ChannelsList(jsondata, cat[index].toLowerCase(),
						index);
			} catch (Exception e) {
				// Any exception thrown while building the page is logged, and the page is returned
				// as null.
				Log.e("log_tag", "Error parsing data " + e.toString());
			}

		} else
			switch (index) {

			case 0:
				fragment = new InfoFragment();
				break;
			case 1:
				fragment = new Disclaimer();
				break;
			default:
				fragment = new InfoFragment();
				break;

			}

		return fragment;
	}

	@Override
	public int getCount() {
		// get item count - equal to number of tabs
		return cat.length;
	}

}
