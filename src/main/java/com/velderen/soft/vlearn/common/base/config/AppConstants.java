/*
 * App-wide constants; the server URLs are read once, when the class loads, from config.properties
 * on the classpath and then combined with APP_NAME and a fixed version code.
 */
package com.velderen.soft.vlearn.common.base.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AppConstants {


    public static final String KEYBOARD_HEIGHT = "KEYBOARD_HEIGHT";
    /**
     * 全局变量
     */
    public static final String APP_NAME = "ipx";//apk名称
    // 服务器地址
    public static String IMAGE_SERVER = "";
    public static String FILE_SERVER = "";
    public static String VIDEO_SERVER = "";
    /**
     * Stays null if loading the properties throws IOException, which is only printed.
     */
    public static String APP_URL;//后台请求根地址
    public static String APP_FOLDER;
    public static String DOWNLOAD_URL;
    public static String CHECK_VERSION;
    public static String CRASH_URL;

    static {
        Properties prop = new Properties();
        try (InputStream inputStream = AppConstants.class
                    .getResourceAsStream("/assets/config.properties")) {
            // A key absent from the file makes getProperty return null, and string concatenation
            // then puts the text null into the URLs below.
            prop.load(inputStream);
            APP_URL = prop.getProperty("APP_URL");
            APP_FOLDER = prop.getProperty("APP_FOLDER");

            // With APP_URL "A" and key value "d" this gives "Ad?appName=ipx&currentCode=1.1.5".
            DOWNLOAD_URL = APP_URL + prop.getProperty("DOWNLOAD_URL")
                    + "?appName=" + APP_NAME + "&currentCode=1.1.5";

            CHECK_VERSION = APP_URL + prop.getProperty("CHECK_VERSION")
                    + "?appName=" + APP_NAME + "&currentCode=1.1.5";

            // Unlike the two URLs above, it gets no query string.
            CRASH_URL = APP_URL + prop.getProperty("CRASH_URL");

        } catch (IOException e) {

            e.printStackTrace();
        }
    }

}
