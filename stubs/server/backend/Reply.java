package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An answer of the backend stand-in, mostly in the app's HttpResult shape
 * ({@code success}, {@code code}, {@code msg}, {@code result}); pages in the HttpPager shape.
 */
public final class Reply {

    /** code of an answer that went through */
    public static final int CODE_OK = 200;
    /** code of a call without an open session: the app logs in again and retries */
    public static final int CODE_EXPIRED = 401;
    /** code of a call the backend refuses (wrong input, not allowed) */
    public static final int CODE_FAIL = 500;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final int status;
    final String contentType;
    final byte[] body;
    final Map<String, List<String>> headers = new HashMap<>();

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** Adds a response header (e.g. Set-Cookie). */
    public Reply header(String name, String value) {
        List<String> values = headers.get(name);
        if (values == null) {
            values = new ArrayList<>();
            headers.put(name, values);
        }
        values.add(value);
        return this;
    }

    /** Any object as JSON. */
    public static Reply json(Object value) {
        return new Reply(200, "application/json; charset=utf-8", BackendServer.utf8(GSON.toJson(value)));
    }

    public static Reply ok(Object result) {
        return result(true, CODE_OK, "操作成功", result);
    }

    public static Reply ok(Object result, String msg) {
        return result(true, CODE_OK, msg, result);
    }

    public static Reply fail(String msg) {
        return result(false, CODE_FAIL, msg, null);
    }

    public static Reply fail(int code, String msg) {
        return result(false, code, msg, null);
    }

    static Reply expired() {
        return result(false, CODE_EXPIRED, "登录已过期，请重新登录", null);
    }

    private static Reply result(boolean success, int code, String msg, Object result) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("success", success);
        out.put("code", code);
        out.put("msg", msg);
        out.put("result", result);
        return json(out);
    }

    /** Page {@code currentPage} (1-based; 0 reads as 1) of {@code pageSize} rows of all, as an HttpPager. */
    public static Map<String, Object> pager(List<?> all, int currentPage, int pageSize) {
        int page = Math.max(currentPage, 1);
        int size = pageSize > 0 ? pageSize : Math.max(all.size(), 1);
        int from = Math.min((page - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        Map<String, Object> pager = new LinkedHashMap<>();
        pager.put("list", new ArrayList<>(all.subList(from, to)));
        pager.put("totalRow", all.size());
        pager.put("currentPage", page);
        pager.put("pageSize", size);
        return pager;
    }

    /** Bytes as they are (a served file, an image, a web page). */
    public static Reply bytes(byte[] body, String contentType) {
        return new Reply(200, contentType, body);
    }

    /** A plain-text answer with an HTTP status (404, 405, 500...). */
    public static Reply status(int status, String text) {
        return new Reply(status, "text/plain; charset=utf-8", BackendServer.utf8(text));
    }

    /** A map of the given keys and values, in order: obj("id", 1, "name", "x"). */
    public static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            out.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return out;
    }
}
