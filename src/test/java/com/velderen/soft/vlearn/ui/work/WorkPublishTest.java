/*
 * UI tests for the manager's side of work: the arranged list filtered by state, and the publish
 * form that builds a work from a title, people, a deadline, a summary with attachments, and tasks.
 * Publishing runs in WorkPublishService, so the tests wait 300 ms, then read the last row of
 * work.projects and the related tasks, assignments and uploaded files from Store. The helpers
 * build on each other: openForm calls openArranged, and fillForm fills every field that publish
 * requires and calls task for the first task. A failed publish leaves Store unchanged, and its
 * notification reopens the form with the values that were entered.
 */
package com.velderen.soft.vlearn.ui.work;

import android.widget.TextView;

import com.velderen.soft.vlearn.component.server.WorkPublishService;
import com.velderen.soft.vlearn.host.AppTest;
import com.velderen.soft.vlearn.ui.work.publish.WorkPublishActivity;
import com.velderen.soft.vlearn.ui.work.workdetail.WorkDetailActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Store;
import backend.UploadArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Arranged work by status, publish work (background service, its notification, the refreshed list), summary and attachments. */
public class WorkPublishTest extends AppTest {

    /**
     * Takes the last row of work.projects as the newest published work; on an empty table, get(-1)
     * throws.
     */
    private static Map<String, Object> lastProject() {
        List<Map<String, Object>> projects = Store.table("work", "projects");
        return projects.get(projects.size() - 1);
    }

    private void openArranged() {
        loginAs(MANAGER);
        phone.tap("工作");
        phone.tap("工作安排");
    }

    private void openForm() {
        openArranged();
        // The floating button opens the publish form; the check makes sure it is on top before any
        // field is typed.
        phone.tap("fab_work_arrange");
        assertEquals(WorkPublishActivity.class, phone.top().getClass());
    }

    /** Title, people of 研发一组, a deadline, the content (summary screen) and the first task. */
    private void fillForm(String title, String... names) {
        phone.type("et_work_title", title);
        // et_work_person opens a picker by department; each name tapped is selected, and
        // action_finished returns to the form.
        phone.tap("et_work_person");
        phone.tap("研发一组");
        for (String name : names) {
            phone.tap(name);
        }
        phone.menu("action_finished");
        phone.tap("ed_work_time");
        // The deadline is set far ahead because the form refuses today; button1 is the dialog's
        // positive button.
        phone.pickDate("2099-01-20");
        phone.tap("button1");
        // Tapping the content opens the summary screen, which action_finished closes again.
        phone.tap("et_work_content");
        phone.type("et_work_content", "每周五前提交本周周报");
        phone.menu("action_finished");
        task(1, "汇总本组周报");
    }

    private void task(int n, String text) {
        // Task rows are keyed with #n for the nth row; the text is typed in the task editor and
        // confirmed.
        phone.tap("tv_task_content#" + n);
        phone.type("et_item_task", text);
        phone.menu("action_finished");
    }

    @Test
    public void arrangedWorkByStatus() {
        openArranged();
        // Only works this manager published appear here.
        assertTrue(phone.shows("测试环境搭建") && phone.shows("客户回访任务") && phone.shows("办公区安全自查"));
        // 张伟发布的工作不在经理的安排里
        assertFalse(phone.shows("编写接口文档"));
        phone.menu("act_filter");
        phone.tap("已提交");
        assertTrue(phone.shows("季度工作总结") && phone.shows("办公区安全自查"));
        assertFalse(phone.shows("客户回访任务"));
        phone.menu("act_filter");
        phone.tap("进行中");
        assertTrue(phone.shows("测试环境搭建") && phone.shows("客户回访任务"));
        assertFalse(phone.shows("季度工作总结"));
        phone.tap("客户回访任务");
        assertEquals(WorkDetailActivity.class, phone.top().getClass());
        // 全部(3) is the employee tab count on the detail of the opened work.
        assertTrue(phone.shows("全部(3)"));
    }

