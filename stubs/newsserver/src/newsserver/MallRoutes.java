/*
 * Serves the mall's HTTP routes over the shared State tables. register binds each path to a
 * handler. Each handler reads its request through Req and, where a user is needed, checks the
 * row's owner against the token's user. It then changes the rows in place and answers through
 * Out.ok or Out.page, or throws Out.Fail with a message for the app. Stock is taken when an order
 * is placed and comes back when an unpaid order is cancelled or a refund is finished. Sales counts
 * grow only when checkPaid moves an order from 0 to 1. The public static merchant methods hold the
 * State's lock and save after each change.
 */
package newsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static newsserver.Out.o;
import static newsserver.Out.ok;
import static newsserver.State.n;
import static newsserver.State.s;

/**
 * Part of the replacement server: the mall. Goods types, goods (SPU) with their SKUs and
 * stock, rotation images and the city tree come from data/seed-mall.json; carts, addresses,
 * orders, payments, evaluations, favourites and footprints are the users' state.
 *
 * Seed tables: mallTypes{typeName,parentId ("0" = top),imgUrl,sort}, mallGoods{goodsName,goodsDesc,
 * price,oldPrice,scTypeId,isRecommend,coverUrl,rotationImgs[],detailImgs[],salesCount,
 * customerNumber,createDate,deleteStatus (1 on sale)}, mallSkus{spuId,attribute (JSON object text),
 * price,stock,coverUrl}, mallRotations{location,imgUrl,scGoodsId,sort}, mallCities{fid,name}.
 * State tables: mallCart{userId,skuId,goodsCount}, mallAddresses{userId,receiving,phone,provinceId,
 * cityId,countyId,address,isDefault}, mallOrders{orderNumber,userId,address snapshot,totalPrice,
 * orderStatus,deleteStatus,createDate,paymentDate,deliverDate,finishDate,expName,history[]},
 * mallOrderGoods{orderId,skuId,spuId,goodsName,coverUrl,attribute,price,goodsCount,goodsStatus,
 * expressNumber,returnReason,returnImgs[],returnNumber,evaluated}, mallPayments{orderId,orderNumber,
 * channel,totalPrice,paid}, mallEvaluations, mallFavourites{userId,spuId}, mallFootprints{userId,spuId}.
 *
 * Order states (orderStatus): -1 cancelled, 0 awaiting payment, 1 paid / awaiting shipment,
 * 2 shipped, 3 refund requested, 4 refunded, 5 received / awaiting evaluation, 6 completed. Goods
 * states (goodsStatus): "0" ordered, "1" shipped, "9" received (return possible), "2" return
 * requested, "3" return refused, "4" return accepted (send it back), "5" sent back / refunding,
 * "6" refunded.
 *
 * No payment provider exists here: tradeAppPay records an unpaid payment, and checkOrderNumber
 * answers "订单未支付" until a payment row has "paid": true, which only test code may set by changing
 * the state directly; the check then moves the order to paid. The merchant side (shipping,
 * accepting or refusing a return, finishing a refund) has no endpoint in the app; the static
 * methods ship, acceptReturn, refuseReturn and finishRefund do it on the state for tests.
 */
public final class MallRoutes implements NewsServer.Routes {

    static final String ANONYMOUS = "匿名用户";
    /** Goods states listed by the returns page (order/getAllOrder status "999"): returnable or in a return. */
    static final Set<String> RETURN_STATES = new HashSet<>(java.util.Arrays.asList("9", "2", "3", "4", "5", "6"));

    @Override
    public void register(NewsServer s) {
        s.get("scType/list", this::types);
        s.post("goods/list/spu", this::goodsList);
        s.post("goods/list/recommend", this::recommend);
        s.get("sc/rotation/list", this::rotations);
        s.get("goods/spu/detail", this::detail);
        s.get("goods/getSkuById", this::skuById);
        s.get("order/checkStockAndReturnPrice", this::checkStock);
        s.post("goods/listEvaluateByGoodsId", this::evaluations);
        s.get("goods/add/my/collection", this::addFavourite);
        s.get("goods/delete/my/collection", this::deleteFavourite);
        s.post("goods/my/collection", this::favourites);
        s.post("goods/add/my/footprint", this::addFootprint);
        s.post("goods/list/footprint", this::footprints);
        s.post("goods/shopingCard/addSku", this::addToCart);
        s.get("goods/shoppingCard/getAllShoppingCardByUserInfoId", this::cart);
        s.post("goods/shoppingCard/updShoppingCardById", this::updateCart);
        s.post("goods/shoppingCard/delSkyByIds", this::deleteCart);
        s.get("cc/list", this::cities);
        s.post("sc/address/insert", this::addAddress);
        s.get("sc/address/list", this::addresses);
        s.get("sc/address/setDefault", this::setDefaultAddress);
        s.get("sc/address/delete", this::deleteAddress);
        s.get("sc/address/default", this::defaultAddress);
        s.post("order/addOrderAndGoods", this::addOrder);
        s.post("order/getAllOrder", this::orders);
        s.get("order/getOrderAllStatusByUserInfoId", this::statusCounts);
        s.post("order/updOneOrderById", this::updateOrder);
        s.get("order/refund", this::refund);
        s.post("order/return/goods/updOrderGoods", this::applyReturn);
        s.get("order/upload/returnNumber", this::returnNumber);
        s.get("order/c/wuliu", this::logistics);
        s.post("order/post/comment", this::comment);
        s.post("wechat/tradeAppPay", q -> tradeAppPay(q, "wechat"));
        s.post("alipay/tradeAppPay", q -> tradeAppPay(q, "alipay"));
        s.get("wechat/checkOrderNumber", q -> checkPaid(q, "wechat"));
        s.get("alipay/checkOrderNumber", q -> checkPaid(q, "alipay"));
    }

    // ---------------------------------------------------------------- helpers

