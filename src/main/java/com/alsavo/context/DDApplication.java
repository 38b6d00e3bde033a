/*
 * Application base that keeps a static application context and loads DDConfig in onCreate, so both
 * are ready before any activity runs. getDrawable resolves a drawable resource by its name through
 * the app package.
 */
package com.alsavo.context;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.alsavo.commons.config.DDConfig;

public class DDApplication extends Application {
	private static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		DDConfig.load(this);
	}

	public static Context getContext() {
		return context;
	}

	// 按名称取应用内的图片资源，没有时返回 null
	public static Drawable getDrawable(String name, String guid) {
		// getIdentifier returns 0 for unknown names, and a null name is also mapped to 0, so both
		// paths reach the same null result.
		int id = name == null ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
		return id == 0 ? null : context.getDrawable(id);
	}
}
