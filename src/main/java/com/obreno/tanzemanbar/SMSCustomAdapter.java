/*
 * Renders a list of SMS rows, each with the message text, its 1-based position, and buttons to
 * favorite, remove, share, send by SMS and copy. Favorite and removed state are read from and
 * written to the database per message, not taken from the SMS objects. The click handlers look up
 * messages through Variable.MessageID by row position, so that array must follow the same order as
 * the list given to the constructor. share, sendMessage and copyMessage each reopen the database
 * helper and fetch the message content again by id.
 */
package com.obreno.tanzemanbar;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class SMSCustomAdapter extends ArrayAdapter<SMS> {

	Context context;
	Typeface font;
	SQLiteDB db;
	int layoutResourceId;
	/**
	 * Replaced by the list passed to the constructor, and getView reads rows from it by position.
	 */
	ArrayList<SMS> data = new ArrayList<SMS>();
	/**
	 * All rows share this field and each getView call overwrites it, so it only refers to the last
	 * row built.
	 */
	SMSHolder holder = null;
	int count = 0;
	int color;

	public SMSCustomAdapter(Context context, int layoutResourceId,
			ArrayList<SMS> sms) {
		super(context, layoutResourceId, sms);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = sms;
		db = new SQLiteDB(getContext());
		// Font size and font-family index are read once here. The index picks an asset path from
		// Variable.fonts, and the size is kept in Variable.fontSize for getView.
		Variable.fontSize = db.getFontSize();
		font = Typeface.createFromAsset(getContext().getAssets(), Variable.fonts[db.getFontFamily()]);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = ((Activity) context).getLayoutInflater();
		// Each call inflates a fresh row, and convertView is not reused.
		View row = inflater.inflate(layoutResourceId, parent, false);
		holder = new SMSHolder();
		holder.RL_showSMSHeader = (RelativeLayout) row
				.findViewById(R.id.RL_showSMSHeader);
		holder.RL_footer = (RelativeLayout) row.findViewById(R.id.RL_footer);
		holder.TV_showSMS = (TextView) row.findViewById(R.id.TV_showSMS);
		holder.TV_showSMS.setTypeface(font);
		holder.TV_showSMS.setTextSize(Variable.fontSize);
		holder.TV_category = (TextView) row.findViewById(R.id.TV_category);
		holder.TV_category.setTypeface(font);
		holder.IV_fav = (ImageView) row.findViewById(R.id.IV_fav);
		holder.IV_share = (ImageView) row.findViewById(R.id.IV_share);
		holder.IV_Remove = (ImageView) row.findViewById(R.id.IV_Remove);
		holder.IV_Message = (ImageView) row.findViewById(R.id.IV_Message);
		holder.IV_Copy = (ImageView) row.findViewById(R.id.IV_copy);

		row.setTag(holder);

		SMS sms = data.get(position);
		holder.TV_showSMS.setText(sms.getText());
		// The label is the 1-based position, so the first row shows "1".
		holder.TV_category.setText(String.valueOf(position + 1));
		// Only a stored favorite state of 1 changes the icon; any other value keeps the layout's
		// default.
		if (db.getFavMessage(sms.getID()) == 1) {
			holder.IV_fav.setImageResource(R.drawable.fav_on);
		}
		if (db.getRemoveMessage(sms.getID()) == 1) {
			{
				holder.IV_Remove.setImageResource(R.drawable.deleted);
				// A removed message gets the deleted icon. Its block, the fav icon's grandparent,
				// is also hidden unless Variable.message is 2, so in that mode removed messages
				// stay listed.
				if (Variable.message != 2)
					((View) holder.IV_fav.getParent().getParent()).setVisibility(RelativeLayout.GONE);
			}
		}
		holder.IV_fav.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageView fav = (ImageView) v;
				// Flips the stored flag: 0 becomes 1 and shows the on icon, and any other value
				// becomes 0 and shows the off icon.
				if (db.getFavMessage(Variable.MessageID[position]) == 0) {
					db.setFavoritMessage(Variable.MessageID[position], 1);
					fav.setImageResource(R.drawable.fav_on);
				} else {
					db.setFavoritMessage(Variable.MessageID[position], 0);
					fav.setImageResource(R.drawable.fav_off);
				}
			}
		});
		holder.IV_share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				share(position);
			}
		});
		holder.IV_Message.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sendMessage(position);
			}
		});
		holder.IV_Copy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				copyMessage(position);
			}
		});
		holder.IV_Remove.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// In both branches the stored flag flips and the row block (the footer's parent)
				// is animated, then hidden when the animation ends. Only the animation differs:
				// hide_fav when marking as removed, activity_close_translate when restoring.
				if (db.getRemoveMessage(Variable.MessageID[position]) == 0) {
					db.setRemoveMessage(Variable.MessageID[position], 1);
					View footer = (View) v.getParent();
					final View rowBlock = (View) footer.getParent();
					Animation anim = AnimationUtils.loadAnimation(
							getContext(), R.anim.hide_fav);
					rowBlock.setAnimation(anim);
					rowBlock.startAnimation(anim);
					anim.setAnimationListener(new Animation.AnimationListener() {

						@Override
						public void onAnimationStart(Animation animation) {

						}

						@Override
						public void onAnimationRepeat(Animation animation) {

						}

						@Override
						public void onAnimationEnd(Animation animation) {
							rowBlock.setVisibility(RelativeLayout.GONE);
						}
					});
				} else {
					db.setRemoveMessage(Variable.MessageID[position], 0);
					View footer = (View) v.getParent();
					final View rowBlock = (View) footer.getParent();
					Animation anim = AnimationUtils.loadAnimation(
							getContext(), R.anim.activity_close_translate);
					rowBlock.setAnimation(anim);
					rowBlock.startAnimation(anim);
					anim.setAnimationListener(new Animation.AnimationListener() {

						@Override
						public void onAnimationStart(Animation animation) {

						}

						@Override
						public void onAnimationRepeat(Animation animation) {

						}

						@Override
						public void onAnimationEnd(Animation animation) {
							rowBlock.setVisibility(RelativeLayout.GONE);
						}
					});
				}
			}
		});
		// The opening animation is attached to the row, not started explicitly.
		Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.activity_open_scale);
		row.setAnimation(anim);
		return row;
	}

	public void share(int position) {
		// Closes the current helper and opens a new one before the lookup. The field then points
		// at the new helper for later calls.
		db.close();
		db = new SQLiteDB(getContext());
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		Cursor c = db.getMessageById(Variable.MessageID[position]);
		// moveToNext moves onto the first result row, and the content column is read on the
		// assumption that the id exists.
		c.moveToNext();
		String shareBody = c.getString(c.getColumnIndex("content"));
		c.close();
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		// Wrapping the intent in a chooser lets the user pick the target app each time.
		context.startActivity(Intent.createChooser(sharingIntent, "Share Via"));

	}

	public void sendMessage(int position) {
		db.close();
		db = new SQLiteDB(getContext());

		Cursor c = db.getMessageById(Variable.MessageID[position]);
		c.moveToNext();
		String smsBody = c.getString(c.getColumnIndex("content"));
		c.close();
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.putExtra("sms_body", smsBody);
		// ACTION_VIEW with this MIME type and the sms_body extra opens a messaging app with the
		// body prefilled instead of sending it.
		i.setType("vnd.android-dir/mms-sms");
		context.startActivity(i);

	}

	public void copyMessage(int position) {
		db.close();
		db = new SQLiteDB(getContext());

		Cursor c = db.getMessageById(Variable.MessageID[position]);
		c.moveToNext();
		String copyBody = c.getString(c.getColumnIndex("content"));
		c.close();
		// Before Honeycomb only the text-based ClipboardManager exists. From Honeycomb on, the
		// content ClipboardManager takes a ClipData with an empty label.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
			android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(copyBody);
		}
		else
		{
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("", copyBody);
			clipboard.setPrimaryClip(clip);
		}
		Toast.makeText(getContext(), "copy to clip board",
				Toast.LENGTH_LONG).show();
	}

	/**
	 * Holds the views found in one row, and is also set as that row's tag.
	 */
	static class SMSHolder {
		RelativeLayout RL_showSMSHeader, RL_footer;
		TextView TV_showSMS, TV_category;
		ImageView IV_fav, IV_share, IV_Remove, IV_Message, IV_Copy;
	}
}
