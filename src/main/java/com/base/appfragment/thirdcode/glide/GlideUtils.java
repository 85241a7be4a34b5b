/*
 * Static wrappers around Glide 3 request builders. Each method starts a request from a Context or
 * a Fragment, applies a fixed mix of options and delivers the result into an ImageView or a
 * caller's target. The options include bitmap decoding, center crop, disk cache strategy,
 * placeholder and error images, size override, thumbnail and blur. No state is kept between calls,
 * and the request's lifetime follows whatever was passed to Glide.with. loadWithListener and
 * loadRoundImage hook into delivery to resize the view or to round the bitmap. The cacheFile
 * methods block on a download future, and the clear methods act on Glide's global caches.
 */
package com.base.appfragment.thirdcode.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.StringSignature;

import java.io.File;
import java.util.concurrent.ExecutionException;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GlideUtils {

    /**
     * asBitmap decodes a still Bitmap, so an animated GIF shows only its first frame. centerCrop
     * fills the view, and the src_id resource shows until the image arrives.
     */
    public static void load(Context context, String url, ImageView imageView, int src_id) {
        Glide.with(context)
                .load(url)
                .asBitmap()
                .centerCrop()
                .placeholder(src_id)
                .into(imageView);
    }

    /**
     * Same request as the Context overload, but Glide.with(fragment) ties the request to the
     * fragment's lifecycle, so it pauses and is cleared along with the fragment.
     */
    public static void load(Fragment fragment, String url, ImageView imageView, int src_id) {
        Glide.with(fragment)
                .load(url)
                .asBitmap()
                .centerCrop()
                .placeholder(src_id)
                .into(imageView);
    }

    /**
     * Resizes the ImageView to match the aspect ratio of the loaded image. SOURCE keeps only the
     * original download on disk, and src_id serves as both the placeholder and the error image.
     */
    public static void loadWithListener(Context context, String url, final ImageView imageView, int src_id) {
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on and show the error image itself.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (imageView == null) {
                            return false;
                        }
                        // FIT_XY stretches the drawable to exactly the bounds computed below, so
                        // the height set here decides the aspect ratio that is displayed.
                        if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        // vw is the content width inside the horizontal padding.
                        int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                        float scale = (float) vw / (float) resource.getIntrinsicWidth();
                        // Example: with a content width of 1000, a 2000x1200 image gives scale 0.5
                        // and a height of 600 plus padding, and the width is left unchanged. A
                        // 500x300 image is narrower than the view, so scale stays 1 and the view
                        // shrinks to 500 plus padding wide and 300 plus padding tall. Small images
                        // are never upscaled.
                        if (resource.getIntrinsicWidth() < vw) {
                            scale = 1.f;
                            params.width = resource.getIntrinsicWidth() + imageView.getPaddingLeft() + imageView.getPaddingRight();
                        }
                        params.height = Math.round(resource.getIntrinsicHeight() * scale) + imageView.getPaddingTop() + imageView.getPaddingBottom();
                        imageView.setLayoutParams(params);
                        // Returning false lets Glide still set the drawable on the view after the
                        // layout params change.
                        return false;
                    }
                })
                .placeholder(src_id)
                .error(src_id)
                .into(imageView);
    }

    /**
     * Delivers a center-cropped Bitmap to the caller's target instead of a view. The target
     * supplies the size to crop to.
     */
    public static void load(Context context, String url, SimpleTarget<Bitmap> target) {
        Glide.with(context)
                .load(url)
                .asBitmap()
                .centerCrop()
                .into(target);
    }

    public static void loadImageView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * override decodes at exactly width by height pixels, instead of the view's measured size.
     */
    public static void loadImageViewSize(Context context, String url, int width, int height, ImageView imageView) {
        Glide.with(context).load(url).override(width, height).into(imageView);
    }

    /**
     * ALL caches both the original download and the cropped result on disk.
     */
    public static void loadImageCrop(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).asBitmap().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * BlurTransformation is built with radius 14 and sampling 3, so the image is downscaled by 3
     * before blurring. dontAnimate skips the crossfade, and errorId is shown on failure.
     */
    public static void loadBlurTransImage(Context context, String url, ImageView imageView, int errorId) {
        Glide.with(context).load(url).dontAnimate().error(errorId)
                .bitmapTransform(new BlurTransformation(context, 14, 3))
                .into(imageView);
    }


    /**
     * Unlike the other crop loaders, this one does not call asBitmap, so GIFs can animate. It sets
     * separate drawables for loading and for errors.
     */
    public static void loadImageCropLoding(Context context, String url, ImageView imageView, Drawable placeholder, Drawable errorPlaceHolder) {
        Glide.with(context).load(url).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholder).error(errorPlaceHolder).into(imageView);
    }

    /**
     * The drawable is used only as the error image, and no placeholder is set for the loading
     * phase.
     */
    public static void loadImageCropLoding(Context context, String url, ImageView imageView, Drawable placeholder) {
        Glide.with(context).load(url).asBitmap().dontAnimate().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).error(placeholder).into(imageView);
    }

    /**
     * 加载图片，图片不缓存
     *
     * @param context
     * @param url
     * @param imageView
     * @param placeholder
     */
    public static void loadImageCropLodingNoneCache(Context context, String url, ImageView imageView, Drawable placeholder) {
        // The signature is the current time in milliseconds, so each call gets a new cache key.
        // With disk caching off, two calls made one millisecond apart both fetch the source again.
        Glide.with(context)
                .load(url).asBitmap()
                //更新图标的key
                .signature(new StringSignature("" + System.currentTimeMillis()))
                .dontAnimate()
                .centerCrop()
                //不使用磁盘缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeholder)
                .error(placeholder).into(imageView);
    }

    /**
     * Same crop request as the Drawable overload above, with a resource id shown only on error.
     */
    public static void loadImageCropLoding(Context context, String url, ImageView imageView, int errorId) {
        Glide.with(context).load(url).asBitmap().dontAnimate().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).error(errorId).into(imageView);
    }

    public static void loadRoundImage(Context context, String url, final ImageView imageView, Drawable placeholder) {
        // setResource is overridden so that the bitmap is wrapped in a circular
        // RoundedBitmapDrawable before it reaches the view. centerCrop runs first, so the circle
        // is cut from the cropped bitmap.
        Glide.with(context).load(url).asBitmap().centerCrop().placeholder(placeholder).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                imageView.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    public static void loadImageViewLoding(Context context, String url, ImageView imageView, int loadImageId, int errorImageId) {
        Glide.with(context).load(url).placeholder(loadImageId).error(errorImageId).into(imageView);
    }

    /**
     * Fixed decode size together with the ALL disk strategy, so the resized result is cached on
     * disk as well as the original.
     */
    public static void loadImageViewLodingSize(Context context, String url, int width, int height, ImageView imageView, int loadImageId) {
        Glide.with(context).load(url).override(width, height).placeholder(loadImageId).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void loadImageViewCache(Context context, String url, ImageView imageView) {
        // skipMemoryCache(true) bypasses only the in-memory cache; the disk cache still applies.
        Glide.with(context).load(url).skipMemoryCache(true).into(imageView);
    }

    public static void loadImageViewPriority(Context context, String url, ImageView imageView) {
        // The priority only orders this request against other requests that are queued at the same
        // time.
        Glide.with(context).load(url).priority(Priority.NORMAL).into(imageView);
    }

    public static void loadImageViewDiskCache(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        // DiskCacheStrategy.NONE: 表示不缓存任何内容。
        //DiskCacheStrategy.SOURCE: 表示只缓存原始图片。
        //DiskCacheStrategy.RESULT: 表示只缓存转换过后的图片（默认选项）。
        //DiskCacheStrategy.ALL : 表示既缓存原始图片，也缓存转换过后的图片。
    }

    public static void loadImageViewAnim(Context context, String url, int anim, ImageView imageView) {
        // anim is an animation resource id that plays when the image is set.
        Glide.with(context).load(url).animate(anim).into(imageView);
    }


    public static void loadImageViewThumbnail(Context context, String url, ImageView imageView) {
        // thumbnail(0.1f) also loads the same image at a tenth of the target size and shows it
        // until the full image is ready. For example, a 1000x800 target gets a 100x80 preview.
        Glide.with(context).load(url).thumbnail(0.1f).into(imageView);
    }

    public static void loadImageViewThumbnail(Context context, String url, ImageView imageView, int loadImageId) {
        Glide.with(context).load(url).thumbnail(0.1f).placeholder(loadImageId).into(imageView);
    }

    public static void loadImageViewThumbnail(Context context, String url, int loadImageId, SimpleTarget simpleTarget) {
        // asBitmap means the untyped target receives Bitmap resources, with the loadImageId
        // placeholder shown first.
        Glide.with(context).load(url).asBitmap().thumbnail(0.1f).placeholder(loadImageId).into(simpleTarget);
    }

    public static void loadImageViewCrop(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    public static void loadImageViewDynamicGif(Context context, String url, ImageView imageView) {
        // asGif decodes the source as an animated GIF.
        Glide.with(context).load(url).asGif().into(imageView);
    }

    public static void loadImageViewStaticGif(Context context, String url, ImageView imageView) {
        // asBitmap decodes only the first frame, so a GIF stays still.
        Glide.with(context).load(url).asBitmap().into(imageView);
    }

    public static void loadImageViewListener(Context context, String url, ImageView imageView, RequestListener<String, GlideDrawable> requestListener) {
        // The caller's listener sees both failures and ready resources. Its return value decides
        // whether Glide still updates the view itself.
        Glide.with(context).load(url).listener(requestListener).into(imageView);
    }

    public static void loadImageViewSizeListener(Context context, String url, int width, int height, ImageView imageView, RequestListener<String, GlideDrawable> requestListener) {
        // Same as loadImageViewListener, with the decode size fixed by override.
        Glide.with(context).load(url).listener(requestListener).override(width, height).into(imageView);
    }
    public static void loadImageViewContent(Context context, String url, SimpleTarget<GlideDrawable> imageView) {
        // Delivers a center-cropped GlideDrawable to the caller's target.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    //清除图片磁盘缓存
    public static void clearDiskCache(Context context) {
        // Glide requires clearDiskCache to run on a background thread.
        Glide.get(context).clearDiskCache();
    }

    //清除内存缓存
    public static void clearMemoryCache(Context context) {
        // Glide requires clearMemory to run on the main thread.
        Glide.get(context).clearMemory();
    }

    //缓存图片并得到图片路径
    public static File cacheFile(Context context, String url) {
        // downloadOnly(500, 500) fetches the source into the disk cache without decoding it. get()
        // blocks until the download is done, so this must not run on the main thread. An
        // interruption or a failed load prints the stack trace and returns null.
        FutureTarget<File> future = Glide.with(context)
                .load(url)
                .downloadOnly(500, 500);
        try {
            return future.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static File cacheFile(Context context, int resId) {
        // Same as the URL version, but it loads a resource id at SIZE_ORIGINAL, so the cached file
        // is the unscaled resource.
        FutureTarget<File> future = Glide.with(context)
                .load(Integer.valueOf(resId))
                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        try {
            return future.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }
}
