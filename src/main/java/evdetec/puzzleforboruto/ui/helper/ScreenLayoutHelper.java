/*
 * Stores padding in dp through setPadding and converts it to pixels only when apply runs, so apply
 * must come after setPadding and after the content view exists.
 */
package evdetec.puzzleforboruto.ui.helper;

import android.app.Activity;

/**
 * Puts a padding, given in dp, on an activity's content view.
 */
public class ScreenLayoutHelper {
	private final Activity activity;
	private int left, top, right, bottom;

	public ScreenLayoutHelper(Activity activity) {
		this.activity = activity;
	}

	public void setPadding(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	public void apply() {
		// At density 1.5, a padding of 2 dp becomes 3 px.
		float density = activity.getResources().getDisplayMetrics().density;
		activity.findViewById(android.R.id.content).setPadding(Math.round(left * density), Math.round(top * density),
				Math.round(right * density), Math.round(bottom * density));
	}
}
