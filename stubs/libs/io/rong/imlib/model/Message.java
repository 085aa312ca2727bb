// Stand-in for RongCloud IMLib's Message: one message of a conversation, with its sender and time.
package io.rong.imlib.model;

public class Message {

    private final Conversation.ConversationType mConversationType;
    private final String mTargetId;
    private final String mSenderUserId;
    private final MessageContent mContent;
    private final long mSentTime;

    public Message(Conversation.ConversationType conversationType, String targetId, String senderUserId, MessageContent content) {
        mConversationType = conversationType;
        mTargetId = targetId;
        mSenderUserId = senderUserId;
        mContent = content;
        // The sent time is taken when the message is built; the real SDK sets it when the message
        // is sent or received.
        mSentTime = System.currentTimeMillis();
    }

    public Conversation.ConversationType getConversationType() {
        return mConversationType;
    }

    public String getTargetId() {
        return mTargetId;
    }

    public String getSenderUserId() {
        return mSenderUserId;
    }

    public MessageContent getContent() {
        return mContent;
    }

    public long getSentTime() {
        return mSentTime;
    }
}
