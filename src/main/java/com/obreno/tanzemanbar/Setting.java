/*
 * Edits the stored font size and font family and writes each change to the setting table
 * immediately. The seek bar and sample text start from getFontSize, and the radio group starts
 * from getFontFamily. Both listeners are attached only after these starting values are set, so
 * opening the screen writes nothing. Each radio button is drawn in its own asset font.
 */
package com.obreno.tanzemanbar;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;

public class Setting extends SherlockActivity {
	SQLiteDB db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		getSupportActionBar().setTitle(R.string.action_settings);

		db = new SQLiteDB(getApplicationContext());

		final TextView sample = (TextView) findViewById(R.id.sample);

		SeekBar sk = (SeekBar) findViewById(R.id.SB_sizeFont);

		// Progress 0 to 30 maps to sizes 18 to 48: a stored 24 gives progress 6, and dragging to
		// 10 stores 28.
		sk.setMax(30);
		Variable.fontSize = db.getFontSize();
		// A stored size below 18 gives a negative progress, which the seek bar shows as 0, while
		// the sample keeps the stored size.
		sk.setProgress(db.getFontSize() - 18);
		sample.setTextSize(Variable.fontSize);

		sk.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			public void onProgressChanged(SeekBar seekbar, int progress,
					boolean fromUser) {
				// Every step of a drag runs an UPDATE, not just the final position, and
				// Variable.fontSize is kept equal to the stored value.
				Variable.fontSize = progress + 18;
				db.setFontSize(progress + 18);
				sample.setTextSize(Variable.fontSize);

			}

		});

		int is_checked = db.getFontFamily();
		RadioButton r1 = (RadioButton) findViewById(R.id.font1);
		final int id1 = r1.getId();
		RadioButton r2 = (RadioButton) findViewById(R.id.font2);
		final int id2 = r2.getId();
		RadioButton r3 = (RadioButton) findViewById(R.id.font3);
		final int id3 = r3.getId();
		RadioButton r4 = (RadioButton) findViewById(R.id.font4);
		final int id4 = r4.getId();
		RadioButton r5 = (RadioButton) findViewById(R.id.font5);
		final int id5 = r5.getId();
		RadioButton r6 = (RadioButton) findViewById(R.id.font6);
		final int id6 = r6.getId();
		RadioButton r7 = (RadioButton) findViewById(R.id.font7);
		final int id7 = r7.getId();
		RadioButton r8 = (RadioButton) findViewById(R.id.font8);
		final int id8 = r8.getId();
		RadioButton r9 = (RadioButton) findViewById(R.id.font9);
		final int id9 = r9.getId();
		RadioButton r10 = (RadioButton) findViewById(R.id.font10);
		final int id10 = r10.getId();

		// Stored values 0..9 select r1..r10. Any other value leaves no button checked. This runs
		// before the RadioGroup listener below is attached, so it triggers no write.
		switch (is_checked) {
		case 0:
			r1.setChecked(true);
			break;
		case 1:
			r2.setChecked(true);
			break;
		case 2:
			r3.setChecked(true);
			break;
		case 3:
			r4.setChecked(true);
			break;
		case 4:
			r5.setChecked(true);
			break;
		case 5:
			r6.setChecked(true);
			break;
		case 6:
			r7.setChecked(true);
			break;
		case 7:
			r8.setChecked(true);
			break;
		case 8:
			r9.setChecked(true);
			break;
		case 9:
			r10.setChecked(true);
			break;
		}
		// A new Typeface is loaded from assets for each button every time the screen is created.
		Typeface font = Typeface.createFromAsset(getAssets(), "fa.ttf");
		r1.setTypeface(font);
		font = Typeface.createFromAsset(getAssets(), "BFarnaz.ttf");
		r2.setTypeface(font);
		font = Typeface.createFromAsset(getAssets(), "BHoma.ttf");
		r3.setTypeface(font);
		font = Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");
		r4.setTypeface(font);
		font = Typeface.createFromAsset(getAssets(), "BMitra.ttf");
		r5.setTypeface(font);
		font = Typeface.createFromAsset(getAssets(), "BMitraBd.ttf");
		r6.setTypeface(font);
		font = Typeface.createFromAsset(getAssets(), "BTitrBd.ttf");
		r7.setTypeface(font);
		font = Typeface.createFromAsset(getAssets(), "byekan.ttf");
		r8.setTypeface(font);
		font = Typeface.createFromAsset(getAssets(), "Far_DastNevis.otf");
		r9.setTypeface(font);
		font = Typeface.createFromAsset(getAssets(), "Far_khodkar.ttf");
		r10.setTypeface(font);

		RadioGroup r = (RadioGroup) findViewById(R.id.RG_font);
		r.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			// Maps the checked button back to 0 to 9 in the same order as the switch above; an id
			// that matches no button writes nothing.
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == id1) {
					db.setFontFamily(0);
				} else if (checkedId == id2) {
					db.setFontFamily(1);
				} else if (checkedId == id3) {
					db.setFontFamily(2);
				} else if (checkedId == id4) {
					db.setFontFamily(3);
				} else if (checkedId == id5) {
					db.setFontFamily(4);
				} else if (checkedId == id6) {
					db.setFontFamily(5);
				} else if (checkedId == id7) {
					db.setFontFamily(6);
				} else if (checkedId == id8) {
					db.setFontFamily(7);
				} else if (checkedId == id9) {
					db.setFontFamily(8);
				} else if (checkedId == id10) {
					db.setFontFamily(9);
				}
			}
		});
	}
}
