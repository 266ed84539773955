/*
 * Splash screen that shows the welcome layout and, after a two-second timer, starts HomeActivity
 * and then calls popup().
 */
package com.miletra.jkbapp.ui;

import android.content.Intent;

import com.miletra.jkbapp.R;
import com.miletra.jkbapp.framework.BaseActivity;
import com.miletra.jkbapp.util.LocalLog;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends BaseActivity {

	/**
	 * Delay in milliseconds: 1000 * 2 = 2000.
	 */
	private static final int GOTO_HOME_VIEW_TIME = 1000 * 2;
	private Timer timer;

	@Override
	public void initData() {
	}

	@Override
	public void initComposition() {
		setContentView(R.layout.welcome);
		timer = new Timer();
		TimerTask task = new TimerTask() {
			// Runs on the Timer's own background thread, not on the UI thread.
			public void run() {
				gotoHomeActivity();
				popup();				
			}
		};
		timer.schedule(task, GOTO_HOME_VIEW_TIME);
	}

	/**
	 * Leaving the splash before the delay cancels the timer, so the next screen is not started.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		timer.cancel();
	}

	private void gotoHomeActivity() {
		LocalLog.debug("gotoHome");
		Intent intent = new Intent();
		intent.setClass(this, HomeActivity.class);
		startActivity(intent);
		
	}	
	
}
