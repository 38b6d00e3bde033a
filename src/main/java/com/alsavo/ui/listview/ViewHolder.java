/*
 * Row contract: createView builds the view once, and setData binds each item to it.
 */
package com.alsavo.ui.listview;

import android.content.Context;
import android.view.View;

public interface ViewHolder {
	View createView(Context context);

	void setData(Object data);
}
