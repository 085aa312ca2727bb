/*
 * Holds one item of my training list: type, status, name, description, avatar, unread count,
 * overdue time and deadline.
 */
package com.velderen.soft.vlearn.api.train;

/**
 * 我的培训列表项
 */
public class MyTrainBean {

    private Long id;
    private Integer type;               //培训类型 TrainTypeEnum
    /**
     * Which status enum applies depends on type, so type must be read first.
     */
    private Integer status;             //培训状态 OnlineTrainStatusEnum / OfflineTrainStatusEnum
    private String name;
    private String descript;
    private String head_pic_url;
    private Integer unread;             //未读数
    /**
     * In milliseconds; null when the server leaves it out.
     */
    private Long over_long;             //超时时长(毫秒)
    /**
     * Raw numeric deadline from the server, not converted here.
     */
    private Long topics_end_time;       //截止时间

    public Long getId() { return id;}

    public Integer getType() { return type;}

    public Integer getStatus() { return status;}

    public String getName() { return name;}

    public String getDescript() { return descript;}

    public String getHead_pic_url() { return head_pic_url;}

    public Integer getUnread() { return unread;}

    public Long getOver_long() { return over_long;}

    public Long getTopics_end_time() { return topics_end_time;}
}
