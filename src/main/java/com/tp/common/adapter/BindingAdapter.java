/*
 * Drives a RecyclerView whose rows are data-binding layouts: getItemViewType returns a layout
 * resource id, onCreateViewHolder inflates that id through DataBindingUtil, and onBindViewHolder
 * fills the binding. The row list can hold tip beans. ExtraTipsBean, EmptyTipsBean and
 * FailTipsBean rows pick their own or fixed layouts, and other rows ask the BindViewLayout given
 * to the constructor. Ordinary rows go through the BindView callback, then every row gets its item
 * variable and a click listener. Holders copy the click listener when they are created, so it
 * should be set before the list is shown.
 */
package com.tp.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.tp.common.R;
import com.tp.common.base.EmptyTipsBean;
import com.tp.common.base.ExtraTipsBean;
import com.tp.common.base.bean.FailTipsBean;
import com.tp.common.databinding.EmptyTipsViewBinding;
import com.tp.common.databinding.ErrorTipsViewBinding;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * recyclerView 基类适配器，支持点击事件，自定义 ViewHolder 的逻辑
 * <p>
 * extends BindingAdapter<T> T 为item实体类  业务逻辑中 传入 Object 处理不同数据
 * <p>
 * getItemViewType(...) 从接口中取出需要的 layout
 */
public class BindingAdapter<T1> extends RecyclerView.Adapter<BindingAdapter.BindingHolder> {

    /**
     * Starts empty, but setItems keeps a caller's non-empty list itself, so later add and remove
     * calls change that list as well.
     */
    private List<T1> items = new ArrayList<>();
    /**
     * Copied into each holder at creation, so a listener set later reaches only holders made after
     * that; while null, rows get no click handler.
     */
    private BindingAdapter.OnItemClickListener mClickListener;
    /**
     * Used only for rows whose binding is neither the empty-tips nor the error-tips one; while
     * null, those rows get just the item variable.
     */
    private BindView bindViewInterface;
    /**
     * Chooses the layout for every row that is not a tip bean and is called without a null check,
     * so it must be set for any list holding ordinary rows.
     */
    private BindingAdapter.BindViewLayout bindViewLayout;

    /**
     * 根据数据和位置返回 item 的布局
     */
    public static interface BindViewLayout<T> {
        /**
         * The returned id is used both as the view type and as the layout inflated for it, so it
         * must name a data-binding layout; rows with the same id share recycled holders.
         */
        int itemViewLayout(T data, int position);
    }


    public BindingAdapter(BindingAdapter.BindViewLayout viewLayout) {
        this.bindViewLayout = viewLayout;
    }

    /**
     * 绑定布局的UI和数据的第一层方式
     */
    public interface BindView {
        /**
         * Receives the holder's binding and its current adapter position; it runs before the item
         * variable is set and before pending bindings execute.
         */
        void onBindViewHolder(ViewDataBinding binding, int position);
    }

    public void setBindViewInterface(BindView bindViewInterface) {
        this.bindViewInterface = bindViewInterface;
    }

