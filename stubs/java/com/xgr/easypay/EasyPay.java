// Stand-in for EasyPay (com.xgr.easypay, com.xgr.alipay, com.xgr.wechatpay: Alipay and WeChat Pay),
// which no reachable repository serves. A billing stand-in: no payment is made, every payment
// answers unpaid, unless a test has armed the next one with EasyPay.succeedNextPayment().
package com.xgr.easypay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xgr.easypay.callback.IPayCallback;

public class EasyPay {
    private static Object lastStrategy;
    private static Object lastInfo;
    private static boolean succeedNext;

    /**
     * Pays with strategy (AliPay or WXPay) the order described by info. Answers on the main
     * thread: failed (unpaid), or success if a test armed this payment.
     */
    public static void pay(Object strategy, Activity activity, Object info, IPayCallback callback) {
        lastStrategy = strategy;
        lastInfo = info;
        boolean paid = succeedNext;
        succeedNext = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid) {
                callback.success();
            } else {
                callback.failed(-1, "unpaid: no payment service here");
            }
        });
    }

    /** Test hook: the next pay() answers success (once). */
    public static void succeedNextPayment() {
        succeedNext = true;
    }

    /** Test hook: the strategy of the last pay() (AliPay or WXPay), or null. */
    public static Object getLastStrategy() {
        return lastStrategy;
    }

    /** Test hook: the info of the last pay() (AlipayInfoImpli or WXPayInfoImpli), or null. */
    public static Object getLastInfo() {
        return lastInfo;
    }
}
