package com.data.qingdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.data.qingdd.base64.DesUtil;
import com.data.qingdd.okhttp.CallBackUtil;
import com.data.qingdd.okhttp.Network;
import com.data.qingdd.okhttp.OkhttpUtil;
import com.data.qingdd.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Call;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/**
 * Runs the app under Robolectric against the backend replacement, which each test starts from its
 * seed state. Activities a test starts are destroyed after it, so their EventBus subscriptions end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class ShopTestBase {
    protected static final String API = "http://api.example/mapi/api_v2011.php?appcode=QINDD";
    protected static final String SEED_PHONE = "13800000000";
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startBackend() {
        ShopServer.start();
        ShopServer.reset();
    }

    @After
    public void destroyActivities() {
        Collections.reverse(started);
        for (ActivityController<?> controller : started) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        idle();
    }

    /** Starts an activity as the system would and lets what it loads arrive. */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        settle();
        return controller.get();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, null);
    }

    /** Starts the activity that the given one asked to start last, which must be of that type. */
    protected <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) fail("no activity started from " + from.getClass().getSimpleName());
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and lets the answers arrive (ButterKnife drops a second click within one frame). */
    protected static void click(View view) {
        idle();
        view.performClick();
        settle();
    }

    /** Waits until the app has no network call in flight and nothing due on the main thread. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 10000;
        do {
            idle();
            sleep(10);
        } while ((Network.busy() || !shadowOf(Looper.getMainLooper()).isIdle()) && System.currentTimeMillis() < end);
        idle();
    }

    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            idle();
            sleep(20);
        }
    }

    /** The text of the TextView with that id inside root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Clicks a tab of MainActivity's bottom bar and returns the view of that tab's fragment. */
    protected static View tab(MainActivity main, int tabId, Class<? extends Fragment> type) {
        click(main.findViewById(tabId));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Logs the seed user in through the app's own network layer (getsmscaptcha, then loginbysms with
     * the code the backend made) and sets the app's login flag, as the login screens do.
     */
    protected static void login() {
        post("getsmscaptcha", "mobile", SEED_PHONE, "biztype", "REG");
        JsonObject answer = post("loginbysms", "mobile", SEED_PHONE, "captcha", ShopServer.lastSmsCode(SEED_PHONE));
        assertEquals(answer.toString(), 0, answer.get("error").getAsInt());
        SPUtils.put(org.robolectric.RuntimeEnvironment.getApplication(), "user", true);
    }

    /** Posts one action as the app does (DES, OkhttpUtil) and returns the decrypted answer. */
    protected static JsonObject post(String action, String... fields) {
        JsonObject json = new JsonObject();
        json.addProperty("_action", action);
        json.addProperty("appcode", "QINDD");
        for (int i = 0; i < fields.length; i += 2) {
            json.addProperty(fields[i], fields[i + 1]);
        }
        java.util.Map<String, String> params = new java.util.HashMap<>();
        try {
            params.put("data", DesUtil.encrypt(json.toString()));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        String[] result = new String[1];
        OkhttpUtil.okHttpPost(API, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                result[0] = "failure: " + e;
            }

            @Override
            public void onResponse(String response) {
                result[0] = response;
            }
        });
        waitUntil(action, () -> result[0] != null);
        try {
            return JsonParser.parseString(DesUtil.decrypt(result[0])).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(action + ": " + result[0], e);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
