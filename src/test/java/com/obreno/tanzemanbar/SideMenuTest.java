/*
 * Drives the main screen's side menu: toggling and back handling, then each row's screen, namely
 * favourites (1), settings (3), search (4), the static pages (5 to 7), contact (8) and exit (9).
 * JUnit creates a new test instance per method, so the main field gives every test a fresh
 * MainActivity for menu() and open() to act on.
 */
package com.obreno.tanzemanbar;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {

	private final MainActivity main = Screens.start();

	private ListView menu() {
		return (ListView) main.findViewById(R.id.LV_Menu);
	}

	private <T extends Activity> T open(int row, Class<T> screen) {
		return Screens.tap(main, menu(), row, screen);
	}

	@Test
	public void homeToggleBackItemZeroAndExit() {
		// Home shows the menu, and back then closes the open menu instead of leaving.
		shadowOf(main).clickMenuItem(android.R.id.home);
		assertTrue(menu().isShown());
		main.onBackPressed();
		assertFalse(menu().isShown());
		assertFalse(main.isFinishing());

		shadowOf(main).clickMenuItem(android.R.id.home);
		// Row 0 only closes the menu; once it is closed, back finishes the activity.
		menu().performItemClick(null, 0, 0);
		assertFalse(menu().isShown());
		main.onBackPressed();
		assertTrue(main.isFinishing());

		// Row 9 finishes the app, tried on a second fresh main screen.
		MainActivity other = Screens.start();
		((ListView) other.findViewById(R.id.LV_Menu)).performItemClick(null, 9, 9);
		assertTrue(other.isFinishing());
	}

	@Test
	public void settingsAreStoredAndUsedByTheMessageLists() {
		Setting setting = open(3, Setting.class);
		SeekBar size = (SeekBar) setting.findViewById(R.id.SB_sizeFont);
		// The seek bar holds the size minus 18, so the stored 24 shows as progress 6, and progress
		// 12 gives 30.
		assertEquals(24 - 18, size.getProgress());
		assertTrue(((RadioButton) setting.findViewById(R.id.font1)).isChecked());
		size.setProgress(12);
		((RadioButton) setting.findViewById(R.id.font3)).setChecked(true);
		// The sample text follows the seek bar at once.
		assertEquals(30f, ((TextView) setting.findViewById(R.id.sample)).getTextSize(), 0f);

		// Both choices reach the database without leaving the screen, read back here through a new
		// SQLiteDB.
		SQLiteDB db = new SQLiteDB(main);
		assertEquals(30, db.getFontSize());
		assertEquals(2, db.getFontFamily());
		// Reopening settings restores the seek bar and radio button from the stored values.
		Setting again = open(3, Setting.class);
		assertEquals(12, ((SeekBar) again.findViewById(R.id.SB_sizeFont)).getProgress());
		assertTrue(((RadioButton) again.findViewById(R.id.font3)).isChecked());

		// Favourites opened afterwards use size 30 and fonts[2].
		ShowMessage favourites = open(1, ShowMessage.class);
		ListView list = Screens.list(favourites);
		TextView text = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.TV_showSMS);
		assertEquals(30f, text.getTextSize(), 0f);
		assertEquals("BHoma.ttf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
	}

	private Search search(String words, int mode) {
		// search1 searches message text and search2 subcategory names; the button starts the
		// result screen from Search, which Screens.follow then reads.
		Search search = open(4, Search.class);
		((EditText) search.findViewById(R.id.ETSearch)).setText(words);
		((RadioButton) search.findViewById(mode)).setChecked(true);
		search.findViewById(R.id.SearchBTN).performClick();
		return search;
	}

	@Test
	public void searchByContentThenBySubcategory() {
		ShowFormatMessage found = Screens.follow(search("دل", R.id.search1), ShowFormatMessage.class);
		// The content search also finds the removed message 4.
		assertEquals("(4)", found.getSupportActionBar().getTitle());
		assertEquals("دلم برایت تنگ شده است.", Screens.messages(found).get(0));

		ShowSubjectSearch subcats = Screens.follow(search("دل", R.id.search2), ShowSubjectSearch.class);
		ListView list = Screens.list(subcats);
		// Both subcategory names containing دل, in this order.
		assertEquals(asList("دلتنگی", "دلنوشته"), asList(list.getAdapter().getItem(0), list.getAdapter().getItem(1)));
		assertEquals(2, list.getAdapter().getCount());
		ShowMessage messages = Screens.tap(subcats, list, 1, ShowMessage.class);
		assertEquals("دلنوشته(2)", messages.getSupportActionBar().getTitle());
	}

	@Test
	public void staticScreensShowTheirLayouts() {
		List<Class<? extends Activity>> screens = asList(Product.class, About.class, Support.class);
		for (int row = 5; row <= 7; row++) {
			// Rows 5, 6 and 7 open Product, About and Support; row - 5 picks the expected class.
			Activity shown = open(row, screens.get(row - 5));
			// Each layout's root is expected to be a TextView with non-empty text.
			View content = ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
			assertTrue(((TextView) content).getText().length() > 0);
		}
	}

	@Test
	public void contactSendsTheTypedTextToTheNamedNumber() {
		SMSSEND contact = open(8, SMSSEND.class);
		contact.findViewById(R.id.sendSMS).performClick();
		// An empty body still starts the SMS intent, with sms_body set to an empty string.
		assertEquals("", shadowOf(contact).getNextStartedActivity().getStringExtra("sms_body"));

		((EditText) contact.findViewById(R.id.smsbody)).setText("سلام");
		contact.findViewById(R.id.sendSMS).performClick();
		Intent sms = shadowOf(contact).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertEquals("5550100", sms.getStringExtra("address"));
		assertEquals("سلام", sms.getStringExtra("sms_body"));
	}
}
