/*
 * Lets the user pick a reminder interval from 0.5 to 5 hours in half-hour steps and returns it as
 * a Float. initView builds the ten labels and styles the single wheel. It also switches the
 * wheel's unit between the singular and plural hour strings as the selection moves. On save it
 * passes the chosen value to the callback and dismisses, and selectTime shows the dialog and
 * preselects a stored value.
 */
package com.solnevik.fasteasy.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import base.BaseDialog
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.DialogWaterRemindBinding
import me.simple.ktx.click
import units.DimensionUtils

class WaterRemindDialog(val ctx: Context, func: (t: Float) -> Unit) : BaseDialog(ctx) {
    private val binding: DialogWaterRemindBinding by DialogViewBinding(DialogWaterRemindBinding::class.java)
    private val items = ArrayList<String>()
    private val onValueSelected: (t: Float) -> Unit = func

    override fun onCreate(savedInstanceState: Bundle?) {
        initWindow(savedInstanceState)
        initView(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            // Cleared first so that a repeated initView does not double the list.
            items.clear()
            var f = 0f
            for (i in 0 until 10) {
                f += 0.5f
                // Whole values lose their ".0": 1.0f becomes "1" and 5.0f becomes "5", while "0.5"
                // and "1.5" stay as they are.
                items.add(f.toString().replace(".0", ""))
            }
            hourPicker.run {
                setUnit(ctx.getString(R.string.hour))
                setData(items)
                setColor(Color.parseColor("#F5F5F5"))
                setDrawable(GradientDrawable().apply {
                    cornerRadius = DimensionUtils.intDpToPx(12).toFloat()
                    setColor(ColorStateList.valueOf(Color.parseColor("#F5F5F5")))
                })
            }
            hourPicker.addOnSelectedItemListener {
                if (it in 0..items.lastIndex) {
                    // Only the "1" entry takes the singular unit; invalidate then redraws the
                    // wheel with the new label.
                    if (items[it].toFloat() == 1f) {
                        hourPicker.setUnit(ctx.getString(R.string.hour))
                    } else {
                        hourPicker.setUnit(ctx.getString(R.string.hours))
                    }
                    hourPicker.invalidate()
                }
            }
            saveBtn.click {
                onValueSelected(hourPicker.selectedItem.toFloat())
                dismiss()
            }
        }
    }

    fun selectTime(time: String) {
        show()
        // Stripping ".0" lets a stored "2.0" match the "2" label; a value not in the list leaves
        // the current selection unchanged.
        val t = time.replace(".0", "")
        if (items.contains(t)) {
            binding.hourPicker.selectedItem(t)
        }
    }

    override fun getDialogAnimation(): Int = 0

    override fun getLayoutId(): Int = 0
}
