/*
 * Activity that only shows the support layout, with no other behaviour.
 */
package com.obreno.tanzemanbar;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockActivity;

public class Support extends SherlockActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.support);
	}

}
