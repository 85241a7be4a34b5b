package com.tp.common.base.bean.survey;

import java.io.Serializable;

/**
 * One survey, in a SurveyListBean or a CheckToLockAnswerBean.
 */
public class SurveyBean implements Serializable {
}
