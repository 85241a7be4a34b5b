/*
 * Builds the app's storage folders under external storage and creates them when they are missing:
 * a root folder and its "pictures/" child. Each getter runs mkdirs when the folder does not exist
 * and returns it as a path string or a File. PICTURE_DIR is computed once when the class loads, so
 * the root folder is created at that point.
 */
package com.base.appfragment.utils;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class AppPathUtils {
    public static int APP_SOURCE = 2;
    public static String MINE_DIAGN_KEY = "MINE_DIAGN_KEY";
    public static String MINE_NEW_TIPS_KEY = "MINE_NEW_TIPS_KEY";
    public static final String JSInterface = "yiheniJSInterface";
    /**
     * Always ends with "/", so subfolder names are appended straight onto it.
     */
    private static String AppPath = Environment.getExternalStorageDirectory() + "/TPData/";
    public static String PICTURE_DIR = getAppPath() + "pictures/";
    public static final int MAX_PIC = 21; // 支持添加最多图片的数量


    /**
     * 获取App路径 返回的路径中一定包含文件分隔符"/"
     */
    public static String getAppPath() {
        if (TextUtils.isEmpty(AppPath)) {
            AppPath = "/sdcard/TPData/";
        }
        File file = new File(AppPath);
        if (!file.exists())
            file.mkdirs();
        // getPath drops the trailing separator, so "/" is appended again to keep the promise made
        // in the doc comment.
        return file.getPath() + "/";
    }

    /**
     * 获取App文件夹对象。获取其他子目录可以基于这个实例获取
     */
    public static File getAppPathFile() {
        File file = new File(AppPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * 获取 pictures 文件夹的 file 对象
     */
    public static File getAppPicFile() {
        File file = new File(AppPath + "pictures/");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

}
