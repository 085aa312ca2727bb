package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

/**
 * KnowledgeApi, its question bank: practice lists of a library or node with a label filter, practice
 * records, the wrong-answer notebook, collected questions and the skill assessment. Exam papers draw
 * their questions from the same bank. Seed: knowledge.questions {id, lib_id, stru_id, type (单选, 多选,
 * 判断), title, image_url, selectors [{opt, name, type (1: a right option)}], analysis, attr_ids},
 * knowledge.attrs {id, attr_name} (the labels), knowledge.practs {id, userId, questionId, userAnswer,
 * rightKey (the key that the app showed), isRight, time}, knowledge.wrongs {id, userId, questionId, time}
 * (the notebook: every question answered wrong in practice or in an exam).
 */
public class QuestionArea extends Area {

    @Override
    protected void routes(BackendServer.Routes r) {
        r.post("app/practQuestion/orderList", req -> practiceList(req, "order"));
        r.post("app/practQuestion/randList", req -> practiceList(req, "rand"));
        r.post("app/practQuestion/doList", req -> practiceList(req, "do"));
        r.post("app/practQuestion/unDoList", req -> practiceList(req, "unDo"));
        r.post("app/practQuestion/errorList", req -> practiceList(req, "error"));
        r.post("app/practQuestion/attrList", this::labels);
        r.post("app/practQuestion/addPract", this::addPract);
        r.post("app/practQuestion/pageErrorQutList", this::wrongsOfLib);
        r.post("app/practQuestion/getWrongQutList", this::notebook);
        r.post("app/myFavoriteAppCtrl/pageQutMyFavoriteList", this::favoritePage);
        r.post("app/myFavoriteAppCtrl/queryQutMyFavoriteList", this::favoriteList);
        r.post("app/libInformation/queryInformationList", this::skillLibs);
        r.post("app/libInformation/getSkillAssessment", this::skill);
    }

    public static List<Map<String, Object>> questions() {
        return Store.table("knowledge", "questions");
    }

    private static List<Map<String, Object>> practs() {
        return Store.table("knowledge", "practs");
    }

    private static List<Map<String, Object>> wrongs() {
        return Store.table("knowledge", "wrongs");
    }

    /** The options of a question. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> selectors(Map<String, Object> q) {
        return (List<Map<String, Object>>) q.get("selectors");
    }

    /** The right options' letters in order, e.g. "AC". */
    public static String rightKey(Map<String, Object> q) {
        TreeSet<String> opts = new TreeSet<>();
        for (Map<String, Object> s : selectors(q)) {
            if (integer(s.get("type"), 0) == 1) {
                opts.add(str(s.get("opt")));
            }
        }
        return String.join("", opts);
    }

    /** An answer's letters in order, whatever separates them ("C,A" gives "AC"). */
    public static String normalize(String answer) {
        TreeSet<String> opts = new TreeSet<>();
        for (char c : String.valueOf(answer).toUpperCase().toCharArray()) {
            if (c >= 'A' && c <= 'Z') {
                opts.add(String.valueOf(c));
            }
        }
        return String.join("", opts);
    }

    /** Is the answer the question's right key? */
    public static boolean isRight(Map<String, Object> q, String answer) {
        return answer != null && normalize(answer).equals(rightKey(q));
    }

    /** Puts a question into the employee's wrong-answer notebook (once). */
    public static void addWrong(Long userId, Object questionId) {
        for (Map<String, Object> w : Store.where(wrongs(), "userId", userId)) {
            if (Store.same(w.get("questionId"), questionId)) {
                w.put("time", System.currentTimeMillis());
                return;
            }
        }
        wrongs().add(Reply.obj("id", Store.nextId(wrongs()), "userId", userId, "questionId", questionId,
                "time", System.currentTimeMillis()));
    }

