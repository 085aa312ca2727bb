/*
 * UI tests that drive the staff account's own work on the simulated phone, checking both the
 * screens and the Store tables the app changes. Each test logs in through AppTest, opens the work
 * list and acts through view keys or visible text. The helpers read a TextView's text, find an
 * employee's assignment row, list the staff account's replies to a task, and click a view inside
 * one RecyclerView row. Store checks follow the UI steps directly, so they depend on each tap
 * having finished its work when it returns.
 */
package com.velderen.soft.vlearn.ui.work;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;

import com.velderen.soft.vlearn.host.AppTest;
import com.velderen.soft.vlearn.host.Phone;
import com.velderen.soft.vlearn.ui.work.workcomment.WorkCommentActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** My work by status, my work's tasks finished and its review result, a task's comments. */
public class MyWorkTest extends AppTest {

    /**
     * Looks the view up by key and casts it, so the key must name a TextView; a key that finds
     * nothing fails here with a NullPointerException.
     */
    private String text(String key) {
        return ((TextView) phone.find(key)).getText().toString();
    }

    /** The employee's row of a work (work.assignments). */
    static Map<String, Object> assignment(long projectId, long userId) {
        // Filters work.assignments by projectId, then returns the first row whose userId matches
        // by Store.same, or null when none does.
        for (Map<String, Object> a : Store.where(Store.table("work", "assignments"), "projectId", projectId)) {
            if (Store.same(a.get("userId"), userId)) {
                return a;
            }
        }
        return null;
    }

    /** The replies of a task of the staff account (李明, id 2). */
    private static List<Map<String, Object>> replies(long taskId) {
        // Filters by task first, then by user 2L; the tests index this list by position (3, 4 and
        // 5 for the first, second and third new replies), so they rely on the order where returns.
        return Store.where(Store.where(Store.table("work", "replies"), "taskId", taskId), "userId", 2L);
    }

    /** Taps the view of that id in the list row that shows the text. */
    static void tapInRow(Phone phone, String rowText, int id) {
        // Climbs from the view showing the text to the direct child of the RecyclerView, which is
        // the row itself, so findViewById searches only that row and not a view with the same id
        // in another row.
        View v = phone.find(rowText);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        // If the text is not inside a RecyclerView, the climb runs out of parents and fails with a
        // NullPointerException before this click.
        v.findViewById(id).performClick();
        // Runs the work the click posted before the caller checks its result.
        phone.idle();
    }

    /**
     * Opens the work with this title from the default, unfiltered list of the staff account.
     */
    private void openMyWork(String title) {
        loginAs(STAFF);
        phone.tap("工作");
        phone.tap(title);
    }

    @Test
    public void myWorkByStatus() {
        loginAs(STAFF);
        phone.tap("工作");
        assertEquals(WorkForEmpActivity.class, phone.top().getClass());
        // The default list mixes works of several states, including an overdue one labelled 超时1天;
        // each filter choice below narrows it to one state.
        assertTrue(phone.shows("测试环境搭建") && phone.shows("办公区安全自查") && phone.shows("超时1天"));
        phone.menu("act_filter");
        phone.tap("已提交");
        assertTrue(phone.shows("办公区安全自查"));
        assertFalse(phone.shows("季度工作总结") || phone.shows("测试环境搭建"));
        phone.menu("act_filter");
        phone.tap("进行中");
        assertTrue(phone.shows("季度工作总结") && phone.shows("客户回访任务"));
        assertFalse(phone.shows("办公区安全自查"));
    }