    @Test
    public void publishedWorkReachesTheStaffAndMyList() {
        openForm();
        fillForm("周报整理", "李明");
        phone.tap("tv_work_add_tab");
        task(2, "发给经理");
        // 经理把自己也列为执行人: 他的“我的工作”由发布结果的广播刷新
        phone.tap("et_work_person");
        phone.tap("维德科技");
        phone.tap("王经理");
        phone.menu("action_finished");
        phone.menu("action_publish");
        // Publishing happens in the background service; after the wait, the result is in a
        // notification and the service has stopped.
        phone.waitFor(300);
        assertTrue(phone.screen().contains("发布工作: 发布成功"));
        assertNull(phone.service(WorkPublishService.class));
        Map<String, Object> p = lastProject();
        assertEquals("周报整理", p.get("title"));
        // Two tasks and two assignees, one staff member and the manager, give two rows each in
        // tasks and assignments.
        assertEquals(2, Store.where(Store.table("work", "tasks"), "projectId", p.get("id")).size());
        assertEquals(2, Store.where(Store.table("work", "assignments"), "projectId", p.get("id")).size());
        // The manager's own list is opened to check that it already holds the new work.
        phone.tap("我的工作");
        assertTrue(phone.shows("周报整理"));
    }

    @Test
    public void summaryAttachmentsAreUploadedWithTheWork() {
        openForm();
        phone.tap("et_work_content");
        phone.type("et_work_content", "每周五前提交本周周报");
        // Each of the four iv_type buttons adds one kind of attachment: picture, video, voice or
        // document.
        phone.tap("iv_type#1");
        phone.tap("tv_photo");
        // Two images are picked and uploaded; the second is then previewed (2/2) and deleted,
        // leaving one.
        phone.tap("image_select");
        phone.tap("image_select#2");
        phone.tap("tv_upload_file");
        // 预览第二张图并删除
        phone.tap("iv_file_thumb#2");
        assertTrue(phone.shows("2/2"));
        phone.menu("act_delete");
        phone.back();
        // The camera returns the video file named by this property; it is cleared in finally so
        // later taps never get a video.
        System.setProperty("stub.camera.video", "src/test/resources/phone/video.mp4");
        try {
            phone.tap("iv_type#2");
        } finally {
            System.clearProperty("stub.camera.video");
        }
        phone.tap("iv_type#4");
        phone.tap("tv_file_sdcard");
        phone.tap("Download");
        phone.tap("周报.xlsx");
        phone.tap("btn_send");
        // A one-second recording is added as the voice attachment.
        phone.tap("iv_type#3");
        phone.tap("iv_record");
        phone.waitFor(1000);
        phone.tap("iv_record");
        phone.tap("tv_send");
        // After the delete, the form shows two thumbnails and the document's name, and 附件4 counts
        // four attachments.
        assertTrue(phone.shows("周报.xlsx") && phone.find("iv_file_thumb#2") != null && phone.find("iv_file_thumb#3") == null);
        phone.menu("action_finished");
        assertTrue(phone.shows("附件4"));
        fillForm("周报整理", "李明");
        phone.menu("action_publish");
        phone.waitFor(300);
        List<Integer> types = new ArrayList<>();
        for (Map<String, Object> f : Store.asList(lastProject().get("fileList"))) {
            // Every stored file must exist in UploadArea at its filePath.
            assertTrue(Store.find(UploadArea.files(), "path", f.get("filePath")) != null);
            types.add(((Number) f.get("fileType")).intValue());
        }
        // Sorts in natural order, so the check below accepts one file of each type 1 to 4, in any
        // upload order.
        types.sort(null);
        assertEquals("[1, 2, 3, 4]", types.toString());
    }

