/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, nation, birthday, height,
 * weight, religion, real name, phone and a pregnancy-state archive row. doNetWork asks the
 * UserInfoPresenter for the religion and nation lists and for the profile of
 * CacheManager.getCustId(). The presenter fills the rows through getMyInfoSuccess and the
 * selection callbacks. Some rows open other screens, and their InfoRefreshEvent makes onEvent
 * reload the profile. Avatar changes come back through onActivityResult as picked, captured or
 * cropped images. Each one is previewed in head, uploaded with MntQiNiuHandler, and the returned
 * URL goes to the presenter's updateHeader.
 */
package com.welriren.myapreg.views.activity.mine.info.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.matisse.Matisse;
import com.matisse.entity.CaptureStrategy;
import com.matisse.utils.IntentUtils;
import com.matisse.utils.MediaStoreCompat;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.db.Session;
import com.welriren.myapreg.utils.MntQiNiuHandler;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.info.main.model.InfoRefreshEvent;
import com.welriren.myapreg.views.activity.mine.info.main.presenter.UserInfoPresenter;
import com.welriren.myapreg.views.activity.mine.info.main.view.UserInfoView;
import com.welriren.myapreg.views.custom.CircleImageView;
import com.welriren.myapreg.views.custom.dialog.CommentDialog;
import com.welriren.mylib.cache.CacheManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoNewActivity extends MvpActivity<UserInfoPresenter> implements UserInfoView {

    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_nation)
    TextView tvNation;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.layout_archives)
    RelativeLayout layoutArchives;
    @BindView(R.id.tv_real)
    TextView tvReal;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_religion)
    TextView tvReligion;
    @BindView(R.id.tv_archives)
    TextView tvArchives;

    /**
     * Created in initialize, so it must exist before uploadHeader runs.
     */
    private MntQiNiuHandler mHandler;
    /**
     * Stays null until initialize runs. doActivityResultForCapture reads the captured photo's Uri
     * from it.
     */
    private MediaStoreCompat mediaStoreCompat = null;

    public static void action(Context context) {
        Intent in = new Intent(context, UserInfoNewActivity.class);
        context.startActivity(in);
    }

    @Override
    public void initialize() {
        mHandler = new MntQiNiuHandler(this);
        // The provider authority is built from the package name plus a fixed suffix, so it changes
        // with the application id and must match a file provider declared under that authority.
        mediaStoreCompat = new MediaStoreCompat(this, new CaptureStrategy(true, getPackageName() + ".utils.provider.MyFileProvider", "discern"));
    }

    @Override
    public void doNetWork() {
        mPresenter.getReligion();
        mPresenter.getNationData();
        mPresenter.getMyInfo(CacheManager.getCustId());
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InfoRefreshEvent event) {
        if (event != null) {
            mPresenter.getMyInfo(CacheManager.getCustId());
        }
    }

    @Override
    public UserInfoPresenter initPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_userinfo_new1;
    }

    @Override
    public Activity getAppContext() {
        return this;
    }

    @OnClick({R.id.ll_back, R.id.rl_head, R.id.layout_nation, R.id.layout_height, R.id.layout_sex, R.id.layout_tel, R.id.rl_birthday, R.id.layout_religion, R.id.layout_archives, R.id.layout_address, R.id.layout_realname, R.id.layout_nickname, 2131297390})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_head:
                // The permission list is filled only while it is empty, so repeated taps do not
                // add the same three permissions again. needPermissions and mntPermissionChecker
                // are inherited, since they are not declared in this class.
                if (needPermissions.size() == 0) {
                    needPermissions.add(Manifest.permission.CAMERA);
                    needPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    needPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                // When isPermissionOK returns false, the tap ends here without opening the image
                // picker.
                if (!mntPermissionChecker.isPermissionOK(needPermissions
                        .toArray(new String[needPermissions.size()])))
                    return;
                selectHeader();
                break;
            case R.id.layout_nation:
                // The current nation text is passed so the dialog can compare it with the list.
                mPresenter.showNationDialog(tvNation.getText().toString().trim());
                break;
            case R.id.rl_birthday:
                mPresenter.showBirthdayDialog();
                break;
            case R.id.layout_archives:
                ArchivesActivity.action(this);
                break;
            case R.id.layout_height:
                // An empty height falls back to 180f. Otherwise the text is parsed, so "165" gives
                // 165f. Text that is not a number makes parseFloat throw NumberFormatException.
                String height = tvHeight.getText().toString().trim();
                if (height.length() > 0) {
                    mPresenter.showHeightRulerDialog(Float.parseFloat(height));
                } else {
                    mPresenter.showHeightRulerDialog(180f);//默认高度180
                }
                break;
            case R.id.layout_religion:
                mPresenter.showReligioDialog(tvReligion.getText().toString().trim());
                break;
            case R.id.layout_address:
                AddressActivity.action(context);
                break;
            case R.id.layout_realname:
                // A warning dialog comes first. Only its confirm button opens FixRealNameActivity,
                // which receives the currently shown real name.
                CommentDialog dialog = new CommentDialog(this, "提示", "修改信息会影响医生为您服务的准确性，请谨慎修改", "确定", "取消");
                dialog.setYesOnclickListener(() -> {
                    //进入另一界面
                    FixRealNameActivity.actionStart(this, tvReal.getText().toString().trim());
                });
                dialog.show();

                break;
            case R.id.layout_nickname:
                FixNameActivity.action(this, tvUsername.getText().toString().trim());
                break;
            case R.id.layout_tel:
                UpdatePhoneActivity.action(context);
                break;
            case R.id.layout_sex:
                // A sex change is gated behind the same warning. The picker dialog opens only
                // after confirmation.
                CommentDialog dialog1 = new CommentDialog(this, "提示", "修改信息会影响医生为您服务的准确性，请谨慎修改", "确定", "取消");
                dialog1.setYesOnclickListener(() -> {
                    mPresenter.showSexSelectedDialog();
                });
                dialog1.show();
                break;
            default:

        }
    }

    private void selectHeader() {
        mPresenter.selectImage();
    }

    @Override
    public void getMyInfoSuccess(Session session) {
        // Disk and memory caching are both turned off, so a new avatar stored at the same URL is
        // fetched again instead of being served from cache.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.app_default_header)
                .error(R.drawable.app_default_header)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        // Loading with the application context means the request is not tied to this activity's
        // lifecycle.
        Glide.with(BaseApplication.getInstance().getApplicationContext())
                .load(session.getCustHeadSculpture())
                .apply(options)
                .into(head);
        tvUsername.setText(session.getCustNickname());
        tvSex.setText(session.getCustSexString());
        tvBirthday.setText(session.getCustBirthday());
        // TextUtils.equals accepts null. Sex "1" hides the archive row, and any other value,
        // including null, shows it.
        if (TextUtils.equals(session.getCustSex(), "1")) {
            //男性
            layoutArchives.setVisibility(View.GONE);
        } else {
            layoutArchives.setVisibility(View.VISIBLE);
        }
        tvNation.setText(session.getCustNation());
        tvHeight.setText(session.getCustHeight());
        tvWeight.setText(session.getCustWeight());
        tvReligion.setText(session.getCustReligion());
        tvReal.setText(session.getCustName());
        // The empty-string concatenation turns whatever getCustPhone returns into a String for
        // setText.
        tvTel.setText("" + session.getCustPhone());

        // Life state "0", "1" and "2" each map to a label. Anything else, including null, shows
        // the fallback label.
        if (TextUtils.equals(session.getCustLifeState(), "0")) {
            tvArchives.setText("备孕中");
        } else if (TextUtils.equals(session.getCustLifeState(), "1")) {
            tvArchives.setText("怀孕中");
        } else if (TextUtils.equals(session.getCustLifeState(), "2")) {
            tvArchives.setText("已生产");
        } else {
            tvArchives.setText("无");
        }
    }

    @Override
    public void onNationSelected(String nation) {
        tvNation.setText(nation);
    }

    @Override
    public void onReligionSelected(String religionName, String religionCode) {
        tvReligion.setText(religionName);
    }

    @Override
    public void onMaleSelected() {
        tvSex.setText("男");
        // The male choice hides the archive row, the same rule getMyInfoSuccess applies to sex
        // "1".
        layoutArchives.setVisibility(View.GONE);
    }

    @Override
    public void onFemaleSelected() {
        tvSex.setText("女");
        // The row is shown again, and the profile is reloaded so the archive label is filled in.
        layoutArchives.setVisibility(View.VISIBLE);
        //获取档案信息
        mPresenter.getMyInfo(CacheManager.getCustId());
    }

    @Override
    public void onUpdateHeightSuccess(String stature) {
        tvHeight.setText(stature);
    }

    @Override
    public void onUpdateBirthdaySuccess(String custBirthday) {
        tvBirthday.setText(custBirthday);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, whatever their request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 26 is handled as a gallery pick, 24 as a camera capture and 69 as a crop result. Any
        // other code is ignored.
        if (requestCode == 26) {
            doActivityResultForChoose(data);
        } else if (requestCode == 24) {
            doActivityResultForCapture();
        }else if(requestCode == 69){
            doActivityResultForCrop(data);
        }

    }

    private void doActivityResultForChoose(Intent data) {
        if(data==null){
            return;
        }
        // Only the first chosen image is used. It is previewed by Uri and uploaded by the file
        // path at the same index of obtainPathResult.
        List<Uri> uris = Matisse.Companion.obtainResult(data);
        if (uris.size() > 0) {
            Uri uri = uris.get(0);
            showCompressedPath(uri);
            uploadHeader(Matisse.Companion.obtainPathResult(data).get(0));
        }
    }

    private void uploadHeader(String path) {
        mHandler.uploadFiles(new MntQiNiuHandler.UploadListener() {
            @Override
            public void onUploadSuccess(List<String> urlList) {
                // Only the first returned URL is sent to the presenter. A null or empty list
                // changes nothing and shows no message.
                if (urlList != null && urlList.size() > 0) {
                    mPresenter.updateHeader(urlList.get(0));
                }
            }

            @Override
            public void onUploadFailed() {
                ToastUtil.showMessage("图片上传失败");
            }
        }, path);
    }

    private void doActivityResultForCapture() {
        // The captured photo is not uploaded directly. Its Uri is wrapped in a one-item list and
        // handed to the crop screen.
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(mediaStoreCompat.getCurrentPhotoUri());
        IntentUtils.gotoImageCrop(this, uris);
    }

    private void doActivityResultForCrop(Intent data){
        // The cropped image is previewed and then uploaded as the new avatar.
        Uri uri = Matisse.Companion.obtainCropResult(data);
        showCompressedPath(uri);
        // The upload needs a file path from the Uri, so a null crop result stops here after the
        // preview call.
        if (uri != null) {
            uploadHeader(uri.getPath());
        }
    }

    private void showCompressedPath(Uri uri) {
        // Caching is off so the preview reflects the current file even when the Uri matches an
        // earlier load.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        Glide.with(this)
                .load(uri)
                .apply(options)
                .into(head);
    }
}
