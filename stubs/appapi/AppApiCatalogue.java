// Stand-in for the app's appapi backend, which cannot be had here (see README).
package appapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import appapi.AppApiServer.Reply;

/**
 * Stand-in for the app's backend: the read-only catalogue of the appapi stand-in server, loaded
 * from {@code catalogue.json} (products with specs and SKUs, shops, coupons on sale, layouts,
 * banners, news, topics, Taobao-style items, pay ways, version, pages). It answers the content
 * actions, filtering and paging by the request, and gives the state class its lookups.
 */
final class AppApiCatalogue {

    static final long DAY = 24L * 60 * 60 * 1000;

    final JsonObject data;
    final JsonObject rules;
    final Map<String, JsonObject> products = new LinkedHashMap<>();
    final Map<String, JsonObject> shops = new LinkedHashMap<>();
    final Map<String, JsonObject> coupons = new LinkedHashMap<>();
    /** SKU id → {product, sku}. */
    final Map<String, JsonObject[]> skus = new LinkedHashMap<>();

    AppApiCatalogue(String baseUrl) {
        try (InputStream in = AppApiCatalogue.class.getResourceAsStream("catalogue.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            String text = new String(out.toByteArray(), StandardCharsets.UTF_8).replace("{base}", baseUrl);
            data = JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        rules = data.getAsJsonObject("rules");
        for (JsonObject shop : list("shops")) {
            shops.put(str(shop, "id"), shop);
        }
        for (JsonObject coupon : list("coupons")) {
            coupons.put(str(coupon, "id"), coupon);
        }
        for (JsonObject product : list("products")) {
            products.put(str(product, "id"), product);
            for (JsonElement sku : product.getAsJsonArray("proList")) {
                skus.put(str(sku.getAsJsonObject(), "id"), new JsonObject[]{product, sku.getAsJsonObject()});
            }
        }
    }

    /**
     * Answers a content action, or returns null when the action is not a catalogue one.
     */
    Reply answer(String action, Map<String, String> p) {
        switch (action) {
            case "rest_version_update":
                return Reply.ok(data.get("version"));
            case "rest_info_show":
                String content = data.getAsJsonObject("info").has(s(p, "getId"))
                        ? str(data.getAsJsonObject("info"), s(p, "getId")) : null;
                return content == null ? Reply.fail("信息不存在") : Reply.ok(obj("content", content));
            case "rest_layout_list":
                return Reply.ok(group("layouts", s(p, "layout_group")));
            case "rest_banners_list":
                return Reply.ok(group("banners", s(p, "banners_type")));
            case "rest_news_list_index":
                return Reply.ok(where(where(list("newsIndex"), "showClass", s(p, "showClass")), "showTag", s(p, "showTag")));
            case "rest_news_list_bulletin":
                return Reply.ok(page(where(list("newsBulletin"), "showClass", s(p, "showClass")), p));
            case "rest_news_list_digest":
                return Reply.ok(page(where(list("newsDigest"), "showTag", s(p, "showTag")), p));
            case "rest_news_make_money":
                return Reply.ok(page(where(list("newsMakeMoney"), "showTag", s(p, "showTag")), p));
            case "rest_news_digest_search":
                return Reply.ok(page(searchNews(s(p, "key"), s(p, "orderBy")), p));
            case "rest_topic_list":
                List<JsonObject> topics = where(where(list("topics"), "topicClass", s(p, "topicClass")), "showTag", s(p, "showTag"));
                return Reply.ok(page(where(topics, "showIndex", s(p, "showIndex")), p));
            case "rest_product_keySelect":
                return Reply.ok(data.get("hotWords"));
            case "rest_product_quanSelect":
                return Reply.ok(data.get("hotCouponWords"));
            case "rest_order_payType":
                return Reply.ok(data.get("payWays"));
            case "tbk_item_get":
            case "tbk_dg_item_coupon_get":
                return Reply.ok(page(tbkItems(s(p, "q"), s(p, "cat"), s(p, "sort"), action.equals("tbk_dg_item_coupon_get")), p))
                        .with("taoken_url", str(data, "taokenUrl"));
            case "tbk_uatm_favorites_item_get":
                List<JsonObject> subject = new ArrayList<>();
                for (JsonObject item : list("tbkItems")) {
                    for (JsonElement id : item.getAsJsonArray("favorites")) {
                        if (id.getAsString().equals(s(p, "favorites_id"))) {
                            subject.add(item);
                        }
                    }
                }
                return Reply.ok(page(subject, p));
            case "rest_tbk_coupon_rankList":
                return Reply.ok(page(rankList(s(p, "s")), p));
            case "rest_product_list":
                List<Object> items = new ArrayList<>();
                for (JsonObject product : where(where(where(new ArrayList<>(products.values()), "shopId", s(p, "shopId")),
                        "categoryId", s(p, "categoryId")), "brandId", s(p, "brandId"))) {
                    items.add(listItem(product));
                }
                return Reply.ok(page(items, p));
            case "rest_product_jifunList":
                List<Object> jifunItems = new ArrayList<>();
                for (JsonObject product : products.values()) {
                    if (integer(product, "minSaleJifun") > 0) {
                        jifunItems.add(listItem(product));
                    }
                }
                return Reply.ok(page(jifunItems, p));
            case "rest_coupon_buy_list":
                List<Object> onSale = new ArrayList<>();
                for (JsonObject coupon : coupons.values()) {
                    JsonObject copy = coupon.deepCopy();
                    long until = System.currentTimeMillis() + integer(coupon, "validDays") * DAY;
                    copy.addProperty("canuseTime", until);
                    copy.addProperty("sellerTime", until);
                    onSale.add(copy);
                }
                return Reply.ok(page(onSale, p));
            default:
                return null;
        }
    }

    /** Digest news whose title or intro holds the key; orderBy 1 newest, 2 most read, 3 most liked. */
    private List<JsonObject> searchNews(String key, String orderBy) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject news : list("newsDigest")) {
            if (str(news, "titles").contains(key) || str(news, "introduce").contains(key)) {
                found.add(news);
            }
        }
        String field = "2".equals(orderBy) ? "clickNum" : "3".equals(orderBy) ? "praiseNum" : "createTime";
        found.sort(Comparator.comparingDouble((JsonObject o) -> -num(o, field)));
        return found;
    }

