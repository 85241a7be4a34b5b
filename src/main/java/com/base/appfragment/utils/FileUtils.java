package com.base.appfragment.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * File chores shared by the screens.
 */
public class FileUtils {

    /** Asks the media scanner to add the saved picture at filePath to the system album. */
    public static void forceRefreshSystemAlbum(Context context, String filePath) {
        MediaScannerConnection.scanFile(context, new String[]{filePath}, null, null);
    }
}
