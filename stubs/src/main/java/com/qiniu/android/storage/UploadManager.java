// Stand-in for the Qiniu upload SDK: put() sends the file by multipart POST to the server stand-in
// (System property myapreg.server + "/upload"; parts file, key, token) on a background thread and
// reports the key the server answers. Without the property there is no network: the upload fails.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadManager {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * options is ignored here, so no progress report or cancellation reaches the upload, unlike
     * Qiniu's UploadOptions.
     */
    public void put(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        new Thread(() -> {
            int status = -1;
            String error = null;
            String answerKey = key;
            JSONObject body = new JSONObject();
            String server = System.getProperty("myapreg.server");
            if (server == null || server.isEmpty()) {
                error = "no upload server";
            } else {
                File file = new File(filePath);
                MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
                if (key != null) {
                    form.addFormDataPart("key", key);
                }
                if (token != null) {
                    form.addFormDataPart("token", token);
                }
                Request request = new Request.Builder().url(server + "/upload").post(form.build()).build();
                try (Response response = CLIENT.newCall(request).execute()) {
                    status = response.code();
                    String text = response.body() != null ? response.body().string() : "";
                    if (!text.isEmpty()) {
                        body = new JSONObject(text);
                        answerKey = body.optString("key", key);
                    }
                } catch (IOException | JSONException e) {
                    error = e.toString();
                }
            }
            ResponseInfo info = new ResponseInfo(status, error);
            String finalKey = answerKey;
            JSONObject finalBody = body;
            new Handler(Looper.getMainLooper()).post(() -> handler.complete(finalKey, info, finalBody));
        }).start();
    }
}
