/*
 * OkHttp interceptor that copies the request body as text, times the call, reads a copy of the
 * response body and reports failures through DingDingErrorSender. A report is sent when the HTTP
 * status is 300 or above, or when a sub-300 response parses to an envelope whose code is neither
 * "0" nor "900000". The original response is always returned unchanged, and exceptions in the
 * reporting step are printed and swallowed.
 */
package com.welriren.myapreg.app.net;

import com.google.gson.Gson;
import com.welriren.myapreg.app.base.model.JsonResponse;
import com.welriren.myapreg.app.http.ding.DingDingErrorSender;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 上传网络请求错误
 */

public class MntLoggingInterceptor implements Interceptor {
    private final Charset UTF8 = Charset.forName("UTF-8");
    private Gson gson = new Gson();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        //接口参数
        RequestBody requestBody = request.body();
        String requestParameters = null;
        if (requestBody != null) {
            final Buffer bodyBuffer = new Buffer();

            // The body is copied into a separate buffer so it can be read as text. The charset
            // comes from the content type, defaulting to UTF-8. With no body, requestParameters
            // stays null.
            requestBody.writeTo(bodyBuffer);

            Charset charset = UTF8;
            MediaType mediaType = requestBody.contentType();
            if (mediaType != null)
                charset = mediaType.charset(UTF8);

            requestParameters = bodyBuffer.readString(charset);
        }

        long startNs = System.nanoTime();
        Response response = chain.proceed(request);
        // Measures only the downstream call. For example, 1.5 s of elapsed nanoseconds becomes
        // "1500" in the report.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        String responseCode = null;
        String errorMessage = null;

        try {
            ResponseBody responseBody = response.body();
            JsonResponse jsonResponse = null;
            if (responseBody != null) {
                String data = null;
                BufferedSource source = responseBody.source();
                // Buffering the whole body and reading a clone leaves the source buffer untouched,
                // so the caller can still consume the response afterwards.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();

                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    try {
                        charset = contentType.charset(UTF8);
                    } catch (UnsupportedCharsetException e) {
                        e.printStackTrace();
                    }
                }
                data = buffer.clone().readString(charset);
                // The raw body is used as the message when it cannot be parsed as an envelope.
                errorMessage = data;

                try {
                    jsonResponse = gson.fromJson(data, JsonResponse.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //网络状态码
            responseCode = "" + response.code();

            //网络请求返回值中的错误码和错误信息
            if (jsonResponse != null) {
                // For a sub-300 status, the envelope's code replaces the HTTP status. For a status
                // such as 500 with a JSON body, the code stays "500" but the message comes from
                // the envelope.
                if (response.code() < 300)
                    responseCode = jsonResponse.getCode();

                errorMessage = jsonResponse.getMessage();
            }

            //只有在接口状态码 >= 300 或者 接口返回错误码不是0和900000 的情况下才上传到钉钉
            if (response.code() >= 300 || (response.code() < 300 && jsonResponse != null && (!jsonResponse.getCode().equals("0") && !jsonResponse.getCode().equals("900000")))) {
                new DingDingErrorSender().sendError(response.request().url().toString(), request.method(), requestParameters, tookMs + "毫秒", responseCode, errorMessage);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }
}
