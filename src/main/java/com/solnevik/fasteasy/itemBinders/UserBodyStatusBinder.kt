/*
 * Binds a UserBodyStatusListBean to a cell sized from the screen width, showing its icon, an
 * optional arrow, and a selected or dimmed circle depending on isCurrent. Taps on the icon go to
 * onSelected as the adapter position, except for items marked fake, which keep their space but are
 * hidden.
 */
package com.solnevik.fasteasy.itemBinders

import com.blankj.utilcode.util.ScreenUtils
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.ItemUserBodyStatusBinderBinding
import com.solnevik.fasteasy.model.UserBodyStatusListBean
import me.simple.ktx.invisible
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.nm.multitype.BindingItemBinder
import me.simple.nm.multitype.BindingViewHolder

class UserBodyStatusBinder(private val onSelected: (Int) -> Unit) :
    BindingItemBinder<UserBodyStatusListBean, ItemUserBodyStatusBinderBinding>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemUserBodyStatusBinderBinding>,
        item: UserBodyStatusListBean
    ) {
        if (item.isFinal) {
            // The final item takes 0.169 of ScreenUtils.getScreenWidth(), the same factor as the height, so it
            // is square; other items use 0.329. With 1080 the widths are 182 and 355 and the
            // height is 182, since toInt() truncates.
            val width = (ScreenUtils.getScreenWidth() * 0.169f).toInt()
            holder.itemView.layoutParams.width = width
        } else {
            val width = (ScreenUtils.getScreenWidth() * 0.329f).toInt()
            holder.itemView.layoutParams.width = width
        }
        holder.itemView.layoutParams.height = (ScreenUtils.getScreenWidth() * 0.169f).toInt()
        holder.binding.apply {
            if (item.showArrow) {
                arrowImage.visible()
            } else {
                arrowImage.invisible()
            }
            iconImage.setImageResource(item.icon)
            backgroundImage.setBackgroundResource(R.drawable.bg_body_status_circle_unselected)
            // A fake item still takes its computed width and height but is not drawn, and its taps
            // are ignored below.
            if (!item.fake) {
                holder.itemView.visible()
            } else {
                holder.itemView.invisible()
            }
            // The current item gets the selected circle at full opacity; every other item gets the
            // unselected circle with both images at half opacity.
            if (item.isCurrent) {
                backgroundImage.setBackgroundResource(R.drawable.bg_body_status_circle_selected)
                iconImage.alpha = 1f
                backgroundImage.alpha = 1f
            } else {
                backgroundImage.setBackgroundResource(R.drawable.bg_body_status_circle_unselected)
                backgroundImage.alpha = 0.5f
                iconImage.alpha = 0.5f
            }
        }
        holder.binding.iconImage.singleClick {
            if (!item.fake) {
                // adapterPosition is read when the tap happens, not at bind time, so it reflects
                // moves since the last bind; RecyclerView returns -1 if the row has no position.
                onSelected.invoke(holder.adapterPosition)
            }
        }
    }
}
