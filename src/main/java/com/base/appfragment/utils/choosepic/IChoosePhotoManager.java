/*
 * Declares the photo operations: check a permission under a request code, launch a file search
 * with a maximum count, decode a Uri to a Bitmap, and save a Bitmap to a File.
 */
package com.base.appfragment.utils.choosepic;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

public interface IChoosePhotoManager {
    boolean checkPermission(Activity act, int code);
    void performFileSearch(Activity act, int REQUEST_CODE_FOR_PERFORM_SEARCH, int maxCount);
    Bitmap getBitmapFromUri(Context context, Uri uri) throws IOException;
    File saveBitmapFile(Bitmap bitmap, Context context);
}
