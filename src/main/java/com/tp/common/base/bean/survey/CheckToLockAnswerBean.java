/*
 * Bundles two result flags with a SurveyBean, each set independently. Both flags default to false
 * until set, and the SurveyBean stays null.
 */
package com.tp.common.base.bean.survey;

import java.io.Serializable;

public class CheckToLockAnswerBean implements Serializable {
    private boolean isError;
    private boolean saveSuccess;
    private SurveyBean surveyBean;

    public SurveyBean getSurveyBean() {
        return surveyBean;
    }

    public void setSurveyBean(SurveyBean surveyBean) {
        this.surveyBean = surveyBean;
    }

    /**
     * Because the field is named isError, its accessors are isError() and setError().
     */
    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        isError = error;
    }

    public boolean isSaveSuccess() {
        return saveSuccess;
    }

    public void setSaveSuccess(boolean saveSuccess) {
        this.saveSuccess = saveSuccess;
    }
}
