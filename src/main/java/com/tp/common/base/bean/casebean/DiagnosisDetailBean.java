/*
 * Carries the detail view of one diagnosis: a nested DiagnosisBean with the base record, plus five
 * free-text sections for outpatient and admission findings. All fields are plain references set
 * only through setters, with no checks, so any of them may be null.
 */
package com.tp.common.base.bean.casebean;

import java.io.Serializable;

public class DiagnosisDetailBean implements Serializable {

    // outp_situation 门诊情况
    // inp_diagnosis 入院诊断
    // inp_sit_and_proc 入院过程

    // outp_orders 门诊处理
    // outp_diagnosis 门诊诊断
    private DiagnosisBean basic;
    /**
     * Each text section is held as given, and nothing trims, merges or checks it.
     */
    private String inpDiagnosis;
    private String inpSituationAndProc;
    private String outpOrders;
    private String outpDiagnosis;
    private String outpSituation;

    /**
     * Returns the stored DiagnosisBean itself rather than a copy, so changes made through it show
     * up in this detail bean too.
     */
    public DiagnosisBean getBasic() {
        return basic;
    }

    public void setBasic(DiagnosisBean basic) {
        this.basic = basic;
    }

    public String getInpDiagnosis() {
        return inpDiagnosis;
    }

    public void setInpDiagnosis(String inpDiagnosis) {
        this.inpDiagnosis = inpDiagnosis;
    }

    public String getInpSituationAndProc() {
        return inpSituationAndProc;
    }

    public void setInpSituationAndProc(String inpSituationAndProc) {
        this.inpSituationAndProc = inpSituationAndProc;
    }

    public String getOutpDiagnosis() {
        return outpDiagnosis;
    }

    public void setOutpDiagnosis(String outpDiagnosis) {
        this.outpDiagnosis = outpDiagnosis;
    }

    public String getOutpOrders() {
        return outpOrders;
    }

    public void setOutpOrders(String outpOrders) {
        this.outpOrders = outpOrders;
    }

    public String getOutpSituation() {
        return outpSituation;
    }

    public void setOutpSituation(String outpSituation) {
        this.outpSituation = outpSituation;
    }
}
