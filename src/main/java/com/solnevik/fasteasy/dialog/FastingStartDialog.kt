/*
 * Base for a dialog where the user picks a day, an hour and a minute; subclasses supply the title,
 * the day labels and a live onTimeSelected hook. initView fills hours "00".."23" and minutes
 * "00".."59", gives the three wheels a left-rounded, a plain and a right-rounded background, and
 * wires the listeners. Every change and the final save build the same "<day> HH:mm:00" string. The
 * day text comes from items at the day wheel's position, not from dayOptions, and save hands the
 * string to func and then dismisses.
 */
package com.solnevik.fasteasy.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import base.BaseDialog
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.customView.BackgroundTextPickerView
import com.solnevik.fasteasy.databinding.DialogEditFastingStartBinding
import me.simple.ktx.click

abstract class FastingStartDialog(val ctx: Context, val func: (t: String) -> Unit) : BaseDialog(ctx) {
    val binding: DialogEditFastingStartBinding by DialogViewBinding(DialogEditFastingStartBinding::class.java)
    /**
     * Must hold one entry per dayOptions position before the hour, minute or save handlers fire.
     * Only the day listener checks the index; the others read items[dayPicker.selectedPosition]
     * directly and would throw if it is out of range.
     */
    val items: MutableList<String> = arrayListOf()

    val dayPicker: BackgroundTextPickerView
        get() = binding.dayPicker

    val hourPicker: BackgroundTextPickerView
        get() = binding.hourPicker

    val minPicker: BackgroundTextPickerView
        get() = binding.minPicker

    abstract val title: String
    abstract fun onTimeSelected(time: String)

    abstract val dayOptions: List<String>

    override fun getDialogAnimation(): Int = 0

    override fun getLayoutId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        initWindow(savedInstanceState)
        initView(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            titleTv.setText(title)
            saveBtn.click {
                // With items[2] = "X", hour "09" and minute "05", this sends "X 09:05:00"; the
                // seconds are always fixed at 00.
                func("${items[dayPicker.selectedPosition]} ${hourPicker.selectedItem}:${minPicker.selectedItem}:00")
                dismiss()
            }
            val hours = ArrayList<String>()
            for (i in 0 until 24) {
                hours.add(if (i < 10) "0$i" else i.toString())
            }
            val min = ArrayList<String>()
            for (i in 0 until 60) {
                min.add(if (i < 10) "0$i" else i.toString())
            }
            dayPicker.run {
                setData(dayOptions)
                setColor(Color.parseColor("#F5F5F5"))
                setDrawable(ContextCompat.getDrawable(ctx, R.drawable.bg_dynamic_drawable_left_rd12))
            }
            hourPicker.run {
                setData(hours)
                setColor(Color.parseColor("#F5F5F5"))
                setDrawable(GradientDrawable())
            }
            minPicker.run {
                setData(min)
                setColor(Color.parseColor("#F5F5F5"))
                setDrawable(ContextCompat.getDrawable(ctx, R.drawable.bg_dynamic_drawable_right_rd12))
            }
            dayPicker.addOnSelectedItemListener {
                // The position is checked against items, so a day wheel longer than items skips
                // the preview instead of failing.
                if (it in 0..items.lastIndex) {
                    onTimeSelected("${items[it]} ${hourPicker.selectedItem}:${minPicker.selectedItem}:00")
                }
            }
            hourPicker.addOnSelectedItemListener {
                onTimeSelected("${items[dayPicker.selectedPosition]} ${hourPicker.selectedItem}:${minPicker.selectedItem}:00")
            }
            minPicker.addOnSelectedItemListener {
                onTimeSelected("${items[dayPicker.selectedPosition]} ${hourPicker.selectedItem}:${minPicker.selectedItem}:00")
            }
        }
    }
}
