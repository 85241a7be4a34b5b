/*
 * Wraps a KnowledgeItemBean list under responseData. The getter hands back the stored list itself,
 * which is null until set.
 */
package com.tp.common.base.bean.knowledge;

import java.io.Serializable;
import java.util.List;

public class KnowledgeItemListBean implements Serializable {
    private List<KnowledgeItemBean> responseData;

    public List<KnowledgeItemBean> getResponseData() {
        return responseData;
    }

    public void setResponseData(List<KnowledgeItemBean> responseData) {
        this.responseData = responseData;
    }
}
