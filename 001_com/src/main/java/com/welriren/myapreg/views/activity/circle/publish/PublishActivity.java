/*
 * Lets a user compose and publish a community post made of text with topics, up to nine photos or
 * one video, an optional health record tied to a task, target communities and a visibility level.
 * The static launch helpers pack Intent extras, and initialize reads them through initData, wires
 * the bottom menu and record view, and may fetch an existing task record. Results from the pickers
 * and sub-screens come back through onActivityResult and update tempPhotoList/attchList,
 * selectedResponses, topicMap or secretPosition. Publishing is a chain: the right title button
 * calls the presenter's checkParams, checkResult calls publish, and publish either sends the
 * PublishRequest at once or first uploads the attachments through mHandler. The presenter answers
 * through the PublishView callbacks, and onPublishSuccess sends a local broadcast and closes the
 * screen.
 */
package com.welriren.myapreg.views.activity.circle.publish;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.app.http.WebViewController;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.MntQiNiuHandler;
import com.welriren.myapreg.utils.TaskRecordType;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.glide.Glide4Engine;
import com.welriren.myapreg.utils.picture.PictureClearUtil;
import com.welriren.myapreg.utils.picture.SavePictureArrayThread;
import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;
import com.welriren.myapreg.views.activity.circle.publish.model.PublishRequest;
import com.welriren.myapreg.views.activity.circle.publish.model.PublishResponse;
import com.welriren.myapreg.views.activity.circle.publish.model.RecordInTaskNewBean;
import com.welriren.myapreg.views.activity.circle.publish.model.TopicBean;
import com.welriren.myapreg.views.activity.circle.publish.prersenter.PublishPresenter;
import com.welriren.myapreg.views.activity.circle.publish.view.PublishView;
import com.welriren.myapreg.views.activity.find.PicPreviewActivity;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.custom.TopicEditText;
import com.welriren.myapreg.views.custom.dialog.WarnDialog;
import com.welriren.mylib.base.EventMessage;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.utils.DateUtils;
import com.qiniu.pili.droid.shortvideo.demo.activity.MntPlaybackActivity;
import com.qiniu.pili.droid.shortvideo.demo.qiniu.custom.MntVideoUtil;
import com.qiniu.pili.droid.shortvideo.demo.qiniu.custom.MyVideosActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements PublishView so the presenter can call back with records, community names and check
 * results, and BottomClickListener so the bottom menu can trigger pickers and sub-screens.
 */
