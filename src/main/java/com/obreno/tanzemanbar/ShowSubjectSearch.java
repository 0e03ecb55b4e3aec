/*
 * Lists subjects matching Variable.SearchText and opens ShowMessage for the tapped one. onCreate
 * copies names and ids from the search cursor into parallel arrays and closes the cursor and
 * database before any tap can happen. It also loads the pay flag and font settings into Variable
 * for later screens.
 */
package com.obreno.tanzemanbar;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

public class ShowSubjectSearch extends SherlockActivity {

	ListView LV_SubcatList;
	SubCat_ListAdapter adapter;
	String[] title;
	int[] icon;
	SQLiteDB db;
	int[] IDs;
	Cursor subCat;

	AdapterView.OnItemClickListener showMessage = new AdapterView.OnItemClickListener() {

		public void onItemClick(AdapterView<?> arg0, View arg1, int position,
				long arg3) {
			// Resets fr to 0 so ShowMessage loads the chosen subcategory's messages, whatever list
			// mode was used last.
			Variable.fr = 0;
			Variable.subcatID = IDs[position];
			Variable.subcatName = title[position];
			Intent i = new Intent(getApplicationContext(), ShowMessage.class);
			startActivity(i);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.subcat_list);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		db = new SQLiteDB(getApplicationContext());
		// The search cursor must expose name and id columns; the arrays are sized from its count,
		// so an empty result gives an empty list.
		subCat = db.SearchSubject(Variable.SearchText);
		title = new String[subCat.getCount()];
		IDs = new int[subCat.getCount()];
		icon = new int[subCat.getCount()];

		// Runs getCount() times; each moveToNext advances one row, so title[i] and IDs[i] hold
		// row i.
		for (int i = 0; i < subCat.getCount(); i++) {
			subCat.moveToNext();
			title[i] = subCat.getString(subCat.getColumnIndex("name"));
			IDs[i] = subCat.getInt(subCat.getColumnIndex("id"));
		}

		LV_SubcatList = (ListView) findViewById(R.id.LV_SubCategory);
		adapter = new SubCat_ListAdapter(getApplicationContext(), title, icon);
		LV_SubcatList.setAdapter(adapter);
		LV_SubcatList.setOnItemClickListener(showMessage);

		Variable.isPay = db.getPay();

		Variable.fontSize = db.getFontSize();
		Variable.fontFamily = db.getFontFamily();

		subCat.close();
		db.close();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

}
