/*
 * Requests one page from the data interface's getData with the sid extra and shows its content
 * field as scrolling text. backcall fills the text view, and errorBackcall shows the load_failed
 * toast.
 */
package cn.lorvaria.daydaybeatboli;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;

import cn.lorvaria.daydaybeatboli.webinterface.DataGeterAsyImpl;
import cn.lorvaria.daydaybeatboli.webinterface.GetDataBackcall;

/**
 * Shows the content of the page that extra "sid" names, titled by extra "title".
 */
public class DZSPPage extends Activity implements GetDataBackcall {

	private TextView content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("title"));
		content = new TextView(this);
		ScrollView scroll = new ScrollView(this);
		scroll.addView(content);
		setContentView(scroll);
		// A missing sid extra becomes "0", and that value is still sent as the query.
		String sid = String.valueOf(getIntent().getIntExtra("sid", 0));
		new DataGeterAsyImpl().getData(new String[][] { { "sid", sid } }, this, this);
	}

	@Override
	public void backcall(Object backcall) {
		// A JSONArray answer also counts as a failure, because only an object carries the content
		// field.
		if (!(backcall instanceof JSONObject)) {
			errorBackcall(backcall);
			return;
		}
		// optString gives an empty string when the object has no "content" field, so the page
		// stays blank without an error.
		content.setText(((JSONObject) backcall).optString("content"));
	}

	@Override
	public void errorBackcall(Object backcall) {
		Toast.makeText(this, R.string.load_failed, Toast.LENGTH_SHORT).show();
	}
}
