package newsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the replacement server: one request. Parameters are looked up by name in the query
 * (and form fields), the multipart text parts, the JSON body and its "parameterMap", in that order.
 */
public final class Req {

    /** One multipart part. */
    public static final class Part {
        public final String name;
        public final String filename;
        public final byte[] data;

        Part(String name, String filename, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.data = data;
        }

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    public final String method;
    public final String path;
    public final State st;
    private final HttpExchange ex;
    private final NewsServer server;
    private final Map<String, String> query = new LinkedHashMap<>();
    private final List<Part> parts = new ArrayList<>();
    private JsonElement body;

    Req(HttpExchange ex, NewsServer server, String path) throws IOException {
        this.ex = ex;
        this.server = server;
        this.st = server.state();
        this.method = ex.getRequestMethod();
        this.path = path;
        form(ex.getRequestURI().getRawQuery());
        byte[] bytes;
        try (InputStream in = ex.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(bytes, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            parseMultipart(bytes, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (bytes.length > 0) {
            try {
                body = new JsonParser().parse(new String(bytes, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                body = null;
            }
        }
    }

    private void form(String raw) {
        if (raw == null) return;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            query.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] b, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(b, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            String filename = head.contains("filename=") ? head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") : null;
            parts.add(new Part(name, filename, Arrays.copyOfRange(b, headEnd + 4, Math.max(headEnd + 4, next - 2))));
            pos = next;
        }
    }

    private static int indexOf(byte[] b, byte[] p, int from) {
        outer:
        for (int i = from; i <= b.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (b[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** The JSON body (null when there is none). */
    public JsonElement body() {
        return body;
    }

    public JsonObject obj() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    public JsonArray arr() {
        return body != null && body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
    }

    /** The named value as a JSON element, wherever it was sent. */
    public JsonElement el(String name) {
        if (query.containsKey(name)) return Out.j(query.get(name));
        for (Part p : parts) if (p.name.equals(name) && p.filename == null) return Out.j(p.text());
        JsonObject o = obj();
        if (o.has(name) && !o.get(name).isJsonNull()) return o.get(name);
        if (o.has("parameterMap") && o.get("parameterMap").isJsonObject()) {
            JsonElement e = o.getAsJsonObject("parameterMap").get(name);
            if (e != null && !e.isJsonNull()) return e;
        }
        return null;
    }

    /** The named value as text, or "" when missing. */
    public String str(String name) {
        JsonElement e = el(name);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The first of the names that is present and not empty. */
    public String any(String... names) {
        for (String n : names) {
            String v = str(n);
            if (!v.isEmpty()) return v;
        }
        return "";
    }

    public int num(String name, int def) {
        String v = str(name);
        try {
            return v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The named array as strings (also accepts "1,2" text). */
    public List<String> strs(String name) {
        JsonElement e = el(name);
        List<String> out = new ArrayList<>();
        if (e == null) return out;
        if (e.isJsonPrimitive() && e.getAsString().startsWith("[")) e = new JsonParser().parse(e.getAsString());
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
        } else {
            for (String s : e.getAsString().split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    private int paging(String name) {
        int v = num(name, 0);
        for (String nest : new String[]{"pageEntity", "page"}) {
            JsonObject o = obj();
            if (v == 0 && o.has(nest) && o.get(nest).isJsonObject()) {
                String s = State.s(o.getAsJsonObject(nest), name);
                if (!s.isEmpty()) v = (int) Double.parseDouble(s);
            }
        }
        return v;
    }

    public int pageNum() {
        return paging("pageNum");
    }

    public int pageSize() {
        return paging("pageSize");
    }

    /** The user of the "token" header; fails with the re-login message when there is none. */
    public JsonObject user() {
        JsonObject u = userOpt();
        if (u == null) throw new Out.Fail(Out.RELOGIN);
        return u;
    }

    public JsonObject userOpt() {
        String token = header("token");
        if (token == null || token.isEmpty()) return null;
        JsonObject t = st.find("tokens", r -> token.equals(State.s(r, "token")));
        JsonObject u = t == null ? null : st.byId("users", State.s(t, "userId"));
        return u == null || State.n(u, "cancelled") == 1 ? null : u;
    }

    public List<Part> files(String name) {
        List<Part> out = new ArrayList<>();
        for (Part p : parts) if (p.name.equals(name) && p.filename != null && p.data.length > 0) out.add(p);
        return out;
    }

    /** Stores an upload under data/files and returns its path ("/files/name"). */
    public String save(Part p) throws IOException {
        String ext = p.filename.contains(".") ? p.filename.substring(p.filename.lastIndexOf('.')).toLowerCase() : "";
        if (!ext.matches("\\.[a-z0-9]{1,5}")) ext = "";
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        Files.write(server.dataDir().resolve("files").resolve(name), p.data);
        st.insert("uploads", Out.o("name", name, "original", p.filename, "size", p.data.length));
        return "/files/" + name;
    }

    /** A stored path made absolute for the app ("/files/x.png" -> "http://host/files/x.png"). */
    public String url(String p) {
        if (p == null || p.isEmpty() || !p.startsWith("/")) return p == null ? "" : p;
        return "http://" + host() + p;
    }

    public String host() {
        String h = header("Host");
        return h == null || h.isEmpty() ? "127.0.0.1:" + server.port() : h;
    }

    /** The base URL as the app sees it ("http://host/news/"). */
    public String base() {
        return "http://" + host() + "/news/";
    }
}
