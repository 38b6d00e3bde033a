/*
 * Slide banner settings from config: margins, width/height ratio, caption source, index dot
 * colours and auto-roll timing.
 */
package com.alsavo.commons.config;

public class DDSlide {
	public int marginLeft;
	public int marginTop;
	public int marginRight;
	public int marginBottom;
	public double whScale;
	public String indexContent;// title、brief 或空
	public DDColor textColor;
	public int textSize;
	public DDColor indexNorBg;
	public DDColor indexCurBg;
	public boolean isRoll;
	public int rollTime;
}
