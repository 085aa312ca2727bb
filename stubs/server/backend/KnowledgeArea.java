package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * KnowledgeApi, its libraries and materials: libraries, their structure, materials, follow, favourite,
 * like, the updates of followed libraries (their materials of the last days), the home page lists,
 * training reads, and the material pages and download that the detail screen opens. Seed: knowledge.libs
 * {id, lib_name, descript, image_url, packages, create_time}, knowledge.strus {id, lib_id, pid (0: a root
 * node), stru_name}, knowledge.materials {id, lib_id, stru_id, material_name, file_type (suffix without
 * '.'), url (a path of upload.files), img_url (a video's cover), descript, user_id, create_time, view_num,
 * comment_num}, knowledge.files (rows in the shape of upload.files, added there at start: the seeded
 * documents and pictures), knowledge.follows {id, userId, libId, time}, knowledge.favorites {id, userId,
 * type (1 material, 2 question), targetId, time}, knowledge.likes {id, userId, materialId, time},
 * knowledge.trainReads {id, userId, chapterId, materialId, topicsId, time} (materials read in a training).
 */
public class KnowledgeArea extends Area {

    /** favourite types of addMyFavorite */
    static final int FAVORITE_MATERIAL = 1;
    static final int FAVORITE_QUESTION = 2;
    /** minutes of study that a first read of a training material adds */
    private static final long READ_MINUTES = 10;
    /** how many days back the updates of followed libraries reach */
    private static final long DYNAMIC_DAYS = 14;
    /** how many materials the home page lists get */
    private static final int HOME_SIZE = 10;
    /** file suffixes that the player page plays */
    private static final List<String> VIDEO = Arrays.asList("mp4", "3gp", "avi", "mkv", "mov", "wmv", "flv");
    private static final List<String> AUDIO = Arrays.asList("mp3", "wav", "amr", "aac", "m4a");

    /** session and home list -> where its next batch starts */
    private final Map<String, Integer> mNextBatch = new HashMap<>();

    @Override
    protected void seeded() {
        // 种子里的资料文件和图片由文件服务器提供
        UploadArea.files().addAll(Store.table("knowledge", "files"));
    }

    @Override
    protected void routes(BackendServer.Routes r) {
        r.post("app/libInformation/getMyLibInformationStat", this::stat);
        r.post("app/libInformation/gridList", this::libList);
        r.post("app/libInformation/detail", this::libDetail);
        r.post("app/libInformation/setMyFollow", this::follow);
        r.post("app/libInformation/getMyFollowDynamicList", this::dynamics);
        r.post("app/libInformation/getMyFollowDynamicCount", this::dynamicCount);
        r.post("web/libStru/struList", this::struList);
        r.post("app/libMaterial/gridList", this::materialList);
        r.post("app/libMaterial/pageLibMaterialByKeyName", this::search);
        r.post("app/libMaterial/getLibMaterialStatus", this::status);
        r.post("app/libMaterial/queryLatestList", req -> home(req, "latest"));
        r.post("app/libMaterial/queryHotList", req -> home(req, "hot"));
        r.post("app/libMaterial/queryRecommedList", req -> home(req, "recommend"));
        r.post("app/libMaterialLikeAppCtrl/addMyMaterialLike", this::like);
        r.post("app/myFavoriteAppCtrl/pageLibMyFavoriteList", this::favoriteMaterials);
        r.post("app/myFavoriteAppCtrl/addMyFavorite", this::toggleFavorite);
        r.post("app/myFavoriteAppCtrl/isMyFavorite", this::isFavorite);
        r.post("app/trainRecordAppCtrl/doTrainRead", this::trainRead);
        r.open("GET", "app/libMaterial/downLibMaterial", this::download);
        r.openPrefix("h5/libMaterialH5Ctrl/", this::page);
    }

    public static List<Map<String, Object>> libs() {
        return Store.table("knowledge", "libs");
    }

    public static List<Map<String, Object>> strus() {
        return Store.table("knowledge", "strus");
    }

    public static List<Map<String, Object>> materials() {
        return Store.table("knowledge", "materials");
    }

    static List<Map<String, Object>> favorites() {
        return Store.table("knowledge", "favorites");
    }

    /** knowledge.trainReads: the training materials each employee has read. */
    public static List<Map<String, Object>> trainReads() {
        return Store.table("knowledge", "trainReads");
    }

    private static List<Map<String, Object>> follows() {
        return Store.table("knowledge", "follows");
    }

    private static List<Map<String, Object>> likes() {
        return Store.table("knowledge", "likes");
    }

    /** The node and every node under it. */
    public static Set<Long> struAndBelow(Long struId) {
        Set<Long> out = new HashSet<>();
        out.add(struId);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (Map<String, Object> s : strus()) {
                if (out.contains(lng(s.get("pid"))) && out.add(lng(s.get("id")))) {
                    grew = true;
                }
            }
        }
        return out;
    }

    /** Is the row (with lib_id and stru_id) in the library (type 1) or under the node (type 2) of id? */
    static boolean inScope(Map<String, Object> row, long id, int type) {
        return type == 2 ? struAndBelow(id).contains(lng(row.get("stru_id"))) : Store.same(row.get("lib_id"), id);
    }

    /** The row of the employee's favourite of that kind, or null. */
    static Map<String, Object> favorite(Long userId, int type, Object targetId) {
        for (Map<String, Object> f : Store.where(favorites(), "userId", userId)) {
            if (integer(f.get("type"), 0) == type && Store.same(f.get("targetId"), targetId)) {
                return f;
            }
        }
        return null;
    }

    /** How many employees have the target as a favourite. */
    static int favoriteCount(int type, Object targetId) {
        int n = 0;
        for (Map<String, Object> f : favorites()) {
            if (integer(f.get("type"), 0) == type && Store.same(f.get("targetId"), targetId)) {
                n++;
            }
        }
        return n;
    }

    /** The employee's favourites of a kind, the latest first. */
    static List<Map<String, Object>> favoritesOf(Long userId, int type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : Store.where(favorites(), "userId", userId)) {
            if (integer(f.get("type"), 0) == type) {
                out.add(f);
            }
        }
        out.sort(newestFirst("time"));
        return out;
    }

    private static Map<String, Object> followOf(Long userId, Object libId) {
        for (Map<String, Object> f : Store.where(follows(), "userId", userId)) {
            if (Store.same(f.get("libId"), libId)) {
                return f;
            }
        }
        return null;
    }

    private static Map<String, Object> likeOf(Long userId, Object materialId) {
        for (Map<String, Object> l : Store.where(likes(), "userId", userId)) {
            if (Store.same(l.get("materialId"), materialId)) {
                return l;
            }
        }
        return null;
    }

    /** The materials of a library, the newest first. */
    private static List<Map<String, Object>> materialsOf(Object libId) {
        List<Map<String, Object>> out = Store.where(materials(), "lib_id", libId);
        out.sort(newestFirst("create_time"));
        return out;
    }

    private static int libCollects(Object libId) {
        int n = 0;
        for (Map<String, Object> m : Store.where(materials(), "lib_id", libId)) {
            n += favoriteCount(FAVORITE_MATERIAL, m.get("id"));
        }
        return n;
    }

    /** A library in KnowledgeItem's fields. */
    private static Map<String, Object> libBean(Map<String, Object> lib, Long userId) {
        List<Map<String, Object>> materials = materialsOf(lib.get("id"));
        return Reply.obj("id", lib.get("id"), "lib_name", lib.get("lib_name"),
                "last_material", materials.isEmpty() ? null : materials.get(0).get("material_name"),
                "descript", lib.get("descript"),
                "follow_num", Store.where(follows(), "libId", lib.get("id")).size(),
                "collect_num", libCollects(lib.get("id")),
                "image_url", lib.get("image_url"),
                "is_follow", followOf(userId, lib.get("id")) == null ? 0 : 1,
                "packages", lib.get("packages"));
    }

    /** A material in KnowledgeNewestItem's fields. */
    static Map<String, Object> materialBean(Map<String, Object> m) {
        Map<String, Object> user = employee(m.get("user_id"));
        Map<String, Object> stru = Store.find(strus(), m.get("stru_id"));
        return Reply.obj("id", m.get("id"), "material_name", m.get("material_name"),
                "user_name", user == null ? null : user.get("name"),
                "head_pic_url", user == null ? null : user.get("head_pic_url"),
                "create_time", time(m.get("create_time")),
                "stru_name", stru == null ? null : stru.get("stru_name"),
                "like_num", Store.where(likes(), "materialId", m.get("id")).size(),
                "collect_num", favoriteCount(FAVORITE_MATERIAL, m.get("id")),
                "view_num", integer(m.get("view_num"), 0),
                "img_url", m.get("img_url"),
                "file_type", m.get("file_type"),
                "url", m.get("url"));
    }

    private static List<Map<String, Object>> materialBeans(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : rows) {
            out.add(materialBean(m));
        }
        return out;
    }

    private static boolean contains(Object text, String keyword) {
        return text != null && text.toString().toLowerCase().contains(keyword.trim().toLowerCase());
    }

    private Object stat(Request req) {
        return Reply.ok(Reply.obj("my_favorite", favoritesOf(req.userId(), FAVORITE_MATERIAL).size(),
                "my_follow", Store.where(follows(), "userId", req.userId()).size(),
                "my_score", QuestionArea.rightCount(req.userId())));
    }

    /** type "all" or "my" (the followed ones), params["key_name"] a keyword. */
    private Object libList(Request req) {
        String keyword = req.str("params[\"key_name\"]");
        boolean mine = "my".equals(req.str("type"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> lib : libs()) {
            boolean match = isEmpty(keyword) || contains(lib.get("lib_name"), keyword)
                    || contains(lib.get("descript"), keyword) || contains(lib.get("packages"), keyword);
            if (match && (!mine || followOf(req.userId(), lib.get("id")) != null)) {
                out.add(libBean(lib, req.userId()));
            }
        }
        return Reply.ok(Reply.pager(out, req.integer("currentPage", 1), req.integer("pageCount", 15)));
    }

    private Object libDetail(Request req) {
        Map<String, Object> lib = Store.find(libs(), req.lng("id"));
        return lib == null ? Reply.fail("知识库不存在") : Reply.ok(libBean(lib, req.userId()));
    }

    /** Follows or unfollows; the message tells which ("关注" / "取消关注"). */
    private Object follow(Request req) {
        Map<String, Object> lib = Store.find(libs(), req.lng("libId"));
        if (lib == null) {
            return Reply.fail("知识库不存在");
        }
        Map<String, Object> f = followOf(req.userId(), lib.get("id"));
        if (f != null) {
            follows().remove(f);
            return Reply.ok(null, "取消关注");
        }
        follows().add(Reply.obj("id", Store.nextId(follows()), "userId", req.userId(), "libId", lib.get("id"),
                "time", System.currentTimeMillis()));
        return Reply.ok(null, "关注");
    }

    /** Materials added to the employee's followed libraries in the last days, the newest first. */
    private static List<Map<String, Object>> dynamicsOf(Long userId) {
        long since = System.currentTimeMillis() - DYNAMIC_DAYS * 86400000L;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : Store.where(follows(), "userId", userId)) {
            for (Map<String, Object> m : Store.where(materials(), "lib_id", f.get("libId"))) {
                if (time(m.get("create_time")) > since) {
                    out.add(m);
                }
            }
        }
        out.sort(newestFirst("create_time"));
        return out;
    }

    private Object dynamics(Request req) {
        return Reply.ok(materialBeans(dynamicsOf(req.userId())));
    }

    /** How many updates there are, as {"count": n}. */
    private Object dynamicCount(Request req) {
        return Reply.ok(Reply.obj("count", dynamicsOf(req.userId()).size()));
    }

    /** The nodes under a library (type 1) or a node (type 2), each with its children's names. */
    private Object struList(Request req) {
        long id = req.lng("id");
        int type = req.integer("type", 1);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : strus()) {
            boolean top = type == 2 ? Store.same(s.get("pid"), id)
                    : Store.same(s.get("lib_id"), id) && integer(s.get("pid"), 0) == 0;
            if (top) {
                List<Map<String, Object>> children = new ArrayList<>();
                for (Map<String, Object> c : Store.where(strus(), "pid", s.get("id"))) {
                    children.add(Reply.obj("id", c.get("id"), "stru_name", c.get("stru_name")));
                }
                int collects = 0;
                for (Map<String, Object> m : materials()) {
                    if (inScope(m, lng(s.get("id")), 2)) {
                        collects += favoriteCount(FAVORITE_MATERIAL, m.get("id"));
                    }
                }
                out.add(Reply.obj("id", s.get("id"), "stru_name", s.get("stru_name"), "collect_num", collects,
                        "children", children));
            }
        }
        return Reply.ok(out);
    }

    /** The newest materials of a library (type 1) or under a node (type 2). */
    private Object materialList(Request req) {
        long id = req.lng("id");
        int type = req.integer("type", 1);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : materials()) {
            if (inScope(m, id, type)) {
                out.add(m);
            }
        }
        out.sort(newestFirst("create_time"));
        return Reply.ok(Reply.pager(materialBeans(out), req.integer("currentPage", 1), req.integer("pageCount", 15)));
    }

    /** Materials whose name or node matches keyName, within libId and struId where given. */
    private Object search(Request req) {
        String keyword = req.str("keyName");
        Long libId = req.lng("libId");
        Long struId = req.lng("struId");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : materials()) {
            Map<String, Object> stru = Store.find(strus(), m.get("stru_id"));
            boolean match = isEmpty(keyword) || contains(m.get("material_name"), keyword)
                    || contains(m.get("descript"), keyword) || stru != null && contains(stru.get("stru_name"), keyword);
            if (match && (libId == null || inScope(m, libId, 1)) && (struId == null || inScope(m, struId, 2))) {
                out.add(m);
            }
        }
        out.sort(newestFirst("create_time"));
        return Reply.ok(Reply.pager(materialBeans(out), req.integer("currentPage", 1), req.integer("pageCount", 15)));
    }

    private Object status(Request req) {
        Map<String, Object> m = Store.find(materials(), req.lng("id"));
        if (m == null) {
            return Reply.fail("资料不存在");
        }
        return Reply.ok(Reply.obj("is_collect", favorite(req.userId(), FAVORITE_MATERIAL, m.get("id")) == null ? 0 : 1,
                "is_like", likeOf(req.userId(), m.get("id")) == null ? 0 : 1,
                "like_num", Store.where(likes(), "materialId", m.get("id")).size()));
    }

    /** Likes or unlikes; the message tells which ("赞同" / "取消赞同"). */
    private Object like(Request req) {
        Map<String, Object> m = Store.find(materials(), req.lng("id"));
        if (m == null) {
            return Reply.fail("资料不存在");
        }
        Map<String, Object> l = likeOf(req.userId(), m.get("id"));
        if (l != null) {
            likes().remove(l);
            return Reply.ok(null, "取消赞同");
        }
        likes().add(Reply.obj("id", Store.nextId(likes()), "userId", req.userId(), "materialId", m.get("id"),
                "time", System.currentTimeMillis()));
        return Reply.ok(null, "赞同");
    }

    /** A material in RecommendItemBean's fields. */
    private static Map<String, Object> recommendBean(Map<String, Object> m) {
        Map<String, Object> user = employee(m.get("user_id"));
        Map<String, Object> lib = Store.find(libs(), m.get("lib_id"));
        boolean video = VIDEO.contains(str(m.get("file_type")));
        return Reply.obj("id", m.get("id"), "title", m.get("material_name"), "fileTypes", "." + m.get("file_type"),
                "trainUrl", m.get("url"),
                "imageUrl", video ? m.get("img_url") : user == null ? null : user.get("head_pic_url"),
                "likeCount", Store.where(likes(), "materialId", m.get("id")).size(),
                "commentCount", integer(m.get("comment_num"), 0),
                "collectCount", favoriteCount(FAVORITE_MATERIAL, m.get("id")),
                "viewCount", integer(m.get("view_num"), 0),
                "packageName", lib == null ? null : lib.get("lib_name"),
                "name", user == null ? null : user.get("name"));
    }

    /**
     * The home page lists: latest (by time), hot (by views), recommend (the followed libraries' materials
     * that the employee hasn't liked or collected yet, the most liked and collected first; then others).
     * Each call of a session gives the next ones of the ordered list, going round (换一批).
     */
    private Object home(Request req, String kind) {
        List<Map<String, Object>> rows = new ArrayList<>(materials());
        if ("latest".equals(kind)) {
            rows.sort(newestFirst("create_time"));
        } else if ("hot".equals(kind)) {
            rows.sort((a, b) -> integer(b.get("view_num"), 0) - integer(a.get("view_num"), 0));
        } else {
            Long me = req.userId();
            rows.sort(Comparator.comparingInt((Map<String, Object> m) -> followOf(me, m.get("lib_id")) == null ? 1 : 0)
                    .thenComparingInt(m -> likeOf(me, m.get("id")) == null
                            && favorite(me, FAVORITE_MATERIAL, m.get("id")) == null ? 0 : 1)
                    .thenComparingInt(m -> -(Store.where(likes(), "materialId", m.get("id")).size()
                            + favoriteCount(FAVORITE_MATERIAL, m.get("id")))));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        int start = mNextBatch.getOrDefault(req.session() + kind, 0);
        mNextBatch.put(req.session() + kind, start + HOME_SIZE);
        for (int i = start; i < start + Math.min(HOME_SIZE, rows.size()); i++) {
            out.add(recommendBean(rows.get(i % rows.size())));
        }
        return Reply.ok(out);
    }

    private Object favoriteMaterials(Request req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : favoritesOf(req.userId(), FAVORITE_MATERIAL)) {
            Map<String, Object> m = Store.find(materials(), f.get("targetId"));
            if (m != null) {
                out.add(materialBean(m));
            }
        }
        return Reply.ok(Reply.pager(out, req.integer("currentPage", 1), req.integer("pageCount", 15)));
    }

    /** Collects or uncollects a material (type 1) or a question (type 2); the message tells which. */
    private Object toggleFavorite(Request req) {
        int type = req.integer("type", FAVORITE_MATERIAL);
        Long id = req.lng("id");
        List<Map<String, Object>> targets = type == FAVORITE_QUESTION ? QuestionArea.questions() : materials();
        if (Store.find(targets, id) == null) {
            return Reply.fail(type == FAVORITE_QUESTION ? "试题不存在" : "资料不存在");
        }
        Map<String, Object> f = favorite(req.userId(), type, id);
        if (f != null) {
            favorites().remove(f);
            return Reply.ok(null, "取消收藏");
        }
        favorites().add(Reply.obj("id", Store.nextId(favorites()), "userId", req.userId(), "type", type,
                "targetId", id, "time", System.currentTimeMillis()));
        return Reply.ok(null, "收藏");
    }

    private Object isFavorite(Request req) {
        int type = req.integer("type", FAVORITE_MATERIAL);
        return Reply.ok(Reply.obj("isFavorite", favorite(req.userId(), type, req.lng("id")) != null));
    }

    /** A material read within a training: kept for the training's progress, the first read counts as study. */
    private Object trainRead(Request req) {
        Map<String, Object> m = Store.find(materials(), req.lng("materialId"));
        if (m == null) {
            return Reply.fail("资料不存在");
        }
        for (Map<String, Object> r : Store.where(trainReads(), "userId", req.userId())) {
            if (Store.same(r.get("materialId"), m.get("id")) && Store.same(r.get("chapterId"), req.lng("chapterId"))
                    && Store.same(r.get("topicsId"), req.lng("topicsId"))) {
                return Reply.ok(null, "已学习过该资料");
            }
        }
        trainReads().add(Reply.obj("id", Store.nextId(trainReads()), "userId", req.userId(),
                "chapterId", req.lng("chapterId"), "materialId", m.get("id"), "topicsId", req.lng("topicsId"),
                "time", System.currentTimeMillis()));
        RankArea.addStudy(req.userId(), READ_MINUTES);
        return Reply.ok(null, "已完成学习");
    }

    /** The material's file, from the file server. */
    private Object download(Request req) {
        Map<String, Object> m = Store.find(materials(), req.lng("id"));
        if (m == null || isEmpty(str(m.get("url")))) {
            return Reply.status(404, "资料不存在");
        }
        return Reply.status(302, "").header("Location", fileUrl(m.get("url")));
    }

    private static String fileUrl(Object path) {
        String p = String.valueOf(path);
        return p.contains("://") ? p : BackendServer.baseUrl() + UploadArea.PREFIX + p;
    }

    /**
     * The pages of a material: player?id= (video, audio) and readPdf?id= (other files) count a view;
     * playerCommon?url= and readPdfCommon?url= show a file by its path.
     */
    private Object page(Request req) {
        boolean common = req.path().endsWith("Common");
        Map<String, Object> m = common ? null : Store.find(materials(), req.lng("id"));
        String url = common ? req.str("url") : m == null ? null : str(m.get("url"));
        if (isEmpty(url)) {
            return Reply.status(404, "资料不存在");
        }
        Map<String, Object> file = Store.find(UploadArea.files(), "path", url);
        String type = url.substring(url.lastIndexOf('.') + 1).toLowerCase();
        String name = m != null ? str(m.get("material_name"))
                : file != null ? str(file.get("name")) : url.substring(url.lastIndexOf('/') + 1);
        String src = fileUrl(url);
        String body = "";
        if (m != null) {
            m.put("view_num", integer(m.get("view_num"), 0) + 1);
            Map<String, Object> bean = materialBean(m);
            body = "<p>" + NoticeArea.escape(bean.get("user_name")) + " "
                    + NoticeArea.escape(format(time(m.get("create_time")), "yyyy-MM-dd HH:mm")) + " 浏览"
                    + bean.get("view_num") + "</p><p>" + NoticeArea.escape(m.get("descript")) + "</p>";
        }
        String media = VIDEO.contains(type) ? "video" : AUDIO.contains(type) ? "audio" : null;
        if (media != null) {
            body += "<" + media + " controls style=\"width:100%\" src=\"" + src + "\"></" + media + ">";
        } else if (file != null && file.get("text") != null) {
            String text = str(file.get("text"));
            body += "html".equals(type) ? text : "<div>" + NoticeArea.escape(text).replace("\n", "<br>") + "</div>";
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + NoticeArea.escape(name)
                + "</title></head><body><h3>" + NoticeArea.escape(name) + "</h3>" + body
                + "<p><a href=\"" + src + "\">下载文件</a></p></body></html>";
        return Reply.bytes(BackendServer.utf8(html), "text/html; charset=utf-8");
    }
}
