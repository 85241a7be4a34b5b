/*
 * Plays audio from a URL or a local file through one MediaPlayer that it owns. Each start resets
 * the player, sets the new source and prepares it asynchronously; onPrepared then starts playback,
 * so callers only call startUrl or startPath. When playback completes, or an error leads the
 * player to completion, the player is released and replaced before the RecordPlayListener is told.
 * A failure while setting a source also replaces the player, and nothing plays.
 */
package com.tp.common.utils.record.player;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.base.appfragment.utils.Logger;
import com.tp.common.utils.record.listener.RecordPlayListener;

import java.io.FileInputStream;

public class MediaPlayerImpl implements IRecordPlayer, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    /**
     * Replaced by reload after completion or a failed setup, so getMediaPlayer may return a
     * different instance over time.
     */
    private MediaPlayer mMediaPlayer;
    private RecordPlayListener mRecordPlayListener;

    public MediaPlayerImpl() {
        this.mMediaPlayer = new MediaPlayer();
    }

    @Override
    public MediaPlayer getMediaPlayer() {
        return this.mMediaPlayer;
    }

    private void prepare() {
        if (null == mMediaPlayer) {
            return;
        }
        // Listeners are set again on every prepare because a player created by reload has none.
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        // prepareAsync returns at once; playback begins later in onPrepared.
        mMediaPlayer.prepareAsync();
    }

    private void prepareOLDataSource(String path) {
        try {
            this.reset();
            this.mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            this.mMediaPlayer.setDataSource(path);
            this.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            this.reload();
        }
    }

    private void prepareLocalDataSource(String path) {
        try {
            this.reset();
            FileInputStream fileStream = new FileInputStream(path);
            this.mMediaPlayer.setDataSource(fileStream.getFD());
            // Closing the stream right after setDataSource is allowed because the player keeps its
            // own reference to the descriptor.
            fileStream.close();
            this.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            this.reload();
        }
    }

    private void reload() {
        if (null != mMediaPlayer) {
            mMediaPlayer.release();
        }
        mMediaPlayer = new MediaPlayer();
    }

    private void reset() {
        // Stops a playing player, then resets it from any state to idle, ready for a new source.
        if (this.mMediaPlayer.isPlaying()) {
            this.mMediaPlayer.stop();
        }
        this.mMediaPlayer.reset();
    }

    @Override
    public void setRecordPlayListener(RecordPlayListener recordPlayListener) {
        this.mRecordPlayListener = recordPlayListener;
    }

    @Override
    public void startUrl(String oLPath) {
        this.prepareOLDataSource(oLPath);
    }

    @Override
    public void startPath(String localFilePath) {
        this.prepareLocalDataSource(localFilePath);
    }

    @Override
    public void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    @Override
    public void stop() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
    }

    @Override
    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (null != mediaPlayer && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false makes MediaPlayer call onCompletion, which reloads the player and
        // notifies the listener.
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (null == mp) {
            return;
        }
        Logger.getInstance().d("onCompletion........");
        // The player is released and swapped for a fresh one before the listener runs, so the next
        // start can play.
        this.reload();
        if (null != mRecordPlayListener) {
            mRecordPlayListener.onCompletion();
        }
    }
}
