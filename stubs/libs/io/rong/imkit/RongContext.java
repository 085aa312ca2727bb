// Stand-in for RongCloud IMKit's RongContext: gives the event bus on which IMKit posts refreshed user and group info
// (UserInfo, Group) and new messages (Message).
package io.rong.imkit;

import io.rong.eventbus.EventBus;

public class RongContext {

    private static final RongContext sInstance = new RongContext();

    public static RongContext getInstance() {
        return sInstance;
    }

    public EventBus getEventBus() {
        return EventBus.getDefault();
    }
}
