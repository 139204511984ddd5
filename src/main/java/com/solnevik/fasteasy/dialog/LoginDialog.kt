/*
 * Shows a login dialog that cannot be cancelled by a tap outside, offering Google sign-in, an
 * optional skip link and a notice whose terms and privacy links open policy pages. onCreate sets
 * up the window and content view, then initView wires the clicks, styles the button background,
 * builds the notice text and creates the sign-in client and cached account that startGoogleSignIn
 * later reads. A tap either logs in at once through LoginHelper or asks the host fragment to start
 * the sign-in screen, so that fragment's result handling finishes that path.
 */
package com.solnevik.fasteasy.dialog

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import base.BaseDialog
import com.blankj.utilcode.util.SpanUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.activity.LoginActivity
import com.solnevik.fasteasy.databinding.DialogLoginBinding
import com.solnevik.fasteasy.helpers.LoginHelper
import com.solnevik.fasteasy.helpers.PolicyNavigator
import com.solnevik.fasteasy.helpers.ReportHelper
import me.simple.ktx.click
import me.simple.ktx.gone
import me.simple.ktx.visible
import units.DimensionUtils

/**
 * fragment is nullable and cleared on dismiss, so a launch attempted afterwards does nothing.
 */
class LoginDialog(val ctx: FragmentActivity, var fragment: Fragment?) :
    BaseDialog(ctx) {

    private val bindingDelegate = DialogViewBinding(DialogLoginBinding::class.java)
    private val binding by bindingDelegate
    private var googleSignInClient: GoogleSignInClient? = null
    private var account: GoogleSignInAccount? = null
    private val loginHelper by lazy { LoginHelper() }
    private val policyNavigator by lazy { PolicyNavigator() }

    /**
     * Kotlin initializers bypass custom setters, so the initial false never hides the view; only
     * later assignments show or hide the skip link.
     */
    var skipVisible = false
        set(value) {
            field = value
            if (value) {
                binding.skipText.visible()
            } else {
                binding.skipText.gone()
            }
        }

    // Logs in with the cached account when it is usable, otherwise launches the Google sign-in screen
    private fun startGoogleSignIn() {
        // Returns silently if initView has not yet created the client.
        val client = googleSignInClient ?: return
        val lastAccount = account
        // A null token becomes empty, so one isNotEmpty check covers both: an account cached
        // without an ID token falls through to interactive sign-in.
        val idToken = lastAccount?.idToken ?: ""
        if (lastAccount != null && idToken.isNotEmpty()) {
            loginHelper.login(ctx, account)
        } else {
            val intent = client.signInIntent
            // The result arrives in the fragment's onActivityResult under
            // LoginActivity.REQUEST_SIGN_IN; with a null fragment nothing is launched.
            fragment?.startActivityForResult(intent, LoginActivity.REQUEST_SIGN_IN)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initWindow(savedInstanceState)
        setContentView(binding.root)
        initView(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.skipText.click {
            ReportHelper.reportSkipClick()
            dismiss()
        }
        // With both disabled, the skip link and the back key are the only ways out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.googleClickArea.click {
            ReportHelper.reportLoginDialogClick()
            startGoogleSignIn()
        }
        binding.googleBackground.background =
            GradientDrawable().apply {
                this.color = ColorStateList.valueOf(Color.parseColor("#F5F5F5"))
                this.cornerRadius = DimensionUtils.dpToPx(8f).toFloat()
            }

        // ClickableSpans only receive taps when this movement method is set; a highlight color of
        // 0 removes the tap highlight.
        binding.descText.movementMethod = LinkMovementMethod.getInstance()
        binding.descText.highlightColor = 0
        SpanUtils.with(binding.descText)
            .append(ctx.getString(R.string.by_creating_an_account_you_agree_to_forwell_s) + " ")
            .append(ctx.getString(R.string.terms_of_us))
            .setUnderline()
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    policyNavigator.openTermsOfUse(ctx, "登录弹窗")
                }

                // super applies the default link style, then the color is replaced with the theme
                // color.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(ctx, R.color.theme_color)
                }
            })
            .append(" " + ctx.getString(R.string.and) + " ")
            .append(ctx.getString(R.string.privacy_policy))
            .setUnderline()
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    policyNavigator.openPrivacyPolicy(ctx, "登录弹窗")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(ctx, R.color.theme_color)
                }
            })
            .append(".")
            .create()


        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
            .requestServerAuthCode("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
            .build()
        googleSignInClient = GoogleSignIn.getClient(ctx, gso)
        // Read once here; a sign-in completed later does not update this field, so
        // startGoogleSignIn keeps using the value from initialization.
        account = GoogleSignIn.getLastSignedInAccount(ctx)
    }

    override fun dismiss() {
        super.dismiss()
        fragment = null
    }

    override fun onBackPressed() {
        super.onBackPressed()
        dismiss()
    }

    override fun show() {
        // Reported on every show call, before the window is styled and displayed.
        ReportHelper.reportLoginDialogImpression()
        //透明状态栏
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.statusBarColor = Color.TRANSPARENT
        super.show()
    }

    override fun dialogWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun dialogHeight(): Int = 0

    override fun getLayoutId(): Int = 0
}
