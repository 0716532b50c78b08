/*
 * Interceptor that sends every request to a server named by a system property, keeping its path
 * and query. It passes the request on unchanged when the property is unset, empty or unparsable.
 */
package com.welriren.myapreg.app.net;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 服务器设置：系统属性myapreg.server（如 http://127.0.0.1:8080）存在时，
 * 每个请求的scheme/host/port改为该服务器，路径与参数不变；未设置时不做任何事。
 */
public class ServerRedirect implements Interceptor {

    public static final String PROPERTY = "myapreg.server";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The property is read on every request, so changing it takes effect on the next call
        // without rebuilding the client.
        String server = System.getProperty(PROPERTY);
        // HttpUrl.parse returns null for a value it cannot parse, so a bad property falls back to
        // the original request just like an unset one.
        HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (target == null) {
            return chain.proceed(request);
        }
        // Only scheme, host and port change, and path /v1/x?q=1 stays as it is. target.port is the
        // scheme's default port when the property names none.
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
