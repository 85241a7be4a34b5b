package com.base.appfragment.base;

import java.io.Serializable;

/**
 * Posted on EventBus when the server refuses the token (401/403); tips is the server's message.
 */
public class TokenErrorBean implements Serializable {
    private String tips;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
