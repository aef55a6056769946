/*
 * Shows one bundled HTML page: the layout's webView1 is prepared by VariablesStack.setWebview and
 * then pointed at the asset file named by the "intent" extra.
 */
package com.lorrarel.enggtoolboxpro;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.lorrarel.enggtoolboxplus.R;

/**
 * Shows the bundled page whose asset path stem comes in the "intent" extra, e.g. mech/iso286.
 */
public class WebActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		WebView webView = (WebView) findViewById(R.id.webView1);
		VariablesStack.setWebview(webView, this);
		webView.loadUrl("file:///android_asset/" + getIntent().getStringExtra("intent") + ".html");
	}
}
