/*
 * Read-only list item for one arranged piece of work. Nothing here assigns the fields, and each
 * getter returns a boxed value that stays null when the field was never set.
 */
package com.velderen.soft.vlearn.api.work;

/**
 * 工作安排列表项（经理发布的工作）
 */
public class ArrangeWorkBean {

    private Long id;
    private String title;
    private String content;
    /**
     * Paired with totalTask to show progress, e.g. 3 of 5 tasks done. Either may be null, so guard
     * before unboxing or dividing.
     */
    private Integer finishTask;      //已完成的任务数
    private Integer totalTask;       //任务总数
    private Long set_finish_time;    //截止时间
    private Integer status;          //WorkStatusEnum

    public Long getId() { return id;}

    public String getTitle() { return title;}

    public String getContent() { return content;}

    public Integer getFinishTask() { return finishTask;}

    public Integer getTotalTask() { return totalTask;}

    public Long getSet_finish_time() { return set_finish_time;}

    public Integer getStatus() { return status;}
}
