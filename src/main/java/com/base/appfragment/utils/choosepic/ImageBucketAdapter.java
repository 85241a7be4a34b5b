/*
 * Fills a list with picture albums, one row per ImageBucket, showing the album's count, its name,
 * a marker when it is selected and its first picture as a thumbnail. Rows are recycled through a
 * Holder stored in the view tag, so each getView only rebinds the data. getItem returns null, so
 * callers must read entries from their own list.
 */
package com.base.appfragment.utils.choosepic;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.appfragment.R;
import com.base.appfragment.thirdcode.glide.GlideUtils;

import java.util.List;

/**
 * 包含图片信息的组适配器
 */
public class ImageBucketAdapter extends BaseAdapter {
    final String TAG = getClass().getSimpleName();
    Activity act;
    List<ImageBucket> dataList;

    public ImageBucketAdapter(Activity act, List<ImageBucket> list) {
        this.act = act;
        dataList = list;
    }

    @Override
    public int getCount() {
        // A null list produces zero rows.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Every position returns null here; the row id is the position itself.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        Holder holder;
        // A new row is inflated only when there is nothing to recycle; its subviews are cached in
        // the Holder.
        if (convertView == null) {
            holder = new Holder();
            view = View.inflate(act, R.layout.item_image_bucket, null);
            holder.iv = view.findViewById(R.id.image);
            holder.selected = view.findViewById(R.id.isselected);
            holder.name = view.findViewById(R.id.name);
            holder.count = view.findViewById(R.id.count);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holder) view.getTag();
        }
        ImageBucket item = dataList.get(position);
        // A null entry skips binding, so a recycled row keeps the values from its previous use.
        if (item != null) {
            // The count is turned into a String; passing the int directly would make setText treat
            // it as a resource id.
            holder.count.setText("" + item.count);
            holder.name.setText(item.bucketName);

            if (item != null && item.isSelected) {
                holder.selected.setVisibility(View.VISIBLE);
            } else {
                holder.selected.setVisibility(View.GONE);
            }

            //为组中图片显示加载进行控制
            if (item.imageList != null && item.imageList.size() > 0) {
                ImageView iv = holder.iv;
                // The album's first picture serves as its cover. An album with no pictures leaves
                // whatever image the recycled row already had.
                ImageItem imageItem = item.imageList.get(0);
                String path = imageItem.imagePath;
                int orientation = imageItem.orientation;
                if (iv != null) {
                    //tag使多次加载时更换
                    iv.setTag(R.id.image, path);
                    GlideUtils.loadImageViewThumbnail(act, path, iv, R.drawable.ic_empty_pic);
                }
            }
        }
        return view;
    }

    /**
     * Caches the four row subviews so they are not looked up again on each bind.
     */
    class Holder {
        private ImageView iv;
        private ImageView selected;
        private TextView name;
        private TextView count;
    }
}
