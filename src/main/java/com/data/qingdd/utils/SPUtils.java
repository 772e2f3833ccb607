/*
 * Reads and writes the app's settings in one private SharedPreferences file. put picks the typed
 * setter from the value's runtime class and saves asynchronously with apply. get picks the getter
 * from the default's class, so a key must be read with a default of the type it was written with,
 * or SharedPreferences throws ClassCastException.
 */
package com.data.qingdd.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, all in one SharedPreferences file.
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else {
            // Anything other than Boolean or Integer is cast to String. A Long here throws
            // ClassCastException, and null removes the key.
            editor.putString(key, (String) object);
        }
        editor.apply();
    }

    /** The stored value of defaultObject's type, or defaultObject. */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        }
        // A null or String default lands here. A missing key returns the default itself.
        return sp.getString(key, (String) defaultObject);
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    /** Set by the login screens ("user"). */
    public static boolean isLogin(Context context) {
        return sp(context).getBoolean("user", false);
    }
}
