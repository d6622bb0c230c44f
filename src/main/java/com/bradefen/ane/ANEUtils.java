/*
 * Places native views at pixel positions over an activity. addView wraps the view in a full-screen
 * RelativeLayout laid over the content. Both placing methods build the same margin-based params
 * from a Rect, so positionAndResizeView later moves the view inside that holder.
 */
package com.bradefen.ane;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class ANEUtils {

	/** Puts a holder over the activity's content, with the view in it at the rect. */
	public static RelativeLayout addView(Activity activity, View view, Rect rect) {
		RelativeLayout holder = new RelativeLayout(activity);
		// The holder fills the content area, so the margins count from its top-left corner.
		activity.addContentView(holder, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		holder.addView(view, layoutParams(rect));
		return holder;
	}

	public static void positionAndResizeView(View view, Rect rect) {
		view.setLayoutParams(layoutParams(rect));
	}

	private static RelativeLayout.LayoutParams layoutParams(Rect rect) {
		// A Rect of (10, 20, 330, 70) gives width 320, height 50, left margin 10 and top margin
		// 20.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(rect.width(), rect.height());
		params.leftMargin = rect.left;
		params.topMargin = rect.top;
		return params;
	}
}
