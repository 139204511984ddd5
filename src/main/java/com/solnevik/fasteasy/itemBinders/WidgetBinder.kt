/*
 * Binds the home widgets card: tapping its image sends a home click report and opens
 * WidgetActivity. The bound item is never read.
 */
package com.solnevik.fasteasy.itemBinders

import com.solnevik.fasteasy.activity.WidgetActivity
import com.solnevik.fasteasy.databinding.ItemWidgetsBinding
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.model.HomeBaseImpl
import me.simple.ktx.singleClick
import me.simple.nm.multitype.BindingViewHolder
import me.simple.nm.multitype.BindingItemBinder

/**
 * 首页小组件
 */
class WidgetBinder : BindingItemBinder<HomeBaseImpl, ItemWidgetsBinding>() {

    override fun onBindViewHolder(holder: BindingViewHolder<ItemWidgetsBinding>, item: HomeBaseImpl) {
        with(holder.binding) {
            image.singleClick {
                ReportHelper.reportHomeClick()
                // The activity is started from the image's own context, so the binder holds no
                // activity reference.
                WidgetActivity.start(image.context)
            }
        }
    }
}
