package com.velderen.soft.vlearn.ui.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.velderen.soft.vlearn.host.Phone;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/** Steps of the messaging tests: views inside one list, a conversation, waiting for a condition. */
final class Chats {

    private Chats() {
    }

    /** The shown text view inside the view of that id whose text is (or else holds) that text; null if none. */
    static TextView inside(Phone phone, String containerId, String text) {
        TextView v = find(phone.find(containerId), text, true);
        return v != null ? v : find(phone.find(containerId), text, false);
    }

    private static TextView find(View v, String text, boolean exact) {
        if (v == null || !v.isShown()) {
            return null;
        }
        if (v instanceof TextView && (exact ? text.contentEquals(((TextView) v).getText())
                : ((TextView) v).getText().toString().contains(text))) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row of that list that shows the text, as a finger on it does. */
    static void tapRow(Phone phone, String listId, String text) {
        View row = inside(phone, listId, text);
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        phone.idle();
    }

    /** The connected user's conversation of that type with that target; null if none. */
    static Conversation conversation(Conversation.ConversationType type, String targetId) {
        for (Conversation c : RongIMClient.getInstance().getConversationList()) {
            if (c.getConversationType() == type && c.getTargetId().equals(targetId)) {
                return c;
            }
        }
        return null;
    }

    /**
     * Whether the condition comes true within a few seconds: names and avatars reach the IM screens later, from the
     * local tables through the app's providers and the event bus.
     */
    static boolean soon(Phone phone, java.util.concurrent.Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 30 && !condition.call(); i++) {
                phone.waitFor(100);
            }
            return condition.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
