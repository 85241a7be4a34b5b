/*
 * Reads the length of an audio file or URL in whole seconds by preparing a throwaway MediaPlayer
 * synchronously and then releasing it. One overload returns the value, one passes it to a
 * listener, and one runs the listener overload through SinglePool.
 */
package com.tp.common.utils.record.player;

import android.media.MediaPlayer;
import android.text.TextUtils;

import com.tp.common.utils.SinglePool;
import com.tp.common.utils.record.listener.RecordPrepareListener;

import java.io.IOException;

public class RecordUtils {

    public int getRecordTime(String audioUrl) {
        if (TextUtils.isEmpty(audioUrl)) {
            return 0;
        }
        int fileTime = 0;
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(audioUrl);
            // prepare blocks until the source is ready, so a URL can take network time on the
            // calling thread.
            mediaPlayer.prepare();
            int recordDuration = mediaPlayer.getDuration();
            // Milliseconds are truncated to seconds, so 59999 ms gives 59; a zero duration or an
            // IOException leaves the result at 0.
            if (recordDuration != 0) {
                fileTime = recordDuration / 1000;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            mediaPlayer.release();
        }
        return fileTime;
    }

    public void getRecordTimeBySinglePool(final String audioUrl, final RecordPrepareListener listener) {
        SinglePool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The listener is called from inside this Runnable, on whichever thread SinglePool
                // runs it.
                getRecordTime(audioUrl, listener);
            }
        });
    }

    public void getRecordTime(String audioUrl, final RecordPrepareListener listener) {
        if (TextUtils.isEmpty(audioUrl)) {
            return;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.prepare();
            int recordDuration = mediaPlayer.getDuration();
            // The listener is skipped for empty input, a zero duration or an IOException, so
            // callers may get no callback at all.
            if (recordDuration != 0) {
                listener.onPrepared(recordDuration / 1000);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            mediaPlayer.release();
        }
    }
}
