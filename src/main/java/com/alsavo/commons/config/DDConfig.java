/*
 * Reads the bundled config.json asset into static fields that the rest of the app reads: menu
 * layout, app settings, module list and component list. load must run before any reader touches
 * these fields, and DDApplication.onCreate calls it. Component lookups scan componentList by id.
 */
package com.alsavo.commons.config;

import android.content.Context;
import android.text.TextUtils;

import com.alsavo.commons.v2.config.DDComponentConfig;
import com.alsavo.utils.DDJsonUtils;

import java.io.IOException;
import java.util.List;
import java.util.Scanner;

public class DDConfig {
	public static DDMenu menu;
	public static DDAppConfig appConfig;
	public static List<DDModule> moduleList;
	public static List<DDComponentConfig> componentList;

	/**
	 * Gson target whose field names must match the top-level keys of config.json; load then copies
	 * each one into the static field of the same name.
	 */
	private static class Holder {
		DDMenu menu;
		DDAppConfig appConfig;
		List<DDModule> moduleList;
		List<DDComponentConfig> componentList;
	}

	public static void load(Context context) {
		try {
			Scanner scanner = new Scanner(context.getAssets().open("config.json"), "UTF-8");
			// The \A delimiter makes next() return the whole stream as a single token.
			Holder config = DDJsonUtils.parseBean(scanner.useDelimiter("\\A").next(), Holder.class);
			scanner.close();
			menu = config.menu;
			appConfig = config.appConfig;
			moduleList = config.moduleList;
			componentList = config.componentList;
		} catch (IOException e) {
			// A missing or unreadable asset fails app startup with an unchecked exception.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns the first entry with an equal id, or null when none matches; TextUtils.equals lets a
	 * null id match only a null entry id.
	 */
	public static DDComponentConfig getComponentConfig(String id) {
		for (DDComponentConfig component : componentList) {
			if (TextUtils.equals(id, component.id)) {
				return component;
			}
		}
		return null;
	}
}
