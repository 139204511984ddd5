/*
 * Makes the settings row open the settings screen when clicked.
 */
package com.solnevik.fasteasy.itemBinders.personStatistic

import com.solnevik.fasteasy.activity.SettingsActivity
import com.solnevik.fasteasy.databinding.ItemSettingBinding
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.itemBinders.MineItemBinder
import com.solnevik.fasteasy.model.mine.MineBaseImpl
import me.simple.ktx.click
import me.simple.nm.multitype.BindingViewHolder

class SettingsBinder : MineItemBinder<MineBaseImpl, ItemSettingBinding>() {
    override fun onBindViewHolder(holder: BindingViewHolder<ItemSettingBinding>, item: MineBaseImpl) {
        // The listener is replaced on each bind. A click sends the settings-click report before
        // starting the activity from the clicked view's context.
        holder.binding.settingsLayout.click {
            ReportHelper.instance.reportMySettingClick()
            SettingsActivity.start(it.context)
        }
    }
}
