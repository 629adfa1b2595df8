// Stand-in for the app's appapi backend, which cannot be had here (see README).
package appapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the app's backend: a small HTTP server on loopback that answers every appapi
 * action the app sends (form POSTs to {@code appapi?}, routed by the {@code action} field), the
 * head-image upload, the update download, the H5 pages and the catalogue images. All state lives
 * in memory ({@link AppApiState}); the catalogue comes from {@code catalogue.json}.
 */
public final class AppApiServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private AppApiState state;
    /** Uploaded head images by file name, served under /upload/. */
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** For tests: the action whose next request is refused, or null. */
    private String refused;

    private AppApiServer(HttpServer http) {
        this.http = http;
    }

    /**
     * Starts a server on the loopback address; port 0 picks any free port.
     */
    public static AppApiServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        AppApiServer server = new AppApiServer(http);
        server.reset();
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    /** The port the server listens on. */
    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app must use, ending with a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Stops the server at once. */
    public void stop() {
        http.stop(0);
    }

    /** Goes back to the data file's initial state: users, codes, carts, orders and the rest are re-seeded. */
    public synchronized void reset() {
        state = new AppApiState(new AppApiCatalogue(baseUrl()));
        uploads.clear();
        refused = null;
    }

    /** The last verification code sent to that account, or null (read the way a user reads an SMS). */
    public synchronized String codeSentTo(String account) {
        return state.codeSentTo(account);
    }

    /** For tests: the version number that rest_version_update answers, until the next reset. */
    public synchronized void setVersion(int versionMun) {
        state.catalogue.data.getAsJsonObject("version").addProperty("versionMun", versionMun);
    }

    /** For tests: the next request for that action is refused (recode "400"), once, until the next reset. */
    public synchronized void refuseNext(String action) {
        refused = action;
    }

    /** One answer envelope: {recode, remsg, redata} plus any extra top-level keys. */
    static final class Reply {
        final Map<String, Object> body = new LinkedHashMap<>();

        Reply(String recode, String remsg, Object redata) {
            body.put("recode", recode);
            body.put("remsg", remsg);
            body.put("redata", redata);
        }

        /** Adds a top-level key beside recode/remsg/redata. */
        Reply with(String key, Object value) {
            body.put(key, value);
            return this;
        }

        static Reply ok(Object redata) {
            return new Reply("200", "成功", redata);
        }

        static Reply ok(Object redata, String msg) {
            return new Reply("200", msg, redata);
        }

        /** A failed business rule (recode "400"); the app toasts the message. */
        static Reply fail(String msg) {
            return new Reply("400", msg, null);
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if ("POST".equals(method) && path.equals("/appapi")) {
                Map<String, String> p = parseForm(ex.getRequestURI().getRawQuery());
                p.putAll(parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
                if (p.get("token") == null && ex.getRequestHeaders().getFirst("token") != null) {
                    p.put("token", ex.getRequestHeaders().getFirst("token"));
                }
                String action = p.get("action") == null ? "" : p.get("action");
                Reply reply = action.equals(refused) ? Reply.fail("服务繁忙，请稍后重试") : state.answer(action, p);
                refused = action.equals(refused) ? null : refused;
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8));
            } else if ("POST".equals(method) && path.startsWith("/index.php/")) {
                upload(ex);
            } else if ("GET".equals(method) && path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path.substring(5, path.length() - 4)));
            } else if ("GET".equals(method) && path.startsWith("/upload/") && uploads.containsKey(path.substring(8))) {
                send(ex, 200, "image/png", uploads.get(path.substring(8)));
            } else if ("GET".equals(method) && path.equals("/download/app.apk")) {
                // An empty zip archive stands in for the update package.
                send(ex, 200, "application/vnd.android.package-archive", new byte[]{0x50, 0x4B, 0x05, 0x06,
                        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
            } else if ("GET".equals(method) && path.startsWith("/m/") && state.catalogue.page(path.substring(1)) != null) {
                String[] page = state.catalogue.page(path.substring(1));
                String html = "<html><head><meta charset=\"utf-8\"><title>" + page[0] + "</title></head><body><h3>"
                        + page[0] + "</h3><p>" + page[1] + "</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Head-image upload: a multipart POST whose file part is stored and served under /upload/.
     * The answer's redata is {"url": address of the stored image}.
     */
    private void upload(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        byte[] body = readAll(ex.getRequestBody());
        byte[] file = null;
        String ext = "png";
        if (b >= 0) {
            String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
            // ISO-8859-1 maps bytes to chars one to one, so indexes in the text are byte offsets.
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd < 0) {
                    continue;
                }
                String head = part.substring(0, headEnd);
                String content = part.substring(headEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                if (head.contains("filename=") && file == null) {
                    file = content.getBytes(StandardCharsets.ISO_8859_1);
                    String lower = head.toLowerCase();
                    ext = lower.contains(".jpg") || lower.contains(".jpeg") || lower.contains("image/jpeg") ? "jpg" : "png";
                }
            }
        }
        Reply reply;
        if (file == null || file.length == 0) {
            reply = Reply.fail("请选择要上传的图片");
        } else {
            String name = "u" + (uploads.size() + 1) + "." + ext;
            uploads.put(name, file);
            String url = baseUrl() + "upload/" + name;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", url);
            reply = Reply.ok(data, "上传成功");
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> parseForm(String raw) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            if (!key.isEmpty()) {
                map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * A 64×64 PNG of one colour taken from the name, so different images look different.
     */
    static byte[] png(String name) {
        int rgb = 0x808080 | (name.hashCode() & 0x7F7F7F);
        int size = 64;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, data.length);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
