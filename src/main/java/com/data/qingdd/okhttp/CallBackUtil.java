package com.data.qingdd.okhttp;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Answer of one OkhttpUtil request. OkhttpUtil reads the body on OkHttp's thread with
 * onParseResponse and hands every outcome to the main thread.
 */
public abstract class CallBackUtil<T> {

    /** The request did not reach the server or the answer could not be read. */
    public abstract void onFailure(Call call, Exception e);

    public abstract void onResponse(T response);

    /** The server answered with a status other than 2xx. Counts as a failure unless overridden. */
    public void onError(Call call, Exception e) {
        onFailure(call, e);
    }

    /** Turns the answer into T; runs on OkHttp's thread. */
    public abstract T onParseResponse(Call call, Response response) throws IOException;

    /**
     * The answer's body as text.
     */
    public static abstract class CallBackString extends CallBackUtil<String> {
        @Override
        public String onParseResponse(Call call, Response response) throws IOException {
            return response.body().string();
        }
    }
}
