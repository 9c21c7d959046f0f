/*
 * Opens the image selector the way the modes screen does after Hard is pressed. It then checks the
 * thumbnail grid, the puzzle intent sent on a tap, the logged analytics and ad events, and that a
 * loaded interstitial is shown when the puzzle returns. Events are read back from the log under
 * the tag Puzzle.
 */
package evdetec.puzzleforboruto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.a.a.c;
import android.widget.GridView;
import android.widget.ImageView;

import evdetec.puzzleforboruto.R;
import evdetec.puzzleforboruto.util.AdController;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ImageSelectorActivityTest {
	private ImageSelectorActivity activity;
	private GridView grid;

	@Before
	public void startAsModesActivityPlays() {
		// The interstitial is shared across activities, so each test begins with none requested.
		AdController.getInstance().interstitialAd = null;
		// A last ad time of 0 makes canShowAd true, since the current clock is far more than 60 s
		// past zero.
		AdController.getInstance().setLastAdTime(0);
		ModesActivity modes = Robolectric.buildActivity(ModesActivity.class).setup().get();
		modes.findViewById(R.id.btnHard).performClick();
		activity = Robolectric.buildActivity(ImageSelectorActivity.class, shadowOf(modes).getNextStartedActivity()).setup().get();
		grid = (GridView) activity.findViewById(R.id.gridViewImages);
		// Logs from starting the two screens are cleared, so each test sees only its own events.
		ShadowLog.clear();
	}

	private List<String> log() {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Puzzle")) {
			messages.add(item.msg);
		}
		return messages;
	}

	private ShadowActivity.IntentForResult tap(int position) {
		grid.performItemClick(grid.getChildAt(position), position, position);
		// Returns the activity started for result by the tap, or null when none was started.
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	@Test
	public void gridShowsEachThumbnail() {
		assertEquals(3, activity.findViewById(android.R.id.content).getPaddingLeft());
		assertEquals(6, grid.getAdapter().getCount());
		for (int i = 0; i < 6; i++) {
			ImageView view = (ImageView) grid.getAdapter().getView(i, null, grid);
			// Grid position i shows thumbs/(i + 1).png, so the asset numbering starts at 1.
			assertTrue(((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(c.a.a(activity, "thumbs/" + (i + 1) + ".png")));
		}
	}

	@Test
	public void tapStartsThePuzzleAndRequestsAnAdOncePerMinute() {
		ShadowActivity.IntentForResult started = tap(1);
		assertEquals(1, started.requestCode);
		assertEquals(ImagePuzzle.class.getName(), started.intent.getComponent().getClassName());
		assertEquals("Hard", started.intent.getStringExtra("mode"));
		// Position 1 is sent as imageNum 2.
		assertEquals(2, started.intent.getIntExtra("imageNum", 0));
		assertTrue(log().contains("GamePlayEvent: Hard, Start, Image: 2"));
		assertTrue(log().contains("AdEvent: Interstitial Ad, Loaded, Hard"));
		assertTrue(AdController.getInstance().interstitialAd.isLoaded());

		// A second tap within the same minute starts the puzzle again but must not log a second ad
		// request.
		tap(0);
		assertEquals(1, log().stream().filter(m -> m.startsWith("InterstitialAdRequested")).count());
	}

	@Test
	public void returningFromThePuzzleShowsTheLoadedAd() {
		ShadowActivity.IntentForResult started = tap(0);
		// Returning with a result shows the loaded ad; showing it clears the loaded flag and
		// reports opened, then closed.
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
		assertFalse(AdController.getInstance().interstitialAd.isLoaded());
		assertTrue(log().contains("AdEvent: Interstitial Ad, Opened, Hard"));
		assertTrue(log().contains("AdEvent: Interstitial Ad, Closed, Hard"));
	}
}
