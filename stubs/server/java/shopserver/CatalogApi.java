// Part of the shop backend stand-in (see ShopServer): goods, categories, CMS pages, reviews, gift packages, regions, version.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import shopserver.ShopServer.Action;
import shopserver.ShopServer.ApiError;
import shopserver.ShopServer.Req;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static shopserver.ShopServer.obj;
import static shopserver.ShopServer.ok;
import static shopserver.ShopServer.page;
import static shopserver.Store.dec;

final class CatalogApi {
    static void register(Map<String, Action> t) {
        t.put("getgoods", CatalogApi::getgoods);
        t.put("getgoodsdetail", CatalogApi::getgoodsdetail);
        t.put("getgoodsmodel", CatalogApi::getgoodsmodel);
        t.put("getgoodscomment", CatalogApi::getgoodscomment);
        t.put("getcategorytree", CatalogApi::getcategorytree);
        t.put("getpagedata", CatalogApi::getpagedata);
        t.put("getpackages", CatalogApi::getpackages);
        t.put("getregions", r -> ok(obj("regions", r.s.regions)));
        t.put("getnewversion", CatalogApi::getnewversion);
    }

    /** Goods filtered by type=hot, cat (with its subcategories), keyword (without cat or gid), gid, min/max price; sorted and paged. */
    static Map<String, Object> getgoods(Req r) {
        String cat = r.str("cat"), keyword = r.text("keyword").toLowerCase(), gid = r.str("gid");
        int min = r.num("min", 0), max = r.num("max", 0);
        List<Store.Goods> found = new ArrayList<>();
        for (Store.Goods g : r.s.goods) {
            if (r.str("type").equals("hot") && !g.hot) continue;
            if (!cat.isEmpty() && !g.cat_id.equals(cat) && !inTopCategory(r.s, g, cat)) continue;
            if (cat.isEmpty() && gid.isEmpty() && !keyword.isEmpty() && !(g.name + "," + g.tags + "," + r.s.categoryName(g.cat_id))
                    .toLowerCase().contains(keyword)) continue;
            if (!gid.isEmpty() && !g.gids.contains(gid)) continue;
            if (min > 0 && dec(g.shop_price).compareTo(BigDecimal.valueOf(min)) < 0) continue;
            if (max > 0 && dec(g.shop_price).compareTo(BigDecimal.valueOf(max)) > 0) continue;
            found.add(g);
        }
        Comparator<Store.Goods> byPrice = Comparator.comparing(g -> dec(g.shop_price));
        Comparator<Store.Goods> bySales = Comparator.comparingInt(g -> g.sales);
        switch (r.num("order_type", 0)) {
            case 1 -> found.sort(byPrice);
            case 2 -> found.sort(byPrice.reversed());
            case 3 -> found.sort(bySales.reversed());
            case 4 -> found.sort(bySales);
            case 5 -> found.sort(Comparator.comparing((Store.Goods g) -> Integer.parseInt(g.id)).reversed());
            default -> { }
        }
        List<Object> data = new ArrayList<>();
        for (Store.Goods g : page(found, r)) data.add(listItem(g));
        return ok(data);
    }

    private static boolean inTopCategory(Store s, Store.Goods g, String cat) {
        Store.Category top = s.topCategoryOf(g.cat_id);
        return top != null && top.cat_id.equals(cat);
    }

    /** A goods row of the lists (GoodsList.DataBean). */
    static Map<String, Object> listItem(Store.Goods g) {
        int all = g.goods_number + g.sales;
        return obj("id", g.id, "name", g.name, "shop_price", g.shop_price, "market_price", g.market_price,
                "goods_img", g.img, "goods_number", String.valueOf(g.goods_number), "tags", g.tags,
                "seckill_rest_percent", all == 0 ? 0 : g.goods_number * 100 / all);
    }

    static Store.Goods goodsOf(Req r) {
        Store.Goods g = r.s.goods(r.str("goods_id"));
        if (g == null) throw new ApiError(3, "商品不存在");
        return g;
    }

    static Map<String, Object> getgoodsdetail(Req r) {
        Store.Goods g = goodsOf(r);
        List<Object> gallery = new ArrayList<>();
        for (String url : g.gallery) gallery.add(obj("thumb_url", url));
        List<Object> comments = new ArrayList<>();
        for (Store.Review v : reviewsOf(r.s, g.id)) {
            if (comments.size() == 5) break;
            comments.add(comment(v));
        }
        boolean liked = r.user != null && r.user.favourites.contains(g.id);
        return ok(obj("goods_id", g.id, "goods_name", g.name, "shop_price", g.shop_price, "market_price", g.market_price,
                "goods_sn", g.goods_sn, "goods_img", g.img, "goods_desc", g.desc, "cat_id", g.cat_id,
                "url", "http://api.example/goods.php?id=" + g.id, "is_attention", liked ? 1 : 0,
                "gallery_list", gallery, "comment_list", comments, "attr_list", attrList(g)));
    }

    static Map<String, Object> getgoodsmodel(Req r) {
        Store.Goods g = goodsOf(r);
        return ok(obj("goods_id", g.id, "attr_list", attrList(g)));
    }

    private static List<Object> attrList(Store.Goods g) {
        List<Object> attrs = new ArrayList<>();
        for (Store.Spec spec : g.specs) {
            List<Object> values = new ArrayList<>();
            for (Store.SpecValue v : spec.values) {
                values.add(obj("goods_attr_id", v.goods_attr_id, "attr_value", v.value, "attr_price", v.price));
            }
            attrs.add(obj("attr_name", spec.attr_name, "goods_attrs", values));
        }
        return attrs;
    }

