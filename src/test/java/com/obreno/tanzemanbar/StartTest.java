/*
 * Checks the main screen just after a fresh start: the pager's two tab titles and the grids they
 * hold, filled from the shipped database. The counts 4 and 3 and the first and last names pin down
 * that data, so editing it breaks this test and every test that picks rows by position.
 */
package com.obreno.tanzemanbar;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void freshStartShowsSubjectsAndFormatsOfTheShippedDatabase() {
		MainActivity main = Screens.start();
		ViewPager pager = (ViewPager) main.findViewById(R.id.main_pager);
		assertEquals("موضوعات", pager.getAdapter().getPageTitle(0));
		assertEquals("قالب ها", pager.getAdapter().getPageTitle(1));

		GridView subjects = Screens.grid(main, 0);
		assertEquals(4, subjects.getAdapter().getCount());
		assertEquals("دوستی", subjects.getAdapter().getItem(0));
		assertEquals("طنز", subjects.getAdapter().getItem(3));

		GridView formats = Screens.grid(main, 1);
		assertEquals(3, formats.getAdapter().getCount());
		assertEquals("کوتاه", formats.getAdapter().getItem(0));
		assertEquals("شعر", formats.getAdapter().getItem(2));
	}
}
