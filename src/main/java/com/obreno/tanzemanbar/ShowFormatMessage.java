/*
 * Shows messages in a ListView, either as content search results or as the messages of one format.
 * onCreate picks the source from Variable.fr: 4 means search on Variable.SearchText, and anything
 * else means the format held in Variable.catID. The menu, shown only outside search mode, swaps
 * the open cursor for all, favourite or removed messages of that format. showMessage turns the
 * current cursor into SMS rows and Variable.MessageID.
 */
package com.obreno.tanzemanbar;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;

public class ShowFormatMessage extends SherlockActivity {
	ListView smsList;
	SMSCustomAdapter smsAdapter;
	Cursor message;
	ArrayList<SMS> smsArray;
	SQLiteDB db;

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

		db = new SQLiteDB(this);
		// getPay throws if the pay row with id 1 is missing.
		Variable.isPay = db.getPay();
		if (Variable.fr == 4) {
			message = db.SearchContent(Variable.SearchText);
			showMessage(1);
			String titr = "(" + message.getCount() + ")";
			getSupportActionBar().setTitle(titr);
		}

		else {
			// catID is turned into text to match the format column, e.g. 3 becomes "3".
			message = db.getMessageByFormatName(Variable.catID + "");
			showMessage(1);
			String titr = Variable.catName + "(" + message.getCount() + ")";
			getSupportActionBar().setTitle(titr);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (Variable.fr != 4) {
			getSupportMenuInflater().inflate(R.menu.smsmenu, menu);
			return super.onCreateOptionsMenu(menu);
		} else {
			// Returning false means no options menu is shown in search mode.
			return false;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == R.id.showfav) {
			// The old cursor is closed before it is replaced, since showMessage reads whatever
			// message holds.
			message.close();
			message = db.getFavMessageByFormatName(Variable.catID + "");
			showMessage(2);
		}

		else if (item.getItemId() == R.id.showremove) {
			Variable.message = 2;
			message.close();
			message = db.getRemoveMessageByFormatName(Variable.catID + "");
			showMessage(3);
		} else if (item.getItemId() == R.id.showall) {
			message.close();
			message = db.getMessageByFormatName(Variable.catID + "");
			showMessage(1);
		} else if (item.getItemId() == android.R.id.home) {
			finish();
		}

		return super.onOptionsItemSelected(item);
	}

	public void showMessage(int t) {
		try {
			smsArray = new ArrayList<SMS>();
			Variable.MessageID = new int[message.getCount()];
			int i = 0;

			// A fresh cursor starts before its first row, so every row is visited. MessageID is
			// sized to the count, so its order matches the list order. Any exception is swallowed
			// and leaves the list as it was.
			while (message.moveToNext()) {

				Variable.MessageID[i++] = message.getInt(message
						.getColumnIndex(SQLiteDB.MeID));
				smsArray
						.add(new SMS(
								message.getInt(message
										.getColumnIndex(SQLiteDB.MeID)),
								"user",
								message.getString(message
										.getColumnIndex(SQLiteDB.MeContent)),
								message.getInt(message
										.getColumnIndex(SQLiteDB.MeFav)),
								message.getInt(message
										.getColumnIndex(SQLiteDB.MeRemove))));

			}
			smsAdapter = new SMSCustomAdapter(ShowFormatMessage.this,
					R.layout.sms_row, smsArray);
			smsList = (ListView) findViewById(R.id.LV_SubCategory);
			smsList.setItemsCanFocus(false);
			smsList.setAdapter(smsAdapter);

		} catch (Exception e) {

		}
	}
}
