package newsserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static newsserver.Out.o;
import static newsserver.Out.ok;
import static newsserver.State.n;
import static newsserver.State.s;

/**
 * Part of the replacement server: videos, audio albums and tracks, image-text live
 * broadcasts, the video rotation. Seed tables: videos, audioTypes, albums, tracks, broadcasts.
 * Written: watch counts, history (video detail with a user).
 */
final class MediaRoutes implements NewsServer.Routes {

    @Override
    public void register(NewsServer s) {
        s.post("video/list", this::videoList);
        s.get("video/detail", this::videoDetail);
        s.post("video/list/recommend", q -> Out.page(videos(q, r -> true, "likes", "date", ""), q));
        s.get("video/search", this::videoSearch);
        s.get("rotation/getAllRotation", this::rotation);
        s.get("audio/typeList", this::audioTypes);
        s.post("audio/album/list", this::albumList);
        s.post("audio/hotList", q -> Out.page(albums(q, r -> true, "hot"), q));
        s.post("audio/album/list/recommend", q -> Out.page(albums(q, r -> n(r, "recommend") == 1, "time"), q));
        s.get("audio/album/detail", this::albumDetail);
        s.get("audio/search", this::audioSearch);
        s.get("broadcast/getAllBroadcast", this::broadcasts);
        s.get("broadcast/getById", this::broadcast);
        s.get("pages/video", this::videoPage);
        s.get("pages/audio", this::audioPage);
        s.get("pages/imgtext", this::imgTextPage);
    }

    // ---- videos ----

    /** A video as videoBean, RecommendEntity and SearchVideoEntity read it (dates added per endpoint). */
    static JsonObject videoView(Req q, JsonObject r, String viewer) {
        String id = s(r, "id");
        JsonObject a = AccountRoutes.person(q, s(r, "authorId"));
        long t = n(r, "time");
        return o("id", id, "title", s(r, "title"), "remark", s(r, "remark"), "ossUrl", q.url(s(r, "url")), "frontCoverUrl", q.url(s(r, "cover")),
                "authorId", s(a, "id"), "authorName", s(a, "nickName"), "authorHeadImgUrl", q.url(s(a, "headImgUrl")),
                "commentCount", q.st.count("comments", c -> "video".equals(s(c, "kind")) && id.equals(s(c, "targetId"))),
                "favorCount", InteractionRoutes.favor(q, "video", id, r), "watchCount", n(r, "watchCount"),
                "collectionCount", q.st.count("collections", c -> "5".equals(s(c, "type")) && id.equals(s(c, "objectId"))),
                "publishTimestamp", Out.sec(t), "examineStatus", "1", "deleteStatus", "0", "isRotation", n(r, "rotation"), "sort", 0,
                "isLike", InteractionRoutes.liked(q, "video", id, viewer) ? 1 : 0,
                "isFollowed", InteractionRoutes.followed(q, viewer, s(a, "id")) ? 1 : 0,
                "isCollect", InteractionRoutes.collected(q, viewer, "5", id) ? 1 : 0);
    }

    /** Videos in order ("likes" or "time"); dates as "date" (java.util.Date) or "ms". */
    static List<JsonObject> videos(Req q, Predicate<JsonObject> p, String order, String dates, String viewer) {
        List<JsonObject> rows = q.st.rows("videos", p);
        Comparator<JsonObject> c = order.equals("likes")
                ? Comparator.comparingInt((JsonObject r) -> InteractionRoutes.favor(q, "video", s(r, "id"), r))
                : Comparator.comparingLong((JsonObject r) -> n(r, "time"));
        rows.sort(c.reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            JsonObject v = videoView(q, r, viewer);
            long t = n(r, "time");
            v.add("createDate", Out.j(dates.equals("ms") ? (Object) t : Out.iso(t)));
            v.add("updateDate", Out.j(dates.equals("ms") ? (Object) t : Out.iso(t)));
            out.add(v);
        }
        return out;
    }

    private Object videoList(Req q) {
        String viewer = q.str("id");
        JsonObject out = Out.page(videos(q, r -> true, "time", "date", viewer), q);
        List<JsonObject> sp = NewsRoutes.specials(q, r -> n(r, "kind") == 2);
        int p = Math.max(1, q.pageNum());
        out.add("entity", Out.j(sp.size() >= p ? List.of(sp.get(p - 1)) : List.of()));
        return out;
    }

    private Object videoDetail(Req q) {
        JsonObject r = q.st.byId("videos", q.str("videoId"));
        if (r == null) throw new Out.Fail("视频不存在");
        r.addProperty("watchCount", n(r, "watchCount") + 1);
        String viewer = q.str("userInfoId");
        InteractionRoutes.see(q, viewer, "5", s(r, "id"));
        JsonObject v = videoView(q, r, viewer);
        JsonObject out = ok(v);
        out.add("content", Out.j(List.of(v)));
        return out;
    }

