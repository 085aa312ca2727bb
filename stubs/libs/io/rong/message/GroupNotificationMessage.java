// Stand-in for RongCloud's GroupNotificationMessage: a group change (operation "Create", "Add", "Kicked", "Quit",
// "Rename", "Dismiss") with its JSON data (see io.rong.imkit.model.GroupNotificationMessageData).
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class GroupNotificationMessage extends MessageContent {

    private final String mOperation;
    private final String mData;

    public GroupNotificationMessage(String operation, String data) {
        mOperation = operation;
        mData = data;
    }

    public String getOperation() {
        return mOperation;
    }

    public String getData() {
        return mData;
    }

    @Override
    public String getDigest() {
        return "[群通知]";
    }
}
