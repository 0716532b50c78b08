/*
 * Feedback form screen that gathers the typed text and the photos the user picks. On submit it
 * either saves the text alone, or first uploads the photo files and then saves the text with the
 * returned addresses. Picked photos come back through onActivityResult, which rebuilds paths and
 * the thumbnail row. The presenter reads the same lists through getDataList and getSelectedPhone,
 * so both sides share one set of references.
 */
package com.welriren.myapreg.views.activity.mine.set.feedback.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.utils.MntQiNiuHandler;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.set.feedback.main.presenter.FeedBackPresenter;
import com.welriren.myapreg.views.activity.mine.set.feedback.main.view.FeedBackView;
import com.welriren.myapreg.views.activity.mine.set.feedback.photo.CheckPhotoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈：填写内容，最多附四张图片（先上传图片，再提交反馈）
 */
public class FeedbackActivity extends MvpActivity<FeedBackPresenter> implements FeedBackView {
    private EditText etContent;
    private LinearLayout llPhotos;
    private ArrayList<Photo> selectedPhotos = new ArrayList<>();
    /**
     * Local file paths derived from selectedPhotos in the same order; this is the list that is
     * both shown and uploaded.
     */
    private ArrayList<String> paths = new ArrayList<>();
    private MntQiNiuHandler mHandler;

    @Override
    public int contentLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    public FeedBackPresenter initPresenter() {
        return new FeedBackPresenter(this);
    }

    @Override
    public void initialize() {
        TextView ivBack = findViewById(R.id.iv_back);
        ivBack.setTypeface(Typeface.createFromAsset(getAssets(), "iconfont.ttf"));
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("意见反馈");
        etContent = findViewById(R.id.et_content);
        llPhotos = findViewById(R.id.ll_photos);
        mHandler = new MntQiNiuHandler(this);
        findViewById(R.id.tv_add_photo).setOnClickListener(v -> mPresenter.showSheet());
        findViewById(R.id.tv_submit).setOnClickListener(v -> feetBack(etContent.getText().toString().trim()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is used only for request code 24 with RESULT_OK and a non-null intent, so a
        // cancelled pick keeps the earlier selection.
        if (requestCode == 24 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<Photo> photos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            if (photos != null) {
                // A new pick replaces the whole earlier selection instead of adding to it, so
                // paths is cleared and refilled to stay in step with it.
                selectedPhotos = photos;
                paths.clear();
                for (Photo photo : photos) {
                    paths.add(photo.path);
                }
                showPhotos();
            }
        }
    }

    /**
     * 缩略图，点击查看大图
     */
    private void showPhotos() {
        llPhotos.removeAllViews();
        // This is 72dp in pixels, truncated by the cast; at a density of 3.0 each thumbnail is 216
        // by 216.
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < paths.size(); i++) {
            final int index = i;
            ImageView iv = new ImageView(this);
            llPhotos.addView(iv, new LinearLayout.LayoutParams(size, size));
            Glide.with(this).load(paths.get(i)).into(iv);
            // Opens the viewer on all current paths, starting at the tapped position held in the
            // final local index.
            iv.setOnClickListener(v -> CheckPhotoActivity.actionStart(this, paths.toArray(new String[0]), index));
        }
    }

    /**
     * 提交反馈：有图片时先上传，拿到地址后再提交
     */
    @Override
    public void feetBack(String contact) {
        // The caller trims the text, so input made only of spaces also stops here.
        if (TextUtils.isEmpty(contact)) {
            ToastUtil.showMessage("请输入反馈内容");
            return;
        }
        if (paths.isEmpty()) {
            // With no photos the upload step is skipped, and the image argument is null.
            mPresenter.saveFeedBack(contact, null);
            return;
        }
        mHandler.uploadFiles(new MntQiNiuHandler.UploadListener() {
            @Override
            public void onUploadSuccess(List<String> urlList) {
                // The URLs are joined with commas in list order, so two uploads give "u1,u2".
                mPresenter.saveFeedBack(contact, TextUtils.join(",", urlList));
            }

            @Override
            public void onUploadFailed() {
                // On failure nothing is submitted, and the form stays filled so the user can tap
                // submit again.
                ToastUtil.showMessage("图片上传失败");
            }
        }, paths);
    }

    @Override
    public void onFeedBackSuccess() {
        ToastUtil.showMessage("感谢您的反馈!");
        finish();
    }

    @Override
    public ArrayList<String> getDataList() {
        return paths;
    }

    @Override
    public FragmentActivity getFActivity() {
        return this;
    }

    @Override
    public ArrayList<Photo> getSelectedPhone() {
        return selectedPhotos;
    }
}
