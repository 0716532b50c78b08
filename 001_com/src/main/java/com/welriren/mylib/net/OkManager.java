/*
 * Wraps one shared OkHttp client for the app's GET, POST, PUT, DELETE and JSON requests, all built
 * from getRequest so every call carries the header map last set through setHeader. Callers reach
 * it through the getInstance singleton. The asynchronous helpers enqueue the call with the
 * caller's Callback and return the Call, using the tag string as the request tag. Every response
 * passes through TokenInterceptor, which checks the body for an expired-token code. On that code
 * it synchronously refreshes the token through getNewToken against pathroot, saves the new token
 * info to shared preferences, and replays the original request once.
 */
package com.welriren.mylib.net;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.welriren.myapreg.app.net.ServerRedirect;
import com.welriren.mylib.app.MApplication;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.user.Customer;
import com.welriren.mylib.user.TokenInfo;
import com.welriren.mylib.utils.MLog;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * get post 等http响应请求封装
 */

public class OkManager {

    /**
     * Shared default headers copied into every request by getRequest. setHeader replaces the whole
     * map, so the most recent caller's headers apply to all later requests made through this
     * singleton.
     */
    private HashMap<String, String> header;
    private static OkManager okManager;
    /**
     * Token endpoint that getNewToken posts the refresh grant to.
     */
    String pathroot = "http://192.168.0.119:8801/oauth/token";

    /**
     * Connect, read and write timeouts are 60 seconds each. Interceptors run in the order added,
     * so ServerRedirect handles each outgoing request before TokenInterceptor, and
     * TokenInterceptor sees each response first on the way back.
     */
    private OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(new ServerRedirect())
            .addInterceptor(new TokenInterceptor())
            .build();

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * Double-checked locking: the unsynchronized null test avoids locking once the instance
     * exists, and the second test inside the lock stops two threads that both saw null from
     * creating two instances.
     */
    public static OkManager getInstance() {
        if (okManager == null) {
            synchronized (OkManager.class) {
                if (okManager == null) {
                    okManager = new OkManager();
                }
            }
        }
        return okManager;
    }

    public void setHeader(HashMap<String, String> header) {
        this.header = header;
    }

    /**
     * Returns a fresh builder on every call. header() replaces any earlier value with the same
     * name, and when no headers were set the builder starts empty.
     */
    public Request.Builder getRequest() {
        Request.Builder builder = new Request.Builder();
        if (header != null) {
            for (String key : header.keySet()) {
                builder.header(key, header.get(key));
            }
        }
        return builder;
    }

    public Response getSync(String url, HashMap<String, Object> params) throws IOException {
        return getSync(okHttpClient, url, params);
    }

    /**
     * 同步get
     */
    public Response getSync(OkHttpClient client, String url, HashMap<String, Object> params) throws IOException {
        // Blocks the calling thread until the response arrives and hands the unclosed Response to
        // the caller, who must read or close its body. The params go into the query string through
        // makeURL.
        return client.newCall(getRequest().url(makeURL(url, params)).build()).execute();
    }

    public Call getAsync(String url, Callback callback, String tag) {
        return getAsync(url, null, callback, tag);
    }

    /**
     * 异步 get
     */
    public Call getAsync(String url, HashMap<String, Object> params, Callback callback, String tag) {
        // The tag set here is the same string the log line prints, so logged calls can be matched
        // to their requests.
        Request request = getRequest().tag(tag).url(makeURL(url, params)).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(callback);
        MLog.e("mmm", "发起get请求 [" + tag + "url] " + makeURL(url, params));
        return call;
    }

    /**
     * 拼接 url + ? + &name=value
     */
    public static String makeURL(String url, Map<String, Object> params) {
        if (TextUtils.isEmpty(url))
            return "当前请求地址【%s】为空";
        StringBuilder urlBuilder = new StringBuilder(url);
        if (params != null && params.size() > 0) {
            // A '?' is added only when the URL has none, and every pair is then prefixed with '&';
            // the final replace drops the '&' that follows '?'. Example: url "a/b" with x=1 and
            // y="a b" builds "a/b?&x=1&y=a+b" and returns "a/b?x=1&y=a+b", while url "a?k=v"
            // simply gets "&x=1" appended.
            if (urlBuilder.indexOf("?") < 0)
                urlBuilder.append('?');
            // Pairs follow the map's iteration order, which a HashMap does not fix.
            for (String name : params.keySet()) {
                urlBuilder.append('&');
                urlBuilder.append(name);
                urlBuilder.append('=');
                try {
                    // Values are URL-encoded as UTF-8 text from String.valueOf, so a null value
                    // becomes "null". Names are appended unencoded.
                    urlBuilder.append(URLEncoder.encode(String.valueOf(params.get(name)), "UTF-8"));
                } catch (Throwable t) {
                    t.printStackTrace();
                    // If encoding throws, the raw value is appended instead so the parameter is
                    // still sent.
                    urlBuilder.append(String.valueOf(params.get(name)));
                }
            }
        }
        return urlBuilder.toString().replace("?&", "?");
    }

