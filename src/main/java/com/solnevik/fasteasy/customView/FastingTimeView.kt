/*
 * Draws a square fasting dial: a 270-degree light arc, a darker progress arc with a marker bitmap
 * at its tip, an optional blood-sugar marker, and a stack of centred labels around a running
 * clock. Assigning fastingData parses its start and end times and starts a one-second
 * java.util.Timer. Each tick recomputes elapsed seconds, refreshes the strings through
 * forwardTimer or countDownTime depending on isCountDown, then calls postInvalidate. onDraw reads
 * those shared fields on the UI thread, and the draw helpers must run in a fixed order because
 * each positions itself from rectangles set by the previous one. While fasting, touches toggle the
 * count mode on the switch icon or fire bloodOnClickListener on the blood marker; onDestroy must
 * be called to cancel the timer.
 */
package com.solnevik.fasteasy.customView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.solnevik.fasteasy.AppConstants
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.helpers.CommonHelper
import com.solnevik.fasteasy.helpers.DateUtils
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.Logger
import com.solnevik.fasteasy.model.event.RefreshHomeFastingEvent
import com.solnevik.fasteasy.model.resp.MyCurrentFastData
import units.DimensionUtils
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * JvmOverloads generates the one-, two- and three-argument View constructors, so the view can be
 * created in code or inflated from XML.
 */
class FastingTimeView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(ctx, attrs, defStyleAttr) {

    /**
     * When true, the view paints a translucent background, outlines the ring and title rectangles
     * in red, and logs each tick's count and angle.
     */
    private var isDebug = false

    /**
     * 当前是否是周期性禁食页面
     */
    var isWeekPlan = false

    init {
        if (isDebug) {
            setBackgroundColor(Color.parseColor("#1a333333"))
        }
    }

    companion object {
        private const val TAG = "FastingTimeView"

        /* 禁食中*/
        private const val FASTING = 0

        /* 禁食超时*/
        private const val FASTING_TIME_OUT = 1

        /* 进食中*/
        private const val EATING = 2

        /* 进食超时*/
        private const val EATING_TIME_OUT = 3
    }

    /* 数据发生变化的时候回调 */
    var timerCountListener: ((Int) -> Unit)? = null
    /**
     * Invoked from onTouchEvent when an ACTION_DOWN lands inside the blood marker bounds recorded
     * by the last onDraw.
     */
    var bloodOnClickListener: (() -> Unit)? = null  //血糖被点击监听
    /**
     * Receives each new Timer right after it is scheduled, so the owner can hold a reference to
     * it.
     */
    var createTimerListener: ((Timer) -> Unit)? = null

    private val lightColor = Color.parseColor("#1a24CEE2")
    private val darkColor = Color.parseColor("#04C8DB")
    /**
     * Holds one of the companion constants, or -1 until drawTextInCenter first sets an eating
     * state; only EATING and EATING_TIME_OUT are ever assigned here.
     */
    private var status = -1

    /** 圆环宽度 */
    private val circleWidth = DimensionUtils.intDpToPx(20)

    /** 中心文字 */
    private var timeStr = "00:00:00"

    /** 超过禁食时间的文字 */
    private var fastingOutOfRangeTime = "+00:00:00"

    /** 秒数 */
    private var timeCount = -1L

    /** 超时计数 */
    private var fastingRangTimeCount = -1L
    private val outWhiteCircleThanBigNumber = DimensionUtils.intDpToPx(2)

    /***开始禁食的时间-用于计算并呈现*/
    private var startTime = Date()
    /***结束禁食的时间-用于计算并呈现*/
    private var fastingEndTime = Date()
    /***已进食或剩余字符*/
    private var elapsedOrRemainStr = ""
    /***禁食结束时间格式化*/
    private var endTimeValueStr = ""
    /***结束禁食的时间-用于计算并呈现*/
    private var endTime: Date = Date()

    /**最大角度*/
    private val maxAngle = 270f

    /***路径上的位置与切线*/
    private val pos = floatArrayOf(0f, 0f)
    /**
     * pos and tan are filled in place by PathMeasure.getPosTan; only pos, the x and y of the
     * measured point, is used to centre marker bitmaps.
     */
    private val tan = floatArrayOf(0f, 0f)
    /**
     * Planned length in seconds, end minus start; for example, an 08:00 start and a 24:00 end give
     * 57600. It is the divisor for the progress ratio in onDraw.
     */
    private var totalTime = 0L

