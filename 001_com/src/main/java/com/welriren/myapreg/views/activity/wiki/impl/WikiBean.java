/*
 * Plain data holder for five lists of strings, filled and read through paired getters and setters.
 * WikiPresenter's cyclopedia request receives one of these as its result.
 */
package com.welriren.myapreg.views.activity.wiki.impl;

import java.util.List;

public class WikiBean {


    /**
     * Each list stays null until its setter runs. Setters store the given reference itself, so
     * later changes to the caller's list show through the matching getter. Callers should check
     * for null before reading sizes or elements.
     */
    private List<String> cyclopediaMedicineVos;
    private List<String> diseaseCategoryVos;
    private List<String> inspectCategoryVos;
    private List<String> operationCategoryVos;
    private List<String> symptomCategoryVos;

    public List<String> getCyclopediaMedicineVos() {
        return cyclopediaMedicineVos;
    }

    public void setCyclopediaMedicineVos(List<String> cyclopediaMedicineVos) {
        this.cyclopediaMedicineVos = cyclopediaMedicineVos;
    }

    public List<String> getDiseaseCategoryVos() {
        return diseaseCategoryVos;
    }

    public void setDiseaseCategoryVos(List<String> diseaseCategoryVos) {
        this.diseaseCategoryVos = diseaseCategoryVos;
    }

    public List<String> getInspectCategoryVos() {
        return inspectCategoryVos;
    }

    public void setInspectCategoryVos(List<String> inspectCategoryVos) {
        this.inspectCategoryVos = inspectCategoryVos;
    }

    public List<String> getOperationCategoryVos() {
        return operationCategoryVos;
    }

    public void setOperationCategoryVos(List<String> operationCategoryVos) {
        this.operationCategoryVos = operationCategoryVos;
    }

    public List<String> getSymptomCategoryVos() {
        return symptomCategoryVos;
    }

    public void setSymptomCategoryVos(List<String> symptomCategoryVos) {
        this.symptomCategoryVos = symptomCategoryVos;
    }
}
