/*
 * Tests the consultation detail screen against orders that are placed, paid and handled in the
 * stub store before the screen opens. Each test waits until tvState holds text, which marks the
 * point where the fetched order has been bound. It then checks the state label, type, price, and
 * which of the refusal, appointment and end-time parts are shown. One check opens an unknown code
 * and expects only a toast, with the state left empty.
 */
package com.welriren.myapreg.views.activity.mine.consultation;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.mine.MineB;
import com.welriren.myapreg.views.activity.mine.consultation.detail.CServiceDetailActivity;
import com.welriren.stubserver.MineServiceArea;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A consultation order's detail (the list and waiting screens open chat and web pages, out of the build). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ConsultationDetailTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Before
    public void setUp() {
        app.login();
    }

    private CServiceDetailActivity open(String orderCode) {
        Activity list = AppTestSupport.host();
        // launch records the start on the list host, and the screen is built from that recorded
        // intent, so it carries the order code as launch put it.
        CServiceDetailActivity.launch(list, orderCode);
        return Robolectric.buildActivity(CServiceDetailActivity.class, MineB.started(list)).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void refusedOrderShowsStateReasonAndPrice() {
        // Type 1 is the one the assertions show as 图文咨询 at ￥30.00. After payment, the handling
        // call sets the state the screen shows as 已拒绝 and stores the refusal reason.
        String code = MineServiceArea.placeConsultOrder(app.server().store(), MineB.custId(), "doc1", 1, "孕28周，餐后血糖偏高");
        MineServiceArea.payConsultOrder(app.server().store(), MineB.custId(), code);
        MineServiceArea.handleConsultOrder(app.server().store(), MineB.custId(), code, 6, "请先到线下门诊复查");
        CServiceDetailActivity a = open(code);
        // tvState starts empty, so a non-empty value marks the point where the fetched order has
        // been shown.
        AppTestSupport.waitFor("answer", () -> text(a, R.id.tvState).length() > 0);
        assertEquals("已拒绝", text(a, R.id.tvState));
        assertEquals("图文咨询", text(a, R.id.tvOrderType));
        assertEquals("￥30.00", text(a, R.id.tvPrice));
        assertEquals(code, text(a, R.id.tvOrderIdContent));
        assertEquals("孕28周，餐后血糖偏高", text(a, R.id.tvDescription));
        assertEquals(View.VISIBLE, a.findViewById(R.id.clRefuse).getVisibility());
        assertEquals("请先到线下门诊复查", text(a, R.id.tvRefuseReason));
        // A refused order reuses the end-time row with the refusal label, and neither the
        // appointment time nor the image header is shown.
        assertEquals("拒绝时间：", text(a, R.id.tvOrderEndTimeTitle));
        assertEquals(View.GONE, a.findViewById(R.id.tvAppointmentTime).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.llImageHeader).getVisibility());
    }

    @Test
    public void paidVideoOrderWaitsWithItsAppointmentAndUnknownOrderIsReported() {
        // Type 2 is shown as 视频咨询 at ￥80.00. It is paid but never handled, which leaves it in the
        // state shown as 待接单.
        String code = MineServiceArea.placeConsultOrder(app.server().store(), MineB.custId(), "doc1", 2, "想视频咨询饮食");
        MineServiceArea.payConsultOrder(app.server().store(), MineB.custId(), code);
        CServiceDetailActivity a = open(code);
        AppTestSupport.waitFor("answer", () -> text(a, R.id.tvState).length() > 0);
        assertEquals("待接单", text(a, R.id.tvState));
        assertEquals("视频咨询", text(a, R.id.tvOrderType));
        assertEquals("￥80.00", text(a, R.id.tvPrice));
        // This order shows its appointment time, and the end-time row keeps its plain end label.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvAppointmentTime).getVisibility());
        assertEquals("结束时间：", text(a, R.id.tvOrderEndTimeTitle));
        assertEquals(View.GONE, a.findViewById(R.id.clRefuse).getVisibility());

        // The unknown code is opened after the real order in the same test. The wait is on that
        // toast's own text, and the state text stays empty because no order is ever bound.
        CServiceDetailActivity none = open("ZX0");
        AppTestSupport.waitFor("answer", () -> "订单不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("", text(none, R.id.tvState));
    }

    @Test
    public void completedOrderShowsItsCompletionTime() {
        String code = MineServiceArea.placeConsultOrder(app.server().store(), MineB.custId(), "doc1", 1, "孕30周，空腹血糖偏高");
        MineServiceArea.payConsultOrder(app.server().store(), MineB.custId(), code);
        // Handling with this state and an empty reason gives the completed state, whose end time
        // is visible under the completion label.
        MineServiceArea.handleConsultOrder(app.server().store(), MineB.custId(), code, 5, "");
        CServiceDetailActivity a = open(code);
        AppTestSupport.waitFor("answer", () -> text(a, R.id.tvState).length() > 0);
        assertEquals("已完成", text(a, R.id.tvState));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvOrderEndTime).getVisibility());
        assertEquals("完成时间：", text(a, R.id.tvOrderEndTimeTitle));
    }
}
