/*
 * Shows one course chapter. It loads the course detail through the presenter, fills a horizontal
 * chapter list, and plays the current chapter as audio or video, or shows an article cover.
 * initialize reads the launch extras, sets up the web view, the list and the player, then requests
 * the detail; fetchDetail fills the list and renders the chosen chapter. Tapping a chapter calls
 * changeChapter, whose fetchChapterDetail callback re-renders. The player's progress listener
 * keeps progress and position, which backAction uploads; the publish callbacks then call myFinish,
 * which may leave a floating audio player before finishing.
 */
package com.welriren.myapreg.views.activity.mine.course.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.VideoMvpActivity;
import com.welriren.myapreg.app.http.WebViewController;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.glide.GlideUtil;
import com.welriren.myapreg.views.activity.courseshare.ShareCourseActivity;
import com.welriren.myapreg.views.activity.mine.course.detail.document.CourseDetailDocumentActivity;
import com.welriren.myapreg.views.activity.mine.course.detail.floating.FloatAudioPlayerView;
import com.welriren.myapreg.views.activity.mine.course.detail.floating.bean.FloatCacheBean;
import com.welriren.myapreg.views.activity.mine.course.detail.floating.floatUtil.FloatWindow;
import com.welriren.myapreg.views.activity.mine.course.detail.impl.ChangeChapterBean;
import com.welriren.myapreg.views.activity.mine.course.detail.impl.ChapterBean;
import com.welriren.myapreg.views.activity.mine.course.detail.impl.ChapterDetailBean;
import com.welriren.myapreg.views.activity.mine.course.detail.impl.CourseDetailPresenter;
import com.welriren.myapreg.views.activity.mine.course.detail.impl.CourseDetailView;
import com.welriren.myapreg.views.activity.mine.course.detail.impl.IVideoExtendFunction;
import com.welriren.myapreg.views.activity.mine.course.detail.impl.PublishLearnRequest;
import com.welriren.myapreg.views.activity.mine.course.detail.impl.SpeakerInfoBean;
import com.welriren.myapreg.views.activity.mine.course.detail.util.TextAdder;
import com.welriren.myapreg.views.activity.mine.course.detail.util.WebViewHelper;
import com.welriren.myapreg.views.activity.mine.course.detail.views.WebViewHeightChangeable;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.custom.dialog.CourseXPopBottomDialog;
import com.welriren.myapreg.views.custom.video.CourseCoverVideo;
import com.welriren.mylib.cache.CacheManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 课程详情
 */
