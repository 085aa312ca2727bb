package com.velderen.soft.vlearn.ui.message.adapter.bean;

/**
 * 聊天记录搜索结果: 会话名称和匹配到的消息内容
 */
public class ChatSearchItem {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
