/*
 * Holds the result of creating a group: its id, title, and the creator's name and id.
 */
package com.velderen.soft.vlearn.api.message.bean;

/**
 * 创建群组的结果.
 */
public class CreateGroupResult {

    private Long id;
    /**
     * 群名称
     */
    private String title;
    /**
     * 创建人
     */
    private String uName;
    private Long uId;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Gson fills the fields directly, so the getter names do not affect parsing.
     */
    public String getuName() {
        return uName;
    }

    public Long getuId() {
        return uId;
    }
}
