/*
 * Covers the purchased-services list and the evaluation screen. setUp logs in and buys srv1
 * through the stub store, keeping the order id that links the list row, the evaluation intent and
 * the stored purchase record; bought() reads that record back so tests can check isCommented and
 * commentId. The first test walks from the list to writing an evaluation, back to the reloaded
 * list, and into the read-only view. The second checks the validation toasts, and that the server
 * refuses a second evaluation of the same order.
 */
package com.welriren.myapreg.views.activity.mine.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.mine.MineB;
import com.welriren.myapreg.views.activity.mine.service.estimate.HealthServiceEstimateActivity;
import com.welriren.myapreg.views.activity.mine.service.purchased.PurchasedServiceActivity;
import com.welriren.stubserver.MineServiceArea;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Purchased services (bought only by the test's call), evaluating one and reading the evaluation back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ServicesTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private String orderId;

    @Before
    public void setUp() {
        app.login();
        // The purchase is made before every test, so each starts with exactly one order whose
        // isCommented is "0".
        orderId = MineServiceArea.buyService(app.server().store(), MineB.custId(), "srv1");
    }

    /** As the purchased-services list opens it: service, order and (once evaluated) comment id. */
    private HealthServiceEstimateActivity open(String commentId) {
        Activity list = AppTestSupport.host();
        // Passing a null comment id opens the screen in write mode; a non-null id, as the list
        // passes once an order is evaluated, opens it for viewing.
        HealthServiceEstimateActivity.actionStart(list, "srv1", orderId, commentId);
        return Robolectric.buildActivity(HealthServiceEstimateActivity.class, MineB.started(list)).setup().get();
    }

    private JsonObject bought() {
        // Looks up the customer's services collection by its orderid field, giving the live record
        // the server updates on submit.
        return app.server().store().find(MineB.custId(), "services", "orderid", orderId);
    }

    private static void tap(Activity a, int id) {
        AppTestSupport.click(a.findViewById(id));
    }

    @Test
    public void listedServiceEvaluatedThenViewedReadOnly() {
        Activity mine = AppTestSupport.host();
        PurchasedServiceActivity.actionStart(mine);
        ActivityController<PurchasedServiceActivity> list = Robolectric.buildActivity(PurchasedServiceActivity.class, MineB.started(mine)).setup();
        RecyclerView rv = list.get().findViewById(R.id.list_data);
        AppTestSupport.waitFor("services", () -> rv.getAdapter().getItemCount() == 1);
        View row = MineB.row(rv, 0);
        assertEquals("妊娠糖尿病管理服务", ((TextView) row.findViewById(R.id.tv_purchased_service_title)).getText().toString());
        TextView estimate = row.findViewById(R.id.tv_estimate_type);
        // Before any evaluation, the row's button offers to evaluate.
        assertEquals("评价", estimate.getText().toString());
        // Buy-again starts the service detail page with the service id in param2 and doc1 in
        // param5.
        AppTestSupport.click(row.findViewById(R.id.tv_btn_buy_again));
        Intent goods = shadowOf(list.get()).getNextStartedActivity();
        assertEquals("服务详情", goods.getStringExtra("title"));
        assertEquals("srv1", goods.getStringExtra("param2"));
        assertEquals("doc1", goods.getStringExtra("param5"));

        AppTestSupport.click(estimate);
        Intent evaluate = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(orderId, evaluate.getStringExtra("orderId"));
        // Robolectric only records the started intent, so the evaluation screen is built by hand
        // from it.
        HealthServiceEstimateActivity a = Robolectric.buildActivity(HealthServiceEstimateActivity.class, evaluate).setup().get();
        assertEquals("发表评价", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        tap(a, R.id.tv_label_4);
        ((EditText) a.findViewById(R.id.et_estimate)).setText("医生很耐心，血糖控制好多了");
        // The typed comment is 13 characters long, and the counter shows that against a
        // 500-character limit.
        assertEquals("13/500", ((TextView) a.findViewById(R.id.tv_estimate_size)).getText().toString());
        tap(a, R.id.tv_other);
        // The screen finishes only after the server accepts the evaluation, so the store is
        // checked after this wait.
        AppTestSupport.waitFor("answer", a::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // A successful submit flips the stored isCommented from "0" to "1".
        assertEquals("1", bought().get("isCommented").getAsString());

        list.pause().resume(); // back on the list, it reloads
        AppTestSupport.waitFor("evaluated", () -> "已评价".equals(((TextView) MineB.row(rv, 0).findViewById(R.id.tv_estimate_type)).getText().toString()));
        AppTestSupport.click(MineB.row(rv, 0).findViewById(R.id.tv_estimate_type));
        HealthServiceEstimateActivity view = Robolectric.buildActivity(HealthServiceEstimateActivity.class, shadowOf(list.get()).getNextStartedActivity()).setup().get();
        EditText text = view.findViewById(R.id.et_estimate);
        // In view mode the comment is fetched by its comment id after the screen opens, so the
        // text field starts empty until that answer arrives.
        AppTestSupport.waitFor("answer", () -> text.length() > 0);
        assertEquals("查看评价", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("医生很耐心，血糖控制好多了", text.getText().toString());
        // Read-only mode highlights the saved label in color_ok, hides the submit button and stops
        // the text from taking focus.
        assertEquals(view.getResources().getColor(R.color.color_ok), ((TextView) view.findViewById(R.id.tv_label_4)).getCurrentTextColor());
        assertEquals(View.GONE, view.findViewById(R.id.tv_other).getVisibility());
        assertFalse(text.isFocusable());
    }

    @Test
    public void labelAndTextAreNeededAndAServiceIsEvaluatedOnce() {
        HealthServiceEstimateActivity a = open(null);
        ((EditText) a.findViewById(R.id.et_estimate)).setText("不错");
        // The label is checked before the text, so with text but no label the label toast appears.
        tap(a, R.id.tv_other);
        assertEquals("请选择评价标签", ShadowToast.getTextOfLatestToast());
        tap(a, R.id.tv_label_2);
        tap(a, R.id.tv_label_2); // a second tap clears the label
        // After the second tap cleared the label, the same label toast shows again.
        tap(a, R.id.tv_other);
        assertEquals("请选择评价标签", ShadowToast.getTextOfLatestToast());
        tap(a, R.id.tv_label_5);
        ((EditText) a.findViewById(R.id.et_estimate)).setText("");
        tap(a, R.id.tv_other);
        // With a label but empty text the content toast shows. The store still reads "0", so
        // neither refused submit reached the server.
        assertEquals("请填写评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals("0", bought().get("isCommented").getAsString());

        ((EditText) a.findViewById(R.id.et_estimate)).setText("很好");
        tap(a, R.id.tv_other);
        AppTestSupport.waitFor("answer", a::isFinishing);
        // A fresh write-mode screen does not know the order is already evaluated, so the refusal
        // has to come from the server.
        HealthServiceEstimateActivity again = open(null);
        tap(again, R.id.tv_label_1);
        ((EditText) again.findViewById(R.id.et_estimate)).setText("再评一次");
        tap(again, R.id.tv_other);
        AppTestSupport.waitFor("answer", () -> "该服务已评价".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // On refusal the screen stays open, and the commentId saved by the first evaluation
        // remains on the record.
        assertFalse(again.isFinishing());
        assertTrue(bought().get("commentId").getAsString().length() > 0);
    }
}
