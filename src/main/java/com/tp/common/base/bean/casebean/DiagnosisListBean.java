/*
 * Wraps a list of DiagnosisBean records under responseData. The getter returns the held list
 * itself, which stays null until set.
 */
package com.tp.common.base.bean.casebean;

import java.io.Serializable;
import java.util.List;

public class DiagnosisListBean implements Serializable {
    private List<DiagnosisBean> responseData;

    public List<DiagnosisBean> getResponseData() {
        return responseData;
    }

    public void setResponseData(List<DiagnosisBean> responseData) {
        this.responseData = responseData;
    }
}
