/*
 * Shows a diet plan as a vertical list of time-interval sections, each with its own nested list of
 * foods, under a header that holds a wheel view and a "change recipe" button. getDietData reads
 * the plan id and date from the "MethodId" cache, calls either the normal or the change endpoint,
 * and passes the response to RecipeData. RecipeData refills the shared templatesBeans list behind
 * the adapter and updates the wheel view. A long press on a deletable food sends a delete request
 * whose response takes the same RecipeData path. The bottom button opens a meal menu dialog, and
 * its item clicks open a web page.
 */
package com.welriren.myapreg.views.fragment.home.diet;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.home.deit.DeleteCookBookBean;
import com.welriren.myapreg.views.bean.home.deit.RecipeBean;
import com.welriren.myapreg.views.custom.diet.BottomMenuDialog;
import com.welriren.myapreg.views.custom.diet.MNTWheelView;
import com.welriren.mylib.base.BaseFragment;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.utils.MLog;

import java.util.ArrayList;

public class RecipeFragment extends BaseFragment implements BottomMenuDialog.BottomDialogOnClickListener {
    /**
     * These two views come from the inflated header, not from binding, so they stay null until
     * initViews runs.
     */
    TextView recipeChangeTv;
    MNTWheelView recipeWheelView;
    @BindView(R.id.recipe_rv)
    RecyclerView recipeRv;
    private Typeface typeface;
    private BottomMenuDialog recipeBottomDialog;
    private RecipeBean recipeBean;
    /**
     * getDietData sets this from the cache entry keyed by member id, and deleteByJson and
     * onItemClick reuse it, so both rely on an earlier getDietData call.
     */
    private String methodId;
    /**
     * recipeAdapter holds this exact list, so RecipeData changes it in place and then notifies the
     * adapter; giving the adapter a new list would break that link.
     */
    private ArrayList<RecipeBean.TemplatesBean> templatesBeans = new ArrayList<>();
    private BaseQuickAdapter<RecipeBean.TemplatesBean, BaseViewHolder> recipeAdapter = null;
    /**
     * This becomes true as soon as any bound food row is deletable, and only the confirm button of
     * the change dialog resets it.
     */
    private boolean hasCustomCookBook = false;


    @Override
    public int contentLayout() {
        return R.layout.fragment_recipe;
    }

