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
	Handler JF_OC_handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		}
	};
	int lefttime = 0;
	Runnable CD_OC_Runnable = new Runnable() {
		@Override
		public void run() {
			try {
				lefttime++;
				if (lefttime < 2) {
					// 计时器
					JF_OC_handler.postDelayed(CD_OC_Runnable, 1500);
				} else if (lefttime == 2) {
					JF_OC_handler.removeCallbacks(CD_OC_Runnable);
					go();
					finish();
				} else {
					if (lefttime >= 3) {
						JF_OC_handler.removeCallbacks(CD_OC_Runnable);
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
		Intent intent = new Intent(LogActivity.this, UnityPlayerNativeActivity.class);
		startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window win = getWindow();
		win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		win.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.logview);
		logview = (ImageView) findViewById(R.id.bg_ivew);
		JF_OC_handler.post(CD_OC_Runnable);
	}

	@Override
	protected void onDestroy() {
		JF_OC_handler.removeCallbacks(CD_OC_Runnable);
		super.onDestroy();
	}

}
