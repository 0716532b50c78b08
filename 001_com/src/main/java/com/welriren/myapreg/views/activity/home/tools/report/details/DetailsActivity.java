/*
 * A report-information screen where the user sets an inspection date, a report name, an
 * organization and photos. The screen logic lives in DetailsPresenter, which drives the widgets
 * through the DetailsView setters and reads them back through the getters. The activity is started
 * with a page type and a report record in its intent. It creates the handler in initialize before
 * asking the presenter to set up, and it keeps the presenter's bean informed of whether the screen
 * is resumed. Photos picked from the album or camera come back through onActivityResult, are
 * stored on the bean and are then shown through setNewData.
 */
package com.welriren.myapreg.views.activity.home.tools.report.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.utils.MntQiNiuHandler;
import com.welriren.myapreg.views.activity.home.tools.report.details.param.ActivityBean;
import com.welriren.myapreg.views.activity.home.tools.report.details.preserter.DetailsPresenter;
import com.welriren.myapreg.views.activity.home.tools.report.details.view.DetailsView;
import com.welriren.myapreg.views.bean.home.tools.response.InspectionReportListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 报告信息页面
 */

public class DetailsActivity extends MvpActivity<DetailsPresenter> implements DetailsView {

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.tv_inspection_date)
    TextView tvInspectionDate;
    @BindView(R.id.cl_inspection_date)
    ConstraintLayout clInspectionDate;
    @BindView(R.id.et_report_name)
    EditText etReportName;
    @BindView(R.id.et_organization)
    EditText etOrganization;
    @BindView(R.id.rv_photograph)
    RecyclerView rvPhotograph;
    private MntQiNiuHandler mHandler;

    /**
     * Whatever code reads this intent must use the keys "pageType" and "data". The data object is
     * stored as an intent extra, so it travels in the intent rather than as a live reference.
     */
    public static void actionStart(Context context, int pageType, InspectionReportListBean data) {
        Intent intent = new Intent(context, DetailsActivity.class);
        intent.putExtra("pageType", pageType);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    public void initialize() {
        // The handler is created before mPresenter.initialize(), so getmHandler returns a non-null
        // handler from that point on.
        mHandler = new MntQiNiuHandler(this);
        mPresenter.initialize();
    }

    public MntQiNiuHandler getmHandler() {
        return mHandler;
    }

    @Override
    public DetailsPresenter initPresenter() {
        return new DetailsPresenter(this, this, this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_details;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bean's resume flag is true only between onResume and onPause, paired with the reset
        // below.
        mPresenter.getBean().setResume(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.getBean().setResume(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code is ignored here. A cancelled pick, meaning anything other than
        // RESULT_OK, leaves the bean unchanged.
        if (requestCode == 1) { // 相册 || 相机
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            // The picked list is read under the EasyPhotos result key, and a missing list also
            // leaves the bean as it was.
            ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (photos == null) return;
            // The raw Photo objects are stored, along with parallel path and Uri lists built below
            // in the same order. For example, picking 3 photos gives three paths and three Uris,
            // and index i in each list describes the same photo.
            mPresenter.getBean().setsPhotos(photos);
            List<Uri> uris = new ArrayList<>();
            ArrayList<String> path = new ArrayList<>();
            for (Photo p : photos) {
                path.add(p.path);
                // 直接获取了 Uri对象
                uris.add(p.uri);
            }
            mPresenter.getBean().setPhotos(path);
            mPresenter.getBean().setUris(uris);
            // setNewData runs only after all three lists are set, so it sees one consistent
            // selection.
            mPresenter.setNewData();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_other, R.id.cl_inspection_date})
    public void onViewClicked(View view) {
        // The three bound views share this handler, and the clicked view's id picks the action.
        switch (view.getId()) {
            case R.id.iv_back: // 返回
                finish();
                break;
            case R.id.cl_inspection_date: // 日期选择
                mPresenter.showDateDialog();
                break;
            case R.id.tv_other: // 下一步
                mPresenter.clickOtherBtn();
                break;
        }
    }

    @Override
    public void setIvBackView() {
        // font and context are inherited from the base activity. The back control is a TextView
        // that draws an icon glyph from that font.
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(context, R.color.colorText10));
    }

    @Override
    public void setTvTitleView(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setTvOtherView(String text, int textColor, boolean isEnable) {
        tvOther.setText(text);
        tvOther.setTextColor(textColor);
        // Every call also makes the button visible. When isEnable is false the view is disabled,
        // so taps no longer reach onViewClicked.
        tvOther.setVisibility(View.VISIBLE);
        tvOther.setEnabled(isEnable);
    }

    @Override
    public void setTvInspectionDateView(String date) {
        tvInspectionDate.setText(date);
    }

    @Override
    public String getTvInspectionDateValue() {
        // The text is trimmed, so a date made only of spaces reads as empty.
        return tvInspectionDate.getText().toString().trim();
    }

    @Override
    public void setClInspectionDateView(boolean isEnable) {
        clInspectionDate.setEnabled(isEnable);
    }

    @Override
    public void setEtReportNameView(boolean isEnable, String etReportName) {
        // The enabled state is applied even when the text is null. A null leaves the current text
        // as it is, while an empty string clears it.
        this.etReportName.setEnabled(isEnable);
        if (etReportName == null) return;
        this.etReportName.setText(etReportName);
    }

    @Override
    public void setEtReportNameViewListener(TextWatcher watcher) {
        // addTextChangedListener adds a watcher rather than replacing one, so each call registers
        // another watcher.
        etReportName.addTextChangedListener(watcher);
    }

    @Override
    public String getEtReportNameValue() {
        // The text is trimmed, so leading and trailing spaces never reach the presenter.
        return etReportName.getText().toString().trim();
    }

    @Override
    public void setEtOrganizationView(boolean isEnable, String etOrganization) {
        // Works the same way as the report name: enabled state always, text only when it is
        // non-null.
        this.etOrganization.setEnabled(isEnable);
        if (etOrganization == null) return;
        this.etOrganization.setText(etOrganization);
    }

    @Override
    public void setEtOrganizationViewListener(TextWatcher watcher) {
        // Adds another watcher on each call, the same as for the report name.
        etOrganization.addTextChangedListener(watcher);
    }

    @Override
    public String getEtOrganizationValue() {
        return etOrganization.getText().toString().trim();
    }

    @Override
    public void setRvPhotographView(BaseQuickAdapter<ActivityBean.PhotographBean, BaseViewHolder> adapter) {
        // 去除添加图片时的闪烁问题
        SimpleItemAnimator animator = (SimpleItemAnimator) rvPhotograph.getItemAnimator();
        if (animator != null) {
            animator.setSupportsChangeAnimations(false);
            rvPhotograph.setLayoutManager(new GridLayoutManager(context, 3));
            rvPhotograph.setAdapter(adapter);
        }
    }
}
