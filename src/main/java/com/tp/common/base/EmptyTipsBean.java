/*
 * Serializable holder for an empty-state message, which keeps a fixed default text until setTips
 * replaces it.
 */
package com.tp.common.base;

import java.io.Serializable;

public class EmptyTipsBean implements Serializable {
    private String tips = "暂无数据";

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
