/*
 * Opens component screens. Each route resolves a DDComponentConfig from DDConfig and starts
 * DDComponentActivity with the config id in the COMPONENT_ID extra, which DDComponentFragment
 * reads back. switchWindow follows a content item's item_trigger and copies item fields into
 * extras. The goTo helpers open the first component of a given type. getModuleFragment builds the
 * same fragment for embedding instead of starting an activity.
 */
package com.alsavo.commons.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alsavo.commons.config.DDConfig;
import com.alsavo.commons.config.DDModule;
import com.alsavo.commons.v2.bean.DDComponentBean;
import com.alsavo.commons.v2.config.DDComponentConfig;
import com.alsavo.ui.activity.DDComponentActivity;
import com.alsavo.ui.activity.DDComponentFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class DDController {
	public static Fragment getModuleFragment(DDModule module, DDComponentConfig config) {
		if (config == null) {
			return null;
		}
		Bundle args = new Bundle();
		args.putString(DDComponentFragment.COMPONENT_ID, config.id);
		Fragment fragment = new DDComponentFragment();
		fragment.setArguments(args);
		return fragment;
	}

	// 按 item_trigger 跳转：push 打开目标组件，参数取自内容的字段
	public static void switchWindow(Context context, DDComponentBean componentBean, Bundle extras) {
		JsonObject trigger = componentBean.config.item_trigger;
		// Only a "push" action navigates; a component without a trigger does nothing.
		if (trigger == null || !"push".equals(trigger.get("action").getAsString())) {
			return;
		}
		// Only the first entry of the target array is used.
		JsonObject target = trigger.getAsJsonArray("target").get(0).getAsJsonObject();
		DDComponentConfig config = DDConfig.getComponentConfig(target.get("id").getAsString());
		// A target id that is not in the config leaves the user where they are.
		if (config == null) {
			return;
		}
		Intent intent = getIntent(context, config);
		// Each parameters entry maps an extra name to an item field. For example,
		// {"articleId":"id"} puts item.data's "id" under "articleId", and a missing field gives ""
		// through optString.
		for (Map.Entry<String, JsonElement> parameter : target.getAsJsonObject("parameters").entrySet()) {
			intent.putExtra(parameter.getKey(), componentBean.item.data.optString(parameter.getValue().getAsString()));
		}
		if (extras != null) {
			// Caller extras are added after the parameters, so they replace any extra with the
			// same key.
			intent.putExtras(extras);
		}
		// The whole item JSON travels too, so DDComponentFragment can show its title and brief.
		intent.putExtra(DDComponentFragment.ITEM, componentBean.item.data.toString());
		context.startActivity(intent);
	}

	public static void goToFavorite(Activity activity) {
		open(activity, "favorite");
	}

	public static void goToSubscription(Activity activity) {
		open(activity, "subscription");
	}

	public static void goToSetting(Activity activity) {
		open(activity, "setting");
	}

	public static void goToLogin(Activity activity) {
		open(activity, "login");
	}

	public static boolean goToUserCenter(Activity activity) {
		return open(activity, "user_center");
	}

	/**
	 * Scans componentList in order and starts only the first component whose type matches. It
	 * returns false when none matches, and goToUserCenter passes that result on.
	 */
	private static boolean open(Activity activity, String type) {
		for (DDComponentConfig config : DDConfig.componentList) {
			if (type.equals(config.type)) {
				activity.startActivity(getIntent(activity, config));
				return true;
			}
		}
		return false;
	}

	private static Intent getIntent(Context context, DDComponentConfig config) {
		return new Intent(context, DDComponentActivity.class).putExtra(DDComponentFragment.COMPONENT_ID, config.id);
	}
}
