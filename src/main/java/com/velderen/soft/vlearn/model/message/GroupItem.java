/*
 * Represents a chat group row with its id, name, logo URL, and the owner's user id and name. It is
 * filled either by the all-fields constructor or by the no-argument constructor followed by
 * setters.
 */
package com.velderen.soft.vlearn.model.message;

/**
 * Entity mapped to table "GROUP_ITEM".
 * 群组
 */
public class GroupItem {

    /**
     * A boxed Long, so the id can stay null until a value is assigned.
     */
    private Long id;
    private String name;
    private String logoUrl;
    /** 群主 */
    private Long userId;
    /**
     * Stored beside userId; nothing here keeps the two in step when one of them changes.
     */
    private String userName;

    public GroupItem() {
    }

    public GroupItem(Long id, String name, String logoUrl, Long userId, String userName) {
        this.id = id;
        this.name = name;
        this.logoUrl = logoUrl;
        this.userId = userId;
        this.userName = userName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
