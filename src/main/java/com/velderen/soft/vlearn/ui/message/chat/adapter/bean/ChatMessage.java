package com.velderen.soft.vlearn.ui.message.chat.adapter.bean;

/**
 * 聊天消息: isSend 为 true 是自己发出的消息, 显示在右侧
 */
public class ChatMessage {
    private boolean isSend;
    private String iconUrl;
    private String msg;
    private String time;

    public boolean isSend() {
        return isSend;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }
}
