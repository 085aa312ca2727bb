/*
 * Covers the member card (MemberDetailActivity) and the private chat's settings. The card is
 * reached from a group's detail, from a sender's avatar in a chat and from the settings' person
 * row. assertCardOf compares the card with the backend employee row of the same id. The card's
 * send button must open a private chat addressed by a targetId query parameter. The settings test
 * pins the chat, clears its history and reopens the screen to read the pin state back.
 */
package com.velderen.soft.vlearn.ui.message;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import com.velderen.soft.vlearn.host.AppTest;
import com.velderen.soft.vlearn.ui.message.chat.ConversationActivity;
import com.velderen.soft.vlearn.ui.message.group.detail.GroupDetailActivity;
import com.velderen.soft.vlearn.ui.message.group.member.MemberDetailActivity;
import com.velderen.soft.vlearn.ui.message.personal.setting.PersonalSettingActivity;

import org.junit.Test;

import java.util.Map;

import backend.Store;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A person's card and its "send message"; the private chat's settings. */
public class PersonTest extends AppTest {

    /**
     * Expands the department row in the contacts tree, then taps the person under it, which must
     * open the private chat directly.
     */
    private void openChat(String dept, String name) {
        phone.tap("rb_tab_message");
        phone.tap("通讯录");
        Chats.tapRow(phone, "expand_contacts", dept);
        Chats.tapRow(phone, "expand_contacts", name);
        assertEquals(ConversationActivity.class, phone.top().getClass());
    }

    /**
     * Name, mobile and email all come from the backend row, and each is cast to String, so a seed
     * value of another type fails the test here.
     */
    private void assertCardOf(long id) {
        assertEquals(MemberDetailActivity.class, phone.top().getClass());
        Map<String, Object> e = Store.find(Store.table("company", "employees"), id);
        assertTrue(phone.shows((String) e.get("name")));
        assertTrue(phone.shows((String) e.get("mobile")));
        assertTrue(phone.shows((String) e.get("email")));
    }

    @Test
    public void cardFromAMemberAndFromAnAvatarSendsMessage() {
        loginAs(MANAGER);
        phone.tap("rb_tab_message");
        phone.tap("通讯录");
        phone.tap("我的群组");
        phone.tap("全员交流群");
        phone.menu("聊天信息");
        assertEquals(GroupDetailActivity.class, phone.top().getClass());
        // A member tapped in the group detail opens the card of employee 3, with his department
        // and post.
        phone.tap("张伟");
        assertCardOf(3L);
        assertTrue(phone.shows("技术部"));
        assertTrue(phone.shows("技术经理"));

        phone.tap("tv_detail_send");
        assertEquals(ConversationActivity.class, phone.top().getClass());
        // The chat screen is addressed by a URI, and its targetId parameter carries the employee
        // id as text.
        assertEquals("3", phone.top().getIntent().getData().getQueryParameter("targetId"));
        phone.receive(Conversation.ConversationType.PRIVATE, "3", "3", new TextMessage("报告写好了"));
        // the sender's avatar in the chat opens his card
        ViewGroup row = (ViewGroup) phone.find("报告写好了").getParent().getParent();
        row.getChildAt(0).performClick();
        phone.idle();
        assertCardOf(3L);

        // a card of someone the company does not have
        phone.top().startActivity(new Intent(phone.top(), MemberDetailActivity.class).putExtra("USER_ID", 999L));
        phone.idle();
        assertEquals(MemberDetailActivity.class, phone.top().getClass());
        assertEquals("获取个人信息失败！", phone.lastToast());
    }

    @Test
    public void privateChatSettings() {
        loginAs(MANAGER);
        // A message is sent first so the conversation with user 2 has history to clear.
        openChat("研发一组", "李明");
        phone.type("请输入消息", "在吗");
        phone.tap("发送");
        phone.menu("聊天信息");
        assertEquals(PersonalSettingActivity.class, phone.top().getClass());
        assertTrue(phone.shows("李明"));
        assertFalse(((Checkable) phone.find("switch_to_top")).isChecked());

        phone.tap("switch_to_top");
        // The switch must change the IM client's own conversation, not just the screen.
        assertTrue(Chats.conversation(Conversation.ConversationType.PRIVATE, "2").isTop());
        phone.tap("tv_clean");
        assertEquals("聊天记录已经删除！", phone.lastToast());
        // Clearing must empty the client's message store for target "2", not only the list on
        // screen.
        assertTrue(RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, "2").isEmpty());
        phone.back();
        assertFalse(phone.shows("在吗"));

        // opened again, the switch shows the conversation on top
        phone.menu("聊天信息");
        // Reopening the settings reads the pin state back from the conversation, so a switch that
        // only kept its own state would fail here.
        assertTrue(((Checkable) phone.find("switch_to_top")).isChecked());
        phone.tap("rl_person");
        assertCardOf(2L);
    }
}
