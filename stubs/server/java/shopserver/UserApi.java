// Part of the shop backend stand-in (see ShopServer): login, profile, coins, addresses, coupons, favourites, footprints.
package shopserver;

import com.google.gson.JsonObject;
import shopserver.ShopServer.Action;
import shopserver.ShopServer.ApiError;
import shopserver.ShopServer.Req;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopserver.ShopServer.obj;
import static shopserver.ShopServer.ok;
import static shopserver.ShopServer.page;
import static shopserver.Store.dec;
import static shopserver.Store.money;

final class UserApi {
    static void register(Map<String, Action> t) {
        t.put("getsmscaptcha", UserApi::getsmscaptcha);
        t.put("loginbysms", UserApi::loginbysms);
        t.put("unregist", UserApi::unregist);
        t.put("getinfo", UserApi::getinfo);
        t.put("updateinfo", UserApi::updateinfo);
        t.put("getusersummarydata", UserApi::getusersummarydata);
        t.put("getaccountlog", UserApi::getaccountlog);
        t.put("getconsignees", UserApi::getconsignees);
        t.put("saveconsignee", UserApi::saveconsignee);
        t.put("dropconsignee", UserApi::dropconsignee);
        t.put("getbonuslist", UserApi::getbonuslist);
        t.put("obtainbonus", UserApi::obtainbonus);
        t.put("getfaviouritegoods", UserApi::getfaviouritegoods);
        t.put("setfaviouritegoods", UserApi::setfaviouritegoods);
        t.put("unsetfaviouritegoods", UserApi::unsetfaviouritegoods);
        t.put("getgoodsbrowsehistory", UserApi::getgoodsbrowsehistory);
        t.put("setgoodsbrowsehistory", UserApi::setgoodsbrowsehistory);
        t.put("cleargoodsbrowsehistory", r -> {
            r.login().footprints.clear();
            return ok(null);
        });
    }

    // ---- login -----------------------------------------------------------------------------

    /** Makes a code for mobile and biztype (REG login, RM account removal). */
    static Map<String, Object> getsmscaptcha(Req r) {
        String phone = r.str("mobile"), biztype = r.str("biztype");
        if (!phone.matches("1\\d{10}")) throw new ApiError(2, "手机号码格式不正确");
        switch (biztype) {
            case "REG" -> { }
            case "RM" -> {
                if (r.s.userByPhone(phone) == null) throw new ApiError(3, "该手机号未注册");
            }
            default -> throw new ApiError(2, "业务类型不正确");
        }
        ShopServer.newSmsCode(phone, biztype);
        return ok(null, "验证码已发送");
    }

    /** Logs in by phone and SMS code, registering a new phone. */
    static Map<String, Object> loginbysms(Req r) {
        String phone = r.str("mobile"), code = r.str("captcha");
        Store.User u = r.s.userByPhone(phone);
        if (ShopServer.takeSmsCode(phone, "REG", code)) {
            if (u == null) {
                u = newUser(r.s, "多多" + phone.substring(phone.length() - 4));
                u.mobile_phone = phone;
            }
        } else {
            throw new ApiError(101, "验证码错误");
        }
        ShopServer.login(r, u);
        return ok(obj("user_id", u.user_id, "mobile_phone", u.mobile_phone, "nickname", u.nickname), "登录成功");
    }

    private static Store.User newUser(Store s, String nickname) {
        Store.User u = new Store.User();
        u.user_id = s.nextId();
        u.nickname = nickname;
        s.users.add(u);
        return u;
    }

    /** Deletes the account of mobile (checked with its RM code), with its orders and sessions. */
    static Map<String, Object> unregist(Req r) {
        String phone = r.str("mobile");
        if (!ShopServer.takeSmsCode(phone, "RM", r.str("captcha"))) throw new ApiError(101, "验证码错误");
        Store.User u = r.s.userByPhone(phone);
        if (u == null) throw new ApiError(3, "该手机号未注册");
        r.s.users.remove(u);
        r.s.orders.removeIf(o -> o.user_id.equals(u.user_id));
        r.s.deposit_orders.removeIf(o -> o.user_id.equals(u.user_id));
        ShopServer.dropSessions(u.user_id);
        return ok(null, "注销成功");
    }

    // ---- profile and coins -----------------------------------------------------------------

