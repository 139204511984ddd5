/*
 * A horizontal tab bar that lays out one inflated item per Tab and tracks which one is selected.
 * Callers set up each Tab with its chained setters, add it with addTab, then choose the starting
 * tab with setCurrentItem. A click goes through onClick, which notifies mOnTabCheckListener and
 * then calls updateState to recolour every item and play the selected one's Lottie animation.
 * mTabViews and mTabs are parallel lists that addTab keeps in step, and their indexes match
 * currentPosition and each view's tag.
 */
package com.solnevik.fasteasy.customView

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.helpers.EventBus
import me.simple.ktx.gone
import me.simple.ktx.invisible
import me.simple.ktx.visible

class CustomTabView(ctx: Context, attr: AttributeSet) : LinearLayout(ctx, attr), View.OnClickListener {

    /**
     * Parallel to mTabs: entry i here is the inflated view for mTabs[i], and its tag holds i.
     */
    private var mTabViews: MutableList<View>?
    private var mTabs: MutableList<Tab>?
    private var currentPosition = 0
    var mOnTabCheckListener: ((View, Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        mTabViews = mutableListOf()
        mTabs = mutableListOf()
    }

    /**
     * Only the item at currentPosition changes, taking its default icon and selected colour; the
     * other items keep whatever they already show.
     */
    private fun setDefault() {
        mTabViews!!.forEachIndexed { index, view ->
            val tvText = view.findViewById<TextView>(R.id.custom_tab_text)!!
            val ivIcon = view.findViewById<ImageView>(R.id.custom_tab_icon)!!
            if (index == currentPosition) {
                ivIcon.setImageDrawable(ContextCompat.getDrawable(this.context, mTabs!![currentPosition].mIconDefaultResId))
                tvText.setTextColor(mTabs!![currentPosition].mSelectColor)
            }
        }
    }

    /**
     * Also stores the new position, so callers that set currentPosition beforehand end up writing
     * the same value twice.
     */
    private fun updateState(currentPosition: Int) {
        this.currentPosition = currentPosition
        mTabViews!!.forEachIndexed { index, view ->
            val tvText = view.findViewById<TextView>(R.id.custom_tab_text)!!
            val ivIcon = view.findViewById<ImageView>(R.id.custom_tab_icon)!!

            val lavIcon = view.findViewById<LottieAnimationView>(R.id.lav_icon)!!
            // The selected tab swaps its static icon for the Lottie view playing
            // mIconPressedLottieAsset; every other tab goes back to its normal icon and colour.
            if (index == currentPosition) {
                ivIcon.invisible()
                lavIcon.visible()
                lavIcon.setAnimation(mTabs!![index].mIconPressedLottieAsset)
                lavIcon.playAnimation()
                tvText.setTextColor(mTabs!![index].mSelectColor)
            } else {
                ivIcon.visible()
                lavIcon.invisible()
                ivIcon.setImageDrawable(ContextCompat.getDrawable(this.context, mTabs!![index].mIconNormalResId))
                tvText.setTextColor(mTabs!![index].mNormalColor)
            }
        }
    }

    /**
     * Describes one tab's look; every setter returns this so calls can be chained, and any value
     * not set keeps the default below.
     */
    class Tab {

        var mIconNormalResId = R.drawable.ic_tab_plan
        var mIconDefaultResId = R.drawable.ic_tab_plan
        var mIconPressedLottieAsset: String = "plan_lottie_data.json"
        var mNormalColor: Int = Color.parseColor("#989898")
        var mSelectColor: Int = Color.parseColor("#04C8DB")
        var mText: String? = "我的"
        var mDir: String? = ""

        fun setDefaultIcon(iconDefaultResId: Int): Tab{
            this.mIconDefaultResId = iconDefaultResId
            return this
        }

        fun setNormalIcon(iconNormalResId: Int): Tab {
            this.mIconNormalResId = iconNormalResId
            return this
        }

        fun setPressedIcon(lottieAsset: String): Tab {
            this.mIconPressedLottieAsset = lottieAsset
            return this
        }

        fun setColor(normalColor: Int): Tab {
            this.mNormalColor = normalColor
            return this
        }

        fun setCheckedColor(selectColor: Int): Tab {
            this.mSelectColor = selectColor
            return this
        }

        fun setText(text: String?): Tab {
            this.mText = text
            return this
        }
        fun setDir(dir: String ?):Tab{
            this.mDir = dir
            return this
        }
    }


    fun addTab(tab: Tab) {
        // Inflated without a parent, so the item's root layout params are not applied; show
        // assigns explicit params later.
        val inflateView = LayoutInflater.from(context).inflate(R.layout.custom_tab_item_layout, null)
        val tvText = inflateView.findViewById<TextView>(R.id.custom_tab_text)!!
        val ivIcon = inflateView.findViewById<ImageView>(R.id.custom_tab_icon)!!
        ivIcon.setImageDrawable(ContextCompat.getDrawable(context, tab.mIconNormalResId))
        tvText.text = tab.mText
        tvText.setTextColor(tab.mNormalColor)
        // The tag is the list size before adding, so tabs are numbered 0, 1, 2 in the order they
        // are added; onClick casts it back to Int.
        inflateView.tag = mTabViews!!.size
        inflateView.setOnClickListener(this)
        this.mTabViews?.add(inflateView)
        this.mTabs?.add(tab)
        addView(inflateView)
    }

    /**
     * A click on the tab that is already selected changes nothing, except that tab 3 posts true on
     * the "scrollToTop" channel; any other click runs the listener before the visuals update.
     */
    override fun onClick(v: View) {
        val tag = v.tag as Int
        if(tag == currentPosition){
            if(tag==3){
                EventBus.get().with<Boolean>("scrollToTop").value = true
            }
            return
        }
        currentPosition = tag
        mOnTabCheckListener?.invoke(v, tag)
        updateState(tag)
    }

    /**
     * Both lists are emptied on detach, so after a reattach the tabs must be added again before a
     * click or setCurrentItem has anything to act on.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mTabViews?.clear()
        mTabs?.clear()
    }

    /**
     * An out-of-range position falls back to 0, e.g. 5 with four tabs selects the first tab; the
     * click listener is not called.
     */
    fun setCurrentItem(position: Int) {
        var p = position
        if (p >= mTabs!!.size || p < 0) {
            p = 0
        }
        currentPosition = p
        updateState(p)
    }

    /**
     * Each item gets screen width divided by the tab count, e.g. 1080 / 4 = 270 px, with any
     * remainder dropped; with no tabs the loop body never runs, so nothing is divided by zero.
     */
    fun show() {
        mTabViews!!.forEachIndexed { _, view ->
            val width = this.resources.displayMetrics.widthPixels
            val partWidth = width / mTabs!!.size
            val layoutParams = LinearLayout.LayoutParams(partWidth, ViewGroup.LayoutParams.MATCH_PARENT)
            view.layoutParams = layoutParams
        }
    }

    /**
     * index must be a valid tab index; an empty list returns early, but an out-of-range index does
     * not.
     */
    fun showUnRead(index: Int, count: Int) {
        if (mTabViews == null || mTabViews!!.isEmpty()) {
            return;
        }

        var tvUnRead = mTabViews!![index].findViewById<TextView>(R.id.tv_unread)!!;
        // Counts above 99 show "99+"; zero or a negative count clears and hides the badge.
        if (count > 0) {
            tvUnRead.text = if (count > 99) "99+" else count.toString()
            tvUnRead.visible();
        } else {
            tvUnRead.text = "";
            tvUnRead.gone();
        }
    }
}
