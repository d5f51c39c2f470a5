package newsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static newsserver.Out.o;
import static newsserver.Out.ok;
import static newsserver.State.list;
import static newsserver.State.n;
import static newsserver.State.s;

/**
 * Part of the replacement server: new houses (floors) with their filters, rankings, search,
 * details, agents and videos; second-hand houses; the county list of a city and the city search;
 * the interest an app user records when calling an agent. Seed tables (data/seed-house.json):
 * floors, salesmen, floorVideos, oldHouses, plus house rows in dictionaries (zhuzhai,
 * xiaoshoustatus, zhuangxiuzhuangkuang, chaoxiang, tianjinquxian), areas (counties) and rotations
 * (served by NewsRoutes). Written: floors.searchCount (keyword search), floors.viewCount (details),
 * oldHouses.viewCount, history (type 2, house details seen by a user), customerInterests.
 */
final class HouseRoutes implements NewsServer.Routes {

    /** History/collection type of houses, as my/historyfragment/HouseFragment asks for it. */
    static final String HOUSE_TYPE = "2";

    @Override
    public void register(NewsServer s) {
        InteractionRoutes.ITEM_TABLES.put(HOUSE_TYPE, "floors");
        InteractionRoutes.ITEM_VIEWS.put(HOUSE_TYPE, HouseRoutes::houseView);

        s.get("area/getCountyByAreaCode", this::counties);
        s.get("area/getAreaByName", this::citiesByName);
        s.post("floor/getAllFloor", this::floorList);
        s.post("floor/getFloorSearchByType", this::ranking);
        s.post("floor/getFloorSearchResult", this::search);
        s.post("floor/getOneFloorById", this::detail);
        s.post("floor/getHouseInfoByType", this::hotAndNewest);
        s.get("floor/getFloorsByIds", this::floorsOfSalesman);
        s.post("floor/getFloorVideoByFloorIdAndType", this::videos);
        s.get("floor/getFloorVideoById", this::video);
        s.get("floor/getHotFloorAndAdvertisement", this::hotFloorsAndAds);
        s.get("floor/getRotationFloor", this::rotationFloors);
        s.post("floor/getHomePageNews", this::houseNews);
        s.post("floor/addCustomerInterest", this::addCustomer);
        s.post("oldHouse/getAllOldHouse", this::oldHouseList);
        s.get("oldHouse/getOneOldHouseById", this::oldHouseDetail);
        s.post("oldHouse/cnxh", this::guessYouLike);
    }

    // ---- helpers ----

    /** City code 0 or empty means every city (the app's "全国"). */
    static boolean inCity(JsonObject r, String areaCode) {
        return areaCode.isEmpty() || areaCode.equals("0") || areaCode.equals(s(r, "areaCode"));
    }

    static List<Long> nums(Req q, String name) {
        List<Long> out = new ArrayList<>();
        for (String v : q.strs(name)) {
            try {
                out.add((long) Double.parseDouble(v));
            } catch (NumberFormatException ignored) {
            }
        }
        return out;
    }

