/*
 * Hosts the main screen. It first copies the database into place on this thread, then fills a
 * ViewPager with the subject and format pages and attaches a left SlidingMenu whose list opens the
 * other screens. Three things toggle the menu: the action bar home button, the first list entry,
 * and the back key. The back key closes an open menu before it leaves the activity. Entries 1 and
 * 2 both open ShowMessage and differ only in the value written to Variable.fr beforehand.
 */
package com.obreno.tanzemanbar;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.slidingmenu.lib.SlidingMenu;

import java.io.IOException;

public class MainActivity extends SherlockFragmentActivity {

	SlidingMenu mMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new setDatabase().doInBackground();

		setContentView(R.layout.activity_main);

		FragmentManager fragmentManager = getSupportFragmentManager();
		FirstPagerAdapter MainPager;
		MainPager = new FirstPagerAdapter(fragmentManager);
		ViewPager viewPager;
		viewPager = (ViewPager) findViewById(R.id.main_pager);
		viewPager.setAdapter(MainPager);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		mMenu = new SlidingMenu(getApplicationContext());
		mMenu.setMode(SlidingMenu.LEFT);
		mMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		mMenu.setShadowWidthRes(R.dimen.shadow_width);
		mMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		mMenu.setFadeDegree(0.35f);
		mMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		// LV_Menu is part of the drawer layout, so it can only be found through the activity after
		// setMenu has put that layout into the view tree.
		mMenu.setMenu(R.layout.drawer_layout);
		String[] menuTitle = getResources().getStringArray(R.array.menu);
		ListView lv = (ListView) findViewById(R.id.LV_Menu);
		
		
		// Ten icons, one for each menu position the click switch below handles, listed in the same
		// order as its cases.
		int[] icon = {R.drawable.ic_home, R.drawable.ic_star, R.drawable.ic_delete,
				R.drawable.ic_setting, R.drawable.ic_search2, R.drawable.ic_other, R.drawable.ic_about,
				R.drawable.ic_payment, R.drawable.ic_contact_us, R.drawable.ic_exit };
		SubCat_ListAdapter adapter = new SubCat_ListAdapter(
				getApplicationContext(), menuTitle, icon);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(menu);
	}

	AdapterView.OnItemClickListener menu = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1,
				int position, long arg3) {

			// Positions follow the order of R.array.menu and the icon array. Position 9 closes
			// this activity, and any position past it is ignored.
			switch (position) {
			case 0:
				mMenu.toggle();
				break;
			case 1:
				
				Variable.fr = 1;
				Intent i = new Intent(getApplicationContext(), ShowMessage.class);
				startActivity(i);
				break;
			case 2:
				Variable.fr = 2;
				Intent i2 = new Intent(getApplicationContext(), ShowMessage.class);
				startActivity(i2);
				break;
			case 3:
				Intent i3 = new Intent(getApplicationContext(), Setting.class);
				startActivity(i3);
				break;
			case 4:
				Intent i5 = new Intent(getApplicationContext(), Search.class);
				startActivity(i5);
				break;
			case 5:
				Intent i6 = new Intent(getApplicationContext(), Product.class);
				startActivity(i6);
				break;
			case 6:
				Intent i6a = new Intent(getApplicationContext(), About.class);
				startActivity(i6a);
				break;
			case 7:
				Intent i61 = new Intent(getApplicationContext(), Support.class);
				startActivity(i61);
				break;
			case 8:
				Intent i7 = new Intent(getApplicationContext(), SMSSEND.class);
				startActivity(i7);
				break;
			case 9:
				finish();
				break;
			default:
				break;
			}
		}

	};

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The home button only toggles the menu. The item is still passed to the superclass, and
		// its result is returned.
		if (item.getItemId() == android.R.id.home) {
			mMenu.toggle();

		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Runs createDataBase and always returns null. onCreate calls doInBackground directly, so the
	 * copy is done before the pager's fragments query. An IOException is rethrown as an Error.
	 */
	public class setDatabase extends AsyncTask<String, Integer, Long> {

		@Override
		protected Long doInBackground(String... arg0) {
			SQLiteDB myDbHelper = new SQLiteDB(getApplicationContext());
			try {
				myDbHelper.createDataBase();
			} catch (IOException ioe) {
				throw new Error("Unable to create database");
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {

		}

		@Override
		protected void onPostExecute(Long result) {

		}
	}

	@Override
	public void onBackPressed() {
		// While the menu is open, back only closes it, and a second press leaves the activity.
		if (mMenu.isMenuShowing())
			mMenu.toggle();
		else
			super.onBackPressed();
	}
}
