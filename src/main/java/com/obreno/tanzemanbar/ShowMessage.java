/*
 * Shows messages from SQLiteDB in a list, picking the set by Variable.fr: 0 gives a subcategory's
 * messages, 1 all favourites and 2 all removed ones. The database stays open from onCreate to
 * onDestroy because the menu re-queries it to swap the message cursor for favourite, removed or
 * full views of the same subcategory. showMessage turns the current cursor into SMS rows and fills
 * Variable.MessageID with their ids in list order.
 */
package com.obreno.tanzemanbar;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;

public class ShowMessage extends SherlockActivity {
	Cursor message;
	SQLiteDB db;
	ArrayList<SMS> smsArray;
	SMSCustomAdapter smsAdapter;
	ListView smsList;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		db.close();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.subcat_list);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		db = new SQLiteDB(ShowMessage.this);
		Variable.isPay = db.getPay();
		if (Variable.fr == 0) {
			message = db.getMessageBySubCatName(Variable.subcatName);
			showMessage(1);
			// The title is the name plus the row count, so name X with 12 rows gives X(12).
			String title = Variable.subcatName + "(" + message.getCount() + ")";
			getSupportActionBar().setTitle(title);
		} else if (Variable.fr == 1) {
			message = db.getAllFavMessage();
			showMessage(1);
			String title = getText(R.string.showfav) + "("
					+ message.getCount() + ")";
			getSupportActionBar().setTitle(title);
		} else if (Variable.fr == 2) {
			// Keeps the removed rows visible, so each can be restored.
			Variable.message = 2;
			message = db.getAllRemoveMessage();
			showMessage(1);
			String title = getText(R.string.showremove) + "("
					+ message.getCount() + ")";
			getSupportActionBar().setTitle(title);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Only the subcategory view gets the filter menu; returning false leaves the favourite and
		// removed views without one.
		if (Variable.fr == 0) {
			getSupportMenuInflater().inflate(R.menu.smsmenu, menu);
			return super.onCreateOptionsMenu(menu);
		}
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.showfav) {
			// Each branch closes the old cursor before replacing it, so only one message cursor
			// stays open at a time.
			message.close();
			message = db.getAllFavMessageBySubCat(Variable.subcatName);
			showMessage(2);
		} else if (item.getItemId() == R.id.showremove) {
			Variable.message = 2;
			message.close();
			message = db.getAllRemoveMessageBySubCat(Variable.subcatName);
			showMessage(3);
		} else if (item.getItemId() == R.id.showall) {
			message.close();
			message = db.getMessageBySubCatName(Variable.subcatName);
			showMessage(1);
		} else if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	public void showMessage(int t) {
		try {
			smsArray = new ArrayList<SMS>();
			// A fresh cursor starts before its first row, so moveToNext visits each row once and
			// index i matches list row i.
			Variable.MessageID = new int[message.getCount()];
			int i = 0;
			while (message.moveToNext()) {
				Variable.MessageID[i++] = message.getInt(message
						.getColumnIndex("id"));
				// The sender is the fixed text sender; the other fields come from the id, content,
				// fav and remove columns.
				smsArray.add(new SMS(message.getInt(message
						.getColumnIndex("id")), "sender", message
						.getString(message.getColumnIndex("content")), message
						.getInt(message.getColumnIndex("fav")), message
						.getInt(message.getColumnIndex("remove"))));
			}
			smsAdapter = new SMSCustomAdapter(this, R.layout.sms_row, smsArray);
			smsList = (ListView) findViewById(R.id.LV_SubCategory);
			smsList.setItemsCanFocus(false);
			smsList.setAdapter(smsAdapter);
		} catch (Exception ex) {
		}
	}

	public void up(View v) {

	}
}
