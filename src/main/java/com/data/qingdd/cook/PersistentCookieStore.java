package com.data.qingdd.cook;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies kept in SharedPreferences, one entry a cookie name: "domain Set-Cookie text". Every
 * instance reads the same file, so removeAll from anywhere ends the session of the app's client.
 */
public class PersistentCookieStore {
    private static final String COOKIE_PREFS = "CookiePrefsFile";
    private final SharedPreferences cookiePrefs;

    public PersistentCookieStore(Context context) {
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
    }

    /** Stores the cookies of an answer; an expired one (the server's logout) is dropped. */
    public void add(List<Cookie> cookies) {
        SharedPreferences.Editor editor = cookiePrefs.edit();
        for (Cookie cookie : cookies) {
            if (cookie.expiresAt() <= System.currentTimeMillis()) {
                editor.remove(cookie.name());
            } else {
                editor.putString(cookie.name(), cookie.domain() + " " + cookie);
            }
        }
        editor.apply();
    }

    /** All stored cookies that have not expired. */
    public List<Cookie> getCookies() {
        List<Cookie> cookies = new ArrayList<>();
        for (Object value : cookiePrefs.getAll().values()) {
            String[] s = ((String) value).split(" ", 2);
            Cookie cookie = Cookie.parse(HttpUrl.get("http://" + s[0] + "/"), s[1]);
            if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    public boolean removeAll() {
        return cookiePrefs.edit().clear().commit();
    }
}
