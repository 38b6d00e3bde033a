/*
 * Shows a component screen as a single TextView. It displays the component's configured name, then
 * the item's title and brief when an item JSON was passed. COMPONENT_ID and ITEM are the argument
 * keys that DDController and DDComponentActivity fill.
 */
package com.alsavo.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsavo.commons.config.DDConfig;
import com.alsavo.commons.v2.bean.DDContentBean;
import com.alsavo.ui.utils.DDScreenUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DDComponentFragment extends DDBaseSimpleFragment {
	public static final String COMPONENT_ID = "componentId";
	public static final String ITEM = "item";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView textView = new TextView(mContext);
		// Top padding equals the status bar height, so the text starts below the status bar.
		textView.setPadding(0, DDScreenUtils.getStatusBarHeight(mContext), 0, 0);
		// The name comes from the DDConfig entry whose id matches COMPONENT_ID.
		textView.setText(DDConfig.getComponentConfig(getArguments().getString(COMPONENT_ID)).name);
		String item = getArguments().getString(ITEM);
		if (item != null) {
			try {
				DDContentBean content = new DDContentBean(new JSONObject(item));
				textView.append("\n" + content.getTitle() + "\n" + content.getBrief());
			} catch (JSONException e) {
				// Item JSON that does not parse leaves only the component name shown.
				e.printStackTrace();
			}
		}
		return textView;
	}
}
