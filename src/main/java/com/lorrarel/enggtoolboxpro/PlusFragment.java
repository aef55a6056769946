/*
 * Fragment that shows the enggtoolboxpro.html asset in a WebView fitted to the screen width, plus
 * a handler that opens this app's store page.
 */
package com.lorrarel.enggtoolboxpro;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.lorrarel.enggtoolboxplus.R;

public class PlusFragment extends Fragment {

	private WebView webview;
	private Display disp;
	private WindowManager wm;
	private int width;
	public PlusFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.activity_about, container,
				false);
		wm = getActivity().getWindowManager();
		disp = wm.getDefaultDisplay();
		// Display width in pixels, written into the page text below.
		width=disp.getWidth();
		
		webview = (WebView) rootView.findViewById(R.id.webView1);

		webview.setInitialScale(100);

		String data= VariablesStack.LoadData("enggtoolboxpro.html",getActivity());
		// Every occurrence of the text 500sss becomes the width, e.g. 720 on a 720-pixel-wide
		// display.
		data=data.replace("500sss", String.valueOf(width));
		
		// The asset base URL lets relative links and images in the page resolve against the assets
		// folder.
		webview.loadDataWithBaseURL("file:///android_asset/",data, null,"UTF-8", null);
	
		return rootView;
	}

	
	public void GetPlus(View v) {
		getActivity().startActivity(
				new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=" + VariablesStack.APP_PNAME)));
	}
	
}
