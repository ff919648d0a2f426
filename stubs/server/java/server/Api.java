// Stand-in backend: base of an endpoint area, with the reply shapes HttpRequest/HttpResultImpl route on
// (status 1 = success; 2 + msg = handleFail; 0 + info = toast and onError).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

public abstract class Api {
    public interface Handler {
        /** A JsonObject is sent as JSON, a String as HTML, a byte[] as a PNG. */
        Object handle(Req r) throws Exception;
    }

    /** Thrown by a handler: its reply is sent as the answer. */
    public static class Fail extends RuntimeException {
        final JsonObject reply;

        Fail(JsonObject reply) {
            super(reply.toString());
            this.reply = reply;
        }
    }

    private static final Gson GSON = new Gson();
    protected final State st = State.get();

    /** Registers this area's paths with on(...). */
    protected abstract void routes();

    /** path as in the app's URL after ".../index.php/Api/", any case, e.g. "JftxUser3/login". */
    protected void on(String path, Handler handler) {
        StubServer.route(path, handler);
    }

    /** {"status":1, k1:v1, k2:v2, ...}; values may be JsonElements, strings, numbers, lists or maps. */
    public static JsonObject ok(Object... kv) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        for (int n = 0; n + 1 < kv.length; n += 2) {
            Object v = kv[n + 1];
            o.add((String) kv[n], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    /** Business error shown by handleFail: {"status":2,"msg":m,"info":m}. */
    public static Fail err(String msg) {
        return fail(2, msg);
    }

    /** Silent failure with a toast: {"status":0,"info":m,"msg":m}. */
    public static Fail fail(String info) {
        return fail(0, info);
    }

    private static Fail fail(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.addProperty("info", msg);
        return new Fail(o);
    }

    /** A field as text, "" when absent or null. */
    public static String s(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static double num(JsonObject row, String key) {
        try {
            return Double.parseDouble(s(row, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** A copy holding only the given fields ("" for absent ones). */
    public static JsonObject pick(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            JsonElement e = row.get(k);
            o.add(k, e == null || e.isJsonNull() ? GSON.toJsonTree("") : e.deepCopy());
        }
        return o;
    }

    /** Unix seconds, as the app's add_time/reg_time fields. */
    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Keeps an uploaded file where the image hosts serve it; returns its relative path. */
    public static String keep(String dir, byte[] data) {
        String path = dir + "/" + System.nanoTime() + ".png";
        State.get().files.put(StubServer.key(path), data);
        return path;
    }
}
