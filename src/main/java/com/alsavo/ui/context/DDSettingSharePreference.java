/*
 * Reads the dd_setting preferences. getHomeBackground returns the stored "home_background" string,
 * or null when unset. getSp returns a new instance on every call.
 */
package com.alsavo.ui.context;

import android.content.Context;

import com.alsavo.context.DDApplication;

public class DDSettingSharePreference {
	public static DDSettingSharePreference getSp() {
		return new DDSettingSharePreference();
	}

	public String getHomeBackground() {
		return DDApplication.getContext().getSharedPreferences("dd_setting", Context.MODE_PRIVATE).getString("home_background", null);
	}
}
