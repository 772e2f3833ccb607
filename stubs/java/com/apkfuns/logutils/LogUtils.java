// Stand-in for LogUtils of the apkfuns LogUtils library (com.apkfuns.logutils), which no reachable
// repository serves: e(Object) writes the object's text to android.util.Log at error level.
package com.apkfuns.logutils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void e(Object object) {
        Log.e(TAG, String.valueOf(object));
    }
}
