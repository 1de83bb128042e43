package cn.lorvaria.daydaybeatboli;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.lorvaria.daydaybeatboli.webinterface.DataGeterAsyImpl;
import cn.lorvaria.daydaybeatboli.webinterface.GetDataBackcall;

/**
 * Lists the titles of the items that the data interface's getListData returns. Extra "title" names
 * the screen; extra "type" names the extra that carries the list's id.
 */
public class NewsListPage extends ListActivity implements GetDataBackcall {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent().hasExtra("title")) {
			setTitle(getIntent().getStringExtra("title"));
		}
		new DataGeterAsyImpl().getListData(listParam(), this, this);
	}

	/**
	 * The getListData parameters of this list; NewGiftPage and PhoneassistCollection name their own.
	 */
	protected String[][] listParam() {
		String type = getIntent().getStringExtra("type");
		return new String[][] { { type, String.valueOf(getIntent().getIntExtra(type, 0)) } };
	}

	@Override
	public void backcall(Object backcall) {
		if (!(backcall instanceof JSONArray)) {
			errorBackcall(backcall);
			return;
		}
		JSONArray items = (JSONArray) backcall;
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.optJSONObject(i);
			titles.add(item == null ? "" : item.optString("title"));
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
	}

	@Override
	public void errorBackcall(Object backcall) {
		Toast.makeText(this, R.string.load_failed, Toast.LENGTH_SHORT).show();
	}
}
