package com.wm.mxm.chat.bean;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * repeats starts at 0 but may be null; playNum also starts at 0 and never can be.
 */
public class PlayRecordBean {
    private ImageView ivRecord;
    private Float duration;
    private Integer repeats = 0;
    private TextView tvRecordTime;
    private SeekBar seekBar;
    private int playNum = 0;
    private boolean makeStop = false;
    private boolean setView = false;
    private String id = "";
    private String voiceUrl = "";

    public ImageView getIvRecord() {
        return ivRecord;
    }

    public void setIvRecord(ImageView ivRecord) {
        this.ivRecord = ivRecord;
    }

    public Float getDuration() {
        return duration;
    }

    public void setDuration(Float duration) {
        this.duration = duration;
    }

    public Integer getRepeats() {
        return repeats;
    }

    public void setRepeats(Integer repeats) {
        this.repeats = repeats;
    }

    public TextView getTvRecordTime() {
        return tvRecordTime;
    }

    public void setTvRecordTime(TextView tvRecordTime) {
        this.tvRecordTime = tvRecordTime;
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }

    public void setSeekBar(SeekBar seekBar) {
        this.seekBar = seekBar;
    }

    public int getPlayNum() {
        return playNum;
    }

    public void setPlayNum(int playNum) {
        this.playNum = playNum;
    }

    public boolean isMakeStop() {
        return makeStop;
    }

    public void setMakeStop(boolean makeStop) {
        this.makeStop = makeStop;
    }

    public boolean isSetView() {
        return setView;
    }

    public void setSetView(boolean setView) {
        this.setView = setView;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
}
