/*
 * Shrinks images so they stay near fixed size limits. scal works on a file on disk: it reads the
 * image size, decodes a smaller bitmap, and writes it as a JPEG into a new, uniquely named file in
 * the given folder. compressImage works on a bitmap already in memory and scales it down based on
 * its JPEG size at quality 50. Every failure in scal falls back to returning the original file.
 */
package com.base.appfragment.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BitmapUtils {

    /**
     * Files under 1500 KB are returned unchanged. Larger ones are decoded at a reduced size and
     * written as a new JPEG into the given folder; one that can't be decoded or written there is
     * returned unchanged too.
     */
    public static File scal(String fileStr, File file) {
        File f = new File(fileStr);
        long length = f.length();
        // The limit is 1500 KB, counted in bytes.
        if (length >= 1500 * 1024f) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // 设置成了true,不占用内存，只获取bitmap宽高
            opts.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this call only fills outWidth and outHeight and returns
            // no bitmap.
            BitmapFactory.decodeFile(fileStr, opts);
            int photoH = opts.outHeight;
            int photoW = opts.outWidth;
            // File size grows with pixel count, so each side is divided by the square root of the
            // size ratio. For example, a 6000 KB file gives a ratio of 4 and i = 2, so both sides
            // are halved and inSampleSize becomes (int) 2.5 = 2.
            double i = Math.sqrt(length / (1500.0f * 1024));
            //      The target height and width
            opts.outHeight = (int) (photoH / i);
            opts.outWidth = (int) (photoW / i);
            //鉴于设置了预览的宽和高，所以这个只起到了控制第二次压缩图片的大小；如果不设置预览的大小，则是控制第一次解析图片时的大小
            opts.inSampleSize = (int) (i + 0.5);
            opts.inJustDecodeBounds = false; // 读出图像数据
            Bitmap bitmap = BitmapFactory.decodeFile(fileStr, opts); // 读入一张图片
            // No output file is made when decoding failed, so the original is returned.
            Uri imageUri = bitmap == null ? null : createImageFile(file);
            if (imageUri == null) {
                return f;
            }
            File newFile = new File(imageUri.getPath());
            try {
                FileOutputStream baos = new FileOutputStream(newFile);
                // compress reports failure by returning false rather than by throwing, so that
                // case is turned into an IOException and handled like a write error.
                boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);// 写图像数据
                baos.close();
                if (!written) throw new IOException("JPEG not written: " + newFile);
            } catch (IOException e) {
                e.printStackTrace();
                // The partly written output is removed so no broken JPEG is left in the folder,
                // and the original file is returned instead.
                newFile.delete();
                newFile = f;
            }
            Logger.getInstance().d(newFile.length() + "");
            // The bitmap's pixels are released here because the data now lives in the file.
            if (!bitmap.isRecycled()) {
                bitmap.recycle(); // 回收bmp占用的内存空间，把物理内存删除掉
            } else {
                // When the bitmap was already recycled, the result is copied into a second new
                // file in the folder, and that copy is returned.
                File file1 = new File(createImageFile(file).getPath());
                copyFileUsingFileChannels(newFile, file1);
                newFile = file1;
            }
            return newFile;
        }
        return f;
    }

    /**
     * createTempFile adds a random part after the timestamp, so two calls in the same second still
     * get different files. Null when the file can't be created.
     */
    private static Uri createImageFile(File file) {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File image = null;
        try {
            // The timestamp is only the file name prefix. The file is created on disk immediately,
            // in the given folder.
            image = File.createTempFile(timeStamp, ".jpg", file);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return Uri.fromFile(image);
    }

    /**
     * Copies the whole source into dest in one channel transfer. Errors are only printed, so the
     * caller is not told whether the copy succeeded.
     */
    private static void copyFileUsingFileChannels(File source, File dest) {
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            inputChannel = new FileInputStream(source).getChannel();
            outputChannel = new FileOutputStream(dest).getChannel();
            outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputChannel != null) {
                    inputChannel.close();
                }
                if (outputChannel != null) {
                    outputChannel.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**   压    缩
     */
    public static Bitmap compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 50, baos);//质量压缩方法，这里50表示压缩质量，把压缩后的数据存放到baos中
        long length = baos.toByteArray().length;
        // The threshold is measured on the quality-50 JPEG size. For example, 120 KB gives a ratio
        // of 4, so the scale is 1/sqrt(4) = 0.5 on each side.
        if (length >= 30 * 1024) {
            float i = (float) (1 / Math.sqrt(length / (30.0f * 1024)));
            Matrix matrix = new Matrix();
            matrix.postScale(i, i); //长和宽放大缩小的比例
            // The scaled bitmap is made from the original image, not from the quality-50 data.
            return Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        }

        // Below 30 KB, the image returned is the re-decoded quality-50 JPEG, so it carries that
        // compression loss.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        return BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
    }
}
