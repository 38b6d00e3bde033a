/*
 * Decodes a bitmap from a file path; BitmapFactory returns null if decoding fails.
 */
package com.alsavo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class DDBitmapUtils {
	public static Bitmap getResourceBitmap(String path) {
		return BitmapFactory.decodeFile(path);
	}
}
