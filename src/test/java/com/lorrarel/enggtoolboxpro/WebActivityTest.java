/*
 * Robolectric tests that every icon bound to WebActivity hands on a page stem that exists among
 * the assets and gets loaded. The walk visits every category in VariablesStack.tabs and every tab
 * and icon in it, and uses VariablesStack.tabdata_intent to tell page icons from module icons.
 * assertShowsPage pops the next started intent from the given activity, so it must follow the tap
 * that started it.
 */
package com.lorrarel.enggtoolboxpro;

import static com.lorrarel.enggtoolboxpro.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;

import com.lorrarel.enggtoolboxplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mechanical.ISO286_2;

/** Every module icon that names WebActivity opens its own bundled page. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

	static void assertShowsPage(Activity from, String stem) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(stem, intent.getStringExtra("intent"));
		WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
		// The stem is used as the failure message, so a failure names the missing page.
		assertTrue(stem, assetExists(web, stem + ".html"));
		assertEquals("file:///android_asset/" + stem + ".html",
				shadowOf((WebView) web.findViewById(R.id.webView1)).getLastLoadedUrl());
	}

	@Test
	public void everyPageIconOpensItsPage() {
		TabHostActivity act = start();
		int pages = 0;
		for (int category = 0; category < VariablesStack.tabs.length; category++) {
			pickMenuRow(act, category);
			for (int tab = 0; tab < VariablesStack.tabs[category].length; tab++) {
				GridView grid = grid(act, tab);
				for (int icon = 0; icon < grid.getAdapter().getCount(); icon++) {
					// tabdata_intent is indexed by category, tab and icon; an empty stem marks an
					// icon that opens a module screen instead of a page, and such icons are
					// skipped.
					String stem = VariablesStack.tabdata_intent[category][tab][icon];
					if (stem.isEmpty())
						continue;
					grid.performItemClick(null, icon, icon);
					assertShowsPage(act, stem);
					pages++;
				}
			}
		}
		// The fixed total catches a walk that silently visits fewer icons.
		assertEquals(37, pages);
	}

	@Test
	public void fitsScreenOpensItsPage() {
		// Category 0, tab 2, icon 0 is the ISO286_2 fits screen; its button handler is called
		// directly, with null as the view.
		ISO286_2 screen = open(0, 2, 0);
		screen.seemore(null);
		assertShowsPage(screen, "mech/iso286");
	}
}
