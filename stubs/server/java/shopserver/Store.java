// Part of the shop backend stand-in (see ShopServer): the shop's whole state, kept in memory: loaded from seed.json (whose keys are the field names of
// the classes here) and changed by the actions. Times are kept as "yyyy-MM-dd HH:mm:ss" text, money as
// decimal text with two places.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {
    static final Path SEED = Path.of("stubs/server/seed.json");

    List<User> users = new ArrayList<>();
    List<Goods> goods = new ArrayList<>();
    List<Category> categories = new ArrayList<>();
    List<GoodsPackage> packages = new ArrayList<>();
    List<Shipping> shipping = new ArrayList<>();
    List<BonusType> bonus_types = new ArrayList<>();
    List<DepositActivity> deposit_activities = new ArrayList<>();
    List<DepositOrder> deposit_orders = new ArrayList<>();
    List<Region> regions = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<Review> reviews = new ArrayList<>();
    List<String> headicons = new ArrayList<>();
    JsonObject notices = new JsonObject();
    Map<String, JsonObject> pages = new LinkedHashMap<>();
    /** Ids of everything created after the seed count up from here. */
    int next_id = 10001;

    static Store load() {
        try (Reader in = Files.newBufferedReader(SEED, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, Store.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + SEED.toAbsolutePath(), e);
        }
    }

    String nextId() {
        return String.valueOf(next_id++);
    }

    // ---- the data --------------------------------------------------------------------------

    static class User {
        String user_id, mobile_phone = "", nickname = "", user_money = "0.00", user_head = "", sex = "0", birthday;
        String default_address_id = "";
        List<Address> addresses = new ArrayList<>();
        List<String> favourites = new ArrayList<>();
        /** Goods ids, the latest first. */
        List<String> footprints = new ArrayList<>();
        List<CartLine> cart = new ArrayList<>();
        List<UserBonus> bonuses = new ArrayList<>();
        List<AccountLog> account_log = new ArrayList<>();
        /** The choices of the checkout in progress. */
        transient Checkout checkout = new Checkout();
    }

    static class Address {
        String address_id, consignee = "", country = "1", province = "", city = "", district = "", address = "",
                zipcode = "", tel = "", mobile = "";
    }

    static class CartLine {
        String rec_id, goods_id, goods_attr_id = "", is_check = "1";
        int goods_number, is_package_buy;
    }

    static class Checkout {
        String shipping_id = "0", bonus_id = "";
        BigDecimal surplus = BigDecimal.ZERO;
    }

    static class Goods {
        String id, name, cat_id, shop_price, market_price, goods_sn, img, desc, tags = "";
        int goods_number, sales;
        boolean hot;
        List<String> gids = new ArrayList<>();
        List<String> gallery = new ArrayList<>();
        List<Spec> specs = new ArrayList<>();
    }

    static class Spec {
        String attr_name;
        List<SpecValue> values = new ArrayList<>();
    }

    static class SpecValue {
        String goods_attr_id, value, price = "0.00";
    }

    static class Category {
        String cat_id, cat_name;
        List<Category> subcategories = new ArrayList<>();
    }

    static class GoodsPackage {
        String package_id, package_name, package_price, img;
        List<PackageItem> goods_list = new ArrayList<>();
    }

    static class PackageItem {
        String goods_id;
        int goods_number;
    }

    static class Shipping {
        String shipping_id, shipping_name, shipping_fee, free_over;
    }

    static class BonusType {
        String type_id, type_name, type_money, min_goods_amount, use_start_date, use_end_date;
    }

    static class UserBonus {
        /** order_id is the order that used it, "" while unused. */
        String bonus_id, type_id, order_id = "";
    }

    static class AccountLog {
        String change_desc, user_money, change_time;
    }

    static class DepositActivity {
        String activity_id, activity_type, activity_name, pay_money, give_away_money, activity_adimage = "";
    }

    static class DepositOrder {
        String order_id, order_sn, user_id, activity_id, pay_money, give_away_money, goods_order_id = "",
                pay_status = "0", add_time;
    }

    static class Region {
        String region_id, region_name;
        List<Region> regions;
    }

    static class Order {
        String order_id, order_sn, user_id;
        /** order_status "1" confirmed, "2" cancelled; pay_status "0"/"2"; shipping_status "0"/"1"/"2". */
        String order_status = "1", pay_status = "0", shipping_status = "0";
        Address consignee;
        String goods_amount, shipping_fee, bonus, bonus_id = "", surplus, order_amount;
        String add_time, pay_time = "", confirm_time = "";
        String postscript = "";
        List<OrderGoods> goods = new ArrayList<>();
        Logistics logistics;
    }

    static class OrderGoods {
        String rec_id, goods_id, goods_name, goods_price, goods_attr = "", goods_attr_id = "", goods_thumb,
                comment_status_code = "0";
        int goods_number, is_package_buy;
    }

    static class Logistics {
        String logo, expname, mailno;
        /** Oldest first. */
        List<Record> records = new ArrayList<>();
    }

    static class Record {
        String time, context;
    }

    static class Review {
        String goods_id, user_name, avatar, content, rank, add_time;
    }

    // ---- look-ups --------------------------------------------------------------------------

    Goods goods(String id) {
        return goods.stream().filter(g -> g.id.equals(id)).findFirst().orElse(null);
    }

    GoodsPackage goodsPackage(String id) {
        return packages.stream().filter(p -> p.package_id.equals(id)).findFirst().orElse(null);
    }

    User userByPhone(String phone) {
        return users.stream().filter(u -> u.mobile_phone.equals(phone)).findFirst().orElse(null);
    }

    User user(String id) {
        return users.stream().filter(u -> u.user_id.equals(id)).findFirst().orElse(null);
    }

    BonusType bonusType(String typeId) {
        return bonus_types.stream().filter(t -> t.type_id.equals(typeId)).findFirst().orElse(null);
    }

    /** The top category of a category id (itself for a top one), or null. */
    Category topCategoryOf(String catId) {
        for (Category top : categories) {
            if (top.cat_id.equals(catId)) return top;
            for (Category sub : top.subcategories) if (sub.cat_id.equals(catId)) return top;
        }
        return null;
    }

    String categoryName(String catId) {
        for (Category top : categories) {
            if (top.cat_id.equals(catId)) return top.cat_name;
            for (Category sub : top.subcategories) if (sub.cat_id.equals(catId)) return sub.cat_name;
        }
        return "";
    }

    /** The name of a region id among the children of the given parent level ("" if none). */
    static String regionName(List<Region> level, String id) {
        if (level == null) return "";
        return level.stream().filter(r -> r.region_id.equals(id)).map(r -> r.region_name).findFirst().orElse("");
    }

    static List<Region> children(List<Region> level, String id) {
        if (level == null) return null;
        return level.stream().filter(r -> r.region_id.equals(id)).map(r -> r.regions).findFirst().orElse(null);
    }

    // ---- money and time --------------------------------------------------------------------

    static BigDecimal dec(String s) {
        if (s == null || s.isBlank() || s.equals("null")) return BigDecimal.ZERO;
        return new BigDecimal(s.trim());
    }

    static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Unix seconds of a stored time, "0" when unset. */
    static String unix(String time) {
        if (time == null || time.isEmpty()) return "0";
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000);
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    static String day(String time) {
        return time.length() >= 10 ? time.substring(0, 10) : time;
    }
}
