package com.solnevik.fasteasy.helpers

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.SPUtils
import com.solnevik.fasteasy.AppConstants
import com.solnevik.fasteasy.FastCacheStore
import com.solnevik.fasteasy.model.User

/**
 * The logged-in user, kept as JSON in its own store and in memory, and the units it chose.
 */
object UserManager {

    private val sp by lazy { SPUtils.getInstance("userConfig") }

    private var current: User? = null

    /**
     * A user met during login before the guide has saved it.
     */
    @JvmField
    var pendingUser: User? = null

    fun getPendingUser(): User? = pendingUser

    /**
     * null when nobody is logged in.
     */
    fun getUser(): User? {
        if (current == null) {
            current = sp.getString("user").takeIf { it.isNotEmpty() }?.let { User.fromJson(it) }
        }
        return current
    }

    @get:JvmName("user")
    val user: User? get() = getUser()

    fun saveUser(user: User) {
        current = user
        sp.put("user", user.toJson())
    }

    /**
     * "kg" or "lb"; "kg" when nobody is logged in.
     */
    fun getWeightUnit(): String = getUser()?.weightUnit ?: AppConstants.weightUnits[0]

    @get:JvmName("weightUnit")
    val weightUnit: String get() = getWeightUnit()

    /**
     * "cm" for metric users, "ft" for imperial ones.
     */
    fun getLengthUnit(): String = AppConstants.heightUnits[if (getUser()?.isChinaUnit() == false) 1 else 0]

    fun getUserLengthUnit(): String = getLengthUnit()

    @get:JvmName("lengthUnit")
    val lengthUnit: String get() = getLengthUnit()

    /**
     * Water is counted in ml whatever the unit.
     */
    fun getVolumeUnit(): String = "ml"

    /**
     * The weight in the user's unit, with the unit appended, e.g. "72.5kg".
     */
    fun formatWeight(kg: String, lb: String): String = (if (getWeightUnit() == "lb") lb else kg) + getWeightUnit()

    /**
     * Forgets the user and the cached home and mine data, then starts the app again from its
     * launcher, which leads to login.
     */
    fun logout(activity: Activity) {
        current = null
        sp.remove("user")
        FastCacheStore.clearCommonConfig()
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.runOnUiThread { activity.startActivity(intent) }
    }
}
