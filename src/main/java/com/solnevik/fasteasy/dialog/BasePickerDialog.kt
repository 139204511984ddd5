/*
 * Base for two-column picker dialogs. Subclasses supply the left and right pickers, the content
 * view and the save button. initView styles the two pickers as halves of one rounded block. The
 * left picker has its text aligned to the end and a left-rounded drawable. The right picker has
 * its text at the start and a right-rounded drawable, so the two columns' text sits by their
 * shared edge. It then gives the content view a rounded #F5F5F5 background and fills only the
 * right picker with digits. The left picker's data and the save view are not set here.
 */
package com.solnevik.fasteasy.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import base.BaseDialog
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.customView.BackgroundTextPickerView
import units.DimensionUtils

abstract class BasePickerDialog(private val ctx: Context) : BaseDialog(ctx) {

    private fun stylePickers(
        leftPicker: BackgroundTextPickerView,
        rightPicker: BackgroundTextPickerView,
    ) {
        leftPicker.apply {
            setVisibleCount(5)
            setColor(Color.parseColor("#F5F5F5"))
            setDrawable(
                ContextCompat.getDrawable(
                    this@BasePickerDialog.getHostContext(),
                    R.drawable.bg_dynamic_drawable_left_rd12
                )
            )
            setDividerVisible(true)
            setDividerMargin(0.0f)
            // END gravity on the left column and START on the right push both texts toward the
            // middle seam.
            setGravity(Gravity.END)
            setDividerColor(Color.TRANSPARENT)
            setSelectedTextColor(Color.parseColor("#333333"))
            setUnSelectedTextColor(Color.parseColor("#989898"))
            setSelectedTextSize(DimensionUtils.intDpToPx(18).toFloat())
            setUnSelectedTextSize(DimensionUtils.intDpToPx(18).toFloat())
            setSelectedIsBold(true)
        }
        rightPicker.apply {
            setVisibleCount(5)
            setGravity(Gravity.START)
            setColor(Color.parseColor("#F5F5F5"))
            setDrawable(
                ContextCompat.getDrawable(
                    this@BasePickerDialog.getHostContext(),
                    R.drawable.bg_dynamic_drawable_right_rd12
                )
            )
            setDividerVisible(true)
            setDividerMargin(0.0f)
            setDividerColor(Color.TRANSPARENT)
            setSelectedTextColor(Color.parseColor("#333333"))
            setUnSelectedTextColor(Color.parseColor("#989898"))
            setSelectedTextSize(DimensionUtils.intDpToPx(18).toFloat())
            setUnSelectedTextSize(DimensionUtils.intDpToPx(18).toFloat())
            setSelectedIsBold(true)
        }
    }

    fun getHostContext(): Context {
        return ctx
    }

    /**
     * getLeftPicker and getRightPicker are each called more than once in initView, so they should
     * keep returning the same view.
     */
    abstract fun getLeftPicker(): BackgroundTextPickerView

    abstract fun getRightPicker(): BackgroundTextPickerView

    abstract fun getContentView(): View

    abstract fun getSaveView(): TextView

    /**
     * Only the three view getters are used here. getSaveView is not called by this class.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Styling runs before setData on the right picker, and each picker is styled exactly once
        // per initView call.
        stylePickers(getLeftPicker(), getRightPicker())
        val datas = mutableListOf<String>()
        // The range is inclusive, so the right column gets ten entries, "0" through "9".
        for (i in 0..9) {
            datas.add(i.toString())
        }
        // A new drawable is built on each call, so the background is not shared with other views.
        val shape: GradientDrawable = GradientDrawable()
        val colorStateList = ColorStateList.valueOf(Color.parseColor("#F5F5F5"))
        shape.color = colorStateList
        shape.cornerRadius = DimensionUtils.intDpToPx(12).toFloat()
        getContentView().background = shape
        getRightPicker().setData(datas)
    }
}
