/*
 * Registers the account, version, crash and QR-code routes on BackendServer and answers them from
 * the in-memory Store. Password, face and WeChat logins each look up an employee row and pass it
 * to open. Face login also tries the mobile column. open refuses a row whose job_status is 0,
 * treating a missing value as active, then stamps login_time, starts a session and returns the
 * profile with the session cookie. Passwords are compared case-insensitively with the stored
 * value, which editPassword saves upper-cased. download zips a version.txt as the package, or
 * sends a bsdiff patch when oldApkMd5 matches the locally built package.
 */
package backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import io.sigpipe.jbsdiff.Diff;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * LoginApi and FaceApi, plus the addresses that AppConstants builds from config.properties: the
 * version check, the app download and the crash report. Seed: account.version (the version offered),
 * account.crashes (reports received); accounts are company.employees (login_name, password = MD5 in
 * upper case, role_status, weixin_open_id, is_face_entry).
 */
public class AccountArea extends Area {

    /** code of a WeChat login whose open id no account is bound to (LoginPresenter compares it) */
    static final int CODE_WECHAT_UNBOUND = 111;

    @Override
    protected void routes(BackendServer.Routes r) {
        r.open("POST", "app/account/login", this::login);
        r.open("POST", "app/account/faceLogin", this::faceLogin);
        r.open("POST", "app/account/weixinLogin", this::wechatLogin);
        r.post("app/userAppCtrl/userBindWeixin", this::bindWechat);
        r.post("app/userAppCtrl/userUntieWeixin", this::unbindWechat);
        r.post("app/account/logout", this::logout);
        r.post("app/account/editPassWord", this::editPassword);
        r.open("GET", "appVersionJsonCtrl/getVersion", this::version);
        r.open("GET", "app/version/check", this::version);
        r.open("GET", "app/version/download", this::download);
        r.open("POST", "app/crash/upload", this::crash);
        r.post("h5/downloadH5Ctrl/downQrcode", this::qrcode);
        r.open("GET", "h5/downloadH5Ctrl/qrcode.png", this::qrcodeImage);
        r.post("app/userAppCtrl/updateIsFaceEntry", this::faceEntry);
    }

    private Object login(Request req) {
        String name = req.str("loginName");
        String pass = req.str("passWord");
        Map<String, Object> user = Store.find(employees(), "login_name", name);
        if (user == null || pass == null || !pass.equalsIgnoreCase(str(user.get("password")))) {
            return Reply.fail("用户名或密码错误");
        }
        return open(user);
    }

    /** The face check ran on the phone against the id typed there (the login name, a mobile number). */
    private Object faceLogin(Request req) {
        String name = req.str("loginName");
        Map<String, Object> user = Store.find(employees(), "login_name", name);
        if (user == null) {
            user = Store.find(employees(), "mobile", name);
        }
        if (user == null) {
            return Reply.fail("该手机号未注册");
        }
        if (integer(user.get("is_face_entry"), 0) != 1) {
            return Reply.fail("该账号未采集人脸，请使用密码登录");
        }
        return open(user);
    }

    private Object wechatLogin(Request req) {
        String openId = req.str("openId");
        Map<String, Object> user = isEmpty(openId) ? null : Store.find(employees(), "weixin_open_id", openId);
        if (user == null) {
            return Reply.fail(CODE_WECHAT_UNBOUND, "该微信未绑定账号");
        }
        return open(user);
    }

    private Object open(Map<String, Object> user) {
        if (integer(user.get("job_status"), 1) == 0) {
            return Reply.fail("该账号已停用");
        }
        long now = System.currentTimeMillis();
        user.put("login_time", now);
        String files = BackendServer.baseUrl() + UploadArea.PREFIX;
        Map<String, Object> info = Reply.obj(
                "login_time", now,
                "name", user.get("name"),
                "id", user.get("id"),
                "dept_id", user.get("dept_id"),
                "head_pic_url", user.get("head_pic_url"),
                "role_status", user.get("role_status"),
                "station_id", user.get("station_id"),
                "imageServer", files,
                "fileServer", files,
                "red5Server", files,
                "is_face_entry", integer(user.get("is_face_entry"), 0));
        String token = BackendServer.openSession(lng(user.get("id")));
        return Reply.ok(info, "登录成功").header("Set-Cookie", BackendServer.COOKIE + "=" + token + "; Path=/; HttpOnly");
    }

    private Object bindWechat(Request req) {
        String openId = req.str("openId");
        if (isEmpty(openId)) {
            return Reply.fail("微信授权失败");
        }
        Map<String, Object> other = Store.find(employees(), "weixin_open_id", openId);
        if (other != null && other != req.user()) {
            return Reply.fail("该微信已绑定其他账号");
        }
        req.user().put("weixin_open_id", openId);
        return Reply.ok(null, "绑定成功");
    }

