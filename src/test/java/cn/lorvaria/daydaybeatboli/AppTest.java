/*
 * Robolectric tests run the home screen and the screens its tiles open, with data served by a
 * MockWebServer. Before each test, the server starts and DATA_URL in the app's meta-data is
 * pointed at it. Menu tests set UMENG_CHANNEL first, because the fragments read it while the
 * activity is set up. They then click tiles and inspect the intent that was started. Screen tests
 * build the started screen from that intent and use await, which idles the main looper until the
 * worker thread's posted callback has run.
 */
package cn.lorvaria.daydaybeatboli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.lorvaria.daydaybeatboli.webinterface.DataGeterAsyImpl;
import cn.lorvaria.daydaybeatboli.webinterface.GetDataBackcall;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * JUnit makes a new instance for each test method, so every test gets its own server and its
	 * own request queue.
	 */
	private final MockWebServer server = new MockWebServer();

	@Before
	public void pointDataUrlAtServer() throws Exception {
		server.start();
		// server.url("/") ends with a slash, so the path that DataGeterAsyImpl appends yields
		// requests such as /list?typeid=36157.
		metaData().putString("DATA_URL", server.url("/").toString());
	}

	@After
	public void stopServer() throws Exception {
		server.shutdown();
	}

	/**
	 * This is the same bundle that StringUtils.getMetaValue reads through the package manager, so
	 * values put here are seen by the app.
	 */
	private static Bundle metaData() {
		return shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("cn.lorvaria.daydaybeatboli").applicationInfo.metaData;
	}

	private static MainActivity start(String channel) {
		// Putting a null channel makes getMetaValue return null, so every tile keeps its layout
		// defaults and channelTarget stays 0.
		metaData().putString("UMENG_CHANNEL", channel);
		return Robolectric.setupActivity(MainActivity.class);
	}

	/**
	 * Clicks a tile, lets its press animation (and the grids' flip) end and returns the screen that it
	 * started, if any. nineoldandroids keeps running animations in static lists, so a test that left one
	 * running would stall the animations of the next.
	 */
	private static Intent click(Activity home, int tile) {
		home.findViewById(tile).performClick();
		// One second covers the 200 ms press animation and the 500 ms flip, so the navigation
		// callback has already run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// This is null when the click started nothing, as with tile 10 on no channel or tile 11.
		return shadowOf(home).getNextStartedActivity();
	}

	private static void await(BooleanSupplier done) throws InterruptedException {
		// Polls up to 500 times at 10 ms, about five seconds. It idles the main looper each round,
		// so a callback posted from the worker thread can run; if the condition never holds, the
		// assertion fails.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void startShowsBothGridsFlippedIn() {
		// Only created: the main looper has not advanced yet, so each grid still sits at the
		// flip's start angle of 90.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
		MainActivity home = controller.get();
		// These two ancestors are the views the fragments inflated and flipped: tile 1's
		// grandparent and tile 11's parent.
		View[] grids = { (View) home.findViewById(R.id.layout_1).getParent().getParent(),
				(View) home.findViewById(R.id.layout_11).getParent() };
		for (View grid : grids) {
			assertEquals(90f, grid.getRotationY(), 0);
		}
		controller.start().resume().visible();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		for (View grid : grids) {
			assertEquals(0f, grid.getRotationY(), 0);
		}
		int[] shown = { R.id.layout_1, R.id.layout_2, R.id.layout_3, R.id.layout_4, R.id.layout_5, R.id.layout_6,
				R.id.layout_7, R.id.layout_8, R.id.layout_9, R.id.layout_11, R.id.layout_12, R.id.layout_13,
				R.id.layout_15 };
		for (int tile : shown) {
			assertEquals(View.VISIBLE, home.findViewById(tile).getVisibility());
		}
		// With no channel set, tile 10 keeps the GONE visibility from its layout.
		assertEquals(View.GONE, home.findViewById(R.id.layout_10).getVisibility());
	}

	@Test
	public void tilesOpenTheirScreensWithTheFragmentsExtras() {
		MainActivity home = start(null);
		Intent page = click(home, R.id.layout_3);
		assertEquals(DZSPPage.class.getName(), page.getComponent().getClassName());
		assertEquals(36802, page.getIntExtra("sid", 0));
		Intent guide = click(home, R.id.layout_8);
		assertEquals(NewsListPage.class.getName(), guide.getComponent().getClassName());
		// The id is read through the extra that "type" names, as NewsListPage.listParam reads it;
		// 36163 is the default guide list.
		assertEquals(36163, guide.getIntExtra(guide.getStringExtra("type"), 0));
		assertEquals(NewGiftPage.class.getName(), click(home, R.id.layout_9).getComponent().getClassName());
		// On no channel, tile 10 only logs its event, and tile 11 has no branch at all, so neither
		// starts a screen.
		assertNull(click(home, R.id.layout_10));
		assertNull(click(home, R.id.layout_11));
	}

	@Test
	public void channelsChangeTiles8To10() {
		// Both channels swap tile 8's background and show tile 10. Lenovo sends both tiles to
		// PhoneassistCollection, and jifeng sends both to GGWebActivity.
		for (String channel : new String[] { "lenovo", "jifeng" }) {
			MainActivity home = start(channel);
			assertTrue(home.findViewById(R.id.layout_8).getBackground() instanceof BitmapDrawable);
			assertEquals(View.VISIBLE, home.findViewById(R.id.layout_10).getVisibility());
			Class<?> screen = channel.equals("lenovo") ? PhoneassistCollection.class : GGWebActivity.class;
			assertEquals(screen.getName(), click(home, R.id.layout_8).getComponent().getClassName());
			assertEquals(screen.getName(), click(home, R.id.layout_10).getComponent().getClassName());
		}
		// These channels hide tile 9 but keep its cell. They leave tile 10 GONE and channelTarget
		// at 0, so tile 8 opens the default list.
		for (String channel : new String[] { "oppo", "anzhi" }) {
			MainActivity home = start(channel);
			assertEquals(View.INVISIBLE, home.findViewById(R.id.layout_9).getVisibility());
			assertEquals(View.GONE, home.findViewById(R.id.layout_10).getVisibility());
			assertEquals(NewsListPage.class.getName(), click(home, R.id.layout_8).getComponent().getClassName());
		}
	}

	@Test
	public void webPageLoadsTheUrlOfTile8OnJifeng() {
		Intent web = click(start("jifeng"), R.id.layout_8);
		GGWebActivity page = Robolectric.buildActivity(GGWebActivity.class, web).setup().get();
		assertEquals("游戏推荐", page.getTitle());
		// The WebView is the only child of the content frame, because GGWebActivity sets it
		// directly as the content view.
		WebView view = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("http://h5game.gfan.com/html.php?gid=7", shadowOf(view).getLastLoadedUrl());
	}

	@Test
	public void newsListOfTile1ShowsTheItemsOfItsType() throws Exception {
		// Enqueued before the click, because the list page sends its request as soon as onCreate
		// runs.
		server.enqueue(new MockResponse().setBody("[{\"title\":\"第一条\"},{\"title\":\"第二条\"}]"));
		Intent news = click(start(null), R.id.layout_1);
		final NewsListPage list = Robolectric.buildActivity(NewsListPage.class, news).setup().get();
		await(() -> list.getListAdapter() != null);
		ListAdapter items = list.getListAdapter();
		assertEquals(2, items.getCount());
		assertEquals("第二条", items.getItem(1));
		assertEquals("每日更新", list.getTitle());
		assertEquals("/list?typeid=36157", server.takeRequest().getPath());
	}

	@Test
	public void pageOfTile2ShowsItsContent() throws Exception {
		server.enqueue(new MockResponse().setBody("{\"content\":\"宠物进化\"}"));
		Intent page = click(start(null), R.id.layout_2);
		DZSPPage screen = Robolectric.buildActivity(DZSPPage.class, page).setup().get();
		// Content frame, then ScrollView, then TextView, matching the nesting that DZSPPage
		// builds.
		final TextView content = (TextView) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content))
				.getChildAt(0)).getChildAt(0);
		await(() -> content.getText().length() > 0);
		assertEquals("宠物进化", content.getText().toString());
		assertEquals("/data?sid=36800", server.takeRequest().getPath());
	}

	@Test
	public void failedLoadsAreToldAndDoNotCrash() throws Exception {
		// Responses are served in order. The 500 fails the gift list despite its valid "[]" body,
		// and the next response, "not json", fails the game list while parsing.
		server.enqueue(new MockResponse().setResponseCode(500).setBody("[]"));
		server.enqueue(new MockResponse().setBody("not json"));
		Robolectric.setupActivity(NewGiftPage.class);
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("/list?kind=gift", server.takeRequest().getPath());
		// Clearing the toast lets the next await wait for a fresh toast, not the previous one.
		ShadowToast.reset();
		Robolectric.setupActivity(PhoneassistCollection.class);
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("/list?kind=game", server.takeRequest().getPath());
		ShadowToast.reset();
		// With the server down, DZSPPage's connection fails, and the last check matches the toast
		// text from load_failed.
		server.shutdown();
		Robolectric.setupActivity(DZSPPage.class);
		await(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void commentDataAsksForCommentWithEncodedParameters() throws Exception {
		server.enqueue(new MockResponse().setBody("[{\"content\":\"好\"}]"));
		final Object[] answer = new Object[1];
		// Two rows check the '&' joining, and the space and non-ASCII value check the UTF-8 URL
		// encoding.
		new DataGeterAsyImpl().getCommentData(new String[][] { { "sid", "36800" }, { "q", "攻略 1" } },
				new GetDataBackcall() {

					@Override
					public void backcall(Object backcall) {
						answer[0] = backcall;
					}

					@Override
					public void errorBackcall(Object backcall) {
						answer[0] = backcall;
					}
				}, RuntimeEnvironment.getApplication());
		await(() -> answer[0] != null);
		assertEquals("好", ((JSONArray) answer[0]).getJSONObject(0).getString("content"));
		// The path shows "comment" appended to DATA_URL, followed by the encoded query.
		assertEquals("/comment?sid=36800&q=%E6%94%BB%E7%95%A5+1", server.takeRequest().getPath());
	}
}
