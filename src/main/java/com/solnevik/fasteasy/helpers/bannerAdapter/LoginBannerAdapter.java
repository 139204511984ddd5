package com.solnevik.fasteasy.helpers.bannerAdapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.model.HowToMeasureData;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * Binds one login banner page: picture, title and text.
 */
public final class LoginBannerAdapter extends MyBaseBannerAdapter<HowToMeasureData> {
    @Override
    public void bindItem(BaseViewHolder<HowToMeasureData> holder, HowToMeasureData data, int position, int pageSize) {
        ImageView imageView = holder.findViewById(R.id.img);
        TextView titleTv = holder.findViewById(R.id.titleTv);
        TextView descTv = holder.findViewById(R.id.descTv);
        imageView.setImageResource(data.getImg());
        titleTv.setText(data.getTitle());
        descTv.setText(data.getDesc());
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_login_banner;
    }
}
