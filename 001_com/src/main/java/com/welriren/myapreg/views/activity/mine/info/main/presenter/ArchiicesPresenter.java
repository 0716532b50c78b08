/*
 * Presenter for the user's archive list: it fetches the archives, builds one lazily created list
 * adapter that picks a layout and binding from each entry's life state, and switches which archive
 * is current. Tapping a row stores its position in selectedPosition and asks the view for a
 * confirm dialog; the view then calls changeSelected, which reads that position back. Tapping a
 * row's update area opens the matching edit screen with the Context given by setContext. The last
 * non-null response is kept in archivesBean, because the no-archive row reads its selection state
 * from it.
 */
package com.welriren.myapreg.views.activity.mine.info.main.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.views.activity.mine.fetation.BirthActivity;
import com.welriren.myapreg.views.activity.mine.fetation.FetationActivity;
import com.welriren.myapreg.views.activity.mine.fetation.NotFetationActivity;
import com.welriren.myapreg.views.activity.mine.fetation.bean.BirthRequest;
import com.welriren.myapreg.views.activity.mine.fetation.bean.FetationRequest;
import com.welriren.myapreg.views.activity.mine.fetation.bean.NotFetationRequest;
import com.welriren.myapreg.views.activity.mine.info.main.model.ArchivesBean;
import com.welriren.myapreg.views.activity.mine.info.main.model.SwitchLifeStateRequest;
import com.welriren.myapreg.views.activity.mine.info.main.view.ArchivesView;

/**
 * 档案
 */
public class ArchiicesPresenter extends BasePresenter<ArchivesView> {
    /**
     * Built on the first call to getArchivesAdapter and reused after that; changeSelected reads
     * its data, so the adapter must exist before a switch is made.
     */
    private BaseQuickAdapter<ArchivesBean.CpasBean, BaseViewHolder> archivesAdapter;
    /**
     * Last non-null archive response; the no-archive row reads isNoneIsCurrent from it, so data
     * must be loaded before that row is bound.
     */
    private ArchivesBean archivesBean;
    /**
     * Used only to start the edit activities from the update click handlers, so setContext must be
     * called before a row's update area can be tapped.
     */
    private Context context;
    /**
     * Holds -1 until a row is tapped; changeSelected indexes the adapter data with it, so a switch
     * must follow a tap.
     */
    private int selectedPosition = -1;

    public ArchiicesPresenter(ArchivesView baseView) {
        this.mView = baseView;
    }

