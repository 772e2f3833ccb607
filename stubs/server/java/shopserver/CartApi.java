// Part of the shop backend stand-in (see ShopServer): the cart, the checkout (shipping, coupon, coins), submitting orders.
package shopserver;

import com.google.gson.JsonObject;
import shopserver.ShopServer.Action;
import shopserver.ShopServer.ApiError;
import shopserver.ShopServer.Req;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static shopserver.ShopServer.obj;
import static shopserver.ShopServer.ok;
import static shopserver.Store.dec;
import static shopserver.Store.money;

/**
 * Serves the shop's cart and checkout actions: register puts each handler into the action table
 * under its request name, and every handler gets the user from r.login(), reads request fields and
 * answers through ok. The cart handlers edit the user's cart lines. The checkout handlers keep the
 * user's shipping, coupon and coins choices in u.checkout between calls, and totals works out
 * every figure again on each call from the ticked lines and those choices. submitorder turns the
 * ticked lines into an order and resets the checkout. Both the cart listing and the checkout take
 * unit prices from price, so they show the same sums.
 */
final class CartApi {
    /**
     * Fills the given action table with the eleven cart and checkout handlers, each keyed by the
     * action name a request carries.
     */
    static void register(Map<String, Action> t) {
        t.put("getcartgoods", CartApi::getcartgoods);
        t.put("addtocart", CartApi::addtocart);
        t.put("updatecart", CartApi::updatecart);
        t.put("removecart", CartApi::removecart);
        t.put("cartcheck", CartApi::cartcheck);
        t.put("cartcheckall", CartApi::cartcheckall);
        t.put("cartcheckout", CartApi::cartcheckout);
        t.put("cartselectshipping", CartApi::cartselectshipping);
        t.put("cartselectbonus", CartApi::cartselectbonus);
        t.put("cartchangesurplus", CartApi::cartchangesurplus);
        t.put("submitorder", CartApi::submitorder);
    }

    // ---- cart lines ------------------------------------------------------------------------

    /** Unit price of a line: the package price, or the goods price plus the prices of its specs. */
    static BigDecimal price(Store s, Store.CartLine c) {
        // Package lines ignore specs and goods prices altogether; e.g. a goods line with
        // shop_price 100 and chosen spec values priced 5 and 10 costs 115 a unit.
        if (c.is_package_buy == 1) return dec(s.goodsPackage(c.goods_id).package_price);
        Store.Goods g = s.goods(c.goods_id);
        BigDecimal price = dec(g.shop_price);
        for (Store.SpecValue v : specs(g, c.goods_attr_id)) price = price.add(dec(v.price));
        return price;
    }

    /** The spec values named by comma-joined goods_attr_ids, in the goods' spec order. */
    static List<Store.SpecValue> specs(Store.Goods g, String ids) {
        // Empty pieces are dropped, so an empty string asks for no spec and "12,,15," asks for 12
        // and 15.
        List<String> wanted = Arrays.stream(ids.split(",")).map(String::trim).filter(x -> !x.isEmpty()).toList();
        List<Store.SpecValue> found = new ArrayList<>();
        for (Store.Spec spec : g.specs) {
            for (Store.SpecValue v : spec.values) if (wanted.contains(v.goods_attr_id)) found.add(v);
        }
        // A count mismatch means an id that no spec of this goods has, or an id sent twice
        // ("12,12" wants two and finds one), and either is refused with code 2; the list follows
        // spec order, not the order sent.
        if (found.size() != wanted.size()) throw new ApiError(2, "商品规格不存在");
        return found;
    }

    /** "颜色:红色 尺码:M" */
    static String specText(Store.Goods g, String ids) {
        List<Store.SpecValue> chosen = specs(g, ids);
        List<String> parts = new ArrayList<>();
        for (Store.Spec spec : g.specs) {
            for (Store.SpecValue v : spec.values) if (chosen.contains(v)) parts.add(spec.attr_name + ":" + v.value);
        }
        return String.join(" ", parts);
    }

