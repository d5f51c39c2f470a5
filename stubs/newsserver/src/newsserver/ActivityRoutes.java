package newsserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static newsserver.NewsRoutes.esc;
import static newsserver.Out.o;
import static newsserver.Out.ok;
import static newsserver.State.n;
import static newsserver.State.s;

/**
 * Part of the replacement server: activities (content type 9 vote, 10 questionnaire,
 * 11 call-up; an activity is its own child), the vote / questionnaire / call-up pages the
 * WebViews load (votes and answers are posted back to them), and the punch card.
 * Tables: activities, votes{activityId,userId,optionId}, answers{activityId,userId,answers},
 * settings (row "punchFence"), punchRecords.
 */
final class ActivityRoutes implements NewsServer.Routes {

    @Override
    public void register(NewsServer s) {
        s.post("activity/getAllActivity", q -> Out.page(activities(q, q.strs("types"), false), q));
        s.post("activity/getRotationActivity", this::rotation);
        s.get("activity/getOneCallupById", q -> detail(q, q.str("id"), 11));
        s.get("activity/getOptionAndContent", q -> detail(q, q.str("activityId"), 10));
        s.post("vote/getOneVoteById", q -> detail(q, q.str("id"), 9));
        s.get("appsystem/getCoordinate", this::fence);
        s.post("record/addRecord", this::punch);
        s.post("record/getRecordByDate", this::records);
        s.get("pages/vote", this::votePage);
        s.post("pages/vote", this::votePage);
        s.get("pages/survey", this::surveyPage);
        s.post("pages/survey", this::surveyPage);
        s.get("pages/callup", this::callupPage);
    }

    static String status(JsonObject a) {
        return Out.ymd(System.currentTimeMillis()).compareTo(s(a, "end")) <= 0 ? "1" : "0";
    }

    static JsonObject activityView(Req q, JsonObject a) {
        String cover = q.url(s(a, "cover"));
        return o("id", s(a, "id"), "child_id", s(a, "id"), "activity_name", s(a, "name"), "title", s(a, "name"),
                "content_type", n(a, "contentType"), "cover_url", cover, "address", s(a, "address"),
                "start_date", s(a, "start"), "end_date", s(a, "end"), "status", status(a),
                "introduce", s(a, "introduce"), "zhaiyao", s(a, "introduce"));
    }