    /** The employee's latest practice record of the question, or null. */
    private static Map<String, Object> lastPract(Long userId, Object questionId) {
        Map<String, Object> last = null;
        for (Map<String, Object> p : Store.where(practs(), "userId", userId)) {
            if (Store.same(p.get("questionId"), questionId)
                    && (last == null || time(p.get("time")) >= time(last.get("time")))) {
                last = p;
            }
        }
        return last;
    }

    /** The notebook's questions of the employee, the latest first. */
    private static List<Map<String, Object>> wrongQuestions(Long userId) {
        List<Map<String, Object>> rows = Store.where(wrongs(), "userId", userId);
        rows.sort(newestFirst("time"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : rows) {
            Map<String, Object> q = Store.find(questions(), w.get("questionId"));
            if (q != null) {
                out.add(q);
            }
        }
        return out;
    }

    /** How many questions the employee last answered right in practice. */
    static int rightCount(Long userId) {
        int n = 0;
        for (Map<String, Object> q : questions()) {
            Map<String, Object> p = lastPract(userId, q.get("id"));
            if (p != null && integer(p.get("isRight"), 0) == 1) {
                n++;
            }
        }
        return n;
    }

    /** A question in EvaluateTestItem's fields, with the employee's last answer and favourite. */
    private static Map<String, Object> testItem(Map<String, Object> q, Long userId) {
        Map<String, Object> p = lastPract(userId, q.get("id"));
        return Reply.obj("id", q.get("id"), "type", q.get("type"), "title", q.get("title"),
                "imageUrl", q.get("image_url"), "answers", rightKey(q), "analysis", q.get("analysis"),
                "collectNum", KnowledgeArea.favoriteCount(KnowledgeArea.FAVORITE_QUESTION, q.get("id")),
                "collect", KnowledgeArea.favorite(userId, KnowledgeArea.FAVORITE_QUESTION, q.get("id")) != null,
                "finish_status", p == null ? 0 : 1,
                "user_answer", p == null ? null : p.get("userAnswer"),
                "selectors", selectors(q));
    }

    private static List<Map<String, Object>> testItems(List<Map<String, Object>> rows, Long userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> q : rows) {
            out.add(testItem(q, userId));
        }
        return out;
    }

