package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * WorkApi: work plans that a manager publishes to chosen staff, each with tasks and attachments;
 * every employee finishes the tasks (a task's comments are a thread of the employee and the
 * manager), and once all are finished the work waits for the manager's review: pass with a score,
 * or fail with the tasks to do again (from the third review on, only a score under 60 closes it).
 * Seed: work.projects {id, title, content, set_finish_time, publisher_id, publish_time, fileList
 * [{fileName, filePath, fileSize, fileType, playDuration, thumImage}]}, work.tasks {id, projectId,
 * orderNum, taskContent}, work.assignments {id, projectId, userId, receive_time, finished [task
 * ids], submit_time, examine_time, score, noPassNumber, passed}, work.replies {id, projectId,
 * taskId, userId (whose task), authorId, replyType (1 text, 2 files), replyContent, filesJson
 * [as fileList], time}, work.files (rows in the shape of upload.files, added there at start).
 */
public class WorkArea extends Area {

    /** an employee's work: WorkStatusEnum */
    private static final int FINISHED = 0;
    private static final int DOING = 1;
    private static final int NOT_RECEIVED = 2;
    private static final int SUBMITTED = 3;
    private static final int ALL = 4;
    /** a task of an employee: 0 finished, 1 not */
    private static final int TASK_FINISHED = 0;
    private static final int TASK_OPEN = 1;
    /** how many last replies a task row of the detail gets: one more than it shows, so that it offers to show all */
    private static final int REPLY_PREVIEW = 3;
    /** fails after which a review can only close the work with a score under 60 */
    private static final int MAX_FAILS = 2;
    private static final long DAY = 86400000L;

    @Override
    protected void seeded() {
        // 种子里的工作附件由文件服务器提供
        UploadArea.files().addAll(Store.table("work", "files"));
    }

    @Override
    protected void routes(BackendServer.Routes r) {
        r.post("app/workProjectAppCtrl/myWorkList", req -> workList(req, req.userId()));
        r.post("app/workProjectAppCtrl/queryStaffWorkList", req -> workList(req, req.lng("userId")));
        r.post("app/workProjectAppCtrl/myWorkProjectContent", this::myTopic);
        r.get("app/workProjectAppCtrl/myWorkTaskDetail", this::taskDetail);
        r.post("app/workProjectAppCtrl/replyList", this::replyList);
        r.post("app/workProjectAppCtrl/reply", this::reply);
        r.post("app/workProjectAppCtrl/staffWorkStat", this::stat);
        r.post("app/workProjectAppCtrl/workProjectContent", this::topic);
        r.post("app/workProjectAppCtrl/examine", this::examine);
        r.post("app/workProjectAppCtrl/planWorkList", this::planList);
        r.post("app/workProjectAppCtrl/planWorkDetail", this::planDetail);
        r.post("app/workProjectAppCtrl/addPlanWork", this::publish);
        r.post("app/workProjectAppCtrl/finishTask", this::finishTask);
    }

    private static List<Map<String, Object>> projects() {
        return Store.table("work", "projects");
    }

    private static List<Map<String, Object>> tasks(Object projectId) {
        List<Map<String, Object>> out = Store.where(Store.table("work", "tasks"), "projectId", projectId);
        out.sort((a, b) -> Integer.compare(integer(a.get("orderNum"), 0), integer(b.get("orderNum"), 0)));
        return out;
    }

    private static List<Map<String, Object>> assignments() {
        return Store.table("work", "assignments");
    }

    private static List<Map<String, Object>> replies() {
        return Store.table("work", "replies");
    }

