package com.solnevik.fasteasy.helpers

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.solnevik.fasteasy.App
import com.solnevik.fasteasy.model.WaterRemindData
import com.solnevik.fasteasy.model.resp.MyCurrentFastData
import com.solnevik.fasteasy.receiver.NotifyReceiver
import java.util.Calendar

/**
 * Notification switches and the water-reminder settings, and the alarms that make NotifyReceiver
 * show the reminders: type 1 water (one daily alarm per slot from start to end every interval
 * hours), type 2 time to fast and type 3 fast done (at the saved plan's end_time).
 */
class AppPreferences private constructor() {

    private val sp by lazy { SPUtils.getInstance("appPreferences") }

    private val context: Context get() = App.instance

    var isNotifyOn: Boolean
        get() = sp.getBoolean("notifyOn", true)
        set(value) = sp.put("notifyOn", value)

    var isDrinkOn: Boolean
        get() = sp.getBoolean("drinkOn", false)
        set(value) = sp.put("drinkOn", value)

    var isFastNotifyOn: Boolean
        get() = sp.getBoolean("fastNotifyOn", true)
        set(value) = sp.put("fastNotifyOn", value)

    /**
     * A plan waiting to be confirmed on the plan detail screen.
     */
    var pendingPlan: Any? = null

    var changed = false
        private set

    fun isNotifyOpen() = isNotifyOn

    fun isDrinkRemindOpen() = isDrinkOn

    fun isFastRemindOpen() = isFastNotifyOn

    /**
     * The water reminder as WaterRemindData JSON; "" when it is off.
     */
    fun getWaterRemind(): String = sp.getString("waterRemind", "")

    fun setWaterRemind(json: String) = sp.put("waterRemind", json)

    val waterRemindJson get() = getWaterRemind()

    val remindJson get() = getWaterRemind()

    fun saveRemindJson(json: String) = setWaterRemind(json)

    fun setWaterRemindEnabled(enabled: Boolean) {
        isDrinkOn = enabled
    }

    fun markChanged(changed: Boolean) {
        this.changed = changed
    }

    /**
     * Applies the saved water reminder: schedules it, or cancels it when it is off.
     */
    fun commit() {
        val remind = Gson().fromJson(getWaterRemind(), WaterRemindData::class.java)
        if (remind == null) stopDrinkReminder() else scheduleWaterRemind(remind.startTime, remind.interval, remind.endTime)
    }

    /**
     * True when notifications may be shown; otherwise asks for the permission and gives false.
     */
    fun checkPermission(activity: Activity): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        ) return true
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
        return false
    }

    fun checkWaterRemindPermission(activity: Activity) = checkPermission(activity)

    fun enableNotify(enabled: Boolean) {
        isNotifyOn = enabled
        if (!enabled) {
            stopDrinkReminder()
            stopFastNotify()
        }
    }

    fun scheduleNotify() {
        if (getWaterRemind().isNotEmpty()) commit()
        if (isFastNotifyOn) startFastNotify()
    }

    /**
     * Replaces the water alarms with one daily alarm per slot from startTime to endTime ("HH:mm"),
     * every interval hours.
     */
    fun scheduleWaterRemind(startTime: String, interval: Float, endTime: String) {
        stopDrinkReminder()
        val start = minutesOf(startTime)
        val end = minutesOf(endTime)
        val step = (interval * 60).toInt()
        if (start < 0 || end < start || step <= 0) return
        var minute = start
        var code = 0
        while (minute <= end && code < MAX_WATER_ALARMS) {
            val at = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, minute / 60)
                set(Calendar.MINUTE, minute % 60)
                set(Calendar.SECOND, 0)
                if (timeInMillis < System.currentTimeMillis()) add(Calendar.DAY_OF_YEAR, 1)
            }.timeInMillis
            alarmManager().setRepeating(AlarmManager.RTC_WAKEUP, at, AlarmManager.INTERVAL_DAY, pending(1, code, at))
            minute += step
            code++
        }
    }

    fun scheduleDrink(startTime: String, interval: Float, endTime: String) = scheduleWaterRemind(startTime, interval, endTime)

    fun saveWaterRemindTime(startTime: String, interval: Float, endTime: String) = scheduleWaterRemind(startTime, interval, endTime)

    fun stopDrinkReminder() {
        for (code in 0 until MAX_WATER_ALARMS) cancel(1, code)
    }

    /**
     * Keeps the current fast so its reminder can be set, and sets it.
     */
    fun saveFastPlan(fast: MyCurrentFastData?, planType: Int) {
        sp.put("fastPlan", if (fast == null) "" else Gson().toJson(fast))
        sp.put("planType", planType)
        if (isNotifyOn && isFastNotifyOn) startFastNotify()
    }

    fun savePlanData(fast: MyCurrentFastData?, planType: Int) = saveFastPlan(fast, planType)

    /**
     * Sets the reminder for the saved fast's end_time: fast done while fasting, time to fast while
     * eating. A time already past sets nothing.
     */
    fun startFastNotify() {
        stopFastNotify()
        val fast = Gson().fromJson(sp.getString("fastPlan", ""), MyCurrentFastData::class.java) ?: return
        val at = try {
            DateUtils.dateTimeSecondFormat().parse(fast.end_time ?: "")?.time
        } catch (e: Exception) {
            null
        } ?: return
        if (at <= System.currentTimeMillis()) return
        val type = if (fast.isFasting()) 3 else 2
        alarmManager().set(AlarmManager.RTC_WAKEUP, at, pending(type, 0, at))
    }

    fun stopFastNotify() {
        cancel(2, 0)
        cancel(3, 0)
    }

    private fun minutesOf(time: String): Int {
        val parts = time.split(":")
        return if (parts.size < 2) -1 else (parts[0].toIntOrNull() ?: -1) * 60 + (parts[1].toIntOrNull() ?: 0)
    }

    private fun alarmManager() = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    private fun intent(type: Int, code: Int) = Intent(context, NotifyReceiver::class.java)
        .putExtra("type", type).putExtra("code", code)

    private fun pending(type: Int, code: Int, time: Long): PendingIntent = PendingIntent.getBroadcast(
        context, type * 100 + code, intent(type, code).putExtra("time", time),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    private fun cancel(type: Int, code: Int) {
        PendingIntent.getBroadcast(
            context, type * 100 + code, intent(type, code),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        )?.let { alarmManager().cancel(it) }
    }

    object Holder {
        fun get() = instance
    }

    companion object {
        private const val MAX_WATER_ALARMS = 48

        val instance by lazy { AppPreferences() }

        fun get() = instance

        val holder get() = Holder

        val preferences get() = Companion
    }
}
