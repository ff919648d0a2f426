// Stand-in backend: one request as the handlers see it (form, query and multipart fields alike).
package server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class Req {
    /** Normalised path, e.g. "jftxuser3/login". */
    public final String path;
    public final String method;
    public final Map<String, String> params = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();

    Req(String path, String method) {
        this.path = path;
        this.method = method;
    }

    /** The field's value, "" when absent. */
    public String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    public boolean has(String name) {
        return params.containsKey(name);
    }

    public int i(String name, int def) {
        try {
            return (int) Double.parseDouble(p(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The user named by user_id, or null. */
    public JsonObject user() {
        return has("user_id") ? State.get().find("users", "user_id", p("user_id")) : null;
    }

    /** The user named by user_id; answers status 0 "请先登录" when there is none. */
    public JsonObject me() {
        JsonObject u = user();
        if (u == null) {
            throw Api.fail("请先登录");
        }
        return u;
    }
}
