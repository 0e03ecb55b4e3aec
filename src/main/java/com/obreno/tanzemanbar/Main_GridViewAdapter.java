/*
 * Binds parallel arrays of titles and icon resources to grid cells, each showing its title in the
 * fa.ttf asset font next to its icon. The item count comes from the titles.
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

public class Main_GridViewAdapter extends BaseAdapter {

	Context context;
	String[] mTitle;
	int[] mIcon;
	LayoutInflater inflater;
	Typeface font;

	public Main_GridViewAdapter(Context context, String[] title, int[] icon) {
		this.context = context;
		this.mTitle = title;
		this.mIcon = icon;
		// The font is loaded once here and reused for every cell.
		font = Typeface.createFromAsset(context.getAssets(), "fa.ttf");
	}

	@Override
	public int getCount() {

		return mTitle.length;
	}

	@Override
	public Object getItem(int position) {

		return mTitle[position];
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every call inflates a new item view and ignores convertView. mIcon is indexed by the
		// same position, so it must be at least as long as mTitle.
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.main_list_item, parent, false);

		TextView txtTitle = (TextView) itemView.findViewById(R.id.item_text);
		txtTitle.setTypeface(font);
		ImageView imgIcon = (ImageView) itemView.findViewById(R.id.item_image);
		txtTitle.setText(mTitle[position]);
		imgIcon.setImageResource(mIcon[position]);
		return itemView;
	}

}
