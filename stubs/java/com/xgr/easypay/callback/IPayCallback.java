// Stand-in for EasyPay (com.xgr.easypay, com.xgr.alipay, com.xgr.wechatpay: Alipay and WeChat Pay),
// which no reachable repository serves. A billing stand-in: no payment is made, every payment
// answers unpaid, unless a test has armed the next one with EasyPay.succeedNextPayment().
package com.xgr.easypay.callback;

public interface IPayCallback {
    void success();

    void failed(int code, String message);

    void cancel();
}
