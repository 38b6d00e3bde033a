/*
 * Robolectric tests of the home menu of DDMainActivity3. Each test may change DDConfig fields or
 * shared preferences, then calls start() from the shared base class and checks views, the fragment
 * held in root_view, toasts and the screen reported by started(). Writes only count for activities
 * started after them, so within a test the order of config changes and start() calls decides what
 * each activity sees.
 */
package com.alsavo.ui;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.*;

import com.alsavo.commons.config.*;
import com.alsavo.ui.activity.DDComponentFragment;
import com.alsavo.ui.main.*;

import org.junit.Test;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.*;

import static org.junit.Assert.*;

public class HomeMenuTest extends AppTestBase {
	/**
	 * Starts a new activity on every call, so each call reads the preferences and config as they
	 * stand at that moment; the background test relies on this to compare three separate starts.
	 */
	private static int startedPixel(int id) {
		return pixel(start().findViewById(id));
	}

	@Test
	public void startsOnTheHomeMenu() {
		DDMainActivity3 activity = start();
		// The configured list holds eight modules, which fixes the page counts checked in the next
		// test.
		assertEquals(8, DDConfig.moduleList.size());
		assertTrue(shown(activity) instanceof DDMetroSlideMenu3);
		assertTrue(activity.findViewById(R.id.ll_menu_layout).isShown());
		assertTrue(grid(activity, 0).isShown());
		// Recreating the activity must leave a single child in root_view, so a recreate does not
		// add a second home view on top of the first.
		assertEquals(1, ((ViewGroup) Robolectric.buildActivity(DDMainActivity3.class).setup().recreate().get().findViewById(R.id.root_view)).getChildCount());
	}

	@Test
	public void modulesFillPagesOfSixWithOneWhiteDotOnTheCurrentPage() {
		DDMainActivity3 activity = start();
		// With pages of six, eight modules split 6 + 2, giving two pages and therefore two dots.
		assertEquals(6, grid(activity, 0).getCount());
		assertEquals(2, grid(activity, 1).getCount());
		TextView index = activity.findViewById(R.id.tv_index);
		// The filled dot in the index text marks the current page and moves when the pager changes
		// page.
		assertEquals("●○", dots(index, Color.WHITE));
		((ViewPager) activity.findViewById(R.id.pager_view)).setCurrentItem(1);
		assertEquals("○●", dots(index, Color.WHITE));
	}

