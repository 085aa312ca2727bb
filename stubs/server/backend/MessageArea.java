package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * MessageApi: chat groups and their members, the contacts list and the IM token. Seed:
 * message.groups {id, name, logoUrl, ownerId (the group's manager)}, message.members {id, groupId,
 * userId}. The IM token of an employee is "<id>@<32 hex>", kept in company.employees as rong_token.
 */
public class MessageArea extends Area {

    @Override
    protected void routes(BackendServer.Routes r) {
        r.post("app/rongcloudGroupCtrl/getGroupList", this::groupList);
        r.post("app/rongcloudGroupCtrl/create", this::create);
        r.post("app/rongcloudGroupCtrl/update", this::rename);
        r.get("app/rongcloudGroupCtrl/quit", this::quit);
        r.post("app/rongcloudGroupCtrl/kick", this::kick);
        r.post("app/rongcloudGroupCtrl/join", this::join);
        r.post("app/userAppCtrl/querySnsStaffList", req -> Reply.ok(EmployeeArea.deptsWithStaff()));
        r.post("app/userRongcloudTokenCtrl/getUserToken", this::token);
        r.get("app/rongcloudGroupCtrl/getUserList", this::members);
        r.post("app/rongcloudGroupCtrl/groupDetail", this::detail);
    }

    private static List<Map<String, Object>> groups() {
        return Store.table("message", "groups");
    }

    private static List<Map<String, Object>> members() {
        return Store.table("message", "members");
    }

    private static Map<String, Object> membership(Object groupId, Object userId) {
        for (Map<String, Object> m : Store.where(members(), "groupId", groupId)) {
            if (Store.same(m.get("userId"), userId)) {
                return m;
            }
        }
        return null;
    }

    /** A group in GroupItem's fields. */
    private static Map<String, Object> item(Map<String, Object> g) {
        Map<String, Object> owner = employee(g.get("ownerId"));
        return Reply.obj("id", g.get("id"), "name", g.get("name"), "logoUrl", g.get("logoUrl"),
                "userId", g.get("ownerId"), "userName", owner == null ? null : owner.get("name"));
    }

    /** A membership in GroupMember's fields. */
    private static Map<String, Object> member(Map<String, Object> m, Map<String, Object> group) {
        Map<String, Object> e = employee(m.get("userId"));
        return Reply.obj("id", m.get("id"), "groupId", m.get("groupId"), "userId", m.get("userId"),
                "name", e == null ? null : e.get("name"), "headPicUrl", e == null ? null : e.get("head_pic_url"),
                "isManager", Store.same(group.get("ownerId"), m.get("userId")) ? 1 : 0);
    }

    /** The group of the groupId field when the caller is one of its members; else null. */
    private static Map<String, Object> myGroup(Request req) {
        Map<String, Object> g = Store.find(groups(), req.lng("groupId"));
        return g == null || membership(g.get("id"), req.userId()) == null ? null : g;
    }

    private Object groupList(Request req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : groups()) {
            if (membership(g.get("id"), req.userId()) != null) {
                out.add(item(g));
            }
        }
        return Reply.ok(Reply.pager(out, req.integer("currentPage", 1), req.integer("pageCount", 15)));
    }

    /** group = {"group_name": "...", "gusers": [ids]}; the caller joins as the group's manager. */
    private Object create(Request req) {
        Map<String, Object> param = Store.asMap(Store.parse(req.str("group")));
        String name = str(param.get("group_name"));
        List<?> users = (List<?>) param.get("gusers");
        if (isEmpty(name) || users == null || users.isEmpty()) {
            return Reply.fail("请选择群成员");
        }
        long id = Store.nextId(groups());
        Map<String, Object> g = Reply.obj("id", id, "name", name, "logoUrl", null, "ownerId", req.userId());
        groups().add(g);
        addMembers(id, req.userId());
        for (Object user : users) {
            if (employee(user) != null) {
                addMembers(id, lng(user));
            }
        }
        return Reply.ok(Reply.obj("id", id, "title", name, "uId", req.userId(), "uName", req.user().get("name")),
                "创建成功");
    }

    private static void addMembers(long groupId, Long userId) {
        if (membership(groupId, userId) == null) {
            members().add(Reply.obj("id", Store.nextId(members()), "groupId", groupId, "userId", userId));
        }
    }

    private Object rename(Request req) {
        Map<String, Object> g = myGroup(req);
        String name = req.str("groupName");
        if (g == null) {
            return Reply.fail("群组不存在");
        }
        if (isEmpty(name)) {
            return Reply.fail("群名称不能为空");
        }
        g.put("name", name.trim());
        return Reply.ok(null, "修改成功");
    }

    /** A member leaves; when the manager leaves, the group is dismissed. */
    private Object quit(Request req) {
        Map<String, Object> g = myGroup(req);
        if (g == null) {
            return Reply.fail("群组不存在");
        }
        if (Store.same(g.get("ownerId"), req.userId())) {
            members().removeAll(Store.where(members(), "groupId", g.get("id")));
            groups().remove(g);
            return Reply.ok(null, "群组已解散");
        }
        members().remove(membership(g.get("id"), req.userId()));
        return Reply.ok(null, "已退出群组");
    }

    /** The manager removes members: userIds = "a,b". */
    private Object kick(Request req) {
        Map<String, Object> g = myGroup(req);
        if (g == null) {
            return Reply.fail("群组不存在");
        }
        if (!Store.same(g.get("ownerId"), req.userId())) {
            return Reply.fail("只有群主可以删除成员");
        }
        int removed = 0;
        for (String id : String.valueOf(req.str("userIds")).split(",")) {
            Map<String, Object> m = membership(g.get("id"), id.trim());
            if (m != null && !Store.same(id.trim(), req.userId())) {
                members().remove(m);
                removed++;
            }
        }
        return removed == 0 ? Reply.fail("请选择要删除的成员") : Reply.ok(removed, "删除成功");
    }

    /** A member adds employees: joinUserIds = "a,b". */
    private Object join(Request req) {
        Map<String, Object> g = myGroup(req);
        if (g == null) {
            return Reply.fail("群组不存在");
        }
        for (String id : String.valueOf(req.str("joinUserIds")).split(",")) {
            if (!isEmpty(id) && employee(id.trim()) != null) {
                addMembers(lng(g.get("id")), lng(id.trim()));
            }
        }
        return Reply.ok(null, "添加成功");
    }

    private Object members(Request req) {
        Map<String, Object> g = myGroup(req);
        if (g == null) {
            return Reply.fail("群组不存在");
        }
        String name = req.str("uName");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : Store.where(members(), "groupId", g.get("id"))) {
            Map<String, Object> row = member(m, g);
            if (isEmpty(name) || String.valueOf(row.get("name")).contains(name.trim())) {
                out.add(row);
            }
        }
        return Reply.ok(Reply.pager(out, req.integer("currentPage", 1), req.integer("pageCount", 15)));
    }

    private Object detail(Request req) {
        Map<String, Object> g = myGroup(req);
        return g == null ? Reply.fail("群组不存在") : Reply.ok(item(g));
    }

    private Object token(Request req) {
        Map<String, Object> user = req.user();
        if (user.get("rong_token") == null) {
            user.put("rong_token", user.get("id") + "@" + UUID.randomUUID().toString().replace("-", ""));
        }
        return Reply.ok(Reply.obj("token", user.get("rong_token")));
    }
}
