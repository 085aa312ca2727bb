package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * PathApi: study paths. A path is a station training (training type 1, opened by its id); every
 * employee has the station trainings of their own post (route_type 0, can't be cancelled) and those
 * of other posts that they added (route_type 1). Seed: path.stationTrains {id, name, descript,
 * image_url, station_id, share (1: offered to other posts), pageView, material_num, publisher_id,
 * create_time}, path.routes {id, userId, trainId, studyType} (the added ones).
 */
public class PathArea extends Area {

    @Override
    protected void routes(BackendServer.Routes r) {
        r.post("app/trainLearnRouteAppCtrl/myRouteList", this::myRoutes);
        r.post("app/trainLearnRouteAppCtrl/shareTrainList", this::shared);
        r.post("app/trainLearnRouteAppCtrl/add", this::add);
        r.post("app/trainLearnRouteAppCtrl/cancel", this::cancel);
    }

    /** path.stationTrains: the station trainings that paths are made of. */
    public static List<Map<String, Object>> stationTrains() {
        return Store.table("path", "stationTrains");
    }

    private static List<Map<String, Object>> routes() {
        return Store.table("path", "routes");
    }

    private static boolean matches(Map<String, Object> train, String keyword) {
        return isEmpty(keyword) || String.valueOf(train.get("name")).contains(keyword.trim())
                || String.valueOf(train.get("descript")).contains(keyword.trim());
    }

    /** A station training as MyRoute (route null for one of the employee's own post). */
    private static Map<String, Object> route(Map<String, Object> train, Map<String, Object> route, Long userId) {
        int learners = Store.where(routes(), "trainId", train.get("id")).size();
        for (Map<String, Object> e : employees()) {
            if (EmployeeArea.active(e) && Store.same(e.get("station_id"), train.get("station_id"))) {
                learners++;
            }
        }
        Map<String, Object> station = Store.find(Store.table("company", "stations"), train.get("station_id"));
        return Reply.obj("id", train.get("id"),
                "route_id", route == null ? 0 : route.get("id"),
                "route_type", route == null ? 0 : 1,
                "route_user_id", userId,
                "studyType", route == null ? 0 : integer(route.get("studyType"), 0),
                "share", integer(train.get("share"), 0),
                "name", train.get("name"),
                "descript", train.get("descript"),
                "image_url", train.get("image_url"),
                "pageView", integer(train.get("pageView"), 0),
                "learn_num", learners,
                "material_num", integer(train.get("material_num"), 0),
                "station_name", station == null ? null : station.get("name"));
    }

    private static Map<String, Object> myRoute(Long userId, Object trainId) {
        for (Map<String, Object> r : Store.where(routes(), "userId", userId)) {
            if (Store.same(r.get("trainId"), trainId)) {
                return r;
            }
        }
        return null;
    }

    private Object myRoutes(Request req) {
        String keyword = req.str("keyword");
        Long studyType = req.lng("type");
        Object station = req.user().get("station_id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : stationTrains()) {
            if (Store.same(t.get("station_id"), station) && matches(t, keyword)) {
                out.add(route(t, null, req.userId()));
            }
        }
        for (Map<String, Object> r : Store.where(routes(), "userId", req.userId())) {
            Map<String, Object> t = Store.find(stationTrains(), r.get("trainId"));
            if (t != null && matches(t, keyword)) {
                out.add(route(t, r, req.userId()));
            }
        }
        if (studyType != null) {
            out.removeIf(m -> !Store.same(m.get("studyType"), studyType));
        }
        return Reply.ok(Reply.pager(out, req.integer("currentPage", 1), req.integer("pageSize", 15)));
    }

    /** Station trainings that other posts share and the employee hasn't added yet. */
    private Object shared(Request req) {
        String keyword = req.str("keyword");
        Object station = req.user().get("station_id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : stationTrains()) {
            if (integer(t.get("share"), 0) == 1 && !Store.same(t.get("station_id"), station)
                    && myRoute(req.userId(), t.get("id")) == null && matches(t, keyword)) {
                out.add(route(t, null, req.userId()));
            }
        }
        return Reply.ok(Reply.pager(out, req.integer("currentPage", 1), req.integer("pageSize", 15)));
    }

    private Object add(Request req) {
        Map<String, Object> t = Store.find(stationTrains(), req.lng("shareId"));
        if (t == null || integer(t.get("share"), 0) != 1) {
            return Reply.fail("该路径不存在");
        }
        if (Store.same(t.get("station_id"), req.user().get("station_id")) || myRoute(req.userId(), t.get("id")) != null) {
            return Reply.fail("已在我的学习路径中");
        }
        routes().add(Reply.obj("id", Store.nextId(routes()), "userId", req.userId(), "trainId", t.get("id"),
                "studyType", 0));
        return Reply.ok(null, "添加成功");
    }

    private Object cancel(Request req) {
        Long routeId = req.lng("routeId");
        if (routeId == null || routeId == 0) {
            return Reply.fail("本岗位的学习路径不能取消");
        }
        Map<String, Object> r = Store.find(routes(), routeId);
        if (r == null || !Store.same(r.get("userId"), req.userId())) {
            return Reply.fail("该路径不存在");
        }
        routes().remove(r);
        return Reply.ok(null, "已取消");
    }
}
