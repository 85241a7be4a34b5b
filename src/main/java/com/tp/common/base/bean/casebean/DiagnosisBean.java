/*
 * Holds one diagnosis record as text fields, with outpatient visit data and discharge data
 * together in a single class, so any field a record does not set stays null. Every value is kept
 * as a String with no parsing or checks, including age and the day count, and callers convert it
 * as needed. Two fields take their JSON keys from @SerializedName, and the whole object can go
 * through Java serialization.
 */
package com.tp.common.base.bean.casebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DiagnosisBean implements Serializable {
    // 	===================================门诊
    // 	outp_patient_no 门诊号
    private String outpPatientNo;
    // 	clinic_id 		就诊次数
    private String clinicId;
    // 	sex 			性别
    // 	age 			年龄
    private String age;
    private String sex;
    // 	visit_date 		就诊时间
    private String visitDate;
    // 	doctor 			主治医生姓名
    private String doctor;
    // 	patient_name 	患者姓名
    private String patientName;
    // 	diagnosis_desc 	门诊诊断
    private String diagnosisDesc;
    // ========================================出院
    // 	inp_days 住院天数
    private String inpDays;
    /**
     * Hospital name and code are separate strings, and nothing here ties one to the other or
     * checks that they match.
     */
    private String hospitalName;
    /**
     * The underscore in this name carries into its accessors, getInpatient_no and setInpatient_no,
     * so any code or mapping that relies on bean property names sees inpatient_no.
     */
    private String inpatient_no;
    private String hospitalCode;
    /**
     * Gson reads and writes this field under the key dTime, not endTime. Renaming the Java field
     * leaves the JSON unchanged, but changing the annotation value does not.
     */
    @SerializedName("dTime")
    private String endTime;
    /**
     * This field is likewise mapped from the JSON key dMainDia, and getTitle returns that value.
     */
    @SerializedName("dMainDia")
    private String title;
    // 	sys_diagnosis_desc 主要诊断
    private String sysDiagnosisDesc;

    public String getClinicId() {
        return clinicId;
    }

    public void setClinicId(String clinicId) {
        this.clinicId = clinicId;
    }

    public String getDiagnosisDesc() {
        return diagnosisDesc;
    }

    public void setDiagnosisDesc(String diagnosisDesc) {
        this.diagnosisDesc = diagnosisDesc;
    }

    public String getDoctor() {
        return doctor;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }

    public String getOutpPatientNo() {
        return outpPatientNo;
    }

    public void setOutpPatientNo(String outpPatientNo) {
        this.outpPatientNo = outpPatientNo;
    }

    public String getSysDiagnosisDesc() {
        return sysDiagnosisDesc;
    }

    public void setSysDiagnosisDesc(String sysDiagnosisDesc) {
        this.sysDiagnosisDesc = sysDiagnosisDesc;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getInpDays() {
        return inpDays;
    }

    public void setInpDays(String inpDays) {
        this.inpDays = inpDays;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getInpatient_no() {
        return inpatient_no;
    }

    public void setInpatient_no(String inpatient_no) {
        this.inpatient_no = inpatient_no;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }
}