public class PublishActivity extends MvpActivity<PublishPresenter> implements PublishView, PublishBottomView.BottomClickListener {
    /**
     * Visibility index returned by SecretActivity. publish sends it plus one as carShowState, so
     * the default 0 goes out as "1".
     */
    int secretPosition = 0;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.postName)
    TextView postName;
    @BindView(R.id.ll_right)
    RelativeLayout llRight;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.mRootView)
    RelativeLayout mRootView;
    @BindView(R.id.etContent)
    TopicEditText etContent;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.rvPic)
    RecyclerView rvPic;
    @BindView(R.id.bottomMenu)
    PublishBottomView bottomMenu;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.clEdit)
    ConstraintLayout clEdit;
    /**
     * Communities the post goes to. It comes from the "posts" extra or from SelectPostActivity,
     * and publish turns it into community ids, sending null when it is empty.
     */
    private List<PostListResponse> selectedResponses = new ArrayList<>();
    /**
     * 记录日期
     */
    private String recordDate = null;
    /**
     * 任务id
     */
    private String taskId = null;
    /**
     * Set only when a launch helper found a member id. When present it replaces the cached
     * customer id as custId in both the publish request and the record query.
     */
    private String familyMemberID;
    /**
     * Id passed to the record web pages: familyMemberID when set, otherwise the cached customer
     * id.
     */
    private String familyOrCustID;
    /**
     * Record loaded by the presenter. While it is non-null, publish attaches it as JSON and skips
     * the 10-character minimum, and the delete dialog sets it back to null.
     */
    private RecordInTaskNewBean recordInTaskNewBean;
    /**
     * Topic passed in through launchWithTopic, which initData adds as soon as the screen starts.
     */
    private TopicBean paticipateBean;
    @BindView(R.id.recordView)
    RecordView recordView;

    /**
     * Keyed by topic id, so picking the same topic twice keeps a single entry. publish sends only
     * the topics whose names still appear in the text.
     */
    private Map<String, TopicBean> topicMap = new HashMap<>();

    public static void launch(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, PublishActivity.class));
    }

    /**
     * The topic travels as a Serializable extra under "topic" and is read back in initData.
     */
    public static void launchWithTopic(FragmentActivity activity, TopicBean topicBean) {
        Intent intent = new Intent(activity, PublishActivity.class);
        intent.putExtra("topic", topicBean);
        activity.startActivity(intent);
    }

    public static void launch(Context context, List<PostListResponse> posts, String recordType, String taskId, String taskTime) {
        // Same as the full overload, with isUrgeTask set to false.
        launch(context, posts, recordType, taskId, taskTime, false);
    }

    public static void launch(Context context, List<PostListResponse> posts, String recordType, String taskId, String taskTime, boolean isUrgeTask) {
        Intent intent = new Intent(context, PublishActivity.class);
        // The cast needs the runtime list to be Serializable, such as an ArrayList. Otherwise it
        // throws ClassCastException.
        intent.putExtra("posts", (Serializable) posts);
        intent.putExtra("recordType", recordType);
        intent.putExtra("taskId", taskId);
        intent.putExtra("taskTime", taskTime);
        intent.putExtra("isUrgeTask", isUrgeTask);
        // The member id is looked up on every launch. When it is null the extra is left out, so
        // initData reads null and falls back to the cached customer id.
        String familyMemberID = GreenDaoManager.findMemberId();
        if (familyMemberID != null) {
            intent.putExtra("familyMemberID", familyMemberID);
        }
        context.startActivity(intent);
    }

    public static void launch(FragmentActivity activity, String name, Uri uri, String path, long size, int width, int height, long time, long duration) {
        Intent intent = new Intent(activity, PublishActivity.class);
        // A Photo of type "video" is attached only when a path is given. Otherwise the composer
        // opens empty.
        if (!TextUtils.isEmpty(path)) {
            Photo photo = new Photo(name, uri, path, size, width, height, time, duration, "video");
            intent.putExtra("video", photo);
        }
        activity.startActivity(intent);
    }

    public static void launch(FragmentActivity activity, String name, Uri uri, String path, long size, int width, int height, long time, long duration, PostListResponse postListResponse) {
        Intent intent = new Intent(activity, PublishActivity.class);
        if (!TextUtils.isEmpty(path)) {
            Photo photo = new Photo(name, uri, path, size, width, height, time, duration, "video");
            intent.putExtra("video", photo);
        }
        // Preselects exactly one community, which goes into the same "posts" extra as the task
        // launch.
        List<PostListResponse> list = new ArrayList<>();
        list.add(postListResponse);
        intent.putExtra("posts", (Serializable) list);
        activity.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_publish_post;
    }

    @Override
    public void initialize() {
        // mHandler must exist before any upload, and initData must run before updateCommunityName
        // and the adapter setup, because both read the lists it fills.
        mHandler = new MntQiNiuHandler(this);
        initData();
        updateCommunityName();

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mRootView.getLayoutParams();
        if (lp == null)
            lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // A negative top margin equal to the status bar height pulls the root view up under the
        // status bar. The cast assumes a FrameLayout parent, and new params are created when none
        // are set.
        lp.setMargins(0, -getStatusBarHeight(this), 0, 0);
        mRootView.setLayoutParams(lp);

        initPermission();
        bottomMenu.setBottomClickListener(this);
        etContent.setOnFocusChangeListener((view, b) -> {
            // Focusing the text field resets the bottom menu.
            if (b) bottomMenu.reset();
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against 500. For example, 37 characters displays
                // "37/500". Nothing here enforces the limit.
                String replace = editable.length() + "";
                tvCount.setText(replace + "/500");
            }
        });
        rvPic.setLayoutManager(new GridLayoutManager(this, 3));
        // Three-column grid. The presenter's adapter is built on the same two lists, so later
        // setNewData(tempPhotoList) calls refresh it.
        rvPic.setAdapter(adapter = mPresenter.getAttchAdapter(tempPhotoList, attchList));

        bottomMenu.setOnDietClickListener(type -> {
            recordDiet(type);
        });

        bottomMenu.setRecordClickListener(new PublishBottomView.OnRecordClickListener() {
            @Override
            public void onBsClick() {
                recordGlucose();
            }

            @Override
            public void onBpClick() {
                recordBloodPressure();
            }

            @Override
            public void onWeightClick() {
                recordWeight();
            }

            @Override
            public void onUrineClick() {
                recordKetone();
            }
        });

        // 1 饮食, 3 血糖, 4 血压, 5 体重, 6 尿酮
        recordView.setOnAddRecordClickListener((s, s1) -> {
            // Only the diet case uses s1, and any code not listed is ignored.
            switch (s) {
                case 1:
                    recordDiet(String.valueOf(s1));
                    break;
                case 3:
                    recordGlucose();
                    break;
                case 4:
                    recordBloodPressure();
                    break;
                case 5:
                    recordWeight();
                    break;
                case 6:
                    recordKetone();
                    break;
            }
        });

        // 重新录入 数据的点击
        recordView.setDeleteRecordClickListener(() -> {
            // After confirmation the record view is hidden and the record dropped, so publish goes
            // back to enforcing the minimum text length.
            WarnDialog warnDialog = new WarnDialog(context, null, "确定清除记录内容么？", "确定", "取消");
            warnDialog.setNoOnclickListener(warnDialog::dismiss);
            warnDialog.setYesOnclickListener(() -> {
                warnDialog.dismiss();
                recordView.setVisibility(View.GONE);
                recordInTaskNewBean = null;
            });
            warnDialog.show();
        });

        // Loads an existing record when the screen was opened for a recordable task type.
        requestFetchRecordDataIfNeeded();
    }

    private void initData() {
        // Unchecked cast of the "posts" extra. A missing extra becomes an empty list.
        selectedResponses = (List<PostListResponse>) getIntent().getSerializableExtra("posts");
        if (selectedResponses == null)
            selectedResponses = new ArrayList<>();
        taskRecordType = getIntent().getStringExtra("recordType");
        recordDate = getIntent().getStringExtra("taskTime");
        if (recordDate == null) {
            // With no task time, the record date defaults to the user's current date in
            // yyyy-MM-dd.
            recordDate = DateUtils.getUserDate("yyyy-MM-dd");
        }
        taskId = getIntent().getStringExtra("taskId");
        familyMemberID = getIntent().getStringExtra("familyMemberID");
        familyOrCustID = familyMemberID == null ? CacheManager.getCustId() : familyMemberID;
        isUrgeTask = getIntent().getBooleanExtra("isUrgeTask", false);

        paticipateBean = (TopicBean) getIntent().getSerializableExtra("topic");
        if (paticipateBean != null)
            addTopic(paticipateBean);

        // A video from the launch helper goes into both lists, and no null add-tile is appended,
        // so no add tile shows beside it.
        Photo video = getIntent().getParcelableExtra("video");
        if (video != null) {
            tempPhotoList.add(video);
            attchList.add(video);
        }
    }

    /**
     * 记录血糖
     */
    private void recordGlucose() {
        // Task record types 5 through 12 become glucose types 1 through 8. For example, "7"
        // becomes "3", and anything else sends null. A non-numeric, non-empty type makes parseInt
        // throw NumberFormatException.
        String type = null;
        if (!TextUtils.isEmpty(taskRecordType)) {
            int i = Integer.parseInt(taskRecordType);
            if (i >= 5 && i <= 12) {
                type = String.valueOf(i - 4);
            }
        }
        WebViewActivity.actionStart(this, "", "https://service.example/sugar", familyOrCustID, recordDate, type, null, null);
    }

    /**
     * 记录体重
     */
    private void recordWeight() {
        final int TASK_BMI = 15;
        // Stores the weight task type so the next requestFetchRecordDataIfNeeded queries weight
        // records.
        taskRecordType = String.valueOf(TASK_BMI);
        WebViewActivity.actionStart(this, "", "https://service.example/weight", familyOrCustID, recordDate, null, null, null);
    }

    /**
     * 记录血压
     */
    private void recordBloodPressure() {
        final int TASK_BP = 14;
        // Stores the blood pressure task type for the next record query.
        taskRecordType = String.valueOf(TASK_BP);
        WebViewActivity.actionStart(this, "", "https://service.example/press", familyOrCustID, recordDate, null, null, null);
    }

    /**
     * 记录尿酮
     */
    private void recordKetone() {
        final int TASK_KT = 30;
        // Stores the ketone task type for the next record query.
        taskRecordType = String.valueOf(TASK_KT);
        WebViewActivity.actionStart(this, "", "https://service.example/ketone", familyOrCustID, recordDate, null, null, null);
    }

    private String taskRecordType = null;
    private PublishRequest request = null;
    /**
     * Built by the presenter over tempPhotoList and attchList.
     */
    private BaseQuickAdapter adapter;
    /**
     * List the grid shows, which may end with a null add-tile placeholder.
     */
    private ArrayList<Photo> tempPhotoList = new ArrayList<>();
    /**
     * Real attachments only, never the placeholder. This is what uploadImages and publish read.
     */
    private ArrayList<Photo> attchList = new ArrayList<>();
    private List<Uri> result = new ArrayList<>();
    private MntQiNiuHandler mHandler;
    /**
     * Maps a diet type from the menu or record view to a task record type. For example, "2" maps
     * to "27". An unknown key gives null, which stops the later record query.
     */
    private HashMap<String, String> typeMap = new HashMap<String, String>() {
        {
            put("1", "1");
            put("3", "2");
            put("5", "3");
            put("2", "27");
            put("4", "28");
            put("6", "29");
        }
    };

    private boolean isUrgeTask;

    private void recordDiet(String type) {
        taskRecordType = typeMap.get(type);
        // Unlike the other record pages, this passes the cached customer id and familyMemberID as
        // separate arguments.
        WebViewActivity.actionStart(this, "饮食记录", "https://service.example/nfood/add", CacheManager.getCustId(), recordDate, String.valueOf(type), null, null, null, familyMemberID);
    }

    /**
     * 上传所有图片
     */
    private void uploadImages() {
        // Local paths are collected in attchList order, and the returned urls are expected in the
        // same order.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < attchList.size(); i++) {
            list.add(attchList.get(i).path);
        }
        mHandler.uploadFiles(new MntQiNiuHandler.UploadListener() {
            @Override
            public void onUploadSuccess(List<String> urls) {
                // publish is called only when one url comes back for each attachment. Any other
                // count sends nothing.
                if (urls != null && urls.size() == attchList.size()) {
                    if (attchList.size() != 0) {
                        // Attach type "2" is used only for a single video. One photo or several
                        // items use "1".
                        if (attchList.size() == 1) {
                            if (attchList.get(0).type.contains("video")) {
                                request.setAttachType("2");
                            } else {
                                request.setAttachType("1");
                            }
                        } else {
                            request.setAttachType("1");
                        }
                        if (urls != null) {
                            request.setUrls(urls);
                        }
                    }
                    mPresenter.publish(request);
                }
            }

            @Override
            public void onUploadFailed() {
                // On failure only a toast is shown. request stays built and is sent only when
                // publish runs again.
                ToastUtil.showMessage("图片上传失败");
            }
        }, list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        int code = eventMessage.getCode();
        if (code == 10018) {
            Object data = eventMessage.getData();
            if (data != null) {
                taskRecordType = "" + (Integer.parseInt(data.toString()) + 4);
            }
            requestFetchRecordDataIfNeeded();
        }
    }

    private void requestFetchRecordDataIfNeeded() {
        // Queries only when a type is set and TaskRecordType accepts it as an action type. The
        // result arrives in onRecordSuccess.
        if (taskRecordType != null && TaskRecordType.isActionType(Integer.parseInt(taskRecordType))) {
            Map<String, Object> param = new HashMap<>();
            param.put("custId", TextUtils.isEmpty(familyMemberID) ? CacheManager.getCustId() : familyMemberID);
            param.put("taskDate", recordDate);
            param.put("taskRecordType", taskRecordType);
            mPresenter.getRecordInTask(param);
        }
    }

    /**
     * 获取顶部状态栏高度
     *
     * @param context
     * @return
     */
    public int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // Looks up the platform dimension by name and returns 0 when the resource is not found.
        int resourceId = context.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    private void initPermission() {
        int pm = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both storage permissions are requested only when write access is missing.
        if (pm != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    public void requestPermissions(String... permissions) {
        // Below API 23 nothing happens, since permissions are granted at install. Above it, only
        // the ungranted permissions are requested, with a toast when the platform says a rationale
        // should be shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> mPermissionList = new ArrayList<>();
            for (String permission : permissions) {
                int checkSelfPermission = ContextCompat.checkSelfPermission(this, permission);
                if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permission);
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        ToastUtil.showMessage("没有开启权限将会导致部分功能不可使用");
                    }
                }
            }
            int requestCode = 0;
            String[] strings = new String[mPermissionList.size()];
            ActivityCompat.requestPermissions(this, mPermissionList.toArray(strings), requestCode);
        }
    }

    private void selectImage(boolean isVideo) {
        // The album builder is configured in both branches but started only for photos.
        AlbumBuilder builder = EasyPhotos.createAlbum(this, true, Glide4Engine.getInstance())
                .setFileProviderAuthority(getPackageName() + ".utils.provider.MyFileProvider")
                .setPuzzleMenu(false)
                .setVideo(isVideo) /*如果是选择视频，true or false*/
                .setSelectedPhotos(attchList)
                .setCleanMenu(false);/*是否显示清空所有选择按钮*/
        if (isVideo) {
            // Videos come from MyVideosActivity, whose result arrives under request code 1232.
            MyVideosActivity.launchForPath(this);
        } else {
            // Photo picking allows up to nine items, preselects the current attachments, and
            // returns under request code 24.
            builder.setCount(9)
                    .start(24);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled screen leaves every field as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == 24) {
                ArrayList<Photo> parcelableArrayListExtra = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (parcelableArrayListExtra == null) {
                    return;
                }
                // A progress dialog covers SavePictureArrayThread while it runs off the main
                // thread. Its callback hops back to the UI thread to hide the dialog and replace
                // both lists.
                showDialog();
                SavePictureArrayThread thread = new SavePictureArrayThread(parcelableArrayListExtra, (newPaths, savePathNum, copyNum) -> runOnUiThread(() -> {
                    hintDialog();
                    tempPhotoList.clear();
                    tempPhotoList.addAll(parcelableArrayListExtra);
                    attchList.clear();
                    attchList.addAll(parcelableArrayListExtra);
                    result.clear();
                    boolean isVideo = false;
                    for (Photo photo : parcelableArrayListExtra) {
                        if (photo.type.contains("video")) {
                            isVideo = true;
                        }
                        result.add(photo.uri);
                    }
                    // Appends a null add-tile when fewer than nine items are chosen and none is a
                    // video. For example, four photos give five grid items but four attachments.
                    if (tempPhotoList.size() < 9 && !isVideo) {
                        tempPhotoList.add(null);
                    }
                    adapter.setNewData(tempPhotoList);
                }));
                thread.start();
            } else if (requestCode == 10010) {
                // Falls back to index 1 when the result extra is missing.
                secretPosition = data.getIntExtra("result", 1);
                bottomMenu.setSecret(secretPosition);
            } else if (requestCode == SelectPostActivity.REQUEST_CODE) {
                selectedResponses = (List<PostListResponse>) data.getSerializableExtra("posts");
                updateCommunityName();
            } else if (requestCode == TopicActivity.REQUEST_CODE) {
                TopicBean topicBean = (TopicBean) data.getSerializableExtra("topic");
                addTopic(topicBean);
            } else if (requestCode == 1232) {
                // Builds a video Photo with zero width and height and a duration read by
                // MntVideoUtil. It replaces any earlier selection and gets no add-tile.
                String path = data.getStringExtra("SELECTED_VIDEO_PATH");
                File file = new File(path);
                Uri uri = UriUtils.file2Uri(file);
                Photo photo = new Photo("", uri, path, file.length(), 0, 0, file.lastModified(), MntVideoUtil.getLocalVideoDuration(path), "video");
                tempPhotoList.clear();
                tempPhotoList.add(photo);
                attchList.clear();
                attchList.add(photo);
                adapter.setNewData(tempPhotoList);
            }
        }
    }

    private void addTopic(TopicBean topicBean) {
        // Records the topic for publish and inserts it into the text through
        // TopicEditText.setObject.
        topicMap.put(topicBean.getTopicId(), topicBean);
        etContent.setObject(topicBean);
    }

    private void updateCommunityName() {
        // The presenter derives a display name and returns it through getCommunityName.
        mPresenter.getCommunityName(selectedResponses);
    }

    @Override
    public PublishPresenter initPresenter() {
        return new PublishPresenter(this);
    }

    @OnClick({R.id.ll_back, R.id.ll_right, R.id.postName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_right:
                // The right title button starts publishing by validating communities, the record
                // and the text length. The answer comes back in checkResult.
                mPresenter.checkParams(selectedResponses, recordInTaskNewBean, etContent.getText().toString().length());
                break;
            case R.id.postName:
                SelectPostActivity.launch(this, selectedResponses);
                break;
        }
    }

    public void onViewClicked() {
        // Only hides the keyboard.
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

    @Override
    public void onTopicClick() {
        TopicActivity.launch(this);
    }

    @Override
    public void onDietClick() {
        hintKeyBoard();
        // Hides the keyboard and drops focus from the text field before the diet menu is used.
        etContent.clearFocus();
    }

    @Override
    public void onRecordClick() {
        hintKeyBoard();
        etContent.clearFocus();
    }

    @Override
    public void onSecretClick() {
        // Request code 10010 matches the visibility branch in onActivityResult.
        SecretActivity.launch(this, 10010, secretPosition);
    }

    @Override
    public void onRecordSuccess(RecordInTaskNewBean recordInTaskNewBean) {
        // Keeps the record for publish and shows it in recordView.
        this.recordInTaskNewBean = recordInTaskNewBean;
        getJsonTask();
        recordView.setData(recordInTaskNewBean);
    }

    private String getJsonTask() {
        // Serializes the whole record bean with Gson. publish calls this only when the bean is
        // non-null.
        Gson gson = new Gson();
        String s = gson.toJson(recordInTaskNewBean);
        return s;
    }

    @Override
    public void onPublishSuccess(PublishResponse publishResponse) {
        if (!isUrgeTask && publishResponse != null) {
            // Opens the post detail page unless this is an urge task. The last argument is "1"
            // when a task id was supplied, otherwise "0".
            WebViewController.actionPostDetail(context, "详情", publishResponse.getCarId(), TextUtils.isEmpty(taskId) ? "0" : "1");
        }
        ToastUtil.showMessage("发布成功");
        // A local broadcast signals that a new post exists, and the screen then finishes.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.welriren.myapreg.circleHaveNewPost"));
        finish();
    }

    @Override
    public void addFile(boolean isVideo) {
        // Called from the grid's add tile and opens the photo picker.
        selectImage(false);
    }

    @Override
    public void onPicClick(int pos, List<String> tempList) {
        // Previews the tapped item at pos from the given path list.
        PicPreviewActivity.launch(this, pos, tempList);
    }

    @Override
    public void onVideoClick(String path) {
        MntPlaybackActivity.start(this, path);
    }

    @Override
    public void getCommunityName(String communityName) {
        postName.setText(communityName);
    }

    @Override
    public void checkResult(boolean b, String content) {
        // A passed check runs publish. Otherwise the presenter's message is shown as an error.
        if (b) {
            publish();
        } else {
            onError(content);
        }
    }

    private void publish() {
        // A fresh request is built on every attempt. It stays in a field because the upload
        // callback reads it later.
        request = new PublishRequest();
        if (recordInTaskNewBean != null) {
            request.setCarTaskResultDesc(getJsonTask());
        } else {
            // Without a record the text must have at least 10 characters: 9 characters shows a
            // toast and stops.
            if (etContent.getText().length() < 10) {
                ToastUtil.showMessage("帖子内容请不要少于10个字");
                return;
            }
        }
        ArrayList<String> list = new ArrayList<>();
        for (PostListResponse postListResponse : selectedResponses) {
            list.add(postListResponse.getCommunityId());
        }
        if (taskId != null) {
            request.setTaskIds(taskId);
        }
        if (familyMemberID != null) {
            request.setCustId(familyMemberID);
        }
        request.setTaskTime(recordDate);
        request.setCommunityIds(list.size() == 0 ? null : list);
        request.setCarContent(etContent.getText().toString());
        request.setCarPersonId(CacheManager.getCustId());
        // For example, visibility index 2 is sent as "3".
        request.setCarShowState((secretPosition + 1) + "");
        if (topicMap.size() != 0) {
            ArrayList<String> ids = new ArrayList<>();
            for (Map.Entry<String, TopicBean> object : topicMap.entrySet()) {
                TopicBean value = object.getValue();
                // Keeps only topics whose names still appear in the text, so a topic that was
                // added and then deleted is dropped. Id order follows HashMap iteration.
                if (request.getCarContent().contains(value.getTopicName())) {
                    ids.add(value.getTopicId());
                }
            }
            request.setTopicIds(ids);
        }
        // With no attachments the request goes straight to the presenter. Otherwise the upload
        // callback sends it.
        if (attchList.size() == 0) {
            mPresenter.publish(request);
        } else {
            uploadImages();
        }
    }

    @Override
    public boolean useEventBus() {
        // Returns true, the opt-in that onReceiveEvent's EventBus subscription depends on.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs PictureClearUtil.clear after the base teardown.
        PictureClearUtil.clear();
    }
}
