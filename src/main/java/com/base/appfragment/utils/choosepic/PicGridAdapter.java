/*
 * Backs a grid of chosen image paths that ends with an add tile until the maximum count is
 * reached, and sizes each cell from the screen width. Each image cell shows a delete button whose
 * tap opens a confirmation dialog. Confirming removes the path from Bimp and from the list,
 * refreshes the grid and passes the removed position to DelPicListener. Cell size is computed only
 * when a view is inflated, so setNumColumns has to be called before the first cells are built.
 */
package com.base.appfragment.utils.choosepic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.base.appfragment.R;
import com.base.appfragment.thirdcode.glide.GlideUtils;
import com.base.appfragment.utils.AppPathUtils;
import com.base.appfragment.utils.UiUtils;
import com.base.appfragment.utils.dialog.CommonAlertDialog;

import java.util.ArrayList;

//add gridivew image
public class PicGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<String> list;
    private DelPicListener mDelPicListener;
    /**
     * Maximum number of images; once the list reaches it, the trailing add tile is dropped.
     */
    private int maxPicture=AppPathUtils.MAX_PIC;
    /**
     * Only the value 4 selects the four-column sizing; any other value, including the default 0,
     * uses the three-column formula.
     */
    private int numColumns;//最大列数
    private boolean shape;
    int thumbWH = 256;

    public PicGridAdapter(Context context, ArrayList<String> list, DelPicListener mDelPicListener) {
        this.context = context;
        this.list = list;
        this.mDelPicListener = mDelPicListener;
        inflater = LayoutInflater.from(context);
    }

    public PicGridAdapter(Context context, ArrayList<String> list, DelPicListener mDelPicListener,int maxPicture) {
        this.context = context;
        this.list = list;
        this.mDelPicListener = mDelPicListener;
        inflater = LayoutInflater.from(context);
        this.maxPicture = maxPicture;
    }

    public boolean isShape() {
        return shape;
    }

    public void setShape(boolean shape) {
        this.shape = shape;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        if (list != null) {
            // With maxPicture 9, 3 paths give 4 cells, the last being the add tile, while 9 paths
            // give exactly 9 cells and no add tile.
            if(list.size() == maxPicture){
            	return maxPicture;
            }
            return list.size()+1;  //不够最大数量时加一，显示添加图标
        } else {
            return 0;
        }
    }

    /**
     * Stored for callers only; getView never reads it.
     */
    private int selectedPosition = -1;

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup root) {

        final ViewHolder holder;
        // Sizes are applied only to newly inflated views; recycled views keep the dimensions they
        // were built with.
        if(convertView==null){
            convertView = inflater.inflate(R.layout.pic_item, root, false);
            holder=new ViewHolder();
            holder.image= convertView.findViewById(R.id.image_view);
            holder.imageUpPhotoClose= convertView.findViewById(R.id.button_delete);

            //四列的代码
            if(numColumns==4) {
                // On a 1080px screen where 75dp is 225px and 18dp is 54px, the spare width is 1080
                // - 900 - 54 = 126px, so each right margin is 126 / 4 = 31px after integer
                // division.
                int cwp =UiUtils.dip2px(context,75);
                int dp = UiUtils.getScreenWidth(context)-(cwp*4)-UiUtils.dip2px(context,18);
                int margin = dp / 4;
                ViewGroup.MarginLayoutParams param =(ViewGroup.MarginLayoutParams) holder.image.getLayoutParams();//取控件image当前的布局参数
                param.height =cwp;
                param.width = cwp;
                param.rightMargin=margin;
                holder.image.setLayoutParams(param);
                thumbWH=cwp;
            }else{//其他列数的代码
                // Subtracts 14dp of padding per side, splits the rest into three and takes off the
                // 12dp right margin. On a 1080px screen where 14dp is 42px and 12dp is 36px, c =
                // (1080 - 84) / 3 - 36 = 296px.
                int a= UiUtils.dip2px(context,14) *2;
                int b = UiUtils.dip2px(context,12);
                int c = (UiUtils.getScreenWidth(context)-a)/3-b;
                ViewGroup.MarginLayoutParams param =(ViewGroup.MarginLayoutParams) holder.image.getLayoutParams();//取控件image当前的布局参数
                param.height =c;
                param.width = c;
                param.rightMargin=b;
                holder.image.setLayoutParams(param);
                thumbWH=c;
            }
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }

        // The index equal to list.size() exists only when getCount added the extra cell, so it is
        // drawn as the add tile with no delete button.
        if (position == list.size()) {
            holder.image.setImageResource(R.drawable.tp_add_pic_icon);
            holder.imageUpPhotoClose.setVisibility(View.GONE);
        } else {
            holder.imageUpPhotoClose.setVisibility(View.VISIBLE);
            String mPath = list.get(position);
            GlideUtils.load(context,mPath,holder.image,R.drawable.ic_empty_pic);
        }

        // The listener is attached to every cell, including the add tile, where the button is
        // hidden.
        holder.imageUpPhotoClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                    showdialog(position);
            }
        });
        return convertView;
    }

    public class ViewHolder {
        public XCRoundRectImageView image;
        public RelativeLayout imageUpPhotoClose;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public void setInflater(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public ArrayList<String> getList() {
        return list;
    }

    public DelPicListener getMDelPicListener() {
        return mDelPicListener;
    }

    public void setMDelPicListener(DelPicListener mDelPicListener) {
        this.mDelPicListener = mDelPicListener;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int getMaxPicture() {
        return maxPicture;
    }

    public void setMaxPicture(int maxPicture) {
        this.maxPicture = maxPicture;
    }

    public int getNumColumns() {
        return numColumns;
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
    }

    /**
     * Only the positive button's handler deletes anything; position is the cell index captured
     * when getView bound the listener.
     */
    public void showdialog(final int position) {
        final CommonAlertDialog commonAlertDialog = new CommonAlertDialog(context).builder();
        commonAlertDialog.setTitle("提示");
        commonAlertDialog.setMsg("确定删除此图片?");
        commonAlertDialog.setCancelable(false);
        commonAlertDialog.setPositiveButton("确定", new View.OnClickListener(
                ) {
            @Override
            public void onClick(View v) {
                commonAlertDialog.dismiss();
                // Bimp.removePath must read the path before list.remove shifts later entries down;
                // swapping the two calls would hand it the next path.
                Bimp.removePath(list.get(position));
                list.remove(position);
                notifyDataSetChanged();
                if(mDelPicListener!=null){
                    // Reports the index the removed path had; by this point the list has already
                    // shrunk.
                    mDelPicListener.setDelPicListener(position);
                }
            }
        });

        commonAlertDialog.setNegativeButton(null);
        commonAlertDialog.show();
    }

    /**
     * Called after a confirmed deletion, with the index the removed path had.
     */
    public interface DelPicListener {
         void setDelPicListener(int pos);
    }
}
