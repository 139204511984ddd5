/*
 * Supplies RecyclerView pages for a BannerViewPager, inflating one layout per view type and
 * handing subclasses each data item through bindItem. When looping is on and there are at least
 * two items, the adapter reports a fixed, inflated count. Every position it then sees, for
 * binding, view type and clicks, is mapped back onto an index in dataList with
 * BannerUtils.getRealPosition. Subclasses supply only the layout and the binding, and dataList is
 * the one list that counting, binding and clicks all read.
 */
package com.solnevik.fasteasy.helpers.bannerAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseViewHolder;
import com.zhpan.bannerview.utils.BannerUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class MyBaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    private boolean loopEnabled;

    // Item count reported while looping, so the banner can keep scrolling past the real data size
    public static final int MAX_LOOP_COUNT = 1000;

    private BannerViewPager.OnPageClickListener onItemClickListener;

    public List<T> dataList = new ArrayList<>();

    @NonNull
    @Override
    public final BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the page view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType),
                parent, false);
        final BaseViewHolder<T> holder = createViewHolder(parent, view, viewType);
        // The holder is captured rather than a position, so the position is read when the click
        // happens and stays correct after the holder is recycled.
        view.setOnClickListener(v -> dispatchItemClick(holder, v));
        return holder;
    }

    public BaseViewHolder<T> createViewHolder(@NonNull ViewGroup parent, View itemView, int viewType) {
        return new BaseViewHolder<>(itemView);
    }

    private void dispatchItemClick(BaseViewHolder holder, View itemView) {
        int adapterPosition = holder.getAdapterPosition();
        // NO_POSITION means the holder is no longer tied to an item, so the click is dropped.
        // Otherwise the listener gets the index into dataList, not the inflated adapter position.
        if (onItemClickListener == null || (adapterPosition == RecyclerView.NO_POSITION)) return;
        int realPosition = BannerUtils.getRealPosition(holder.getAdapterPosition(),
                getRealCount());
        onItemClickListener.onPageClick(itemView, realPosition);
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        int realPosition = BannerUtils.getRealPosition(position, getRealCount());
        int count = getRealCount();
        bindItem(holder, dataList.get(realPosition), realPosition, count);
    }

    public abstract void bindItem(BaseViewHolder<T> viewHolder, T data, int position, int pageSize);

    @LayoutRes
    public abstract int getLayoutId(int viewType);


    @Override
    public final int getItemCount() {
        if (!loopEnabled) return getRealCount();
        // For example, with loop on, three items report 1000 pages, and a single item reports 1 so
        // one page does not scroll. With loop off, three items report 3.
        return getRealCount() > 1 ? MAX_LOOP_COUNT : getRealCount();
    }

    @Override
    public final int getItemViewType(int position) {
        int realPosition = BannerUtils.getRealPosition(position, getRealCount());
        return getViewType(realPosition);
    }

    public int getViewType(int position) {
        return 0;
    }


    public int getRealCount() {
        return dataList.size();
    }

    public boolean isLoop() {
        return loopEnabled;
    }


    public List<T> getData() {
        return dataList;
    }

    public void setLoop(boolean loop) {
        this.loopEnabled = loop;
    }


    /**
     * A null list leaves the current data untouched. Only the list contents change here, so
     * refreshing the shown pages is up to the caller.
     */
    public void replaceData(List<? extends T> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
        }
    }

    public void setOnItemClickListener(BannerViewPager.OnPageClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
