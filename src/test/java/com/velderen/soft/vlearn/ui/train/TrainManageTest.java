package com.velderen.soft.vlearn.ui.train;

import android.content.Intent;

import com.velderen.soft.vlearn.host.AppTest;
import com.velderen.soft.vlearn.ui.train.employeedetail.TrainEmployeeDetailActivity;
import com.velderen.soft.vlearn.ui.train.pushtraindetail.PushTrainDetailActivity;
import com.velderen.soft.vlearn.ui.train.traindetail.TrainDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * An online training's trainees by status, an offline one's stages, attendance and QR code, one
 * trainee's record, the post training screen started by intent.
 */
public class TrainManageTest extends AppTest {

    /** Taps it and lets what it changes be laid out (the next frames). */
    private void tapAndSee(String key) {
        phone.tap(key);
        phone.waitFor(50);
    }

    private void openArranged(String name) {
        loginAs(MANAGER);
        phone.tap("培训");
        tapAndSee("培训安排");
        tapAndSee(name);
        assertEquals(PushTrainDetailActivity.class, phone.top().getClass());
    }

    @Test
    public void onlineTraineesByStatus() {
        openArranged("Git团队协作规范");
        assertTrue(phone.shows("全部(3)") && phone.shows("待接收(1)") && phone.shows("进行中(1)") && phone.shows("已完成(1)"));
        tapAndSee("已完成(1)");
        assertTrue(phone.shows("刘芳"));
        assertFalse(phone.shows("李明"));
    }

    @Test
    public void oneTraineesRecord() {
        openArranged("Git团队协作规范");
        tapAndSee("进行中(1)");
        tapAndSee("李明");
        assertEquals(TrainEmployeeDetailActivity.class, phone.top().getClass());
        assertTrue(phone.shows("分支与提交") && phone.shows("已学习"));
        phone.back();
        phone.back();
        tapAndSee("新员工入职培训");
        tapAndSee("迟到(1)");
        tapAndSee("周杰");
        assertEquals(TrainEmployeeDetailActivity.class, phone.top().getClass());
        assertTrue(phone.shows("第一阶段公司介绍") && phone.shows("迟到"));
    }

    /** Each stage its own attendance; the sign-in QR code saved to the phone's pictures. */
    @Test
    public void offlineStagesAttendanceAndQrCode() {
        openArranged("消防安全演练");
        assertTrue(phone.shows("深圳市南山区科技园路8号3楼多功能厅"));
        assertTrue(phone.shows("全部(4)") && phone.shows("缺勤(1)") && phone.shows("迟到(1)") && phone.shows("正常(2)"));
        // the second stage is still to come: nobody absent or signed in yet
        tapAndSee("阶段逃生演练");
        assertTrue(phone.shows("缺勤(0)") && phone.shows("正常(0)"));
        phone.tap("iv_qrcode");
        assertTrue(phone.find("iv_qrcode_qrcode") != null && phone.shows("保存到相册"));
        phone.tap("tv_qrcode_save");
        assertEquals("保存成功,请到相册查看", phone.lastToast());
    }

    @Test
    public void postTrainingByIntent() {
        loginAs(MANAGER);
        phone.start(new Intent(phone.top(), TrainDetailActivity.class));
        assertEquals(TrainDetailActivity.class, phone.top().getClass());
        assertTrue(phone.shows("店长的岗位培训"));
    }
}
