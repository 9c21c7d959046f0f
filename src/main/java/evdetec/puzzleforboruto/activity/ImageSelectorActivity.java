/*
 * Shows a grid of puzzle thumbnails for the difficulty named in the "mode" extra, and starts
 * ImagePuzzle for the tapped image. onCreate creates the interstitial held by AdController if none
 * exists yet, then builds one ImageItem per image from 1 to images_count. A tap may load the
 * interstitial when AdController allows it, and the ad is shown when the puzzle returns with
 * request code 1 if it has loaded. The listener reports ad lifecycle events to AnalyticsTracker,
 * and onDestroy recycles the thumbnails.
 */
package evdetec.puzzleforboruto.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.h;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import evdetec.puzzleforboruto.R;
import evdetec.puzzleforboruto.adapter.ImageGridAdapter;
import evdetec.puzzleforboruto.model.ImageItem;
import evdetec.puzzleforboruto.loader.ThumbnailLoader;
import evdetec.puzzleforboruto.ui.helper.ScreenLayoutHelper;
import evdetec.puzzleforboruto.util.AdController;
import evdetec.puzzleforboruto.util.AnalyticsTracker;

import java.util.ArrayList;

public class ImageSelectorActivity extends h {
	/**
	 * Static, and overwritten from the images_count resource on every onCreate.
	 */
	private static int imageCount = 0;
	private ArrayList<ImageItem> images = new ArrayList<ImageItem>();
	private GridView gridView;
	private ModesActivity.Difficulty mode = ModesActivity.Difficulty.Easy;
	/**
	 * Attached only by the instance that creates the shared interstitial in onCreate, so the
	 * events it sends carry that instance's mode.
	 */
	private AdListener adListener = new AdListener() {
		@Override
		public void onAdFailedToLoad(int i) {
			// Any error code other than these four cases keeps the initial value of errorCode.
			String errorCode = "";
			switch (i) {
				case AdRequest.ERROR_CODE_INTERNAL_ERROR:
					errorCode = "ERROR_CODE_INTERNAL_ERROR";
					break;
				case AdRequest.ERROR_CODE_NO_FILL:
					errorCode = "ERROR_CODE_NO_FILL";
					break;
				case AdRequest.ERROR_CODE_INVALID_REQUEST:
					errorCode = "ERROR_CODE_INVALID_REQUEST";
					break;
				case AdRequest.ERROR_CODE_NETWORK_ERROR:
					errorCode = "ERROR_CODE_NETWORK_ERROR";
					break;
			}
			AnalyticsTracker.getInstance(ImageSelectorActivity.this).sendEvent("AdEvent", "Interstitial Ad", "Failed", errorCode);
		}

		@Override
		public void onAdLoaded() {
			AnalyticsTracker.getInstance(ImageSelectorActivity.this).sendEvent("AdEvent", "Interstitial Ad", "Loaded", mode.toString());
		}

		@Override
		public void onAdOpened() {
			AnalyticsTracker.getInstance(ImageSelectorActivity.this).sendEvent("AdEvent", "Interstitial Ad", "Opened", mode.toString());
		}

		@Override
		public void onAdLeftApplication() {
			AnalyticsTracker.getInstance(ImageSelectorActivity.this).sendEvent("AdEvent", "Interstitial Ad", "Clicked", mode.toString());
		}

		@Override
		public void onAdClosed() {
			AnalyticsTracker.getInstance(ImageSelectorActivity.this).sendEvent("AdEvent", "Interstitial Ad", "Closed", mode.toString());
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 matches the one used by startActivityForResult in the click handler, and
		// the result code is ignored. The ad is shown on return from a puzzle only if it has
		// finished loading by then.
		if (requestCode == 1) {
			if (AdController.getInstance().interstitialAd.isLoaded()) {
				AdController.getInstance().interstitialAd.show();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_image_selector);

		// The interstitial lives in the AdController singleton, so it is created once and reused
		// by later instances of this activity.
		if (AdController.getInstance().interstitialAd == null) {
			AdController.getInstance().interstitialAd = new InterstitialAd(this);
			AdController.getInstance().interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
			AdController.getInstance().interstitialAd.setAdListener(adListener);
		}

		ScreenLayoutHelper slh = new ScreenLayoutHelper(this);
		slh.setPadding(3, 3, 3, 3);
		slh.apply();

		ImageSelectorActivity.imageCount = getResources().getInteger(R.integer.images_count);
		// The "mode" extra must be present and must be a Difficulty constant name; valueOf throws
		// IllegalArgumentException for any other name.
		mode = ModesActivity.Difficulty.valueOf(getIntent().getExtras().get("mode").toString());
		gridView = (GridView) findViewById(R.id.gridViewImages);
		// Indices are 1-based. The same number is the thumbnail index and, via position + 1, the
		// imageNum sent to the puzzle.
		for (int i = 1; i <= ImageSelectorActivity.imageCount; i++) {
			ImageItem imageItem = new ImageItem();
			imageItem.bitmap = ThumbnailLoader.getInstance().loadThumbnail(this, i, "thumbs", getResources().getBoolean(R.bool.encrypted));
			imageItem.mode = this.mode;
			imageItem.index = i;
			images.add(imageItem);
		}

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		ImageGridAdapter adapter = new ImageGridAdapter(this, images);
		gridView.setAdapter(adapter);

		// One column per 300 pixels of screen width. For example, 1080 px gives 1080 / 300 = 3
		// columns.
		gridView.setNumColumns(metrics.widthPixels / 300);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				if (AdController.getInstance().canShowAd()) {
					Log.d("Puzzle", "InterstitialAdRequested: Now");
					// The request time is stored in AdController before the load is started.
					AdController.getInstance().setLastAdTime(System.currentTimeMillis());
					Bundle extras = new Bundle();
					extras.putBoolean("is_designed_for_families", false);
					AdRequest adRequest = new AdRequest.Builder()
							.addTestDevice(getResources().getString(R.string.test_device))
							.tagForChildDirectedTreatment(false)
							.addNetworkExtrasBundle(AdMobAdapter.class, extras)
							.setGender(AdRequest.GENDER_UNKNOWN)
							.build();
					// A load is started only when no ad is ready; a loaded ad waits for
					// onActivityResult.
					if (!AdController.getInstance().interstitialAd.isLoaded()) {
						AdController.getInstance().interstitialAd.loadAd(adRequest);
					}
				}
				Intent intent = new Intent(ImageSelectorActivity.this, ImagePuzzle.class);
				Bundle b = new Bundle();
				b.putString("mode", mode.toString());
				b.putInt("imageNum", position + 1);
				intent.putExtras(b);
				// Request code 1 is what makes onActivityResult try to show the interstitial when
				// the puzzle returns.
				startActivityForResult(intent, 1);
				AnalyticsTracker.getInstance(ImageSelectorActivity.this).sendEvent("GamePlayEvent", mode.toString(), "Start", "Image: " + String.valueOf(position + 1));
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Bitmaps are recycled here because the activity is going away. The list and grid
		// references are then cleared.
		for (ImageItem img : images) {
			if (img.bitmap != null) {
				img.bitmap.recycle();
			}
		}
		images = null;
		gridView = null;
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		// A fresh adapter over the same list is set on every resume, including the first one after
		// onCreate.
		ImageGridAdapter adapter = new ImageGridAdapter(this, images);
		gridView.setAdapter(adapter);
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
