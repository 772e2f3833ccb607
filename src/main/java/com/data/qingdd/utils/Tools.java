/*
 * Routes in-app link strings to screens and external apps, and also parses URL queries and formats
 * prices. Open2 first tests the link's prefix. For the query-or-keyword form it calls URLRequest,
 * which uses TruncateUrlPage to cut out the query and splits it on '&' and '=' into a map. Open2
 * then checks keys and substrings in a fixed order to choose an Activity, the dialer, a browser, a
 * clipboard action or a WeChat mini-program request. Several account screens check SPUtils.isLogin
 * first and open the login screen instead. isPackageInstalled scans the installed package list and
 * backs the Weibo check.
 */
package com.data.qingdd.utils;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.data.qingdd.Activity.GoodsDetailActivity;
import com.data.qingdd.Activity.GoodsListActivity;
import com.data.qingdd.Activity.LoginActivity;
import com.data.qingdd.Activity.MsgActivity;
import com.data.qingdd.Activity.MyAddressListActivity;
import com.data.qingdd.Activity.MyCouponActivity;
import com.data.qingdd.Activity.MyOrderActivity;
import com.data.qingdd.Activity.PicActivity;
import com.data.qingdd.Activity.RechargeActivity;
import com.data.qingdd.Activity.SpikeActivity;
import com.data.qingdd.Activity.TypeActivity;
import com.data.qingdd.Activity.VaryActivity;
import com.data.qingdd.Activity.WebActivity;
import com.data.qingdd.View.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class Tools {



    /**
     * 取出网址中?后面的参数部分
     */
    private static String TruncateUrlPage(String strURL) {
        String strAllParam = null;

        String[] arrSplit = null;
        arrSplit = strURL.split("[?]");
        if (strURL.length() > 1) {
            if (arrSplit.length > 1) {
                if (arrSplit[1] != null) {
                    strAllParam = arrSplit[1];
                }
            }
        }

        return strAllParam;
    }


    public static String FormatPrice(String format, Object price) {
        // Starts from price.toString(), so a value Float cannot parse is returned unchanged and
        // the exception is only logged. A null price throws before the try, and an invalid pattern
        // makes DecimalFormat throw IllegalArgumentException, which is not caught. Example: format
        // "0.00" with price "3.5" gives "3.50".
        String result = price.toString();
        try {
            float value = Float.valueOf(price.toString());
            DecimalFormat decimalFormat = new DecimalFormat(format);
            //格式化小数
            result = decimalFormat.format(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 解析Url中的元素
     */
    public static HashMap<String, String> URLRequest(String url) {
        // Returns an empty map rather than null when there is no query, so callers can call
        // containsKey on it directly.
        HashMap<String, String> mapRequest = new HashMap<String, String>();

        String[] arrSplit = null;

        String strUrlParam = TruncateUrlPage(url);
        if (strUrlParam == null) {
            return mapRequest;
        }
        //每个键值为一组
        arrSplit = strUrlParam.split("[&]");
        // Each '&' piece becomes one entry, stored without percent-decoding. A later duplicate key
        // overwrites an earlier one, a piece with extra '=' keeps only the text up to the second
        // '=', and empty pieces from "&&" are skipped. Example: "a=1&b&a=2" gives a="2" and b="".
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = null;
            arrSplitEqual = strSplit.split("[=]");

            //解析出键值
            if (arrSplitEqual.length > 1) {
                //正确解析
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);

            } else {
                if (!arrSplitEqual[0].isEmpty()) {
                    //只有参数没有值，值记为空
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }

    /**
     * 根据地址跳转
     */
    public static void Open2(String url, Context context) {
        // A null url throws; an empty one does nothing. Links starting with "meiqu", other than the
        // colon form "meiqu.xxx:" without a query, are matched on query keys or on keywords found
        // anywhere in the string; the colon form goes to its own branch below. The branches are
        // tried in order and the first match wins.
        if (url.isEmpty()) {
            return;
        }

        // 美区代码
        if (url.startsWith("meiqu") && (url.contains("?") || !url.startsWith("meiqu."))) {
            HashMap<String, String> param = URLRequest(url);
            if (param.containsKey("goodid")) {
                //商品详情
                String goodid = param.get("goodid");
                // The raw goodid string is passed under the extra name GoodsID.
                Intent toGoodDetail = new Intent(context, GoodsDetailActivity.class);
                toGoodDetail.putExtra("GoodsID", goodid);
                context.startActivity(toGoodDetail);
            } else if (param.containsKey("discountgoodid") || param.containsKey("spgoodid")) {
                // 特卖商品详情页
            } else if (url.contains("fenlei")) {
                // 分类
                Intent toFenlei = new Intent(context, TypeActivity.class);
                context.startActivity(toFenlei);
            } else if (url.contains("openurl")) {
                // 打开连接
                Intent toWeb = new Intent(context, WebActivity.class);
                // The page address comes from the url query parameter and is null when that
                // parameter is absent; the title is fixed.
                toWeb.putExtra("url", param.get("url"));
                toWeb.putExtra("title", "使用协议");
                context.startActivity(toWeb);
            } else if (url.contains("balance")) {

                // 充值
                if (!SPUtils.isLogin(context)) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                Intent Recharge = new Intent(context, RechargeActivity.class);
                context.startActivity(Recharge);
            } else if (url.contains("tuangou")) {
                // 团购
                Intent toSpike = new Intent(context, SpikeActivity.class);
                context.startActivity(toSpike);
            } else if (url.contains("youhui")) {
                // 优惠券
                Intent toQuan = new Intent(context, MyCouponActivity.class);
                context.startActivity(toQuan);
            } else if (url.contains("addressmanage")) {
                //                收货地址
                if (!SPUtils.isLogin(context)) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                Intent toAddress = new Intent(context, MyAddressListActivity.class);
                context.startActivity(toAddress);

            } else if (param.containsKey("center")) {
                // 个人中心
            } else if (param.containsKey("goodslist")) {
                // 商品分类
                Intent toList = new Intent(context, GoodsListActivity.class);
                if (param.containsKey("title")) {
                    toList.putExtra("word", param.get("title"));
                }
                if (param.containsKey("typetwo")) {
                    toList.putExtra("typetwo", param.get("typetwo"));
                }
                if (param.containsKey("typethree")) {
                    toList.putExtra("catId", param.get("typethree"));
                }
                if (param.containsKey("brandid")) {
                    toList.putExtra("brandid", param.get("brandid"));
                }
                // keyword is checked after title and overwrites the same word extra when both are
                // present.
                if (param.containsKey("keyword")) {
                    toList.putExtra("word", param.get("keyword"));
                }
                if (param.containsKey("styleid")) {
                    toList.putExtra("styleid", param.get("styleid"));
                }
                if (param.containsKey("presentid")) {
                    toList.putExtra("presentid", param.get("presentid"));
                }
                if (param.containsKey("flag")) {
                    toList.putExtra("flag", param.get("flag"));
                }
                // size, sort, money and money2 go through Integer.parseInt, so an empty or
                // non-numeric value throws NumberFormatException out of Open2.
                if (param.containsKey("size")) {
                    toList.putExtra("size", Integer.parseInt(param.get("size")));
                }
                if (param.containsKey("sort")) {
                    toList.putExtra("sort", Integer.parseInt(param.get("sort")));
                }
                if (param.containsKey("money")) {
                    toList.putExtra("money", Integer.parseInt(param.get("money")));
                }
                if (param.containsKey("money2")) {
                    toList.putExtra("money2", Integer.parseInt(param.get("money2")));
                }
                if (param.containsKey("gid")) {
                    toList.putExtra("gid", param.get("gid"));
                }
                // type is always 0 for lists opened from a link.
                toList.putExtra("type",0);
                context.startActivity(toList);
            } else if (param.containsKey("shiyong") || param.containsKey("tuangou")) {
                // 拼款
            } else if (url.contains("appraise")) {
                // 店铺评价
                try {
                    // Opens this app's own store listing; the catch shows a toast when no store
                    // app handles the market URI.
                    Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            } else if (param.containsKey("appraiseactivity")) {
                // 店铺评价
            } else if (url.contains("adspecial")) {
                // 活动
                Intent toActivity = new Intent(context, VaryActivity.class);
                // mpagecode and title are set only when id is present, and title may still be
                // null.
                if(param.containsKey("id")){
                    toActivity.putExtra("mpagecode", param.get("id"));
                    toActivity.putExtra("title", param.get("title"));
                }
                context.startActivity(toActivity);
            } else if (url.contains("launchqq:")) {
                // QQ消息
                try {
                    // The QQ number comes from the id parameter; if nothing handles the mqqwpa
                    // URI, startActivity throws and the catch shows the failure toast.
                    String qq = param.get("id");
                    String url1 = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
                    Uri uri = Uri.parse(url1);
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    ToastUtils.show("QQ启动失败，请检查是否正确安装了QQ");
                    e.printStackTrace();
                }
            } else if (param.containsKey("message")) {
//                消息
                if (!SPUtils.isLogin(context)) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                Intent toMessage = new Intent(context, MsgActivity.class);
                context.startActivity(toMessage);
            } else if (param.containsKey("server")) {
                // 图文客服
                Intent toPic = new Intent(context, PicActivity.class);
                toPic.putExtra("mCode", param.get("server"));
                toPic.putExtra("pagecode", param.get("page"));
                context.startActivity(toPic);
            } else if (param.containsKey("pinpai")) {

            } else if (url.startsWith("meiqu.calltel:")) {
                // In this branch the number comes from the id query parameter, not from text after
                // the colon.
                Uri uri = Uri.parse("tel:" + param.get("id"));  //页面传来的电话号码

                Intent intent = new Intent(Intent.ACTION_DIAL, uri);


                context.startActivity(intent);
            } else if (url.contains("copyweixin")) {
                // Copies the id parameter to the clipboard, then shows a dialog whose message is
                // the tip parameter. Confirming starts WeChat's launcher activity by explicit
                // component.
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mclipData = ClipData.newPlainText("Label", param.get("id"));
                cm.setPrimaryClip(mclipData);
                Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
                new BaseDialog.Builder(context)
                        .setTitle("温馨提示")
                        .setMessage(param.get("tip"))
                        .setPositiveButton("确认", (dialog, which) -> {
                            try {
                                Intent intent = new Intent(Intent.ACTION_MAIN);

                                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(cmp);
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // An explicit component that is not installed surfaces as
                                // ActivityNotFoundException.
                                Toast.makeText(context, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .setNegativeButton("取消", (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .create()
                        .show();

            } else if (url.contains("launchweibo")) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.addCategory(Intent.CATEGORY_DEFAULT);
                i.addCategory(Intent.CATEGORY_BROWSABLE);

                // Uses the Weibo app scheme when its package is installed and the mobile web
                // profile otherwise, both keyed by the id parameter.
                if (isSinaWeiboInstalled(context)) {
                    // open sina weibo
                    i.setData(Uri.parse("sinaweibo://userinfo?uid=" + param.get("id")));
                } else {
                    // open web
                    i.setData(Uri.parse("http://weibo.cn/qr/userinfo?uid=" + param.get("id")));
                }
                context.startActivity(i);
            } else if (url.contains("launchwechatapplet")) {
                // The mini-program's original id comes from the id parameter here and from the
                // smallwechat value in the later branch; each branch passes its own app id string
                // to createWXAPI.
                IWXAPI api = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID_1");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = param.get("id"); // 填小程序原始id
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            } else if (param.containsKey("dingdanchaxun")) {
//                订单查询
                Intent up = new Intent(context, MyOrderActivity.class);
                if(param.containsKey("state")){
                    // state is passed unchanged as a String extra named mIndex.
                    up.putExtra("mIndex", param.get("state"));
                }
                context.startActivity(up);

            } else if (param.containsKey("gouwuche")) {
                //                购物车
            } else if (param.containsKey("smallwechat")) {
                IWXAPI api = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID_2");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = param.get("smallwechat"); // 填小程序原始id
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            }else {
                // Reached only when the link matched none of the keys or keywords above.
                ToastUtils.show("未知的命令，请检查是否最新版本！");
            }


            // 美区代码
        } else if (url.startsWith("meiqu.launchwechatapplet:")) {
            // [meiqu.launchwechatapplet:原始id|路径]
            String value1 = "";
            String path = "";

            // 25 is the length of "meiqu.launchwechatapplet:", so value1 is everything after the
            // colon.
            value1 = url.substring(25);

            value1 = value1.trim();

            // Splits on a literal '|' into the original id and an optional page path. Example:
            // "meiqu.launchwechatapplet:gh_abc|pages/index" gives id "gh_abc" and path
            // "pages/index". Only the whole remainder was trimmed, so spaces around '|' stay in
            // the parts.
            String[] strarr = value1.split("[|]");

            value1 = strarr[0];

            if (strarr.length > 1) {
                path = strarr[1];
            }

            // An empty id, as in a bare prefix or a remainder starting with '|', sends no request.
            if (value1.length() == 0) {
                return;
            }
            IWXAPI api = WXAPIFactory.createWXAPI(context, "Constants.WXappID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = value1; // 填小程序原始id
            if (path.length() > 0) {
                req.path = path;                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
            }
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        } else if (url.startsWith("http") || url.startsWith("https")) {
            //普通跳转
            try {
                // Matches any url beginning with "http", https included, and hands it to whatever
                // app handles ACTION_VIEW; a failure is only logged.
                Intent in = new Intent();
                in.setAction("android.intent.action.VIEW");
                in.setData(Uri.parse(url));
                context.startActivity(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (url.startsWith("meiqu.launchqq:")) {
            // [meiqu.launchqq:QQ号]
            try {
                // 15 is the length of "meiqu.launchqq:", so the QQ number is the trimmed rest.
                String qq = url.substring(15);
                qq = qq.trim();
                String url1 = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
                Uri uri = Uri.parse(url1);
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                ToastUtils.show("QQ启动失败，请检查是否正确安装了QQ");
                e.printStackTrace();
            }
        } else if (url.startsWith("meiqu.openurl:")) {
            //[meiqu.openurl:网址]
            String url1 = url.substring(14);
            url1 = url1.trim();
            Uri uri = Uri.parse(url1);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else if (url.startsWith("meiqu.calltel:")) {
            //[meiqu.calltel:电话号码]
            String tel = "tel:" + url.substring(14).trim();
            Uri uri = Uri.parse(tel);

            Intent intent = new Intent(Intent.ACTION_DIAL, uri);


            context.startActivity(intent);
        } else if (url.startsWith("meiqu.playaudio:")) {

        } else if (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://")) {
            //[http://站内地址]
            Intent linkInWeb = new Intent(context, WebActivity.class);
            linkInWeb.putExtra("url", url);
            linkInWeb.putExtra("title", "");
            context.startActivity(linkInWeb);
        } else if (url.startsWith("meiqu.copyweixin:")) {

        }
    }

    public static boolean isSinaWeiboInstalled(Context context) {
        // Looks for the Weibo client by its package name through isPackageInstalled.
        return isPackageInstalled(context, "com.sina.weibo");
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        // Scans getInstalledPackages(0) linearly and returns false when there is no PackageManager
        // or no entry has an equal package name.
        PackageManager pManager = context.getPackageManager();
        if (pManager == null) {
            return false;
        }
        List<PackageInfo> packageInfoList = pManager.getInstalledPackages(0);
        for (PackageInfo packageInfo : packageInfoList) {
            if (packageInfo.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

}
