/*
 * FragmentActivity base that stores itself as mContext; subclasses must call super.onCreate before
 * using it.
 */
package com.alsavo.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class DDBaseMainActivity extends FragmentActivity {
	protected Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
	}
}
