/*
 * Backs the doctor detail screen: three calls each send a request through DoctorHttpRequest,
 * handing over the activity's okCallback, and show the activity's progress dialog. processingData
 * then takes each reply by its tag and pushes the parsed fields back into the activity.
 * changeButtonFocusType styles the follow button for either state. The activity and callback come
 * only from the three-argument constructor, so the request and reply methods need that form.
 */
package com.welriren.myapreg.views.activity.mine.doctor.details.presenter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.http.DoctorHttpRequest;
import com.welriren.myapreg.views.activity.mine.doctor.details.DoctorDetailActivity;
import com.welriren.myapreg.views.bean.mine.doctor.details.DoctorModelBean;
import com.welriren.mylib.net.OKCallback;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @instruction  医生详情Presenter
 */
public class DoctorDetailPresenter
{
    private Context context;
    private DoctorDetailActivity activity;
    private OKCallback okCallback;

    /**
     * This form stores only the context, so activity and okCallback stay null;
     * changeButtonFocusType needs only the context.
     */
    public DoctorDetailPresenter(Context context)
    {
        this.context = context;
    }

    /**
     * The detail screen's form: its requests answer through okCallback, processingData fills the screen.
     */
    public DoctorDetailPresenter(DoctorDetailActivity activity, Context context, OKCallback okCallback)
    {
        this.activity = activity;
        this.context = context;
        this.okCallback = okCallback;
    }

    /**
     * The reply is not read here; it reaches okCallback, which is expected to pass it on to
     * processingData with the matching tag.
     */
    public void getDoctorDetailsList(String userId, String doctorId)
    {
        new DoctorHttpRequest(context, okCallback).getDoctorDetailsList(userId, doctorId);
        activity.progress.show();
    }

    public void addFocusDoctor(String userId, String doctorId)
    {
        new DoctorHttpRequest(context, okCallback).addFocusDoctor(userId, doctorId);
        activity.progress.show();
    }

    /**
     * Unfollowing is keyed by the follow record's id, not by the doctor's id.
     */
    public void cancelFocusDoctor(String followId)
    {
        new DoctorHttpRequest(context, okCallback).cancelFocusDoctor(followId);
        activity.progress.show();
    }

    /**
     * tag is the finished request's tag: the doctor's details, or a follow / unfollow.
     */
    public void processingData(String tag, Object data)
    {
        // The dialog is dismissed before any parsing, so it also closes when the body is not JSON
        // or reports an error.
        activity.progress.dismiss();
        JSONObject result;
        try
        {
            result = new JSONObject((String) data);
        } catch (JSONException e)
        {
            e.printStackTrace();
            return;
        }
        // Only a code of "0" counts as success; any other code, or a missing one, shows the
        // server's message and stops before the tag is looked at.
        if (!"0".equals(result.optString("code")))
        {
            activity.showToastMsg(result.optString("message"));
            return;
        }
        JSONObject value = result.optJSONObject("value");
        switch (tag)
        {
            case "医生信息":
                // A detail reply with no value object leaves the screen unchanged.
                if (value == null) return;
                DoctorModelBean bean = new Gson().fromJson(value.toString(), DoctorModelBean.class);
                DoctorModelBean.DoctorInfoBean info = bean.getDoctorInfo();
                if (info != null)
                {
                    activity.setDoctorId(info.getUserId());
                    activity.setHead(info.getUserHeadSculpture());
                    activity.setName(info.getUserName());
                    activity.setPositionName(info.getDoctorPositionName());
                    activity.setAddress(info.getDoctorHospitalName());
                    activity.setIntroduce(info.getUserProfiles());
                    String diseases = info.getGoodDiseaseNames();
                    // A value such as "a,b" becomes the two items "a" and "b". The null or empty
                    // check matters because splitting "" yields one empty string, which would show
                    // as a single blank item.
                    activity.setAdeptView(diseases == null || diseases.isEmpty() ? new ArrayList<>() : Arrays.asList(diseases.split(",")));
                }
                if (bean.getServiceList() != null) activity.setHealthService(bean.getServiceList());
                // Any friendState other than "1", including null, is treated as not followed.
                boolean followed = "1".equals(bean.getFriendState());
                activity.setFollowState(followed ? 1 : 0);
                activity.setFollowId(bean.getFollowId());
                activity.setButtonFocusType(followed);
                break;
            case "添加我关注的医生":
                activity.showToastMsg("成功关注");
                activity.setFollowState(1);
                // cancelFocusDoctor takes a followId, and this is the id the follow reply returns;
                // if the reply has no value object, null is stored.
                activity.setFollowId(value != null ? value.optString("followId") : null);
                activity.setButtonFocusType(true);
                break;
            case "取消我关注的医生":
                activity.showToastMsg("成功取消关注");
                // The stored followId is left as it was on unfollow.
                activity.setFollowState(0);
                activity.setButtonFocusType(false);
                break;
        }
    }

    /**
     * Both branches set the same icon font. They differ only in the glyph, the colours, the label
     * and the background shape.
     */
    public void changeButtonFocusType(boolean isFollow,Typeface font,TextView tvFollowIcon,TextView tvFollowText,LinearLayout llFollow)
    {
        if (isFollow)
        {
            tvFollowIcon.setTypeface(font);
            tvFollowIcon.setText(context.getResources().getString(R.string.icon_yes));
            tvFollowIcon.setTextColor(context.getResources().getColor(R.color.colorText99));
            tvFollowText.setText("已关注");
            tvFollowText.setTextColor(context.getResources().getColor(R.color.colorText99));
            llFollow.setBackground(context.getResources().getDrawable(R.drawable.button_circle_shape_15));


        } else
        {
            tvFollowIcon.setTypeface(font);
            tvFollowIcon.setText(context.getResources().getString(R.string.icon_add_data));
            tvFollowIcon.setTextColor(context.getResources().getColor(R.color.colorText));
            tvFollowText.setText("关注");
            tvFollowText.setTextColor(context.getResources().getColor(R.color.colorText));
            llFollow.setBackground(context.getResources().getDrawable(R.drawable.button_circle_shape_9dee78_line_15));

        }
    }

}
