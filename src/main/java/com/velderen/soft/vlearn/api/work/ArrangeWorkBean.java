package com.velderen.soft.vlearn.api.work;

/**
 * 工作安排列表项（经理发布的工作）
 */
public class ArrangeWorkBean {

    private Long id;
    private String title;
    private String content;
    private Integer finishTask;      //已完成的任务数
    private Integer totalTask;       //任务总数
    private Long set_finish_time;    //截止时间
    private Integer status;          //WorkStatusEnum

    public Long getId() { return id;}

    public void setId(Long id) { this.id = id;}

    public String getTitle() { return title;}

    public void setTitle(String title) { this.title = title;}

    public String getContent() { return content;}

    public void setContent(String content) { this.content = content;}

    public Integer getFinishTask() { return finishTask;}

    public void setFinishTask(Integer finishTask) { this.finishTask = finishTask;}

    public Integer getTotalTask() { return totalTask;}

    public void setTotalTask(Integer totalTask) { this.totalTask = totalTask;}

    public Long getSet_finish_time() { return set_finish_time;}

    public void setSet_finish_time(Long set_finish_time) { this.set_finish_time = set_finish_time;}

    public Integer getStatus() { return status;}

    public void setStatus(Integer status) { this.status = status;}
}