    static double money(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    static double d(JsonObject r, String k) {
        String v = s(r, k);
        try {
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A nested object of the JSON body ("goods", "pageEntity"), or an empty one. */
    private static JsonObject nest(Req q, String name) {
        JsonObject o = q.obj();
        return o.has(name) && o.get(name).isJsonObject() ? o.getAsJsonObject(name) : new JsonObject();
    }

    private static JsonObject spu(Req q, String id) {
        return q.st.byId("mallGoods", id);
    }

    private static JsonObject onSale(Req q, String id) {
        JsonObject g = spu(q, id);
        if (g == null || n(g, "deleteStatus") != 1) throw new Out.Fail("商品不存在或已下架");
        return g;
    }

    private static JsonObject sku(Req q, String id) {
        JsonObject k = q.st.byId("mallSkus", id);
        if (k == null) throw new Out.Fail("商品规格不存在");
        return k;
    }

    private static String skuCover(Req q, JsonObject sku) {
        String c = s(sku, "coverUrl");
        if (c.isEmpty()) c = s(spu(q, s(sku, "spuId")), "coverUrl");
        return q.url(c);
    }

    private static List<JsonObject> skus(Req q, String spuId) {
        return q.st.rows("mallSkus", r -> spuId.equals(s(r, "spuId")));
    }

    /** All type ids at or below the given one. */
    private static Set<String> typeAndBelow(Req q, String typeId) {
        Set<String> out = new HashSet<>();
        List<String> todo = new ArrayList<>();
        todo.add(typeId);
        while (!todo.isEmpty()) {
            String t = todo.remove(0);
            if (!out.add(t)) continue;
            for (JsonObject c : q.st.rows("mallTypes", r -> t.equals(s(r, "parentId")))) todo.add(s(c, "id"));
        }
        return out;
    }

    /** A goods as the list beans read it (ShopingMainEntity, MyFloowEntity). */
    static JsonObject goodsView(Req q, JsonObject g) {
        return o("id", s(g, "id"), "goodsName", s(g, "goodsName"), "goodsDesc", s(g, "goodsDesc"),
                "price", d(g, "price"), "oldPrice", d(g, "oldPrice"), "scTypeId", n(g, "scTypeId"),
                "isRecommend", n(g, "isRecommend"), "coverUrl", q.url(s(g, "coverUrl")),
                "salesCount", n(g, "salesCount"), "deleteStatus", n(g, "deleteStatus"));
    }

    private static List<JsonObject> evaluationsOf(Req q, String spuId) {
        List<JsonObject> list = q.st.rows("mallEvaluations", r -> spuId.equals(s(r, "spuId")));
        list.sort(Comparator.comparingLong((JsonObject r) -> n(r, "time")).reversed());
        return list;
    }

    private static JsonArray imgs(Req q, List<String> urls) {
        JsonArray a = new JsonArray();
        for (String u : urls) a.add(o("imgUrl", q.url(u)));
        return a;
    }

    private static String nickOf(Req q, JsonObject e) {
        if (n(e, "isAnonymous") == 1) return ANONYMOUS;
        JsonObject u = q.st.byId("users", s(e, "userId"));
        return u == null ? ANONYMOUS : s(u, "nickName");
    }

    private static String headOf(Req q, JsonObject e) {
        if (n(e, "isAnonymous") == 1) return "";
        JsonObject u = q.st.byId("users", s(e, "userId"));
        return u == null ? "" : q.url(s(u, "headImgUrl"));
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static void history(JsonObject order, String text) {
        if (!order.has("history")) order.add("history", new JsonArray());
        order.getAsJsonArray("history").add(o("status", text, "time", now()));
    }

    // ---------------------------------------------------------------- catalogue

    private Object types(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject top : sorted(q, "0")) {
            JsonArray second = new JsonArray();
            for (JsonObject mid : sorted(q, s(top, "id"))) {
                JsonArray third = new JsonArray();
                for (JsonObject leaf : sorted(q, s(mid, "id"))) {
                    third.add(o("id", s(leaf, "id"), "typeName", s(leaf, "typeName"), "imgUrl", q.url(s(leaf, "imgUrl"))));
                }
                second.add(o("id", s(mid, "id"), "typeName", s(mid, "typeName"), "childList", third));
            }
            out.add(o("id", s(top, "id"), "typeName", s(top, "typeName"), "childList", second));
        }
        return Out.page(out, 0, 0, null);
    }

    private static List<JsonObject> sorted(Req q, String parentId) {
        List<JsonObject> list = q.st.rows("mallTypes", r -> parentId.equals(s(r, "parentId")));
        list.sort(Comparator.comparingLong(r -> n(r, "sort")));
        return list;
    }

    /** goods/list/spu: goods on sale filtered by name, recommend flag and type (with its subtypes), sorted by orderBy. */
    private Object goodsList(Req q) {
        JsonObject f = nest(q, "goods");
        String name = s(f, "goodsName").trim().toLowerCase();
        String recommend = s(f, "isRecommend");
        String typeId = s(f, "scTypeId");
        Set<String> types = typeId.isEmpty() ? null : typeAndBelow(q, typeId);
        List<JsonObject> list = q.st.rows("mallGoods", g -> n(g, "deleteStatus") == 1
                && (name.isEmpty() || s(g, "goodsName").toLowerCase().contains(name))
                && (recommend.isEmpty() || recommend.equals(s(g, "isRecommend")))
                && (types == null || types.contains(s(g, "scTypeId"))));
        String orderBy = s(f, "orderBy").trim().toLowerCase();
        Comparator<JsonObject> c;
        if (orderBy.startsWith("sales_count")) {
            c = Comparator.comparingLong(g -> n(g, "salesCount"));
        } else if (orderBy.startsWith("price")) {
            c = Comparator.comparingDouble(g -> d(g, "price"));
        } else {
            c = Comparator.comparingLong(g -> n(g, "createDate"));
        }
        if (!orderBy.endsWith("asc")) c = c.reversed();
        list.sort(c.thenComparing(g -> s(g, "id")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : list) out.add(goodsView(q, g));
        return Out.page(out, q);
    }

    /** goods/list/recommend: goods on sale ranked by sales and favourites. */
    private Object recommend(Req q) {
        List<JsonObject> list = q.st.rows("mallGoods", g -> n(g, "deleteStatus") == 1);
        Map<String, Long> score = new LinkedHashMap<>();
        for (JsonObject g : list) {
            String id = s(g, "id");
            long favourites = q.st.count("mallFavourites", r -> id.equals(s(r, "spuId")));
            score.put(id, n(g, "salesCount") + 10 * favourites + 5 * n(g, "isRecommend"));
        }
        list.sort(Comparator.comparingLong((JsonObject g) -> score.get(s(g, "id"))).reversed().thenComparing(g -> s(g, "id")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : list) out.add(goodsView(q, g));
        return Out.page(out, q);
    }

    private Object rotations(Req q) {
        String location = q.str("location");
        List<JsonObject> list = q.st.rows("mallRotations", r -> location.isEmpty() || location.equals(s(r, "location")));
        list.sort(Comparator.comparingLong(r -> n(r, "sort")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : list) {
            out.add(o("id", s(r, "id"), "imgUrl", q.url(s(r, "imgUrl")), "scGoodsId", s(r, "scGoodsId"), "title", s(r, "title")));
        }
        return Out.page(out, 0, 0, null);
    }

    private Object detail(Req q) {
        JsonObject g = onSale(q, q.str("spuId"));
        String id = s(g, "id");
        JsonObject me = q.userOpt();
        List<JsonObject> evaluations = evaluationsOf(q, id);
        long good = evaluations.stream().filter(e -> n(e, "starCount") >= 4).count();
        String rating = evaluations.isEmpty() ? "100%" : Math.round(100.0 * good / evaluations.size()) + "%";
        JsonArray firstEvaluations = new JsonArray();
        for (JsonObject e : evaluations.subList(0, Math.min(2, evaluations.size()))) firstEvaluations.add(evaluationView(q, e));
        JsonArray skuList = new JsonArray();
        for (JsonObject k : skus(q, id)) {
            skuList.add(o("id", n(k, "id"), "coverUrl", skuCover(q, k), "price", d(k, "price"),
                    "stock", n(k, "stock"), "attribute", s(k, "attribute")));
        }
        boolean collected = me != null && q.st.find("mallFavourites",
                r -> id.equals(s(r, "spuId")) && s(me, "id").equals(s(r, "userId"))) != null;
        return ok(o("id", id, "goodsName", s(g, "goodsName"), "goodsDesc", s(g, "goodsDesc"),
                "price", d(g, "price"), "oldPrice", d(g, "oldPrice"), "salesCount", n(g, "salesCount"),
                "commentCount", evaluations.size(), "favorableRating", rating, "isCollect", collected ? 1 : 0,
                "customerNumber", s(g, "customerNumber"),
                "rotationImgList", imgs(q, State.list(g, "rotationImgs")),
                "detailImgList", imgs(q, State.list(g, "detailImgs")),
                "goodsEvaluateList", firstEvaluations, "skuList", skuList));
    }

    private Object skuById(Req q) {
        JsonObject k = sku(q, q.str("skuId"));
        JsonObject g = onSale(q, s(k, "spuId"));
        return ok(o("id", n(k, "id"), "goodsName", s(g, "goodsName"), "coverUrl", skuCover(q, k),
                "attribute", s(k, "attribute"), "price", d(k, "price"), "stock", n(k, "stock")));
    }

    /**
     * The count that can be bought: the asked count limited to 1..stock (0 when sold out), and its
     * price.
     */
    private Object checkStock(Req q) {
        JsonObject k = sku(q, q.str("skuId"));
        onSale(q, s(k, "spuId"));
        long stock = n(k, "stock");
        long count = q.num("count", 1);
        long allowed = stock <= 0 ? 0 : Math.max(1, Math.min(count, stock));
        String message = count > stock ? "库存不足，最多可购买" + stock + "件" : "操作成功";
        return ok(o("stock", allowed, "sumPrice", money(allowed * d(k, "price"))), message);
    }

    // ---------------------------------------------------------------- evaluations

    static JsonObject evaluationView(Req q, JsonObject e) {
        JsonArray pics = new JsonArray();
        for (String u : State.list(e, "imgs")) pics.add(o("imgUrl", q.url(u), "scGoodsEvaluateId", n(e, "id")));
        return o("id", n(e, "id"), "message", s(e, "message"), "createDate", Out.iso(n(e, "time")),
                "starCount", n(e, "starCount"), "isAnonymous", n(e, "isAnonymous"),
                "nickName", nickOf(q, e), "headImgUrl", headOf(q, e),
                "scGoodsOrderId", n(e, "orderGoodsId"), "goodsEvaluateImgList", pics);
    }

    /** evaluate: null all, "1" good (4-5 stars), "2" middling (3), "3" bad (0-2). */
    private Object evaluations(Req q) {
        JsonObject f = nest(q, "goods");
        String spuId = s(f, "id");
        String evaluate = s(f, "evaluate");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : evaluationsOf(q, spuId)) {
            long star = n(e, "starCount");
            boolean keep = evaluate.isEmpty()
                    || ("1".equals(evaluate) && star >= 4)
                    || ("2".equals(evaluate) && star == 3)
                    || ("3".equals(evaluate) && star <= 2);
            if (keep) out.add(evaluationView(q, e));
        }
        return Out.page(out, q);
    }

    // ---------------------------------------------------------------- favourites and footprints

    private Object addFavourite(Req q) {
        JsonObject me = q.user();
        String spuId = s(onSale(q, q.str("spuId")), "id");
        String uid = s(me, "id");
        if (q.st.find("mallFavourites", r -> uid.equals(s(r, "userId")) && spuId.equals(s(r, "spuId"))) == null) {
            q.st.insert("mallFavourites", o("userId", uid, "spuId", spuId));
        }
        return ok(null, "收藏成功");
    }

    private Object deleteFavourite(Req q) {
        String uid = s(q.user(), "id");
        String spuId = q.str("spuId");
        q.st.remove("mallFavourites", r -> uid.equals(s(r, "userId")) && spuId.equals(s(r, "spuId")));
        return ok(null, "已取消收藏");
    }

    private Object favourites(Req q) {
        String uid = s(q.user(), "id");
        List<JsonObject> rows = q.st.rows("mallFavourites", r -> uid.equals(s(r, "userId")));
        rows.sort(Comparator.comparingLong((JsonObject r) -> n(r, "time")).reversed().thenComparing(r -> -n(r, "id")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            JsonObject g = spu(q, s(r, "spuId"));
            if (g != null) out.add(goodsView(q, g));
        }
        return Out.page(out, q);
    }

    /** One footprint per user and goods: seeing a goods again moves it to the top. */
    private Object addFootprint(Req q) {
        String uid = s(q.user(), "id");
        String spuId = s(onSale(q, q.str("goodsId")), "id");
        q.st.remove("mallFootprints", r -> uid.equals(s(r, "userId")) && spuId.equals(s(r, "spuId")));
        q.st.insert("mallFootprints", o("userId", uid, "spuId", spuId));
        return ok(null);
    }

    private Object footprints(Req q) {
        String uid = s(q.user(), "id");
        List<JsonObject> rows = q.st.rows("mallFootprints", r -> uid.equals(s(r, "userId")));
        rows.sort(Comparator.comparingLong((JsonObject r) -> n(r, "time")).reversed().thenComparing(r -> -n(r, "id")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            JsonObject g = spu(q, s(r, "spuId"));
            if (g == null) continue;
            out.add(o("good_id", s(g, "id"), "goods_name", s(g, "goodsName"), "cover_url", q.url(s(g, "coverUrl")),
                    "price", d(g, "price"), "old_price", d(g, "oldPrice"), "create_date", Out.iso(n(r, "time"))));
        }
        return Out.page(out, q);
    }

    // ---------------------------------------------------------------- cart

    /** Adds to the cart, merging with the user's row of the same SKU; the total may not pass the stock. */
    private Object addToCart(Req q) {
        String uid = s(q.user(), "id");
        JsonObject k = sku(q, q.str("scGoodsSkuId"));
        onSale(q, s(k, "spuId"));
        int count = q.num("goodsCount", 1);
        if (count < 1) throw new Out.Fail("请选择购买数量");
        String skuId = s(k, "id");
        JsonObject row = q.st.find("mallCart", r -> uid.equals(s(r, "userId")) && skuId.equals(s(r, "skuId")));
        long total = count + (row == null ? 0 : n(row, "goodsCount"));
        if (total > n(k, "stock")) throw new Out.Fail("库存不足");
        if (row == null) {
            q.st.insert("mallCart", o("userId", uid, "skuId", skuId, "goodsCount", total));
        } else {
            row.addProperty("goodsCount", total);
        }
        return ok(null, "添加成功");
    }

    /** deleteStatus 1 = can be bought; 0 = goods off sale, SKU gone or sold out. */
    private Object cart(Req q) {
        String uid = s(q.user(), "id");
        List<JsonObject> rows = q.st.rows("mallCart", r -> uid.equals(s(r, "userId")));
        rows.sort(Comparator.comparingLong((JsonObject r) -> n(r, "time")).reversed().thenComparing(r -> -n(r, "id")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            JsonObject k = q.st.byId("mallSkus", s(r, "skuId"));
            JsonObject g = k == null ? null : spu(q, s(k, "spuId"));
            boolean valid = g != null && n(g, "deleteStatus") == 1 && n(k, "stock") > 0;
            out.add(o("id", s(r, "id"), "goodsSkuId", s(r, "skuId"),
                    "goodsName", g == null ? "商品已失效" : s(g, "goodsName"),
                    "coverUrl", k == null ? "" : skuCover(q, k), "attribute", k == null ? "{}" : s(k, "attribute"),
                    "price", k == null ? 0 : d(k, "price"), "goodsCount", n(r, "goodsCount"),
                    "stock", k == null ? 0 : n(k, "stock"), "deleteStatus", valid ? 1 : 0));
        }
        return Out.page(out, 0, 0, null);
    }

    private JsonObject cartRow(Req q, String uid, String id) {
        JsonObject r = q.st.byId("mallCart", id);
        if (r == null || !uid.equals(s(r, "userId"))) throw new Out.Fail("购物车中没有该商品");
        return r;
    }

    private Object updateCart(Req q) {
        String uid = s(q.user(), "id");
        JsonObject r = cartRow(q, uid, q.str("id"));
        int count = q.num("goodsCount", 0);
        if (count < 1) throw new Out.Fail("商品数量不能少于1件");
        if (count > n(sku(q, s(r, "skuId")), "stock")) throw new Out.Fail("库存不足");
        r.addProperty("goodsCount", count);
        return ok(null);
    }

    /** The body is a JSON array of cart ids. */
    private Object deleteCart(Req q) {
        String uid = s(q.user(), "id");
        Set<String> ids = new HashSet<>();
        for (JsonElement e : q.arr()) ids.add(e.getAsString());
        if (ids.isEmpty()) throw new Out.Fail("请选择要删除的商品");
        q.st.remove("mallCart", r -> uid.equals(s(r, "userId")) && ids.contains(s(r, "id")));
        return ok(null, "删除成功");
    }

    // ---------------------------------------------------------------- cities and addresses

    private Object cities(Req q) {
        String fid = q.str("fid").isEmpty() ? "0" : q.str("fid");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : q.st.rows("mallCities", r -> fid.equals(s(r, "fid")))) {
            out.add(o("id", s(c, "id"), "name", s(c, "name")));
        }
        return Out.page(out, 0, 0, null);
    }

    private static String cityName(Req q, String id) {
        return s(q.st.byId("mallCities", id), "name");
    }

    static JsonObject addressView(Req q, JsonObject a) {
        return o("id", s(a, "id"), "receiving", s(a, "receiving"), "phone", s(a, "phone"),
                "provinceId", s(a, "provinceId"), "cityId", s(a, "cityId"), "countyId", s(a, "countyId"),
                "provinceName", cityName(q, s(a, "provinceId")), "cityName", cityName(q, s(a, "cityId")),
                "countyName", cityName(q, s(a, "countyId")), "address", s(a, "address"), "isDefault", n(a, "isDefault"));
    }

    private static List<JsonObject> myAddresses(Req q, String uid) {
        List<JsonObject> list = q.st.rows("mallAddresses", r -> uid.equals(s(r, "userId")));
        list.sort(Comparator.comparingLong((JsonObject r) -> -n(r, "isDefault")).thenComparing(r -> -n(r, "id")));
        return list;
    }

    private static JsonObject myAddress(Req q, String uid, String id) {
        JsonObject a = q.st.byId("mallAddresses", id);
        if (a == null || !uid.equals(s(a, "userId"))) throw new Out.Fail("收货地址不存在");
        return a;
    }

    /** A new address is the default when asked for, or when it is the user's first one. */
    private Object addAddress(Req q) {
        String uid = s(q.user(), "id");
        String receiving = q.str("receiving").trim();
        String phone = q.str("phone").trim();
        String address = q.str("address").trim();
        if (receiving.isEmpty()) throw new Out.Fail("请输入收货人");
        if (phone.isEmpty()) throw new Out.Fail("请输入联系电话");
        if (address.isEmpty()) throw new Out.Fail("请输入详细地址");
        String province = q.str("provinceId");
        String city = q.str("cityId");
        String county = q.str("countyId");
        JsonObject p = q.st.byId("mallCities", province);
        JsonObject c = q.st.byId("mallCities", city);
        JsonObject t = q.st.byId("mallCities", county);
        if (p == null || c == null || t == null || !"0".equals(s(p, "fid")) || !province.equals(s(c, "fid"))
                || !city.equals(s(t, "fid"))) {
            throw new Out.Fail("请选择完整的区县");
        }
        boolean first = myAddresses(q, uid).isEmpty();
        boolean isDefault = q.num("isDefault", 0) == 1 || first;
        if (isDefault) for (JsonObject a : myAddresses(q, uid)) a.addProperty("isDefault", 0);
        q.st.insert("mallAddresses", o("userId", uid, "receiving", receiving, "phone", phone, "provinceId", province,
                "cityId", city, "countyId", county, "address", address, "isDefault", isDefault ? 1 : 0));
        return ok(null, "添加成功");
    }

    private Object addresses(Req q) {
        String uid = s(q.user(), "id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : myAddresses(q, uid)) out.add(addressView(q, a));
        return Out.page(out, 0, 0, null);
    }

    private Object setDefaultAddress(Req q) {
        String uid = s(q.user(), "id");
        JsonObject a = myAddress(q, uid, q.str("scAddressId"));
        for (JsonObject other : myAddresses(q, uid)) other.addProperty("isDefault", 0);
        a.addProperty("isDefault", 1);
        return ok(null, "设置成功");
    }

    /** Deleting the default makes the newest remaining address the default. */
    private Object deleteAddress(Req q) {
        String uid = s(q.user(), "id");
        JsonObject a = myAddress(q, uid, q.str("scAddressId"));
        q.st.remove("mallAddresses", r -> r == a);
        List<JsonObject> rest = myAddresses(q, uid);
        if (n(a, "isDefault") == 1 && !rest.isEmpty()) {
            rest.sort(Comparator.comparingLong(r -> -n(r, "id")));
            rest.get(0).addProperty("isDefault", 1);
        }
        return ok(null, "删除成功");
    }

    /** The entity is null when the user has no default address. */
    private Object defaultAddress(Req q) {
        String uid = s(q.user(), "id");
        JsonObject a = q.st.find("mallAddresses", r -> uid.equals(s(r, "userId")) && n(r, "isDefault") == 1);
        return ok(a == null ? null : addressView(q, a));
    }

    // ---------------------------------------------------------------- orders

    private static List<JsonObject> orderGoods(State st, String orderId) {
        List<JsonObject> list = st.rows("mallOrderGoods", r -> orderId.equals(s(r, "orderId")));
        list.sort(Comparator.comparingLong(r -> n(r, "id")));
        return list;
    }

    static JsonObject orderView(Req q, JsonObject order) {
        JsonArray goods = new JsonArray();
        long count = 0;
        for (JsonObject g : orderGoods(q.st, s(order, "id"))) {
            count += n(g, "goodsCount");
            goods.add(o("id", s(g, "id"), "scGoodsId", s(g, "spuId"), "scGoodsSkuId", s(g, "skuId"),
                    "goodsName", s(g, "goodsName"), "coverUrl", q.url(s(g, "coverUrl")), "attribute", s(g, "attribute"),
                    "price", d(g, "price"), "goodsCount", n(g, "goodsCount"), "goodsStatus", s(g, "goodsStatus"),
                    "expressNumber", s(g, "expressNumber")));
        }
        return o("id", s(order, "id"), "goodsNumber", s(order, "orderNumber"), "orderStatus", n(order, "orderStatus"),
                "totalPrice", d(order, "totalPrice"), "goodsSumCount", count,
                "userName", s(order, "userName"), "userPhone", s(order, "userPhone"),
                "provinceName", s(order, "provinceName"), "cityName", s(order, "cityName"),
                "countyName", s(order, "countyName"), "userAddress", s(order, "userAddress"),
                "createDate", date(order, "createDate"), "paymentDate", date(order, "paymentDate"),
                "deliverDate", date(order, "deliverDate"), "finishDate", date(order, "finishDate"),
                "orderGoodsVoList", goods);
    }

    private static String date(JsonObject r, String k) {
        return n(r, k) == 0 ? null : Out.iso(n(r, k));
    }

    private static JsonObject myOrder(Req q, String uid, String id) {
        JsonObject order = q.st.byId("mallOrders", id);
        if (order == null || !uid.equals(s(order, "userId")) || n(order, "deleteStatus") != 1) {
            throw new Out.Fail("订单不存在");
        }
        return order;
    }

    /**
     * Checks stock for every line (lines of one SKU together), takes it, prices the lines from the
     * SKUs, snapshots the address and empties the user's cart rows of those SKUs.
     */
    private Object addOrder(Req q) {
        String uid = s(q.user(), "id");
        String addressId = q.str("scAddressId");
        if (addressId.isEmpty()) throw new Out.Fail("请选择收货地址");
        JsonObject address = myAddress(q, uid, addressId);
        JsonElement lines = q.obj().get("orderGoodsEntityList");
        if (lines == null || !lines.isJsonArray() || lines.getAsJsonArray().size() == 0) throw new Out.Fail("请选择要购买的商品");
        Map<String, Long> wanted = new LinkedHashMap<>();
        for (JsonElement e : lines.getAsJsonArray()) {
            JsonObject line = e.getAsJsonObject();
            long count = n(line, "goodsCount");
            if (count < 1) throw new Out.Fail("商品数量不能少于1件");
            JsonObject k = sku(q, s(line, "scGoodsSkuId"));
            onSale(q, s(k, "spuId"));
            wanted.merge(s(k, "id"), count, Long::sum);
        }
        for (Map.Entry<String, Long> w : wanted.entrySet()) {
            JsonObject k = sku(q, w.getKey());
            if (w.getValue() > n(k, "stock")) {
                throw new Out.Fail("库存不足：" + s(spu(q, s(k, "spuId")), "goodsName") + "（剩余" + n(k, "stock") + "件）");
            }
        }
        long time = now();
        JsonObject order = q.st.insert("mallOrders", o("userId", uid, "orderStatus", 0, "deleteStatus", 1,
                "addressId", addressId, "userName", s(address, "receiving"), "userPhone", s(address, "phone"),
                "provinceName", cityName(q, s(address, "provinceId")), "cityName", cityName(q, s(address, "cityId")),
                "countyName", cityName(q, s(address, "countyId")), "userAddress", s(address, "address"),
                "createDate", time, "history", new JsonArray()));
        String id = s(order, "id");
        java.text.SimpleDateFormat stamp = new java.text.SimpleDateFormat("yyyyMMddHHmmss");
        stamp.setTimeZone(Out.ZONE);
        order.addProperty("orderNumber", stamp.format(new java.util.Date(time)) + String.format("%04d", Long.parseLong(id) % 10000));
        double total = 0;
        for (Map.Entry<String, Long> w : wanted.entrySet()) {
            JsonObject k = sku(q, w.getKey());
            JsonObject g = spu(q, s(k, "spuId"));
            k.addProperty("stock", n(k, "stock") - w.getValue());
            total += d(k, "price") * w.getValue();
            q.st.insert("mallOrderGoods", o("orderId", id, "skuId", s(k, "id"), "spuId", s(g, "id"),
                    "goodsName", s(g, "goodsName"), "coverUrl", s(k, "coverUrl").isEmpty() ? s(g, "coverUrl") : s(k, "coverUrl"),
                    "attribute", s(k, "attribute"), "price", d(k, "price"), "goodsCount", w.getValue(),
                    "goodsStatus", "0", "expressNumber", "", "evaluated", 0));
        }
        order.addProperty("totalPrice", money(total));
        history(order, "订单已提交，等待付款");
        q.st.remove("mallCart", r -> uid.equals(s(r, "userId")) && wanted.containsKey(s(r, "skuId")));
        return ok(o("id", id), "下单成功");
    }

    /**
     * status: empty = all, "999" = orders with goods that may be or are being returned, else that orderStatus; id and
     * goodsName narrow it further. The user is the token's; deleted orders are left out.
     */
    private Object orders(Req q) {
        String uid = s(q.user(), "id");
        String id = q.str("id");
        String status = q.str("status");
        String goodsName = q.str("goodsName").trim().toLowerCase();
        List<JsonObject> list = q.st.rows("mallOrders", r -> uid.equals(s(r, "userId")) && n(r, "deleteStatus") == 1
                && (id.isEmpty() || id.equals(s(r, "id"))));
        List<JsonObject> out = new ArrayList<>();
        list.sort(Comparator.comparingLong((JsonObject r) -> -n(r, "id")));
        for (JsonObject order : list) {
            List<JsonObject> goods = orderGoods(q.st, s(order, "id"));
            if ("999".equals(status)) {
                if (goods.stream().noneMatch(g -> RETURN_STATES.contains(s(g, "goodsStatus")))) continue;
            } else if (!status.isEmpty() && !status.equals(String.valueOf(n(order, "orderStatus")))) {
                continue;
            }
            if (!goodsName.isEmpty() && goods.stream().noneMatch(g -> s(g, "goodsName").toLowerCase().contains(goodsName))) {
                continue;
            }
            out.add(orderView(q, order));
        }
        return Out.page(out, q);
    }

    private Object statusCounts(Req q) {
        String uid = s(q.user(), "id");
        JsonObject counts = new JsonObject();
        for (int status : new int[]{0, 1, 2, 4, 6}) {
            counts.addProperty("status" + status, q.st.count("mallOrders", r -> uid.equals(s(r, "userId"))
                    && n(r, "deleteStatus") == 1 && n(r, "orderStatus") == status));
        }
        return ok(counts);
    }

    private static void restoreStock(State st, String orderId) {
        for (JsonObject g : orderGoods(st, orderId)) {
            JsonObject k = st.byId("mallSkus", s(g, "skuId"));
            if (k != null) k.addProperty("stock", n(k, "stock") + n(g, "goodsCount"));
        }
    }

    /**
     * deleteStatus 0 deletes a closed order (cancelled, refunded, received or completed);
     * orderStatus -1 cancels an unpaid order (its stock comes back); orderStatus 5 confirms the
     * receipt of a shipped order.
     */
    private Object updateOrder(Req q) {
        String uid = s(q.user(), "id");
        JsonObject order = myOrder(q, uid, q.str("id"));
        long current = n(order, "orderStatus");
        if (!q.str("deleteStatus").isEmpty()) {
            if (q.num("deleteStatus", 1) != 0) throw new Out.Fail("操作失败");
            if (current != -1 && current != 4 && current != 5 && current != 6) throw new Out.Fail("当前订单不能删除");
            order.addProperty("deleteStatus", 0);
            return ok(null, "删除成功");
        }
        int next = q.num("orderStatus", Integer.MIN_VALUE);
        if (next == -1 && current == 0) {
            order.addProperty("orderStatus", -1);
            order.addProperty("finishDate", now());
            restoreStock(q.st, s(order, "id"));
            for (JsonObject p : q.st.rows("mallPayments", r -> s(order, "id").equals(s(r, "orderId")))) p.addProperty("closed", true);
            history(order, "订单已取消");
            return ok(null, "订单已取消");
        }
        if (next == 5 && current == 2) {
            order.addProperty("orderStatus", 5);
            order.addProperty("finishDate", now());
            for (JsonObject g : orderGoods(q.st, s(order, "id"))) g.addProperty("goodsStatus", "9");
            history(order, "已签收");
            return ok(null, "已确认收货");
        }
        throw new Out.Fail("订单状态已变更，请刷新后重试");
    }

    /** A paid order not yet shipped may ask for its money back. */
    private Object refund(Req q) {
        String uid = s(q.user(), "id");
        JsonObject order = myOrder(q, uid, q.str("id"));
        if (n(order, "orderStatus") != 1) throw new Out.Fail("当前订单不能退款");
        order.addProperty("orderStatus", 3);
        history(order, "已申请退款");
        return ok(null, "退款申请已提交");
    }

    private static JsonObject myOrderGoods(Req q, String uid, String id) {
        JsonObject g = q.st.byId("mallOrderGoods", id);
        JsonObject order = g == null ? null : q.st.byId("mallOrders", s(g, "orderId"));
        if (order == null || !uid.equals(s(order, "userId"))) throw new Out.Fail("订单商品不存在");
        return g;
    }

    /** A received goods (or one whose return was refused) may be returned: goodsStatus becomes "2". */
    private Object applyReturn(Req q) {
        String uid = s(q.user(), "id");
        JsonObject g = myOrderGoods(q, uid, q.str("id"));
        String status = s(g, "goodsStatus");
        if (!"9".equals(status) && !"3".equals(status)) throw new Out.Fail("该商品不能申请退货");
        JsonArray pics = new JsonArray();
        JsonElement imgs = q.obj().get("goodsImgMap");
        if (imgs != null && imgs.isJsonArray()) {
            for (JsonElement e : imgs.getAsJsonArray()) {
                String url = s(e.getAsJsonObject(), "imgUrl");
                if (!url.isEmpty()) pics.add(url);
            }
        }
        g.addProperty("goodsStatus", "2");
        g.addProperty("returnReason", q.str("returnReason"));
        g.add("returnImgs", pics);
        history(q.st.byId("mallOrders", s(g, "orderId")), "已申请退货：" + s(g, "goodsName"));
        return ok(null, "申请提交成功");
    }

    /** After the return was accepted ("4"), the express number of the parcel sent back: "5". */
    private Object returnNumber(Req q) {
        String uid = s(q.user(), "id");
        JsonObject g = myOrderGoods(q, uid, q.str("scOrderGoodsId"));
        String number = q.str("returnNumber").trim();
        if (!"4".equals(s(g, "goodsStatus"))) throw new Out.Fail("当前商品不能上传快递单号");
        if (number.isEmpty()) throw new Out.Fail("请输入快递单号");
        g.addProperty("returnNumber", number);
        g.addProperty("goodsStatus", "5");
        history(q.st.byId("mallOrders", s(g, "orderId")), "退货已寄回，快递单号：" + number);
        return ok(null, "上传成功");
    }

    /** The goods' parcel: its express company and number, and the order's history, newest first. */
    private Object logistics(Req q) {
        String uid = s(q.user(), "id");
        JsonObject g = myOrderGoods(q, uid, q.str("scOrderGoodsId"));
        if (s(g, "expressNumber").isEmpty()) throw new Out.Fail("暂无物流信息");
        JsonObject order = q.st.byId("mallOrders", s(g, "orderId"));
        List<JsonObject> steps = new ArrayList<>();
        if (order.has("history")) for (JsonElement e : order.getAsJsonArray("history")) steps.add(e.getAsJsonObject());
        steps.sort(Comparator.comparingLong((JsonObject r) -> n(r, "time")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject step : steps) list.add(o("status", s(step, "status"), "time", Out.ymdhms(n(step, "time"))));
        return ok(o("expName", s(order, "expName"), "number", s(g, "expressNumber"), "list", list));
    }

    /**
     * One evaluation per goods of a received order (status 5); when every goods of the order is
     * evaluated the order is completed (6).
     */
    private Object comment(Req q) {
        JsonObject me = q.user();
        String uid = s(me, "id");
        JsonArray items = q.arr();
        if (items.size() == 0) throw new Out.Fail("请填写评价");
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject g = myOrderGoods(q, uid, s(item, "scGoodsOrderId"));
            JsonObject order = q.st.byId("mallOrders", s(g, "orderId"));
            if (n(order, "orderStatus") != 5) throw new Out.Fail("该订单不能评价");
            if (n(g, "evaluated") == 1 || goods.contains(g)) throw new Out.Fail("该商品已评价");
            long star = s(item, "starCount").isEmpty() ? 5 : n(item, "starCount");
            if (star < 0 || star > 5) throw new Out.Fail("评分有误");
            goods.add(g);
        }
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            JsonObject g = goods.get(i);
            JsonArray pics = new JsonArray();
            for (String url : State.list(item, "imgUrlList")) if (!url.isEmpty()) pics.add(url);
            q.st.insert("mallEvaluations", o("spuId", s(g, "spuId"), "skuId", s(g, "skuId"), "orderGoodsId", s(g, "id"),
                    "orderId", s(g, "orderId"), "userId", uid, "message", s(item, "message"),
                    "starCount", s(item, "starCount").isEmpty() ? 5 : n(item, "starCount"),
                    "isAnonymous", n(item, "isAnonymous"), "imgs", pics));
            g.addProperty("evaluated", 1);
        }
        for (JsonObject g : goods) {
            JsonObject order = q.st.byId("mallOrders", s(g, "orderId"));
            if (n(order, "orderStatus") == 5 && orderGoods(q.st, s(order, "id")).stream().allMatch(x -> n(x, "evaluated") == 1)) {
                order.addProperty("orderStatus", 6);
                history(order, "评价完成，交易成功");
            }
        }
        return ok(null, "评价成功");
    }

    // ---------------------------------------------------------------- payment

    private static JsonObject orderByNumber(Req q, String uid, String number) {
        JsonObject order = q.st.find("mallOrders", r -> number.equals(s(r, "orderNumber")));
        if (order == null || !uid.equals(s(order, "userId")) || n(order, "deleteStatus") != 1) throw new Out.Fail("订单不存在");
        return order;
    }

    private static String sign(String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec("newsserver-mall-pay".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Records an unpaid payment for an unpaid order of the user (the amount must be the order's)
     * and answers what the pay SDK is handed: WeChat's prepay fields or Alipay's order string.
     */
    private Object tradeAppPay(Req q, String channel) throws Exception {
        String uid = s(q.user(), "id");
        JsonObject order = orderByNumber(q, uid, q.str("orderNumber"));
        if (n(order, "orderStatus") != 0) throw new Out.Fail("订单状态已变更，无需支付");
        double asked;
        try {
            asked = Double.parseDouble(q.str("totalPrice"));
        } catch (NumberFormatException e) {
            throw new Out.Fail("支付金额有误");
        }
        if (Math.abs(asked - d(order, "totalPrice")) > 0.001) throw new Out.Fail("支付金额有误");
        String nonce = UUID.randomUUID().toString().replace("-", "");
        long timestamp = Out.sec(now());
        JsonObject payment = q.st.insert("mallPayments", o("orderId", s(order, "id"), "orderNumber", s(order, "orderNumber"),
                "channel", channel, "totalPrice", d(order, "totalPrice"), "paid", false, "nonce", nonce));
        String prepayId = "prepay" + s(payment, "id") + nonce.substring(0, 8);
        payment.addProperty("prepayId", prepayId);
        if ("wechat".equals(channel)) {
            String text = "appid=WECHAT_APP_ID&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000001&prepayid="
                    + prepayId + "&timestamp=" + timestamp;
            return ok(o("appid", "WECHAT_APP_ID", "partnerid", "1900000001", "prepayid", prepayId, "package", "Sign=WXPay",
                    "noncestr", nonce, "timestamp", timestamp, "sign", sign(text)));
        }
        String biz = Out.GSON.toJson(o("out_trade_no", s(order, "orderNumber"), "total_amount", String.format("%.2f", d(order, "totalPrice")),
                "subject", "商城订单" + s(order, "orderNumber"), "product_code", "QUICK_MSECURITY_PAY"));
        String text = "app_id=ALIPAY_APP_ID&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay&timestamp="
                + Out.ymdhms(now()) + "&version=1.0";
        return ok(o("bodyStr", text + "&sign=" + sign(text)));
    }

    /**
     * Success only once a payment of this channel for the order is paid; the order then moves to
     * paid (its payment date, history and the goods' sales are recorded once).
     */
    private Object checkPaid(Req q, String channel) {
        String uid = s(q.user(), "id");
        JsonObject order = orderByNumber(q, uid, q.str("orderNumber"));
        JsonObject paid = q.st.find("mallPayments", r -> s(order, "id").equals(s(r, "orderId"))
                && channel.equals(s(r, "channel")) && "true".equals(s(r, "paid")));
        if (paid == null) throw new Out.Fail("订单未支付");
        if (n(order, "orderStatus") == 0) {
            order.addProperty("orderStatus", 1);
            order.addProperty("paymentDate", now());
            for (JsonObject g : orderGoods(q.st, s(order, "id"))) {
                JsonObject spu = q.st.byId("mallGoods", s(g, "spuId"));
                if (spu != null) spu.addProperty("salesCount", n(spu, "salesCount") + n(g, "goodsCount"));
            }
            history(order, "支付成功，等待发货");
        }
        return ok(null, "支付成功");
    }

    // ---------------------------------------------------------------- merchant side (tests only)

    /** The merchant ships a paid order (1 -> 2): each goods gets the express number. */
    public static void ship(State st, String orderId, String expName, String expressNumber) {
        synchronized (st) {
            JsonObject order = st.byId("mallOrders", orderId);
            if (order == null || n(order, "orderStatus") != 1) throw new IllegalStateException("order not awaiting shipment");
            order.addProperty("orderStatus", 2);
            order.addProperty("deliverDate", now());
            order.addProperty("expName", expName);
            for (JsonObject g : orderGoods(st, orderId)) {
                g.addProperty("goodsStatus", "1");
                g.addProperty("expressNumber", expressNumber);
            }
            history(order, "已发货，" + expName + " 快递单号：" + expressNumber);
            st.saveIfChanged();
        }
    }

    /** The merchant accepts a requested return ("2" -> "4"): the buyer is to send it back. */
    public static void acceptReturn(State st, String orderGoodsId) {
        returnStep(st, orderGoodsId, "2", "4", "商家同意退货，请寄回商品");
    }

    /** The merchant refuses a requested return ("2" -> "3"). */
    public static void refuseReturn(State st, String orderGoodsId) {
        returnStep(st, orderGoodsId, "2", "3", "商家拒绝退货");
    }

    /**
     * The merchant refunds: a returned goods ("5" -> "6", its stock comes back) or a whole order
     * whose refund was asked before shipping (3 -> 4, all its stock comes back).
     */
    public static void finishRefund(State st, String orderId, String orderGoodsId) {
        synchronized (st) {
            JsonObject order = st.byId("mallOrders", orderId);
            if (order == null) throw new IllegalStateException("no such order");
            if (orderGoodsId == null) {
                if (n(order, "orderStatus") != 3) throw new IllegalStateException("no refund asked");
                order.addProperty("orderStatus", 4);
                order.addProperty("finishDate", now());
                restoreStock(st, orderId);
                history(order, "退款完成");
                st.saveIfChanged();
                return;
            }
            JsonObject g = st.byId("mallOrderGoods", orderGoodsId);
            returnStep(st, orderGoodsId, "5", "6", "退款完成：" + s(g, "goodsName"));
            JsonObject k = st.byId("mallSkus", s(g, "skuId"));
            if (k != null) k.addProperty("stock", n(k, "stock") + n(g, "goodsCount"));
            st.saveIfChanged();
        }
    }

    private static void returnStep(State st, String orderGoodsId, String from, String to, String text) {
        synchronized (st) {
            JsonObject g = st.byId("mallOrderGoods", orderGoodsId);
            if (g == null || !from.equals(s(g, "goodsStatus"))) throw new IllegalStateException("goods not in state " + from);
            g.addProperty("goodsStatus", to);
            history(st.byId("mallOrders", s(g, "orderId")), text);
            st.saveIfChanged();
        }
    }
}
