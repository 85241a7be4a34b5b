/*
 * Wraps a response whose responseData is a list of NavItemBean entries, read and written through
 * one getter and setter.
 */
package com.tp.common.base.bean;

import java.io.Serializable;
import java.util.List;

public class NavListBean implements Serializable {
    private List<NavItemBean> responseData;

    public List<NavItemBean> getResponseData() {
        return responseData;
    }

    public void setResponseData(List<NavItemBean> responseData) {
        this.responseData = responseData;
    }
}
