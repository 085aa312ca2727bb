/*
 * Tests group chats against the message/groups and message/members tables: listing groups,
 * creating one from picked contacts, adding and removing members, renaming, pinning, clearing
 * history and quitting. openGroups and openDetail walk the tabs to a group's detail screen. group
 * and members read the tables back, so each action on screen is also checked in the store.
 * bigGroup adds eight employees and a twenty-member group before login, to test how many member
 * tiles the grid shows a manager compared with a member.
 */
package com.velderen.soft.vlearn.ui.message;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.velderen.soft.vlearn.host.AppTest;
import com.velderen.soft.vlearn.ui.message.chat.ConversationActivity;
import com.velderen.soft.vlearn.ui.message.group.GroupActivity;
import com.velderen.soft.vlearn.ui.message.group.create.CreateGroupActivity;
import com.velderen.soft.vlearn.ui.message.group.delete.DeleteMemberActivity;
import com.velderen.soft.vlearn.ui.message.group.detail.GroupDetailActivity;
import com.velderen.soft.vlearn.ui.message.group.setting.ChangeGroupNameActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Store;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My groups and a group made from chosen contacts; the group's detail: members, rename, top, clear, quit. */
public class GroupTest extends AppTest {

    private void openGroups() {
        phone.tap("rb_tab_message");
        phone.tap("通讯录");
        phone.tap("我的群组");
        assertEquals(GroupActivity.class, phone.top().getClass());
    }

    /**
     * Reaches the detail screen through the group's chat and that chat's menu, checking each
     * screen on the way.
     */
    private void openDetail(String group) {
        openGroups();
        phone.tap(group);
        assertEquals(ConversationActivity.class, phone.top().getClass());
        phone.menu("聊天信息");
        assertEquals(GroupDetailActivity.class, phone.top().getClass());
    }

    private String title() {
        return ((AppCompatActivity) phone.top()).getSupportActionBar().getTitle().toString();
    }

    /**
     * The row of message/groups with that id; the quit test expects null once the group is
     * removed.
     */
    private static Map<String, Object> group(Object id) {
        return Store.find(Store.table("message", "groups"), id);
    }

    /**
     * Collects the member user ids as longs, reading userId through Number so that both Integer
     * and Long values convert.
     */
    private static List<Long> members(Object groupId) {
        List<Long> ids = new ArrayList<>();
        for (Map<String, Object> m : Store.where(Store.table("message", "members"), "groupId", groupId)) {
            ids.add(((Number) m.get("userId")).longValue());
        }
        return ids;
    }

    @Test
    public void myGroupsAndOneMadeFromChosenContacts() {
        loginAs(MANAGER);
        openGroups();
        assertTrue(phone.shows("全员交流群"));
        assertTrue(phone.shows("市场推广小组"));
        // The manager's list leaves out 研发一组, a group the staff test opens.
        assertFalse(phone.shows("研发一组"));

        phone.menu("chat_add");
        assertEquals(CreateGroupActivity.class, phone.top().getClass());
        // Finishing with nobody picked is refused with a toast.
        phone.menu("action_finished");
        assertEquals("未选择群聊人员", phone.lastToast());
        // a search cleared again leaves each department's whole staff
        phone.type("edit_search_name", "周");
        phone.type("edit_search_name", "");
        Chats.tapRow(phone, "expand_group_select", "研发一组");
        Chats.tapRow(phone, "expand_group_select", "李明");
        Chats.tapRow(phone, "expand_group_select", "刘芳");
        // The two picks are counted in the finish button's label.
        assertTrue(phone.shows("完成(2)"));
        phone.menu("action_finished");

        assertEquals(ConversationActivity.class, phone.top().getClass());
        String name = title();
        // The name starts with the creator and contains both picks; the order of the picks is not
        // checked.
        assertTrue(name.startsWith("王经理、") && name.contains("李明") && name.contains("刘芳"));
        Map<String, Object> made = Store.find(Store.table("message", "groups"), "name", name);
        // Owner 1 and members 1, 2 and 4: the creator plus the two picked staff.
        assertEquals(1L, ((Number) made.get("ownerId")).longValue());
        List<Long> ids = members(made.get("id"));
        assertEquals(3, ids.size());
        assertTrue(ids.contains(1L) && ids.contains(2L) && ids.contains(4L));
        phone.back();
        assertEquals(GroupActivity.class, phone.top().getClass());
        assertTrue(phone.shows(name));
    }

