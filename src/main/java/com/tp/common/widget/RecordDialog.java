/*
 * Bottom-anchored dialog that records audio through an IRecordManager and hands the recorded file
 * path to a RecordingListener. show opens it only once the record-audio and storage permissions
 * are held. The record button toggles between start, which creates a RecorderTimerTask with
 * mHandler on a one-second Timer, and stop. mHandler reads each message's what as the seconds
 * recorded and updates the label until the count reaches RecorderTimerTask.TIME_OUT, where it
 * stops the timer and recorder itself. Confirm, clear and close each stop and release the recorder
 * and dismiss; only confirm passes a non-empty file path on to the listener.
 */
package com.tp.common.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.base.appfragment.utils.ScreenUtil;
import com.tp.common.R;
import com.tp.common.utils.record.IRecordManager;
import com.tp.common.utils.record.MediaRecordImp;
import com.tp.common.utils.record.RecorderTimerTask;
import com.tp.common.utils.record.listener.RecordingListener;

import java.util.Timer;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 采音
 */
public class RecordDialog extends Dialog implements View.OnClickListener {
    private IRecordManager mRecordManager;
    private boolean isStartRecord = false;
    private Context mContext;
    private Button mBtnRecord;
    private TextView mTvTimer;
    private TextView mTvSpeak;
    private Timer mTimer;
    private RecorderTimerTask mTimerTask;
    private View mAnimView;
    private Animation mAnimation;
    /**
     * Time of the last start, so that a stop click in the first second of a recording is ignored.
     */
    private long mLastClickTime = 0L;
    // 录制监听
    private RecordingListener mRecordingListener;
    // 处理秒数
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A tick at or past the limit stops the timer and recorder and only resets the icon,
            // text and recording flag, without showing a count.
            if (recordTimeOut(msg)) {
                toggleRecordIcon(false);
                isStartRecord = false;
                return;
            }
            // textview显示录制秒数
            if (mTvTimer != null) {
                // msg.what is shown as the seconds recorded, e.g. a message with what = 7 puts 7
                // into the label.
                mTvTimer.setText(String.format("已录制%ds", msg.what));
            }
        }
    };

    public RecordDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public RecordDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_record);

        // Runs after setContentView because its findViewById calls need the inflated layout; each
        // onCreate builds a fresh MediaRecordImp.
        init();
        setCanceledOnTouchOutside(false);
        mTvTimer = findViewById(R.id.tv_timer);
        mTvSpeak = findViewById(R.id.tv_speak);
        mAnimView = findViewById(R.id.anim_view);
        mAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.tp_record_anim);
    }

    private void init() {
        // 创建 IRecordManager
        mRecordManager = new MediaRecordImp();

        mBtnRecord = findViewById(R.id.btn_record);
        TextView btnConfirm = findViewById(R.id.btn_confirm);
        TextView btnClear = findViewById(R.id.btn_clear);
        TextView tvClose = findViewById(R.id.tv_close);

        mBtnRecord.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        btnClear.setOnClickListener(this);
        tvClose.setOnClickListener(this);
    }

    /**
     * 录音超时处理
     * @param msg msg
     * @return result
     */
    private boolean recordTimeOut(Message msg) {
        // The check is >=, so the message equal to TIME_OUT already stops; the timer is cancelled
        // before the recorder so no further counts arrive, and true tells the handler to skip the
        // label update.
        if (msg.what >= RecorderTimerTask.TIME_OUT) {
            stopTimer();
            if (mRecordManager != null) {
                mRecordManager.stopRecord();
            }
            return true;
        }
        return false;
    }

    private boolean checkPermission() {
        String[] perms = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // When permissions are missing, the context is cast to Activity to request them with code
        // 2001, so the dialog must then be built from an Activity; returning false keeps show from
        // opening the dialog.
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            return true;
        } else {
            EasyPermissions.requestPermissions((Activity) mContext, "获取录音权限", 2001, perms);
        }
        return false;
    }

    private void startTimer() {
        // A new Timer is made on every start because a cancelled Timer cannot be scheduled again;
        // delay 0 and period 1000 ms give a first message at once and one per second after it.
        mTimer = new Timer();
        mTimerTask = new RecorderTimerTask(mHandler);
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    private void stopTimer() {
        if (mTimer != null) {
            // The null checks let stop and close run when no recording was ever started.
            mTimer.cancel();
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
    }

    /**
     * 开始录制
     */
    private void start() {
        startTimer();
        mRecordManager.startRecord();
    }

    /**
     * 结束录制
     * @return true：成功；false：失败
     */
    private boolean stop() {
        boolean result = false;

        // The timer is stopped only when the recorder reports success; on false it keeps counting
        // and record leaves isStartRecord true.
        if (mRecordManager.stopRecord()) {
            stopTimer();
            result = true;
        }

        return result;
    }

    private void toggleRecordIcon(boolean isStart) {
        if (isStart) {
            mAnimView.setAnimation(mAnimation);
            mTvSpeak.setText(R.string.tp_stop_record);
            mBtnRecord.setBackgroundResource(R.drawable.tp_recorder_big_icon_act);
        } else {
            mAnimView.clearAnimation();
            mTvSpeak.setText(R.string.tp_start_record);
            mBtnRecord.setBackgroundResource(R.drawable.tp_recorder_big_icon);
        }
    }

    private void record() {
        if (mRecordManager == null) {
            return;
        }

        if (isStartRecord) {
            // Stop clicks within 1000 ms of the start do nothing, e.g. a start at t and a click at
            // t+800 ms is ignored, one at t+1200 ms stops.
            if (System.currentTimeMillis() - mLastClickTime > 1000L) {
                if (stop()) {
                    toggleRecordIcon(false);
                    isStartRecord = false;
                }
            }
        } else {
            // The click time is stored only on start, which is the moment the one-second guard
            // above measures from.
            mLastClickTime = System.currentTimeMillis();
            start();
            toggleRecordIcon(true);
            isStartRecord = true;
        }
    }

    /**
     * 关闭,清除数据
     */
    private void close() {
        // The result of stop is not checked: the recorder is released and the dialog dismissed
        // either way.
        stop();
        mRecordManager.release();
        dismiss();
    }

    public void setRecordingListener(RecordingListener recordingListener) {
        this.mRecordingListener = recordingListener;
    }

    private void setupWindows() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        // 设置window相关参数
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // With bottom gravity, y = -20 shifts the window by 20 px from its anchored position; the
        // height is 30% of the display height, e.g. 2000 px gives 600.
        lp.y = -20;
        lp.width = ScreenUtil.getScreenWidth(getContext());
        Display d = window.getWindowManager().getDefaultDisplay(); // 为获取屏幕高
        Point p = new Point();
        d.getSize(p);
        lp.height = (int) (p.y * 0.3);
        lp.alpha = 9.0f;
        window.setAttributes(lp);

    }

    @Override
    public void show() {
        if (checkPermission()) {
            // Window attributes are set after super.show, so they apply to the window as shown.
            super.show();
            setupWindows();
        }
    }

    @Override
    public void dismiss() {
        // 释放 Handler
        if (mHandler != null) {
            // Drops pending timer messages so none update views after dismissal.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // 释放
        if (mRecordManager != null) {
            mRecordManager.release();
        }
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_record) {
            // 录音
            record();
        } else if (id == R.id.btn_confirm) {
            // 确定
            close();
            // The path is read after close has stopped and released the recorder, and the listener
            // is called only when it is non-empty.
            if (mRecordingListener != null && !TextUtils.isEmpty(mRecordManager.getFilePath())) {
                mRecordingListener.onRecordCompile(mRecordManager.getFilePath());
            }
        } else if (id == R.id.btn_clear) {
            // 清除
            close();
        } else if (id == R.id.tv_close) {
            // 关闭
            close();
        }
    }
}
