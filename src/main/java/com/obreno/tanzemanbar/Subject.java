/*
 * Fragment showing every subject from SQLiteDB in a grid; tapping one stores its id, name and grid
 * position in Variable and opens ShowSubCategoryList. Names and ids are copied into arrays, and
 * the cursor and database are closed before the view is built.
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

public class Subject extends SherlockFragment {
	GridView GV_Main;
	Main_GridViewAdapter adapter;
	SQLiteDB db;
	String[] title;
	int[] IDs;

	AdapterView.OnItemClickListener showList = new AdapterView.OnItemClickListener() {

		public void onItemClick(AdapterView<?> arg0, View arg1, int position,
				long arg3) {
			Variable.fr = 0;
			// iconPos lets the subcategory screen reuse this subject's icon from
			// Variable.SubjectIcon, and fr 0 makes ShowMessage later show plain subcategory
			// messages.
			Variable.iconPos = position;
			Variable.catID = IDs[position];
			Variable.catName = title[position];
			Intent i = new Intent(getActivity(), ShowSubCategoryList.class);
			startActivity(i);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		db = new SQLiteDB(getActivity());

		Cursor subject = db.GetAllSubject();
		title = new String[subject.getCount()];
		IDs = new int[subject.getCount()];

		for (int i = 0; i < subject.getCount(); i++) {
			subject.moveToNext();
			title[i] = subject.getString(subject.getColumnIndex("name"));
			IDs[i] = subject.getInt(subject.getColumnIndex("id"));
		}
		subject.close();
		db.close();

		View v = inflater.inflate(R.layout.first_page, container, false);
		GV_Main = (GridView) v.findViewById(R.id.GV_main);
		// Titles and SubjectIcon are matched by index, so icon i belongs to the i-th subject
		// returned by GetAllSubject.
		adapter = new Main_GridViewAdapter(getActivity(), title,
				Variable.SubjectIcon);
		GV_Main.setAdapter(adapter);
		GV_Main.setOnItemClickListener(showList);

		return v;
	}

}
