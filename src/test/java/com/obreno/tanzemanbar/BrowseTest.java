/*
 * Walks from the main screen's two grids into the lists they open and checks titles, rows, icons
 * and menu filters against the shipped database. The subject path goes through ShowSubCategoryList
 * to ShowMessage, while the format path goes straight from tab 1 to ShowFormatMessage. Each test
 * begins with Screens.start, so Variable.message is 0 and removed messages start hidden.
 */
package com.obreno.tanzemanbar;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

	/**
	 * Opens the subcategory list of the subject at this grid position on tab 0; position 1 is
	 * تبریک.
	 */
	private ShowSubCategoryList subject(int position) {
		MainActivity main = Screens.start();
		return Screens.tap(main, Screens.grid(main, 0), position, ShowSubCategoryList.class);
	}

	@Test
	public void subjectOpensItsSubcategoriesWithItsIcon() {
		ShowSubCategoryList subcats = subject(1);
		assertEquals("تبریک", subcats.getSupportActionBar().getTitle());
		ListView list = Screens.list(subcats);
		// The shipped database gives this subject exactly two subcategories, in this order.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("تولد", list.getAdapter().getItem(0));
		assertEquals("نوروز", list.getAdapter().getItem(1));
		// getView with a null convertView builds a fresh row, so the icon is read without
		// depending on which rows are laid out.
		ImageView icon = (ImageView) list.getAdapter().getView(0, null, list).findViewById(R.id.image);
		assertEquals(R.drawable.subject_2, shadowOf(icon.getDrawable()).getCreatedFromResId());
		// The home item finishes this screen, returning to the main grid.
		shadowOf(subcats).clickMenuItem(android.R.id.home);
		assertTrue(subcats.isFinishing());
	}

	@Test
	public void subcategoryOpensItsMessagesAndFilters() {
		ShowSubCategoryList subcats = subject(0);
		// Subject row 0, subcategory row 1, دلتنگی. It holds three messages, one of them removed,
		// so the title counts 2.
		ShowMessage messages = Screens.tap(subcats, Screens.list(subcats), 1, ShowMessage.class);
		// sub2 of message 2 names this subcategory too; removed message 4 is left out.
		assertEquals("دلتنگی(2)", messages.getSupportActionBar().getTitle());
		assertEquals(asList("دوستی گنجی است که با هیچ چیز عوض نمی شود. قدر دوستانت را بدان و هر روز به آنها بگو که چقدر برایت عزیزند.",
				"دلم برایت تنگ شده است."), Screens.messages(messages));

		// The removed filter shows only removed message 4, and its row carries the deleted icon
		// instead of the normal remove icon.
		shadowOf(messages).clickMenuItem(R.id.showremove);
		assertEquals(asList("دلتنگی یعنی جای خالی تو در روزهای من"), Screens.messages(messages));
		ListView list = Screens.list(messages);
		ImageView remove = (ImageView) list.getAdapter().getView(0, null, list).findViewById(R.id.IV_Remove);
		assertEquals(R.drawable.deleted, shadowOf(remove.getDrawable()).getCreatedFromResId());

		shadowOf(messages).clickMenuItem(R.id.showfav);
		assertEquals(asList("دلم برایت تنگ شده است."), Screens.messages(messages));
		// showall restores the two messages that are not removed.
		shadowOf(messages).clickMenuItem(R.id.showall);
		assertEquals(2, Screens.messages(messages).size());
	}

	@Test
	public void formatOpensItsMessagesAndFilters() {
		MainActivity main = Screens.start();
		ShowFormatMessage messages = Screens.tap(main, Screens.grid(main, 1), 2, ShowFormatMessage.class);
		// Message 4 is a removed poem.
		assertEquals("شعر(2)", messages.getSupportActionBar().getTitle());
		assertEquals(asList("بهار آمد و باز دل ها جوان شد، نوروز شما شاد و خندان شد", "عشق یعنی نگاهی که حرف می زند"),
				Screens.messages(messages));
		// Opened first after the start, the list still uses the stored size (24).
		ListView list = Screens.list(messages);
		TextView text = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.TV_showSMS);
		assertEquals(24f, text.getTextSize(), 0f);

		// The same removed message 4 appears here too, since it is both a poem and in the دلتنگی
		// subcategory.
		shadowOf(messages).clickMenuItem(R.id.showremove);
		assertEquals(asList("دلتنگی یعنی جای خالی تو در روزهای من"), Screens.messages(messages));
		shadowOf(messages).clickMenuItem(R.id.showfav);
		// The poem is the only favourite among the two visible poems.
		assertEquals(asList("عشق یعنی نگاهی که حرف می زند"), Screens.messages(messages));
		shadowOf(messages).clickMenuItem(R.id.showall);
		assertEquals(2, Screens.messages(messages).size());
	}
}
