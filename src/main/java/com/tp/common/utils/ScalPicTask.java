/*
 * Scales an image off the main thread and hands the resulting file bytes to the upload view model.
 * doInBackground has BitmapUtils.scal write a scaled copy of the given path into the app picture
 * folder, and file2Bytes reads that file into memory. onPostExecute then passes the bytes to
 * uploadPicFile on the UI thread.
 */
package com.tp.common.utils;

import android.os.AsyncTask;

import com.base.appfragment.utils.BitmapUtils;
import com.tp.common.base.BaseConstant;
import com.tp.common.viewmodel.UploadFileViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 裁剪压缩图片线程
 */
public class ScalPicTask extends AsyncTask<Void, Void, byte[]> {
    private String path;
    private UploadFileViewModel uploadFileViewModel;

    public ScalPicTask(String path, UploadFileViewModel uploadFileViewModel) {
        this.path = path;
        this.uploadFileViewModel = uploadFileViewModel;
    }

    @Override
    protected byte[] doInBackground(Void... voids) {
        //这里做耗时长的操作，比如裁剪，压缩
        return file2Bytes(BitmapUtils.scal(path, BaseConstant.getAppPicFile()));
    }

    @Override
    protected void onPostExecute(byte[] bytes) {//可以直接操作UI
        super.onPostExecute(bytes);
        try {
            // bytes is null here when reading the scaled file failed; any exception from the
            // upload call is only printed.
            uploadFileViewModel.uploadPicFile(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Reads the whole file through a 1024-byte buffer into a growing byte array, and returns null
     * instead of throwing on any IOException.
     */
    public static byte[] file2Bytes(File file) {
        byte[] buffer = new byte[1024];
        try {
            FileInputStream in = new FileInputStream(file);   //文件输入流
            ByteArrayOutputStream bout = new ByteArrayOutputStream(1024);

            int read;
            while ((read = in.read(buffer)) != -1) {
                bout.write(buffer, 0, read);
            }
            in.close();//一定要记得关闭
            bout.close();
            return bout.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
