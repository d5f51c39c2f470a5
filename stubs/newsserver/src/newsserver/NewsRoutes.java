package newsserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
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
 * Part of the replacement server: menus, areas, news (lists, hot, aid news, search,
 * details), specials, ads, the home page, column authors (sysUsers), rotations, version, the page
 * URLs and the HTML pages behind them. Seed tables: menus, areas, news, specials, ads, sysUsers,
 * rotations, dictionaries, versions. Written: news.watchCount, adClicks, history.
 */
final class NewsRoutes implements NewsServer.Routes {

    @Override
    public void register(NewsServer s) {
        s.get("area/getAllArea", this::areas);
        s.post("area/getAllArea", this::areas);
        s.get("dictionaries/getDictionariesByType", q -> Out.page(dictionary(q, q.str("type")), q));
        s.get("dictionaries/getAidNewsArea", q -> Out.page(dictionary(q, "aidNewsArea"), q));
        s.post("newsInfo/getNewsInfo", q -> Out.page(news(q, r -> n(r, "recommend") == 1), q));
        s.post("newsInfo/getNewsInfoByMenuId", this::newsByMenu);
        s.post("newsInfo/getHotspotNewsInfo", q -> Out.page(hot(q), q));
        s.post("newsInfo/getHotspotTitle", q -> Out.page(hot(q).stream().limit(5).collect(Collectors.toList()), q));
        s.post("aidNews/getAllAidNews", this::aidNews);
        s.get("aidNews/getAllFocusNews", q -> Out.page(news(q, r -> n(r, "aid") == 1 && n(r, "focus") == 1), q));
        s.get("newsInfo/search", this::search);
        s.get("completeSuggest/search", this::suggest);
        s.post("newsInfo/getOneNewsInfoById", this::javaDetail);
        s.post("newsInfo/detail", this::detail);
        s.post("homepage/getHomePageData", this::homePage);
        s.post("special/getAllSpecial", q -> Out.page(specials(q, r -> true), q));
        s.post("special/getSpecial", q -> Out.page(specials(q, r -> n(r, "recommend") == 1), q));
        s.get("special/getSpecialByMenuId", q -> Out.page(specials(q, r -> q.str("menuId").equals(s(r, "menuId"))), q));
        s.post("special/getSpecialTypeAndImgsByIdV13", q -> specialDetail(q, false));
        s.post("special/getSpecialTypeAndVideoById", q -> specialDetail(q, true));
        s.get("special/search", this::searchSpecial);
        s.get("advertisement/getNewHomePageAdvertisement", this::feedAds);
        s.get("advertisement/getOneAdvertisementById", this::adDetail);
        s.get("advertisement/click", this::adClick);
        s.post("appsystem/getAppAdvertisement", this::launchAds);
        s.get("floatAdvert/getAdvertByActive", this::floatAd);
        s.get("rotation/list", this::rotations);
        s.post("sysUser/getSysUserByType", this::sysUsers);
        s.post("sysUser/getNewsAndSpecialAndNewsByAreaCode", this::sysUserNews);
        s.post("sysUser/getOneUserAndNewsInfoById", this::sysUserDetail);
        s.get("appsystem/getAppVersionByType", this::version);
        s.get("baseurl/getHTMLPage", this::pageUrls);
        s.get("pages/news", this::newsPage);
        s.get("pages/special", this::specialPage);
        s.get("pages/ad", this::adPage);
    }

    // ---- views ----

    static List<JsonObject> images(Req q, JsonObject r) {
        List<JsonObject> out = new ArrayList<>();
        List<String> imgs = list(r, "images");
        for (int i = 0; i < imgs.size(); i++) {
            String u = q.url(imgs.get(i));
            out.add(o("id", s(r, "id") + "0" + i, "img_url", u, "imgUrl", u, "newsInfoId", s(r, "id"), "sort", i));
        }
        return out;
    }

