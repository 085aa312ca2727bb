/*
 * Covers clearing every chat from the chat settings screen and the empty state of chat search. The
 * first test receives one private and one group message, then opens settings from the private
 * chat's menu. It cancels the clear prompt and checks that the group conversation is still there,
 * then confirms and checks that RongIMClient's conversation list is empty. The second test opens
 * ChatSearchActivity directly through its intent factory and checks that the empty view appears
 * only while the box holds a query.
 */
package com.velderen.soft.vlearn.ui.message;

import android.content.Intent;

import com.velderen.soft.vlearn.host.AppTest;
import com.velderen.soft.vlearn.ui.message.chat.ChatSettingActivity;

import org.junit.Test;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The chat settings (all chats cleared, after asking) and the chat search screen. */
public class ChatSettingTest extends AppTest {

    @Test
    public void allChatsClearedOnlyWhenConfirmed() {
        loginAs(MANAGER);
        phone.tap("rb_tab_message");
        phone.receive(Conversation.ConversationType.PRIVATE, "3", "3", new TextMessage("周报已发"));
        phone.receive(Conversation.ConversationType.GROUP, "3", "7", new TextMessage("活动方案定了"));
        // Opening the private chat is the route to its menu, which holds the settings entry.
        phone.tap("周报已发");
        phone.menu("消息设置");
        assertEquals(ChatSettingActivity.class, phone.top().getClass());

        phone.tap("tv_clear_chat_history");
        assertTrue(phone.shows("清空消息记录会把所有的聊天记录清除，请确认是否清除"));
        phone.tap("取消");
        // Cancel must leave even the other conversation, the group one, in place.
        assertNotNull(Chats.conversation(Conversation.ConversationType.GROUP, "3"));

        phone.tap("tv_clear_chat_history");
        phone.tap("确认");
        assertEquals("清除记录成功！", phone.lastToast());
        // Checked on the IM client itself, so the clear reaches the stored conversations and not
        // only the screen.
        assertTrue(RongIMClient.getInstance().getConversationList().isEmpty());
        phone.back();
        phone.back();
        // Two backs return to the conversation list, which must now show its empty text and none
        // of the old messages.
        assertTrue(phone.shows("暂无会话"));
        assertFalse(phone.shows("活动方案定了"));
    }

    @Test
    public void chatSearchShowsWhenNothingIsFound() {
        loginAs(MANAGER);
        // Launched from the top activity with ChatSearchActivity's own getIntent, with no tap
        // path.
        phone.top().startActivity(ChatSearchActivity.getIntent(phone.top()));
        phone.idle();
        assertEquals(ChatSearchActivity.class, phone.top().getClass());
        // No empty message is shown before any query is typed.
        assertNull(phone.find("tv_empty"));
        phone.type("et_search_content", "开会");
        assertNotNull(phone.find("iv_search_clear_input"));
        assertTrue(phone.shows("没有找到相关聊天记录"));
        // Clearing the query hides the empty view again.
        phone.type("et_search_content", "");
        assertNull(phone.find("tv_empty"));
    }
}
