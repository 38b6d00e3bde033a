/*
 * Robolectric tests of the slide widget on the home screen, which loads its slides from the test
 * server and shows a retry view when loading fails. Tests stop or restart the server, or edit the
 * files map, to shape each answer. Because loading is asynchronous, they poll with waitUntil
 * before checking views. They also check which cached answer appears on a later start.
 */
package com.alsavo.ui;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.*;

import com.alsavo.commons.config.DDConfig;
import com.alsavo.ui.activity.DDComponentActivity;
import com.alsavo.ui.main.DDMainActivity3;

import org.junit.Test;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class HomeSlidesTest extends AppTestBase {
	/**
	 * Waits for the widget to appear; its first child is the slide pager and its second the index
	 * bar.
	 */
	private static ViewPager slides(DDMainActivity3 activity) throws InterruptedException {
		waitUntil(() -> widget(activity) != null);
		return (ViewPager) widget(activity).getChildAt(0);
	}

	@Test
	public void homeShowsTheSlidesWithTheirCovers() throws Exception {
		DDMainActivity3 activity = start();
		ViewPager slides = slides(activity);
		assertEquals(3, slides.getAdapter().getCount());
		ViewGroup indexBar = (ViewGroup) widget(activity).getChildAt(1);
		assertEquals("城市新闻早知道", ((TextView) indexBar.getChildAt(0)).getText().toString());
		// Three slides give three dots, with the first filled.
		assertEquals("●○○", dots((TextView) indexBar.getChildAt(1), Color.parseColor("#FF6600")));
		assertEquals(View.GONE, activity.findViewById(R.id.progressbar).getVisibility());
		waitUntil(() -> pixel((ImageView) slides.getChildAt(0)) == Color.rgb(200, 70, 70));
		// Letting the main looper run for five seconds is expected to advance the pager from slide
		// 0 to slide 1.
		idle(5000);
		assertEquals(1, slides.getCurrentItem());
	}

	@Test
	public void theKeptAnswerIsShownAtTheNextStartBeforeTheNetworkAnswers() throws Exception {
		// The first start stores the answer; with the server then stopped, the second start must
		// still show three slides before the network error arrives.
		slides(start());
		server.stop(0);
		DDMainActivity3 activity = start();
		assertEquals(3, ((ViewPager) widget(activity).getChildAt(0)).getAdapter().getCount());
		View requestFail = activity.findViewById(R.id.requestFail);
		waitUntil(requestFail::isShown);
		requestFail.performClick();
		// Tapping retry while the server is still down leaves slide_layout with its three
		// children.
		assertEquals(3, ((ViewGroup) activity.findViewById(R.id.slide_layout)).getChildCount());
	}

	@Test
	public void serverDownShowsRetryAndRetryShowsTheSlides() throws Exception {
		server.stop(0);
		DDMainActivity3 activity = start();
		View requestFail = activity.findViewById(R.id.requestFail);
		waitUntil(() -> requestFail.getVisibility() == View.VISIBLE);
		assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, activity.findViewById(R.id.progressbar).getVisibility());
		// Restarting the server before tapping retry lets the second request succeed and hide the
		// retry view.
		startServer();
		requestFail.performClick();
		slides(activity);
		assertEquals(View.GONE, requestFail.getVisibility());
	}

	@Test
	public void noDetailComponentBuildsNoSlide() throws Exception {
		DDConfig.componentList.remove(DDConfig.getComponentConfig("detail"));
		DDMainActivity3 activity = start();
		// Waits until an answer has been cached, then sleeps and runs the looper so work posted
		// from the loading thread is applied before counting.
		waitUntil(() -> prefs("dd_contents_cache").getAll().size() > 0);
		Thread.sleep(200);
		idle(0);
		assertEquals(2, ((ViewGroup) activity.findViewById(R.id.slide_layout)).getChildCount());
	}

	@Test
	public void tappingASlideOpensItsDetail() throws Exception {
		// Tapping the first slide starts the detail activity with id "101"; building that activity
		// from the same intent shows the slide's detail content.
		slides(start()).getChildAt(0).performClick();
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("101", intent.getStringExtra("id"));
		DDComponentActivity detail = Robolectric.buildActivity(DDComponentActivity.class, intent).setup().get();
		assertEquals("内容详情\n城市新闻早知道\n今天的城市要闻", componentText(detail));
	}

	@Test
	public void aBodyThatIsNoArrayOrAnErrorStatusShowsRetry() throws Exception {
		// An empty JSON object is not an array, so a format-error toast is expected; once the file
		// is removed, the server's error status gives a different toast.
		files.put("/slides.json", "{}".getBytes());
		View requestFail = start().findViewById(R.id.requestFail);
		waitUntil(() -> requestFail.getVisibility() == View.VISIBLE);
		assertEquals("数据格式错误", ShadowToast.getTextOfLatestToast());
		files.remove("/slides.json");
		requestFail.performClick();
		waitUntil(() -> requestFail.getVisibility() == View.VISIBLE);
		assertEquals("服务器繁忙，请稍后重试", ShadowToast.getTextOfLatestToast());
	}
}
