/*
 * Collects a search text and a mode, then passes both to another screen through the shared
 * Variable fields. The radio listener only records the chosen mode in checked. On click, mode 1
 * sets Variable.fr to 4 and starts ShowFormatMessage, which then runs a content search; any other
 * mode starts ShowSubjectSearch.
 */
package com.obreno.tanzemanbar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.actionbarsherlock.app.SherlockActivity;

public class Search extends SherlockActivity {
	Button SearchBTN;
	EditText SearchET;
	RadioGroup RG_Search;
	/**
	 * Starts at 1, so a click before any radio change runs the content search.
	 */
	int checked = 1;
	Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);

		SearchBTN = (Button) findViewById(R.id.SearchBTN);
		SearchET = (EditText) findViewById(R.id.ETSearch);
		RG_Search = (RadioGroup) findViewById(R.id.RG_search);

		RadioButton r1 = (RadioButton) findViewById(R.id.search1);
		final int id1 = r1.getId();
		RadioButton r2 = (RadioButton) findViewById(R.id.search2);
		final int id2 = r2.getId();
		RG_Search
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					public void onCheckedChanged(RadioGroup group, int checkedId) {
						if (checkedId == id1) {
							checked = 1;
						} else if (checkedId == id2) {
							checked = 2;
						}
					}
				});

		SearchBTN.setOnClickListener(Search);
	}

	/**
	 * Because this is a field initializer, the listener already exists when onCreate registers it.
	 */
	View.OnClickListener Search = new View.OnClickListener() {
		public void onClick(View v) {
			Variable.SearchText = SearchET.getText().toString();
			if (checked == 1) {
				Variable.fr = 4;
				intent = new Intent(getApplicationContext(),
						ShowFormatMessage.class);
				startActivity(intent);
			} else {
				intent = new Intent(getApplicationContext(),
						ShowSubjectSearch.class);
				startActivity(intent);
			}
		}
	};
}
