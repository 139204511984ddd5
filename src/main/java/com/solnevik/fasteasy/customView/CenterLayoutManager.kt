/*
 * LinearLayoutManager whose smooth scrolls end with the target item centred in the RecyclerView,
 * rather than only brought into view. smoothScrollToPosition hands each request to a new
 * CenterSmoothScroller, which overrides both the scroll distance and the scroll speed.
 */
package com.solnevik.fasteasy.customView

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

//实现自定义LayoutManager
class CenterLayoutManager(ctx: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(ctx, orientation, reverseLayout) {

    inner class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Returns the gap between the box centre and the view centre, ignoring snapPreference.
            // For a box of 0..1000 and a view of 100..300, this gives 500 - 200 = 300 pixels.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel, which shrink as density grows: at 480 dpi this is 0.625 ms
            // per pixel.
            return 300f / displayMetrics.densityDpi
        }
    }

    /**
     * 滑动指定item至可见区域的时候，把它移动到正中间
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val smoothScroller = CenterSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
