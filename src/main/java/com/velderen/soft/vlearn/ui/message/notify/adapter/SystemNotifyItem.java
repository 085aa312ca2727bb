package com.velderen.soft.vlearn.ui.message.notify.adapter;

/**
 * 系统通知: 标题、内容、是否已读
 */
public class SystemNotifyItem {
    String title;
    String content;
    boolean isRead;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
