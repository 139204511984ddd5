/*
 * Shows a dialog with an hour wheel and a minute wheel and reports the chosen time to a callback.
 * onCreate sets up the window and then initView, which fills both wheels and wires the save
 * button. Saving passes the "HH:mm" text plus the hour as an Int to onTimeSelected, then
 * dismisses. showWithTime reuses the dialog: it shows it, replaces the title and button text given
 * to the constructor, and preselects a time.
 */
package com.solnevik.fasteasy.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import androidx.core.content.ContextCompat
import base.BaseDialog
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.DialogCommonTimeSelectBinding
import me.simple.ktx.click

open class CommonTimeSelectDialog(
    ctx: Context,
    private val title: String = "",
    private val buttonText: String = "",
    onTimeSelected: (String, Int) -> Unit
) : BaseDialog(ctx) {
    private val binding: DialogCommonTimeSelectBinding by DialogViewBinding(DialogCommonTimeSelectBinding::class.java)
    private val hourOptions = ArrayList<String>()
    private val minuteOptions = ArrayList<String>()
    private val onTimeSelected: (String, Int) -> Unit = onTimeSelected

    /**
     * Read fresh from the two wheels on each access, so hour "07" and minute "05" give "07:05";
     * the zero padding comes from the option lists.
     */
    private val selectedTime get() = "${binding.hourPicker.selectedItem}:${binding.minPicker.selectedItem}"

    override fun onCreate(savedInstanceState: Bundle?) {
        initWindow(savedInstanceState)
        initView(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupPickers()
        binding.run {
            titleTv.setText(title)
            saveBtn.setText(buttonText)
            saveBtn.click {
                // The hour is parsed from its padded text, so "07" arrives as 7.
                onTimeSelected(selectedTime, binding.hourPicker.selectedItem.toInt())
                dismiss()
            }
        }
    }

    /**
     * One pass fills both lists: hours "00".."23" (only i < 24) and minutes "00".."59". Called
     * from initView, so it should run once per dialog, or the rows would be added twice.
     */
    private fun setupPickers() {
        for (i in 0 until 60) {
            if (i < 24) {
                if (i < 10) hourOptions.add("0$i") else hourOptions.add("$i")
            }
            if (i < 10) minuteOptions.add("0$i") else minuteOptions.add("$i")
        }

        binding.run {
            // The divider spans one of the five visible rows
            minPicker.post {
                divider.layoutParams.height = minPicker.height / 5
                divider.requestLayout()
            }
            minPicker.run {
                setData(minuteOptions)
                setColor(Color.parseColor("#F5F5F5"))
                // The minute column takes start gravity and the right-corner background, while the
                // hour column takes end gravity and the left-corner background, so the two mirror
                // each other.
                setGravity(Gravity.START)
                setDrawable(ContextCompat.getDrawable(context, R.drawable.bg_dynamic_drawable_right_rd12))
            }

            hourPicker.run {
                setColor(Color.parseColor("#F5F5F5"))
                setData(hourOptions)
                setGravity(Gravity.END)
                setDrawable(ContextCompat.getDrawable(context, R.drawable.bg_dynamic_drawable_left_rd12))
            }
        }
    }

    fun showWithTime(title: String, time: String, buttonText: String) {
        // show() comes first so that the view, and with it the filled wheels, exist before any
        // item is preselected.
        show()
        binding.run {
            titleTv.setText(title)
            saveBtn.setText(buttonText)
            // Without a colon nothing is preselected; with one, "08:30" splits into "08" for the
            // hour wheel and "30" for the minute wheel.
            if (time.contains(":")) {
                hourPicker.selectedItem(time.split(":")[0])
                minPicker.selectedItem(time.split(":")[1])
            }
        }
    }

    override fun getDialogAnimation(): Int = 0

    override fun getLayoutId(): Int = 0
}