    @Test
    public void membersAddedFromThePickerAndRemoved() {
        loginAs(MANAGER);
        openDetail("全员交流群");
        // Every member of group 2 in the store must appear by name on the grid.
        for (Long id : members(2L)) {
            assertTrue(phone.shows((String) Store.find(Store.table("company", "employees"), id).get("name")));
        }
        // a manager's grid: the six members, then the add and remove tiles
        phone.tap("iv_member_icon#7");
        assertEquals(CreateGroupActivity.class, phone.top().getClass());
        assertTrue(phone.shows("添加群组成员"));
        Chats.tapRow(phone, "expand_group_select", "研发一组");
        Chats.tapRow(phone, "expand_group_select", "李明");
        // Picking someone already in the group is refused with a toast, so only 刘芳 is added.
        assertEquals("该成员已选择", phone.lastToast());
        Chats.tapRow(phone, "expand_group_select", "刘芳");
        phone.menu("action_finished");
        assertEquals(GroupDetailActivity.class, phone.top().getClass());
        assertTrue(members(2L).contains(4L));
        assertTrue(phone.shows("刘芳"));

        // With seven members, tile #8 is now add and #9 is remove.
        phone.tap("iv_member_icon#9");
        assertEquals(DeleteMemberActivity.class, phone.top().getClass());
        assertTrue(phone.shows("聊天成员(6)"));
        phone.tap("刘芳");
        assertTrue(phone.shows("删除(1)"));
        // a search keeps the choice; the rows it shows are marked by their own choice
        phone.type("edit_search", "张");
        assertNotNull(phone.find("张伟"));
        // While the list is filtered to 张, no checkbox shows; after the box is cleared, 刘芳's
        // checkbox is back.
        assertNull(phone.find("iv_checkbox"));
        phone.type("edit_search", "");
        assertNotNull(phone.find("iv_checkbox"));
        phone.menu("act_delete");
        assertEquals(GroupDetailActivity.class, phone.top().getClass());
        assertFalse(members(2L).contains(4L));
        // After the delete, the group is back to six members.
        assertEquals(6, members(2L).size());
        assertFalse(phone.shows("刘芳"));
    }

    @Test
    public void renamedSetOnTopClearedAndQuitByItsManager() {
        loginAs(MANAGER);
        openDetail("全员交流群");
        phone.tap("tv_mod_group_name");
        assertEquals(ChangeGroupNameActivity.class, phone.top().getClass());
        // An empty name is refused, and the store keeps the old name.
        phone.type("et_change_name", "");
        phone.menu("act_submit");
        assertEquals("群名称不能为空", phone.lastToast());
        assertEquals("全员交流群", group(2L).get("name"));
        phone.type("et_change_name", "全员大群");
        phone.menu("act_submit");
        assertEquals(GroupDetailActivity.class, phone.top().getClass());
        assertEquals("全员大群", group(2L).get("name"));
        // The new name reaches both the store and the detail screen's title.
        assertEquals("全员大群", title());

        phone.tap("sw_set_top");
        // The switch pins the IM conversation itself.
        assertTrue(Chats.conversation(Conversation.ConversationType.GROUP, "2").isTop());
        phone.back();
        assertEquals("全员大群", title());
        // A message is sent first so that the clear has something to remove.
        phone.type("请输入消息", "周五聚餐");
        phone.tap("发送");
        phone.menu("聊天信息");
        phone.tap("tv_clear_history");
        assertEquals("已清空聊天记录", phone.lastToast());
        // The clear is checked on the IM client's stored messages for group 2.
        assertTrue(RongIMClient.getInstance().getMessages(Conversation.ConversationType.GROUP, "2").isEmpty());

        phone.tap("tv_delete_cannel");
        assertTrue(phone.shows("您是本群管理员，确定要退出本群吗？"));
        phone.tap("确认");
        assertEquals("已经退出该群", phone.lastToast());
        // The manager's quit deletes the group row itself, unlike a member's quit, which only
        // removes their membership.
        assertNull(group(2L));
        // the group's chat closed with its detail
        assertEquals(GroupActivity.class, phone.top().getClass());
        assertFalse(phone.shows("全员大群"));
    }

