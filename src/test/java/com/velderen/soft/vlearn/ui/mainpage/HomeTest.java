/*
 * Checks the home tab after login. It covers the module grid's titles for each role, the three
 * knowledge lists, the notice banner, the follow-update notice and QR scanning. Expected values
 * are read from Store tables, and two tests delete follow rows to force the zero-update path. The
 * QR tests draw a real QR image with ZXing into a temp file and pass its path through the
 * stub.scan.image property. That property is cleared after every test.
 */
package com.velderen.soft.vlearn.ui.mainpage;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.host.AppTest;
import com.velderen.soft.vlearn.ui.announcement.detail.AnnoucementDetailActivity;
import com.velderen.soft.vlearn.ui.home.MainActivity;
import com.velderen.soft.vlearn.ui.knowledge.business.showdetail.KnowledgeDetailActivity;
import com.velderen.soft.vlearn.ui.knowledge.newupdate.NewUpdateFollowActivity;
import com.velderen.soft.vlearn.ui.train.TrainActivity;
import com.velderen.soft.vlearn.ui.train.TrainForEmpActivity;
import com.velderen.soft.vlearn.ui.train.stationtraindetail.StationTrainDetailActivity;
import com.velderen.soft.vlearn.ui.work.WorkForEmpActivity;

import org.junit.After;
import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The home tab's banner, follow updates, module grid by role, knowledge lists and QR scan. */
public class HomeTest extends AppTest {

    @After
    public void clearScan() {
        System.clearProperty("stub.scan.image");
    }

    /**
     * Reads the text of the view with that id inside the list's child at that row. getChildAt
     * counts only laid-out children, so only rows on screen can be read.
     */
    private String text(int id, RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** The module grid's titles, in order. */
    private List<String> modules() {
        RecyclerView grid = (RecyclerView) phone.find("rcv_module");
        List<String> titles = new ArrayList<>();
        // Walks the grid's laid-out children in order, so a module scrolled off screen would be
        // missing from the result.
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(text(R.id.tv_item_module, grid, i));
        }
        return titles;
    }

    @Test
    public void managerHomeShowsTheBackendsContentAndOpensIt() {
        loginAs(MANAGER);
        // A manager gets six modules; the staff test expects the same titles without the last one.
        assertEquals(Arrays.asList("培训", "路径", "考试", "排名", "工作", "员工"), modules());
        for (String list : new String[]{"rcv_recommend", "rcv_new", "rcv_hot"}) {
            // Each of the recommend, new and hot lists must hold exactly three items, counted on
            // the adapter rather than on visible rows.
            assertEquals(3, ((RecyclerView) phone.find(list)).getAdapter().getItemCount());
        }
        String material = text(R.id.tv_item_recommend_title, (RecyclerView) phone.find("rcv_recommend"), 0);
        // The first recommended title must match a material_name in knowledge/materials, which
        // ties the list to the backend data.
        assertTrue(Store.find(Store.table("knowledge", "materials"), "material_name", material) != null);
        phone.tap(material);
        assertEquals(KnowledgeDetailActivity.class, phone.top().getClass());
        assertTrue(phone.shows(material));
        phone.back();
        // The refresh button must replace the first recommended title with a different one.
        phone.tap("换一批");
        assertNotEquals(material, text(R.id.tv_item_recommend_title, (RecyclerView) phone.find("rcv_recommend"), 0));

        String notice = ((TextView) phone.find("tv_banner_title")).getText().toString();
        assertTrue(Store.find(Store.table("notice", "notices"), "title", notice) != null);
        phone.tap("tv_banner_title");
        assertEquals(AnnoucementDetailActivity.class, phone.top().getClass());
        assertTrue(phone.screen().contains(notice));
        // only the home bar fades: the other toolbars of the same colour stay opaque
        assertEquals(255, phone.find("toolbar").getBackground().getAlpha());
        phone.back();
        // Back on home, the app bar background is fully transparent (alpha 0), while the detail
        // screen's toolbar measured 255.
        assertEquals(0, phone.find("appbar_layout").getBackground().getAlpha());

        // The count must be a positive number without a leading zero: [1-9]\d* accepts 1, 12 or
        // 305 but rejects 0 and 05.
        assertTrue(((TextView) phone.find("tv_notify")).getText().toString().matches("您关注的知识有[1-9]\\d*条动态更新!"));
        phone.tap("tv_notify");
        assertEquals(NewUpdateFollowActivity.class, phone.top().getClass());
        // Deletes every follow row of user id 1 while the update screen is open, so after going
        // back the notice must reload and show 0.
        Store.table("knowledge", "follows").removeIf(row -> Store.same(row.get("userId"), 1L));
        phone.back();
        assertEquals("您关注的知识有0条动态更新!", ((TextView) phone.find("tv_notify")).getText().toString());
        phone.tap("tv_notify");
        // With zero updates the notice only toasts, and MainActivity stays on top instead of the
        // update screen opening.
        assertEquals("暂无更新内容", phone.lastToast());
        assertEquals(MainActivity.class, phone.top().getClass());
        phone.tap("培训");
        assertEquals(TrainActivity.class, phone.top().getClass());
    }

