package com.velderen.soft.vlearn.ui.map;

import android.widget.TextView;

import com.velderen.soft.vlearn.host.AppTest;
import com.velderen.soft.vlearn.ui.map.locate.LocationActivity;
import com.velderen.soft.vlearn.ui.map.search.LocationSearchActivity;
import com.velderen.soft.vlearn.ui.train.push.TrainPushActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Picking the place of an offline training: nearby places round the phone's location, search by city and keyword. */
public class LocationTest extends AppTest {

    private void openPicker(boolean located) {
        loginAs(MANAGER);
        phone.tap("培训");
        phone.tap("培训安排");
        phone.tap("fab_menu_train_arrange");
        phone.tap("fab_train_offline");
        assertEquals(TrainPushActivity.class, phone.top().getClass());
        if (!located) {
            // the phone loses its fix (the next boot has it again from phone.properties)
            System.clearProperty("stub.location.lat");
        }
        phone.tap("tv_train_addr");
        assertEquals(LocationActivity.class, phone.top().getClass());
    }

    private String text(String key) {
        return ((TextView) phone.find(key)).getText().toString();
    }

    @Test
    public void nearbyOrSearchedPlaceReturned() {
        openPicker(true);
        assertTrue(text("tv_location_name").startsWith("[当前]"));
        String place = text("tv_location_addr#2");
        phone.tap("tv_location_name#2");
        phone.menu("完成");
        assertEquals(TrainPushActivity.class, phone.top().getClass());
        assertEquals(place, text("tv_train_addr"));

        phone.tap("tv_train_addr");
        phone.tap("v_search");
        assertEquals(LocationSearchActivity.class, phone.top().getClass());
        phone.type("et_location_search", "大厦");
        assertEquals("深圳市", text("tv_location_addr"));
        String chosen = text("tv_location_name#2");
        phone.tap("tv_location_name#2");
        assertEquals(chosen, text("et_location_search"));
        phone.menu("确定");
        assertEquals(LocationActivity.class, phone.top().getClass());
        // the places round the searched one, named from it (the chosen row marked [当前])
        assertTrue(text("tv_location_name").contains(chosen + "·"));
        place = text("tv_location_addr#3");
        phone.tap("tv_location_name#3");
        phone.menu("完成");
        assertEquals(place, text("tv_train_addr"));
    }

    /** Without a fix the picker says so and returns no place; the form keeps what it had. */
    @Test
    public void noFix() {
        openPicker(false);
        assertEquals("定位失败，请检查您的定位设置", phone.lastToast());
        phone.menu("完成");
        assertEquals(TrainPushActivity.class, phone.top().getClass());
        assertEquals("", text("tv_train_addr"));
    }
}
