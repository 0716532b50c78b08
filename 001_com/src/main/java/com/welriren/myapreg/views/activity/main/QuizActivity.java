/*
 * Lets the user compose a question post (title, body, up to nine pictures or one video, and target
 * communities) and publish it. initialize wires the input counters and the attachment grid, then
 * asks the presenter for the user's quota, which onQuestionSuccess stores; publish does nothing
 * until that has arrived. publish validates the form, fills a QuizRequest and sends it to the
 * presenter, either directly or after mHandler uploads the attachments. Picker results come back
 * through onActivityResult, which refills the two parallel attachment lists; a successful publish
 * opens the post detail, broadcasts a new-post action and closes the screen.
 */
package com.welriren.myapreg.views.activity.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.app.http.WebViewController;
import com.welriren.myapreg.utils.MntQiNiuHandler;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.glide.Glide4Engine;
import com.welriren.myapreg.utils.picture.PictureClearUtil;
import com.welriren.myapreg.utils.picture.SavePictureArrayThread;
import com.welriren.myapreg.views.activity.circle.publish.SelectPostActivity;
import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;
import com.welriren.myapreg.views.activity.find.PicPreviewActivity;
import com.welriren.myapreg.views.activity.main.model.QuestionInfoBean;
import com.welriren.myapreg.views.activity.main.model.QuizRequest;
import com.welriren.myapreg.views.activity.main.presenter.QuizPresenter;
import com.welriren.myapreg.views.activity.main.view.QuizView;
import com.welriren.mylib.cache.CacheManager;
import com.qiniu.pili.droid.shortvideo.demo.activity.MntPlaybackActivity;
import com.qiniu.pili.droid.shortvideo.demo.qiniu.custom.MntVideoUtil;
import com.qiniu.pili.droid.shortvideo.demo.qiniu.custom.MyVideosActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: 发布问题Activity
 */
public class QuizActivity extends MvpActivity<QuizPresenter> implements QuizView, QuizBottomView.BottomClickListener {

