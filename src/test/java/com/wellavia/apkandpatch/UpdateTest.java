/*
 * Tests the update path from login to install. Each test edits the backend's version record, and
 * the manager logs in; when the offered version is newer, the home page shows DialogActivity.
 * Confirming downloads into external storage under vlearn/apk, applies the patch without leaving a
 * .patch file, and sends a VIEW intent for a package archive, which the test finds in the phone's
 * printed output. Each test boots its own phone printing into mPhoneSays, so offer must come
 * before login, and installed reads only that phone's output.
 */
package com.wellavia.apkandpatch;

import android.os.Environment;
import android.view.View;

import com.velderen.soft.vlearn.host.AppTest;
import com.velderen.soft.vlearn.host.Phone;
import com.velderen.soft.vlearn.ui.home.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.Scanner;
import java.util.zip.ZipInputStream;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home page's update prompt, the update dialog, the download service, the patch applied and the install. */
public class UpdateTest extends AppTest {

    /** What the phone reports (the intents that nothing on it opens, such as the package installer's). */
    private final ByteArrayOutputStream mPhoneSays = new ByteArrayOutputStream();

    /** Where the app keeps downloaded packages (each test has its own storage). */
    private static File apk(String name) {
        // Builds the path of a file in the package folder of external storage.
        return new File(Environment.getExternalStorageDirectory(), "vlearn/apk/" + name);
    }

    private void offer(String versionCode, int isForce) {
        // Edits the account area's version entry in place, so the next version request sees it;
        // isForce is stored as a long.
        Map<String, Object> version = Store.asMap(Store.area("account").get("version"));
        version.put("versionCode", versionCode);
        version.put("isForce", (long) isForce);
    }

    /** Logged in as the manager, the phone's reports kept: the home page asks for the version. */
    private void login() {
        // Boots a fresh phone that prints into mPhoneSays, then waits past the first screen before
        // filling the login form.
        phone = Phone.boot(new PrintStream(mPhoneSays, true));
        phone.waitFor(2000);
        phone.type("et_username", MANAGER);
        phone.type("et_password", PASSWORD);
        phone.tap("bt_login");
    }

    private String installed() {
        String says = new String(mPhoneSays.toByteArray(), StandardCharsets.UTF_8);
        // Returns the whole output only when it holds both the VIEW action and the package-archive
        // type, meaning an install intent was sent; otherwise null.
        return says.contains("act=android.intent.action.VIEW") && says.contains("typ=application/vnd.android.package-archive")
                ? says : null;
    }

    @Test
    public void newerVersionIsPatchedFromTheDownloadAndHandedToTheInstaller() throws Exception {
        offer("1.2.0", 0);
        login();
        assertEquals(DialogActivity.class, phone.top().getClass());
        assertTrue(phone.shows("1. 优化学习体验"));
        phone.tap("确定");
        assertEquals(MainActivity.class, phone.top().getClass());
        File apk = apk("ipx_1.2.0.apk");
        assertFalse(apk("ipx_1.2.0.patch").exists());
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(apk))) {
            // The patched package must be a zip whose first entry is assets/version.txt and whose
            // text names 1.2.0.
            assertEquals("assets/version.txt", zip.getNextEntry().getName());
            // The \A delimiter makes the whole entry one token, so next() reads all of it.
            String version = new Scanner(zip, "UTF-8").useDelimiter("\\A").next();
            assertTrue(version.contains("versionCode=1.2.0"));
        }
        assertTrue(installed() != null);
    }

    @Test
    public void aPackageTheBackendDoesNotKnowGetsTheWholeNewOneHandedToTheInstaller() throws Exception {
        offer("1.2.0", 0);
        login();
        // Points the app's own sourceDir at a file the backend does not know, so the whole new
        // package is downloaded instead of a patch.
        RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir = apk("unknown.apk").getPath();
        phone.tap("确定");
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(apk("ipx_1.2.0.apk")))) {
            assertEquals("assets/version.txt", zip.getNextEntry().getName());
        }
        assertTrue(installed() != null);
    }

    @Test
    public void versionsCompareByNumberAndAForcedUpdateCannotBeDismissed() {
        offer("1.1.10", 1);
        login();
        assertEquals(DialogActivity.class, phone.top().getClass());
        // The dialog must appear for 1.1.10, so dotted parts are compared as numbers; isForce 1
        // hides both the cancel and the close button.
        assertEquals(View.GONE, phone.top().findViewById(R.id.btn_cannel).getVisibility());
        assertEquals(View.GONE, phone.top().findViewById(R.id.btn_update_close).getVisibility());
    }

    @Test
    public void cancelDownloadsNothingAndAPackageAlreadyThereIsInstalledAsItIs() throws Exception {
        offer("1.2.0", 0);
        login();
        phone.tap("取消");
        assertEquals(MainActivity.class, phone.top().getClass());
        assertFalse(apk("ipx_1.2.0.apk").exists());
        // Ends this phone so the second login boots a new one.
        phone.shutDown();

        // apk("") is the package folder itself; a text file is then placed there as the 1.2.0
        // package.
        apk("").mkdirs();
        Files.write(apk("ipx_1.2.0.apk").toPath(), "已下载".getBytes(StandardCharsets.UTF_8));
        login();
        phone.tap("确定");
        assertEquals(MainActivity.class, phone.top().getClass());
        // The file is left unchanged, so a package already present is installed as it is, with no
        // download or patch.
        assertEquals("已下载", new String(Files.readAllBytes(apk("ipx_1.2.0.apk").toPath()), StandardCharsets.UTF_8));
        assertTrue(installed() != null);
    }
}
