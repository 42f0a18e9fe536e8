/*
 * Shows a full-screen splash layout with the screen kept awake, then starts
 * UnityPlayerNativeActivity and finishes itself. onCreate posts splashRunnable at once. Its first
 * run reschedules itself for 1500 ms later, and the second run hands off, so the splash lasts
 * about 1.5 s.
 */
package com.jallatro.tinytroopersLM.guopan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class LogActivity extends Activity {
	public ImageView logview;
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		}
	};
	int ticks = 0;
	/**
	 * Each run increments ticks. Tick 1 only reschedules; tick 2 removes any pending copy before
	 * launching and finishing.
	 */
	Runnable splashRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				ticks++;
				if (ticks < 2) {
					// 计时器
					handler.postDelayed(splashRunnable, 1500);
				} else if (ticks == 2) {
					handler.removeCallbacks(splashRunnable);
					go();
					finish();
				} else {
					if (ticks >= 3) {
						handler.removeCallbacks(splashRunnable);
						go();
						finish();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	public void go() {
		startActivity(new Intent(LogActivity.this, UnityPlayerNativeActivity.class));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window win = getWindow();
		win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		win.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.logview);
		logview = findViewById(R.id.bg_ivew);
		handler.post(splashRunnable);
	}

	@Override
	protected void onDestroy() {
		// Drops a pending tick so a splash closed early does not still start the game activity
		// afterwards.
		handler.removeCallbacks(splashRunnable);
		super.onDestroy();
	}

}
