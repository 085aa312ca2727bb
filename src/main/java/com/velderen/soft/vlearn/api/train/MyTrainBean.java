package com.velderen.soft.vlearn.api.train;

/**
 * 我的培训列表项
 */
public class MyTrainBean {

    private Long id;
    private Integer type;               //培训类型 TrainTypeEnum
    private Integer status;             //培训状态 OnlineTrainStatusEnum / OfflineTrainStatusEnum
    private String name;
    private String descript;
    private String head_pic_url;
    private Integer unread;             //未读数
    private Long over_long;             //超时时长(毫秒)
    private Long topics_end_time;       //截止时间

    public Long getId() { return id;}

    public void setId(Long id) { this.id = id;}

    public Integer getType() { return type;}

    public void setType(Integer type) { this.type = type;}

    public Integer getStatus() { return status;}

    public void setStatus(Integer status) { this.status = status;}

    public String getName() { return name;}

    public void setName(String name) { this.name = name;}

    public String getDescript() { return descript;}

    public void setDescript(String descript) { this.descript = descript;}

    public String getHead_pic_url() { return head_pic_url;}

    public void setHead_pic_url(String head_pic_url) { this.head_pic_url = head_pic_url;}

    public Integer getUnread() { return unread;}

    public void setUnread(Integer unread) { this.unread = unread;}

    public Long getOver_long() { return over_long;}

    public void setOver_long(Long over_long) { this.over_long = over_long;}

    public Long getTopics_end_time() { return topics_end_time;}

    public void setTopics_end_time(Long topics_end_time) { this.topics_end_time = topics_end_time;}
}
