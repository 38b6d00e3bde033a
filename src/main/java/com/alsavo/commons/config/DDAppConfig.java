/*
 * Config model from config.json: app identity, server base URL, preview flag and menu extras.
 */
package com.alsavo.commons.config;

public class DDAppConfig {
	public AppInfo appInfo;
	public Extras extras;

	public static class AppInfo {
		public String guid;
		public String server;
		public boolean preview;
	}

	public static class Extras {
		public boolean favoritesInMenu;
		public boolean uCenterInMenu;
	}
}
