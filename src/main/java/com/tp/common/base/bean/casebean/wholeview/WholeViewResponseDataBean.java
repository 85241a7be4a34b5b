/*
 * Wraps a WholeViewListBean list under responseData for the case package. The getter returns the
 * stored list, which is null until set.
 */
package com.tp.common.base.bean.casebean.wholeview;

import java.io.Serializable;
import java.util.List;

public class WholeViewResponseDataBean implements Serializable {
    private List<WholeViewListBean> responseData;

    public List<WholeViewListBean> getResponseData() {
        return responseData;
    }

    public void setResponseData(List<WholeViewListBean> responseData) {
        this.responseData = responseData;
    }
}
