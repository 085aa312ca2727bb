// Stand-in for RongCloud IMLib's RongIMClient. There is no IM server here: connect succeeds for any non-empty token
// (the user id it reports is the token's text before its first '@', or the whole token), and each user's
// conversations and messages are kept in this process. Callbacks come on the main thread.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.eventbus.EventBus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {

    private static final RongIMClient sInstance = new RongIMClient();

    private boolean mInit;
    private String mCurrentUserId;
    private OnReceiveMessageListener mReceiveMessageListener;
    // 用户 id -> 会话键 -> 会话；会话键 -> 消息
    private final Map<String, Map<String, Conversation>> mConversations = new HashMap<>();
    private final Map<String, List<Message>> mMessages = new HashMap<>();

    public static RongIMClient getInstance() {
        return sInstance;
    }

    public synchronized void init() {
        mInit = true;
    }

    public static void connect(final String token, final ConnectCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!sInstance.isInit()) {
                    callback.onError(ErrorCode.NOT_INIT);
                } else if (TextUtils.isEmpty(token)) {
                    callback.onTokenIncorrect();
                } else {
                    callback.onSuccess(sInstance.connected(token.split("@", 2)[0]));
                }
            }
        });
    }

    private synchronized boolean isInit() {
        return mInit;
    }

    private synchronized String connected(String userId) {
        mCurrentUserId = userId;
        return userId;
    }

    public synchronized void disconnect() {
        mCurrentUserId = null;
    }

    public synchronized void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        mReceiveMessageListener = listener;
    }

    /**
     * Conversations of the connected user, top ones first, then the latest message first; empty when not connected.
     */
    public synchronized List<Conversation> getConversationList() {
        List<Conversation> list = mCurrentUserId == null ? new ArrayList<Conversation>()
                : new ArrayList<>(conversations().values());
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                if (a.isTop() != b.isTop()) {
                    return a.isTop() ? -1 : 1;
                }
                return Long.compare(sentTime(b), sentTime(a));
            }
        });
        return list;
    }

    public synchronized List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> messages = mCurrentUserId == null ? null : mMessages.get(key(type, targetId));
        return messages == null ? new ArrayList<Message>() : new ArrayList<>(messages);
    }

    public synchronized void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        Conversation conversation = mCurrentUserId == null ? null : conversations().get(key(type, targetId));
        if (conversation != null) {
            conversation.setUnreadMessageCount(0);
        }
    }

    /**
     * Sends a message from the connected user: it is kept in its conversation (made with this title if new).
     */
    public void sendMessage(Conversation.ConversationType type, String targetId, String title, MessageContent content,
                            ResultCallback<Message> callback) {
        Message message;
        synchronized (this) {
            // The title only names a conversation that this send creates; the SDK's sendMessage
            // takes no title.
            message = mCurrentUserId == null ? null : new Message(type, targetId, mCurrentUserId, content);
            if (message != null) {
                keep(message, title, false);
            }
        }
        if (message == null) {
            error(callback, ErrorCode.NOT_CONNECTED);
        } else {
            EventBus.getDefault().post(message);
            success(callback, message);
        }
    }

    /**
     * How a message from someone else reaches this process (there is no IM server): it is kept in its conversation,
     * counted as unread and handed to the app's OnReceiveMessageListener. Ignored when not connected.
     */
    public void receiveMessage(final Message message) {
        final OnReceiveMessageListener listener;
        synchronized (this) {
            if (mCurrentUserId == null) {
                return;
            }
            keep(message, null, true);
            listener = mReceiveMessageListener;
        }
        EventBus.getDefault().post(message);
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    // The count of messages still to come is always 0 here, whereas the SDK uses
                    // it to tell that more received messages follow in the same batch.
                    listener.onReceived(message, 0);
                }
            });
        }
    }

    public synchronized void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        if (mCurrentUserId == null) {
            error(callback, ErrorCode.NOT_CONNECTED);
        } else {
            success(callback, conversations().get(key(type, targetId)));
        }
    }

    public synchronized void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                                  ResultCallback<Boolean> callback) {
        if (mCurrentUserId == null || type == null || targetId == null) {
            error(callback, mCurrentUserId == null ? ErrorCode.NOT_CONNECTED : ErrorCode.PARAMETER_ERROR);
            return;
        }
        Conversation conversation = conversations().get(key(type, targetId));
        if (conversation == null) {
            conversation = new Conversation(type, targetId, null);
            conversations().put(key(type, targetId), conversation);
        }
        conversation.setTop(isTop);
        success(callback, true);
    }

    /**
     * Deletes the messages of a conversation; the conversation stays in the list.
     */
    public synchronized void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        if (mCurrentUserId == null) {
            error(callback, ErrorCode.NOT_CONNECTED);
            return;
        }
        mMessages.remove(key(type, targetId));
        Conversation conversation = conversations().get(key(type, targetId));
        if (conversation != null) {
            conversation.setLatestMessage(null);
            conversation.setUnreadMessageCount(0);
        }
        success(callback, conversation != null);
    }

    /**
     * Takes a conversation off the list; its messages stay and show again with the next message.
     */
    public synchronized void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        if (mCurrentUserId == null) {
            error(callback, ErrorCode.NOT_CONNECTED);
        } else {
            success(callback, conversations().remove(key(type, targetId)) != null);
        }
    }

    /**
     * Takes the conversations of these types off the list, with their messages.
     */
    public synchronized void clearConversations(ResultCallback callback, Conversation.ConversationType... types) {
        if (mCurrentUserId == null) {
            error(callback, ErrorCode.NOT_CONNECTED);
            return;
        }
        for (Conversation.ConversationType type : types) {
            for (Conversation conversation : new ArrayList<>(conversations().values())) {
                if (conversation.getConversationType() == type) {
                    conversations().remove(key(type, conversation.getTargetId()));
                    mMessages.remove(key(type, conversation.getTargetId()));
                }
            }
        }
        success(callback, true);
    }

    private void keep(Message message, String title, boolean unread) {
        String key = key(message.getConversationType(), message.getTargetId());
        Conversation conversation = conversations().get(key);
        if (conversation == null) {
            conversation = new Conversation(message.getConversationType(), message.getTargetId(), title);
            conversations().put(key, conversation);
        }
        List<Message> messages = mMessages.get(key);
        if (messages == null) {
            messages = new ArrayList<>();
            mMessages.put(key, messages);
        }
        messages.add(message);
        conversation.setLatestMessage(message);
        if (unread) {
            conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
        }
    }

    private Map<String, Conversation> conversations() {
        Map<String, Conversation> map = mConversations.get(mCurrentUserId);
        if (map == null) {
            map = new HashMap<>();
            mConversations.put(mCurrentUserId, map);
        }
        return map;
    }

    // 消息按当前用户分开保存
    private String key(Conversation.ConversationType type, String targetId) {
        return mCurrentUserId + "/" + type + "/" + targetId;
    }

    private static long sentTime(Conversation conversation) {
        return conversation.getLatestMessage() == null ? 0 : conversation.getLatestMessage().getSentTime();
    }

    private static <T> void success(final ResultCallback<T> callback, final T result) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(result);
                }
            });
        }
    }

    private static void error(final ResultCallback<?> callback, final ErrorCode code) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(code);
                }
            });
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Only these three codes exist in this stub, whereas the SDK's ErrorCode has many, each with a
     * numeric value.
     */
    public enum ErrorCode {
        NOT_INIT, NOT_CONNECTED, PARAMETER_ERROR
    }

    public static abstract class ResultCallback<T> {

        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback {

        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {

        boolean onReceived(Message message, int left);
    }
}
