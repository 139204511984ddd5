/*
 * Shows a one-column age picker and hands the chosen age, as an Int, to the callback given at
 * construction. initView styles the picker through stylePicker, fills it with the strings "10" to
 * "70", and wires the save button. onCreate runs initWindow before initView. selectAge calls show
 * first, so the first showing runs onCreate and fills the list before the age is looked up.
 */
package com.solnevik.fasteasy.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import base.BaseDialog
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.solnevik.fasteasy.customView.BackgroundTextPickerView
import com.solnevik.fasteasy.databinding.DialogAgeBinding
import me.simple.ktx.singleClick
import units.DimensionUtils

/** The one-column picker look that the age, step-goal and water-goal dialogs share. */
internal fun stylePicker(picker: BackgroundTextPickerView) {
    picker.apply {
        setVisibleCount(5)
        setColor(Color.parseColor("#F5F5F5"))
        setBackgroundRadius(DimensionUtils.intDpToPx(12))
        setDividerVisible(true)
        setDividerMargin(0.0f)
        setDividerColor(Color.TRANSPARENT)
        setSelectedTextColor(Color.parseColor("#333333"))
        setUnSelectedTextColor(Color.parseColor("#989898"))
        // Selected and unselected rows use the same 18dp size, so only the colour and bold weight
        // mark the selected row.
        setSelectedTextSize(DimensionUtils.intDpToPx(18).toFloat())
        setUnSelectedTextSize(DimensionUtils.intDpToPx(18).toFloat())
        setSelectedIsBold(true)
    }
}

class AgePickerDialog(private val ctx: Context, private val func: (age: Int) -> Unit) :
    BaseDialog(ctx) {

    private val binding by DialogViewBinding(DialogAgeBinding::class.java)
    private val ages = mutableListOf<String>()

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        stylePicker(binding.selectPicker)

        // 年龄范围 10 到 70
        ages.clear()
        // The range is inclusive, so it adds 61 entries: i = 0 adds "10" and i = 60 adds "70".
        for (i in 0..60) {
            ages.add((i + 10).toString())
        }
        binding.selectPicker.setData(ages)
        binding.saveTv.singleClick {
            // The picker holds strings, so the selected item is parsed back to an Int. Every entry
            // added above is a plain decimal string.
            func(binding.selectPicker.getSelectedItem().toInt())
            this.dismiss()
        }
    }

    fun getHostContext(): Context {
        return ctx
    }

    fun selectAge(age: String) {
        show()
        // The lookup is by exact string. An age outside 10..70, or a differently written value
        // such as "07", leaves the picker where it was.
        if (ages.contains(age)) {
            binding.selectPicker.selectedItem(age)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initWindow(savedInstanceState)
        initView(savedInstanceState)
    }
}
