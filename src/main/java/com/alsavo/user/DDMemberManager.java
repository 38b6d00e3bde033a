/*
 * Reads the member from the dd_member preferences as JSON on every call; someone counts as logged
 * in when that entry exists and parses to non-null.
 */
package com.alsavo.user;

import android.content.Context;

import com.alsavo.commons.v2.bean.DDMemberBean;
import com.alsavo.context.DDApplication;
import com.alsavo.utils.DDJsonUtils;

public class DDMemberManager {
	public static boolean isLogin() {
		return getMember() != null;
	}

	public static DDMemberBean getMember() {
		String json = DDApplication.getContext().getSharedPreferences("dd_member", Context.MODE_PRIVATE).getString("member", null);
		return json == null ? null : DDJsonUtils.parseBean(json, DDMemberBean.class);
	}
}
