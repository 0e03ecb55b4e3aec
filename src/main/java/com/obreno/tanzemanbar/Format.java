/*
 * Loads every format row's name and id from the database into parallel arrays and shows the names
 * in a grid. A tap records the chosen row in Variable's static fields and then opens
 * ShowFormatMessage.
 */
package com.obreno.tanzemanbar;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.actionbarsherlock.app.SherlockFragment;

public class Format extends SherlockFragment {
	SQLiteDB db;
	GridView GV_Main;
	Main_GridViewAdapter adapter;
	String[] title;
	int[] IDs;

	AdapterView.OnItemClickListener showList = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position,
				long arg3) {
			// fr is 0 here, while the main menu writes 1 or 2 before opening ShowMessage. title
			// and IDs share indexes, so position picks the matching id and name.
			Variable.fr = 0;
			Variable.iconPos = position;
			Variable.catID = IDs[position];
			Variable.catName = title[position];
			Intent i = new Intent(getActivity(), ShowFormatMessage.class);
			startActivity(i);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		db = new SQLiteDB(getActivity());
		Cursor format = db.GetAllFormat();
		title = new String[format.getCount()];
		IDs = new int[format.getCount()];
		// The cursor starts before the first row, so each iteration calls moveToNext once to reach
		// row i.
		for (int i = 0; i < format.getCount(); i++) {
			format.moveToNext();
			title[i] = format.getString(format.getColumnIndex("name"));
			IDs[i] = format.getInt(format.getColumnIndex("id"));
		}
		format.close();
		db.close();
		// Inflate the layout for this fragment
		View v = inflater.inflate(R.layout.first_page, container, false);
		GV_Main = (GridView) v.findViewById(R.id.GV_main);
		// The adapter reads one icon per title, so Variable.formatIcon needs at least as many
		// entries as there are format rows.
		adapter = new Main_GridViewAdapter(getActivity(), title,
				Variable.formatIcon);
		GV_Main.setAdapter(adapter);
		GV_Main.setOnItemClickListener(showList);
		return v;
	}


}
