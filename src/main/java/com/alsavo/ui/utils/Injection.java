/*
 * Sets each @InjectByName field declared directly on the target's class, skipping superclass
 * fields. Each gets the view under rootView whose resource id has the field's name. setAccessible
 * allows private fields.
 */
package com.alsavo.ui.utils;

import android.view.View;

import java.lang.reflect.Field;

public class Injection {
	public static void init(Object target, View rootView) {
		String packageName = rootView.getContext().getPackageName();
		for (Field field : target.getClass().getDeclaredFields()) {
			if (field.isAnnotationPresent(InjectByName.class)) {
				int id = rootView.getResources().getIdentifier(field.getName(), "id", packageName);
				field.setAccessible(true);
				try {
					field.set(target, rootView.findViewById(id));
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}
}
