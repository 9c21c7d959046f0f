package evdetec.puzzleforboruto.util;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the shared interstitial and spaces its requests at least 60 s apart.
 */
public class AdController {
	private static final long AD_INTERVAL_MILLIS = 60000;
	private static final AdController instance = new AdController();
	public InterstitialAd interstitialAd;
	private long lastAdTime;

	public static AdController getInstance() {
		return instance;
	}

	public void setLastAdTime(long lastAdTime) {
		this.lastAdTime = lastAdTime;
	}

	public boolean canShowAd() {
		return System.currentTimeMillis() - lastAdTime >= AD_INTERVAL_MILLIS;
	}
}