    /** A group of all twenty people, eight of them new in the test department. */
    private static void bigGroup() {
        // Adds ids 13 to 20 in department 6, so the group below can list users 1 to 20.
        for (long id = 13; id <= 20; id++) {
            Store.table("company", "employees").add(backend.Reply.obj("id", id, "name", "测试员" + id, "dept_id", 6L,
                    "station_id", 5L, "job_status", 1));
        }
        // Group 9 is owned by user 1, which gives the owner the manager's grid layout.
        Store.table("message", "groups").add(backend.Reply.obj("id", 9L, "name", "二十人群", "ownerId", 1L));
        for (long id = 1; id <= 20; id++) {
            // Member rows 101 to 120 link users 1 to 20 to group 9.
            Store.table("message", "members").add(backend.Reply.obj("id", 100 + id, "groupId", 9L, "userId", id));
        }
    }

    @Test
    public void aManagersGridShowsEighteenThenAllOfThem() {
        bigGroup();
        loginAs(MANAGER);
        openDetail("二十人群");
        // eighteen members and the add and remove tiles, then the way to the others
        assertNotNull(phone.find("iv_member_icon#20"));
        assertNull(phone.find("iv_member_icon#21"));
        phone.tap("tv_to_all");
        assertTrue(phone.shows("全部成员"));
        // The all-members screen shows more than twenty tiles, including the last person.
        assertNotNull(phone.find("iv_member_icon#22"));
        assertTrue(phone.shows("测试员20"));
        phone.type("edit_search", "测试员1");
        phone.enter("edit_search");
        // 测试员1 matches 测试员13 to 测试员19 by text but not 测试员20 or 王经理.
        assertTrue(phone.shows("测试员19"));
        assertFalse(phone.shows("测试员20"));
        assertFalse(phone.shows("王经理"));
    }

    @Test
    public void aMembersGridShowsTwentyAtOnce() {
        bigGroup();
        loginAs(STAFF);
        openDetail("二十人群");
        // A member sees twenty member tiles at once, with no add or remove tiles and no link to
        // all members.
        assertNotNull(phone.find("iv_member_icon#20"));
        assertNull(phone.find("iv_member_icon#21"));
        assertNull(phone.find("tv_to_all"));
        assertTrue(phone.shows("测试员20"));
    }

    @Test
    public void aMemberQuitsWithoutBeingAsked() {
        loginAs(STAFF);
        openDetail("研发一组");
        // no add and remove tiles for a member
        assertNotNull(phone.find("iv_member_icon#4"));
        assertNull(phone.find("iv_member_icon#5"));
        phone.tap("tv_delete_cannel");
        // A member quits without a confirmation prompt; the group survives with three members, no
        // longer including user 2.
        assertEquals("已经退出该群", phone.lastToast());
        assertNotNull(group(1L));
        assertEquals(3, members(1L).size());
        assertFalse(members(1L).contains(2L));
        assertEquals(GroupActivity.class, phone.top().getClass());
        // The list no longer shows the group to the member who left.
        assertFalse(phone.shows("研发一组"));
    }
}
