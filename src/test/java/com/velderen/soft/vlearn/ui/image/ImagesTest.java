package com.velderen.soft.vlearn.ui.image;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velderen.soft.vlearn.host.AppTest;
import com.velderen.soft.vlearn.ui.file.model.ImageItem;
import com.velderen.soft.vlearn.ui.image.activity.ImagePreviewActivity;
import com.velderen.soft.vlearn.ui.image.activity.ImageSelectActivity;
import com.velderen.soft.vlearn.ui.image.activity.ImageSwitchActivity;
import com.velderen.soft.vlearn.ui.work.publish.addsummary.WorkSummaryActivity;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Images: picked from the phone's albums up to a limit, switched through and deleted, previewed by intent. */
public class ImagesTest extends AppTest {

    /**
     * Shared path to the work summary; every later step assumes that screen is on top.
     */
    private void openSummary() {
        loginAs(MANAGER);
        phone.tap("工作");
        phone.tap("工作安排");
        phone.tap("fab_work_arrange");
        phone.tap("et_work_content");
        assertEquals(WorkSummaryActivity.class, phone.top().getClass());
    }

    private int attachments() {
        return ((RecyclerView) phone.find("lv_accessory")).getAdapter().getItemCount();
    }

    private String text(String key) {
        return ((TextView) phone.find(key)).getText().toString();
    }

    @Test
    public void pickFromAlbumsSwitchAndDelete() {
        openSummary();
        phone.tap("iv_type#1");
        phone.tap("从相册选择");
        assertEquals(ImageSelectActivity.class, phone.top().getClass());
        phone.tap("select_image_album");
        // Album rows show their picture counts, taken from the albums seeded in the phone's
        // storage.
        assertTrue(phone.shows("5张"));
        assertTrue(phone.shows("2张"));
        phone.tap("Camera");
        assertEquals("Camera", text("select_image_album"));
        phone.tap("image_item#1");
        phone.tap("image_item#3");
        phone.tap("change_album_area");
        phone.tap("Screenshots");
        phone.tap("image_item#2");
        // Two picks from Camera and one from Screenshots: picks survive the album change and count
        // together against a limit of 8.
        assertEquals("发送(3/8)", text("tv_upload_file"));
        phone.tap("image_item#2");
        phone.tap("image_item#1");
        // One tap unticks the Screenshots pick and the other ticks a new one, so the count stays
        // at 3.
        assertEquals("发送(3/8)", text("tv_upload_file"));
        phone.tap("tv_upload_file");
        assertEquals(WorkSummaryActivity.class, phone.top().getClass());
        // All three picks arrive in the summary's attachment list.
        assertEquals(3, attachments());

        phone.tap("iv_file_thumb#1");
        assertEquals(ImageSwitchActivity.class, phone.top().getClass());
        assertEquals("1/3", text("tv_main_title"));
        ((ViewPager) phone.find("vp_image_switch")).setCurrentItem(1);
        // Idling lets the page change reach the title, which moves from 1/3 to 2/3.
        phone.idle();
        assertEquals("2/3", text("tv_main_title"));
        // Deleting the image on show leaves two, and the title becomes 2/2.
        phone.menu("act_delete");
        // one counter: the bar's title holds no other
        assertEquals("2/2", text("tv_main_title"));
        assertFalse(phone.shows("/3"));
        phone.back();
        assertEquals(WorkSummaryActivity.class, phone.top().getClass());
        // The delete carries back to the summary, which now lists 2.
        assertEquals(2, attachments());
    }

    /** The picker's limit and its send button, opened as the comment bar opens it (no list, a limit). */
    @Test
    public void limitAndEmptySend() {
        loginAs(MANAGER);
        // Started with a null list and a limit of 2; with nothing picked, the send label has no
        // count and the button is disabled.
        phone.start(ImageSelectActivity.getIntent(phone.top(), null, 2));
        assertEquals("发送", text("tv_upload_file"));
        assertFalse(phone.find("tv_upload_file").isEnabled());
        phone.tap("image_item#1");
        phone.tap("image_item#2");
        phone.tap("image_item#3");
        // The third pick is refused with a toast and its box stays unchecked, so the label stops
        // at 2/2.
        assertEquals("最多只能选择2张图片", phone.lastToast());
        assertFalse(((CheckBox) phone.find("image_select#3")).isChecked());
        assertEquals("发送(2/2)", text("tv_upload_file"));
    }

    @Test
    public void previewByIntent() {
        loginAs(MANAGER);
        // Builds the selection from two file paths in the seeded camera folder under external
        // storage, both marked selected.
        File camera = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera");
        List<ImageItem> selected = new ArrayList<>();
        for (String name : new String[]{"IMG_20261201_0930.png", "IMG_20261203_1415.png"}) {
            ImageItem item = new ImageItem();
            item.imagePath = new File(camera, name).getPath();
            item.isSelected = true;
            selected.add(item);
        }
        // The list goes in as an ArrayList, a serializable extra, the same kind the result is read
        // back with through getSerializableExtra.
        Intent intent = ImagePreviewActivity.getImagePreviewIntent(phone.top())
                .putExtra(ImagePreviewActivity.INTENT_IMAGE_SELECTED_LIST, new ArrayList<>(selected));
        phone.start(intent);
        Activity preview = phone.top();
        assertEquals("1/2", text("title_bar_common_left_title"));
        assertTrue(text("image_org_size").startsWith("原图("));
        // Unticks the image on show, the first of the two.
        phone.tap("check_select");
        // back: the result as it leaves (its onDestroy empties the lists it held)
        preview.onBackPressed();
        // Index 0 comes back unticked by that tap, and index 1 still ticked as it was sent.
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        List<ImageItem> back = (List<ImageItem>) shadowOf(preview).getResultIntent()
                .getSerializableExtra(ImagePreviewActivity.RESULT_SELECT_PREVIEW_IMAGE_INTENT);
        assertFalse(back.get(0).isSelected);
        assertTrue(back.get(1).isSelected);
        // Idling lets the closing preview run its remaining callbacks before the test ends.
        phone.idle();
    }

    /** The preview's send hands the selection back as a send. */
    @Test
    public void previewSends() {
        loginAs(MANAGER);
        ImageItem item = new ImageItem();
        item.imagePath = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera/IMG_20261201_0930.png").getPath();
        item.isSelected = true;
        ArrayList<ImageItem> selected = new ArrayList<>();
        selected.add(item);
        phone.start(ImagePreviewActivity.getImagePreviewIntent(phone.top())
                .putExtra(ImagePreviewActivity.INTENT_IMAGE_SELECTED_LIST, selected));
        Activity preview = phone.top();
        // The title bar's right text is the send action: it finishes the preview with RESULT_OK
        // and the send flag true, and the false default passed to getBooleanExtra fails the check
        // if the extra is absent.
        phone.tap("title_bar_common_right_text");
        assertTrue(preview.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        assertTrue(shadowOf(preview).getResultIntent().getBooleanExtra(ImagePreviewActivity.INTENT_IMAGE_SEND_RESULT, false));
        phone.idle();
    }
}
