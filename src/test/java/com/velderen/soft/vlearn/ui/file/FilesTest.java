/*
 * Walks the file picker as three callers open it. The work summary hands over its list and shows
 * plain counts. The training module screen opens it with no list and shows a count out of nine. A
 * direct start passes five held files. Picks come from folders in the phone's storage and from the
 * picture grid, and each caller's limits are checked through toasts and the send button's label.
 * The module test also reads the store's upload table to see that the picked documents were sent.
 */
package com.velderen.soft.vlearn.ui.file;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.velderen.soft.vlearn.host.AppTest;
import com.velderen.soft.vlearn.ui.file.activity.FileSelectActivity;
import com.velderen.soft.vlearn.ui.file.model.FileData;
import com.velderen.soft.vlearn.ui.train.addmodule.AddModuleActivity;
import com.velderen.soft.vlearn.ui.work.publish.addsummary.WorkSummaryActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Files: picked by type from the phone's storage and its pictures, within the limits of each caller. */
public class FilesTest extends AppTest {

    private String text(String key) {
        return ((TextView) phone.find(key)).getText().toString();
    }

    /** The work summary hands over what it holds; its files come back with the ones picked. */
    @Test
    public void documentsAndARecordingForAWork() {
        loginAs(MANAGER);
        phone.tap("工作");
        phone.tap("工作安排");
        phone.tap("fab_work_arrange");
        phone.tap("et_work_content");
        phone.tap("iv_type#4");
        assertEquals(FileSelectActivity.class, phone.top().getClass());
        // Sending with nothing picked is refused by a toast before any folder is opened.
        phone.tap("btn_send");
        assertEquals("请选择文件", phone.lastToast());
        phone.tap("tv_file_sdcard");
        phone.tap("Download");
        phone.tap("会议纪要.pdf");
        phone.tap("年度培训计划.docx");
        // Back steps out of Download to the storage root so Music can be opened; files picked in
        // one folder stay counted.
        phone.back();
        phone.tap("Music");
        phone.tap("晨会录音.mp3");
        assertEquals("发送 3", text("btn_send"));
        // Two backs leave the folder views for the picker's first page, where the send button
        // sits.
        phone.back();
        phone.back();
        phone.tap("btn_send");
        assertEquals(WorkSummaryActivity.class, phone.top().getClass());
        assertEquals(3, ((RecyclerView) phone.find("lv_accessory")).getAdapter().getItemCount());
        assertTrue(phone.shows("会议纪要.pdf"));
        assertTrue(phone.shows("晨会录音.mp3"));
    }

    /** Opened with no list (a training module): pictures count too, nine files at most; each is uploaded. */
    @Test
    public void picturesAndDocumentsForAModule() {
        loginAs(MANAGER);
        phone.tap("培训");
        phone.tap("培训安排");
        phone.tap("fab_menu_train_arrange");
        phone.tap("fab_train_online");
        phone.tap("tv_work_add_tab");
        assertEquals(AddModuleActivity.class, phone.top().getClass());
        phone.tap("tv_upload_file");
        phone.tap("tv_file_image");
        for (int i = 1; i <= 4; i++) {
            phone.tap("image_item#" + i);
        }
        assertEquals("发送 4/9", text("btn_send"));
        phone.back();
        phone.tap("tv_file_sdcard");
        phone.tap("Download");
        for (String name : new String[]{"会议纪要.pdf", "制度汇编.txt", "周报.xlsx", "年度培训计划.docx"}) {
            phone.tap(name);
        }
        phone.back();
        phone.tap("Music");
        phone.tap("晨会录音.mp3");
        // 4 pictures + 4 documents + 1 recording = 9, the limit after the slash.
        assertEquals("发送 9/9", text("btn_send"));
        phone.back();
        phone.back();
        phone.tap("tv_file_image");
        // At 9/9 one more picture is refused with a toast.
        phone.tap("image_item#5");
        assertEquals("已达到可选文件数量上限", phone.lastToast());
        phone.back();
        phone.tap("tv_file_sdcard");
        phone.tap("Music");
        // Tapping a file already picked unpicks it, so the count drops from 9 to 8.
        phone.tap("晨会录音.mp3");
        assertEquals("发送 8/9", text("btn_send"));
        phone.back();
        phone.back();
        phone.tap("btn_send");
        assertEquals(AddModuleActivity.class, phone.top().getClass());
        // The module's list holds the 8 kept: four pictures and four documents.
        assertEquals(8, ((RecyclerView) phone.find("rcv_files")).getAdapter().getItemCount());
        List<String> uploaded = new ArrayList<>();
        for (java.util.Map<String, Object> file : Store.table("upload", "files")) {
            uploaded.add(String.valueOf(file.get("name")));
        }
        // Checked with containsAll, so other rows in the upload table do not fail the test.
        assertTrue(uploaded.containsAll(java.util.Arrays.asList("会议纪要.pdf", "制度汇编.txt", "周报.xlsx", "年度培训计划.docx")));
    }

    /** With a list handed over, each type has its own limit: five other files. */
    @Test
    public void limitByType() {
        loginAs(MANAGER);
        List<FileData> held = new ArrayList<>();
        // Five held files of type File_Other fill that type's limit before the picker opens.
        for (int i = 1; i <= 5; i++) {
            FileData doc = new FileData();
            doc.fileType = FileData.FileType.File_Other;
            doc.filePath = "/held/文档" + i + ".doc";
            doc.title = "文档" + i + ".doc";
            held.add(doc);
        }
        phone.start(FileSelectActivity.getIntent(phone.top(), held));
        // Held files count from the start; with a list handed over the label shows no limit after
        // the count.
        assertEquals("发送 5", text("btn_send"));
        phone.tap("tv_file_sdcard");
        phone.tap("Download");
        phone.tap("周报.xlsx");
        // The sheet is refused because five other-type files are already held, yet the recording
        // is still accepted, making 6, so each type is counted against its own limit.
        assertEquals("最多只能选择5个其他文件", phone.lastToast());
        phone.back();
        phone.tap("Music");
        phone.tap("晨会录音.mp3");
        assertEquals("发送 6", text("btn_send"));
    }
}
