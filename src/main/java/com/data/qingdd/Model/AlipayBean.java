/*
 * Holds the payorder answer, whose prepay_data carries the fields of every payment path in one
 * object. order_info serves Alipay; the app, partner, prepay, nonce, time stamp, package, sign and
 * extra data fields serve WeChat pay; codeUrl serves the QR code. All values are read-only
 * Strings.
 */
package com.data.qingdd.Model;

/**
 * Answer of payorder: prepay_data holds the Alipay order_info, the WeChat pay fields and
 * the codeUrl of the QR code.
 */
public class AlipayBean {

    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private PrepayDataBean prepay_data;

        public PrepayDataBean getPrepay_data() {
            return prepay_data;
        }

        public static class PrepayDataBean {

            /**
             * The Alipay order_info as one opaque String.
             */
            private String order_info;
            /**
             * From here to extData come the WeChat pay fields, named like those of the WeChat
             * SDK's pay request; timeStamp stays a String, not a number.
             */
            private String appId;
            private String partnerId;
            private String prepayId;
            private String nonceStr;
            private String timeStamp;
            private String packageValue;
            private String sign;
            private String extData;
            /**
             * The text to be shown as the payment QR code.
             */
            private String codeUrl;

            public String getOrder_info() {
                return order_info;
            }

            public String getAppId() {
                return appId;
            }

            public String getPartnerId() {
                return partnerId;
            }

            public String getPrepayId() {
                return prepayId;
            }

            public String getNonceStr() {
                return nonceStr;
            }

            public String getTimeStamp() {
                return timeStamp;
            }

            public String getPackageValue() {
                return packageValue;
            }

            public String getSign() {
                return sign;
            }

            public String getExtData() {
                return extData;
            }

            public String getCodeUrl() {
                return codeUrl;
            }
        }
    }
}
