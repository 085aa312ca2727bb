package com.velderen.soft.vlearn.ui.message.adapter.bean;

/**
 * 最近会话列表的一行: 标题、最后一条消息、时间、未读数
 */
public class MessageItem {
    private String title;
    private String content;
    private String time;
    private int pointNum;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getPointNum() {
        return pointNum;
    }

    public void setPointNum(int pointNum) {
        this.pointNum = pointNum;
    }
}
