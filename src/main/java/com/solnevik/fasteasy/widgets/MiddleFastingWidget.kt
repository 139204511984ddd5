/*
 * Renders a medium home-screen fasting widget from the cached fast state and turns its taps into
 * app navigation. buildRemoteViews reads FastCacheStore.getFastWidget() and sets the title,
 * next-time line, icon, colours, button text and a running clock, all chosen from the bean's state
 * and nextTime. Every tap is a broadcast back to this same provider, so it arrives in onReceive
 * and handleIntentAction routes it by action, checking login before opening anything.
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
import android.view.View
import android.widget.RemoteViews
import com.solnevik.fasteasy.App
import com.solnevik.fasteasy.FastCacheStore
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.activity.FastingPlanActivity
import com.solnevik.fasteasy.activity.MainActivity
import com.solnevik.fasteasy.activity.SubscribeActivity
import com.solnevik.fasteasy.helpers.CommonHelper
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.model.widgets.FastWidgetBean

class MiddleFastingWidget : BaseWidgetProvider() {

    /**
     * The start button's broadcast uses request code 503 and its own action, which keeps it apart
     * from the other taps. FLAG_UPDATE_CURRENT reuses a matching PendingIntent, and FLAG_IMMUTABLE
     * stops the sender from altering the intent.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    private fun buildStartButtonIntent(context: Context?): PendingIntent {
        val intent =
            Intent(context, MiddleFastingWidget::class.java).apply {
                action = "com.solnevik.fasteasy.widgets.FAST_WIDGET_START_BUTTON_CLICK"
            }
        return PendingIntent.getBroadcast(
            context,
            503,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun buildMiddleClickIntent(context: Context?): PendingIntent {
        val intent =
            Intent(context, MiddleFastingWidget::class.java).apply {
                action = "com.solnevik.fasteasy.widgets.FAST_WIDGET_MIDDLE_CLICK"
            }
        return PendingIntent.getBroadcast(
            context,
            504,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * The unlock button and the cover view share this one target, request code 505.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    private fun buildUnlockIntent(context: Context?): PendingIntent {
        val intent =
            Intent(context, MiddleFastingWidget::class.java).apply {
                action = "com.solnevik.fasteasy.widgets.WIDGET_UNLOCK_CLICK"
            }
        return PendingIntent.getBroadcast(
            context,
            505,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * With no nextTime, the label asks the user to choose a plan. State 1 offers to start eating,
     * and any other state offers to start fasting. A null bean gives a null nextTime, so the first
     * branch wins.
     */
    private fun buildButtonText(
        context: Context?,
        bean: FastWidgetBean?
    ): String {
        val nextTime = bean?.nextTime
        return when {
            nextTime.isNullOrEmpty() -> context?.resources?.getString(R.string.choose_plan) ?: "Choose Plan"
            bean?.state == 1 -> context?.resources?.getString(R.string.start_eating)!!
            else -> context?.resources?.getString(R.string.start_fasting)!!
        }
    }

    /**
     * This tests state 0 where the button tests state 1. State 0 shows feeding time with a
     * start-fasting button, and state 1 shows fasting time with a start-eating button. Any other
     * value shows fasting time with a start-fasting button.
     */
    private fun buildTimeTitle(
        context: Context?,
        bean: FastWidgetBean?
    ): String? {
        val nextTime = bean?.nextTime
        return when {
            nextTime.isNullOrEmpty() -> context?.resources?.getString(R.string.noPlan) ?: "No Plan"
            bean?.state == 0 -> context?.resources?.getString(R.string.feeding_time)
            else -> context?.resources?.getString(R.string.fasting_time_widget)
        }
    }

    /**
     * State 0 uses the fasting-starts template and other states use the fasting-ends one. The
     * template's single format slot takes CommonHelper.formatDayLabel(nextTime, ", "). If the
     * template or nextTime is missing, the result is an empty string.
     */
    private fun buildNextTimeText(
        context: Context?,
        bean: FastWidgetBean
    ): String {
        val text = if (bean.state == 0) {
            context?.resources?.getString(R.string.Fasting_starts_at)
        } else {
            context?.resources?.getString(R.string.Fasting_ends_at)
        }
        val nextTime = bean.nextTime
        return if (text.isNullOrEmpty() || nextTime.isNullOrEmpty()) {
            ""
        } else {
            val dayText = CommonHelper.formatDayLabel(nextTime, ", ")
            String.format(text, dayText)
        }
    }

    /**
     * Only this provider's tap actions and the update action are handled, and any other action
     * falls through untouched. Each tap branch sends a logged-out user to the splash screen and
     * returns.
     */
    private fun handleIntentAction(
        context: Context?,
        intent: Intent?
    ) {
        when (intent?.action) {
            "com.solnevik.fasteasy.widgets.WIDGET_UNLOCK_CLICK" -> {
                ReportHelper.reportWidgetVipClick("断食中号")
                if (!isLoggedIn()) {
                    launchSplash(context)
                    return
                }
                // startActivities stacks the array in order, so SubscribeActivity opens on top of
                // a freshly cleared MainActivity.
                val mainIntent = Intent(context, MainActivity::class.java)
                mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                val subscribeIntent = Intent(context, SubscribeActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra("fromForReport", "桌面组件-断食")
                    putExtra("type", 1)
                }
                context?.startActivities(arrayOf(mainIntent, subscribeIntent))
            }
            "com.solnevik.fasteasy.widgets.FAST_WIDGET_MIDDLE_CLICK" -> {
                ReportHelper.reportWidgetClick("断食中号")
                if (!isLoggedIn()) {
                    launchSplash(context)
                    return
                }
                // With no plan (nextTime null or empty), the plan picker opens above the main
                // screen. Otherwise only the main screen opens, in a cleared task.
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

            "com.solnevik.fasteasy.widgets.FAST_WIDGET_START_BUTTON_CLICK" -> {
                // Unlike the other taps, this one reports nothing until a plan is known. The
                // report label then depends on whether state is 0.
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
                    return
                }
                ReportHelper.reportWidgetFastClick(if (bean?.state == 0) "开始断食" else "结束断食")
                WidgetsMangeHelper.instance.openFastActivity(context, bean)
            }

            // This refreshes every placed instance of this provider, not only the ids the intent
            // carries.
            AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
                updateAllWidgets(context)
            }
        }
    }

    /**
     * The manager and component come from App.app, while the views use the passed context. A fresh
     * RemoteViews is built for each id.
     */
    private fun updateAllWidgets(context: Context?) {
        val appWidgetManager = AppWidgetManager.getInstance(App.app)
        val componentName = ComponentName(App.app, MiddleFastingWidget::class.java)
        appWidgetManager.getAppWidgetIds(componentName)?.forEach {
            appWidgetManager.updateAppWidget(it, buildRemoteViews(context))
        }
    }

    /**
     * With a null bean, only the cover visibility and click targets are set. Texts, icon, colours
     * and clock then stay as the layout defines them. The state-based choices below pick fasting
     * resources for state 1 and eating ones otherwise.
     */
    @SuppressLint("RemoteViewLayout")
    fun buildRemoteViews(context: Context?): RemoteViews {
        val bean = FastCacheStore.getFastWidget()
        val remoteViews = RemoteViews(context?.packageName, R.layout.widget_middle_fasting)
        if (bean != null) {
            remoteViews.setTextViewText(R.id.tv_fast_time, buildTimeTitle(context, bean) ?: "No Plan")

            val nextTimeText = buildNextTimeText(context, bean)
            remoteViews.setTextViewText(R.id.tv_next_time, nextTimeText)
            remoteViews.setImageViewResource(
                R.id.tv_state_text,
                if (bean.state == 1) R.drawable.ic_widget_fast_icon else R.drawable.ic_widget_eat_icon
            )

            //背景图
            remoteViews.setInt(
                R.id.ll_content, "setBackgroundResource",
                if (bean.state == 1) R.drawable.ic_widget_fast_middle_bg else R.drawable.ic_widget_eat_middle_bg
            )

            //计时器颜色
            remoteViews.setTextColor(
                R.id.clock,
                Color.parseColor(if (bean.state == 1) "#04C8DB" else "#FAAE09")
            )

            //按钮背景
            remoteViews.setInt(
                R.id.btn_start, "setBackgroundResource",
                if (bean.state == 1) R.drawable.bg_rd_10_03c7db else R.drawable.bg_rd_10_faae09
            )

            val btnText = buildButtonText(context, bean)
            remoteViews.setTextViewText(R.id.btn_start, btnText)

            // Chronometer counts from an elapsedRealtime base, so the wall-clock span since
            // dateTime is subtracted from it. For example, a start 90 minutes ago gives base =
            // elapsedRealtime - 5,400,000, and the clock shows 1:30:00 and keeps running. A
            // dateTime of 0 leaves the clock untouched.
            if (bean.dateTime != 0L) {
                val elapsedTime =
                    SystemClock.elapsedRealtime() - (System.currentTimeMillis() - bean.dateTime)
                remoteViews.setChronometer(R.id.clock, elapsedTime, null, true)
            }
        }

        //解锁按钮
        remoteViews.setViewVisibility(R.id.btn_unlock, if (isVip()) View.INVISIBLE else View.VISIBLE)
        // Non-VIP users also see the cover, which sends the unlock broadcast like the button.
        // INVISIBLE hides a view but keeps its layout space.
        remoteViews.setViewVisibility(R.id.tv_cover, if (isVip()) View.INVISIBLE else View.VISIBLE)

        //更新按钮或者打开小组件
        remoteViews.setOnClickPendingIntent(R.id.btn_start, buildStartButtonIntent(context))
        remoteViews.setOnClickPendingIntent(R.id.ll_content, buildMiddleClickIntent(context))
        remoteViews.setOnClickPendingIntent(R.id.btn_unlock, buildUnlockIntent(context))
        remoteViews.setOnClickPendingIntent(R.id.tv_cover, buildUnlockIntent(context))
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
     * onEnabled runs when the first instance of this provider is placed, so the add is reported
     * then, not once per instance.
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        ReportHelper.reportWidgetAdd("断食中号")
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        handleIntentAction(context, intent)
    }

    /**
     * One RemoteViews, built from a single cache read, is pushed to every id the system passes.
     */
    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        val remoteViews = buildRemoteViews(context)
        appWidgetIds?.forEach { id ->
            appWidgetManager?.updateAppWidget(id, remoteViews)
        }
    }
}
