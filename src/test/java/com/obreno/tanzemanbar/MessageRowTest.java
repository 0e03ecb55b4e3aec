/*
 * Exercises the favourite, remove, share, SMS and copy buttons of a message row on the birthday
 * subcategory. Favourite and remove state is checked in the row's icons, in the database through
 * SQLiteDB, and in the side menu's favourites (row 1) and removed (row 2) lists. A change must
 * therefore reach the database, not only the row view. Each birthdays() call starts a fresh
 * MainActivity and stores it in main, which sideMenu then taps, so birthdays() must come first.
 */
package com.obreno.tanzemanbar;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MessageRowTest {

	/**
	 * Text of message 6, the second row of the birthday list.
	 */
	private static final String BIRTHDAY = "سالروز تولدت را تبریک می گویم و برایت بهترین ها را آرزو دارم. شمع هایت را فوت کن و آرزو کن.";

	private MainActivity main;

	/** Subject "تبریک" -> subcategory "تولد": message 5 (a favourite), then message 6. */
	private ShowMessage birthdays() {
		main = Screens.start();
		ShowSubCategoryList subcats = Screens.tap(main, Screens.grid(main, 0), 1, ShowSubCategoryList.class);
		return Screens.tap(subcats, Screens.list(subcats), 0, ShowMessage.class);
	}

	private ShowMessage sideMenu(int row) {
		ListView menu = (ListView) main.findViewById(R.id.LV_Menu);
		return Screens.tap(main, menu, row, ShowMessage.class);
	}

	/**
	 * Takes the list's attached child rather than a fresh getView, so a click and the later icon
	 * check act on the same view.
	 */
	private static View row(Activity activity, int position) {
		return Screens.list(activity).getChildAt(position);
	}

	private static int icon(View row, int id) {
		return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void favouriteFlipsInTheDatabaseAndTheFavouritesList() {
		ShowMessage list = birthdays();
		assertEquals(R.drawable.fav_on, icon(row(list, 0), R.id.IV_fav));
		View second = row(list, 1);
		assertEquals("2", ((TextView) second.findViewById(R.id.TV_category)).getText().toString());
		second.findViewById(R.id.IV_fav).performClick();
		// Tapping the unstarred icon writes 1 for message 6 and swaps the same row's icon to
		// fav_on.
		assertEquals(1, new SQLiteDB(list).getFavMessage(6));
		assertEquals(R.drawable.fav_on, icon(second, R.id.IV_fav));

		ShowMessage favourites = sideMenu(1);
		// The count of 4 already includes message 6, starred just above.
		assertEquals("علاقه مندی ها(4)", favourites.getSupportActionBar().getTitle());
		// Finds the row by its text, so the order of the favourites list does not matter.
		View listed = row(favourites, Screens.messages(favourites).indexOf(BIRTHDAY));
		listed.findViewById(R.id.IV_fav).performClick();
		assertEquals(R.drawable.fav_off, icon(listed, R.id.IV_fav));
		// A newly opened favourites screen leaves it out, so unstarring was saved and not just
		// drawn.
		assertFalse(Screens.messages(sideMenu(1)).contains(BIRTHDAY));
	}

	@Test
	public void removedMessageHidesAndCanBeRestoredFromTheRemovedList() {
		ShowMessage list = birthdays();
		View second = row(list, 1);
		second.findViewById(R.id.IV_Remove).performClick();
		assertEquals(1, new SQLiteDB(list).getRemoveMessage(6));
		// The row's footer sits inside the block that removal hides.
		View block = (View) second.findViewById(R.id.RL_footer).getParent();
		// The block is hidden only after a delay, so the main looper is run one second ahead
		// before checking.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(View.GONE, block.getVisibility());
		// A freshly opened birthday list now counts only message 5.
		assertEquals("تولد(1)", birthdays().getSupportActionBar().getTitle());

		ShowMessage removed = sideMenu(2);
		// Two removed messages: message 4 from the shipped data and message 6 removed above.
		assertEquals("حذف شده ها(2)", removed.getSupportActionBar().getTitle());
		assertTrue(Screens.messages(removed).contains(BIRTHDAY));
		int position = Screens.messages(removed).indexOf(BIRTHDAY);
		View shown = row(removed, position);
		// In the removed list the block stays visible and shows the deleted icon, so it can be
		// tapped to restore the message.
		assertEquals(View.VISIBLE, ((View) shown.findViewById(R.id.RL_footer).getParent()).getVisibility());
		assertEquals(R.drawable.deleted, icon(shown, R.id.IV_Remove));

		shown.findViewById(R.id.IV_Remove).performClick();
		// A second tap clears the flag, and message 6 returns after message 5 in the birthday
		// list.
		assertEquals(0, new SQLiteDB(list).getRemoveMessage(6));
		assertEquals(asList("تولدت مبارک! امیدوارم سالی پر از شادی داشته باشی.", BIRTHDAY),
				Screens.messages(birthdays()));
	}

	@Test
	public void shareOffersTheTextToAChooser() {
		ShowMessage list = birthdays();
		row(list, 1).findViewById(R.id.IV_share).performClick();
		// getNextStartedActivity takes the intent Robolectric recorded instead of launching
		// anything.
		Intent chooser = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(BIRTHDAY, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void sendBySmsOpensTheMessagingAppWithTheText() {
		ShowMessage list = birthdays();
		row(list, 1).findViewById(R.id.IV_Message).performClick();
		Intent sms = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertEquals(BIRTHDAY, sms.getStringExtra("sms_body"));
	}

	@Test
	public void copyPutsTheTextOnTheClipboard() {
		ShowMessage list = birthdays();
		row(list, 1).findViewById(R.id.IV_copy).performClick();
		ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(BIRTHDAY, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		// The toast text is fixed English and is compared exactly.
		assertEquals("copy to clip board", ShadowToast.getTextOfLatestToast());
	}
}