    @BindView(R.id.mRootView)
    RelativeLayout mRootView;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_right)
    RelativeLayout llRight;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rvPic)
    RecyclerView rvPic;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_maidou)
    ImageView ivMaidou;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.cl_quiz)
    ConstraintLayout clQuiz;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.clEdit)
    ConstraintLayout clEdit;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.cl_desc)
    ConstraintLayout clDesc;
    @BindView(R.id.bottomMenu)
    QuizBottomView bottomMenu;
    @BindView(R.id.postName)
    TextView postName;
    /**
     * Communities the post goes to; seeded from the "posts" extra and replaced by the community
     * picker result; publish refuses to send while it is empty.
     */
    List<PostListResponse> selectedResponses = new ArrayList<>();

    private int picNum = 0;
    /**
     * Backing list of the grid adapter: the chosen attachments plus, for picture sets under nine
     * with no video, a trailing null that renders as the add tile.
     */
    private ArrayList<Photo> tempPhotoList = new ArrayList<>();
    /**
     * The same attachments without the null placeholder; this list is previewed, uploaded and
     * handed back to the album as preselected, and its indexes match tempPhotoList for every real
     * item.
     */
    private ArrayList<Photo> attchList = new ArrayList<>();
    BaseQuickAdapter adapter;
    /**
     * Quota from the presenter; until onQuestionSuccess fills it, publish returns without any
     * feedback.
     */
    private QuestionInfoBean questionInfoBean;

    /**
     * Opens the screen with no communities preselected.
     */
    public static void launch(FragmentActivity activity) {
        Intent intent = new Intent(activity, QuizActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen with communities preselected; the list travels as a serializable extra
     * under "posts", read back in initialize.
     */
    public static void launch(FragmentActivity activity, ArrayList<PostListResponse> ids) {
        Intent intent = new Intent(activity, QuizActivity.class);
        intent.putExtra("posts", ids);
        activity.startActivity(intent);
    }

    /**
     * Uploads the attachment files and reports the resulting keys back to uploadImages.
     */
    private MntQiNiuHandler mHandler;
    /**
     * Built in publish and kept in a field so the asynchronous upload callback can add attachment
     * data to it before sending.
     */
    QuizRequest request;

    @Override
    public void initialize() {
        mHandler = new MntQiNiuHandler(this);
        // The top margin is set to minus the status bar height so the root view reaches up under
        // the status bar; if no params exist yet, match-width, wrap-height ones are created.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mRootView.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        params.setMargins(0, -getStatusBarHeight(this), 0, 0);
        mRootView.setLayoutParams(params);

        initPermission();
        // A missing extra gives null, which is replaced by an empty list so later size checks need
        // no null test.
        selectedResponses = (List<PostListResponse>) getIntent().getSerializableExtra("posts");
        if (selectedResponses == null) {
            selectedResponses = new ArrayList<>();
        }
        updateCommunityName();
        bottomMenu.setBottomClickListener(this);
        // Focus decides which field the shared bottom counter describes: the title counts against
        // 50 and the body against 500, and each watcher refreshes the counter after every edit.
        // Math.min caps the shown number, so a 60-character title shows "50/50".
        etContent.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                bottomMenu.setText(Math.min(etContent.length(), 50) + "/50");
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                bottomMenu.setText(Math.min(s.length(), 50) + "/50");
            }
        });
        etDesc.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                bottomMenu.setText(Math.min(etDesc.length(), 500) + "/500");
            }
        });
        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                bottomMenu.setText(Math.min(s.length(), 500) + "/500");
            }
        });
        // Attachments are laid out three per row.
        rvPic.setLayoutManager(new GridLayoutManager(this, 3));

        adapter = new BaseQuickAdapter<Photo, BaseViewHolder>(tempPhotoList) {

            @Override
            protected void convert(BaseViewHolder helper, Photo item) {
                // The view type stored as the item view's tag in onCreateViewHolder picks the
                // binding: 1 is a real attachment, 0 is the add tile.
                int type = (int) helper.itemView.getTag();
                switch (type) {
                    case 1:
                        // The video marker is shown only for items whose type contains "video".
                        boolean isVideo = item.type.contains("video");
                        helper.setGone(R.id.iv_video, isVideo);
                        ImageView iv_pic = helper.itemView.findViewById(R.id.iv_pic);
                        Glide.with(QuizActivity.this).load(item.path).into(iv_pic);
                        iv_pic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isVideo) {
                                    MntPlaybackActivity.start(QuizActivity.this, item.path);
                                } else {
                                    // The preview list comes from attchList, and the layout
                                    // position indexes it directly because the null add tile
                                    // always sits last in tempPhotoList.
                                    List<String> list = new ArrayList<>();
                                    for (Photo photo : attchList) {
                                        list.add(photo.path);
                                    }
                                    PicPreviewActivity.launch(QuizActivity.this, helper.getLayoutPosition(), list);
                                }
                            }
                        });
                        helper.itemView.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The same position is removed from both lists to keep them
                                // aligned, then the whole grid is redrawn.
                                tempPhotoList.remove(helper.getLayoutPosition());
                                attchList.remove(helper.getLayoutPosition());
                                notifyDataSetChanged();
                            }
                        });
                        break;
                    case 0:
                        // The add tile always reopens the picture album, never the video picker.
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectImage(false);
                            }
                        });
                        break;
                    default:
                        break;
                }
            }

            @Override
            public int getItemViewType(int position) {
                // Header, footer and other fixed types from the base adapter pass through
                // unchanged.
                int type = super.getItemViewType(position);
                if (isFixedViewType(type)) {
                    return type;
                }
                // a null entry is the "add picture" placeholder
                return tempPhotoList.get(position) == null ? 0 : 1;
            }

            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (isFixedViewType(viewType)) {
                    return super.onCreateViewHolder(parent, viewType);
                } else {
                    // Inflates the add tile for type 0 and the attachment cell otherwise; the type
                    // is stored as a tag because convert reads it back from there.
                    mContext = parent.getContext();
                    View view = null;
                    if (viewType == 0) {
                        view = LayoutInflater.from(QuizActivity.this.context).inflate(R.layout.item_publish_pic_add, parent, false);
                    } else {
                        view = LayoutInflater.from(QuizActivity.this.context).inflate(R.layout.item_publish_pic, parent, false);
                    }
                    view.setTag(viewType);
                    return new BaseViewHolder(view);
                }
            }
        };
        rvPic.setAdapter(adapter);
        // Quota request; the answer arrives in onQuestionSuccess.
        mPresenter.getUserQuestionInfo(CacheManager.getCustId());
    }

    /**
     * Shows the chosen community names joined by commas (communities named A and B give "A,B"), or
     * the placeholder prompt when none are chosen.
     */
    private void updateCommunityName() {
        if (selectedResponses == null || selectedResponses.size() == 0) {
            postName.setText("选择圈子");
        } else {
            String postNames = "";
            for (int i = 0; i < selectedResponses.size(); i++) {
                if (i == 0) {
                    postNames += selectedResponses.get(i).getCommunityName();
                } else {
                    postNames += "," + selectedResponses.get(i).getCommunityName();
                }
            }
            postName.setText(postNames);
        }
    }

    /**
     * Reads the platform's status bar height dimension in pixels; returns 0 when that resource id
     * cannot be found.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_quiz;
    }

    /**
     * Asks only when write access is missing, and the request then covers read access as well.
     */
    private void initPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * Below Android M nothing happens, since permissions are granted at install there. From M on,
     * only the ungranted permissions are requested, under request code 0, and a toast warns of
     * reduced features whenever the system says a rationale should be shown.
     */
    public void requestPermissions(String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> needPermissionList = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    needPermissionList.add(permission);
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        ToastUtil.showMessage("没有开启权限将会导致部分功能不可使用");
                    }
                }
            }
            ActivityCompat.requestPermissions(this,
                    needPermissionList.toArray(new String[0]), 0);
        }
    }

    @Override
    public QuizPresenter initPresenter() {
        return new QuizPresenter(this);
    }

    @OnClick({R.id.ll_back, R.id.ll_right, R.id.postName})
    public void onViewClicked(View view) {
        // When the click guard reports true for this view id, the click is dropped.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_right:
                publish();
                break;
            case R.id.postName:
                SelectPostActivity.launch(QuizActivity.this, selectedResponses);
                break;
        }
    }

    /**
     * No-argument variant that only hides the keyboard.
     */
    public void onViewClicked() {
        hintKeyBoard();
    }

    @Override
    public void onPicClick() {
        selectImage(false);
    }

    @Override
    public void onVideoClick() {
        selectImage(true);
    }

    /**
     * Both paths build the album options, but only the picture path starts the album: up to nine
     * items, request code 24, with attchList preselected. The video path instead opens the
     * separate video list screen, whose result comes back carrying a single video path.
     */
    private void selectImage(boolean isVideo) {
        AlbumBuilder albumBuilder = EasyPhotos.createAlbum(this, true, Glide4Engine.getInstance())//参数说明：上下文，是否显示相机按钮，图片加载引擎
                .setFileProviderAuthority(getPackageName() + ".utils.provider.MyFileProvider")
                .setPuzzleMenu(false)
                .setVideo(isVideo)
                .setSelectedPhotos(attchList)
                .setCleanMenu(false);
        if (isVideo) {
            MyVideosActivity.launchForPath(this);
        } else {
            albumBuilder.setCount(9);
            albumBuilder.start(24);
        }
    }

    /**
     * Upload order follows attchList; the callback publishes only when exactly one key came back
     * per attachment, and otherwise stops without a message.
     */
    private void uploadImages() {
        List<String> list = new ArrayList<>();
        for (Photo photo : attchList) {
            list.add(photo.path);
        }
        mHandler.uploadFiles(new MntQiNiuHandler.UploadListener() {
            @Override
            public void onUploadSuccess(List<String> keyList) {
                if (keyList == null || keyList.size() != attchList.size()) {
                    return;
                }
                // Attach type "2" marks a single video and "1" any picture set; one video gives
                // "2", three pictures give "1".
                if (attchList.size() != 0) {
                    if (attchList.size() == 1) {
                        if (attchList.get(0).type.contains("video")) {
                            request.setAttachType("2");
                        } else {
                            request.setAttachType("1");
                        }
                    } else {
                        request.setAttachType("1");
                    }
                    if (keyList != null) {
                        request.setUrls(keyList);
                    }
                }
                mPresenter.publish(request);
            }

            @Override
            public void onUploadFailed() {
                ToastUtil.showMessage("图片上传失败");
            }
        }, list);
    }

    /**
     * Checks run in order: quota, then title, body length and community selection. The quota
     * passes when free questions remain or the bean balance covers the cost; for example 0 free
     * questions, 30 beans and a cost of 20 passes.
     */
    private void publish() {
        if (questionInfoBean == null) {
            return;
        }
        if (questionInfoBean.getQuestionCount() > 0 || questionInfoBean.getMaiDou() >= questionInfoBean.getCostBeanNum()) {
            if (TextUtils.isEmpty(etContent.getText().toString())) {
                ToastUtil.showMessage("请输入帖子标题");
                return;
            }
            // Counts characters, so a nine-character body is rejected.
            if (etDesc.getText().length() < 10) {
                ToastUtil.showMessage("帖子内容请不要少于10个字");
                return;
            }
            request = new QuizRequest();
            request.setCarTitle(etContent.getText().toString());
            request.setCarContent(etDesc.getText().toString());
            request.setCarPersonId(CacheManager.getCustId());
            // Only the community ids go into the request, not the names.
            if (selectedResponses.size() != 0) {
                ArrayList<String> postNames = new ArrayList<>();
                for (PostListResponse response : selectedResponses) {
                    postNames.add(response.getCommunityId());
                }
                request.setCommunityIds(postNames);
                // With no attachments the request is sent at once; otherwise sending waits for the
                // upload callback.
                if (attchList.size() == 0) {
                    mPresenter.publish(request);
                } else {
                    uploadImages();
                }
            } else {
                ToastUtil.showMessage("请选择要发布的圈子");
            }
        } else {
            ToastUtil.showMessage("您的麦豆不足");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored in every branch.
        if (resultCode == RESULT_OK) {
            if (requestCode == 24) {

                // Key under which the album returns the picked items.
                final ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos == null) {
                    return;
                }

                // The dialog stays up until the save thread's callback runs back on the UI thread.
                showDialog();
                //耗时操作（比如压缩图片等），放子线程操作
                new SavePictureArrayThread(resultPhotos, new SavePictureArrayThread.Callback() {
                    @Override
                    public void onSaveFinished(ArrayList<Photo> savedPhotos, int tempNums, long tempFileSize) {
                        //通知主线程回调结果
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hintDialog();
                                tempPhotoList.clear();
                                // The grid is refilled from the album result itself; the
                                // callback's saved list and counts are not used here.
                                tempPhotoList.addAll(resultPhotos);
                                boolean hasVideo = false;
                                for (Photo photo : resultPhotos) {
                                    Log.e("QuizLog", "path = " + photo.path);
                                    if (photo.type.contains("video")) {
                                        hasVideo = true;
                                    }
                                }
                                // The add-tile placeholder is appended only while fewer than nine
                                // items are picked and none is a video: four pictures give five
                                // cells, while nine pictures or any video give no add tile.
                                if (tempPhotoList.size() < 9 && !hasVideo) {
                                    tempPhotoList.add(null);
                                }
                                attchList.clear();
                                attchList.addAll(resultPhotos);
                                adapter.setNewData(tempPhotoList);
                            }
                        });
                    }
                }).start();
            } else if (requestCode == SelectPostActivity.REQUEST_CODE) {
                // Replaces the community selection wholesale with what the picker returned.
                selectedResponses = (List<PostListResponse>) data.getSerializableExtra("posts");
                updateCommunityName();
            } else if (requestCode == 1232) {
                // A video picked from the video list is wrapped in a Photo typed "video", so the
                // grid and the upload treat it as a video, and it replaces all attachments with no
                // add tile after it.
                String selectedVideo = data.getStringExtra("SELECTED_VIDEO_PATH");
                File file = new File(selectedVideo);
                Uri uri = UriUtils.file2Uri(file);
                Photo photo = new Photo("", uri, selectedVideo, MntVideoUtil.getLocalVideoDuration(selectedVideo),
                        0, 0, 0L, file.lastModified(), "video");
                tempPhotoList.clear();
                tempPhotoList.add(photo);
                attchList.clear();
                attchList.add(photo);
                adapter.setNewData(tempPhotoList);
            }
        }
    }

    /**
     * Stores the quota for publish and shows it. With free questions left, the count is colored
     * from index 2, just after the two-character prefix, for as many characters as the number has
     * (3 colors index 2 only); otherwise the cost is colored from index 8, right after the
     * eight-character prefix.
     */
    @Override
    public void onQuestionSuccess(QuestionInfoBean data) {
        this.questionInfoBean = data;
        if (data.getQuestionCount() != 0) {
            String tempString = "您有" + data.getQuestionCount() + "次免费提问，之后每次提问需要花费20麦豆";
            SpannableString spannableString = new SpannableString(tempString);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.app_red)), 2, 2 + (data.getQuestionCount() + "").length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);   // 设置字体颜色
            tvTime.setText(spannableString);
        } else {
            String tempString = "发布提问需要消耗" + data.getCostBeanNum() + "麦豆";
            SpannableString spannableString = new SpannableString(tempString);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.app_red)), 8, 8 + (data.getCostBeanNum() + "").length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);   // 设置字体颜色
            tvTime.setText(spannableString);
        }
        // Current bean balance.
        tvCount.setText(data.getMaiDou() + "");
    }

    @Override
    public void onPublishSuccess(String data) {
        // When present, data is passed to the post detail page, which opens before this screen
        // closes.
        if (data != null) {
            WebViewController.actionPostDetail(context, "详情", data, "0");
        }
        ToastUtil.showMessage("发布成功");
        //发送广播通知有新帖子
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.welriren.myapreg.circleHaveNewPost"));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs the picture cleanup helper once the screen is destroyed.
        PictureClearUtil.clear();
    }
}
