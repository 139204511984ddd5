/*
 * Hosts LoginDialog inside a fragment and handles the Google sign-in result that returns through
 * onActivityResult. onCreateDialog builds the LoginDialog with this fragment, and onStart binds a
 * no-op detachable click listener to it. When the result carries the sign-in request code, the
 * account is read from the intent and passed to LoginHelper.login. An ApiException is reported as
 * a failure with its status code and then logged. Any other request code is reported as a
 * cancellation and posts true on the LOGIN_DISMISS_LOADING channel.
 */
package com.solnevik.fasteasy.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.solnevik.fasteasy.activity.LoginActivity
import com.solnevik.fasteasy.helpers.DetachableClickListener
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.LoginHelper
import com.solnevik.fasteasy.helpers.Logger
import com.solnevik.fasteasy.helpers.ReportHelper

class DialogFragment : androidx.fragment.app.DialogFragment() {
    companion object {
        private const val TAG = "DialogFragment"
    }

    private val signInHelper by lazy {
        LoginHelper()
    }

    private val clickListener by lazy {
        // The listener ignores both of its arguments. It is created on first use, in onStart.
        DetachableClickListener { _, _ -> }
    }

    private var showFlag: Boolean = false

    private fun handleSignInResult(task: Task<GoogleSignInAccount>) {
        // getResult with ApiException::class.java rethrows a failed task's cause as ApiException,
        // so only that type is caught here. Other exceptions propagate.
        try {
            // Google 登录成功，获取用户信息
            val account = task.getResult(ApiException::class.java)
            signInHelper.login(this@DialogFragment, account)
        } catch (e: ApiException) {
            ReportHelper.reportLoginResult("failure", "${e.statusCode}", "谷歌登录失败")
            // 登录失败，处理失败逻辑
            Logger.logDebugTagged("signInResult:failed code=${e.statusCode}", TAG)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.logError("ssssssssssssssssssssss")
        if (requestCode == LoginActivity.REQUEST_SIGN_IN) {
            // 使用 GoogleSignIn 处理登录结果
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        } else {
            ReportHelper.reportLoginResult("failure", "取消", "取消")
            EventBus.getDefault().channel("LOGIN_DISMISS_LOADING").setValue(true)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return LoginDialog(requireActivity(), this)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog is LoginDialog) {
            this.showFlag = showFlag
            // 将点击监听绑定到登录弹窗
            clickListener.bindToDialog(dialog)
        }
    }

    fun showDialog(
        manager: FragmentManager,
        tag: String?,
        showFlag: Boolean
    ) {
        // Returns early when the fragment is already added, so calling showDialog again while it
        // is showing does not add it a second time.
        if (isAdded) {
            return
        }
        this.show(manager, tag)
        this.showFlag = showFlag
    }
}
