/*
 * Shows the splash layout, then after 2000 ms starts ModesActivity and finishes itself.
 */
package evdetec.puzzleforboruto.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import evdetec.puzzleforboruto.R;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity {
	private TimerTask splashTask;
	private Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		timer = new Timer();
		splashTask = new TimerTask() {
			@Override
			public void run() {
				Intent i = new Intent(SplashActivity.this, ModesActivity.class);
				startActivity(i);
				finish();
			}
		};
		// The task runs on the Timer's own thread. onDestroy cancels the Timer, so a splash
		// destroyed within 2000 ms never starts ModesActivity.
		timer.schedule(splashTask, 2000);
	}

	@Override
	protected void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}
}
