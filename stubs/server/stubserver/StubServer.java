/*
 * Stand-in for the app's backend server, for local runs and tests. It serves the main API at its
 * root, the push/config host under /push/, and the generated song and image files under /media/;
 * state lives in memory, seeded from stubs/server/seed.json. Bound to 127.0.0.1 only.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stubserver");
        t.setDaemon(true);
        return t;
    });
    private final Store store;
    private final Api api;
    private final PushApi push;

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store.base = "http://127.0.0.1:" + http.getAddress().getPort();
        push = new PushApi(store);
        api = new Api(store);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the server on the given port (0 = any free port), seeded from stubs/server/seed.json. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, Store.load(seedFile()));
    }

    /** e.g. http://127.0.0.1:PORT, no trailing slash. The push/config host is baseUrl() + "/push/". */
    public String baseUrl() { return store.base; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last verification code "sent" to a mobile, or null. */
    public String lastSmsCode(String mobile) { synchronized (store) { return store.lastSms.get(mobile); } }

    /** A member's stored fields (username or mobile), with coins, points and group as the server holds them; null if none. */
    public Map<String, Object> member(String username) {
        synchronized (store) {
            Store.Member m = store.byName(username);
            if (m == null) return null;
            Map<String, Object> o = store.memInfo(m);
            o.put("jifen", m.jifen);
            o.put("usercount", m.usercount);
            o.put("groupid", m.groupid);
            o.put("password_md5", m.password);
            return o;
        }
    }

    /** Song ids the member has marked as favourite, newest first. */
    public List<Integer> favourites(String username) {
        synchronized (store) {
            Store.Member m = store.byName(username);
            List<Integer> ids = new ArrayList<>();
            if (m != null) for (Store.Fav f : store.favs) if (f.userid == m.userid) ids.add(0, f.songid);
            return ids;
        }
    }

    /** Pay orders made so far (all unpaid). */
    public List<Map<String, Object>> orders() { return records("orders"); }

    /**
     * Stored records of one kind, as maps: members, songs, albums, comments, notices, follows, favs,
     * logs, orders, withdraws, suggests, downloads, chats, devices, adlogs, installs, errlogs.
     */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> records(String kind) {
        synchronized (store) {
            Object list;
            try {
                list = Store.class.getDeclaredField(kind).get(store);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no records named " + kind);
            }
            if (list instanceof Map) list = ((Map<?, ?>) list).values();
            return Http.GSON.fromJson(Http.GSON.toJson(list), List.class);
        }
    }

    /** Test hook: adds points to a member with a points-log entry, as the maker's server does for a checked reward. */
    public void addPoints(String username, int amount, String detail) {
        synchronized (store) {
            Store.Member m = store.byName(username);
            m.jifen += amount;
            store.log(m, "jifen", amount, detail, 0);
        }
    }

    /** Logs a member in as the app would and returns the token (for tests that start logged in); null if refused. */
    public String login(String username, String password) {
        synchronized (store) {
            Store.Member m = store.byName(username);
            return m != null && m.password.equals(Store.md5(password)) ? store.newToken(m) : null;
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
        System.out.flush();
    }

    private static Path seedFile() {
        String prop = System.getProperty("stubserver.seed");
        if (prop != null) return Path.of(prop);
        for (Path d = Path.of("").toAbsolutePath(); d != null; d = d.getParent()) {
            Path p = d.resolve("stubs/server/seed.json");
            if (Files.isRegularFile(p)) return p;
        }
        throw new IllegalStateException("stubs/server/seed.json not found (set -Dstubserver.seed=...)");
    }

    private void handle(HttpExchange ex) throws IOException {
        Http.Res res;
        try {
            Http.Req r = Http.read(ex);
            String path = r.path.length() > 1 && r.path.endsWith("/") ? r.path.substring(0, r.path.length() - 1) : r.path;
            if (path.startsWith("/media/") || path.startsWith("/uploads/")) res = media(r, path);
            else synchronized (store) {
                res = path.equals("/push") || path.startsWith("/push/") ? push.handle(r, path.substring(5)) : api.handle(r, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = Http.json(500, Api.env(0, "服务器错误: " + e, null));
        }
        Http.send(ex, res);
    }

    /** /media/song/{id}.{ext}: the uploaded file or a generated tone; /media/img/{name}: a placeholder image; /uploads/{name}: an upload. */
    private Http.Res media(Http.Req r, String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        Http.Upload up;
        synchronized (store) { up = store.uploads.get(path); }
        if (path.startsWith("/media/song/")) {
            Store.Song s;
            synchronized (store) {
                try { s = store.song(Integer.parseInt(name.replaceAll("\\..*", ""))); } catch (NumberFormatException e) { s = null; }
                if (s != null && s.file != null) up = store.uploads.get(s.file);
            }
            if (s == null) return Http.json(404, Api.env(0, "歌曲不存在", null));
            if (up == null) return Http.ranged(r.headers, Http.wav(s.songid, s.songtime), "audio/wav");
        } else if (path.startsWith("/media/img/")) {
            return Http.ranged(r.headers, Http.png(name), "image/png");
        }
        if (up == null) return Http.json(404, Api.env(0, "文件不存在", null));
        return Http.ranged(r.headers, up.data, up.contentType);
    }
}