    private static Map<String, Object> assignment(Object projectId, Object userId) {
        for (Map<String, Object> a : Store.where(assignments(), "projectId", projectId)) {
            if (Store.same(a.get("userId"), userId)) {
                return a;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> finished(Map<String, Object> a) {
        List<Object> done = (List<Object>) a.get("finished");
        if (done == null) {
            done = new ArrayList<>();
            a.put("finished", done);
        }
        return done;
    }

    private static boolean isFinished(Map<String, Object> a, Object taskId) {
        for (Object id : finished(a)) {
            if (Store.same(id, taskId)) {
                return true;
            }
        }
        return false;
    }

    private static int finishedCount(Map<String, Object> a) {
        int n = 0;
        for (Map<String, Object> t : tasks(a.get("projectId"))) {
            if (isFinished(a, t.get("id"))) {
                n++;
            }
        }
        return n;
    }

    /** An employee's work: finished once reviewed as passed (or closed), submitted with every task finished, else received or not. */
    private static int status(Map<String, Object> a) {
        if (Boolean.TRUE.equals(a.get("passed"))) {
            return FINISHED;
        }
        int total = tasks(a.get("projectId")).size();
        if (total > 0 && finishedCount(a) == total) {
            return SUBMITTED;
        }
        return a.get("receive_time") == null ? NOT_RECEIVED : DOING;
    }

    /** The publisher's view: finished when every employee's is, else waiting for review, under way, or not received by anyone. */
    private static int planStatus(Map<String, Object> p) {
        boolean allFinished = true;
        boolean submitted = false;
        boolean received = false;
        for (Map<String, Object> a : Store.where(assignments(), "projectId", p.get("id"))) {
            int s = status(a);
            allFinished &= s == FINISHED;
            submitted |= s == SUBMITTED;
            received |= s != NOT_RECEIVED;
        }
        return allFinished ? FINISHED : submitted ? SUBMITTED : received ? DOING : NOT_RECEIVED;
    }

    /** Milliseconds left until the deadline (negative: overdue), up to when the work was submitted. */
    private static long diff(Map<String, Object> p, Map<String, Object> a) {
        Long done = a == null || status(a) == NOT_RECEIVED || status(a) == DOING ? null : time(a.get("submit_time"));
        return time(p.get("set_finish_time")) - (done == null ? System.currentTimeMillis() : done);
    }

    /** A work of an employee in MyWorkBean's fields. */
    private static Map<String, Object> myWork(Map<String, Object> p, Map<String, Object> a) {
        Map<String, Object> publisher = employee(p.get("publisher_id"));
        int total = tasks(p.get("id")).size();
        return Reply.obj("id", p.get("id"), "title", p.get("title"), "content", p.get("content"),
                "head_pic_url", publisher == null ? null : publisher.get("head_pic_url"),
                "u_id", p.get("publisher_id"), "user_name", publisher == null ? null : publisher.get("name"),
                "publish_time", time(p.get("publish_time")), "set_finish_time", time(p.get("set_finish_time")),
                "set_staff_count", (long) Store.where(assignments(), "projectId", p.get("id")).size(),
                "set_task_count", (long) total, "status", status(a), "diff_time", diff(p, a),
                "surplus_num", total - finishedCount(a), "server_time", System.currentTimeMillis());
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.sort(newestFirst("publish_time"));
        return out;
    }

    /** myWorkList / queryStaffWorkList: an employee's work by status (4 all). */
    private Object workList(Request req, Long userId) {
        if (userId == null || (!Store.same(userId, req.userId()) && !manager(req))) {
            return Reply.fail("没有权限");
        }
        int status = req.integer("status", ALL);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : newestFirst(projects())) {
            Map<String, Object> a = assignment(p.get("id"), userId);
            if (a != null && (status == ALL || status(a) == status)) {
                out.add(myWork(p, a));
            }
        }
        return Reply.ok(Reply.pager(out, req.integer("currentPage", 1), req.integer("pageCount", 15)));
    }

    /** staffWorkStat: how many of an employee's works are in each status. */
    private Object stat(Request req) {
        int[] counts = new int[4];
        int all = 0;
        for (Map<String, Object> a : Store.where(assignments(), "userId", req.lng("userId"))) {
            if (Store.find(projects(), a.get("projectId")) != null) {
                counts[status(a)]++;
                all++;
            }
        }
        return Reply.ok(Reply.obj("all", all, "noread", counts[NOT_RECEIVED], "working", counts[DOING],
                "submitted", counts[SUBMITTED], "finished", counts[FINISHED]));
    }

    /** Files of a project or reply in MyWorkTopicItem.FileDetail's fields (id: the served file's). */
    private static List<Map<String, Object>> fileDetails(Object files) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (files instanceof List) {
            for (Map<String, Object> f : Store.asList(files)) {
                Map<String, Object> stored = Store.find(UploadArea.files(), "path", f.get("filePath"));
                out.add(Reply.obj("id", stored == null ? null : stored.get("id"), "fileName", f.get("fileName"),
                        "filePath", f.get("filePath"), "playDuration", lng(f.get("playDuration")) == null ? 0L : lng(f.get("playDuration")),
                        "thumImage", f.get("thumImage")));
            }
        }
        return out;
    }

    /** A work in MyWorkTopicItem's fields: for an employee (a) or, without, for its publisher. */
    private static Map<String, Object> topicItem(Map<String, Object> p, Map<String, Object> a) {
        Map<String, Object> publisher = employee(p.get("publisher_id"));
        return Reply.obj("title", p.get("title"), "content", p.get("content"),
                "finishTime", time(p.get("set_finish_time")), "pushTime", time(p.get("publish_time")),
                "status", a == null ? planStatus(p) : status(a),
                "userName", publisher == null ? null : publisher.get("name"),
                "headPicUrl", publisher == null ? null : publisher.get("head_pic_url"),
                "fileList", fileDetails(p.get("fileList")),
                "examineTime", a == null ? null : time(a.get("examine_time")),
                "score", a == null ? null : a.get("score"),
                "noPassNumber", a == null ? 0 : integer(a.get("noPassNumber"), 0),
                "taskCount", tasks(p.get("id")).size());
    }

    /** myWorkProjectContent: the caller's work (received by opening it), or an employee's (userId) for the publisher. */
    private Object myTopic(Request req) {
        Map<String, Object> p = Store.find(projects(), req.lng("projectId"));
        Long userId = req.lng("userId") == null ? req.userId() : req.lng("userId");
        Map<String, Object> a = p == null ? null : assignment(p.get("id"), userId);
        if (a == null) {
            return Reply.fail("该工作不存在");
        }
        if (Store.same(userId, req.userId()) && a.get("receive_time") == null) {
            a.put("receive_time", System.currentTimeMillis());
        }
        return Reply.ok(topicItem(p, a));
    }

    /** workProjectContent: a work as its publisher sees it. */
    private Object topic(Request req) {
        Map<String, Object> p = Store.find(projects(), req.lng("projectId"));
        return p == null ? Reply.fail("该工作不存在") : Reply.ok(topicItem(p, null));
    }

    /** A reply in WorkCommentItem's fields. */
    private static Map<String, Object> replyItem(Map<String, Object> r) {
        Map<String, Object> author = employee(r.get("authorId"));
        return Reply.obj("name", author == null ? null : author.get("name"),
                "headPicUrl", author == null ? null : author.get("head_pic_url"),
                "content", r.get("replyContent"), "replayTime", time(r.get("time")),
                "fileList", fileDetails(r.get("filesJson")));
    }

    /** The thread of a task of an employee, oldest first. */
    private static List<Map<String, Object>> thread(Object taskId, Object userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : Store.where(replies(), "taskId", taskId)) {
            if (Store.same(r.get("userId"), userId)) {
                out.add(r);
            }
        }
        out.sort((a, b) -> Long.compare(time(a.get("time")), time(b.get("time"))));
        return out;
    }

