package newsserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static newsserver.Out.o;
import static newsserver.Out.ok;
import static newsserver.State.n;
import static newsserver.State.s;

/**
 * Part of the replacement server: private messages (a message and its replies) and
 * notices. Tables: messages{createId,receiverId,content,parentId,readFlag}, notices{noticeType,title,content}.
 */
final class MessageRoutes implements NewsServer.Routes {

    @Override
    public void register(NewsServer s) {
        s.get("userMessage/listByUser", this::list);
        s.get("userMessage/viewMessageById", this::view);
        s.post("userMessage/removeByMessageId", this::remove);
        s.post("userMessage/send", this::send);
        s.post("userMessage/receive", this::reply);
        s.post("notice/listPage", this::notices);
        s.post("appsystem/getNoticeByType", this::notice);
        s.get("user/getNotReadCountById", this::notReadCount);
    }

    /** Unread private messages received by the user (the messages viewMessageById has not marked read). */
    private Object notReadCount(Req q) {
        String user = q.str("userInfoId");
        if (user.isEmpty()) throw new Out.Fail(Out.RELOGIN);
        return ok(q.st.count("messages", r -> s(r, "parentId").isEmpty() && user.equals(s(r, "receiverId")) && n(r, "readFlag") == 0));
    }

    static String friendly(long t) {
        long d = System.currentTimeMillis() - t;
        if (d < 60_000) return "刚刚";
        if (d < 3_600_000) return d / 60_000 + "分钟前";
        if (d < 86_400_000) return d / 3_600_000 + "小时前";
        return Out.ymdhms(t).substring(5, 16);
    }

    /** A message as MessageNEntity reads it, with its replies in receiveMessageList. */
    static JsonObject messageView(Req q, JsonObject m, boolean replies) {
        String id = s(m, "id");
        JsonObject u = AccountRoutes.person(q, s(m, "createId"));
        List<JsonObject> list = new ArrayList<>();
        if (replies) {
            List<JsonObject> rows = q.st.rows("messages", r -> id.equals(s(r, "parentId")));
            rows.sort(Comparator.comparingLong(r -> n(r, "time")));
            for (JsonObject r : rows) list.add(messageView(q, r, false));
        }
        long t = n(m, "time");
        return o("id", n(m, "id"), "content", s(m, "content"), "createId", s(m, "createId"), "createName", s(u, "nickName"),
                "headImgUrl", q.url(s(u, "headImgUrl")), "receiverId", s(m, "receiverId"), "readFlag", n(m, "readFlag"),
                "createTime", Out.ymdhms(t).substring(0, 16), "formatDateTime", friendly(t), "receiveMessageList", list);
    }

    private Object list(Req q) {
        String user = q.str("userId");
        if (user.isEmpty()) throw new Out.Fail(Out.RELOGIN);
        List<JsonObject> rows = q.st.rows("messages", r -> s(r, "parentId").isEmpty()
                && (user.equals(s(r, "receiverId")) || user.equals(s(r, "createId"))));
        rows.sort(Comparator.comparingLong((JsonObject r) -> n(r, "time")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) out.add(messageView(q, r, true));
        return Out.page(out, q);
    }

    private Object view(Req q) {
        JsonObject m = q.st.byId("messages", q.str("id"));
        if (m == null) throw new Out.Fail("消息不存在");
        m.addProperty("readFlag", 1);
        return ok(messageView(q, m, true));
    }

    private Object remove(Req q) {
        String id = q.str("id");
        if (q.st.byId("messages", id) == null) throw new Out.Fail("消息不存在");
        q.st.remove("messages", r -> id.equals(s(r, "id")) || id.equals(s(r, "parentId")));
        return ok(null, "删除成功");
    }

    private Object send(Req q) {
        String from = q.str("createId");
        String to = q.str("receiverId");
        if (q.str("content").trim().isEmpty()) throw new Out.Fail("消息内容不能为空");
        if (q.st.byId("users", from) == null) throw new Out.Fail(Out.RELOGIN);
        if (AccountRoutes.person(q, to) == null) throw new Out.Fail("用户不存在");
        q.st.insert("messages", o("createId", from, "receiverId", to, "content", q.str("content").trim(), "parentId", "", "readFlag", 0));
        return ok(null, "发送成功");
    }

    private Object reply(Req q) {
        JsonObject m = q.st.byId("messages", q.str("id"));
        if (m == null) throw new Out.Fail("消息不存在");
        String from = q.str("createId");
        if (q.str("content").trim().isEmpty()) throw new Out.Fail("回复内容不能为空");
        if (q.st.byId("users", from) == null) throw new Out.Fail(Out.RELOGIN);
        String to = from.equals(s(m, "createId")) ? s(m, "receiverId") : s(m, "createId");
        q.st.insert("messages", o("createId", from, "receiverId", to, "content", q.str("content").trim(), "parentId", s(m, "id"), "readFlag", 0));
        return ok(null, "回复成功");
    }

    static JsonObject noticeView(JsonObject r) {
        return o("id", s(r, "id"), "title", s(r, "title"), "content", s(r, "content"), "noticeType", s(r, "noticeType"),
                "releaseDate", Out.ymd(n(r, "time")));
    }

    private Object notices(Req q) {
        String type = q.str("noticeType");
        List<JsonObject> rows = q.st.rows("notices", r -> type.isEmpty() || type.equals(s(r, "noticeType")));
        rows.sort(Comparator.comparingLong((JsonObject r) -> n(r, "time")).reversed());
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject r : rows) all.add(noticeView(r));
        JsonObject page = Out.page(all, q);
        page.add("entity", o("list", page.get("content"), "total", all.size()));
        return page;
    }

    private Object notice(Req q) {
        String type = q.str("noticeType");
        List<JsonObject> rows = q.st.rows("notices", r -> type.equals(s(r, "noticeType")));
        rows.sort(Comparator.comparingLong((JsonObject r) -> n(r, "time")).reversed());
        if (rows.isEmpty()) throw new Out.Fail("暂无公告");
        return ok(noticeView(rows.get(0)));
    }
}
