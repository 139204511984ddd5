/*
 * Frame layout that stacks a content view at child index 0 under a replaceable state view at index
 * 1. showStateView replaces whatever sits at index 1 and clearStateView removes it. setContentView
 * must run first, because a state view is only added once a child exists.
 */
package me.simple.nsv.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NiceStateLayout : FrameLayout {

    companion object {
        //内容布局的index
        private const val CONTENT_INDEX = 0

        //状态布局的index
        private const val STATE_INDEX = 1
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * 显示状态布局
     */
    fun showStateView(curView: View) {
        var lastView = getChildAt(STATE_INDEX)
        if (lastView != null) {
            removeView(lastView)
            if (childCount > 0) {
                addView(curView, STATE_INDEX)
            }
        } else {
            if (childCount > 0) {
                addView(curView, STATE_INDEX)
            }
        }
        //保证状态布局一直在最上层
        curView.bringToFront()
    }

    /**
     * 移除状态布局
     */
    fun removeStateView(lastView: View) {
        removeView(lastView)
    }

    /**
     * 清空状态布局
     */
    fun clearStateView() {
        // Removes only when a state view sits beside the content.
        if (childCount > 1) {
            removeViewAt(STATE_INDEX)
        }
    }

    /**
     * 添加内容布局
     */
    fun setContentView(contentView: View) {
        // Inserts at index 0 with match_parent (-1) width and height.
        addView(contentView, CONTENT_INDEX, LayoutParams(-1, -1))
    }
}
