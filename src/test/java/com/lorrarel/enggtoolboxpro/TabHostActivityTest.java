/*
 * Robolectric tests of the main screen. Each test starts a fresh TabHostActivity through the
 * Screens helpers, then picks menu rows, selects tabs, taps or long-presses grid icons, and sends
 * options items. Activities that get started are only recorded as intents: a test pops each one
 * with getNextStartedActivity, checks it, and builds the target activity from it when it needs to
 * look inside.
 */
package com.lorrarel.enggtoolboxpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.lorrarel.enggtoolboxpro.Screens.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.GridView;

import com.agimind.widget.SlideHolder;
import com.lorrarel.enggtoolboxplus.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The main screen, its slide-out menu, favourites and About, as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class TabHostActivityTest {

	@Test
	public void startsOnMechanicalWithItsTabsAndFirstGrid() {
		TabHostActivity act = start();
		assertEquals("Mechanical", act.getActionBar().getSubtitle());
		assertEquals(5, act.getActionBar().getTabCount());
		assertEquals("Machine Design", act.getActionBar().getTabAt(1).getText());
		assertEquals(9, grid(act, 0).getAdapter().getCount());
	}

	@Test
	public void menuCategoryShowsItsTabsAndModules() {
		TabHostActivity act = start();
		pickMenuRow(act, 5);
		assertEquals("Misc", act.getActionBar().getSubtitle());
		assertEquals(3, act.getActionBar().getTabCount());
		assertEquals("Literature", act.getActionBar().getTabAt(2).getText());
		GridView grid = grid(act, 0);
		assertEquals(2, grid.getAdapter().getCount());
		// The click only records the intent; getNextStartedActivity removes it, so each started
		// intent can be read only once.
		grid.performItemClick(null, 1, 1);
		assertEquals("misc.EngineeringMaterials",
				shadowOf(act).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void gridIconStartsWebActivityWithItsPage() {
		TabHostActivity act = start();
		grid(act, 0).performItemClick(null, 0, 0);
		Intent started = shadowOf(act).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("mech/stress_pressure_vessels", started.getStringExtra("intent"));
		// WebActivity is built from the recorded intent so the test can check the URL its WebView
		// was given.
		WebActivity web = Robolectric.buildActivity(WebActivity.class, started).setup().get();
		assertEquals("file:///android_asset/mech/stress_pressure_vessels.html",
				shadowOf((WebView) web.findViewById(R.id.webView1)).getLastLoadedUrl());
	}

	@Test
	public void favouritesAddOpenAndDelete() {
		TabHostActivity act = start();
		// Row 3's first tab holds GeometricCalc at icon 2, the module opened from favourites
		// further down.
		pickMenuRow(act, 3);
		GridView grid = grid(act, 0);
		// Icon 2 is added twice and then icon 0 once, with dialog item 0 as the add choice; the
		// second add of icon 2 is refused as a duplicate, which leaves two favourites.
		for (int pos : new int[] {2, 2, 0}) {
			grid.getOnItemLongClickListener().onItemLongClick(grid, null, pos, pos);
			chooseInDialog(0);
		}
		// getTextOfLatestToast sees only the last toast, so the earlier duplicate message is found
		// with showedToast.
		assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowToast.showedToast("This Module is already in favourites"));

		// Options item 0 opens Favourites, item 1 opens About, item 4 finishes the activity, and
		// android.R.id.home toggles the slide menu.
		act.onOptionsItemSelected(new RoboMenuItem(0));
		Intent favIntent = shadowOf(act).getNextStartedActivity();
		// Favourites is kept as a controller so fav.get() can be read again after each delete.
		ActivityController<Favourites> fav = Robolectric.buildActivity(Favourites.class, favIntent).setup();
		idle();
		GridView favGrid = fav.get().gridView;
		assertEquals(2, favGrid.getAdapter().getCount());
		favGrid.performItemClick(null, 0, 0);
		assertEquals("maths.GeometricCalc",
				shadowOf(fav.get()).getNextStartedActivity().getComponent().getClassName());

		favGrid.getOnItemLongClickListener().onItemLongClick(favGrid, null, 0, 0);
		chooseInDialog(0);
		assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast());
		// The grid is looked up again after the delete so the count reflects the grid shown now.
		favGrid = fav.get().gridView;
		assertEquals(1, favGrid.getAdapter().getCount());
		favGrid.getOnItemLongClickListener().onItemLongClick(favGrid, null, 0, 0);
		// Dialog item 0 deleted one entry; choosing item 1 on the last entry also leaves the grid
		// empty.
		chooseInDialog(1);
		assertEquals(0, fav.get().gridView.getAdapter().getCount());
	}

	@Test
	public void aboutShowsAboutAndDisclaimerPages() {
		TabHostActivity act = start();
		act.onOptionsItemSelected(new RoboMenuItem(1));
		assertEquals(AboutActivity.class.getName(),
				shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		// Menu row 8 starts About, the same as options item 1.
		pickMenuRow(act, 8);
		Intent about = shadowOf(act).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
		AboutActivity aboutAct = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
		idle();
		assertEquals(2, aboutAct.getActionBar().getTabCount());
		// Child 0 of the pager is the About page loaded by URL; child 1 is the disclaimer, loaded
		// as data.
		android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) aboutAct.findViewById(R.id.pager);
		assertEquals("file:///android_asset/infoplus.html",
				shadowOf((WebView) pager.getChildAt(0).findViewById(R.id.webView1)).getLastLoadedUrl());
		String disclaimer = shadowOf((WebView) pager.getChildAt(1).findViewById(R.id.webView1))
				.getLastLoadDataWithBaseURL().data;
		assertTrue(disclaimer.contains("Disclaimer"));
		// The disclaimer is loaded as data after its tokens are filled in, so the "500sss" token
		// must no longer be in it.
		assertFalse(disclaimer.contains("500sss"));
	}

	@Test
	public void storeRowsExitAndHomeToggle() {
		TabHostActivity act = start();
		// Rows 6 and 7 start market: intents; only their data URIs are checked.
		pickMenuRow(act, 6);
		assertEquals("market://details?id=com.lorrarel.enggtoolboxplus",
				shadowOf(act).getNextStartedActivity().getDataString());
		pickMenuRow(act, 7);
		assertEquals("market://search?q=pub:SampleDeveloper",
				shadowOf(act).getNextStartedActivity().getDataString());

		SlideHolder holder = (SlideHolder) act.findViewById(R.id.slideHolder);
		View menu = act.findViewById(R.id.sliderlayout);
		// The menu panel starts hidden; the home item opens the SlideHolder, and tapping textView
		// hides the panel again.
		assertEquals(View.GONE, menu.getVisibility());
		act.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertTrue(holder.isOpened());
		act.findViewById(R.id.textView).performClick();
		assertEquals(View.GONE, menu.getVisibility());

		act.onOptionsItemSelected(new RoboMenuItem(4));
		assertTrue(act.isFinishing());
	}

	/** Presses the grid's icon at pos with a finger until the long press fires, then lifts it. */
	private static void longPress(GridView grid, int pos) {
		// getChildAt uses the on-screen index, which equals the adapter position only while the
		// grid is not scrolled.
		View icon = grid.getChildAt(pos);
		// The press lands at the centre of the icon.
		float x = icon.getLeft() + icon.getWidth() / 2f, y = icon.getTop() + icon.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		// Moving the looper clock past the tap and long-press timeouts, plus 100 ms of slack, lets
		// the posted long-press check fire while the finger is still down.
		ShadowLooper.idleMainLooper(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100,
				TimeUnit.MILLISECONDS);
		// The lift keeps the same down time; because the long press has already fired, the lift
		// must not also count as a click.
		grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}

	@Test
	public void longPressOnAnIconOpensOnlyItsDialog() {
		TabHostActivity act = start();
		longPress(grid(act, 0), 1);
		// A null here shows that the long press did not also start the module.
		assertNull(shadowOf(act).getNextStartedActivity());
		chooseInDialog(0);
		assertEquals("Added to favourites", toast());

		act.onOptionsItemSelected(new RoboMenuItem(0));
		Favourites fav = Robolectric.buildActivity(Favourites.class, shadowOf(act).getNextStartedActivity()).setup().get();
		idle();
		longPress(fav.gridView, 0);
		assertNull(shadowOf(fav).getNextStartedActivity());
		chooseInDialog(0);
		assertEquals("Deleted successfully", toast());
	}

	@Test
	public void secondStartLeavesTheCopiedDatabasesAlone() {
		TabHostActivity act = start();
		// Mechtoolbox is one of the databases copied into the app's databases folder on first
		// start.
		File mech = new File(act.getApplicationInfo().dataDir + "/databases/Mechtoolbox");
		// A fixed timestamp marks the file; a second start that copied it again would overwrite
		// the file and change that time.
		mech.setLastModified(1000000L);
		start();
		assertEquals(1000000L, mech.lastModified());
	}

	@Test
	public void recreatedMainScreenShowsTheTabsItNames() {
		ActivityController<TabHostActivity> main = Robolectric.buildActivity(TabHostActivity.class).setup();
		idle();
		pickMenuRow(main.get(), 5);
		// recreate destroys the activity and builds it again; the test then checks that the tab
		// contents agree with the subtitle shown, Mechanical, whose tab 1 holds eight icons
		// starting with ShaftDesign.
		main.recreate();
		idle();
		TabHostActivity act = main.get();
		assertEquals("Mechanical", act.getActionBar().getSubtitle());
		GridView grid = grid(act, 1);
		assertEquals(8, grid.getAdapter().getCount());
		grid.performItemClick(null, 0, 0);
		assertEquals("mechanical.ShaftDesign",
				shadowOf(act).getNextStartedActivity().getComponent().getClassName());
	}
}
