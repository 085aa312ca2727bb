// Stand-in for RongCloud IMLib's Conversation: a private or group conversation as kept in this process
// (title, top flag, unread count, latest message).
package io.rong.imlib.model;

import java.util.Locale;

public class Conversation {

    private final ConversationType mConversationType;
    private final String mTargetId;
    private String mConversationTitle;
    private boolean mTop;
    private int mUnreadMessageCount;
    private Message mLatestMessage;

    public Conversation(ConversationType conversationType, String targetId, String conversationTitle) {
        mConversationType = conversationType;
        mTargetId = targetId;
        mConversationTitle = conversationTitle;
    }

    public ConversationType getConversationType() {
        return mConversationType;
    }

    public String getTargetId() {
        return mTargetId;
    }

    public String getConversationTitle() {
        return mConversationTitle;
    }

    public boolean isTop() {
        return mTop;
    }

    public void setTop(boolean top) {
        mTop = top;
    }

    public int getUnreadMessageCount() {
        return mUnreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        mUnreadMessageCount = unreadMessageCount;
    }

    public Message getLatestMessage() {
        return mLatestMessage;
    }

    public void setLatestMessage(Message latestMessage) {
        mLatestMessage = latestMessage;
    }

    public enum ConversationType {
        PRIVATE(1), GROUP(2);

        private final int mValue;

        ConversationType(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

        /**
         * The path segment of the conversation screen's uri: "private" or "group".
         */
        public String getName() {
            return name().toLowerCase(Locale.US);
        }

        /**
         * The type with this value; null for a value that no type has.
         */
        public static ConversationType setValue(int value) {
            for (ConversationType type : values()) {
                if (type.mValue == value) {
                    return type;
                }
            }
            return null;
        }
    }
}
