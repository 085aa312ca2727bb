/*
 * Serves exam plans, papers, attempts and statistics from the evaluation tables that Store.table
 * returns, with each handler registered in routes. An attempt is a record row that start creates
 * with status 0 and an empty answers list. saveAnswer and handIn write into that list through
 * putAnswer, and handIn then sets status 1 and consume, after which result, history and the
 * statistics read the row. Scores are not kept on records: grade works them out each time from the
 * paper's question scores and QuestionArea.isRight, and bestOfPlan keeps each examinee's
 * highest-scoring handed-in record for the plan-wide lists. Whether a plan is open comes from
 * flag, which compares the current time with start_time and end_time on each call.
 */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * EvaluationApi: exam plans, their papers, taking an exam (answers kept one by one, then handed in and
 * graded against the question bank), records, results and statistics. Seed: evaluation.papers {id,
 * paper_name, questions [{questionId (of knowledge.questions), score}]}, evaluation.plans {id, name,
 * descript, exam_mode (0: a paper drawn at random, 1: the examinee picks one), paper_ids, start_time,
 * end_time, period (minutes), exam_times (attempts allowed), grade_score (pass line), authority_type (2:
 * only on a computer), is_face_auth, errorAnswerSet (1: the answers may be reviewed), staff_ids (empty:
 * everyone), user_id (publisher), create_time}, evaluation.records {id, userId, planId, paperId, status
 * (0: being answered, 1: handed in), start_time, consume (milliseconds), consumeFace (seconds), answers
 * [{questionId, userAnswer}]}. Scores are worked out from a record's answers whenever they are shown.
 */
public class EvaluationArea extends Area {

    /** question types as ExamQuestionBean numbers them */
    private static final List<String> TYPES = Arrays.asList("单选", "多选", "判断");

    @Override
    protected void routes(BackendServer.Routes r) {
        r.post("app/examPlanAppCtrl/getMyExamList", this::myExams);
        r.post("app/examPlanAppCtrl/getAllExamList", this::allExams);
        r.post("app/examPaperAppCtrl/getOrderExamPaper", this::papers);
        r.post("app/examPaperAppCtrl/getRandomExamPaper", this::randomPaper);
        r.get("app/examPaperAppCtrl/startExam", this::start);
        r.post("app/examRecordAppCtrl/addExamRecordDetail", this::saveAnswer);
        r.post("app/examPaperAppCtrl/doHandExamPaper", this::handIn);
        r.post("app/examPaperAppCtrl/lookExamResult", this::result);
        r.post("app/examRecordAppCtrl/pageMyExamRecordList", req -> history(req, req.userId(), 2));
        r.post("app/examRecordAppCtrl/statMyExamRecord", req -> Reply.ok(summary(req.userId())));
        r.post("app/examRecordAppCtrl/pageStaffExamRecordList",
                req -> history(req, req.lng("userId"), req.integer("type", 2)));
        r.post("app/examRecordAppCtrl/statStaffExamRecord", req -> Reply.ok(summary(req.lng("userId"))));
        r.post("app/examRecordAppCtrl/statScoreList", this::scoreList);
        r.post("app/examRecordAppCtrl/statExamRecord", this::planSummary);
        r.post("app/examRecordAppCtrl/statRankList", this::rankList);
    }

    private static List<Map<String, Object>> plans() {
        return Store.table("evaluation", "plans");
    }

    private static List<Map<String, Object>> papers() {
        return Store.table("evaluation", "papers");
    }

    private static List<Map<String, Object>> records() {
        return Store.table("evaluation", "records");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(Map<String, Object> row, String key) {
        return (List<Map<String, Object>>) row.get(key);
    }

    /** 0 not started, 1 open, 2 ended. */
    private static int flag(Map<String, Object> plan) {
        long now = System.currentTimeMillis();
        return now < time(plan.get("start_time")) ? 0 : now > time(plan.get("end_time")) ? 2 : 1;
    }

    private static boolean takes(Map<String, Object> plan, Long userId) {
        List<?> staff = (List<?>) plan.get("staff_ids");
        if (staff == null || staff.isEmpty()) {
            return true;
        }
        for (Object id : staff) {
            if (Store.same(id, userId)) {
                return true;
            }
        }
        return false;
    }

    /** The employee's records of a plan (null: of every plan), handed in or not. */
    private static List<Map<String, Object>> recordsOf(Long userId, Object planId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : Store.where(records(), "userId", userId)) {
            if (planId == null || Store.same(r.get("planId"), planId)) {
                out.add(r);
            }
        }
        return out;
    }

