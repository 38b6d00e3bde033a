/*
 * Fragment base that keeps the attaching activity as mContext and mActivity for subclasses. These
 * fields keep the last activity after detach, while activityIsNULL asks the fragment directly.
 */
package com.alsavo.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

public class DDBaseSimpleFragment extends Fragment {
	protected Context mContext;
	protected Activity mActivity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mActivity = activity;
		mContext = activity;
	}

	public boolean activityIsNULL() {
		return getActivity() == null;
	}
}
