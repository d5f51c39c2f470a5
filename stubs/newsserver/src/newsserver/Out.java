package newsserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/** Part of the replacement server: the answer envelope, a JSON builder and the date forms the beans read. */
public final class Out {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** The message the screens compare to send the user to the login screen. */
    public static final String RELOGIN = "登录已过期，请重新登录！";
    static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Shanghai");

    /** Thrown by handlers; becomes {"success":false,"message":...} with HTTP 200. */
    public static final class Fail extends RuntimeException {
        public Fail(String message) {
            super(message, null, false, false);
        }
    }

    private Out() {
    }

    public static JsonObject ok(Object entity) {
        JsonObject r = new JsonObject();
        r.addProperty("success", true);
        r.addProperty("message", "操作成功");
        r.add("entity", j(entity));
        r.add("content", new JsonArray());
        return r;
    }

    public static JsonObject ok(Object entity, String message) {
        JsonObject r = ok(entity);
        r.addProperty("message", message);
        return r;
    }

    public static JsonObject fail(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("success", false);
        r.addProperty("message", message);
        r.add("content", new JsonArray());
        return r;
    }

    /** A page of items (pageNum/pageSize from the request; missing or 0 = everything). */
    public static JsonObject page(List<?> items, Req q) {
        return page(items, q.pageNum(), q.pageSize(), null);
    }

    public static JsonObject page(List<?> items, int pageNum, int pageSize, Object entity) {
        int total = items.size();
        List<?> slice = items;
        if (pageNum > 0 && pageSize > 0) {
            int from = Math.min(total, (pageNum - 1) * pageSize);
            slice = items.subList(from, Math.min(total, from + pageSize));
        } else {
            pageNum = 1;
            pageSize = total;
        }
        JsonObject r = ok(entity);
        r.add("content", j(slice));
        r.addProperty("pageNum", pageNum);
        r.addProperty("pageSize", pageSize);
        r.addProperty("totalCount", total);
        r.addProperty("totalPages", pageSize == 0 ? 0 : (total + pageSize - 1) / pageSize);
        return r;
    }

    /** Builds an object from key, value pairs; null values are left out. */
    public static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) r.add((String) kv[i], j(kv[i + 1]));
        }
        return r;
    }

    public static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(j(x));
            return a;
        }
        if (v instanceof Map) {
            JsonObject r = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) r.add(String.valueOf(e.getKey()), j(e.getValue()));
            return r;
        }
        return GSON.toJsonTree(v);
    }

    private static String fmt(String pattern, long ms) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ROOT);
        f.setTimeZone(ZONE);
        return f.format(new Date(ms));
    }

    /** For java.util.Date fields: ISO 8601, which Gson's date adapter reads. */
    public static String iso(long ms) {
        return fmt("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", ms);
    }

    public static String ymd(long ms) {
        return fmt("yyyy-MM-dd", ms);
    }

    public static String ymdhms(long ms) {
        return fmt("yyyy-MM-dd HH:mm:ss", ms);
    }

    public static long sec(long ms) {
        return ms / 1000;
    }
}
