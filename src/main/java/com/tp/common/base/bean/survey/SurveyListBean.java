/*
 * Wraps a SurveyBean list under responseData. The getter returns the stored list itself, which
 * remains null until set.
 */
package com.tp.common.base.bean.survey;

import java.io.Serializable;
import java.util.List;

public class SurveyListBean implements Serializable{
    private List<SurveyBean> responseData;

    public List<SurveyBean> getResponseData() {
        return responseData;
    }

    public void setResponseData(List<SurveyBean> responseData) {
        this.responseData = responseData;
    }
}
