/*
 * Drives the inspection report screen in three modes chosen by the intent's pageType: 0 adds a
 * report, 1 shows one read-only, and 2 edits one. initialize must run first: it fills the shared
 * ActivityBean, builds the photo grid adapter and wires its clicks, then sets the title, top-right
 * button and input fields for the mode. Grid rows are rebuilt through setNewData from the report's
 * saved attachments plus the locally picked photo uris whenever either changes. The top-right
 * button validates the inputs, uploads any picked photos through the activity's upload handler,
 * then calls the add or edit API with comma-joined picture keys and new URLs, and closes the
 * activity on success.
 */
package com.welriren.myapreg.views.activity.home.tools.report.details.preserter;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.qqtheme.framework.picker.DatePicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.DataPickerUtil;
import com.welriren.myapreg.utils.MntQiNiuHandler;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.glide.Glide4Engine;
import com.welriren.myapreg.views.activity.home.tools.report.details.DetailsActivity;
import com.welriren.myapreg.views.activity.home.tools.report.details.param.ActivityBean;
import com.welriren.myapreg.views.activity.home.tools.report.details.view.DetailsView;
import com.welriren.myapreg.views.activity.login.perfection.param.DateBean;
import com.welriren.myapreg.views.activity.mine.set.feedback.photo.CheckPhotoActivity;
import com.welriren.myapreg.views.bean.home.tools.param.InspectionReportParamBean;
import com.welriren.myapreg.views.bean.home.tools.response.InspectionReportListBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DetailsPresenter extends BasePresenter<DetailsView> {

    private DetailsActivity activity;
    private ActivityBean bean;
    private Context context;

    public DetailsPresenter(DetailsView mView, DetailsActivity activity, Context context) {
        this.mView = mView;
        this.activity = activity;
        this.context = context;
        // The bean is created here, so callers of getBean before initialize see only its default,
        // empty state.
        bean = new ActivityBean();
    }

    public ActivityBean getBean() {
        return bean;
    }

    public void setBean(ActivityBean bean) {
        this.bean = bean;
    }

    public void initialize() {

        // The member id from the local database, later sent as custId in every add or edit
        // request.
        bean.setUserID(GreenDaoManager.findMemberId());
        // Defaults to -1 when the extra is absent, which falls to the default branch below and
        // shows the error toast.
        bean.setPageType(activity.getIntent().getIntExtra("pageType", -1));
        // Null when the extra is absent; disposeRvData, showPhoto, deletePhoto and
        // disposalAddParam check for that before reading it.
        bean.setData((InspectionReportListBean) activity.getIntent().getSerializableExtra("data"));

        /**
         * 初始化适配器
         */
        bean.setAdapter(
                new BaseQuickAdapter<ActivityBean.PhotographBean, BaseViewHolder>(R.layout.item_inspection_report_add) {

                    @Override
                    protected void convert(BaseViewHolder helper, ActivityBean.PhotographBean item) {

                        boolean isShowRes = false;
                        boolean isShowAdd = false;
                        if(bean.getPageType() != 1) {
                            if (item.isAdd()) {
                                isShowRes = false;
                                isShowAdd = true;
                            } else {
                                isShowRes = true;
                                isShowAdd = false;
                            }
                        } else {
                            isShowRes = true;
                            isShowAdd = false;
                        }

                        helper.setVisible(R.id.cl_res, isShowRes);
                        helper.setVisible(R.id.delete, bean.getPageType() == 1 ? false : true);
                        helper.setVisible(R.id.add, isShowAdd);

                        helper.addOnClickListener(R.id.res);
                        helper.addOnClickListener(R.id.add);
                        helper.addOnClickListener(R.id.delete);

                        // The add cell has no picture, so loading stops here.
                        if (isShowAdd) {
                            return;
                        }

                        RequestOptions options = new RequestOptions()
                                .placeholder(R.mipmap.icon_error)
                                .error(R.mipmap.icon_error)
                                .fitCenter()
                                .skipMemoryCache(true);
                        // A picked photo has a uri and loads from it; a saved attachment has only
                        // a url.
                        Glide.with(context)
                                .load(item.getUri() == null ? item.getUrl() : item.getUri())
                                .apply(options)
                                .into((ImageView) helper.itemView.findViewById(R.id.res));

                    }
                }
        );

        /**
         * 适配器点击事件
         */
        bean.getAdapter().setOnItemChildClickListener((adapter, view, position) -> {

            // Returns early when PreventClicksUtil.check flags this click for the view id.
            if (PreventClicksUtil.check(view.getId())) {
                return;
            }

            switch (view.getId()) {
                case R.id.res:
                    showPhoto(position);
                    break;
                case R.id.add:
                    showPhotoSelector();
                    break;
                case R.id.delete:
                    deletePhoto(position);
                    break;
                default:
                    break;
            }

        });

        /**
         * 加载View
         */
        mView.setIvBackView();
        // The adapter is attached to the list before setNewData so the first rows land in the
        // visible grid.
        mView.setRvPhotographView(bean.getAdapter());
        // Runs before the mode branch, with pageType already read from the intent, so the add cell
        // appears only when the mode is not 1.
        setNewData();

        /**
         * 显示默认页面内容
         */
        switch (bean.getPageType()) {
            case 0:
                initAdd();
                break;
            case 1:
                initDetails();
                break;
            case 2:
                initEdit();
                break;
            default:
                ToastUtil.showMessage("页面发生错误");
                break;
        }

        // The watchers are attached after the mode set its initial texts, so those initial values
        // do not change the empty flags.
        initTextListener();

    }

    /**
     * Add mode starts with empty, editable fields and a gray, disabled upload button that
     * inputState enables later.
     */
    private void initAdd() {
        mView.setTvTitleView("添加报告");
        mView.setTvOtherView("上传", ContextCompat.getColor(context, R.color.app_gray_text), false);
        mView.setTvInspectionDateView("");
        mView.setClInspectionDateView(true);
        mView.setEtReportNameView(true, "");
        mView.setEtOrganizationView(true, "");
    }

    /**
     * View mode locks the fields, fills them from the report, and turns the button into an enabled
     * edit button.
     */
    private void initDetails() {
        mView.setTvTitleView("报告详情");
        mView.setTvOtherView("编辑", ContextCompat.getColor(context, R.color.app_green), true);
        mView.setTvInspectionDateView(bean.getData().getReportDate());
        mView.setClInspectionDateView(false);
        mView.setEtReportNameView(false, bean.getData().getReportName());
        mView.setEtOrganizationView(false, bean.getData().getExamOrg());
    }

    /**
     * Also used by clickDetailsOther to switch from view mode to edit mode in place.
     */
    private void initEdit() {
        mView.setTvTitleView("编辑报告");
        mView.setTvOtherView("上传", ContextCompat.getColor(context, R.color.app_green), true);
        mView.setTvInspectionDateView(bean.getData().getReportDate());
        mView.setClInspectionDateView(true);
        mView.setEtReportNameView(true, bean.getData().getReportName());
        mView.setEtOrganizationView(true, bean.getData().getExamOrg());
    }

    /**
     * Each watcher recomputes its flag from the view's current text on every change, then
     * refreshes the button.
     */
    private void initTextListener() {
        mView.setEtReportNameViewListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                bean.setNameNone(mView.getEtReportNameValue().length() == 0);
                inputState();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mView.setEtOrganizationViewListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                bean.setOrgNone(mView.getEtOrganizationValue().length() == 0);
                inputState();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Recomputes the upload button from the three empty flags. For example, in add mode with a
     * date picked and a name typed but no organization, flag is true, so the button is gray and
     * disabled.
     */
    private void inputState() {

        // View mode keeps its edit button unchanged.
        if (bean.getPageType() == 1) {
            return;
        }

        if(bean.getPageType() == 2) {
            // In edit mode the date starts from the saved report, so it counts as filled even
            // though no date was picked.
            bean.setDateNone(false);
        }

        boolean flag = bean.isDateNone() || bean.isNameNone() || bean.isOrgNone();

        int color1 = ContextCompat.getColor(context, R.color.app_gray_text);
        int color2 = ContextCompat.getColor(context, R.color.app_green);

        mView.setTvOtherView("上传", flag ? color1 : color2, !flag);

    }

    /**
     * 处理照片数据
     */
    private void disposeRvData() {

        // Row order matters: deletePhoto treats positions below the attachment count as saved
        // attachments and maps the rest onto the picked lists.
        List<ActivityBean.PhotographBean> list = new ArrayList<>();

        if(bean.getData() != null &&
                bean.getData().getReportAttaches() != null &&
                bean.getData().getReportAttaches().size() > 0) {
            for (int i = 0; i < bean.getData().getReportAttaches().size(); i++) {
                ActivityBean.PhotographBean p = new ActivityBean.PhotographBean();
                p.setUrl(bean.getData().getReportAttaches().get(i).getReportAttachUrl());
                list.add(p);
            }
        }

        if(bean.getUris() != null) {
            for (int i = 0; i < bean.getUris().size(); i++) {
                ActivityBean.PhotographBean p = new ActivityBean.PhotographBean();
                p.setUri(bean.getUris().get(i));
                list.add(p);
            }
        }

        if (bean.getPageType() != 1) {
            // The add cell appears only while there are fewer than 20 photo rows: with 19 photos
            // the grid has 20 rows, and with 20 photos it has no add cell.
            if (list.size() < 20) {
                ActivityBean.PhotographBean p = new ActivityBean.PhotographBean();
                p.setAdd(true);
                list.add(p);
            }
        }

        bean.setPhotoBean(list);

    }

    /**
     * 刷新适配器数据
     */
    public void setNewData() {

        disposeRvData();
        // The row list is built on the calling thread; only the adapter update is posted to the UI
        // thread.
        activity.runOnUiThread(() -> bean.getAdapter().setNewData(bean.getPhotoBean()));

    }

    /**
     * 右上角点击
     */
    public void clickOtherBtn() {

        // Same mode switch as initialize: 0 uploads a new report, 1 enters edit mode, and 2
        // uploads changes.
        switch (bean.getPageType()) {
            case 0:
                clickAddOther();
                break;
            case 1:
                clickDetailsOther();
                break;
            case 2:
                clickEditOther();
                break;
            default:
                ToastUtil.showMessage("页面发生错误");
                break;
        }

    }

    /**
     * 添加报告上传
     */
    private void clickAddOther() {

        boolean isFailed = isCheckFailedParam();
        if (isFailed) {
            return;
        }

        // With picked photos, they are uploaded first and upload() sends the report from the
        // success callback; otherwise the report is sent at once with saved picture keys only.
        if (bean.getPhotos().size() > 0) {
            uploadImages();
        } else {
            addInspectionReportApi(disposalAddParam());
        }

    }

    /**
     * 上传图片
     */
    private void uploadImages() {

        // Sends the local photo paths; on success the returned URLs go to upload(), and on failure
        // only a toast is shown.
        activity.getmHandler().uploadFiles(new MntQiNiuHandler.UploadListener() {
            @Override
            public void onUploadSuccess(List<String> urls) {
                upload(urls);
            }

            @Override
            public void onUploadFailed() {
                ToastUtil.showMessage("上传失败");
            }
        }, bean.getPhotos());

    }

    /**
     * 点击编辑
     */
    private void clickDetailsOther() {

        // The views are switched first, then the mode, then the rows are rebuilt so the add cell
        // and delete icons appear for editing.
        initEdit();
        bean.setPageType(2);
        setNewData();

    }

    /**
     * 编辑上传
     */
    private void clickEditOther() {

        boolean isFailed = isCheckFailedParam();
        if (isFailed) {
            return;
        }
        
        // The same flow as adding, except that the final request goes to the edit API.
        if (bean.getPhotos().size() > 0) {
            uploadImages();
        } else {
            editInspectionReportApi(disposalAddParam());
        }

    }

    /**
     * 显示日期Dialog
     */
    public void showDateDialog() {

        // 获取日历实例
        Calendar calendar = Calendar.getInstance();
        // 获取当前年月日
        int currentYearSelected = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so 1 is added to get the month the picker shows.
        int currentMonthSelected = calendar.get(Calendar.MONTH) + 1;
        int currentDaySelected = calendar.get(Calendar.DAY_OF_MONTH);

        String date = mView.getTvInspectionDateValue();
        // Matches the text the picker writes below, so a date chosen earlier or loaded from the
        // report reopens as the selection.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Date d = null;
        try {
            // Empty or unparsable text throws ParseException, which leaves today's date selected.
            d = sdf.parse(date);
            if(d != null) {
                calendar.setTime(d);
                currentYearSelected = calendar.get(Calendar.YEAR);
                currentMonthSelected = calendar.get(Calendar.MONTH) + 1;
                currentDaySelected = calendar.get(Calendar.DAY_OF_MONTH);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //显示当前日期
        DateBean dateBean = new DateBean();
        dateBean.setTitle("检查日期");
        // Moves the picker's first year 100 years earlier than the DateBean default.
        dateBean.setYearStart(dateBean.getYearStart() - 100);
        dateBean.setYearSelected(currentYearSelected);
        dateBean.setMonthSelected(currentMonthSelected);
        dateBean.setDaySelected(currentDaySelected);

        activity.runOnUiThread(() -> {

            DatePicker picker = new DatePicker(activity, 0);
            DataPickerUtil.setDataPicker(picker, dateBean, context);

            picker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year, month, day) -> {

                // Picking a date also overwrites the report name with a default built from it, in
                // the form year年month月day日检查报告, and leaves the name editable.
                mView.setTvInspectionDateView(year + "年" + month + "月" + day + "日");
                mView.setEtReportNameView(true, year + "年" + month + "月" + day + "日检查报告");
                // The name was just filled, but its flag is updated only by its own watcher.
                bean.setDateNone(false);
                inputState();

            });

            picker.show();

        });

    }

    /**
     * 图片详情
     */
    private void showPhoto(int position) {

        // Enlarging photos works only in view mode, where the saved attachments are the rows, so
        // position indexes straight into the attachment URL array.
        if (bean.getPageType() != 1 || bean.getData() == null ||
                bean.getData().getReportAttaches() == null ||
                bean.getData().getReportAttaches().size() == 0) {
            return;
        }

        List<String> imgList = new ArrayList<>();
        for (InspectionReportListBean.ReportAttachesBean reportAttachesBean : bean.getData().getReportAttaches()) {
            imgList.add(reportAttachesBean.getReportAttachUrl());
        }
        String[] list = null;
        if (imgList.size() > 0) {
            list = imgList.toArray(new String[0]);
        }

        if (list == null) {
            return;
        }

        // Opens the viewer over all attachment URLs, starting at the tapped position.
        CheckPhotoActivity.actionStart(context, list, position);

    }

    /**
     * 显示图片选择器
     */
    private void showPhotoSelector() {

        // Only saved attachments are counted against the limit of 20, so with 5 saved the album
        // allows 15 picks. Earlier picks are passed back as selected photos.
        int num = 0;
        if (bean.getData() != null && bean.getData().getReportAttaches() != null) {
            num = bean.getData().getReportAttaches().size();
        }

        if (num == 20) {
            ToastUtil.showMessage("最多选择二十张图片");
            return;
        }

        EasyPhotos.createAlbum(
                activity,
                true,
                Glide4Engine.getInstance()
        )
                .setFileProviderAuthority(activity.getPackageName() + ".utils.provider.MyFileProvider")
                .setPuzzleMenu(false)
                .setCount(20 - num)
                .setSelectedPhotos(bean.getsPhotos())
                .setCleanMenu(false)
                .start(ActivityBean.REQUEST_CODE_CHOOSE);

    }

    /**
     * 删除图片
     */
    private void deletePhoto(int position) {

        // Nothing is deleted when there are no rows.
        if (bean.getPhotoBean() == null || bean.getPhotoBean().size() == 0) {
            return;
        }

        int data = 0;
        if (bean.getData() != null && bean.getData().getReportAttaches() != null) {
            data = bean.getData().getReportAttaches().size();
        }

        // Saved attachments come first in the rows. With 3 attachments, position 1 removes
        // attachment 1, and position 4 removes index 1 from each picked list.
        if (position < data) {

            /**
             * 删除报告
             */
            InspectionReportListBean inspectionReportListBean = bean.getData();
            if (inspectionReportListBean == null) {
                return;
            }

            List<InspectionReportListBean.ReportAttachesBean> list = inspectionReportListBean.getReportAttaches();
            if (list == null || list.size() == 0) {
                return;
            }

            // Removes the attachment from the report's own list, so disposalAddParam later sends
            // the request without that picture key.
            list.remove(position);
            inspectionReportListBean.setReportAttaches(list);
            bean.setData(inspectionReportListBean);
            setNewData();

        } else {

            /**
             * 删除选择的图片
             */
            List<Uri> uris = bean.getUris();
            // Each picked list is bounds-checked on its own before its entry at the same index is
            // removed.
            if (uris.size() > position - data) {
                uris.remove(position - data);
            }
            bean.setUris(uris);

            ArrayList<String> singleStringPhotoUrl = bean.getPhotos();
            if (singleStringPhotoUrl.size() > position - data) {
                singleStringPhotoUrl.remove(position - data);
            }
            bean.setPhotos(singleStringPhotoUrl);

            ArrayList<Photo> singlePhoto = bean.getsPhotos();
            if (singlePhoto.size() > position - data) {
                singlePhoto.remove(position - data);
            }
            bean.setsPhotos(singlePhoto);

            setNewData();

        }

    }

    /**
     * 上传图片添加检查报告
     *
     * @param urls 图片Url
     */
    private void upload(List<String> urls) {

        // Runs after the upload finishes, so the inputs are checked again before sending.
        boolean isFailed = isCheckFailedParam();
        if (isFailed) {
            return;
        }

        // Joins the returned URLs with commas and drops the final one: ["a","b"] gives "a,b", and
        // an empty list gives "".
        StringBuffer sb = new StringBuffer();
        for (String url : urls) {
            sb.append(url).append(",");
        }

        String u = "";
        if (sb.toString().length() > 0) {
            u = sb.toString().substring(0, sb.toString().length() - 1);
        }

        InspectionReportParamBean param = disposalAddParam(u);
        // Only add and edit modes send a request; any other pageType drops the uploaded URLs.
        if (bean.getPageType() == 0) {
            addInspectionReportApi(param);
        }

        if(bean.getPageType() == 2){
            editInspectionReportApi(param);
        }

    }

    /**
     * 处理添加报告参数
     *
     * @return 返回参数
     */
    private InspectionReportParamBean disposalAddParam() {
        // Used when nothing was uploaded, so only the saved picture keys are sent.
        return disposalAddParam("");
    }

    /**
     * 处理添加报告参数
     *
     * @param urls 图片Url
     * @return 返回参数
     */
    private InspectionReportParamBean disposalAddParam(String urls) {

        String date = mView.getTvInspectionDateValue();
        String name = mView.getEtReportNameValue();
        String org = mView.getEtOrganizationValue();

        // Each saved picture key is followed by a comma and then the new URLs are appended: keys
        // k1 and k2 with urls "a,b" give "k1,k2,a,b", and with no new urls give "k1,k2,".
        StringBuilder sb = new StringBuilder();

        if (bean.getData() != null &&
                bean.getData().getReportAttaches() != null &&
                bean.getData().getReportAttaches().size() > 0) {

            for (InspectionReportListBean.ReportAttachesBean picBean : bean.getData().getReportAttaches()) {
                sb.append(picBean.getPicKey()).append(",");
            }

        }
        sb.append(urls);

        InspectionReportParamBean param = new InspectionReportParamBean();
        param.setCustId(bean.getUserID());

        // The report id is sent only when the report carries one; otherwise the field is left
        // unset.
        if(bean.getData() != null && bean.getData().getReportId() != null) {
            param.setReportId(bean.getData().getReportId());
        }

        param.setReportDate(date);
        param.setReportName(name);
        param.setExamOrg(org);
        param.setUrls(sb.toString());

        return param;

    }

    /**
     * 检查上传参数
     *
     * @return 返回是否未通过检查
     */
    private boolean isCheckFailedParam() {

        // The checks run in order; the first failure shows its toast and stops, so only one
        // message appears.
        if (mView.getTvInspectionDateValue().length() == 0) {
            ToastUtil.showMessage("请选择检查日期");
            return true;
        }
        if (mView.getEtReportNameValue().length() == 0) {
            ToastUtil.showMessage("请输入报告名称");
            return true;
        }
        if (mView.getEtOrganizationValue().length() == 0) {
            ToastUtil.showMessage("请输入检查机构");
            return true;
        }

        // The rows count as having no photo when they are null or empty, or when the add cell is
        // the only row, as in add mode before anything is picked.
        boolean isNotPhotoBean = (bean.getPhotoBean() == null) || (bean.getPhotoBean() != null && bean.getPhotoBean().size() == 0);
        boolean isNotPhotoBean1 = (bean.getPhotoBean() != null && bean.getPhotoBean().size() == 1 && bean.getPhotoBean().get(0).isAdd());
        if(isNotPhotoBean || isNotPhotoBean1) {
            ToastUtil.showMessage("请至少上传一张照片");
            return true;
        }

        return false;

    }

    /**
     * 添加检查报告
     *
     * @param param 参数
     */
    private void addInspectionReportApi(InspectionReportParamBean param) {

        // Both outcomes call hintDialog; only success finishes the activity and returns to the
        // caller.
        getApi().addInspectionReport(param)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<InspectionReportListBean>() {
                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        ToastUtil.showMessage("上传失败，请稍后重试");
                    }

                    @Override
                    public void onNextT(InspectionReportListBean inspectionReportListBean) {
                        mView.hintDialog();
                        ToastUtil.showMessage("上传成功");
                        activity.finish();
                    }
                });

    }

    /**
     * 编辑检查报告
     *
     * @param param 参数
     */
    private void editInspectionReportApi(InspectionReportParamBean param) {

        // The returned Boolean is not read: any emitted value counts as success and closes the
        // activity.
        getApi().editInspectionReport(param)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        ToastUtil.showMessage("上传失败，请稍后重试");
                    }

                    @Override
                    public void onNextT(Boolean aBoolean) {
                        mView.hintDialog();
                        ToastUtil.showMessage("上传成功");
                        activity.finish();
                    }
                });

    }

}
