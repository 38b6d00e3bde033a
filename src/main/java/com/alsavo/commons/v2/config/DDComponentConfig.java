/*
 * Component definition from config: id, name, type and an optional item_trigger rule; isDetail
 * tests the type.
 */
package com.alsavo.commons.v2.config;

import com.google.gson.JsonObject;

public class DDComponentConfig {
	public String id;
	public String name;
	public String type;
	public JsonObject item_trigger;

	public boolean isDetail() {
		return "detail".equals(type);
	}
}
