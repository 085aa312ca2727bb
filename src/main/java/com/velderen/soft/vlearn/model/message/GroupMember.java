/*
 * Represents one member of a group: the group and user it links, the display name, the avatar URL
 * and an int manager flag. It has paired getters and setters and an all-fields constructor.
 */
package com.velderen.soft.vlearn.model.message;

/**
 * Entity mapped to table "GROUP_MEMBER".
 * 群成员
 */
public class GroupMember {

    private Long id;
    /**
     * groupId and userId are stored as given; no lookup or check against group or user rows
     * happens here.
     */
    private Long groupId;
    private Long userId;
    private String name;
    private String headPicUrl;
    /** 1: 管理员 */
    private int isManager;

    public GroupMember() {
    }

    /**
     * Takes the manager flag as a raw int, so values other than 1 are stored unchanged.
     */
    public GroupMember(Long id, Long groupId, Long userId, String name, String headPicUrl, int isManager) {
        this.id = id;
        this.groupId = groupId;
        this.userId = userId;
        this.name = name;
        this.headPicUrl = headPicUrl;
        this.isManager = isManager;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    /**
     * Returns the raw int flag. No boolean accessor exists, so callers compare it against 1
     * themselves.
     */
    public int getIsManager() {
        return isManager;
    }

    public void setIsManager(int isManager) {
        this.isManager = isManager;
    }

}
