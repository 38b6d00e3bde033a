/*
 * Base class for the Robolectric app tests. Each test gets a local HTTP server on a free port that
 * serves byte arrays by path. It comes preloaded with the stub slides and covers, with the slide
 * URLs rewritten to point at it. The helpers start the main activity, drive the paused main looper
 * and poll conditions. They also reach into views: module grids, the slide widget, pixel and dot
 * colours, component text and the last started component id. After each test the server and the
 * image loader singleton are torn down, so no state carries over.
 */
package com.alsavo.ui;

import android.content.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.*;

import com.alsavo.commons.config.DDConfig;
import com.alsavo.ui.main.DDMainActivity3;
import com.alsavo.ui.slide.SlideImagesWidget;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/**
	 * Maps request paths to bodies. It is concurrent because the server thread reads it while a
	 * test may add or remove entries.
	 */
	protected final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
	protected HttpServer server;

	@Before
	public void startServer() throws IOException {
		// Port 0 lets the system pick a free port.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = files.get(exchange.getRequestURI().getPath());
			// Unknown paths get 404 with length -1, meaning no body. Known paths get 200 with the
			// exact body length.
			exchange.sendResponseHeaders(body == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK, body == null ? -1 : body.length);
			if (body != null) {
				exchange.getResponseBody().write(body);
			}
			exchange.close();
		});
		server.start();
		// DDConfig must already be loaded; the chained assignment points its server at this
		// instance and keeps the URL for rewriting.
		String url = DDConfig.appConfig.appInfo.server = "http://127.0.0.1:" + server.getAddress().getPort();
		for (int i = 1; i <= 3; i++) {
			files.put("/covers/cover" + i + ".png", Files.readAllBytes(Paths.get("stubs/server/covers/cover" + i + ".png")));
		}
		String slides = new String(Files.readAllBytes(Paths.get("stubs/server/slides.json")), "UTF-8");
		// The stub slides name a fixed local address, which is replaced so that cover requests
		// reach this server.
		files.put("/slides.json", slides.replace("http://127.0.0.1:8080", url).getBytes("UTF-8"));
	}

	@After
	public void stopServer() {
		server.stop(0);
		// Destroying the singleton lets the next test's first load initialise it afresh.
		if (ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().destroy();
		}
	}

	protected static DDMainActivity3 start() {
		return Robolectric.buildActivity(DDMainActivity3.class).setup().get();
	}

	protected static void idle(long millis) {
		// Runs main-looper tasks due within the given time and advances the clock; 0 runs only
		// tasks already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		// Polls up to 500 times with 10 ms real sleeps, about 5 s, and runs due main tasks between
		// checks. Background threads post their results there.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle(0);
		}
		// Checks once more after the loop, so success on the last pass still counts.
		if (!condition.getAsBoolean()) {
			fail("timed out");
		}
	}

	protected static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	protected static GridView grid(DDMainActivity3 activity, int page) {
		// Takes the pager child at that index, then the module_list_view inside it.
		return ((ViewPager) activity.findViewById(R.id.pager_view)).getChildAt(page).findViewById(R.id.module_list_view);
	}

	protected static SlideImagesWidget widget(DDMainActivity3 activity) {
		ViewGroup slides = activity.findViewById(R.id.slide_layout);
		// Returns the last child of slide_layout, or null while that child is not a
		// SlideImagesWidget.
		Object last = slides.getChildAt(slides.getChildCount() - 1);
		return last instanceof SlideImagesWidget ? (SlideImagesWidget) last : null;
	}

	protected static int pixel(ImageView view) {
		// Reads the top-left pixel; the image must be showing a BitmapDrawable.
		return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
	}

	// ● for a dot in the given colour, ○ for any other
	protected static String dots(TextView view, int color) {
		Spanned text = (Spanned) view.getText();
		String dots = "";
		// Html.fromHtml gives one ForegroundColorSpan per font tag, so there is one span per dot.
		for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
			dots += span.getForegroundColor() == color ? "●" : "○";
		}
		return dots;
	}

	// The text of the component screen in an activity's root_view
	protected static String componentText(FragmentActivity activity) {
		// The fragment's getView is a container around the TextView, so its first child is read.
		ViewGroup wrapper = (ViewGroup) activity.getSupportFragmentManager().findFragmentById(R.id.root_view).getView();
		return ((TextView) wrapper.getChildAt(0)).getText().toString();
	}

	// The component id of the screen started last, or null
	protected static String started() {
		// Removes the intent from the shadow's queue, so each call returns the next one;
		// "componentId" is COMPONENT_ID's value.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return intent == null ? null : intent.getStringExtra("componentId");
	}
}
