/*
 * Activity whose onCreate only inflates R.layout.about; it keeps no state and reads no Variable
 * fields.
 */
package com.obreno.tanzemanbar;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * A static screen that shows the about layout.
 */
public class About extends SherlockActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}

}
