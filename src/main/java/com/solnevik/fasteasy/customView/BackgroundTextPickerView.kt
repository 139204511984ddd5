/*
 * Extends the library text picker to paint a highlight behind the middle (selected) row. The
 * highlight is a rounded rect, a recoloured GradientDrawable or a plain rect, and an optional unit
 * string is drawn to the right of the selected value. Items are rendered as TextViews through an
 * inner adapter that applies the configured gravity. The setters only store state and do not
 * redraw, so they take effect on the next draw or bind.
 */
package com.solnevik.fasteasy.customView

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.fasteasy.R
import me.simple.picker.widget.TextPickerView
import units.DimensionUtils

open class BackgroundTextPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TextPickerView(context, attrs, defStyle) {

    /**
     * Shared by the background and unit drawing. onDraw resets its colour each pass, but its size
     * and alignment carry over from the unit text.
     */
    internal val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var mColor = Color.WHITE

    internal val mRect = Rect()

    private var radius = 0

    private var bgDrawable: Drawable? = null
    private var unit = ""
    private var measureText = "120"

    init {
        adapter = TextPickerAdapter()
    }

    /**
     * Replaces the inherited divider setup. It only enables onDraw, because the background here
     * takes over that role.
     */
    override fun initDivider() {
        setWillNotDraw(false) // 该 View 覆写了 draw 方法
    }

    override fun onDraw(canvas: Canvas) {
        mPaint.color = mColor
        // Middle row bounds, using integer division. With 5 visible rows and height 250,
        // itemHeight is 50 and marginTop is 2 * 50 = 100, so the rect spans y 100 to 150.
        val showItemCount: Int = mVisibleCount
        val itemHeight = height / showItemCount
        val marginTop = (showItemCount - 1) / 2 * itemHeight
        mRect[0, marginTop, width] = marginTop + itemHeight
        // A non-zero radius takes priority over bgDrawable. A drawable must be a GradientDrawable,
        // since it is cast to one in order to recolour it.
        if(radius != 0){
            val roundRect = RectF(mRect)
            canvas.drawRoundRect(roundRect,radius.toFloat(),radius.toFloat(),mPaint)
        }else{
            if(bgDrawable!= null){
                (bgDrawable as GradientDrawable).setColor(ColorStateList.valueOf(mColor))
                bgDrawable!!.bounds = mRect
                bgDrawable!!.draw(canvas)
            }else
                canvas.drawRect(mRect, mPaint)
        }
        super.onDraw(canvas) // 放在绘制背景的后面
        if(unit.isNotEmpty()){
            mPaint.textSize = mSelectedTextSize
            // The offset comes from measureText rendered at the selected size, not from the actual
            // value. Wider values can therefore overlap the unit.
            val valueWidth = mPaint.measureText(measureText)
            mPaint.color = Color.parseColor("#333333")
            mPaint.isAntiAlias = true
            mPaint.textAlign = Paint.Align.LEFT
            mPaint.textSize = DimensionUtils.intDpToPx(16).toFloat()
            // Draws the unit left-aligned, 5 px past the right edge of the measured value, roughly
            // centred on the row.
            canvas.drawText(unit,mRect.centerX()+valueWidth/2+5, (mRect.centerY() + (mPaint.textSize - mPaint.descent()) / 2),mPaint)
        }
    }

    fun setBackgroundRadius(value: Int) {
        this.radius = value
    }

    fun setColor(value: Int) {
        this.mColor = value
    }

    fun setDrawable(value: Drawable?) {
        this.bgDrawable = value
    }

    /**
     * Only horizontal bits are useful: bindItem always adds CENTER_VERTICAL.
     */
    private var gravity: Int = Gravity.CENTER


    /**
     * Applies only to items bound after the call; rows already shown keep their old gravity.
     */
    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun setUnit(unit: String) {
        this.unit = unit
    }
    fun setMeasureText(measureTxt: String) {
        this.measureText = measureTxt
    }

    /**
     * Its item count tracks mItems, so the picker's item list drives both count and content.
     */
    inner class TextPickerAdapter : RecyclerView.Adapter<TextPickerViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextPickerViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val itemView = inflater.inflate(R.layout.item_text_picker, parent, false)
            return TextPickerViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: TextPickerViewHolder, position: Int) {
            holder.bindItem(position)
        }

        override fun getItemCount() = mItems.size
    }

    inner class TextPickerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The root of R.layout.item_text_picker must itself be a TextView, because it is cast
         * here.
         */
        private val textView = itemView as TextView

        fun bindItem(pos: Int) {
            val item = mItems[pos]
            textView.text = item.toString()
            textView.gravity = gravity or Gravity.CENTER_VERTICAL
        }
    }


}
