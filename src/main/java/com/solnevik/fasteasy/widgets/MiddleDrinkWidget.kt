/*
 * Drives the medium water-intake home-screen widget. It renders today's intake from FastCacheStore
 * as text plus a drawn progress ring, and wires four click targets back to this same provider as
 * broadcasts. onReceive hands every broadcast to the base AppWidgetProvider and then to
 * handleAction. handleAction redraws all instances on an update broadcast, opens the drink or
 * subscribe screen on top of MainActivity (or the splash screen when logged out), or asks
 * WidgetsMangeHelper to add or remove a cup. Non-VIP users see an unlock button and a cover, and
 * both lead to the subscribe flow.
 */
package com.solnevik.fasteasy.widgets

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import com.solnevik.fasteasy.App
import com.solnevik.fasteasy.FastCacheStore
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.activity.DrinkActivity
import com.solnevik.fasteasy.activity.MainActivity
import com.solnevik.fasteasy.activity.SubscribeActivity
import com.solnevik.fasteasy.helpers.DateUtils
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.model.widgets.DrinkWaterWidgetBean
import me.simple.ktx.dp
import java.util.Date

class MiddleDrinkWidget : BaseWidgetProvider() {

    /**
     * Runs when the first instance of this widget is placed, so the add is reported once per
     * provider, not once per instance.
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        ReportHelper.instance.reportWidgetAdd("喝水中号")
    }

    /**
     * super dispatches the standard widget broadcasts to onUpdate and the other callbacks, so an
     * update broadcast is handled both there and again in handleAction.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        handleAction(context, intent)
    }

    /**
     * Resizing only delegates to the base class; the widget is not redrawn here.
     */
    override fun onAppWidgetOptionsChanged(
            context: Context?,
            appWidgetManager: AppWidgetManager?,
            appWidgetId: Int,
            newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    /**
     * 构建add点击事件
     */
    private fun buildAddPendingIntent(context: Context?): PendingIntent {
        val intent =
                Intent(context, MiddleDrinkWidget::class.java)
                    .apply {
                        // handleAction matches this exact string; the reduce action below uses a
                        // different package prefix, so each string must be kept equal to its
                        // branch.
                        action = "com.solnevik.fasteasy.widgets.WIDGET_ACTION_DRINK_WATER_MIDDLE_ADD_CLICK"
                    }
        // Each button has its own action and request code (499 to 502), so the system keeps
        // separate PendingIntents instead of merging them.
        return PendingIntent.getBroadcast(
                context,
                500,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * 构建reduce点击事件
     */
    private fun buildReducePendingIntent(context: Context?): PendingIntent {
        val intent =
                Intent(context, MiddleDrinkWidget::class.java)
                    .apply {
                        action = "com.solnevik.fasteasy.WIDGET_ACTION_DRINK_WATER_MIDDLE_REDUCE_CLICK"
                    }
        return PendingIntent.getBroadcast(
                context,
                501,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * 构建组件的点击事件
     */
    private fun buildClickPendingIntent(context: Context?): PendingIntent {
        val intent =
                Intent(context, MiddleDrinkWidget::class.java)
                    .apply {
                        action = "com.solnevik.fasteasy.widgets.WIDGET_ACTION_DRINK_WATER_MIDDLE_CLICK"
                    }
        return PendingIntent.getBroadcast(
                context,
                499,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Shared by both btn_unlock and tv_cover, so either one starts the same subscribe flow.
     */
    private fun buildUnlockPendingIntent(context: Context?): PendingIntent {
        val intent =
                Intent(context, MiddleDrinkWidget::class.java)
                    .apply {
                        action = "com.solnevik.fasteasy.widgets.WIDGET_WATER_UNLOCK_CLICK"
                    }
        return PendingIntent.getBroadcast(
                context,
                502,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * 绘制进度图片
     */
    private fun drawProgressBitmap(bean: DrinkWaterWidgetBean): Bitmap {
        // The bitmap is square, and the ring is centred with its stroke inset by half its width so
        // the stroke stays inside the bitmap.
        val widthPx = 112.dp
        val heightPx = widthPx
        val radius = widthPx / 2
        val strokeWidth = 10.0f.dp
        val paddingLeft: Float = strokeWidth / 2
        val paddingTop: Float = strokeWidth / 2
        val bitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap!!)
        val trackPaint = Paint()
        trackPaint.color = Color.parseColor("#E4F5FF")
        trackPaint.strokeWidth = strokeWidth
        trackPaint.style = Paint.Style.STROKE
        trackPaint.isAntiAlias = true
        canvas.drawCircle(radius.toFloat(), radius.toFloat(), radius.toFloat() - strokeWidth / 2, trackPaint)

        val progressPaint = Paint()
        progressPaint.color = Color.parseColor("#3FB9FF")
        progressPaint.strokeWidth = strokeWidth
        progressPaint.style = Paint.Style.STROKE
        progressPaint.isAntiAlias = true
        progressPaint.strokeCap = Paint.Cap.ROUND

        // Example: 750 ml of a 2000 ml target gives 750 * 360 / 2000 = 135 degrees; a target of 0
        // draws no arc, and intake above the target draws a full ring.
        val angle = if (bean.targetVolume > 0) {
            bean.currentVolume * 360f / bean.targetVolume
        } else {
            0f
        }

        // Starting at -90 degrees puts the arc's start at twelve o'clock and sweeps clockwise;
        // useCenter false draws only the stroke, with no wedge.
        canvas.drawArc(
                RectF(
                        paddingLeft,
                        paddingTop,
                        widthPx - paddingLeft,
                        heightPx - paddingTop
                ),
                -90f,
                angle,
                false,
                progressPaint
        )
        return bitmap
    }

    private fun handleAction(context: Context?, intent: Intent?) {
        when (intent?.action) {
            AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
                updateAllWidgets(context)
            }
            "com.solnevik.fasteasy.widgets.WIDGET_ACTION_DRINK_WATER_MIDDLE_CLICK" -> {
                ReportHelper.instance.reportWidgetClick("喝水中号")
                if (!isLoggedIn()) {
                    launchSplash(context)
                    return
                }
                // startActivities builds a back stack: MainActivity clears the task and
                // DrinkActivity opens on top, so Back returns to the main screen.
                val mainIntent =
                        Intent(context, MainActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                val drinkIntent =
                        Intent(context, DrinkActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                val intents = arrayOf(mainIntent, drinkIntent)
                context?.startActivities(intents)
            }
            "com.solnevik.fasteasy.widgets.WIDGET_WATER_UNLOCK_CLICK" -> {
                ReportHelper.instance.reportWidgetVipClick("喝水中号")
                if (!isLoggedIn()) {
                    launchSplash(context)
                    return
                }
                val mainIntent =
                        Intent(context, MainActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                // Only the first intent in the array carries task flags; SubscribeActivity is
                // stacked above MainActivity in the same new task.
                val subscribeIntent = Intent(context, SubscribeActivity::class.java)
                subscribeIntent.putExtra("fromForReport", "桌面组件-喝水")
                subscribeIntent.putExtra("type", 1)
                val intents = arrayOf(mainIntent, subscribeIntent)
                context?.startActivities(intents)
            }
            "com.solnevik.fasteasy.widgets.WIDGET_ACTION_DRINK_WATER_MIDDLE_ADD_CLICK" -> {
                // The button counts change through WidgetsMangeHelper; this branch itself does not
                // rebuild the views.
                WidgetsMangeHelper.instance.addACup(context)
                ReportHelper.instance.reportWidgetDrinkClick("增加")
            }
            "com.solnevik.fasteasy.WIDGET_ACTION_DRINK_WATER_MIDDLE_REDUCE_CLICK" -> {
                WidgetsMangeHelper.instance.reduceACup(context)
                ReportHelper.instance.reportWidgetDrinkClick("减少")
            }
        }
    }

    /**
     * Every installed instance of this provider is redrawn, and each one gets its own freshly
     * built RemoteViews.
     */
    private fun updateAllWidgets(context: Context?) {
        val appWidgetManager = AppWidgetManager.getInstance(App.app)
        val componentName = ComponentName(App.app, MiddleDrinkWidget::class.java)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
        appWidgetIds?.let {
            for (appWidgetId in it) {
                appWidgetManager.updateAppWidget(appWidgetId, buildRemoteViews(context))
            }
        }
    }

    @SuppressLint("RemoteViewLayout")
    fun buildRemoteViews(context: Context?): RemoteViews {
        // A null bean leaves the layout's default text and no ring, but the click targets below
        // are still wired.
        val bean = FastCacheStore.instance.waterWidget
        val remoteViews =
                RemoteViews(context?.packageName, R.layout.widget_middle_drink)
        bean?.let {
            // When the stored date is not today's formatted date, the volume on the cached bean is
            // set to 0, so the previous day's intake is not shown.
            if (it.date != DateUtils.instance.dateFormat().format(Date())) {
                it.currentVolume = 0
            }
            remoteViews.setTextViewText(R.id.tv_volume, "${it.currentVolume}ml")
            remoteViews.setTextViewText(R.id.tv_max_volume, "of ${it.targetVolume}ml")
            // The ring is drawn only when a context is present, matching the text views, which
            // need a package name.
            context?.let {
                remoteViews.setImageViewBitmap(
                        R.id.pb_progress,
                        drawProgressBitmap(bean)
                )
            }
        }
        // INVISIBLE rather than GONE keeps the layout's spacing the same for VIP and non-VIP
        // users.
        remoteViews.setViewVisibility(R.id.btn_unlock, if (isVip()) View.INVISIBLE else View.VISIBLE)
        remoteViews.setViewVisibility(R.id.tv_cover, if (isVip()) View.INVISIBLE else View.VISIBLE)
        // Tapping the widget body opens the drink screen, and the plus and minus icons change the
        // cup count through handleAction.
        remoteViews.setOnClickPendingIntent(R.id.rl_content, buildClickPendingIntent(context))
        remoteViews.setOnClickPendingIntent(R.id.iv_add, buildAddPendingIntent(context))
        remoteViews.setOnClickPendingIntent(R.id.iv_reduce, buildReducePendingIntent(context))
        remoteViews.setOnClickPendingIntent(R.id.btn_unlock, buildUnlockPendingIntent(context))
        remoteViews.setOnClickPendingIntent(R.id.tv_cover, buildUnlockPendingIntent(context))
        return remoteViews
    }

    /**
     * A single RemoteViews is built once and applied to every id passed in.
     */
    override fun onUpdate(
            context: Context?,
            appWidgetManager: AppWidgetManager?,
            appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        val remoteViews = buildRemoteViews(context)
        appWidgetIds?.forEach {
            appWidgetManager?.updateAppWidget(it, remoteViews)
        }
    }
}
