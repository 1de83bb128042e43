/*
 * Shows a second menu of five image tiles, of which only tile 10 has a destination in onClick.
 * Setup follows the same path as the first menu fragment: inflate, flip animation from API 14,
 * then initView looks up the tiles and reads UMENG_CHANNEL. For two channel values tile 10 is made
 * visible and channelTarget set to 3 or 4, which onClick uses to open PhoneassistCollection or the
 * web activity.
 */
package cn.lorvaria.daydaybeatboli.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.lorvaria.daydaybeatboli.GGWebActivity;
import cn.lorvaria.daydaybeatboli.PhoneassistCollection;
import cn.lorvaria.daydaybeatboli.R;
import cn.lorvaria.daydaybeatboli.util.ButtonClickAnimationUtil;
import cn.lorvaria.daydaybeatboli.util.StringUtils;
import cn.lorvaria.daydaybeatboli.util.SwitchAnimationUtil;

import com.umeng.analytics.MobclickAgent;

public class SecondMenuFragment extends Fragment implements View.OnClickListener {
	private View secondView;
	private ImageView layout010;
	private ImageView layout011;
	private ImageView layout012;
	private ImageView layout013;
	private ImageView layout015;
	/**
	 * 0 by default; set to 3 or 4 by initView and read only when tile 10 is tapped.
	 */
	private int channelTarget;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		secondView = View.inflate(getActivity(), R.layout.second_menu, null);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			SwitchAnimationUtil switchAnimationUtil = new SwitchAnimationUtil();
			switchAnimationUtil.startAnimation(secondView, SwitchAnimationUtil.AnimationType.FLIP_HORIZON);
		}
		initView();
		return secondView;
	}

	private void initView() {
		layout010 = secondView.findViewById(R.id.layout_10);
		layout011 = secondView.findViewById(R.id.layout_11);
		layout012 = secondView.findViewById(R.id.layout_12);
		layout013 = secondView.findViewById(R.id.layout_13);
		layout015 = secondView.findViewById(R.id.layout_15);
		if (StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL") != null) {
			if (StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL").equals("lenovo")) {
				// Tile 10 is made visible only for this channel and the next; for any other
				// channel its visibility stays as the layout sets it.
				layout010.setVisibility(View.VISIBLE);
				channelTarget = 3;
			}
		}
		if(StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL") != null){
			if(StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL").equals("jifeng")){
				layout010.setVisibility(View.VISIBLE);
				channelTarget = 4;
			}
		}
		// All five tiles get a listener, but the callback only acts on tile 10; taps on the others
		// pass through animateClickView and then do nothing.
		layout010.setOnClickListener(this);
		layout011.setOnClickListener(this);
		layout012.setOnClickListener(this);
		layout013.setOnClickListener(this);
		layout015.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		ButtonClickAnimationUtil.animateClickView(v, new ButtonClickAnimationUtil.ClickAnimation() {
			@Override
			public void onClick(View v) {
				// Tile 10 always logs its event first, whatever channelTarget holds.
				if (v == layout010) {
					MobclickAgent.onEvent(getActivity(), "daydaybeatboli018");
					// With channelTarget at 0, meaning any other channel, a click on tile 10 only logs the
					// event.
					if (channelTarget == 3) {
						Intent vedio = new Intent(getActivity(), PhoneassistCollection.class);
						startActivity(vedio);
					} else if(channelTarget == 4){
						Intent web = new Intent(getActivity(), GGWebActivity.class);
						web.putExtra("webtitle", "游戏推荐");
						web.putExtra("weburl", "http://h5game.gfan.com/html.php?gid=7");
						startActivity(web);
					}
				}
			}
		});
	}

	/**
	 * Only page timing is reported here; the session-level MobclickAgent.onPause and onResume
	 * calls made by the first menu fragment are left out.
	 */
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("GudgeFragmentwo");
	}

	/**
	 * Starts page timing under the same name that onPause ends.
	 */
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("GudgeFragmentwo");
	}
}