    /** myWorkTaskDetail: the tasks of the caller's (or userId's) work, each with its last replies (EmployeeDetailItem). */
    private Object taskDetail(Request req) {
        Long userId = req.lng("userId") == null ? req.userId() : req.lng("userId");
        Map<String, Object> a = assignment(req.lng("projectId"), userId);
        if (a == null) {
            return Reply.fail("该工作不存在");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : tasks(a.get("projectId"))) {
            List<Map<String, Object>> thread = thread(t.get("id"), userId);
            List<Map<String, Object>> last = new ArrayList<>();
            for (Map<String, Object> r : thread.subList(Math.max(thread.size() - REPLY_PREVIEW, 0), thread.size())) {
                last.add(replyItem(r));
            }
            out.add(Reply.obj("status", isFinished(a, t.get("id")) ? TASK_FINISHED : TASK_OPEN,
                    "taskContent", t.get("taskContent"), "taskName", "任务" + integer(t.get("orderNum"), 0),
                    "replyList", last, "taskId", t.get("id"), "userId", userId, "replyCount", thread.size()));
        }
        return Reply.ok(out);
    }

    /**
     * finishTask: the caller marks a task of their work finished (status 0) or not (1); with every
     * task finished the work is submitted for review. projectId carries the work's id, taskId the task's.
     */
    private Object finishTask(Request req) {
        Map<String, Object> task = Store.find(Store.table("work", "tasks"), req.lng("taskId"));
        Map<String, Object> a = task == null ? null : assignment(task.get("projectId"), req.userId());
        if (a == null || (req.lng("projectId") != null && !Store.same(req.lng("projectId"), task.get("projectId")))) {
            return Reply.fail("该任务不存在");
        }
        int before = status(a);
        if (before == FINISHED || before == SUBMITTED) {
            return Reply.fail("工作已提交审核，不能修改任务");
        }
        if (a.get("receive_time") == null) {
            a.put("receive_time", System.currentTimeMillis());
        }
        boolean done = req.integer("status", TASK_FINISHED) == TASK_FINISHED;
        if (done && !isFinished(a, task.get("id"))) {
            finished(a).add(task.get("id"));
        } else if (!done) {
            finished(a).removeIf(id -> Store.same(id, task.get("id")));
        }
        if (status(a) == SUBMITTED) {
            a.put("submit_time", System.currentTimeMillis());
            return Reply.ok(null, "任务全部完成，已提交审核");
        }
        return Reply.ok(null, done ? "任务已完成" : "任务已重新打开");
    }

