/*
 * Custom FrameLayout row that inflates item_body_measure into itself and shows a titled body
 * measurement next to a round coloured marker. Title and marker colour are read from XML
 * attributes at construction. setTitle can replace both later, and setValue fills the value text.
 */
package com.solnevik.fasteasy.customView

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.solnevik.fasteasy.R

class BodyRecordItemView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(ctx, attrs, defStyleAttr) {

    private val hipsTv by lazy { findViewById<TextView>(R.id.hipsTv)!! }
    private val hipsValueTv by lazy { findViewById<TextView>(R.id.hipsValueTv)!! }
    private val hipsFlag by lazy { findViewById<View>(R.id.hipsFlag)!! }

    init {

        // Inflation must come first, because the lazy lookups above resolve on first access a few
        // lines below and would throw if the layout were not attached yet.
        inflate(ctx, R.layout.item_body_measure, this)
        val typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.BodyRecordItemView)
        val title = typedArray.getString(R.styleable.BodyRecordItemView_title)
        hipsTv.text = title
        // Without a tintColor attribute the marker uses a fixed default colour.
        val color = typedArray.getColor(R.styleable.BodyRecordItemView_tintColor, Color.parseColor("#04C8DB"))
        val drawable = GradientDrawable()
        drawable.setColor(ColorStateList.valueOf(color))
        drawable.shape = GradientDrawable.OVAL
        hipsFlag.background = drawable

        typedArray.recycle()
    }

    /**
     * Builds a fresh oval drawable on each call, the same way init does, so title and marker
     * colour change together.
     */
    fun setTitle(title: String, color: Int) {
        hipsTv.text = title
        val drawable = GradientDrawable()
        drawable.setColor(ColorStateList.valueOf(color))
        drawable.shape = GradientDrawable.OVAL
        hipsFlag.background = drawable
    }

    @SuppressLint("SetTextI18n")
    fun setValue(value: String, unit: String) {
        // If parsing fails, parsedValue stays 0, so non-numeric text shows "-", just as zero or negative
        // values do.
        var parsedValue = 0f
        try {
            parsedValue = value.toFloat()
        } catch (ex: Exception) {

        }

        // The original string is shown, not the parsed number: "12.50" with "cm" gives "12.50cm",
        // while "0" or "-3" give "-".
        if (parsedValue > 0) {
            hipsValueTv.text = "${value}${unit}"
        } else {
            hipsValueTv.text = "-"
        }

    }
}
