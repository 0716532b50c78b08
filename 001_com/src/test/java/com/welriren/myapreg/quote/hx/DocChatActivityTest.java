/*
 * Exercises the doctor chat screen through its three entries: launch with an order code,
 * launchWithDepart without an order, and launchTreatmentDetail for a record. Each test arranges
 * the server store first, with orders made through order and history through ChatArea. It then
 * calls a launch method on a host activity, builds the screen from what was started, and waits for
 * the asynchronous loads. Only then does it check the title, status, offer list, message rows and
 * input bar. Doctor traffic is injected with ChatTestSupport.receive, and the user's sent messages
 * are read back from the IM conversation.
 */
package com.welriren.myapreg.quote.hx;

import static com.welriren.myapreg.quote.hx.ChatTestSupport.find;
import static com.welriren.myapreg.quote.hx.ChatTestSupport.messageList;
import static com.welriren.myapreg.quote.hx.ChatTestSupport.peerCustom;
import static com.welriren.myapreg.quote.hx.ChatTestSupport.receive;
import static com.welriren.myapreg.quote.hx.ChatTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.MntEaseRecallManager;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.mine.MineB;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.custom.dialog.AppraiseBottomDialog;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.stubserver.ChatArea;
import com.welriren.stubserver.MineServiceArea;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Consulting a doctor: the open order's chat, input closed when it ends, the consult offers, rating the doctor;
 * a consultation record (treatment detail).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DocChatActivityTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Before
    public void setUp() throws Exception {
        ChatTestSupport.freshIm();
        ChatTestSupport.imLogin(app);
    }

    /**
     * Places a consult order for doc1 and takes it as far as state says. order(1) leaves it placed
     * and unpaid, while 2 or 3 only pay it. Any state of 4 or more also passes that state to
     * handleConsultOrder, so order(4) ends paid and handled with 4.
     */
    private String order(int state) {
        String code = MineServiceArea.placeConsultOrder(app.server().store(), CacheManager.getCustId(), "doc1", 1, "孕28周，餐后血糖偏高");
        if (state > 1) {
            MineServiceArea.payConsultOrder(app.server().store(), CacheManager.getCustId(), code);
        }
        if (state > 3) {
            MineServiceArea.handleConsultOrder(app.server().store(), CacheManager.getCustId(), code, state, null);
        }
        return code;
    }

    private static DocChatActivity start(Activity from) {
        // Builds the screen from MineB.started(from), so one of DocChatActivity's launch methods
        // must already have been called on from.
        return Robolectric.buildActivity(DocChatActivity.class, MineB.started(from)).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Fragment chat(DocChatActivity a) {
        return AppTestSupport.fragment(a, DocChatFragment.class);
    }

    private static boolean inputShown(DocChatActivity a) {
        // Checks the EditText's parent, so the whole input bar is judged, not the field alone.
        return ((View) find(chat(a).getView(), EditText.class).getParent()).getVisibility() == View.VISIBLE;
    }

    @Test
    public void chatWhileTheOrderIsOpenThenRateTheDoctor() {
        String code = order(4);
        // Adds history to the order in the store. This message shows as row 0, with the sender's
        // name before its text.
        ChatArea.addConsultMessage(app.server().store(), CacheManager.getCustId(), code, true, "您好，请描述一下情况", null, null);
        Activity from = AppTestSupport.host();
        DocChatActivity.launch(from, "d_doc1", code);
        DocChatActivity a = start(from);
        // Waits on the title, which is set once the order has loaded, before the status and
        // history are checked.
        AppTestSupport.waitFor("order", () -> text(a, R.id.tv_title).equals("王丽华 产科"));
        assertEquals("服务中", text(a, R.id.tv_status));
        assertTrue(inputShown(a));
        assertEquals("王丽华|您好，请描述一下情况", rows(messageList(chat(a))).get(0));

        ChatTestSupport.send(chat(a), "最近餐后两小时在7.5左右");
        // The sent message must carry the order code as toid and the user's id as ui.
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("d_doc1").getLastMessage();
        assertEquals(code, sent.getStringAttribute("toid", null));
        assertEquals(CacheManager.getCustId(), sent.getStringAttribute("ui", null));
        // The user's own row has no name part, only the text.
        assertEquals("最近餐后两小时在7.5左右", rows(messageList(chat(a))).get(1));

        // the doctor ends the consultation: the order is reloaded, input closes, the offers show
        MineServiceArea.handleConsultOrder(app.server().store(), CacheManager.getCustId(), code, 5, null);
        // A CMD message with the teleOrderDidFinish action, tied to the order by its orderCode
        // attribute.
        EMMessage finished = EMMessage.createReceiveMessage(EMMessage.Type.CMD);
        finished.addBody(new EMCmdMessageBody("teleOrderDidFinish"));
        finished.setFrom("d_doc1");
        finished.setAttribute("orderCode", code);
        receive(finished);
        AppTestSupport.waitFor("finished", () -> text(a, R.id.tv_status).equals("已完成"));
        // The offers load separately from the status, hence a second wait for the two offers.
        AppTestSupport.waitFor("offers", () -> ((RecyclerView) a.findViewById(R.id.rv_goods)).getAdapter().getItemCount() == 2);
        assertTrue(!inputShown(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.cl_noorder).getVisibility());
        View text = MineB.row(a.findViewById(R.id.rv_goods), 0);
        assertEquals("图文咨询", ((TextView) text.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("￥30.00/次", ((TextView) text.findViewById(R.id.tv_price)).getText().toString());

        // the rating card: tap it, rate, and it shows rated
        Map<String, String> params = new HashMap<>();
        // A card with status 0 shows as row 2, ending in 点击评价.
        params.put("status", "0");
        receive(peerCustom("d_doc1", "MNTTelemedicineAppraise", params, "n", "王丽华"));
        ListView list = messageList(chat(a));
        List<String> rows = rows(list);
        assertTrue(rows.get(2), rows.get(2).endsWith("点击评价"));
        // The card's view_root opens the AppraiseBottomDialog sheet, and its tvAppraise submits
        // the rating.
        AppTestSupport.click(list.getChildAt(2).findViewById(R.id.view_root));
        AppraiseBottomDialog sheet = AppTestSupport.fragment(a, AppraiseBottomDialog.class);
        AppTestSupport.click(sheet.getView().findViewById(R.id.tvAppraise));
        AppTestSupport.waitFor("rated", () -> rows(messageList(chat(a))).get(2).endsWith("已评价"));
        // Cleared so that the toast checked below can only come from the second rating.
        ShadowToast.reset();
        // once only
        receive(peerCustom("d_doc1", "MNTTelemedicineAppraise", new HashMap<>(Map.of("status", "0")), "n", "王丽华"));
        // Lays the list out again so the new row 3 exists as a child.
        rows(list);
        // The second card is row 3, and rating through it must be refused with the 已评价 toast.
        AppTestSupport.click(list.getChildAt(3).findViewById(R.id.view_root));
        AppTestSupport.click(AppTestSupport.fragment(a, AppraiseBottomDialog.class).getView().findViewById(R.id.tvAppraise));
        AppTestSupport.waitFor("refused", () -> "已评价".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withoutAnOrderTheOffersShowAndAskingOneOpensPayment() {
        Activity from = AppTestSupport.host();
        // Without an order code the screen loads the doctor's offers and keeps the input bar
        // hidden.
        DocChatActivity.launchWithDepart(from, "d_doc1", "产科");
        DocChatActivity a = start(from);
        AppTestSupport.waitFor("offers", () -> ((RecyclerView) a.findViewById(R.id.rv_goods)).getAdapter().getItemCount() == 2);
        assertEquals("￥80.00/30分钟", ((TextView) MineB.row(a.findViewById(R.id.rv_goods), 1).findViewById(R.id.tv_price)).getText().toString());
        assertTrue(!inputShown(a));
        AppTestSupport.click(MineB.row(a.findViewById(R.id.rv_goods), 0));
        // Asking for an offer goes through a request first, so the started activity is polled for
        // rather than read at once.
        AppTestSupport.waitFor("payment", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("去支付", pay.getStringExtra("title"));
        // The payment page gets doc1 as param2.
        assertEquals("doc1", pay.getStringExtra("param2"));
    }

    @Test
    public void aRatingCardWithoutAnOrderOpensNoSheet() {
        Activity from = AppTestSupport.host();
        DocChatActivity.launchWithDepart(from, "d_doc1", "产科");
        DocChatActivity a = start(from);
        AppTestSupport.waitFor("offers", () -> ((RecyclerView) a.findViewById(R.id.rv_goods)).getAdapter().getItemCount() == 2);
        receive(peerCustom("d_doc1", "MNTTelemedicineAppraise", new HashMap<>(Map.of("status", "0")), "n", "王丽华"));
        ListView list = messageList(chat(a));
        rows(list);
        // With no order the card still shows as row 0, but tapping it adds no AppraiseBottomDialog
        // to the fragment manager.
        AppTestSupport.click(list.getChildAt(0).findViewById(R.id.view_root));
        assertTrue(a.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof AppraiseBottomDialog));
    }

    @Test
    public void anOpenUnpaidOrderRefusesAnotherAndADoctorWithoutOffersSaysSo() {
        // An unpaid order already open with doc1 makes the request for an offer be refused with a
        // toast.
        order(1);
        Activity from = AppTestSupport.host();
        DocChatActivity.launchWithDepart(from, "d_doc1", "");
        DocChatActivity a = start(from);
        AppTestSupport.waitFor("offers", () -> ((RecyclerView) a.findViewById(R.id.rv_goods)).getAdapter().getItemCount() == 2);
        AppTestSupport.click(MineB.row(a.findViewById(R.id.rv_goods), 0));
        AppTestSupport.waitFor("refused", () -> "您与该医生还有未完成的咨询".equals(ShadowToast.getTextOfLatestToast()));

        Activity from2 = AppTestSupport.host();
        // For d_9001 the screen shows a dialog whose texts include 医生暂未开通咨询服务.
        DocChatActivity.launchWithDepart(from2, "d_9001", "");
        DocChatActivity none = start(from2);
        AppTestSupport.waitFor("notice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("医生暂未开通咨询服务"));
    }

    @Test
    public void recallingAMessageJustSent() {
        String code = order(4);
        Activity from = AppTestSupport.host();
        DocChatActivity.launch(from, "d_doc1", code);
        DocChatActivity a = start(from);
        AppTestSupport.waitFor("order", () -> text(a, R.id.tv_status).equals("服务中"));
        ChatTestSupport.send(chat(a), "发错了");
        ListView list = messageList(chat(a));
        rows(list);
        // Row 0 is the just-sent message, the only one. A long press opens the action popup, whose
        // llRecall opens the confirm dialog.
        list.getChildAt(0).performLongClick();
        AppTestSupport.idle();
        View pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppTestSupport.click(pop.findViewById(R.id.llRecall));
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppTestSupport.click(confirm.findViewById(R.id.btn_yes));
        // After confirming, the conversation still holds exactly one message: the original, now
        // marked recalled. Its row shows the recall notice instead of the text.
        EMMessage original = EMClient.getInstance().chatManager().getConversation("d_doc1").getLastMessage();
        assertTrue(MntEaseRecallManager.isSendRecallMessage(original));
        assertEquals(1, EMClient.getInstance().chatManager().getConversation("d_doc1").getAllMessages().size());
        assertEquals("你撤回了一条消息", rows(messageList(chat(a))).get(0));
    }

    @Test
    public void aTreatmentRecordShowsTheCaseAndTheDoctorsAnswer() {
        Activity from = AppTestSupport.host();
        // Given a record id instead of an order, the title turns to 详情 once the record loads. The
        // case text and the top view then show, and the input stays hidden.
        DocChatActivity.launchTreatmentDetail(from, "ao1");
        DocChatActivity a = start(from);
        AppTestSupport.waitFor("record", () -> text(a, R.id.tv_title).equals("详情"));
        assertEquals("孕26周空腹血糖偏高", text(a, R.id.tvDiseaseContent));
        assertEquals(View.VISIBLE, a.findViewById(R.id.treatmentTopView).getVisibility());
        assertEquals("李医生|建议调整晚餐主食，监测睡前血糖", rows(messageList(chat(a))).get(0));
        assertTrue(!inputShown(a));
        // tvConsultApply opens the doctor's detail page with 9001 as param2.
        AppTestSupport.click(a.findViewById(R.id.tvConsultApply));
        Intent doctor = shadowOf(a).getNextStartedActivity();
        assertEquals("医生详情", doctor.getStringExtra("title"));
        assertEquals("9001", doctor.getStringExtra("param2"));
    }

    @Test
    public void myOwnRecordShowsItsCaseCardAndAnUnknownOneIsReported() {
        String code = order(5);
        Map<String, String> card = new HashMap<>();
        card.put("age", "29");
        card.put("desc", "孕28周，餐后血糖偏高");
        com.google.gson.JsonObject params = new com.google.gson.Gson().toJsonTree(card).getAsJsonObject();
        // A user-side message (false) that is a MNTTelemedicineCard custom event, carrying the
        // case as its params.
        ChatArea.addConsultMessage(app.server().store(), CacheManager.getCustId(), code, false, null, "MNTTelemedicineCard", params);
        Activity from = AppTestSupport.host();
        DocChatActivity.launchTreatmentDetail(from, code);
        DocChatActivity a = start(from);
        // The record holds exactly this one message, and its row shows the description and the age
        // followed by 岁.
        AppTestSupport.waitFor("record", () -> rows(messageList(chat(a))).size() == 1);
        String row = rows(messageList(chat(a))).get(0);
        assertTrue(row, row.contains("孕28周，餐后血糖偏高") && row.contains("29岁"));

        Activity from2 = AppTestSupport.host();
        // An id with no record makes the screen toast 病历不存在.
        DocChatActivity.launchTreatmentDetail(from2, "none");
        start(from2);
        AppTestSupport.waitFor("reported", () -> "病历不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
