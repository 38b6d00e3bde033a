/*
 * Member profile; getAvatar appends the width and height query parameters to the avatar URL.
 */
package com.alsavo.commons.v2.bean;

public class DDMemberBean {
	public String avatar;

	public String getAvatar(int width, int height) {
		return avatar + "?width=" + width + "&height=" + height;
	}
}
