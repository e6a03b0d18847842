// Stand-in for the app's server (test code): an HTTP server on 127.0.0.1 with its data in memory, seeded from
// seed.json. It answers the form login (session cookie), the JSON API (dispatch on requestCode; 403 without a
// session), multipart uploads and the files they stored. The app's fixed addresses reach it through the JVM's
// http.proxyHost/http.proxyPort setting, so it routes on the path of the absolute-form request URI.
package com.example.feng.mylovelookbaby.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** Answers one JSON API call: the request body and the session's teacher (a row of "teachers"). */
    public interface Handler {
        JsonObject handle(JsonObject request, JsonObject user) throws Exception;
    }

    public static final String LOGIN_PATH = "/macs_kindy/api/teacher/login";
    /** Static files are served under /macs_kindy/<folder>/<name>. */
    public static final String FILES_PREFIX = "/macs_kindy/";
    public static final String SESSION_COOKIE = "JSESSIONID";

    // ResponseCode's values
    public static final int RESULT_SUCCESS = 0x0000;
    public static final int RESULT_FAIL = 0x0001;
    public static final int RESULT_ACCOUNT_EXIST = 0x0065;
    public static final int RESULT_ACCOUNT_NOT_EXIST = 0x0066;
    public static final int RESULT_ACCOUNT_OR_PW_ERROR = 0x0068;

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, String> uploads = new HashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final File filesDir;
    private HttpServer http;
    private ExecutorService executor;

    private StubServer() throws IOException {
        filesDir = Files.createTempDirectory("stubserver").toFile();
        reset();
        // One line per feature area.
        BaseApi.register(this);
        NewsApi.register(this);
        MailboxApi.register(this);
        AlbumApi.register(this);
        RecipesApi.register(this);
        TimetableApi.register(this);
        TeachersApi.register(this);
        SigninApi.register(this);
        VideosquareApi.register(this);
        DevicesApi.register(this);
        SettingsApi.register(this);
    }

    /** Puts the data back to the seed (each test starts from it). */
    public synchronized void reset() throws IOException {
        tables.clear();
        InputStream in = StubServer.class.getClassLoader().getResourceAsStream("seed.json");
        if (in == null) {
            throw new IOException("seed.json not on the class path");
        }
        JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        in.close();
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            if (entry.getValue().isJsonArray()) {
                List<JsonObject> rows = table(entry.getKey());
                for (JsonElement row : entry.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
            }
        }
    }

    /** A new server on a free port of 127.0.0.1, with the seed data. */
    public static StubServer start() {
        try {
            StubServer server = new StubServer();
            server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.http.createContext("/", server::serve);
            server.executor = Executors.newCachedThreadPool();
            server.http.setExecutor(server.executor);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("StubServer.start: " + e, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---------------------------------------------------------------- registration

    public synchronized void on(String requestCode, Handler handler) {
        handlers.put(requestCode, handler);
    }

    /** A multipart upload at this path: each file part is kept under folder, the reply is the names joined by ",". */
    public synchronized void onUpload(String path, String folder) {
        uploads.put(path, folder);
    }

    // ---------------------------------------------------------------- data

    /** The live rows of a table (created empty when it is new); tests may read them while the server writes. */
    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new CopyOnWriteArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    public synchronized JsonObject find(String table, int id) {
        for (JsonObject row : table(table)) {
            Integer rowId = num(row, "id");
            if (rowId != null && rowId == id) {
                return row;
            }
        }
        return null;
    }

    public synchronized int nextId(String table) {
        int max = 0;
        for (JsonObject row : table(table)) {
            Integer id = num(row, "id");
            if (id != null && id > max) {
                max = id;
            }
        }
        return max + 1;
    }

    /** Adds the row, giving it the next id when it has none. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (num(row, "id") == null) {
            row.addProperty("id", nextId(table));
        }
        table(table).add(row);
        return row;
    }

    public synchronized boolean delete(String table, int id) {
        JsonObject row = find(table, id);
        return row != null && table(table).remove(row);
    }

    /** A file stored by an upload (or null). */
    public File file(String folder, String name) {
        File file = new File(new File(filesDir, folder), name);
        return file.isFile() ? file : null;
    }

    /** Ends every session: the next JSON API call gets 403. */
    public synchronized void dropSessions() {
        sessions.clear();
    }

    /** The number of live sessions (one per login). */
    public synchronized int sessions() {
        return sessions.size();
    }

    // ---------------------------------------------------------------- replies (the envelope MyCallback reads)

    public static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("result_code", RESULT_SUCCESS);
        reply.addProperty("result_desc", "成功");
        return reply;
    }

    /** result_data: an object or array (MyCallback reads it back as JSON text), or a primitive. */
    public static JsonObject ok(JsonElement data) {
        JsonObject reply = ok();
        reply.add("result_data", data == null ? JsonNull.INSTANCE : data);
        return reply;
    }

    public static JsonObject ok(String data) {
        return ok(new JsonPrimitive(data));
    }

    public static JsonObject err(int code, String desc) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result_code", code);
        reply.addProperty("result_desc", desc);
        return reply;
    }

    /**
     * One page of rows, as the request's "page" ({"orderBy","order","pageSize","pageNo"}, JSON text or object,
     * numbers or numeric strings) asks: sorted by orderBy (order "desc" or "asc"), with pageResult. Without a
     * "page", all rows and no pageResult.
     */
    public static JsonObject page(JsonObject request, List<JsonObject> rows) {
        JsonObject page = sub(request, "page");
        if (page == null) {
            return ok(array(rows));
        }
        List<JsonObject> sorted = new ArrayList<>(rows);
        final String orderBy = str(page, "orderBy");
        if (orderBy != null && !orderBy.isEmpty()) {
            Comparator<JsonObject> byField = new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return compareValues(a.get(orderBy), b.get(orderBy));
                }
            };
            Collections.sort(sorted, "desc".equalsIgnoreCase(str(page, "order")) ? byField.reversed() : byField);
        }
        int pageNo = Math.max(1, num(page, "pageNo", 1));
        int pageSize = Math.max(1, num(page, "pageSize", 15));
        int total = sorted.size();
        int from = Math.min(total, (pageNo - 1) * pageSize);
        int to = Math.min(total, from + pageSize);
        JsonObject reply = ok(array(sorted.subList(from, to)));
        JsonObject pageResult = new JsonObject();
        pageResult.addProperty("pageNo", pageNo);
        pageResult.addProperty("pageSize", pageSize);
        pageResult.addProperty("totalCount", total);
        pageResult.addProperty("totalPage", (total + pageSize - 1) / pageSize);
        reply.add("pageResult", pageResult);
        return reply;
    }

    private static int compareValues(JsonElement a, JsonElement b) {
        boolean noA = a == null || a.isJsonNull();
        boolean noB = b == null || b.isJsonNull();
        if (noA || noB) {
            return noA == noB ? 0 : (noA ? -1 : 1);
        }
        try {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        } catch (RuntimeException e) {
            return a.getAsString().compareTo(b.getAsString());
        }
    }

    // ---------------------------------------------------------------- readers (numbers may come as strings)

    /** The number under key (a number or a numeric string), or null when it is absent, null or empty. */
    public static Integer num(JsonObject o, String key) {
        Long value = lng(o, key);
        return value == null ? null : (int) (long) value;
    }

    public static int num(JsonObject o, String key, int def) {
        Integer value = num(o, key);
        return value == null ? def : value;
    }

    public static Long lng(JsonObject o, String key) {
        String text = str(o, key);
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        return (long) Double.parseDouble(text.trim());
    }

    /** The text under key (numbers as text), or null when it is absent or null. */
    public static String str(JsonObject o, String key) {
        JsonElement value = o == null ? null : o.get(key);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** An object sent as JSON text inside a string (or as an object), or null. */
    public static JsonObject sub(JsonObject o, String key) {
        JsonElement value = parsed(o, key);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : null;
    }

    /** An array sent as JSON text inside a string (or as an array), or null. */
    public static JsonArray subArray(JsonObject o, String key) {
        JsonElement value = parsed(o, key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : null;
    }

    private static JsonElement parsed(JsonObject o, String key) {
        JsonElement value = o == null ? null : o.get(key);
        if (value != null && value.isJsonPrimitive()) {
            String text = value.getAsString().trim();
            if (text.isEmpty()) {
                return null;
            }
            value = new JsonParser().parse(text);
        }
        return value;
    }

    /** The numbers of a comma list ("3,7"); empty for null or "". */
    public static List<Integer> ids(String list) {
        List<Integer> result = new ArrayList<>();
        if (list != null) {
            for (String part : list.split(",")) {
                if (!part.trim().isEmpty()) {
                    result.add((int) Double.parseDouble(part.trim()));
                }
            }
        }
        return result;
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            String method = exchange.getRequestMethod();
            String folder;
            synchronized (this) {
                folder = uploads.get(path);
            }
            if ("POST".equals(method) && LOGIN_PATH.equals(path)) {
                login(exchange, body);
            } else if ("POST".equals(method) && folder != null) {
                upload(exchange, body, folder);
            } else if ("POST".equals(method)) {
                api(exchange, body);
            } else if ("GET".equals(method) && path.startsWith(FILES_PREFIX)) {
                serveFile(exchange, path.substring(FILES_PREFIX.length()));
            } else {
                send(exchange, 404, "text/plain", "not found: " + method + " " + path);
            }
        } catch (Exception e) {
            System.err.println("StubServer: " + exchange.getRequestURI());
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private void login(HttpExchange exchange, byte[] body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        JsonObject reply;
        synchronized (this) {
            JsonObject teacher = null;
            for (JsonObject row : table("teachers")) {
                if (form.get("phone") != null && form.get("phone").equals(str(row, "phone"))) {
                    teacher = row;
                }
            }
            if (teacher == null) {
                reply = err(RESULT_ACCOUNT_NOT_EXIST, "账号不存在");
            } else if (!String.valueOf(form.get("password")).equals(str(teacher, "password"))) {
                reply = err(RESULT_ACCOUNT_OR_PW_ERROR, "用户名或密码错误");
            } else {
                String session = UUID.randomUUID().toString();
                sessions.put(session, num(teacher, "id"));
                exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + session + "; Path=/; HttpOnly");
                reply = ok(BaseApi.user(this, teacher));
            }
        }
        send(exchange, 200, "application/json;charset=UTF-8", reply.toString());
    }

    private void api(HttpExchange exchange, byte[] body) throws Exception {
        JsonObject request;
        try {
            request = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", "not a JSON object");
            return;
        }
        String requestCode = str(request, "requestCode");
        JsonObject reply;
        synchronized (this) {
            Integer teacherId = sessions.get(sessionOf(exchange));
            JsonObject user = teacherId == null ? null : find("teachers", teacherId);
            if (user == null) {
                send(exchange, 403, "text/plain", "");
                return;
            }
            Handler handler = requestCode == null ? null : handlers.get(requestCode);
            if (handler == null) {
                System.err.println("StubServer: no handler for requestCode " + requestCode);
                send(exchange, 404, "text/plain", "no handler for requestCode " + requestCode);
                return;
            }
            reply = handler.handle(request, user);
            if (reply == null) {
                reply = ok();
            }
        }
        send(exchange, 200, "application/json;charset=UTF-8", reply.toString());
    }

    private static String sessionOf(HttpExchange exchange) {
        List<String> cookies = exchange.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String header : cookies) {
                for (String cookie : header.split(";")) {
                    String[] pair = cookie.trim().split("=", 2);
                    if (pair.length == 2 && SESSION_COOKIE.equals(pair[0])) {
                        return pair[1];
                    }
                }
            }
        }
        return null;
    }

    private void upload(HttpExchange exchange, byte[] body, String folder) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            send(exchange, 400, "text/plain", "not multipart");
            return;
        }
        String boundary = contentType.substring(at + "boundary=".length()).replace("\"", "").split(";")[0].trim();
        File dir = new File(filesDir, folder);
        dir.mkdirs();
        StringBuilder names = new StringBuilder();
        for (Part part : multipart(body, boundary)) {
            if (part.fileName == null) {
                continue;
            }
            int dot = part.fileName.lastIndexOf('.');
            String name = UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? part.fileName.substring(dot) : "");
            Files.write(new File(dir, name).toPath(), part.data);
            names.append(names.length() == 0 ? "" : ",").append(name);
        }
        send(exchange, 200, "text/plain;charset=UTF-8", names.toString());
    }

    /** A stored upload, else a file shipped with the stand-in as the resource files/<folder>/<name>. */
    private void serveFile(HttpExchange exchange, String relative) throws IOException {
        if (relative.contains("..")) {
            send(exchange, 404, "text/plain", "not found");
            return;
        }
        byte[] data = null;
        File file = new File(filesDir, relative);
        if (file.isFile()) {
            data = Files.readAllBytes(file.toPath());
        } else {
            InputStream in = StubServer.class.getClassLoader().getResourceAsStream("files/" + relative);
            if (in != null) {
                data = readAll(in);
                in.close();
            }
        }
        if (data == null) {
            send(exchange, 404, "text/plain", "not found: " + relative);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(relative);
        if (relative.endsWith(".html")) {
            type = "text/html;charset=UTF-8";
        }
        send(exchange, 200, type == null ? "application/octet-stream" : type, data);
    }

    private static final class Part {
        String fileName;
        byte[] data;
    }

    private static List<Part> multipart(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length;
            if (headersStart + 1 < body.length && body[headersStart] == '-' && body[headersStart + 1] == '-') {
                break;
            }
            headersStart += 2; // CRLF
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            Part part = new Part();
            int name = headers.indexOf("filename=\"");
            if (name >= 0) {
                part.fileName = headers.substring(name + 10, headers.indexOf('"', name + 10));
            }
            int dataStart = headersEnd + 4;
            int dataEnd = next - 2; // CRLF before the delimiter
            part.data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, part.data, 0, part.data.length);
            parts.add(part);
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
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

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        send(exchange, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
    }
}
