/*
 * Binds one drink log entry into a timeline row: the cup volume with the user's volume unit, the
 * creation time, a blue circular marker and a delete action. The connector views above and below
 * the marker are shown or hidden from the row's position in adapterItems, so the rows join into
 * one line with no loose ends.
 */
package com.solnevik.fasteasy.itemBinders

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.solnevik.fasteasy.databinding.ItemDrinkRecordBinding
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.model.resp.Log
import me.simple.ktx.invisible
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.nm.multitype.BindingViewHolder
import me.simple.nm.multitype.BindingItemBinder

/**
 * onDeleteListener may be null, and then tapping delete does nothing.
 */
class DrinkRecordBinder(val onDeleteListener: ((Log, Int) -> Unit)?) :
    BindingItemBinder<Log, ItemDrinkRecordBinding>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BindingViewHolder<ItemDrinkRecordBinding>, item: Log) {
        with(holder.binding) {
            waterNumberTv.text = "${item.cup_volume}${UserManager.getVolumeUnit()}"
            dateTv.text = item.created_time
            pointView.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                color = ColorStateList.valueOf(Color.parseColor("#3FB9FF"))
            }

            deleteTv.singleClick {
                // adapterPosition is read when the tap happens, not at bind time, so the listener
                // gets the row's current position.
                onDeleteListener?.invoke(item, holder.adapterPosition)
            }
            //没有上下线
            if (adapterItems.size == 1) {
                virtualBottom.invisible()
                virtualTop.invisible()
            } else {
                //最后一个
                if (holder.adapterPosition == adapterItems.lastIndex) {
                    virtualBottom.invisible()
                    virtualTop.visible()
                } else if (holder.adapterPosition == 0) {
                    //第一个
                    virtualTop.invisible()
                    virtualBottom.visible()
                } else {
                    //中间的
                    virtualTop.visible()
                    virtualBottom.visible()
                }
            }
        }
    }
}
