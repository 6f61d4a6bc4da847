// Stand-in for the app's remote service (the real one cannot be had): a small HTTP server that speaks the app's
// protocol on this machine. It reads its catalogue from catalogue.json beside this file and computes every answer
// from that data and the request.
//
//   POST {base}/api      form field "json" = the request JSON encrypted as app.util.AesCrypto does
//                        (Base64(16-byte IV + AES/CBC/PKCS5(key, UTF-8 JSON)), key = the 16/24/32-char setting);
//                        dispatches on "mode"; answers 200 with the reply JSON encrypted the same way (the app's
//                        ResponseDecryptInterceptor decrypts it), 400 on a request it cannot read.
//                        mode active = the service's licence check: ALWAYS refused (status not 100/101 + message).
//   GET  {base}/epg      action=get_short_epg&stream_id=<channel id> (query parameters or headers): plain JSON
//                        {"epg_listings":[...]}, titles and descriptions in Base64, times in the catalogue timezone.
//   GET  {base}/live/<user>/<pass>/<channel>.ts, {base}/movie/<user>/<pass>/<movie>.mp4,
//        {base}/series/<user>/<pass>/<episode>.mp4   a tiny stream payload (only for ids in the catalogue)
//   GET  {base}/timeshift/<user>/<pass>/<minutes>/<yyyy-MM-dd:HH-mm>/<channel>.m3u8   catch-up playlist
//        (only channels with tv_archive "1")
//   GET  {base}/images/<name>.png   a small placeholder image
//
// Use: Server s = Server.start(0, key) (0 = a free loopback port); s.apiUrl() is the address the app's
// AppApiHelper.getValue() must return (system property snaplive.service.url), the key is what
// DecInterceptor.getKeyValue() must return (snaplive.service.key); s.epgUrl() is what an accepted login's epg_api
// would be; s.stop(). `main` starts it for a manual run and prints the values.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class Server {
    /** Where the catalogue is looked for when no path is given (after the class path resource). */
    public static final String CATALOGUE_PROPERTY = "snaplive.server.catalogue";
    public static final String DEFAULT_CATALOGUE = "stubs/server/catalogue.json";

    private final String key;
    private final JsonObject catalogue;
    private final HttpServer http;
    private final ExecutorService executor;
    private final String baseUrl;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> settings = new LinkedHashMap<>();
    private final List<JsonObject> received = new java.util.ArrayList<>();
    private byte[] placeholderImage;

    private Server(int port, String key, JsonObject catalogue) throws IOException {
        if (key == null || !(key.length() == 16 || key.length() == 24 || key.length() == 32)) {
            throw new IllegalArgumentException("key must have 16, 24 or 32 characters");
        }
        this.key = key;
        this.catalogue = catalogue;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        this.http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        this.http.setExecutor(executor);
        this.baseUrl = "http://" + loopback.getHostAddress() + ":" + http.getAddress().getPort();
        http.createContext("/api", exchange -> handle(exchange, this::api));
        http.createContext("/epg", exchange -> handle(exchange, this::epg));
        http.createContext("/live/", exchange -> handle(exchange, this::media));
        http.createContext("/movie/", exchange -> handle(exchange, this::media));
        http.createContext("/series/", exchange -> handle(exchange, this::media));
        http.createContext("/timeshift/", exchange -> handle(exchange, this::timeshift));
        http.createContext("/images/", exchange -> handle(exchange, this::image));
        http.start();
    }

    /** Starts the server with the key of the system property snaplive.service.key (the one the app reads). */
    public static Server start(int port) throws IOException {
        return start(port, System.getProperty("snaplive.service.key"));
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port) with the catalogue found by {@link #loadCatalogue()}. */
    public static Server start(int port, String key) throws IOException {
        return new Server(port, key, loadCatalogue());
    }

    /** Starts the server with the catalogue read from the given file. */
    public static Server start(int port, String key, Path catalogueFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(catalogueFile, StandardCharsets.UTF_8)) {
            return new Server(port, key, JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    /** The catalogue: class path resource server/catalogue.json, else the file named by -Dsnaplive.server.catalogue,
     * else stubs/server/catalogue.json under the working directory. */
    public static JsonObject loadCatalogue() throws IOException {
        InputStream resource = Server.class.getResourceAsStream("catalogue.json");
        if (resource != null) {
            try (Reader reader = new InputStreamReader(resource, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        }
        Path file = Paths.get(System.getProperty(CATALOGUE_PROPERTY, DEFAULT_CATALOGUE));
        if (!Files.exists(file)) {
            throw new IOException("catalogue not found: " + file.toAbsolutePath());
        }
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port */
    public String baseUrl() {
        return baseUrl;
    }

    /** The mode endpoint (what AppApiHelper.getValue() returns). */
    public String apiUrl() {
        return baseUrl + "/api";
    }

    /** The EPG endpoint (what an accepted login's epg_api would be). */
    public String epgUrl() {
        return baseUrl + "/epg";
    }

    public String key() {
        return key;
    }

    /** The time zone the EPG times are written in (an accepted login's timezone). */
    public String timezone() {
        return catalogue.get("timezone").getAsString();
    }

    /** The last value a setValues request set, by name (e.g. max_connections), or null. */
    public synchronized String setting(String name) {
        return settings.get(name);
    }

    /** The decrypted requests of the given mode received so far, oldest first. */
    public synchronized List<JsonObject> requests(String mode) {
        List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonObject request : received) {
            if (mode.equals(string(request, "mode"))) {
                list.add(request);
            }
        }
        return list;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String key = args.length > 1 ? args[1] : System.getProperty("snaplive.service.key", "localtestkey0001");
        Server server = start(port, key);
        System.out.println("Stand-in service running at " + server.baseUrl());
        System.out.println("  -Dsnaplive.service.url=" + server.apiUrl());
        System.out.println("  -Dsnaplive.service.key=" + server.key());
        System.out.println("  EPG address (epg_api): " + server.epgUrl());
        System.out.println("Activation is always refused. Press Ctrl+C to stop.");
        Thread.currentThread().join();
    }

    // ---- HTTP plumbing ----------------------------------------------------------------------------------

    private static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply text(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private interface Handler {
        Reply handle(HttpExchange exchange) throws Exception;
    }

    private void handle(HttpExchange exchange, Handler handler) throws IOException {
        Reply reply;
        try {
            reply = handler.handle(exchange);
        } catch (BadRequest e) {
            reply = Reply.text(400, e.getMessage());
        } catch (Exception e) {
            reply = Reply.text(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(reply.status, head ? -1 : reply.body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    private static final class BadRequest extends Exception {
        BadRequest(String message) {
            super(message);
        }
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) {
            return fields;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---- crypto (the app's AesCrypto, both directions) ---------------------------------------------------

    /** Base64(IV16 + ciphertext) -> plain text. */
    String decrypt(String encrypted) throws Exception {
        // A client that sent the field unencoded turns '+' into ' '; line breaks are Base64 wrapping.
        String cleaned = encrypted.replace(' ', '+').replaceAll("[\\r\\n\\t]", "");
        byte[] raw = Base64.getDecoder().decode(cleaned);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(raw, 0, 16));
        return new String(cipher.doFinal(raw, 16, raw.length - 16), StandardCharsets.UTF_8);
    }

    /** plain text -> Base64(IV16 + ciphertext), the IV being 8 random bytes written as 16 hex characters. */
    String encrypt(String plain) throws Exception {
        byte[] ivBytes = new byte[8];
        random.nextBytes(ivBytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : ivBytes) {
            hex.append(String.format("%02X", b & 0xff));
        }
        byte[] iv = hex.toString().getBytes(StandardCharsets.US_ASCII);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
        return Base64.getMimeEncoder().encodeToString(out) + "\n";
    }

    // ---- the mode endpoint ------------------------------------------------------------------------------

    private Reply api(HttpExchange exchange) throws Exception {
        if (!"POST".equals(exchange.getRequestMethod())) {
            return Reply.text(405, "POST only");
        }
        Map<String, String> form = parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        String field = form.get("json");
        if (field == null || field.isEmpty()) {
            throw new BadRequest("missing json field");
        }
        JsonObject request;
        try {
            request = JsonParser.parseString(decrypt(field)).getAsJsonObject();
        } catch (Exception e) {
            throw new BadRequest("json field does not decrypt with the service key");
        }
        synchronized (this) {
            received.add(request);
        }
        JsonElement answer = answer(request);
        return new Reply(200, "text/plain; charset=utf-8",
                encrypt(withBase(answer).toString()).getBytes(StandardCharsets.UTF_8));
    }

    /** The reply JSON (before encryption) for one decrypted request. */
    JsonElement answer(JsonObject request) throws BadRequest {
        String mode = string(request, "mode");
        if (mode == null) {
            throw new BadRequest("no mode");
        }
        switch (mode) {
            case "active":
                return activate(request);
            case "all_cat":
                return catalogue.getAsJsonArray("categories").deepCopy();
            case "cat_from_packages":
                return categoriesOfPackages();
            case "channels":
                return channels();
            case "latest":
                return latest();
            case "movies_list":
                return where(catalogue.getAsJsonArray("movies"), "category_id", required(request, "catid"), this::vodItem);
            case "series_list":
                return where(catalogue.getAsJsonArray("series"), "catid", required(request, "catid"), this::seriesItem);
            case "search_movies":
                return search(catalogue.getAsJsonArray("movies"), "stream_display_name", required(request, "search"), this::vodItem);
            case "search_series":
                return search(catalogue.getAsJsonArray("series"), "title", required(request, "search"), this::seriesItem);
            case "movies_info":
                return movieInfo(required(request, "movie_id"));
            case "series_info":
                return seriesInfo(required(request, "series_id"));
            case "setValues":
                return setValues(request);
            default:
                throw new BadRequest("unknown mode " + mode);
        }
    }

    /** The licence check: no code is accepted here. */
    private JsonObject activate(JsonObject request) {
        JsonObject refusal = catalogue.getAsJsonObject("activation_refusal");
        JsonObject reply = new JsonObject();
        reply.addProperty("status", refusal.get("status").getAsInt());
        reply.addProperty("message", refusal.get("message").getAsString());
        return reply;
    }

    private JsonArray categoriesOfPackages() {
        JsonArray ids = catalogue.getAsJsonArray("package_categories");
        JsonArray out = new JsonArray();
        for (JsonElement category : catalogue.getAsJsonArray("categories")) {
            if (ids.contains(category.getAsJsonObject().get("id"))) {
                out.add(category.deepCopy());
            }
        }
        return out;
    }

    private JsonArray channels() {
        JsonArray out = new JsonArray();
        for (JsonElement channel : catalogue.getAsJsonArray("channels")) {
            out.add(channel.deepCopy());
        }
        return out;
    }

    private JsonObject latest() {
        JsonObject latest = catalogue.getAsJsonObject("latest");
        JsonArray trends = new JsonArray();
        int order = 1;
        for (JsonElement ref : latest.getAsJsonArray("trends")) {
            String type = ref.getAsJsonObject().get("type").getAsString();
            String id = ref.getAsJsonObject().get("id").getAsString();
            JsonObject item = "movie".equals(type) ? byId("movies", id) : byId("series", id);
            if (item == null) {
                continue;
            }
            JsonObject trend = new JsonObject();
            trend.addProperty("id", id);
            trend.addProperty("type", type);
            trend.addProperty("title", "movie".equals(type) ? string(item, "stream_display_name") : string(item, "title"));
            trend.addProperty("catid", "movie".equals(type) ? string(item, "category_id") : string(item, "catid"));
            trend.addProperty("icon", "movie".equals(type) ? string(item, "stream_icon") : string(item, "icon"));
            trend.addProperty("view_order", String.valueOf(order++));
            trends.add(trend);
        }
        JsonArray movies = new JsonArray();
        for (JsonElement id : latest.getAsJsonArray("latest_movies")) {
            JsonObject movie = byId("movies", id.getAsString());
            if (movie != null) {
                movies.add(vodItem(movie));
            }
        }
        JsonArray series = new JsonArray();
        for (JsonElement id : latest.getAsJsonArray("latest_series")) {
            JsonObject item = byId("series", id.getAsString());
            if (item != null) {
                series.add(seriesItem(item));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("trends", trends);
        reply.add("latest_movies", movies);
        reply.add("latest_series", series);
        return reply;
    }

    private interface Shape {
        JsonObject of(JsonObject item);
    }

    private static JsonArray where(JsonArray items, String field, String value, Shape shape) {
        JsonArray out = new JsonArray();
        for (JsonElement item : items) {
            if (value.equals(string(item.getAsJsonObject(), field))) {
                out.add(shape.of(item.getAsJsonObject()));
            }
        }
        return out;
    }

    private static JsonArray search(JsonArray items, String titleField, String text, Shape shape) {
        String needle = text.trim().toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonElement item : items) {
            String title = string(item.getAsJsonObject(), titleField);
            if (!needle.isEmpty() && title != null && title.toLowerCase(Locale.ROOT).contains(needle)) {
                out.add(shape.of(item.getAsJsonObject()));
            }
        }
        return out;
    }

    /** A movie as a list entry (VodItem). */
    private JsonObject vodItem(JsonObject movie) {
        return pick(movie, "id", "stream_display_name", "category_id", "stream_icon", "backdrop", "view_order", "rating",
                "genre", "cast", "year", "stream_url", "plot", "trailer");
    }

    /** A series as a list entry (SeriesItem). */
    private JsonObject seriesItem(JsonObject series) {
        return pick(series, "id", "title", "icon", "catid", "icon_big", "backdrop", "genre", "plot", "cast", "rating",
                "director", "releaseDate", "last_modified", "view_order", "youtube_trailer");
    }

    /** movies_info: a list of one VodInfo (empty when the id is unknown). */
    private JsonArray movieInfo(String movieId) {
        JsonArray out = new JsonArray();
        JsonObject movie = byId("movies", movieId);
        if (movie == null) {
            return out;
        }
        JsonObject info = new JsonObject();
        info.addProperty("id", string(movie, "id"));
        info.addProperty("title", string(movie, "stream_display_name"));
        info.addProperty("trailer", orEmpty(string(movie, "trailer")));
        info.addProperty("catid", Integer.parseInt(string(movie, "category_id")));
        info.addProperty("icon", string(movie, "stream_icon"));
        JsonArray backdrop = new JsonArray();
        if (string(movie, "backdrop") != null) {
            backdrop.add(string(movie, "backdrop"));
        }
        info.add("backdrop", backdrop);
        info.addProperty("stream", string(movie, "stream_url"));
        JsonObject qualities = new JsonObject();
        qualities.addProperty("720p", string(movie, "stream_url"));
        info.add("stream_url", qualities);
        info.addProperty("genre", string(movie, "genre"));
        info.addProperty("MPAA", string(movie, "mpaa"));
        info.addProperty("release_date", string(movie, "release_date"));
        info.addProperty("plot", string(movie, "plot"));
        info.addProperty("cast", string(movie, "cast"));
        info.addProperty("duration", string(movie, "duration"));
        info.addProperty("rating", string(movie, "rating"));
        info.addProperty("director", string(movie, "director"));
        info.addProperty("year", string(movie, "year"));
        out.add(info);
        return out;
    }

    /** series_info: {info, seasons} (an unknown id gets an empty info and no seasons). */
    private JsonObject seriesInfo(String seriesId) {
        JsonObject reply = new JsonObject();
        JsonObject series = byId("series", seriesId);
        JsonObject info = new JsonObject();
        JsonArray seasons = new JsonArray();
        if (series != null) {
            info = pick(series, "id", "title", "icon", "catid", "icon_big", "genre", "plot", "cast", "rating", "director",
                    "releaseDate");
            JsonArray backdrop = new JsonArray();
            if (string(series, "backdrop") != null) {
                backdrop.add(string(series, "backdrop"));
            }
            info.add("backdrop", backdrop);
            info.addProperty("trailer", orEmpty(string(series, "youtube_trailer")));
            for (JsonElement season : series.getAsJsonArray("seasons")) {
                JsonObject s = new JsonObject();
                s.addProperty("season_num", season.getAsJsonObject().get("season_num").getAsInt());
                JsonArray episodes = new JsonArray();
                for (JsonElement episode : season.getAsJsonObject().getAsJsonArray("episodes")) {
                    episodes.add(pick(episode.getAsJsonObject(), "episode_num", "episode_name", "stream_url"));
                }
                s.add("episodes", episodes);
                seasons.add(s);
            }
        } else {
            info.addProperty("trailer", "");
            info.add("backdrop", new JsonArray());
        }
        reply.add("info", info);
        reply.add("seasons", seasons);
        return reply;
    }

    private synchronized JsonObject setValues(JsonObject request) {
        JsonObject reply = new JsonObject();
        StringBuilder changed = new StringBuilder();
        for (Map.Entry<String, JsonElement> entry : request.entrySet()) {
            String name = entry.getKey();
            if (isCommonField(name) || !entry.getValue().isJsonPrimitive()) {
                continue;
            }
            settings.put(name, entry.getValue().getAsString());
            changed.append(changed.length() == 0 ? "" : ", ").append(name).append('=').append(entry.getValue().getAsString());
        }
        reply.addProperty("status", changed.length() == 0 ? 102 : 100);
        reply.addProperty("message", changed.length() == 0 ? "Nothing to set" : "Saved " + changed);
        return reply;
    }

    private static boolean isCommonField(String name) {
        switch (name) {
            case "mode": case "code": case "mac": case "sn": case "model": case "group": case "token":
                return true;
            default:
                return false;
        }
    }

    // ---- EPG --------------------------------------------------------------------------------------------

    private Reply epg(HttpExchange exchange) {
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        String action = parameter(exchange, query, "action");
        String streamId = parameter(exchange, query, "stream_id");
        if (!"get_short_epg".equals(action) || streamId == null) {
            return Reply.text(400, "action=get_short_epg and stream_id are required");
        }
        JsonArray listings = new JsonArray();
        JsonElement programmes = catalogue.getAsJsonObject("epg").get(streamId);
        if (programmes != null) {
            TimeZone zone = TimeZone.getTimeZone(timezone());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            format.setTimeZone(zone);
            // The schedule starts at the beginning of the previous hour, so a programme is on now; a short guide
            // lists from that programme on, leaving out the ones that ended before the request.
            long now = System.currentTimeMillis();
            Calendar start = Calendar.getInstance(zone);
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            start.set(Calendar.MILLISECOND, 0);
            start.add(Calendar.HOUR_OF_DAY, -1);
            int n = 0;
            for (JsonElement p : programmes.getAsJsonArray()) {
                JsonObject programme = p.getAsJsonObject();
                long begin = start.getTimeInMillis();
                start.add(Calendar.MINUTE, programme.get("minutes").getAsInt());
                long end = start.getTimeInMillis();
                if (end <= now) {
                    continue;
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("id", streamId + "-" + (++n));
                entry.addProperty("epg_id", streamId);
                entry.addProperty("title", base64(string(programme, "title")));
                entry.addProperty("lang", "en");
                entry.addProperty("start", format.format(begin));
                entry.addProperty("end", format.format(end));
                entry.addProperty("description", base64(string(programme, "description")));
                entry.addProperty("channel_id", streamId);
                entry.addProperty("start_timestamp", String.valueOf(begin / 1000));
                entry.addProperty("stop_timestamp", String.valueOf(end / 1000));
                listings.add(entry);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("epg_listings", listings);
        return new Reply(200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A query parameter, or else a request header of that name. */
    private static String parameter(HttpExchange exchange, Map<String, String> query, String name) {
        String value = query.get(name);
        return value != null ? value : exchange.getRequestHeaders().getFirst(name);
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(orEmpty(text).getBytes(StandardCharsets.UTF_8));
    }

    // ---- streams, catch-up, images ----------------------------------------------------------------------

    /** /live/u/p/<channel>.ts, /movie/u/p/<movie>.mp4, /series/u/p/<episode>.mp4 */
    private Reply media(HttpExchange exchange) {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        if (parts.length != 5) {
            return Reply.text(404, "not found");
        }
        String kind = parts[1];
        String id = stripExtension(parts[4]);
        boolean known;
        switch (kind) {
            case "live":
                known = channel(id) != null;
                break;
            case "movie":
                known = byId("movies", id) != null;
                break;
            default:
                known = episode(id) != null;
                break;
        }
        if (!known) {
            return Reply.text(404, "no such stream");
        }
        return "live".equals(kind) ? new Reply(200, "video/mp2t", transportStream()) : new Reply(200, "video/mp4", mp4());
    }

    /** /timeshift/u/p/<minutes>/<yyyy-MM-dd:HH-mm>/<channel>.m3u8 */
    private Reply timeshift(HttpExchange exchange) {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        if (parts.length != 7) {
            return Reply.text(404, "not found");
        }
        String user = parts[2];
        String pass = parts[3];
        int minutes;
        try {
            minutes = Integer.parseInt(parts[4]);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US);
            format.setLenient(false);
            format.parse(parts[5]);
        } catch (Exception e) {
            return Reply.text(400, "bad duration or start");
        }
        String id = stripExtension(parts[6]);
        JsonObject channel = channel(id);
        if (channel == null || !"1".equals(string(channel, "tv_archive"))) {
            return Reply.text(404, "no archive for this channel");
        }
        String segment = baseUrl + "/live/" + user + "/" + pass + "/" + id + ".ts";
        String playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + (minutes * 60) + "\n"
                + "#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXTINF:" + (minutes * 60) + ".0,\n"
                + segment + "\n#EXT-X-ENDLIST\n";
        return new Reply(200, "application/vnd.apple.mpegurl", playlist.getBytes(StandardCharsets.UTF_8));
    }

    private Reply image(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().endsWith(".png")) {
            return Reply.text(404, "not found");
        }
        return new Reply(200, "image/png", placeholder());
    }

    private synchronized byte[] placeholder() throws IOException {
        if (placeholderImage == null) {
            BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(0x37474F));
            g.fillRect(0, 0, 32, 32);
            g.setColor(new Color(0x90A4AE));
            g.fillRect(8, 8, 16, 16);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            placeholderImage = out.toByteArray();
        }
        return placeholderImage;
    }

    /** Four MPEG-TS null packets (sync byte 0x47, PID 0x1FFF). */
    private static byte[] transportStream() {
        byte[] ts = new byte[188 * 4];
        for (int i = 0; i < 4; i++) {
            int o = i * 188;
            ts[o] = 0x47;
            ts[o + 1] = 0x1F;
            ts[o + 2] = (byte) 0xFF;
            ts[o + 3] = 0x10;
            for (int j = 4; j < 188; j++) {
                ts[o + j] = (byte) 0xFF;
            }
        }
        return ts;
    }

    /** An MP4 file type box only. */
    private static byte[] mp4() {
        return new byte[]{0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
                'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
    }

    // ---- catalogue helpers ------------------------------------------------------------------------------

    private JsonObject byId(String list, String id) {
        for (JsonElement item : catalogue.getAsJsonArray(list)) {
            if (id.equals(string(item.getAsJsonObject(), "id"))) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject channel(String id) {
        return byId("channels", id);
    }

    private JsonObject episode(String id) {
        for (JsonElement series : catalogue.getAsJsonArray("series")) {
            for (JsonElement season : series.getAsJsonObject().getAsJsonArray("seasons")) {
                for (JsonElement episode : season.getAsJsonObject().getAsJsonArray("episodes")) {
                    if (id.equals(string(episode.getAsJsonObject(), "id"))) {
                        return episode.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private static JsonObject pick(JsonObject from, String... names) {
        JsonObject out = new JsonObject();
        for (String name : names) {
            if (from.has(name)) {
                out.add(name, from.get(name).deepCopy());
            }
        }
        return out;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String required(JsonObject request, String name) throws BadRequest {
        String value = string(request, name);
        if (value == null) {
            throw new BadRequest("missing " + name);
        }
        return value;
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    private static String stripExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    /** Copies the reply with this server's base URL put in front of every address that starts with "/". */
    private JsonElement withBase(JsonElement element) {
        if (element.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : element.getAsJsonArray()) {
                out.add(withBase(e));
            }
            return out;
        }
        if (element.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                out.add(e.getKey(), withBase(e.getValue()));
            }
            return out;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            String text = element.getAsString();
            if (text.startsWith("/")) {
                return new JsonPrimitive(baseUrl + text);
            }
        }
        return element;
    }
}
