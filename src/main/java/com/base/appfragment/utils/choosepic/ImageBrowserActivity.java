/*
 * Shows pictures full screen in a swipeable pager and can save the current one to device storage.
 * The picture URLs, the optional thumbnail list, the start position and an optional default
 * drawable arrive as Intent extras. onPageSelected keeps mPosition current for the download
 * button. Saving first checks write permission and requests it if needed; once it is granted, the
 * save runs from onRequestPermissionsResult. An AsyncTask then copies the Glide cache file into
 * the app picture folder under a timestamp name, registers the copy with MediaStore and reports
 * the result in a dialog.
 */
package com.base.appfragment.utils.choosepic;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.base.appfragment.R;
import com.base.appfragment.thirdcode.glide.GlideUtils;
import com.base.appfragment.utils.AppPathUtils;
import com.base.appfragment.utils.AttachmentStore;
import com.base.appfragment.utils.dialog.CommonAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览器
 */
public class ImageBrowserActivity extends FragmentActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener {
    private final String TAG = "ImageBrowserActivity";
    LinearLayout ltDownload;
    private ImageBrowserAdapter mAdapter;
    private ScrollViewPager mSvpPager;
    private int mTotal;
    private CommonAlertDialog commonAlertDialog;
    private String mType;
    private int mPosition;
    private ProgressDialog mProgressDialog;
    /**
     * -1 means no default picture; the value goes to the adapter and is also the save fallback
     * when a URL is empty or has no cached file.
     */
    private int defaultPic = -1;
    private List<String> picsList;
    private List<String> smallList;
    /**
     * Request code that onRequestPermissionsResult matches to resume a save after the user
     * answers.
     */
    private final int CODE_FOR_WRITE_PERMISSION = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagebrowser);
        // Read before init, so the adapter receives it when it is created.
        defaultPic = getIntent().getIntExtra("default_pic", -1);
        initViews();
        initEvents();
        init();
    }

    protected void initViews() {
        mSvpPager = findViewById(R.id.imagebrowser_svp_pager);
        ltDownload = findViewById(R.id.lt_img_download);
        ltDownload.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                int permission = PackageManager.PERMISSION_GRANTED;
                // Before API 23 permissions are granted at install, so permission stays
                // PERMISSION_GRANTED.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    permission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ImageBrowserActivity.this,
                            new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, CODE_FOR_WRITE_PERMISSION);
                } else {
                    // The dialog cannot be closed by an outside touch; the save task dismisses it
                    // in onPostExecute.
                    mProgressDialog = new ProgressDialog(ImageBrowserActivity.this);
                    mProgressDialog.setMessage("正在下载");
                    mProgressDialog.setCanceledOnTouchOutside(false);
                    mProgressDialog.show();
                    // mPosition is the page last reported by onPageSelected, or the start position
                    // if the user has not swiped.
                    savePicture(picsList.get(mPosition), mProgressDialog);
                }
            }
        });
    }

    /**
     * Only the first permission in the result is checked; a denial does nothing further and shows
     * no message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // If request is cancelled, the result arrays are empty.
        if (requestCode == CODE_FOR_WRITE_PERMISSION
                && permissions.length > 0 && grantResults.length > 0
                && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Permission Granted
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 允许读写存储
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage("正在下载");
                mProgressDialog.setCanceledOnTouchOutside(false);
                mProgressDialog.show();
                savePicture(picsList.get(mPosition), mProgressDialog);
            }
        }
    }

    /**
     * Back is handled on key release by finishing directly, which does not apply the exit
     * animation used in onBackPressed; other keys return false so they are handled as usual.
     */
    @Override public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    public void savePicture(String url, ProgressDialog progressDialog) {
        // An empty URL can only be saved from the default drawable; when none is set, no task is
        // started.
        if (TextUtils.isEmpty(url)) {
            if (defaultPic != -1) {
                new DownDrawPicTask(defaultPic, progressDialog).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } else {
            // THREAD_POOL_EXECUTOR lets repeated saves run in parallel instead of queuing on
            // AsyncTask's serial executor.
            new DownPicTask(url, progressDialog).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Any dialog already showing is dismissed first, so only one is visible. The dialog cannot be
     * cancelled, and a null listener leaves the positive button unset.
     */
    public void showSureDialog(String title, String msg, View.OnClickListener confirmListener) {
        if (commonAlertDialog != null) {
            if (commonAlertDialog.isShowing()) {
                commonAlertDialog.dismiss();
            }
        }
        commonAlertDialog = new CommonAlertDialog(this).builder();
        commonAlertDialog.setTitle(title);
        if (!TextUtils.isEmpty(msg)) {
            commonAlertDialog.setMsg(msg);
        }
        commonAlertDialog.setCancelable(false);
        if (confirmListener != null) {
            commonAlertDialog.setPositiveButton(confirmListener);
        }
        commonAlertDialog.show();
    }

    protected void initEvents() {
        mSvpPager.setOnPageChangeListener(this);
    }

    /**
     * 进入图片预览界面
     *
     * @param activity
     * @param pics     图片地址
     * @param medias   缩略图地址
     */
    public static void startBrowserActivity(Activity activity, ArrayList<String> pics, ArrayList<String> medias) {

        // This overload always opens at the first picture, passes thumbnail URLs and plays the
        // zoom-in animation.
        Intent mIntent = new Intent(activity, ImageBrowserActivity.class);
        mIntent.putExtra("position", 0);
        mIntent.putStringArrayListExtra("picsList", pics);
        mIntent.putStringArrayListExtra("smallList", medias);
        activity.startActivity(mIntent);
        activity.overridePendingTransition(R.anim.tp_zoom_enter, 0);
    }

    /**
     * 页面跳转
     *
     * @param activity activity
     * @param pics     图片地址
     * @param curr     当前位置
     */
    public static void startBrowserActivity(Context activity, ArrayList<String> pics, int curr) {
        // No thumbnail list is passed, so the adapter receives null for it. The context must be a
        // FragmentActivity or the cast throws ClassCastException.
        Intent mIntent = new Intent(activity, ImageBrowserActivity.class);
        mIntent.putExtra("position", curr);
        mIntent.putStringArrayListExtra("picsList", pics);
        ((FragmentActivity) activity).startActivity(mIntent);
    }

    /**
     * Without a picture list the pager gets no adapter. A position past the last index is clamped
     * to it, e.g. 5 with 3 pictures becomes 2.
     */
    private void init() {
        mPosition = getIntent().getIntExtra("position", 0);
        picsList = getIntent().getStringArrayListExtra("picsList");
        smallList = getIntent().getStringArrayListExtra("smallList");
        if (picsList == null) return;
        mTotal = picsList.size();
        if (mPosition >= mTotal) {
            mPosition = mTotal - 1;
        }
        // An empty list also leaves the pager without an adapter.
        if (mTotal > 0) {
            mAdapter = new ImageBrowserAdapter(this, picsList, smallList, true);
            mAdapter.setDefaultPic(defaultPic);
            mSvpPager.setAdapter(mAdapter);
            // false jumps straight to the page without a scroll animation.
            mSvpPager.setCurrentItem(mPosition, false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Kept so the download button and the delete rebuild know which picture is current.
        mPosition = position;
    }

    @Override
    public void onClick(View v) {
        // The picture and thumbnail lists are parallel, so the same index is removed from both. A
        // new adapter is then set so the pager rebuilds every page from the shortened lists.
        if (v.getId() == R.id.button_delete) {
            mTotal--;
            if (mTotal > 0) {
                picsList.remove(mSvpPager.getCurrentItem());

                smallList.remove(mSvpPager.getCurrentItem());
                mAdapter = new ImageBrowserAdapter(this, picsList, smallList, true);
                mAdapter.setDefaultPic(defaultPic);
                mSvpPager.setAdapter(mAdapter);
                mSvpPager.setCurrentItem(mPosition, false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes with the zoom-out animation that pairs with the zoom-in used when the browser
        // opens.
        super.finish();
        overridePendingTransition(0, R.anim.tp_zoom_exit);
    }

    /**
     * Saves a picture identified by URL. doInBackground returns the result of the copy, and
     * onPostExecute treats -1 as failure.
     */
    private class DownPicTask extends AsyncTask<Void, Void, Integer> {
        private String path;
        private String dstPath;
        private ProgressDialog dialog;

        public DownPicTask(String url, ProgressDialog progressDialog) {
            path = url;
            this.dialog = progressDialog;
        }

        @Override
        protected Integer doInBackground(Void... params) {
            // Looked up on the worker thread; a null result means Glide has no file for this URL.
            File sourceFile = GlideUtils.cacheFile(ImageBrowserActivity.this, path);
            if (sourceFile == null) {//缓存失败 获取 默认图片缓存
                // With no default drawable there is nothing to copy, so the save fails at once.
                if (defaultPic == -1) return -1;
                sourceFile = GlideUtils.cacheFile(ImageBrowserActivity.this, defaultPic);
            }
            String filePath = AppPathUtils.getAppPicFile().getPath() + "/";
            // Named by the current time in milliseconds, so the destination is something like
            // 1234567890123.png in the app picture folder.
            dstPath = filePath + System.currentTimeMillis() + ".png";
            return AttachmentStore.copy(sourceFile, dstPath);
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // Only -1 counts as failure; any other copy result is treated as success.
            if (result != -1) {
                try {
                    // Registers the copy by file path in the external images collection. An
                    // exception from the insert is caught and reported as a failed save, and the
                    // progress dialog is still dismissed.
                    ContentValues values = new ContentValues(2);
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    values.put(MediaStore.Images.Media.DATA, dstPath);
                    ImageBrowserActivity.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    showSureDialog("提示", getString(R.string.tp_picture_save_to), null);
                    dialog.dismiss();
                } catch (Exception e) {
                    dialog.dismiss();
                    showSureDialog("提示", getString(R.string.tp_picture_save_fail), null);
                }
            } else {
                dialog.dismiss();
                showSureDialog("提示", getString(R.string.tp_picture_save_fail), null);
            }
        }
    }

    /**
     * Same flow as DownPicTask, but the source is the cached file for a drawable resource id, with
     * no further fallback.
     */
    private class DownDrawPicTask extends AsyncTask<Void, Void, Integer> {
        private int dID;
        private String dstPath;
        private ProgressDialog dialog;

        public DownDrawPicTask(int drawID, ProgressDialog progressDialog) {
            dID = drawID;
            this.dialog = progressDialog;
        }

        @Override
        protected Integer doInBackground(Void... params) {
            File sourceFile = GlideUtils.cacheFile(ImageBrowserActivity.this, dID);
            String filePath = AppPathUtils.getAppPicFile().getPath() + "/";
            dstPath = filePath + System.currentTimeMillis() + ".png";
            return AttachmentStore.copy(sourceFile, dstPath);
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            if (result != -1) {
                try {
                    ContentValues values = new ContentValues(2);
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    values.put(MediaStore.Images.Media.DATA, dstPath);
                    ImageBrowserActivity.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    showSureDialog("提示", getString(R.string.tp_picture_save_to), null);
                    dialog.dismiss();
                } catch (Exception e) {
                    dialog.dismiss();
                    showSureDialog("提示", getString(R.string.tp_picture_save_fail), null);
                }
            } else {
                dialog.dismiss();
                showSureDialog("提示", getString(R.string.tp_picture_save_fail), null);
            }
        }
    }
}
