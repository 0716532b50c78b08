// Interim stand-in, not outside code: the app's own views.activity.web.WebViewActivity (first commit) stays out of the
// build until the web issue (10), because it opens screens of every area while nearly every screen opens it. This
// class carries its static entry points with the same extras, so the callers compile and start it; it shows the
// page's title and loads its URL. It sits in interim/ so that the pom's exclude of views/activity/web/** does not
// match it. Delete this file when views/activity/web comes into the build.
package com.welriren.myapreg.views.activity.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.user.Customer;

import java.io.Serializable;
import java.util.List;

public class WebViewActivity extends AppCompatActivity {

    public static void actionStart(Context context, String url, boolean isWelcome) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("isWelcome", isWelcome);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void actionStart(Context context, String title, String url, String param1, String param2,
                                   String param3, String param4, String param5) {
        actionStart(context, title, url, param1, param2, param3, param4, param5, null, null);
    }

    public static void actionStart(Context context, String title, String url, String param1, String param2,
                                   String param3, String param4, String param5, String param6) {
        actionStart(context, title, url, param1, param2, param3, param4, param5, null, null, param6);
    }

    public static void actionShowDoctorDetail(Context context, String title, String doctorUrl, String topCarShow) {
        Customer customer = CacheManager.getCustomer();
        actionStart(context, title, doctorUrl, customer.getCustId(), topCarShow,
                customer.getCustName() == null ? customer.getCustNickname() : customer.getCustName(), customer.getCustPhone(), null, null, null);
    }

    public static void actionShowLink(Context context, String title, String link) {
        actionShowLink(context, title, link, null);
    }

    public static void actionShowLink(Context context, String title, String link, String promotional) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("isPureUrl", true);
        intent.putExtra("pureTitle", title);
        intent.putExtra("url", link);
        intent.putExtra("promotionalJSONString", promotional);
        context.startActivity(intent);
    }

    public static void actionHealthWiki(Context context, Integer type) {
        String[] titles = {"查疾病", "查症状", "查指标", "查手术", "查药物"};
        String[] paths = {"disease/list", "symptom/list", "norm/list", "operation/list", "medicine/list"};
        if (type >= 1 && type <= 5) {
            actionStart(context, titles[type - 1], "https://host.webapp.example/" + paths[type - 1],
                    CacheManager.getCustId(), null, null, null, null, null, null);
        }
    }

    public static void actionHealthWikiDetail(Context context, String key, String title, String keyword, int id) {
        String path;
        switch (key) {
            case "disease": path = "disease"; break;
            case "symptom": path = "symptom"; break;
            case "item": path = "norm"; break;
            case "operation": path = "operation"; break;
            case "medicine": path = "wiki/medicine"; break;
            default: path = "inspect"; break;
        }
        actionStart(context, title, "https://host.webapp.example/" + path, CacheManager.getCustId(), key, keyword, "" + id, title, null, null);
    }

    public static void actionCommodityCourse(Context context, String title, String courseId, String promotional) {
        actionCommodityCourse(context, title, courseId, promotional, null);
    }

    public static void actionCommodityCourse(Context context, String title, String courseId, String promotional, String shareFilterImgUrl) {
        actionStart(context, title, "https://host.webapp.example/newcourse", courseId, promotional, CacheManager.getCustId(),
                null, null, shareFilterImgUrl);
    }

    public static void actionStart(Context context, String title, String url, String param1, String param2,
                                   String param3, String param4, String param5, String param6, String param7) {
        actionStart(context, title, url, param1, param2, param3, param4, param5, param6, param7, null);
    }

    public static void actionStart(Context context, String title, String url, String param1, String param2,
                                   String param3, String param4, String param5, String param6, String param7,
                                   String promotionalJSONString) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("param1", param1);
        intent.putExtra("param2", param2);
        intent.putExtra("param3", param3);
        intent.putExtra("param4", param4);
        intent.putExtra("param5", param5);
        intent.putExtra("param6", param6);
        intent.putExtra("param7", param7);
        intent.putExtra("promotionalJSONString", promotionalJSONString);
        context.startActivity(intent);
    }

    public static void actionStart(Context context, String title, String url, List<PostListResponse> communities,
                                   String videoUrl, String videoImg, String courseId) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("communities", (Serializable) communities);
        intent.putExtra("param1", videoUrl);
        intent.putExtra("param2", videoImg);
        intent.putExtra("param3", courseId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(intent.getBooleanExtra("isPureUrl", false) ? intent.getStringExtra("pureTitle") : intent.getStringExtra("title"));
        root.addView(title);
        WebView webView = new WebView(this);
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        String url = intent.getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