    private Object videoSearch(Req q) {
        String k = q.str("keyword").trim();
        if (k.isEmpty()) throw new Out.Fail("请输入搜索内容");
        return Out.page(videos(q, r -> s(r, "title").contains(k) || s(r, "remark").contains(k), "time", "ms", ""), q);
    }

    private Object rotation(Req q) {
        String area = q.str("areaCode");
        List<JsonObject> sp = new ArrayList<>();
        for (JsonObject r : q.st.rows("specials", r -> n(r, "kind") == 2 && n(r, "rotation") == 1 && NewsRoutes.inArea(r, area))) {
            sp.add(o("id", s(r, "id"), "special_name", s(r, "name"), "img_url", q.url(s(r, "img")), "special_type", 2, "type", 2));
        }
        List<JsonObject> vs = new ArrayList<>();
        for (JsonObject r : q.st.rows("videos", r -> n(r, "rotation") == 1 && NewsRoutes.inArea(r, area))) {
            vs.add(o("id", n(r, "id"), "title", s(r, "title"), "oss_url", q.url(s(r, "url")), "img_url", q.url(s(r, "cover")), "type", 1));
        }
        return ok(o("specialMap", sp, "videoMap", vs));
    }

    // ---- audio ----

    private Object audioTypes(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : q.st.rows("audioTypes")) out.add(o("id", s(r, "id"), "name", s(r, "name"), "iconUrl", q.url(s(r, "icon"))));
        return Out.page(out, q);
    }

    /** An album as AudioChildEntity, AudioAlbumEntity, RecommendAudioEntity, SearchAudioEntity read it. */
    static JsonObject albumView(Req q, JsonObject r) {
        String id = s(r, "id");
        long t = n(r, "time");
        return o("id", id, "name", s(r, "name"), "description", s(r, "description"), "producer", s(r, "producer"),
                "frontCoverUrl", q.url(s(r, "cover")), "createDate", Out.iso(t), "updateDate", t,
                "trackCount", q.st.count("tracks", x -> id.equals(s(x, "albumId"))), "playCount", n(r, "hot"),
                "favorCount", InteractionRoutes.favor(q, "dynamic", id, r));
    }

    static List<JsonObject> albums(Req q, Predicate<JsonObject> p, String order) {
        List<JsonObject> rows = q.st.rows("albums", p);
        rows.sort(Comparator.comparingLong((JsonObject r) -> n(r, order)).reversed());
        return rows.stream().map(r -> albumView(q, r)).collect(Collectors.toList());
    }

    private Object albumList(Req q) {
        String type = q.str("type");
        return Out.page(albums(q, r -> type.isEmpty() || type.equals(s(r, "typeId")), "time"), q);
    }

    private Object albumDetail(Req q) {
        JsonObject r = q.st.byId("albums", q.str("id"));
        if (r == null) throw new Out.Fail("专辑不存在");
        String id = s(r, "id");
        String viewer = q.str("userInfoId");
        r.addProperty("hot", n(r, "hot") + 1);
        JsonObject a = AccountRoutes.person(q, s(r, "authorId"));
        List<JsonObject> tracks = q.st.rows("tracks", x -> id.equals(s(x, "albumId")));
        tracks.sort(Comparator.comparingLong(x -> n(x, "sort")));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject t : tracks) {
            items.add(o("id", s(t, "id"), "name", s(t, "name"), "ossUrl", q.url(s(t, "url")), "duration", n(t, "duration"), "albumId", id));
        }
        JsonObject out = Out.page(items, q);
        out.add("entity", o("id", id, "name", s(r, "name"), "description", s(r, "description"), "frontCoverUrl", q.url(s(r, "cover")),
                "createDate", Out.iso(n(r, "time")), "authorId", s(a, "id"), "authorNickName", s(a, "nickName"),
                "authorHeadImgUrl", q.url(s(a, "headImgUrl")),
                "isLike", InteractionRoutes.liked(q, "dynamic", id, viewer) ? 1 : 0,
                "isCollect", InteractionRoutes.collected(q, viewer, "4", id) ? 1 : 0,
                "isFollowed", InteractionRoutes.followed(q, viewer, s(a, "id")) ? 1 : 0));
        return out;
    }

    private Object audioSearch(Req q) {
        String k = q.str("keyword").trim();
        if (k.isEmpty()) throw new Out.Fail("请输入搜索内容");
        return Out.page(albums(q, r -> s(r, "name").contains(k) || s(r, "description").contains(k), "time"), q);
    }

    // ---- image-text live broadcasts ----

    static JsonObject broadcastView(Req q, JsonObject r) {
        String cover = q.url(s(r, "cover"));
        long t = n(r, "time");
        return o("id", s(r, "id"), "title", s(r, "title"), "news_title", s(r, "title"), "newsTitle", s(r, "title"), "zhaiyao", s(r, "zhaiyao"),
                "cover_img", cover, "img_url", cover, "location", n(r, "location"), "type", 4, "news_type", 3,
                "watch_count", n(r, "watchCount"), "favor_count", 0, "update_date", t, "employee_name", s(r, "source"),
                "newsInfoImgEntities", List.of(o("id", s(r, "id"), "img_url", cover)));
    }

    private Object broadcasts(Req q) {
        String menu = q.str("menuId");
        List<JsonObject> rows = q.st.rows("broadcasts", r -> menu.isEmpty() || menu.equals(s(r, "menuId")));
        rows.sort(Comparator.comparingLong(r -> n(r, "location")));
        return Out.page(rows.stream().map(r -> broadcastView(q, r)).collect(Collectors.toList()), q);
    }

    private Object broadcast(Req q) {
        JsonObject r = q.st.byId("broadcasts", q.str("bid"));
        if (r == null) throw new Out.Fail("直播不存在");
        r.addProperty("watchCount", n(r, "watchCount") + 1);
        String k = q.str("keyWord").trim();
        String year = q.str("year").replaceAll("\\D", "");
        TreeSet<String> years = new TreeSet<>(Comparator.reverseOrder());
        List<JsonObject> details = new ArrayList<>();
        List<JsonObject> rows = NewsRoutes.arr(r, "details");
        rows.sort(Comparator.comparingLong((JsonObject d) -> n(d, "time")).reversed());
        for (JsonObject d : rows) {
            long t = n(d, "time");
            years.add(Out.ymd(t).substring(0, 4));
            if (!k.isEmpty() && !s(d, "text").contains(k)) continue;
            if (!year.isEmpty() && !Out.ymd(t).startsWith(year)) continue;
            List<String> imgs = State.list(d, "images").stream().map(q::url).collect(Collectors.toList());
            details.add(o("content", s(d, "text"), "imgList", imgs, "imgUrl", imgs.isEmpty() ? "" : imgs.get(0),
                    "createDate", Out.ymdhms(t), "time", Out.ymdhms(t), "author", s(r, "source")));
        }
        JsonObject e = o("id", s(r, "id"), "title", s(r, "title"), "zhaiyao", s(r, "zhaiyao"), "coverImg", q.url(s(r, "cover")),
                "createDate", Out.iso(n(r, "time")), "watchCount", n(r, "watchCount"), "yearList", years, "detailList", details);
        JsonObject out = ok(e);
        out.add("content", Out.j(List.of(e)));
        return out;
    }

    // ---- share pages ----

    private Object videoPage(Req q) {
        JsonObject r = q.st.byId("videos", q.str("id"));
        if (r == null) return NewsRoutes.missing();
        return NewsRoutes.html(s(r, "title"), "<h2>" + NewsRoutes.esc(s(r, "title")) + "</h2><video controls poster=\"" + q.url(s(r, "cover"))
                + "\" src=\"" + q.url(s(r, "url")) + "\" style=\"width:100%\"></video><p>" + NewsRoutes.esc(s(r, "remark")) + "</p>");
    }

    private Object audioPage(Req q) {
        JsonObject r = q.st.byId("albums", q.str("id"));
        if (r == null) return NewsRoutes.missing();
        StringBuilder b = new StringBuilder("<h2>" + NewsRoutes.esc(s(r, "name")) + "</h2><img src=\"" + q.url(s(r, "cover")) + "\"><p>"
                + NewsRoutes.esc(s(r, "description")) + "</p>");
        for (JsonObject t : q.st.rows("tracks", x -> s(r, "id").equals(s(x, "albumId")))) {
            b.append("<p>").append(NewsRoutes.esc(s(t, "name"))).append("<br><audio controls src=\"").append(q.url(s(t, "url"))).append("\"></audio></p>");
        }
        return NewsRoutes.html(s(r, "name"), b.toString());
    }

    private Object imgTextPage(Req q) {
        JsonObject r = q.st.byId("broadcasts", q.str("id"));
        if (r == null) return NewsRoutes.missing();
        StringBuilder b = new StringBuilder("<h2>" + NewsRoutes.esc(s(r, "title")) + "</h2><p>" + NewsRoutes.esc(s(r, "zhaiyao")) + "</p>");
        for (JsonObject d : NewsRoutes.arr(r, "details")) {
            b.append("<p class=\"meta\">").append(Out.ymdhms(n(d, "time"))).append("</p><p>").append(NewsRoutes.esc(s(d, "text"))).append("</p>");
            for (String img : State.list(d, "images")) b.append("<img src=\"").append(q.url(img)).append("\">");
        }
        return NewsRoutes.html(s(r, "title"), b.toString());
    }
}