	@Test
	public void hiddenModulesAreLeftOutAndThePagesFollow() {
		// Setting these three keys hides those modules: 8 − 3 = 5 fit on one page, so the pager
		// has one page and the index text is empty.
		prefs("dd_subscription").edit().putBoolean("news", true).putBoolean("video", true).putBoolean("photo", true).commit();
		DDMainActivity3 activity = start();
		GridView grid = grid(activity, 0);
		assertEquals(5, grid.getCount());
		// The first remaining module is "activity", so hidden modules are removed from the list
		// rather than left as blank cells.
		assertEquals("activity", ((DDModule) grid.getItemAtPosition(0)).id);
		assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager_view)).getAdapter().getCount());
		assertEquals("", ((TextView) activity.findViewById(R.id.tv_index)).getText().toString());
	}

	@Test
	public void homeBackgroundIsTheChosenImageElseTheConfiguredOneElseTheDefault() throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "bg.png");
		// Copies a stub cover into the files directory so the preference points at a real,
		// decodable image.
		Files.copy(Paths.get("stubs/server/covers/cover2.png"), file.toPath());
		prefs("dd_setting").edit().putString("home_background", file.getPath()).commit();
		assertEquals(Color.rgb(70, 160, 90), startedPixel(R.id.bg_view));
		// Overwriting the file with non-image bytes makes decoding fail, so the configured
		// background is expected instead.
		Files.write(file.toPath(), "not an image".getBytes());
		assertEquals(Color.rgb(16, 70, 70), startedPixel(R.id.bg_view));
		// Setting the configured drawable to "none" removes that option as well, leaving the
		// default color.
		DDConfig.menu.homeBg.drawable = "none";
		assertEquals(Color.rgb(20, 40, 80), startedPixel(R.id.bg_view));
	}

	@Test
	public void avatarIsTheDefaultIconUntilTheMemberLogsIn() throws Exception {
		assertEquals(Color.rgb(160, 160, 160), startedPixel(R.id.user_center_head_img));
		files.put("/avatar.png", files.get("/covers/cover3.png"));
		// Storing a member JSON whose avatar URL points at the test server counts as logged in;
		// the image loads asynchronously, so waitUntil polls the pixel.
		prefs("dd_member").edit().putString("member", "{\"avatar\":\"" + DDConfig.appConfig.appInfo.server + "/avatar.png\"}").commit();
		ImageView avatar = start().findViewById(R.id.user_center_head_img);
		waitUntil(() -> pixel(avatar) == Color.rgb(70, 110, 200));
	}

	private static Fragment shown(DDMainActivity3 activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.root_view);
	}

	private static void back(DDMainActivity3 activity) {
		// A full press is sent, down then up, and idle(1000) lets queued work settle before the
		// caller checks the result.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(1000);
	}

	@Test
	public void aModuleReplacesHomeBackReturnsAndItsFragmentIsReused() {
		DDMainActivity3 activity = start();
		// Position 0 on the first page opens the first module, whose component fragment replaces
		// the home menu.
		grid(activity, 0).performItemClick(null, 0, 0);
		idle(1000);
		Fragment news = shown(activity);
		assertTrue(news instanceof DDComponentFragment);
		assertEquals("新闻列表", componentText(activity));
		back(activity);
		assertTrue(shown(activity) instanceof DDMetroSlideMenu3);
		// Back from a module returns to the home menu instead of finishing the activity.
		assertFalse(activity.isFinishing());
		grid(activity, 0).performItemClick(null, 0, 0);
		idle(1000);
		// assertSame shows that the second tap reuses the same fragment instance rather than
		// building a new one.
		assertSame(news, shown(activity));
	}

	@Test
	public void aModuleWithoutComponentShowsAToastAndHomeStays() {
		DDMainActivity3 activity = start();
		// Position 1 on the second page is the eighth module, which has no component configured.
		grid(activity, 1).performItemClick(null, 1, 0);
		idle(1000);
		assertEquals("该模块未配置", ShadowToast.getTextOfLatestToast());
		assertTrue(shown(activity) instanceof DDMetroSlideMenu3);
	}

	@Test
	public void backOnHomeFinishes() {
		DDMainActivity3 activity = start();
		back(activity);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void previewIgnoresModuleAndAvatarTaps() {
		DDConfig.appConfig.appInfo.preview = true;
		DDMainActivity3 activity = start();
		grid(activity, 0).performItemClick(null, 0, 0);
		activity.findViewById(R.id.user_center_head_img).performClick();
		idle(1000);
		assertTrue(shown(activity) instanceof DDMetroSlideMenu3);
		// A null from started() means no screen was launched by either tap.
		assertNull(started());
	}

	@Test
	public void bottomBarButtonsOpenFavoritesSubscriptionAndSettings() {
		DDMainActivity3 activity = start();
		activity.findViewById(R.id.iv_favor).performClick();
		assertEquals("favorite", started());
		activity.findViewById(R.id.iv_add).performClick();
		assertEquals("subscription", started());
		activity.findViewById(R.id.iv_setting).performClick();
		assertEquals("setting", started());
		// Changed after the clicks, so only the activity from the next start() reads the new
		// value.
		DDConfig.appConfig.extras.favoritesInMenu = false;
		assertEquals(View.GONE, start().findViewById(R.id.iv_favor).getVisibility());
	}

	@Test
	public void avatarOpensLoginOrTheUserCenter() {
		View avatar = start().findViewById(R.id.user_center_head_img);
		avatar.performClick();
		assertEquals("login", started());
		prefs("dd_member").edit().putString("member", "{\"avatar\":\"" + DDConfig.appConfig.appInfo.server + "/avatar.png\"}").commit();
		avatar.performClick();
		assertEquals("user_center", started());
		// Removing the user_center component after login makes the tap show a toast and launch
		// nothing.
		DDConfig.componentList.remove(DDConfig.getComponentConfig("user_center"));
		avatar.performClick();
		assertEquals("未配置用户中心", ShadowToast.getTextOfLatestToast());
		assertNull(started());
		DDConfig.appConfig.extras.uCenterInMenu = false;
		assertEquals(View.GONE, start().findViewById(R.id.user_center_head_img).getVisibility());
	}
}
