/*
 * Builds a bottom popup in code with three tab labels and one shared ListView, and swaps the
 * list's adapter to move between the province, city and district levels. Selections live in
 * CityHelper: showTab refuses a level whose parent choice is missing, and the dismiss listener
 * reports a cancel whenever no district is stored. Call init first, then
 * setOnCityItemClickListener if needed, then showCityPicker. The caller attaches its own
 * item-click listener to getCityListView() and, based on tabIndex, sends a tap to selectedList or
 * to callback.
 */
package com.welriren.myapreg.utils.citypicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 仿京东的省/市/区三级选择弹窗。数据取自CityHelper；列表点击由调用方处理：
 * 在省、市页调用selectedList(position)进入下一级，在区页调用callback(area)完成选择。
 */
public class CityPickerJd {

    /**
     * Public so the caller's click handler can tell whether a tap means selectedList or callback.
     * It only changes inside showTab.
     */
    public int tabIndex = Constants.INDEX_TAB_PROVINCE;

    private Context context;
    private CityHelper helper;
    private PopupWindow popupWindow;
    private ListView cityListView;
    /**
     * Indexed by the Constants tab indices, so those must stay within 0 to 2.
     */
    private TextView[] tabs = new TextView[3];
    private NameAdapter<ProvinceData> provinceAdapter = new NameAdapter<>();
    private NameAdapter<ProvinceData.CityData> cityAdapter = new NameAdapter<>();
    private NameAdapter<ProvinceData.AreaData> areaAdapter = new NameAdapter<>();
    private OnCityItemClickListener listener;

    public interface OnCityItemClickListener {
        void onSelected(ProvinceData provinceBean, ProvinceData.CityData cityBean, ProvinceData.AreaData districtBean);

        void onCancel();
    }

    public void init(Context context, CityHelper helper) {
        this.context = context;
        this.helper = helper;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout tabRow = new LinearLayout(context);
        // Only the province tab starts with a prompt; the other two stay blank until the level
        // above them is picked.
        String[] names = {"请选择", "", ""};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            tabs[i] = new TextView(context);
            tabs[i].setPadding(30, 30, 30, 30);
            tabs[i].setText(names[i]);
            // Tapping a tab jumps back to that level; showTab ignores taps on levels that can't be
            // reached yet.
            tabs[i].setOnClickListener(v -> showTab(index));
            tabRow.addView(tabs[i]);
        }
        root.addView(tabRow);
        cityListView = new ListView(context);
        // The list height is a fixed 900 px whatever the screen density, so the number of visible
        // rows varies from device to device.
        root.addView(cityListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 900));
        // Passing focusable=true lets outside taps and Back dismiss the popup.
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Runs on every dismissal, including the one in callback(). onCancel fires only while the
        // helper holds no district, and selectedList never clears the district, so after one
        // completed pick later dismissals don't report a cancel.
        popupWindow.setOnDismissListener(() -> {
            // Undoes the dimming applied in showCityPicker.
            Utils.setBackgroundAlpha(context, 1.0f);
            if (helper.getDistrictBean() == null && listener != null) {
                listener.onCancel();
            }
        });
    }

    public void showCityPicker() {
        // Reloads the provinces on every show, but keeps earlier helper selections and tab texts.
        provinceAdapter.setData(helper.getProvinceBeanArrayList());
        showTab(Constants.INDEX_TAB_PROVINCE);
        Utils.setBackgroundAlpha(context, 0.5f);
        // The context must be an Activity; its decor view serves only as the anchor for showing
        // the popup.
        View anchor = ((android.app.Activity) context).getWindow().getDecorView();
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public ListView getCityListView() {
        return cityListView;
    }

    public NameAdapter<ProvinceData.AreaData> getAreaAdapter() {
        return areaAdapter;
    }

    /**
     * 省/市页选中第position项，进入下一级
     */
    public void selectedList(int position) {
        // Does nothing when tabIndex is the area tab; district picks go through callback instead.
        if (tabIndex == Constants.INDEX_TAB_PROVINCE) {
            ProvinceData province = provinceAdapter.getItem(position);
            helper.setProvinceBean(province);
            // Clearing the city blocks the area tab until a new city is chosen. The area adapter
            // keeps its old rows until then.
            helper.setCityBean(null);
            tabs[Constants.INDEX_TAB_PROVINCE].setText(province.getName());
            tabs[Constants.INDEX_TAB_CITY].setText("请选择");
            tabs[Constants.INDEX_TAB_AREA].setText("");
            // A province whose city list is null shows an empty list, because setData swaps null
            // for an empty list.
            cityAdapter.setData(province.getCitys());
            showTab(Constants.INDEX_TAB_CITY);
        } else if (tabIndex == Constants.INDEX_TAB_CITY) {
            ProvinceData.CityData city = cityAdapter.getItem(position);
            helper.setCityBean(city);
            tabs[Constants.INDEX_TAB_CITY].setText(city.getName());
            tabs[Constants.INDEX_TAB_AREA].setText("请选择");
            areaAdapter.setData(city.getAreas());
            showTab(Constants.INDEX_TAB_AREA);
        }
    }

    /**
     * 区页选中后回调选择结果并关闭
     */
    public void callback(ProvinceData.AreaData area) {
        // Stored before notifying, so the dismiss listener finds a district and skips onCancel.
        helper.setDistrictBean(area);
        if (listener != null) {
            listener.onSelected(helper.getProvinceBean(), helper.getCityBean(), area);
        }
        // Dismissal comes last, after the listener has received the full selection.
        popupWindow.dismiss();
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    private void showTab(int index) {
        // Blocks jumping to a level whose parent choice is missing, for example the city tab
        // before any province is chosen.
        if ((index == Constants.INDEX_TAB_CITY && helper.getProvinceBean() == null)
                || (index == Constants.INDEX_TAB_AREA && helper.getCityBean() == null)) {
            return;
        }
        tabIndex = index;
        cityListView.setAdapter(index == Constants.INDEX_TAB_PROVINCE ? provinceAdapter
                : index == Constants.INDEX_TAB_CITY ? cityAdapter : areaAdapter);
        for (int i = 0; i < 3; i++) {
            // Highlights only the active tab and greys the other two.
            tabs[i].setTextColor(i == index ? Color.parseColor("#FF7A9E") : Color.DKGRAY);
        }
    }

    /**
     * 显示名称的列表适配器
     */
    public static class NameAdapter<T> extends BaseAdapter {
        /**
         * Never null, because setData swaps in an empty list for null.
         */
        private List<T> data = new ArrayList<>();

        void setData(List<T> list) {
            // Keeps the caller's list by reference, so later changes to that list show up after
            // the next notify.
            data = list == null ? new ArrayList<>() : list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public T getItem(int position) {
            // An out-of-range position gives null instead of throwing.
            return position >= 0 && position < data.size() ? data.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled TextView row when one is offered; padding and text are set again
            // every time.
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            view.setPadding(40, 30, 40, 30);
            Object item = getItem(position);
            // The row text is chosen by the item's runtime type, so one adapter class serves all
            // three levels.
            view.setText(item instanceof ProvinceData ? ((ProvinceData) item).getName()
                    : item instanceof ProvinceData.CityData ? ((ProvinceData.CityData) item).getName()
                    : ((ProvinceData.AreaData) item).getName());
            return view;
        }
    }
}
