package com.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the SlidingMenu library, which no registry serves: a small replacement with only the
 * members this app calls. attachToActivity wraps the activity's content, setMenu inflates the menu
 * over it, and toggle shows or hides the menu. Mode, touch mode, shadow and fade have no effect here.
 */
public class SlidingMenu extends FrameLayout {

	public static final int LEFT = 0;
	public static final int TOUCHMODE_MARGIN = 0;
	public static final int SLIDING_CONTENT = 1;

	private final FrameLayout mMenu;

	public SlidingMenu(Context context) {
		super(context);
		mMenu = new FrameLayout(context);
		mMenu.setVisibility(View.GONE);
	}

	public void setMode(int mode) {
	}

	public void setTouchModeAbove(int touchMode) {
	}

	public void setShadowWidthRes(int resId) {
	}

	/** The menu leaves this much of the content uncovered at its right. */
	public void setBehindOffsetRes(int resId) {
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		params.rightMargin = getResources().getDimensionPixelSize(resId);
		mMenu.setLayoutParams(params);
	}

	public void setFadeDegree(float degree) {
	}

	/** Moves the activity's content into this view and puts this view in its place. */
	public void attachToActivity(Activity activity, int slideStyle) {
		// slideStyle is ignored and the content's children are always moved; the library instead
		// wraps the window's decor view for SLIDING_WINDOW.
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		while (content.getChildCount() > 0) {
			View child = content.getChildAt(0);
			content.removeViewAt(0);
			addView(child);
		}
		addView(mMenu);
		content.addView(this);
	}

	public void setMenu(int layoutResId) {
		mMenu.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutResId, mMenu, true);
	}

	public boolean isMenuShowing() {
		return mMenu.getVisibility() == View.VISIBLE;
	}

	public void toggle() {
		// Flips visibility at once, unlike the library, which slides the menu in with an
		// animation.
		mMenu.setVisibility(isMenuShowing() ? View.GONE : View.VISIBLE);
	}
}
