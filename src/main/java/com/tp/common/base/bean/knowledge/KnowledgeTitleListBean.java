/*
 * Wraps a KnowledgeTitleBean list under responseData and returns the stored list from its getter.
 * The list stays null until set.
 */
package com.tp.common.base.bean.knowledge;

import java.io.Serializable;
import java.util.List;

public class KnowledgeTitleListBean implements Serializable {
    private List<KnowledgeTitleBean> responseData;

    public List<KnowledgeTitleBean> getResponseData() {
        return responseData;
    }

    public void setResponseData(List<KnowledgeTitleBean> responseData) {
        this.responseData = responseData;
    }
}