    @Override
    public void initialize() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        // initViews must run before getDietData, because RecipeData uses recipeWheelView and
        // recipeAdapter, which are created there.
        initViews();
        getDietData(false);


    }

    private void initData() {

    }


    private void initViews() {
        initBottomDialog();

        // The header is inflated with no parent and attached through setHeaderView, so it scrolls
        // as the adapter's first row.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_diet_header, null);
        recipeChangeTv = view.findViewById(R.id.recipe_change_tv);
        recipeWheelView = view.findViewById(R.id.recipe_wheelView);
        // With the icon font set, the icon_change string shows as a glyph in front of the label
        // text.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "iconfont.ttf");
        recipeChangeTv.setTypeface(typeface);
        recipeChangeTv.setText(getActivity().getResources().getString(R.string.icon_change) + "换一份食谱");
        recipeChangeTv.setOnClickListener((View v) -> {
            onChangeDietClicked();
        });

        //设置 RecyclerView 的布局管理器，默认为竖向。
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recipeRv.setLayoutManager(manager);

        recipeAdapter = new BaseQuickAdapter<RecipeBean.TemplatesBean, BaseViewHolder>(
                R.layout.item_recipe, templatesBeans) {
            @Override
            protected void convert(BaseViewHolder holder, RecipeBean.TemplatesBean item) {
                holder.setText(R.id.item_recipename_tv, item.getTimeIntervalName());
                // Each outer row builds a new inner adapter over its section's suggest list on
                // every bind, so a recycled row never shows the foods of an earlier section.
                RecyclerView rec_item = holder.itemView.findViewById(R.id.recipe_item_rv);
                rec_item.setLayoutManager(new LinearLayoutManager(getActivity()));
                BaseQuickAdapter<RecipeBean.TemplatesBean.SuggestTemplatesBean, BaseViewHolder> recipe_item =
                        new BaseQuickAdapter<RecipeBean.TemplatesBean.SuggestTemplatesBean, BaseViewHolder>(
                                R.layout.item_recipe_food, item.getSuggestTemplates()) {
                            @Override
                            protected void convert(BaseViewHolder holder, RecipeBean.TemplatesBean.SuggestTemplatesBean item) {
                                final RequestOptions options =
                                        RequestOptions.bitmapTransform(new RoundedCorners(4));
                                ImageView food_iv = holder.itemView.findViewById(R.id.food_im);
                                Glide.with(getActivity()).load(item.getFoodImg()).apply(options).into(food_iv);
                                holder.setText(R.id.foodname_tv, item.getFoodName()).setText(R.id.foodkcal_tv, item.getFoodAmount() + "g");
                                // This runs only when a row is bound, so the flag reflects foods
                                // that have been shown on screen, not every food in the response.
                                if(item.isCanDelete()){
                                    hasCustomCookBook = true;
                                }
                                // Returning true consumes the long press even for a food that
                                // cannot be deleted, so no click follows it.
                                holder.itemView.setOnLongClickListener(v -> {
                                    if(item.isCanDelete()){
                                        deleteCookBook(item.getFoodId(), item.getFoodMeal());
                                    }
                                    return true;
                                });
                                holder.itemView.setOnClickListener(view -> {
                                    // Opens the food detail page for this food id, with the
                                    // current member id.
                                    WebViewActivity.actionStart(mContext, "菜品详情", "https://app.example/food/desc", GreenDaoManager.findMemberId(),
                                            item.getFoodId(),null,null,null);
                                });
                            }
                        };
                rec_item.setAdapter(recipe_item);
            }
        };
        recipeAdapter.setHeaderView(view);
        recipeRv.setAdapter(recipeAdapter);
    }

    /**
     * 删除自定义食谱
     */
    private void deleteByJson(String foodId, String mealTime){
        // The request combines the member id, the current methodId, the cached plan date, the food
        // and the meal. The server answers with a full RecipeBean that replaces the shown list.
        DeleteCookBookBean bean = new DeleteCookBookBean();
        bean.setCustId(GreenDaoManager.findMemberId());
        bean.setDdmId(methodId);
        bean.setMethodDate(CacheManager.getInstance("MethodId").read("date", null));
        bean.setFoodId(foodId);
        bean.setMealTime(mealTime);
        new RetrofitHelper().getMntApi().deleteTemplateHome(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(this.<RecipeBean>bindToLife())
                .subscribeWith(new BaseSubscriber<RecipeBean>() {
                    @Override
                    public void onErrorT(String e) {
                        ToastUtil.showMessage(e);
                        dismissLoading(); }
                    @Override
                    public void onNextT(RecipeBean object) {
                        RecipeData(object);
                    }
                });
    }

    /**
     * 处理食谱数据
     * 包括速算食物
     */
    private void RecipeData(RecipeBean object){
        // With a null response the wheel view is left unchanged, and getTemplates throws into the
        // catch. The catch only dismisses loading, so the list stays cleared and the adapter is
        // not notified.
        try {
            templatesBeans.clear();
            if (object != null) {
                recipeWheelView.setData(object.getFoods());
            }
            // The list was just cleared, so this is true only when the response has no templates.
            // In that case the adapter is notified of the cleared list before returning.
            if (templatesBeans.containsAll(object.getTemplates())){
                recipeAdapter.notifyDataSetChanged();
                dismissLoading();
                return;
            }
            templatesBeans.addAll(object.getTemplates());
            recipeAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            dismissLoading(); }
        // This runs on every path except the early return, so after an exception dismissLoading is
        // called twice.
        dismissLoading();
    }

    /**
     * 删除食谱项目
     */
    private void deleteCookBook(String foodId, String mealTime){
        // Loading is shown here and dismissed either by RecipeData or by the error callback in
        // deleteByJson.
        showLoading();
        deleteByJson(foodId, mealTime);

    }

    /**
     *获取食谱接口
     * changeSuggestTemplate  食谱改变接口
     * getMethodDetailHome  食谱正常加载接口
     */
    public void getDietData(boolean change) {
        // The plan id is cached under the member id, while the date uses the fixed key "date" in
        // the same cache.
        methodId = CacheManager.getInstance("MethodId").read(GreenDaoManager.findMemberId(), null);
        MLog.e("recipe","methodId = " + methodId);
        // An empty or missing id stops here, before any network call and before loading is shown.
        if (TextUtils.isEmpty(methodId)) {
            ToastUtil.showMessage("无效的方案");
            return;
        }
        showLoading();
        String date = CacheManager.getInstance("MethodId").read("date", null);
        (change ? new RetrofitHelper().getMntApi().changeSuggestTemplate(GreenDaoManager.findMemberId(),methodId,date)
                : new RetrofitHelper().getMntApi().getMethodDetailHome(GreenDaoManager.findMemberId(),methodId,date))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(this.<RecipeBean>bindToLife())
                .subscribeWith(new BaseSubscriber<RecipeBean>() {
                    @Override
                    public void onErrorT(String e) {
                        ToastUtil.showMessage(e);
                        dismissLoading(); }
                    @Override
                    public void onNextT(RecipeBean object) {
                        RecipeData(object);
                    }
                });
    }

    /**
     *底部Dialog
     */
    private void initBottomDialog() {
        recipeBottomDialog = new BottomMenuDialog();
        recipeBottomDialog.setBottomDialogOnClickListener(this);
        // The icon list and the meal list are built in matching positions, six entries each, and
        // passed to the dialog together.
        ArrayList<Integer> iconList = new ArrayList<>();
        iconList.add(R.mipmap.icon_zaocan);
        iconList.add(R.mipmap.icon_wucan);
        iconList.add(R.mipmap.icon_wancan);
        iconList.add(R.mipmap.icon_zaocanjia);
        iconList.add(R.mipmap.icon_wucanjia);
        iconList.add(R.mipmap.icon_wancanjia);
        ArrayList<String> meals = new ArrayList<>();
        meals.add("1");
        meals.add("3");
        meals.add("5");
        meals.add("2");
        meals.add("4");
        meals.add("6");
        recipeBottomDialog.setIconList(iconList);
        recipeBottomDialog.setMeals(meals);
    }

    public void onViewClicked() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads through the normal endpoint each time the fragment becomes visible again.
        if (!hidden) {
            getDietData(false);
        }
    }

    public void onChangeDietClicked() {
        // When custom items have been shown, the user must confirm before the change endpoint is
        // called; otherwise the change is requested at once.
        if(hasCustomCookBook){
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("提示").setMessage("当前食谱是根据个人口味定制的健康食谱，是否由系统为您自动推荐其他健康食谱")
                    .setCancelable(true).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getDietData(true);
                    // The flag is cleared right after the request starts, and it becomes true
                    // again if the new list binds any deletable food.
                    hasCustomCookBook = false;
                    dialog.dismiss();
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } else {
            getDietData(true);
        }
    }

    @OnClick(R.id.recipe_bottom_btn)
    public void onBottomViewClicked() {
        // The isAdded check prevents a second show while the dialog is still attached, for example
        // after a quick double tap.
        if (!recipeBottomDialog.isAdded()) {
            recipeBottomDialog.show(getFragmentManager(), "bottomMenu");
        }
    }

    @Override
    public void onItemClick(String string) {
        // Passes the cached customer id, the plan id and the meal string reported by the dialog.
        WebViewActivity.actionStart(getActivity(),"菜品详情","https://app.example/food/book", CacheManager.getCustId(),methodId,string,null,null);
    }
}
