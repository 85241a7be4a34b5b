/*
 * Hides the soft keyboard through the system InputMethodManager, either at once for an Activity's
 * decor view or a given view's window, or after a 20 ms delay on a Timer thread.
 */
package com.base.appfragment.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Timer;
import java.util.TimerTask;

public class KeyBoardUtil {

	/**
	 * 延迟隐藏键盘
	 */
	public static void timerHideKeyboard(final View view) {
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// The timer is cancelled inside its own task, so its background thread ends after
				// this single run.
				timer.cancel();
				InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);
				if (inputMethodManager != null) {
					if (inputMethodManager.isActive()) {
						inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
					}
				}
			}
		}, 20);
	}

	/**
	 * 隐藏键盘
	 */
	public static void hideInput(Context ctx){
		InputMethodManager inputMethodManager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // ctx must be an Activity or the cast throws; peekDecorView returns null before the decor
        // exists, and then nothing is hidden.
        View  v=((Activity)ctx).getWindow().peekDecorView();
        if(null!=v){
        	inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
	}

	/**
	 * 隐藏该 view 所在窗口的键盘
	 */
	public static void showKeyBoard(View view) {
		InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputMethodManager != null) {
				inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
}
