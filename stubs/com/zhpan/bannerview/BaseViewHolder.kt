// Stands in for the page holder of zhpan's BannerViewPager, which no registry serves.
package com.zhpan.bannerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun <V : View> findViewById(id: Int): V? = itemView.findViewById(id)
}
