package me.simple.nm

import android.app.Activity

/**
 * A screen that owns a loading dialog.
 */
interface DialogHost {

    fun showLoading()

    fun dismissLoading(useDelay: Boolean = false)

    fun isLoadingShowing(): Boolean

    companion object {
        /**
         * Dismisses the loading dialog of activity, if it is a DialogHost.
         */
        fun dismissDialog(activity: Activity) {
            (activity as? DialogHost)?.dismissLoading()
        }
    }
}