    /** The reviews of a goods, the latest first. */
    static List<Store.Review> reviewsOf(Store s, String goodsId) {
        List<Store.Review> list = new ArrayList<>();
        for (Store.Review v : s.reviews) if (v.goods_id.equals(goodsId)) list.add(v);
        list.sort(Comparator.comparing((Store.Review v) -> v.add_time).reversed());
        return list;
    }

    private static Map<String, Object> comment(Store.Review v) {
        return obj("user_name", v.user_name, "add_time", Store.day(v.add_time), "content", v.content,
                "avatar_img_small", v.avatar, "comment_rank", v.rank);
    }

    static Map<String, Object> getgoodscomment(Req r) {
        Store.Goods g = goodsOf(r);
        List<Object> data = new ArrayList<>();
        for (Store.Review v : page(reviewsOf(r.s, g.id), r)) data.add(comment(v));
        return ok(data);
    }

    static Map<String, Object> getcategorytree(Req r) {
        List<Object> data = new ArrayList<>();
        for (Store.Category top : r.s.categories) {
            List<Object> subs = new ArrayList<>();
            for (Store.Category sub : top.subcategories) {
                String thumb = r.s.goods.stream().filter(g -> g.cat_id.equals(sub.cat_id)).map(g -> g.img)
                        .findFirst().orElse("");
                subs.add(obj("cat_id", sub.cat_id, "cat_name", sub.cat_name, "first_goods_thumb", thumb));
            }
            data.add(obj("cat_id", top.cat_id, "cat_name", top.cat_name, "subcategories", subs));
        }
        return ok(data);
    }

    /** A CMS page by pagecode; every zone and block field is answered as text, ids and sort filled in. */
    static Map<String, Object> getpagedata(Req r) {
        String code = r.str("pagecode");
        JsonObject seed = r.s.pages.get(code);
        if (seed == null) throw new ApiError(3, "页面不存在");
        int pageId = new ArrayList<>(r.s.pages.keySet()).indexOf(code) + 1;
        JsonArray zones = new JsonArray();
        int zoneNo = 0;
        for (JsonElement ze : seed.getAsJsonArray("zones")) {
            JsonObject z = ze.getAsJsonObject();
            String zoneId = String.valueOf(pageId * 100 + ++zoneNo);
            JsonArray blocks = new JsonArray();
            int blockNo = 0;
            for (JsonElement be : z.getAsJsonArray("blocks")) {
                JsonObject b = texts(be.getAsJsonObject(), "block_pic", "block_link", "block_title", "block_title2",
                        "block_title3", "block_price", "block_sales", "block_comment_count", "block_avaiable_from",
                        "block_avaiable_to");
                b.addProperty("block_id", zoneId + String.format("%02d", ++blockNo));
                b.addProperty("block_status", "1");
                b.addProperty("zone_id", zoneId);
                b.addProperty("block_sort", String.valueOf(blockNo));
                blocks.add(b);
            }
            JsonObject out = texts(z, "zone_code", "zone_name", "zone_more_link", "zone_more_icon", "zone_icon",
                    "zone_avaiable_from", "zone_avaiable_to");
            out.addProperty("zone_id", zoneId);
            out.addProperty("zone_type", "1");
            out.addProperty("zone_status", "1");
            out.addProperty("zone_column", z.has("zone_column") ? z.get("zone_column").getAsString() : "0");
            out.addProperty("zone_show_header", "1");
            out.addProperty("zone_sort", String.valueOf(zoneNo));
            out.addProperty("page_id", String.valueOf(pageId));
            out.add("blocks", blocks);
            zones.add(out);
        }
        return ok(obj("page_name", seed.get("page_name").getAsString(), "page_id", String.valueOf(pageId),
                "page_code", code, "solution_id", "1", "zones", zones));
    }

    /** The named fields of a seed object as text ("" when absent). */
    private static JsonObject texts(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, from.has(k) ? from.get(k).getAsString() : "");
        return o;
    }

    static Map<String, Object> getpackages(Req r) {
        List<Object> data = new ArrayList<>();
        for (Store.GoodsPackage p : r.s.packages) {
            List<Object> items = new ArrayList<>();
            for (Store.PackageItem i : p.goods_list) {
                Store.Goods g = r.s.goods(i.goods_id);
                items.add(obj("goods_id", g.id, "goods_name", g.name, "goods_number", String.valueOf(i.goods_number),
                        "goods_thumb", g.img));
            }
            data.add(obj("package_id", p.package_id, "package_name", p.package_name, "package_price", p.package_price,
                    "package_img", p.img, "goods_list", items));
        }
        return ok(data);
    }

    static Map<String, Object> getnewversion(Req r) {
        String[] have = r.str("appver").split("\\."), latest = ShopServer.APP_VERSION.split("\\.");
        int cmp = 0;
        for (int i = 0; i < latest.length && cmp == 0; i++) {
            cmp = Integer.compare(i < have.length && have[i].matches("\\d+") ? Integer.parseInt(have[i]) : 0,
                    Integer.parseInt(latest[i]));
        }
        return ok(obj("version", ShopServer.APP_VERSION, "need_update", cmp < 0 ? "1" : "0"));
    }
}
