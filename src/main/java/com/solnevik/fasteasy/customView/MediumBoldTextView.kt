/*
 * Makes text look heavier by stroking each glyph's outline as well as filling it, using a stroke
 * width that can be set in XML and defaults to 0.9.
 */
package com.solnevik.fasteasy.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.solnevik.fasteasy.R

/*
    描边效果的textView
 */
class MediumBoldTextView : AppCompatTextView{
    constructor(context: Context) : this(context,null)

    var strokeWidth=0.9f
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        // Index 0 of the MediumBoldTextView styleable is read as the stroke width, falling back to
        // 0.9 when the attribute is absent.
        val typedArray=context.obtainStyledAttributes(attrs,R.styleable.MediumBoldTextView,defStyleAttr,0)
        strokeWidth=typedArray.getFloat(0,0.9f)
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // Set on every draw, just before the text is drawn, so the widened glyph style is applied
        // each time.
        paint.strokeWidth= strokeWidth // 描边宽度
        paint.style= Paint.Style.FILL_AND_STROKE // 描边种类
        super.onDraw(canvas)
    }
}