    /** 绘制文字的区域*/
    private val textPadding = DimensionUtils.intDpToPx(5)
    /**
     * These rectangles are layout state shared between the draw helpers. drawCountTime sets
     * textPosRect, drawFastingTips sets titleTextPosRect, and drawEndTime sets
     * endTimeTextFlagPosRect, and each later helper places itself relative to them. allTextRect
     * keeps the bounds of the most recently measured text.
     */
    private val allTextRect = Rect()
    private val textPosRect = RectF()
    private val endTimeTextFlagPosRect = RectF()
    private val endTimeTextValuePosRect = RectF()
    private val titleTextPosRect = RectF()

    // 禁食时间切换的点击位置
    private val switchRectF = RectF()

    /**
     * Zero dp, so the moveTo in onDraw starts at x = 0.
     */
    private val distance = DimensionUtils.intDpToPx(0)

    /*血糖指标偏移量*/
    private val bloodDistance = DimensionUtils.intDpToPx(15)

    private val nextFastStartAtNoRecord by lazy {
        context.getString(R.string.next_fasting_start_at)
    }
    private val nextFastStartAtHasRecord by lazy {
        context.getString(R.string.next_fasting_start_at)
    }

    /* 默认画笔*/
    private val circlePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = circleWidth.toFloat()
            color = darkColor
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
    }

    private val baseCirclePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = circleWidth.toFloat()
            color = lightColor
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
    }

    /* 中心文字画笔*/
    private val textPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#989898")
            textSize = DimensionUtils.intDpToPx(16).toFloat()
            textAlign = Paint.Align.CENTER
        }
    }
    private val textBoldPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#333333")
            textSize = DimensionUtils.intDpToPx(16).toFloat()
            typeface = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.CENTER
        }
    }

    private val whitePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = circleWidth.toFloat()
            color = Color.WHITE
            style = Paint.Style.FILL_AND_STROKE
            strokeCap = Paint.Cap.ROUND
        }
    }

    private val testPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = DimensionUtils.intDpToPx(1).toFloat()
            color = Color.RED
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
    }

    private val centerCirclePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = circleWidth.toFloat()
            color = Color.RED
            style = Paint.Style.FILL_AND_STROKE
            strokeCap = Paint.Cap.ROUND
        }
    }

    /*阴影画笔*/
    private val centerCircleShadowPaint by lazy {
        // The shadow has a 64 px blur and is offset 30 px downward in translucent teal; it is
        // drawn under the smaller white disc to give it a soft halo.
        Paint().apply {
            isAntiAlias = true
            color = Color.WHITE
            setShadowLayer(64f, 0f, 30f, Color.parseColor("#1a04C8DB"))
        }
    }

    /**
     * getDrawable may return null, so these bitmaps are nullable. Most draw sites skip drawing
     * when a bitmap is null, but progressCircle is dereferenced with !! in onDraw, so that
     * drawable must exist.
     */
    private val changeBitmap by lazy {
        ContextCompat.getDrawable(context, R.drawable.icon_change_mode)?.toBitmap()
    }
    private val fastingTimeExceededBitmap by lazy {
        ContextCompat.getDrawable(context, R.drawable.icon_fasting_long)?.toBitmap()
    }
    private val progressCircle by lazy {
        ContextCompat.getDrawable(context, R.drawable.icon_fasting_progress)?.toBitmap()
    }

    private val bloodSugarBitmapUnArrive by lazy {
        ContextCompat.getDrawable(context, R.drawable.icon_circle_blood_flag)?.toBitmap()
    }
    /**
     * The blood marker chosen in the last onDraw, or null when none was drawn. onTouchEvent treats
     * non-null as meaning sugarBitmapDstRect is a live hit area.
     */
    private var currentDrawable: Bitmap? = null

    /* 血糖指标的宫格*/
    private val sugarBitmapDstRect by lazy { Rect() }
    /**
     * The source and destination rectangles are shared by the progress tip bitmap and the blood
     * marker. Because the marker is drawn after the tip, the destination rectangle ends up with
     * the marker's bounds whenever a marker is shown.
     */
    private val sugarBitmapSrcRect by lazy { Rect() }

    private val bloodSugarBitmapArrive by lazy {
        ContextCompat.getDrawable(context, R.drawable.icon_circle_blood_dart_flag)?.toBitmap()
    }
    /**
     * Index into AppConstants.hourOptions that was last sent through timerCountListener. It starts
     * at 0, so reaching index 0 does not trigger a callback.
     */
    internal var lastBloodIndex = 0
    private val path by lazy { Path() }
    /**
     * The PathMeasure is bound to path, but setPath is called again before every use because path
     * is rebuilt while drawing.
     */
    private val pathMeasure by lazy { PathMeasure(path, false) }

    /**
     * The last progress fraction computed in onDraw, capped at 1. The blood-marker code compares
     * it with the marker's own fraction to pick the reached icon.
     */
    private var rate = 0.5f

    /**
     * Replaced on each fastingData assignment; startTimerNew cancels the previous timer first.
     */
    private var timer: Timer? = null

    /** Day of year seen on the previous tick, -1 before the first tick. */
    private var lastTickDay = -1

    /**
     * Assigning null throws at field!!. The timer starts after startTime and endTime are parsed,
     * and its first tick runs with no delay.
     */
    var fastingData: MyCurrentFastData? = null
        set(value) {
            Logger.logDebug("更新数据$this", TAG)
            field = value
            // This value depends only on flags of the new data, so it can be computed before the
            // dates are parsed. When it is true, the tick runs forwardTimer (elapsed time); when
            // false, it runs countDownTime.
            field!!.isCountDown = getCurrentTimerState()
            endTimeValueStr = CommonHelper.formatDayLabel(field?.end_time ?: "")
            // Only the first space becomes a comma and a space; for example, a label "A B C"
            // becomes "A, B C".
            endTimeValueStr = endTimeValueStr.replace(" ", ", ", false)

            // If parsing throws or yields null, the time falls back to now. With both dates
            // unparsable, start and end are both roughly now, and totalTime is about 0.
            startTime = try {
                DateUtils.dateTimeSecondFormat().parse(field!!.start_time ?: "0") ?: Date()
            } catch (e: Exception) {
                Date()
            }
            endTime = try {
                DateUtils.dateTimeSecondFormat().parse(field!!.end_time ?: "0") ?: Date()
            } catch (e: Exception) {
                Date()
            }
            totalTime = (endTime.time - startTime.time) / 1000
            startTimerNew()
        }

    private val endTimeFlag by lazy {
        context.getString(R.string.end_time)
    }

    private val elapsedTimeFlag by lazy {
        context.getString(R.string.elapsed_time)
    }
    /**
     * Computed once, on first access in onDraw, after measurement, and kept from then on. The
     * rectangle is inset by half the stroke plus bloodDistance so the ring stroke and the markers
     * centred on it stay inside the view.
     */
    private val rectF by lazy {
        RectF(
            circleWidth / 2f + bloodDistance,
            circleWidth / 2f + bloodDistance,
            measuredWidth - circleWidth / 2f - bloodDistance,
            measuredHeight - circleWidth / 2f - bloodDistance
        )
    }

    /**
     * 秒数转为时间显示
     */
    private fun changeTimeStr(
        seconds: Long
    ) {
        // Zero uses the literal string; any other value goes through formatDuration with the flag
        // set to true.
        timeStr = if (seconds == 0L) "00:00:00" else CommonHelper.formatDuration(seconds, true)
    }


    /**
     * Shows the seconds left until endTime; for example, an end 90 s ahead passes 90 to
     * changeTimeStr. Once endTime has passed, it shows zeros and recomputes isCountDown, which can
     * switch later ticks to forwardTimer.
     */
    private fun countDownTime() {
        elapsedOrRemainStr = context.getString(R.string.Remaining)
        if (endTime.after(Date())) {
            changeTimeStr((endTime.time - Date().time) / 1000)
        } else {
            //已经结束
            timeStr = "00:00:00"
            fastingData?.isCountDown = getCurrentTimerState()
        }

    }

    /**
     * 绘制切换的动静图标
     */
    private fun drawChangeBitmap(canvas: Canvas) {
        // The hit rectangle spans the centre plus or minus the full bitmap width, while the bitmap
        // is drawn only one width wide, so taps just beside the icon also count. The icon sits 7
        // dp above the title, so this must run after drawCountTime and drawFastingTips.
        changeBitmap?.run {
            val left = textPosRect.centerX() - this.width
            val top =
                titleTextPosRect.top - DimensionUtils.intDpToPx(7) - this.height
            val right = textPosRect.centerX() + this.width
            val bottom = titleTextPosRect.top - DimensionUtils.intDpToPx(7)
            switchRectF.set(
                left, top, right, bottom
            )

            canvas.drawBitmap(
                this,
                textPosRect.centerX() - this.width / 2f,
                titleTextPosRect.top - DimensionUtils.intDpToPx(7) - this.height,
                textPaint
            )
        }

    }

    /**
     * 绘制中间的时间
     */
    private fun drawCountTime(canvas: Canvas, timeCountStr: String) {
        textPaint.run {
            this.color = Color.BLACK
            this.textSize = DimensionUtils.intDpToPx(26).toFloat()
            this.isFakeBoldText = true
        }
        textBoldPaint.run {
            this.textSize = DimensionUtils.intDpToPx(26).toFloat()
        }

        // Height is measured from a fixed sample string so the rectangle does not shift as digits
        // change. The rectangle is vertically centred, then raised 15 dp.
        textBoldPaint.getTextBounds("01:04:32", 0, 8, allTextRect)
        val left = 0f
        val top = (measuredHeight / 2f - allTextRect.height() / 2f) - DimensionUtils.intDpToPx(15)
        val right = measuredWidth.toFloat()
        val bottom =
            (measuredHeight / 2f + allTextRect.height() / 2f) - DimensionUtils.intDpToPx(15)
        textPosRect.set(left, top, right, bottom)


        // Half the font height minus its bottom, added to centerY, puts the glyphs' middle on the
        // rectangle centre. For example, with top −30 and bottom 8 this gives 19 − 8 = 11, so the
        // baseline sits 11 px below the centre.
        val baseLinePosX =
            (textBoldPaint.fontMetrics.bottom - textBoldPaint.fontMetrics.top) / 2 - textBoldPaint.fontMetrics.bottom

        canvas.drawText(
            timeCountStr, textPosRect.centerX(), textPosRect.centerY() + baseLinePosX, textBoldPaint
        )
    }

    /**
     * 绘制超过禁食范围的时间（进食超范围用到）
     */
    private fun drawEatingOutOfRangeCountTime(canvas: Canvas, timeCountStr: String) {
        textPaint.run {
            this.color = Color.BLACK
            this.textSize = DimensionUtils.intDpToPx(26).toFloat()
            this.isFakeBoldText = true
        }
        textBoldPaint.run {
            this.textSize = DimensionUtils.intDpToPx(26).toFloat()
        }

        textBoldPaint.getTextBounds("01:04:32", 0, 8, allTextRect)
        val left = 0f
        // Same layout as drawCountTime but without the 15 dp raise, so the eating-overtime clock
        // sits exactly at mid-height.
        val top = (measuredHeight * .5f - allTextRect.height() / 2f)
        val right = measuredWidth.toFloat()
        val bottom = (measuredHeight * .5f + allTextRect.height() / 2f)
        textPosRect.set(left, top, right, bottom)


        val baseLinePosX =
            (textBoldPaint.fontMetrics.bottom - textBoldPaint.fontMetrics.top) / 2 - textBoldPaint.fontMetrics.bottom

        canvas.drawText(
            timeCountStr, textPosRect.centerX(), textPosRect.centerY() + baseLinePosX, textBoldPaint
        )
    }

    /**
     * 绘制时间下方的说明文字
     */
    private fun drawEndTime(canvas: Canvas, endTimeStr: String) {
        textPaint.run {
            this.isAntiAlias = true
            this.color = Color.parseColor("#989898")
            this.isFakeBoldText = false
            this.textSize = DimensionUtils.intDpToPx(16).toFloat()
        }
        // Placed 9 dp (textPadding plus 4 dp) below textPosRect, so a drawCountTime call must come
        // first in the same frame.
        textPaint.getTextBounds(endTimeStr, 0, endTimeStr.length, allTextRect)
        val left = 0f
        val top =
            (textPosRect.bottom) + textPadding + DimensionUtils.intDpToPx(4)
        val right = measuredWidth.toFloat()
        val bottom =
            textPosRect.bottom + allTextRect.height() + textPadding + DimensionUtils.intDpToPx(4)
        endTimeTextFlagPosRect.set(left, top, right, bottom)

        val baseLinePosX =
            (textPaint.fontMetrics.bottom - textPaint.fontMetrics.top) / 2 - textPaint.fontMetrics.bottom
        canvas.drawText(
            endTimeStr,
            endTimeTextFlagPosRect.centerX(),
            endTimeTextFlagPosRect.centerY() + baseLinePosX,
            textPaint
        )

    }

    /**
     * 禁食已超时，绘制提示icon
     */
    private fun drawExceededBitmap(canvas: Canvas) {
        fastingTimeExceededBitmap?.run {
            // Placed to the right of the title text: centreX − (iconWidth + 4 dp) / 2 + 4 dp +
            // textWidth / 2. It reads allTextRect as measured by drawFastingTips, so it must run
            // right after that call and before drawEndTime remeasures.
            val left =
                titleTextPosRect.centerX() - (this.width + DimensionUtils.intDpToPx(4)) / 2 + DimensionUtils.intDpToPx(
                    4
                ) + allTextRect.width() / 2
            val top = titleTextPosRect.centerY()
            canvas.drawBitmap(
                this,
                left,
                top - this.height / 2,
                null
            )
        }
    }

    /**
     * 禁食的结束时间
     */
    private fun drawFastingEndTimeValue(
        canvas: Canvas,
        endTimeStr: String,
    ) {
        // Resets the size to 16 dp because drawCountTime left textBoldPaint at 26 dp. The value
        // row goes 11 dp below the end-time label.
        textBoldPaint.textSize = DimensionUtils.intDpToPx(16).toFloat()

        textBoldPaint.getTextBounds(endTimeStr, 0, endTimeStr.length, allTextRect)
        val left = 0f
        val top = (endTimeTextFlagPosRect.bottom) + textPadding + DimensionUtils.intDpToPx(6)
        val right = measuredWidth.toFloat()
        val bottom =
            endTimeTextFlagPosRect.bottom + textPadding + DimensionUtils.intDpToPx(6) + allTextRect.height()
        endTimeTextValuePosRect.set(left, top, right, bottom)

        val baseLinePosX =
            (textBoldPaint.fontMetrics.bottom - textBoldPaint.fontMetrics.top) / 2 - textBoldPaint.fontMetrics.bottom
        canvas.drawText(
            endTimeStr,
            endTimeTextValuePosRect.centerX(),
            endTimeTextValuePosRect.centerY() + baseLinePosX,
            textBoldPaint
        )


    }

    /**
     * 禁食的提示语
     */
    private fun drawFastingTips(
        canvas: Canvas, bitmap: Bitmap?, tipsStr: String
    ) {
        textPaint.run {
            this.isAntiAlias = true
            this.color = Color.parseColor("#989898")
            this.isFakeBoldText = false
            this.textSize = DimensionUtils.intDpToPx(16).toFloat()
        }
        textPaint.getTextBounds(tipsStr, 0, tipsStr.length, allTextRect)
        val left = 0f
        val top =
            (textPosRect.top) - allTextRect.height() - textPadding - DimensionUtils.intDpToPx(6)
        val right = measuredWidth.toFloat()
        val bottom = textPosRect.top - textPadding - DimensionUtils.intDpToPx(6)
        titleTextPosRect.set(left, top, right, bottom)

        // With a bitmap, the text centre shifts left by half of (iconWidth + 4 dp) so the text and
        // icon together look centred. For example, at a density where 4 dp is 12 px, a 20 px icon
        // shifts the text by 16 px.
        val startX =
            bitmap?.run { titleTextPosRect.centerX() - (this.width + DimensionUtils.intDpToPx(4)) / 2 }
                ?: kotlin.run { titleTextPosRect.centerX() }

        val baseLinePosX =
            (textPaint.fontMetrics.bottom - textPaint.fontMetrics.top) / 2 - textPaint.fontMetrics.bottom
        canvas.drawText(
            tipsStr, startX, titleTextPosRect.centerY() + baseLinePosX, textPaint
        )

        if (isDebug) {
            canvas.drawRect(titleTextPosRect, testPaint)
        }

    }

    /**
     * Chooses among four layouts from fastingData: normal fasting, fasting too long, eating too
     * long, and eating. It also updates status while drawing.
     */
    private fun drawTextInCenter(canvas: Canvas) {
        //禁食
        if (fastingData?.isFasting() == true) {
            // In overtime, the large slot shows the "+" overtime clock, and the row under the
            // elapsed label shows the full elapsed timeStr.
            if (fastingData?.isFastingTooLong() == true){
                //禁食超时
                drawCountTime(canvas, fastingOutOfRangeTime)
                //禁食上边文案
                drawFastingTips(canvas, fastingTimeExceededBitmap, elapsedOrRemainStr)
                //绘制禁食超时红色提示icon
                drawExceededBitmap(canvas)
                drawEndTime(canvas, elapsedTimeFlag)
                drawFastingEndTimeValue(canvas, timeStr)
            }else{
                //正常禁食
                drawCountTime(canvas, timeStr)
                //禁食上边文案
                drawFastingTips(canvas, null, elapsedOrRemainStr)
                drawEndTime(canvas, endTimeFlag)
                drawFastingEndTimeValue(canvas, endTimeValueStr)
                //如果是禁食则绘制切换动静
                drawChangeBitmap(canvas)

            }

        } else {//进食
            // setStatus is called only on a change, so the title event in setStatus fires once
            // when eating runs over.
            if (fastingData?.isEatingTooLong() == true){
                //进食超时
                if (status != EATING_TIME_OUT) setStatus(EATING_TIME_OUT)
                // For is_first data, the eating-overtime state reuses the fasting-overtime layout,
                // with its overtime clock and warning icon.
                if (fastingData?.is_first == true) {
                    // 禁食超时
                    drawCountTime(canvas, fastingOutOfRangeTime)
                    //禁食上边的文本
                    drawFastingTips(
                        canvas, fastingTimeExceededBitmap, context.getString(R.string.time_exceeded)
                    )
                    //绘制红色提示
                    drawExceededBitmap(canvas)
                    drawEndTime(canvas, elapsedTimeFlag)
                    drawFastingEndTimeValue(canvas, timeStr)
                } else {
                    //之前有禁食过
                    // 进食超时
                    drawEatingOutOfRangeCountTime(canvas, timeStr)
                    //进食上边文案
                    drawFastingTips(canvas, null, elapsedOrRemainStr)
                }

            }else{
                // 进食中
                setStatus(EATING)
                //是否是第一次禁食
                if (fastingData?.is_first == true) {
                    //是第一次,绘制时间
                    drawCountTime(canvas, timeStr)
                    //禁食上边文案
                    drawFastingTips(canvas, null, elapsedOrRemainStr)
                    drawEndTime(canvas, nextFastStartAtNoRecord)
                    drawFastingEndTimeValue(canvas, endTimeValueStr)
                } else {
                    //之前有禁食过
                    //进食中
                    //绘制时间
                    drawCountTime(canvas, timeStr)
                    //禁食上边文案
                    drawFastingTips(canvas, null, elapsedOrRemainStr)
                    //进食
                    drawEndTime(canvas, nextFastStartAtHasRecord)
                    drawFastingEndTimeValue(canvas, endTimeValueStr)

                }

            }

        }
    }

    /**
     * Stops the tick. Without this call, the Timer thread keeps running the task and posting
     * invalidations after the view is gone.
     */
    fun onDestroy() {
        timer?.cancel()
        Logger.logDebug("onDestroyTimerINView")
    }

    /**
     * Runs on the Timer thread, or on the UI thread from onTouchEvent. It picks the title label,
     * then computes overtime as seconds past end_time, which is 0 before the end. For example, an
     * end 3700 s ago gives "+" plus formatDuration(3700).
     */
    private fun forwardTimer() {
        elapsedOrRemainStr = if (fastingData!!.isFasting()) {
            if (fastingData?.isFastingTooLong() == true)context.getString(R.string.time_exceeded)
            else context.getString(R.string.Elapsed_time)
        } else {
            context.getString(R.string.Time_since_last_fast)
        }
        fastingEndTime = try {
            DateUtils.dateTimeSecondFormat().parse(fastingData!!.end_time ?: "") ?: Date()
        } catch (e: Exception) {
            Date()
        }
        fastingRangTimeCount =
            if (fastingEndTime.before(Date())) ((Date().time - fastingEndTime.time) / 1000) else 0L
        // The first tick only records the day, because lastTickDay starts at -1. Later ticks post
        // a refresh only when the day-of-year differs from the previous tick's.
        if (isWeekPlan) {
            // Posts once when the day changes between two ticks.
            val today = DateUtils.newCalendar().get(Calendar.DAY_OF_YEAR)
            if (lastTickDay != -1 && today != lastTickDay) {
                //零点时通知首页刷新禁食数据
                RefreshHomeFastingEvent().postEvent()
            }
            lastTickDay = today
        }
        // Finds the first hour option greater than the whole elapsed hours, falling back to the
        // last index if none is greater. For example, with options 12, 16 and 18, a timeCount of
        // 50400 gives 14 hours and index 1.
        var targetIndex = -1
        AppConstants.hourOptions.withIndex().run {
            forEach {
                if (timeCount / 3600 < it.value.toInt()) {
                    targetIndex = it.index
                    // return@run leaves the run block, so only the first match is kept.
                    return@run
                }
            }
        }
        if (targetIndex == -1) targetIndex = AppConstants.hourOptions.lastIndex
        if (lastBloodIndex!= targetIndex){
            // Posted to the main looper because this usually runs on the Timer thread, and the
            // listener is then called on the UI thread.
            Handler(Looper.getMainLooper()).post{
                timerCountListener?.invoke(targetIndex)
            }

            lastBloodIndex = targetIndex
        }
        if (isDebug)Logger.logDebug(timeCount.toString(), TAG)
        timeStr = CommonHelper.formatDuration(timeCount, true)
        // Updated only while positive; otherwise it keeps its previous value, which is "+00:00:00"
        // at first.
        if (fastingRangTimeCount > 0) fastingOutOfRangeTime =
            "+" + CommonHelper.formatDuration(fastingRangTimeCount, true)
        if (isDebug)Logger.logDebug(timeStr, TAG)

    }

    private fun getCurrentTimerState(): Boolean {
        // True when fasting, when eating too long, or when is_first is anything but true,
        // including null. Only first-time eating within range counts down to the next fast.
        if (fastingData?.isFasting() == true || fastingData?.isEatingTooLong() == true || fastingData?.is_first != true) return true
        return false
    }

    /**
     * Only a move from EATING to EATING_TIME_OUT posts true on the "updateFastingTitleDesc"
     * channel; the first move from -1 does not.
     */
    private fun setStatus(newStatus: Int) {
        // 更新标题
        if (status == EATING && newStatus == EATING_TIME_OUT) {
            // 进食变成超时
            EventBus.instance().channel("updateFastingTitleDesc")
                .setValue(true)
        }
        status = newStatus
    }

    private fun startTimerNew() {
        if (fastingData != null) {
            // The old timer is cancelled so that a single task drives the view; the new task runs
            // immediately and then every 1000 ms.
            timer?.cancel()
            timer = Timer()
            timer!!.schedule(object : TimerTask() {
                override fun run() {
                    // 已经过的秒数，显示的时候会用到
                    timeCount = if (startTime.before(Date())) (Date().time - startTime.time) / 1000
                    else 0
                    //1.先更新数据
                    //2.postInvalidate
                    if (fastingData!!.isCountDown) {
                        forwardTimer()
                    } else {
                        countDownTime()
                    }
                    // postInvalidate is used because this thread is not the UI thread.
                    postInvalidate()

                }
            }, 0, 1000)
            createTimerListener?.invoke(timer!!)

        }
    }


    /**
     * Draws back to front: shadow disc, then a white disc 8 dp smaller in radius, then labels,
     * base arc, progress arc and tip, and finally the blood marker.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isDebug)
            canvas.drawRect(rectF, testPaint)

        //绘制内部白色的圆
        canvas.drawCircle(
            measuredWidth / 2f,
            measuredHeight / 2f,
            (rectF.right - rectF.left) / 2 - DimensionUtils.intDpToPx(42),
            centerCircleShadowPaint
        )
        canvas.drawCircle(
            measuredWidth / 2f,
            measuredHeight / 2f,
            (rectF.right - rectF.left) / 2 - DimensionUtils.intDpToPx(50),
            whitePaint
        )

        //绘制中心文字
        drawTextInCenter(canvas)

        //默认的圆圈
        path.moveTo(distance.toFloat(), (measuredHeight.toFloat() - circleWidth))
        // Starts at 135 degrees, the lower left (angles run clockwise from 3 o'clock), and sweeps
        // 270 degrees, leaving a 90-degree gap at the bottom.
        path.addArc(rectF, 135f, maxAngle)
        canvas.drawPath(path, baseCirclePaint)

        if (timeCount >= 0){
            // For example, 28800 / 57600 gives 0.5 and a 135-degree sweep. The ratio is capped at
            // 1, so overtime shows a full ring.
            val elapsedRatio = timeCount.toFloat() / totalTime.toFloat()
            rate = 1f.coerceAtMost(elapsedRatio.coerceAtMost(1f))
            var angle = maxAngle * rate
            if (isDebug)Logger.logDebug("angle=$angle", TAG)
            path.rewind()
            path.addArc(rectF, 135f, angle)
            // All properties are reset because the tip step below turns this paint white and fill
            // on every frame.
            circlePaint.apply {
                isAntiAlias = true
                strokeWidth = circleWidth.toFloat()
                color = darkColor
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.ROUND
            }
            canvas.drawPath(path, circlePaint)

            pathMeasure.setPath(path, false)
            // The length is 0 when the sweep is 0, so no tip bitmap is drawn at zero progress.
            if (pathMeasure.length > 0) {
                pathMeasure.getPosTan(pathMeasure.length, pos, tan)

                circlePaint.color = Color.WHITE
                circlePaint.style = Paint.Style.FILL
                progressCircle!!.run {
                    // The source is the whole bitmap; the destination is the same size, centred on
                    // the arc's end point.
                    sugarBitmapSrcRect[0, 0, this.width] = this.height
                    val left = (pos[0] - this.width / 2).toInt()
                    val top = (pos[1] - this.height / 2).toInt()
                    val right = (pos[0] + this.width / 2).toInt()
                    val bottom = (pos[1] + this.height / 2).toInt()
                    sugarBitmapDstRect[left, top, right] = bottom
                    canvas.drawBitmap(this, sugarBitmapSrcRect, sugarBitmapDstRect, null)
                }

            }
        }


        //绘制血糖指标
        if ((fastingData?.hours ?: 0) > 36000){
            //禁食中
            if (fastingData?.isFasting() == true){
                // Rebuilds the full arc to locate the fraction 36000 / hours along it. For
                // example, hours 57600 gives 0.625, so the marker sits 168.75 degrees into the
                // sweep.
                path.reset()
                path.addArc(rectF, 135f, maxAngle)
                //目标值与当前值的比值
                val rateBlood = 36000f / fastingData!!.hours!!.toFloat()
                pathMeasure.setPath(path, false)
                pathMeasure.getPosTan(pathMeasure.length * rateBlood, pos, tan)
                //进度若已大于目标值则用有颜色的ic
                //目的值的位置
                when {
                    // The darker icon is used once the progress fraction has passed the marker's
                    // fraction.
                    rate > rateBlood && bloodSugarBitmapArrive != null -> {
                        currentDrawable = bloodSugarBitmapArrive
                    }
                    bloodSugarBitmapUnArrive != null -> {
                        currentDrawable = bloodSugarBitmapUnArrive
                    }
                }
                if (currentDrawable != null){
                    currentDrawable!!.run {
                        sugarBitmapSrcRect[0, 0, this.width] = this.height
                        val left = (pos[0] - this.width / 2).toInt()
                        val top = (pos[1] - this.height / 2).toInt()
                        val right = (pos[0] + this.width / 2).toInt()
                        val bottom = (pos[1] + this.height / 2).toInt()
                        sugarBitmapDstRect[left, top, right] = bottom
                        canvas.drawBitmap(this, sugarBitmapSrcRect, sugarBitmapDstRect, null)
                    }

                }
            }else{
                // Clearing the marker turns off the blood hit test in onTouchEvent.
                currentDrawable = null
            }

        }else{
            currentDrawable = null
        }

    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val params = layoutParams
        // The cast requires layoutParams to be MarginLayoutParams; otherwise it throws.
        val mp = params as ViewGroup.MarginLayoutParams
        // 宽高取相同值，绘制为正方形
        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredWidth)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // The mode toggles only while fasting and not overtime, on a tap inside switchRectF
            // from the last draw. The strings are recomputed immediately instead of waiting for
            // the next tick.
            if (fastingData?.isFasting() == true) { //禁食中才能点击动静
                if (fastingData?.isFastingTooLong() == false
                    && event.x >= switchRectF.left &&
                    event.x <= switchRectF.right &&
                    event.y >= switchRectF.top &&
                    event.y <= switchRectF.bottom){
                    fastingData!!.isCountDown = !fastingData!!.isCountDown
                    if (fastingData!!.isCountDown){
                        forwardTimer()
                    }else{
                        countDownTime()
                    }
                    invalidate()
                    return super.onTouchEvent(event)
                }

            }
            // Non-null means the blood marker was drawn in the last frame, so sugarBitmapDstRect
            // holds its bounds.
            if (currentDrawable != null){
                //在禁食中&&点击了血糖icon
                if (
                    event.x >= sugarBitmapDstRect.left && event.x <= sugarBitmapDstRect.right &&
                    event.y >= sugarBitmapDstRect.top && event.y <= sugarBitmapDstRect.bottom
                ) {
                    bloodOnClickListener?.invoke()
                }

            }


        }

        return super.onTouchEvent(event)

    }

}
