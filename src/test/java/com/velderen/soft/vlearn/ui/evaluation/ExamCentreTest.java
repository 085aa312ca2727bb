package com.velderen.soft.vlearn.ui.evaluation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;
import com.velderen.soft.vlearn.host.AppTest;
import com.velderen.soft.vlearn.ui.evaluation.statistics.StatisticsActivity;
import com.velderen.soft.vlearn.ui.test.evaluate.EvaluateActivity;
import com.velderen.soft.vlearn.ui.test.result.activity.EvaluateResultActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The exam centre's tabs (my exams and their start, my records, management) and a plan's statistics. */
public class ExamCentreTest extends AppTest {

    private String text(String key) {
        return ((TextView) phone.find(key)).getText().toString();
    }

    /** The text of the view with that id in the list row that shows the title. */
    private String inRow(String title, String id) {
        View row = phone.find(title);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        int resId = row.getResources().getIdentifier(id, "id", row.getContext().getPackageName());
        return ((TextView) row.findViewById(resId)).getText().toString();
    }

    private void scrollExamsTo(int position) {
        ((SwipeRecyclerView) phone.find("scrollSwipeView")).getRecyclerView().scrollToPosition(position);
        phone.idle();
    }

    private static List<Map<String, Object>> recordsOf(long userId) {
        return Store.where(Store.table("evaluation", "records"), "userId", userId);
    }

    /** Attempts left are the allowed minus the handed in; a plan of several papers starts the one picked. */
    @Test
    public void startsThePickedPaper() {
        loginAs(STAFF);
        phone.tap("考试");
        assertEquals(EvaluationActivity.class, phone.top().getClass());
        assertFalse("staff have no management tab", phone.shows("管理"));
        assertEquals("1次", inRow("年度信息安全考试", "tv_exam_state"));
        phone.tap("年度信息安全考试");
        assertTrue(phone.shows("请选择试卷"));
        phone.tap("信息安全考试B卷");
        phone.tap("确定");
        assertEquals(EvaluateActivity.class, phone.top().getClass());
        assertEquals("信息安全考试B卷", text("tv_evaluate_name"));
        assertEquals("1/5", text("tv_evaluate_title"));
        Map<String, Object> open = Store.find(Store.where(recordsOf(2), "planId", 1), "status", 0);
        assertEquals(2L, ((Number) open.get("paperId")).longValue());
    }

    /** A random plan with an attempt still open goes on with it, its answers and its time left. */
    @Test
    public void randomPlanGoesOnWithTheOpenAttempt() {
        loginAs(STAFF);
        phone.tap("考试");
        phone.tap("后端基础随机测验");
        assertEquals(EvaluateActivity.class, phone.top().getClass());
        assertEquals("后端基础测试卷", text("tv_evaluate_name"));
        // started ten minutes ago: about twenty of the thirty minutes are left, not the whole period
        phone.waitFor(1200); // the clock shows from its first tick, a second in
        int minutesLeft = Integer.parseInt(text("tv_evaluate_time").split(":")[0]);
        assertTrue(text("tv_evaluate_time"), minutesLeft < 20 && minutesLeft >= 15);
        assertEquals(1, ((android.widget.ProgressBar) phone.find("progress_bottom")).getProgress());
        assertEquals(1, Store.where(recordsOf(2), "planId", 4).size());
    }

    /** The refusals: a computer-only plan, one not begun, attempts used up, and a face check not set up. */
    @Test
    public void refusesWhatCannotBeTaken() {
        loginAs(STAFF);
        phone.tap("考试");
        phone.tap("软件测试基础考核");
        assertEquals("只能在电脑端考试!", phone.lastToast());
        scrollExamsTo(6);
        phone.tap("新员工入职考试");
        assertEquals("考试未开始", phone.lastToast());
        assertEquals("0次", inRow("第三季度营销考核", "tv_exam_state"));
        phone.tap("第三季度营销考核");
        assertTrue(phone.shows("已经考过试了"));
        phone.tap("确定");
        scrollExamsTo(0);
        phone.tap("消防安全知识考试");
        assertTrue(phone.shows("本次考试需要人脸识别"));
        phone.tap("取消");
        assertEquals(EvaluationActivity.class, phone.top().getClass());
        // no attempt was started: the seed's four records of this employee
        assertEquals(4, recordsOf(2).size());
    }

    /** The records tab counts the handed-in attempts and opens one's result. */
    @Test
    public void recordsOpenTheirResult() {
        loginAs(STAFF);
        phone.tap("考试");
        phone.tap("记录");
        assertEquals("3", inRow("考试次数", "tv_summary_count"));
        String score = inRow("第三季度营销考核", "tv_score");
        phone.tap("第三季度营销考核");
        assertEquals(EvaluateResultActivity.class, phone.top().getClass());
        assertEquals(score, text("tv_evaluate_score") + "分");
        assertEquals("3题", text("tv_evaluate_total_num"));
    }

    /** A manager's management tab lists every plan and opens its statistics. */
    @Test
    public void managementOpensPlanStatistics() {
        loginAs(MANAGER);
        phone.tap("考试");
        phone.tap("管理");
        assertEquals("已考0人", inRow("新员工入职考试", "tv_pass_count"));
        phone.tap("Android开发能力测评");
        assertEquals(StatisticsActivity.class, phone.top().getClass());
        assertTrue(phone.shows("Android开发能力测评"));
        assertEquals("总人数2", text("tv_statistics_total"));
        assertEquals("平均分65", text("tv_statistics_average"));
        assertEquals("最高分75", text("tv_statistics_highest"));
        assertTrue(phone.shows("已通过(1)"));
        // staff count by score: one examinee at 55, one at 75
        List<Entry> curve = ((LineChart) phone.find("line_chart_statistics")).getData().getDataSets().get(0).getEntries();
        assertEquals(2, curve.size());
        assertEquals(55f, curve.get(0).getX(), 0f);
        assertEquals(1f, curve.get(1).getY(), 0f);
        assertEquals("刘芳", text("tv_charts_time_top1"));
        assertNull("the manager took no part: no place of his own", phone.find("lly_my_rank"));
        phone.tap("未通过(1)");
        assertEquals("黄婷", text("tv_charts_name"));
        assertEquals("55分", text("tv_charts_time"));
    }
}
