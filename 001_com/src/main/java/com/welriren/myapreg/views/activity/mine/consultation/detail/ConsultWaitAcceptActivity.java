/*
 * Shows a consultation order that is waiting for a doctor to accept it, with the doctor header and
 * a chat history built from the order. `launch` passes the order code as an extra, and
 * `initialize` reads it back and asks the presenter for the order's basic detail. The presenter
 * answers through `basicData`, which stores the detail, attaches the chat fragment with the user's
 * arguments and only then requests the chat history. `showResult` depends on that order: it reads
 * the stored detail's doctor chat code while turning each history entry into an `EMMessage` for
 * the fragment.
 */
package com.welriren.myapreg.views.activity.mine.consultation.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMMessage;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.db.Session;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.quote.hx.DocChatFragment;
import com.welriren.myapreg.quote.hx.HxEaseuiHelper;
import com.welriren.myapreg.quote.hx.bean.OrderDetailAndMsgBean;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.glide.GlideUtil;
import com.welriren.myapreg.views.activity.mine.consultation.detail.bean.AdvisoryOrderDetailBean;
import com.welriren.myapreg.views.activity.mine.consultation.detail.impl.ConsultWaitAcceptPresenter;
import com.welriren.myapreg.views.activity.mine.consultation.detail.impl.ConsultWaitAcceptView;
import com.welriren.myapreg.views.activity.mine.consultation.util.MntCalculator;
import com.welriren.mylib.cache.CacheManager;

import java.util.ArrayList;
import java.util.List;

public class ConsultWaitAcceptActivity extends MvpActivity<ConsultWaitAcceptPresenter> implements ConsultWaitAcceptView {


    /**
     * Declared as a `TextView`, not an image, because `initialize` draws the back arrow as an
     * icon-font glyph.
     */
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.ivDoctor)
    ImageView ivDoctor;
    @BindView(R.id.tvTip)
    TextView tvTip;


    private static final String TAG = ConsultWaitAcceptActivity.class.getSimpleName();

    /**
     * Read from the intent in `initialize` and passed to both presenter requests, so it is null if
     * the activity was started without the extra.
     */
    private String orderCode;

    /**
     * The extra key "orderCode" must match the key read in `initialize`.
     */
    public static void launch(Context from, String orderCode) {
        Intent intent = new Intent(from, ConsultWaitAcceptActivity.class);
        intent.putExtra("orderCode", orderCode);
        from.startActivity(intent);
    }

    /**
     * Created when the activity is built but only added to the layout in `initChat`, so
     * `showResult` and `onLoadFailed` call setters on it whether or not it has been attached.
     */
    private DocChatFragment easeChatFragment = DocChatFragment.getInstance();
    private OrderDetailAndMsgBean bean;
    private AdvisoryOrderDetailBean basicData;

    @Override
    public int contentLayout() {
        return R.layout.activity_consult_wait_accept;
    }

    @Override
    public void initialize() {
        // The glyph only renders if `iconfont.ttf` is present in assets, since `createFromAsset`
        // loads it from there.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(iconfont);
        ivBack.setText(getResources().getString(R.string.icon_back));

        orderCode = getIntent().getStringExtra("orderCode");

        // 获取订单基本详细信息
        mPresenter.getOrderDetail(orderCode);
    }


    @Override
    public ConsultWaitAcceptPresenter initPresenter() {
        return new ConsultWaitAcceptPresenter(this);
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // A click is dropped when the check reports true for this view id.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void basicData(AdvisoryOrderDetailBean basicData) {
        // A null detail stops the flow here: no chat fragment is added and no history is
        // requested.
        if (basicData != null) {

            // Must be stored before `initChat`, which reads the doctor id from it, and before
            // `showResult`, which reads the doctor chat code.
            this.basicData = basicData;
            initChat();

            // 获取线上咨询聊天记录
            mPresenter.getOrderDetailAndMsg(CacheManager.getCustId(), this.basicData.getDoctorHxCode(), orderCode);
        }
    }

    @Override
    public void showResult(OrderDetailAndMsgBean data) {
        bean = data;
        {

            // The second argument "3" is the same user-type value that `initChat` puts under "t".
            int resource = GlideUtil.getHeadResource(data.getDoctorSex(), "3");

            // Skipping both caches fetches the avatar anew on each load; if the URL fails, `error`
            // shows the local default head drawable instead.
            RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
            RequestBuilder<Drawable> thumbnailRequest = Glide.with(context).asDrawable().load(resource);
            Glide.with(context).load(data.getDoctorHead()).error(thumbnailRequest).apply(requestOptions).into(ivDoctor);

            // The separator is an ideographic full-width space, which matches the spacing of
            // Chinese text.
            tvTitle.setText(data.getDoctorName() + "　" + data.getDoctorDepart());

            // The tip's placeholder is filled with the finish time that `MntCalculator` derives
            // from the order's over time.
            tvTip.setText(String.format(getResources().getString(R.string.consult_waiting_accept_tip)
                    , MntCalculator.formFinishTime(data.getOrderOverTime())));
        }


        // An empty history still reaches the fragment as an empty list, never as null.
        List<EMMessage> emMessages = new ArrayList<>();

        if (data.getAdvisoryChatHistoryList() != null && data.getAdvisoryChatHistoryList().size() > 0) {
            // Each conversion reads the doctor chat code from `basicData`, which is set only if
            // `basicData` ran first.
            for (int i = 0; i < data.getAdvisoryChatHistoryList().size(); i++) {
                // 转化为环信消息EMMessage
                EMMessage item = HxEaseuiHelper.converToEMMessage(data.getAdvisoryChatHistoryList().get(i), basicData.getDoctorHxCode());
                // The converter may return null for an entry, and such entries are skipped rather
                // than shown.
                if (item != null)
                    emMessages.add(item);
            }
        }

        // 设置环信消息
        easeChatFragment.setMessageList(emMessages);

        // 设置消息 orderId
        easeChatFragment.setOrderId(bean.getAdvisoryOrderId());
        // The input menu is hidden and click-blocking is set after the messages, so the waiting
        // order shows its history but offers no input.
        easeChatFragment.hideInputMenu();
        easeChatFragment.setShouldBlockClick(true);
    }


    @Override
    public void onLoadFailed() {
        // On failure the header stays empty and only the chat input is hidden.
        easeChatFragment.hideInputMenu();
    }

    /**
     * 环信用户参数设置
     * <p>
     * a: 头像, n: 昵称, s: 性别, t: 用户类型, userId: 医生 id
     */
    private void initChat() {

        // Any exception here, such as a null session, is printed and swallowed, and the chat
        // fragment is then never added.
        try {
            // The bundle holds the activity's extras, so the fragment's arguments also carry
            // `orderCode` next to the user keys.
            Bundle bundle = getIntent().getExtras();

            Session session = GreenDaoManager.getInstance().getSession();
            bundle.putString("a", session.getCustHeadSculpture());
            bundle.putString("n", CacheManager.getCustomer().getCustNickname());
            bundle.putString("s", session.getCustSex());
            bundle.putString("t", "3");
            bundle.putString("userId", basicData.getDoctorId());

            easeChatFragment.setArguments(bundle);

            // `commit` schedules the transaction rather than running it at once, so the fragment
            // attaches a little later.
            getSupportFragmentManager().beginTransaction().add(R.id.layout_chat, easeChatFragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
