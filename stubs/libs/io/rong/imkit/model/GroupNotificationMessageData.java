// Stand-in for RongCloud IMKit's GroupNotificationMessageData: the JSON data of a group notification, read with Gson
// (keys "targetGroupName" and "targetUserIds").
package io.rong.imkit.model;

import java.util.List;

public class GroupNotificationMessageData {

    private String targetGroupName;
    private List<String> targetUserIds;

    public String getTargetGroupName() {
        return targetGroupName;
    }

    public List<String> getTargetUserIds() {
        return targetUserIds;
    }
}
