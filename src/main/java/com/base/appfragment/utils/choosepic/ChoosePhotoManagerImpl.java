package com.base.appfragment.utils.choosepic;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.base.appfragment.utils.AppPathUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Picks pictures with the system picker: the result comes back to the activity's
 * onActivityResult with the request code, in data.getData() or, for several, data.getClipData().
 */
public class ChoosePhotoManagerImpl implements IChoosePhotoManager {

    /** True when the pictures can be read; otherwise asks for the permission under code. */
    @Override
    public boolean checkPermission(Activity act, int code) {
        if (ContextCompat.checkSelfPermission(act, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, code);
        return false;
    }

    @Override
    public void performFileSearch(Activity act, int REQUEST_CODE_FOR_PERFORM_SEARCH, int maxCount) {
        Bimp.setMax(maxCount);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        act.startActivityForResult(intent, REQUEST_CODE_FOR_PERFORM_SEARCH);
    }

    @Override
    public Bitmap getBitmapFromUri(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("not a picture: " + uri);
            }
            return bitmap;
        }
    }

    /** Writes the bitmap as a JPEG into the app's pictures folder; null when that fails. */
    @Override
    public File saveBitmapFile(Bitmap bitmap, Context context) {
        File file = new File(AppPathUtils.getAppPicFile(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
