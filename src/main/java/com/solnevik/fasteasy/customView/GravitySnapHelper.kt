package com.solnevik.fasteasy.customView

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * With Gravity.START, snaps the item nearest the list's start edge onto that edge (other gravities
 * snap to the centre, as LinearSnapHelper does). When scrolling stops on a new item, the snap
 * listener gets that item's adapter position.
 */
class GravitySnapHelper(private val gravity: Int) : LinearSnapHelper() {

    private var recyclerView: RecyclerView? = null
    private var snapListener: ((Int) -> Unit)? = null
    private var lastSnapped = RecyclerView.NO_POSITION

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val view = rv.layoutManager?.let { findSnapView(it) } ?: return
            val position = rv.getChildAdapterPosition(view)
            if (position != RecyclerView.NO_POSITION && position != lastSnapped) {
                lastSnapped = position
                snapListener?.invoke(position)
            }
        }
    }

    fun setSnapListener(listener: (Int) -> Unit) {
        snapListener = listener
    }

    override fun attachToRecyclerView(rv: RecyclerView?) {
        if (rv !== recyclerView) {
            recyclerView?.removeOnScrollListener(scrollListener)
            rv?.addOnScrollListener(scrollListener)
            recyclerView = rv
        }
        super.attachToRecyclerView(rv)
    }

    private fun helper(lm: RecyclerView.LayoutManager): OrientationHelper =
        if (lm.canScrollHorizontally()) OrientationHelper.createHorizontalHelper(lm)
        else OrientationHelper.createVerticalHelper(lm)

    override fun calculateDistanceToFinalSnap(lm: RecyclerView.LayoutManager, targetView: View): IntArray? {
        if (gravity != Gravity.START) return super.calculateDistanceToFinalSnap(lm, targetView)
        val h = helper(lm)
        val distance = h.getDecoratedStart(targetView) - h.startAfterPadding
        return if (lm.canScrollHorizontally()) intArrayOf(distance, 0) else intArrayOf(0, distance)
    }

    override fun findSnapView(lm: RecyclerView.LayoutManager): View? {
        if (gravity != Gravity.START) return super.findSnapView(lm)
        val h = helper(lm)
        return (0 until lm.childCount).mapNotNull { lm.getChildAt(it) }
            .minByOrNull { Math.abs(h.getDecoratedStart(it) - h.startAfterPadding) }
    }

    /** Scrolls smoothly until the item at position rests on the snap edge. */
    fun smoothScrollToPosition(position: Int) {
        val rv = recyclerView ?: return
        val scroller = object : LinearSmoothScroller(rv.context) {
            override fun getHorizontalSnapPreference() = if (gravity == Gravity.START) SNAP_TO_START else SNAP_TO_ANY
            override fun getVerticalSnapPreference() = horizontalSnapPreference
        }
        scroller.targetPosition = position
        rv.layoutManager?.startSmoothScroll(scroller)
    }
}
