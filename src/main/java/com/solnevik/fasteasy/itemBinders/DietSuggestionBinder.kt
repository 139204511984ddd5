/*
 * Renders the home diet card in one of two states picked by the current user's VIP flag: a
 * suggestion list for VIP users, a subscribe prompt otherwise.
 */
package com.solnevik.fasteasy.itemBinders

import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.activity.SubscribeActivity
import com.solnevik.fasteasy.databinding.ItemDietSuggestionBinding
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.model.HomeBaseImpl
import com.solnevik.fasteasy.model.resp.HomeMainResp
import me.simple.ktx.gone
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.nm.multitype.BindingItemBinder
import me.simple.nm.multitype.BindingViewHolder

class DietSuggestionBinder : BindingItemBinder<HomeBaseImpl, ItemDietSuggestionBinding>() {
  override fun onBindViewHolder(
    holder: BindingViewHolder<ItemDietSuggestionBinding>,
    item: HomeBaseImpl
  ) {
    val user = UserManager.getUser()
    // A null user counts as non-VIP.
    val isVip = user?.is_vip == true
    val binding = holder.binding
    // The click is wired on every bind in both states. It logs the click, then opens the
    // subscription screen with a fixed source label.
    binding.toSubscribeBtn.singleClick {
      ReportHelper.instance.reportDietNoVipClick("首页")
      SubscribeActivity.launch(binding.titleTv.context, "主页饮食推荐")
    }
    if (isVip) {
      binding.titleTv.text = holder.itemView.context.getText(R.string.diet_suggestions)
      // Only a HomeMainResp item fills dlvView; other HomeBaseImpl items leave its previous data
      // in place.
      binding.vipGroup.visible()
      binding.noVipGroup.gone()
      (item as? HomeMainResp)?.let {
        binding.dlvView.bindData(it.suggestion)
      }
    } else {
      binding.titleTv.text = holder.itemView.context.getText(R.string.diet_suggestions_plan)
      binding.noVipGroup.visible()
      binding.vipGroup.gone()
    }
  }
}
