package com.velderen.soft.vlearn.common.map;

import android.app.Application;
import android.support.annotation.NonNull;

import com.baidu.location.BDLocation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 定位一次：有效定位走onLocatedSuccess，无效定位走onLocatedFail，随后结束
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxLocationTest {

    @After
    public void tearDown() {
        System.clearProperty("stub.location.lat");
        System.clearProperty("stub.location.lng");
    }

    private List<String> locate() {
        final List<String> events = new ArrayList<>();
        RxLocation.get().locate(RuntimeEnvironment.getApplication()).subscribe(new LocationSubscriber() {
            @Override
            public void onLocatedSuccess(@NonNull BDLocation bdLocation) {
                events.add("success " + bdLocation.getLatitude() + "," + bdLocation.getLongitude());
            }

            @Override
            public void onLocatedFail(BDLocation bdLocation) {
                events.add("fail");
            }

            @Override
            public void onCompleted() {
                events.add("completed");
            }
        });
        shadowOf(getMainLooper()).idle();
        return events;
    }

    @Test
    public void effectiveFixGoesToSuccess() {
        System.setProperty("stub.location.lat", "22.5");
        System.setProperty("stub.location.lng", "113.9");
        List<String> events = locate();
        assertEquals("success 22.5,113.9", events.get(0));
        assertEquals("completed", events.get(1));
        assertEquals(2, events.size());
    }

    @Test
    public void noFixGoesToFail() {
        List<String> events = locate();
        assertEquals("fail", events.get(0));
        assertEquals("completed", events.get(1));
    }
}