    public void setItemClickListener(BindingAdapter.OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * Returns a view of every row but the last when there are two or more rows, else the list
     * itself; e.g. rows [a, b, c] give [a, b], and [a] gives [a]. The view is backed by the list,
     * so changes through it skip any notify call.
     */
    public List<T1> getItems() {
        if (items != null && items.size() > 1)
            return items.subList(0, items.size() - 1);
        else
            return items;
    }

    /**
     * Returns the full row list itself, including any empty-tips row.
     */
    public List<T1> getDataList() {
        return items;
    }

    // >>>>  data  <<<<

    public void setItems(List<T1> data) {

        // A null or empty input is shown as a single EmptyTipsBean row, in a new list of the
        // adapter's own, so the caller's list is left as it is.
        if (data == null || data.size() == 0) data = new ArrayList<>();

        if (data.size() == 0) {
            data.add((T1) new EmptyTipsBean());
        }
        this.items = data;
        // A full refresh, since the whole row list is replaced.
        notifyDataSetChanged();
    }

    /**
     * Removes the first row equal to data by equals; nothing is notified when no row matches.
     */
    public void delItems(T1 data) {
        if (items == null) return;

        if (items.contains(data)) {
            items.remove(data);
            notifyDataSetChanged();
        }
    }

    @Deprecated
    public void deleteIndexData(int index) {
        if (getItemCount() > 0 && index < getItemCount()) {
            items.remove(index);
            notifyItemRemoved(index);
            // Rebinds the rows from index onward so their holders pick up new positions for the
            // click callback.
            notifyItemRangeChanged(index, getItemCount());
        }
    }

    /**
     * Positions outside 0 to count minus 1 are ignored; e.g. with three rows, -1 and 3 do nothing.
     */
    public void removeByPosition(int position) {
        if (getItemCount() < 1) {
            return;
        }
        if (position < 0) {
            return;
        }
        if (position >= getItemCount()) {
            return;
        }

        // Walks the list with a counter and removes through the iterator when the counter equals
        // position, so exactly one row goes.
        int deletePosition = 0;
        Iterator<T1> it = items.iterator();
        while (it.hasNext()) {
            it.next();
            if (deletePosition == position) {
                it.remove();
            }
            deletePosition++;
        }
        notifyItemRemoved(position);
        // With rows [a, b, c] and position 1, b is removed and the count is 2 - 1 = 1, so only c,
        // now at 1, is rebound with its new click position.
        notifyItemRangeChanged(position, getItemCount() - position);
    }


    public void addItems(List<T1> data) {
        if (data == null) return;
        // The empty-tips row of an empty setItems gives way to the added rows.
        if (items.size() == 1 && items.get(0) instanceof EmptyTipsBean) items.clear();
        // An empty data list still follows the clearing above, so a lone empty-tips row gives way
        // to zero rows.
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * position must lie from 0 to the row count, or List.addAll throws IndexOutOfBoundsException;
     * unlike addItems, an empty-tips row stays in place.
     */
    public void addItemsAndNotify(int position, List<T1> data) {
        if (data == null) return;
        items.addAll(position, data);
        notifyDataSetChanged();
    }

    /**
     * Appends even when an empty-tips row is present, and does not filter out null the way setItem
     * does.
     */
    public void addItem(T1 data) {
        if (items == null) return;
        items.add(data);
        notifyDataSetChanged();
    }

    public void clearItems() {
        if (items == null) return;
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows with the single given row; null leaves the list unchanged.
     */
    public void setItem(T1 data) {
        if (data == null) return;
        items.clear();
        items.add(data);
        notifyDataSetChanged();
    }

    /**
     * Returns null for positions at or past the row count, so callers can't tell that apart from a
     * null row.
     */
    public T1 getItem(int position) {
        if (items != null && items.size() > position)
            return items.get(position);
        else
            return null;
    }

    @Override
    public BindingAdapter.BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id from getItemViewType; attachToParent is false because
        // RecyclerView adds the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                , viewType, parent, false);
        return new BindingAdapter.BindingHolder(binding, mClickListener);
    }

    @Override
    public void onBindViewHolder(BindingAdapter.BindingHolder holder, int position) {
        // The holder's current adapter position, not the position argument, is used both to fetch
        // the row and for the click callback.
        int pos = holder.getAdapterPosition();
        if (holder.binding instanceof EmptyTipsViewBinding) {
            ((EmptyTipsViewBinding) holder.binding).setItem((EmptyTipsBean) items.get(pos));

        } else if (holder.binding instanceof ErrorTipsViewBinding) {

        } else {
            if (bindViewInterface != null)
                bindViewInterface.onBindViewHolder(holder.binding, pos);
        }
        // Every row, tip rows included, gets its object as the item variable and a fresh click
        // listener.
        holder.bindData(items.get(pos), pos);
        // Runs the pending bindings now, so the row holds its data before RecyclerView measures it
        // instead of on the next frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // ExtraTipsBean is checked first and supplies its own layout id; empty and fail rows use
        // the common tip layouts; only other rows reach bindViewLayout.
        if (items.get(position) instanceof ExtraTipsBean) {
            return ((ExtraTipsBean) items.get(position)).getLayoutId();
        } else if (items.get(position) instanceof EmptyTipsBean) {
            return R.layout.empty_tips_view;
        } else if (items.get(position) instanceof FailTipsBean) {
            return R.layout.error_tips_view;
        }


        return bindViewLayout.itemViewLayout(items.get(position), position);
    }

    static class BindingHolder<T2> extends RecyclerView.ViewHolder {

        private ViewDataBinding binding;
        private T2 item;
        private BindingAdapter.OnItemClickListener mListener;

        public BindingHolder(ViewDataBinding binding, BindingAdapter.OnItemClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.mListener = listener;
        }

        public void bindData(T2 o, int position) {
            this.item = o;

            // BR.item is the variable each row layout declares for its object; setVariable leaves
            // a layout without it unchanged.
            this.binding.setVariable(BR.item, o);

            if (mListener != null) {
                // Each bind replaces the previous listener, so a tap reports the item and position
                // of the latest bind.
                binding.getRoot().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Taps on fail-tips and empty-tips rows are dropped; all other rows reach
                        // the listener.
                        if (!(item instanceof FailTipsBean) && !(item instanceof EmptyTipsBean)) {
                            mListener.onItemClick(v, item, position);
                        }
                    }
                });
            }
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T o, int position);
    }

    /**
     * 静态创建的方法 各个参数都传入 锁定流程
     */
    public static <T> BindingAdapter<T> newInstance(Context context, PtrClassicFrameLayout mPtrFrameLayout, RecyclerView recyclerView,
                                             PtrHandler ptrHandler, BindingAdapter.BindViewLayout<? extends T> viewLayout) {

        // Raw type, so any row type is accepted; the caller still sets the click listener and
        // BindView on the returned adapter.
        BindingAdapter adapter = new BindingAdapter(viewLayout); // item 正常样式的适配器
        LinearLayoutManager layoutManager = new LinearLayoutManager(context.getApplicationContext());

        // The cast needs the item animator to be a SimpleItemAnimator, as RecyclerView's default
        // one is; without change animations, rows don't flash on notifyItemRangeChanged.
        if (recyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) (recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);//去除刷新动画
        }
        recyclerView.setHasFixedSize(true); //固定布局 提高性能
        recyclerView.setNestedScrollingEnabled(false); //把滚动事件交给NestedScrollView处理
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // With a null frame none of the refresh setup runs; with a null handler the frame keeps
        // whatever handler it had.
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.setLastUpdateTimeRelateObject(context);
            if (ptrHandler != null)
                mPtrFrameLayout.setPtrHandler(ptrHandler);

            // 下拉刷新 顶部
            //Resistance:阻力，RatioOfHeaderHeightToRefresh：触发刷新时移动的位置距离接口和PtrFrameLayout高度1.2倍
            mPtrFrameLayout.setResistance(1.7f);
            // Refresh triggers past 1.2 header heights of pull, e.g. 120 px for a 100 px header.
            mPtrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
            mPtrFrameLayout.setDurationToClose(200);
            mPtrFrameLayout.setDurationToCloseHeader(1000);// 刷新完成头部的消失时长

            // With false, refresh starts on release past that point rather than as soon as it is
            // crossed; the header stays shown while refreshing.
            mPtrFrameLayout.setPullToRefresh(false);
            mPtrFrameLayout.setKeepHeaderWhenRefresh(true);
            mPtrFrameLayout.setMode(PtrFrameLayout.Mode.REFRESH); // 单向
        }

        return adapter;
    }

    /**
     * 静态创建的方法 各个参数都传入 矩阵流
     */
    public static <T> BindingAdapter<T> newInstanceGridLayout(Context context, PtrClassicFrameLayout mPtrFrameLayout, RecyclerView recyclerView,
                                                       PtrHandler ptrHandler, BindingAdapter.BindViewLayout<? extends T> viewLayout, int span) {
        // Same setup as newInstance except for a grid layout manager given the Context as passed,
        // and touch-mode focus turned off.
        BindingAdapter adapter = new BindingAdapter(viewLayout); // item 正常样式的适配器

        // layoutManager
        GridLayoutManager layoutManager = new GridLayoutManager(context, span); //场景
        // Vertical, so span is the number of columns per row.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        if (recyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) (recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);//去除刷新动画
        }
        recyclerView.setHasFixedSize(true); //固定布局 提高性能
        recyclerView.setNestedScrollingEnabled(false); //把滚动事件交给NestedScrollView处理
        recyclerView.setFocusableInTouchMode(false);  //禁止触摸获取焦点
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.setLastUpdateTimeRelateObject(context);
            if (ptrHandler != null)
                mPtrFrameLayout.setPtrHandler(ptrHandler);

            // 下拉刷新 顶部
            //Resistance:阻力，RatioOfHeaderHeightToRefresh：触发刷新时移动的位置距离接口和PtrFrameLayout高度1.2倍
            mPtrFrameLayout.setResistance(1.7f);
            mPtrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
            mPtrFrameLayout.setDurationToClose(200);
            mPtrFrameLayout.setDurationToCloseHeader(1000);// 刷新完成头部的消失时长

            mPtrFrameLayout.setPullToRefresh(false);
            mPtrFrameLayout.setKeepHeaderWhenRefresh(true);
            mPtrFrameLayout.setMode(PtrFrameLayout.Mode.REFRESH); // 单向
        }

        return adapter;
    }

    public void setLoadFinishView(String mLoadFinishStr) {
    }

    /**
     * Ignores -1, and works with both factory layouts since GridLayoutManager extends
     * LinearLayoutManager; offset 0 puts the row's top at the list's top edge.
     */
    public void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        if (position == -1) return;
        //使用layoutmanager 滚动
        LinearLayoutManager layoutManager =
                (LinearLayoutManager) mRecyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

}
