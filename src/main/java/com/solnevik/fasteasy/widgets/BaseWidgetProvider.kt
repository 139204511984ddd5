/*
 * Base class for home-screen widgets, sharing helpers that read login and VIP state from
 * UserManager and restart the app at SplashActivity.
 */
package com.solnevik.fasteasy.widgets

import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import com.solnevik.fasteasy.activity.SplashActivity
import com.solnevik.fasteasy.helpers.UserManager

abstract class BaseWidgetProvider : AppWidgetProvider() {

  fun launchSplash(context: Context?) {
    // NEW_TASK is needed because a widget provider starts activities from a non-activity context.
    val intent = Intent(context, SplashActivity::class.java)
      .apply {
        // 设置flag
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
      }
    context?.startActivity(intent)
  }

  /**
   * 是否登录
   */
  fun isLoggedIn(): Boolean {
    // A null user, or a null or empty token, counts as logged out.
    return !UserManager.user?.token.isNullOrEmpty()
  }

  /**
   * 是否vip
   */
  fun isVip(): Boolean {
    return UserManager.user?.is_vip == true
  }
}
