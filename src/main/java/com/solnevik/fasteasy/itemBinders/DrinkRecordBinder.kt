package com.solnevik.fasteasy.itemBinders

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.solnevik.fasteasy.databinding.ItemDrinkRecordBinding
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.model.resp.Log
import me.simple.ktx.c
import me.simple.ktx.e
import me.simple.ktx.f
import me.simple.nm.multitype.BindingViewHolder
import me.simple.nm.multitype.a_2

/**
 * The listener is optional; it receives the row's Log and its adapter position.
 */
class DrinkRecordBinder(val onDeleteListener: ((Log, Int) -> Unit)?) :
    a_2<Log, ItemDrinkRecordBinding>() {

    @SuppressLint("SetTextI18n")
    override fun g(holder: BindingViewHolder<ItemDrinkRecordBinding>, item: Log) {
        with(holder.a()) {
            waterNumberTv.text = "${item.cup_volume}${UserManager.getVolumeUnit()}"
            dateTv.text = item.created_time
            pointView.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                color = ColorStateList.valueOf(Color.parseColor("#3FB9FF"))
            }

            tvDelete.e {
                // The position is read when this block runs, not at bind time, so it follows later
                // moves.
                onDeleteListener?.invoke(item, holder.adapterPosition)
            }
            //没有上下线
            if (c().size == 1) {
                // Connector state depends on position and list size, so rows must be rebound when
                // neighbours are inserted or removed.
                virtualBottom.c()
                virtualTop.c()
            } else {
                //最后一个
                if (holder.adapterPosition == c().lastIndex) {
                    // Single-item lists are handled above, so index 0 and the last index never
                    // coincide here.
                    virtualBottom.c()
                    virtualTop.f()
                } else if (holder.adapterPosition == 0) {
                    //第一个
                    virtualTop.c()
                    virtualBottom.f()
                } else {
                    //中间的
                    virtualTop.f()
                    virtualBottom.f()
                }
            }
        }
    }
}
