/*
 * Drives the knowledge tab as the manager account and checks what it shows against the backend's
 * knowledge tables: the header counts, the library list with its follow toggle and paging, and the
 * my-follow screen. Expected follower counts come from counting follows rows while the test runs,
 * so they track the seeded data. Views inside a row are found by the text that row shows, through
 * inRow, and list lengths come from rowCount, which leaves out the footer.
 */
package com.velderen.soft.vlearn.ui.knowledge;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.ui.knowledge.myfollow.MyFollowActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The knowledge tab: libraries, follow toggle, my counts; my followed libraries. */
public class KnowledgeTabTest extends KnowledgeJobs {

    /**
     * Backend user id of the MANAGER account; follows rows are filtered on it to check what a tap
     * stored.
     */
    private static final long MANAGER_ID = 1L;

    /**
     * Counts the follows rows for the library from every user, the same figure the '关注 n' label
     * shows.
     */
    private static int followers(long libId) {
        return Store.where(table("follows"), "libId", libId).size();
    }

    private String rowText(String listId, String row, int id) {
        return ((TextView) inRow(listId, row, id)).getText().toString();
    }

    /**
     * The adapter counts one extra footer item whenever it has rows, so 21 items mean 20
     * libraries, while 0 stays 0 instead of becoming -1.
     */
    private int rowCount(String id) {
        int n = list(id).getAdapter().getItemCount();
        return n == 0 ? 0 : n - 1;  // the footer
    }

    @Test
    public void librariesWithMyCountsAndTheFollowToggle() {
        knowledgeTab(MANAGER);
        assertEquals("王经理", text("tv_know_name"));
        assertEquals("2", text("tv_know_follow_num"));
        assertEquals("2", text("tv_know_myknow_num"));
        assertEquals(table("libs").size(), rowCount("lv_knowledge"));
        assertEquals("关注 " + followers(2L), rowText("lv_knowledge", "后端开发", R.id.tv_knowledge_follow));

        // Each tap is checked in three places at once: the icon's selected state, the follows
        // table and the header count, which goes from 2 to 3 and back to 2.
        View follow = inRow("lv_knowledge", "后端开发", R.id.iv_knowledge_isfollow);
        assertFalse(follow.isSelected());
        tap(follow);
        assertTrue(inRow("lv_knowledge", "后端开发", R.id.iv_knowledge_isfollow).isSelected());
        assertEquals(1, rows("follows", MANAGER_ID, "libId", 2L).size());
        assertEquals("3", text("tv_know_follow_num"));

        tap(inRow("lv_knowledge", "后端开发", R.id.iv_knowledge_isfollow));
        assertFalse(inRow("lv_knowledge", "后端开发", R.id.iv_knowledge_isfollow).isSelected());
        assertTrue(rows("follows", MANAGER_ID, "libId", 2L).isEmpty());
        assertEquals("2", text("tv_know_follow_num"));
    }

    /** Load more appends the next page, and a follow tap on one of its rows marks that row. */
    @Test
    public void loadMoreKeepsTheEarlierRowsAndFollowsTheTappedOne() {
        // Fifteen extra libraries, ids 6 to 20, with empty descriptions and no packages, make the
        // list longer than its first page of 15 rows.
        for (long id = 6; id <= 20; id++) {
            Map<String, Object> lib = new HashMap<>();
            lib.put("id", id);
            lib.put("lib_name", "知识库" + id);
            lib.put("descript", "");
            lib.put("packages", new ArrayList<>());
            table("libs").add(lib);
        }
        knowledgeTab(MANAGER);
        assertEquals(15, rowCount("lv_knowledge"));
        RecyclerView list = list("lv_knowledge");
        // Position 15 is the footer after those 15 rows; bringing it on screen loads the next
        // page, and the count reaches 20.
        list.scrollToPosition(15);
        phone.idle();
        assertEquals(20, rowCount("lv_knowledge"));

        // The row has to be laid out before inRow can find it, because inRow only searches
        // attached children.
        list.scrollToPosition(19);
        phone.idle();
        tap(inRow("lv_knowledge", "知识库20", R.id.iv_knowledge_isfollow));
        assertEquals(1, rows("follows", MANAGER_ID, "libId", 20L).size());
        assertTrue(inRow("lv_knowledge", "知识库20", R.id.iv_knowledge_isfollow).isSelected());
        // Back at the top, the first library is still shown, so the load appended the new page and
        // did not replace the old one.
        list.scrollToPosition(0);
        phone.idle();
        assertTrue(phone.shows("Android开发"));
    }

    @Test
    public void myFollowsWithTheirCountsAndUnfollow() {
        knowledgeTab(MANAGER);
        // Two followed libraries are listed; unfollowing one removes it from this screen at once,
        // and after going back the tab's follow count falls from 2 to 1.
        phone.tap("layout_my_follow");
        assertEquals(MyFollowActivity.class, phone.top().getClass());
        assertEquals(2, rowCount("lv_my_follow"));
        assertEquals("关注 " + followers(1L), rowText("lv_my_follow", "Android开发", R.id.tv_knowledge_follow));
        assertEquals("收藏 4", rowText("lv_my_follow", "Android开发", R.id.tv_knowledge_collect));

        tap(inRow("lv_my_follow", "企业制度与安全", R.id.iv_knowledge_isfollow));
        assertTrue(rows("follows", MANAGER_ID, "libId", 5L).isEmpty());
        assertEquals(1, rowCount("lv_my_follow"));
        assertFalse(phone.shows("企业制度与安全"));
        phone.back();
        assertEquals("1", text("tv_know_follow_num"));
    }
}
