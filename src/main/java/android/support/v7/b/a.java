package android.support.v7.b;

import evdetec.puzzleforboruto.R;

/**
 * The attributes of a color state list item, sorted by id, and their indices.
 */
public final class a {
	public static final int[] N = {android.R.attr.color, android.R.attr.alpha, R.attr.alpha};
	public static final int O = 2;
	public static final int P = 1;
	public static final int Q = 0;
}
