package com.solnevik.fasteasy.itemBinders

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.model.resp.GoodsConfig
import me.simple.ktx.singleClick
import me.simple.nm.multitype.BindingItemBinder
import me.simple.nm.multitype.BindingViewHolder

/**
 * One subscription product; both goods layouts share the ids read here. month is the product's
 * length in weeks, as weekPrice is the store price divided by it. Tapping a product makes it the
 * only selected one.
 */
open class GoodsConfigBinder<VB : ViewBinding> : BindingItemBinder<GoodsConfig, VB>() {
    override fun onBindViewHolder(holder: BindingViewHolder<VB>, item: GoodsConfig) {
        val root = holder.binding.root
        val context = root.context
        root.findViewById<TextView>(R.id.weeksTv)!!.text = "${item.month ?: ""}"
        root.findViewById<TextView>(R.id.weeksUnitTv)!!.text = context.getString(R.string.weeks1)
        // Store prices arrive once billing has answered; until then the server's price shows.
        root.findViewById<TextView>(R.id.moneyTv)!!.text =
            if (item.totalPrice.isNullOrEmpty()) "${item.price ?: ""}" else item.totalPrice
        root.findViewById<TextView>(R.id.perWeeksTv)!!.text =
            if (item.weekPrice.isNullOrEmpty()) "" else "${item.weekPrice} ${context.getString(R.string.per_week)}"
        root.findViewById<View>(R.id.bgView)!!.isSelected = item.selected
        root.findViewById<View>(R.id.clickArea)!!.singleClick {
            ReportHelper.reportSubscriptionGoodsClick(item.google_pay_code ?: "")
            adapterItems.forEach { (it as GoodsConfig).selected = it === item }
            adapter.notifyDataSetChanged()
        }
    }
}
