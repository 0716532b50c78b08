/*
 * Loads the doctor list and three filter catalogues (departments, districts, services) over
 * Retrofit with RxJava, each bound to the activity's lifecycle. Results go into the activity's
 * ActivityParam or to activity.bindingListData. showScreeningView opens a full-screen popup with
 * one or two RecyclerView columns. Clicks there write filter ids and selected positions into
 * ActivityParam and update the header text. Dismissing the popup, whether after a choice or not,
 * resets the header buttons and calls activity.getDoctorList(0). A filter popup can only list rows
 * once its catalogue has loaded. When the department list arrives, dealWithOfficeCache applies any
 * remembered office and triggers a reload by itself.
 */
package com.welriren.myapreg.views.activity.home.doctor.seek.presenter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.home.doctor.seek.SeekDoctorActivity;
import com.welriren.myapreg.views.adapter.home.dortor.seek.SeekDoctorOneAdapter;
import com.welriren.myapreg.views.adapter.home.dortor.seek.SeekDoctorTwoAdapter;
import com.welriren.myapreg.views.bean.home.doctor.seek.AllDepartmentBean;
import com.welriren.myapreg.views.bean.home.doctor.seek.AllDistrictBean;
import com.welriren.myapreg.views.bean.home.doctor.seek.AllServiceBean;
import com.welriren.myapreg.views.bean.home.doctor.seek.DoctorListBean;

import java.util.List;

/**
 * 寻找医生逻辑处理
 */

public class SeekDoctorPresenter {

    private SeekDoctorActivity activity;
    private Context context;

