/*
 * Turns an OkHttp response body into an object with Gson, and a holder-class singleton supplies
 * the shared instance.
 */
package com.welriren.myapreg.app.net;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Network request model layer
 */

public class ResponseUtil {
    private ResponseUtil() {
    }

    public static ResponseUtil getInstance() {
        return Holder.instance;
    }

    /**
     * The nested class is initialized on the first getInstance call, so the instance is created
     * lazily, and JVM class-initialization rules make that happen once.
     */
    private static class Holder {
        private static ResponseUtil instance = new ResponseUtil();
    }

    /**
     * 将网络返回内容解析为bean
     * @param responseBody 网络返回值
     * @param cls bean的类型
     * @return 解析后的bean，读取失败时为null
     */
    public Object JSONTOBean(ResponseBody responseBody, Class cls) {
        Object o = null;
        try {
            // bytes() reads the whole body into memory and consumes it, and the String uses the
            // platform default charset. An IOException leaves o null, while a Gson parse exception
            // is not caught here.
            String string = new String(responseBody.bytes());
            o = new Gson().fromJson(string, cls);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return o;
    }

    /**
     * 将网络返回内容解析为bean
     * @param responseBody 网络返回值
     * @param types bean的类型
     * @return 解析后的bean，读取失败时为null
     */
    public  Object JSONTOBean(ResponseBody responseBody, Type types){
        Object o = null;
        try {
            // Taking a Type lets generic targets, such as one from a Gson TypeToken, keep their
            // type arguments.
            String string = new String(responseBody.bytes());
            o = new Gson().fromJson(string, types);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return o;
    }
}
