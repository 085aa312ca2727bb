package com.velderen.soft.vlearn.ui.announcement;

import android.widget.TextView;

import com.velderen.soft.vlearn.host.AppTest;
import com.velderen.soft.vlearn.host.PhoneWeb;
import com.velderen.soft.vlearn.ui.announcement.detail.AnnoucementDetailActivity;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The notices an employee may read, newest first, each opened as its page. */
public class NoticeTest extends AppTest {

    private String text(String key) {
        return ((TextView) phone.find(key)).getText().toString();
    }

    /** The text of the notice page that the web view shows. */
    private String page() {
        return ((PhoneWeb) Shadow.extract(phone.find("webview_detail"))).text();
    }

    @Test
    public void listsAndOpensNotices() {
        loginAs(STAFF);
        phone.tap("iv_notification");
        assertEquals(AnnouncementListActivity.class, phone.top().getClass());
        assertEquals("关于年度安全培训的通知", text("tv_notice_content"));
        assertEquals("王经理", text("tv_notice_name"));
        // one for his department's parent, none for another department
        assertTrue(phone.shows("技术部季度分享会安排"));
        assertFalse(phone.shows("市场部月度销售冲刺"));
        phone.tap("新员工入职指引");
        assertEquals(AnnoucementDetailActivity.class, phone.top().getClass());
        assertTrue(phone.shows("公告详情"));
        assertTrue(page(), page().contains("请在学习路径中完成岗前培训"));
        phone.back();
        phone.tap("元旦放假安排");
        assertTrue(page(), page().startsWith("元旦放假安排 王经理"));
    }
}
