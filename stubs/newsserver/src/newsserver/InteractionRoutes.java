package newsserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

import static newsserver.Out.o;
import static newsserver.Out.ok;
import static newsserver.State.n;
import static newsserver.State.s;

/**
 * Part of the replacement server: likes, collections, history, comments, follows, reports.
 * Tables: likes{kind,objectId,who}, collections{userId,type,objectId}, history{userId,type,objectId},
 * comments{kind,targetId,parentId,userId,receiverId,text}, follows{userId,objectId,objectName,type},
 * reports. Like kinds: news, dynamic (dynamics and, as the app sends it, audio albums), comment, video.
 */
final class InteractionRoutes implements NewsServer.Routes {

    /** Collection/history type (1 news, 4 audio, 5 video, 6 special) -> list item view; other areas add theirs. */
    static final Map<String, BiFunction<Req, JsonObject, JsonObject>> ITEM_VIEWS = new HashMap<>();
    /** Collection/history type -> table of the collected objects. */
    static final Map<String, String> ITEM_TABLES = new HashMap<>();

    static {
        ITEM_TABLES.put("1", "news");
        ITEM_TABLES.put("4", "albums");
        ITEM_TABLES.put("5", "videos");
        ITEM_TABLES.put("6", "specials");
        ITEM_VIEWS.put("1", NewsRoutes::newsView);
        ITEM_VIEWS.put("4", MediaRoutes::albumView);
        ITEM_VIEWS.put("5", (q, r) -> MediaRoutes.videoView(q, r, ""));
        ITEM_VIEWS.put("6", NewsRoutes::specialView);
    }

    /** Comment kinds by the "type" the app sends with user/recordMessage and newsInfo/listMessage. */
    static String commentKind(String type) {
        switch (type) {
            case "4":
                return "audio";
            case "5":
                return "video";
            default:
                return "news";
        }
    }

    static String kindType(String kind) {
        switch (kind) {
            case "audio":
                return "4";
            case "video":
                return "5";
            case "special":
                return "6";
            case "dynamic":
                return "7";
            default:
                return "1";
        }
    }

    @Override
    public void register(NewsServer s) {
        s.get("newsInfo/updNewsFabulousCount", this::newsLike);
        s.get("newsInfo/updNewsMessageFabulousCount", q -> likeToggle(q, "comment", q.str("messageId"), q.str("mobileId")));
        s.get("dynamic/updDynamicFabulousCount", q -> likeToggle(q, "dynamic", q.str("id"), q.str("mobileId")));
        s.get("dynamic/updDynamicMessageFabulousCount", q -> likeToggle(q, "comment", q.str("messageId"), q.str("mobileId")));
        s.post("user/fabulous", q -> likeToggle(q, "video", q.str("fabulousId"), q.str("userInfoId")));
        s.post("user/userCollection", this::collect);
        s.post("user/getAllCollectionByType", this::collections);
        s.post("user/userHistory", this::history);
        s.post("user/delHistoryOrCollectionByIds", this::deleteItems);
        s.post("video/saveVideoHistory", this::saveVideoHistory);
        s.post("user/recordMessage", this::recordMessage);
        s.post("newsInfo/listMessage", this::listMessage);
        s.post("special/addSpecialMessage", this::addSpecialMessage);
        s.post("special/selSpecialMessage", this::specialMessages);
        s.post("follow", this::follow);
        s.post("userFollow/follow", this::userFollow);
        s.get("userFollow/followStatus", q -> ok(followRow(q, q.str("userId"), q.str("objectId"))));
        s.get("userFollow/getMyFollowList", this::myFollowList);
        s.post("user/report", this::report);
        s.post("reportInfo/addReportInfo", this::report);
    }

    // ---- likes ----

