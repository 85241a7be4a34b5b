/*
 * A repeating timer task that posts a count tick to a Handler on each run, then posts TIME_OUT
 * once and cancels itself; the caller's Timer sets the period.
 */
package com.tp.common.utils.record;

import android.os.Handler;

import java.util.TimerTask;

public class RecorderTimerTask extends TimerTask {
    public static final int TIME_OUT = 500;
    private static final int DEFAULT_TIME = 60;
    private Handler mHandler;
    private int time = 0;

    public RecorderTimerTask(Handler mHandler) {
        this.mHandler = mHandler;
    }

    @Override
    public void run() {
        if (null == mHandler) {
            cancel();
            return;
        }
        // Runs with time 0 through 60 send those counts; on the 62nd run time is 61, so TIME_OUT
        // (500) is sent instead.
        if (time > DEFAULT_TIME) {
            mHandler.sendMessage(mHandler.obtainMessage(TIME_OUT));
            cancel();
            return;
        } else {
            mHandler.sendMessage(mHandler.obtainMessage(time));
            time++;
        }
    }
}
