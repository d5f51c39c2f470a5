package newsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static newsserver.Out.o;
import static newsserver.Out.ok;
import static newsserver.State.n;
import static newsserver.State.s;

/**
 * Part of the replacement server (with the Kotlin topic endpoints): the community and
 * dynamics (one table, "dynamics": a community post and a dynamic are the same thing), their
 * comments and replies, followed people, topics. A dynamic's "str" is "text&topicIds$userIds".
 * Tables: dynamics{userId,str,images[{url,cover}],type 1 image/2 video,topicIds,address,notices},
 * topics, comments (kind "dynamic"), follows.
 */
final class CommunityRoutes implements NewsServer.Routes {

    @Override
    public void register(NewsServer s) {
        s.post("microCommunity/all", q -> Out.page(posts(q, r -> true, q.str("id")), q));
        s.post("microCommunity/myFollowed", this::followedPosts);
        s.post("microCommunity/publish", this::publish);
        s.post("microCommunity/listMessage", this::postMessages);
        s.post("microCommunity/listSecondaryMessage", this::secondaryMessages);
        s.post("microCommunity/post/message", this::postMessage);
        s.post("microCommunity/post/secondary/message", this::postSecondary);
        s.post("follow/myFollowed", this::myFollowed);
        s.post("follow/selFollowedByLoginId", this::followedByLogin);
        s.post("dynamic/homePageListDynamic", this::homeFeed);
        s.post("dynamic/listDynamicByUserInfoId", this::userDynamics);
        s.post("dynamic2/queryFollowDyanmicByUserId", this::followDynamics);
        s.post("dynamic2/addDynamic", this::addDynamic);
        s.post("dynamic2/updateDynamicMessage", this::updateDynamic);
        s.post("dynamic2/delDynamicById", this::deleteDynamic);
        s.post("dynamic/getDynamicMessage", this::dynamicMessages);
        s.post("dynamic/addDynamicMessage", this::addDynamicMessage);
        s.post("topic/homeList", this::topicHome);
        s.post("topic/detail", this::topicDetail);
        s.post("topic/list", q -> Out.page(topics(q, q.str("topicTitle")), q));
        s.get("topic/search", q -> Out.page(topics(q, q.str("keyword").trim()), q));
    }

    /** The text of a str ("text&topicIds$userIds"). */
    static String textOf(String str) {
        return str.lastIndexOf('&') >= 0 ? str.substring(0, str.lastIndexOf('&')) : str;
    }

    static List<JsonObject> sorted(Req q, Predicate<JsonObject> p) {
        List<JsonObject> rows = q.st.rows("dynamics", p);
        rows.sort(Comparator.comparingLong((JsonObject r) -> n(r, "time")).reversed());
        return rows;
    }

    /** A dynamic with the keys of HomePageListBean.ContentDTO, the Kotlin DynamicData, the home feed's map and CommunityBean. */
    static JsonObject dynamicView(Req q, JsonObject d, String viewer, String mobileId) {
        String id = s(d, "id");
        String author = s(d, "userId");
        JsonObject u = AccountRoutes.person(q, author);
        List<JsonObject> imgs = new ArrayList<>();
        List<JsonObject> oss = new ArrayList<>();
        for (JsonObject i : NewsRoutes.arr(d, "images")) {
            imgs.add(o("url", q.url(s(i, "url")), "videoCoverUrl", s(i, "cover").isEmpty() ? null : q.url(s(i, "cover"))));
            oss.add(o("ossUrl", q.url(s(i, "url"))));
        }
        int favor = InteractionRoutes.favor(q, "dynamic", id, d);
        boolean liked = InteractionRoutes.liked(q, "dynamic", id, mobileId, viewer) || InteractionRoutes.likedByUser(q, "dynamic", id, viewer);
        String head = q.url(s(u, "headImgUrl"));
        return o("id", id, "str", s(d, "str"), "content", textOf(s(d, "str")), "address", s(d, "address"),
                "userInfoId", author, "user_info_id", author, "userId", author, "authorId", author,
                "nick_name", s(u, "nickName"), "nickName", s(u, "nickName"), "head_img_url", head, "headImgUrl", head,
                "introduce", s(u, "introduce"), "dynamic_type", n(d, "type") == 2 ? 2 : 1,
                "dynamicImgEntitys", imgs, "ossList", oss, "fabulous", favor, "favorCount", favor,
                "likeStatus", liked ? 1 : 0, "islike", liked ? 1 : 0,
                "isFollowed", InteractionRoutes.followed(q, viewer, author) ? 1 : 0,
                "message_count", q.st.count("comments", c -> "dynamic".equals(s(c, "kind")) && id.equals(s(c, "targetId"))),
                "createDate", Out.iso(n(d, "time")));
    }

