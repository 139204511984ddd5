/*
 * Shows the current fasting or eating phase on a small widget as an icon, a background and a
 * running clock, with one tap target. buildRemoteViews reads FastCacheStore.getFastWidget() and
 * picks fasting resources for state 1 and eating ones otherwise. The tap is broadcast back to this
 * provider and routed by action in handleIntentAction.
 */
package com.solnevik.fasteasy.widgets

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.widget.RemoteViews
import com.solnevik.fasteasy.App
import com.solnevik.fasteasy.FastCacheStore
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.activity.FastingPlanActivity
import com.solnevik.fasteasy.activity.MainActivity
import com.solnevik.fasteasy.helpers.ReportHelper

class SmallFastingWidget : BaseWidgetProvider() {

    /**
     * Request code 506 and its own action keep this PendingIntent apart from the other widgets'
     * taps.
     */
    private fun buildClickIntent(context: Context?): PendingIntent {
        val intent =
            Intent(context, SmallFastingWidget::class.java).apply {
                action = "com.solnevik.fasteasy.widgets.FAST_WIDGET_SMALL_CLICK"
            }
        return PendingIntent.getBroadcast(
            context,
            506,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * A logged-out user goes to the splash screen. Otherwise the tap opens the plan picker above a
     * cleared main screen when nextTime is null or empty, and only the main screen when a plan
     * exists.
     */
    private fun handleIntentAction(
        context: Context?,
        intent: Intent?
    ) {
        when (intent?.action) {
            "com.solnevik.fasteasy.widgets.FAST_WIDGET_SMALL_CLICK" -> {
                ReportHelper.reportWidgetClick("断食小号")
                if (!isLoggedIn()) {
                    launchSplash(context)
                    return
                }
                val bean = FastCacheStore.getFastWidget()
                val nextTime = bean?.nextTime
                if (nextTime.isNullOrEmpty()) {
                    val mainIntent = Intent(context, MainActivity::class.java)
                    mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    val intent = Intent(context, FastingPlanActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context?.startActivities(arrayOf(mainIntent, intent))
                } else {
                    val intentMain = Intent(context, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    context?.startActivity(intentMain)
                }
            }

            // Refreshes every placed instance of this provider, not only the ids carried by the
            // intent, building fresh views per id.
            AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
                val appWidgetManager = AppWidgetManager.getInstance(App.app)
                val componentName = ComponentName(App.app, SmallFastingWidget::class.java)
                appWidgetManager.getAppWidgetIds(componentName)?.forEach {
                    appWidgetManager.updateAppWidget(it, buildRemoteViews(context))
                }
            }
        }
    }

    /**
     * No text or VIP cover is set here. With a null bean, only the click target is applied.
     */
    @SuppressLint("RemoteViewLayout")
    fun buildRemoteViews(context: Context?): RemoteViews {
        val bean = FastCacheStore.getFastWidget()
        val remoteViews = RemoteViews(context?.packageName, R.layout.widget_small_fasting)
        if (bean != null) {

            remoteViews.setImageViewResource(
                R.id.tv_state_text,
                if (bean.state == 1) R.drawable.ic_widget_fast_icon else R.drawable.ic_widget_eat_icon
            )

            //背景图
            remoteViews.setInt(
                R.id.ll_content, "setBackgroundResource",
                if (bean.state == 1) R.drawable.ic_widget_fast_small_bg else R.drawable.ic_widget_eat_small_bg
            )

            //计时器颜色
            remoteViews.setTextColor(
                R.id.clock,
                Color.parseColor(if (bean.state == 1) "#04C8DB" else "#FAAE09")
            )

            // Chronometer needs an elapsedRealtime base, so the wall-clock span since dateTime is
            // subtracted from it. For example, a start 2 hours ago gives base = elapsedRealtime -
            // 7,200,000, so the clock reads 2:00:00 and counts up. A dateTime of 0 leaves the
            // clock as laid out.
            if (bean.dateTime != 0L) {
                val elapsedTime =
                    SystemClock.elapsedRealtime() - (System.currentTimeMillis() - bean.dateTime)
                remoteViews.setChronometer(R.id.clock, elapsedTime, null, true)
            }
        }

        // Applied even without a bean, so the widget is always tappable.
        remoteViews.setOnClickPendingIntent(R.id.ll_content, buildClickIntent(context))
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
        ReportHelper.reportWidgetAdd("断食小号")
    }

    /**
     * The base handling runs first, then this provider's own actions.
     */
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
        // One RemoteViews, built from a single cache read, is shared by every id passed in.
        val remoteViews = buildRemoteViews(context)
        appWidgetIds?.forEach { id ->
            appWidgetManager?.updateAppWidget(id, remoteViews)
        }
    }
}
