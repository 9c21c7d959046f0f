package android.support.v4.app;

import android.app.Activity;

/**
 * The activity base of ImageSelectorActivity. Nothing of fragments is used, so it adds nothing.
 */
public class h extends Activity {
}
