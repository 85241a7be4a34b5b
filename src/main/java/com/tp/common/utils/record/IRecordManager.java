/*
 * Contract for an audio recorder: start, stop, report the output file, release.
 */
package com.tp.common.utils.record;

public interface IRecordManager {

    void startRecord();

    boolean stopRecord();

    String getFilePath();

    void release();
}
