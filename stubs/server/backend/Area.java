package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * One API area of the backend stand-in (one Retrofit interface or a few): it registers its endpoints in
 * {@link #routes} and keeps its rows in {@link Store} under its own top-level seed keys. Helpers for
 * reading rows and fields are here for every area.
 */
public abstract class Area {

    /** Registers this area's endpoints, e.g. {@code r.post("app/account/logout", this::logout)}. */
    protected abstract void routes(BackendServer.Routes r);

    /** Links this area's seed rows into other areas' tables, at start and after each reset. */
    protected void seeded() {
    }

    /** company.employees: every account and employee. */
    public static List<Map<String, Object>> employees() {
        return Store.table("company", "employees");
    }

    /** The employee row of id, or null. */
    public static Map<String, Object> employee(Object id) {
        return Store.find(employees(), id);
    }

    /** A field's value as Long (null when absent or empty). */
    public static Long lng(Object v) {
        if (v == null) {
            return null;
        }
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        String s = v.toString().trim();
        return s.isEmpty() || "null".equals(s) ? null : Long.valueOf((long) Double.parseDouble(s));
    }

    /** A field's value as int, or otherwise when absent. */
    public static int integer(Object v, int otherwise) {
        Long l = lng(v);
        return l == null ? otherwise : l.intValue();
    }

    /** A field's value as String (null when absent). */
    public static String str(Object v) {
        return v == null ? null : v.toString();
    }

    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Whether the caller is a manager (role_status other than 2, staff). */
    static boolean manager(Request req) {
        return integer(req.user().get("role_status"), 2) != 2;
    }

    /** Rows ordered by their time field (as time() reads it), newest first. */
    static Comparator<Map<String, Object>> newestFirst(String field) {
        return (a, b) -> Long.compare(time(b.get(field)), time(a.get(field)));
    }

    /**
     * A time field as milliseconds: a number as it is; "now", "now-3d", "now+2h", "now-30m" relative to
     * the present; or a date "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM". Seeds use
     * the relative form so that "this month" always has data; Store fixes it once as it reads the seed.
     */
    public static Long time(Object v) {
        if (v == null) {
            return null;
        }
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        String s = v.toString().trim();
        if (s.isEmpty()) {
            return null;
        }
        if (s.startsWith("now")) {
            long now = System.currentTimeMillis();
            if (s.length() == 3) {
                return now;
            }
            long amount = Long.parseLong(s.substring(3, s.length() - 1));
            char unit = s.charAt(s.length() - 1);
            long ms = unit == 'd' ? 86400000L : unit == 'h' ? 3600000L : 60000L;
            return now + amount * ms;
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM"}) {
            if (s.length() == pattern.length()) {
                try {
                    return new SimpleDateFormat(pattern).parse(s).getTime();
                } catch (ParseException ignored) {
                    // next pattern
                }
            }
        }
        return Long.valueOf(s);
    }

    /** Milliseconds in a pattern such as "yyyy-MM-dd HH:mm" (null stays null). */
    public static String format(Long millis, String pattern) {
        return millis == null ? null : new SimpleDateFormat(pattern).format(new Date(millis));
    }
}