    static Map<String, Object> getinfo(Req r) {
        Store.User u = r.login();
        return ok(obj("user_id", u.user_id, "nickname", u.nickname, "user_money", u.user_money,
                "user_head", u.user_head, "sex", u.sex, "birthday", u.birthday, "mobile_phone", u.mobile_phone,
                "headicons", r.s.headicons));
    }

    /** Changes the fields sent; sex "3" (the app's 保密) is stored as "0". */
    static Map<String, Object> updateinfo(Req r) {
        Store.User u = r.login();
        if (r.p.has("birthday")) u.birthday = r.str("birthday");
        if (r.p.has("sex")) u.sex = r.str("sex").equals("3") ? "0" : r.str("sex");
        if (r.p.has("nickname")) {
            if (r.text("nickname").isEmpty()) throw new ApiError(2, "昵称不能为空");
            u.nickname = r.text("nickname");
        }
        if (r.p.has("user_head")) u.user_head = r.str("user_head");
        return ok(null, "修改成功");
    }

    /** Adds delta to the coin balance and writes it to the account log. */
    static void changeMoney(Store.User u, BigDecimal delta, String why) {
        u.user_money = money(dec(u.user_money).add(delta));
        Store.AccountLog log = new Store.AccountLog();
        log.change_desc = why;
        log.user_money = (delta.signum() >= 0 ? "+" : "") + money(delta);
        log.change_time = Store.now();
        u.account_log.add(log);
    }

    static Map<String, Object> getaccountlog(Req r) {
        List<Object> list = new ArrayList<>();
        for (Store.AccountLog log : r.login().account_log) {
            list.add(0, obj("change_desc", log.change_desc, "user_money", log.user_money, "change_time", log.change_time));
        }
        return ok(obj("accountlog_list", list));
    }

    /** The user's unused coupons and the order counts of the Me tab's badges. */
    static Map<String, Object> getusersummarydata(Req r) {
        Store.User u = r.login();
        List<Object> bonuses = new ArrayList<>();
        for (Store.UserBonus b : u.bonuses) {
            if (b.order_id.isEmpty()) bonuses.add(bonusJson(r.s.bonusType(b.type_id), "bonus_id", b.bonus_id));
        }
        int unpaid = 0, toShip = 0, toReceive = 0, toReview = 0;
        for (Store.Order o : r.s.orders) {
            if (!o.user_id.equals(u.user_id) || o.order_status.equals("2")) continue;
            if (o.pay_status.equals("0")) unpaid++;
            else if (o.shipping_status.equals("0")) toShip++;
            else if (o.shipping_status.equals("1")) toReceive++;
            else if (OrderApi.commentStatus(o).equals("0")) toReview++;
        }
        return ok(obj("user_bonus_list", bonuses, "order_summary_info", obj("unpaid_count", String.valueOf(unpaid),
                "waitshiping_count", String.valueOf(toShip), "waitstoreceive_count", String.valueOf(toReceive),
                "waitsforcomment_count", String.valueOf(toReview))));
    }

    // ---- addresses -------------------------------------------------------------------------

    static Map<String, Object> addressJson(Store s, Store.Address a, String defaultId) {
        List<Store.Region> cities = Store.children(s.regions, a.province);
        return obj("address_id", a.address_id, "consignee", a.consignee, "country", a.country,
                "province", a.province, "city", a.city, "district", a.district,
                "province_name", Store.regionName(s.regions, a.province), "city_name", Store.regionName(cities, a.city),
                "district_name", Store.regionName(Store.children(cities, a.city), a.district),
                "address", a.address, "zipcode", a.zipcode, "tel", a.tel, "mobile", a.mobile,
                "default_address_id", defaultId);
    }

    static Map<String, Object> getconsignees(Req r) {
        Store.User u = r.login();
        List<Object> list = new ArrayList<>();
        for (Store.Address a : u.addresses) list.add(addressJson(r.s, a, u.default_address_id));
        return ok(list);
    }

    private static Store.Address address(Store.User u, String id) {
        return u.addresses.stream().filter(a -> a.address_id.equals(id)).findFirst()
                .orElseThrow(() -> new ApiError(3, "地址不存在"));
    }

