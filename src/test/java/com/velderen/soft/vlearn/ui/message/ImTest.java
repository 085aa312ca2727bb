/*
 * Covers how the app's messaging side learns names and group changes from the backend Store
 * tables. The first test seeds a new employee, a new group and its members before login, feeds in
 * messages with phone.receive, and expects the names in the conversation list, the chat and the
 * contacts search. The second test logs in first. It then changes the group and member tables the
 * way the server would, and sends a group notice after each change. It waits for the app's local
 * member table and then checks the group list and the group detail.
 */
package com.velderen.soft.vlearn.ui.message;

import com.velderen.soft.vlearn.common.base.BaseApplication;
import com.velderen.soft.vlearn.host.AppTest;
import com.velderen.soft.vlearn.model.message.GroupMemberDao;
import com.velderen.soft.vlearn.ui.message.group.detail.GroupDetailActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import backend.Reply;
import backend.Store;
import io.rong.imlib.model.Conversation;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The IM plumbing: names from the local tables that login refreshes, and group notices changing them. */
public class ImTest extends AppTest {

    /**
     * The tests change what the backend holds by adding and removing rows in the list Store.table
     * returns.
     */
    private static List<Map<String, Object>> table(String area, String name) {
        return Store.table(area, name);
    }

    /**
     * Adds one membership row (its own id, a group and a user) to the backend's member table.
     */
    private static void addMember(long id, long groupId, long userId) {
        table("message", "members").add(Reply.obj("id", id, "groupId", groupId, "userId", userId));
    }

    /**
     * Delivers a group notification from sender "1" into that group's conversation, carrying the
     * operation name and its JSON data.
     */
    private void notice(String groupId, String operation, String data) {
        phone.receive(Conversation.ConversationType.GROUP, groupId, "1", new GroupNotificationMessage(operation, data));
    }

    /**
     * The employee and the group are seeded before login, so their names can come only from the
     * tables that login refreshes.
     */
    @Test
    public void namesFromTheTablesThatLoginRefreshes() {
        // joined since the app last ran: a colleague and a group of the manager's
        table("company", "employees").add(Reply.obj("id", 13L, "name", "何青", "dept_id", 5L, "station_id", 4L,
                "job_status", 1, "mobile", "13800000013"));
        table("message", "groups").add(Reply.obj("id", 9L, "name", "读书会", "ownerId", 13L));
        addMember(90L, 9L, 13L);
        addMember(91L, 9L, 1L);
        loginAs(MANAGER);
        phone.tap("rb_tab_message");
        // One private message and one group message make both conversations appear, and their
        // titles must be the resolved names, not the ids 13 and 9.
        phone.receive(Conversation.ConversationType.PRIVATE, "13", "13", new TextMessage("我是新来的何青"));
        phone.receive(Conversation.ConversationType.GROUP, "9", "13", new TextMessage("本周读什么"));
        assertTrue(Chats.soon(phone, () -> Chats.inside(phone, "view_pager_with_indicator", "何青") != null));
        assertTrue(Chats.soon(phone, () -> Chats.inside(phone, "view_pager_with_indicator", "读书会") != null));

        // Opening the group message must show the sender's name resolved from the employees table.
        phone.tap("本周读什么");
        assertTrue(Chats.soon(phone, () -> phone.shows("何青")));
        phone.back();
        // Searching contacts for the first character finds the new employee, so that table reached
        // the local contacts too.
        phone.tap("通讯录");
        phone.type("edit_search", "何");
        phone.enter("edit_search");
        assertNotNull(Chats.inside(phone, "expand_contacts", "何青"));
    }

    @Test
    public void groupNoticesChangeTheLocalTables() {
        // Login comes first here, so each change below reaches the app only through the notice
        // that follows it.
        loginAs(MANAGER);
        // each notice follows the change on the server, after the app stored the groups at login
        Store.find(table("message", "groups"), 2L).put("name", "全员群");
        notice("2", "Rename", "{\"targetGroupName\":\"全员群\"}");
        // Group 3 leaves the backend before its Dismiss notice.
        table("message", "groups").remove(Store.find(table("message", "groups"), 3L));
        notice("3", "Dismiss", "{}");
        table("message", "groups").add(Reply.obj("id", 9L, "name", "读书会", "ownerId", 5L));
        addMember(90L, 9L, 5L);
        addMember(91L, 9L, 1L);
        notice("9", "Create", "{}");
        // Membership row 6 is removed, and the Kicked notice names user 2 as the one kicked.
        table("message", "members").remove(Store.find(table("message", "members"), 6L));
        notice("2", "Kicked", "{\"targetUserIds\":[\"2\"]}");
        addMember(92L, 2L, 4L);
        notice("2", "Add", "{}");
        // the member lists come back from the server a little later
        final GroupMemberDao members = BaseApplication.getAppComponent().getGroupMemberDao();
        // The local DAO is queried directly: group 2 must end with 6 members after one kick and
        // one add, and the new group 9 with its 2.
        assertTrue(Chats.soon(phone, () -> members.queryBuilder().where(GroupMemberDao.Properties.GroupId.eq(2L)).count() == 6
                && members.queryBuilder().where(GroupMemberDao.Properties.GroupId.eq(9L)).count() == 2));

        phone.tap("rb_tab_message");
        phone.tap("通讯录");
        phone.tap("我的群组");
        assertTrue(phone.shows("全员群"));
        assertTrue(phone.shows("读书会"));
        // The names checked as absent must be gone after the rename and the dismissal.
        assertFalse(phone.shows("全员交流群"));
        assertFalse(phone.shows("市场推广小组"));

        phone.tap("全员群");
        phone.menu("聊天信息");
        // The detail lists members from the refreshed member table, so the kicked member is not
        // shown.
        assertEquals(GroupDetailActivity.class, phone.top().getClass());
        assertTrue(phone.shows("刘芳"));
        assertTrue(phone.shows("张伟"));
        assertFalse(phone.shows("李明"));
    }
}
