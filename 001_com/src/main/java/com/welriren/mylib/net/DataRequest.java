/*
 * Older-style request that reports to an OKCallback by tag: data, no data, or error. With caching
 * on, each successful body is stored under the request URL. A later failure then replays the
 * stored body through the same parsing path instead of reporting the error.
 */
package com.welriren.mylib.net;

import android.content.Context;
import android.text.TextUtils;

import com.welriren.mylib.cache.sharedPreferences.SharedPreferencesManager;
import com.welriren.mylib.cache.sharedPreferences.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 旧接口请求：结果按tag交给OKCallback（成功、无数据、失败）。
 * setCache(true)时保存成功的返回，网络不通时用上次的返回代替。
 */
public class DataRequest extends RequestHelper {

    private static final String CACHE_NAME = "http_cache";

    private OKCallback okCallback;
    private boolean cache;
    /**
     * Cache key. GET folds the params into it through makeURL, while both POST forms use the bare
     * URL.
     */
    private String url;

    public DataRequest(Context context, String tag) {
        super(context, tag);
    }

    public void setOKListener(OKCallback okCallback) {
        this.okCallback = okCallback;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public void sendGETRequest(String url, Map<String, Object> params) {
        this.url = OkManager.makeURL(url, params);
        // Params are copied into a new HashMap, so later changes to the caller's map do not affect
        // the request.
        OkManager.getInstance().getAsync(url, params == null ? null : new HashMap<>(params), this, tag);
    }

    public void sendPOSTRequest(String url, Map<String, String> params) {
        this.url = url;
        OkManager.getInstance().postAsync(url, params == null ? null : new HashMap<>(params), this, tag);
    }

    public void sendPostRequest(String url, RequestBody body) {
        this.url = url;
        OkManager.getInstance().sendPostAsync(url, body, this, tag);
    }

    @Override
    protected void onSucceed(String result) {
        if (cache) {
            // Saved before parsing, so a body that later counts as no data is cached too.
            cacheStore().save(url, result);
        }
        super.onSucceed(result);
    }

    @Override
    protected void onFailed(String msg) {
        // With caching off, or nothing stored yet, the original failure message is passed on.
        String cached = cache ? cacheStore().read(url, "") : "";
        if (!TextUtils.isEmpty(cached)) {
            // The replay is not saved again, and the callback cannot tell it apart from a fresh
            // response.
            disposeResponseBody(cached);
        } else {
            super.onFailed(msg);
        }
    }

    private SharedPreferencesUtil cacheStore() {
        return SharedPreferencesManager.getInstance().getSharedPreferencesUtil(CACHE_NAME);
    }

    /**
     * value为空（null、空串、空数组）时按无数据处理
     */
    @Override
    protected void disposeResponse(String tag, String result) {
        try {
            Object value = new JSONObject(result).opt("value");
            // For example, {"value":[]} or {"value":""} report no data, while {"value":{}} counts
            // as data.
            if (value == null || value == JSONObject.NULL || "".equals(value)
                    || (value instanceof JSONArray && ((JSONArray) value).length() == 0)) {
                noData(result, tag);
                return;
            }
        } catch (JSONException e) {
            // If the body is not a JSON object, the exception is logged and the raw body still
            // goes to onDataChanged.
            e.printStackTrace();
        }
        if (okCallback != null) {
            okCallback.onDataChanged(tag, result);
        }
    }

    @Override
    protected void noData(String result, String tag) {
        if (okCallback != null) {
            // The raw result is dropped; listeners only get a fixed no-data message.
            okCallback.onNoData(tag, "暂无数据");
        }
    }

    @Override
    protected void disposeErr(String tag, String msg) {
        if (okCallback != null) {
            okCallback.onError(tag, msg);
        }
    }
}
