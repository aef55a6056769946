/*
 * Shows the bundled disclaimer.html in a WebView sized to the screen. Every "500sss" in the text
 * loaded through VariablesStack.LoadData is replaced with the display width in pixels before the
 * page loads.
 */
package com.lorrarel.enggtoolboxpro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.lorrarel.enggtoolboxplus.R;

public class Disclaimer extends Fragment {
	
	private int width;
	private Display disp;
	private WindowManager wm;
	private WebView webview;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.activity_about, container, false);
		wm=getActivity().getWindowManager();
		disp=wm.getDefaultDisplay();
		width=disp.getWidth();
		
		webview=(WebView)rootView.findViewById(R.id.webView1);
		webview.setInitialScale(100);
		String html=VariablesStack.LoadData("disclaimer.html",getActivity());
		html=html.replace("500sss", String.valueOf(width));
		// The asset base URL lets relative links and images in the HTML resolve against files
		// under assets.
		webview.loadDataWithBaseURL("file:///android_asset/",html,null,"UTF-8",null);
		return rootView;
	}
}
