/*
 * Binds each banner page of the guide to one HowToMeasureData item by filling an image, a title
 * and a description view inside the how_to_measure_layout page. MyBaseBannerAdapter handles
 * paging, looping and click dispatch, and calls bindItem with the item already resolved for that
 * page.
 */
package com.solnevik.fasteasy.helpers.bannerAdapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.model.HowToMeasureData;
import com.zhpan.bannerview.BaseViewHolder;

import org.jetbrains.annotations.Nullable;

public final class CompleteGuideAdapter extends MyBaseBannerAdapter<HowToMeasureData> {
    @Override
    public void bindItem(@Nullable BaseViewHolder<HowToMeasureData> holder,
                         @Nullable HowToMeasureData data, int position, int pageSize) {
        // Views are looked up independently so a missing one skips only its own field. If data is
        // null, the views keep what they showed before.
        ImageView imageView = holder == null ? null : holder.findViewById(R.id.img);
        TextView titleTv = holder == null ? null : holder.findViewById(R.id.titleTv);
        TextView descTv = holder == null ? null : holder.findViewById(R.id.descTv);
        if (data != null) {
            if (imageView != null) {
                imageView.setImageResource(data.getImg());
            }
            if (titleTv != null) {
                titleTv.setText(data.getTitle());
            }
            if (descTv != null) {
                descTv.setText(data.getDesc());
            }
        }

    }


    @Override
    public int getLayoutId(int viewType) {
        // Every page uses this one layout whatever viewType is passed, since getViewType is not
        // overridden and stays 0.
        return R.layout.how_to_measure_layout;
    }


}