    /** A news item with the keys of every list bean that shows news (NewsBean, SearchResultEntity, NewsData, hotspots...). */
    static JsonObject newsView(Req q, JsonObject r) {
        String id = s(r, "id");
        JsonObject a = AccountRoutes.person(q, s(r, "authorId"));
        List<String> imgs = list(r, "images");
        int layout = imgs.size() >= 3 ? 2 : n(r, "large") == 1 ? 3 : 1;
        long t = n(r, "time");
        int favor = InteractionRoutes.favor(q, "news", id, r);
        long watch = n(r, "watchCount");
        JsonObject menu = q.st.byId("menus", s(r, "menuId"));
        String title = s(r, "title");
        String head = q.url(s(a, "headImgUrl"));
        return o("id", id, "newsId", id, "newsTitle", title, "news_title", title, "zhaiyao", s(r, "zhaiyao"),
                "source", s(r, "source"), "sourceExplain", s(r, "sourceExplain"), "newsContent", s(r, "zhaiyao"),
                "news_type", layout, "frontCoverType", layout, "type", s(r, "kind"),
                "favorCount", favor, "favor_count", favor, "watchCount", watch, "watch_count", watch,
                "reviewTimestamp", Out.sec(t), "update_date", t, "createDate", t, "createTimestamp", Out.sec(t),
                "employee_name", s(a, "nickName"), "publisherName", s(a, "nickName"), "publisherId", s(a, "id"),
                "nickname", s(a, "nickName"), "user_id", s(a, "id"), "headImgUrl", head, "head_img_url", head,
                "menuId", s(r, "menuId"), "menuName", s(menu, "name"), "isHotspot", n(r, "hot"), "isRecommend", n(r, "recommend"),
                "img_url", imgs.isEmpty() ? "" : q.url(imgs.get(0)), "newsInfoImgEntities", images(q, r), "newsInfoImgList", images(q, r),
                "newsVideo", s(r, "video").isEmpty() ? null : o("id", n(r, "id"), "newsId", id, "videoUrl", q.url(s(r, "video")), "videoText", title));
    }

    static List<JsonObject> news(Req q, Predicate<JsonObject> p) {
        List<JsonObject> rows = q.st.rows("news", p);
        rows.sort(Comparator.comparingLong((JsonObject r) -> n(r, "time")).reversed());
        return rows.stream().map(r -> newsView(q, r)).collect(Collectors.toList());
    }

    static boolean inArea(JsonObject r, String areaCode) {
        return areaCode.isEmpty() || areaCode.equals("0") || n(r, "areaCode") == 0 || areaCode.equals(s(r, "areaCode"));
    }

    /** A special as SpecialEntity, SpecialBean and the home feed's specialList read it. */
    static JsonObject specialView(Req q, JsonObject r) {
        String img = q.url(s(r, "img"));
        int count = 0;
        for (JsonObject sec : arr(r, "sections")) count += list(sec, "news").size() + list(sec, "videos").size();
        long t = n(r, "time");
        return o("id", s(r, "id"), "special_name", s(r, "name"), "specialName", s(r, "name"), "title", s(r, "name"), "newsTitle", s(r, "name"),
                "special_explain", s(r, "explain"), "specialExplain", s(r, "explain"), "img_url", img, "imgUrl", img, "pcImgUrl", img,
                "news_count", count, "newsCount", count, "special_type", n(r, "kind"), "type", n(r, "kind"), "menuId", s(r, "menuId"),
                "create_date", Out.iso(t), "createDate", Out.ymdhms(t), "updateDate", Out.ymdhms(t), "update_date", t, "reviewTimestamp", Out.sec(t),
                "newsInfoImgEntities", List.of(o("id", s(r, "id"), "img_url", img)), "newsInfoImgList", List.of(o("id", s(r, "id"), "imgUrl", img)),
                "isRecommend", n(r, "recommend"), "isRotation", n(r, "rotation"), "isHomeRotation", n(r, "rotation"));
    }

