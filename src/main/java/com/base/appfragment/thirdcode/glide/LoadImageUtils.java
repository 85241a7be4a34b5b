/*
 * Sets an ImageView's image directly, or loads a URL into it through GlideUtils, taking the
 * Context from the view itself.
 */
package com.base.appfragment.thirdcode.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class LoadImageUtils {
    public static void setSrc(ImageView imageView, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public static void setSrc(ImageView imageView, int id) {
        imageView.setImageResource(id);
    }

    /**
     * 加载图片
     *
     * @param imageView
     * @param url
     * @param placeholder      占位图片
     * @param errorPlaceHolder 加载错误占位图片
     */
    public static void loadImage(ImageView imageView, String url, Drawable placeholder, Drawable errorPlaceHolder) {
        // The center-crop GlideUtils overload shows placeholder while loading and errorPlaceHolder
        // on failure.
        GlideUtils.loadImageCropLoding(imageView.getContext(), url, imageView, placeholder, errorPlaceHolder);
    }

    public static void loadImage(ImageView imageView, String url, Drawable placeholder) {
        // This goes to the overload that uses the drawable only as the error image, so no
        // placeholder is shown while loading.
        GlideUtils.loadImageCropLoding(imageView.getContext(), url, imageView, placeholder);
    }

    public static void loadNoneCacheImage(ImageView imageView, String url, Drawable placeholder) {
        // A time-based signature is used, so every call loads the image afresh and bypasses the
        // disk cache.
        GlideUtils.loadImageCropLodingNoneCache(imageView.getContext(), url, imageView, placeholder);
    }
}
