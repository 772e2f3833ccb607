// Stand-in for EasyPay (com.xgr.easypay, com.xgr.alipay, com.xgr.wechatpay: Alipay and WeChat Pay),
// which no reachable repository serves. A billing stand-in: no payment is made, every payment
// answers unpaid, unless a test has armed the next one with EasyPay.succeedNextPayment().
package com.xgr.alipay.alipay;

/** An Alipay order: the signed order string from the server. */
public class AlipayInfoImpli {
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
