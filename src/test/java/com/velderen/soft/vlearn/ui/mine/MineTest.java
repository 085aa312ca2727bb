package com.velderen.soft.vlearn.ui.mine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import com.velderen.soft.vlearn.host.AppTest;
import com.velderen.soft.vlearn.ui.employee.newcreate.CreateEmployeeActivity;
import com.velderen.soft.vlearn.ui.face.verify.VerifyFaceActivity;
import com.velderen.soft.vlearn.ui.home.MainActivity;
import com.velderen.soft.vlearn.ui.knowledge.mycollect.MyCollectActivity;
import com.velderen.soft.vlearn.ui.knowledge.myfollow.MyFollowActivity;
import com.velderen.soft.vlearn.ui.mine.errornote.ErrorNoteActivity;
import com.velderen.soft.vlearn.ui.mine.myinformation.MyInformationActivity;
import com.velderen.soft.vlearn.ui.mine.share.MyShareActivity;
import com.velderen.soft.vlearn.ui.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The mine tab shows the logged-in user, and each of its rows opens its screen; share the app; my information by intent. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest extends AppTest {

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    /** The text of that view in the list row at position. */
    private String text(String id, int position) {
        RecyclerView list = (RecyclerView) phone.find("lv_my_information");
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(row.getResources().getIdentifier(id, "id", row.getContext().getPackageName()))).getText().toString();
    }

    @Test
    public void rowsOpenTheirScreens() {
        loginAs(MANAGER);
        phone.tap("rb_tab_mine");
        assertEquals("王经理", text("tv_my_name"));
        String[] rows = {"我的关注", "我的收藏", "错题本", "人脸设置", "分享给好友", "系统设置"};
        Class<?>[] screens = {MyFollowActivity.class, MyCollectActivity.class, ErrorNoteActivity.class,
                VerifyFaceActivity.class, MyShareActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // the list runs past a small screen's bottom
            ((RecyclerView) phone.find("lv_my_item")).scrollToPosition(i);
            phone.idle();
            phone.tap(rows[i]);
            assertEquals(rows[i], screens[i], phone.top().getClass());
            phone.back();
            assertEquals(MainActivity.class, phone.top().getClass());
        }
        phone.tap("layout_my_detail");
        assertEquals(CreateEmployeeActivity.class, phone.top().getClass());
    }

    /** The face row's tag follows the account's face enrolment as login reported it. */
    @Test
    public void faceTagFollowsEnrolment() {
        Store.find(Store.table("company", "employees"), "login_name", STAFF).put("is_face_entry", 1);
        loginAs(STAFF);
        phone.tap("rb_tab_mine");
        assertEquals("李明", text("tv_my_name"));
        assertEquals("已采集", text("tv_reg_tip"));
    }

    /** The text of the QR code that the image view shows (once loaded, the last layer of its cross-fade). */
    private static String qrText(ImageView view) throws Exception {
        Drawable drawable = view.getDrawable();
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) drawable;
            drawable = layers.getDrawable(layers.getNumberOfLayers() - 1);
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** The download QR code comes from the backend; a platform's share is reported done. */
    @Test
    public void shareShowsQrCodeAndReportsShares() throws Exception {
        loginAs(STAFF);
        phone.tap("rb_tab_mine");
        phone.tap("分享给好友");
        assertEquals(BackendServer.baseUrl() + "app/version/download?appName=ipx", qrText((ImageView) phone.find("iv_qrcode")));
        phone.tap("微信朋友圈");
        assertEquals("分享成功", phone.lastToast());
    }

    /** My information, which nothing in the app starts, by intent: the logged-in user's rows. */
    @Test
    public void myInformationByIntent() {
        loginAs(STAFF);
        phone.start(MyInformationActivity.getIntent(phone.top()));
        assertEquals(MyInformationActivity.class, phone.top().getClass());
        assertTrue(phone.shows("头像"));
        assertEquals("姓名", text("tv_my_name", 1));
        assertEquals("李明", text("tv_my_detail", 1));
    }
}
