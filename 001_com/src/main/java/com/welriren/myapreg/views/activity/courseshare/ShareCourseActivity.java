/*
 * Shows a course share page that combines the signed-in customer's avatar and name from the cached
 * customer with course data requested from the presenter. The view callback onGetPageInfoSuccess
 * stores that response, loads the cover and QR code images, and builds shareBean. The title-bar
 * share button needs shareBean before it can open ShareBottomDialog, so a tap before data arrives
 * does nothing. A long press on the main info layout offers to save a screen capture of that
 * layout, allowed only once a response with a QR code URL is held. initialize runs its steps in a
 * fixed order: read the course id, set up the title bar, fill the customer views, then send the
 * request.
 */
package com.welriren.myapreg.views.activity.courseshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.quote.ushare.ShareBottomDialog;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.courseshare.bean.CourseShareResponse;
import com.welriren.myapreg.views.activity.courseshare.presenter.ShareCoursePresenter;
import com.welriren.myapreg.views.activity.courseshare.util.ImageUtil;
import com.welriren.myapreg.views.activity.courseshare.util.ScreenCaptureUtil;
import com.welriren.myapreg.views.activity.courseshare.view.ShareCourseView;
import com.welriren.myapreg.views.bean.ushare.ShareBean;
import com.welriren.myapreg.views.custom.OvalImageView;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.user.Customer;

public class ShareCourseActivity extends MvpActivity<ShareCoursePresenter> implements ShareCourseView {

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.user_photo_img)
    OvalImageView ivPhoto;
    @BindView(R.id.user_name)
    TextView tvName;
    @BindView(R.id.course_img)
    OvalImageView ivCourseImg;
    @BindView(R.id.course_name)
    TextView tvCourseName;
    @BindView(R.id.course_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.main_info_layout)
    ConstraintLayout mainInfoLayout;

    /**
     * Stays null until onGetPageInfoSuccess receives a non-null response, and the share click
     * returns early while it is null.
     */
    private ShareBean shareBean;

    private String courseId;

    /**
     * Read from CacheManager in initView and reused by initData for the user id, so initView has
     * to run first.
     */
    private Customer customer;

    /**
     * Latest page-info response; the save-image action checks it for a QR code URL before
     * capturing.
     */
    private CourseShareResponse response;

    /**
     * Puts the course id under the "courseId" extra, which is the key initialize and initData read
     * back.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, ShareCourseActivity.class);
        intent.putExtra("courseId", id);
        context.startActivity(intent);
    }

    @Override
    public ShareCoursePresenter initPresenter() {
        return new ShareCoursePresenter(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_commodity_course_share;
    }

    @Override
    public void initialize() {
        courseId = getIntent().getStringExtra("courseId");
        initTitle();
        // initView must come before initData because initData reads the customer that initView
        // loads.
        initView();
        initData();
    }

    private void initTitle() {
        // The back view is a TextView that draws a glyph from the bundled icon font rather than an
        // image.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(iconfont);
        ivBack.setText(getResources().getString(R.string.icon_back));
        tvTitle.setText("");
        tvOther.setText("分享");
        tvOther.setTextColor(getResources().getColor(R.color.color_share_title_rigth_text));
    }

    private void initView() {
        customer = CacheManager.getCustomer();
        // The avatar is requested only when a head-image URL exists; otherwise the view keeps its
        // layout default.
        if (!StringUtils.isEmpty(customer.getCustHeadSculpture())) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.placeholder_logo_image)          // 预加载图
                    .error(R.drawable.placeholder_logo_image)                // 出错图
                    .fitCenter()
                    .skipMemoryCache(true);
            Glide.with(context).load(customer.getCustHeadSculpture()).apply(options).into(ivPhoto);
        }
        // The nickname wins, and a null or empty nickname falls back to the real name; for
        // example, nickname "" and name "A" shows "A".
        String name = TextUtils.isEmpty(customer.getCustNickname()) ? customer.getCustName() : customer.getCustNickname();
        tvName.setText(name);
    }

    private void initData() {
        // Without a presenter no request is sent, so the page stays without course data and
        // sharing stays disabled.
        if (mPresenter != null) {
            String id = getIntent().getStringExtra("courseId");
            String userId = customer.getCustId();
            mPresenter.getSharePageInfo(id, userId);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_other:
                // Customer type "1" is set on the bean at each tap before the bean and its course
                // id are handed to the bottom dialog.
                if (shareBean == null) return;
                shareBean.setCustType("1");
                ShareBottomDialog dialog = new ShareBottomDialog();
                dialog.setShareBean(shareBean);
                dialog.setCarId(shareBean.getCarId());
                dialog.show(getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

    @OnLongClick(R.id.main_info_layout)
    public void onViewLongClicked(View view) {
        switch (view.getId()) {
            case R.id.main_info_layout:
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setItems(new String[]{"保存图片"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                // Saving needs a loaded response with a non-empty QR code URL;
                                // otherwise a toast says the course has no QR code image.
                                if (response == null || StringUtils.isEmpty(response.getQrcodeUrl())) {
                                    ToastUtil.showMessage("保存失败,本课程暂无二维码图片");
                                } else {
                                    // showDialog is paired with hintDialog in the callback that
                                    // saveImage runs once the capture of mainInfoLayout is saved.
                                    showDialog();
                                    ImageUtil.saveImage(context, ScreenCaptureUtil.screenCaptureView(mainInfoLayout), () -> hintDialog());
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
                builder.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetPageInfoSuccess(CourseShareResponse response) {
        // A null response is ignored, which leaves shareBean null and the share button inactive.
        if (response != null) {
            this.response = response;
            // Same options as the avatar: a placeholder shows while loading and on error, and the
            // memory cache is skipped.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.placeholder_logo_image)          // 预加载图
                    .error(R.drawable.placeholder_logo_image)                // 出错图
                    .fitCenter()
                    .skipMemoryCache(true);
            Glide.with(context).load(response.getCourseCover()).apply(options).into(ivCourseImg);
            Glide.with(context).load(response.getQrcodeUrl()).apply(options).into(ivQrcode);
            // Maps course fields to share fields: id to carId, name to title, summary to content,
            // cover to image, share URL to link, plus both prices.
            shareBean = new ShareBean();
            shareBean.setCarId(response.getId());
            shareBean.setCarTitle(response.getCourseName());
            shareBean.setCarContent(response.getCourseSummary());
            shareBean.setImage(response.getCourseCover());
            shareBean.setLink(response.getShareUrl());
            shareBean.setPrice(response.getCoursePrice());
            shareBean.setMarkprice(response.getCourseMarkprice());
            tvCourseName.setText(response.getCourseName());
        }
    }
}
