/*
 * Callback that receives an audio duration in whole seconds from RecordUtils.
 */
package com.tp.common.utils.record.listener;

public interface RecordPrepareListener {
    void onPrepared(int recordTime);
}
