package cn.lorvaria.daydaybeatboli;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Launcher: the home screen shows both menu grids, FirstMenuFragment and SecondMenuFragment.
 */
public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
	}
}
