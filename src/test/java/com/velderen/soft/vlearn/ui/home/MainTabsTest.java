/*
 * Logs in as the manager and taps each bottom tab in turn. It checks that the page's own text
 * appears and that the previous tab's text is gone, so the tabs replace each other instead of
 * stacking. The knowledge tab's expected library name is read from the store row with id 1, so it
 * follows the seed data.
 */
package com.velderen.soft.vlearn.ui.home;

import com.velderen.soft.vlearn.host.AppTest;

import org.junit.Test;

import backend.Store;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The main screen's four tabs, each showing its own page. */
public class MainTabsTest extends AppTest {

    @Test
    public void eachTabShowsItsPage() {
        loginAs(MANAGER);
        assertTrue(phone.shows("推荐知识"));

        phone.tap("rb_tab_knowledge");
        assertTrue(phone.shows((String) Store.find(Store.table("knowledge", "libs"), 1L).get("lib_name")));
        assertFalse(phone.shows("推荐知识"));

        phone.tap("rb_tab_message");
        assertTrue(phone.shows("通讯录"));
        assertFalse(phone.shows("知识库"));

        phone.tap("rb_tab_mine");
        assertTrue(phone.shows("王经理"));
        assertTrue(phone.shows("系统设置"));
        assertFalse(phone.shows("通讯录"));

        phone.tap("rb_tab_home");
        assertTrue(phone.shows("推荐知识"));
        assertFalse(phone.shows("系统设置"));
    }
}
