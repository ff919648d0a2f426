// Stand-in for the app's backend (www.mall.example and the image hosts): a JDK HTTP server on
// 127.0.0.1 reached through the JVM proxy setting. Areas (AccountApi, ...) register their paths.
package server;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs one JDK HTTP server per class loader on a loopback port and points the JVM's http.proxyHost
 * and http.proxyPort at it, so HTTP traffic reaches it; a later start() only sets the proxy port
 * again. Each area class present registers its handlers, keyed by path with slashes collapsed,
 * case lowered and the api prefix dropped. handle() merges query, form, JSON and multipart fields
 * into one Req, then runs the handler for the longest matching path prefix while holding the State
 * lock. An Api.Fail becomes that handler's reply. An unmatched api path gets 404; any other
 * unmatched path gets an uploaded file or a generated picture.
 */
public class StubServer {
    /** Area classes, loaded when present: each one adds its paths in routes(). */
    static final String[] AREAS = {"AccountApi", "ShopApi", "OrderApi", "WalletApi", "MerchantApi",
            "AgentApi", "NearApi", "HomeApi"};
    static final Map<String, Api.Handler> ROUTES = new HashMap<>();
    private static final String API = "index.php/api/";
    private static int port;

    public static synchronized int start() {
        if (port != 0) {
            // one server per class loader: a test sandbox reaches the State it reads
            System.setProperty("http.proxyPort", String.valueOf(port));
            return port;
        }
        try {
            State.get();
            for (String name : AREAS) {
                try {
                    ((Api) Class.forName("server." + name).getDeclaredConstructor().newInstance()).routes();
                } catch (ClassNotFoundException e) {
                    // area left out of the build
                }
            }
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", StubServer::handle);
            server.start();
            port = server.getAddress().getPort();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        log("listening on 127.0.0.1:" + port);
        return port;
    }

    static void route(String path, Api.Handler handler) {
        ROUTES.put(key(path), handler);
    }

    /** "/index.php/Api//JftxUser3/Login" -> "jftxuser3/login"; other paths keep their full form. */
    static String key(String path) {
        String k = path.replaceAll("/+", "/").toLowerCase();
        if (k.startsWith("/")) {
            k = k.substring(1);
        }
        return k.startsWith(API) ? k.substring(API.length()) : k;
    }

    static void log(String text) {
        System.out.println("[stub-server] " + text);
    }

    private static void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getRawPath();
            boolean api = path.replaceAll("/+", "/").toLowerCase().startsWith("/" + API);
            Req req = new Req(key(path), ex.getRequestMethod());
            parseForm(req, ex.getRequestURI().getRawQuery());
            parseBody(req, ex.getRequestHeaders().getFirst("Content-Type"), readAll(ex.getRequestBody()));
            Api.Handler handler = find(req.path);
            Object out;
            if (handler == null && api) {
                log("unknown path " + ex.getRequestMethod() + " " + ex.getRequestURI());
                send(ex, 404, "text/plain", ("no such path: " + req.path).getBytes(StandardCharsets.UTF_8));
                return;
            } else if (handler == null) {
                byte[] file = State.get().files.get(req.path);
                out = file != null ? file : Png.picture(req.path);
            } else {
                log(req.method + " " + req.path + " " + req.params.keySet());
                synchronized (State.get()) {
                    try {
                        out = handler.handle(req);
                    } catch (Api.Fail f) {
                        out = f.reply;
                    }
                }
            }
            if (out instanceof byte[]) {
                send(ex, 200, "image/png", (byte[]) out);
            } else if (out instanceof String) {
                send(ex, 200, "text/html;charset=utf-8", ((String) out).getBytes(StandardCharsets.UTF_8));
            } else {
                String json = new GsonBuilder().disableHtmlEscaping().create().toJson((JsonElement) out);
                send(ex, 200, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            log("error on " + ex.getRequestURI() + ": " + e);
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
                ex.close();
            }
        }
    }

    /** Exact path, else the longest registered leading part ("a/b/c/5" finds "a/b/c"). */
    private static Api.Handler find(String path) {
        for (String k = path; !k.isEmpty(); k = k.substring(0, Math.max(k.lastIndexOf('/'), 0))) {
            Api.Handler h = ROUTES.get(k);
            if (h != null) {
                return h;
            }
        }
        return null;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    private static void parseForm(Req req, String form) throws Exception {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            req.params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseBody(Req req, String type, byte[] body) throws Exception {
        if (body.length == 0) {
            return;
        }
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            parseMultipart(req, type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim(), body);
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                req.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else {
            parseForm(req, text);
        }
    }

    private static void parseMultipart(Req req, String boundary, byte[] body) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String data = part.substring(split + 4);
            if (data.endsWith("\r\n")) {
                data = data.substring(0, data.length() - 2);
            }
            String name = attr(head, "name");
            if (name == null) {
                continue;
            }
            if (attr(head, "filename") != null) {
                req.files.put(name, data.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                req.params.put(name, new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
