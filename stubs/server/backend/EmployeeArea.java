/*
 * Serves the employee endpoints from the in-memory company tables of departments, posts, post
 * natures and employees, shaping each employee row into a flat map through bean and paging lists
 * with Reply.pager. Department subtrees come from deptAndBelow, which rescans the departments by
 * parent id until no new id is added; staff lists, searches and monthly counts all filter on that
 * set. Adding needs a manager, and editing needs a manager or the employee themselves. Deleting
 * marks employees as left with job_status 0 and a leave_time; it does not remove their rows.
 * Monthly figures work on a [start, end) month window, and the daily figures stop at the present
 * time.
 */
package backend;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * EmployeeApi: departments, posts, employees and their monthly statistics. Seed: company.depts
 * {id, pId, name}, company.stations {id, dept_id, name}, company.stationNatures {id, name},
 * company.employees (job_status 1 in post, 0 left; join_time, leave_time).
 */
public class EmployeeArea extends Area {

    /** password of an account made by addStaff: 123456 */
    private static final String NEW_PASSWORD = AccountArea.md5("123456");

    @Override
    protected void routes(BackendServer.Routes r) {
        r.post("app/userAppCtrl/staffDetaiInfo", this::detail);
        r.post("app/workProjectAppCtrl/allDept", this::deptTree);
        r.post("app/userAppCtrl/queryDeptAndStaffList", req -> Reply.ok(deptsWithStaff()));
        r.post("app/workProjectAppCtrl/allStation", this::stations);
        r.post("app/userAppCtrl/staffList", this::staffList);
        r.post("app/userAppCtrl/getStaffByParam", this::search);
        r.post("web/stationWebCtrl/getAllStationNature", this::natures);
        r.post("app/userAppCtrl/addStaff", this::add);
        r.post("app/userAppCtrl/editStaff", this::edit);
        r.post("app/userAppCtrl/delStaff", this::delete);
        r.post("app/userAppCtrl/addStaffList", req -> changedInMonth(req, "join_time"));
        r.post("app/userAppCtrl/leaveStaffList", req -> changedInMonth(req, "leave_time"));
        r.post("app/userAppCtrl/monthUserReport", this::monthReport);
    }

    public static List<Map<String, Object>> depts() {
        return Store.table("company", "depts");
    }

    /** Is the employee still in post? */
    public static boolean active(Map<String, Object> emp) {
        return integer(emp.get("job_status"), 1) == 1;
    }