    static long num(JsonElement e) {
        if (e == null || e.isJsonNull()) return 0;
        try {
            return (long) Double.parseDouble(e.getAsString());
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static String dictName(Req q, String type, long enumeration) {
        JsonObject d = q.st.find("dictionaries", r -> type.equals(s(r, "type")) && n(r, "enumeration") == enumeration);
        return d == null ? "" : s(d, "name");
    }

    static String areaName(Req q, String id) {
        JsonObject a = q.st.byId("areas", id);
        return a == null ? "" : s(a, "name");
    }

    static List<JsonObject> covers(Req q, JsonObject r) {
        List<JsonObject> out = new ArrayList<>();
        for (String c : list(r, "covers")) out.add(o("img_url", q.url(c)));
        return out;
    }

    static String firstCover(Req q, JsonObject r) {
        List<String> c = list(r, "covers");
        return c.isEmpty() ? "" : q.url(c.get(0));
    }

    static List<JsonObject> floors(Req q, Predicate<JsonObject> p) {
        List<JsonObject> rows = q.st.rows("floors", p);
        rows.sort(Comparator.comparingLong(r -> n(r, "sort")));
        return rows;
    }

    static JsonObject salesmanView(Req q, JsonObject m) {
        return o("id", s(m, "id"), "name", s(m, "name"), "wechat", s(m, "wechat"), "phone", s(m, "phone"),
                "photo_url", q.url(s(m, "photo_url")), "work", n(m, "work"), "email", s(m, "email"),
                "company", s(m, "company"), "score", s(m, "score"));
    }

    static List<JsonObject> salesmen(Req q, JsonObject r) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : list(r, "salesmen")) {
            JsonObject m = q.st.byId("salesmen", id);
            if (m != null) out.add(salesmanView(q, m));
        }
        return out;
    }

    /** A floor as the list beans read it (HouseBean; also the history list). */
    static JsonObject houseView(Req q, JsonObject r) {
        return o("id", s(r, "id"), "name", s(r, "name"), "address", s(r, "address"), "junjia", s(r, "junjia"),
                "biaoqian", s(r, "biaoqian"), "jianzhu_mianji", n(r, "mianjiMin") + "-" + n(r, "mianjiMax"),
                "latitude", s(r, "latitude"), "longitude", s(r, "longitude"), "floorCoverImgEntitys", covers(q, r));
    }

    // ---- areas ----

