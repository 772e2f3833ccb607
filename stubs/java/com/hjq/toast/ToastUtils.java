// Stand-in for ToastUtils of the hjq Toast library (com.hjq.toast), which no reachable repository
// serves: init keeps the Application, show puts the text up in an android.widget.Toast.
package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

public class ToastUtils {
    private static Application sApplication;
    private static Toast sToast;

    public static void init(Application application) {
        sApplication = application;
    }

    /** Replaces the toast on screen, if any, with text. */
    public static void show(CharSequence text) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(sApplication, text, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
