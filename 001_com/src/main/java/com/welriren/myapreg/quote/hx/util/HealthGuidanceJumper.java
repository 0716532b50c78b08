/*
 * Opens the screen that matches a health-guidance card from a chat message, choosing it by the
 * card's type code. When a doctor user id is supplied, it first packs that id, a fixed user type,
 * way and channel, and the message's send time into a JSON string. That string goes to the
 * service, course and assessment screens, while the product and post screens never receive it. The
 * three-argument overload does the work, and the two-argument one delegates with no doctor id.
 */
package com.welriren.myapreg.quote.hx.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseHealthGuidance;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.MntUrlJumper;
import com.welriren.myapreg.views.activity.circle.CircleDetailsActivity;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.mylib.utils.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class HealthGuidanceJumper {

    public static void jump(Context context, EMMessage message, EaseHealthGuidance healthGuidance){

        // A null doctor id means no consultation data is built, so the screens that accept it get
        // null.
        jump(context,message,healthGuidance,null);
    }

    public static void jump(Context context, EMMessage message, EaseHealthGuidance healthGuidance,String imDocUserId){
        String type = healthGuidance.getType();

        String emallianceData = null;
        // Both null and "" skip the map, and emallianceData then stays null.
        if (!TextUtils.isEmpty(imDocUserId)) {
            //em_user           医生userId
            //em_user_type      用户类型
            //em_way            TWZX
            //em_source_channel 渠道
            //em_send_time      yyyy-MM-dd HH:mm:ss
            Map<String,String> allianceMsg = new HashMap<String,String>();
            allianceMsg.put("em_user",imDocUserId);
            allianceMsg.put("em_user_type", "3");
            allianceMsg.put("em_way", "TWZX");
            allianceMsg.put("em_source_channel", "4pme8pzy6lbimu5pd3");
            // Uses the message's own time rather than the current time, so a card opened later
            // still carries when the message was sent.
            allianceMsg.put("em_send_time", DateUtils.dateToStrLong(new Date(message.getMsgTime())));
            // Gson writes the HashMap as a flat JSON object of string pairs, with key order
            // following the map's iteration rather than insertion order.
            emallianceData = new Gson().toJson(allianceMsg);
        }

        // type must be non-null, because a String switch calls its hashCode. A code outside "1" to
        // "5" matches no case and opens nothing.
        switch (type) {
            case "1": //服务
                WebViewActivity.actionStart(context, "服务详情",
                        "https://app.example/service/goods",
                        GreenDaoManager.getInstance().getSession().getCustId(),
                        healthGuidance.getOid(),
                        "5",
                        GreenDaoManager.getInstance().getSession().getCustPhone() + "",
                        "",
                        emallianceData
                );
                break;
            case "2": //课程
                WebViewActivity.actionCommodityCourse(context, "课程详情", healthGuidance.getOid(), null, emallianceData);
                break;
            case "3": //商品
                WebViewActivity.actionShowLink(context, "商品详情", healthGuidance.getUrl());
                break;
            case "4": //帖子
                CircleDetailsActivity.launch(context, healthGuidance.getOid(), null);
                break;
            case "5": //测评
                MntUrlJumper.jumpToTestingDetail(context, healthGuidance.getOid(), emallianceData);
                break;
        }


    }
}
