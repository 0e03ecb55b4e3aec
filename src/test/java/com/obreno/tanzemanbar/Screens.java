/*
 * Test helpers that start MainActivity, find its grids and lists, tap rows and follow the Intent
 * each tap records, so tests move across screens the way a user does. tap and follow must get the
 * activity that started the next screen, because they read that activity's recorded start.
 */
package com.obreno.tanzemanbar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Drives the app's screens the way a user moves between them. */
final class Screens {

	/** Starts the app as a new process would, with Variable's fields at their defaults. */
	static MainActivity start() {
		// Only these two fields are reset; the other Variable fields keep the previous test's
		// values until a screen sets them.
		Variable.message = 0;
		Variable.fontSize = 0;
		return Robolectric.setupActivity(MainActivity.class);
	}

	/** The grid of tab 0 (subjects) or tab 1 (formats). */
	static GridView grid(MainActivity main, int tab) {
		// Finds the page fragment by its pager tag; if that page was never created the lookup
		// gives null and this line throws.
		return (GridView) main.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.main_pager + ":" + tab).getView()
				.findViewById(R.id.GV_main);
	}

	static ListView list(Activity activity) {
		return (ListView) activity.findViewById(R.id.LV_SubCategory);
	}

	/** Taps a row of a list or grid and opens the screen it starts. */
	static <T extends Activity> T tap(Activity from, AdapterView<?> list, int position, Class<T> next) {
		// getView builds the row to pass along, and the position also serves as the row id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return follow(from, next);
	}

	/** Opens the screen that the last action started, checking which one it is. */
	static <T extends Activity> T follow(Activity from, Class<T> next) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(next.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(next, intent).setup().get();
	}

	/** The texts of a message list's rows, as the adapter shows them. */
	static List<String> messages(Activity activity) {
		ListView list = list(activity);
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			texts.add(((TextView) list.getAdapter().getView(i, null, list)
					.findViewById(R.id.TV_showSMS)).getText().toString());
		return texts;
	}
}
