/*
 * One slide: id, title and brief captions, image URL, plus an arbitrary tag returned by getTag.
 */
package com.alsavo.ui.slide;

public class SlideImageBean {
	public String id;
	public String title;
	public String brief;
	public String imageUrl;
	private Object tag;

	public SlideImageBean(String id, String title, String brief, String imageUrl, Object tag) {
		this.id = id;
		this.title = title;
		this.brief = brief;
		this.imageUrl = imageUrl;
		this.tag = tag;
	}

	public Object getTag() {
		return tag;
	}
}
