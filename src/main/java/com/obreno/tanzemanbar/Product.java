/*
 * Shows the static product layout and nothing else.
 */
package com.obreno.tanzemanbar;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockActivity;

public class Product extends SherlockActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product);

	}
}
