package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's data: /seed.json read at start into maps and lists (whole numbers as Long),
 * changed in place by the handlers. Top level: one key per area ("company", "account", "notice",
 * "message", "rank", "path", ...); inside, tables as lists of rows.
 */
public final class Store {

    private static final Gson GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private static Map<String, Object> sData;

    private Store() {
    }

    /** Reads /seed.json and returns the data, shared by every class loader of the JVM. */
    static Map<String, Object> load() throws IOException {
        InputStream in = Store.class.getResourceAsStream("/seed.json");
        if (in == null) {
            throw new IllegalStateException("/seed.json is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            sData = asMap(fixTimes(GSON.fromJson(reader, Object.class)));
        }
        return sData;
    }

    /** Relative seed times ("now", "now+20m", Area.time) made milliseconds once, as the seed is read. */
    @SuppressWarnings("unchecked")
    private static Object fixTimes(Object o) {
        if (o instanceof Map) {
            asMap(o).replaceAll((key, value) -> fixTimes(value));
        } else if (o instanceof List) {
            ((List<Object>) o).replaceAll(Store::fixTimes);
        } else if (o instanceof String && ((String) o).matches("now([+-]\\d+[dhm])?")) {
            return Area.time(o);
        }
        return o;
    }

    /** The seed read again into the shared data, in place (every class loader sees it). */
    static void reload() throws IOException {
        Map<String, Object> shared = sData;
        Map<String, Object> fresh = load();
        shared.clear();
        shared.putAll(fresh);
        sData = shared;
    }

    static void adopt(Map<String, Object> data) {
        sData = data;
    }

    /** JSON text into maps, lists, strings, Long/Double and Boolean. */
    public static Object parse(String json) {
        return GSON.fromJson(json, Object.class);
    }

    /** The top-level object of an area (made empty when the seed has none). */
    public static Map<String, Object> area(String area) {
        Map<String, Object> out = asMap(sData.get(area));
        if (out == null) {
            out = new LinkedHashMap<>();
            sData.put(area, out);
        }
        return out;
    }

    /** A table of an area: its rows, changed in place (made empty when the seed has none). */
    public static List<Map<String, Object>> table(String area, String table) {
        Map<String, Object> a = area(area);
        List<Map<String, Object>> rows = asList(a.get(table));
        if (rows == null) {
            rows = new ArrayList<>();
            a.put(table, rows);
        }
        return rows;
    }

    /** The row whose "id" equals id (compared as numbers), or null. */
    public static Map<String, Object> find(List<Map<String, Object>> rows, Object id) {
        return find(rows, "id", id);
    }

    /** The first row whose key equals value (numbers compared as numbers), or null. */
    public static Map<String, Object> find(List<Map<String, Object>> rows, String key, Object value) {
        if (value == null) {
            return null;
        }
        for (Map<String, Object> row : rows) {
            if (same(row.get(key), value)) {
                return row;
            }
        }
        return null;
    }

    /** Every row whose key equals value. */
    public static List<Map<String, Object>> where(List<Map<String, Object>> rows, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (same(row.get(key), value)) {
                out.add(row);
            }
        }
        return out;
    }

    /** One more than the largest id of the table. */
    public static long nextId(List<Map<String, Object>> rows) {
        long max = 0;
        for (Map<String, Object> row : rows) {
            Long id = Area.lng(row.get("id"));
            if (id != null && id > max) {
                max = id;
            }
        }
        return max + 1;
    }

    /** Equal, with numbers and number strings compared by value ("3", 3L, 3.0). */
    public static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a.equals(b)) {
            return true;
        }
        try {
            return Double.parseDouble(a.toString()) == Double.parseDouble(b.toString());
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> asMap(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> asList(Object o) {
        return (List<Map<String, Object>>) o;
    }
}
