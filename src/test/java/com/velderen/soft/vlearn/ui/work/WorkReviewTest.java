/*
 * UI tests for the manager reviewing one employee's part of an arranged work, checked against the
 * assignment rows that MyWorkTest.assignment reads from Store. The detail screen lists employees
 * under state tabs. Opening an employee and choosing 通过 or 不通过 in the review menu leads to a score
 * dialog or a task picker, and the result lands in score, passed, noPassNumber and finished. An
 * attachment's web preview is read through the PhoneWeb shadow of its WebView.
 */
package com.velderen.soft.vlearn.ui.work;

import android.content.Intent;
import android.widget.TextView;

import com.velderen.soft.vlearn.host.AppTest;
import com.velderen.soft.vlearn.host.PhoneWeb;
import com.velderen.soft.vlearn.ui.work.onlinecontent.OnlineFilePreviewActivity;
import com.velderen.soft.vlearn.ui.work.workdetail.WorkDetailActivity;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;

import java.util.List;
import java.util.Map;

import backend.Store;

import static com.velderen.soft.vlearn.ui.work.MyWorkTest.assignment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A work's employees by status, an employee's work reviewed (score, or tasks to do again), a file previewed online. */
public class WorkReviewTest extends AppTest {

    private String text(String key) {
        return ((TextView) phone.find(key)).getText().toString();
    }

    private PhoneWeb web() {
        // Shadow.extract returns the Robolectric shadow of the WebView, which gives the last URL
        // loaded and the page's text.
        return Shadow.extract(phone.find("detail_webview"));
    }

    /** The manager's arranged work of that title. */
    private void openWork(String title) {
        loginAs(MANAGER);
        phone.tap("工作");
        phone.tap("工作安排");
        phone.tap(title);
    }

    /** The review menu's choice on the employee's work. */
    private void review(String choice) {
        phone.menu("act_review");
        phone.tap(choice);
    }

    @Test
    public void employeesByStatus() {
        openWork("季度工作总结");
        assertEquals(WorkDetailActivity.class, phone.top().getClass());
        // This work has three assignees, one submitted and one not yet received; tapping a tab
        // filters the names shown.
        assertTrue(phone.shows("全部(3)") && phone.shows("已提交(1)") && phone.shows("未接收(1)"));
        assertTrue(phone.shows("李明") && phone.shows("黄婷"));
        phone.tap("已提交(1)");
        assertTrue(phone.shows("刘芳"));
        assertFalse(phone.shows("李明"));
    }

    @Test
    public void aWorkThatIsGoneIsReported() {
        loginAs(MANAGER);
        // Starts the detail directly for id 99, which no work has; the screen reports this and
        // shows zero employees.
        phone.start(WorkDetailActivity.getIntent(phone.top(), 99L));
        assertEquals("获取数据失败 该工作不存在", phone.lastToast());
        assertTrue(phone.shows("全部(0)"));
    }

    @Test
    public void passWithAScore() {
        openWork("季度工作总结");
        phone.tap("刘芳");
        review("通过");
        phone.tap("确认");
        // Confirming with no score is refused, and examine_time stays null, so nothing was saved.
        assertEquals("打分的范围为60~100", phone.lastToast());
        assertNull(assignment(1, 4).get("examine_time"));
        review("通过");
        // 88 is inside 60 to 100, so the review saves score 88 and passed true, and the state
        // becomes 已完成.
        phone.type("ed_number", "88");
        phone.tap("确认");
        assertEquals("88分", text("tv_score"));
        assertEquals("通过", text("tv_pass"));
        assertEquals("已完成", text("tv_detail_state"));
        assertEquals(88, ((Number) assignment(1, 4).get("score")).intValue());
        assertEquals(true, assignment(1, 4).get("passed"));
        phone.back();
        // Back on the detail, the tab counts have moved the employee from submitted to completed.
        assertTrue(phone.shows("已完成(1)") && phone.shows("已提交(0)"));
    }

    @Test
    public void failSendsTheChosenTasksBack() {
        openWork("办公区安全自查");
        phone.tap("李明");
        review("不通过");
        phone.tap("确认");
        phone.menu("action_confirm");
        // Confirming with no task chosen is refused.
        assertEquals("必须选择一个任务！", phone.lastToast());
        // Only the second task is checked to be done again.
        phone.tap("iv_work_finish#2");
        phone.menu("action_confirm");
        assertTrue(phone.shows("确定要反馈:任务2吗？"));
        phone.tap("确定");
        Map<String, Object> a = assignment(4, 2);
        // noPassNumber rises to 2, and finished keeps a single entry, 9.
        assertEquals(2, ((Number) a.get("noPassNumber")).intValue());
        List<?> finished = (List<?>) a.get("finished");
        assertTrue(finished.size() == 1 && Store.same(finished.get(0), 9));
        // 重新进行中的工作不能再评审
        assertNull(phone.find("act_review"));
    }

    /** From the third review on, a score under 60 closes the work, whichever is picked. */
    @Test
    public void afterTwoFailsOnlyAScoreUnder60Closes() {
        // Records two earlier fails, so this review is the third.
        assignment(4, 2).put("noPassNumber", 2);
        openWork("办公区安全自查");
        phone.tap("李明");
        review("不通过");
        phone.type("ed_number", "75");
        phone.tap("确认");
        // On a third review, 不通过 needs a score under 60, so 75 is refused.
        assertEquals("必须小于60分", phone.lastToast());
        review("通过");
        phone.type("ed_number", "50");
        phone.tap("确认");
        assertEquals("50分", text("tv_score"));
        assertEquals("不通过", text("tv_pass"));
        // Picking 通过 with 50 shows 不通过 yet stores passed true, which closes the work.
        assertEquals(true, assignment(4, 2).get("passed"));
    }

    @Test
    public void attachmentPreviewedOnline() {
        openWork("季度工作总结");
        // Lists all attachments and opens the .docx file.
        phone.tap("iv_detail_show_all");
        phone.tap("work_plan.docx");
        assertEquals(OnlineFilePreviewActivity.class, phone.top().getClass());
        // The preview loads readPdfCommon with the file's path as url.
        assertTrue(web().getLastLoadedUrl().endsWith("readPdfCommon?url=seed/work_plan.docx"));
        assertTrue(web().text().contains("季度工作总结模板"));
        // 未说明是否视频: 按视频播放页打开
        phone.start(new Intent(phone.top(), OnlineFilePreviewActivity.class).putExtra("media_uri_path", "seed/work_report.pdf"));
        // With only media_uri_path set, the URL goes to playerCommon.
        assertTrue(web().getLastLoadedUrl().endsWith("playerCommon?url=seed/work_report.pdf"));
        assertTrue(web().text().contains("客户回访记录表"));
    }
}
