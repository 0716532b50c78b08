/*
 * Sends multipart form uploads through the shared OkManager client and acts as its own OkHttp
 * Callback. The constructor installs the default headers with the current token on the singleton,
 * setOKListener supplies the listener, and sendUpLoadReq builds the body and enqueues the call.
 * Both callbacks hand their results to the main thread through a Handler on the main Looper, so
 * the listener can touch views. Success is judged by HTTP status alone, not by a code in the body.
 */
package com.welriren.mylib.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.welriren.mylib.user.CustManager;
import com.welriren.mylib.utils.MLog;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 单独写一个OkHttp的上传，是因为它比get和post请求多了个MultipartBody
 */

public class UploadHelper implements Callback {

    protected final String TAG = getClass().getSimpleName();
    /**
     * Bound to the main Looper, so posted Runnables run on the UI thread whatever thread OkHttp
     * calls back on.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    private OkManager okManager;
    private OkHttpClient okHttpClient;
    private String tag;
    private OKCallback okCallback;
    private CustManager userManager;

    public UploadHelper(Context context, String tag) {
        okManager = OkManager.getInstance();
        okHttpClient = okManager.getOkHttpClient();
        this.tag = tag;
        userManager = CustManager.getInstance(context);
        String mToken = userManager.getToken();
        // Replaces the singleton's shared header map, which affects all later requests and not
        // just this upload.
        OkManager.getInstance().setHeader(RequestHelper.makeHeader(mToken));
    }


    public void setOKListener(OKCallback okCallback) {
        // The listener is read only when a result is delivered, so it may be set after
        // sendUpLoadReq; while it is null, results are dropped.
        this.okCallback = okCallback;
    }

    /**
     * 发送请求
     * String url, HashMap<String, Object> params（map里value值为File时，即认为是上传文件）
     */
    public void sendUpLoadReq(String url, HashMap<String, Object> params) {
        MLog.d("mmm", "上传请求 url " + url.toString());
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        for (String key : params.keySet()) {
            Object object = params.get(key);
            MLog.d("mmm", key + " = " + object.toString());
            // A List value becomes one file part per element under the same key, and every element
            // must be a File or the cast throws ClassCastException. A File value becomes a single
            // part named after the file, and any other value is sent as its toString text.
            if (object instanceof List) {
                List<Object> list = (List<Object>) object;
                for (int i = 0; i < list.size(); i++) {
                    File file = (File) list.get(i);
                    builder.addFormDataPart(key, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
                }
            } else if (object instanceof File) {
                File file = (File) object;
                builder.addFormDataPart(key, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
            } else {
                builder.addFormDataPart(key, object.toString());
            }
        }
        RequestBody body = builder.build();

        // okManager.getRequest adds the shared headers, so the upload carries the same token and
        // facility headers as other requests.
        Request request = okManager.getRequest().url(url).tag(tag).post(body).build();

        okHttpClient.newCall(request).enqueue(this);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        MLog.e(TAG, "上传失败" + e.toString());
        // The message is captured now because the Runnable runs later on the main thread.
        final String message = e.getMessage();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (okCallback != null) {
                    okCallback.onError(tag, message);
                }
            }
        });

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body can be read only once and reading it does network I/O, so it is read here on
        // the OkHttp thread before posting.
        final String result = response.body().string();
        MLog.e(TAG, "请求回调mmm [" + tag + "] " + result);
        // isSuccessful covers HTTP 200 to 299; any other status passes the raw body text to
        // onError.
        final boolean isSucceed = response.isSuccessful();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isSucceed) {
                    if (okCallback != null)
                        okCallback.onDataChanged(tag, result);
                } else {
                    if (okCallback != null)
                        okCallback.onError(tag, result);
                }
            }

        });
    }
}
