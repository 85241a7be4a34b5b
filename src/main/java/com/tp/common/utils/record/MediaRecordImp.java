/*
 * Records microphone audio, AAC-encoded in an MPEG-4 container, into a new file for each
 * recording. startRecord builds a fresh MediaRecorder, creates the output file, stores its path in
 * mFilePath, then prepares and starts; stopRecord stops and releases it. The isRecording flag
 * links the two: it turns true only after a successful start and back to false when stop finishes
 * or fails. The recorder reports errors and info back to this object, which logs them and rebuilds
 * the recorder if the media server dies.
 */
package com.tp.common.utils.record;

import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;

import com.base.appfragment.utils.AppPathUtils;
import com.base.appfragment.utils.Logger;
import com.tp.common.base.BaseApplication;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class MediaRecordImp implements IRecordManager, MediaRecorder.OnErrorListener, MediaRecorder.OnInfoListener {
    private boolean isRecording;
    private MediaRecorder mMediaRecorder;
    /**
     * Reused for each start and holds only the latest file's path; it is empty before the first
     * start.
     */
    private StringBuilder mFilePath = new StringBuilder();

    /**
     * An IOException from createNewFile is only printed, and the File object is returned either
     * way.
     */
    private File createFile() {
        String filePath = this.generateFilePath();
        File parentFile = new File(filePath);
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        File file = new File(filePath, this.generateFileName());
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    private String generateFileName() {
        // A millisecond timestamp joined to a random UUID keeps names distinct even when two
        // starts fall in the same millisecond.
        return System.currentTimeMillis() + UUID.randomUUID().toString() + ".wav";
    }

    private String generateFilePath() {
        // API 29 and above use the app-specific external music folder; older versions use a record
        // folder under AppPathUtils' path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return BaseApplication.getApplicationInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC).getPath();
        } else {
            return AppPathUtils.getAppPath() + "/record/";
        }
    }

    private MediaRecorder initRecorder() {
        MediaRecorder recorder = new MediaRecorder();
        // MediaRecorder requires the source, then the output format, then the encoder; any other
        // order throws IllegalStateException.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOnErrorListener(this);
        recorder.setOnInfoListener(this);
        return recorder;
    }

    @Override
    public void startRecord() {
        if (isRecording) {
            return;
        }
        Logger.getInstance().d("recording.......");
        mMediaRecorder = this.initRecorder();
        File file = this.createFile();
        if (file == null) {
            return;
        }
        // The path is stored before prepare, so getFilePath reports it even if the start below
        // fails.
        mFilePath.delete(0, mFilePath.length());
        mFilePath.append(file.getPath());
        mMediaRecorder.setOutputFile(file.getPath());
        try {
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            isRecording = true;
        } catch (IOException | RuntimeException e) {
            // Reached when prepare or start throws; isRecording stays false, so a later stopRecord
            // returns false without calling stop.
            e.printStackTrace();
        }
    }

    @Override
    public boolean stopRecord() {
        // Returns true only when an active recording was stopped and released. A stop that throws,
        // for example right after start with no data, yields false but still ends the recording
        // and releases the recorder, so a new start works.
        try {
            if (null == mMediaRecorder) {
                return false;
            }
            if (isRecording) {
                Logger.getInstance().d("stopRecord.......");
                mMediaRecorder.stop();
                mMediaRecorder.release();
                isRecording = false;
                return true;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            mMediaRecorder.release();
            isRecording = false;
        }
        return false;
    }

    @Override
    public String getFilePath() {
        return mFilePath.toString();
    }

    @Override
    public void release() {
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
        }
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        if (what == MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN) {
            Logger.getInstance().d("onError: 未知错误");
        } else if (what == MediaRecorder.MEDIA_ERROR_SERVER_DIED) {
            Logger.getInstance().d("onError: 媒体服务卡死，应用程序必须释放MediaRecorder对象并实例化一个新对象");
            // After the media server dies the recorder cannot be reused, so it is released and
            // replaced with a newly configured, unstarted one.
            if (mMediaRecorder != null) {
                mMediaRecorder.release();
                mMediaRecorder = this.initRecorder();
            }
        }
    }

    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_UNKNOWN) {
            Logger.getInstance().d("onInfo: 未知错误");
        } else if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
            Logger.getInstance().d("onInfo: 录制超时");
        } else if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
            Logger.getInstance().d("onInfo: 录制文件超过指定大小了，需要setNextOutputFile(File)指定一个新的文件进行存储");
        }
    }
}
