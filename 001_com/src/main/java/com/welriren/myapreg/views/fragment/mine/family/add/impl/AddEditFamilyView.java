/*
 * Callbacks the add/edit family-member presenter uses to return network results and picker choices
 * to the screen. Dates arrive as separate year, month and day strings; option choices usually come
 * as both a picker position and its label.
 */
package com.welriren.myapreg.views.fragment.mine.family.add.impl;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.utils.race.RaceEnum;
import com.welriren.myapreg.views.activity.login.perfection.param.NationResponse;
import com.welriren.myapreg.views.fragment.mine.family.impl.FamilyMemberDetail;

public interface AddEditFamilyView extends BaseView {
    void fetchMemberDetail(FamilyMemberDetail data);
    void addFamilyResult(String familyId);
    void editFamilyResult(String familyId);
    /**
     * index matches the position in the presenter's relation list after "本人" has been removed.
     */
    void onRelationSelected(int index, NationResponse response);
    void onMaleSelected();
    void onFemaleSelected();
    void onBirthdaySelected(String year, String month, String day);
    /**
     * isBaby is passed through unchanged from the presenter's dialog call.
     */
    void onHeightSelected(String height, boolean isBaby);
    void onNationSelected(RaceEnum anEnum, boolean isBaby);
    void onWeightSelected(String weight, boolean isBaby);
    void onBabyPregnantWeekSelected(String item);
    void onPregnantStatusSelected(int position, String item);
    void onPregnantDateSelected(String year, String month, String day);
    void onDueDateSelected(String year, String month, String day);
    void onPregnancyWeightSelected(String weight);
    void onFetusNumberSelected(int position, String item);
}
