/*
 * Robolectric run that starts DDMainActivity3 and pumps the main looper so background loads can
 * post back. It then renders the window into a bitmap and prints the visible view tree with
 * resource names and texts.
 */
package com.alsavo.ui;

import android.graphics.*;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import com.alsavo.ui.main.DDMainActivity3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

// The README's start: the launcher activity against config.json's server; writes target/screen.png.
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() throws Exception {
		DDMainActivity3 activity = Robolectric.buildActivity(DDMainActivity3.class).setup().get();
		View decor = activity.getWindow().getDecorView();
		// Real sleeps let the network and image threads work. Each idle then runs whatever they
		// posted to the paused main looper.
		for (int i = 0; i < 300; i++) {// 3 s for the slides and their covers
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream("target/screen.png");
		// Quality 100 has no effect, since PNG is lossless.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		print(decor, "");
	}

	private static void print(View view, String indent) {
		if (view.getVisibility() == View.VISIBLE) {
			// Only ids whose top byte is 0x7f, the app's own resource ids, are named. NO_ID (-1)
			// shifts to 0xff and prints empty.
			String id = view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "";
			System.out.println(indent + view.getClass().getSimpleName() + " " + id + " " + (view instanceof TextView ? ((TextView) view).getText() : ""));
			// Recursion happens only through visible views, so an invisible subtree is skipped
			// whole.
			for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
