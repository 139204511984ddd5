/*
 * Binds a TargetData row as a text line with a small round marker: the title goes to contentTv and
 * the marker gets a filled oval background.
 */
package com.solnevik.fasteasy.itemBinders

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.solnevik.fasteasy.databinding.ItemSubscribeFixBinding
import com.solnevik.fasteasy.model.mine.TargetData
import me.simple.nm.multitype.BindingItemBinder
import me.simple.nm.multitype.BindingViewHolder

class SubscribeFixBinder : BindingItemBinder<TargetData, ItemSubscribeFixBinding>() {
  override fun onBindViewHolder(
    holder: BindingViewHolder<ItemSubscribeFixBinding>,
    item: TargetData
  ) {
    val binding = holder.binding
    binding.apply {
      // A fresh oval drawable per bind keeps rows from sharing one background instance.
      binding.pointFlag.background = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        color = ColorStateList.valueOf(Color.parseColor("#9a979b"))
      }
    }
    binding.contentTv.text = item.title
  }
}