    /** Adds (address_id 0) or edits an address; is_default 1 makes it the default, 0 takes that away. */
    static Map<String, Object> saveconsignee(Req r) {
        Store.User u = r.login();
        JsonObject c = r.obj("consignee");
        if (c == null) throw new ApiError(2, "请填写收货地址");
        String id = Req.str(c, "address_id");
        Store.Address a;
        if (id.isEmpty() || id.equals("0")) {
            a = new Store.Address();
            a.address_id = r.s.nextId();
            u.addresses.add(a);
        } else {
            a = address(u, id);
        }
        readAddress(a, c);
        if (r.num("is_default", 0) == 1) u.default_address_id = a.address_id;
        else if (u.default_address_id.equals(a.address_id)) u.default_address_id = "";
        return ok(obj("address_id", a.address_id));
    }

    /** The fields of a sent consignee (consignee and address url-encoded) into a. */
    static void readAddress(Store.Address a, JsonObject c) {
        a.consignee = Req.decode(Req.str(c, "consignee"));
        a.address = Req.decode(Req.str(c, "address"));
        a.country = Req.str(c, "country");
        a.province = Req.str(c, "province");
        a.city = Req.str(c, "city");
        a.district = Req.str(c, "district");
        a.zipcode = Req.str(c, "zipcode");
        a.tel = Req.str(c, "tel");
        a.mobile = Req.str(c, "mobile");
    }

    static Map<String, Object> dropconsignee(Req r) {
        Store.User u = r.login();
        Store.Address a = address(u, r.str("address_id"));
        u.addresses.remove(a);
        if (u.default_address_id.equals(a.address_id)) u.default_address_id = "";
        return ok(null);
    }

    // ---- coupons ---------------------------------------------------------------------------

    static Map<String, Object> bonusJson(Store.BonusType t, Object... more) {
        Map<String, Object> m = obj(more);
        m.putAll(obj("type_id", t.type_id, "type_name", t.type_name, "type_money", t.type_money,
                "min_goods_amount", t.min_goods_amount, "use_start_date", t.use_start_date,
                "use_end_date", t.use_end_date));
        return m;
    }

    /** Every coupon kind, is_obtained "1" when the session user has claimed it. */
    static Map<String, Object> getbonuslist(Req r) {
        List<Object> list = new ArrayList<>();
        for (Store.BonusType t : r.s.bonus_types) {
            boolean got = r.user != null && r.user.bonuses.stream().anyMatch(b -> b.type_id.equals(t.type_id));
            list.add(bonusJson(t, "is_obtained", got ? "1" : "0"));
        }
        return ok(list);
    }

    static Map<String, Object> obtainbonus(Req r) {
        Store.User u = r.login();
        String typeId = r.str("type_id");
        if (r.s.bonusType(typeId) == null) throw new ApiError(3, "优惠券不存在");
        if (u.bonuses.stream().anyMatch(b -> b.type_id.equals(typeId))) throw new ApiError(4, "已经领取过该优惠券");
        Store.UserBonus b = new Store.UserBonus();
        b.bonus_id = r.s.nextId();
        b.type_id = typeId;
        u.bonuses.add(b);
        return ok(obj("bonus_id", b.bonus_id), "领取成功");
    }

    // ---- favourites and footprints ---------------------------------------------------------

    static Map<String, Object> getfaviouritegoods(Req r) {
        List<Object> list = new ArrayList<>();
        for (String id : page(r.login().favourites, r)) {
            Store.Goods g = r.s.goods(id);
            list.add(obj("goods_id", g.id, "goods_name", g.name, "shop_price", g.shop_price,
                    "market_price", g.market_price, "goods_img", g.img));
        }
        return ok(list);
    }

    static Map<String, Object> setfaviouritegoods(Req r) {
        Store.User u = r.login();
        Store.Goods g = CatalogApi.goodsOf(r);
        if (!u.favourites.contains(g.id)) u.favourites.add(0, g.id);
        return ok(null);
    }

    static Map<String, Object> unsetfaviouritegoods(Req r) {
        r.login().favourites.remove(r.str("goods_id"));
        return ok(null);
    }

    static Map<String, Object> getgoodsbrowsehistory(Req r) {
        List<Object> list = new ArrayList<>();
        for (String id : r.login().footprints) list.add(CatalogApi.listItem(r.s.goods(id)));
        return ok(list);
    }

    static Map<String, Object> setgoodsbrowsehistory(Req r) {
        Store.User u = r.login();
        Store.Goods g = CatalogApi.goodsOf(r);
        u.footprints.remove(g.id);
        u.footprints.add(0, g.id);
        return ok(null);
    }
}