    private Object unbindWechat(Request req) {
        if (req.user().remove("weixin_open_id") == null) {
            return Reply.fail("未绑定微信");
        }
        return Reply.ok(null, "解绑成功");
    }

    private Object logout(Request req) {
        BackendServer.closeSession(req.session());
        return Reply.ok(null, "退出成功");
    }

    private Object editPassword(Request req) {
        Map<String, Object> user = req.user();
        String old = req.str("oldPwd");
        String pwd = req.str("pwd");
        if (old == null || !old.equalsIgnoreCase(str(user.get("password")))) {
            return Reply.fail("原密码错误");
        }
        if (isEmpty(pwd) || !pwd.equalsIgnoreCase(req.str("relPwd"))) {
            return Reply.fail("两次输入的密码不一致");
        }
        user.put("password", pwd.toUpperCase());
        return Reply.ok(null, "修改成功");
    }

    private Object faceEntry(Request req) {
        int isFace = req.integer("isFace", 0);
        req.user().put("is_face_entry", isFace);
        return Reply.ok(null, isFace == 1 ? "人脸采集成功" : "人脸采集失败");
    }

    /** account.version: the version the backend offers (appName, versionCode, versionDesc, isForce). */
    private static Map<String, Object> offered() {
        return Store.asMap(Store.area("account").get("version"));
    }

    private Object version(Request req) {
        Map<String, Object> v = offered();
        return Reply.ok(Reply.obj(
                "appName", v.get("appName"),
                "versionCode", str(v.get("versionCode")),
                "versionDesc", v.get("versionDesc"),
                "isForce", integer(v.get("isForce"), 0)));
    }

    /**
     * The package of the offered version: a zip (as an APK is) naming the version in assets/version.txt. A phone that
     * sends the MD5 of the package it runs (header oldApkMd5), when that is the app's package as built here, gets a
     * bsdiff patch from it to the offered one instead.
     */
    private Object download(Request req) throws Exception {
        Map<String, Object> v = offered();
        String appName = req.str("appName");
        if (appName != null && !appName.equals(v.get("appName"))) {
            return Reply.status(404, "no such app: " + appName);
        }
        String name = v.get("appName") + "_" + v.get("versionCode") + ".apk";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write(("appName=" + v.get("appName") + "\nversionCode=" + v.get("versionCode")
                    + "\nversionDesc=" + v.get("versionDesc") + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        byte[] installed = builtPackage();
        String oldMd5 = req.header("oldApkMd5");
        if (installed != null && oldMd5 != null && oldMd5.equalsIgnoreCase(md5(installed))) {
            ByteArrayOutputStream patch = new ByteArrayOutputStream();
            Diff.diff(installed, bytes.toByteArray(), patch);
            return Reply.bytes(patch.toByteArray(), "application/x-bsdiff-patch")
                    .header("Content-Disposition", "attachment; filename=\"" + name + "\"");
        }
        return Reply.bytes(bytes.toByteArray(), "application/vnd.android.package-archive")
                .header("Content-Disposition", "attachment; filename=\"" + name + "\"");
    }

    /** The app's package as built here (the resources package that the build names to Robolectric), or null. */
    private static byte[] builtPackage() throws IOException {
        Properties build = new Properties();
        try (InputStream in = AccountArea.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
            if (in == null) {
                return null;
            }
            build.load(in);
        }
        String path = build.getProperty("android_resource_apk");
        return path == null || !new File(path).isFile() ? null : Files.readAllBytes(new File(path).toPath());
    }

    /** CrashExceptionHandler's report: kept in account.crashes. */
    private Object crash(Request req) {
        List<Map<String, Object>> crashes = Store.table("account", "crashes");
        Map<String, Object> row = Reply.obj("id", Store.nextId(crashes));
        row.putAll(req.params());
        row.put("userId", req.userId());
        crashes.add(row);
        return Reply.ok(row.get("id"), "上传成功");
    }

    private Object qrcode(Request req) {
        return Reply.ok(Reply.obj("qrcode", BackendServer.baseUrl() + "h5/downloadH5Ctrl/qrcode.png"));
    }

    /** A QR code (PNG) of the app's download address. */
    private Object qrcodeImage(Request req) throws WriterException, IOException {
        Map<String, Object> v = offered();
        String url = BackendServer.baseUrl() + "app/version/download?appName=" + v.get("appName");
        BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        return Reply.bytes(UploadArea.png(image), "image/png");
    }

    /** MD5 of text in upper-case hex, as the app sends passwords. */
    static String md5(String text) {
        return md5(text.getBytes(StandardCharsets.UTF_8));
    }

    static String md5(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
