package cn.lorvaria.daydaybeatboli;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the web page of extra "weburl", titled by extra "webtitle".
 */
public class GGWebActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("webtitle"));
		WebView web = new WebView(this);
		// The page is an HTML5 game: it needs JavaScript, and its links stay in this view.
		web.getSettings().setJavaScriptEnabled(true);
		web.setWebViewClient(new WebViewClient());
		setContentView(web);
		web.loadUrl(getIntent().getStringExtra("weburl"));
	}
}
