// Part of the shop backend stand-in (see ShopServer): orders and their states, logistics, reviews, payment, coin deposits.
package shopserver;

import shopserver.ShopServer.Action;
import shopserver.ShopServer.ApiError;
import shopserver.ShopServer.Req;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static shopserver.ShopServer.obj;
import static shopserver.ShopServer.ok;
import static shopserver.ShopServer.page;
import static shopserver.Store.dec;
import static shopserver.Store.money;

final class OrderApi {
    static void register(Map<String, Action> t) {
        t.put("getuserorders", OrderApi::getuserorders);
        t.put("getorder", OrderApi::getorder);
        t.put("cancelorder", OrderApi::cancelorder);
        t.put("affirmorder", OrderApi::affirmorder);
        t.put("deleteorder", OrderApi::deleteorder);
        t.put("getlogisticsinfo", OrderApi::getlogisticsinfo);
        t.put("commentordergoods", OrderApi::commentordergoods);
        t.put("payorder", OrderApi::payorder);
        t.put("getdepositactivitylist", r -> ok(page(r.s.deposit_activities, r)));
        t.put("getdepositactivitydetail", r -> ok(activity(r.s, r.str("activity_id"))));
        t.put("createdepositorder", OrderApi::createdepositorder);
    }

    // ---- orders ----------------------------------------------------------------------------

    static Store.Order order(Req r) {
        return order(r.s, r.login(), r.str("order_id"));
    }

    /** "1" once every line is reviewed. */
    static String commentStatus(Store.Order o) {
        return o.goods.stream().allMatch(g -> g.comment_status_code.equals("1")) ? "1" : "0";
    }

    static String statusText(Store.Order o) {
        if (o.order_status.equals("2")) return "已取消";
        if (o.pay_status.equals("0")) return "待付款";
        if (o.shipping_status.equals("0")) return "待发货";
        if (o.shipping_status.equals("1")) return "待收货";
        return commentStatus(o).equals("0") ? "待评价" : "已完成";
    }

    /**
     * The user's orders, the latest first; payingstatus and shippingstatus (when sent) pick the
     * orders in that state, leaving cancelled ones to the unfiltered list.
     */
    static Map<String, Object> getuserorders(Req r) {
        Store.User u = r.login();
        String paying = r.str("payingstatus"), shipping = r.str("shippingstatus");
        List<Store.Order> found = new ArrayList<>();
        for (Store.Order o : r.s.orders) {
            if (!o.user_id.equals(u.user_id)) continue;
            if ((!paying.isEmpty() || !shipping.isEmpty()) && o.order_status.equals("2")) continue;
            if (!paying.isEmpty() && !o.pay_status.equals(paying)) continue;
            if (!shipping.isEmpty() && !o.shipping_status.equals(shipping)) continue;
            found.add(o);
        }
        found.sort(Comparator.comparing((Store.Order o) -> o.add_time).reversed());
        List<Object> list = new ArrayList<>();
        for (Store.Order o : page(found, r)) {
            List<Object> goods = new ArrayList<>();
            for (Store.OrderGoods g : o.goods) {
                goods.add(obj("rec_id", g.rec_id, "goods_id", g.goods_id, "goods_name", g.goods_name,
                        "goods_img", g.goods_thumb, "goods_price", g.goods_price,
                        "goods_number", String.valueOf(g.goods_number), "goods_attr", g.goods_attr,
                        "is_package_buy", g.is_package_buy, "comment_status_code", g.comment_status_code));
            }
            list.add(obj("order_id", o.order_id, "order_sn", o.order_sn, "order_status", statusText(o),
                    "order_status_code", o.order_status, "pay_status", o.pay_status,
                    "shipping_status_code", o.shipping_status, "comment_status_code", commentStatus(o),
                    "order_amount", o.order_amount, "discount", money(dec(o.bonus).add(dec(o.surplus))),
                    "add_time", Store.unix(o.add_time), "order_goods", goods));
        }
        return ok(list);
    }

    /** One order; its goods lines sit in goods_list beside data. */
    static Map<String, Object> getorder(Req r) {
        Store.Order o = order(r);
        Store.Address a = o.consignee;
        Map<String, Object> address = UserApi.addressJson(r.s, a, "");
        List<Object> goods = new ArrayList<>();
        for (Store.OrderGoods g : o.goods) {
            goods.add(obj("rec_id", g.rec_id, "goods_id", g.goods_id, "goods_name", g.goods_name,
                    "goods_price", g.goods_price, "goods_number", String.valueOf(g.goods_number),
                    "goods_attr", g.goods_attr, "goods_thumb", g.goods_thumb, "is_package_buy", g.is_package_buy,
                    "comment_status_code", g.comment_status_code));
        }
        Map<String, Object> answer = ok(obj("order_id", o.order_id, "order_sn", o.order_sn,
                "consignee", a.consignee, "mobile", a.mobile, "address_detail", "" + address.get("province_name")
                        + address.get("city_name") + address.get("district_name") + a.address,
                "goods_amount", o.goods_amount, "shipping_fee", o.shipping_fee, "bonus", o.bonus,
                "surplus", o.surplus, "order_amount", o.order_amount, "add_time", Store.unix(o.add_time),
                "pay_time", Store.unix(o.pay_time), "confirm_time", Store.unix(o.confirm_time),
                "order_status", o.order_status, "pay_status", o.pay_status, "shipping_status", o.shipping_status,
                "comment_status_code", commentStatus(o), "postscript", o.postscript));
        answer.put("goods_list", goods);
        return answer;
    }

