/*
 * One home module from config: id, display name and drawable icon name.
 */
package com.alsavo.commons.config;

public class DDModule {
	public String id;
	public String name;
	public String icon;
}
