/*
 * Wraps a list of MyBindBean records under responseData. The getter returns the stored list, which
 * is null until set.
 */
package com.tp.common.base.bean.mine.mybind;

import java.io.Serializable;
import java.util.List;

public class MyBindListBean implements Serializable {
    private List<MyBindBean> responseData;

    public List<MyBindBean> getResponseData() {
        return responseData;
    }

    public void setResponseData(List<MyBindBean> responseData) {
        this.responseData = responseData;
    }
}