    public Call postAsync(String url, Callback callback, String tag) {
        return postAsync(url, null, callback, tag);
    }

    /**
     * 异步 post
     */
    public Call postAsync(String url, HashMap<String, String> params, Callback callback, String tag) {
        // A null map becomes an empty one, so the form body is still built and the request is sent
        // with an empty body.
        if (params == null) {
            params = new HashMap<>();
        }
        RequestBody requestBody = getFormRequestBody(params);
        Request request = getRequest().url(url).tag(tag).post(requestBody).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(callback);
        MLog.e("mmm", "发起post请求 [" + tag + "url] " + url.toString());
        // Logs every form field, values included, after the call has already been enqueued.
        for (String K : params.keySet()) {
            MLog.e("mmm", "{key=" + K + "   value=" + params.get(K) + "}");
        }

        return call;
    }

    /**
     * 构建 post 请求
     *
     * @param url 请求地址
     * @param reb 请求body
     */
    public Request getPostRequest(String url, RequestBody reb) {

        // Builds the request but does not send it; the caller executes or enqueues it.
        Request request = getRequest()
                .url(url)
                .post(reb)
                .build();
        return request;
    }

    /**
     * 异步put
     */
    public Call putAsync(String url, HashMap<String, String> params, Callback callback, String tag) {
        // Uses the same form encoding as postAsync but sends with PUT and writes no log.
        if (params == null) {
            params = new HashMap<>();
        }
        RequestBody body = getFormRequestBody(params);

        Request request = getRequest().url(url).tag(tag).put(body).build();

        Call call = okHttpClient.newCall(request);
        call.enqueue(callback);
        return call;
    }

    /**
     * 异步 delete
     */
    public Call deleteAsync(String url, HashMap<String, String> params, Callback callback, String tag) {
        // Sends DELETE with a form body; a null map still yields an empty body.
        if (params == null) {
            params = new HashMap<>();
        }
        RequestBody body = getFormRequestBody(params);

        Request request = getRequest().url(url).tag(tag).delete(body).build();

        Call call = okHttpClient.newCall(request);
        call.enqueue(callback);
        return call;
    }

    /**
     * 异步 post json
     *
     */
    public Call postJson(String url, HashMap<String, String> params, Callback callback, String tag) {
        if (params == null) {
            params = new HashMap<>();
        }

        // Gson serializes the map to a flat JSON object of string values, for example {a=1}
        // becomes {"a":"1"}.
        RequestBody body = getJsonRequestBody(new Gson().toJson(params));

        Request request = getRequest().url(url).tag(tag).post(body).build();

        Call call = okHttpClient.newCall(request);
        call.enqueue(callback);
        return call;
    }

    private RequestBody getJsonRequestBody(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    private RequestBody getFormRequestBody(HashMap<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Null or empty values are sent as empty strings, for example {a=null} posts "a=".
            builder.add(entry.getKey().toString(), TextUtils.isEmpty(entry.getValue()) ? "" : entry.getValue());
        }

        return builder.build();
    }


    //拦截器开始
    public class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // The request goes down the chain first; the expiry check runs on the completed
            // response.
            Response response = chain.proceed(chain.request());

