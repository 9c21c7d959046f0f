/*
 * Menu screen where difficulty buttons open ImageSelectorActivity with the chosen mode. The screen
 * also offers store links to other apps and a share action. onCreate drops this app's own package
 * from app_packages, along with any package for which c.a.b returns true, then picks up to four of
 * the rest at random. Each of the four image views is bound to the picked package at its index: a
 * click opens its store page, and its image comes from c.a.a with an "OtherApps/<package>.png"
 * path. Views whose index is past the number picked get no listener and are hidden.
 */
package evdetec.puzzleforboruto.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.a.a.c;
import android.view.View;
import android.widget.ImageView;

import evdetec.puzzleforboruto.R;

import java.util.ArrayList;
import java.util.Random;

public class ModesActivity extends Activity {
	/**
	 * Constant names travel as strings in the "mode" extra and are parsed back with valueOf, so
	 * renaming a constant changes what the receiving activities accept.
	 */
	public enum Difficulty {
		Easy,
		Medium,
		Hard,
		XHard,
		XXHard,
		XXXHard
	}

	private ImageView appImage1, appImage2, appImage3, appImage4;
	/**
	 * Holds the full resource list at first, then is replaced in onCreate by the random pick that
	 * both helpers index into.
	 */
	private String[] otherAppPackages;
	private ModesActivity.Difficulty mode = ModesActivity.Difficulty.Easy;
	private int selectedIndex = 0;

	private void openAppInStore(View view, final int index) {
		// An index past the picked count leaves the view without a click listener.
		if (index < this.otherAppPackages.length) {
			final Context context = this;
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String appPackageName = otherAppPackages[index];
					// Tries the market: scheme first. If no activity can handle it,
					// ActivityNotFoundException triggers the web store URL instead.
					try {
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
					} catch (android.content.ActivityNotFoundException e) {
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
					}
				}
			});
		}
	}

	private void loadAppIcon(ImageView imageView, int index) {
		if (index < otherAppPackages.length) {
			imageView.setImageBitmap(c.a.a(this, "OtherApps/" + otherAppPackages[index] + ".png"));
			imageView.setVisibility(View.VISIBLE);
		} else {
			imageView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_modes);

		otherAppPackages = getResources().getStringArray(R.array.app_packages);

		// Collect candidate apps other than this one.
		ArrayList<String> availableAppPackages = new ArrayList<>();
		String packageName = this.getApplicationContext().getPackageName();
		for (int i = 0; i < otherAppPackages.length; i++) {
			if (!otherAppPackages[i].equals(packageName) && !c.a.b(this, otherAppPackages[i])) {
				availableAppPackages.add(otherAppPackages[i]);
			}
		}

		// Select up to 4 apps at random
		int maxApps = Math.min(4, availableAppPackages.size());
		// For example, 6 candidates give 4 slots and 2 candidates give 2.
		otherAppPackages = new String[maxApps];
		for (int i = 0; i < maxApps; i++) {
			if (!availableAppPackages.isEmpty()) {
				// Removing the chosen entry keeps any package from being picked twice.
				int index = new Random().nextInt(availableAppPackages.size());
				this.otherAppPackages[i] = availableAppPackages.get(index);
				availableAppPackages.remove(index);
			}
		}

		this.appImage1 = (ImageView) findViewById(R.id.imageViewApp1Image);
		this.appImage2 = (ImageView) findViewById(R.id.imageViewApp2Image);
		this.appImage3 = (ImageView) findViewById(R.id.imageViewApp3Image);
		this.appImage4 = (ImageView) findViewById(R.id.imageViewApp4Image);

		openAppInStore(appImage1, 0);
		openAppInStore(appImage2, 1);
		openAppInStore(appImage3, 2);
		openAppInStore(appImage4, 3);

		loadAppIcon(appImage1, 0);
		loadAppIcon(appImage2, 1);
		loadAppIcon(appImage3, 2);
		loadAppIcon(appImage4, 3);
	}

	public void openPlayStoreForOtherApps(View view) {
		// The market search by publisher is tried first, with the developer web page as the
		// fallback when no app handles the market URL.
		String developerID = getResources().getString(R.string.publisher_name);
		Intent intent;
		try {
			String url = "market://search?q=pub:" + developerID;
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(intent);
		} catch (android.content.ActivityNotFoundException e) {
			String url = "http://play.google.com/store/apps/developer?id=" + developerID;
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(intent);
		}
	}

	/**
	 * A view id matching none of the buttons keeps the previous mode, which is Easy initially.
	 * imageNum is sent as 0 here.
	 */
	public void play(View v) {
		int i = v.getId();
		if (i == R.id.btnEasy) {
			mode = ModesActivity.Difficulty.Easy;

		} else if (i == R.id.btnMedium) {
			mode = ModesActivity.Difficulty.Medium;

		} else if (i == R.id.btnHard) {
			mode = ModesActivity.Difficulty.Hard;

		} else if (i == R.id.btnXHard) {
			mode = ModesActivity.Difficulty.XHard;

		} else if (i == R.id.btnXXHard) {
			mode = ModesActivity.Difficulty.XXHard;

		} else if (i == R.id.btnXXXHard) {
			mode = ModesActivity.Difficulty.XXXHard;
		}
		Intent intent = new Intent(this, ImageSelectorActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("mode", mode.toString());
		bundle.putInt("imageNum", 0);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	public void shareApp(View v) {
		try {
			Intent i = new Intent(android.content.Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
			// The shared text is this app's store URL, built from its package name.
			String storeLink = "https://play.google.com/store/apps/details?id=" + this.getApplicationContext().getPackageName() + "\n\n";
			i.putExtra(android.content.Intent.EXTRA_TEXT, storeLink);
			startActivity(Intent.createChooser(i, "choose one"));
		} catch (Exception e) {
		}
	}

}
