/*
 * Keeps the home-screen widget data for water intake and the current fast in FastCacheStore, and
 * asks the app's widget providers to redraw after each change. Each method that changes widget
 * data writes the cache first and then calls notifyWidgetUpdate, so the providers read the fresh
 * values. Adding or removing a cup changes the cached volume at once, then calls the drink API on
 * a background coroutine and, on success, broadcasts a DrinkEvent. The fast widget bean is built
 * from MyCurrentFastData by parsing its start and end times.
 */
package com.solnevik.fasteasy.widgets

import android.appwidget.AppWidgetManager
import android.content.Intent
import com.solnevik.fasteasy.App
import com.solnevik.fasteasy.FastCacheStore
import com.solnevik.fasteasy.activity.EndFastingActivity
import com.solnevik.fasteasy.activity.MainActivity
import com.solnevik.fasteasy.helpers.DateUtils
import com.solnevik.fasteasy.ktxs.launchInScope
import com.solnevik.fasteasy.model.event.DrinkEvent
import com.solnevik.fasteasy.model.req.DrinkReq
import com.solnevik.fasteasy.model.resp.Log
import com.solnevik.fasteasy.model.resp.MyCurrentFastData
import com.solnevik.fasteasy.model.widgets.DrinkWaterWidgetBean
import com.solnevik.fasteasy.model.widgets.FastWidgetBean
import com.solnevik.fasteasy.net.NetManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * Widget 数据刷新中心（单例）
 *
 * 先更新缓存，再统一触发 Widget 刷新
 */
class WidgetsMangeHelper private constructor() {

    companion object {
        /**
         * SYNCHRONIZED lazy creates the single instance once, even if several threads touch
         * instance first.
         */
        private val instanceHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WidgetsMangeHelper()
        }

