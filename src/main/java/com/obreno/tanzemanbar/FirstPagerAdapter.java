/*
 * Supplies the two pages of the main ViewPager: position 0 is a Subject fragment and position 1 a
 * Format fragment. Each page gets its index under "current_page" and a fixed Unicode title.
 */
package com.obreno.tanzemanbar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.actionbarsherlock.app.SherlockFragment;

public class FirstPagerAdapter extends FragmentPagerAdapter {
	private final int PAGE_COUNT = 2;
	Format formatFragment;
	Subject subjectFragment;

	public FirstPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		// Each call builds fresh instances of both fragments, which share one Bundle, and returns
		// only one of them. The fields hold the latest pair, and any position other than 0 gets
		// the Format fragment.
		Bundle data = new Bundle();
		data.putInt("current_page", position);
		formatFragment = new Format();
		formatFragment.setArguments(data);

		subjectFragment = new Subject();
		subjectFragment.setArguments(data);

		SherlockFragment frag;
		switch (position) {
		case 0:
			frag = subjectFragment;
			break;
		case 1:
			frag = formatFragment;
			break;

		default:
			frag = formatFragment;
			break;
		}

		return frag;
	}

	@Override
	public int getCount() {

		return PAGE_COUNT;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Positions other than 0 and 1 return an empty title.
		String Title = "";
		switch (position) {
		case 0:
			Title = "\u0645\u0648\u0636\u0648\u0639\u0627\u062a";
			break;
		case 1:
			Title = "\u0642\u0627\u0644\u0628 \u0647\u0627";
			break;

		default:
			break;
		}
		return Title;
	}

}
