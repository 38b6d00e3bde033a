/*
 * Grid cell for a home module: a centred vertical column with a square icon above a white name.
 * Its size comes from DDMetroSlideMenu3's item width and height. createView must run before
 * setData, because it creates the two views that setData fills. setData expects a DDModule and
 * loads its icon as a drawable resource by name.
 */
package com.alsavo.ui.main;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsavo.commons.config.DDConfig;
import com.alsavo.commons.config.DDModule;
import com.alsavo.context.DDApplication;
import com.alsavo.ui.listview.ViewHolder;

public class ItemView3 implements ViewHolder {
	private ImageView iconView;
	private TextView nameView;

	@Override
	public View createView(Context context) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		// AbsListView params are used because the cell is the row view that an AbsListView such as
		// GridView lays out.
		layout.setLayoutParams(new AbsListView.LayoutParams(DDMetroSlideMenu3.getItemWidth(), DDMetroSlideMenu3.getItemHeight()));
		// The icon side is half the cell's smaller side; for example, a 160x120 cell gives 60.
		int iconSize = Math.min(DDMetroSlideMenu3.getItemWidth(), DDMetroSlideMenu3.getItemHeight()) / 2;
		iconView = new ImageView(context);
		layout.addView(iconView, new LinearLayout.LayoutParams(iconSize, iconSize));
		nameView = new TextView(context);
		nameView.setTextColor(Color.WHITE);
		nameView.setGravity(Gravity.CENTER);
		layout.addView(nameView);
		return layout;
	}

	@Override
	public void setData(Object data) {
		DDModule module = (DDModule) data;
		// A missing or unknown icon name gives a null drawable, which leaves the icon empty.
		iconView.setImageDrawable(DDApplication.getDrawable(module.icon, DDConfig.appConfig.appInfo.guid));
		nameView.setText(module.name);
	}
}
