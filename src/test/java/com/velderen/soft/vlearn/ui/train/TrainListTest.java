package com.velderen.soft.vlearn.ui.train;

import com.velderen.soft.vlearn.host.AppTest;
import com.velderen.soft.vlearn.ui.train.arrange.arrangeforselect.ArrangeTrainSelectActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My trainings by status, arranged trainings, one employee's training, work and exam counts filtering the list below them. */
public class TrainListTest extends AppTest {

    /** Taps it and lets the list that it reloads be laid out (the next frames). */
    private void tapAndSee(String key) {
        phone.tap(key);
        phone.waitFor(50);
    }

    private void filter(String option) {
        phone.menu("act_filter");
        tapAndSee(option);
    }

    @Test
    public void myTrainingsByStatus() {
        loginAs(STAFF);
        phone.tap("培训");
        assertEquals(TrainForEmpActivity.class, phone.top().getClass());
        assertTrue(phone.shows("信息安全意识培训") && phone.shows("Git团队协作规范"));
        filter("进行中");
        assertTrue(phone.shows("Git团队协作规范"));
        assertFalse(phone.shows("信息安全意识培训"));
        // an offline training by its attendance
        filter("正常");
        assertTrue(phone.shows("消防安全演练"));
        assertFalse(phone.shows("Git团队协作规范"));
    }

    @Test
    public void arrangedTrainingsOfTheManager() {
        loginAs(MANAGER);
        phone.tap("培训");
        assertEquals(TrainActivity.class, phone.top().getClass());
        // his own trainings in the first tab, the ones he published in the second
        assertTrue(phone.shows("接口设计与测试"));
        phone.tap("培训安排");
        assertTrue(phone.shows("Git团队协作规范") && phone.shows("新员工入职培训"));
        filter("线下");
        assertTrue(phone.shows("新员工入职培训") && phone.shows("迟到"));
        assertFalse(phone.shows("Git团队协作规范"));
        phone.tap("fab_menu_train_arrange");
        assertTrue(phone.shows("线上培训") && phone.shows("线下培训"));
    }

    /** The count shown in the cell of that title. */
    private String count(String title) {
        android.view.View cell = (android.view.View) phone.find(title).getParent();
        return ((android.widget.TextView) cell.findViewById(com.velderen.soft.vlearn.R.id.tv_count)).getText().toString();
    }

    private void pickStaff(String tab) {
        phone.tap(tab);
        phone.menu("act_select");
        phone.tap("研发一组");
        tapAndSee("李明");
        assertEquals(ArrangeTrainSelectActivity.class, phone.top().getClass());
    }

    @Test
    public void oneEmployeesTrainingCounts() {
        loginAs(MANAGER);
        phone.tap("培训");
        pickStaff("培训安排");
        assertEquals("7", count("全部培训"));
        assertEquals("2", count("待接收"));
        tapAndSee("缺勤");
        assertTrue(phone.shows("销售技能集训"));
        assertFalse(phone.shows("信息安全意识培训"));
        tapAndSee("迟到");
        assertTrue(phone.shows("暂无数据"));
    }

    /** The work cells ask each for its own status (全部 asked for the finished work, 已完成 for all). */
    @Test
    public void oneEmployeesWorkCellsFilterByTheirStatus() {
        loginAs(MANAGER);
        phone.tap("工作");
        pickStaff("工作安排");
        tapAndSee("已完成");
        assertTrue(phone.shows("编写接口文档"));
        assertFalse(phone.shows("测试环境搭建"));
        tapAndSee("全部任务");
        assertTrue(phone.shows("测试环境搭建") && phone.shows("季度工作总结"));
        tapAndSee("待接收");
        assertTrue(phone.shows("测试环境搭建"));
        assertFalse(phone.shows("季度工作总结"));
    }

    /** Exam mode, which nothing in the app opens: by intent. Each record's own score shows (the first one's stayed). */
    @Test
    public void oneEmployeesExamRecords() {
        loginAs(MANAGER);
        phone.start(ArrangeTrainSelectActivity.getIntent(phone.top(), 2, "李明", 2L));
        phone.waitFor(50);
        assertEquals("3", count("全部考试"));
        assertEquals("2", count("未通过"));
        phone.tap("tv_exam_title");
        assertTrue(phone.shows("70.0分") && phone.shows("考试已通过"));
        phone.tap("iv_test_dialong_close");
        phone.tap("tv_exam_title#2");
        assertTrue(phone.shows("40.0分") && phone.shows("考试未通过"));
        phone.tap("iv_test_dialong_close");
        tapAndSee("未通过");
        assertTrue(phone.shows("40.0"));
        assertFalse(phone.shows("70.0"));
    }
}
