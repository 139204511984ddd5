// Stands in for zhpan's BannerViewPager (com.zhpan.bannerview), which no registry serves: a
// ViewPager2 that shows an app MyBaseBannerAdapter, loops and turns pages by itself when auto play
// is on, and moves a page indicator. Only the members the app calls.
package com.zhpan.bannerview

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.solnevik.fasteasy.helpers.bannerAdapter.MyBaseBannerAdapter
import com.zhpan.bannerview.utils.BannerUtils
import com.zhpan.indicator.IndicatorView

class BannerViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    fun interface OnPageClickListener {
        fun onPageClick(clickedView: View, position: Int)
    }

    private val pager = ViewPager2(context)
    private var ownIndicator: IndicatorView? = IndicatorView(context)
    private var indicator: IndicatorView = ownIndicator!!
    private var adapter: MyBaseBannerAdapter<Any?>? = null
    private var autoPlay = true
    private var interval = 3000L
    private var indicatorStyle = 0
    private val turn = object : Runnable {
        override fun run() {
            pager.currentItem = pager.currentItem + 1
            postDelayed(this, interval)
        }
    }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(indicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicator.onPageSelected(BannerUtils.getRealPosition(position, adapter?.realCount ?: 0))
            }
        })
    }

    /**
     * Only destruction stops the turning here, whereas zhpan's banner also stops on pause and
     * starts again on resume.
     */
    fun registerLifecycleObserver(lifecycle: Lifecycle) = apply {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = stopLoop()
        })
    }

    @Suppress("UNCHECKED_CAST")
    fun setAdapter(adapter: MyBaseBannerAdapter<*>) = apply { this.adapter = adapter as MyBaseBannerAdapter<Any?> }

    fun setAutoPlay(autoPlay: Boolean) = apply { this.autoPlay = autoPlay }

    fun setLoopTime(interval: Int) = apply { this.interval = interval.toLong() }

    /**
     * The style is stored but never read, so dots are always rounded bars, whereas zhpan's banner
     * changes the indicator shape by style.
     */
    fun setIndicatorStyle(style: Int) = apply { indicatorStyle = style }

    fun setIndicatorView(view: IndicatorView) = apply {
        ownIndicator?.let { removeView(it) }
        ownIndicator = null
        view.normalColor = indicator.normalColor
        view.checkedColor = indicator.checkedColor
        indicator = view
    }

    fun setIndicatorSliderColor(normalColor: Int, checkedColor: Int) = apply {
        indicator.normalColor = normalColor
        indicator.checkedColor = checkedColor
    }

    fun setIndicatorSliderWidth(width: Int) = apply { indicator.sliderWidth = width }

    fun setIndicatorHeight(height: Int) = apply { indicator.sliderHeight = height }

    fun setIndicatorSliderGap(gap: Int) = apply { indicator.sliderGap = gap }

    fun setIndicatorSliderRadius(radius: Int) = apply { indicator.sliderRadius = radius.toFloat() }

    fun setIndicatorMargin(left: Int, bottom: Int) = apply {
        (ownIndicator?.layoutParams as? LayoutParams)?.setMargins(left, 0, left, bottom)
    }

    fun setRoundCorner(radius: Int) = setBannerRound(radius.toFloat())

    fun setBannerRound(radius: Float) = apply {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) = outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
        clipToOutline = true
    }

    /**
     * Shows data; with auto play on, the pages loop and turn every loop time.
     */
    fun create(data: List<Any?>) {
        val adapter = adapter ?: return
        stopLoop()
        adapter.replaceData(data)
        adapter.setLoop(autoPlay)
        pager.adapter = adapter
        indicator.pageSize = data.size
        indicator.requestLayout()
        if (autoPlay && data.size > 1) {
            pager.setCurrentItem(MyBaseBannerAdapter.MAX_LOOP_COUNT / 2 - MyBaseBannerAdapter.MAX_LOOP_COUNT / 2 % data.size, false)
            postDelayed(turn, interval)
        }
    }

    private fun stopLoop() {
        removeCallbacks(turn)
    }

    override fun onDetachedFromWindow() {
        stopLoop()
        super.onDetachedFromWindow()
    }
}
