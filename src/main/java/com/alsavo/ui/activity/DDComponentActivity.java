/*
 * Hosts one DDComponentFragment in root_view. The launching intent's extras (component id, item
 * JSON and trigger parameters) become the fragment's arguments, so the fragment sees exactly what
 * DDController put in.
 */
package com.alsavo.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alsavo.ui.R;
import com.alsavo.ui.base.DDBaseMainActivity;

public class DDComponentActivity extends DDBaseMainActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m3_main_activity);
		Fragment fragment = new DDComponentFragment();
		fragment.setArguments(getIntent().getExtras());
		getSupportFragmentManager().beginTransaction().add(R.id.root_view, fragment).commit();
	}
}