    /** An unpaid order is cancelled: its stock, coupon and coins come back. */
    static Map<String, Object> cancelorder(Req r) {
        Store.Order o = order(r);
        if (o.order_status.equals("2") || !o.pay_status.equals("0")) throw new ApiError(4, "该订单不能取消");
        o.order_status = "2";
        for (Store.OrderGoods g : o.goods) {
            if (g.is_package_buy == 0 && r.s.goods(g.goods_id) != null) {
                r.s.goods(g.goods_id).goods_number += g.goods_number;
                r.s.goods(g.goods_id).sales -= g.goods_number;
            }
        }
        Store.User u = r.s.user(o.user_id);
        for (Store.UserBonus b : u.bonuses) if (b.order_id.equals(o.order_id)) b.order_id = "";
        if (dec(o.surplus).signum() > 0) UserApi.changeMoney(u, dec(o.surplus), "取消订单" + o.order_sn + "退回");
        return ok(null);
    }

    /** A shipped order is received. */
    static Map<String, Object> affirmorder(Req r) {
        Store.Order o = order(r);
        if (!o.shipping_status.equals("1")) throw new ApiError(4, "该订单不能确认收货");
        o.shipping_status = "2";
        o.confirm_time = Store.now();
        if (o.logistics != null) {
            Store.Record rec = new Store.Record();
            rec.time = o.confirm_time;
            rec.context = "快件已签收，签收人：本人";
            o.logistics.records.add(rec);
        }
        return ok(null);
    }

    /** Cancelled and received orders can be deleted. */
    static Map<String, Object> deleteorder(Req r) {
        Store.Order o = order(r);
        if (!o.order_status.equals("2") && !o.shipping_status.equals("2")) throw new ApiError(4, "该订单不能删除");
        r.s.orders.remove(o);
        return ok(null);
    }

    /** The shipments of an order (none before it ships); records oldest first. */
    static Map<String, Object> getlogisticsinfo(Req r) {
        Store.Order o = order(r);
        List<Object> list = new ArrayList<>();
        if (o.logistics != null && !o.shipping_status.equals("0")) {
            List<Object> records = new ArrayList<>();
            for (Store.Record rec : o.logistics.records) records.add(obj("time", rec.time, "context", rec.context));
            list.add(obj("logo", o.logistics.logo, "expname", o.logistics.expname, "mailno", o.logistics.mailno,
                    "records", records));
        }
        return ok(list);
    }

    /** Reviews one line of a received order; the review shows on the goods. */
    static Map<String, Object> commentordergoods(Req r) {
        Store.Order o = order(r);
        if (!o.shipping_status.equals("2")) throw new ApiError(4, "收货后才能评价");
        Store.OrderGoods line = o.goods.stream().filter(g -> g.rec_id.equals(r.str("rec_id"))).findFirst()
                .orElseThrow(() -> new ApiError(3, "订单中没有该商品"));
        if (line.comment_status_code.equals("1")) throw new ApiError(4, "该商品已评价");
        if (r.text("comment").isEmpty()) throw new ApiError(2, "请输入评论");
        Store.User u = r.user;
        Store.Review v = new Store.Review();
        v.goods_id = line.goods_id;
        v.user_name = u.nickname;
        v.avatar = u.user_head;
        v.content = r.text("comment");
        v.rank = String.valueOf(r.num("comment_rank", 5));
        v.add_time = Store.now();
        r.s.reviews.add(v);
        line.comment_status_code = "1";
        return ok(null);
    }

    // ---- payment and deposits --------------------------------------------------------------

    static Store.DepositActivity activity(Store s, String id) {
        return s.deposit_activities.stream().filter(a -> a.activity_id.equals(id)).findFirst()
                .orElseThrow(() -> new ApiError(3, "活动不存在"));
    }

