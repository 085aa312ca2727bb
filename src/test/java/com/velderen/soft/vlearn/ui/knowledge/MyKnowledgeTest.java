/*
 * Covers the screens reached from the knowledge tab's personal area and from the home page: my
 * collection of materials and questions, updates of followed libraries, the skill evaluation, and
 * the comment screen. The collection test checks that a change made on a detail screen appears in
 * the list after going back, and that the tab's count follows it. The skill test reads the radar
 * chart's entries directly and then checks the same figure in list form.
 */
package com.velderen.soft.vlearn.ui.knowledge;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.RadarEntry;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.ui.knowledge.business.showdetail.KnowledgeDetailActivity;
import com.velderen.soft.vlearn.ui.knowledge.business.showdetail.filecomment.FileCommentActivity;
import com.velderen.soft.vlearn.ui.knowledge.mycollect.MyCollectActivity;
import com.velderen.soft.vlearn.ui.knowledge.newupdate.NewUpdateFollowActivity;
import com.velderen.soft.vlearn.ui.knowledge.skillevaluate.SkillEvaluateActivity;
import com.velderen.soft.vlearn.ui.test.execrise.ExerciseDetailActivity;

import org.junit.Test;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A material list refreshed on return, comments, skill evaluation, my collection, updates. */
public class MyKnowledgeTest extends KnowledgeJobs {

    private static final long MANAGER_ID = 1L;

    /** Materials and questions collected; a material uncollected in its page leaves the list on return. */
    @Test
    public void myCollectedMaterialsAndQuestions() {
        // Uncollecting material 18 on its page deletes its favorites row; on return the list drops
        // it and keeps the other collected material.
        knowledgeTab(MANAGER);
        phone.tap("layout_my_collect");
        assertEquals(MyCollectActivity.class, phone.top().getClass());
        assertTrue(phone.shows("Activity生命周期讲解"));
        phone.tap("员工信息安全手册");
        assertEquals(KnowledgeDetailActivity.class, phone.top().getClass());
        assertTrue(phone.find("tv_detail_collect").isActivated());
        phone.tap("tv_detail_collect");
        assertFalse(phone.find("tv_detail_collect").isActivated());
        assertTrue(rows("favorites", MANAGER_ID, "targetId", 18L).isEmpty());
        phone.back();
        assertFalse(phone.shows("员工信息安全手册"));
        assertTrue(phone.shows("Activity生命周期讲解"));

        // Rows in the question tab show the question type and then the stem; opening the second
        // question shows position 2/2 on the exercise screen.
        phone.tap("题目收藏");
        assertTrue(phone.shows("单选 以下哪个密码最安全？"));
        phone.tap("判断 火灾时应乘坐电梯快速逃生。");
        assertEquals(ExerciseDetailActivity.class, phone.top().getClass());
        assertEquals("2/2", text("tv_evaluate_title"));
        assertTrue(phone.shows("判断 火灾时应乘坐电梯快速逃生。"));
        phone.back();
        // Two backs return to the tab, whose collection count now reads 1.
        phone.back();
        assertEquals("1", text("tv_know_myknow_num"));
    }

    @Test
    public void updatesOfFollowedLibrariesFromTheHomePage() {
        loginAs(MANAGER);
        // The number of updates in the home banner is captured to size the list: N updates should
        // give one more adapter item than N.
        Matcher notify = Pattern.compile("(\\d+)条动态更新").matcher(text("tv_notify"));
        assertTrue(notify.find());
        phone.tap("lly_notify");
        assertEquals(NewUpdateFollowActivity.class, phone.top().getClass());
        assertTrue(phone.shows("最新更新"));
        RecyclerView list = list("lv_knowledge_collect");
        assertEquals(Integer.parseInt(notify.group(1)) + 1, list.getAdapter().getItemCount());
        // The first laid-out row is the newest update, and a material outside the updates is not
        // shown.
        assertEquals("消防安全知识讲座", ((TextView) list.getChildAt(0).findViewById(R.id.tv_collect_content)).getText().toString());
        assertFalse(phone.shows("商务谈判的十个原则"));
        phone.tap("消防安全知识讲座");
        assertTrue(phone.shows("消防安全知识讲座.mp3"));
    }

    /** Java基础: 1 of its 4 questions last answered right, 25; the picker jumps to another library. */
    @Test
    public void skillPerLibraryAsRadarOrList() {
        knowledgeTab(MANAGER);
        phone.tap("layout_show_my_skill");
        assertEquals(SkillEvaluateActivity.class, phone.top().getClass());
        assertEquals("Android开发", text("tv_skill_title"));
        // The header combines the library's collect and follow counts into one line.
        assertEquals("收藏 4 · 关注 3", text("tv_knowledge_skill_evaluate"));
        List<RadarEntry> radar = ((RadarChart) phone.find("radar_knowledge_skill")).getData().getDataSet().getEntries();
        assertEquals(3, radar.size());
        // One of Java基础's four questions last answered right gives 25 (1 of 4), which is the first
        // of three radar entries.
        assertEquals(25f, radar.get(0).getY(), 0f);

        // item_radar switches the screen to list form, where the same node shows 25.
        phone.menu("item_radar");
        assertEquals("25", ((TextView) inRow("lv_knowledge_skill", "Java基础", R.id.tv_know_skill_progress)).getText().toString());

        // The filter picks another library, and the title and both counts switch to it.
        phone.menu("act_filter");
        phone.tap("企业制度与安全");
        assertEquals("企业制度与安全", text("tv_skill_title"));
        assertEquals("收藏 1 · 关注 2", text("tv_knowledge_skill_evaluate"));
    }

    /** Nothing in the app opens the comment screen: by intent. */
    @Test
    public void commentScreenByIntent() {
        loginAs(MANAGER);
        // Started from the top activity with a plain intent, then idle lets the screen come up;
        // submitting a comment leaves the screen open.
        phone.top().startActivity(new Intent(phone.top(), FileCommentActivity.class));
        phone.idle();
        assertEquals(FileCommentActivity.class, phone.top().getClass());
        assertTrue(phone.shows("评论"));
        phone.type("ed_comment", "讲得很清楚");
        phone.tap("btn_submit");
        assertEquals(FileCommentActivity.class, phone.top().getClass());
    }
}
