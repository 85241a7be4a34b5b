/*
 * Contract for playing audio from a URL or a local file path, with a completion callback and
 * access to the underlying MediaPlayer.
 */
package com.tp.common.utils.record.player;

import android.media.MediaPlayer;

import com.tp.common.utils.record.listener.RecordPlayListener;

public interface IRecordPlayer {
    void setRecordPlayListener(RecordPlayListener recordPlayListener);

    void startUrl(String oLPath);

    void startPath(String path);

    void pause();

    void stop();

    void release();

    MediaPlayer getMediaPlayer();
}
