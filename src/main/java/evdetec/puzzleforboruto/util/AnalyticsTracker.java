package evdetec.puzzleforboruto.util;

import android.content.Context;
import android.util.Log;

/**
 * No analytics service is part of this build: each event is written to the log, tag "Puzzle".
 */
public class AnalyticsTracker {
	private static final AnalyticsTracker instance = new AnalyticsTracker();

	public static AnalyticsTracker getInstance(Context context) {
		return instance;
	}

	public void sendEvent(String category, String action, String label, String value) {
		Log.d("Puzzle", category + ": " + action + ", " + label + ", " + value);
	}
}