    /** The department and every department under it. */
    public static Set<Long> deptAndBelow(Long deptId) {
        Set<Long> out = new HashSet<>();
        out.add(deptId);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (Map<String, Object> d : depts()) {
                if (out.contains(lng(d.get("pId"))) && out.add(lng(d.get("id")))) {
                    grew = true;
                }
            }
        }
        return out;
    }

    private static String name(List<Map<String, Object>> rows, Object id) {
        Map<String, Object> row = Store.find(rows, id);
        return row == null ? null : str(row.get("name"));
    }

    /** An employee in EmployeeBean's fields. */
    public static Map<String, Object> bean(Map<String, Object> e) {
        return Reply.obj(
                "id", e.get("id"),
                "name", e.get("name"),
                "login_name", e.get("login_name"),
                "sex", e.get("sex"),
                "mobile", e.get("mobile"),
                "email", e.get("email"),
                "birthday", e.get("birthday"),
                "head_pic_url", e.get("head_pic_url"),
                "job_number", e.get("job_number"),
                "job_status", e.get("job_status"),
                "join_time", time(e.get("join_time")),
                "leave_time", time(e.get("leave_time")),
                "dept_id", e.get("dept_id"),
                "dept_name", name(depts(), e.get("dept_id")),
                "station_id", e.get("station_id"),
                "station_name", name(Store.table("company", "stations"), e.get("station_id")),
                "station_status", integer(e.get("station_status"), 0),
                "station_nature_name", name(Store.table("company", "stationNatures"), e.get("station_nature")),
                "weixin_state", e.get("weixin_open_id") != null);
    }

    private static List<Map<String, Object>> beans(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            out.add(bean(row));
        }
        return out;
    }

    /** Employees in post, of the department and those under it (all when deptId is null). */
    private static List<Map<String, Object>> staffOf(Long deptId) {
        Set<Long> depts = deptId == null ? null : deptAndBelow(deptId);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : employees()) {
            if (active(e) && (depts == null || depts.contains(lng(e.get("dept_id"))))) {
                out.add(e);
            }
        }
        return out;
    }

    private Object detail(Request req) {
        Map<String, Object> e = employee(req.lng("userId"));
        return e == null ? Reply.fail("该员工不存在") : Reply.ok(bean(e));
    }

    /** The departments as a tree (DeptBean: id as text, text, children). */
    private Object deptTree(Request req) {
        return Reply.ok(children(0L));
    }

    private static List<Map<String, Object>> children(Long parentId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : depts()) {
            if (Store.same(lng(d.get("pId")), parentId)) {
                out.add(Reply.obj("id", str(d.get("id")), "text", d.get("name"), "children", children(lng(d.get("id")))));
            }
        }
        return out;
    }

    /** Every department with its staff in post (EmpSetBean), for the contacts and the employee picker. */
    public static List<Map<String, Object>> deptsWithStaff() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : depts()) {
            List<Map<String, Object>> staff = new ArrayList<>();
            for (Map<String, Object> e : Store.where(employees(), "dept_id", d.get("id"))) {
                if (active(e)) {
                    staff.add(Reply.obj("id", e.get("id"), "name", e.get("name"), "head_pic_url", e.get("head_pic_url"),
                            "station_name", name(Store.table("company", "stations"), e.get("station_id"))));
                }
            }
            out.add(Reply.obj("id", d.get("id"), "pId", d.get("pId"), "text", d.get("name"), "staffList", staff));
        }
        return out;
    }

    private Object stations(Request req) {
        Long deptId = req.lng("deptId");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : Store.table("company", "stations")) {
            if (deptId == null || Store.same(s.get("dept_id"), deptId)) {
                out.add(Reply.obj("station_id", s.get("id"), "name", s.get("name")));
            }
        }
        return Reply.ok(out);
    }

    private Object natures(Request req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : Store.table("company", "stationNatures")) {
            out.add(Reply.obj("id", n.get("id"), "name", n.get("name")));
        }
        return Reply.ok(out);
    }

    private Object staffList(Request req) {
        return Reply.ok(Reply.pager(beans(staffOf(req.lng("deptId"))),
                req.integer("currentPage", 1), req.integer("pageCount", 15)));
    }

    private Object search(Request req) {
        String name = req.str("staffName");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : staffOf(req.lng("deptId"))) {
            if (isEmpty(name) || str(e.get("name")).contains(name.trim())) {
                out.add(bean(e));
            }
        }
        return Reply.ok(out);
    }

    private Object add(Request req) {
        if (!manager(req)) {
            return Reply.fail("没有权限");
        }
        Map<String, Object> e = Reply.obj("id", Store.nextId(employees()));
        String error = fill(e, req);
        if (error != null) {
            return Reply.fail(error);
        }
        e.put("password", NEW_PASSWORD);
        e.put("role_status", 2);
        e.put("job_status", 1);
        e.put("join_time", System.currentTimeMillis());
        e.put("job_number", String.format("VD%04d", lng(e.get("id"))));
        e.put("is_face_entry", 0);
        employees().add(e);
        return Reply.ok(e.get("id"), "创建成功");
    }

    private Object edit(Request req) {
        Long id = req.lng("id");
        if (!manager(req) && !Store.same(id, req.userId())) {
            return Reply.fail("没有权限");
        }
        Map<String, Object> e = employee(id);
        if (e == null) {
            return Reply.fail("该员工不存在");
        }
        String error = fill(e, req);
        return error == null ? Reply.ok(id, "修改成功") : Reply.fail(error);
    }

    /** Copies addStaff/editStaff fields into the employee; an error text when they don't do. */
    private static String fill(Map<String, Object> e, Request req) {
        String name = req.str("name");
        String loginName = req.str("loginName");
        if (isEmpty(name) || isEmpty(loginName)) {
            return "姓名和账号不能为空";
        }
        Map<String, Object> same = Store.find(employees(), "login_name", loginName.trim());
        if (same != null && same != e) {
            return "账号已存在";
        }
        Long deptId = req.lng("deptId");
        if (deptId == null || Store.find(depts(), deptId) == null) {
            return "请选择部门";
        }
        e.put("name", name.trim());
        e.put("login_name", loginName.trim());
        e.put("dept_id", deptId);
        e.put("station_id", req.lng("stationId"));
        e.put("station_status", req.integer("stationStatus", 0));
        e.put("sex", req.integer("sex", 0));
        e.put("mobile", req.str("mobile"));
        e.put("email", req.str("email"));
        for (String[] key : new String[][]{{"birthday", "birthday"}, {"stationNature", "station_nature"},
                {"headPicUrl", "head_pic_url"}}) {
            if (req.str(key[0]) != null) {
                e.put(key[1], key[0].equals("stationNature") ? req.lng(key[0]) : req.str(key[0]));
            }
        }
        return null;
    }

    /** Employees leave: jsonObject = {"userIds": ["3", ...]}. */
    private Object delete(Request req) {
        if (!manager(req)) {
            return Reply.fail("没有权限");
        }
        Object ids = Store.asMap(Store.parse(req.str("jsonObject"))).get("userIds");
        List<Map<String, Object>> leaving = new ArrayList<>();
        for (Object id : (List<?>) ids) {
            Map<String, Object> e = employee(id);
            if (e == null || !active(e)) {
                return Reply.fail("该员工不存在");
            }
            if (Store.same(id, req.userId())) {
                return Reply.fail("不能删除自己的账号");
            }
            leaving.add(e);
        }
        for (Map<String, Object> e : leaving) {
            e.put("job_status", 0);
            e.put("leave_time", System.currentTimeMillis());
        }
        return Reply.ok(leaving.size(), "删除成功");
    }

    /** [start, end) of a month "yyyy-MM" or "yyyy-M" (this month when absent). */
    private static long[] month(String text) {
        Calendar c = Calendar.getInstance();
        if (!isEmpty(text)) {
            String[] parts = text.trim().split("-");
            c.set(Calendar.YEAR, Integer.parseInt(parts[0]));
            c.set(Calendar.MONTH, Integer.parseInt(parts[1]) - 1);
        }
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long start = c.getTimeInMillis();
        c.add(Calendar.MONTH, 1);
        return new long[]{start, c.getTimeInMillis()};
    }

    private static boolean within(Object time, long from, long to) {
        Long t = time(time);
        return t != null && t >= from && t < to;
    }

    /** Employees who joined (or left) in the month "date", newest first, a page of them. */
    private Object changedInMonth(Request req, String field) {
        long[] m = month(req.str("date"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : employees()) {
            if (within(e.get(field), m[0], m[1])) {
                out.add(bean(e));
            }
        }
        out.sort((a, b) -> Long.compare(lng(b.get(field)), lng(a.get(field))));
        return Reply.ok(Reply.pager(out, req.integer("currentPage", 1), req.integer("pageCount", 15)));
    }

    /** Counts of one department (and those under it) in [from, to): in post at the end, joined, left. */
    private static Map<String, Object> counts(Long deptId, long from, long to, String date) {
        Set<Long> depts = deptAndBelow(deptId);
        long total = 0;
        long added = 0;
        long left = 0;
        for (Map<String, Object> e : employees()) {
            if (!depts.contains(lng(e.get("dept_id")))) {
                continue;
            }
            Long joined = time(e.get("join_time"));
            Long leave = time(e.get("leave_time"));
            if ((joined == null || joined < to) && (leave == null || leave >= to) && (active(e) || leave != null)) {
                total++;
            }
            added += within(joined, from, to) ? 1 : 0;
            left += within(leave, from, to) ? 1 : 0;
        }
        return Reply.obj("id", deptId, "dept_id", deptId, "dept_name", name(depts(), deptId),
                "total", total, "add_amount", added, "leave_amount", left, "report_date", date);
    }

    /** EmpStatBean of a month: the department, each department right under it, and each day. */
    private Object monthReport(Request req) {
        Long deptId = req.lng("deptId");
        if (deptId == null) {
            deptId = lng(req.user().get("dept_id"));
        }
        if (Store.find(depts(), deptId) == null) {
            return Reply.fail("该部门不存在");
        }
        long[] m = month(req.str("date"));
        String date = format(m[0], "yyyy-MM");
        List<Map<String, Object>> detail = new ArrayList<>();
        for (Map<String, Object> d : Store.where(depts(), "pId", deptId)) {
            detail.add(counts(lng(d.get("id")), m[0], m[1], date));
        }
        if (detail.isEmpty()) {
            detail.add(counts(deptId, m[0], m[1], date));
        }
        List<Map<String, Object>> days = new ArrayList<>();
        long end = Math.min(m[1], System.currentTimeMillis());
        for (long day = m[0]; day < end; day += 86400000L) {
            Map<String, Object> c = counts(deptId, day, day + 86400000L, null);
            days.add(Reply.obj("id", days.size() + 1, "add_amount", c.get("add_amount"),
                    "leave_amount", c.get("leave_amount"), "report_date", format(day, "yyyy-MM-dd")));
        }
        return Reply.ok(Reply.obj("reportHome", counts(deptId, m[0], m[1], date), "reportDetail", detail,
                "dayReportList", days));
    }
}
