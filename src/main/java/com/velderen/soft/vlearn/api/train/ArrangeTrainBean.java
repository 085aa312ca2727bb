/*
 * Holds one item of the training arrangement list: type, name, description, progress, status and
 * deadline.
 */
package com.velderen.soft.vlearn.api.train;

/**
 * 培训安排列表项
 */
public class ArrangeTrainBean {

    private Long id;
    private Integer type;               //培训类型 TrainTypeEnum
    private String name;
    private String descript;
    /**
     * A percentage, so 0 to 100 is expected; boxed, so it may be null when not sent.
     */
    private Integer manage_progress;    //完成进度(百分比)
    private Integer manage_status;      //培训状态
    /**
     * Raw numeric time from the server; conversion to a date is left to the caller.
     */
    private Long end_time;              //截止时间

    public Long getId() { return id;}

    public Integer getType() { return type;}

    public String getName() { return name;}

    public String getDescript() { return descript;}

    public Integer getManage_progress() { return manage_progress;}

    public Integer getManage_status() { return manage_status;}

    public Long getEnd_time() { return end_time;}
}
