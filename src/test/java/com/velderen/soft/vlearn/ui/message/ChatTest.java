/*
 * Exercises the messages tab through the Chats helpers. It covers a received private message and
 * its unread mark, the contacts tree by department with search, and sending text, a picture and a
 * file from a private chat. Store tables supply the expected staff, and RongIMClient's stored
 * messages confirm what was sent. Chats.soon polls for names that arrive after the message, and
 * Chats.tapRow clicks list rows as item clicks.
 */
package com.velderen.soft.vlearn.ui.message;

import com.velderen.soft.vlearn.host.AppTest;
import com.velderen.soft.vlearn.ui.message.chat.ChatSettingActivity;
import com.velderen.soft.vlearn.ui.message.chat.ConversationActivity;
import com.velderen.soft.vlearn.ui.message.notify.SystemNotifyActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import backend.Store;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The messages tab, contacts into a private chat, the chat screen with its plugins. */
public class ChatTest extends AppTest {

    /**
     * Returns null when the activity has no title; otherwise it returns the support action bar's
     * title. The top activity must be an AppCompatActivity with a support action bar.
     */
    private String title() {
        return phone.top().getTitle() == null ? null : ((android.support.v7.app.AppCompatActivity) phone.top())
                .getSupportActionBar().getTitle().toString();
    }

    @Test
    public void conversationsAndSystemNotices() {
        loginAs(MANAGER);
        phone.tap("rb_tab_message");
        // A private message from user 2 arrives while the manager is on the messages tab.
        phone.receive(Conversation.ConversationType.PRIVATE, "2", "2", new TextMessage("明天几点开会？"));
        // the conversation is named from the contacts that login stored
        assertTrue(Chats.inside(phone, "view_pager_with_indicator", "明天几点开会？").getText().toString().contains("未读"));
        // Polled because the sender's name shows up after the message; soon checks up to 30 times
        // with 100 ms waits, about three seconds, before a final check.
        assertTrue(Chats.soon(phone, () -> Chats.inside(phone, "view_pager_with_indicator", "李明") != null));

        phone.tap("明天几点开会？");
        assertEquals(ConversationActivity.class, phone.top().getClass());
        assertEquals("李明", title());
        assertTrue(phone.shows("明天几点开会？"));
        phone.back();
        // Opening the chat and coming back clears the unread mark on its row.
        assertFalse(Chats.inside(phone, "view_pager_with_indicator", "明天几点开会？").getText().toString().contains("未读"));

        phone.tap("通知");
        phone.tap("notify_system");
        assertEquals(SystemNotifyActivity.class, phone.top().getClass());
        assertTrue(phone.shows("系统通知"));
    }

    @Test
    public void contactsByDepartmentSearchedIntoChat() {
        loginAs(MANAGER);
        phone.tap("rb_tab_message");
        phone.tap("通讯录");
        Chats.tapRow(phone, "expand_contacts", "研发一组");
        // Department 5 has four employees in the store, and the test checks them against the
        // expanded tree.
        List<Map<String, Object>> staff = Store.where(Store.table("company", "employees"), "dept_id", 5L);
        // the department's staff under it, as many as the screen holds
        assertEquals(4, staff.size());
        // subList(0, 3) takes rows 0 to 2, leaving the fourth out.
        for (Map<String, Object> e : staff.subList(0, 3)) {
            assertNotNull(Chats.inside(phone, "expand_contacts", (String) e.get("name")));
        }

        phone.type("edit_search", "王小二");
        phone.enter("edit_search");
        // A name with no match only toasts.
        assertEquals("查无结果", phone.lastToast());
        phone.type("edit_search", "周");
        phone.enter("edit_search");
        assertNotNull(Chats.inside(phone, "expand_contacts", "周杰"));
        // The search narrows the tree: 周 keeps 周杰 and hides 李明.
        assertNull(Chats.inside(phone, "expand_contacts", "李明"));

        Chats.tapRow(phone, "expand_contacts", "周杰");
        assertEquals(ConversationActivity.class, phone.top().getClass());
        assertEquals("周杰", title());
        // The chat is keyed by the contact's id, 9, carried in the intent's targetId query
        // parameter.
        assertEquals("9", phone.top().getIntent().getData().getQueryParameter("targetId"));
        // clearing the box brings each department's whole staff back
        phone.back();
        phone.type("edit_search", "");
        Chats.tapRow(phone, "expand_contacts", "研发一组");
        assertNotNull(Chats.inside(phone, "expand_contacts", "李明"));
    }

    @Test
    public void messagesSentAndShownMenuToChatSettings() {
        loginAs(MANAGER);
        phone.tap("rb_tab_message");
        phone.tap("通讯录");
        Chats.tapRow(phone, "expand_contacts", "研发一组");
        Chats.tapRow(phone, "expand_contacts", "李明");
        phone.type("请输入消息", "下午三点开会");
        phone.tap("发送");
        assertTrue(phone.shows("下午三点开会"));
        assertTrue(phone.shows("王经理"));
        // Reads the stored private conversation with user 2; its last message must be the sent
        // text with sender id 1.
        List<Message> kept = RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, "2");
        Message last = kept.get(kept.size() - 1);
        assertEquals("1", last.getSenderUserId());
        assertEquals("下午三点开会", ((TextMessage) last.getContent()).getContent());

        // the input bar's plugins: a picture and a file of the phone's storage
        phone.tap("+");
        phone.tap("图片");
        // The picture picker lists images only, so the spreadsheet is absent there.
        assertFalse(phone.shows("周报.xlsx"));
        phone.tap("IMG_20261203_1415.png");
        phone.tap("文件");
        phone.tap("周报.xlsx");
        // Both plugins post messages shown with their type prefix and file name.
        assertTrue(phone.shows("[图片] IMG_20261203_1415.png"));
        assertTrue(phone.shows("[文件] 周报.xlsx"));

        phone.menu("消息设置");
        assertEquals(ChatSettingActivity.class, phone.top().getClass());
        phone.back();
        phone.back();
        phone.tap("会话");
        // The conversation row shows the last message's summary, which is the file.
        assertNotNull(Chats.inside(phone, "view_pager_with_indicator", "[文件] 周报.xlsx"));
    }
}