        val instance: WidgetsMangeHelper
            get() = instanceHolder.value
    }

    //添加一杯水
    fun addACup(context: android.content.Context?) {
        // With no cached water widget, no local change or redraw happens, but the network request
        // below still runs.
        FastCacheStore.waterWidget?.let {
            // The cached bean is changed in place and then written back through the store's
            // setter.
            it.currentVolume = it.currentVolume + it.cupVolume
            //更新widget的数据
            FastCacheStore.waterWidget = it
            //刷新widget
            notifyWidgetUpdate(context)
        }
        //请求网络创建记录
        GlobalScope.launchInScope {
            // The drink record is dated with today's date in DateUtils.dateFormat.
            val req = DrinkReq(DateUtils.dateFormat.format(Date()))
            val resp = withContext(Dispatchers.IO) {
                NetManager.apis.addDrink(req)
            }
            // On a failed response nothing is broadcast, and the cup already added to the cached
            // volume stays.
            if (resp.isSuccessful) {
                sendDrinkBroadcast(context, true, resp.data)
            }
        }
    }

    fun notifyWidgetUpdate(context: android.content.Context?) {
        val updateIntent = android.content.Intent().apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            // Since Android 8 an implicit broadcast no longer reaches the widgets' manifest receivers.
            `package` = context?.packageName
        }
        // With a null context no update is sent and the widgets keep their old drawing.
        context?.sendBroadcast(updateIntent)
    }

    //减少一杯水
    fun reduceACup(context: android.content.Context?) {
        FastCacheStore.waterWidget?.let {
            it.currentVolume = it.currentVolume - it.cupVolume
            // The clamp keeps the volume from going negative, e.g. 150 minus a 250 cup gives 0
            // rather than -100.
            if (it.currentVolume < 0) {
                it.currentVolume = 0
            }
            //更新widget的数据
            FastCacheStore.waterWidget = it
            //刷新widget
            notifyWidgetUpdate(context)
        }
        //请求网络删除记录
        GlobalScope.launchInScope {
            val resp = withContext(Dispatchers.IO) {
                NetManager.apis.deleteDrink(null)
            }
            if (resp.isSuccessful) {
                sendDrinkBroadcast(context, false, resp.data)
            }
        }
    }

    //重置 Widget 数据
    fun resetDrinkWidget(){
        // Null fast data builds an empty FastWidgetBean, so this reset clears the fast widget as
        // well as the water widget.
        updateWidgets(
            App.instance,
            null,
            DrinkWaterWidgetBean()
        )
    }

    fun openFastActivity(context: android.content.Context?, bean: FastWidgetBean?) {
        // State 1 is what buildFastWidgetBean sets while isFasting() is true. In that case
        // MainActivity starts a fresh task and EndFastingActivity, carrying fastId and fastTitle,
        // opens on top of it, so Back returns to MainActivity.
        if (bean != null && bean.state == 1) {
            //创建页面
            val mainIntent = android.content.Intent(context, MainActivity::class.java)
            mainIntent.flags = android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK or android.content.Intent.FLAG_ACTIVITY_NEW_TASK
            val endFastingIntent = android.content.Intent(context, EndFastingActivity::class.java)
            endFastingIntent.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
            endFastingIntent.putExtra("fastId", bean.fastId)
            endFastingIntent.putExtra("fastTitle", bean.fastTitle)
            context?.startActivities(arrayOf(mainIntent, endFastingIntent))
        } else {
            //创建页面
            val mainIntent = android.content.Intent(context, MainActivity::class.java)
            mainIntent.flags = android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK or android.content.Intent.FLAG_ACTIVITY_NEW_TASK
            context?.startActivity(mainIntent)
        }
    }
    
    /**
     * 更新所有Widget
     */
    fun updateWidgets(
        context: android.content.Context?,
        fastData: MyCurrentFastData?,
        bean: DrinkWaterWidgetBean
    ) {


        // 更新轻断食Widget
        FastCacheStore.setFastWidget(buildFastWidgetBean(fastData))

        // 更新喝水Widget
        FastCacheStore.waterWidget = bean

        // Both widgets are redrawn by this one update broadcast.
        notifyWidgetUpdate(context)

    }

    /**
     * 更新喝水Widget
     */
    fun updateDrinkVolumes(cupVolume: Int, currentVolume: Int, targetVolume: Int) {

        var bean = FastCacheStore.waterWidget
        // With no cached bean, a new one is built from the arguments exactly as given, including
        // any -1. With an existing bean, -1 means keep that field, e.g. (-1, 500, -1) changes only
        // currentVolume to 500.
        if (bean == null) {
            bean = DrinkWaterWidgetBean(
                date = DateUtils.dateFormat.format(Date()),
                cupVolume = cupVolume,
                currentVolume = currentVolume,
                targetVolume = targetVolume
            )
        } else {
            if (cupVolume != -1) {
                bean.cupVolume = cupVolume
            }
            if (currentVolume != -1) {
                bean.currentVolume = currentVolume
            }
            if (targetVolume != -1) {
                bean.targetVolume = targetVolume
            }
        }

        FastCacheStore.waterWidget = bean
        notifyWidgetUpdate(App.instance)
    }

    fun updateFastWidget(data: MyCurrentFastData?) {

        FastCacheStore.setFastWidget(buildFastWidgetBean(data))

        notifyWidgetUpdate(App.instance)
    }

    private fun buildFastWidgetBean(fastData: MyCurrentFastData?): FastWidgetBean {
        if (fastData == null) {
            return FastWidgetBean()
        }

        // A missing or empty start time gives 0, and so does a parse that returns null.
        val startTime = if (!fastData.start_time.isNullOrEmpty()) {
            DateUtils.dateTimeSecondFormat.parse(fastData.start_time!!)?.time ?: 0L
        } else 0L

        val endDate = if (!fastData.end_time.isNullOrEmpty()) {
            DateUtils.dateTimeSecondFormat.parse(fastData.end_time!!)
        } else null

        // The end time is parsed and formatted again with the same pattern, so nextTime is either
        // that string or "" when there is no end time.
        val endTimeStr = if (endDate != null) {
            DateUtils.dateTimeSecondFormat.format(endDate)
        } else ""

        return FastWidgetBean(
            state = if (fastData.isFasting()) 1 else 0,
            fastId = fastData.id?.toInt() ?: -1,
            fastTitle = fastData.title ?: "",
            dateTime = startTime,
            nextTime = endTimeStr
        )
    }


    private fun sendDrinkBroadcast(context: android.content.Context?, isAdd: Boolean, log: Log?) {
        val intent = Intent()
        intent.action = "com.solnevik.com.solnevik.fasteasy.drink"
        val widget = FastCacheStore.waterWidget
        // The delta falls back to 100 when the response has no log. For a removal it is negated,
        // e.g. a logged 250 cup becomes -250.
        var volumeDelta = log?.cup_volume ?: 100

        if (!isAdd) {
            volumeDelta *= -1
        }
        // The broadcast goes out only when a water widget is cached, because the event carries its
        // targetVolume.
        widget?.apply {
            intent.putExtra(
                "data",
                DrinkEvent(
                    this.targetVolume, DateUtils.dateFormat.format(Date()), volumeDelta
                )
            )
            context?.sendBroadcast(intent)
        }

    }
}
