/*
 * Checks a material's detail screen from two entry points, a library's material list and a
 * training chapter. From the library it verifies the page text, the view counter, the like and
 * collect toggles with their backend rows, and the download to external storage, and that these
 * states survive leaving and reopening. From a training it checks that a read is stored only once
 * and that the second open shows a different toast.
 */
package com.velderen.soft.vlearn.ui.knowledge;

import android.os.Environment;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.velderen.soft.vlearn.common.utils.AppPathUtils;
import com.velderen.soft.vlearn.host.PhoneWeb;
import com.velderen.soft.vlearn.ui.knowledge.business.KnowledgeBusinessActivity;
import com.velderen.soft.vlearn.ui.knowledge.business.showdetail.KnowledgeDetailActivity;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.util.Map;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A material: its page, like, collect, download; read progress when opened from a training. */
public class MaterialTest extends KnowledgeJobs {

    private static final long MANAGER_ID = 1L;

    /** The text of the material's page. */
    private String page() {
        // The page sits two levels down: the first child of ll_layout holds the WebView as its own
        // first child, and the text is read through the PhoneWeb shadow that Robolectric attaches.
        ViewGroup frame = (ViewGroup) phone.find("ll_layout");
        WebView web = (WebView) ((ViewGroup) frame.getChildAt(0)).getChildAt(0);
        return ((PhoneWeb) Shadow.extract(web)).text();
    }

    @Test
    public void pageLikeCollectAndDownload() {
        // The same map is read again after opening, so the test expects the backend to raise
        // view_num on this map in place: 7 before gives 8 after.
        Map<String, Object> material = Store.find(table("materials"), 10L);
        int views = ((Number) material.get("view_num")).intValue();
        knowledgeTab(MANAGER);
        phone.tap("后端开发");
        phone.tap("RESTful接口设计规范");
        assertEquals(KnowledgeDetailActivity.class, phone.top().getClass());
        assertTrue(phone.shows("RESTful接口设计规范.docx"));
        assertTrue(page().contains("资源命名、请求方法与状态码。"));
        assertEquals(views + 1, ((Number) material.get("view_num")).intValue());

        // Two taps form a toggle: first 赞同(1) with one likes row, then 赞同(0) with none.
        phone.tap("tv_detail_like");
        assertEquals("赞同(1)", text("tv_detail_like"));
        assertEquals(1, rows("likes", MANAGER_ID, "materialId", 10L).size());
        phone.tap("tv_detail_like");
        assertEquals("赞同(0)", text("tv_detail_like"));
        assertTrue(rows("likes", MANAGER_ID, "materialId", 10L).isEmpty());

        phone.tap("tv_detail_collect");
        assertTrue(phone.find("tv_detail_collect").isActivated());
        assertEquals(1, rows("favorites", MANAGER_ID, "targetId", 10L).size());

        phone.tap("tv_detail_download");
        // The file is saved under external storage, in AppPathUtils.FILEPATH, with the
        // attachment's own name. A non-empty file, the finishing toast and the label 打开 together
        // show the download completed.
        File file = new File(new File(Environment.getExternalStorageDirectory(), AppPathUtils.FILEPATH), "RESTful接口设计规范.docx");
        assertTrue(file.length() > 0);
        assertEquals("RESTful接口设计规范.docx已经下载完成", phone.lastToast());
        assertEquals("打开", text("tv_detail_download"));

        phone.back();
        assertEquals(KnowledgeBusinessActivity.class, phone.top().getClass());
        // Reopened from the library, the download and collect states are both kept, so the screen
        // reads them back instead of starting fresh.
        phone.tap("RESTful接口设计规范");
        assertEquals("打开", text("tv_detail_download"));
        assertTrue(phone.find("tv_detail_collect").isActivated());
    }

    /** Opened from a training's chapter, the material's first read is reported once. */
    @Test
    public void aReadInATrainingIsReportedOnce() {
        loginAs(MANAGER);
        phone.tap("培训");
        phone.tap("接口设计与测试");
        phone.tap("RESTful接口设计规范.docx");
        assertEquals(KnowledgeDetailActivity.class, phone.top().getClass());
        // The first open stores one trainReads row and toasts 已完成学习; the second open adds no row,
        // toasts 已学习过该资料 and still loads the page.
        assertEquals(1, rows("trainReads", MANAGER_ID, "materialId", 10L).size());
        assertEquals("已完成学习", phone.lastToast());
        phone.back();
        phone.tap("RESTful接口设计规范.docx");
        assertEquals(1, rows("trainReads", MANAGER_ID, "materialId", 10L).size());
        assertEquals("已学习过该资料", phone.lastToast());
        assertFalse(page().isEmpty());
    }
}