    static List<JsonObject> arr(JsonObject r, String k) {
        List<JsonObject> out = new ArrayList<>();
        if (r != null && r.has(k) && r.get(k).isJsonArray()) r.getAsJsonArray(k).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    static List<JsonObject> specials(Req q, Predicate<JsonObject> p) {
        List<JsonObject> rows = q.st.rows("specials", p);
        rows.sort(Comparator.comparingLong((JsonObject r) -> n(r, "time")).reversed());
        return rows.stream().map(r -> specialView(q, r)).collect(Collectors.toList());
    }

    /** An ad as HomeAdverEntity, AdverDetailEntity, the home feed's adList and the Kotlin Advertisement read it. */
    static JsonObject adView(Req q, JsonObject r) {
        String img = q.url(s(r, "img"));
        String link = s(r, "link").isEmpty() ? q.base() + "pages/ad?id=" + s(r, "id") : q.url(s(r, "link"));
        return o("id", s(r, "id"), "title", s(r, "title"), "zhaiyao", s(r, "zhaiyao"), "img_url", img, "imgUrl", img, "pc_img_url", img,
                "link_to", link, "linkTo", link, "location", n(r, "location"), "type", n(r, "type"), "area_code", n(r, "areaCode"),
                "is_news", "0", "share_flag", 1, "show_position", s(r, "place"));
    }

    static List<JsonObject> ads(Req q, String place, Predicate<JsonObject> p) {
        List<JsonObject> rows = q.st.rows("ads", r -> place.equals(s(r, "place")) && p.test(r));
        rows.sort(Comparator.comparingLong(r -> n(r, "location")));
        return rows.stream().map(r -> adView(q, r)).collect(Collectors.toList());
    }

    // ---- menus, areas, dictionaries ----

    private Object areas(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : q.st.rows("areas", r -> n(r, "level") == 2)) {
            out.add(o("id", s(r, "id"), "name", s(r, "name"), "capital_letter", s(r, "letter"), "areaCode", s(r, "id")));
        }
        return Out.page(out, q);
    }

