/*
 * ViewPager subclass with only the XML-inflation constructor and no behaviour of its own.
 */
package com.alsavo.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class DDViewPager extends ViewPager {
	public DDViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
