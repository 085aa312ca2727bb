/*
 * Holds one work item as a plain data object, used as the page element of WorkApi.getMyWorkList
 * and getQueryStaffWorkList. Fields are snake_case and each has a matching getter and setter with
 * no logic, so a deserializer that maps by field or property name fills it directly.
 */
package com.velderen.soft.vlearn.api.work;

public class MyWorkBean {

    /**
     * Every field is a wrapper type, so any value the response lacks stays null, and unboxing it
     * into an int or long throws NullPointerException.
     */
    private String content;
    private String head_pic_url;
    private Long id;
    private Long publish_time;
    private Long set_finish_time;
    private Long set_staff_count;
    private Long set_task_count;
    private Integer status;
    private Long diff_time;
    private Integer surplus_num;
    private String title;
    private Long u_id;
    private String user_name;
    private Long server_time;

    public String getContent() { return content;}

    public void setContent(String content) { this.content = content;}

    public String getHead_pic_url() { return head_pic_url;}

    public void setHead_pic_url(String head_pic_url) { this.head_pic_url = head_pic_url;}

    public Long getId() { return id;}

    public void setId(Long id) { this.id = id;}

    public Long getPublish_time() { return publish_time;}

    public void setPublish_time(Long publish_time) { this.publish_time = publish_time;}

    public Long getSet_finish_time() { return set_finish_time;}

    public void setSet_finish_time(Long set_finish_time) { this.set_finish_time = set_finish_time;}

    public Long getSet_staff_count() { return set_staff_count;}

    public void setSet_staff_count(Long set_staff_count) { this.set_staff_count = set_staff_count;}

    public Long getSet_task_count() { return set_task_count;}

    public void setSet_task_count(Long set_task_count) { this.set_task_count = set_task_count;}

    public Integer getStatus() { return status;}

    public void setStatus(Integer status) { this.status = status;}

    public Long getDiff_time() { return diff_time;}

    public void setDiff_time(Long diff_time) { this.diff_time = diff_time;}

    public Integer getSurplus_num() { return surplus_num;}

    public void setSurplus_num(Integer surplus_num) { this.surplus_num = surplus_num;}

    public String getTitle() { return title;}

    public void setTitle(String title) { this.title = title;}

    public Long getU_id() { return u_id;}

    public void setU_id(Long u_id) { this.u_id = u_id;}

    public String getUser_name() { return user_name;}

    public void setUser_name(String user_name) { this.user_name = user_name;}

    public Long getServer_time() { return server_time;}

    public void setServer_time(Long server_time) { this.server_time = server_time;}
}
