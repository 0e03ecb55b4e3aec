/*
 * Adapts parallel title and icon arrays into list rows drawn with the fa.ttf asset font.
 */
package com.obreno.tanzemanbar;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class SubCat_ListAdapter extends BaseAdapter {

	Context context;
	int[] mIcon;
	String[] mTitle;
	LayoutInflater inflater;
	Typeface font;

	public SubCat_ListAdapter(Context context, String[] title, int[] icon) {
		this.context = context;
		this.mTitle = title;
		this.mIcon = icon;
		// Loaded once here and shared by every row that getView builds.
		font = Typeface.createFromAsset(context.getAssets(), "fa.ttf");
	}

	public int getCount() {
		// The row count comes from the titles alone, so the icon array must be at least as long.
		return mTitle.length;
	}

	public Object getItem(int position) {
		return mTitle[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is not reused; position indexes both
		// arrays.
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.row, parent, false);

		TextView txtTitle = (TextView) itemView.findViewById(R.id.title);
		txtTitle.setTypeface(font);
		ImageView imgIcon = (ImageView) itemView.findViewById(R.id.image);

		txtTitle.setText(mTitle[position]);
		imgIcon.setImageResource(mIcon[position]);

		return itemView;
	}

}