    /** Taobao-style items matching the keyword and category, coupon items only when asked, sorted. */
    private List<JsonObject> tbkItems(String q, String cat, String sort, boolean couponOnly) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : where(list("tbkItems"), "cat", cat)) {
            if (str(item, "title").toLowerCase().contains(q.toLowerCase()) && !(couponOnly && str(item, "coupon_price").isEmpty())) {
                found.add(item);
            }
        }
        if (sort.equals("total_sales_des")) {
            found.sort(Comparator.comparingDouble((JsonObject o) -> -num(o, "volume")));
        } else if (sort.equals("tk_total_sales_des")) {
            found.sort(Comparator.comparingDouble((JsonObject o) -> -num(o, "tk_total_sales")));
        }
        return found;
    }

    /** The rank list: the Taobao-style items in camelCase, sorted by volume or price as asked. */
    private List<Object> rankList(String sort) {
        List<JsonObject> items = list("tbkItems");
        String field = sort.startsWith("volume") ? "volume" : sort.startsWith("zk_final_price") ? "last_price" : null;
        if (field != null) {
            int sign = sort.endsWith("_desc") ? -1 : 1;
            items.sort(Comparator.comparingDouble((JsonObject o) -> sign * num(o, field)));
        }
        List<Object> rank = new ArrayList<>();
        for (JsonObject o : items) {
            rank.add(obj("numIid", o.get("num_iid").getAsLong(), "title", str(o, "title"), "pictUrl", str(o, "pict_url"),
                    "userType", integer(o, "user_type"), "lastPrice", num(o, "last_price"), "nick", str(o, "nick"),
                    "couponPrice", str(o, "coupon_price"), "itemUrl", str(o, "item_url"),
                    "couponClickUrl", str(o, "coupon_click_url"), "volume", integer(o, "volume")));
        }
        return rank;
    }

    /** A product as a list row (product lists, points goods, favourites). */
    Map<String, Object> listItem(JsonObject product) {
        return obj("id", str(product, "id"), "productName", str(product, "productName"), "imagePath", str(product, "imagePath"),
                "minSalePrice", num(product, "minSalePrice"), "minSaleJifun", integer(product, "minSaleJifun"),
                "marketPrice", num(product, "marketPrice"), "categoryId", str(product, "categoryId"),
                "shopId", str(product, "shopId"), "shopName", str(shops.get(str(product, "shopId")), "shopName"),
                "saleCounts", integer(product, "saleCounts"));
    }

    /** The titles of a SKU's specs in group order, e.g. "红色 M". */
    String specsStr(JsonObject product, JsonObject sku) {
        StringBuilder sb = new StringBuilder();
        for (String specId : str(sku, "specs").split(",")) {
            for (JsonElement group : product.getAsJsonObject("descBean").getAsJsonArray("specList")) {
                for (JsonElement spec : group.getAsJsonObject().getAsJsonArray("spec")) {
                    if (str(spec.getAsJsonObject(), "id").equals(specId)) {
                        sb.append(sb.length() == 0 ? "" : " ").append(str(spec.getAsJsonObject(), "title"));
                    }
                }
            }
        }
        return sb.toString();
    }

    /** How many of a product one order or cart line may hold. */
    int maxCount(JsonObject product) {
        int max = integer(product.getAsJsonObject("descBean"), "canbuyQuantity");
        return max > 0 ? Math.min(max, 200) : 200;
    }

    /** The freight of a shop for a delivery city; nothing is charged until a city is known. */
    double freight(String shopId, String city) {
        return city == null || city.isEmpty() ? 0 : num(shops.get(shopId), "freight");
    }

    int rule(String key) {
        return integer(rules, key);
    }

    /** An H5 page as {title, text}: the fixed pages, news pages (m/news/id) and item pages (m/item/num_iid). */
    String[] page(String path) {
        if (data.getAsJsonObject("pages").has(path)) {
            JsonArray page = data.getAsJsonObject("pages").getAsJsonArray(path);
            return new String[]{page.get(0).getAsString(), page.get(1).getAsString()};
        }
        for (String key : new String[]{"newsBulletin", "newsDigest", "newsMakeMoney"}) {
            for (JsonObject news : list(key)) {
                if (path.equals("m/news/" + str(news, "id"))) {
                    return new String[]{str(news, "titles"), str(news, "introduce")};
                }
            }
        }
        for (JsonObject item : list("tbkItems")) {
            if (path.equals("m/item/" + item.get("num_iid").getAsString())) {
                return new String[]{str(item, "title"), str(item, "nick") + "　￥" + str(item, "last_price")};
            }
        }
        return null;
    }

    /** The elements of a top-level array, as objects. */
    List<JsonObject> list(String key) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) {
            all.add(e.getAsJsonObject());
        }
        return all;
    }

    private JsonElement group(String key, String name) {
        JsonElement group = data.getAsJsonObject(key).get(name);
        return group == null ? new JsonArray() : group;
    }

    /** Keeps the objects whose field equals the value; an empty value keeps all. */
    static List<JsonObject> where(List<JsonObject> all, String field, String value) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject o : all) {
            if (value.isEmpty() || value.equals(str(o, field))) {
                kept.add(o);
            }
        }
        return kept;
    }

    /** The page asked for by pageIndex/pageSize or page_no/page_size (1-based, 10 a page by default). */
    static <T> List<T> page(List<T> all, Map<String, String> p) {
        int index = integer(p, "pageIndex", integer(p, "page_no", 1));
        int size = integer(p, "pageSize", integer(p, "page_size", 10));
        int from = (index - 1) * size;
        if (index < 1 || size < 1 || from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** A form field, or "" when it is absent. */
    static String s(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }

    static int integer(Map<String, String> p, String key, int def) {
        try {
            return Integer.parseInt(s(p, key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static String str(JsonObject o, String key) {
        return o == null || o.get(key) == null || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    static double num(JsonObject o, String key) {
        return o == null || o.get(key) == null || o.get(key).isJsonNull() ? 0 : o.get(key).getAsDouble();
    }

    static int integer(JsonObject o, String key) {
        return (int) num(o, key);
    }

    /** An ordered JSON object from key, value pairs. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }
}
