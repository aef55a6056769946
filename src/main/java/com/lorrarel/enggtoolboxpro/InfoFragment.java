/*
 * Fragment whose view is the activity_about layout, with its WebView loading the bundled
 * infoplus.html asset at 100 percent initial scale.
 */
package com.lorrarel.enggtoolboxpro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lorrarel.enggtoolboxplus.R;

public class InfoFragment extends Fragment {

	private WebView webview;

	/**
	 * The public no-argument constructor lets the system recreate the fragment.
	 */
	public InfoFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.activity_about, container,
				false);

		webview = (WebView) rootView.findViewById(R.id.webView1);

		webview.setInitialScale(100);

		webview.loadUrl("file:///android_asset/infoplus.html");

		return rootView;
	}

	
}
