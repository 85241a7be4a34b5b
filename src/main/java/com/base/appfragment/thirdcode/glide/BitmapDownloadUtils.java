/*
 * downloadImg returns as soon as the worker thread starts, so the caller gets no result or
 * callback. The directory, the file and the album refresh are all handled off the caller's thread,
 * and an IOException is only printed.
 */
package com.base.appfragment.thirdcode.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.base.appfragment.utils.FileUtils;
import com.base.appfragment.utils.ToastUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the bitmap as a JPEG on a new thread and then asks the system album to rescan the written
 * file; the success toast follows the finished write on the main thread.
 */
public class BitmapDownloadUtils {
    /**
     * fileName is appended directly to path, so path must end with a file separator. An existing
     * file with that name is overwritten.
     */
    public static void downloadImg(Context context, Bitmap bitmap, String fileName, String path) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    File file = new File(path);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    String filePath = path + fileName;
                    file = new File(filePath);
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                    try {
                        // Quality 100 is the highest JPEG setting. JPEG has no alpha channel, so
                        // any transparency in the bitmap is lost.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                    } finally {
                        // Closing in finally releases the file even when compress or flush throws.
                        bos.close();
                    }
                    //最后通知图库更新
                    FileUtils.forceRefreshSystemAlbum(context, filePath);
                    // The toast is posted to the main looper because this code runs on the worker
                    // thread.
                    new Handler(Looper.getMainLooper()).post(() -> ToastUtils.getInstance().showShort("图片保存成功：" + fileName));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
        Log.d("TAG", "MAIN: start downloadImg thread");
        thread.start();
    }
}