            //如果token过期，自动刷新并使用新的token重新请求API
            //body只能读取一次，读取后需重新构建
            String body = response.body().string();
            // The retry happens at most once per request: the replayed response is returned as it
            // is, without its body being read or checked again.
            if (isTokenExpired(body)) {
                String newToken = getNewToken();
                // The retried request keeps the original headers and sets Authorization to the new
                // access token.
                Request request = chain.request().newBuilder()
                        .header("Authorization", "Bearer " + newToken)
                        .build();
                return chain.proceed(request);
            }
            // The body string was consumed above, so a new body is built from it with the original
            // content type and later readers can still read it.
            return response.newBuilder().body(ResponseBody.create(response.body().contentType(), body)).build();
        }
    }


    /**
     * 根据Response，判断Token是否失效
     */
    private boolean isTokenExpired(String body) {

        try {
            JSONObject jsonObject = new JSONObject(body);
            // getString returns a number as text, so both 10006 and "10006" match. A body that is
            // not a JSON object, or that has any other code, counts as not expired.
            if (jsonObject.has("code") && jsonObject.getString("code").equals("10006")) {
                return true;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 同步请求方式，获取最新的Token
     */
    private String getNewToken() throws IOException {
        //通过一个特定的接口获取新的token，此处要用到同步的方式,返回token
        CacheManager.getInstance().initSharePreferences(MApplication.app, "userinfo");
        // The stored token info is a JSON string under the key tokenInfo. An empty value makes
        // Gson return null, which ends in the IOException below.
        String json = CacheManager.getInstance().read("tokenInfo", "");
        Gson gson = new Gson();
        TokenInfo tokenInfo = gson.fromJson(json, TokenInfo.class);
        if (tokenInfo == null) {
            throw new IOException("token info not found");
        }
        MLog.e("mmm", "Refresh_token=" + tokenInfo.getRefresh_token());
        // An anonymous HashMap subclass filled by an instance initializer. It may capture
        // tokenInfo because tokenInfo is effectively final.
        HashMap<String, String> params = new HashMap<String, String>() {
            {
                put("grant_type", "refresh_token");
                put("scope", "select");
                put("client_id", "YOUR_CLIENT_ID");
                put("client_secret", "YOUR_CLIENT_SECRET");
                put("refresh_token", tokenInfo.getRefresh_token());
            }
        };
        RequestBody body = getFormRequestBody(params);
        Request request = getRequest().url(pathroot).post(body).build();
        Call call = okHttpClient.newCall(request);
        // Runs synchronously on the interceptor's thread through the same client, so this request
        // also passes through both interceptors.
        Response myResponse = call.execute();
        String responeinfo = myResponse.body().string();
        TokenInfo newTokenInfo = null;
        try {

            JSONObject jsonObject = new JSONObject(responeinfo);

            JSONObject value_json = jsonObject.optJSONObject("value");

            if (jsonObject.has("code")) {
                // Code "0" means the refresh succeeded. The custInfo and token objects under value
                // are parsed and written back to the userinfo preferences, so the next getNewToken
                // reads the new refresh token.
                if (jsonObject.getString("code").equals("0")) {

                    JSONObject custInfo = value_json.optJSONObject("custInfo");
                    JSONObject token = value_json.optJSONObject("token");
                    Customer customer = gson.fromJson(custInfo.toString(), Customer.class);
                    newTokenInfo = gson.fromJson(token.toString(), TokenInfo.class);
                    // Both entries are saved only when custInfo parsed to a Customer; newTokenInfo
                    // is set either way.
                    if (null != customer) {
                        CacheManager.getInstance().initSharePreferences(MApplication.app, "userinfo");
                        CacheManager.getInstance().save("userinfo", custInfo.toString());
                        CacheManager.getInstance().save("tokenInfo", token.toString());
                    }
                } else {
                    // Any other code logs the user out: isLogin is cleared, the old stored token
                    // is read back so the replay still has a value, and the login screen is
                    // opened.
                    CacheManager.getInstance().initSharePreferences(MApplication.app, "login");
                    CacheManager.getInstance().save("isLogin", false);
                    CacheManager.getInstance().initSharePreferences(MApplication.app, "userinfo");
                    String tokenJson = CacheManager.getInstance().read("tokenInfo", "").toString();
                    newTokenInfo = gson.fromJson(tokenJson, TokenInfo.class);
                    Intent intent = new Intent();
                    intent.setPackage(MApplication.app.getPackageName());
                    intent.setClassName(MApplication.app, "com.welriren.myapreg.views.activity.login.main.LoginActivity");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // NEW_TASK is needed because the activity is started from the application
                    // context rather than from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MApplication.app.startActivity(intent);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Reached when the reply has no code field or fails to parse as JSON. The IOException then
        // fails the whole intercepted call.
        if (newTokenInfo == null) {
            throw new IOException("token refresh failed");
        }
        return newTokenInfo.getAccess_token();
    }


    /**
     * 发送post请求
     */
    public Call sendPostAsync(String url, RequestBody body, Callback callback, String tag) {
        // Sends a body the caller has already built, such as one from getRequestBody. Unlike
        // postAsync, it logs only the URL.
        Request request = getRequest().url(url).tag(tag).post(body).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(callback);
        MLog.e("mmm", "发起post请求 [" + tag + "url] " + url.toString());
        return call;
    }


    public static RequestBody getRequestBody(Object obj) {
        Gson gson = new Gson();
        // Gson serializes any object, which is then posted as UTF-8 JSON; the full JSON is logged
        // first.
        String jsonStr = gson.toJson(obj);
        MLog.e("mmm", "请求json参数 " + jsonStr);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
    }

}
