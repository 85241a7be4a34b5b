/*
 * Shows a grid of ImageItem thumbnails, lets the user toggle items up to a maximum count, and
 * keeps two parallel lists: chosen image paths and their thumbnail paths. The constructor marks
 * each item whose imagePath appears in Bimp.getPaths() as selected and seeds both lists from those
 * items. Each cell's click listener flips the item's isSelected flag, updates its check overlay,
 * adds or removes the paths, and then reports the new count through TextCallback. Once the limit
 * is reached, tapping an unselected item posts message 0 to the supplied Handler instead of
 * selecting it.
 */
package com.base.appfragment.utils.choosepic;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.appfragment.R;
import com.base.appfragment.thirdcode.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
    final String TAG = getClass().getSimpleName();
    Activity act;
    List<ImageItem> dataList;
    boolean isfirst = true;
    /**
     * Image paths in the order they were selected; entries are added and removed in step with
     * thunbPaths, which holds the matching thumbnail paths.
     */
    private final List<String> selectPaths = new ArrayList<>();
    private final List<String> thunbPaths = new ArrayList<>();
    int thumbWH = 256;
    /**
     * The constructor's max argument replaces this value, so the Bimp default lasts only until
     * construction finishes.
     */
    private int canSelectMax = Bimp.getMax();
    private Handler mHandler;


    // 管理回调文本TEXT
    private TextCallback textcallback = null;

    public void setTextCallback(TextCallback listener) {
        textcallback = listener;
    }

    /**
     * Receives the current number of selected paths after each tap in the grid.
     */
    public interface TextCallback {
        void onListen(int count);
    }


    public ImageGridAdapter(Activity act, List<ImageItem> list, Handler mHandler, int max) {
        this.act = act;
        dataList = list;
        this.mHandler = mHandler;
        canSelectMax = max;
        selectPaths.clear();
        thunbPaths.clear();
        if (isfirst) {
            isfirst = false;
            // The nested scan compares every item with every path in Bimp.getPaths(), so its cost
            // grows with grid size times path count.
            for (int p = 0; p < dataList.size(); p++) {
                for (int a = 0; a < Bimp.getPaths().size(); a++) {
                    if (Bimp.getPaths().get(a).equals(dataList.get(p).imagePath)) {
                        dataList.get(p).isSelected = true;
                        selectPaths.add(dataList.get(p).imagePath);
                        thunbPaths.add(dataList.get(p).thumbnailPath);
                    }
                }
            }
        }
        // 有效数据条数的回调
        if (textcallback != null)
            textcallback.onListen(selectPaths.size());

    }

    /**
     * Returns the live field rather than a copy, so later taps change a list the caller already
     * holds.
     */
    public List<String> getSelects() {
        return selectPaths;
    }

    public List<String> getThunb() {
        return thunbPaths;
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(act, R.layout.item_image_grid, null);
            holder.iv = convertView.findViewById(R.id.image);
            holder.selected = convertView.findViewById(R.id.isselected);
            holder.text = convertView.findViewById(R.id.item_image_grid_text);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final ImageItem item = dataList.get(position);
        final ImageView iv = holder.iv;
        final ImageView selected = holder.selected;
        final TextView text = holder.text;
        if (iv != null) {
            int degree = item.orientation;
            String fpath = item.imagePath;
            GlideUtils.loadImageViewThumbnail(act, fpath, iv, R.drawable.ic_empty_pic);
            if (item.isSelected) {
                text.setVisibility(View.VISIBLE);
                selected.setVisibility(View.VISIBLE);
                selected.setImageResource(R.drawable.tp_checkbox_select);
                text.setBackgroundResource(R.drawable.tp_bgd_relatly_line);
            } else {
                selected.setVisibility(View.GONE);
                text.setVisibility(View.GONE);
            }
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String imagePath = dataList.get(position).imagePath;
                    String thumbnailPath = dataList.get(position).thumbnailPath;
                    // Under the limit, a tap toggles freely. At the limit, for example
                    // canSelectMax 9 with 9 chosen, tapping a selected item still deselects it and
                    // the count drops to 8. Tapping an unselected item changes nothing and sends
                    // message 0 to mHandler.
                    if (selectPaths.size() < canSelectMax) {
                        item.isSelected = !item.isSelected;
                        if (item.isSelected) {
                            text.setVisibility(View.VISIBLE);
                            selected.setVisibility(View.VISIBLE);
                            selected.setImageResource(R.drawable.tp_checkbox_select);
                            text.setBackgroundResource(R.drawable.tp_bgd_relatly_line);
                            selectPaths.add(imagePath);
                            thunbPaths.add(thumbnailPath);
                        } else {
                            selected.setVisibility(View.GONE);
                            text.setVisibility(View.GONE);
                            // List.remove(Object) drops only the first equal entry.
                            selectPaths.remove(imagePath);
                            thunbPaths.remove(thumbnailPath);
                        }
                    } else if (item.isSelected) {
                        item.isSelected = !item.isSelected;
                        selected.setVisibility(View.GONE);
                        text.setVisibility(View.GONE);
                        selectPaths.remove(imagePath);
                        thunbPaths.remove(thumbnailPath);
                    } else {
                        Message.obtain(mHandler, 0).sendToTarget();
                    }
                    // Fires after every tap, including a refused one, which reports the unchanged
                    // count.
                    if (textcallback != null)
                        textcallback.onListen(selectPaths.size());
                }
            });

        }
        return convertView;
    }

    /**
     * Caches the three child views of item_image_grid, so findViewById runs only once per inflated
     * cell.
     */
    class Holder {
        private ImageView iv;
        private ImageView selected;
        private TextView text;
    }
}