    /** replyList: a page of the thread of a task of an employee. */
    private Object replyList(Request req) {
        Map<String, Object> task = Store.find(Store.table("work", "tasks"), req.lng("taskId"));
        Long userId = req.lng("userId") == null || req.lng("userId") == 0 ? req.userId() : req.lng("userId");
        if (task == null) {
            return Reply.fail("该任务不存在");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : thread(task.get("id"), userId)) {
            out.add(replyItem(r));
        }
        return Reply.ok(Reply.pager(out, req.integer("currentPage", 1), req.integer("pageCount", 32)));
    }

    /** reply: the caller (the employee or the publisher) comments on a task of an employee: a text or uploaded files. */
    private Object reply(Request req) {
        Map<String, Object> task = Store.find(Store.table("work", "tasks"), req.lng("taskId"));
        Long userId = req.lng("userId") == null || req.lng("userId") == 0 ? req.userId() : req.lng("userId");
        Map<String, Object> p = task == null ? null : Store.find(projects(), task.get("projectId"));
        if (p == null || assignment(p.get("id"), userId) == null) {
            return Reply.fail("该任务不存在");
        }
        if (!Store.same(userId, req.userId()) && !Store.same(p.get("publisher_id"), req.userId())) {
            return Reply.fail("没有权限");
        }
        int type = req.integer("replyType", 1);
        String content = req.str("replyContent");
        List<Map<String, Object>> files = isEmpty(req.str("filesJson")) ? new ArrayList<>()
                : Store.asList(Store.parse(req.str("filesJson")));
        for (Map<String, Object> f : files) {
            if (Store.find(UploadArea.files(), "path", f.get("filePath")) == null) {
                return Reply.fail("附件未上传");
            }
        }
        if (type == 1 ? isEmpty(content) : files.isEmpty()) {
            return Reply.fail("评论内容不能为空");
        }
        replies().add(Reply.obj("id", Store.nextId(replies()), "projectId", p.get("id"), "taskId", task.get("id"),
                "userId", userId, "authorId", req.userId(), "replyType", type, "replyContent", type == 1 ? content : null,
                "filesJson", files, "time", System.currentTimeMillis()));
        return Reply.ok(null, "评论成功");
    }

    /**
     * examine: the publisher reviews an employee's submitted work: status "0" passes with a score
     * (60-100); "1" fails with the tasks to do again (errTaskIds), or from the third review on closes
     * it with a score under 60.
     */
    private Object examine(Request req) {
        Map<String, Object> p = Store.find(projects(), req.lng("projectId"));
        Map<String, Object> a = p == null ? null : assignment(p.get("id"), req.lng("userId"));
        if (a == null) {
            return Reply.fail("该工作不存在");
        }
        if (!Store.same(p.get("publisher_id"), req.userId())) {
            return Reply.fail("没有权限");
        }
        if (status(a) != SUBMITTED) {
            return Reply.fail("该员工的任务尚未全部完成");
        }
        boolean pass = "0".equals(req.str("status"));
        Long score = req.lng("score");
        int fails = integer(a.get("noPassNumber"), 0);
        if (pass && (score == null || score < 60 || score > 100)) {
            return Reply.fail("打分的范围为60~100");
        }
        if (!pass && fails >= MAX_FAILS) {
            if (score == null || score < 0 || score >= 60) {
                return Reply.fail("必须小于60分");
            }
            a.put("passed", true);
            a.put("noPassNumber", fails + 1);
        } else if (!pass) {
            List<Object> redo = new ArrayList<>();
            for (String id : String.valueOf(req.str("errTaskIds")).split(",")) {
                Map<String, Object> t = isEmpty(id) ? null : Store.find(Store.table("work", "tasks"), id.trim());
                if (t == null || !Store.same(t.get("projectId"), p.get("id"))) {
                    return Reply.fail("请选择不通过的任务");
                }
                redo.add(t.get("id"));
            }
            finished(a).removeIf(id -> redo.stream().anyMatch(r -> Store.same(r, id)));
            a.put("noPassNumber", fails + 1);
            a.remove("submit_time");
            score = null;
        } else {
            a.put("passed", true);
        }
        a.put("score", score);
        a.put("examine_time", System.currentTimeMillis());
        return Reply.ok(null, "提交成功");
    }

