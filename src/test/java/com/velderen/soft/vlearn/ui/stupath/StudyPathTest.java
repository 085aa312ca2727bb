package com.velderen.soft.vlearn.ui.stupath;

import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;
import com.velderen.soft.vlearn.host.AppTest;
import com.velderen.soft.vlearn.ui.stupath.sharedpost.OtherPathActivity;
import com.velderen.soft.vlearn.ui.train.stationtraindetail.StationTrainDetailActivity;

import org.junit.Test;

import java.util.Map;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My study paths (my post's and those added from other posts) and the paths other posts share. */
public class StudyPathTest extends AppTest {

    /** The staff's added path of that station training, or null. */
    private static Map<String, Object> addedPath(String name) {
        Object trainId = Store.find(Store.table("path", "stationTrains"), "name", name).get("id");
        return Store.find(Store.where(Store.table("path", "routes"), "userId", 2), "trainId", trainId);
    }

    /** My post's paths can't be cancelled, an added one can; a path opens as its station training. */
    @Test
    public void myPathsCancelAndOpen() {
        loginAs(STAFF);
        phone.tap("路径");
        assertEquals(StudyPathActivity.class, phone.top().getClass());
        assertTrue(phone.shows("代码规范与评审"));
        assertNotNull(addedPath("后端服务基础"));
        // the two of my post show no cancel icon: the first one shown is the added path's
        phone.tap("iv_knowledge_isfollow");
        assertNull(addedPath("后端服务基础"));
        assertFalse(phone.shows("后端服务基础"));
        assertTrue(phone.shows("软件测试方法"));
        phone.tap("代码规范与评审");
        assertEquals(StationTrainDetailActivity.class, phone.top().getClass());
        assertTrue(phone.shows("代码规范与评审"));
    }

    /** Other posts' shared paths, searched (nothing found for an unknown word), one added to mine. */
    @Test
    public void addsASharedPathFoundBySearch() {
        loginAs(STAFF);
        phone.tap("路径");
        phone.menu("chat_add");
        assertEquals(OtherPathActivity.class, phone.top().getClass());
        assertTrue(phone.shows("市场调研与分析"));
        phone.type("edit_search", "航天");
        phone.enter("edit_search");
        assertTrue(phone.shows("暂无数据"));
        phone.type("edit_search", "销售");
        phone.enter("edit_search");
        assertTrue(phone.shows("销售技巧提升"));
        assertFalse(phone.shows("市场调研与分析"));
        phone.tap("iv_knowledge_isfollow");
        assertNotNull(addedPath("销售技巧提升"));
        assertFalse(phone.shows("销售技巧提升"));
        phone.back();
        assertEquals(StudyPathActivity.class, phone.top().getClass());
        ((SwipeRecyclerView) phone.find("rcv_stu_path")).getRecyclerView().scrollToPosition(4);
        phone.idle();
        assertTrue(phone.shows("销售技巧提升"));
    }
}
