package com.velderen.soft.vlearn.ui.knowledge;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;
import com.velderen.soft.vlearn.host.AppTest;

import java.util.List;
import java.util.Map;

import backend.Store;

/** What the knowledge jobs' tests share: the knowledge tab, rows of a list, the backend's knowledge tables. */
public abstract class KnowledgeJobs extends AppTest {

    /** Logged in as that account, on the knowledge tab. */
    protected void knowledgeTab(String account) {
        loginAs(account);
        phone.tap("rb_tab_knowledge");
    }

    protected static List<Map<String, Object>> table(String name) {
        return Store.table("knowledge", name);
    }

    /** The rows of that employee in a knowledge table, whose field is that value. */
    protected static List<Map<String, Object>> rows(String table, long userId, String field, Object value) {
        List<Map<String, Object>> out = Store.where(table(table), "userId", userId);
        out.removeIf(row -> !Store.same(row.get(field), value));
        return out;
    }

    /** The list (a RecyclerView, or the one in a SwipeRecyclerView) shown with that id. */
    protected RecyclerView list(String id) {
        View v = phone.find(id);
        return v instanceof SwipeRecyclerView ? ((SwipeRecyclerView) v).getRecyclerView() : (RecyclerView) v;
    }

    /** The view of that id in the row of the list that shows the text. */
    protected View inRow(String listId, String text, int id) {
        RecyclerView list = list(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (has(row, text)) {
                return row.findViewById(id);
            }
        }
        throw new IllegalArgumentException("no row \"" + text + "\" in " + listId);
    }

    private static boolean has(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (has(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected void tap(View v) {
        v.performClick();
        phone.idle();
    }

    protected String text(String key) {
        return ((TextView) phone.find(key)).getText().toString();
    }
}
