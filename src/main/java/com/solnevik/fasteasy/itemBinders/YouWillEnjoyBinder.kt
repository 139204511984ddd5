/*
 * Binds a UserVipRightResp to a row by setting its title on contentText; YouWillGetBinder binds
 * the same type to a different layout.
 */
package com.solnevik.fasteasy.itemBinders

import com.solnevik.fasteasy.databinding.ItemYouWillEnjoyBinding
import com.solnevik.fasteasy.model.resp.UserVipRightResp
import me.simple.nm.multitype.BindingItemBinder
import me.simple.nm.multitype.BindingViewHolder

class YouWillEnjoyBinder :
    BindingItemBinder<UserVipRightResp, ItemYouWillEnjoyBinding>() {

    override fun onBindViewHolder(holder: BindingViewHolder<ItemYouWillEnjoyBinding>, item: UserVipRightResp) {
        holder.binding.contentText.text = item.title
    }
}
