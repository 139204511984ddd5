/*
 * A toolbar view that inflates a layout into itself and exposes its back button, title, title
 * image, right-hand icon and text option, status-bar spacer and background through lazily
 * looked-up children. Subclasses can swap the layout through getLayout, but that layout must
 * contain every id looked up here. Each lookup uses !! and throws on first access if an id is
 * missing. Setters show the relevant child before configuring it, and some getters also make their
 * child visible just by being read.
 */
package com.solnevik.fasteasy.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.solnevik.fasteasy.R
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import units.DimensionUtils

open class SToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Kotlin runs initializers in declaration order, so this runs before mToolbarView is assigned.
     * initAttrs must not touch the child views.
     */
    init {
        initAttrs(attrs)
    }

    /**
     * This is called from the property initializer during construction. An override therefore runs
     * before the subclass's own fields are set, and it should return a constant layout id.
     */
    open fun getLayout(): Int {
        return R.layout.layout_toolbar;
    }

    /**
     * The layout is inflated with attachToRoot set to true, so the returned view is this SToolbar
     * itself and the lookups below search its inflated children.
     */
    val mToolbarView: View =
        LayoutInflater.from(context).inflate(getLayout(), this, true)

    private val mIvToolbarBack by lazy {
        mToolbarView.findViewById<ImageView>(R.id.ivToolbarBack)!!
    }

    private val mTvToolbarTitle by lazy {
        mToolbarView.findViewById<TextView>(R.id.tvToolbarTitle)!!
    }

    private val mVipFlag by lazy {
        mToolbarView.findViewById<ImageView>(R.id.vipFlagToolBar)!!
    }

    private val mTvToolbarTitleImage by lazy {
        mToolbarView.findViewById<ImageView>(R.id.tvToolbarTitleImage)!!
    }

    /**
     * 右边确定图标
     */
    private val mIvToolbarSure by lazy {
        mToolbarView.findViewById<ImageView>(R.id.ivToolbarSure)!!
    }

    /**
     * 右边确定文本
     */
    private val mTvRightOption by lazy {
        mToolbarView.findViewById<TextView>(R.id.right_option_tv)!!
    }

    /**
     * ToolBar整体背景
     */
    private val mBackground by lazy {
        mToolbarView.findViewById<ConstraintLayout>(R.id.background)!!
    }

    /**
     * 沉浸式
     */
    private val mStatesBar by lazy {
        mToolbarView.findViewById<Space>(R.id.topStateBarHeight)!!
    }

    /**
     * 右边问号
     */
    private val mQuestionImage by lazy { mToolbarView.findViewById<ImageView>(R.id.questionImage)!! }

    private val mTitleBg by lazy { mToolbarView.findViewById<ImageView>(R.id.titleBg)!! }

    /**
     * Reading question, rightOption or titleImage makes that view visible every time. sureImage,
     * title, vipFlag and backImage are returned unchanged.
     */
    val question get() = mQuestionImage.apply { visible() }

    val rightOption get() = mTvRightOption.apply { visible() }

    val sureImage get() = mIvToolbarSure

    val title get() = mTvToolbarTitle

    val titleImage get() = mTvToolbarTitleImage.apply { visible() }

    val vipFlag get() = mVipFlag

    val backImage get() = mIvToolbarBack

    private fun initAttrs(attrs: AttributeSet?) {
    }

    /**
     * A null or empty title returns early and leaves the previous text and visibility in place. A
     * String argument resolves to the overload below.
     */
    fun setToolbarTitle(s: CharSequence?) {
        if (null == s || s.isEmpty()) {
            return
        }
        mTvToolbarTitle.run {
            visible()
            text = s
        }
    }

    fun setToolbarTitle(s: String?) {
        if (null == s || s.isEmpty()) {
            return
        }
        mTvToolbarTitle.run {
            visible()
            text = s
        }
    }

    /**
     * 设置ToolBar整个背景背景
     */
    fun setToolBarBackground(resId: Int) {
        mBackground.setBackgroundResource(resId)
    }

    fun setToolBarTitleBg() {
        mTitleBg.visible()
        // Gives the title 8 dp of left and right padding, converted to pixels, so the text sits
        // inside the now visible title background.
        val horizontalPadding = DimensionUtils.intDpToPx(8)
        mTvToolbarTitle.setPadding(horizontalPadding, 0, horizontalPadding, 0)
    }

    fun setSureClick(onClick: () -> Unit) {
        mIvToolbarSure.visible()
        mIvToolbarSure.singleClick {
            onClick()
        }
    }

    fun setBackClick(onClick: () -> Unit) {
        mIvToolbarBack.visible()
        mIvToolbarBack.singleClick {
            onClick()
        }
    }

    fun setBackClick(activity: AppCompatActivity) {
        mIvToolbarBack.visible()
        mIvToolbarBack.singleClick {
            activity.finish()
        }
    }

    fun setBackSrcAndClick(image: Int, onClick: () -> Unit) {
        mIvToolbarBack.visible()
        mIvToolbarBack.setImageResource(image)
        mIvToolbarBack.singleClick {
            onClick()
        }
    }

    /**
     * Sets the spacer's height to the status bar height reported by BarUtils, which pushes the
     * toolbar content below the status bar.
     */
    fun setStatesBarHeight() {
        mStatesBar.layoutParams.height = BarUtils.getStatusBarHeight()
    }

    fun setRightClick(onClick: () -> Unit) {
        mTvRightOption.visible()
        mTvRightOption.singleClick {
            onClick()
        }
    }

    /**
     * Applies the same empty check as setToolbarTitle, but also replaces the title's background
     * with R.drawable.none.
     */
    fun setToolbarTitleNoBig(s: CharSequence?) {
        if (null == s || s.isEmpty()) {
            return
        }
        mTvToolbarTitle.run {
            visible()
            background = ContextCompat.getDrawable(this@SToolbar.context, R.drawable.none)
            text = s
        }
    }

}
