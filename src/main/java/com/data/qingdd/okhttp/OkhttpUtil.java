/*
 * Sends form POSTs and GETs asynchronously on RequestUtil's static client, so initOkHttp must have
 * run first. Both entry points build a Request and pass it to request, which enqueues it. On
 * OkHttp's thread the callback's onParseResponse reads the body. Then onResponse, onError or
 * onFailure is posted to the main thread.
 */
package com.data.qingdd.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asynchronous requests on the client of RequestUtil. Every callback arrives on the main thread.
 */
public class OkhttpUtil {

    /** Form POST of params (the app sends one field, data). */
    public static <T> void okHttpPost(String url, Map<String, String> params, CallBackUtil<T> callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        request(new Request.Builder().url(url).post(body.build()).build(), callBack);
    }

    public static <T> void okHttpGet(String url, CallBackUtil<T> callBack) {
        request(new Request.Builder().url(url).get().build(), callBack);
    }

    private static <T> void request(Request request, CallBackUtil<T> callBack) {
        // Bound to the main looper, so every post below runs on the UI thread, whichever thread
        // called.
        Handler handler = new Handler(Looper.getMainLooper());
        RequestUtil.okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callBack.onFailure(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx answer goes to onError with an IOException naming the status, such
                    // as "HTTP 404". Its body is never parsed.
                    if (!response.isSuccessful()) {
                        IOException e = new IOException("HTTP " + response.code());
                        handler.post(() -> callBack.onError(call, e));
                        return;
                    }
                    T result = callBack.onParseResponse(call, response);
                    handler.post(() -> callBack.onResponse(result));
                } catch (IOException e) {
                    handler.post(() -> callBack.onFailure(call, e));
                } finally {
                    // Runs on every path, including after an early return or a parse error, so the
                    // connection is always released.
                    response.close();
                }
            }
        });
    }
}
