/*
 * Holds an image URL and builds a sized variant, e.g. "u?width=200".
 */
package com.alsavo.commons.bean;

public class DDImage {
	public String url;

	public String getImageUrl(int width) {
		return url + "?width=" + width;
	}
}
