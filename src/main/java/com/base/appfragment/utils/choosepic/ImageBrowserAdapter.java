/*
 * Supplies one ViewPager page per picture URL. instantiateItem inflates a zoomable PhotoView page
 * and loads the full image through GlideUtils into a target. On success the target hides the
 * loading indicator and shows the bitmap; on failure it shows the default or empty picture. A
 * single or double tap on a picture finishes the hosting activity. Pages are the inflated views
 * themselves, added to and removed from the container by this adapter.
 */
package com.base.appfragment.utils.choosepic;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.base.appfragment.R;
import com.base.appfragment.thirdcode.glide.GlideUtils;
import com.base.appfragment.utils.Logger;
import com.base.appfragment.utils.choosepic.photoview.PhotoView;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.List;

public class ImageBrowserAdapter extends PagerAdapter {

    private List<String> picsList = new ArrayList<>();
    private List<String> smallList = new ArrayList<>();
    /**
     * -1 means a failed load shows the built-in empty picture instead.
     */
    private int defaultPic = -1;

    /**
     * Must be an Activity, because the tap handlers cast it in order to finish it.
     */
    private Context mContext;
    boolean showDownload;

    public ImageBrowserAdapter(Context context, List<String> photopath, List<String> smallPaths, boolean showDownload) {
        this.mContext = context;
        // A null list keeps the empty default, so getCount returns 0. A non-null list is kept by
        // reference, not copied.
        if (photopath != null) {
            this.picsList = photopath;
        }
        smallList = smallPaths;
        this.showDownload = showDownload;
    }

    @Override
    public int getCount() {
        return picsList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are identified by their view, because instantiateItem returns the view it added.
        return view == object;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        Log.i("ImageBrowserAdapter", "position==" + position);
        // Inflated without a parent and then added at index 0 of the container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.imagebrowser_item, null);
        final PhotoView photoView = view.findViewById(R.id.ptv_imagebrowser);
        photoView.enable();
        photoView.enableRotate();
        final LinearLayout layoutLoading = view.findViewById(R.id.lt_imagebrowser_loading);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("imagebrowseradapter", "图片点击");
                ((Activity) mContext).finish();
            }
        });
        photoView.setDoubleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) mContext).finish();
            }
        });
        // 没有图片时不加载
        if (picsList.size() == 0) {
            container.addView(view, 0);
            return view;
        }

        // The modulo keeps the index inside the list; for example, position 5 with 3 pictures
        // loads index 2.
        String bigImgUrl = picsList.get(position % picsList.size());
        // ic_empty_pic is the placeholder, and the result is delivered to the target below rather
        // than straight into the PhotoView.
        GlideUtils.loadImageViewThumbnail(mContext, bigImgUrl, R.drawable.ic_empty_pic,
                new SimpleTarget<Bitmap>() {
                    @Override public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                        layoutLoading.setVisibility(View.GONE);
                        photoView.setImageBitmap(resource);
                    }

                    @Override public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        layoutLoading.setVisibility(View.GONE);
                        // A caller-supplied default takes precedence over the built-in empty
                        // picture.
                        if (defaultPic != -1) {
                            photoView.setImageResource(defaultPic);
                        } else {
                            photoView.setImageResource(R.drawable.ic_empty_pic);
                        }
                    }
                });

        Logger.getInstance().d("-----bigImgUrl==" + bigImgUrl);
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added; the object is that same view.
        container.removeView((View) object);
    }

    public int getDefaultPic() {
        return defaultPic;
    }

    public void setDefaultPic(int defaultPic) {
        this.defaultPic = defaultPic;
    }
}
