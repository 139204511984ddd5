/*
 * Fills one fasting-record row. It looks up the row's views by id on the binding root, writes the
 * title, start and end text, picks a mood icon and builds a styled duration string. Each bind also
 * attaches a new click handler to the detail image that captures the current item.
 */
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
import me.simple.ktx.invisible
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.nm.multitype.BindingItemBinder
import me.simple.nm.multitype.BindingViewHolder

class FastingRecordBinder : BindingItemBinder<FastRecord, ItemFastingRecordBinding>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemFastingRecordBinding>,
        item: FastRecord
    ) {
        holder.binding.root.let { root ->
            root.findViewById<TextView>(R.id.fastingStartTimeTv)!!.let {
                val fastingTimeTv = root.findViewById<TextView>(R.id.fastingTimeTv)!!

                val startTimeTv = root.findViewById<TextView>(R.id.startTimeTv)!!
                val endTimeTv = root.findViewById<TextView>(R.id.endTimeTv)!!
                val goDetailImg = root.findViewById<ImageView>(R.id.goDetailImage)!!
                goDetailImg.singleClick {
                    ToastHelper.showLongToast(item.id.toString())
                }
                val emojiImg = root.findViewById<ImageView>(R.id.emojiImg)!!
                // The title goes into the view fetched by the outer let, not into startTimeTv.
                it.text = item.title

                // mood counts from 1, so mood 1 shows moodIcons[0]. A null, zero or negative mood,
                // or one above moodIcons.size, hides the icon, which keeps the index inside the
                // array.
                if ((item.mood ?: 0) > 0 && (item.mood ?: 0)-1 <= AppConstants.moodIcons.lastIndex) {
                    emojiImg.setImageResource(AppConstants.moodIcons[(item.mood ?: 0 ) - 1])
                    emojiImg.visible()
                } else {
                    emojiImg.invisible()
                }

                // Missing hours or minutes print as 0. For example, hours 16 and minutes 30 give
                // 16 and 30 in bold 26sp, each followed by its 16sp unit word from R.string.hours
                // or R.string.mins.
                SpanUtils.with(fastingTimeTv)
                    .append("${item.interval_hours ?: "0"}").setBold().setFontSize(26,true)
                    .append(" ${App.app.getString(R.string.hours)} ").setFontSize(16,true)
                    .append("${item.interval_mins ?: "0"}").setBold().setFontSize(26,true)
                    .append(" ${App.app.getString(R.string.mins)}").setFontSize(16,true)
                    .create()

                // Start and end are shown as they come, with no formatting.
                startTimeTv.setText(item.start)
                endTimeTv.setText(item.end)

            }
        }
    }
}
