// A stand-in for the app's content server: a JDK HTTP server on a free loopback port answering from catalogue.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

public final class ContentServer {
    private final JsonObject catalogue;
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private volatile String failingPrefix;
    private HttpServer server;

    public ContentServer(File catalogueFile) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(catalogueFile.toPath()), StandardCharsets.UTF_8)) {
            catalogue = JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** The catalogue beside this file in the project (tests and the start run from the project folder). */
    public ContentServer() throws IOException {
        this(new File("stubs/server/catalogue.json"));
    }

    public ContentServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Paths starting with prefix answer 503 until set back to null (the server being down). */
    public void failPaths(String prefix) {
        failingPrefix = prefix;
    }

    /** Recorded calls of one kind (feedback, request, download), as their query strings. */
    public List<String> recorded(String kind) {
        List<String> out = new ArrayList<>();
        synchronized (calls) {
            for (String call : calls) {
                if (call.startsWith(kind + "?")) out.add(call.substring(kind.length() + 1));
            }
        }
        return out;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> params = params(query);
        try {
            String prefix = failingPrefix;
            if (prefix != null && path.startsWith(prefix)) {
                send(exchange, 503, "text/plain", "down".getBytes(StandardCharsets.UTF_8));
                return;
            }
            int rest = path.lastIndexOf("/rest/");
            if (rest >= 0) {
                String endpoint = path.substring(rest + 6);
                String answer = answer(endpoint, params, query == null ? "" : query);
                if (answer == null) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    send(exchange, 200, answer.startsWith("{") ? "application/json" : "text/plain", answer.getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.contains("/configstorage")) {
                send(exchange, 200, "application/json", configJson().getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith(".jpg")) {
                send(exchange, 200, "image/jpeg", placeholderImage(path));
            } else if (path.endsWith(".mp4")) {
                send(exchange, 200, "video/mp4", ("placeholder video " + path).getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/main/check.txt")) {
                send(exchange, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private String answer(String endpoint, Map<String, String> params, String query) {
        // The app sends the tag "none" when it has no best hashtags yet: no tag filter then.
        if ("none".equals(params.get("tag"))) params.remove("tag");
        int offset = params.containsKey("offset") ? Integer.parseInt(params.get("offset")) : 0;
        int limit = params.containsKey("limit") ? Integer.parseInt(params.get("limit")) : 20;
        if (params.containsKey("page")) {
            offset = Math.max(Integer.parseInt(params.get("page")) - 1, 0) * limit;
        }
        switch (endpoint) {
            case "wallpaperkey":
                return catalogue.get("country").getAsString();
            case "country":
                return configJson();
            case "originstorage":
                return withBase(catalogue.get("storage").toString());
            case "hashtags":
                return page(catalogue.getAsJsonArray("hashtags"), 0, Integer.MAX_VALUE);
            case "hashtags/search":
                return page(matching(catalogue.getAsJsonArray("hashtags"), params.get("q"), null, null), offset, limit);
            case "search":
                return page(matching(wallpapers(), params.get("q"), params.get("type"), null), offset, limit);
            case "trends":
                return page(byDownloads(wallpapers()), offset, limit);
            case "list": {
                // The live category ("video") lists the videos of every category.
                boolean live = "video".equals(params.get("category"));
                return page(matching(wallpapers(), null, live ? "video" : null, live ? null : params.get("category")), offset, limit);
            }
            case "videowalls/list":
                return page(matching(wallpapers(), params.get("tag"), "video", params.get("category")), offset, limit);
            case "ids":
                return page(matching(wallpapers(), params.get("tag"), params.get("type"), params.get("category")), offset, limit);
            // The feed's image list (its videos come from videowalls/list): stills only.
            case "wallpapers":
                return serverInfo(matching(wallpapers(), params.get("tag"), "image", null), offset, limit, params.get("country"));
            case "countrywallpapers":
                return serverInfo(fromCountry(matching(wallpapers(), null, "image", null), params.get("country")), offset, limit, params.get("country"));
            case "categories":
                return page(catalogue.getAsJsonArray("categories"), 0, Integer.MAX_VALUE);
            case "moreapps":
                return page(catalogue.getAsJsonArray("moreApps"), 0, Integer.MAX_VALUE);
            case "feedback":
            case "request":
            case "download":
                calls.add(endpoint + "?" + query);
                return "ok";
            default:
                return null;
        }
    }

    private String configJson() {
        JsonObject config = new JsonObject();
        config.add("commonInfo", catalogue.get("config"));
        return withBase(config.toString());
    }

    /** Storage hosts in the catalogue are written as $BASE, this server's own address. */
    private String withBase(String text) {
        return text.replace("$BASE", "http://127.0.0.1:" + port());
    }

    private JsonArray wallpapers() {
        return catalogue.getAsJsonArray("wallpapers");
    }

    /** Items whose name or hashtags contain text, of the given type ("video"/"image"), in the category ("cate" or empty: any). */
    private static JsonArray matching(JsonArray items, String text, String type, String category) {
        JsonArray out = new JsonArray();
        String needle = text == null ? "" : text.toLowerCase(Locale.ENGLISH);
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            String words = (field(o, "name") + " " + field(o, "hashtag") + " " + field(o, "hashTag")).toLowerCase(Locale.ENGLISH);
            boolean isVideo = field(o, "url").endsWith(".mp4");
            // Hashtags joined by commas: any of them matches.
            if (java.util.Arrays.stream(needle.split(",", -1)).noneMatch(words::contains)) continue;
            if ("video".equals(type) && !isVideo || "image".equals(type) && isVideo) continue;
            if (category != null && !category.isEmpty() && !category.equals("cate") && !("," + field(o, "categories") + ",").contains("," + category + ",")) continue;
            out.add(o);
        }
        return out;
    }

    private static JsonArray fromCountry(JsonArray items, String country) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            if (country != null && country.equalsIgnoreCase(field(e.getAsJsonObject(), "lang"))) out.add(e);
        }
        return out;
    }

    private static JsonArray byDownloads(JsonArray items) {
        List<JsonElement> list = new ArrayList<>();
        items.forEach(list::add);
        list.sort((a, b) -> Integer.compare(b.getAsJsonObject().get("count").getAsInt(), a.getAsJsonObject().get("count").getAsInt()));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private static String field(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonArray slice(JsonArray items, int offset, int limit) {
        JsonArray out = new JsonArray();
        for (int i = offset; i < items.size() && i - offset < limit; i++) out.add(items.get(i));
        return out;
    }

    private static String page(JsonArray items, int offset, int limit) {
        JsonObject response = new JsonObject();
        response.add("data", slice(items, offset, limit));
        response.addProperty("hasNext", (long) offset + limit < items.size());
        return response.toString();
    }

    private String serverInfo(JsonArray items, int offset, int limit, String country) {
        JsonObject page = new JsonObject();
        page.addProperty("pageId", String.valueOf(offset / limit + 1));
        page.add("wallpapers", slice(items, offset, limit));
        // The feed matches its country against this in lower case (as the app's own offline page).
        page.addProperty("country", (country != null ? country : catalogue.get("country").getAsString()).toLowerCase(Locale.ENGLISH));
        JsonArray pages = new JsonArray();
        pages.add(page);
        JsonObject response = new JsonObject();
        response.add("serverInfo", pages);
        return response.toString();
    }

    /** A small solid JPEG whose colour follows the path, so each wallpaper looks different. */
    private static byte[] placeholderImage(String path) throws IOException {
        BufferedImage image = new BufferedImage(8, 16, BufferedImage.TYPE_INT_RGB);
        Color color = new Color(path.hashCode() & 0xFFFFFF);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 16; y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    private static Map<String, String> params(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (query == null) return map;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            try {
                map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