    @Test
    public void staffHasNoEmployeeModuleTheirOwnTrainingAndWorkAndNoUpdatesToOpen() {
        // Removes user 2's follow rows before login, so the home screen is built with zero updates
        // from the start.
        Store.table("knowledge", "follows").removeIf(row -> Store.same(row.get("userId"), 2L));
        loginAs(STAFF);
        assertEquals(Arrays.asList("培训", "路径", "考试", "排名", "工作"), modules());
        phone.tap("培训");
        // The staff's training and work modules open the employee versions of those screens.
        assertEquals(TrainForEmpActivity.class, phone.top().getClass());
        phone.back();
        phone.tap("工作");
        assertEquals(WorkForEmpActivity.class, phone.top().getClass());
        phone.back();
        assertEquals("您关注的知识有0条动态更新!", ((TextView) phone.find("tv_notify")).getText().toString());
        phone.tap("tv_notify");
        assertEquals("暂无更新内容", phone.lastToast());
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    /** A QR code picture of that text, for the scanner stand-in. */
    private static String qrPicture(String text) throws WriterException, IOException {
        // Encodes the text into a 200×200 QR matrix; the loops below copy it pixel for pixel, so
        // the image size must match the matrix size.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                // Set modules become black (0) and empty ones white (0xFFFFFF).
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("scan", ".png");
        // Each call writes a fresh temp file, which is removed when the JVM exits.
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    @Test
    public void scanOpensTheOfflineTrainingThatTheCodeNames() throws Exception {
        // The code is JSON holding the training id 105 as a string; the test then expects that
        // topic's name from train/topics on the detail screen.
        System.setProperty("stub.scan.image", qrPicture("{\"id\":\"105\"}"));
        loginAs(STAFF);
        phone.tap("iv_qrcode");
        assertEquals(StationTrainDetailActivity.class, phone.top().getClass());
        assertTrue(phone.shows((String) Store.find(Store.table("train", "topics"), 105L).get("name")));
    }

    @Test
    public void codesNamingNoTrainingAreRefused() throws Exception {
        loginAs(STAFF);
        // Two refused codes: a plain URL that is not the JSON form, and JSON with id 0, which
        // names no training. Each must toast the error and leave MainActivity on top.
        for (String code : new String[]{"http://127.0.0.1/app", "{\"id\":\"0\"}"}) {
            // Overwrites the property on each pass, so each tap scans that pass's picture.
            System.setProperty("stub.scan.image", qrPicture(code));
            phone.tap("iv_qrcode");
            assertEquals("扫描二维码出错！", phone.lastToast());
            assertEquals(MainActivity.class, phone.top().getClass());
        }
    }
}