    /** planWorkList: the works the caller published (ArrangeWorkBean), by status (4 all). */
    private Object planList(Request req) {
        int status = req.integer("status", ALL);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : newestFirst(projects())) {
            int s = planStatus(p);
            if (!Store.same(p.get("publisher_id"), req.userId()) || (status != ALL && s != status)) {
                continue;
            }
            int done = 0;
            List<Map<String, Object>> staff = Store.where(assignments(), "projectId", p.get("id"));
            for (Map<String, Object> a : staff) {
                done += finishedCount(a);
            }
            out.add(Reply.obj("id", p.get("id"), "title", p.get("title"), "content", p.get("content"),
                    "finishTask", done, "totalTask", tasks(p.get("id")).size() * staff.size(),
                    "set_finish_time", time(p.get("set_finish_time")), "status", s));
        }
        return Reply.ok(Reply.pager(out, req.integer("currentPage", 1), req.integer("pageCount", 15)));
    }

    /** planWorkDetail: the employees of a work by status (finishStatus, 4 all), as WorkDetailItem. */
    private Object planDetail(Request req) {
        Map<String, Object> p = Store.find(projects(), req.lng("projectId"));
        if (p == null) {
            return Reply.fail("该工作不存在");
        }
        int status = req.integer("finishStatus", ALL);
        int total = tasks(p.get("id")).size();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : Store.where(assignments(), "projectId", p.get("id"))) {
            int s = status(a);
            Map<String, Object> e = employee(a.get("userId"));
            if (e != null && (status == ALL || s == status)) {
                long left = diff(p, a);
                out.add(Reply.obj("userId", a.get("userId"), "name", e.get("name"), "headPicUrl", e.get("head_pic_url"),
                        "state", s, "diffTimes", left < 0 ? (int) Math.ceil(-left / (double) DAY) : 0,
                        "finishCount", finishedCount(a), "total", total));
            }
        }
        return Reply.ok(out);
    }

    /** The deadline of a publish form: a day (to its end) or a day and time. */
    private static Long deadline(String text) {
        if (isEmpty(text)) {
            return null;
        }
        for (String pattern : new String[]{"yyyy-M-d HH:mm:ss", "yyyy-M-d HH:mm", "yyyy-M-d"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            format.setLenient(false);
            try {
                long t = format.parse(text.trim()).getTime();
                return pattern.length() == 8 ? t + DAY - 1000 : t;
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return null;
    }

    /** addPlanWork: publishes a work (jsonObject = PublishWorkItem without its local files) to the chosen staff. */
    private Object publish(Request req) {
        if (!manager(req)) {
            return Reply.fail("没有权限");
        }
        Map<String, Object> item = Store.asMap(Store.parse(req.str("jsonObject")));
        String title = str(item.get("title"));
        Long finish = deadline(str(item.get("setFinishTime")));
        List<Long> staff = new ArrayList<>();
        if (item.get("employeeList") instanceof List) {
            for (Object id : (List<?>) item.get("employeeList")) {
                if (employee(id) != null && !staff.contains(lng(id))) {
                    staff.add(lng(id));
                }
            }
        }
        List<Map<String, Object>> taskBeans = item.get("taskList") instanceof List ? Store.asList(item.get("taskList")) : new ArrayList<>();
        taskBeans.removeIf(t -> isEmpty(str(t.get("taskContent"))));
        if (isEmpty(title) || staff.isEmpty() || taskBeans.isEmpty()) {
            return Reply.fail("标题、执行人和任务不能为空");
        }
        if (finish == null || finish < System.currentTimeMillis()) {
            return Reply.fail("截止日期须晚于今天");
        }
        List<Map<String, Object>> files = item.get("fileList") instanceof List ? Store.asList(item.get("fileList")) : new ArrayList<>();
        for (Map<String, Object> f : files) {
            if (Store.find(UploadArea.files(), "path", f.get("filePath")) == null) {
                return Reply.fail("附件未上传");
            }
        }
        long id = Store.nextId(projects());
        long now = System.currentTimeMillis();
        projects().add(Reply.obj("id", id, "title", title.trim(), "content", item.get("content"), "set_finish_time", finish,
                "publisher_id", req.userId(), "publish_time", now, "fileList", files));
        List<Map<String, Object>> taskTable = Store.table("work", "tasks");
        for (int i = 0; i < taskBeans.size(); i++) {
            taskTable.add(Reply.obj("id", Store.nextId(taskTable), "projectId", id, "orderNum", i + 1,
                    "taskContent", taskBeans.get(i).get("taskContent")));
        }
        for (Long user : staff) {
            assignments().add(Reply.obj("id", Store.nextId(assignments()), "projectId", id, "userId", user,
                    "finished", new ArrayList<>(), "noPassNumber", 0));
        }
        return Reply.ok(id, "发布成功");
    }
}