    private static Map<String, Object> cartItem(Store s, Store.CartLine c) {
        boolean pack = c.is_package_buy == 1;
        // Package lines have no goods record, so g stays null and the name and thumb come from the
        // package, with no spec text.
        Store.Goods g = pack ? null : s.goods(c.goods_id);
        return obj("rec_id", c.rec_id, "goods_id", c.goods_id,
                "goods_name", pack ? s.goodsPackage(c.goods_id).package_name : g.name,
                "goods_price", money(price(s, c)), "goods_number", String.valueOf(c.goods_number),
                "goods_attr", pack ? "" : specText(g, c.goods_attr_id), "goods_attr_id", c.goods_attr_id,
                "goods_thumb", pack ? s.goodsPackage(c.goods_id).img : g.img, "is_check", c.is_check,
                "is_package_buy", c.is_package_buy);
    }

    private static BigDecimal checkedTotal(Store s, Store.User u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.CartLine c : u.cart) {
            // Only ticked lines count; e.g. a ticked line of 2 at 115 plus an unticked one gives
            // 230.
            if (c.is_check.equals("1")) sum = sum.add(price(s, c).multiply(BigDecimal.valueOf(c.goods_number)));
        }
        return sum;
    }

    private static int allChecked(Store.User u) {
        // An empty cart reads as not all ticked (0), although allMatch alone would give true for
        // it.
        return !u.cart.isEmpty() && u.cart.stream().allMatch(c -> c.is_check.equals("1")) ? 1 : 0;
    }

    private static Store.CartLine line(Req r, Store.User u) {
        String rec = r.str("rec_id");
        // The rec_id is looked up only in this user's cart, so another user's line id also answers
        // code 3.
        return u.cart.stream().filter(c -> c.rec_id.equals(rec)).findFirst()
                .orElseThrow(() -> new ApiError(3, "购物车中没有该商品"));
    }

    private static void checkStock(Store s, Store.CartLine c, int number) {
        // Package lines skip the check, so in this file their quantity is never bounded by stock.
        if (c.is_package_buy == 0 && s.goods(c.goods_id).goods_number < number) throw new ApiError(4, "库存不足");
    }

    static Map<String, Object> getcartgoods(Req r) {
        Store.User u = r.login();
        List<Object> items = new ArrayList<>();
        for (Store.CartLine c : u.cart) items.add(cartItem(r.s, c));
        return ok(obj("goods_list", items, "total", obj("goods_price", money(checkedTotal(r.s, u))),
                "all_allno", allChecked(u)));
    }

    /** Adds goods (with specs) or a gift package, merging with a line of the same choice; new lines are ticked. */
    static Map<String, Object> addtocart(Req r) {
        Store.User u = r.login();
        // A missing goods_number counts as 1, and any value below 1 is refused before the cart
        // changes.
        int number = r.num("goods_number", 1);
        if (number < 1) throw new ApiError(2, "数量不正确");
        // Any goods_is_package other than 1 makes an ordinary goods line.
        int pack = r.num("goods_is_package", 0) == 1 ? 1 : 0;
        String goodsId = r.str("goods_id"), attrIds = "";
        if (pack == 1) {
            if (r.s.goodsPackage(goodsId) == null) throw new ApiError(3, "礼包不存在");
        } else {
            Store.Goods g = CatalogApi.goodsOf(r);
            List<String> ids = new ArrayList<>();
            // Rebuilding the ids through specs puts them in spec order, so "15,12" and "12,15"
            // become the same key and merge into one line.
            for (Store.SpecValue v : specs(g, r.str("goods_attr_id"))) ids.add(v.goods_attr_id);
            attrIds = String.join(",", ids);
        }
        Store.CartLine line = null;
        for (Store.CartLine c : u.cart) {
            // There is no break, so if two lines match, the last one is merged into.
            if (c.goods_id.equals(goodsId) && c.goods_attr_id.equals(attrIds) && c.is_package_buy == pack) line = c;
        }
        if (line == null) {
            line = new Store.CartLine();
            line.rec_id = r.s.nextId();
            line.goods_id = goodsId;
            line.goods_attr_id = attrIds;
            line.is_package_buy = pack;
            // The check runs before the new line joins the cart, so a refused quantity leaves the
            // cart as it was.
            checkStock(r.s, line, number);
            u.cart.add(line);
        } else {
            // A merge checks the sum: e.g. 3 in the cart plus 2 more against a stock of 4 is
            // refused.
            checkStock(r.s, line, line.goods_number + number);
            number += line.goods_number;
        }
        line.goods_number = number;
        // Adding again also ticks a line the user had unticked.
        line.is_check = "1";
        return ok(obj("rec_id", line.rec_id));
    }

    static Map<String, Object> updatecart(Req r) {
        Store.CartLine c = line(r, r.login());
        // Unlike addtocart, a missing number defaults to 0 and is refused; the number replaces the
        // line's quantity instead of adding to it.
        int number = r.num("goods_number", 0);
        if (number < 1) throw new ApiError(2, "数量不正确");
        checkStock(r.s, c, number);
        c.goods_number = number;
        return ok(obj("rec_id", c.rec_id));
    }

    static Map<String, Object> removecart(Req r) {
        Store.User u = r.login();
        u.cart.remove(line(r, u));
        return ok(null);
    }

    static Map<String, Object> cartcheck(Req r) {
        Store.User u = r.login();
        // Any is_check other than 1, a missing one included, unticks the line.
        line(r, u).is_check = r.num("is_check", 0) == 1 ? "1" : "0";
        return ok(obj("price", money(checkedTotal(r.s, u)), "all_allno", allChecked(u)));
    }

    static Map<String, Object> cartcheckall(Req r) {
        Store.User u = r.login();
        for (Store.CartLine c : u.cart) c.is_check = r.num("is_check", 0) == 1 ? "1" : "0";
        return ok(obj("price", money(checkedTotal(r.s, u)), "all_allno", allChecked(u)));
    }

    // ---- checkout --------------------------------------------------------------------------

    /** The figures of the checkout of the ticked lines with the user's current choices. */
    static final class Totals {
        /**
         * goods, fee and bonus start at zero, so totals sets them only where they apply; surplus
         * and amount stay null until totals sets them at its end.
         */
        List<Store.CartLine> lines = new ArrayList<>();
        BigDecimal goods = BigDecimal.ZERO, fee = BigDecimal.ZERO, bonus = BigDecimal.ZERO, surplus, amount;
        Store.UserBonus usedBonus;
    }

    static Totals totals(Store s, Store.User u) {
        Totals t = new Totals();
        for (Store.CartLine c : u.cart) {
            if (!c.is_check.equals("1")) continue;
            t.lines.add(c);
            t.goods = t.goods.add(price(s, c).multiply(BigDecimal.valueOf(c.goods_number)));
        }
        // Checkout needs at least one ticked line; this throws with code 4 before any figure is
        // worked out.
        if (t.lines.isEmpty()) throw new ApiError(4, "购物车中没有选中的商品");
        Store.Shipping sh = shipping(s, u.checkout.shipping_id);
        // The fee applies only below free_over, and an unset or unknown shipping_id gives no fee:
        // goods 80 with free_over 99 and fee 10 adds 10, goods of 99 add nothing.
        if (sh != null && t.goods.compareTo(dec(sh.free_over)) < 0) t.fee = dec(sh.shipping_fee);
        for (Store.UserBonus b : usableBonuses(s, u, t.goods)) {
            if (b.bonus_id.equals(u.checkout.bonus_id)) {
                t.usedBonus = b;
                // A coupon counts only while it is usable for the current goods sum, and never for
                // more than the goods: a 50 coupon whose minimum is met takes 30 off goods of 30.
                t.bonus = dec(s.bonusType(b.type_id).type_money).min(t.goods);
            }
        }
        // A chosen coupon that is no longer usable, e.g. after unticking dropped the goods below
        // its minimum, is cleared from the user's checkout here, so totals also writes to
        // u.checkout.
        if (t.usedBonus == null) u.checkout.bonus_id = "";
        BigDecimal payable = t.goods.add(t.fee).subtract(t.bonus);
        // Coins applied are the request capped by the balance and by what is left to pay, never
        // below zero: goods 80 + fee 10 - coupon 20 = 70 payable, so asking 100 with 50 held
        // applies 50 and leaves 20 to pay.
        t.surplus = u.checkout.surplus.min(dec(u.user_money)).min(payable).max(BigDecimal.ZERO);
        t.amount = payable.subtract(t.surplus);
        return t;
    }

    static Store.Shipping shipping(Store s, String id) {
        return s.shipping.stream().filter(x -> x.shipping_id.equals(id)).findFirst().orElse(null);
    }

    /** The user's unused coupons valid today whose minimum the goods amount reaches. */
    static List<Store.UserBonus> usableBonuses(Store s, Store.User u, BigDecimal goods) {
        // Dates are compared as yyyy-MM-dd strings, inclusive at both ends, which orders them
        // correctly only if use_start_date and use_end_date are stored in that same form.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<Store.UserBonus> list = new ArrayList<>();
        for (Store.UserBonus b : u.bonuses) {
            Store.BonusType t = s.bonusType(b.type_id);
            // A coupon with an order_id is spent; submitorder sets that id.
            if (b.order_id.isEmpty() && goods.compareTo(dec(t.min_goods_amount)) >= 0
                    && today.compareTo(t.use_start_date) >= 0 && today.compareTo(t.use_end_date) <= 0) list.add(b);
        }
        return list;
    }

    private static Map<String, Object> totalJson(Totals t) {
        return obj("goods_price", fixed(t.goods), "amount", fixed(t.amount), "bonus", fixed(t.bonus),
                "surplus", fixed(t.surplus), "shipping_fee", fixed(t.fee));
    }

    /** Money as a JSON number with two places (the app reads these into doubles). */
    private static BigDecimal fixed(BigDecimal d) {
        // E.g. 12.345 becomes 12.35 and 5 becomes 5.00.
        return d.setScale(2, java.math.RoundingMode.HALF_UP);
    }

    /** The checkout's order part: bonus is the chosen coupon's bonus_id (0 = none), surplus the coins applied. */
    private static Map<String, Object> orderJson(Store.User u, Totals t) {
        // Integer.parseInt reads bonus_id, so coupon ids must be integer strings; submitorder
        // later reads the echoed value back as the coupon to use.
        return obj("shipping_id", u.checkout.shipping_id,
                "bonus", t.usedBonus == null ? 0 : Integer.parseInt(t.usedBonus.bonus_id), "surplus", fixed(t.surplus));
    }

    /** The consignee sent with a checkout call: the user's stored address of that id, else the sent fields. */
    static Store.Address consignee(Store.User u, JsonObject c) {
        if (c == null) return null;
        String id = Req.str(c, "address_id");
        // A stored address with the sent id wins, and its stored fields are used instead of the
        // sent ones; an id the user has no address for gives a new, unstored address built from
        // the sent fields.
        for (Store.Address a : u.addresses) if (a.address_id.equals(id)) return a;
        Store.Address a = new Store.Address();
        a.address_id = id;
        UserApi.readAddress(a, c);
        return a;
    }

    /**
     * The order confirmation. A call without a consignee starts a new checkout (no shipping,
     * coupon or coins chosen yet) with the user's default address; one with a consignee keeps
     * the shipping and coupon chosen so far. Either starts the coins afresh, as does choosing a
     * shipping: the app applies min(balance, amount) again after each of these answers.
     */
    static Map<String, Object> cartcheckout(Req r) {
        Store.User u = r.login();
        Store.Address address = consignee(u, r.obj("consignee"));
        // Coins are cleared in both branches; the branch without a consignee then replaces the
        // whole checkout anyway.
        u.checkout.surplus = BigDecimal.ZERO;
        if (address == null) {
            u.checkout = new Store.Checkout();
            // The default address may not be found, and then the answer's consignee is null.
            address = u.addresses.stream().filter(a -> a.address_id.equals(u.default_address_id)).findFirst()
                    .orElse(null);
        }
        // totals throws when nothing is ticked, after the checkout changes above have already been
        // made.
        Totals t = totals(r.s, u);
        List<Object> goods = new ArrayList<>();
        for (Store.CartLine c : t.lines) goods.add(cartItem(r.s, c));
        List<Object> shippings = new ArrayList<>();
        for (Store.Shipping sh : r.s.shipping) {
            // Shipping figures are echoed as stored, with free_over sent under the name
            // free_money.
            shippings.add(obj("shipping_id", sh.shipping_id, "shipping_name", sh.shipping_name,
                    "shipping_fee", sh.shipping_fee, "free_money", sh.free_over));
        }
        List<Object> bonuses = new ArrayList<>();
        // Coupons are listed against the goods sum of the ticked lines, before the fee or any
        // coupon.
        for (Store.UserBonus b : usableBonuses(r.s, u, t.goods)) {
            Store.BonusType bt = r.s.bonusType(b.type_id);
            bonuses.add(obj("bonus_id", b.bonus_id, "type_id", bt.type_id, "type_name", bt.type_name,
                    "type_money", bt.type_money, "min_goods_amount", bt.min_goods_amount));
        }
        return ok(obj("consignee", address == null ? null : UserApi.addressJson(r.s, address, u.default_address_id),
                "your_surplus", fixed(dec(u.user_money)), "goods_list", goods, "total", totalJson(t),
                "order", orderJson(u, t), "shipping_list", shippings, "bonus_list", bonuses));
    }

    static Map<String, Object> cartselectshipping(Req r) {
        Store.User u = r.login();
        // An unknown id is refused before the checkout changes.
        if (shipping(r.s, r.str("shipping_id")) == null) throw new ApiError(2, "配送方式不存在");
        u.checkout.shipping_id = r.str("shipping_id");
        u.checkout.surplus = BigDecimal.ZERO;
        Totals t = totals(r.s, u);
        return ok(obj("total", totalJson(t), "order", orderJson(u, t)));
    }

    static Map<String, Object> cartselectbonus(Req r) {
        Store.User u = r.login();
        String bonus = r.str("bonus");
        // Here totals runs only for the goods sum: an empty bonus skips the check and clears the
        // coupon, and a coupon that is not usable now is refused with code 4 before the checkout
        // changes.
        if (!bonus.isEmpty() && usableBonuses(r.s, u, totals(r.s, u).goods).stream()
                .noneMatch(b -> b.bonus_id.equals(bonus))) {
            throw new ApiError(4, "优惠券不可用");
        }
        u.checkout.bonus_id = bonus;
        Totals t = totals(r.s, u);
        return ok(obj("total", totalJson(t), "order", orderJson(u, t)));
    }

    static Map<String, Object> cartchangesurplus(Req r) {
        Store.User u = r.login();
        BigDecimal surplus = dec(r.str("surplus"));
        if (surplus.signum() < 0) throw new ApiError(2, "金币数量不正确");
        // The request is stored uncapped and totals caps what is applied each time: asking 1000
        // with a balance of 30 applies 30, while 1000 stays stored.
        u.checkout.surplus = surplus;
        Totals t = totals(r.s, u);
        return ok(obj("total", totalJson(t), "order", orderJson(u, t)));
    }

    /**
     * Makes an order of the ticked lines with the sent consignee, shipping, coupon (bonus_id as
     * echoed from order.bonus) and coins; takes the lines out of the cart and the stock, spends
     * the coupon and the coins. Nothing left to pay makes it paid at once.
     */
    static Map<String, Object> submitorder(Req r) {
        Store.User u = r.login();
        Store.Address address = consignee(u, r.obj("consignee"));
        // A consignee without a name or street address is refused, even when it is a stored
        // address.
        if (address == null || address.consignee.isEmpty() || address.address.isEmpty()) {
            throw new ApiError(2, "请填写收货地址");
        }
        if (shipping(r.s, r.str("shipping_id")) == null) throw new ApiError(2, "配送方式不存在");
        u.checkout.shipping_id = r.str("shipping_id");
        // bonus is read as a number and cut to an int, so "12" and "12.0" both name coupon 12, and
        // 0 or below means no coupon.
        int bonusId = (int) dec(r.str("bonus")).doubleValue();
        u.checkout.bonus_id = bonusId > 0 ? String.valueOf(bonusId) : "";
        // Unlike cartchangesurplus, this turns negative coins into zero instead of refusing them.
        u.checkout.surplus = dec(r.str("surplus")).max(BigDecimal.ZERO);
        Totals t = totals(r.s, u);
        // totals drops a coupon it cannot use, so a coupon that was named but is missing from the
        // result is refused here; the shipping, coupon and coins set above stay saved even when
        // this or a later check throws.
        if (bonusId > 0 && t.usedBonus == null) throw new ApiError(4, "优惠券不可用");
        // Every goods line is checked before anything leaves stock, so a shortage leaves stock,
        // cart, coupon and coins as they were.
        for (Store.CartLine c : t.lines) {
            if (c.is_package_buy == 0 && r.s.goods(c.goods_id).goods_number < c.goods_number) {
                throw new ApiError(4, r.s.goods(c.goods_id).name + " 库存不足");
            }
        }

        Store.Order o = new Store.Order();
        o.order_id = r.s.nextId();
        // order_sn is the day's yyyyMMdd digits followed by the order id.
        o.order_sn = new SimpleDateFormat("yyyyMMdd").format(new Date()) + o.order_id;
        o.user_id = u.user_id;
        o.consignee = address;
        o.goods_amount = money(t.goods);
        o.shipping_fee = money(t.fee);
        o.bonus = money(t.bonus);
        o.bonus_id = t.usedBonus == null ? "" : t.usedBonus.bonus_id;
        o.surplus = money(t.surplus);
        o.order_amount = money(t.amount);
        o.add_time = Store.now();
        o.postscript = r.text("postscript");
        for (Store.CartLine c : t.lines) {
            Store.OrderGoods og = new Store.OrderGoods();
            // Name, unit price, spec text and thumb are copied from the cart view, so the order
            // keeps them as they were when it was submitted.
            Map<String, Object> item = cartItem(r.s, c);
            og.rec_id = r.s.nextId();
            og.goods_id = c.goods_id;
            og.goods_name = (String) item.get("goods_name");
            og.goods_price = (String) item.get("goods_price");
            og.goods_number = c.goods_number;
            og.goods_attr = (String) item.get("goods_attr");
            og.goods_attr_id = c.goods_attr_id;
            og.goods_thumb = (String) item.get("goods_thumb");
            og.is_package_buy = c.is_package_buy;
            o.goods.add(og);
            if (c.is_package_buy == 0) {
                Store.Goods g = r.s.goods(c.goods_id);
                // Only goods lines move stock and sales; packages change neither.
                g.goods_number -= c.goods_number;
                g.sales += c.goods_number;
            }
        }
        // Marking the coupon with the order id takes it out of usableBonuses from now on.
        if (t.usedBonus != null) t.usedBonus.order_id = o.order_id;
        // Coins are spent through UserApi.changeMoney with a negative amount and a note that names
        // the order sn.
        if (t.surplus.signum() > 0) UserApi.changeMoney(u, t.surplus.negate(), "订单" + o.order_sn + "抵扣");
        // An order that coupon and coins cover in full is paid at once, with pay and confirm times
        // equal to the add time.
        if (t.amount.signum() == 0) {
            o.pay_status = "2";
            o.pay_time = o.confirm_time = o.add_time;
        }
        r.s.orders.add(o);
        // The ticked lines leave the cart while unticked ones stay, and the checkout starts afresh
        // for the next order.
        u.cart.removeAll(t.lines);
        u.checkout = new Store.Checkout();
        return ok(obj("order", obj("order_id", o.order_id, "order_sn", o.order_sn, "order_amount", o.order_amount)));
    }
}
