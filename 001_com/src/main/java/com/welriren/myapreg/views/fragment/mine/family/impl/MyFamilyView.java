/*
 * Receives the outcomes of MyFamilyPresenter's three calls; the dialog and bindToLife methods it
 * uses are inherited from BaseView.
 */
package com.welriren.myapreg.views.fragment.mine.family.impl;

import com.welriren.myapreg.app.base.view.BaseView;

import java.util.List;

public interface MyFamilyView extends BaseView {

    void fetchMembersResult(List<FamilyMembersResponse> list);

    void deleteFamilyResult(Boolean result, String custId);

    void chooseFamilyResult(Boolean result);
}