    static List<JsonObject> activities(Req q, List<String> types, boolean rotation) {
        List<JsonObject> rows = q.st.rows("activities", a -> (types.isEmpty() || types.contains(s(a, "contentType")))
                && (!rotation || n(a, "rotation") == 1));
        rows.sort(Comparator.comparing((JsonObject a) -> s(a, "start")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : rows) out.add(activityView(q, a));
        return out;
    }

    private Object rotation(Req q) {
        List<String> types = new ArrayList<>();
        for (JsonElement e : q.arr()) types.add(e.getAsString());
        return Out.page(activities(q, types, true), q);
    }

    private Object detail(Req q, String id, int type) {
        JsonObject a = q.st.byId("activities", id);
        if (a == null || n(a, "contentType") != type) throw new Out.Fail("活动不存在");
        JsonObject v = activityView(q, a);
        JsonObject out = ok(v);
        out.add("content", Out.j(List.of(v)));
        return out;
    }

    // ---- pages ----

    private Object votePage(Req q) {
        JsonObject a = q.st.byId("activities", q.str("id"));
        if (a == null || n(a, "contentType") != 9) return NewsRoutes.missing();
        String id = s(a, "id");
        String user = q.str("userId");
        String note = "";
        if (q.method.equals("POST")) {
            String option = q.str("optionId");
            if (user.isEmpty() || q.st.byId("users", user) == null) note = "请先登录后再投票";
            else if (status(a).equals("0")) note = "投票已结束";
            else if (q.st.find("votes", v -> id.equals(s(v, "activityId")) && user.equals(s(v, "userId"))) != null) note = "您已经投过票了";
            else if (NewsRoutes.arr(a, "options").stream().noneMatch(x -> option.equals(s(x, "id")))) note = "请选择一个选项";
            else {
                q.st.insert("votes", o("activityId", id, "userId", user, "optionId", option));
                note = "投票成功";
            }
        }
        StringBuilder b = new StringBuilder("<h2>" + esc(s(a, "name")) + "</h2><p>" + esc(s(a, "introduce")) + "</p>");
        if (!note.isEmpty()) b.append("<p><b>").append(esc(note)).append("</b></p>");
        b.append("<form method=\"post\"><input type=\"hidden\" name=\"id\" value=\"").append(id).append("\"><input type=\"hidden\" name=\"userId\" value=\"")
                .append(esc(user)).append("\">");
        for (JsonObject opt : NewsRoutes.arr(a, "options")) {
            String oid = s(opt, "id");
            int votes = q.st.count("votes", v -> id.equals(s(v, "activityId")) && oid.equals(s(v, "optionId")));
            b.append("<p><label><input type=\"radio\" name=\"optionId\" value=\"").append(oid).append("\"> ").append(esc(s(opt, "text")))
                    .append("</label> <span class=\"meta\">").append(votes).append("票</span></p>");
        }
        return NewsRoutes.html(s(a, "name"), b.append("<button type=\"submit\">投票</button></form>").toString());
    }

    private Object surveyPage(Req q) {
        JsonObject a = q.st.byId("activities", q.str("id"));
        if (a == null || n(a, "contentType") != 10) return NewsRoutes.missing();
        String id = s(a, "id");
        String user = q.str("userId");
        List<JsonObject> questions = NewsRoutes.arr(a, "questions");
        String note = "";
        if (q.method.equals("POST")) {
            JsonObject answers = new JsonObject();
            for (JsonObject qu : questions) if (!q.str("q" + s(qu, "id")).isEmpty()) answers.addProperty(s(qu, "id"), q.str("q" + s(qu, "id")));
            if (user.isEmpty() || q.st.byId("users", user) == null) note = "请先登录后再提交";
            else if (answers.size() < questions.size()) note = "请回答所有问题";
            else if (q.st.find("answers", v -> id.equals(s(v, "activityId")) && user.equals(s(v, "userId"))) != null) note = "您已经提交过问卷了";
            else {
                q.st.insert("answers", o("activityId", id, "userId", user, "answers", answers));
                note = "提交成功，感谢参与";
            }
        }
        StringBuilder b = new StringBuilder("<h2>" + esc(s(a, "name")) + "</h2><p>" + esc(s(a, "introduce")) + "</p>");
        if (!note.isEmpty()) b.append("<p><b>").append(esc(note)).append("</b></p>");
        b.append("<form method=\"post\"><input type=\"hidden\" name=\"id\" value=\"").append(id).append("\"><input type=\"hidden\" name=\"userId\" value=\"")
                .append(esc(user)).append("\">");
        for (JsonObject qu : questions) {
            b.append("<p>").append(esc(s(qu, "text"))).append("</p>");
            for (String opt : State.list(qu, "options")) {
                b.append("<label><input type=\"radio\" name=\"q").append(s(qu, "id")).append("\" value=\"").append(esc(opt)).append("\"> ")
                        .append(esc(opt)).append("</label><br>");
            }
        }
        b.append("<p class=\"meta\">已有").append(q.st.count("answers", v -> id.equals(s(v, "activityId")))).append("人参与</p>");
        return NewsRoutes.html(s(a, "name"), b.append("<button type=\"submit\">提交</button></form>").toString());
    }

    private Object callupPage(Req q) {
        JsonObject a = q.st.byId("activities", q.str("id"));
        if (a == null || n(a, "contentType") != 11) return NewsRoutes.missing();
        return NewsRoutes.html(s(a, "name"), "<h2>" + esc(s(a, "name")) + "</h2><img src=\"" + q.url(s(a, "cover")) + "\"><p class=\"meta\">"
                + esc(s(a, "start")) + " ~ " + esc(s(a, "end")) + " · " + esc(s(a, "address")) + "</p>" + s(a, "content"));
    }

    // ---- punch card ----

    private Object fence(Req q) {
        JsonObject f = q.st.byId("settings", "punchFence");
        if (f == null) throw new Out.Fail("未设置打卡范围");
        return ok(o("latitude", s(f, "latitude"), "longitude", s(f, "longitude"), "enclosure", n(f, "enclosure")));
    }

    private Object punch(Req q) throws Exception {
        JsonObject u = q.user();
        if (q.str("latitude").isEmpty() || q.str("longitude").isEmpty()) throw new Out.Fail("定位失败，请重新打卡");
        String photo = q.files("file").isEmpty() ? "" : q.save(q.files("file").get(0));
        q.st.insert("punchRecords", o("userId", s(u, "id"), "latitude", q.str("latitude"), "longitude", q.str("longitude"),
                "address", q.str("address"), "inside", "1".equals(q.str("isInside")) ? "1" : "0", "recordType", q.str("recordType"),
                "networkName", q.str("networkName"), "imeiCode", q.str("imeiCode"), "remark", q.str("remark"), "photo", photo));
        return ok(null, "打卡成功");
    }

    private Object records(Req q) {
        String me = s(q.user(), "id");
        // The calendar sends unpadded "2026-3-5", the first load "2026-03-05"; a year-month also works.
        StringBuilder d = new StringBuilder();
        for (String part : q.str("date").trim().split("-")) {
            if (part.isEmpty()) continue;
            d.append(d.length() == 0 ? "" : "-").append(d.length() == 0 || part.length() > 1 ? part : "0" + part);
        }
        String date = d.toString();
        List<JsonObject> rows = q.st.rows("punchRecords", r -> me.equals(s(r, "userId")) && Out.ymd(n(r, "time")).startsWith(date));
        rows.sort(Comparator.comparingLong((JsonObject r) -> n(r, "time")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            out.add(o("id", s(r, "id"), "address", s(r, "address"), "is_inside", s(r, "inside"), "time", Out.ymdhms(n(r, "time")),
                    "recordType", s(r, "recordType"), "photo", q.url(s(r, "photo"))));
        }
        return Out.page(out, q);
    }
}
