/*
 * Lists the subcategories of the category chosen in Subject, reading Variable.catID and catName,
 * and opens ShowMessage for the tapped one. onCreate copies names and ids from the cursor into
 * parallel arrays, then closes the cursor and database, so the click listener works only from
 * those arrays. It also loads the pay flag and font settings into Variable for later screens.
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

public class ShowSubCategoryList extends SherlockActivity {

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
			// position indexes title and IDs in cursor order; Variable.fr is not set here, so
			// ShowMessage relies on the value Subject set before this screen opened.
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
		getSupportActionBar().setTitle(Variable.catName);
		subCat = db.getSubCategoryByCat(Variable.catID);
		title = new String[subCat.getCount()];
		IDs = new int[subCat.getCount()];
		icon = new int[subCat.getCount()];

		int i = 0;
		while (subCat.moveToNext()) {
			title[i] = subCat.getString(subCat.getColumnIndex("name"));
			IDs[i] = subCat.getInt(subCat.getColumnIndex("id"));
			// Every row shows the same icon, the one at the grid position of the subject chosen in
			// Subject.
			icon[i] = Variable.SubjectIcon[Variable.iconPos];
			i++;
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
