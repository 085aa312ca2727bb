package com.velderen.soft.vlearn.ui.test;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.velderen.soft.vlearn.host.AppTest;
import com.velderen.soft.vlearn.ui.evaluation.EvaluationActivity;
import com.velderen.soft.vlearn.ui.face.verify.VerifyFaceActivity;
import com.velderen.soft.vlearn.ui.test.evaluate.EvaluateActivity;
import com.velderen.soft.vlearn.ui.test.result.activity.EvaluateAnalysisActivity;
import com.velderen.soft.vlearn.ui.test.result.activity.EvaluateResultActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** An exam taken by type of question, its answer card, the hand-in, the graded result and its review. */
public class ExamTakingTest extends AppTest {

    private String text(String key) {
        return ((TextView) phone.find(key)).getText().toString();
    }

    /** The staff's exam of several papers, paper B started (5 questions: single, multiple, judge, ...). */
    private void startPaperB() {
        loginAs(STAFF);
        phone.tap("考试");
        phone.tap("年度信息安全考试");
        phone.tap("信息安全考试B卷");
        phone.tap("确定");
        assertEquals(EvaluateActivity.class, phone.top().getClass());
    }

    /** A single choice is kept and moves on by itself a moment later. */
    private void answerFirst() {
        phone.tap("不打开并报告信息安全部门");
        phone.waitFor(300);
        assertEquals("2/5", text("tv_evaluate_title"));
    }

    private static Map<String, Object> planOneRecord(int status) {
        List<Map<String, Object>> mine = Store.where(Store.table("evaluation", "records"), "userId", 2);
        return Store.find(Store.where(mine, "planId", 1), "status", status);
    }

    private static String answerOf(Map<String, Object> record, long questionId) {
        Map<String, Object> a = Store.find(Store.asList(record.get("answers")), "questionId", questionId);
        return a == null ? null : (String) a.get("userAnswer");
    }

    /** Answered, handed in, graded by the backend, reviewed, a question collected. */
    @Test
    public void answersHandsInAndReviews() {
        startPaperB();
        answerFirst();
        phone.tap("提起灭火器");
        phone.tap("拔掉保险销");
        phone.tap("对准火焰根部压下压把");
        phone.tap("确定");
        phone.waitFor(300);
        assertEquals("3/5", text("tv_evaluate_title"));
        assertEquals(2, ((ProgressBar) phone.find("progress_bottom")).getProgress());
        Map<String, Object> open = planOneRecord(0);
        assertEquals("C", answerOf(open, 26));
        assertEquals("ABC", answerOf(open, 25));
        // the answer card: two answered, the third on screen; a tap goes to that question
        phone.tap("答题卡");
        assertTrue(phone.find("1").isSelected());
        assertTrue(phone.find("3").isActivated());
        assertFalse(phone.find("4").isSelected());
        phone.tap("5");
        assertEquals("5/5", text("tv_evaluate_title"));
        phone.tap("交卷");
        assertEquals("还有3道题没有作答，确认提交试卷吗？", text("tv_evaluate_not_finish"));
        phone.tap("确认");
        assertEquals(EvaluateResultActivity.class, phone.top().getClass());
        assertEquals(1, ((Number) planOneRecord(1).get("status")).intValue());
        assertEquals("40.0", text("tv_evaluate_score"));
        assertEquals("很遗憾，您没有通过本次考试", text("tv_evaluate_state"));
        assertEquals("2题", text("tv_evaluate_right_num"));
        assertEquals("3题", text("tv_evaluate_error_num"));
        phone.tap("全部解析");
        assertEquals(EvaluateAnalysisActivity.class, phone.top().getClass());
        assertEquals("1/5", text("tv_evaluate_title"));
        assertTrue(phone.shows("正确答案：C"));
        assertFalse(phone.find("tv_evaluate_collect").isActivated());
        phone.tap("收藏");
        assertEquals("收藏", phone.lastToast());
        assertTrue(phone.find("tv_evaluate_collect").isActivated());
        assertNotNull(Store.find(Store.where(Store.table("knowledge", "favorites"), "userId", 2), "targetId", 26));
    }

