package com.data.qingdd.okhttp;

import android.content.Context;

import com.data.qingdd.cook.PersistentCookieStore;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Builds the app's one OkHttpClient. Its cookie jar keeps the session in PersistentCookieStore
 * and sends every stored cookie to every host: the app's API host names are one service.
 */
public class RequestUtil {

    static OkHttpClient okHttpClient;

    public static void initOkHttp(Context context) {
        PersistentCookieStore cookieStore = new PersistentCookieStore(context);
        okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        cookieStore.add(cookies);
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        return cookieStore.getCookies();
                    }
                })
                .build();
    }
}
