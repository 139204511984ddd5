/*
 * Turns scheduled reminder broadcasts into high-priority notifications that open MainActivity when
 * tapped. onReceive reads the "code", "time" and "type" extras and picks a title and message from
 * the fixed lists below: type 1 is hydration, 2 is a fast starting, and any other value is a fast
 * completed. It then checks the master switch and the matching drink or fast switch in
 * AppPreferences before calling showNotification. showNotification registers the channel where the
 * platform needs one and posts the notification.
 */
package com.solnevik.fasteasy.receiver

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.activity.MainActivity
import com.solnevik.fasteasy.helpers.AppPreferences

class NotifyReceiver
    : BroadcastReceiver() {
    // Indexed by code % 4 in onReceive, so a fifth entry would never be chosen unless that divisor
    // changes too.
    private val hydrateTitles = listOf(
            "It's time to hydrate!",
            "Time to drink water!",
            "It's time to drink water!",
            "Water time!"
    )
    // Indexed by code % 13, which matches the thirteen entries here; adding or removing one means
    // changing the divisor in onReceive.
    private val hydrateMessages = listOf(
            "Time to drink your first cup of water",
            "Water is good for maintaining your cells",
            "Water benefits calorie burning",
            "Water can do wonders for your skin",
            "Water can help muscles perform at their best",
            "Drinking water helps boost your metabolism",
            "Water is essential for burning fat",
            "Water benefits kidney detoxification",
            "Water is a natural appetite suppressant",
            "Water can increase your consumption",
            "Drinking water can balance blood viscosity",
            "Water helps to remove waste from your body",
            "Proper hydration helps you lose weight"
    )

    // Index 0 is used for type 2 and index 1 for every other non-hydration type; fastMessages
    // follows the same order.
    private val fastTitles = listOf(
            "Time to fast!",
            "You made it!!!",
    )
    private val fastMessages = listOf(
            "A good start is a prerequisite for success",
            "Congratulations on completing your fasting program! Another breakthrough!"
    )

    @SuppressLint("RemoteViewLayout")
    private fun showNotification(context: Context, title: String, contentText: String, time: Long) {
        val intent = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O; re-creating an existing channel on each broadcast is
        // allowed and leaves its importance as first set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                    "ForWellRemindChannel",
                    "ForWellRemind", NotificationManager.IMPORTANCE_HIGH
            )
            // 锁屏时不显示通知
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_SECRET
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // Request code 0 with no extras, so every notification shares one PendingIntent that
        // relaunches MainActivity in a fresh task.
        val contentIntent = PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE
        )
        // 创建通知内容
        val notification = NotificationCompat.Builder(context, "ForWellRemindChannel")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentTitle(title)
                .setContentText(contentText)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setSmallIcon(R.mipmap.ic_app_icon)
                .setContentIntent(contentIntent)
                .setWhen(time)
                .build()
        // The id comes from the title, so a newer reminder with the same title replaces the older
        // one; hydration can show at most four at once, and each fast type at most one.
        notificationManager.notify(title.hashCode(), notification)
    }


    override fun onReceive(context: Context?, intent: Intent?) {

        // Missing extras fall back to code 0, time 0 and type 1, giving the first hydration title
        // and message.
        val code = intent?.getIntExtra("code", 0) ?: 0
        val time = intent?.getLongExtra("time", 0L) ?: 0L
        val type = intent?.getIntExtra("type", 1) ?: 1
        // Example: code 6 with type 1 picks title index 6 % 4 = 2, "It's time to drink water!",
        // and message index 6 % 13 = 6, "Water is essential for burning fat".
        val title = when (type) {
            1 -> hydrateTitles[code % 4]
            2 -> fastTitles[0]
            else -> fastTitles[1]
        }
        val contentText = when (type) {
            1 -> hydrateMessages[code % 13]
            2 -> fastMessages[0]
            else -> fastMessages[1]
        }
        // The master notification switch silences every type; the two checks below then apply the
        // per-type switches.
        if(!AppPreferences.preferences.instance.isNotifyOpen()){
            return
        }
        if(type==1&&!AppPreferences.preferences.instance.isDrinkRemindOpen()){
            return
        }
        if(type!=1&&!AppPreferences.preferences.instance.isFastRemindOpen()){
            return
        }
        // The context is nullable in this override, so nothing is posted when it is absent.
        if (context != null) {
            showNotification(context, title, contentText, time)
        }
    }
}
