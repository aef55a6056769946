/*
 * Test helpers that drive the app through Robolectric the way a user would. Every step that posts
 * UI work ends with idle(), so the assertions that follow see finished state. Activities started
 * by a tap are only recorded as intents; open() rebuilds the next module from its intent, and the
 * tests read results from text fields, toasts, the latest dialog or WebView data.
 */
package com.lorrarel.enggtoolboxpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorrarel.enggtoolboxplus.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Drives the app as a user does: start, menu, tabs, grid icons, fields, spinners, buttons. */
public class Screens {

	public static void idle() {
		// Runs every task queued on the paused main looper, so posted work completes before the
		// next assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static TabHostActivity start() {
		TabHostActivity act = Robolectric.setupActivity(TabHostActivity.class);
		idle();
		return act;
	}

	public static void pickMenuRow(TabHostActivity act, int row) {
		ListView list = (ListView) act.findViewById(R.id.list);
		// The view is null and the id equals the position; the list's click listener only needs
		// the row index.
		list.performItemClick(null, row, row);
		idle();
	}

	/** The icon grid of one tab of the category shown. */
	public static GridView grid(TabHostActivity act, int tab) {
		act.getActionBar().selectTab(act.getActionBar().getTabAt(tab));
		idle();
		// Reads the gridView field of the tab's page from the pager adapter, so that page must
		// already be built; this is why the tab selection above is followed by idle().
		return ((ChannelsList) act.TabAdapter.instantiateItem(act.pager, tab)).gridView;
	}

	/** Starts the app, picks the category in the menu, taps the module's icon on its tab. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T open(int category, int tab, int icon) {
		TabHostActivity act = start();
		pickMenuRow(act, category);
		grid(act, tab).performItemClick(null, icon, icon);
		// The icon tap only records an intent; the module activity is then built from that same
		// intent, with its class taken from the intent's component name.
		Intent intent = shadowOf(act).getNextStartedActivity();
		try {
			Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
			// setup() takes the activity through create, start and resume.
			T module = Robolectric.buildActivity(screen, intent).setup().get();
			idle();
			return module;
		} catch (ClassNotFoundException e) {
			// A class named in the intent but missing from the classpath fails the test.
			throw new AssertionError(e);
		}
	}

	/**
	 * No idle follows; callers read results right after typing, so they rely on listeners that
	 * react inside setText.
	 */
	public static void type(Activity act, int id, String text) {
		((TextView) act.findViewById(id)).setText(text);
	}

	public static String text(Activity act, int id) {
		return ((TextView) act.findViewById(id)).getText().toString();
	}

	public static double number(Activity act, int id) {
		// Throws NumberFormatException when the field holds no number, for example an empty
		// result.
		return Double.parseDouble(text(act, id));
	}

	public static void pick(Activity act, int id, int position) {
		((Spinner) act.findViewById(id)).setSelection(position);
		idle();
	}

	public static void chooseInDialog(int item) {
		// Acts on the most recently shown dialog, so it must come after the action that opened it.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(item);
		idle();
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	public static boolean assetExists(Activity act, String path) {
		try {
			// Opening the asset proves that it is bundled; the stream is closed straight away.
			act.getAssets().open(path).close();
			return true;
		} catch (java.io.IOException e) {
			return false;
		}
	}

	/** The page last handed to a WebView as text, after its tokens were filled in. */
	public static String page(Activity act, int id) {
		return shadowOf((WebView) act.findViewById(id)).getLastLoadDataWithBaseURL().data;
	}

	/** The value in result row i of the page in webView1 (label, value and unit cells). */
	public static double row(Activity act, int i) {
		// Each match takes a value cell together with the closing tag of the cell before it and
		// consumes the value's own closing tag, so the unit cell after it is not matched. In
		// "<td>Drop</td><td>3.277</td><td>V</td>" only 3.277 is captured.
		Matcher m = Pattern.compile("</td><td>([^<]*)</td>").matcher(page(act, R.id.webView1));
		// find runs i+1 times. If the page has fewer rows, the last find fails and group throws
		// IllegalStateException, which fails the test.
		for (int k = 0; k <= i; k++)
			m.find();
		return Double.parseDouble(m.group(1));
	}
}
