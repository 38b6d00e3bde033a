/*
 * Supplies a fresh ViewHolder for every new row view that DataAdapter creates.
 */
package com.alsavo.ui.listview;

public interface ViewHolderDelegate {
	ViewHolder getItemView();
}
