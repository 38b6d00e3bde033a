/*
 * Returns the dd_subscription preferences; usable only once DDApplication's onCreate has set the
 * context.
 */
package com.alsavo.ui.context;

import android.content.Context;
import android.content.SharedPreferences;

import com.alsavo.context.DDApplication;

// 键为用户隐藏的模块 id
public class DDSubscriptionSharePreference {
	public static SharedPreferences getSp() {
		return DDApplication.getContext().getSharedPreferences("dd_subscription", Context.MODE_PRIVATE);
	}
}
