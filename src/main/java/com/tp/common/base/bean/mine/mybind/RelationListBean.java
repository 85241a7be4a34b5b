/*
 * Wraps a RelationBean list under responseData. The getter returns that stored list as it is, and
 * it is null until a setter call.
 */
package com.tp.common.base.bean.mine.mybind;

import java.io.Serializable;
import java.util.List;

public class RelationListBean implements Serializable {
    private List<RelationBean> responseData;

    public List<RelationBean> getResponseData() {
        return responseData;
    }

    public void setResponseData(List<RelationBean> responseData) {
        this.responseData = responseData;
    }
}
