/*
 * Lets the user enter or edit a delivery address, using a province, city and district picker.
 * Loading runs in a fixed order. initialize asks the presenter for city data, onCitySuccess stores
 * the provinces and only then requests the saved address, and the address callbacks create or
 * reuse the AddressBean and set type. The picker writes region codes and names into that bean. The
 * confirm button validates the text fields, copies them into the bean, and calls save or update
 * depending on type.
 */
package com.welriren.myapreg.views.activity.mine.info.main;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.VerifyUtil;
import com.welriren.myapreg.utils.citypicker.CityHelper;
import com.welriren.myapreg.utils.citypicker.CityPickerJd;
import com.welriren.myapreg.utils.citypicker.ProvinceData;
import com.welriren.myapreg.views.activity.mine.info.main.model.AddressBean;
import com.welriren.myapreg.views.activity.mine.info.main.presenter.AddressPresenter;
import com.welriren.myapreg.views.activity.mine.info.main.view.AddressView;

import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends MvpActivity<AddressPresenter> implements AddressView {
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCity)
    EditText etCity;
    @BindView(R.id.etAddress)
    EditText etAddress;
    /**
     * Province tree handed to each picker, filled by onCitySuccess and kept across picker
     * openings.
     */
    private ArrayList<ProvinceData> provinceBeanArrayList = new ArrayList<>();
    /**
     * Cities of the province last tapped on tab 0 and districts of the city last tapped on tab 1.
     * They are replaced on each tap, not when a picker is opened.
     */
    private ArrayList<ProvinceData.CityData> cityBeanArrayList = new ArrayList<>();
    private ArrayList<ProvinceData.AreaData> districtBeanArrayList = new ArrayList<>();
    /**
     * Bean sent to save or update. It stays null until onAddressInfoSuccess or onAddressInfoError
     * assigns it, so the picker and confirm handlers depend on one of those having run.
     */
    private AddressBean address;
    /**
     * 0 means no stored address was found, so confirm calls save; 1 means an existing one was
     * loaded, so confirm calls update.
     */
    private int type = 0;

    public static void action(Context context) {
        context.startActivity(new Intent(context, AddressActivity.class));
    }

    @Override
    public void initialize() {
        // Starts the load chain; the address itself is only requested once the city data has
        // arrived.
        mPresenter.getCityData();
    }

    @Override
    public AddressPresenter initPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_address;
    }

    @OnClick({R.id.llBack, R.id.llCity, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.llCity:
                showSzdq();
                break;
            case R.id.tvConfirm:
                String userName = etUserName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String addressDetail = etAddress.getText().toString().trim();
                // Checks run in this order and stop at the first failure with a toast: receiver
                // name, phone present, phone format through VerifyUtil.isPhone, region chosen,
                // detail address.
                if (TextUtils.isEmpty(userName)) {
                    ToastUtil.showMessage("请填写收货人");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showMessage("请输入手机号码");
                    return;
                }
                if (!VerifyUtil.isPhone(phone)) {
                    ToastUtil.showMessage("请输入正确的手机号码");
                    return;
                }
                // The region check reads the etCity text, which only onSelected or a loaded
                // address fills; the region codes on the bean are not checked here.
                if (TextUtils.isEmpty(etCity.getText().toString().trim())) {
                    ToastUtil.showMessage("请选择省市");
                    return;
                }
                if (TextUtils.isEmpty(addressDetail)) {
                    ToastUtil.showMessage("请填写详细信息");
                    return;
                }
                // Only the three text fields are copied here. The region codes and names were
                // already put on the bean by the picker or came with the loaded address.
                address.setAddrCustName(userName);
                address.setAddrPhone(phone);
                address.setAddrPlace(addressDetail);
                if(type == 0){
                    mPresenter.save(address);
                }else{
                    mPresenter.update(address);
                }
                break;
        }
    }

    private void showSzdq() {
        // A new picker and helper are built on each opening, but the province, city and district
        // lists are fields and keep their contents between openings.
        final CityPickerJd cityPicker = new CityPickerJd();
        final CityHelper helper = new CityHelper();
        cityPicker.init(context, helper);
        helper.setProvinceBeanArrayList(provinceBeanArrayList);
        cityPicker.showCityPicker();
        cityPicker.getCityListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the list of the current tab. Tab 0 loads the tapped province's
                // cities, tab 1 reads cityBeanArrayList as filled by the earlier tab 0 tap, and
                // tab 2 passes a non-null area from the adapter to callback.
                switch (cityPicker.tabIndex) {
                    case 0:
                        cityBeanArrayList.clear();
                        cityBeanArrayList.addAll(provinceBeanArrayList.get(position).getCitys());
                        cityPicker.selectedList(position);
                        break;
                    case 1:
                        districtBeanArrayList.clear();
                        districtBeanArrayList.addAll(cityBeanArrayList.get(position).getAreas());
                        cityPicker.selectedList(position);
                        break;
                    case 2:
                        ProvinceData.AreaData area = cityPicker.getAreaAdapter().getItem(position);
                        if (area != null) {
                            cityPicker.callback(area);
                        }
                        break;
                }
            }
        });

        cityPicker.setOnCityItemClickListener(new CityPickerJd.OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceData provinceBean, ProvinceData.CityData cityBean, ProvinceData.AreaData districtBean) {
                address.setAddrProvinceCode(provinceBean.getId());
                address.setAddrProvince(provinceBean.getName());
                address.setAddrCityCode(cityBean.getId());
                address.setAddrCity(cityBean.getName());
                address.setAddrDistrictCode(districtBean.getId());
                address.setAddrDistrict(districtBean.getName());

                // Names are joined without separators, so province A, city B and district C show
                // as ABC. Prefilling from a loaded address uses the same format.
                etCity.setText(provinceBean.getName()+cityBean.getName()+districtBean.getName());
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onSuccess(Boolean b) {
        // Used after both save and update; the screen closes whatever Boolean value the presenter
        // passes.
        ToastUtil.showMessage("保存成功!");
        finish();
    }

    @Override
    public void onAddressInfoSuccess(AddressBean addressBean) {
        // A null reply means no stored address, so a fresh bean is tied to the session's customer
        // id and confirm will save it as a new record.
        if(addressBean == null){
            type = 0;
            address = new AddressBean();
            address.setCustId(GreenDaoManager.getInstance().getSession().getCustId());
        }else{
            type = 1;
            address = addressBean;
            etUserName.setText(addressBean.getAddrCustName());
            etPhone.setText(addressBean.getAddrPhone());
            etCity.setText(addressBean.getAddrProvince()+addressBean.getAddrCity()+addressBean.getAddrDistrict());
            etAddress.setText(addressBean.getAddrPlace());
        }
    }

    @Override
    public void onAddressInfoError(String msg) {
        // A failed lookup is treated like having no address, so the user can still create one.
        type = 0;
        address = new AddressBean();
        address.setCustId(GreenDaoManager.getInstance().getSession().getCustId());
    }

    @Override
    public void onCitySuccess(List<ProvinceData> list) {
        // A null or empty city list would leave the picker with nothing to show, so the screen
        // closes instead of fetching the address.
        if(list != null && list.size() > 0){
            provinceBeanArrayList.clear();
            provinceBeanArrayList.addAll(list);
            mPresenter.getAddress();
        }else {
            ToastUtil.showMessage("数据异常!");
            finish();
        }

    }

    @Override
    public void onCityError(String msg) {
        ToastUtil.showMessage("数据异常!");
        finish();
    }
}