    /**
     * The activity is used both as the ActivityParam holder and as the UI callback target. The
     * context is used to inflate views and build layout managers.
     */
    public SeekDoctorPresenter(SeekDoctorActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * 查询所有医生列表
     * @param deptId
     * @param addressId
     * @param serviceId
     * @param defaultSearch
     * @param page
     * @param pageSize
     */
    public void getDoctorList(String deptId, String addressId, String serviceId, String defaultSearch, int page, int pageSize) {
        // The loading indicator is dismissed in both callbacks. The API call takes addressId
        // before deptId, unlike this method's parameter order. page and pageSize are sent as
        // strings.
        activity.showLoadingNum();
        new RetrofitHelper().getMntApi().getDoctorList(addressId, deptId, ""+page, defaultSearch, serviceId, ""+pageSize)
                .compose(RxUtil.<DoctorListBean>rxSchedulerHelper())
                .compose(activity.<DoctorListBean>bindToLife())
                .subscribeWith(new BaseSubscriber<DoctorListBean>() {
                    @Override
                    public void onErrorT(String msg) {
                        ToastUtil.showMessage(msg);
                        activity.dismissLoadingNum();
                        // Rolls back the page counter stored in ActivityParam, using the page
                        // argument rather than the stored value. For example, a failed page 3
                        // leaves 2, and a failed page 1 leaves the counter alone.
                        if (page > 1) activity.getParam().setPage(page - 1);
                        // Both refresh and load-more are finished on every outcome, whichever of
                        // them started the request.
                        activity.finishRefresh(true);
                        activity.finishLoadMore(true);
                    }

                    @Override
                    public void onNextT(DoctorListBean bean) {
                        activity.dismissLoadingNum();
                        activity.finishRefresh(true);
                        activity.finishLoadMore(true);
                        if (bean != null) {
                            // nextPage of 0 marks the last page.
                            activity.getParam().setLastPage(bean.getNextPage() != 0 ? false : true);
                            List<DoctorListBean.ListBean> listBeans =  bean.getList();
                            // A null list leaves the shown doctors unchanged and only prints a log
                            // line.
                            if (listBeans != null) {
                                activity.bindingListData(listBeans);
                            }else {
                                System.out.println("======================value为空");
                            }
                        }
                    }
                });
    }

    /**
     * 查询所有科室
     */
    public void getOfficeList() {
        // A failure only dismisses the loading indicator and shows a toast, so listOffice keeps
        // its previous contents.
        activity.showLoadingNum();
        new RetrofitHelper().getMntApi().getAllDepartment()
                .compose(RxUtil.<List<AllDepartmentBean>>rxSchedulerHelper())
                .compose(activity.<List<AllDepartmentBean>>bindToLife())
                .subscribeWith(new BaseSubscriber<List<AllDepartmentBean>>() {
                    @Override
                    public void onErrorT(String msg) {
                        activity.dismissLoadingNum();
                        ToastUtil.showMessage(msg);
                    }

                    @Override
                    public void onNextT(List<AllDepartmentBean> list) {
                        activity.dismissLoadingNum();
                        // A null or empty result keeps the old listOffice and skips
                        // dealWithOfficeCache, so a remembered office stays pending until a
                        // non-empty list arrives.
                        if (list != null && list.size() != 0) {
                            activity.getParam().setListOffice(list);
                            // This runs after the list is stored, because the cache handling looks
                            // up positions in this same list.
                            dealWithOfficeCache(list);//处理科室缓存
                        }
                    }
                });
    }

    /**
     * 处理科室缓存
     * @param list
     */
    private void dealWithOfficeCache(List<AllDepartmentBean> list) {
        // Any exception here, such as a bad index or a null id in the list, is only printed.
        // Settings already written to ActivityParam before the exception remain in place.
        try {
            String defaultOffice = activity.getParam().getDefaultOffice();
            if (!TextUtils.isEmpty(defaultOffice)) {
                // For example, "12,34" gives s[0]="12" for the top level and s[1]="34" for the
                // sub-department. A value without a comma gives only s[0].
                String[] s = defaultOffice.split(",");
                // Cleared before use, so the remembered office is applied at most once, even if
                // the lookup below fails.
                activity.getParam().setDefaultOffice(null);
                // If no id matches, the index stays at 0, so the first top-level entry and its
                // first child are selected.
                int one = 0,two = 0;
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getDeptId().equals(s[0])) {
                            one = i;
                            break;
                        }
                    }
                    List<AllDepartmentBean.DepartmentsBean> depts = list.get(one).getDepartments();
                    // Sub-departments are searched only when the remembered string has a second
                    // part and the matched entry has children.
                    if (depts != null && s.length > 1) {
                        for (int k = 0; k < depts.size(); k++) {
                            if (depts.get(k).getDepartmentId().equals(s[1])) {
                                two = k;
                                break;
                            }
                        }
                    }
                }
                activity.getParam().setDeptNumOne(one);
                activity.getParam().setDeptNumTwo(two);
                // deptId takes the raw remembered string, which has the same "parent" or
                // "parent,child" shape as the two-level click produces.
                activity.getParam().setDeptId(defaultOffice);

                AllDepartmentBean allDepartmentBean = list.get(one);
                // The header shows the top-level name when the entry has no children, and
                // otherwise the name of the chosen child.
                if (allDepartmentBean.getDepartments() == null || allDepartmentBean.getDepartments().size() == 0) {
                    activity.setTvOfficeView(allDepartmentBean.getDeptName());
                }else {
                    AllDepartmentBean.DepartmentsBean departmentsBean = allDepartmentBean.getDepartments().get(two);
                    activity.setTvOfficeView(departmentsBean.getDepartmentName());
                }
                // Reloads the doctor list with the restored department filter.
                activity.getDoctorList(0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 查询所有地区
     */
    public void getRegionList() {
        activity.showLoadingNum();
        new RetrofitHelper().getMntApi().getAllDistrict()
                .compose(RxUtil.<List<AllDistrictBean>>rxSchedulerHelper())
                .compose(activity.<List<AllDistrictBean>>bindToLife())
                .subscribeWith(new BaseSubscriber<List<AllDistrictBean>>() {
                    @Override
                    public void onErrorT(String msg) {
                        activity.dismissLoadingNum();
                        ToastUtil.showMessage(msg);
                    }
                    @Override
                    public void onNextT(List<AllDistrictBean> list) {
                        activity.dismissLoadingNum();
                        // As with departments, a null or empty result keeps the previous region
                        // list.
                        if (list != null && list.size() != 0) {
                            activity.getParam().setListRegion(list);
                        }
                    }
                });
    }

    /**
     * 查询所有服务
     */
    public void getServiceList() {
        activity.showLoadingNum();
        new RetrofitHelper().getMntApi().getAllService()
                .compose(RxUtil.<List<AllServiceBean>>rxSchedulerHelper())
                .compose(activity.<List<AllServiceBean>>bindToLife())
                .subscribeWith(new BaseSubscriber<List<AllServiceBean>>() {
                    @Override
                    public void onErrorT(String msg) {
                        activity.dismissLoadingNum();
                        ToastUtil.showMessage(msg);
                    }
                    @Override
                    public void onNextT(List<AllServiceBean> list) {
                        activity.dismissLoadingNum();
                        // A null or empty result keeps the previous service list.
                        if (list != null && list.size() != 0) {
                            activity.getParam().setListService(list);
                        }
                    }
                });
    }

    /**
     * 显示筛选框view
     */
    public void showScreeningView(View view, int flag) {
        // flag 1 opens departments, 2 regions and 3 services. Any other value opens the popup with
        // nothing bound to its lists. The popup is created focusable and fills the parent in both
        // directions.
        hideInput();//隐藏软键盘
        View viewPop = LayoutInflater.from(context).inflate(R.layout.layout_seek_doctor_pop, null);
        PopupWindow popupWindow = new PopupWindow(viewPop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A translucent black fill dims the screen behind the filter columns.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x45000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.setAnimationStyle(R.style.ActionSheetDialogStyle);
        // Runs on every dismissal, whether from a row click or an outside touch. The buttons go
        // back to normal and the list reloads with whatever filters ActivityParam holds at that
        // moment.
        popupWindow.setOnDismissListener(() -> {
            //按钮变为原有颜色
            activity.clickButtonView(0,null);
            activity.getDoctorList(0);
        });

        //填充数据
        switch (flag) {
            case 1://科室
                clickOffice(viewPop, popupWindow);
                break;
            case 2://地区
                clickRegion(viewPop, popupWindow);
                break;
            case 3://服务
                clickService(viewPop, popupWindow);
                break;
        }

        //Android 7.0及以上按锚点位置重设弹窗高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            View rootView = view.getRootView();
            popupWindow.setHeight(rootView.getHeight() - rect.bottom);
        }
        popupWindow.showAsDropDown(view, 0, 0);
    }

    //科室选择
    private void clickOffice(View view,PopupWindow popupWindow) {
        // Guards the get(deptNumOne) calls below, which would fail on an empty list.
        if (activity.getParam().getListOffice().size() == 0) {
            ToastUtil.showMessage("没有发现科室");
            return;
        }
        RecyclerView rvOne = view.findViewById(R.id.rv_one);
        RecyclerView rvTwo = view.findViewById(R.id.rv_two);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvOne.setLayoutManager(layoutManager1);
        SeekDoctorOneAdapter seekDoctorOneAdapter = new SeekDoctorOneAdapter(context);
        rvOne.setAdapter(seekDoctorOneAdapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvTwo.setLayoutManager(layoutManager2);
        SeekDoctorTwoAdapter seekDoctorTwoAdapter= new SeekDoctorTwoAdapter(context);
        rvTwo.setAdapter(seekDoctorTwoAdapter);
        // The second column is shown by default and hidden only when a clicked parent has no
        // children.
        rvTwo.setVisibility(View.VISIBLE);

        // Only the first slot is filled here. The same adapter takes the region list in the second
        // slot and the service list in the third.
        seekDoctorOneAdapter.updateList(activity.getParam().getListOffice(), null, null);
        seekDoctorOneAdapter.clickItem(activity.getParam().getDeptNumOne());
        ((LinearLayoutManager) rvOne.getLayoutManager()).scrollToPositionWithOffset(activity.getParam().getDeptNumOne(), 0);//定位到选中位置

        // The second column is filled with the children of the stored parent, then the stored
        // child position is highlighted and scrolled to.
        seekDoctorTwoAdapter.updateList(activity.getParam().getListOffice().get(activity.getParam().getDeptNumOne()).getDepartments(), null);
        seekDoctorTwoAdapter.clickItem(true,activity.getParam().getDeptNumTwo());
        ((LinearLayoutManager) rvTwo.getLayoutManager()).scrollToPositionWithOffset(activity.getParam().getDeptNumTwo(), 0);//定位到选中位置

        //一级科室点击事件
        seekDoctorOneAdapter.setOnItemClickListener((v, position) -> {
            seekDoctorOneAdapter.clickItem(position);
            // A parent with no children means all departments. deptId is cleared, the second-level
            // position goes back to 0, and the popup closes, which triggers the reload.
            if (activity.getParam().getListOffice().get(position).getDepartments() == null ||
                    activity.getParam().getListOffice().get(position).getDepartments().size() <= 0) {
                //没有二级科室，直接选择全部科室
                rvTwo.setVisibility(View.GONE);
                activity.setTvOfficeView("全部科室");
                activity.getParam().setDeptNumTwo(0);
                activity.getParam().setDeptId("");
                popupWindow.dismiss();
            } else {
                seekDoctorTwoAdapter.updateList(activity.getParam().getListOffice().get(position).getDepartments(),null);
                // Moving to a different parent clears the second-column highlight. Returning to
                // the stored parent restores its saved child highlight and scroll position.
                if (position != activity.getParam().getDeptNumOne()) {
                    seekDoctorTwoAdapter.clickItem(false,0);
                }else {
                    seekDoctorTwoAdapter.clickItem(true,activity.getParam().getDeptNumTwo());
                    ((LinearLayoutManager) rvTwo.getLayoutManager()).scrollToPositionWithOffset(activity.getParam().getDeptNumTwo(), 0);//定位到选中位置
                }
            }
            // Stored on every top-level click, even before a child is picked. The second-level
            // handler reads this to find which parent the clicked child belongs to.
            activity.getParam().setDeptNumOne(position);//赋值第一层
        });

        //二级科室点击事件
        seekDoctorTwoAdapter.setOnItemClickListener((v, position) -> {
            String id,nameOne,officeId,officeName;
            // The parent is taken from deptNumOne, which holds the last top-level row clicked in
            // this popup.
            id = activity.getParam().getListOffice().get(activity.getParam().getDeptNumOne()).getDeptId();
            nameOne = activity.getParam().getListOffice().get(activity.getParam().getDeptNumOne()).getDeptName();

            officeId = activity.getParam().getListOffice().get(activity.getParam().getDeptNumOne()).getDepartments().get(position).getDepartmentId();
            officeName = activity.getParam().getListOffice().get(activity.getParam().getDeptNumOne()).getDepartments().get(position).getDepartmentName();
            // Position 0 selects the parent alone: deptId is just the parent id and the header
            // shows the parent name. Any other position gives "parentId,childId", e.g. "12,34",
            // and shows the child name.
            if (position > 0) {
                activity.getParam().setDeptId(id + "," + officeId);
                if (officeName != null) activity.setTvOfficeView(officeName);
            }
            else {
                activity.getParam().setDeptId(id);
                if (nameOne != null) activity.setTvOfficeView(nameOne);
            }
            // The child index is saved so that reopening the popup highlights the same row.
            activity.getParam().setDeptNumTwo(position);
            popupWindow.dismiss();
        });
    }

    //地区选择
    private void clickRegion(View view,PopupWindow popupWindow) {
        // Works like clickOffice, but uses the region list, its cities, addressId and the
        // regionNum positions.
        if (activity.getParam().getListRegion().size() == 0) {
            ToastUtil.showMessage("没有发现地区");
            return;
        }
        RecyclerView rvOne = view.findViewById(R.id.rv_one);
        RecyclerView rvTwo = view.findViewById(R.id.rv_two);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvOne.setLayoutManager(layoutManager1);
        SeekDoctorOneAdapter seekDoctorOneAdapter = new SeekDoctorOneAdapter(context);
        rvOne.setAdapter(seekDoctorOneAdapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvTwo.setLayoutManager(layoutManager2);
        SeekDoctorTwoAdapter seekDoctorTwoAdapter= new SeekDoctorTwoAdapter(context);
        rvTwo.setAdapter(seekDoctorTwoAdapter);
        rvTwo.setVisibility(View.VISIBLE);

        seekDoctorOneAdapter.updateList(null, activity.getParam().getListRegion(), null);
        seekDoctorOneAdapter.clickItem(activity.getParam().getRegionNumOne());
        ((LinearLayoutManager) rvOne.getLayoutManager()).scrollToPositionWithOffset(activity.getParam().getRegionNumOne(), 0);//定位到选中位置

        // The cities of the stored region fill the second column, with the stored city position
        // highlighted.
        seekDoctorTwoAdapter.updateList(null, activity.getParam().getListRegion().get(activity.getParam().getRegionNumOne()).getCitys());
        seekDoctorTwoAdapter.clickItem(true,activity.getParam().getRegionNumTwo());
        ((LinearLayoutManager) rvTwo.getLayoutManager()).scrollToPositionWithOffset(activity.getParam().getRegionNumTwo(), 0);//定位到选中位置

        seekDoctorOneAdapter.setOnItemClickListener((v, position) -> {
            seekDoctorOneAdapter.clickItem(position);
            List<AllDistrictBean.CitysBean> citys = activity.getParam().getListRegion().get(position).getCitys();
            // A region with no cities means all regions. addressId is cleared and the popup
            // closes.
            if (citys == null || citys.size() <= 0) {
                rvTwo.setVisibility(View.GONE);
                activity.setTvRegionView("全部地区");
                activity.getParam().setRegionNumTwo(0);
                activity.getParam().setAddressId("");
                popupWindow.dismiss();
            } else {
                seekDoctorTwoAdapter.updateList(null, citys);
                if (position != activity.getParam().getRegionNumOne()) {
                    seekDoctorTwoAdapter.clickItem(false,0);
                }else {
                    seekDoctorTwoAdapter.clickItem(true,activity.getParam().getRegionNumTwo());
                    ((LinearLayoutManager) rvTwo.getLayoutManager()).scrollToPositionWithOffset(activity.getParam().getRegionNumTwo(), 0);//定位到选中位置
                }
            }
            // Saved before any city is chosen, so the city click handler resolves cities against
            // this region.
            activity.getParam().setRegionNumOne(position);
        });

        seekDoctorTwoAdapter.setOnItemClickListener((v, position) -> {
            String id,nameOne,officeId,officeName;
            id = activity.getParam().getListRegion().get(activity.getParam().getRegionNumOne()).getId();
            nameOne = activity.getParam().getListRegion().get(activity.getParam().getRegionNumOne()).getName();

            officeId = activity.getParam().getListRegion().get(activity.getParam().getRegionNumOne()).getCitys().get(position).getId();
            officeName = activity.getParam().getListRegion().get(activity.getParam().getRegionNumOne()).getCitys().get(position).getName();

            // Same rule as departments: position 0 stores the region id alone, and a later
            // position stores "regionId,cityId".
            if (position > 0) {
                activity.getParam().setAddressId(id + "," + officeId);
                if (officeName != null) activity.setTvRegionView(officeName);
            }
            else {
                activity.getParam().setAddressId(id);
                if (nameOne != null) activity.setTvRegionView(nameOne);
            }
            activity.getParam().setRegionNumTwo(position);
            popupWindow.dismiss();
        });
    }

    //服务选择
    private void clickService(View view,PopupWindow popupWindow) {
        // Services use a single column. The second column's container is hidden.
        if (activity.getParam().getListService().size() == 0) {
            ToastUtil.showMessage("没有发现服务");
            return;
        }
        RecyclerView rvOne = view.findViewById(R.id.rv_one);
        LinearLayout two = view.findViewById(R.id.two);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOne.setLayoutManager(layoutManager);
        SeekDoctorOneAdapter seekDoctorOneAdapter = new SeekDoctorOneAdapter(context);
        rvOne.setAdapter(seekDoctorOneAdapter);

        seekDoctorOneAdapter.updateList(null, null, activity.getParam().getListService());
        seekDoctorOneAdapter.clickItem(activity.getParam().getServiceNum());
        ((LinearLayoutManager) rvOne.getLayoutManager()).scrollToPositionWithOffset(activity.getParam().getServiceNum(), 0);//定位到选中位置

        two.setVisibility(View.GONE);

        seekDoctorOneAdapter.setOnItemClickListener((v, position) -> {
            String serviceId = activity.getParam().getListService().get(position).getServiceId();
            String serviceName = activity.getParam().getListService().get(position).getServiceName();
            // Position 0 puts the default "服务类型" label back on the header. Its serviceId is still
            // stored like any other row's.
            if (position > 0) activity.setTvServiceView(serviceName);
            else activity.setTvServiceView("服务类型");
            activity.getParam().setServiceId(serviceId);
            activity.getParam().setServiceNum(position);
            // The highlight is updated before dismissal, but the popup is closed right afterwards.
            seekDoctorOneAdapter.clickItem(position);
            popupWindow.dismiss();
        });
    }

    //隐藏输入软键盘
    private void hideInput() {
        // peekDecorView returns null if the window's decor has not been created yet. In that case
        // no keyboard is hidden.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getWindow().peekDecorView();
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 点击改变按钮颜色
     */
    public void changeButtonView(int flag,TextView textOne, TextView buOne,TextView textTwo,TextView buTwo,TextView textThree,TextView buThree) {
        // First resets all three buttons to the calendar icon in black. Then flag 1 to 3 gives the
        // matching button the "go" icon and color_ok, while 0 leaves all three reset. The icon
        // font is loaded from assets on every call.
        Typeface typeface = Typeface.createFromAsset(BaseApplication.getInstance().getApplicationContext().getAssets(),"iconfont.ttf");
        String iconGo = activity.getResources().getString(R.string.icon_bp_list_go);
        String iconCalendar = activity.getResources().getString(R.string.icon_calendar_bottom);
        int colorNor = activity.getResources().getColor(R.color.black);
        int colorOk = activity.getResources().getColor(R.color.color_ok);

        //改变全部
        buOne.setTypeface(typeface);
        buOne.setText(iconCalendar);
        buOne.setTextColor(colorNor);
        textOne.setTextColor(colorNor);

        buTwo.setTypeface(typeface);
        buTwo.setText(iconCalendar);
        buTwo.setTextColor(colorNor);
        textTwo.setTextColor(colorNor);

        buThree.setTypeface(typeface);
        buThree.setText(iconCalendar);
        buThree.setTextColor(colorNor);
        textThree.setTextColor(colorNor);

        //改变当前按钮
        switch (flag) {
            case 0://恢复原有
                break;
            case 1://科室
                buOne.setText(iconGo);
                buOne.setTextColor(colorOk);
                textOne.setTextColor(colorOk);
                break;
            case 2://地区
                buTwo.setText(iconGo);
                buTwo.setTextColor(colorOk);
                textTwo.setTextColor(colorOk);
                break;
            case 3://服务
                buThree.setText(iconGo);
                buThree.setTextColor(colorOk);
                textThree.setTextColor(colorOk);
                break;
        }
    }
}
