/*
 * Lays out one equal-width title per ViewPager page, opens a page on tap and slides a bar under
 * the current title.
 */
package com.flyco.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * Stand-in for com.flyco.tablayout.SlidingTabLayout (FlycoTabLayout, JitPack only): one title per
 * ViewPager page, tapping a title opens its page, and a bar under the current title follows the
 * pager. Only the members the app calls.
 */
class SlidingTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), ViewPager.OnPageChangeListener {

    /**
     * The bar colour is fixed here, whereas FlycoTabLayout reads tl_indicator_color from the
     * layout.
     */
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#04C8DB") }
    private var position = 0
    private var offset = 0f

    init {
        orientation = HORIZONTAL
        setWillNotDraw(false)
    }

    fun setViewPager(pager: ViewPager, titles: Array<String>) {
        removeAllViews()
        titles.forEachIndexed { i, title ->
            addView(TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                setOnClickListener { pager.currentItem = i }
            }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        pager.addOnPageChangeListener(this)
        onPageSelected(pager.currentItem)
    }

    fun getTitleView(tab: Int): TextView = getChildAt(tab) as TextView

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.position = position
        offset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        for (i in 0 until childCount) getTitleView(i).isSelected = i == position
        onPageScrolled(position, 0f, 0)
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (childCount == 0) return
        val w = width / childCount.toFloat()
        val left = (position + offset) * w
        canvas.drawRect(left + w / 4, height - 3 * resources.displayMetrics.density, left + w * 3 / 4, height.toFloat(), indicatorPaint)
    }
}
