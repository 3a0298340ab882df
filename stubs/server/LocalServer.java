// Local stand-in for the app's backend and its identity-verification service: a plain JDK HTTP server on
// 127.0.0.1. Backend endpoints live under /api/ (Backend does the work), the identity service under /faceid/.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LocalServer {
    private static final Pattern NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\""), FILENAME = Pattern.compile("filename=\"([^\"]*)\""),
            TYPE = Pattern.compile("(?im)^content-type:\\s*([^\\r\\n]+)"), BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)");
    private static final Gson OUT = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Backend backend;
    private final Set<String> bizTokens = new HashSet<>();

    private LocalServer(int port, String data) throws IOException {
        backend = new Backend(data);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on 127.0.0.1 (port 0 = any free port) with the data file from {@code rentcar.data}. */
    public static LocalServer start(int port) {
        try {
            return new LocalServer(port, readData());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) {
        LocalServer s = start(Integer.getInteger("rentcar.port", 18086));
        System.out.println("[server] backend  http://127.0.0.1:" + s.port() + "/api/");
        System.out.println("[server] identity http://127.0.0.1:" + s.port() + "/faceid/");
    }

    private static String readData() throws IOException {
        Path p = Paths.get(System.getProperty("rentcar.data", "stubs/server/data.json"));
        if (Files.exists(p)) return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
        try (InputStream in = LocalServer.class.getResourceAsStream("/server/data.json")) {
            if (in == null) throw new IOException("data file not found: " + p.toAbsolutePath());
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            Backend.Req r = parse(x);
            if (path.equals("/api/AllUploadFile/GetFileInfo")) {
                Backend.Stored f = backend.file(r);
                if (f == null) send(x, 404, "text/plain", new byte[0]);
                else send(x, 200, f.type == null ? "image/jpeg" : f.type, f.bytes);
            } else if (path.startsWith("/api/")) {
                JsonObject env = backend.call(path.substring(5), r);
                if (r.setCookie != null) x.getResponseHeaders().add("Set-Cookie", r.setCookie);
                sendJson(x, env);
            } else if (path.startsWith("/faceid/")) {
                sendJson(x, identity(path.substring(8), r));
            } else {
                sendJson(x, Backend.envelope(false, 404, "接口不存在", null));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(x, Backend.envelope(false, 500, "服务器错误", null));
        } finally {
            x.close();
        }
    }

    private static void sendJson(HttpExchange x, JsonObject o) throws IOException {
        send(x, 200, "application/json; charset=utf-8", OUT.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- request parsing: query string, form, JSON object, multipart, session cookie ----

    private static Backend.Req parse(HttpExchange x) throws IOException {
        Backend.Req r = new Backend.Req();
        byte[] body = x.getRequestBody().readAllBytes();
        form(r, x.getRequestURI().getRawQuery());
        String type = x.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        Matcher b = BOUNDARY.matcher(type);
        if (type.toLowerCase().startsWith("multipart/") && b.find()) {
            multipart(r, body, b.group(1));
        } else if (type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            form(r, new String(body, StandardCharsets.UTF_8));
        } else {
            r.body = new String(body, StandardCharsets.UTF_8);
            if (r.body.trim().startsWith("{")) {
                try {
                    for (Map.Entry<String, JsonElement> e : Backend.GSON.fromJson(r.body, JsonObject.class).entrySet())
                        if (e.getValue() instanceof JsonPrimitive) add(r, e.getKey(), e.getValue().getAsString());
                } catch (RuntimeException ignored) {
                    // not a JSON object: the raw body stays available
                }
            }
        }
        List<String> cookies = x.getRequestHeaders().get("Cookie");
        if (cookies != null)
            for (String header : cookies)
                for (String pair : header.split(";")) {
                    String[] kv = pair.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals("SESSIONID") && !kv[1].isEmpty() && r.session == null) r.session = kv[1];
                }
        return r;
    }

    private static void add(Backend.Req r, String k, String v) { r.params.computeIfAbsent(k, n -> new ArrayList<>()).add(v); }

    private static void form(Backend.Req r, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            add(r, URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static void multipart(Backend.Req r, byte[] b, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2, next = indexOf(b, delim, start), headEnd = indexOf(b, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) return;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(b, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher name = NAME.matcher(head), file = FILENAME.matcher(head), type = TYPE.matcher(head);
            String ct = type.find() ? type.group(1).trim() : null;
            if (name.find()) {
                if (file.find() || ct != null && (ct.startsWith("image/") || ct.startsWith("application/octet-stream"))) {
                    Backend.Stored s = new Backend.Stored();
                    s.type = ct != null && ct.startsWith("image/") ? ct : "image/jpeg";
                    s.bytes = content;
                    r.files.put(name.group(1), s);
                } else {
                    add(r, name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] b, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (b[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- identity-verification stand-in (IdentityVerifyApi, API.md §4) ----

    /** Issues and checks biz tokens; OCR reads no picture and answers empty fields for the user to type. */
    private synchronized JsonObject identity(String path, Backend.Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("request_id", Backend.id());
        // time_used is always 0 here, since no processing is timed.
        o.addProperty("time_used", 0);
        switch (path) {
            case "v3/ocridcard":
                if (r.file("image") == null) return error(o, "MISSING_ARGUMENTS: image");
                for (String k : new String[]{"name", "idcard_number", "gender", "valid_date_start", "valid_date_end", "issued_by"}) {
                    JsonObject field = new JsonObject();
                    field.addProperty("result", "");
                    o.add(k, field);
                }
                // Completeness is fixed at 0 and legality is an empty object, so callers see the
                // card result as unscored rather than as a read of the picture.
                o.addProperty("completeness", 0);
                o.add("legality", new JsonObject());
                return o;
            case "v2/ocr_driver_license":
                if (r.file("image") == null) return error(o, "MISSING_ARGUMENTS: image");
                for (String k : new String[]{"name", "license_number", "valid_date", "issued_by", "class", "classX"}) o.addProperty(k, "");
                o.add("issue_date", new JsonObject());
                return o;
            case "v3/sdk/get_biz_token":
                String comparison = r.param("comparison_type");
                // Only the presence of the reference is checked. The reference image, or the name
                // and number, is never kept or compared against anything at verify time.
                if (comparison.equals("0") ? r.file("image_ref1") == null : r.param("idcard_name").isEmpty() || r.param("idcard_number").isEmpty())
                    return error(o, "MISSING_ARGUMENTS: " + (comparison.equals("0") ? "image_ref1" : "idcard_name/idcard_number"));
                String token = Backend.id();
                bizTokens.add(token);
                o.addProperty("biz_token", token);
                return o;
            case "v3/sdk/verify":
                Backend.Stored data = r.file("meglive_data");
                // Each biz token is removed on its first check, so it passes verify at most once.
                // The token check runs before the meglive_data check, so a call without data still
                // uses up its token.
                if (!bizTokens.remove(r.param("biz_token"))) return error(o, "INVALID_BIZ_TOKEN");
                if (data == null || data.bytes.length == 0) return error(o, "MISSING_ARGUMENTS: meglive_data");
                // Any non-empty meglive_data passes with code 1000, and image_best is just those
                // uploaded bytes in Base64. No liveness or face comparison is made, whereas a real
                // verification service judges the capture against the reference given when the
                // token was issued.
                o.addProperty("result_code", 1000);
                o.addProperty("result_message", "SUCCESS");
                JsonObject images = new JsonObject();
                images.addProperty("image_best", Base64.getEncoder().encodeToString(data.bytes));
                o.add("images", images);
                return o;
            default:
                return error(o, "API_NOT_FOUND");
        }
    }

    private static JsonObject error(JsonObject o, String message) {
        o.addProperty("error", message);
        o.addProperty("result_message", message);
        return o;
    }
}
