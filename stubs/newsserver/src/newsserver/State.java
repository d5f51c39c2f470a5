package newsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Part of the replacement server: everything it holds, as named tables of JSON rows (each row has
 * a string "id"). Loaded from data/seed*.json; data/state.json (written after every request that
 * changed something) replaces the seeded tables it holds, unless the server starts fresh.
 * Tests may read rows and change them directly (e.g. mark a payment paid); lock on this object.
 */
public final class State {

    private final Map<String, JsonArray> tables = new TreeMap<>();
    private final Map<String, Long> seq = new TreeMap<>();
    private final Path file;
    private String saved = "";

    State(Path dataDir, boolean fresh) throws IOException {
        file = dataDir.resolve("state.json");
        Files.createDirectories(dataDir.resolve("files"));
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(dataDir, "seed*.json")) {
            List<Path> seeds = new ArrayList<>();
            ds.forEach(seeds::add);
            seeds.sort(null);
            for (Path p : seeds) {
                JsonObject o = new JsonParser().parse(Files.readString(p, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    tables.computeIfAbsent(e.getKey(), k -> new JsonArray()).addAll(e.getValue().getAsJsonArray());
                }
            }
        }
        if (!fresh && Files.exists(file)) {
            JsonObject o = new JsonParser().parse(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("tables").entrySet()) {
                tables.put(e.getKey(), e.getValue().getAsJsonArray());
            }
            for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("seq").entrySet()) {
                seq.put(e.getKey(), e.getValue().getAsLong());
            }
        }
        saved = snapshot();
        if (fresh || !Files.exists(file)) Files.writeString(file, saved, StandardCharsets.UTF_8);
    }

    private String snapshot() {
        JsonObject o = new JsonObject();
        o.add("seq", Out.j(seq));
        o.add("tables", Out.j(tables));
        return Out.GSON.toJson(o);
    }

    synchronized void saveIfChanged() {
        String now = snapshot();
        if (now.equals(saved)) return;
        try {
            Files.writeString(file, now, StandardCharsets.UTF_8);
            saved = now;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JsonArray());
    }

    /** The live rows of a table (changing a row changes the state). */
    public synchronized List<JsonObject> rows(String name) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : table(name)) r.add(e.getAsJsonObject());
        return r;
    }

    public synchronized List<JsonObject> rows(String name, Predicate<JsonObject> p) {
        return rows(name).stream().filter(p).collect(Collectors.toList());
    }

    public synchronized JsonObject find(String name, Predicate<JsonObject> p) {
        for (JsonElement e : table(name)) if (p.test(e.getAsJsonObject())) return e.getAsJsonObject();
        return null;
    }

    public JsonObject byId(String name, String id) {
        if (id == null) return null;
        return find(name, r -> id.equals(s(r, "id")));
    }

    public synchronized int count(String name, Predicate<JsonObject> p) {
        return rows(name, p).size();
    }

    /** Adds a row, giving it the next id of its table and "time" (epoch ms) when missing. */
    public synchronized JsonObject insert(String name, JsonObject row) {
        if (!row.has("id")) {
            long max = seq.getOrDefault(name, 0L);
            for (JsonElement e : table(name)) {
                try {
                    max = Math.max(max, Long.parseLong(s(e.getAsJsonObject(), "id")));
                } catch (NumberFormatException ignored) {
                }
            }
            seq.put(name, max + 1);
            row.addProperty("id", String.valueOf(max + 1));
        }
        if (!row.has("time")) row.addProperty("time", System.currentTimeMillis());
        table(name).add(row);
        return row;
    }

    public synchronized int remove(String name, Predicate<JsonObject> p) {
        JsonArray t = table(name);
        int n = 0;
        for (int i = t.size() - 1; i >= 0; i--) {
            if (p.test(t.get(i).getAsJsonObject())) {
                t.remove(i);
                n++;
            }
        }
        return n;
    }

    /** A member as a string ("" when missing or null). */
    public static String s(JsonObject r, String k) {
        if (r == null) return "";
        JsonElement e = r.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static long n(JsonObject r, String k) {
        String v = s(r, k);
        if (v.isEmpty()) return 0;
        try {
            return (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static List<String> list(JsonObject r, String k) {
        List<String> out = new ArrayList<>();
        if (r != null && r.has(k) && r.get(k).isJsonArray()) {
            for (JsonElement e : r.getAsJsonArray(k)) out.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
        }
        return out;
    }
}
