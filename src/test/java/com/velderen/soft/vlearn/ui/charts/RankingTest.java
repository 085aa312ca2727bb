package com.velderen.soft.vlearn.ui.charts;

import android.widget.TextView;

import com.velderen.soft.vlearn.host.AppTest;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The study-time ranking, the user's own place above it. */
public class RankingTest extends AppTest {

    private String text(String key) {
        return ((TextView) phone.find(key)).getText().toString();
    }

    private static List<Map<String, Object>> studyRecords() {
        return Store.table("rank", "studyRecords");
    }

    @Test
    public void ranksByStudyTime() {
        loginAs(STAFF);
        phone.tap("排名");
        assertEquals(SingleChartsActivity.class, phone.top().getClass());
        assertTrue(phone.shows("学习时长"));
        assertEquals("第1名", text("tv_my_charts_top"));
        assertEquals("学习时长10.3小时", text("tv_my_charts_time"));
        // the first three on their podium, the others in rows numbered from 4
        assertEquals("李明", text("tv_charts_time_top1"));
        assertEquals("刘芳", text("tv_charts_time_top2"));
        assertEquals("4", text("tv_charts_name_top"));
        assertEquals("张伟", text("tv_charts_name"));
        assertEquals("5.0小时", text("tv_charts_time"));
    }

    /** The two-tab ranking screen: study time as above, and the points tab's placeholder ranks. */
    @Test
    public void bothTabsFilled() {
        loginAs(STAFF);
        phone.start(ChartsActivity.getIntent(phone.top()));
        assertEquals("李明", text("tv_charts_time_top1"));
        phone.tap("积分排名");
        assertTrue(phone.shows("王宇浩"));
    }

    /** A failed load shows the retry page, which loads again; nobody having studied shows the empty page. */
    @Test
    public void failedLoadRetriesAndEmptyRanking() {
        Map<String, Object> broken = new HashMap<>();
        broken.put("userId", 2);
        broken.put("minutes", "?");
        studyRecords().add(broken);
        loginAs(MANAGER);
        phone.tap("排名");
        assertTrue(phone.shows("加载失败，点击重试"));
        assertFalse(phone.shows("第6名"));
        studyRecords().remove(broken);
        phone.tap("tv_reload");
        assertEquals("第6名", text("tv_my_charts_top"));
        assertEquals("学习时长3.0小时", text("tv_my_charts_time"));
        phone.back();
        studyRecords().clear();
        phone.tap("排名");
        assertTrue(phone.shows("暂无排名"));
        assertFalse(phone.shows("李明"));
    }
}
