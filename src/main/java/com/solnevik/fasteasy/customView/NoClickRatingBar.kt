/*
 * Shows a fixed row of star images for a rating that is set in code or XML, with no touch handling
 * of its own. The child ImageViews are rebuilt whenever the progress changes. Measuring and layout
 * ignore the normal FrameLayout stacking and place the stars side by side at a fixed size and
 * spacing. The width is computed from the star count, so it does not depend on the size the parent
 * offers.
 */
package com.solnevik.fasteasy.customView

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.solnevik.fasteasy.R
import me.simple.ktx.dp

class NoClickRatingBar @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var starCount = 5//默认5颗星
    private var starWidth = 16.dp//星星默认大小  16dp
    private var starHeight = 16.dp
    private var unSelectedPic = R.drawable.ic_plan_rating_bar_unselected
    private var selectedPic = R.drawable.ic_plan_rating_bar_selected
    private var starPadding = 0//星星间默认距离
    private var progress = 0//起始默认显示进度

    init {
        // The defaults read here match the field initialisers, so a bare XML tag gives five 16dp
        // stars, no spacing and no progress.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NoClickRatingBar, defStyleAttr, 0)
        starPadding = typedArray.getDimensionPixelOffset(R.styleable.NoClickRatingBar_noClickRatingStarPadding, 0)
        starWidth =
            typedArray.getDimensionPixelOffset(R.styleable.NoClickRatingBar_noClickRatingStarWidth, 16.dp)
        starHeight = typedArray.getDimensionPixelOffset(
            R.styleable.NoClickRatingBar_noClickRatingStarHeight,
            16.dp
        )
        starCount = typedArray.getInt(R.styleable.NoClickRatingBar_noClickRatingStarCount, 5)
        progress = typedArray.getInt(R.styleable.NoClickRatingBar_noClickRatingStarProgress, 0)
        unSelectedPic = typedArray.getResourceId(R.styleable.NoClickRatingBar_noClickRatingUnSelectedStar,
            R.drawable.ic_plan_rating_bar_unselected)
        selectedPic = typedArray.getResourceId(R.styleable.NoClickRatingBar_noClickRatingSelectedStar,
            R.drawable.ic_plan_rating_bar_selected)
        typedArray.recycle()
        showStars()
    }

    /**
     * 呈现星星
     */
    private fun showStars() {
        removeAllViews()
        // Stars are numbered from 1, so with progress 3 of 5, stars 1 to 3 are selected at full
        // opacity and stars 4 and 5 are dimmed to 0.3. Progress 0 or below dims every star.
        for (i in 1..starCount) {
            val mStar = ImageView(context)
            if (progress != 0 && i <= progress) {
                //外部需要填充的颜色
                mStar.setImageResource(selectedPic)
                mStar.alpha=1.0f
            } else {
                //遮盖的颜色
                mStar.setImageResource(unSelectedPic)
                mStar.alpha=0.3f
            }
            addView(mStar)
        }
    }

    // Each star is offset by its index times width plus spacing. For example, with 48px stars and
    // 6px spacing, star 2 spans 108 to 156. Only the top padding is applied, vertically.
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        for (i in 0 until childCount) {
            val starImage = getChildAt(i)
            val l = i * starWidth + i * starPadding
            val t = paddingTop
            starImage.layout(l, t, l + starWidth, t + starHeight)
        }

    }

    /**
     * starWidth  starHeight 默认尺寸
     * starPadding 星星间距
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure runs first, and then its result is overwritten. For example, 5 stars of
        // 48px with 6px spacing give 5*48 + 6*4 = 264 wide and paddingTop + 48 high.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //计算NoClickRatingBar总宽度和高度
        setMeasuredDimension(
            starCount * starWidth + starPadding * (starCount - 1),
            paddingTop + starHeight
        )

        //分别对其子元素进行自定义的测量
        for (j in 0 until childCount) {
            // Every star gets an EXACTLY spec so each image fills exactly one slot, whatever its
            // drawable's own size.
            getChildAt(j).measure(
                MeasureSpec.makeMeasureSpec(starWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(starHeight, MeasureSpec.EXACTLY)
            )
        }
    }

    fun setProgress(intProgress: Int) {
        progress = intProgress
        // Values above starCount are capped. Negative values are kept and show every star dimmed.
        if (progress > starCount) {
            progress = starCount
        }
        showStars()
        // New children are added, so a new layout pass is requested to measure and place them.
        requestLayout()
    }
}
