/*
 * Drives the search screen and its results, starting from the knowledge tab, the home page, a
 * library and a structure node. search types a keyword, presses enter and asserts that the results
 * screen is on top, so each call leaves the test one screen deeper and a back returns to the
 * search screen with its history. history reads the history list by position, newest first.
 */
package com.velderen.soft.vlearn.ui.knowledge;

import android.widget.TextView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.ui.knowledge.business.KnowledgeBusinessActivity;
import com.velderen.soft.vlearn.ui.knowledge.search.KnowledgeSearchResultActivity;
import com.velderen.soft.vlearn.ui.search.SearchActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Search: history kept and reused; libraries or materials by where the search began. */
public class SearchTest extends KnowledgeJobs {

    private void search(String keyword) {
        phone.type("et_search_content", keyword);
        phone.enter("et_search_content");
        assertEquals(KnowledgeSearchResultActivity.class, phone.top().getClass());
    }

    private String history(int i) {
        // Reads the i-th laid-out row, so only positions on screen can be checked.
        return ((TextView) list("rcv_history_search").getChildAt(i).findViewById(R.id.tv_item_search)).getText().toString();
    }

    @Test
    public void libraryKeywordsFromTheKnowledgeTabKeptInTheHistory() {
        knowledgeTab(MANAGER);
        phone.tap("iv_search");
        assertEquals(SearchActivity.class, phone.top().getClass());
        assertTrue(phone.shows("请输入知识库关键字"));
        // the hot words are the titles of the most viewed materials, the ten after those that the home got
        List<Map<String, Object>> materials = new ArrayList<>(table("materials"));
        materials.sort((a, b) -> ((Number) b.get("view_num")).intValue() - ((Number) a.get("view_num")).intValue());
        assertTrue(phone.shows((String) materials.get(10).get("material_name")));

        // Pressing enter on an empty field stays on the search screen.
        phone.enter("et_search_content");
        assertEquals(SearchActivity.class, phone.top().getClass());

        search("开发");
        assertTrue(phone.shows("Android开发"));
        assertTrue(phone.shows("后端开发"));
        assertFalse(phone.shows("软件测试"));
        phone.tap("后端开发");
        assertEquals(KnowledgeBusinessActivity.class, phone.top().getClass());
        // Two backs: from the library to the results, then from the results to the search screen.
        phone.back();
        phone.back();
        search("测试");
        assertTrue(phone.shows("软件测试"));
        phone.back();

        // Newest first: 测试, searched last, is at position 0.
        assertEquals("测试", history(0));
        assertEquals("开发", history(1));
        phone.tap("开发");
        assertEquals(KnowledgeSearchResultActivity.class, phone.top().getClass());
        assertTrue(phone.shows("后端开发"));
        assertFalse(phone.shows("软件测试"));
        phone.back();

        // a keyword searched again moves to the front, once
        search("开发");
        phone.back();
        assertEquals("开发", history(0));
        assertEquals("测试", history(1));
        assertEquals(2, list("rcv_history_search").getAdapter().getItemCount());
    }

    /** A full history (30) loses nothing when one of its keywords is searched again. */
    @Test
    public void aFullHistoryKeepsAllWhenAKeywordComesAgain() {
        loginAs(MANAGER);
        phone.tap("lly_search_main");
        // Thirty distinct keywords fill the history; searching 词5 again moves it to the front, and
        // the count stays at 30.
        for (int i = 1; i <= 30; i++) {
            search("词" + i);
            phone.back();
        }
        search("词5");
        phone.back();
        assertEquals("词5", history(0));
        assertEquals(30, list("rcv_history_search").getAdapter().getItemCount());
    }

    /** From the home page: all materials; from a library: its own; from a structure node: those under it. */
    @Test
    public void materialSearchIsLimitedToWhereItBegan() {
        loginAs(MANAGER);
        phone.tap("lly_search_main");
        // From home, 设计 finds materials from two libraries; from 后端开发 it finds only that library's
        // own; from the 数据库 node it finds only materials under that node, so RESTful is not found.
        search("设计");
        assertTrue(phone.shows("RESTful接口设计规范"));
        assertTrue(phone.shows("测试用例设计方法"));
        phone.back();
        phone.back();

        phone.tap("rb_tab_knowledge");
        phone.tap("后端开发");
        phone.menu("action_search");
        assertTrue(phone.shows("请输入知识文档关键字"));
        search("设计");
        assertTrue(phone.shows("RESTful接口设计规范"));
        assertFalse(phone.shows("测试用例设计方法"));
        phone.back();
        phone.back();

        // Back on the library screen, its structure tab leads to the node whose search is tested
        // next.
        phone.tap("知识结构");
        tap(inRow("lv_knowledge_framework", "数据库", R.id.tv_knowledge_framework_title));
        phone.menu("action_search");
        search("SQL");
        assertTrue(phone.shows("SQL基础语法"));
        phone.back();
        search("RESTful");
        assertFalse(phone.shows("RESTful接口设计规范"));
    }
}