    private static boolean handedIn(Map<String, Object> record) {
        return integer(record.get("status"), 0) == 1;
    }

    /** The employee's record of the plan (and paper, when given) still being answered, or null. */
    private static Map<String, Object> open(Long userId, Object planId, Long paperId) {
        for (Map<String, Object> r : recordsOf(userId, planId)) {
            if (!handedIn(r) && (paperId == null || Store.same(r.get("paperId"), paperId))) {
                return r;
            }
        }
        return null;
    }

    private static String answerOf(Map<String, Object> record, Object questionId) {
        for (Map<String, Object> a : rows(record, "answers")) {
            if (Store.same(a.get("questionId"), questionId)) {
                return str(a.get("userAnswer"));
            }
        }
        return null;
    }

    private static void putAnswer(Map<String, Object> record, Object questionId, String answer) {
        for (Map<String, Object> a : rows(record, "answers")) {
            if (Store.same(a.get("questionId"), questionId)) {
                a.put("userAnswer", answer);
                return;
            }
        }
        rows(record, "answers").add(Reply.obj("questionId", questionId, "userAnswer", answer));
    }

    /** A record's result: score, right_number, error_number, is_passed, consume (ExamRecordBean, ScoreItem). */
    private static Map<String, Object> grade(Map<String, Object> record) {
        Map<String, Object> paper = Store.find(papers(), record.get("paperId"));
        Map<String, Object> plan = Store.find(plans(), record.get("planId"));
        double score = 0;
        int right = 0;
        List<Map<String, Object>> items = rows(paper, "questions");
        for (Map<String, Object> item : items) {
            Map<String, Object> q = Store.find(QuestionArea.questions(), item.get("questionId"));
            if (q != null && QuestionArea.isRight(q, answerOf(record, item.get("questionId")))) {
                score += ((Number) item.get("score")).doubleValue();
                right++;
            }
        }
        return Reply.obj("score", score, "right_number", right, "error_number", items.size() - right,
                "is_passed", score >= integer(plan.get("grade_score"), 0) ? 1 : 0,
                "consume", lng(record.get("consume")));
    }

    private static long handInTime(Map<String, Object> record) {
        return time(record.get("start_time")) + lng(record.get("consume"));
    }

