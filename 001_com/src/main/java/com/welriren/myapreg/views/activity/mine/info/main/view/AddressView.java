/*
 * Callbacks a presenter uses to report back to an address screen: whether a save worked, loaded
 * province data, the stored address, or error text for each request.
 */
package com.welriren.myapreg.views.activity.mine.info.main.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.utils.citypicker.ProvinceData;
import com.welriren.myapreg.views.activity.mine.info.main.model.AddressBean;

import java.util.List;

public interface AddressView extends BaseView {

    void onSuccess(Boolean isSuccess);

    void onCitySuccess(List<ProvinceData> list);

    void onCityError(String err);

    void onAddressInfoSuccess(AddressBean addressBean);

    void onAddressInfoError(String err);

    void onError(String err);
}
