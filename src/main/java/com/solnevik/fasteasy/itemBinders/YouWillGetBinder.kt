/*
 * Binds a UserVipRightResp to a row: it shows the title, shades every other row, and uses basic to
 * choose between the icon_user_lock drawable, the icon_ok_green drawable, or the limitedText
 * label.
 */
package com.solnevik.fasteasy.itemBinders

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.ItemYouWillGetBinding
import com.solnevik.fasteasy.model.resp.UserVipRightResp
import me.simple.ktx.gone
import me.simple.ktx.visible
import me.simple.nm.multitype.BindingItemBinder
import me.simple.nm.multitype.BindingViewHolder

class YouWillGetBinder : BindingItemBinder<UserVipRightResp, ItemYouWillGetBinding>() {

    override fun onBindViewHolder(holder: BindingViewHolder<ItemYouWillGetBinding>, item: UserVipRightResp) {
        holder.binding.apply {
            titleText.text = item.title
            // Positions 1, 3 and 5 get the #F5F5F5 fill, while 0, 2 and 4 get transparent. A new
            // drawable is set on every bind, so a recycled row never keeps its old shade.
            if ((holder.adapterPosition + 1) % 2 == 0) {
                rootLayout.background = GradientDrawable().apply {
                    color = ColorStateList.valueOf(Color.parseColor("#F5F5F5"))
                }
            } else {
                rootLayout.background = GradientDrawable().apply {
                    color = ColorStateList.valueOf(Color.TRANSPARENT)
                }
            }
            // Only 1 and 2 show firstImage; any other value, 0 included, hides it and shows
            // limitedText instead.
            when (item.basic) {
                1 -> {
                    firstImage.visible()
                    firstImage.setImageResource(R.drawable.icon_user_lock)
                    limitedText.gone()
                }

                2 -> {
                    firstImage.visible()
                    firstImage.setImageResource(R.drawable.icon_ok_green)
                    limitedText.gone()
                }

                else -> {
                    firstImage.gone()
                    limitedText.visible()
                }
            }
        }
    }

}
