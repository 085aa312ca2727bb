package backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * TrainApi: online (type 2) and offline (type 3) trainings that a manager publishes to chosen staff,
 * and the station trainings (type 1) of the study paths, which are {@link PathArea#stationTrains()}
 * (topic ids stay above theirs, so an id names one training). A training is made of chapters (stages
 * for an offline one) listing materials of knowledge.materials; the materials read are
 * {@link KnowledgeArea#trainReads()}. Seed: train.topics {id, type, name, descript, image_url,
 * publisher_id, create_time, end_time, userIds; offline also addr, city, lat, lon, is_face_auth},
 * train.chapters {id, topics_id, chapter_name, descript, materialIds, create_time; stages also
 * start_time, end_time, check_range (metres)}, train.records {id, topicsId, userId, start_time} (who
 * started a training), train.attends {id, topicsId, chapterId, userId, time, status (1 late, 2 normal),
 * uniSign (the signing device)}, train.reads (seeded progress, added to knowledge.trainReads at start),
 * train.files (covers, added to upload.files at start). A file uploaded for a training (upload.files)
 * becomes a material when sorted; its row then holds material_id.
 */
public class TrainArea extends Area {

    /** type of a station training (study path), an online and an offline one: TrainTypeEnum */
    private static final int STATION = 1;
    private static final int ONLINE = 2;
    private static final int OFFLINE = 3;
    /** status or type "all" */
    private static final int ALL = 4;
    /** online: OnlineTrainStatusEnum */
    private static final int NOT_RECEIVED = 0;
    private static final int DOING = 1;
    private static final int FINISHED = 2;
    private static final int OVERTIME = 3;
    /** offline, of a stage or a whole training: OfflineTrainStatusEnum (0 is NOT_RECEIVED) */
    private static final int LATE = 1;
    private static final int NORMAL = 2;
    private static final int ABSENT = 3;
    /** how long before a stage starts its sign-in opens */
    private static final long SIGN_EARLY = 30 * 60000L;
    private static final double EARTH_RADIUS = 6371000;

    @Override
    protected void seeded() {
        // 种子里的培训封面由文件服务器提供，学习进度记在知识库的培训阅读记录里
        UploadArea.files().addAll(Store.table("train", "files"));
        KnowledgeArea.trainReads().addAll(Store.table("train", "reads"));
    }

    @Override
    protected void routes(BackendServer.Routes r) {
        r.post("app/trainTopicsAppCtrl/addTrainTopicsAndChapter", this::publish);
        r.post("app/trainTopicsAppCtrl/getTrainMatrix", this::matrix);
        r.post("app/trainChapterAppCtrl/getTrainChapterList", req -> chapterList(req, req.userId()));
        r.post("app/trainChapterAppCtrl/getManageTrainChapterList", req -> chapterList(req, req.lng("userId")));
        r.post("app/trainTopicsAppCtrl/getManageUnderTrainTopics", req -> topic(req, req.lng("userId")));
        r.post("app/trainTopicsAppCtrl/getManageTrainTopics", req -> topic(req, null));
        r.post("app/trainTopicsAppCtrl/getTrainTopics", req -> topic(req, req.userId()));
        r.post("app/trainAttendAppCtrl/doTrainAttend", this::signIn);
        r.post("app/trainRecordAppCtrl/doStartTrain", this::start);
        r.post("app/trainRecordAppCtrl/getTrainAttendList", this::attendList);
        r.post("app/trainRecordAppCtrl/getTrainRecordList", this::recordList);
        r.post("app/trainTopicsAppCtrl/getTrainTopicsStat", this::stat);
        r.post("app/trainTopicsAppCtrl/getTrainTopicsList", req -> myTrains(req, req.lng("userId")));
        r.post("app/trainTopicsAppCtrl/getMyTrainList", req -> myTrains(req, req.userId()));
        r.post("app/trainTopicsAppCtrl/getAllTrainList", this::arranged);
        r.post("app/trainChapterAppCtrl/getTrainStageList", this::stages);
        r.post("app/libMaterial/doneMaterial", this::sort);
        r.post("app/libMaterial/updateMaterialStru", this::moveMaterial);
        r.post("app/trainTopicsAppCtrl/struList", this::catalogs);
        r.post("app/trainTopicsAppCtrl/libPageList", this::libraries);
    }

    private static List<Map<String, Object>> topics() {
        return Store.table("train", "topics");
    }

    private static List<Map<String, Object>> chapters() {
        return Store.table("train", "chapters");
    }

    private static List<Map<String, Object>> records() {
        return Store.table("train", "records");
    }

    private static List<Map<String, Object>> attends() {
        return Store.table("train", "attends");
    }

    /** A training (topic or station training) by id, or null. */
    private static Map<String, Object> training(Object id) {
        Map<String, Object> t = Store.find(topics(), id);
        return t != null ? t : Store.find(PathArea.stationTrains(), id);
    }

    private static int type(Map<String, Object> t) {
        return integer(t.get("type"), STATION);
    }

    /** Who takes the training: its userIds; for a station training the staff of its post and those who added it. */
    private static List<Long> trainees(Map<String, Object> t) {
        List<Long> out = new ArrayList<>();
        if (type(t) == STATION) {
            for (Map<String, Object> e : employees()) {
                if (EmployeeArea.active(e) && Store.same(e.get("station_id"), t.get("station_id"))) {
                    out.add(lng(e.get("id")));
                }
            }
            for (Map<String, Object> route : Store.where(Store.table("path", "routes"), "trainId", t.get("id"))) {
                out.add(lng(route.get("userId")));
            }
            return out;
        }
        for (Object id : (List<?>) t.get("userIds")) {
            out.add(lng(id));
        }
        return out;
    }

    private static List<Map<String, Object>> chaptersOf(Map<String, Object> t) {
        List<Map<String, Object>> out = Store.where(chapters(), "topics_id", t.get("id"));
        if (type(t) == OFFLINE) {
            out.sort((a, b) -> Long.compare(time(a.get("start_time")), time(b.get("start_time"))));
        }
        return out;
    }

    private static List<Long> materialIds(Map<String, Object> chapter) {
        List<Long> out = new ArrayList<>();
        for (Object id : (List<?>) chapter.get("materialIds")) {
            out.add(lng(id));
        }
        return out;
    }

    private static Map<String, Object> record(Object topicId, Object userId) {
        for (Map<String, Object> r : Store.where(records(), "topicsId", topicId)) {
            if (Store.same(r.get("userId"), userId)) {
                return r;
            }
        }
        return null;
    }

    private static boolean isRead(Object chapterId, Object materialId, Object userId) {
        for (Map<String, Object> r : Store.where(KnowledgeArea.trainReads(), "chapterId", chapterId)) {
            if (Store.same(r.get("materialId"), materialId) && Store.same(r.get("userId"), userId)) {
                return true;
            }
        }
        return false;
    }

    /** [materials read, materials in all] of a trainee. */
    private static int[] reading(Map<String, Object> t, Object userId) {
        int[] out = new int[2];
        for (Map<String, Object> c : chaptersOf(t)) {
            for (Long m : materialIds(c)) {
                out[1]++;
                if (isRead(c.get("id"), m, userId)) {
                    out[0]++;
                }
            }
        }
        return out;
    }

    private static int progress(Map<String, Object> t, Object userId) {
        int[] r = reading(t, userId);
        return r[1] == 0 ? 0 : r[0] * 100 / r[1];
    }

    private static Map<String, Object> attend(Object chapterId, Object userId) {
        for (Map<String, Object> a : Store.where(attends(), "chapterId", chapterId)) {
            if (Store.same(a.get("userId"), userId)) {
                return a;
            }
        }
        return null;
    }

    /** A trainee's attendance of a stage: late or normal as signed, absent once it is over unsigned, else 0. */
    private static int stageStatus(Map<String, Object> stage, Object userId) {
        Map<String, Object> a = attend(stage.get("id"), userId);
        if (a != null) {
            return integer(a.get("status"), NORMAL);
        }
        return time(stage.get("end_time")) < System.currentTimeMillis() ? ABSENT : NOT_RECEIVED;
    }

    /**
     * A trainee's status: online (and station) 0 not started, 1 studying, 2 every material read,
     * 3 not done by the end time; offline the worst attendance of its stages (absent, late, normal, 0).
     */
    private static int status(Map<String, Object> t, Object userId) {
        if (type(t) == OFFLINE) {
            Set<Integer> seen = new HashSet<>();
            for (Map<String, Object> stage : chaptersOf(t)) {
                seen.add(stageStatus(stage, userId));
            }
            return seen.contains(ABSENT) ? ABSENT : seen.contains(LATE) ? LATE : seen.contains(NORMAL) ? NORMAL : NOT_RECEIVED;
        }
        int[] r = reading(t, userId);
        if (r[1] > 0 && r[0] == r[1]) {
            return FINISHED;
        }
        Long end = time(t.get("end_time"));
        if (end != null && end < System.currentTimeMillis()) {
            return OVERTIME;
        }
        return record(t.get("id"), userId) == null && r[0] == 0 ? NOT_RECEIVED : DOING;
    }

    /**
     * The publisher's view: offline as the worst attendance of all trainees; online 2 when all have
     * finished, 3 when the end time is over before that, 0 before anyone started, else 1.
     */
    private static int manageStatus(Map<String, Object> t) {
        Set<Integer> seen = new HashSet<>();
        for (Long user : trainees(t)) {
            seen.add(status(t, user));
        }
        if (type(t) == OFFLINE) {
            return seen.contains(ABSENT) ? ABSENT : seen.contains(LATE) ? LATE : seen.contains(NORMAL) ? NORMAL : NOT_RECEIVED;
        }
        if (seen.size() == 1 && seen.contains(FINISHED)) {
            return FINISHED;
        }
        if (seen.contains(OVERTIME)) {
            return OVERTIME;
        }
        return seen.contains(DOING) || seen.contains(FINISHED) ? DOING : NOT_RECEIVED;
    }

    /** Online: the trainees' mean progress; offline: the share of stage attendances signed. */
    private static int manageProgress(Map<String, Object> t) {
        List<Long> users = trainees(t);
        List<Map<String, Object>> stages = chaptersOf(t);
        if (users.isEmpty() || stages.isEmpty()) {
            return 0;
        }
        int sum = 0;
        for (Long user : users) {
            if (type(t) != OFFLINE) {
                sum += progress(t, user);
                continue;
            }
            for (Map<String, Object> stage : stages) {
                sum += attend(stage.get("id"), user) == null ? 0 : 100;
            }
        }
        return sum / users.size() / (type(t) == OFFLINE ? stages.size() : 1);
    }

    private static Long endTime(Map<String, Object> t) {
        if (type(t) != OFFLINE) {
            return time(t.get("end_time"));
        }
        Long end = null;
        for (Map<String, Object> stage : chaptersOf(t)) {
            Long e = time(stage.get("end_time"));
            end = end == null || e > end ? e : end;
        }
        return end;
    }

    /** A trainee's training in MyTrainBean's fields (status given). */
    private static Map<String, Object> myTrain(Map<String, Object> t, Object userId, int status) {
        Map<String, Object> publisher = employee(t.get("publisher_id"));
        Long end = endTime(t);
        int[] r = reading(t, userId);
        return Reply.obj("id", t.get("id"), "type", type(t), "status", status, "name", t.get("name"),
                "descript", t.get("descript"),
                "head_pic_url", publisher == null ? null : publisher.get("head_pic_url"),
                "unread", type(t) == OFFLINE || status == FINISHED ? 0 : r[1] - r[0],
                "over_long", type(t) != OFFLINE && status == OVERTIME ? System.currentTimeMillis() - end : null,
                "topics_end_time", end);
    }

    /** getMyTrainList / getTrainTopicsList: the online and offline trainings of a trainee by status and type. */
    private Object myTrains(Request req, Long userId) {
        if (userId == null || (!Store.same(userId, req.userId()) && !manager(req))) {
            return Reply.fail("没有权限");
        }
        int status = req.integer("status", ALL);
        int type = req.integer("type", ALL);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : newestFirst(topics())) {
            int s = status(t, userId);
            if (trainees(t).contains(userId) && (type == ALL || type(t) == type) && (status == ALL || s == status)) {
                out.add(myTrain(t, userId, s));
            }
        }
        return Reply.ok(Reply.pager(out, req.integer("currentPage", 1), req.integer("pageCount", 15)));
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.sort(newestFirst("create_time"));
        return out;
    }

    /** getAllTrainList: the trainings the caller published (ArrangeTrainBean), by type and status. */
    private Object arranged(Request req) {
        int status = req.integer("status", ALL);
        int type = req.integer("type", ALL);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : newestFirst(topics())) {
            if (!Store.same(t.get("publisher_id"), req.userId()) || (type != ALL && type(t) != type)) {
                continue;
            }
            int s = manageStatus(t);
            if (status == ALL || s == status) {
                out.add(Reply.obj("id", t.get("id"), "type", type(t), "name", t.get("name"),
                        "descript", t.get("descript"), "manage_progress", manageProgress(t),
                        "manage_status", s, "end_time", endTime(t)));
            }
        }
        return Reply.ok(Reply.pager(out, req.integer("currentPage", 1), req.integer("pageCount", 15)));
    }

    /**
     * getTrainTopics (the caller's), getManageUnderTrainTopics (a trainee's, userId) and
     * getManageTrainTopics (the publisher's, userId null): StationTrainDetailItem.
     */
    private Object topic(Request req, Long userId) {
        Map<String, Object> t = req.integer("type", 0) == STATION
                ? Store.find(PathArea.stationTrains(), req.lng("id")) : training(req.lng("id"));
        if (t == null) {
            return Reply.fail("该培训不存在");
        }
        Map<String, Object> publisher = employee(t.get("publisher_id"));
        return Reply.ok(Reply.obj("id", t.get("id"), "image_url", t.get("image_url"),
                "user_name", publisher == null ? null : publisher.get("name"),
                "head_pic_url", publisher == null ? null : publisher.get("head_pic_url"),
                "name", t.get("name"), "descript", t.get("descript"), "create_time", time(t.get("create_time")),
                "end_time", endTime(t), "type", type(t),
                "status", userId == null ? manageStatus(t) : status(t, userId),
                "addr", t.get("addr"), "city", t.get("city"), "is_face_auth", integer(t.get("is_face_auth"), 0)));
    }

    /** getTrainChapterList / getManageTrainChapterList: the chapters (TrainDetailItem) as a trainee sees them. */
    private Object chapterList(Request req, Long userId) {
        Map<String, Object> t = training(req.lng("id"));
        if (t == null) {
            return Reply.fail("该培训不存在");
        }
        Map<String, Object> publisher = employee(t.get("publisher_id"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : chaptersOf(t)) {
            List<Map<String, Object>> materials = new ArrayList<>();
            for (Long id : materialIds(c)) {
                Map<String, Object> m = Store.find(KnowledgeArea.materials(), id);
                if (m != null) {
                    materials.add(Reply.obj("id", id, "url", m.get("url"), "material_name", m.get("material_name"),
                            "file_type", m.get("file_type"), "status", isRead(c.get("id"), id, userId) ? 1 : 0));
                }
            }
            Map<String, Object> a = attend(c.get("id"), userId);
            out.add(Reply.obj("id", c.get("id"), "head_pic_url", publisher == null ? null : publisher.get("head_pic_url"),
                    "chapter_name", c.get("chapter_name"), "descript", c.get("descript"), "topics_id", t.get("id"),
                    "create_time", time(c.get("create_time")), "start_time", time(c.get("start_time")),
                    "end_time", time(c.get("end_time")), "materialNum", materials.size(), "materialList", materials,
                    "attendStatus", type(t) == OFFLINE ? stageStatus(c, userId) : 0,
                    "attendTime", a == null ? null : time(a.get("time"))));
        }
        return Reply.ok(out);
    }

    /** doStartTrain: the caller starts (receives) a training. */
    private Object start(Request req) {
        Map<String, Object> t = training(req.lng("topicsId"));
        if (t == null) {
            return Reply.fail("该培训不存在");
        }
        if (type(t) != STATION && !trainees(t).contains(req.userId())) {
            return Reply.fail("您不在本次培训名单中");
        }
        if (record(t.get("id"), req.userId()) == null) {
            records().add(Reply.obj("id", Store.nextId(records()), "topicsId", t.get("id"), "userId", req.userId(),
                    "start_time", System.currentTimeMillis()));
        }
        return Reply.ok(null, "开始培训");
    }

    /**
     * doTrainAttend: signs the caller in to the offline training's stage whose sign-in is open (from
     * half an hour before its start to its end; after the start is late) within the stage's range of
     * the training's place, once per trainee and device. The app shows the message of an answered
     * call and treats only "签到成功" as signed in, so a refusal is an answer with its reason.
     */
    private Object signIn(Request req) {
        Map<String, Object> t = Store.find(topics(), req.lng("topicsId"));
        if (t == null || type(t) != OFFLINE) {
            return Reply.ok(null, "该线下培训不存在");
        }
        if (!trainees(t).contains(req.userId())) {
            return Reply.ok(null, "您不在本次培训名单中");
        }
        long now = System.currentTimeMillis();
        Map<String, Object> stage = null;
        boolean later = false;
        for (Map<String, Object> s : chaptersOf(t)) {
            long start = time(s.get("start_time"));
            if (stage == null && now >= start - SIGN_EARLY && now <= time(s.get("end_time"))) {
                stage = s;
            }
            later |= now < start - SIGN_EARLY;
        }
        if (stage == null) {
            return Reply.ok(null, later ? "还未到签到时间" : "培训已结束");
        }
        if (attend(stage.get("id"), req.userId()) != null) {
            return Reply.ok(null, "本阶段已签到，无需重复签到");
        }
        String device = req.str("uniSign");
        for (Map<String, Object> a : Store.where(attends(), "chapterId", stage.get("id"))) {
            if (!isEmpty(device) && device.equals(a.get("uniSign"))) {
                return Reply.ok(null, "该设备已为其他人签到");
            }
        }
        double distance = distance(Double.parseDouble(req.str("lat")), Double.parseDouble(req.str("lon")),
                ((Number) t.get("lat")).doubleValue(), ((Number) t.get("lon")).doubleValue());
        if (distance > integer(stage.get("check_range"), 100)) {
            return Reply.ok(null, "不在签到范围内，距培训地点" + Math.round(distance) + "米");
        }
        attends().add(Reply.obj("id", Store.nextId(attends()), "topicsId", t.get("id"), "chapterId", stage.get("id"),
                "userId", req.userId(), "time", now, "status", now <= time(stage.get("start_time")) ? NORMAL : LATE,
                "uniSign", device));
        return Reply.ok(null, "签到成功");
    }

    /** Metres between two points (haversine). */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a));
    }

    /** A trainee's row in TrainPushDetailItem / PushTrainOfflineDetailItem fields. */
    private static Map<String, Object> trainee(Long userId, int status, Integer progress) {
        Map<String, Object> e = employee(userId);
        Map<String, Object> out = Reply.obj("head_pic_url", e == null ? null : e.get("head_pic_url"), "status", status,
                "user_id", userId, "user_name", e == null ? null : e.get("name"));
        if (progress != null) {
            out.put("progress", progress);
        }
        return out;
    }

    /** getTrainRecordList: the trainees of an online training with the given status (4 all). */
    private Object recordList(Request req) {
        Map<String, Object> t = training(req.lng("topicsId"));
        if (t == null) {
            return Reply.fail("该培训不存在");
        }
        int type = req.integer("type", ALL);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Long user : trainees(t)) {
            int s = status(t, user);
            if (type == ALL || s == type) {
                out.add(trainee(user, s, progress(t, user)));
            }
        }
        return Reply.ok(out);
    }

    /** getTrainAttendList: the trainees of an offline training by attendance of a stage (of all without chapterId). */
    private Object attendList(Request req) {
        Map<String, Object> t = Store.find(topics(), req.lng("topicsId"));
        Map<String, Object> stage = Store.find(chapters(), req.lng("chapterId"));
        if (t == null && stage != null) {
            t = Store.find(topics(), stage.get("topics_id"));
        }
        if (t == null) {
            return Reply.fail("该培训不存在");
        }
        int type = req.integer("type", ALL);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Long user : trainees(t)) {
            int s = stage == null ? status(t, user) : stageStatus(stage, user);
            if (type == ALL || s == type) {
                out.add(trainee(user, s, null));
            }
        }
        return Reply.ok(out);
    }

    /** getTrainStageList: the stages of an offline training (TrainStageItem). */
    private Object stages(Request req) {
        Map<String, Object> t = Store.find(topics(), req.lng("topicsId"));
        if (t == null) {
            return Reply.fail("该培训不存在");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : chaptersOf(t)) {
            out.add(Reply.obj("id", c.get("id"), "stage", c.get("chapter_name"), "start_time", time(c.get("start_time")),
                    "topics_id", t.get("id")));
        }
        return Reply.ok(out);
    }

    /** getTrainTopicsStat: how many of an employee's trainings are in each status. */
    private Object stat(Request req) {
        Long userId = req.lng("userId");
        int all = 0;
        int[] online = new int[4];
        int[] offline = new int[4];
        for (Map<String, Object> t : topics()) {
            if (trainees(t).contains(userId)) {
                all++;
                (type(t) == OFFLINE ? offline : online)[status(t, userId)]++;
            }
        }
        return Reply.ok(Reply.obj("all", all, "completed", online[FINISHED], "noread", online[NOT_RECEIVED] + offline[NOT_RECEIVED],
                "ongoing", online[DOING], "attend_normal", offline[NORMAL], "attend_late", offline[LATE],
                "attend_abs", offline[ABSENT]));
    }

    /** getTrainMatrix: the sign-in QR code of an offline training, holding {"id":"N"}, kept as a served picture. */
    private Object matrix(Request req) throws WriterException, IOException {
        Map<String, Object> t = Store.find(topics(), req.lng("id"));
        if (t == null || type(t) != OFFLINE) {
            return Reply.fail("该线下培训不存在");
        }
        String path = "qrcode/train_" + t.get("id") + ".png";
        if (Store.find(UploadArea.files(), "path", path) == null) {
            BitMatrix matrix = new QRCodeWriter().encode(Reply.GSON.toJson(Reply.obj("id", str(t.get("id")))),
                    BarcodeFormat.QR_CODE, 400, 400);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            UploadArea.files().add(Reply.obj("id", Store.nextId(UploadArea.files()), "path", path, "name",
                    "train_" + t.get("id") + ".png", "contentType", "image/png", "bytes", UploadArea.png(image)));
        }
        return Reply.ok(Reply.obj("netWorkPath", BackendServer.baseUrl() + UploadArea.PREFIX + path));
    }

    /** A time as the publish screens write it (yyyy-M-d HH:mm[:ss]), or null. */
    private static Long parseTime(Object text) {
        if (text == null) {
            return null;
        }
        for (String pattern : new String[]{"yyyy-M-d HH:mm:ss", "yyyy-M-d HH:mm"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            format.setLenient(false);
            try {
                return format.parse(text.toString().trim()).getTime();
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return null;
    }

    /**
     * addTrainTopicsAndChapter: publishes an online or offline training (jsonStr = AddTrainOnlineBean
     * or AddTrainOfflineBean). Material ids are knowledge materials or files just uploaded and sorted.
     */
    private Object publish(Request req) {
        if (!manager(req)) {
            return Reply.fail("没有权限");
        }
        Map<String, Object> bean = Store.asMap(Store.parse(req.str("jsonStr")));
        int type = integer(bean.get("type"), ONLINE);
        String name = str(bean.get("name"));
        List<Long> users = new ArrayList<>();
        for (String id : String.valueOf(bean.get("userIds")).split(",")) {
            if (!isEmpty(id) && employee(id.trim()) != null && !users.contains(lng(id.trim()))) {
                users.add(lng(id.trim()));
            }
        }
        List<Map<String, Object>> chapterBeans = Store.asList(bean.get("chapterList"));
        if (isEmpty(name) || users.isEmpty() || chapterBeans == null || chapterBeans.isEmpty()) {
            return Reply.fail("培训名称、参训人员和内容模块不能为空");
        }
        if (type != ONLINE && type != OFFLINE) {
            return Reply.fail("培训类型不正确");
        }
        long now = System.currentTimeMillis();
        long topicId = Store.nextId(topics());
        List<Map<String, Object>> newChapters = new ArrayList<>();
        for (Map<String, Object> cb : chapterBeans) {
            List<Long> materials = new ArrayList<>();
            for (String id : String.valueOf(cb.get("materialId")).split(",")) {
                Long material = isEmpty(id) || "null".equals(id.trim()) ? null : chapterMaterial(lng(id.trim()), req.userId());
                if (material != null) {
                    materials.add(material);
                }
            }
            Map<String, Object> c = Reply.obj("id", Store.nextId(chapters()) + newChapters.size(), "topics_id", topicId,
                    "chapter_name", cb.get("chapter_name"), "descript", cb.get("descript"), "materialIds", materials,
                    "create_time", now);
            if (type == OFFLINE) {
                Long start = parseTime(cb.get("start_time"));
                Long end = parseTime(cb.get("end_time"));
                if (start == null || end == null || start >= end) {
                    return Reply.fail("阶段时间不正确");
                }
                c.put("start_time", start);
                c.put("end_time", end);
                c.put("check_range", lng(cb.get("check_range")) == null ? 100L : lng(cb.get("check_range")));
            }
            newChapters.add(c);
        }
        Map<String, Object> t = Reply.obj("id", topicId, "type", type, "name", name.trim(), "descript", bean.get("descript"),
                "image_url", bean.get("image_url"), "publisher_id", req.userId(), "create_time", now, "userIds", users);
        if (type == OFFLINE) {
            if (bean.get("lat") == null || bean.get("lon") == null) {
                return Reply.fail("请选择培训地点");
            }
            t.put("addr", bean.get("addr"));
            t.put("city", bean.get("city"));
            t.put("lat", ((Number) bean.get("lat")).doubleValue());
            t.put("lon", ((Number) bean.get("lon")).doubleValue());
            t.put("is_face_auth", 0);
        } else {
            Long end = parseTime(bean.get("end_time"));
            if (end == null || end <= now) {
                return Reply.fail("截止时间须晚于当前时间");
            }
            t.put("end_time", end);
        }
        topics().add(t);
        chapters().addAll(newChapters);
        return Reply.ok(topicId, "发布成功");
    }

    /**
     * A material id of a published chapter: a file the publisher uploaded and sorted stands for its
     * material; else a material of the knowledge libraries, or null. (Seeded files are numbered above
     * the materials, so an upload's id is never a material's.)
     */
    private static Long chapterMaterial(Long id, Long userId) {
        Map<String, Object> file = Store.find(UploadArea.files(), id);
        if (file != null && file.get("material_id") != null && Store.same(file.get("userId"), userId)) {
            return lng(file.get("material_id"));
        }
        return Store.find(KnowledgeArea.materials(), id) == null ? null : id;
    }

    /** How many two-character pieces of name occur in text. */
    private static int likeness(Object name, String text) {
        String n = String.valueOf(name).toLowerCase();
        int score = 0;
        for (int i = 0; i + 2 <= n.length(); i++) {
            if (text.contains(n.substring(i, i + 2))) {
                score++;
            }
        }
        return score;
    }

    /**
     * The material of an uploaded file, made on its first sorting: filed under the catalog whose name
     * (and library's name) is most like the file's name, the first catalog on a tie.
     */
    private static Map<String, Object> materialOf(Map<String, Object> file, Long userId) {
        Map<String, Object> m = Store.find(KnowledgeArea.materials(), file.get("material_id"));
        if (m != null) {
            return m;
        }
        String name = str(file.get("name"));
        int dot = name.lastIndexOf('.');
        Map<String, Object> best = null;
        int bestScore = -1;
        for (Map<String, Object> stru : KnowledgeArea.strus()) {
            Map<String, Object> lib = Store.find(KnowledgeArea.libs(), stru.get("lib_id"));
            int score = 2 * likeness(stru.get("stru_name"), name.toLowerCase())
                    + (lib == null ? 0 : likeness(lib.get("lib_name"), name.toLowerCase()));
            if (score > bestScore) {
                best = stru;
                bestScore = score;
            }
        }
        m = Reply.obj("id", Store.nextId(KnowledgeArea.materials()),
                "lib_id", best == null ? null : best.get("lib_id"), "stru_id", best == null ? null : best.get("id"),
                "material_name", dot > 0 ? name.substring(0, dot) : name,
                "file_type", dot > 0 ? name.substring(dot + 1).toLowerCase() : "",
                "url", file.get("path"), "user_id", userId, "create_time", System.currentTimeMillis(),
                "view_num", 0, "comment_num", 0);
        KnowledgeArea.materials().add(m);
        file.put("material_id", m.get("id"));
        return m;
    }

    /** doneMaterial: files just uploaded (ids of upload.files, comma separated) become materials, each sorted into a catalog (SortResult). */
    private Object sort(Request req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : String.valueOf(req.str("ids")).split(",")) {
            Map<String, Object> file = isEmpty(id) ? null : Store.find(UploadArea.files(), id.trim());
            if (file == null || !Store.same(file.get("userId"), req.userId())) {
                return Reply.fail("文件不存在");
            }
            Map<String, Object> m = materialOf(file, req.userId());
            Map<String, Object> stru = Store.find(KnowledgeArea.strus(), m.get("stru_id"));
            out.add(Reply.obj("material_name", m.get("material_name"), "file_type", m.get("file_type"),
                    "stru_id", str(m.get("stru_id")), "stru_name", stru == null ? null : stru.get("stru_name")));
        }
        return Reply.ok(out, "分类成功");
    }

    /** updateMaterialStru: moves the material of an uploaded file (id of upload.files) to another catalog. */
    private Object moveMaterial(Request req) {
        Map<String, Object> file = Store.find(UploadArea.files(), req.lng("id"));
        Map<String, Object> stru = Store.find(KnowledgeArea.strus(), req.lng("struId"));
        Map<String, Object> m = file == null ? null : Store.find(KnowledgeArea.materials(), file.get("material_id"));
        if (m == null || !Store.same(file.get("userId"), req.userId())) {
            return Reply.fail("文件不存在");
        }
        if (stru == null) {
            return Reply.fail("分类不存在");
        }
        m.put("lib_id", stru.get("lib_id"));
        m.put("stru_id", stru.get("id"));
        return Reply.ok(Reply.obj("struName", stru.get("stru_name"), "struId", stru.get("id"), "id", file.get("id")),
                "修改成功");
    }

    /** The nodes under parent of a library, each followed by those under it. */
    private static void catalogsUnder(Object libId, Long parent, List<Map<String, Object>> out) {
        for (Map<String, Object> stru : Store.where(KnowledgeArea.strus(), "lib_id", libId)) {
            if (Store.same(lng(stru.get("pid")) == null ? 0L : lng(stru.get("pid")), parent)) {
                out.add(stru);
                catalogsUnder(libId, lng(stru.get("id")), out);
            }
        }
    }

    /** struList: the catalogs of a library, in tree order, with their materials (CatalogFileItem). */
    private Object catalogs(Request req) {
        List<Map<String, Object>> strus = new ArrayList<>();
        catalogsUnder(req.lng("id"), 0L, strus);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> stru : strus) {
            List<Map<String, Object>> materials = new ArrayList<>();
            for (Map<String, Object> m : Store.where(KnowledgeArea.materials(), "stru_id", stru.get("id"))) {
                materials.add(Reply.obj("id", m.get("id"), "material_name", m.get("material_name"),
                        "file_type", m.get("file_type"), "stru_name", stru.get("stru_name")));
            }
            out.add(Reply.obj("id", stru.get("id"), "stru_name", stru.get("stru_name"), "materialList", materials));
        }
        return Reply.ok(out);
    }

    /** libPageList: the knowledge libraries (CatalogItem), by a part of their name. */
    private Object libraries(Request req) {
        String keyword = req.str("libName");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> lib : KnowledgeArea.libs()) {
            if (isEmpty(keyword) || str(lib.get("lib_name")).contains(keyword.trim())) {
                out.add(Reply.obj("id", lib.get("id"), "lib_name", lib.get("lib_name")));
            }
        }
        return Reply.ok(Reply.pager(out, req.integer("currentPage", 1), req.integer("pageCount", 15)));
    }
}
