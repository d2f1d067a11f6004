// Stands in for the app's backend, which can't be had: a small HTTP API over an in-memory H2 (MySQL mode) database.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers the endpoints of com.app.materialwallpaper.rests.ApiInterface. The app's filter and
 * order parameters are SQL fragments (e.g. "g.image_extension != 'all'", "ORDER BY g.view_count DESC")
 * and are put into the query as given; every value (page, count, id, search text) is a parameter.
 * Data (seed.sql, upload/) is read from the directory named by the system property
 * "apiserver.dir", default "stubs/server" relative to the working directory (the project root).
 */
public final class ApiServer {

    private static final String COLUMNS = "SELECT g.id, g.image_name, g.image_upload, g.image_url, g.type,"
            + " g.resolution, g.size, g.image_extension, g.view_count, g.download_count, g.tags,"
            + " g.category_id, c.category_name, g.featured, g.last_update";
    private static final String FROM = " FROM wallpaper g JOIN category c ON c.cid = g.category_id";

    private final HttpServer http;
    private final ExecutorService executor;
    private final Connection db;
    private final Path dir;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private ApiServer(int port) throws IOException, SQLException {
        dir = Paths.get(System.getProperty("apiserver.dir", "stubs/server")).toAbsolutePath();
        Path seed = dir.resolve("seed.sql");
        if (!Files.isRegularFile(seed)) throw new IOException("seed file not found: " + seed);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // The driver is asked directly: DriverManager refuses a driver that another class loader
        // registered, as happens when tests run in several Robolectric sandboxes.
        db = new org.h2.Driver().connect("jdbc:h2:mem:;MODE=MySQL;DATABASE_TO_LOWER=TRUE", new java.util.Properties());
        String sql = new String(Files.readAllBytes(seed), StandardCharsets.UTF_8).replace("${BASE_URL}", baseUrl());
        org.h2.tools.RunScript.execute(db, new StringReader(sql));
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        try {
            db.close();
        } catch (SQLException ignored) {
        }
    }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            boolean get = ex.getRequestMethod().equals("GET");
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            if (path.startsWith("/upload/") && get) {
                file(ex, path.substring("/upload/".length()));
            } else if (path.equals("/privacy.php") && get) {
                send(ex, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><title>Privacy Policy</title></head>"
                        + "<body><h1>Privacy Policy</h1><p>This test server collects no personal data. "
                        + "It only counts views and downloads of each wallpaper.</p></body></html>");
            } else if (path.equals("/api/v1/wallpapers") && get) {
                json(ex, 200, list(q, q.getOrDefault("filter", "1 = 1"), null, null));
            } else if (path.equals("/api/v1/category/wallpapers") && get) {
                json(ex, 200, list(q, "g.category_id = ? AND (" + q.getOrDefault("filter", "1 = 1") + ")",
                        q.getOrDefault("id", ""), null));
            } else if (path.equals("/api/v1/search") && get) {
                json(ex, 200, list(q, "(LOWER(g.image_name) LIKE ? OR LOWER(g.tags) LIKE ? OR LOWER(c.category_name) LIKE ?)",
                        null, like(q.getOrDefault("search", ""))));
            } else if (path.equals("/api/v1/categories") && get) {
                json(ex, 200, categories(null));
            } else if (path.equals("/api/v1/search/categories") && get) {
                json(ex, 200, categories(like(q.getOrDefault("search", ""))));
            } else if (path.equals("/api/v1/wallpaper") && get) {
                List<Map<String, Object>> rows = query(COLUMNS + FROM + " WHERE g.id = ?", q.getOrDefault("id", ""));
                Map<String, Object> out = status(rows.isEmpty() ? "failed" : "ok");
                out.put("wallpaper", rows.isEmpty() ? null : rows.get(0));
                json(ex, rows.isEmpty() ? 404 : 200, out);
            } else if ((path.equals("/api/v1/view") || path.equals("/api/v1/download"))
                    && ex.getRequestMethod().equals("POST")) {
                String id = params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getOrDefault("image_id", "");
                String column = path.endsWith("view") ? "view_count" : "download_count";
                int changed;
                synchronized (db) {
                    try (PreparedStatement st = db.prepareStatement(
                            "UPDATE wallpaper SET " + column + " = " + column + " + 1 WHERE id = ?")) {
                        st.setString(1, id);
                        changed = st.executeUpdate();
                    }
                }
                json(ex, changed == 1 ? 200 : 404, status(changed == 1 ? "ok" : "failed"));
            } else {
                json(ex, 404, status("not found"));
            }
        } catch (SQLException e) {
            Map<String, Object> out = status("failed");
            out.put("message", e.getMessage());
            json(ex, 400, out);
        } catch (NumberFormatException e) {
            json(ex, 400, status("failed"));
        } catch (RuntimeException e) {
            json(ex, 500, status("failed"));
        } finally {
            ex.close();
        }
    }

    /** One page of wallpapers: WHERE <where> <order> LIMIT count OFFSET (page - 1) * count. */
    private Map<String, Object> list(Map<String, String> q, String where, String categoryId, String like) throws SQLException {
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        int count = Math.max(0, Integer.parseInt(q.getOrDefault("count", "20")));
        String tail = " WHERE " + where + " " + q.getOrDefault("order", "");
        List<Object> args = new ArrayList<>();
        if (categoryId != null) args.add(categoryId);
        if (like != null) for (int i = 0; i < 3; i++) args.add(like);
        Object total = query("SELECT COUNT(*) AS n FROM (SELECT g.id" + FROM + tail + ") t", args.toArray()).get(0).get("n");
        args.add(count);
        args.add((page - 1) * count);
        Map<String, Object> out = status("ok");
        out.put("count_total", total);
        out.put("posts", query(COLUMNS + FROM + tail + " LIMIT ? OFFSET ?", args.toArray()));
        return out;
    }

    private Map<String, Object> categories(String like) throws SQLException {
        String sql = "SELECT c.cid, c.category_name, c.category_image,"
                + " (SELECT COUNT(*) FROM wallpaper g WHERE g.category_id = c.cid) AS total FROM category c"
                + (like == null ? "" : " WHERE LOWER(c.category_name) LIKE ?") + " ORDER BY c.cid";
        Map<String, Object> out = status("ok");
        out.put("categories", like == null ? query(sql) : query(sql, like));
        return out;
    }

    /** Runs a query; wallpaper and category rows come back under the app's JSON field names. */
    private List<Map<String, Object>> query(String sql, Object... args) throws SQLException {
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (db) {
            try (PreparedStatement st = db.prepareStatement(sql)) {
                for (int i = 0; i < args.length; i++) st.setObject(i + 1, args[i]);
                try (ResultSet rs = st.executeQuery()) {
                    while (rs.next()) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        if (sql.startsWith(COLUMNS)) {
                            row.put("image_id", rs.getString("id"));
                            row.put("image_name", rs.getString("image_name"));
                            row.put("image_upload", rs.getString("image_upload"));
                            row.put("image_url", rs.getString("image_url"));
                            row.put("type", rs.getString("type"));
                            row.put("resolution", rs.getString("resolution"));
                            row.put("size", rs.getString("size"));
                            row.put("mime", rs.getString("image_extension"));
                            row.put("views", rs.getLong("view_count"));
                            row.put("downloads", rs.getLong("download_count"));
                            row.put("tags", rs.getString("tags"));
                            row.put("category_id", rs.getString("category_id"));
                            row.put("category_name", rs.getString("category_name"));
                            row.put("featured", rs.getString("featured"));
                            row.put("last_update", rs.getString("last_update"));
                        } else if (sql.contains("category_image")) {
                            row.put("category_id", rs.getString("cid"));
                            row.put("category_name", rs.getString("category_name"));
                            row.put("category_image", rs.getString("category_image"));
                            row.put("total_wallpaper", rs.getString("total"));
                        } else {
                            row.put("n", rs.getLong(1));
                        }
                        rows.add(row);
                    }
                }
            }
        }
        return rows;
    }

    private void file(HttpExchange ex, String name) throws IOException {
        Path f = dir.resolve("upload").resolve(name);
        if (!Files.isRegularFile(f)) {
            json(ex, 404, status("not found"));
            return;
        }
        String n = f.getFileName().toString().toLowerCase();
        String type = n.endsWith(".gif") ? "image/gif" : n.endsWith(".png") ? "image/png"
                : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(f));
    }

    private static String like(String text) {
        return "%" + text.toLowerCase().replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%";
    }

    private static Map<String, Object> status(String status) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", status);
        return out;
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            out.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private void json(HttpExchange ex, int code, Object body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", gson.toJson(body));
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