    /** A multiple choice cleared and answered again counts once, so the hand-in tells how many are left. */
    @Test
    public void aMultipleChoiceAnsweredAgainCountsOnce() {
        startPaperB();
        answerFirst();
        phone.tap("提起灭火器");
        phone.tap("确定");
        phone.waitFor(300);
        phone.tap("答题卡");
        phone.tap("2");
        assertEquals("2/5", text("tv_evaluate_title"));
        phone.tap("提起灭火器");
        phone.tap("确定");
        phone.tap("拔掉保险销");
        phone.tap("确定");
        phone.waitFor(300);
        assertEquals(2, ((ProgressBar) phone.find("progress_bottom")).getProgress());
        phone.tap("交卷");
        assertEquals("还有3道题没有作答，确认提交试卷吗？", text("tv_evaluate_not_finish"));
    }

    /** Back in an exam asks first, then leaves the attempt open; the paper list picks it again to go on. */
    @Test
    public void leavingKeepsTheAttemptToGoOnWith() {
        startPaperB();
        answerFirst();
        phone.back();
        assertEquals("考试尚未交卷，确认退出考试吗？", text("tv_evaluate_not_finish"));
        phone.tap("确认");
        assertEquals(EvaluationActivity.class, phone.top().getClass());
        assertNotNull(planOneRecord(0));
        phone.tap("年度信息安全考试");
        // the paper with the open attempt is checked already
        phone.tap("确定");
        assertEquals("信息安全考试B卷", text("tv_evaluate_name"));
        assertEquals(1, ((ProgressBar) phone.find("progress_bottom")).getProgress());
        // no new attempt: the seed's two handed in and the open one
        assertEquals(3, Store.where(Store.where(Store.table("evaluation", "records"), "userId", 2), "planId", 1).size());
    }

    /** The review bar follows the plan's setting; the wrong-answer review holds only the wrong ones, if any. */
    @Test
    public void reviewFollowsThePlanAndTheAnswers() {
        loginAs(MANAGER);
        phone.tap("考试");
        // a random paper of a plan that keeps its answers from review, handed in blank
        phone.tap("后端基础随机测验");
        phone.tap("交卷");
        phone.tap("确认");
        assertEquals(EvaluateResultActivity.class, phone.top().getClass());
        assertEquals("0.0", text("tv_evaluate_score"));
        assertTrue(phone.find("layout_bottom") == null);
        phone.back();
        phone.tap("记录");
        // paper B of the yearly exam: one of five answered wrong
        phone.tap("年度信息安全考试");
        phone.tap("错题解析");
        assertEquals(EvaluateAnalysisActivity.class, phone.top().getClass());
        assertEquals("1/1", text("tv_evaluate_title"));
        assertEquals("1", text("tv_evaluate_wrong"));
        phone.back();
        phone.back();
        phone.tap("第三季度营销考核");
        assertEquals("100.0", text("tv_evaluate_score"));
        phone.tap("错题解析");
        assertEquals("此次考试没有错题", phone.lastToast());
        assertEquals(EvaluateResultActivity.class, phone.top().getClass());
    }

    /** A plan with a face check: the face is set up first where there is none, and checked before the hand-in. */
    @Test
    public void faceCheckedBeforeStartAndHandIn() {
        System.setProperty("stub.camera.image", "src/test/resources/phone/face.png");
        try {
            loginAs(STAFF);
            phone.tap("考试");
            phone.tap("消防安全知识考试");
            phone.tap("确定");
            assertEquals(VerifyFaceActivity.class, phone.top().getClass());
            phone.tap("bt_start");
            assertEquals("采集成功", phone.lastToast());
            assertEquals(EvaluateActivity.class, phone.top().getClass());
            assertEquals("消防安全试卷", text("tv_evaluate_name"));
            phone.tap("交卷");
            phone.tap("确认");
            assertTrue(phone.shows("为了确认您的身份，请完成人脸认证后再继续做题！"));
            phone.tap("立即认证");
            assertEquals(VerifyFaceActivity.class, phone.top().getClass());
            phone.tap("bt_start");
            assertEquals("验证通过", phone.lastToast());
            assertEquals(EvaluateResultActivity.class, phone.top().getClass());
            List<Map<String, Object>> mine = Store.where(Store.table("evaluation", "records"), "userId", 2);
            assertEquals(1, ((Number) Store.find(mine, "planId", 3).get("status")).intValue());
        } finally {
            System.clearProperty("stub.camera.image");
        }
    }
}
