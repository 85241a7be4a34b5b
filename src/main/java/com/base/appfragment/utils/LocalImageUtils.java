/*
 * Writes bitmaps to files as JPEG, reads them back, and crops a bitmap into a circle.
 * saveImageLocal and getImageLocal share the convention dirPath/fileName plus ".jpg", so a name
 * saved with one loads with the other. saveHeadImage routes through saveImageLocal into the app's
 * private files directory. The two path-returning variants differ only in JPEG quality, 100 versus
 * 30, and return the written path, or null when the file cannot be opened.
 */
package com.base.appfragment.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class LocalImageUtils {
    /***
     * 保存普通图片
     */
    public static void saveImageLocal(Bitmap bit, String dirPath, String fileName) throws IOException {
        File file = new File(dirPath,fileName + ".jpg");
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        try {
            // Quality 30 favours small files; compress writes into the buffer, so it is flushed
            // before closing.
            bit.compress(Bitmap.CompressFormat.JPEG, 30, bos);
            bos.flush();
        } finally {
            bos.close();
        }
    }

    public static Bitmap getImageLocal(String dirPath,String fileName){
            /*图片文件路径*/
        String path = dirPath + "/" + fileName+ ".jpg";
        try {
            // decodeFile gives null for a missing or undecodable file, and the catch maps any
            // exception to null too.
            return BitmapFactory.decodeFile(path);
        }catch (Exception e){

        }
        return null;
    }
    //存储头像
    public static void saveHeadImage(Context context, Bitmap bitmap, String fileName) {
        try {
            saveImageLocal(bitmap, context.getFilesDir().getAbsolutePath(),fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String saveHeadImage1(Bitmap bitmap,String fileName,String SystemPath) {
        FileOutputStream fileOutputStream = null;
        // No separator is inserted, so SystemPath must end with one, e.g. "/data/x/" + "a.jpg".
        String path = SystemPath + fileName;
        try {
            fileOutputStream = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Only an opened stream is closed; an IOException from flush or close is printed and
            // the path is still returned.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Null when the file could not be opened.
        return path;
    }

    public static String saveHeadImage2(Bitmap bitmap,String fileName,String SystemPath) {
        FileOutputStream fileOutputStream = null;
        String path = SystemPath + fileName;
        try {
            fileOutputStream = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, fileOutputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return path;
    }

    public static void noiteHeadImage(){}


    /**
     * 把bitmap转成圆形
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap mBitmap) {
        Bitmap output;

        int bWidth = mBitmap.getWidth();
        int bHeight = mBitmap.getHeight();

        int w;
        if (bWidth > bHeight) {
            // The square side is the smaller dimension, e.g. 300x200 gives 200x200; ARGB_8888 lets
            // the corners be transparent.
            output = Bitmap.createBitmap(bHeight, bHeight, Bitmap.Config.ARGB_8888);
            w = bHeight;
        } else {
            output = Bitmap.createBitmap(bWidth, bWidth, Bitmap.Config.ARGB_8888);
            w = bWidth;
        }
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();

        // 取左上角 w x w 的区域
        final Rect rect = new Rect(0, 0, w, w);
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Clears to fully transparent so pixels outside the circle stay empty.
        canvas.drawARGB(0, 0, 0, 0);
        // Half the diagonal: for w=100, sqrt(20000)/2 ≈ 70.7, cast to 70; any radius of at least
        // w/2 rounds the square into a full circle.
        int roundPx = (int) (Math.sqrt(w * w * 2.0) / 2.0);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // SRC_IN keeps source pixels only where the circle already has alpha, so the mask must be
        // drawn before the bitmap.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Identical source and destination rects copy the region unscaled.
        canvas.drawBitmap(mBitmap, rect, rect, paint);
        return output;
    }
}