    /** The counties of a city (all counties for code 0), as NewHouseRegionEntity / CacheEntity. */
    private Object counties(Req q) {
        String code = q.str("areaCode");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : q.st.rows("areas", r -> n(r, "level") == 3 && (code.isEmpty() || code.equals("0") || code.equals(s(r, "parentId"))))) {
            out.add(o("id", s(a, "id"), "name", s(a, "name"), "enumeration", n(a, "id")));
        }
        return Out.page(out, q);
    }

    /** Cities whose name contains the text (all cities for an empty text), as CityEntity. */
    private Object citiesByName(Req q) {
        String name = q.str("name").trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : q.st.rows("areas", r -> n(r, "level") == 2 && s(r, "name").contains(name))) {
            out.add(o("id", n(a, "id"), "name", s(a, "name"), "capital_letter", s(a, "letter")));
        }
        return Out.page(out, q);
    }

    // ---- new houses ----

    /**
     * floor/getAllFloor: the floors of the city (areaCode) that match every filter sent: counties
     * (quxian), sale states (xiaoshouId), residence types (zhuzhaileiId), room counts (housewear: a
     * house type with that many rooms), average price range (startJunjia..endJunjia) and area range
     * (startMianji..endMianji, overlapping the floor's range); 0 bounds and empty lists mean no
     * filter. houseName matches the name, alias or address.
     */
    private Object floorList(Req q) {
        String city = q.str("areaCode");
        List<Long> quxian = nums(q, "quxian");
        List<Long> xiaoshou = nums(q, "xiaoshouId");
        List<Long> zhuzhai = nums(q, "zhuzhaileiId");
        List<Long> rooms = nums(q, "housewear");
        long minPrice = q.num("startJunjia", 0), maxPrice = q.num("endJunjia", 0);
        long minArea = q.num("startMianji", 0), maxArea = q.num("endMianji", 0);
        String key = q.str("houseName").trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : floors(q, r -> inCity(r, city))) {
            if (!quxian.isEmpty() && !quxian.contains(n(r, "quxian"))) continue;
            if (!xiaoshou.isEmpty() && !xiaoshou.contains(n(r, "xiaoshouId"))) continue;
            if (!zhuzhai.isEmpty() && !zhuzhai.contains(n(r, "zhuzhaiId"))) continue;
            if (!rooms.isEmpty() && !hasRooms(r, rooms)) continue;
            long price = n(r, "junjia");
            if (minPrice > 0 && price < minPrice) continue;
            if (maxPrice > 0 && price > maxPrice) continue;
            if (minArea > 0 && n(r, "mianjiMax") < minArea) continue;
            if (maxArea > 0 && n(r, "mianjiMin") > maxArea) continue;
            if (!key.isEmpty() && !(s(r, "name").contains(key) || s(r, "bieming").contains(key) || s(r, "address").contains(key))) continue;
            out.add(houseView(q, r));
        }
        return Out.page(out, q);
    }

    static boolean hasRooms(JsonObject r, List<Long> rooms) {
        if (!r.has("houseTypes")) return false;
        for (JsonElement t : r.getAsJsonArray("houseTypes")) {
            if (rooms.contains(n(t.getAsJsonObject(), "room"))) return true;
        }
        return false;
    }

    /**
     * floor/getFloorSearchByType: the city's top ten by keyword searches (isResou), by detail views
     * (isRenqi) or by reputation score (isKoubei); with no flag set, in catalogue order.
     */
    private Object ranking(Req q) {
        String city = q.str("areaCode");
        List<JsonObject> rows = floors(q, r -> inCity(r, city));
        String by = q.num("isResou", 0) == 1 ? "searchCount" : q.num("isRenqi", 0) == 1 ? "viewCount"
                : q.num("isKoubei", 0) == 1 ? "koubei" : null;
        if (by != null) {
            rows.sort(Comparator.comparingDouble((JsonObject r) -> Double.parseDouble(s(r, by).isEmpty() ? "0" : s(r, by))).reversed());
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows.stream().limit(10).collect(Collectors.toList())) {
            out.add(o("floor_id", s(r, "id"), "floor_name", s(r, "name"), "address", s(r, "address"),
                    "zhuzhai_name", dictName(q, "zhuzhai", n(r, "zhuzhaiId")), "zuidi", s(r, "zuidi")));
        }
        return Out.page(out, q);
    }

    /**
     * floor/getFloorSearchResult: the city's floors whose name, alias or address contains the
     * keyword; each one found counts as searched once more (the 热搜 ranking). A blank keyword finds
     * nothing.
     */
    private Object search(Req q) {
        String key = q.str("floorName").trim();
        String city = q.str("areaCode");
        List<JsonObject> out = new ArrayList<>();
        if (key.isEmpty()) return Out.page(out, q);
        for (JsonObject r : floors(q, r -> inCity(r, city)
                && (s(r, "name").contains(key) || s(r, "bieming").contains(key) || s(r, "address").contains(key)))) {
            r.addProperty("searchCount", n(r, "searchCount") + 1);
            out.add(o("id", s(r, "id"), "floor_name", s(r, "name"), "address", s(r, "address"),
                    "zhuzhai_name", dictName(q, "zhuzhai", n(r, "zhuzhaiId")), "zuidi", s(r, "zuidi"),
                    "floor_status", dictName(q, "xiaoshoustatus", n(r, "xiaoshouId"))));
        }
        return Out.page(out, q);
    }

    /**
     * floor/getOneFloorById: one floor with everything the detail screens show (HouseDetailsBean
     * in content). Counts a view and, for a known user (userInfoId), records it in the history.
     */
    private Object detail(Req q) {
        String id = q.any("fabulousId", "id");
        JsonObject r = q.st.byId("floors", id);
        if (r == null) throw new Out.Fail("楼盘不存在");
        r.addProperty("viewCount", n(r, "viewCount") + 1);
        InteractionRoutes.see(q, q.str("userInfoId"), HOUSE_TYPE, id);
        JsonObject d = new JsonObject();
        String[] texts = {"bieming", "kaifashang", "wuyegongsi", "wuyefei", "chanquan", "louxing", "cengxing", "fengge", "zhuangkuang",
                "rongji", "lvhua", "zhandi_mianji", "jianzhu_mianji", "chewei", "zhekou", "shangquan", "kaipan", "jianjie", "dongtai", "hushu",
                "chewei_chushou", "chewei_chuzu", "jiegou", "gongqi", "cainuan", "dianti", "diantijian", "menchuang", "waiqiang", "neiqiang",
                "qiangmian", "dimian", "chufang", "weishengjian", "datang", "tongxun", "gongdian", "cailiao", "jiagemiao", "ruzhu", "jungong",
                "kaigong", "linshi", "shoulou", "xukezheng", "bank_name", "chanquan_miaoshu", "kaifa", "touzishang", "dailishang", "guwengongsi",
                "chengjianshang", "jingguansheiji", "yuanlindanwei", "tuiguang", "pingmianmeiti", "jieduan", "miaoshu", "dangqian", "zuidi", "zuigao"};
        for (String k : texts) d.addProperty(k, s(r, k));
        d.addProperty("id", s(r, "id"));
        d.addProperty("name", s(r, "name"));
        d.addProperty("address", s(r, "address"));
        d.addProperty("junjia", s(r, "junjia"));
        d.addProperty("biaoqian", s(r, "biaoqian"));
        d.addProperty("latitude", Double.parseDouble(s(r, "latitude")));
        d.addProperty("longitude", Double.parseDouble(s(r, "longitude")));
        d.addProperty("phone", s(r, "phone"));
        d.addProperty("quxian", areaName(q, s(r, "quxian")));
        d.addProperty("xiaoshou", dictName(q, "xiaoshoustatus", n(r, "xiaoshouId")));
        d.addProperty("xiaoshou_id", n(r, "xiaoshouId"));
        d.addProperty("zhuzhai", dictName(q, "zhuzhai", n(r, "zhuzhaiId")));
        d.addProperty("zhuzhailei_id", n(r, "zhuzhaiId"));
        d.addProperty("zhuangxiu", dictName(q, "zhuangxiuzhuangkuang", n(r, "zhuangxiuId")));
        d.addProperty("zhuangxiu_id", n(r, "zhuangxiuId"));
        d.addProperty("zonghu", n(r, "zonghu"));
        d.addProperty("loudong", n(r, "loudong"));
        if (n(r, "openDate") > 0) d.addProperty("baojia_date", Out.iso(n(r, "openDate")));
        d.add("floorSalesman", Out.j(salesmen(q, r)));
        List<JsonObject> types = new ArrayList<>();
        if (r.has("houseTypes")) {
            for (JsonElement t : r.getAsJsonArray("houseTypes")) {
                JsonObject h = t.getAsJsonObject();
                types.add(o("id", s(h, "id"), "floor_name", s(r, "name"), "img_url", q.url(s(h, "img_url")), "price", s(h, "price"),
                        "room", s(h, "room"), "office", s(h, "office"), "toilet", s(h, "toilet"), "size", s(h, "size"), "branch", s(h, "branch")));
            }
        }
        d.add("floorHouse", Out.j(types));
        List<JsonObject> imgs = new ArrayList<>();
        if (r.has("images")) {
            for (JsonElement e : r.getAsJsonArray("images")) {
                JsonObject i = e.getAsJsonObject();
                imgs.add(o("img_name", s(i, "name"), "img_url", q.url(s(i, "url")), "img_type", n(i, "type")));
            }
        }
        d.add("floorImg", Out.j(imgs));
        return Out.page(List.of(d), 0, 0, d);
    }

    /**
     * floor/getHouseInfoByType: type 1 the city's hot-sale floors by views, type 2 its newest
     * openings by opening date (latest first); only floors with an opening date.
     */
    private Object hotAndNewest(Req q) {
        int type = q.num("type", 0);
        if (type != 1 && type != 2) throw new Out.Fail("类型错误");
        String city = q.str("areaCode");
        List<JsonObject> rows = floors(q, r -> inCity(r, city) && n(r, "openDate") > 0 && (type == 2 || n(r, "hot") == 1));
        rows.sort(Comparator.comparingLong((JsonObject r) -> n(r, type == 1 ? "viewCount" : "openDate")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            out.add(o("floor_id", s(r, "id"), "floor_name", s(r, "name"), "floor_desc", s(r, "floor_desc"),
                    "price", s(r, "junjia") + "元/平", "phone", s(r, "phone"), "open_date", Out.iso(n(r, "openDate")),
                    "cover_url", firstCover(q, r), "content", s(r, "content")));
        }
        return Out.page(out, q);
    }

    /** floor/getFloorsByIds: the floors an agent sells (AdverHouseBean). */
    private Object floorsOfSalesman(Req q) {
        String id = q.str("salesmanId");
        if (q.st.byId("salesmen", id) == null) throw new Out.Fail("置业顾问不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : floors(q, r -> list(r, "salesmen").contains(id))) {
            JsonObject v = houseView(q, r);
            v.addProperty("junjia", n(r, "junjia"));
            v.addProperty("floor_type", n(r, "zhuzhaiId"));
            out.add(v);
        }
        return Out.page(out, q);
    }

    static JsonObject videoView(Req q, JsonObject v) {
        JsonObject m = q.st.byId("salesmen", s(v, "salesmanId"));
        return o("id", n(v, "id"), "title", s(v, "title"), "name", s(m, "name"), "company", s(m, "company"), "phone", s(m, "phone"),
                "photo_url", m == null ? "" : q.url(s(m, "photo_url")), "video_url", q.url(s(v, "video_url")),
                "create_date", Out.iso(n(v, "time")), "floorId", s(v, "floorId"));
    }

    /**
     * floor/getFloorVideoByFloorIdAndType: videos of one floor (floorId) or of all, having every
     * flag sent as 1 (agent, expert, opening), whose title contains the keyword; latest first.
     */
    private Object videos(Req q) {
        String floorId = q.str("floorId");
        String key = q.str("keyword").trim();
        boolean kaipan = q.num("isKaipanshixian", 0) == 1, zhuanye = q.num("isZhuanyejianfang", 0) == 1,
                jingjiren = q.num("isJingjirenjianfang", 0) == 1;
        List<JsonObject> rows = q.st.rows("floorVideos", v -> (floorId.isEmpty() || floorId.equals(s(v, "floorId")))
                && (!kaipan || n(v, "isKaipanshixian") == 1) && (!zhuanye || n(v, "isZhuanyejianfang") == 1)
                && (!jingjiren || n(v, "isJingjirenjianfang") == 1) && (key.isEmpty() || s(v, "title").contains(key)));
        rows.sort(Comparator.comparingLong((JsonObject v) -> n(v, "time")).reversed());
        return Out.page(rows.stream().map(v -> videoView(q, v)).collect(Collectors.toList()), q);
    }

    /** floor/getFloorVideoById: one video with its agent (HouseVideoEntity, in entity and content). */
    private Object video(Req q) {
        JsonObject v = q.st.byId("floorVideos", q.str("id"));
        if (v == null) throw new Out.Fail("视频不存在");
        JsonObject view = videoView(q, v);
        return Out.page(List.of(view), 0, 0, view);
    }

    /** Floors as HouseHotEntity/HouseBannerEntity rotation items. */
    static List<JsonObject> hotFloors(Req q) {
        List<JsonObject> rows = floors(q, r -> n(r, "hot") == 1);
        rows.sort(Comparator.comparingLong((JsonObject r) -> n(r, "viewCount")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) out.add(o("id", s(r, "id"), "name", s(r, "name"), "floorCoverImgEntitys", covers(q, r)));
        return out;
    }

    static List<JsonObject> menuAds(Req q) {
        String menu = q.str("menuId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : NewsRoutes.ads(q, "feed", r -> menu.equals(s(r, "menuId")))) {
            out.add(o("id", s(a, "id"), "title", s(a, "title"), "img_url", s(a, "img_url"), "link_to", s(a, "link_to"),
                    "floorCoverImgEntitys", List.of(o("img_url", s(a, "img_url")))));
        }
        return out;
    }

    /** floor/getHotFloorAndAdvertisement: hot floors by views and the menu's feed ads (HouseHotEntity). */
    private Object hotFloorsAndAds(Req q) {
        JsonObject e = o("rotationList", hotFloors(q), "advertisementList", menuAds(q));
        return Out.page(List.of(e), 0, 0, e);
    }

    /** floor/getRotationFloor: the same for the older house home's banner (HouseBannerEntity). */
    private Object rotationFloors(Req q) {
        return ok(o("rotationList", hotFloors(q), "advertisementList", menuAds(q)));
    }

    /** floor/getHomePageNews: news of a menu (the older house home's headlines). */
    private Object houseNews(Req q) {
        String menu = q.str("menuId");
        return Out.page(NewsRoutes.news(q, r -> menu.equals(s(r, "menuId"))), q);
    }

    /**
     * floor/addCustomerInterest: records that the user with this phone is interested in a floor
     * (sourceType 1 newest openings, 2 hot sales); once per phone, floor and source.
     */
    private Object addCustomer(Req q) {
        String floorId = q.str("floorId");
        String phone = q.str("phone").trim();
        String source = q.str("sourceType");
        if (q.st.byId("floors", floorId) == null) throw new Out.Fail("楼盘不存在");
        if (phone.isEmpty()) throw new Out.Fail("请先登录");
        JsonObject had = q.st.find("customerInterests", r -> floorId.equals(s(r, "floorId")) && phone.equals(s(r, "phone"))
                && source.equals(s(r, "sourceType")));
        if (had != null) return ok(null, "已登记");
        q.st.insert("customerInterests", o("floorId", floorId, "phone", phone, "userName", q.str("userName"), "sourceType", source));
        return ok(null, "登记成功");
    }

    // ---- second-hand houses ----

    static JsonObject oldView(Req q, JsonObject r) {
        List<JsonObject> covers = new ArrayList<>();
        for (String c : list(r, "covers")) covers.add(o("img_url", q.url(c)));
        List<JsonObject> sales = salesmen(q, r);
        long size = (long) Double.parseDouble(s(r, "size").isEmpty() ? "0" : s(r, "size"));
        return o("id", s(r, "id"), "title", s(r, "title"), "name", s(r, "name"), "quxian", areaName(q, s(r, "quyuId")),
                "quyu", areaName(q, s(r, "quyuId")), "price", s(r, "price"), "room", n(r, "room"), "office", n(r, "office"),
                "toilet", n(r, "toilet"), "size", s(r, "size"), "chaoxiang", dictName(q, "chaoxiang", n(r, "chaoxiangId")),
                "average_price", size > 0 ? String.valueOf(n(r, "price") * 10000 / size) : "", "biaoqian", s(r, "biaoqian"),
                "houseCoverImgEntitys", covers, "salesmanEntitys", sales);
    }

    static JsonObject qObj(Req q) {
        JsonObject b = q.obj();
        return b.has("q") && b.get("q").isJsonObject() ? b.getAsJsonObject("q") : new JsonObject();
    }

    static List<Long> qNums(JsonObject f, String name) {
        List<Long> out = new ArrayList<>();
        if (f.has(name) && f.get(name).isJsonArray()) {
            for (JsonElement e : f.getAsJsonArray(name)) out.add(num(e));
        }
        return out;
    }

    /**
     * oldHouse/getAllOldHouse: second-hand houses matching q: keyword in title or community, size
     * and total price (万) bounds, and the lists rooms, elevator, heating, county (quyuId),
     * residence type (huxingId), orientation and decoration; latest first.
     */
    private Object oldHouseList(Req q) {
        JsonObject f = qObj(q);
        String key = f.has("keyWord") && !f.get("keyWord").isJsonNull() ? f.get("keyWord").getAsString().trim() : "";
        long sizeMin = num(f.get("sizeMin")), sizeMax = num(f.get("sizeMax")), priceMin = num(f.get("priceMin")), priceMax = num(f.get("priceMax"));
        List<Long> room = qNums(f, "room"), elevator = qNums(f, "isElevator"), heating = qNums(f, "isHeating"), quyu = qNums(f, "quyuId"),
                huxing = qNums(f, "huxingId"), chaoxiang = qNums(f, "chaoxiangId"), zhuangxiu = qNums(f, "zhuangxiuId");
        List<JsonObject> rows = q.st.rows("oldHouses", r -> {
            long size = (long) Double.parseDouble(s(r, "size").isEmpty() ? "0" : s(r, "size"));
            long price = n(r, "price");
            return (key.isEmpty() || s(r, "title").contains(key) || s(r, "name").contains(key))
                    && (sizeMin <= 0 || size >= sizeMin) && (sizeMax <= 0 || size <= sizeMax)
                    && (priceMin <= 0 || price >= priceMin) && (priceMax <= 0 || price <= priceMax)
                    && (room.isEmpty() || room.contains(n(r, "room"))) && (elevator.isEmpty() || elevator.contains(n(r, "isElevator")))
                    && (heating.isEmpty() || heating.contains(n(r, "isHeating"))) && (quyu.isEmpty() || quyu.contains(n(r, "quyuId")))
                    && (huxing.isEmpty() || huxing.contains(n(r, "huxingId"))) && (chaoxiang.isEmpty() || chaoxiang.contains(n(r, "chaoxiangId")))
                    && (zhuangxiu.isEmpty() || zhuangxiu.contains(n(r, "zhuangxiuId")));
        });
        rows.sort(Comparator.comparingLong((JsonObject r) -> n(r, "time")).reversed());
        return Out.page(rows.stream().map(r -> oldView(q, r)).collect(Collectors.toList()), q);
    }

    /** oldHouse/getOneOldHouseById: one second-hand house with pictures and agents (HandHouseEntity). */
    private Object oldHouseDetail(Req q) {
        JsonObject r = q.st.byId("oldHouses", q.str("id"));
        if (r == null) throw new Out.Fail("房源不存在");
        r.addProperty("viewCount", n(r, "viewCount") + 1);
        JsonObject v = oldView(q, r);
        for (String k : new String[]{"gaodu", "build_year", "payments", "monthly", "selling_point", "mentality", "introduce", "latitude", "longitude"}) {
            v.addProperty(k, s(r, k));
        }
        v.addProperty("floor_count", n(r, "floor_count"));
        v.addProperty("huxing", n(r, "room") + "室" + n(r, "office") + "厅" + n(r, "toilet") + "卫");
        v.addProperty("zhuangxiu", dictName(q, "zhuangxiuzhuangkuang", n(r, "zhuangxiuId")));
        v.addProperty("create_date", Out.iso(n(r, "time")));
        JsonArray imgs = new JsonArray();
        if (r.has("images")) {
            for (JsonElement e : r.getAsJsonArray("images")) {
                JsonObject i = e.getAsJsonObject();
                imgs.add(o("img_type", n(i, "type"), "img_url", q.url(s(i, "url"))));
            }
        }
        v.add("houseImgEntitys", imgs);
        return Out.page(List.of(v), 0, 0, v);
    }

    /** oldHouse/cnxh: "guess you like": the most viewed second-hand houses. */
    private Object guessYouLike(Req q) {
        List<JsonObject> rows = q.st.rows("oldHouses");
        rows.sort(Comparator.comparingLong((JsonObject r) -> n(r, "viewCount")).reversed());
        return Out.page(rows.stream().map(r -> oldView(q, r)).collect(Collectors.toList()), q);
    }
}
