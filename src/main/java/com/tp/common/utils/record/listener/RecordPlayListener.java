/*
 * Callback MediaPlayerImpl invokes after playback completes and its player is replaced.
 */
package com.tp.common.utils.record.listener;

public interface RecordPlayListener {
    void onCompletion();
}
