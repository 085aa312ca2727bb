package com.velderen.soft.vlearn.common.base.crash;

import android.os.Environment;
import android.os.Process;

import com.velderen.soft.vlearn.common.utils.AppPathUtils;
import com.velderen.soft.vlearn.host.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An uncaught exception is written to a log file and posted to the crash address, then the process ends. */
public class CrashTest extends AppTest {

    /** An exception that nothing catches, on one of the app's threads; returns once the process has ended. */
    private void crash() throws InterruptedException {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException("测试崩溃");
            }
        }, "app-crash");
        worker.start();
        worker.join();
        for (int i = 0; i < 100 && !ShadowProcess.wasKilled(Process.myPid()); i++) {
            phone.waitFor(50);
        }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** The report as the backend got it: from the session's user, with the stack trace. */
    private static void assertReported() {
        List<Map<String, Object>> crashes = Store.table("account", "crashes");
        assertEquals(1, crashes.size());
        Map<String, Object> report = crashes.get(0);
        assertEquals("com.velderen.soft.vlearn", report.get("appName"));
        assertEquals("2", report.get("uId"));
        assertEquals(2L, ((Number) report.get("userId")).longValue());
        assertTrue(((String) report.get("errorInfo")).contains("IllegalStateException: 测试崩溃"));
    }

    @Test
    public void crashIsLoggedAndReported() throws Exception {
        // a phone with its shared storage in place
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        loginAs(STAFF);
        crash();

        File[] logs = new File(AppPathUtils.getInstance().getCrashLogDir()).listFiles();
        assertEquals(1, logs.length);
        String log = new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(log.contains("uId=2"));
        assertTrue(log.contains("IllegalStateException: 测试崩溃"));
        assertReported();
    }

    /** Without shared storage no log file is written; the report is posted all the same. */
    @Test
    public void withoutStorageOnlyReported() throws Exception {
        loginAs(STAFF);
        crash();
        File[] logs = new File(AppPathUtils.getInstance().getCrashLogDir()).listFiles();
        assertEquals(0, logs == null ? 0 : logs.length);
        assertReported();
    }
}