    static boolean liked(Req q, String kind, String id, String... who) {
        for (String w : who) {
            if (!w.isEmpty() && q.st.find("likes", r -> kind.equals(s(r, "kind")) && id.equals(s(r, "objectId")) && w.equals(s(r, "who"))) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the user liked the object from any install: the app sends as mobileId the stored
     * user id followed by the install's uuid, while lists only send the user id.
     */
    static boolean likedByUser(Req q, String kind, String id, String userId) {
        return !userId.isEmpty() && q.st.find("likes", r -> kind.equals(s(r, "kind")) && id.equals(s(r, "objectId"))
                && s(r, "who").startsWith(userId) && s(r, "who").substring(userId.length()).matches("[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}")) != null;
    }

    /** Likes of an object: the count it was seeded with plus the likes stored since. */
    static int favor(Req q, String kind, String id, JsonObject row) {
        return (int) n(row, "favorCount") + q.st.count("likes", r -> kind.equals(s(r, "kind")) && id.equals(s(r, "objectId")));
    }

    static JsonObject likeTarget(Req q, String kind, String id) {
        switch (kind) {
            case "news":
                return q.st.byId("news", id);
            case "comment":
                return q.st.byId("comments", id);
            case "video":
                return q.st.byId("videos", id);
            default:
                JsonObject d = q.st.byId("dynamics", id);
                return d != null ? d : q.st.byId("albums", id);
        }
    }

    private Object likeToggle(Req q, String kind, String id, String who) {
        if (who.isEmpty()) throw new Out.Fail("参数错误");
        JsonObject target = likeTarget(q, kind, id);
        if (target == null) throw new Out.Fail("内容不存在");
        boolean now;
        if (liked(q, kind, id, who)) {
            q.st.remove("likes", r -> kind.equals(s(r, "kind")) && id.equals(s(r, "objectId")) && who.equals(s(r, "who")));
            now = false;
        } else {
            q.st.insert("likes", o("kind", kind, "objectId", id, "who", who));
            now = true;
        }
        return ok(o("fabulousCount", favor(q, kind, id, target), "resultCode", now ? "1" : "0"), now ? "点赞成功" : "取消点赞成功");
    }

    /**
     * The video list likes its rows through the news like: a video id with no news of that id
     * toggles the video's like, kept under the user id as the video details screen's like is
     * (mobileId is the stored user id followed by the install's uuid; logged out, the uuid alone).
     */
    private Object newsLike(Req q) {
        String id = q.str("newsId"), mobileId = q.str("mobileId");
        if (q.st.byId("news", id) != null || q.st.byId("videos", id) == null) return likeToggle(q, "news", id, mobileId);
        String user = mobileId.replaceFirst("[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}$", "");
        return likeToggle(q, "video", id, user.isEmpty() ? mobileId : user);
    }

    /** Likes given to a user's dynamics and comments. */
    static int likesReceived(Req q, String userId) {
        int c = 0;
        for (JsonObject d : q.st.rows("dynamics", r -> userId.equals(s(r, "userId")))) c += favor(q, "dynamic", s(d, "id"), d);
        for (JsonObject m : q.st.rows("comments", r -> userId.equals(s(r, "userId")))) c += favor(q, "comment", s(m, "id"), m);
        return c;
    }

    // ---- collections and history ----

    static String userOf(Req q, String... names) {
        JsonObject u = q.userOpt();
        return u != null ? s(u, "id") : q.any(names);
    }

    static boolean collected(Req q, String userId, String type, String id) {
        return !userId.isEmpty() && q.st.find("collections", r -> userId.equals(s(r, "userId")) && type.equals(s(r, "type")) && id.equals(s(r, "objectId"))) != null;
    }

    /** Records a view in the user's history (moved to the top when seen again). */
    static void see(Req q, String userId, String type, String id) {
        if (userId.isEmpty() || q.st.byId("users", userId) == null) return;
        q.st.remove("history", r -> userId.equals(s(r, "userId")) && type.equals(s(r, "type")) && id.equals(s(r, "objectId")));
        q.st.insert("history", o("userId", userId, "type", type, "objectId", id));
    }

    private Object collect(Req q) {
        String userId = userOf(q, "userInfoId");
        if (userId.isEmpty() || q.st.byId("users", userId) == null) throw new Out.Fail(Out.RELOGIN);
        String type = q.str("type");
        String id = q.any("articleId", "fabulousId");
        String table = ITEM_TABLES.get(type);
        if (table == null || q.st.byId(table, id) == null) throw new Out.Fail("内容不存在");
        if (collected(q, userId, type, id)) {
            q.st.remove("collections", r -> userId.equals(s(r, "userId")) && type.equals(s(r, "type")) && id.equals(s(r, "objectId")));
            return ok(null, "取消收藏成功");
        }
        q.st.insert("collections", o("userId", userId, "type", type, "objectId", id));
        return ok(null, "收藏成功");
    }

    private Object items(Req q, String table, String userId) {
        String type = q.str("type");
        List<JsonObject> rows = q.st.rows(table, r -> userId.equals(s(r, "userId")) && type.equals(s(r, "type")));
        rows.sort(Comparator.comparingLong((JsonObject r) -> n(r, "time")).reversed());
        BiFunction<Req, JsonObject, JsonObject> view = ITEM_VIEWS.get(type);
        String objects = ITEM_TABLES.get(type);
        List<JsonObject> out = new ArrayList<>();
        if (view != null) {
            for (JsonObject r : rows) {
                JsonObject obj = q.st.byId(objects, s(r, "objectId"));
                if (obj != null) out.add(view.apply(q, obj));
            }
        }
        return Out.page(out, q);
    }

    private Object collections(Req q) {
        return items(q, "collections", s(q.user(), "id"));
    }

    private Object history(Req q) {
        return items(q, "history", s(q.user(), "id"));
    }

    /**
     * Deletes the user's collected items of the given type with the given ids. The app's news,
     * audio and video tabs all send type "1": for it the ids are taken from the type(s) that hold
     * every one of them (any type holding one when none holds all).
     */
    private Object deleteItems(Req q) {
        String userId = userOf(q, "userInfoId");
        String type = q.str("type");
        List<String> ids = q.strs("ids");
        if (ids.isEmpty()) throw new Out.Fail("请选择要删除的内容");
        Set<String> types = new HashSet<>();
        if (!"1".equals(type)) {
            types.add(type);
        } else {
            for (String t : ITEM_TABLES.keySet()) {
                if (ids.stream().allMatch(id -> collected(q, userId, t, id))) types.add(t);
            }
        }
        int n = q.st.remove("collections", r -> userId.equals(s(r, "userId")) && ids.contains(s(r, "objectId"))
                && (types.isEmpty() || types.contains(s(r, "type"))));
        return ok(n, "删除成功");
    }

    private Object saveVideoHistory(Req q) {
        String id = q.str("fabulousId");
        if (q.st.byId("videos", id) == null) throw new Out.Fail("视频不存在");
        see(q, q.str("userInfoId"), "5", id);
        return ok(null);
    }

    // ---- comments ----

    private Object recordMessage(Req q) {
        JsonObject u = q.user();
        String kind = commentKind(q.str("type"));
        String target = q.str("news_info_id");
        String text = q.str("message").trim();
        if (text.isEmpty()) throw new Out.Fail("评论内容不能为空");
        String table = kind.equals("news") ? "news" : kind.equals("audio") ? "albums" : "videos";
        // The news screen replies to a comment by sending the comment's id in place of the news id
        // (news comments are numbered apart from the news): the reply goes under that comment.
        JsonObject parent = q.st.byId(table, target) != null ? null
                : q.st.find("comments", r -> kind.equals(s(r, "kind")) && target.equals(s(r, "id")));
        if (parent == null && q.st.byId(table, target) == null) throw new Out.Fail("内容不存在");
        if (parent != null) {
            String top = s(parent, "parentId").isEmpty() ? s(parent, "id") : s(parent, "parentId");
            q.st.insert("comments", o("kind", kind, "targetId", s(parent, "targetId"), "parentId", top, "userId", s(u, "id"),
                    "receiverId", s(parent, "userId"), "text", text));
            return ok(null, "评论成功");
        }
        q.st.insert("comments", o("kind", kind, "targetId", target, "parentId", "", "userId", s(u, "id"), "text", text));
        return ok(null, "评论成功");
    }

    /** A comment as LiveingEntity (Java) and DynamicCommentData (Kotlin) read it. */
    static JsonObject commentView(Req q, JsonObject c, boolean secondsDate, String... who) {
        String id = s(c, "id");
        JsonObject u = AccountRoutes.person(q, s(c, "userId"));
        List<JsonObject> children = new ArrayList<>();
        for (JsonObject r : q.st.rows("comments", r -> id.equals(s(r, "parentId")))) children.add(commentView(q, r, secondsDate, who));
        long t = n(c, "time");
        String liked = liked(q, "comment", id, who) ? "1" : "0";
        return o("id", id, "message", s(c, "text"), "type", kindType(s(c, "kind")), "newsInfoId", s(c, "targetId"),
                "userInfoId", s(c, "userId"), "messageSenderName", s(u, "nickName"), "messageSenderHeadImgUrl", q.url(s(u, "headImgUrl")),
                "nick_name", s(u, "nickName"), "nickname", s(u, "nickName"), "head_img_url", q.url(s(u, "headImgUrl")),
                "introduce", s(u, "introduce"), "send_ip", "", "examineStatus", 1, "deleteStatus", 0,
                "createDate", secondsDate ? String.valueOf(Out.sec(t)) : Out.iso(t), "create_date", secondsDate ? null : Out.iso(t), "leaDate", String.valueOf(Out.sec(t)),
                "likeStatus", liked, "fabulous_count", favor(q, "comment", id, c),
                "childMessageEntitys", children, "dynamicMessageEntitys", children);
    }

    static List<JsonObject> comments(Req q, String kind, String target, boolean secondsDate, String... who) {
        List<JsonObject> rows = q.st.rows("comments", r -> kind.equals(s(r, "kind")) && target.equals(s(r, "targetId")) && s(r, "parentId").isEmpty());
        rows.sort(Comparator.comparingLong((JsonObject r) -> n(r, "time")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) out.add(commentView(q, r, secondsDate, who));
        return out;
    }

    private Object listMessage(Req q) {
        String type = q.str("type");
        // News comments are read by the Kotlin detail screen, whose createDate is epoch seconds.
        return Out.page(comments(q, commentKind(type), q.str("id"), "1".equals(type), q.str("mobileId"), userOf(q, "userInfoId")), q);
    }

    private Object addSpecialMessage(Req q) {
        JsonObject u = q.user();
        String special = q.str("specialId");
        String text = q.str("message").trim();
        if (text.isEmpty()) throw new Out.Fail("评论内容不能为空");
        if (q.st.byId("specials", special) == null) throw new Out.Fail("专题不存在");
        String parent = q.str("parentId");
        if (!parent.isEmpty() && q.st.byId("comments", parent) == null) throw new Out.Fail("评论不存在");
        q.st.insert("comments", o("kind", "special", "targetId", special, "parentId", parent, "userId", s(u, "id"), "text", text));
        return ok(null, "评论成功");
    }

    private Object specialMessages(Req q) {
        return Out.page(comments(q, "special", q.str("specialId"), false, q.str("mobileId")), q);
    }

    // ---- follows ----

    static JsonObject followRow(Req q, String userId, String objectId) {
        if (userId.isEmpty() || objectId.isEmpty()) return null;
        return q.st.find("follows", r -> userId.equals(s(r, "userId")) && objectId.equals(s(r, "objectId")));
    }

    static boolean followed(Req q, String userId, String objectId) {
        return followRow(q, userId, objectId) != null;
    }

    /** Follows or unfollows; returns the new follow row, or null after an unfollow. */
    static JsonObject toggleFollow(Req q, String userId, String objectId, String name, String type) {
        if (userId.isEmpty() || q.st.byId("users", userId) == null) throw new Out.Fail(Out.RELOGIN);
        if (userId.equals(objectId) && !"2".equals(type)) throw new Out.Fail("不能关注自己");
        JsonObject target = "2".equals(type) ? q.st.byId("sysUsers", objectId) : AccountRoutes.person(q, objectId);
        if (target == null) throw new Out.Fail("用户不存在");
        JsonObject row = followRow(q, userId, objectId);
        if (row != null) {
            q.st.remove("follows", r -> r == row);
            return null;
        }
        String t = type.isEmpty() ? (q.st.byId("users", objectId) != null ? "1" : "2") : type;
        return q.st.insert("follows", o("userId", userId, "objectId", objectId, "objectName", name.isEmpty() ? s(target, "nickName") : name, "type", t));
    }

    private Object follow(Req q) {
        JsonObject row = toggleFollow(q, s(q.user(), "id"), q.str("userId"), "", "");
        return ok(row, row != null ? "关注成功" : "取消关注成功");
    }

    private Object userFollow(Req q) {
        JsonObject row = toggleFollow(q, userOf(q, "userId"), q.str("objectId"), q.str("objectName"), q.str("type"));
        return ok(row, row != null ? "关注成功" : "取消关注成功");
    }

    private Object myFollowList(Req q) {
        String userId = q.str("userId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : q.st.rows("follows", r -> userId.equals(s(r, "userId")))) {
            JsonObject p = "2".equals(s(f, "type")) ? q.st.byId("sysUsers", s(f, "objectId")) : q.st.byId("users", s(f, "objectId"));
            out.add(o("objectId", s(f, "objectId"), "objectName", s(f, "objectName"), "type", s(f, "type"), "vlevel", s(p, "vlevel"),
                    "objectUser", p == null ? null : o("id", s(p, "id"), "nickName", s(p, "nickName"), "headImgUrl", q.url(s(p, "headImgUrl")),
                            "introduce", s(p, "introduce"))));
        }
        return Out.page(out, q);
    }

    // ---- reports ----

    private Object report(Req q) {
        JsonObject body = q.obj();
        if (q.any("reportMessage", "reportContent", "complaintType", "reportType").isEmpty()) throw new Out.Fail("请填写举报内容");
        body.addProperty("path", q.path);
        JsonObject u = q.userOpt();
        if (u != null) body.addProperty("reporter", s(u, "id"));
        q.st.insert("reports", body);
        return ok(null, "举报成功，我们会尽快处理");
    }
}
