/*
 * Serializable pair of an empty-state message and the layout resource that shows it. The defaults
 * are a fixed text and empty_tips_view, and either can be replaced through its setter.
 */
package com.tp.common.base;

import com.tp.common.R;

import java.io.Serializable;

public class ExtraTipsBean implements Serializable {
    private String tips = "暂无数据";
    private int layoutId = R.layout.empty_tips_view;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }
}
