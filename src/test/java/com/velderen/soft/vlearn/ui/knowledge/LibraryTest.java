/*
 * Opens libraries from the knowledge tab as the manager and checks the library screen's header,
 * follow button and toolbar Up, its structure tab down to materials and topics, its mind map, and
 * the exercise list with its label filter. The pages of the screen's pager hold lists that share
 * one id, told apart by a '#n' suffix, and column reads a view's texts across all of them. Each
 * test starts with openLibrary, which also asserts that the library screen is on top, so later
 * steps can tap its tabs by their labels.
 */
package com.velderen.soft.vlearn.ui.knowledge;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.ui.home.MainActivity;
import com.velderen.soft.vlearn.ui.knowledge.business.KnowledgeBusinessActivity;
import com.velderen.soft.vlearn.ui.knowledge.business.framework.FrameworkActivity;
import com.velderen.soft.vlearn.ui.knowledge.knowledgepoint.KnowledgePointActivity;
import com.velderen.soft.vlearn.ui.knowledge.search_by_label.SearchByLabelActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A library's header and tabs, its structure and topics, its mind map, exercises with the label filter. */
public class LibraryTest extends KnowledgeJobs {

    /**
     * The assert fails here if tapping the name opened anything other than the library screen.
     */
    private void openLibrary(String name) {
        knowledgeTab(MANAGER);
        phone.tap(name);
        assertEquals(KnowledgeBusinessActivity.class, phone.top().getClass());
    }

    /** The texts of the view of that id in each shown row of the lists of that id (pages of a pager share it). */
    private List<String> column(String listId, int id) {
        // Walks '#1', '#2' and so on until find returns null, so a pager with three pages is read
        // as three lists. Only laid-out children count, and rows without the view are skipped.
        List<String> out = new ArrayList<>();
        for (int n = 1; phone.find(listId + "#" + n) != null; n++) {
            RecyclerView list = list(listId + "#" + n);
            for (int i = 0; i < list.getChildCount(); i++) {
                View v = list.getChildAt(i).findViewById(id);
                if (v != null) {
                    out.add(((TextView) v).getText().toString());
                }
            }
        }
        return out;
    }

    @Test
    public void headerNewestMaterialsFollowAndUp() {
        openLibrary("后端开发");
        assertEquals("后端开发", text("tv_knowledge_title"));
        // The follow label is compared with a count of follows rows for library 2, not with a
        // fixed number.
        assertEquals("关注 " + Store.where(table("follows"), "libId", 2L).size(), text("tv_knowledge_follow"));
        assertEquals("收藏 2", text("tv_knowledge_collect"));
        // get(0) is the first material row across the pages, which the test expects to be the
        // newest one.
        assertEquals("接口鉴权方案介绍", column("lv_knowledge_collect", R.id.tv_collect_content).get(0));

        // One tap both selects the button and stores one follows row for user 1 and library 2.
        phone.tap("iv_knowledge_isfollow");
        assertTrue(phone.find("iv_knowledge_isfollow").isSelected());
        assertEquals(1, rows("follows", 1L, "libId", 2L).size());

        // the toolbar's Up goes back to the list, and opens no search
        Toolbar toolbar = (Toolbar) phone.find("toolbar");
        // Every ImageButton child of the toolbar is tapped, and the Up button is one of them; the
        // check afterwards expects MainActivity on top, not a search screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                tap(toolbar.getChildAt(i));
            }
        }
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    @Test
    public void structureNodesOpenTheirMaterialsAndTopics() {
        openLibrary("后端开发");
        phone.tap("知识结构");
        // The node's row shows its own collect count, 2 for 数据库.
        assertEquals("收藏 2", ((TextView) inRow("lv_knowledge_framework", "数据库", R.id.tv_knowledge_framework_collect)).getText().toString());
        tap(inRow("lv_knowledge_framework", "数据库", R.id.tv_knowledge_framework_title));
        assertEquals(FrameworkActivity.class, phone.top().getClass());
        // FrameworkActivity lists only the materials under the tapped node: both database
        // materials appear and the RESTful one does not.
        List<String> materials = column("lv_knowledge_collect", R.id.tv_collect_content);
        assertTrue(materials.contains("MySQL索引优化实践"));
        assertTrue(materials.contains("SQL基础语法"));
        assertFalse(materials.contains("RESTful接口设计规范"));
        phone.back();

        // Each structure row holds a nested list of its topics. The loop taps the child titled
        // 索引优化; if no such child exists, the activity check below fails.
        RecyclerView topics = (RecyclerView) inRow("lv_knowledge_framework", "数据库", R.id.lv_framework_content);
        for (int i = 0; i < topics.getChildCount(); i++) {
            if ("索引优化".contentEquals(((TextView) topics.getChildAt(i).findViewById(R.id.tv_framework_title)).getText())) {
                tap(topics.getChildAt(i));
            }
        }
        assertEquals(KnowledgePointActivity.class, phone.top().getClass());
        assertTrue(phone.shows("MySQL索引优化实践"));
        assertFalse(phone.shows("SQL基础语法"));
    }

    @Test
    public void mindMapPutsTheRootNodesLeftAndRight() {
        openLibrary("Android开发");
        phone.tap("结构图");
        // The centre shows the library name, and its root nodes are split between the two sides:
        // two on the left and one on the right.
        assertEquals("Android开发", text("tv_center_title"));
        List<String> left = column("lv_diagrams_left", R.id.tv_diagrams_title);
        List<String> right = column("lv_diagrams_right", R.id.tv_diagrams_title);
        assertTrue(left.contains("Java基础") && left.contains("界面布局"));
        assertEquals(1, right.size());
        assertEquals("Android组件", right.get(0));
    }

    /** Java基础's questions: 4, of them 2 labelled 易错; the label filter and back to all. */
    @Test
    public void exercisesOfANodeFilteredByLabel() {
        openLibrary("Android开发");
        phone.tap("知识结构");
        tap(inRow("lv_knowledge_framework", "Java基础", R.id.tv_knowledge_framework_title));
        phone.tap("练习");
        // Four question titles across the pages make up this node's full set before any filter is
        // applied.
        assertEquals(4, column("lv_knowledge_collect", R.id.tv_exercise_title).size());

        phone.menu("act_filter");
        assertEquals(SearchByLabelActivity.class, phone.top().getClass());
        // The label picker offers 面试常考 but not 安全规范.
        assertTrue(phone.shows("面试常考"));
        assertFalse(phone.shows("安全规范"));
        // Choosing 易错 returns to FrameworkActivity with only its two questions, the first ending
        // with the ArrayList statement.
        phone.tap("易错");
        assertEquals(FrameworkActivity.class, phone.top().getClass());
        List<String> titles = column("lv_knowledge_collect", R.id.tv_exercise_title);
        assertEquals(2, titles.size());
        assertTrue(titles.get(0).endsWith("ArrayList是线程安全的。"));

        // 全部 clears the filter, and all four questions show again.
        phone.menu("act_filter");
        phone.tap("全部");
        assertEquals(4, column("lv_knowledge_collect", R.id.tv_exercise_title).size());
    }
}