    /** The employee's handed-in records, the latest first. */
    private static List<Map<String, Object>> handedInOf(Long userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : recordsOf(userId, null)) {
            if (handedIn(r)) {
                out.add(r);
            }
        }
        out.sort((a, b) -> Long.compare(handInTime(b), handInTime(a)));
        return out;
    }

    /** Per examinee of the plan, their best handed-in record's result with userId. */
    private static List<Map<String, Object>> bestOfPlan(Object planId) {
        Map<Object, Map<String, Object>> best = new HashMap<>();
        for (Map<String, Object> r : Store.where(records(), "planId", planId)) {
            if (handedIn(r)) {
                Map<String, Object> g = grade(r);
                g.put("userId", lng(r.get("userId")));
                Map<String, Object> old = best.get(g.get("userId"));
                if (old == null || (double) g.get("score") > (double) old.get("score")) {
                    best.put(g.get("userId"), g);
                }
            }
        }
        List<Map<String, Object>> out = new ArrayList<>(best.values());
        out.sort(Comparator.comparingDouble((Map<String, Object> g) -> -(double) g.get("score"))
                .thenComparingLong(g -> lng(g.get("consume"))));
        return out;
    }

    private static Map<String, Object> paperItem(Map<String, Object> paper) {
        return Reply.obj("paper_id", paper.get("id"), "paper_name", paper.get("paper_name"));
    }

    /** A plan in MyExamBean's fields, for the employee. */
    private static Map<String, Object> examBean(Map<String, Object> plan, Long userId) {
        Map<String, Object> publisher = employee(plan.get("user_id"));
        List<Map<String, Object>> paperList = new ArrayList<>();
        for (Object id : (List<?>) plan.get("paper_ids")) {
            Map<String, Object> item = paperItem(Store.find(papers(), id));
            item.put("plan_id", plan.get("id"));
            paperList.add(item);
        }
        Map<String, Object> first = Store.find(papers(), ((List<?>) plan.get("paper_ids")).get(0));
        double total = 0;
        for (Map<String, Object> item : rows(first, "questions")) {
            total += ((Number) item.get("score")).doubleValue();
        }
        return Reply.obj("id", plan.get("id"), "name", plan.get("name"), "descript", plan.get("descript"),
                "exam_mode", plan.get("exam_mode"), "user_id", plan.get("user_id"),
                "user_name", publisher == null ? null : publisher.get("name"),
                "start_time", time(plan.get("start_time")), "end_time", time(plan.get("end_time")),
                "create_time", time(plan.get("create_time")), "pub_time", time(plan.get("create_time")),
                "period", plan.get("period"), "exam_times", plan.get("exam_times"),
                "exam_number", recordsOf(userId, plan.get("id")).stream().filter(EvaluationArea::handedIn).count(),
                "exam_score", (int) total, "grade_score", plan.get("grade_score"),
                "staff_num", bestOfPlan(plan.get("id")).size(), "exam_flag", flag(plan), "status", 1,
                "authority_type", plan.get("authority_type"), "is_face_auth", plan.get("is_face_auth"),
                "paperList", paperList);
    }

    /** The employee's plans: open ones, then those to come, then ended ones; the latest start first. */
    private Object myExams(Request req) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> plan : plans()) {
            if (takes(plan, req.userId())) {
                mine.add(plan);
            }
        }
        mine.sort(Comparator.comparingInt((Map<String, Object> p) -> flag(p) == 1 ? 0 : flag(p) == 0 ? 1 : 2)
                .thenComparing(newestFirst("start_time")));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> plan : mine) {
            out.add(examBean(plan, req.userId()));
        }
        return Reply.ok(Reply.pager(out, req.integer("currentPage", 1), req.integer("pageCount", 15)));
    }

    /** Every plan (ExamMangeBean), the latest start first. */
    private Object allExams(Request req) {
        List<Map<String, Object>> all = new ArrayList<>(plans());
        all.sort(newestFirst("start_time"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> plan : all) {
            out.add(Reply.obj("id", plan.get("id"), "name", plan.get("name"),
                    "start_time", time(plan.get("start_time")), "end_time", time(plan.get("end_time")),
                    "period", plan.get("period"), "staff_num", bestOfPlan(plan.get("id")).size()));
        }
        return Reply.ok(Reply.pager(out, req.integer("currentPage", 1), req.integer("pageCount", 15)));
    }

    /** The plan's papers in order, each with record_type 1 when the employee has one still being answered. */
    private Object papers(Request req) {
        Map<String, Object> plan = Store.find(plans(), req.lng("id"));
        if (plan == null) {
            return Reply.fail("考试不存在");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object id : (List<?>) plan.get("paper_ids")) {
            Map<String, Object> item = paperItem(Store.find(papers(), id));
            item.put("record_type", open(req.userId(), plan.get("id"), lng(id)) == null ? 0 : 1);
            out.add(item);
        }
        return Reply.ok(out);
    }

    /** Whether the employee has a random paper of the plan still being answered (record_type 1). */
    private Object randomPaper(Request req) {
        Map<String, Object> plan = Store.find(plans(), req.lng("id"));
        if (plan == null) {
            return Reply.fail("考试不存在");
        }
        Map<String, Object> open = open(req.userId(), plan.get("id"), null);
        Map<String, Object> paper = open == null ? null : Store.find(papers(), open.get("paperId"));
        return Reply.ok(Reply.obj("paper_name", paper == null ? "随机试卷" : paper.get("paper_name"),
                "record_type", open == null ? 0 : 1));
    }

    /**
     * Starts an attempt, or goes on with the one still being answered (startExamType 1, or any start
     * while one is open): the paper with the seconds left, the record, and the questions with the
     * answers saved so far and without their keys. Without paperId a paper of the plan is drawn.
     */
    private Object start(Request req) {
        Map<String, Object> plan = Store.find(plans(), req.lng("planId"));
        if (plan == null || !takes(plan, req.userId())) {
            return Reply.fail("考试不存在");
        }
        Long paperId = req.lng("paperId");
        Map<String, Object> record = open(req.userId(), plan.get("id"), paperId);
        if (record == null) {
            if (flag(plan) != 1) {
                return Reply.fail(flag(plan) == 0 ? "考试未开始" : "考试已结束");
            }
            if (recordsOf(req.userId(), plan.get("id")).size() >= integer(plan.get("exam_times"), 1)) {
                return Reply.fail("考试次数已用完");
            }
            List<?> ids = (List<?>) plan.get("paper_ids");
            if (paperId == null) {
                paperId = lng(ids.get(new Random().nextInt(ids.size())));
            } else if (!ids.contains(paperId)) {
                return Reply.fail("试卷不存在");
            }
            record = Reply.obj("id", Store.nextId(records()), "userId", req.userId(), "planId", plan.get("id"),
                    "paperId", paperId, "status", 0, "start_time", System.currentTimeMillis(),
                    "answers", new ArrayList<Map<String, Object>>());
            records().add(record);
        }
        Map<String, Object> paper = Store.find(papers(), record.get("paperId"));
        long left = integer(plan.get("period"), 0) * 60L
                - (System.currentTimeMillis() - time(record.get("start_time"))) / 1000;
        List<Map<String, Object>> questions = new ArrayList<>();
        for (Map<String, Object> item : rows(paper, "questions")) {
            Map<String, Object> q = Store.find(QuestionArea.questions(), item.get("questionId"));
            List<Map<String, Object>> selectors = new ArrayList<>();
            for (Map<String, Object> s : QuestionArea.selectors(q)) {
                selectors.add(Reply.obj("opt", s.get("opt"), "name", s.get("name")));
            }
            String answer = answerOf(record, q.get("id"));
            questions.add(Reply.obj("id", q.get("id"), "type", q.get("type"), "title", q.get("title"),
                    "imageUrl", q.get("image_url"), "finish_status", answer == null ? 0 : 1,
                    "user_answer", answer, "selectors", selectors));
        }
        return Reply.ok(Reply.obj("paper", Reply.obj("paper_name", paper.get("paper_name"),
                "period_second", Math.max(left, 0)), "record", Reply.obj("id", record.get("id")),
                "examList", questions));
    }

    /** The employee's record still being answered, or null. */
    private static Map<String, Object> ownOpen(Request req, Object recordId) {
        Map<String, Object> record = Store.find(records(), recordId);
        return record == null || handedIn(record) || !Store.same(record.get("userId"), req.userId()) ? null : record;
    }

    private Object saveAnswer(Request req) {
        Map<String, Object> record = ownOpen(req, req.lng("recordId"));
        if (record == null) {
            return Reply.fail("考试记录不存在或已交卷");
        }
        putAnswer(record, req.lng("questionId"), QuestionArea.normalize(req.str("userAnswer")));
        return Reply.ok(null, "保存成功");
    }

    /**
     * Hands in: examRecord is the JSON list of {user_answer, question_id, record_id}; consumeFace the
     * seconds spent on face checks, not counted as exam time. Questions answered wrong or not at all go to
     * the notebook, the time counts as study.
     */
    private Object handIn(Request req) {
        List<?> answers = (List<?>) Store.parse(req.str("examRecord"));
        if (answers == null || answers.isEmpty()) {
            return Reply.fail("没有要提交的答案");
        }
        Map<String, Object> record = ownOpen(req, Store.asMap(answers.get(0)).get("record_id"));
        if (record == null) {
            return Reply.fail("考试记录不存在或已交卷");
        }
        for (Object o : answers) {
            Map<String, Object> a = Store.asMap(o);
            String answer = QuestionArea.normalize(str(a.get("user_answer")));
            if (!answer.isEmpty()) {
                putAnswer(record, lng(a.get("question_id")), answer);
            }
        }
        long face = req.lng("consumeFace") == null ? 0 : req.lng("consumeFace");
        long consume = Math.max(System.currentTimeMillis() - time(record.get("start_time")) - face * 1000, 0);
        record.put("status", 1);
        record.put("consume", consume);
        record.put("consumeFace", face);
        for (Map<String, Object> item : rows(Store.find(papers(), record.get("paperId")), "questions")) {
            Map<String, Object> q = Store.find(QuestionArea.questions(), item.get("questionId"));
            if (q != null && !QuestionArea.isRight(q, answerOf(record, q.get("id")))) {
                QuestionArea.addWrong(req.userId(), q.get("id"));
            }
        }
        RankArea.addStudy(req.userId(), Math.max(Math.round(consume / 60000.0), 1));
        return Reply.ok(grade(record), "交卷成功");
    }

    /** A handed-in record: the plan's review setting, the result, and each question with both answers. */
    private Object result(Request req) {
        Map<String, Object> record = Store.find(records(), req.lng("recordId"));
        if (record == null || !handedIn(record)) {
            return Reply.fail("考试记录不存在");
        }
        Map<String, Object> plan = Store.find(plans(), record.get("planId"));
        List<Map<String, Object>> questions = new ArrayList<>();
        for (Map<String, Object> item : rows(Store.find(papers(), record.get("paperId")), "questions")) {
            Map<String, Object> q = Store.find(QuestionArea.questions(), item.get("questionId"));
            String answer = answerOf(record, q.get("id"));
            questions.add(Reply.obj("id", q.get("id"), "type", TYPES.indexOf(str(q.get("type"))) + 1,
                    "typeString", q.get("type"), "name", q.get("title"), "imageUrl", q.get("image_url"),
                    "rightKey", QuestionArea.rightKey(q), "userAnswer", answer, "analysis", q.get("analysis"),
                    "isRight", QuestionArea.isRight(q, answer) ? 1 : 0, "answerList", QuestionArea.selectors(q)));
        }
        return Reply.ok(Reply.obj("plan", Reply.obj("errorAnswerSet", integer(plan.get("errorAnswerSet"), 0)),
                "record", grade(record), "qutList", questions));
    }

    /** An employee's handed-in records as ExamHistory: type 2 all, 1 passed, 0 not passed. */
    private Object history(Request req, Long userId, int type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : handedInOf(userId)) {
            Map<String, Object> g = grade(r);
            if (type == 2 || integer(g.get("is_passed"), 0) == type) {
                Map<String, Object> plan = Store.find(plans(), r.get("planId"));
                g.put("id", r.get("id"));
                g.put("title", plan.get("name"));
                g.put("time", format(handInTime(r), "yyyy-MM-dd HH:mm"));
                out.add(g);
            }
        }
        return Reply.ok(Reply.pager(out, req.integer("currentPage", 1), req.integer("pageCount", 15)));
    }

    /** count, passed, un_passed of an employee's handed-in records. */
    private static Map<String, Object> summary(Long userId) {
        int passed = 0;
        List<Map<String, Object>> done = handedInOf(userId);
        for (Map<String, Object> r : done) {
            passed += integer(grade(r).get("is_passed"), 0);
        }
        return Reply.obj("count", done.size(), "passed", passed, "un_passed", done.size() - passed);
    }

    /** How many examinees got each (best) score, by score. */
    private Object scoreList(Request req) {
        Map<Integer, Integer> counts = new TreeMap<>();
        for (Map<String, Object> g : bestOfPlan(req.lng("planId"))) {
            int score = (int) Math.round((double) g.get("score"));
            counts.merge(score, 1, Integer::sum);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        counts.forEach((score, n) -> out.add(Reply.obj("score", score, "staffNum", n)));
        return Reply.ok(out);
    }

    private Object planSummary(Request req) {
        Map<String, Object> plan = Store.find(plans(), req.lng("planId"));
        if (plan == null) {
            return Reply.fail("考试不存在");
        }
        List<Map<String, Object>> best = bestOfPlan(plan.get("id"));
        int passed = 0;
        double sum = 0;
        double max = 0;
        for (Map<String, Object> g : best) {
            passed += integer(g.get("is_passed"), 0);
            sum += (double) g.get("score");
            max = Math.max(max, (double) g.get("score"));
        }
        return Reply.ok(Reply.obj("staffNumber", best.size(), "passedNumber", passed,
                "unPassedNumber", best.size() - passed,
                "avgScore", best.isEmpty() ? 0 : (int) Math.round(sum / best.size()),
                "gradeScore", plan.get("grade_score"), "maxScore", (int) Math.round(max)));
    }

    /** The examinees who passed (type 1) or not (type 0), by best score, and the employee's place among them. */
    private Object rankList(Request req) {
        int type = req.integer("type", 1);
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> mine = null;
        for (Map<String, Object> g : bestOfPlan(req.lng("planId"))) {
            if (integer(g.get("is_passed"), 0) != type) {
                continue;
            }
            Map<String, Object> e = employee(g.get("userId"));
            Map<String, Object> row = Reply.obj("rownum", list.size() + 1, "score", g.get("score"),
                    "head_pic_url", e.get("head_pic_url"), "user_id", e.get("id"), "user_name", e.get("name"));
            list.add(row);
            if (Store.same(e.get("id"), req.userId())) {
                mine = Reply.obj("rownum", row.get("rownum"), "score", g.get("score"), "head_pic_url", e.get("head_pic_url"));
            }
        }
        return Reply.ok(Reply.obj("myRank", mine, "rankList", list));
    }
}
