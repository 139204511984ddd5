/*
 * Two-option gender picker. When the save view is tapped, it passes the chosen localized label to
 * the callback and closes. initView styles the picker and fills it with the female and male
 * strings in that order. selectSex checks the picker's data, so it can preselect only after
 * initView has run. onCreate calls initWindow before initView.
 */
package com.solnevik.fasteasy.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import base.BaseDialog
import com.hi.dhl.binding.viewbind
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.customView.BackgroundTextPickerView
import com.solnevik.fasteasy.databinding.DialogGenderBinding
import me.simple.ktx.click
import units.DimensionUtils
import java.util.ArrayList

class GenderPickerDialog(val ctx: Context, private val func: (String) -> Unit) :
    BaseDialog(ctx) {
    private val binding: DialogGenderBinding by viewbind()

    override fun onCreate(bundle: Bundle?) {
        initWindow(bundle)
        initView(bundle)
    }

    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * Shows two rows on a light gray rounded background. The divider is visible with zero margin
     * and color 0, which is fully transparent. Selected and unselected rows share the 22dp text
     * size, so they differ only by color and bold weight.
     */
    private fun applyPickerStyle(picker: BackgroundTextPickerView) {
        picker.setVisibleCount(2)
        picker.setColor(Color.parseColor("#F5F5F5"))
        picker.setBackgroundRadius(DimensionUtils.intDpToPx(12))
        picker.setDividerVisible(true)
        picker.setDividerMargin(0F)
        picker.setDividerColor(0)
        picker.setSelectedTextColor(Color.parseColor("#333333"))
        picker.setUnSelectedTextColor(Color.parseColor("#989898"))
        picker.setSelectedTextSize(DimensionUtils.intDpToPx(22).toFloat())
        picker.setUnSelectedTextSize(DimensionUtils.intDpToPx(22).toFloat())
        picker.setSelectedIsBold(true)
    }

    override fun initView(bundle: Bundle?) {
        // 配置选择器的样式和数据
        applyPickerStyle(binding.selectPicker)
        // The order here is the order shown in the picker; the callback receives the label text
        // itself, not an index.
        val options: ArrayList<String> = arrayListOf()
        options.add(ctx.resources.getString(R.string.female))
        options.add(ctx.resources.getString(R.string.male))
        binding.selectPicker.setData(options)

        // 确定按钮点击事件处理
        binding.saveTv.click {
            // 获取用户选择的性别并回调
            func(binding.selectPicker.selectedItem)
            // Dismisses only after the callback has received the current selection.
            dismiss()
        }

    }

    /**
     * Selects only when sex equals one of the localized option labels, otherwise the current
     * selection stays. The options must already be set by initView.
     */
    fun selectSex(sex: String) {
        if (binding.selectPicker.data.contains(sex)) {
            binding.selectPicker.selectedItem(sex)
        }
    }
}
