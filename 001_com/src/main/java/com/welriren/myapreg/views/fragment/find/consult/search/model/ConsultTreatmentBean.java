/*
 * Holds one consultation record as plain String fields: a disease description, advisoryOrder,
 * choicenessId, the doctor's portrait, id, name and position, isSearch and a message text. Each
 * field has a getter and a setter, and neither checks its value. Because the class implements
 * Serializable, a whole instance can be put into a Bundle or Intent extra.
 */
package com.welriren.myapreg.views.fragment.find.consult.search.model;

import java.io.Serializable;

/**
 * Every field is a String, including isSearch and advisoryOrder, so callers must parse any flag or
 * number themselves. A field stays null until its setter is called.
 */
public class ConsultTreatmentBean implements Serializable {
    private String advisoryDiseaseDescription;
    private String advisoryOrder;
    private String choicenessId;
    private String doctorHeadPortrait;
    private String doctorId;
    private String doctorName;
    private String doctorPosition;
    /**
     * isSearch is kept as text, not a boolean, and getIsSearch returns it exactly as stored, or
     * null if it was never set.
     */
    private String isSearch;
    private String messageContent;

    public String getAdvisoryDiseaseDescription() {
        return advisoryDiseaseDescription;
    }

    public void setAdvisoryDiseaseDescription(String advisoryDiseaseDescription) {
        this.advisoryDiseaseDescription = advisoryDiseaseDescription;
    }

    public String getAdvisoryOrder() {
        return advisoryOrder;
    }

    public void setAdvisoryOrder(String advisoryOrder) {
        this.advisoryOrder = advisoryOrder;
    }

    public String getChoicenessId() {
        return choicenessId;
    }

    public void setChoicenessId(String choicenessId) {
        this.choicenessId = choicenessId;
    }

    public String getDoctorHeadPortrait() {
        return doctorHeadPortrait;
    }

    public void setDoctorHeadPortrait(String doctorHeadPortrait) {
        this.doctorHeadPortrait = doctorHeadPortrait;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorPosition() {
        return doctorPosition;
    }

    public void setDoctorPosition(String doctorPosition) {
        this.doctorPosition = doctorPosition;
    }

    public String getIsSearch() {
        return isSearch;
    }

    public void setIsSearch(String isSearch) {
        this.isSearch = isSearch;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }
}