    private static boolean hasLabel(Map<String, Object> q, Long attrId) {
        List<?> ids = (List<?>) q.get("attr_ids");
        if (ids != null) {
            for (Object id : ids) {
                if (Store.same(id, attrId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The questions of a library (type 1) or under a node (type 2) with the label attrId (all without
     * one): in order; in an order shuffled for the employee (the same on every call, so that the
     * practice screen finds the question that the list showed); practised; not practised; in the
     * notebook.
     */
    private Object practiceList(Request req, String mode) {
        long id = req.lng("id");
        int type = req.integer("type", 1);
        Long attrId = req.lng("attrId");
        Long me = req.userId();
        List<Map<String, Object>> wrong = wrongQuestions(me);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> q : questions()) {
            if (!KnowledgeArea.inScope(q, id, type) || attrId != null && !hasLabel(q, attrId)) {
                continue;
            }
            boolean done = lastPract(me, q.get("id")) != null;
            if ("do".equals(mode) && !done || "unDo".equals(mode) && done || "error".equals(mode) && !wrong.contains(q)) {
                continue;
            }
            out.add(q);
        }
        if ("rand".equals(mode)) {
            Collections.shuffle(out, new Random(me * 31 + id * 7 + type));
        }
        return Reply.ok(Reply.pager(testItems(out, me), req.integer("currentPage", 1), req.integer("pageCount", 15)));
    }

    /** The labels of the questions of a library (type 1) or under a node (type 2). */
    private Object labels(Request req) {
        long id = req.lng("id");
        int type = req.integer("type", 2);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : Store.table("knowledge", "attrs")) {
            for (Map<String, Object> q : questions()) {
                if (KnowledgeArea.inScope(q, id, type) && hasLabel(q, lng(a.get("id")))) {
                    out.add(Reply.obj("attr_id", a.get("id"), "attr_name", a.get("attr_name")));
                    break;
                }
            }
        }
        return Reply.ok(out);
    }

    /** Keeps a practice answer with the key shown, graded against the question; a wrong one goes to the notebook. */
    private Object addPract(Request req) {
        Map<String, Object> q = Store.find(questions(), req.lng("questionId"));
        if (q == null) {
            return Reply.fail("试题不存在");
        }
        String answer = normalize(req.str("userAnswer"));
        boolean right = isRight(q, answer);
        practs().add(Reply.obj("id", Store.nextId(practs()), "userId", req.userId(), "questionId", q.get("id"),
                "userAnswer", answer, "rightKey", req.str("rightKey"), "isRight", right ? 1 : 0,
                "time", System.currentTimeMillis()));
        if (!right) {
            addWrong(req.userId(), q.get("id"));
        }
        return Reply.ok(null, "保存成功");
    }

    /** The notebook's questions of one library. */
    private Object wrongsOfLib(Request req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> q : wrongQuestions(req.userId())) {
            if (Store.same(q.get("lib_id"), req.lng("id"))) {
                out.add(q);
            }
        }
        return Reply.ok(testItems(out, req.userId()));
    }

    /** The notebook by library: id, title, num (ErrorNoteItem). */
    private Object notebook(Request req) {
        List<Map<String, Object>> wrong = wrongQuestions(req.userId());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> lib : KnowledgeArea.libs()) {
            int n = Store.where(wrong, "lib_id", lib.get("id")).size();
            if (n > 0) {
                out.add(Reply.obj("id", lib.get("id"), "title", lib.get("lib_name"), "num", n));
            }
        }
        return Reply.ok(out);
    }

    /** The employee's collected questions, the latest first. */
    private static List<Map<String, Object>> favoriteQuestions(Long userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : KnowledgeArea.favoritesOf(userId, KnowledgeArea.FAVORITE_QUESTION)) {
            Map<String, Object> q = Store.find(questions(), f.get("targetId"));
            if (q != null) {
                out.add(q);
            }
        }
        return out;
    }

    /** Collected questions as QuestionItem, a page. */
    private Object favoritePage(Request req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> q : favoriteQuestions(req.userId())) {
            out.add(Reply.obj("id", q.get("id"), "type", q.get("type"), "title", q.get("title"),
                    "collect_num", KnowledgeArea.favoriteCount(KnowledgeArea.FAVORITE_QUESTION, q.get("id"))));
        }
        return Reply.ok(Reply.pager(out, req.integer("currentPage", 1), req.integer("pageCount", 15)));
    }

    /** Collected questions to practise, in the order of the page above. */
    private Object favoriteList(Request req) {
        return Reply.ok(testItems(favoriteQuestions(req.userId()), req.userId()));
    }

    /** The libraries that have questions to assess. */
    private Object skillLibs(Request req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> lib : KnowledgeArea.libs()) {
            if (Store.find(questions(), "lib_id", lib.get("id")) != null) {
                out.add(Reply.obj("id", lib.get("id"), "lib_name", lib.get("lib_name")));
            }
        }
        return Reply.ok(out);
    }

    /** Per root node of the library: the share (0-100) of its questions last answered right in practice. */
    private Object skill(Request req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : Store.where(KnowledgeArea.strus(), "lib_id", req.lng("id"))) {
            if (integer(s.get("pid"), 0) != 0) {
                continue;
            }
            int total = 0;
            int right = 0;
            for (Map<String, Object> q : questions()) {
                if (KnowledgeArea.inScope(q, lng(s.get("id")), 2)) {
                    total++;
                    Map<String, Object> p = lastPract(req.userId(), q.get("id"));
                    right += p != null && integer(p.get("isRight"), 0) == 1 ? 1 : 0;
                }
            }
            out.add(Reply.obj("stru_name", s.get("stru_name"), "progress", total == 0 ? 0 : right * 100 / total));
        }
        return Reply.ok(out);
    }
}
