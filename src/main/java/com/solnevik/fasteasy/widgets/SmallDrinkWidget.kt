/*
 * Shows today's water intake on a small widget as text plus a progress ring drawn into a bitmap,
 * and opens the drink screen on tap. buildRemoteViews reads FastCacheStore.waterWidget, zeroes the
 * count for a bean dated on an earlier day, and hands the bean to drawProgressBitmap. The tap is a
 * broadcast back to this provider, which handleIntentAction turns into activity launches.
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
import android.widget.RemoteViews
import com.solnevik.fasteasy.App
import com.solnevik.fasteasy.FastCacheStore
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.activity.DrinkActivity
import com.solnevik.fasteasy.activity.MainActivity
import com.solnevik.fasteasy.helpers.DateUtils
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.model.widgets.DrinkWaterWidgetBean
import me.simple.ktx.dp
import java.util.Date

class SmallDrinkWidget : BaseWidgetProvider() {
    /**
     * Uses request code 1 with this action. FLAG_IMMUTABLE keeps the sender from changing the
     * intent.
     */
    private fun buildDrinkIntent(context: Context?): PendingIntent {
        val intent =
            Intent(context, SmallDrinkWidget::class.java).apply {
                action = "com.solnevik.fasteasy.widgets.WIDGET_ACTION_DRINK_WATER_SMALL_CLICK"
            }
        return PendingIntent.getBroadcast(
            context,
            1,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Paints a square bitmap 112 dp wide: a full light track circle, then a round-capped progress
     * arc over it. Both are inset by half the stroke width so the 10 dp stroke stays inside the
     * bitmap.
     */
    private fun drawProgressBitmap(bean: DrinkWaterWidgetBean): Bitmap {
        val widgetSize = 112.dp
        val bitmap = Bitmap.createBitmap(widgetSize, widgetSize, Bitmap.Config.ARGB_8888)!!
        val canvas = Canvas(bitmap)
        val strokeWidth = 10f.dp

        //绘制背景圆弧
        val bgPaint = Paint().apply {
            color = Color.parseColor("#E4F5FF")
            this.strokeWidth = strokeWidth
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
        canvas.drawCircle(
            (widgetSize / 2).toFloat(),
            (widgetSize / 2).toFloat(),
            widgetSize / 2 - strokeWidth / 2,
            bgPaint
        )

        //绘制进度圆弧
        val progressPaint = Paint().apply {
            color = Color.parseColor("#3FB9FF")
            this.strokeWidth = strokeWidth
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
        }
        // The arc's share of the circle matches the share of the target, so 750 of 2000 ml gives
        // 135 degrees, starting at 12 o'clock (-90) and running clockwise. A target of 0 or less
        // draws no arc rather than dividing by zero. Past the target the sweep exceeds 360, which
        // drawArc renders as a full ring.
        val sweepAngle = if (bean.targetVolume > 0) {
            360f * bean.currentVolume / bean.targetVolume.toFloat()
        } else {
            0f
        }
        canvas.drawArc(
            RectF(
                strokeWidth / 2,
                strokeWidth / 2,
                widgetSize - strokeWidth / 2,
                widgetSize - strokeWidth / 2
            ),
            -90f,
            sweepAngle,
            false,
            progressPaint
        )

        return bitmap
    }

    /**
     * Only the drink tap and the update action are handled, and a logged-out user is sent to the
     * splash screen.
     */
    private fun handleIntentAction(
        context: Context?,
        intent: Intent?
    ) {
        when (intent?.action) {
            "com.solnevik.fasteasy.widgets.WIDGET_ACTION_DRINK_WATER_SMALL_CLICK" -> {
                ReportHelper.reportWidgetClick("喝水小号")
                if (!isLoggedIn()) {
                    launchSplash(context)
                    return
                }
                // MainActivity restarts in a cleared task and DrinkActivity is stacked on it, so
                // Back returns to the main screen.
                val mainIntent = Intent(context, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                val intent = Intent(context, DrinkActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context?.startActivities(arrayOf(mainIntent, intent))
            }

            AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
                updateAllWidgets(context)
            }
        }
    }

    /**
     * Redraws every placed instance of this provider, building fresh views for each id.
     */
    private fun updateAllWidgets(context: Context?) {
        val appWidgetManager = AppWidgetManager.getInstance(App.app)
        val componentName = ComponentName(App.app, SmallDrinkWidget::class.java)
        appWidgetManager.getAppWidgetIds(componentName)?.forEach {
            appWidgetManager.updateAppWidget(it, buildRemoteViews(context))
        }
    }

    /**
     * With a null bean, only the click target is set and the texts and ring stay as laid out.
     */
    @SuppressLint("RemoteViewLayout")
    fun buildRemoteViews(context: Context?): RemoteViews {
        val bean = FastCacheStore.waterWidget
        val remoteViews = RemoteViews(context?.packageName, R.layout.widget_small_drink)
        if (bean != null) {
            //判断一下是不是隔天了需要重置一下
            if (bean.date != DateUtils.dateFormat.format(Date())) {
                // The bean's date string is compared with today as formatted by
                // DateUtils.dateFormat. On a mismatch, the bean object itself is changed, so the
                // text and ring below show 0ml.
                bean.currentVolume = 0
            }

            remoteViews.setTextViewText(R.id.tv_volume, "${bean.currentVolume}ml")
            remoteViews.setTextViewText(R.id.tv_max_volume, "of ${bean.targetVolume}ml")
            // Without a context, no ring bitmap is set and the layout's image stays.
            if (context != null) {
                remoteViews.setImageViewBitmap(R.id.pb_progress, drawProgressBitmap(bean))
            }
        }
        // This is set outside the null check so the widget can be tapped before any data exists.
        remoteViews.setOnClickPendingIntent(R.id.rl_root, buildDrinkIntent(context))
        return remoteViews
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    /**
     * Reported when the first instance of this provider is placed.
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        ReportHelper.reportWidgetAdd("喝水小号")
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        handleIntentAction(context, intent)
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        // One RemoteViews, built from a single cache read, serves every id passed in.
        val remoteViews = buildRemoteViews(context)
        appWidgetIds?.forEach { id ->
            appWidgetManager?.updateAppWidget(id, remoteViews)
        }
    }
}
