/*
 * Central constants: relative web page routes, a JavaScript interface name and a preferences key.
 * It also has helpers that resolve and create the app's storage directories, using app-private
 * picture storage on Android Q and later and a TPData folder on shared external storage before
 * that.
 */
package com.tp.common.base;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class BaseConstant {

    public static final String JSInterface = "yiheniJSInterface";

    public static String consult = "app-end/patient/#/consult";
    public static String knowledgeGraph = "app-end/patient/#/knowledge-graph";
    public static String outPatientDetail = "app-end/patient/#/outPatientDetail";
    public static String examineList = "app-end/patient/#/wholeView/examine/examineList";
    public static String diagnosisList = "app-end/patient/#/wholeView/diagnosis/diagnosisList";
    public static String medicalList = "app-end/patient/#/wholeView/medical/medicalList";
    public static String checkupList = "app-end/patient/#/wholeView/checkupList";
    public static String reportDetailUrl = "app-end/patient/#/reportDetail";
    public static String lungFuncCheckList = "app-end/patient/#/wholeView/lungFuncCheckList";


    //============文件路径=============
    private static String AppPath = Environment.getExternalStorageDirectory() + "/TPData/";

    /**
     * sdcard文件路径
     */
    public static String getAppPathOutside() {
        // AppPath is computed once at class load; this literal path is only a fallback for when it
        // is empty.
        if (TextUtils.isEmpty(AppPath)) {
            AppPath = "/sdcard/TPData/";
        }
        File targetDir = new File(AppPath);
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
        // File drops the trailing slash, so it is added back: .../TPData/ becomes .../TPData and
        // then .../TPData/ again.
        return targetDir.getPath() + "/";
    }

    /**
     * Android Q 及以上返回应用外部私有图片目录，否则返回 sdcard 文件路径
     */
    public static String getAppPath() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // This branch returns a path without a trailing slash, unlike getAppPathOutside, so
            // callers that join file names must add one.
            return BaseApplication.getApplicationInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath();
        } else {
            return getAppPathOutside();
        }
    }

    public static File getAppPathFile() {
        // Uses AppPath directly, without the empty-string fallback of getAppPathOutside.
        File targetDir = new File(AppPath);
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
        return targetDir;
    }

    public static File getAppPicFile() {
        String picPath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picPath = getAppPath();
        } else {
            // Below Q, pictures go to a pictures subfolder of TPData; from Q on, they go to the
            // same directory getAppPath returns.
            picPath = AppPath + "pictures/";
        }
        File picFile = new File(picPath);
        if (!picFile.exists()) {
            picFile.mkdirs();
        }
        return picFile;
    }

    //===============sp===========
    public static final String SurveyListBeanKey = "SurveyListBeanKey";
}
