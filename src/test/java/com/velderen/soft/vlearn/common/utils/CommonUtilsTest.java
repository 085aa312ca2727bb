package com.velderen.soft.vlearn.common.utils;

import android.app.Application;
import android.os.Parcel;
import android.text.SpannableStringBuilder;

import com.velderen.soft.vlearn.ui.file.model.FileData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 各业务依赖的工具类规则：登录密码MD5、时间换算、表单校验、本地存储、文件类型与传递、输入长度限制
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonUtilsTest {

    @Test
    public void md5IsTheUsualHexDigest() {
        // 登录时提交的是大写的MD5
        assertEquals("E10ADC3949BA59ABBE56E057F20F883E", MD5Utils.getMD5("123456").toUpperCase());
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Utils.getMD5(""));
    }

    @Test
    public void timeConversionsRoundTrip() {
        long millis = TimeUtil.getMillisFromStr("2017-03-08 09:05:00", "yyyy-MM-dd HH:mm:ss");
        assertEquals("2017-03-08 09:05", TimeUtil.getStringForMillis(millis, "yyyy-MM-dd HH:mm"));
        // 截止时间比较：同一格式下晚的时间毫秒数更大
        assertTrue(TimeUtil.getMillisFromStr("2017-03-08 10:00:00", "yyyy-MM-dd HH:mm:ss") > millis);
        // 选日期时拼出的字符串能按 yyyy-MM-dd 解析
        assertEquals("2017-03-08", FormatUtils.formatDate(2017, 3, 8));
        assertEquals(TimeUtil.getMillisFromStr("2017-03-08 00:00:00", "yyyy-MM-dd HH:mm:ss"),
                TimeUtil.getMillisFromStr(FormatUtils.formatDate(2017, 3, 8), "yyyy-MM-dd"));
        assertEquals(0, TimeUtil.getMillisFromStr("明天", "yyyy-MM-dd"));
        assertEquals("2分5秒", TimeUtil.millisToMinute(125999));
    }

    @Test
    public void formChecks() {
        assertTrue(StringUtils.isEmpty(null));
        assertTrue(StringUtils.isEmpty("  "));
        assertFalse(StringUtils.isEmpty(" 张三 "));
        assertTrue(StringUtils.isPhone("13812345678"));
        assertFalse(StringUtils.isPhone("12812345678"));
        assertFalse(StringUtils.isPhone("1381234567"));
        assertTrue(StringUtils.isEmail("zhang.san@example.com"));
        assertFalse(StringUtils.isEmail("zhang.san@example"));
        assertEquals("", StringUtils.checkNotNull(null));
        assertEquals(Integer.valueOf(0), Preconditions.checkNotNull((Integer) null, 0));
    }

    @Test
    public void preferencesRoundTrip() {
        PreferencesUtils prefs = new PreferencesUtils(RuntimeEnvironment.getApplication(), "fake_db");
        assertNull(prefs.getValue("loginName"));
        prefs.putValue("loginName", "zhangsan");
        assertEquals("zhangsan", new PreferencesUtils(RuntimeEnvironment.getApplication(), "fake_db").getValue("loginName"));
    }

    @Test
    public void fileTypeFromName() {
        assertEquals(FileData.FileType.File_Video, FileData.getFileType(".mp4"));
        assertEquals(FileData.FileType.File_Image, FileData.getFileType("/sdcard/DCIM/IMG_1.JPG"));
        assertEquals(FileData.FileType.File_Audio, FileData.getFileType("upload/AUD_1.amr"));
        assertEquals(FileData.FileType.File_Word, FileData.getFileType("报告.docx"));
        assertEquals(FileData.FileType.File_Pdf, FileData.getFileType("http://host/a.pdf?v=2"));
        assertEquals(FileData.FileType.File_Other, FileData.getFileType("README"));
    }

    @Test
    public void fileDataSurvivesParcelAndIsFoundAgain() {
        FileData a = file("/sdcard/a.jpg");
        FileData b = file("/sdcard/b.jpg");
        b.mediaId = "42";
        b.size = 1024;

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(b, 0);
        parcel.setDataPosition(0);
        FileData copy = parcel.readParcelable(FileData.class.getClassLoader());
        parcel.recycle();

        assertEquals("42", copy.mediaId);
        assertEquals(1024, copy.size);
        // 预览页删除后传回的副本要能在原列表中找到并移除
        List<FileData> list = new ArrayList<>(Arrays.asList(a, b));
        assertEquals(1, list.indexOf(copy));
        list.removeAll(Arrays.asList(copy));
        assertEquals(Arrays.asList(a), list);
    }

    private static FileData file(String path) {
        FileData data = new FileData();
        data.filePath = path;
        data.fileType = FileData.getFileType(path);
        return data;
    }

    @Test
    public void lengthFilterCutsAndReports() {
        final int[] over = {0};
        FilterUtils.TextLenghtFilter filter = new FilterUtils.TextLenghtFilter(5) {
            @Override
            public void overInput() {
                over[0]++;
            }
        };
        SpannableStringBuilder dest = new SpannableStringBuilder("abc");
        // 末尾再输入两个字可以
        assertNull(filter.filter("de", 0, 2, dest, 3, 3));
        // 输入三个字只保留两个
        assertEquals("de", filter.filter("def", 0, 3, dest, 3, 3).toString());
        // 替换已有文字时按替换后的长度算
        assertNull(filter.filter("xyz", 0, 3, dest, 0, 3));
        assertEquals(1, over[0]);
    }
}
