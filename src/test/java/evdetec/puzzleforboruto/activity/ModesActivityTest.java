/*
 * Checks the modes screen. Four slots promote other apps that are not installed and open their
 * store pages, and spare slots hide when fewer apps remain. The plus image opens a publisher
 * search, a difficulty button opens the image selector with the mode name, and share sends the
 * store link through a chooser. Installed packages are faked through the package manager shadow
 * before the activity is built.
 */
package evdetec.puzzleforboruto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.support.a.a.c;
import android.view.View;
import android.widget.ImageView;

import evdetec.puzzleforboruto.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModesActivityTest {
	/**
	 * Lists the four other-app slots in screen order.
	 */
	private static final int[] SLOTS = {R.id.imageViewApp1Image, R.id.imageViewApp2Image, R.id.imageViewApp3Image, R.id.imageViewApp4Image};

	private ModesActivity start(String... installed) {
		for (String packageName : installed) {
			PackageInfo info = new PackageInfo();
			info.packageName = packageName;
			// Installing before the build lets setup see these packages as present.
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		}
		return Robolectric.buildActivity(ModesActivity.class).setup().get();
	}

	private Intent click(ModesActivity activity, int id) {
		activity.findViewById(id).performClick();
		// Returns the next activity started by the click, or null when none was started.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void showsFourOtherAppsThatOpenTheirStorePages() {
		// With puzzle.three installed, the four apps shown are the other four of the five listed.
		ModesActivity activity = start("com.example.puzzle.three");
		Set<String> shown = new HashSet<String>();
		for (int slot : SLOTS) {
			// Each slot's intent data is a market details URI that ends in the package name.
			String uri = click(activity, slot).getData().toString();
			assertTrue(uri, uri.startsWith("market://details?id="));
			String packageName = uri.substring("market://details?id=".length());
			shown.add(packageName);
			ImageView icon = (ImageView) activity.findViewById(slot);
			assertEquals(View.VISIBLE, icon.getVisibility());
			// The icon must match the asset OtherApps/<package>.png.
			assertTrue(((BitmapDrawable) icon.getDrawable()).getBitmap().sameAs(c.a.a(activity, "OtherApps/" + packageName + ".png")));
		}
		assertEquals(new HashSet<String>(Arrays.asList("com.example.puzzle.one", "com.example.puzzle.two",
				"com.example.puzzle.four", "com.example.puzzle.five")), shown);
	}

	@Test
	public void hidesSpareSlotsWhenFewerThanFourAreLeft() {
		// With three of five apps installed, two remain, so the first two slots show and the last
		// two are gone.
		ModesActivity activity = start("com.example.puzzle.one", "com.example.puzzle.two", "com.example.puzzle.three");
		assertEquals(View.VISIBLE, activity.findViewById(SLOTS[1]).getVisibility());
		assertEquals(View.GONE, activity.findViewById(SLOTS[2]).getVisibility());
		assertEquals(View.GONE, activity.findViewById(SLOTS[3]).getVisibility());
	}

	@Test
	public void plusImageSearchesThePublishersApps() {
		ModesActivity activity = start();
		// The plus image opens a store search by publisher.
		assertEquals("market://search?q=pub:ExamplePuzzleStudio", click(activity, R.id.imageViewPlusImage).getData().toString());
	}

	@Test
	public void difficultyButtonOpensTheImageSelectorInThatMode() {
		Intent intent = click(start(), R.id.btnHard);
		assertEquals(ImageSelectorActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("Hard", intent.getStringExtra("mode"));
	}

	@Test
	public void shareOffersTheStoreLinkThroughAChooser() {
		Intent chooser = click(start(), R.id.btnShare);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=evdetec.puzzleforboruto"));
	}
}