    @Test
    public void finishingTheLastTasksSubmitsTheWork() {
        openMyWork("季度工作总结");
        assertEquals("整理本季度完成的需求列表", text("tv_task_content"));
        // In project 1 the first task is already finished and the second is not, so the taps below
        // take different paths.
        assertTrue(phone.find("iv_work_finish").isSelected());
        assertFalse(phone.find("iv_work_finish#2").isSelected());
        // Tapping an already finished task only shows a notice, while an unfinished one asks for a
        // confirmation that cannot be undone.
        phone.tap("iv_work_finish");
        assertTrue(phone.shows("该任务已完成!"));
        phone.tap("确认");
        phone.tap("iv_work_finish#2");
        assertTrue(phone.shows("请确认任务是否完成，确认后不可取消!"));
        phone.tap("确认");
        assertTrue(phone.find("iv_work_finish#2").isSelected());
        // After the second confirmation, the assignment's finished list holds two entries.
        assertEquals(2, ((List<?>) assignment(1, 2).get("finished")).size());
        // The last task is off screen, so the list is scrolled and its row is found by text
        // through tapInRow.
        phone.scroll("lv_task_list");
        tapInRow(phone, "提交下季度工作计划", R.id.iv_work_finish);
        phone.tap("确认");
        assertTrue(phone.shows("任务全部完成，已提交给管理审核!"));
        // Finishing the last task shows the submit notice and sets submit_time on the assignment.
        assertNotNull(assignment(1, 2).get("submit_time"));
    }

    @Test
    public void reviewResultOnTheDetail() {
        openMyWork("办公区安全自查");
        // 审核过但未通过, 尚未再评分: 只标不通过
        assertEquals("不通过", text("tv_pass"));
        assertEquals("", text("tv_score"));
        phone.back();
        phone.menu("act_filter");
        phone.tap("已完成");
        phone.tap("编写接口文档");
        // A scored work shows the score with 分 appended, next to its pass mark.
        assertEquals("92分", text("tv_score"));
        assertEquals("通过", text("tv_pass"));
        // 未审核的工作没有评审结果
        phone.back();
        phone.menu("act_filter");
        phone.tap("进行中");
        phone.tap("季度工作总结");
        assertFalse(phone.shows("通过"));
    }

    @Test
    public void taskCommentsWithTextDocumentAndVoice() {
        openMyWork("季度工作总结");
        phone.tap("查看全部评论");
        assertEquals(WorkCommentActivity.class, phone.top().getClass());
        // tv_work_comment shows the comment count: 3 before this test adds anything, with one more
        // for each reply sent.
        assertEquals("3", text("tv_work_comment"));
        phone.type("layout_bottom", "已按优先级标注");
        phone.tap("发送");
        // The new text reply is the fourth of the staff account's replies to task 1, which puts it
        // at index 3.
        assertEquals("已按优先级标注", replies(1).get(3).get("replyContent"));
        assertEquals("4", text("tv_work_comment"));

        // The + panel offers documents and voice; the document picker browses the phone's storage
        // to Download and sends the checked file.
        phone.tap("+");
        phone.tap("文档");
        phone.tap("tv_file_sdcard");
        phone.tap("Download");
        phone.tap("ckbx_file");
        phone.tap("btn_send");
        // filesJson holds the reply's file list, which Store.asList turns into maps read by key.
        List<Map<String, Object>> files = Store.asList(replies(1).get(4).get("filesJson"));
        assertEquals("会议纪要.pdf", files.get(0).get("fileName"));

        phone.tap("语音");
        // Holding the button for 3000 ms stores a voice reply whose playDuration is 3, so the
        // length is kept in whole seconds; the test expects fileType 2 for it.
        phone.hold("按住 说话", 3000);
        files = Store.asList(replies(1).get(5).get("filesJson"));
        assertEquals(2, ((Number) files.get(0).get("fileType")).intValue());
        assertEquals(3, ((Number) files.get(0).get("playDuration")).longValue());
        assertEquals("6", text("tv_work_comment"));
    }

    @Test
    public void commentRefusesAnythingButDocumentsAndEmptyText() {
        openMyWork("季度工作总结");
        phone.tap("tv_work_comment");
        // A send with empty text is ignored: the count below stays at 3.
        phone.tap("发送");
        phone.tap("+");
        phone.tap("文档");
        phone.tap("tv_file_sdcard");
        phone.tap("DCIM");
        phone.tap("Camera");
        phone.tap("ckbx_file");
        phone.tap("btn_send");
        // A file picked from the camera folder is refused with a toast and nothing is sent, so the
        // replies stay at three.
        assertEquals("只能选择文档文件，请重新选择", phone.lastToast());
        assertEquals(3, replies(1).size());
        assertEquals("3", text("tv_work_comment"));
    }
}
