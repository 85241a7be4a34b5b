/*
 * Application that sets up user info, toasts, MMKV and ARouter, takes a stored API base address
 * when one is saved, and runs X5 and Bugly setup on a single background thread. It also holds one
 * process-wide voice player driven by PlayRecordBean events: voiceUrl and recordId name the
 * current item, and seekBar, tvRecordTime and ivRecord are the views it updates. An event for the
 * current item stops, pauses, resumes or moves playback to new views; any other item tears down
 * the old player and starts anew. playVoice runs a 334 ms Timer that posts progress to the main
 * thread and cuts playback at the bean's duration. On completion the play count rises and the bean
 * is reposted until its repeats are used up, then the MeditationItemBean is posted as not playing.
 */
package com.wm.mxm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.appfragment.base.BaseServiceConstant;
import com.base.appfragment.utils.Logger;
import com.base.appfragment.utils.SharedPreferencesUtils;
import com.base.appfragment.utils.ToastUtils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.tp.common.activity.x5.X5Util;
import com.tp.common.base.BaseApplication;
import com.tp.common.data.UserInfo;
import com.tp.common.utils.record.listener.RecordPlayListener;
import com.tp.common.utils.record.player.IRecordPlayer;
import com.tp.common.utils.record.player.MediaPlayerImpl;
import com.tp.common.utils.record.player.RecordUtils;
import com.wm.mxm.chat.bean.PlayRecordBean;
import com.wm.mxm.mine.meditation.MeditationItemBean;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppApplication extends BaseApplication {

    private Executor mExecutor;
    /**
     * Last MeditationItemBean received; posted back with playing false when playback ends.
     */
    MeditationItemBean meditationItemBean;
    PlayRecordBean playRecordBean;


    /**
     * Replaced by a new MediaPlayerImpl after every release, so later calls never reach a released
     * player.
     */
    private IRecordPlayer recordPlayer = new MediaPlayerImpl();

    /**
     * voiceUrl and recordId together identify the loaded item; both are set to null when playback
     * is stopped or finished.
     */
    String voiceUrl;
    String recordId;

    SeekBar seekBar;
    TextView tvRecordTime;
    ImageView ivRecord;

    //放音控制
    Timer timer;
    /**
     * Only minutes and seconds are shown, so an hour wraps, e.g. 3725000 ms formats as 02:05.
     */
    SimpleDateFormat format = new SimpleDateFormat("mm:ss");

    /**
     * True while the user drags the bar, so the progress timer skips its updates then.
     */
    boolean isSeekBarChanging = false;
    /**
     * Length in seconds of the last loaded record, used to reset the time label.
     */
    int recordLong = 0;


    @Override
    public void onCreate() {
        super.onCreate();
        // 时长按毫秒格式化, 不受本地时区影响
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        UserInfo.initUserInfo(this);
        ToastUtils.getInstance().init(this);
        MMKV.initialize(this);
        ARouter.init(this);

        // mExecutor is created in attachBaseContext, which runs before onCreate, so it is set
        // here.
        mExecutor.execute(() -> {
            lateInit();
        });
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getString(this, BaseServiceConstant.BASE_MOBILE_API_KEY))){
             BaseServiceConstant.BASE_MOBILE_API= SharedPreferencesUtils.getString(this, BaseServiceConstant.BASE_MOBILE_API_KEY);
        }

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventBus(MeditationItemBean bean) {
        meditationItemBean = bean;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventBus(PlayRecordBean bean) {
        if (bean.isSetView() && !recordPlayer.getMediaPlayer().isPlaying()) {
            return;
        }

        playRecordBean = bean;

        // Matching URL and id mean the event is about the current item; anything else is a new
        // item.
        if (!TextUtils.isEmpty(voiceUrl) && voiceUrl.equals(bean.getVoiceUrl()) &&
                !TextUtils.isEmpty(recordId) && recordId.equals(bean.getId())) {
            if (bean.isMakeStop()) {
                if (recordPlayer.getMediaPlayer() != null) {
                    recordPlayer.stop();
                    // The player is released and replaced only when a timer exists, i.e. playback
                    // was started through playVoice.
                    if (timer != null) {
                        timer.cancel();
                        recordPlayer.release();
                        recordPlayer = new MediaPlayerImpl();
                    }

                    if (ivRecord != null) {
                        ivRecord.setImageResource(R.drawable.voice_play);
                    }
                    if (seekBar != null) {
                        seekBar.setProgress(0);
                    }
                    voiceUrl = null;
                    recordId = null;
                    return;
                }

            }
            // Non-zero progress while playing means either a move to new views (setView) or a
            // pause request.
            if (seekBar.getProgress() != 0 && recordPlayer.getMediaPlayer().isPlaying()) {
                if (bean.isSetView()) {
                    // The screen left behind keeps no progress: a later start there begins anew.
                    seekBar.setProgress(0);
                    loadRecord(bean.getVoiceUrl(), bean.getSeekBar(), bean.getTvRecordTime(), bean.getIvRecord());
                    // ivRecord here is the new view just bound by loadRecord.
                    ivRecord.setImageResource(R.drawable.voice_stop);
                } else {
                    ivRecord.setImageResource(R.drawable.voice_play);
                    recordPlayer.pause();
                }
            } else if (recordPlayer.getMediaPlayer() != null &&
                    seekBar.getProgress() != 0 &&
                    seekBar.getProgress() < seekBar.getMax()) {
                loadRecord(bean.getVoiceUrl(), bean.getSeekBar(), bean.getTvRecordTime(), bean.getIvRecord());
                ivRecord.setImageResource(R.drawable.voice_stop);
                recordPlayer.getMediaPlayer().seekTo(seekBar.getProgress() * 1000);
                recordPlayer.getMediaPlayer().start();
            }
        } else {
            // A stop request for an item that is not the current one is ignored.
            if (bean.isMakeStop()) {
                return;
            }
            // Switching items: the old views are reset to zero with the old recordLong before the
            // new ones are bound.
            if (timer != null) {
                timer.cancel();
                recordPlayer.release();
                recordPlayer = new MediaPlayerImpl();
            }
            if (ivRecord != null) {
                ivRecord.setImageResource(R.drawable.voice_play);
            }
            if (seekBar != null) {
                seekBar.setProgress(0);
            }
            if (tvRecordTime != null) {
                tvRecordTime.setText("00:00/" + format.format(recordLong * 1000));
            }


            // recordId is set here; voiceUrl is set inside loadRecord.
            recordId = bean.getId();
            loadRecord(bean.getVoiceUrl(), bean.getSeekBar(), bean.getTvRecordTime(), bean.getIvRecord());
            playVoice(bean.getVoiceUrl());
        }
    }

    /**
     * Binds the views for the item, installs the drag listener and asks RecordUtils for the
     * length; the callback sets the bar maximum, recordLong and the label on the UI thread of the
     * current activity.
     */
    protected void loadRecord(String voiceUrl, SeekBar seekBar, TextView tvRecordTime, ImageView ivRecord) {
        this.voiceUrl = voiceUrl;
        this.seekBar = seekBar;
        this.tvRecordTime = tvRecordTime;
        this.ivRecord = ivRecord;
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    isSeekBarChanging = true;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    isSeekBarChanging = false;
                    if (recordPlayer.getMediaPlayer() != null &&
                            recordPlayer.getMediaPlayer().isPlaying() &&
                            seekBar.getProgress() < seekBar.getMax()) {
                        // Seeks only while playing and before the end; a drag while paused just
                        // moves the bar, and a later resume seeks to that progress.
                        recordPlayer.getMediaPlayer().seekTo(seekBar.getProgress() * 1000);
                    }
                }
            });
            RecordUtils recordUtils = new RecordUtils();
            recordUtils.getRecordTimeBySinglePool(voiceUrl, time -> getCurrentActivity().runOnUiThread(() -> {
                seekBar.setMax(time);
                recordLong = time;
                // The length is treated as seconds, e.g. 90 formats as 90000 ms, 01:30.
                tvRecordTime.setText("00:00/" + format.format(time * 1000));
            }));
        }
    }

    private void playVoice(String voiceUrl) {
        // Same three cases as the event handler: pause a running item, resume a paused one, or
        // start from the beginning.
        if (seekBar != null &&
                seekBar.getProgress() != 0 &&
                recordPlayer.getMediaPlayer().isPlaying()) {
            ivRecord.setImageResource(R.drawable.voice_play);
            recordPlayer.pause();
        } else if (seekBar != null &&
                recordPlayer.getMediaPlayer() != null &&
                seekBar.getProgress() != 0 &&
                seekBar.getProgress() < seekBar.getMax()) {
            ivRecord.setImageResource(R.drawable.voice_stop);
            recordPlayer.getMediaPlayer().seekTo(seekBar.getProgress() * 1000);
            recordPlayer.getMediaPlayer().start();
        } else {
            if (ivRecord != null) {
                ivRecord.setImageResource(R.drawable.voice_stop);
            }
            recordPlayer.startUrl(voiceUrl);
            // Each fresh start makes a new Timer; 334 ms gives about three progress updates per
            // second.
            timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    if (isSeekBarChanging) {
                        return;
                    }
                    // Posted to the main thread directly: the timer outlives the screens, and with
                    // none left there is no current activity to run it on.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (seekBar != null && recordPlayer.getMediaPlayer().isPlaying()) {
                            int position = (recordPlayer.getMediaPlayer().getCurrentPosition()) / 1000;
                            Logger.getInstance().d("position=" + position);
                            // Playback stops once the position in seconds reaches the bean's
                            // duration, even if the file runs longer, e.g. duration 60 stops at 60
                            // s.
                            if (playRecordBean != null && playRecordBean.getDuration() != null &&
                                    position >= playRecordBean.getDuration() ) {
                                recordPlayer.stop();
                                doOnRecordPlayCompletion();
                                if (meditationItemBean != null) {
                                    meditationItemBean.setPlaying(false);
                                    EventBus.getDefault().post(meditationItemBean);
                                }
                            } else {
                                seekBar.setProgress(position);
                                // The current position is already in milliseconds; the bar maximum
                                // is in seconds, so it is multiplied by 1000.
                                tvRecordTime.setText(format.format(recordPlayer.getMediaPlayer().getCurrentPosition())
                                        + "/" + format.format(seekBar.getMax() * 1000));
                            }
                        }
                    });
                }
            };
            timer.schedule(task, 0, 334);
            recordPlayer.setRecordPlayListener(new RecordPlayListener() {
                @Override
                public void onCompletion() {
                    // The count rises before the check, so starting at 0 with repeats 2 reposts
                    // after plays 1 and 2 and stops after play 3; null repeats keeps repeating.
                    // doOnRecordPlayCompletion clears voiceUrl and recordId, so the repost takes
                    // the new-item branch and plays again.
                    playRecordBean.setPlayNum(playRecordBean.getPlayNum() + 1);
                    doOnRecordPlayCompletion();
                    if (playRecordBean != null &&
                            (playRecordBean.getRepeats() == null || playRecordBean.getPlayNum() <= playRecordBean.getRepeats())) {
                        // The bean may be the one that moved the views to another screen; its
                        // repost is a new start, not a view change.
                        playRecordBean.setSetView(false);
                        EventBus.getDefault().post(playRecordBean);
                    } else {
                        if (meditationItemBean != null) {
                            meditationItemBean.setPlaying(false);
                            EventBus.getDefault().post(meditationItemBean);
                        }
                    }
                }
            });
        }
    }

    /**
     * Resets the views and the current item, then releases the player and creates a new one for
     * the next start.
     */
    private void doOnRecordPlayCompletion() {
        // Expects a timer from playVoice; every call here comes after playVoice has started one.
        timer.cancel();
        if (ivRecord != null) {
            ivRecord.setImageResource(R.drawable.voice_play);
        }
        voiceUrl = null;
        recordId = null;
        if (seekBar != null) {
            seekBar.setProgress(0);
        }
        if (tvRecordTime != null) {
            tvRecordTime.setText("00:00/" + format.format(recordLong * 1000));
        }
        recordPlayer.release();
        recordPlayer = new MediaPlayerImpl();
    }

    @Override
    public void onTerminate() {
        Logger.getInstance().d("onTerminate1");
        super.onTerminate();
        // The player is stopped and released only if it is still playing.
        if (recordPlayer.getMediaPlayer().isPlaying()) {
            recordPlayer.stop();
            recordPlayer.release();
        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Created before onCreate runs, which uses it for lateInit.
        mExecutor = Executors.newSingleThreadExecutor();
        MultiDex.install(base);
    }

    private void lateInit() {
        X5Util.initX5(getApplicationContext());
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Crash reports upload only from the process whose name equals the package name, or when
        // the name cannot be read.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));

        // 通过bugly后台配置的唯一appID进行初始化
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    }

    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // /proc/<pid>/cmdline holds the process name; trim also strips the trailing NUL
            // characters it is padded with, and any failure returns null.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                // The reader is closed in finally whether the name was returned or reading failed.
                if (reader != null) {
                    reader.close();
                }

            } catch (IOException exception) {
                exception.printStackTrace();

            }
        }
        return null;
    }
}
