/*
 * Prints the title, each tab title and each tab's grid items to standard output instead of
 * asserting, so the first screen can be looked at by hand. It uses the same Screens.start reset as
 * the tests.
 */
package com.obreno.tanzemanbar;

import android.support.v4.view.ViewPager;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app (MainActivity under Robolectric) and prints what its first screen shows. Left out
 * of the default test run; README: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		MainActivity main = Screens.start();
		ViewPager pager = (ViewPager) main.findViewById(R.id.main_pager);
		System.out.println("Title: " + main.getSupportActionBar().getTitle());
		// Loops over every page the adapter reports, so a new tab is printed with no change here.
		for (int tab = 0; tab < pager.getAdapter().getCount(); tab++) {
			System.out.println("Tab " + tab + ": " + pager.getAdapter().getPageTitle(tab));
			ListAdapter items = Screens.grid(main, tab).getAdapter();
			for (int i = 0; i < items.getCount(); i++)
				System.out.println("  " + items.getItem(i));
		}
	}
}
