/*
 * Drives the inspection report list: it configures the header and refresh callbacks, builds the
 * row adapter, and fetches the member's reports from the API into the shared ActivityBean.
 * initialize must run before getReportList, because it creates the adapter that every response
 * updates and stores the member id that the request sends. Tapping a row opens the details screen
 * for that report. A long press asks for confirmation, then deletes the report and removes the row
 * locally once the server answers.
 */
package com.welriren.myapreg.views.activity.home.tools.report.inspection.presenter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.home.tools.report.details.DetailsActivity;
import com.welriren.myapreg.views.activity.home.tools.report.inspection.param.ActivityBean;
import com.welriren.myapreg.views.activity.home.tools.report.inspection.view.InspectionView;
import com.welriren.myapreg.views.bean.home.tools.report.InspectionReportDeleteParamBean;
import com.welriren.myapreg.views.bean.home.tools.response.InspectionReportListBean;
import com.welriren.myapreg.views.custom.dialog.CommentDialog;

import java.util.List;

public class InspectionPresenter extends BasePresenter<InspectionView> {
    /**
     * Shared state read by the refresh callbacks, the adapter and the response handlers; it can be
     * replaced through setBean.
     */
    private ActivityBean bean;
    private Context context;

    /**
     * The context is kept for resources, colors, dialogs and starting the details screen; the bean
     * starts empty.
     */
    public InspectionPresenter(InspectionView view, Context context) {
        super();
        this.mView = view;
        this.context = context;
        this.bean = new ActivityBean();
    }

    public ActivityBean getBean() {
        return bean;
    }

    public void setBean(ActivityBean bean) {
        this.bean = bean;
    }

    public void initialize() {
        initView();
        initData();
    }

    private void initView() {
        mView.setIvBackView(context.getResources().getString(R.string.icon_back));
        mView.setTvTitleView("检查报告");
        mView.setTvOtherView("添加", ContextCompat.getColor(context, R.color.app_green));
        // Pull-to-refresh resets to page 0, which also clears the last-page flag inside
        // getReportList.
        mView.setRefreshView(refreshLayout -> {
            bean.setPageNum(0);
            getReportList(bean.getPageNum());
        }, refreshLayout -> {
            // Because each successful load sets the last-page flag, a load-more normally only
            // shows this notice and closes the footer.
            if (bean.isLastPage()) {
                ToastUtil.showMessage("已加载全部数据");
                mView.finishLoadMore(true);
            } else {
                bean.setPageNum(bean.getPageNum() + 1);
                getReportList(bean.getPageNum());
            }
        });
        // The list is still null here, so the adapter starts empty until the first response calls
        // setNewData.
        BaseQuickAdapter<InspectionReportListBean, BaseViewHolder> adapter = new BaseQuickAdapter<InspectionReportListBean, BaseViewHolder>(R.layout.item_inspection_report, bean.getListBean()) {
            @Override
            protected void convert(BaseViewHolder helper, InspectionReportListBean item) {
                // Missing text fields render as empty strings; the attachment count is
                // concatenated onto an empty string to become text.
                helper.setText(R.id.tv_upload_date, item.getUploadDate() == null ? "" : item.getUploadDate());
                helper.setText(R.id.tv_title, item.getReportName() == null ? "" : item.getReportName());
                helper.setText(R.id.tv_num, "" + item.getAttachNum());
                helper.setText(R.id.tv_report_date, item.getReportDate() == null ? "" : item.getReportDate());
                helper.setText(R.id.tv_organization, item.getExamOrg() == null ? "" : item.getExamOrg());
                helper.itemView.setOnClickListener(view -> {
                    DetailsActivity.actionStart(context, 1, item);
                });
                helper.itemView.setOnLongClickListener(view -> {
                    // Rows without a report id consume the long press but offer no delete.
                    if (item.getReportId() == null) return true;
                    CommentDialog mCommentDialog = new CommentDialog(context, "提示", "是否删除该记录？", "确定", "取消");
                    mCommentDialog.setYesOnclickListener(() -> {
                        InspectionReportDeleteParamBean bean = new InspectionReportDeleteParamBean();
                        bean.setReportId(item.getReportId());
                        // The adapter position is read when the user confirms, and
                        // deleteInspectionReport later removes that index from the list.
                        deleteInspectionReport(bean, helper.getLayoutPosition());
                    });
                    mCommentDialog.show();
                    return true;
                });
            }
        };
        bean.setAdapter(adapter);
        mView.setRecyclerView(bean.getAdapter());
    }

    private void initData() {
        bean.setUserID(GreenDaoManager.findMemberId());
    }

    /**
     * The page number only resets the last-page flag when it is 0; the request itself sends just
     * the user id and returns the whole list.
     */
    public void getReportList(int pageNum) {
        if (pageNum == 0) bean.setLastPage(false);
        mView.showDialog();
        getApi().getInspectionReportList(bean.getUserID())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<List<InspectionReportListBean>>() {

                    @Override
                    public void onNextT(List<InspectionReportListBean> inspectionReportListBeans) {
                        mView.hintDialog();
                        mView.finishRefresh(true);
                        mView.finishLoadMore(true);
                        // A null body keeps the previous rows and shows a no-data notice instead.
                        if (inspectionReportListBeans != null) {
                            bean.setListBean(inspectionReportListBeans);
                            bean.setLastPage(true); // 实现单页
                            bean.getAdapter().setNewData(bean.getListBean());
                        } else {
                            ToastUtil.showMessage("暂无数据");
                        }
                        // Called after success and failure alike; the view adds the empty view
                        // only once.
                        mView.setupEmptyView();
                    }

                    @Override
                    public void onErrorT(String errorMsg) {
                        mView.hintDialog();
                        mView.finishRefresh(false);
                        mView.finishLoadMore(false);
                        ToastUtil.showMessage(errorMsg);
                        mView.setupEmptyView();
                    }
                });
    }

    /**
     * Unlike getReportList, this never shows the dialog, yet both outcomes call hintDialog.
     */
    private void deleteInspectionReport(InspectionReportDeleteParamBean bean, int position) {
        getApi().deleteInspectionReport(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onErrorT(String errorMsg) {
                        mView.hintDialog();
                        ToastUtil.showMessage("删除失败，请稍后重试");
                    }

                    @Override
                    public void onNextT(Boolean b) {
                        mView.hintDialog();
                        List<InspectionReportListBean> listBean = InspectionPresenter.this.bean.getListBean();
                        // remove(int) drops the row at the position captured on confirm, and
                        // setNewData then redraws from the same list object.
                        listBean.remove(position);
                        InspectionPresenter.this.bean.setListBean(listBean);
                        InspectionPresenter.this.bean.getAdapter().setNewData(InspectionPresenter.this.bean.getListBean());
                    }
                });

    }
}
