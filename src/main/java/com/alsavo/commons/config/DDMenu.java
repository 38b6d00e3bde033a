/*
 * Home menu layout from config: the slide banner, the background, the padding and the grid item
 * size.
 */
package com.alsavo.commons.config;

public class DDMenu {
	public DDSlide slide;
	public DDColor homeBg;
	public int paddingLeft;
	public int paddingTop;
	public int paddingRight;
	public int paddingBottom;
	public int itemWidth;
	public int itemHeight;
}
