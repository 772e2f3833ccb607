package com.data.qingdd.okhttp;

import java.io.IOException;

/** Whether the app's OkHttp client still has calls in flight; and a way to take the network away. */
public class Network {
    public static boolean busy() {
        return RequestUtil.okHttpClient != null && RequestUtil.okHttpClient.dispatcher().runningCallsCount() > 0;
    }

    /** Makes every later request of the app fail as with no network (the application's next start undoes it). */
    public static void offline() {
        RequestUtil.okHttpClient = RequestUtil.okHttpClient.newBuilder()
                .addInterceptor(chain -> { throw new IOException("offline"); }).build();
    }
}
