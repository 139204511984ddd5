/*
 * Draws a row of pill-shaped page indicators and a highlight pill that slides between them as a
 * ViewPager scrolls. Once registered as the pager's page-change listener, onPageScrolled stores
 * the page index and scroll fraction and redraws, and onDraw paints indicatorNumber gray slots and
 * then the highlight at the interpolated offset. onMeasure sizes the view to exactly fit the row.
 * Reaching the last page calls the listener set through setThemeListenner.
 */
package com.solnevik.fasteasy.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.solnevik.fasteasy.R
import me.jessyan.autosize.utils.AutoSizeUtils

class ThemesIndicatorView(val ctx: Context, attrs: AttributeSet) : View(
    ctx,
    attrs
), ViewPager.OnPageChangeListener {
    val indicatorWidth: Int = AutoSizeUtils.dp2px(ctx, 40f)
    val indicatorHeight: Int = AutoSizeUtils.dp2px(ctx, 6f)
    /**
     * Horizontal step from one slot's left edge to the next: one pill plus a 10dp gap, e.g. 40 +
     * 10 = 50 units.
     */
    val perIncatorScrollDistance: Int =indicatorWidth+ AutoSizeUtils.dp2px(ctx, 10f)

    var indicatorNumber = 6


    val bgDrawable: Drawable? = ContextCompat.getDrawable(ctx, R.drawable.bg_indicator_gray)
    val highlightDrawable = ContextCompat.getDrawable(ctx, R.drawable.bg_indicator_04c8db)

    var position = 0
    var positionOffset = 0f
    var themeIdFunc: ((state: Int) -> Unit)? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in 0 until indicatorNumber) {
            bgDrawable?.setBounds(
                i * perIncatorScrollDistance, 0,
                i * perIncatorScrollDistance + indicatorWidth, indicatorHeight
            )
            bgDrawable?.draw(canvas)
        }

        // Highlight left edge is (position + fraction) * step, so with step 50, position 1 and
        // offset 0.5 it sits at 75, halfway between slots 1 and 2.
        val left = positionOffset * perIncatorScrollDistance + position * perIncatorScrollDistance
        highlightDrawable?.setBounds(
            left.toInt(), 0,
            left.toInt() + indicatorWidth, indicatorHeight
        )
        highlightDrawable?.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heigthSize = MeasureSpec.getSize(heightMeasureSpec)
        // Ignores the parent's specs and reports n pills plus n-1 gaps, with no trailing gap: 6 *
        // 40 + 5 * 10 = 290 dp wide, one pill high.
        setMeasuredDimension(
            indicatorWidth * indicatorNumber+(indicatorNumber-1) * AutoSizeUtils.dp2px(
                ctx,
                10f
            ), indicatorHeight
        )
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.position = position
        this.positionOffset = positionOffset
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Fires only on the last page and passes the one-based page number, e.g. page 5 of 6
        // reports 6.
        if (position == indicatorNumber - 1) {
            themeIdFunc?.invoke(position + 1)
        }
    }

    fun setThemeListenner(listener: (state: Int) -> Unit) {
        this.themeIdFunc = listener
    }
}
