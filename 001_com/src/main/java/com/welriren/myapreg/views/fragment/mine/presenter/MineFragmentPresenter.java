/*
 * Loads a customer's profile for the Mine screen in two steps. getMyUserInfo fires the request
 * with the given OKCallback. The owner later passes each callback result to processingData, which
 * keeps only the user-info tag, caches the value object and fills the fragment's header fields.
 */
package com.welriren.myapreg.views.fragment.mine.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.welriren.myapreg.app.http.CustomerHttpRequest;
import com.welriren.myapreg.views.bean.mine.MyUserInfoBean;
import com.welriren.myapreg.views.fragment.mine.MineFragment;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.net.OKCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "我的"页：取用户信息（旧接口，结果按标签回到 OKCallback），再填到页面头部
 */
public class MineFragmentPresenter {
    /**
     * Indexed by custLifeState, so the order matters: positions 0, 1 and 2 map directly to the
     * stored state.
     */
    private static final String[] LIFE_STATES = {"备孕中", "怀孕中", "已生产"};
    private final MineFragment fragment;
    private final Context context;
    private final OKCallback okCallback;

    public MineFragmentPresenter(MineFragment fragment, Context context, OKCallback okCallback) {
        this.fragment = fragment;
        this.context = context;
        this.okCallback = okCallback;
    }

    public void getMyUserInfo(String custId) {
        new CustomerHttpRequest(context, okCallback).getUserInfo(custId);
    }

    public void processingData(String tag, Object data) {
        // Results for any other tag are ignored, so one callback can serve several requests.
        if (!"我的用户信息".equals(tag)) {
            return;
        }
        try {
            JSONObject result = new JSONObject((String) data);
            JSONObject value = result.optJSONObject("value");
            // A code other than "0", or a missing value object, shows the server message and stops
            // before anything is cached.
            if (!"0".equals(result.optString("code")) || value == null) {
                fragment.showToastMsg(result.optString("message"));
                return;
            }
            // 与旧个人信息页一样缓存最新的用户信息
            CacheManager.getInstance("userinfo").saveUserInfo(value.toString());
            MyUserInfoBean bean = new Gson().fromJson(value.toString(), MyUserInfoBean.class);
            fragment.setIvFragmentMineHead(bean.getCustHeadSculpture());
            fragment.setTvFragmentMineName(bean.getCustNickname());
            int state = bean.getCustLifeState();
            // Out-of-range states show blank. For example, 1 picks the second label, while 3 or -1
            // gives an empty string.
            fragment.setTvFragmentMineState(state >= 0 && state < LIFE_STATES.length ? LIFE_STATES[state] : "");
            // "1" in custSex gives true; any other value, including null, gives false.
            fragment.setTvFragmentMineSex("1".equals(bean.getCustSex()));
            fragment.setTvFragmentMineMaiDou(String.valueOf(bean.getCustBeanTotal()));
            fragment.setTvFragmentMineInfoFans(String.valueOf(bean.getFansNum()));
            fragment.setTvFragmentMineInfoFocus(String.valueOf(bean.getFollowNum()));
        } catch (JSONException e) {
            // Malformed JSON is only logged, and the header keeps its previous values.
            e.printStackTrace();
        }
    }
}
