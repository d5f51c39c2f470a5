package newsserver;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

/**
 * Stand-in for the app's backend, which can't be had (and for its SMS gateway: codes are printed
 * on this console). JDK HTTP server + Gson; state from data/seed*.json, kept in data/state.json.
 * Every answer is HTTP 200 in the envelope NetworkResult/ResultData read (see Out).
 *
 * Routing: one context "/"; an optional leading "news/" is stripped, then "METHOD path" is looked
 * up in one map. GET /files/name serves uploads (data/files) and seed images (data/img); so does /images/name, the
 * path of the fixed image addresses the app's code names, which tests and the start command send here as their proxy.
 *
 * HOW TO ADD AN AREA: write newsserver/XxxRoutes.java, a class with a no-argument constructor
 * implementing NewsServer.Routes, whose register(s) calls s.get(path, handler) / s.post(path,
 * handler) for its paths (paths as in the app's API interfaces, without "news/"); put its seed
 * tables in data/seed-xxx.json (top-level object: table name -> array of rows); add "Xxx" to AREAS
 * below if it is not there yet. A path registered twice stops the server at start.
 */
public final class NewsServer {

    /** Area route classes, loaded as newsserver.<name>Routes when present. */
    static final String[] AREAS = {"Account", "News", "Interaction", "Community", "Media", "Message", "Activity", "House", "Mall", "Im"};

    public interface Handler {
        Object handle(Req q) throws Exception;
    }

    public interface Routes {
        void register(NewsServer s);
    }

    /** A non-JSON answer (HTML pages, files). */
    public static final class Raw {
        final String type;
        final byte[] body;
        final int status;

        public Raw(String type, byte[] body, int status) {
            this.type = type;
            this.body = body;
            this.status = status;
        }
    }

    static final boolean LOG = Boolean.getBoolean("newsserver.log");

    private final Map<String, Handler> routes = new HashMap<>();
    private final State state;
    private final Path dataDir;
    private HttpServer http;
    private ExecutorService pool;

    private NewsServer(Path dataDir, boolean fresh) throws IOException {
        this.dataDir = dataDir.toAbsolutePath();
        this.state = new State(this.dataDir, fresh);
        for (String area : AREAS) {
            Class<?> c;
            try {
                c = Class.forName("newsserver." + area + "Routes");
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                ((Routes) c.getDeclaredConstructor().newInstance()).register(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with state kept in dataDir; fresh = seed only. */
    public static NewsServer start(int port, Path dataDir, boolean fresh) throws IOException {
        NewsServer s = new NewsServer(dataDir, fresh);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.pool = Executors.newFixedThreadPool(8);
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::exchange);
        s.http.start();
        return s;
    }

    /** Copies the seed data of seedDir (seed*.json, files/) to a new temp dir and starts fresh there. */
    public static NewsServer startCopy(int port, Path seedDir) throws IOException {
        Path tmp = Files.createTempDirectory("newsserver");
        try (Stream<Path> all = Files.walk(seedDir)) {
            for (Path p : (Iterable<Path>) all::iterator) {
                Path rel = seedDir.relativize(p);
                if (rel.toString().equals("state.json")) continue;
                if (Files.isDirectory(p)) Files.createDirectories(tmp.resolve(rel.toString()));
                else Files.copy(p, tmp.resolve(rel.toString()));
            }
        }
        return start(port, tmp, true);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's NetworkManager should use. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/news/";
    }

    public State state() {
        return state;
    }

    public Path dataDir() {
        return dataDir;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public void get(String path, Handler h) {
        add("GET", path, h);
    }

    public void post(String path, Handler h) {
        add("POST", path, h);
    }

    private void add(String method, String path, Handler h) {
        if (routes.put(method + " " + path, h) != null) {
            throw new IllegalStateException("route registered twice: " + method + " " + path);
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        Object out;
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        if (path.equals("news") || path.startsWith("news/")) path = path.substring(4).replaceAll("^/+", "");
        String key = ex.getRequestMethod() + " " + path;
        try {
            if ((path.startsWith("files/") || path.startsWith("images/")) && ex.getRequestMethod().equals("GET")) {
                out = file(path.substring(path.indexOf('/') + 1));
            } else {
                Handler h = routes.get(key);
                if (h == null) {
                    System.out.println("[newsserver] no route: " + key);
                    out = new Raw("application/json; charset=utf-8",
                            Out.fail("no such endpoint: " + key).toString().getBytes(StandardCharsets.UTF_8), 404);
                } else {
                    synchronized (state) {
                        try {
                            out = h.handle(new Req(ex, this, path));
                        } catch (Out.Fail f) {
                            out = Out.fail(f.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                            out = Out.fail("服务器异常");
                        }
                        state.saveIfChanged();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = Out.fail("服务器异常");
        }
        Raw raw = out instanceof Raw ? (Raw) out
                : new Raw("application/json; charset=utf-8", Out.GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8), 200);
        if (LOG) System.out.println("[newsserver] " + key + " -> " + raw.status);
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.body);
        }
    }

    /** /files/name: an upload (data/files) or a seed image (data/img, kept with the sources). */
    private Raw file(String name) throws IOException {
        Path p = dataDir.resolve("files").resolve(name).normalize();
        if (!Files.isRegularFile(p)) p = dataDir.resolve("img").resolve(name).normalize();
        if (!p.getParent().getParent().equals(dataDir) || !Files.isRegularFile(p)) {
            return new Raw("text/plain", "not found".getBytes(StandardCharsets.UTF_8), 404);
        }
        String type = Files.probeContentType(p);
        if (name.endsWith(".png")) type = "image/png";
        return new Raw(type == null ? "application/octet-stream" : type, Files.readAllBytes(p), 200);
    }

    /** java -cp gson.jar:classes newsserver.NewsServer --port 8080 --data stubs/newsserver/data [--fresh] */
    public static void main(String[] args) throws IOException {
        int port = 8080;
        Path data = Paths.get("stubs/newsserver/data");
        boolean fresh = false;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[++i]);
            else if (args[i].equals("--data")) data = Paths.get(args[++i]);
            else if (args[i].equals("--fresh")) fresh = true;
        }
        NewsServer s = start(port, data, fresh);
        System.out.println("[newsserver] listening on " + s.baseUrl() + " (data " + s.dataDir + ")");
    }
}
