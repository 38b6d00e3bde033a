/*
 * Wraps one content item's JSON. getTitle and getBrief give "" when the field is missing. getCover
 * parses the "cover" object into a DDImage through Gson, or returns null when there is none.
 */
package com.alsavo.commons.v2.bean;

import com.alsavo.commons.bean.DDImage;
import com.alsavo.utils.DDJsonUtils;

import org.json.JSONObject;

public class DDContentBean {
	public JSONObject data;

	public DDContentBean(JSONObject data) {
		this.data = data;
	}

	public String getTitle() {
		return data.optString("title");
	}

	public String getBrief() {
		return data.optString("brief");
	}

	public DDImage getCover() {
		JSONObject cover = data.optJSONObject("cover");
		return cover == null ? null : DDJsonUtils.parseBean(cover.toString(), DDImage.class);
	}
}
