package com.obreno.tanzemanbar;

import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app (MainActivity under Robolectric) and prints what its first screen shows. Left out
 * of the default test run; README: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		ShadowLooper.idleMainLooper();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.main_pager);
		System.out.println("Title: " + activity.getSupportActionBar().getTitle());
		for (int page = 0; page < pager.getAdapter().getCount(); page++) {
			pager.setCurrentItem(page);
			ShadowLooper.idleMainLooper();
			System.out.println("Tab " + page + ": " + pager.getAdapter().getPageTitle(page));
			GridView grid = (GridView) pager.getChildAt(page + 1).findViewById(R.id.GV_main);
			ListAdapter items = grid.getAdapter();
			for (int i = 0; i < items.getCount(); i++)
				System.out.println("  " + items.getItem(i));
		}
	}
}
