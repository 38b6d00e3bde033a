/*
 * Screen helpers. WIDTH and HEIGHT are set at app start by DDUIApplication. For example,
 * to320(160) on a 720px-wide screen gives 360.
 */
package com.alsavo.ui.utils;

import android.content.Context;

public class DDScreenUtils {
	public static int WIDTH;
	public static int HEIGHT;

	// 320 宽设计稿上的点数换算为像素
	public static int to320(int pt) {
		return Math.round(pt * WIDTH / 320f);
	}

	public static int getStatusBarHeight(Context context) {
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// Reads the system status_bar_height dimen, or returns 0 when the platform lacks it.
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}
}
