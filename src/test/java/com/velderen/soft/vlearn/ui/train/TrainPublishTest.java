/*
 * Drives the training publish forms end to end through the simulated phone, then checks the rows
 * the backend store keeps. openForm logs in as the manager and opens the online or offline form.
 * pickStaff, pickTime, addModule, addStage, importFromLibrary and uploadFromPhone fill its parts
 * by tapping views by id or text, several of them waiting a few frames so the next screen is laid
 * out before the test reads it. Results are read with last(), which takes the newest row of a
 * table or of the uploaded files. A test's camera picture is a system property, so it is cleared
 * after every test.
 */
package com.velderen.soft.vlearn.ui.train;

import com.velderen.soft.vlearn.host.AppTest;
import com.velderen.soft.vlearn.ui.train.addmodule.AddModuleActivity;
import com.velderen.soft.vlearn.ui.train.push.TrainPushActivity;

import org.junit.After;
import org.junit.Test;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import backend.Store;
import backend.UploadArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Publish an online training, an offline one, a module with an uploaded file, files imported from the
 * knowledge library, an uploaded file's catalog changed; drafts.
 */
public class TrainPublishTest extends AppTest {

    /**
     * Runs after each test, pass or fail, so a picture set for one test never reaches the camera
     * of the next.
     */
    @After
    public void noCameraPicture() {
        System.clearProperty("stub.camera.image");
    }

    /**
     * Rows of the train topics table; the publish tests read the row they added through last().
     */
    private static List<Map<String, Object>> topics() {
        return Store.table("train", "topics");
    }

    /**
     * Takes the final element as the newest row; on an empty list the index is -1 and get throws
     * IndexOutOfBoundsException.
     */
    private static Map<String, Object> last(List<Map<String, Object>> rows) {
        return rows.get(rows.size() - 1);
    }

    /** The publish form of that kind, from the arranged trainings' floating menu. */
    private void openForm(String fab) {
        loginAs(MANAGER);
        phone.tap("培训");
        phone.tap("培训安排");
        phone.tap("fab_menu_train_arrange");
        // The argument is the floating menu's entry for the kind, fab_train_online or
        // fab_train_offline.
        phone.tap(fab);
        assertEquals(TrainPushActivity.class, phone.top().getClass());
    }

    private void pickStaff(String field, String... names) {
        phone.tap(field);
        phone.tap("研发一组");
        for (String name : names) {
            phone.tap(name);
        }
        // The selection is kept only once the finish action is chosen from the menu.
        phone.menu("action_finished");
    }