public class CourseDetailActivity extends VideoMvpActivity<CourseDetailPresenter, CourseCoverVideo> implements CourseDetailView, IVideoExtendFunction {
    private static final String TAG = CourseDetailActivity.class.getSimpleName();
    @BindView(R.id.coursePlayer)
    CourseCoverVideo videoPlayer;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ivDot)
    ImageView ivDot;
    @BindView(R.id.tvSpeakerTitle)
    TextView tvSpeakerTitle;
    @BindView(R.id.clDoctor)
    ConstraintLayout clDoctor;
    @BindView(R.id.ivDoctorImg)
    ImageView ivDoctorImg;
    @BindView(R.id.tvNamePosition)
    TextView tvNamePosition;
    @BindView(R.id.tvHospitalDepartment)
    TextView tvHospitalDepartment;
    @BindView(R.id.ivChapterImg)
    ImageView ivChapterImg;
    @BindView(R.id.tvChapterNum)
    TextView tvChapterNum;
    @BindView(R.id.tvChapterTitle)
    TextView tvChapterTitle;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.llPay)
    LinearLayout llPay;
    /**
     * Last percentage reported by the progress listener, set to 100 by the completion callbacks;
     * uploaded as the learn progress.
     */
    private int progress;
    private BaseQuickAdapter adapter;
    /**
     * Course-level detail from fetchDetail. The adapter's convert reads getHasBuy from it, and the
     * list only gets rows after this is assigned.
     */
    private ChapterDetailBean chapterDetailBean;
    /**
     * Chapter currently shown. The player, the history upload, the floating window and the
     * document screen all read from it; null until a detail response carries a resource.
     */
    private ChangeChapterBean changeChapterBean;
    private String courseId;
    private String chapterId;
    private String themeId;
    /**
     * List entry marked "上次学到" whose learn time seeds the seek; set by setupChapterBean or by
     * tapping a row.
     */
    private ChapterBean chapterBean;
    /**
     * Seek position in milliseconds from the resume launch. initMyVideo uses it once and then
     * zeroes it, so later chapter changes resume from their own learn time.
     */
    private long startTime;
    /**
     * Playback position in milliseconds from the progress listener; uploaded divided by 1000, and
     * passed unchanged as the floating window's start time.
     */
    private int currentPosition;
    private boolean isFromWeb = false;
    /**
     * Same instance the adapter was built with, so fetchDetail changes it in place with clear and
     * addAll and never reassigns it.
     */
    private List<ChapterBean> list = new ArrayList<>();
    private boolean shouldShowFloatWindowAfterBeforeDestroy = true;
    @BindView(R.id.tvCourseTitle)
    TextView tvCourseTitle;
    @BindView(R.id.webView)
    WebViewHeightChangeable webView;
    @BindView(R.id.ivArticle)
    ImageView ivArticle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Playback speed, 1f by default; read from the extras, changed by the speed dialog and handed
     * to the floating window.
     */
    private float ratio = 1f;

    /**
     * Plain entry with no startTime or ratio extras, so initialize falls back to 0 and 1f.
     * isFromWeb later decides whether clBack opens the course web page, and it is passed on to the
     * document screen.
     */
    public static void launch(Context context, String courseId, String chapterId, String themeId, boolean isFromWeb) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("themeId", themeId);
        intent.putExtra("isFromWeb", isFromWeb);
        context.startActivity(intent);
    }

    /**
     * Resume entry carrying a start position and speed; FLAG_ACTIVITY_NEW_TASK lets it be started
     * from a context that is not an Activity.
     */
    public static void launch(Context context, String courseId, String chapterId, String themeId, long startTime, float ratio) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("themeId", themeId);
        intent.putExtra("startTime", startTime);
        intent.putExtra("ratio", ratio);
        intent.putExtra("isFromWeb", false);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_course_detail;
    }

    @Override
    public void initialize() {
        courseId = getIntent().getStringExtra("courseId");
        chapterId = getIntent().getStringExtra("chapterId");
        themeId = getIntent().getStringExtra("themeId");
        startTime = getIntent().getLongExtra("startTime", 0);
        ratio = getIntent().getFloatExtra("ratio", 1f);
        isFromWeb = getIntent().getBooleanExtra("isFromWeb", false);
        // The web view is prepared before any render call can load chapter content into it.
        WebViewHelper.initWebView(webView);
        initRv();
        initBasicVideoAction();
        // A null theme becomes empty so the presenter request and the floating cache never receive
        // null.
        if (themeId == null) {
            themeId = "";
        }
        // The only initial request; its result arrives in fetchDetail or fetchDetailFailed.
        mPresenter.chapterPageDetail(custId, courseId, chapterId, themeId);
    }

    private void initBasicVideoAction() {
        videoPlayer.setVideoExtendFunction(this);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        // Stores each tick on the activity, because uploadHistory and showFloatDialog read the
        // latest values rather than querying the player.
        videoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                Log.e(TAG, "progress = " + progress + " ; secProgress = " + secProgress + " ;\n" +
                        "currentPosition = " + currentPosition + " ; duration = " + duration);
                CourseDetailActivity.this.progress = progress;
                CourseDetailActivity.this.currentPosition = currentPosition;
            }
        });
        // The player's own back button goes through onBackPressed, not through the hardware-key
        // path in onKeyDown.
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The draft icon is only visible for audio chapters that have draft text; see initMyVideo.
        videoPlayer.getIvDraft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDocument();
            }
        });
        videoPlayer.getTvRatio().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeRatio(videoPlayer);
            }
        });
        initVideoBuilderMode();
        // Applies the launch speed up front so a resumed launch keeps both its speed and its
        // label.
        setupPlayRatio(ratio, videoPlayer);
    }

    /**
     * Updates the label first, then the player speed; used both at start and after the speed
     * dialog.
     */
    private void setupPlayRatio(float ratio, CourseCoverVideo coursePlayer) {
        changeRatioText(ratio, coursePlayer);
        coursePlayer.setSpeedPlaying(ratio, false);
    }

    /**
     * Destroys any floating window, swallowing errors so a missing window never breaks the caller;
     * showFloatDialog calls it first so a new window does not stack on an old one.
     */
    private void closeFloatWindowIfExist() {
        try {
            FloatWindow.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the list entry whose id equals the current chapter's id and copies the course-level
     * learn progress and time onto it, so its learn time seeds the seek. The first match wins;
     * with no match chapterBean is left unchanged. It needs chapterDetailBean set, and fetchDetail
     * only calls it after assigning that.
     */
    private void setupChapterBean() {
        if (changeChapterBean != null) {
            if (list != null) {
                for (ChapterBean chapterBean : list) {
                    if (chapterBean.getId().equals(changeChapterBean.getId())) {
                        this.chapterBean = chapterBean;
                        chapterBean.setLearnProgress(chapterDetailBean.getLearnProgress());
                        chapterBean.setLearnTime(chapterDetailBean.getLearnTime());
                        return;
                    }
                }
            }
        }
    }

    private void initRv() {
        adapter = new BaseQuickAdapter<ChapterBean, BaseViewHolder>(R.layout.item_course_chapter, list) {
            @Override
            protected void convert(BaseViewHolder helper, ChapterBean item) {
                try {
                    // Position 0 with a duration reads "第1课" followed by the duration joined by
                    // TextAdder.addWithBlank.
                    helper.setText(R.id.tvChapterIndex, "第" + (helper.getLayoutPosition() + 1) + "课" + TextAdder.addWithBlank(item.getResDuration()));
                    // A bought course hides both the trial tag and the lock. Otherwise a watchable
                    // row shows the trial tag ("试听" for type 2, "试看" for types 3 and 4), and a row
                    // that is not watchable shows the lock.
                    if (chapterDetailBean.getHasBuy()) {
                        helper.setGone(R.id.tvFreeTrial, false);
                        helper.setGone(R.id.ivLock, false);
                    } else {
                        if (item.getCanWatch()) {
                            helper.setGone(R.id.tvFreeTrial, true);
                            helper.setGone(R.id.ivLock, false);
                            if (item.getResType() == 2) {
                                helper.setText(R.id.tvFreeTrial, "试听");
                            } else if (item.getResType() == 3) {
                                helper.setText(R.id.tvFreeTrial, "试看");
                            } else if (item.getResType() == 4) {
                                helper.setText(R.id.tvFreeTrial, "试看");
                            }
                        } else {
                            helper.setGone(R.id.tvFreeTrial, false);
                            helper.setGone(R.id.ivLock, true);
                        }
                    }
                    helper.setText(R.id.tvChapterContent, item.getResTitle());
                    TextView tvFreeTrial = helper.itemView.findViewById(R.id.tvFreeTrial);
                    // The last-learned row overrides the tag with "上次学到", even when the course is
                    // bought.
                    if (chapterBean != null) {
                        if (chapterBean.getId().equals(item.getId())) {
                            tvFreeTrial.setVisibility(View.VISIBLE);
                            tvFreeTrial.setText("上次学到");
                        }
                    }
                    // Highlights the row of the chapter currently shown; every other row gets the
                    // neutral border.
                    if (changeChapterBean != null && item.getId().equals(changeChapterBean.getId())) {
                        helper.setBackgroundRes(R.id.clItem, R.drawable.bg_button_6eb950_10_empty);
                    } else {
                        helper.setBackgroundRes(R.id.clItem, R.drawable.bg_button_e5e5e5_10_empty);
                    }
                    // Rebound on every bind so the listener captures this row's item.
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // When the check returns true, the tap is ignored.
                            if (PreventClicksUtil.check(view.getId())) {
                                return;
                            }
                            // Locked rows in an unbought course do nothing.
                            if (!item.getCanWatch() && !chapterDetailBean.getHasBuy()) {
                                return;
                            }

                            // Set before the request so the coming render scrolls to this row and
                            // initMyVideo seeks to its learn time.
                            chapterBean = item;
                            mPresenter.changeChapter(custId, courseId, item.getId());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The chapter list scrolls horizontally.
        rv.setLayoutManager(new LinearLayoutManager(getActContext(), RecyclerView.HORIZONTAL, false));
        rv.setAdapter(adapter);
    }

    @Override
    public CourseDetailPresenter initPresenter() {
        return new CourseDetailPresenter(this);
    }

    /**
     * Sends the current chapter's progress; learnTime is in seconds, so a position of 90500 ms
     * becomes "90". The result arrives in publishLearnHistoryResult or publishLearnHistoryFailed,
     * and both finish the screen. Does nothing when no chapter is loaded.
     */
    private void uploadHistory() {
        if (changeChapterBean != null) {
            PublishLearnRequest mPublishLearnRequest = new PublishLearnRequest();
            mPublishLearnRequest.setCourseId(courseId);
            mPublishLearnRequest.setChapterId(changeChapterBean.getId());
            mPublishLearnRequest.setResourceId(changeChapterBean.getResId());
            mPublishLearnRequest.setResourceType(changeChapterBean.getResType() + "");
            mPublishLearnRequest.setCustId(custId);
            mPublishLearnRequest.setLearnProgress("" + progress);
            mPublishLearnRequest.setLearnTime("" + currentPosition / 1000);
            mPresenter.publishLearnHistory(mPublishLearnRequest);
        }
    }

    /**
     * Pay type 1 shows the buy bar with the price unless the course is bought; types 2 and 3 hide
     * it; any other type leaves the visibility as it was.
     */
    private void render(ChapterDetailBean datas) {
        Glide.with(context).load(datas.getCourseCover()).apply(GlideUtil.getCircleOptions(5)).into(ivChapterImg);
        tvChapterNum.setText("共" + datas.getCourseChapterNum() + "讲");
        tvChapterTitle.setText(datas.getCourseName());
        if (datas.getCoursePayType() == 1) {
            if (datas.getHasBuy()) {
                llPay.setVisibility(View.GONE);
            } else {
                llPay.setVisibility(View.VISIBLE);
                tvPay.setText("立即购买课程(" + datas.getCoursePrice() + "元)");
            }
        } else if (datas.getCoursePayType() == 2 || datas.getCoursePayType() == 3) {
            llPay.setVisibility(View.GONE);
        }
    }

    private void changeSpeakerVisibility(boolean isVisible) {
        if (isVisible) {
            tvSpeakerTitle.setVisibility(View.VISIBLE);
            clDoctor.setVisibility(View.VISIBLE);
        } else {
            tvSpeakerTitle.setVisibility(View.GONE);
            clDoctor.setVisibility(View.GONE);
        }
    }

    /**
     * A null speaker hides the whole section. The avatar skips the memory and disk caches and
     * falls back to the default header image on error.
     */
    private void renderSpeaker(SpeakerInfoBean datas) {
        if (datas == null) {
            changeSpeakerVisibility(false);
            return;
        }
        changeSpeakerVisibility(true);

        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        RequestBuilder<Drawable> thumbnailGlideRequest = Glide.with(context)
                .asDrawable().load(R.drawable.app_default_header);

        Glide.with(context).load(datas.getUserAvatar()).error(thumbnailGlideRequest).apply(options).into(ivDoctorImg);
        tvNamePosition.setText(TextAdder.addWithoutNull(datas.getPersonName()) + TextAdder.addWithVerticalLine(datas.getDoctorPositionName()));
        tvHospitalDepartment.setText(TextAdder.addWithoutNull(datas.getDoctorHospitalName()) + TextAdder.addWithBlank(datas.getDeptSubNames()));
    }

    private void render(ChangeChapterBean datas) {
        // Rebinding moves the highlight and the "上次学到" tag to the new chapter.
        adapter.notifyDataSetChanged();
        int position = 0;
        // Finds chapterBean's index; if it is null or not found, the list scrolls to 0.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(chapterBean)) {
                position = i;
                break;
            }
        }
        rv.scrollToPosition(position);
        String contentStr = datas.getResContext();

        if (TextUtils.isEmpty(datas.getResContext())) {
            tvCourseTitle.setVisibility(View.GONE);
        } else {
            tvCourseTitle.setVisibility(View.VISIBLE);
        }
        // Empty content becomes "" so loadString never receives null.
        if (TextUtils.isEmpty(datas.getResContext())) {
            contentStr = "";
        } else {
            contentStr = datas.getResContext();
        }

        webView.loadString(contentStr);

        renderSpeaker(datas.getSpeakerInfo());
        // Runs last, after the list and the text are updated, to start playback of the new
        // chapter.
        initMyVideo();
    }

    @Override
    public void fetchDetail(ChapterDetailBean datas) {
        if (datas != null) {
            // Pay types 2 and 3 are treated as bought, so the rows show no locks and the buy bar
            // stays hidden.
            if (datas.getCoursePayType() == 2 || datas.getCoursePayType() == 3) {
                datas.setHasBuy(true);
            }
            chapterDetailBean = datas;
            tvTitle.setText(datas.getCourseName());
            tvChapterTitle.setText(datas.getCourseName());
            List<ChapterBean> resourceList = datas.getResourceList();
            // With a null or empty resource list nothing is rendered at all, not even the course
            // header.
            if (resourceList != null) {
                if (resourceList.size() > 0) {
                    list.clear();
                    list.addAll(resourceList);
                    adapter.notifyDataSetChanged();

                    changeChapterBean = datas.getResourceVo();
                    if (changeChapterBean != null) {
                        // The resource's id is replaced by the chapter id from the launch, so
                        // matching, the upload and the floating cache all use the requested
                        // chapter.
                        changeChapterBean.setId(chapterId);
                        setupChapterBean();
                        // The chapter is rendered before the course header; this needs the list
                        // already filled so setupChapterBean can match.
                        render(changeChapterBean);
                    }
                    render(datas);
                }
            }
        }
    }

    @Override
    public void fetchDetailFailed() {
        myFinish();
    }

    @Override
    public void fetchChapterDetail(ChangeChapterBean datas) {
        // The returned chapter keeps its own id, unlike the initial one in fetchDetail.
        changeChapterBean = datas;
        render(datas);
    }

    @Override
    public void publishLearnHistoryResult(boolean datas) {
        // Finishes whatever the returned boolean is.
        myFinish();
    }

    @Override
    public void publishLearnHistoryFailed() {
        ToastUtil.showMessage("学习记录上传失败...");
        myFinish();
    }

    @Override
    public void storeSuccessful() {
        if (chapterDetailBean != null) {
            chapterDetailBean.setHasStoreUp(true);
        }
    }

    @Override
    public void cancelStoreSuccessful() {
        if (chapterDetailBean != null) {
            chapterDetailBean.setHasStoreUp(false);
        }
    }

    /**
     * The floating window is built before finish, while the player still reports its playing
     * state.
     */
    private void myFinish() {
        showFloatDialog();
        finish();
    }

    /**
     * Sets up the player by resource type: 2 plays the voice url and shows the draft icon only
     * when draft text exists, 3 shows the article cover and returns before any seek or start, and
     * 4 plays the video url. Any other type skips the switch and still reaches the seek and
     * startPlayLogic.
     */
    private void initMyVideo() {
        tvTitle.setText(changeChapterBean.getResTitle());
        switch (changeChapterBean.getResType()) {
            case 2:
                ivArticle.setVisibility(View.GONE);
                videoPlayer.setVisibility(View.VISIBLE);
                videoPlayer.getTvRatio().setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(changeChapterBean.getResVoiceDraft())) {
                    videoPlayer.getIvDraft().setVisibility(View.GONE);
                } else {
                    videoPlayer.getIvDraft().setVisibility(View.VISIBLE);
                }
                videoPlayer.loadCoverImage(changeChapterBean.getResCover(), R.drawable.ease_default_image, true);
                videoPlayer.setUp(changeChapterBean.getResVoice(), true, changeChapterBean.getResTitle());
                videoPlayer.setDismissControlTime(250000000);
                break;
            case 3:
                // Articles show only a cover image, nothing is played
                ivArticle.setVisibility(View.VISIBLE);
                videoPlayer.setVisibility(View.INVISIBLE);
                Glide.with(context).load(changeChapterBean.getResCover()).apply(GlideUtil.getCircleOptions(0, R.mipmap.icon_error_1110_banner)).into(ivArticle);
                videoPlayer.onVideoReset();
                return;
            case 4:
                ivArticle.setVisibility(View.GONE);
                videoPlayer.setVisibility(View.VISIBLE);
                videoPlayer.getTvRatio().setVisibility(View.VISIBLE);
                videoPlayer.getIvDraft().setVisibility(View.GONE);
                videoPlayer.loadCoverImage(changeChapterBean.getResCover(), R.drawable.ease_default_image, false);
                videoPlayer.setUp(changeChapterBean.getResVideo(), true, changeChapterBean.getResTitle());
                videoPlayer.setDismissControlTime(2500);
                break;
        }
        // The launch start time takes priority and is used once. Otherwise the last-learned
        // chapter's learn time in seconds is converted, so "75" becomes 75000 ms; a value that is
        // not numeric makes Long.valueOf throw.
        if (startTime > 0) {
            videoPlayer.setSeekOnStart(startTime);
            startTime = 0;
        } else {
            if (chapterBean != null && chapterBean.getLearnTime() != null) {
                long startTime = Long.valueOf(chapterBean.getLearnTime()) * 1000;
                videoPlayer.setSeekOnStart(startTime);
            }
        }
        videoPlayer.startPlayLogic();
    }

    @Override
    public void onComplete(String url, Object... objects) {
        super.onComplete(url, objects);
        completeAction(100);
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
        completeAction(100);
    }

    public void completeAction(int progress) {
        Log.e(TAG, "completeAction ~~~~");
        this.progress = progress;
    }

    /**
     * When online with a chapter loaded, the activity finishes only from the publish callbacks;
     * otherwise, it finishes without saving progress.
     */
    private void backAction() {
        if (NetworkUtils.isConnected() && changeChapterBean != null) {
            uploadHistory();
        } else {
            myFinish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        closeFloatWindowIfExist();
    }

    @OnClick({R.id.ivDot, R.id.llPay, R.id.ll_back, R.id.clDoctor, R.id.clBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clBack:
                // Unless the screen was opened from the web, it first opens the course page, then
                // leaves as the back key does.
                if (!isFromWeb) {
                    WebViewActivity.actionCommodityCourse(
                            getActContext(),
                            "课程详情",
                            courseId,
                            null
                    );
                }
                backAction();
                break;
            case R.id.ll_back:
                backAction();
                break;
            case R.id.clDoctor:
                if (changeChapterBean != null) {
                    if (changeChapterBean.getSpeakerInfo() != null) {
                        // Only speaker person type "3" opens the doctor page, passing the cached
                        // customer's id, name and phone.
                        if ("3".equals(changeChapterBean.getSpeakerInfo().getPersonType())) {
                            String personId = changeChapterBean.getSpeakerInfo().getPersonId();
                            String currentUid = CacheManager.getCustId();
                            String phone = CacheManager.getCustomer().getCustPhone();
                            String userName = CacheManager.getCustomer().getCustName();

                            WebViewActivity.actionStart(
                                    context, "医生详情",
                                    "https://app.example/doc/user",
                                    currentUid, personId, userName, phone,
                                    null
                            );
                        }
                    }
                }
                break;
            case R.id.llPay:
                // Payment opens only when a course id was passed at launch.
                if (!TextUtils.isEmpty(courseId)) {
                    WebViewController.actionCoursePayment(
                            this,
                            "支付",
                            custId, courseId);
                }
                break;
            case R.id.ivDot:
                ShareCourseActivity.launch(getActContext(), courseId);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Always closes any existing window first. A new floating audio player is shown only for an
     * audio chapter that is in its playing state and not in state 5. Video and article chapters
     * return without a window.
     */
    private void showFloatDialog() {
        closeFloatWindowIfExist();
        if (!shouldShowFloatWindowAfterBeforeDestroy) {
            return;
        }

        if (changeChapterBean == null) {
            return;
        }

        try {
            FloatCacheBean floatCacheBean = new FloatCacheBean();
            floatCacheBean.setTitle("");
            floatCacheBean.setCourseId(courseId);
            floatCacheBean.setChapterId(changeChapterBean.getId());
            floatCacheBean.setThemeId(themeId);
            // The position stays in milliseconds, matching the startTime of the resume launch.
            floatCacheBean.setStartTime(currentPosition);
            floatCacheBean.setChangeChapterBean(changeChapterBean);
            floatCacheBean.setRatio(ratio);

            // The cache bean is filled before this type check, so it is discarded for video and
            // for any type other than 2.
            if (changeChapterBean.getResType() == 4) {
                return;
            } else if (changeChapterBean.getResType() == 2) {
                if (!videoPlayer.isInPlayingState()) {
                    return;
                }
                // 5: paused
                if (videoPlayer.getCurrentState() == 5) {
                    return;
                }
                // Built with the application context because this activity finishes right after.
                FloatAudioPlayerView floatAudioPlayerView = new FloatAudioPlayerView(getApplicationContext(), floatCacheBean);
                FloatWindow
                        .with(getApplicationContext())
                        .setView(floatAudioPlayerView)
                        .setY(1, 0.5F)
                        .setMoveType(3)
                        .setFilter(false)
                        .setMoveStyle(500, new BounceInterpolator())
                        .build();
                FloatWindow.get().show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public CourseCoverVideo getGSYVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // A new builder on each call: it caches while playing, allows touch gestures, and disables
        // automatic rotation.
        return new GSYVideoOptionBuilder()
                .setThumbImageView(videoPlayer.getmCoverImage())
                .setCacheWithPlay(true)
                .setVideoTitle("")
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1);
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        super.onEnterFullscreen(url, objects);
        Log.e(TAG, "onEnterFullscreen");
        // Fullscreen hides the system bars; onQuitFullscreen shows them again and restores
        // fitsSystemWindows.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        super.onQuitFullscreen(url, objects);
        Log.e(TAG, "onQuitFullscreen");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning true stops the default back handling, so finishing happens only
                // through backAction's paths.
                backAction();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return true;
    }

    @Override
    public void clickForFullScreen() {

    }

    @Override
    public void changeRatio(CourseCoverVideo videoPlayer) {
        // The dialog is destroyed on dismiss; a selected speed is stored and applied at once, and
        // errors while showing the dialog are swallowed.
        try {
            CourseXPopBottomDialog courseXPopBottomDialog = new CourseXPopBottomDialog(getActContext());
            courseXPopBottomDialog.setListener(new CourseXPopBottomDialog.Listener() {
                @Override
                public void onRatioSelected(float ratio) {
                    CourseDetailActivity.this.ratio = ratio;
                    setupPlayRatio(ratio, videoPlayer);
                }
            });
            new XPopup.Builder(getActContext())
                    .moveUpToKeyboard(false)
                    .enableDrag(true)
                    .isDestroyOnDismiss(true)
                    .asCustom(courseXPopBottomDialog)
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showDocument() {
        // Only audio chapters have a document. The activity finishes through myFinish, which may
        // leave a floating player, and then the document screen opens with the chapter's text.
        if (changeChapterBean != null) {
            if (changeChapterBean.getResType() == 2) {
                myFinish();

                CourseDetailDocumentActivity.launch(
                        this,
                        changeChapterBean.getResTitle(),
                        changeChapterBean.getResContext(),
                        courseId,
                        changeChapterBean.getId(),
                        themeId, isFromWeb);
            }
        }
    }

    @Override
    public float getRatio() {
        return ratio;
    }

    @Override
    public void changeRatioText(float ratio, CourseCoverVideo videoPlayer) {
        // 1f shows "倍速"; any other speed shows as number and X, so 1.5f gives "1.5X".
        if (ratio == 1f) {
            videoPlayer.getTvRatio().setText("倍速");
        } else {
            videoPlayer.getTvRatio().setText(ratio + "X");
        }
    }
}
