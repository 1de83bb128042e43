/*
 * Shows a grid of nine image tiles, each opening another screen when tapped after logging an
 * analytics event. onCreateView inflates the layout, starts a horizontal flip animation on API 14
 * or newer, then initView looks up the tiles, adjusts tiles 8 and 9 according to the build's
 * UMENG_CHANNEL metadata and registers this fragment as their click listener. The channel check
 * leaves a code in channelTarget that onClick later reads to choose where tile 8 leads. onPause
 * and onResume report page start and end, plus session pause and resume, to the Umeng analytics
 * library.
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

import cn.lorvaria.daydaybeatboli.DZSPPage;
import cn.lorvaria.daydaybeatboli.GGWebActivity;
import cn.lorvaria.daydaybeatboli.NewGiftPage;
import cn.lorvaria.daydaybeatboli.NewsListPage;
import cn.lorvaria.daydaybeatboli.PhoneassistCollection;
import cn.lorvaria.daydaybeatboli.R;
import cn.lorvaria.daydaybeatboli.util.ButtonClickAnimationUtil;
import cn.lorvaria.daydaybeatboli.util.StringUtils;
import cn.lorvaria.daydaybeatboli.util.SwitchAnimationUtil;

import com.umeng.analytics.MobclickAgent;

public class FirstMenuFragment extends Fragment implements View.OnClickListener {

	private View firstView;
	private ImageView layout001;
	private ImageView layout002;
	private ImageView layout003;
	private ImageView layout004;
	private ImageView layout005;
	private ImageView layout006;
	private ImageView layout007;
	private ImageView layout008;
	private ImageView layout009;
	/**
	 * Stays 0 unless initView matches one of two channel values, which set it to 3 or 4; only tile
	 * 8's click branch reads it.
	 */
	private int channelTarget;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with no parent, so the root's XML layout width and height are not resolved
		// against container.
		firstView = View.inflate(getActivity(), R.layout.first_menu, null);
		// The flip animation runs only from API 14 up; older devices show the tiles without it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			SwitchAnimationUtil switchAnimationUtil = new SwitchAnimationUtil();
			switchAnimationUtil.startAnimation(firstView, SwitchAnimationUtil.AnimationType.FLIP_HORIZON);
		}
		// Runs after inflation because every tile is looked up in firstView.
		initView();
		return firstView;
	}

	private void initView() {
		layout001 = firstView.findViewById(R.id.layout_1);
		layout002 = firstView.findViewById(R.id.layout_2);
		layout003 = firstView.findViewById(R.id.layout_3);
		layout004 = firstView.findViewById(R.id.layout_4);
		layout005 = firstView.findViewById(R.id.layout_5);
		layout006 = firstView.findViewById(R.id.layout_6);
		layout007 = firstView.findViewById(R.id.layout_7);
		layout008 = firstView.findViewById(R.id.layout_8);
		layout009 = firstView.findViewById(R.id.layout_9);
		// getMetaValue is called afresh for every check; a null result skips all three channel
		// blocks and leaves every tile as the layout defines it.
		if (StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL") != null) {

			if (StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL").equals("oppo")
					|| StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL").equals("anzhi")) {
				// INVISIBLE rather than GONE keeps the tile's space, so the other tiles keep their
				// positions in the grid.
				layout009.setVisibility(View.INVISIBLE);
			}
		}
		if (StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL") != null) {
			if (StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL").equals("lenovo")) {
				// Tile 8 gets a different picture here to match the different screen its click
				// opens for this channel.
				layout008.setBackgroundResource(R.drawable.ic_10);
				channelTarget = 3;
			}
		}
		// Only one channel name can match, so channelTarget ends as 3, 4 or unchanged at 0.
		if (StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL") != null) {
			if (StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL").equals("jifeng")) {
				layout008.setBackgroundResource(R.drawable.ic_10);
				channelTarget = 4;
			}
		}
		// Every tile shares this fragment as listener; onClick tells them apart by comparing the
		// view against these stored fields.
		layout001.setOnClickListener(this);
		layout002.setOnClickListener(this);
		layout003.setOnClickListener(this);
		layout004.setOnClickListener(this);
		layout005.setOnClickListener(this);
		layout006.setOnClickListener(this);
		layout007.setOnClickListener(this);
		layout008.setOnClickListener(this);
		layout009.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The tapped view goes to animateClickView together with a callback, and the destination
		// is opened from that callback's onClick rather than directly here.
		ButtonClickAnimationUtil.animateClickView(v, new ButtonClickAnimationUtil.ClickAnimation() {

			@Override
			public void onClick(View v) {
				// Tiles are matched by reference, so this depends on initView having stored the
				// fields. Each NewsListPage tile sends typeid, a title and type set to the literal
				// "typeid".
				if (v == layout001) {
					MobclickAgent.onEvent(getActivity(), "daydaybeatboli006");
					Intent mother = new Intent(getActivity(), NewsListPage.class);
					mother.putExtra("typeid", 36157);
					mother.putExtra("title", "每日更新");
					mother.putExtra("type", "typeid");
					startActivity(mother);
				} else if (v == layout002) {
					MobclickAgent.onEvent(getActivity(), "daydaybeatboli007");
					// DZSPPage tiles send sid and title but no type extra.
					Intent model = new Intent(getActivity(), DZSPPage.class);
					model.putExtra("sid", 36800);
					model.putExtra("title", "宠物攻略");
					startActivity(model);
				} else if (v == layout003) {
					MobclickAgent.onEvent(getActivity(), "daydaybeatboli008");
					Intent model = new Intent(getActivity(), DZSPPage.class);
					model.putExtra("sid", 36802);
					model.putExtra("title", "技能图鉴");
					startActivity(model);
				} else if (v == layout004) {
					MobclickAgent.onEvent(getActivity(), "daydaybeatboli009");
					Intent news = new Intent(getActivity(), NewsListPage.class);
					news.putExtra("typeid", 36794);
					news.putExtra("title", "法师");
					news.putExtra("type", "typeid");
					startActivity(news);
				} else if (v == layout005) {
					MobclickAgent.onEvent(getActivity(), "daydaybeatboli010");
					Intent photogroup = new Intent(getActivity(), NewsListPage.class);
					photogroup.putExtra("typeid", 36796);
					photogroup.putExtra("title", "战士");
					photogroup.putExtra("type", "typeid");
					startActivity(photogroup);
				} else if (v == layout006) {
					MobclickAgent.onEvent(getActivity(), "daydaybeatboli011");
					Intent cartoon = new Intent(getActivity(), NewsListPage.class);
					cartoon.putExtra("typeid", 36798);
					cartoon.putExtra("title", "弓箭手");
					cartoon.putExtra("type", "typeid");
					startActivity(cartoon);
				} else if (v == layout007) {
					MobclickAgent.onEvent(getActivity(), "daydaybeatboli012");
					Intent normal = new Intent(getActivity(), NewsListPage.class);
					normal.putExtra("title", "新闻资讯");
					normal.putExtra("typeid", 36161);
					normal.putExtra("type", "typeid");
					startActivity(normal);
				} else if (v == layout008) {
					MobclickAgent.onEvent(getActivity(), "daydaybeatboli013");
					// Branches on channelTarget as set in initView(): 3 opens PhoneassistCollection, 4 opens
					// the web page, and any other value opens the guide list.
					if (channelTarget == 3) {
						Intent package_001 = new Intent(getActivity(), PhoneassistCollection.class);
						startActivity(package_001);
					} else if(channelTarget == 4){
						Intent web = new Intent(getActivity(), GGWebActivity.class);
						web.putExtra("webtitle", "游戏推荐");
						web.putExtra("weburl", "http://h5game.gfan.com/html.php?gid=7");
						startActivity(web);
					}else {
						Intent gamechos = new Intent(getActivity(), NewsListPage.class);
						gamechos.putExtra("title", "攻略技巧");
						gamechos.putExtra("typeid", 36163);
						gamechos.putExtra("type", "typeid");
						startActivity(gamechos);
					}
				} else if (v == layout009) {
					// NewGiftPage is started with no extras.
					MobclickAgent.onEvent(getActivity(), "daydaybeatboli014");
					Intent gift = new Intent(getActivity(), NewGiftPage.class);
					startActivity(gift);
				}
			}
		});
	}

	/**
	 * Ends the page named in onResume and pauses the session; the page name must match onResume's
	 * so the library can pair start and end.
	 */
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("GudegFragmentone");
		MobclickAgent.onPause(getActivity());
	}

	/**
	 * Starts page timing under the same name that onPause ends, then resumes the session.
	 */
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("GudegFragmentone");
		MobclickAgent.onResume(getActivity());
	}
}