    /** Date and time as the pickers offer them (now), or the same a year later. */
    private void pickTime(String field, boolean nextYear) {
        phone.tap(field);
        if (nextYear) {
            // Opens the year list in the date picker's header, then taps the current calendar year
            // plus one by its label.
            phone.tap("date_picker_header_year");
            phone.tap(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1));
        }
        // button1 is the dialogs' positive button: the first tap confirms the date, which opens
        // the time picker, and the second tap confirms the time.
        phone.tap("button1");
        phone.tap("button1");
    }

    private void importFromLibrary(String library, String catalog, String file) {
        phone.tap("tv_import_file");
        phone.tap(library);
        phone.tap(catalog);
        phone.tap(file);
        // The menu item's title counts the chosen files, so exactly one file must be selected for
        // this tap to find it.
        phone.menu("完成(1)");
        // its list shows the files on the next frame
        phone.waitFor(100);
    }

    /** A module of the online form: title, description and a file of the knowledge library. */
    private void addModule(String title) {
        // Opens the module form; its finish action keeps the module and returns to the publish
        // form.
        phone.tap("tv_work_add_tab");
        phone.type("et_catalog_title", title);
        phone.type("et_catalog_desc", "学习安全知识");
        importFromLibrary("Android开发", "集合框架", "Java集合框架详解");
        phone.menu("action_finished");
        phone.waitFor(50);
    }

    /** A stage of the offline form: from now to a year later, signed in within 1千米. */
    private void addStage(String title) {
        phone.tap("lly_train_add_tab");
        phone.type("et_catalog_title", title);
        pickTime("et_catalog_start_time", false);
        pickTime("et_catalog_end_time", true);
        phone.tap("et_catalog_sign_range");
        // The 1千米 choice is stored as a check_range of 1000, as offlineTrainingPublished asserts.
        phone.tap("1千米");
        phone.tap("确定");
        phone.type("et_catalog_desc", "现场演练");
        phone.menu("action_finished");
        phone.waitFor(50);
    }

    private void uploadFromPhone(String file) {
        phone.tap("tv_upload_file");
        // Browses the phone's storage down to the Download folder; btn_send uploads the chosen
        // file, and the module form then shows its catalog.
        phone.tap("tv_file_sdcard");
        phone.tap("Download");
        phone.tap(file);
        phone.tap("btn_send");
        phone.waitFor(50);
    }

    @Test
    public void onlineTrainingPublished() {
        // tv_photo takes the camera picture from this path, and the uploaded picture becomes the
        // topic's image_url.
        System.setProperty("stub.camera.image", "src/test/resources/phone/face.png");
        openForm("fab_train_online");
        phone.tap("iv_push_jump2photo");
        phone.tap("tv_photo");
        phone.type("et_work_title", "安全生产培训");
        pickStaff("tv_work_person", "李明", "周杰");
        // in the picker's order of the selection
        assertTrue(phone.shows("李明,周杰") || phone.shows("周杰,李明"));
        // A year from now, so the end time lies after publishing; the draft test picks now instead
        // and is refused.
        pickTime("tv_work_time", true);
        phone.type("et_work_content", "安全生产知识学习");
        addModule("安全知识");
        assertTrue(phone.shows("1个文件"));
        addModule("消防知识");
        assertTrue(phone.shows("安全知识"));
        assertTrue(phone.shows("消防知识"));
        phone.menu("action_finished");
        // Confirms in the dialog that the finish action opens before publishing.
        phone.tap("确认");
        assertTrue(phone.shows("发布培训成功!"));
        phone.tap("确定");
        phone.waitFor(50);
        assertEquals(TrainActivity.class, phone.top().getClass());
        assertTrue(phone.shows("安全生产培训"));
        Map<String, Object> topic = last(topics());
        assertEquals("安全生产培训", topic.get("name"));
        // Compared as sets, because the test does not fix the order in which the ids of the two
        // picked employees are stored.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(2L, 9L)),
                new java.util.HashSet<>((List<?>) topic.get("userIds")));
        // The cover picture is the newest upload, so its path must match the topic's image.
        assertEquals(last(UploadArea.files()).get("path"), topic.get("image_url"));
        Map<String, Object> chapter = last(Store.table("train", "chapters"));
        assertEquals("消防知识", chapter.get("chapter_name"));
        // The last chapter is the second module, which holds the single file imported by
        // addModule.
        assertEquals("[2]", String.valueOf(chapter.get("materialIds")));
    }

    @Test
    public void offlineTrainingPublished() {
        openForm("fab_train_offline");
        phone.type("et_train_title", "消防演练二期");
        pickStaff("tv_train_person", "李明");
        // With title and staff filled but no address picked yet, the finish action stays disabled.
        assertFalse(phone.find("action_finished").isEnabled());
        phone.tap("tv_train_addr");
        phone.tap("广东·东南100米");
        phone.menu("action_finished");
        phone.type("et_train_addr2", "2楼会议室");
        phone.type("et_train_content", "消防逃生演练");
        addStage("第一阶段");
        addStage("第二阶段");
        assertTrue(phone.shows("第一阶段"));
        assertTrue(phone.shows("第二阶段"));
        phone.menu("action_finished");
        phone.tap("确认");
        assertTrue(phone.shows("发布培训成功!"));
        Map<String, Object> topic = last(topics());
        assertEquals(3, ((Number) topic.get("type")).intValue());
        assertEquals("2楼会议室", topic.get("addr"));
        assertEquals(22.5424, ((Number) topic.get("lat")).doubleValue(), 0.0001);
        Map<String, Object> stage = last(Store.table("train", "chapters"));
        // Stage range and times come from addStage: 1千米 becomes 1000, and the end, picked a year
        // later, lies after the start.
        assertEquals(1000, ((Number) stage.get("check_range")).intValue());
        assertTrue(((Number) stage.get("end_time")).longValue() > ((Number) stage.get("start_time")).longValue());
    }

    /** A time picker closed without a time: the next date picked opens it again. */
    @Test
    public void endTimeSetAfterTheTimePickerWasClosed() {
        openForm("fab_train_online");
        phone.tap("tv_work_time");
        phone.tap("button1");
        // button1 confirms the date, and button2 then dismisses the time picker that follows,
        // leaving no time set.
        phone.tap("button2");
        // A full pick afterwards must still fill the field, despite the dismissed picker.
        pickTime("tv_work_time", true);
        assertFalse(((android.widget.TextView) phone.find("tv_work_time")).getText().toString().isEmpty());
    }

    /** A stage's time picker closed without a time: the next date picked opens it again. */
    @Test
    public void stageTimeSetAfterTheTimePickerWasClosed() {
        openForm("fab_train_offline");
        phone.tap("lly_train_add_tab");
        phone.tap("et_catalog_start_time");
        phone.tap("button1");
        // The stage form's picker is dismissed the same way before the full pick below.
        phone.tap("button2");
        pickTime("et_catalog_start_time", false);
        assertFalse(((android.widget.TextView) phone.find("et_catalog_start_time")).getText().toString().isEmpty());
    }

    /** A module needs a file; an uploaded one is sorted into a catalog before the module can be kept. */
    @Test
    public void moduleWithUploadedFile() {
        openForm("fab_train_online");
        phone.tap("tv_work_add_tab");
        assertEquals(AddModuleActivity.class, phone.top().getClass());
        phone.type("et_catalog_title", "培训计划");
        phone.type("et_catalog_desc", "年度培训安排");
        phone.menu("action_finished");
        // Keeping a module with no file is refused with a toast, and the form stays open.
        assertEquals("请至少上传或导入一个文件", phone.lastToast());
        uploadFromPhone("年度培训计划.docx");
        assertEquals("上传文件成功:年度培训计划.docx", phone.lastToast());
        // After the upload the file is sorted into a catalog, shown after 分类：, and its upload
        // record carries a material_id.
        assertTrue(phone.shows("分类："));
        Map<String, Object> file = last(UploadArea.files());
        assertEquals("年度培训计划.docx", file.get("name"));
        assertNotNull(file.get("material_id"));
        phone.menu("action_finished");
        phone.waitFor(50);
        assertEquals(TrainPushActivity.class, phone.top().getClass());
        assertTrue(phone.shows("培训计划") && phone.shows("1个文件"));
    }

    /** The libraries by a word of their name, then a library's files by a word of theirs. */
    @Test
    public void filesImportedFromTheLibrary() {
        openForm("fab_train_online");
        phone.tap("tv_work_add_tab");
        phone.tap("tv_import_file");
        assertTrue(phone.shows("Android开发"));
        assertNull(phone.find("rcv_search_keyword"));
        // No keyword list shows before a query; typing filters the libraries by name down to one
        // hit.
        phone.type("edit_search", "制度");
        // A missing hit is mapped to null, so the assertion fails with a message instead of a
        // NullPointerException.
        assertEquals("企业制度与安全", phone.find("tv_search_file_name") == null ? null
                : ((android.widget.TextView) phone.find("tv_search_file_name")).getText().toString());
        // Opens the library of that hit; its files are then searched through tv_add_file_search.
        phone.tap("tv_search_file_name");
        phone.type("tv_add_file_search", "保密");
        // a query typed away leaves no hit behind
        phone.type("tv_add_file_search", "");
        assertNull(phone.find("tv_search_file_name"));
        phone.type("tv_add_file_search", "保密");
        phone.tap("tv_search_file_name");
        // a hit already chosen is taken once
        phone.type("tv_add_file_search", "保密");
        phone.tap("tv_search_file_name");
        // Taking the same hit twice still leaves one file counted in the menu title.
        phone.menu("完成(1)");
        phone.waitFor(100);
        assertEquals(AddModuleActivity.class, phone.top().getClass());
        assertTrue(phone.shows("数据保密制度"));
    }

    @Test
    public void uploadedFileMovedToAnotherCatalog() {
        openForm("fab_train_online");
        phone.tap("tv_work_add_tab");
        uploadFromPhone("会议纪要.pdf");
        phone.tap("iv_file_options");
        phone.tap("lly_modify_catalog");
        // Picks a library and then one of its catalogs; the module form reopens showing that
        // catalog.
        phone.tap("后端开发");
        phone.tap("接口设计");
        phone.waitFor(50);
        assertEquals(AddModuleActivity.class, phone.top().getClass());
        assertTrue(phone.shows("分类：接口设计"));
        // Looks up the uploaded file's material row in the knowledge store to check its stru_id
        // after the move.
        Map<String, Object> material = Store.find(Store.table("knowledge", "materials"), last(UploadArea.files()).get("material_id"));
        assertEquals(5, ((Number) material.get("stru_id")).intValue());
    }

    /** A form left unfinished is kept as a draft and offered again; an end time not later than now is refused. */
    @Test
    public void draftOfferedAgainAndPastEndTimeRefused() {
        openForm("fab_train_online");
        phone.type("et_work_title", "安全生产培训");
        pickStaff("tv_work_person", "李明");
        // Picks now as the end time, which publishing later refuses as not later than the current
        // time.
        pickTime("tv_work_time", false);
        phone.type("et_work_content", "安全生产知识学习");
        addModule("安全知识");
        // Leaving the form offers to keep it; 保存 stores a draft and returns to TrainActivity.
        phone.back();
        phone.tap("保存");
        assertEquals(TrainActivity.class, phone.top().getClass());
        phone.tap("fab_menu_train_arrange");
        phone.tap("fab_train_online");
        // Opening the same form again offers the draft, and 确定 loads its title, staff and module
        // back.
        assertTrue(phone.shows("有未发布的草稿，是否载入？"));
        phone.tap("确定");
        phone.waitFor(50);
        assertTrue(phone.shows("安全生产培训") && phone.shows("李明") && phone.shows("安全知识"));
        // Counted before publishing, so the check below can show that the refusal added no topic
        // row.
        int count = topics().size();
        phone.menu("action_finished");
        phone.tap("确认");
        assertTrue(phone.shows("发布培训失败!"));
        assertEquals(count, topics().size());
        assertFalse(phone.shows("发布培训成功!"));
    }
}
