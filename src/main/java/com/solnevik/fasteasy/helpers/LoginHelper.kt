/*
 * Exchanges a Google sign-in account for an app session. It signals loading through EventBus and
 * calls the login API on the IO dispatcher inside the owner's lifecycle scope. On success it
 * stores the returned token and status in the saved User and posts LOGIN_SUCCESS; otherwise it
 * shows the server message. A null account does nothing, not even the loading signal.
 */
package com.solnevik.fasteasy.helpers

import androidx.lifecycle.LifecycleOwner
import com.appsflyer.AppsFlyerLib
import com.blankj.utilcode.util.DeviceUtils
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.solnevik.fasteasy.App
import com.solnevik.fasteasy.ktxs.launchOnLifecycle
import com.solnevik.fasteasy.model.User
import com.solnevik.fasteasy.model.req.LoginReq
import com.solnevik.fasteasy.net.NetManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginHelper {

    fun login(lifecycleOwner:LifecycleOwner,account: GoogleSignInAccount?) {
        account?.apply {
            EventBus.instance().with("LOGIN_SHOW_LOADING").setValue(true)
            lifecycleOwner.launchOnLifecycle {
                val response =
                    withContext(Dispatchers.IO) {
                        // An empty device id is replaced by the current time in milliseconds. A
                        // null idToken, email or AppsFlyer id is sent as an empty string.
                        var deviceId = DeviceUtils.getUniqueDeviceId()
                        if (deviceId.isNullOrEmpty()) {
                            deviceId = System.currentTimeMillis().toString()
                        }
                        NetManager.getApis().login(
                            LoginReq(
                                idToken?:"",
                                deviceId,
                                email?:"",
                                AppsFlyerLib.getInstance().getAppsFlyerUID(
                                    App.instance())?:"")
                        )
                    }
                // Reported for every response that comes back, before isSuccessful is checked.
                ReportHelper.reportLoginResult("success","成功","0")
                EventBus.instance().with("LOGIN_DISMISS_LOADING").setValue(true)
                if (response.isSuccessful) {
                    // Starts from the stored user when there is one, so fields not set below keep
                    // their saved values; a missing access_token becomes an empty string.
                    val user = UserManager.getUser()?:User()
                    user.token = response.data?.access_token?:""
                    user.login_type = 1
                    user.is_vip = response.data?.vip_status
                    user.user_status = response.data?.user_status
                    user.nickname = response.data?.nickname
                    user.is_visitor = response.data?.is_visitor
                    user.is_band = response.data?.is_band
                    UserManager.saveUser(user)
                    EventBus.instance().with("LOGIN_SUCCESS").postValue(true)
                } else {
                    ToastHelper.showLongToast(response.msg)
                }
            }
        }
    }
}
