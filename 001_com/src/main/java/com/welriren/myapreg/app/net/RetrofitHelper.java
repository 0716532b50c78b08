/*
 * Creates the OkHttp client and Retrofit instance that produce MntApi. Each constructor call first
 * runs initOkHttp, which replaces the static client, then picks the base URL from EnvironmentUtil.
 * Interceptors run in the order added: ServerRedirect, then HeadIntercepter, then body logging if
 * enabled. HeadIntercepter adds the token and device headers only while a stored token exists.
 */
package com.welriren.myapreg.app.net;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.ALog;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.utils.EnvironmentUtil;
import com.welriren.myapreg.utils.listener.LogLongClickListener;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.cache.sharedPreferences.SharedPreferencesManager;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {
    private static final int READ_TIME_OUT = 20;
    private static final int CONNECT_TIME_OUT = 20;
    private static final int WRITE_TIME_OUT = 20;

    /**
     * Both static fields are overwritten by every new RetrofitHelper. Each instance's mntApi stays
     * bound to the Retrofit built in its own constructor.
     */
    private static OkHttpClient mOkHttpClient;
    private MntApi mntApi;
    private static Retrofit retrofit;

    private static final String TsUrl = "https://saapi.service.example/restPreg/";

    /**
     * Matched by substring against the full URL, so any URL containing one of these names is sent
     * without the token header.
     */
    private static List<String> list = Arrays.asList("getMaxVersion","getAppVersionEnvironment");//不需要添加token的接口

    public RetrofitHelper() {
        // The single timeout, 20 seconds by default, is applied to connect, read and write alike.
        this(CONNECT_TIME_OUT);
    }

    public RetrofitHelper(int timeout) {
        initOkHttp(timeout);
        int env = EnvironmentUtil.getEnvironment();
        retrofit = new Retrofit.Builder()
                .baseUrl(env == 1 ? "https://api.service.example/restPreg/" :  "https://saapi.service.example/restPreg/")
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();

        mntApi = retrofit.create(MntApi.class);
    }

    /**
     * 添加请求头的拦截器
     */
    public static class HeadIntercepter implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Read straight from the store: re-targeting the shared CacheManager on this request thread
            // would send the main thread's reads and writes of another store to userinfo.
            String token = SharedPreferencesManager.getInstance()
                    .getSharedPreferencesUtil("userinfo")
                    .read("token", "");
            //如果用户登陆了
            if (!TextUtils.isEmpty(token)) {
                // Built once per request, so facilityInfo and facilityInfoSign share the same
                // timestamp and salt.
                FacilityInfoParam facilityInfoParam = Header.getHeaderParam(BaseApplication.getInstance());
                //不需要添加token的接口
                if (!tokenBlackList(request.url().toString())) {
                    Request localRequest  = request.newBuilder()
                            .addHeader("token",token)
                            .addHeader("facilityInfo", Header.getFacilityInfo(facilityInfoParam))
                            .addHeader("facilityInfoSign",Header.getFacilityInfoSign(facilityInfoParam))
                            .build();
                    return chain.proceed(localRequest);
                }
                // URLs on the no-token list still receive both device headers. Only requests sent
                // with no stored token go out with no added headers at all.
                Request localRequest  = request.newBuilder()
                        .addHeader("facilityInfo", Header.getFacilityInfo(facilityInfoParam))
                        .addHeader("facilityInfoSign",Header.getFacilityInfoSign(facilityInfoParam))
                        .build();
                return chain.proceed(localRequest);
            } else {
                return chain.proceed(request);
            }
        }
    }

    public static void initOkHttp(int timeout) {
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();

        // Application interceptors run in the order added. The logging interceptor, added last,
        // therefore sees the request after the token and device headers are attached.
        okHttpBuilder.addInterceptor(new ServerRedirect());
        okHttpBuilder.addInterceptor(new HeadIntercepter());

        if (LogLongClickListener.showLog) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> {
                 try {
                       //先转义不合法的%，再解码
                        message = message.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                        String text = URLDecoder.decode(message, "utf-8");
                        if (text.startsWith("{")) {
                            // The decoded text decides the branch, but the original undecoded
                            // message is what gets passed to ALog.json.
                            ALog.json(6, message);
                        } else {
                            Log.e("MNTREQUEST",text);

                        }
                 } catch (Exception e) {
                     e.printStackTrace();
                     // If decoding still fails, the escaped but undecoded message is logged
                     // instead.
                     Log.e("MNTREQUEST", message);
                 }
            });
            //设置 Debug Log 模式
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            okHttpBuilder.addInterceptor(loggingInterceptor);
        }

        // 超时时间
        okHttpBuilder.connectTimeout(timeout, TimeUnit.SECONDS);            //连接超时
        okHttpBuilder.readTimeout(timeout, TimeUnit.SECONDS);               //读取超时
        okHttpBuilder.writeTimeout(timeout, TimeUnit.SECONDS);              //写入超时

        // 错误重连
        okHttpBuilder.retryOnConnectionFailure(true);

        mOkHttpClient = okHttpBuilder.build();
    }

    /**
     * 提供接口对象
     */
    public MntApi getMntApi() {
        return mntApi;
    }

    /**
     *
     * @param url 请求地址
     * @return 该url是否不需要token
     */
    private static boolean tokenBlackList(String url) {
        // Returns true at the first list entry found anywhere in the URL.
        for (String s : list) {
            if (url.contains(s))
                return true;
        }
        return false;
    }
}