    /**
     * 初始化档案的adapter
     */
    public BaseQuickAdapter<ArchivesBean.CpasBean, BaseViewHolder> getArchivesAdapter() {
        if (archivesAdapter == null) {
            archivesAdapter = new BaseQuickAdapter<ArchivesBean.CpasBean, BaseViewHolder>(R.layout.item_archives_none) {

                @Override
                protected void convert(BaseViewHolder helper, ArchivesBean.CpasBean item) {
                    // The view type set as the tag in onCreateViewHolder is read back here, so
                    // each binding matches the layout that was inflated for it.
                    int viewType = (int) helper.itemView.getTag();
                    switch (viewType) {
                        case 1://怀孕
                            helper.setText(R.id.tv_date, "更新时间：" + item.getUpdateTime());
                            helper.setText(R.id.tv_state, "已怀孕");
                            helper.setText(R.id.tv_time, "预产期：" + item.getPregExpectingDate());
                            helper.setText(R.id.tv_weight, "孕前体重：" + item.getPregBeforeWeight() + "kg");
                            // The embryo count maps 1 to a single, 2 to twins and 3 to multiple
                            // births; no other value is given a label.
                            String embryoNum = null;
                            if (item.getPregEmbryoNum() == 1) {
                                embryoNum = "单胎";
                            } else if (item.getPregEmbryoNum() == 2) {
                                embryoNum = "双胎";
                            } else if (item.getPregEmbryoNum() == 3) {
                                embryoNum = "多胎";
                            }
                            helper.setText(R.id.tv_num, "胎数：" + embryoNum);
                            // An isCurrent of 1 shows the selected icon; any other value shows the
                            // unselected one. The same rule applies in every branch.
                            if (item.getIsCurrent() == 1)
                                helper.setImageResource(R.id.iv_select, R.mipmap.ic_archives_selected);
                            else
                                helper.setImageResource(R.id.iv_select, R.mipmap.ic_archives_unselected);
                            // Copies the item into a FetationRequest and turns the numeric fields
                            // into strings before opening the pregnancy edit screen.
                            helper.getView(R.id.llUpdate).setOnClickListener(view -> {
                                FetationRequest request = new FetationRequest();
                                request.setPregId(item.getPregId());
                                request.setCustId(item.getCustId());
                                request.setIsCurrent("" + item.getIsCurrent());
                                request.setPregHeight(item.getPregHeight() + "");
                                request.setPregExpectingStr(item.getPregExpectingDate());
                                request.setPregBeforeWeight(item.getPregBeforeWeight() + "");
                                request.setPregEmbryoNum("" + item.getPregEmbryoNum());
                                FetationActivity.action(context, request);
                            });
                            break;
                        case 2://孕后数据
                            helper.setText(R.id.tv_date, "更新时间：" + item.getUpdateTime());
                            helper.setText(R.id.tv_state, "已生产");
                            helper.setText(R.id.tv_time, "分娩日期：" + item.getDeliveryDate());
                            // A delivery mode of 1 shows natural birth and any other value shows
                            // caesarean; breastfeeding shows text only when it equals 1.
                            helper.setText(R.id.tv_weight, "分娩方式：" + (item.getDeliveryMode() == 1 ? "顺产" : "剖宫产"));
                            helper.setText(R.id.tv_num, item.getBreastfeeding() == 1 ? "母乳喂养" : "");
                            if (item.getIsCurrent() == 1)
                                helper.setImageResource(R.id.iv_select, R.mipmap.ic_archives_selected);
                            else
                                helper.setImageResource(R.id.iv_select, R.mipmap.ic_archives_unselected);
                            // Builds a BirthRequest from the item, converting its numbers to
                            // strings, and opens the birth edit screen.
                            helper.getView(R.id.llUpdate).setOnClickListener(view -> {
                                BirthRequest request = new BirthRequest();
                                request.setPregId(item.getPregId());
                                request.setCustId(item.getCustId());
                                request.setIsCurrent("" + item.getIsCurrent());
                                request.setDeliveryDate(item.getDeliveryDate());
                                request.setDeliveryMode(item.getDeliveryMode() + "");
                                request.setBreastfeeding(item.getBreastfeeding() + "");
                                BirthActivity.action(context, request);
                            });


                            break;
                        case 0://备孕
                            helper.setText(R.id.tv_date, "更新时间：" + item.getUpdateTime());
                            helper.setText(R.id.tv_state, "备孕中");
                            helper.setText(R.id.tv_time, "月经持续天数：" + item.getMenstruationDuration() + "天");
                            helper.setText(R.id.tv_weight, "月经周期天数：" + item.getMenstruationCycle() + "天");
                            if (item.getIsCurrent() == 1)
                                helper.setImageResource(R.id.iv_select, R.mipmap.ic_archives_selected);
                            else
                                helper.setImageResource(R.id.iv_select, R.mipmap.ic_archives_unselected);
                            // The menstruation values are passed to NotFetationRequest as they
                            // are, with no string conversion, and the pre-pregnancy edit screen
                            // opens.
                            helper.getView(R.id.llUpdate).setOnClickListener(view -> {
                                NotFetationRequest request = new NotFetationRequest();
                                request.setPregId(item.getPregId());
                                request.setCustId(item.getCustId());
                                request.setIsCurrent("" + item.getIsCurrent());
                                request.setMenstruationDuration(item.getMenstruationDuration());
                                request.setMenstruationCycle(item.getMenstruationCycle());
                                NotFetationActivity.action(context, request);
                            });
                            break;
                        // Any life state other than 0, 1 or 2 falls here; this row takes its
                        // selection icon from the whole response, not from the item.
                        default://无档案
                            if (archivesBean.isNoneIsCurrent())
                                helper.setImageResource(R.id.iv_select, R.mipmap.ic_archives_selected);
                            else
                                helper.setImageResource(R.id.iv_select, R.mipmap.ic_archives_unselected);
                            break;
                    }
                    // 档案选择
                    helper.itemView.setOnClickListener(view -> {
                        // Only the position is saved here; the switch request is sent later, when
                        // the view calls changeSelected after the user confirms.
                        selectedPosition = helper.getLayoutPosition();
                        mView.showChangeDialog();
                    });
                }

                @Override
                public int getItemViewType(int position) {
                    // Header, footer, empty and loading types from the base adapter are passed
                    // through unchanged. Every other row uses its custLifeState as the view type,
                    // so a state of 2 becomes type 2.
                    int viewType = super.getItemViewType(position);
                    if (isFixedViewType(viewType)) {
                        return viewType;
                    }
                    return mData.get(position).getCustLifeState();
                }

                @Override
                public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    // Fixed types are built by the base adapter. Types 0, 1 and 2 share the full
                    // archive layout, and any other type uses the no-archive layout.
                    if (isFixedViewType(viewType)) {
                        return super.onCreateViewHolder(parent, viewType);
                    }
                    mContext = parent.getContext();
                    View view;
                    switch (viewType) {
                        case 0://备孕
                        case 1://怀孕
                        case 2://孕后
                            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_archives, parent, false);
                            break;
                        default:
                            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_archives_none, parent, false);
                            break;

                    }
                    // Stores the type on the view so convert can pick its branch without
                    // recomputing the type.
                    view.setTag(viewType);
                    return new BaseViewHolder(view);
                }
            };
        }
        return archivesAdapter;
    }

    /**
     * 切换选择状态
     */
    public void changeSelected(String userId) {
        // Takes the pregId of the row saved in selectedPosition and sends a null or empty id as an
        // empty string. On success the view is told through onSwitchSuccess, and a failure goes to
        // onError with no toast.
        mView.showDialog();
        String lifeId = archivesAdapter.getData().get(selectedPosition).getPregId();
        SwitchLifeStateRequest request = new SwitchLifeStateRequest();
        request.setPregId(TextUtils.isEmpty(lifeId) ? "" : lifeId);
        request.setCustId(userId);
        getApi().switchLifeState(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        mView.onError(msg);
                    }

                    @Override
                    public void onNextT(Boolean data) {
                        mView.hintDialog();
                        mView.onSwitchSuccess();
                    }

                });
    }

    private void onArchiveClick(ArchivesBean.CpasBean cpasBean) {
    }

    /**
     * 获取档案信息
     */
    public void getPregsByCustId(String userId) {
        // The view's completion callback runs on every successful response, even one with null
        // data, while only non-null data replaces archivesBean and sends the cpas list to the
        // view.
        mView.showDialog();
        getApi().getPregsByCustId(userId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<ArchivesBean>() {

                    @Override
                    public void onErrorT(String msg) {
                        mView.onError(msg);
                        mView.hintDialog();
                    }

                    @Override
                    public void onNextT(ArchivesBean data) {
                        mView.getArchivesCompletion();
                        if (data != null) {
                            archivesBean = data;
                            mView.getAchivesSuccess(data.getCpas());
                        }
                        mView.hintDialog();
                    }

                });
    }

    /**
     * Must be called before any edit screen can open from the list.
     */
    public void setContext(Context context) {
        this.context = context;
    }
}
