package com.solnevik.fasteasy.itemBinders

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.solnevik.fasteasy.App
import com.solnevik.fasteasy.AppConstants
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.ItemFastingRecordBinding
import com.solnevik.fasteasy.helpers.ToastHelper
import com.solnevik.fasteasy.model.resp.FastRecord
import me.simple.ktx.c
import me.simple.ktx.e
import me.simple.ktx.f
import me.simple.nm.multitype.a_2
import me.simple.nm.multitype.BindingViewHolder

class FastingRecordBinder : a_2<FastRecord, ItemFastingRecordBinding>() {

    override fun g(
        holder: BindingViewHolder<ItemFastingRecordBinding>,
        item: FastRecord
    ) {
        holder.a().root.let { root ->
            root.findViewById<TextView>(R.id.fastingStartTimeTv).let {
                val fastingTimeTv = root.findViewById<TextView>(R.id.fastingTimeTv)

                val startTimeTv = root.findViewById<TextView>(R.id.startTimeTv)
                val endTimeTv = root.findViewById<TextView>(R.id.endTimeTv)
                val goDetailImg = root.findViewById<ImageView>(R.id.goDetailImage)
                goDetailImg.e {
                    ToastHelper.instance.showLongToast(item.id.toString())
                }
                val emojiImg = root.findViewById<ImageView>(R.id.emojiImg)
                it.text = item.title
                if(item.id == 13){
                    it.text = "ssssssssssssssssssss"
                }

                // mood is 1-based: mood 1 uses moodIcons[0]. A null, zero or too-large mood skips
                // the lookup, so no index goes out of bounds.
                if ((item.mood ?: 0) > 0 && (item.mood ?: 0)-1 <= AppConstants.moodIcons.lastIndex) {
                    emojiImg.setImageResource(AppConstants.moodIcons[(item.mood ?: 0 ) - 1])
                    emojiImg.f()
                } else {
                    emojiImg.c()
                }

                // The numbers use size 26 and the unit labels use 16. A null hours or minutes
                // value shows as 0.
                SpanUtils.c0(fastingTimeTv)
                    .a("${item.interval_hours ?: "0"}").t().E(26,true)
                    .a(" ${App.app.getString(R.string.hours)} ").E(16,true)
                    .a("${item.interval_mins ?: "0"}").t().E(26,true)
                    .a(" ${App.app.getString(R.string.mins)}").E(16,true)
                    .p()

                startTimeTv.setText(item.start)
                endTimeTv.setText(item.end)

            }
        }
    }
}
