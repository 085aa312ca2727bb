package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RankApi: the study-time ranking of the employees in post. Seed: rank.studyRecords {id, userId,
 * minutes, time}; any area that counts study time (reading a material, a training) adds rows there
 * with {@link #addStudy}.
 */
public class RankArea extends Area {

    /** how many employees the ranking lists */
    private static final int LIST_SIZE = 50;

    @Override
    protected void routes(BackendServer.Routes r) {
        r.post("app/statReportAppCtrl/queryStudyRankList", this::rank);
    }

    /** Records minutes of study of an employee. */
    public static void addStudy(Long userId, long minutes) {
        List<Map<String, Object>> records = Store.table("rank", "studyRecords");
        records.add(Reply.obj("id", Store.nextId(records), "userId", userId, "minutes", minutes,
                "time", System.currentTimeMillis()));
    }

    private static String hours(long minutes) {
        return String.valueOf(Math.round(minutes / 6.0) / 10.0);
    }

    private Object rank(Request req) {
        Map<Long, Long> minutes = new HashMap<>();
        for (Map<String, Object> r : Store.table("rank", "studyRecords")) {
            Long user = lng(r.get("userId"));
            minutes.put(user, minutes.getOrDefault(user, 0L) + lng(r.get("minutes")));
        }
        List<Map<String, Object>> ranked = new ArrayList<>();
        for (Map<String, Object> e : employees()) {
            if (EmployeeArea.active(e)) {
                ranked.add(e);
            }
        }
        ranked.sort((a, b) -> Long.compare(minutes.getOrDefault(lng(b.get("id")), 0L),
                minutes.getOrDefault(lng(a.get("id")), 0L)));
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> mine = null;
        for (int i = 0; i < ranked.size(); i++) {
            Map<String, Object> e = ranked.get(i);
            long m = minutes.getOrDefault(lng(e.get("id")), 0L);
            if (m > 0 && list.size() < LIST_SIZE) {
                list.add(Reply.obj("userId", e.get("id"), "userName", e.get("name"),
                        "value", hours(m) + "|小时", "head_pic_url", e.get("head_pic_url")));
            }
            if (Store.same(e.get("id"), req.userId())) {
                mine = Reply.obj("head_pic_url", e.get("head_pic_url"), "rownum", i + 1, "value", hours(m));
            }
        }
        return Reply.ok(Reply.obj("myRank", mine, "rankList", list));
    }
}
