/*
 * Request body for creating a group, which createGroup serializes with Gson. The field names
 * become the JSON keys, so renaming a field changes the request.
 */
package com.velderen.soft.vlearn.ui.message.group.create;

import java.util.List;

/**
 * 创建群聊传递的类
 */
public class GroupParam {
    private String group_name;
    private List<Long> gusers;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public List<Long> getGusers() {
        return gusers;
    }

    public void setGusers(List<Long> gusers) {
        this.gusers = gusers;
    }
}
