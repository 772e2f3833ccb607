package com.data.qingdd.okhttp;

/** Whether the app's OkHttp client still has calls in flight. */
public class Network {
    public static boolean busy() {
        return RequestUtil.okHttpClient != null && RequestUtil.okHttpClient.dispatcher().runningCallsCount() > 0;
    }
}
