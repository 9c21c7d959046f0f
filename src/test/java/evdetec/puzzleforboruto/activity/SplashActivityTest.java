/*
 * Starts the splash screen from the package's launch intent. It checks that after two seconds the
 * screen opens the modes screen and finishes, and that a splash stopped and destroyed sooner opens
 * nothing.
 */
package evdetec.puzzleforboruto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	private ActivityController<SplashActivity> startFromLauncher() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("evdetec.puzzleforboruto");
		// The launch intent must resolve to SplashActivity, which makes it the entry screen.
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(SplashActivity.class, launch).setup();
	}

	@Test
	public void opensModesAfterTwoSecondsAndFinishes() throws Exception {
		SplashActivity splash = startFromLauncher().get();
		// Waiting 2.5 s passes the two-second delay with some margin.
		Thread.sleep(2500);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(ModesActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void leftWithinTwoSecondsOpensNothing() throws Exception {
		ActivityController<SplashActivity> splash = startFromLauncher();
		// Destroying the splash before the delay must cancel the pending start.
		splash.pause().stop().destroy();
		Thread.sleep(2500);
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}
}
