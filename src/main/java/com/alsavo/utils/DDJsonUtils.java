/*
 * Parses JSON into the given class, using a new Gson instance per call.
 */
package com.alsavo.utils;

import com.google.gson.Gson;

public class DDJsonUtils {
	public static <T> T parseBean(String json, Class<T> clazz) {
		return new Gson().fromJson(json, clazz);
	}
}
