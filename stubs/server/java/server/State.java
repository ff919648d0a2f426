// Stand-in backend: the in-memory data, seeded from stubs/server/seed.json and any seed-*.json beside it
// (arrays become tables of JSON rows, same-named arrays are joined; other values are settings).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class State {
    private static State state;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    /** Non-array values of the seed files. */
    public final JsonObject settings = new JsonObject();
    /** Uploaded files by normalised path; the image hosts serve them. */
    public final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Long> issued = new HashMap<>();

    public static synchronized State get() {
        if (state == null) {
            state = new State();
            state.load();
        }
        return state;
    }

    private void load() {
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (dir != null && !new File(dir, "stubs/server/seed.json").isFile()) {
            dir = dir.getParentFile();
        }
        if (dir == null) {
            throw new IllegalStateException("stubs/server/seed.json not found above " + System.getProperty("user.dir"));
        }
        File[] seeds = new File(dir, "stubs/server").listFiles((d, n) -> n.startsWith("seed-") && n.endsWith(".json"));
        Arrays.sort(seeds);
        List<File> all = new ArrayList<>();
        all.add(new File(dir, "stubs/server/seed.json"));
        all.addAll(Arrays.asList(seeds));
        for (File f : all) {
            try (Reader r = new InputStreamReader(Files.newInputStream(f.toPath()), StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(r).getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonArray()) {
                        for (JsonElement row : e.getValue().getAsJsonArray()) {
                            table(e.getKey()).add(row.getAsJsonObject());
                        }
                    } else {
                        settings.add(e.getKey(), e.getValue());
                    }
                }
            } catch (Exception ex) {
                throw new IllegalStateException("bad seed file " + f, ex);
            }
        }
    }

    /** The rows of a table, created empty when unknown. */
    public List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** Rows whose field equals the value (compared as text). */
    public List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (Api.s(row, key).equals(value)) {
                out.add(row);
            }
        }
        return out;
    }

    public JsonObject find(String table, String key, String value) {
        List<JsonObject> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** A new id: above every numeric idKey in the table and every id issued before for it. */
    public String nextId(String table, String idKey) {
        long max = issued.containsKey(table) ? issued.get(table) : 0;
        for (JsonObject row : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(Api.s(row, idKey)));
            } catch (NumberFormatException ignored) {
                // not numeric
            }
        }
        issued.put(table, max + 1);
        return String.valueOf(max + 1);
    }
}