    @Test
    public void aFailedPublishRestoresTheForm() {
        openForm();
        fillForm("周报整理", "周杰");
        // 周杰在发布前离职
        Store.table("company", "employees").remove(Store.find(Store.table("company", "employees"), 9L));
        int before = Store.table("work", "projects").size();
        phone.menu("action_publish");
        phone.waitFor(300);
        // A failed publish adds no project.
        assertEquals(before, Store.table("work", "projects").size());
        // The failure notification reopens the form with every field restored.
        phone.tapNotification("发布失败");
        assertEquals(WorkPublishActivity.class, phone.top().getClass());
        assertTrue(phone.shows("周报整理") && phone.shows("周杰") && phone.shows("2099-01-20"));
        assertTrue(phone.shows("每周五前提交本周周报") && phone.shows("汇总本组周报"));
    }

    @Test
    public void formRefusesTodayABlankTaskAndALongOne() {
        openForm();
        // Publish stays disabled until the required fields are filled.
        assertFalse(phone.find("action_publish").isEnabled());
        phone.tap("ed_work_time");
        // Confirming the picker at its starting date, today, is refused.
        phone.tap("button1");
        assertEquals("选择错误，日期必须大于今天", phone.lastToast());
        fillForm("周报整理", "李明");
        assertTrue(phone.find("action_publish").isEnabled());
        // 任务内容最多100字, 多出的截掉并提示
        phone.tap("tv_task_content#1");
        // Builds 101 copies of one character, one over the 100 limit.
        phone.type("et_item_task", new String(new char[101]).replace('\0', '字'));
        assertEquals("字数超过限制！", phone.lastToast());
        // The editor keeps only the first 100 characters.
        assertEquals(100, ((TextView) phone.find("et_item_task")).length());
        phone.menu("action_finished");
        // An added second task left blank blocks publishing with a toast, and the form stays open.
        phone.tap("tv_work_add_tab");
        phone.menu("action_publish");
        assertEquals("任务未填写！", phone.lastToast());
        assertEquals(WorkPublishActivity.class, phone.top().getClass());
        // After the blank task is deleted, backing out asks before the edits are dropped.
        phone.tap("iv_task_delete#2");
        phone.back();
        assertTrue(phone.shows("是否退出编辑?"));
    }

    /** 填好后又清空标题: 发布不再可点 */
    @Test
    public void clearingTheTitleDisablesPublish() {
        openForm();
        fillForm("周报整理", "李明");
        assertTrue(phone.find("action_publish").isEnabled());
        // Typing an empty title disables publish again.
        phone.type("et_work_title", "");
        assertFalse(phone.find("action_publish").isEnabled());
    }

    /**
     * Adds one short voice attachment: start, wait 200 ms, stop, send.
     */
    private void record() {
        phone.tap("iv_type#3");
        phone.tap("iv_record");
        phone.waitFor(200);
        phone.tap("iv_record");
        phone.tap("tv_send");
    }

    @Test
    public void summaryNeedsTextAndTakesFiveRecordingsCountedOnTheForm() {
        openForm();
        phone.tap("et_work_content");
        // action_finished on the summary stays disabled while its text is empty.
        assertFalse(phone.find("action_finished").isEnabled());
        // Five recordings reach the cap, so the sixth tap on voice is refused with a toast.
        for (int i = 0; i < 5; i++) {
            record();
        }
        phone.tap("iv_type#3");
        assertEquals("最多只能选择5个音频", phone.lastToast());
        // 删掉一段后又能再录
        phone.tap("iv_file_delete#5");
        record();
        assertTrue(phone.find("iv_file_delete#5") != null && phone.find("iv_file_delete#6") == null);
        phone.type("et_work_content", "周报");
        assertTrue(phone.find("action_finished").isEnabled());
        phone.menu("action_finished");
        assertTrue(phone.shows("附件5"));
        // 附件全部删掉后不再显示附件数
        phone.tap("et_work_content");
        for (int i = 0; i < 5; i++) {
            // A key without # hits the first delete button each time, so five taps remove all five
            // files.
            phone.tap("iv_file_delete");
        }
        phone.menu("action_finished");
        assertFalse(phone.shows("附件"));
    }
}
