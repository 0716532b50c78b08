/*
 * Shows one course document: a title and HTML content passed in the launching intent, rendered
 * into TextViews. While open it listens for a local broadcast that asks it to close, and it
 * unregisters that receiver in onDestroy. Both the back key and the ll_back view lead to course
 * detail. If the floating audio player is showing, it goes through that player. Otherwise it
 * launches CourseDetailActivity with the course, chapter and theme ids and the isFromWeb flag it
 * received. In both cases the screen then finishes.
 */
package com.welriren.myapreg.views.activity.mine.course.detail.document;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.SimpleActivity;
import com.welriren.myapreg.views.activity.mine.course.detail.CourseDetailActivity;
import com.welriren.myapreg.views.activity.mine.course.detail.floating.FloatAudioPlayerView;
import com.welriren.myapreg.views.activity.mine.course.detail.floating.floatUtil.FloatWindow;
import com.welriren.myapreg.views.activity.mine.course.detail.util.HtmlHelper;

public class CourseDetailDocumentActivity extends SimpleActivity {

    private static final String TAG = CourseDetailDocumentActivity.class.getSimpleName();

    private String title;
    private String content;
    /**
     * courseId, chapterId and themeId are not shown on screen. They are kept only to pass back to
     * CourseDetailActivity on exit.
     */
    private String courseId;
    private String chapterId;
    private String themeId;

    private boolean isFromWeb = false;


    @BindView(R.id.tvTitle) TextView tvTitle;//标题
    @BindView(R.id.tvCourseDocument) TextView tvCourseDocument;//内容

    /**
     * The extra keys written here must match those read in initialize. A mismatched key leaves the
     * field null, or false for isFromWeb.
     */
    public static void launch(Context context, String title, String content, String courseId, String chapterId, String themeId, boolean isFromWeb) {
        Intent intent = new Intent(context, CourseDetailDocumentActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("courseId", courseId);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("themeId", themeId);
        intent.putExtra("isFromWeb", isFromWeb);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_course_detail_document;
    }

    @Override
    public void initialize() {
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        //关闭文档详情
        intentFilter.addAction("CLOSE_COURSE_DOCUMENT_DETAIL");
        // This registration is paired with unregisterReceiver in onDestroy. LocalBroadcastManager
        // delivers only broadcasts sent within this app's process.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);

        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        courseId = getIntent().getStringExtra("courseId");
        chapterId = getIntent().getStringExtra("chapterId");
        themeId = getIntent().getStringExtra("themeId");
        isFromWeb = getIntent().getBooleanExtra("isFromWeb", false);

        tvTitle.setText(title);
        // content is rendered as HTML by HtmlHelper rather than set as plain text.
        HtmlHelper.showHtmlByTextView(tvCourseDocument, content);
    }

    /**
     * Any code in the process can close this screen by sending a local broadcast with action
     * CLOSE_COURSE_DOCUMENT_DETAIL. It closes with a plain finish, without the navigation that
     * backAction does.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "CLOSE_COURSE_DOCUMENT_DETAIL":
                    finish();
                    break;
            }
        }
    };


    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        super.onDestroy();
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back: {
                backAction();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key replaces the default finish-only behaviour with backAction's
        // navigation. Every other key falls through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backAction();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void backAction() {
        // When the floating window holds an audio player, that player handles the jump to course
        // detail, and this screen does not launch CourseDetailActivity itself.
        if (FloatWindow.get() != null && FloatWindow.get().getView() instanceof FloatAudioPlayerView) {
            ((FloatAudioPlayerView) FloatWindow.get().getView()).jumpToCourseDetail();
        } else {
            CourseDetailActivity.launch(this, courseId, chapterId, themeId, isFromWeb);//课程详情，章节ID
        }
        // Runs in both branches, so this screen is never left beneath the course detail screen.
        finish();
    }

}