    /**
     * A coin deposit of pay_money under an activity (a whole multiple of a type "4" activity's
     * pay_money, or exactly a banner activity's); bonus coins are give_away_money percent of it.
     * goods_order_id links it to the unpaid goods order it is meant to pay.
     */
    static Map<String, Object> createdepositorder(Req r) {
        Store.User u = r.login();
        Store.DepositActivity a = activity(r.s, r.str("activity_id"));
        BigDecimal pay = dec(r.str("pay_money")), unit = dec(a.pay_money);
        boolean fits = a.activity_type.equals("4")
                ? pay.signum() > 0 && pay.remainder(unit).signum() == 0 : pay.compareTo(unit) == 0;
        if (!fits) throw new ApiError(2, "充值金额不正确");
        Store.DepositOrder d = new Store.DepositOrder();
        if (!r.str("goods_order_id").isEmpty()) {
            Store.Order o = order(r.s, u, r.str("goods_order_id"));
            if (!o.pay_status.equals("0") || o.order_status.equals("2")) throw new ApiError(4, "该订单不能支付");
            d.goods_order_id = o.order_id;
        }
        d.order_id = r.s.nextId();
        d.order_sn = "CZ" + new SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + d.order_id;
        d.user_id = u.user_id;
        d.activity_id = a.activity_id;
        d.pay_money = money(pay);
        d.give_away_money = money(pay.multiply(dec(a.give_away_money)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
        d.add_time = Store.now();
        r.s.deposit_orders.add(d);
        return ok(obj("order_id", d.order_id, "order_sn", d.order_sn, "pay_money", d.pay_money,
                "give_away_money", d.give_away_money));
    }

    private static Store.Order order(Store s, Store.User u, String id) {
        return s.orders.stream().filter(o -> o.order_id.equals(id) && o.user_id.equals(u.user_id)).findFirst()
                .orElseThrow(() -> new ApiError(3, "订单不存在"));
    }

    /**
     * The prepay data of an unpaid goods order (GOODSBUY) or deposit (DEPOSIT) for the payment
     * method: alipay.native order_info, wxpay.app the WeChat SDK fields, wxpay.native a QR codeUrl.
     * The payment itself only counts once {@link ShopServer#confirmPayment} reports it.
     */
    static Map<String, Object> payorder(Req r) {
        Store.User u = r.login();
        String id = r.str("order_id"), sn, amount;
        if (r.str("order_type").equals("DEPOSIT")) {
            Store.DepositOrder d = r.s.deposit_orders.stream()
                    .filter(x -> x.order_id.equals(id) && x.user_id.equals(u.user_id)).findFirst()
                    .orElseThrow(() -> new ApiError(3, "订单不存在"));
            if (!d.pay_status.equals("0")) throw new ApiError(4, "该订单已支付");
            sn = d.order_sn;
            amount = d.pay_money;
        } else if (r.str("order_type").equals("GOODSBUY")) {
            Store.Order o = order(r.s, u, id);
            if (!o.pay_status.equals("0") || o.order_status.equals("2")) throw new ApiError(4, "该订单不能支付");
            sn = o.order_sn;
            amount = o.order_amount;
        } else {
            throw new ApiError(2, "订单类型不正确");
        }
        String nonce = UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> prepay = switch (r.str("payment_method")) {
            case "alipay.native" -> obj("order_info", "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no="
                    + sn + "&total_amount=" + amount + "&subject=" + sn + "&sign=" + md5(sn + amount + nonce));
            case "wxpay.app" -> {
                String prepayId = "wx" + nonce.substring(0, 20);
                String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
                yield obj("appId", "wx0000000000000000", "partnerId", "1900000000", "prepayId", prepayId,
                        "nonceStr", nonce, "timeStamp", timeStamp, "packageValue", "Sign=WXPay",
                        "sign", md5(prepayId + nonce + timeStamp).toUpperCase(), "extData", sn);
            }
            case "wxpay.native" -> obj("codeUrl", "weixin://wxpay/bizpayurl?pr=" + nonce.substring(0, 12));
            default -> throw new ApiError(2, "不支持的支付方式");
        };
        return ok(obj("order_sn", sn, "order_amount", amount, "prepay_data", prepay));
    }

    private static String md5(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A payment made: a goods order becomes paid; a deposit credits its coins and pays its goods order. */
    static void paid(Store s, String orderType, String orderId) {
        if (orderType.equals("DEPOSIT")) {
            Store.DepositOrder d = s.deposit_orders.stream().filter(x -> x.order_id.equals(orderId)).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("no deposit order " + orderId));
            if (!d.pay_status.equals("0")) return;
            d.pay_status = "2";
            Store.User u = s.user(d.user_id);
            UserApi.changeMoney(u, dec(d.pay_money), "充值" + d.order_sn);
            if (dec(d.give_away_money).signum() > 0) UserApi.changeMoney(u, dec(d.give_away_money), "充值赠送");
            Store.Order o = s.orders.stream().filter(x -> x.order_id.equals(d.goods_order_id)).findFirst().orElse(null);
            if (o != null && o.pay_status.equals("0") && !o.order_status.equals("2")
                    && dec(u.user_money).compareTo(dec(o.order_amount)) >= 0) {
                UserApi.changeMoney(u, dec(o.order_amount).negate(), "订单" + o.order_sn + "支付");
                o.pay_status = "2";
                o.pay_time = o.confirm_time = Store.now();
            }
        } else {
            Store.Order o = s.orders.stream().filter(x -> x.order_id.equals(orderId)).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("no order " + orderId));
            if (o.pay_status.equals("0") && !o.order_status.equals("2")) {
                o.pay_status = "2";
                o.pay_time = o.confirm_time = Store.now();
            }
        }
    }
}