    static List<JsonObject> dictionary(Req q, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : q.st.rows("dictionaries", r -> type.equals(s(r, "type")))) {
            out.add(o("id", s(r, "id"), "name", s(r, "name"), "enumeration", s(r, "enumeration"), "min", r.get("min"), "max", r.get("max")));
        }
        return out;
    }

    // ---- news ----

    private Object newsByMenu(Req q) {
        String menu = q.str("menuId");
        String area = q.str("areaCode");
        if (menu.isEmpty()) throw new Out.Fail("menuId不能为空");
        return Out.page(news(q, r -> menu.equals(s(r, "menuId")) && inArea(r, area)), q);
    }

    static List<JsonObject> hot(Req q) {
        List<JsonObject> rows = q.st.rows("news", r -> n(r, "hot") == 1);
        rows.sort(Comparator.comparingLong((JsonObject r) -> n(r, "watchCount")).reversed());
        return rows.stream().map(r -> newsView(q, r)).collect(Collectors.toList());
    }

    private Object aidNews(Req q) {
        String area = q.any("aidArea", "aidAreaGansu");
        String type = q.str("aidType");
        String keyword = q.str("keyword");
        String from = q.str("startDate");
        String to = q.str("endDate");
        return Out.page(news(q, r -> n(r, "aid") == 1
                && (area.isEmpty() || area.equals(s(r, "aidArea")))
                && (type.isEmpty() || type.equals(s(r, "aidType")))
                && (keyword.isEmpty() || s(r, "title").contains(keyword))
                && (from.isEmpty() || Out.ymd(n(r, "time")).compareTo(from) >= 0)
                && (to.isEmpty() || Out.ymd(n(r, "time")).compareTo(to) <= 0)
                && (!"1".equals(q.str("isFineNews")) || n(r, "fine") == 1)
                && (!"1".equals(q.str("isClassicNews")) || n(r, "classic") == 1)
                && (!"1".equals(q.str("isPovertyNews")) || n(r, "poverty") == 1)), q);
    }

    private Object search(Req q) {
        String k = q.str("keyword").trim();
        if (k.isEmpty()) throw new Out.Fail("请输入搜索内容");
        List<JsonObject> out = news(q, r -> s(r, "title").contains(k) || s(r, "zhaiyao").contains(k));
        out.forEach(v -> v.addProperty("newsTitleWithMark", v.get("newsTitle").getAsString().replace(k, "<font color='#E5332F'>" + k + "</font>")));
        return Out.page(out, q);
    }

    private Object suggest(Req q) {
        String k = q.str("keyword").trim();
        List<JsonObject> out = new ArrayList<>();
        if (k.isEmpty()) return Out.page(out, q);
        for (String table : new String[]{"news", "videos", "albums", "specials"}) {
            for (JsonObject r : q.st.rows(table)) {
                String t = s(r, "title").isEmpty() ? s(r, "name") : s(r, "title");
                if (t.contains(k) && out.size() < 10) {
                    out.add(o("keyword", t, "keywordWithMark", t.replace(k, "<font color='#E5332F'>" + k + "</font>")));
                }
            }
        }
        return Out.page(out, q);
    }

    static JsonObject newsRow(Req q, String id) {
        JsonObject r = q.st.byId("news", id);
        if (r == null) throw new Out.Fail("新闻不存在");
        r.addProperty("watchCount", n(r, "watchCount") + 1);
        return r;
    }

    private Object javaDetail(Req q) {
        String user = q.str("userInfoId");
        JsonObject r = newsRow(q, q.str("fabulousId"));
        String id = s(r, "id");
        InteractionRoutes.see(q, user, "1", id);
        JsonObject a = AccountRoutes.person(q, s(r, "authorId"));
        List<JsonObject> posters = new ArrayList<>();
        for (String img : list(r, "images")) posters.add(o("oss_url", q.url(img)));
        List<JsonObject> msgs = new ArrayList<>();
        for (JsonObject c : InteractionRoutes.comments(q, "news", id, false, user)) {
            msgs.add(o("id", c.get("id"), "newsInfoId", id, "message", c.get("message"), "userInfoId", c.get("userInfoId"),
                    "messageSenderName", c.get("messageSenderName"), "messageSenderHeadImgUrl", c.get("messageSenderHeadImgUrl"),
                    "createDate", c.get("createDate")));
        }
        return ok(o("id", id, "newsTitle", s(r, "title"), "zhaiyao", s(r, "zhaiyao"), "newsContent", s(r, "content"),
                "favorCount", InteractionRoutes.favor(q, "news", id, r), "watchCount", n(r, "watchCount"),
                "updateDate", Out.ymdhms(n(r, "time")), "eId", s(a, "id"), "employeeName", s(a, "nickName"), "photoUrl", q.url(s(a, "headImgUrl")),
                "isFabulous", InteractionRoutes.liked(q, "news", id, user) ? 1 : 0,
                "isCollection", InteractionRoutes.collected(q, user, "1", id) ? 1 : 0,
                "source", s(r, "source"), "sourceExplain", s(r, "sourceExplain"), "newsInfoImgEntities", images(q, r),
                "newsPosterEntities", posters, "newsInfoMessageEntities", msgs));
    }

    /** newsInfo/detail, read by the Kotlin detail screen as ResultData<TopicData, NewsDetailsEntity>. */
    private Object detail(Req q) {
        JsonObject r = newsRow(q, q.str("newsInfoId"));
        String id = s(r, "id");
        String user = InteractionRoutes.userOf(q, "userInfoId");
        JsonObject a = AccountRoutes.person(q, s(r, "authorId"));
        List<JsonObject> atlas = new ArrayList<>();
        int i = 0;
        for (JsonObject p : arr(r, "atlas")) atlas.add(o("id", ++i, "img_text", s(p, "text"), "img_url", q.url(s(p, "img")), "sort", i));
        if (atlas.isEmpty()) for (String img : list(r, "images")) atlas.add(o("id", ++i, "img_text", s(r, "zhaiyao"), "img_url", q.url(img), "sort", i));
        String area = q.str("areaCode");
        return ok(o("id", id, "news_title", s(r, "title"), "news_content", s(r, "content"), "zhaiyao", s(r, "zhaiyao"),
                "source", s(r, "source"), "type", s(r, "kind"), "create_date", Out.sec(n(r, "time")),
                "eId", n(a, "id"), "nickName", s(a, "nickName"), "photo_url", q.url(s(a, "headImgUrl")),
                "favor_count", InteractionRoutes.favor(q, "news", id, r), "watch_count", n(r, "watchCount"),
                "isFabulous", InteractionRoutes.liked(q, "news", id, q.str("mobileId"), user) ? 1 : 0,
                "isCollection", InteractionRoutes.collected(q, user, "1", id) ? 1 : 0,
                "newsImgSubList", atlas,
                "newsVideoSubList", s(r, "video").isEmpty() ? List.of() : List.of(o("id", n(r, "id"), "video_text", s(r, "title"), "video_url", q.url(s(r, "video")))),
                "advertisementList", ads(q, "detail", x -> inArea(x, area))));
    }

    // ---- home page ----

    private Object homePage(Req q) {
        String area = q.str("areaCode");
        List<JsonObject> menus = new ArrayList<>();
        List<JsonObject> menuRows = q.st.rows("menus", r -> n(r, "home") == 1);
        menuRows.sort(Comparator.comparingLong(r -> n(r, "sort")));
        for (JsonObject m : menuRows) {
            menus.add(o("id", s(m, "id"), "menu_name", s(m, "name"), "logo_url", q.url(s(m, "logo")),
                    "link_url", s(m, "link").isEmpty() ? null : q.url(s(m, "link"))));
        }
        List<JsonObject> hot = new ArrayList<>();
        for (JsonObject v : news(q, r -> n(r, "hot") == 1 && inArea(r, area))) hot.add(v);
        List<JsonObject> top = new ArrayList<>(hot);
        top.sort(Comparator.comparingLong((JsonObject v) -> v.get("watch_count").getAsLong()).reversed());
        return ok(o("advertisementList", ads(q, "banner", r -> inArea(r, area)),
                "specialList", specials(q, r -> n(r, "rotation") == 1 && n(r, "kind") != 2 && inArea(r, area)),
                "menuList", menus, "hotspotList", hot, "hotNewsList", top.subList(0, Math.min(2, top.size()))));
    }

    // ---- specials ----

    private Object specialDetail(Req q, boolean video) {
        JsonObject r = q.st.byId("specials", q.str("fabulousId"));
        if (r == null) throw new Out.Fail("专题不存在");
        String id = s(r, "id");
        String user = q.str("userInfoId");
        String query = q.str("queryNews").trim();
        List<JsonObject> sections = new ArrayList<>();
        for (JsonObject sec : arr(r, "sections")) {
            List<JsonObject> items = new ArrayList<>();
            for (String vid : list(sec, "videos")) {
                JsonObject v = q.st.byId("videos", vid);
                if (v == null || !s(v, "title").contains(query)) continue;
                items.add(o("video_id", n(v, "id"), "title", s(v, "title"), "remark", s(v, "remark"), "img_url", q.url(s(v, "cover")),
                        "favor_count", InteractionRoutes.favor(q, "video", vid, v), "update_date", n(v, "time")));
            }
            for (String nid : list(sec, "news")) {
                JsonObject v = q.st.byId("news", nid);
                if (v == null || !s(v, "title").contains(query)) continue;
                List<String> imgs = list(v, "images");
                items.add(o("news_id", nid, "news_title", s(v, "title"), "img_url", imgs.isEmpty() ? "" : q.url(imgs.get(0)),
                        "favor_count", InteractionRoutes.favor(q, "news", nid, v), "watch_count", n(v, "watchCount"),
                        "update_date", n(v, "time"), "source", s(v, "source")));
            }
            sections.add(o("id", s(sec, "id"), "special_type", s(sec, "name"), video || !list(sec, "videos").isEmpty() ? "videoMap" : "NewsInfoMap", items));
        }
        JsonObject lead = q.st.byId("news", s(r, "leadNewsId"));
        return ok(o("id", id, "special_name", s(r, "name"), "special_explain", s(r, "explain"), "img_url", q.url(s(r, "img")),
                "isFabulous", 0, "isCollection", InteractionRoutes.collected(q, user, "6", id) ? 1 : 0,
                "news_id", lead == null ? null : s(lead, "id"), "news_title", lead == null ? null : s(lead, "title"),
                "zhaiyao", lead == null ? null : s(lead, "zhaiyao"), "update_date", n(lead == null ? r : lead, "time"),
                "allTypeMap", sections));
    }

    private Object searchSpecial(Req q) {
        String k = q.str("keyword").trim();
        if (k.isEmpty()) throw new Out.Fail("请输入搜索内容");
        return Out.page(specials(q, r -> s(r, "name").contains(k) || s(r, "explain").contains(k)), q);
    }

    // ---- ads ----

    private Object feedAds(Req q) {
        String menu = q.str("menuId");
        return Out.page(ads(q, "feed", r -> menu.equals(s(r, "menuId"))), q);
    }

    private Object adDetail(Req q) {
        JsonObject r = q.st.byId("ads", q.str("id"));
        if (r == null) throw new Out.Fail("广告不存在");
        JsonObject out = ok(adView(q, r));
        out.add("content", Out.j(List.of(adView(q, r))));
        return out;
    }

    private Object adClick(Req q) {
        if (q.st.byId("ads", q.str("id")) == null) throw new Out.Fail("广告不存在");
        q.st.insert("adClicks", o("adId", q.str("id"), "type", q.str("type")));
        return ok(q.st.count("adClicks", r -> q.str("id").equals(s(r, "adId"))));
    }

    private Object launchAds(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : q.st.rows("ads", r -> "launch".equals(s(r, "place")))) {
            out.add(o("id", s(r, "id"), "show_second", n(r, "seconds"), "advertisement_url", q.url(s(r, "img")), "link_to", adView(q, r).get("link_to")));
        }
        return Out.page(out, q);
    }

    private Object floatAd(Req q) {
        JsonObject r = q.st.find("ads", x -> "float".equals(s(x, "place")) && n(x, "active") == 1);
        if (r == null) return ok(null);
        return ok(o("id", n(r, "id"), "title", s(r, "title"), "logoUrl", q.url(s(r, "img")), "link", adView(q, r).get("link_to"),
                "isForward", 1, "active", 1, "createTime", Out.ymdhms(n(r, "time")), "introduce", s(r, "zhaiyao")));
    }

    /** rotation/list: banners by location (contentType as the app opens them: 1 news, 4 audio album, 5 video, 6 special, 13 second-hand house). */
    private Object rotations(Req q) {
        String loc = q.str("location");
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> rows = q.st.rows("rotations", r -> loc.equals(s(r, "location")));
        rows.sort(Comparator.comparingLong(r -> n(r, "sort")));
        for (JsonObject r : rows) {
            out.add(o("id", s(r, "id"), "title", s(r, "title"), "coverImg", q.url(s(r, "img")), "contentType", n(r, "contentType"),
                    "contentId", s(r, "contentId")));
        }
        return Out.page(out, q);
    }

    // ---- column authors ----

    static JsonObject sysUserView(Req q, JsonObject u, String viewer) {
        String id = s(u, "id");
        String head = q.url(s(u, "headImgUrl"));
        return o("id", id, "nickname", s(u, "nickName"), "nick_name", s(u, "nickName"), "head_img_url", head, "headImgUrl", head,
                "introduce", s(u, "introduce"), "user_type", n(u, "userType"), "vlevel", s(u, "vlevel"),
                "fans_count", q.st.count("follows", r -> id.equals(s(r, "objectId"))),
                "follow_count", q.st.count("follows", r -> id.equals(s(r, "userId"))),
                "follow_type", InteractionRoutes.followed(q, viewer, id) ? 1 : 0);
    }

    private Object sysUsers(Req q) {
        String type = q.str("userType");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : q.st.rows("sysUsers", r -> type.isEmpty() || type.equals("0") || type.equals(s(r, "userType")))) {
            out.add(sysUserView(q, u, ""));
        }
        return Out.page(out, q);
    }

    private Object sysUserNews(Req q) {
        String type = q.str("userType");
        List<String> authors = q.st.rows("sysUsers", r -> type.isEmpty() || type.equals("0") || type.equals(s(r, "userType")))
                .stream().map(r -> s(r, "id")).collect(Collectors.toList());
        String area = q.str("areaCode");
        List<JsonObject> items = news(q, r -> authors.contains(s(r, "authorId")) && inArea(r, area));
        int p = Math.max(1, q.pageNum());
        List<JsonObject> sp = specials(q, r -> n(r, "kind") != 2 && inArea(r, area));
        List<JsonObject> ad = ads(q, "feed", r -> q.str("menuId").equals(s(r, "menuId")));
        return Out.page(items, q.pageNum(), q.pageSize(), o("specialList", sp.size() >= p ? List.of(sp.get(p - 1)) : List.of(),
                "adList", ad.size() >= p ? List.of(ad.get(p - 1)) : List.of()));
    }

    private Object sysUserDetail(Req q) {
        String id = q.str("sysUserId");
        JsonObject u = q.st.byId("sysUsers", id);
        if (u == null) throw new Out.Fail("用户不存在");
        return Out.page(news(q, r -> id.equals(s(r, "authorId"))), q.pageNum(), q.pageSize(),
                sysUserView(q, u, InteractionRoutes.userOf(q, "userId", "userInfoId")));
    }

    // ---- app settings and pages ----

    private Object version(Req q) {
        JsonObject v = q.st.find("versions", r -> q.str("type").isEmpty() || q.str("type").equals(s(r, "type")));
        if (v == null) throw new Out.Fail("没有版本信息");
        return ok(o("app_version", n(v, "version"), "upgrade", s(v, "upgrade"),
                "download_url", q.url(s(v, "url")), "app_explain", s(v, "explain"), "is_advertisement", s(v, "advertisement"),
                "is_shopping", s(v, "shopping"), "is_shutdown", s(v, "shutdown").isEmpty() ? "0" : s(v, "shutdown"),
                "is_grey", s(v, "grey").isEmpty() ? "1" : s(v, "grey")));
    }

    /** The page URLs the app keeps in CFLconfig; the screens append ids ("...?id=" + id, or "?userId=..&id=.."). */
    private Object pageUrls(Req q) {
        String p = q.base() + "pages/";
        return ok(o("shareUrl", p + "news?id=", "newsDetailsUrl", p + "news?id=", "videoshareUrl", p + "video?id=",
                "audioshareUrl", p + "audio?id=", "specialshareUrl", p + "special?id=", "IMGTEXTLIVE", p + "imgtext?id=",
                "toupiaourl", p + "vote", "wenjuanurl", p + "survey", "huodong", p + "callup"));
    }

    static Object html(String title, String body) {
        String doc = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:12px;color:#222}img{max-width:100%}"
                + ".meta{color:#888;font-size:13px}</style></head><body>" + body + "</body></html>";
        return new NewsServer.Raw("text/html; charset=utf-8", doc.getBytes(StandardCharsets.UTF_8), 200);
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static Object missing() {
        return html("", "<p class=\"meta\">内容不存在</p>");
    }

    private Object newsPage(Req q) {
        JsonObject r = q.st.byId("news", q.str("id"));
        if (r == null) return missing();
        JsonObject a = AccountRoutes.person(q, s(r, "authorId"));
        StringBuilder b = new StringBuilder("<h2>" + esc(s(r, "title")) + "</h2><p class=\"meta\">" + esc(s(a, "nickName")) + " · "
                + esc(s(r, "source")) + " · " + Out.ymdhms(n(r, "time")) + "</p>" + s(r, "content"));
        for (String img : list(r, "images")) b.append("<p><img src=\"").append(q.url(img)).append("\"></p>");
        return html(s(r, "title"), b.toString());
    }

    private Object specialPage(Req q) {
        JsonObject r = q.st.byId("specials", q.str("id"));
        if (r == null) return missing();
        StringBuilder b = new StringBuilder("<h2>" + esc(s(r, "name")) + "</h2><img src=\"" + q.url(s(r, "img")) + "\"><p>" + esc(s(r, "explain")) + "</p>");
        for (JsonObject sec : arr(r, "sections")) {
            b.append("<h3>").append(esc(s(sec, "name"))).append("</h3><ul>");
            for (String nid : list(sec, "news")) b.append("<li>").append(esc(s(q.st.byId("news", nid), "title"))).append("</li>");
            for (String vid : list(sec, "videos")) b.append("<li>").append(esc(s(q.st.byId("videos", vid), "title"))).append("</li>");
            b.append("</ul>");
        }
        return html(s(r, "name"), b.toString());
    }

    private Object adPage(Req q) {
        JsonObject r = q.st.byId("ads", q.str("id"));
        if (r == null) return missing();
        return html(s(r, "title"), "<h2>" + esc(s(r, "title")) + "</h2><img src=\"" + q.url(s(r, "img")) + "\"><p>" + esc(s(r, "zhaiyao")) + "</p>");
    }
}