    static List<JsonObject> posts(Req q, Predicate<JsonObject> p, String viewer) {
        return sorted(q, p).stream().map(d -> dynamicView(q, d, viewer, "")).collect(Collectors.toList());
    }

    static Set<String> followedIds(Req q, String userId) {
        return q.st.rows("follows", r -> userId.equals(s(r, "userId"))).stream().map(r -> s(r, "objectId")).collect(Collectors.toSet());
    }

    private Object followedPosts(Req q) {
        String me = s(q.user(), "id");
        Set<String> ids = followedIds(q, me);
        return Out.page(posts(q, r -> ids.contains(s(r, "userId")), me), q);
    }

    static List<String> atIds(String raw) {
        List<String> out = new ArrayList<>();
        for (String x : raw.replaceAll("[\\[\\]\"\\s]", "").split(",")) if (!x.isEmpty()) out.add(x);
        return out;
    }

    private Object publish(Req q) throws Exception {
        JsonObject u = q.user();
        String content = q.str("content").trim();
        List<Req.Part> files = q.files("fileArray");
        if (content.isEmpty() && files.isEmpty()) throw new Out.Fail("请输入内容");
        JsonArray imgs = new JsonArray();
        boolean video = false;
        for (Req.Part p : files) {
            String path = q.save(p);
            video |= path.matches(".*\\.(mp4|3gp|mov|avi)$");
            imgs.add(o("url", path));
        }
        List<String> at = atIds(q.str("atArray"));
        q.st.insert("dynamics", o("userId", s(u, "id"), "str", content + "&$" + String.join(",", at),
                "images", imgs, "type", video ? 2 : 1, "topicIds", List.of(), "address", "", "notices", at));
        return ok(null, "发布成功");
    }

