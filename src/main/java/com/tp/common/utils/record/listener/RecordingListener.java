/*
 * Callback interface that takes the path of a finished recording file.
 */
package com.tp.common.utils.record.listener;

public interface RecordingListener {
    void onRecordCompile(String filePath);
}
