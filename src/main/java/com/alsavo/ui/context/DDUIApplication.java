/*
 * UI application. After the base class has loaded config, it records the screen size in pixels
 * into DDScreenUtils for scaling. It also offers the preview flag and a layout inflation helper.
 */
package com.alsavo.ui.context;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import com.alsavo.commons.config.DDConfig;
import com.alsavo.context.DDApplication;
import com.alsavo.ui.utils.DDScreenUtils;

public class DDUIApplication extends DDApplication {
	@Override
	public void onCreate() {
		super.onCreate();
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		DDScreenUtils.WIDTH = metrics.widthPixels;
		DDScreenUtils.HEIGHT = metrics.heightPixels;
	}

	public static boolean isPreview() {
		return DDConfig.appConfig.appInfo.preview;
	}

	public static View getView(int layoutId) {
		// Inflating with a null parent drops the root's XML layout params; the caller must set
		// them.
		return LayoutInflater.from(getContext()).inflate(layoutId, null);
	}
}