    /** Top-level comments of a post as LiveingBean reads them. */
    private Object postMessages(Req q) {
        String id = q.str("id");
        List<JsonObject> rows = q.st.rows("comments", c -> "dynamic".equals(s(c, "kind")) && id.equals(s(c, "targetId")) && s(c, "parentId").isEmpty());
        rows.sort(Comparator.comparingLong((JsonObject c) -> n(c, "time")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : rows) {
            String cid = s(c, "id");
            JsonObject u = AccountRoutes.person(q, s(c, "userId"));
            out.add(o("id", cid, "content", s(c, "text"), "createDate", Out.iso(n(c, "time")), "messageSenderId", s(c, "userId"),
                    "nickName", s(u, "nickName"), "headImgUrl", q.url(s(u, "headImgUrl")),
                    "secondaryMessageCount", q.st.count("comments", r -> cid.equals(s(r, "parentId")))));
        }
        return Out.page(out, q);
    }

    private Object secondaryMessages(Req q) {
        String id = q.str("id");
        List<JsonObject> rows = q.st.rows("comments", c -> id.equals(s(c, "parentId")));
        rows.sort(Comparator.comparingLong(c -> n(c, "time")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : rows) {
            JsonObject u = AccountRoutes.person(q, s(c, "userId"));
            JsonObject to = AccountRoutes.person(q, s(c, "receiverId"));
            out.add(o("id", s(c, "id"), "createDate", Out.iso(n(c, "time")), "updateDate", Out.ymdhms(n(c, "time")),
                    "microCommunityMessageId", id, "messageSenderId", s(c, "userId"), "messageReceiverId", s(c, "receiverId"),
                    "content", s(c, "text"), "messageSenderName", s(u, "nickName"), "messageSenderHeadImgUrl", q.url(s(u, "headImgUrl")),
                    "messageRecevierName", s(to, "nickName")));
        }
        return Out.page(out, q);
    }

    static JsonObject addComment(Req q, String userId, String dynamicId, String parentId, String receiver, String text) {
        if (text.trim().isEmpty()) throw new Out.Fail("评论内容不能为空");
        if (q.st.byId("dynamics", dynamicId) == null) throw new Out.Fail("动态不存在");
        return q.st.insert("comments", o("kind", "dynamic", "targetId", dynamicId, "parentId", parentId, "userId", userId,
                "receiverId", receiver, "text", text.trim()));
    }

    private Object postMessage(Req q) {
        addComment(q, s(q.user(), "id"), q.str("microCommunityId"), "", "", q.str("content"));
        return ok(null, "评论成功");
    }

    private Object postSecondary(Req q) {
        JsonObject parent = q.st.byId("comments", q.str("microCommunityMessageId"));
        if (parent == null) throw new Out.Fail("评论不存在");
        String receiver = q.str("messageReceiverId").isEmpty() ? s(parent, "userId") : q.str("messageReceiverId");
        addComment(q, s(q.user(), "id"), s(parent, "targetId"), s(parent, "id"), receiver, q.str("content"));
        return ok(null, "回复成功");
    }

    // ---- followed people ----

    private Object myFollowed(Req q) {
        String me = s(q.user(), "id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : q.st.rows("follows", r -> me.equals(s(r, "userId")))) {
            JsonObject p = AccountRoutes.person(q, s(f, "objectId"));
            if (p == null) continue;
            out.add(o("id", s(p, "id"), "nickName", s(p, "nickName"), "headImgUrl", q.url(s(p, "headImgUrl")), "introduce", s(p, "introduce")));
        }
        return Out.page(out, q);
    }

    static JsonObject userInfoData(Req q, JsonObject p, String type) {
        String id = s(p, "id");
        String head = q.url(s(p, "headImgUrl"));
        return o("id", id, "nick_name", s(p, "nickName"), "nickname", s(p, "nickName"), "head_img_url", head, "introduce", s(p, "introduce"),
                "follow_type", Integer.parseInt(type), "user_type", "2".equals(type) ? n(p, "userType") : 0,
                "fans_count", q.st.count("follows", r -> id.equals(s(r, "objectId"))),
                "follow_count", q.st.count("follows", r -> id.equals(s(r, "userId"))));
    }

    private Object followedByLogin(Req q) {
        String me = s(q.user(), "id");
        List<JsonObject> all = new ArrayList<>();
        List<JsonObject> users = new ArrayList<>();
        List<JsonObject> sys = new ArrayList<>();
        for (JsonObject f : q.st.rows("follows", r -> me.equals(s(r, "userId")))) {
            String type = "2".equals(s(f, "type")) ? "2" : "1";
            JsonObject p = "2".equals(type) ? q.st.byId("sysUsers", s(f, "objectId")) : q.st.byId("users", s(f, "objectId"));
            if (p == null) continue;
            JsonObject v = userInfoData(q, p, type);
            all.add(v);
            ("2".equals(type) ? sys : users).add(v);
        }
        return Out.page(all, q.pageNum(), q.pageSize(), o("userList", users, "sysUserList", sys));
    }

    // ---- dynamics ----

    private Object homeFeed(Req q) {
        String area = q.str("areaCode");
        String mobile = q.str("mobileId");
        List<JsonObject> items = sorted(q, r -> true).stream().map(d -> dynamicView(q, d, "", mobile)).collect(Collectors.toList());
        int p = Math.max(1, q.pageNum());
        List<JsonObject> sp = NewsRoutes.specials(q, r -> n(r, "kind") != 2 && NewsRoutes.inArea(r, area));
        List<JsonObject> ad = NewsRoutes.ads(q, "dynamic", r -> NewsRoutes.inArea(r, area));
        return Out.page(items, q.pageNum(), q.pageSize(), o("specialList", sp.size() >= p ? List.of(sp.get(p - 1)) : List.of(),
                "adList", ad.size() >= p ? List.of(ad.get(p - 1)) : List.of()));
    }

    private Object userDynamics(Req q) {
        String user = q.str("userInfoId");
        return Out.page(sorted(q, r -> user.equals(s(r, "userId"))).stream().map(d -> dynamicView(q, d, user, "")).collect(Collectors.toList()), q);
    }

    private Object followDynamics(Req q) {
        String user = q.str("userId");
        Set<String> ids = followedIds(q, user);
        List<JsonObject> all = sorted(q, r -> ids.contains(s(r, "userId"))).stream().map(d -> dynamicView(q, d, user, "")).collect(Collectors.toList());
        JsonObject page = Out.page(all, q);
        page.add("entity", o("total", all.size(), "list", page.get("content")));
        return page;
    }

    /** Topic ids named in the str ("text&1,2$3") and the topicId field. */
    static List<String> topicIds(Req q, String str) {
        Set<String> ids = new LinkedHashSet<>();
        if (!q.str("topicId").isEmpty() && !q.str("topicId").equals("-1")) ids.add(q.str("topicId"));
        int amp = str.lastIndexOf('&');
        int dollar = str.lastIndexOf('$');
        if (amp >= 0 && dollar > amp) for (String x : str.substring(amp + 1, dollar).split(",")) if (!x.trim().isEmpty()) ids.add(x.trim());
        return ids.stream().filter(id -> q.st.byId("topics", id) != null).collect(Collectors.toList());
    }

    static JsonArray images(Req q, String key) {
        JsonArray imgs = new JsonArray();
        for (JsonElement e : q.obj().has(key) ? q.obj().getAsJsonArray(key) : new JsonArray()) {
            String url = State.s(e.getAsJsonObject(), "url");
            // Uploaded files come back as absolute URLs of this server; keep them relative.
            int i = url.indexOf("/files/");
            imgs.add(o("url", i >= 0 ? url.substring(i) : url));
        }
        return imgs;
    }

    private void fill(Req q, JsonObject d, String imgKey) {
        String str = q.str("str");
        if (textOf(str).trim().isEmpty() && images(q, imgKey).size() == 0) throw new Out.Fail("请输入内容");
        d.addProperty("str", str);
        d.addProperty("address", q.str("address"));
        d.addProperty("type", q.num("dynamicType", 1));
        d.add("images", images(q, imgKey));
        d.add("topicIds", Out.j(topicIds(q, str)));
        List<String> notices = new ArrayList<>();
        for (JsonElement e : q.obj().has("noticeList") ? q.obj().getAsJsonArray("noticeList") : new JsonArray()) {
            notices.add(State.s(e.getAsJsonObject(), "followId"));
        }
        d.add("notices", Out.j(notices));
    }

    private Object addDynamic(Req q) {
        JsonObject u = q.user();
        JsonObject d = o("userId", s(u, "id"));
        fill(q, d, "imgList");
        q.st.insert("dynamics", d);
        return ok(dynamicView(q, d, s(u, "id"), ""), "发布成功");
    }

    private Object updateDynamic(Req q) {
        JsonObject u = q.user();
        JsonObject d = q.st.byId("dynamics", q.str("id"));
        if (d == null) throw new Out.Fail("动态不存在");
        if (!s(d, "userId").equals(s(u, "id"))) throw new Out.Fail("只能修改自己的动态");
        fill(q, d, "data");
        return ok(dynamicView(q, d, s(u, "id"), ""), "修改成功");
    }

    private Object deleteDynamic(Req q) {
        String id = q.str("id");
        JsonObject d = q.st.byId("dynamics", id);
        if (d == null) throw new Out.Fail("动态不存在");
        if (!s(d, "userId").equals(q.str("userInfoId"))) throw new Out.Fail("只能删除自己的动态");
        q.st.remove("dynamics", r -> r == d);
        q.st.remove("comments", r -> "dynamic".equals(s(r, "kind")) && id.equals(s(r, "targetId")));
        return ok(null, "删除成功");
    }

    private Object dynamicMessages(Req q) {
        List<JsonObject> out = InteractionRoutes.comments(q, "dynamic", q.str("dynamicId"), true, q.str("mobileId"));
        return Out.page(out, q);
    }

    private Object addDynamicMessage(Req q) {
        String user = q.any("sysUserId", "userInfoId");
        if (user.isEmpty() || q.st.byId("users", user) == null) throw new Out.Fail("该功能需要登录，请先登录之后操作");
        String parent = q.str("parentId");
        String receiver = "";
        if (!parent.isEmpty() && !parent.equals("0")) {
            JsonObject p = q.st.byId("comments", parent);
            if (p == null) throw new Out.Fail("评论不存在");
            receiver = s(p, "userId");
        } else {
            parent = "";
        }
        JsonObject c = addComment(q, user, q.str("dynamicId"), parent, receiver, q.str("message"));
        return ok(InteractionRoutes.commentView(q, c, true), "评论成功");
    }

    // ---- topics ----

    static JsonObject topicView(Req q, JsonObject t) {
        String id = s(t, "id");
        int joined = q.st.count("dynamics", d -> State.list(d, "topicIds").contains(id));
        String cover = q.url(s(t, "cover"));
        return o("id", id, "topic_title", s(t, "title"), "cover_url", cover, "background_url", q.url(s(t, "background")),
                "abstract", s(t, "abstract"), "participate_count", joined, "read_count", n(t, "readCount"));
    }

    static List<JsonObject> topics(Req q, String key) {
        List<JsonObject> rows = q.st.rows("topics", t -> key.isEmpty() || s(t, "title").contains(key));
        rows.sort(Comparator.comparingLong((JsonObject t) -> n(t, "readCount")).reversed());
        return rows.stream().map(t -> topicView(q, t)).collect(Collectors.toList());
    }

    private Object topicHome(Req q) {
        String area = q.str("areaCode");
        List<JsonObject> all = q.st.rows("topics", t -> NewsRoutes.inArea(t, area));
        all.sort(Comparator.comparingLong((JsonObject t) -> n(t, "time")).reversed());
        List<JsonObject> hot = q.st.rows("topics", t -> n(t, "hot") == 1).stream().map(t -> topicView(q, t)).collect(Collectors.toList());
        return Out.page(all.stream().map(t -> topicView(q, t)).collect(Collectors.toList()), q.pageNum(), q.pageSize(),
                o("adList", NewsRoutes.ads(q, "topic", r -> NewsRoutes.inArea(r, area)), "isHotTopicList", hot));
    }

    private Object topicDetail(Req q) {
        JsonObject t = q.st.byId("topics", q.str("id"));
        if (t == null) throw new Out.Fail("话题不存在");
        String id = s(t, "id");
        if (q.pageNum() <= 1) t.addProperty("readCount", n(t, "readCount") + 1);
        List<JsonObject> items = sorted(q, d -> State.list(d, "topicIds").contains(id)).stream()
                .map(d -> dynamicView(q, d, "", "")).collect(Collectors.toList());
        return Out.page(items, q.pageNum(), q.pageSize(), topicView(q, t));
    }
}
