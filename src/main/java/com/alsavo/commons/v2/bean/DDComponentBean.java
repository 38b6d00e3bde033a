/*
 * Pairs a component config with one content item; the constructor copies id from config, which
 * must be non-null.
 */
package com.alsavo.commons.v2.bean;

import com.alsavo.commons.v2.config.DDComponentConfig;

public class DDComponentBean {
	public String id;
	public DDComponentConfig config;
	public DDContentBean item;

	public DDComponentBean(DDComponentConfig config) {
		this.config = config;
		this.id = config.id;
	}

	public DDContentBean getItem() {
		return item;
	}
}
