/*
 * Shows an assessment report screen. launch packs three ids into the Intent, and initialize reads
 * them back, sets up the title bar and both WebViews, then asks the presenter for the report
 * conclusions. When the response arrives, onData fills two parallel report layouts with the same
 * cover, title and HTML body, and passes the response to the service-goods view. onViewClicked
 * drops repeated clicks, then closes the screen, opens the result page, opens a doctor
 * explanation, or saves the second layout as an image. custId, font, context and mPresenter are
 * not declared here, so they come from the base activity.
 */
package com.welriren.myapreg.views.fragment.find.testing.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.utils.MntUrlJumper;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.courseshare.util.ImageUtil;
import com.welriren.myapreg.views.activity.courseshare.util.ScreenCaptureUtil;
import com.welriren.myapreg.views.activity.mine.course.detail.util.WebViewHelper;
import com.welriren.myapreg.views.fragment.find.consult.search.fragments.ConsultDoctorActivity;
import com.welriren.myapreg.views.fragment.find.testing.report.model.TestingReportResponse;
import com.welriren.myapreg.views.fragment.find.testing.report.view.ServiceClassGoodView;

public class TestingReportActivity extends MvpActivity<TestingReportPresenter> implements TestingReportView {

    private final static String TAG = TestingReportActivity.class.getSimpleName();

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.title_line)
    View vLine;

    @BindView(R.id.clScreenshot)
    ConstraintLayout clScreenshot;
    @BindView(R.id.ivDetail)
    ImageView ivDetail;
    @BindView(R.id.tvTestingTitle)
    TextView tvTestingTitle;
    @BindView(R.id.rlShotBottom)
    RelativeLayout rlShotBottom;
    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.clScreenshot1)
    ConstraintLayout clScreenshot1;
    @BindView(R.id.ivDetail1)
    ImageView ivDetail1;
    @BindView(R.id.tvTestingTitle1)
    TextView tvTestingTitle1;
    @BindView(R.id.rlShotBottom1)
    RelativeLayout rlShotBottom1;
    @BindView(R.id.webView1)
    WebView webView1;

    @BindView(R.id.serviceClassGood)
    ServiceClassGoodView serviceClassGood;

    /**
     * These are filled in initialize from the launch Intent. Each is null if its extra was not
     * supplied, and each is passed on unchanged to the presenter or click targets.
     */
    private String commodityAssessId;
    private String scaleId;
    private String resultId;

    /**
     * The extra keys written here must match the ones read in initialize, so any rename has to
     * change both places.
     */
    public static void launch(Context context, String commodityAssessId, String scaleId, String resultId) {
        Intent intent = new Intent(context, TestingReportActivity.class);
        intent.putExtra("commodityAssessId", commodityAssessId);
        intent.putExtra("scaleId", scaleId);
        intent.putExtra("resultId", resultId);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_testing_report;
    }

    @Override
    public void initialize() {
        commodityAssessId = getIntent().getStringExtra("commodityAssessId");
        scaleId = getIntent().getStringExtra("scaleId");
        resultId = getIntent().getStringExtra("resultId");
        initTitle();

        // Both WebViews get the same setup because onData loads the same HTML into each of them.
        WebViewHelper.initWebView(this, webView, true, false);
        WebViewHelper.initWebView(this, webView1, true, false);

        // The request is sent once per initialize. A successful response comes back through
        // onData, and an error is shown as a toast by the presenter.
        mPresenter.viewAssessSubmitConclusions(custId, commodityAssessId, resultId);
    }

    @Override
    public TestingReportPresenter initPresenter() {
        return new TestingReportPresenter(this);
    }


    /**
     * ivBack is a TextView, so the back icon is a string resource drawn with the inherited font.
     * The right-hand text is blanked and the divider is hidden.
     */
    private void initTitle() {
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(context, R.color.colorText10));
        tvTitle.setText("测评报告");
        tvOther.setText("");
        vLine.setVisibility(View.GONE);
    }

    @Override
    public void doNetWork() {
        super.doNetWork();
    }

    /**
     * tv_other is bound to this handler but has no case in the switch, so a click on it only goes
     * through the repeat check.
     */
    @OnClick({R.id.iv_back, R.id.tv_other, R.id.tvCheckSubmit, R.id.tvProExplain, R.id.tvSaveResult})
    public void onViewClicked(View view) {
        // A true result from check, keyed by the view id, means this click is dropped before any
        // action runs.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }

        try {
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.tvCheckSubmit:
                    MntUrlJumper.jumpToTestingResult(context, scaleId, resultId);
                    break;
                case R.id.tvProExplain:
                    ConsultDoctorActivity.launchExplain(getActContext(), commodityAssessId);
                    break;
                case R.id.tvSaveResult:
                    try {
                        // Capture the second report layout and save it as an image
                        Handler handler = new Handler();
                        // The capture is posted 100 ms later and run on the UI thread, so the
                        // layout gets a moment before it is drawn into a bitmap. clScreenshot1 is
                        // the layout captured, not clScreenshot, and the save callback ignores the
                        // returned uri.
                        handler.postDelayed(() -> runOnUiThread(() -> {
                            android.graphics.Bitmap shareView = ScreenCaptureUtil.screenCaptureView(clScreenshot1, 10, 30, Color.BLACK);
                            ImageUtil.saveImage(context, shareView, uri -> {
                            });
                        }), 100);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    public void onData(TestingReportResponse response) {
        try {
            // The first layout receives the same cover, title and HTML as the second layout filled
            // below. The second one is the layout captured on save.
            Glide.with(context).load(response.getAssessCover())
                    .placeholder(R.drawable.placeholder_logo_image)
                    .error(R.drawable.placeholder_logo_image)
                    .into(ivDetail);
            tvTestingTitle.setText(response.getAssessName());
            // The HTML page is built once and reused for both WebViews.
            String ht = formBody(response.getConclusions());
            // The base URL is null, so relative paths inside the conclusions have nothing to
            // resolve against.
            webView.loadDataWithBaseURL(null, ht, "text/html", "UTF-8", null);

            Glide.with(context).load(response.getAssessCover())
                    .placeholder(R.drawable.placeholder_logo_image)
                    .error(R.drawable.placeholder_logo_image)
                    .into(ivDetail1);
            tvTestingTitle1.setText(response.getAssessName());
            webView1.loadDataWithBaseURL(null, ht, "text/html", "UTF-8", null);

            serviceClassGood.initData(response);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Wraps the conclusions fragment in a full page with no-cache meta headers, a fixed
     * non-zooming viewport, and 14px grey body text. The body is inserted verbatim as markup, and
     * a null body becomes the literal text "null" through string concatenation.
     */
    private String formBody(String body) {
        String ht = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "\t<meta charset=\"utf-8\">\n" +
                "\t<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n" +
                "\t<meta http-equiv=\"Cache-Control\" content=\"no-cache, no-store, must-revalidate\" />\n" +
                "    <meta http-equiv=\"Pragma\" content=\"no-cache\">\n" +
                "    <meta http-equiv=\"Expires\" content=\"0\">\n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0,  viewport-fit=cover\">\n" +
                "\t<style>\n" +
                "\t\t  body {\n" +
                "\t\t  \tfont-size: 14px !important;\n" +
                "\t\t  \tcolor: #949495;\n" +
                "\t\t  }\n" +
                "\t</style>\n" +
                "</head>\n" +
                "<body>\n" +
                body +
                "\t\n" +
                "</body>\n" +
                "</html>";
        return ht;


    }
}
