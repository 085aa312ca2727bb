package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * NoticeApi, and the notice page that the notice detail's web view opens. Seed: notice.notices {id,
 * title, content, publisher_id, publish_time, pic_url (a path of upload.files), dept_ids (empty: the
 * whole company; else those departments and the ones under them)}.
 */
public class NoticeArea extends Area {

    /** how many notices the home page's banner shows */
    private static final int BANNER_SIZE = 5;

    @Override
    protected void routes(BackendServer.Routes r) {
        r.post("app/noticeAppCtrl/homeForNoticeList", this::banner);
        r.post("app/noticeAppCtrl/myNoticeList", this::myNotices);
        r.open("GET", "web/SwitchCtrl/noticeList", this::page);
    }

    /** The notices an employee may read, newest first. */
    private static List<Map<String, Object>> visibleTo(Map<String, Object> user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : Store.table("notice", "notices")) {
            List<?> depts = (List<?>) n.get("dept_ids");
            boolean visible = depts == null || depts.isEmpty();
            for (int i = 0; !visible && i < depts.size(); i++) {
                Set<Long> under = EmployeeArea.deptAndBelow(lng(depts.get(i)));
                visible = under.contains(lng(user.get("dept_id")));
            }
            Long published = time(n.get("publish_time"));
            if (visible && published != null && published <= System.currentTimeMillis()) {
                out.add(n);
            }
        }
        out.sort((a, b) -> Long.compare(time(b.get("publish_time")), time(a.get("publish_time"))));
        return out;
    }

    /** A notice in NoticeListItem's fields. */
    private static Map<String, Object> item(Map<String, Object> n) {
        Map<String, Object> publisher = employee(n.get("publisher_id"));
        return Reply.obj("id", n.get("id"), "title", n.get("title"),
                "name", publisher == null ? null : publisher.get("name"),
                "publishTimes", format(time(n.get("publish_time")), "yyyy-MM-dd HH:mm"),
                "picUrl", n.get("pic_url"));
    }

    private Object banner(Request req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : visibleTo(req.user())) {
            if (out.size() < BANNER_SIZE) {
                out.add(item(n));
            }
        }
        return Reply.ok(out);
    }

    private Object myNotices(Request req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : visibleTo(req.user())) {
            out.add(item(n));
        }
        return Reply.ok(Reply.pager(out, req.integer("currentPage", 1), req.integer("pageCount", 15)));
    }

    /** The notice as a web page (id, userId). */
    private Object page(Request req) {
        Map<String, Object> n = Store.find(Store.table("notice", "notices"), req.lng("id"));
        Map<String, Object> user = employee(req.lng("userId"));
        if (n == null || user == null || !visibleTo(user).contains(n)) {
            return Reply.status(404, "公告不存在");
        }
        Map<String, Object> item = item(n);
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + escape(item.get("title"))
                + "</title></head><body><h3>" + escape(item.get("title")) + "</h3><p>" + escape(item.get("name"))
                + " " + escape(item.get("publishTimes")) + "</p>"
                + (n.get("pic_url") == null ? "" : "<img style=\"width:100%\" src=\"" + BackendServer.baseUrl()
                + UploadArea.PREFIX + n.get("pic_url") + "\">")
                + "<div>" + escape(n.get("content")).replace("\n", "<br>") + "</div></body></html>";
        return Reply.bytes(BackendServer.utf8(html), "text/html; charset=utf-8");
    }

    static String escape(Object text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
