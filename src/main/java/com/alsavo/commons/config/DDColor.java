/*
 * Colour entry from config; getColor parses the string with Android's Color.parseColor.
 */
package com.alsavo.commons.config;

import android.graphics.Color;

public class DDColor {
	public String color;
	public String drawable;

	public int getColor() {
		return Color.parseColor(color);
	}
}
