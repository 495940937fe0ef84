// Stand-in for the app's backend: HTTP on 127.0.0.1 (form POSTs in, JSON out, files served back).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class StubServer {

    private final String dataText;
    private final Map<String, List<Map<String, String>>> received = new HashMap<>();
    /** Objects the OSS SDK puts, by path (/bucket/key: path style, as the SDK uses for an IP endpoint). */
    private final Map<String, byte[]> objects = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;
    private Backend backend;

    public StubServer(File dataFile) throws IOException {
        dataText = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
    }

    /** Binds 127.0.0.1 on the given port (0 = any free one) and returns the bound port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String origin = "http://127.0.0.1:" + server.getAddress().getPort();
        backend = new Backend(dataText.replace("{origin}", origin), origin);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", exchange -> {
            try {
                serve(exchange);
            } catch (Exception e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** The last sms code issued to that mobile. */
    public String smsCode(String mobile) {
        return backend.smsCode(mobile);
    }

    /** Form fields of every request received on a path, written as in the app's @POST (e.g. "/frontend/web/index.php?r=user/feedback"). */
    public List<Map<String, String>> received(String path) {
        synchronized (received) {
            return new ArrayList<>(received.getOrDefault(path.trim(), new ArrayList<>()));
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8").trim();
        Map<String, String> params = parseForm(ex.getRequestURI().getRawQuery());
        // Any PUT to a /bucket/key path is stored with no signature or permission check, unlike
        // OSS, which answers 403 when a request's signature does not match.
        if (ex.getRequestMethod().equals("PUT") && path.matches("/[\\w.-]+/.+")) {
            byte[] bytes = readAll(ex);
            synchronized (objects) {
                objects.put(path, bytes);
            }
            ex.getResponseHeaders().set("ETag", "\"" + Backend.md5(bytes) + "\"");
            send(ex, 200, "application/xml", new byte[0]);
            return;
        }
        if (ex.getRequestMethod().equals("GET")) {
            byte[] object;
            synchronized (objects) {
                object = objects.get(path);
            }
            if (object != null) {
                // The content type is guessed from the key's file extension, unlike OSS, which
                // returns the Content-Type header that was sent with the PUT.
                send(ex, 200, Files.probeContentType(new File(path).toPath()), object);
                return;
            }
            if (path.startsWith("/files/")) {
                String name = path.substring(7);
                byte[] bytes = backend.file(name);
                if (bytes != null) {
                    send(ex, 200, Files.probeContentType(new File(name).toPath()), bytes);
                } else if (name.matches("[\\w.-]+\\.(png|jpg|jpeg)")) {
                    send(ex, 200, "image/png", png(name));
                } else {
                    send(ex, 404, "text/plain", new byte[0]);
                }
                return;
            }
            String html = backend.page(path);
            send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", html == null ? new byte[0] : html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] body = readAll(ex);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String fileName = null;
        byte[] fileBytes = null;
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && boundary.find()) {
            // Parts are split on the boundary; ISO-8859-1 keeps every byte as one char.
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(Pattern.quote("--" + boundary.group(1)))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (file.find()) {
                    fileName = file.group(1);
                    fileBytes = content.getBytes(StandardCharsets.ISO_8859_1);
                    params.put(name.find() ? name.group(1) : "file", fileName);
                } else if (name.find()) {
                    params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else {
            params.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
        }
        String route = path;
        String key = path;
        if (path.startsWith("/frontend/web")) {
            route = "?r=" + params.getOrDefault("r", "");
            key = path + route;
            params.remove("r");
        }
        synchronized (received) {
            received.computeIfAbsent(key, k -> new ArrayList<>()).add(params);
        }
        String json = backend.handle(route, params, fileName, fileBytes);
        if (json == null) {
            send(ex, 404, "application/json; charset=utf-8", "{\"code\":\"404\",\"msg\":\"no such path\"}".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> parseForm(String s) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        if (s != null && !s.isEmpty()) {
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                m.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return m;
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    /** A 120x120 PNG of one colour picked from the name, so each placeholder image tells itself apart. */
    static byte[] png(String name) throws IOException {
        int rgb = (name.hashCode() & 0x7F7F7F) + 0x404040;
        int size = 120;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            z.write(raw.toByteArray());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        int n = data.length;
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        out.write(t);
        out.write(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = new StubServer(new File(args.length > 1 ? args[1] : "stubs/server/data.json"));
        System.out.println("Stand-in backend listening on http://127.0.0.1:" + server.start(port) + "/");
    }
}
