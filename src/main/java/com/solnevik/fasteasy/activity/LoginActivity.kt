/*
 * Runs the login screen. It shows a four-page banner and builds the agreement text with clickable
 * terms and privacy links. Both sign-in routes are gated behind the agreement checkbox, and the
 * agreement row shakes when the box is unchecked. The next button logs in with a device identifier
 * on an IO thread, stores the result through UserManager, and routes to MainActivity or
 * GuideContainerActivity depending on hasInputInfo. The account link opens a dialog instead; that
 * route finishes through EventBus channels that toggle the loading view and, on LOGIN_SUCCESS,
 * dismiss the dialog and route the same way.
 */
package com.solnevik.fasteasy.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.appsflyer.AppsFlyerLib
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.DeviceUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.solnevik.fasteasy.App
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.activity.infoGuide.GuideContainerActivity
import com.solnevik.fasteasy.databinding.ActivityLoginBinding
import com.solnevik.fasteasy.dialog.DialogFragment
import com.solnevik.fasteasy.helpers.Logger
import com.solnevik.fasteasy.helpers.PolicyNavigator
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.helpers.SdkInitManager
import com.solnevik.fasteasy.helpers.ToastHelper
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.bannerAdapter.LoginBannerAdapter
import com.solnevik.fasteasy.ktxs.launchOnLifecycle
import com.solnevik.fasteasy.model.HowToMeasureData
import com.solnevik.fasteasy.model.User
import com.solnevik.fasteasy.model.req.LoginReq
import com.solnevik.fasteasy.net.NetManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.singleClick
import me.simple.nm.NiceActivity
import units.DimensionUtils

class LoginActivity : NiceActivity<ActivityLoginBinding>() {

    /**
     * Lazily created once and kept for the activity's life, so the isAdded check in the account
     * link sees the same instance that the LOGIN_SUCCESS observer later dismisses.
     */
    private val dialogFragment: DialogFragment by lazy {
        DialogFragment()
    }

    private val policyNavigator: PolicyNavigator by lazy {
        PolicyNavigator()
    }

    /**
     * Recomputed on every read from the current UserManager user. A null user, null token or empty
     * token all give false, and the report calls in this class fire only when it is true.
     */
    private val isLoggedIn: Boolean
        get() = !UserManager.user?.token.isNullOrEmpty()

    override fun initConfig() {
        if (isLoggedIn) {
            ReportHelper.instance.reportLoginImpression()
        }
        // Starts unselected; from here on updateCheckBoxState keeps the button's selected state
        // equal to the checkbox.
        binding.nextBtn.isSelected = false
        initBanner()

        // The ClickableSpans built below only receive taps when this movement method is set;
        // without it the links render but do nothing.
        binding.agreeTv.movementMethod = LinkMovementMethod.getInstance()

        // A transparent highlight hides the coloured background the TextView would otherwise flash
        // over a tapped span.
        binding.agreeTv.highlightColor = Color.TRANSPARENT

        binding.haveAnAccountTv.highlightColor = Color.TRANSPARENT


        // Assembled in order: lead-in, underlined terms link, the joining word, underlined privacy
        // link, closing sentence. Each setUnderline and setClickSpan applies to the segment
        // appended just before it.
        SpanUtils.with(binding.agreeTv)
            .append(getString(R.string.by_signing_up_you_agree_to_the) + " ")
            .append(getString(R.string.terms_of_us)).setUnderline()
            .setClickSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        policyNavigator.openTermsOfUse(this@LoginActivity, "起始页")
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Replaces the paint's default link colour with a fixed dark grey, so the
                        // links differ from the surrounding text only by their underline.
                        ds.color = Color.parseColor("#333333")
                    }
                }
            )
            .append(" " + getString(R.string.and) + " ")
            .append(getString(R.string.privacy_policy)).setUnderline()
            .setClickSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        policyNavigator.openPrivacyPolicy(this@LoginActivity, "起始页")
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = Color.parseColor("#333333")
                    }
                }
            )
            .append(getString(R.string.read_them_carefully))
            .create()

        SpanUtils.with(binding.haveAnAccountTv)
            .append(getString(R.string.have_an_account) + " ").setUnderline()
            .setClickSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        if (isLoggedIn) {
                            ReportHelper.instance.reportLoginAccountClick()
                        }
                        // The dialog opens only once the agreement is checked, and the isAdded
                        // check keeps a second tap from showing a fragment that is already
                        // attached.
                        if (binding.checkBox.isChecked) {
                            if (!dialogFragment.isAdded) {
                                dialogFragment.showDialog(
                                    supportFragmentManager,
                                    "login", true
                                )
                            }
                        } else {
                            //增加抖动动画
                            val animation = TranslateAnimation(-10f, 10f, 0f, 0f).apply {
                                // Moves horizontally between -10 and 10 px, 100 ms per pass with 3
                                // reversing repeats, so the row swings four times for about 400 ms
                                // before stopping.
                                duration = 100
                                repeatCount = 3
                                repeatMode = TranslateAnimation.REVERSE
                            }
                            binding.agreeLayout.startAnimation(animation)
                        }

                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // The account link is drawn in the theme colour rather than the grey used
                        // for the policy links.
                        ds.color = ContextCompat.getColor(this@LoginActivity, R.color.theme_color)
                    }
                }
            )
            .create()
    }

    override fun initView() {
    }

    override fun initData() {

        // Same gating as the account link: a checked agreement starts the device login, otherwise
        // the agreement row shakes exactly as above.
        binding.nextBtn.singleClick {
            if (isLoggedIn) {
                ReportHelper.instance.reportLoginLgClick()
            }
            if (binding.checkBox.isChecked) {
                createTemporary()
            } else {
                val animation = TranslateAnimation(-10f, 10f, 0f, 0f).apply {
                    duration = 100
                    repeatCount = 3
                    repeatMode = TranslateAnimation.REVERSE
                }
                binding.agreeLayout.startAnimation(animation)
            }
        }

        // Every toggle, whether a direct tap or the programmatic flips below, goes through this
        // listener, so the button state and SDK preparation follow the checkbox.
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            updateCheckBoxState(binding, buttonView, isChecked)
        }

        // Tapping the agreement text or the separate click area flips the checkbox, which in turn
        // fires the listener above.
        binding.agreeTv.singleClick {
            binding.checkBox.isChecked = !binding.checkBox.isChecked
        }

        binding.checkBoxClickArea.singleClick {
            binding.checkBox.isChecked = !binding.checkBox.isChecked
        }

        // The observers use this activity as lifecycle owner. When no user is saved, an empty User
        // stands in, so hasInputInfo is evaluated on its defaults.
        EventBus.getDefault().channel<Any>("LOGIN_SUCCESS").observe(this) {
            dialogFragment.dismiss()
            val user = UserManager.getUser()?:User()
            if (user.hasInputInfo()) {
                MainActivity.start(this@LoginActivity)
            } else {
                GuideContainerActivity.start(this)
            }
            // This route finishes in both branches, so going back from the next screen does not
            // return here.
            finish()
        }

        EventBus.getDefault().channel<Any>("LOGIN_DISMISS_LOADING")
            .observe(this) {
                dismissLoading()
            }

        EventBus.getDefault().channel<Any>("LOGIN_SHOW_LOADING")
            .observe(this) {
                showLoading()
            }
    }

    private fun createTemporary() {
        // The loading view is shown first; the handler below hides it again when the request
        // throws, because then the normal dismiss after withContext never runs.
        showLoading()
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            NetManager.handleError(throwable)
            dismissLoading()
        }
        launchOnLifecycle(exceptionHandler) {
            val resp = withContext(
                Dispatchers.IO
            ) {
                // When the device id is null or empty, the current time in milliseconds is sent as
                // a 13-digit string instead.
                var user_identify = DeviceUtils.getUniqueDeviceId()
                if (user_identify.isNullOrEmpty()) {
                    user_identify = System.currentTimeMillis().toString()
                }
                // The install UID from the attribution library is sent as an empty string when it
                // is null.
                NetManager.apis.login(
                    LoginReq("", user_identify, "", AppsFlyerLib.getInstance().getAppsFlyerUID(this@LoginActivity).orEmpty())
                )
            }
            // Dismissed before the success check, so both the success and failure branches leave
            // the loading view hidden.
            dismissLoading()
            if (resp.isSuccessful()) {
                val user = User()
                // The User is built only from the response; any field absent in resp.data stays
                // null, and the token falls back to an empty string.
                user.login_type = 3
                user.is_vip = resp.data?.vip_status
                user.user_status = resp.data?.user_status
                user.nickname = resp.data?.nickname
                user.token = resp.data?.access_token ?: ""
                user.user_status = resp.data?.user_status
                user.is_visitor = resp.data?.is_visitor
                // This must be set before syncUserInfo, which reads pendingUser to merge these
                // fields into the saved user.
                UserManager.pendingUser = user
                syncUserInfo()
                // The MainActivity route finishes this screen, while the guide route leaves it on
                // the back stack.
                if (user.hasInputInfo()) {
                    MainActivity.start(this@LoginActivity)
                    finish()
                } else {
                    GuideContainerActivity.start(this@LoginActivity)
                }
            } else {
                // On failure the server's message is shown and the user stays on this screen.
                ToastHelper.instance.showLongToast(resp.msg)
            }
        }
    }

    /**
     * getResult with ApiException rethrows a failed task as that exception, which is caught below.
     * On success the account's idToken is shown in a toast.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>){
        try {
            val account = completedTask.getResult(ApiException::class.java)

            // 登录成功，获取用户信息
            account.serverAuthCode
            account.id

            ToastHelper.instance.showLongToast(account.idToken)

        } catch (e: ApiException) {
            // On failure the status code is both toasted and logged under this class's tag.
            ToastHelper.instance.showLongToast(e.statusCode.toString())
            // 登录失败，获取错误码
            Logger.logDebugTagged("signInResult:failed code=" + e.statusCode.toString(),"LoginActivity")

        }
    }

    /**
     * Each time the box becomes checked, SDK preparation is requested with the application
     * instance; unchecking only clears the button's selection.
     */
    private fun updateCheckBoxState(
        binding: ActivityLoginBinding,
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        binding.nextBtn.isSelected = isChecked
        if (isChecked) {
            //去初始化sdk
            SdkInitManager.prepare(App.instance)
        }
    }

    /**
     * Copies six fields from pendingUser onto the saved user, or onto a new User when none is
     * saved, leaving its other fields untouched. Nothing is saved when pendingUser is null.
     */
    private fun syncUserInfo() {
        val localUser = UserManager.getUser() ?: User()
        val pendingUser = UserManager.pendingUser
        pendingUser?.let {
            localUser.login_type = pendingUser.login_type
            localUser.is_vip = pendingUser.is_vip
            localUser.nickname = pendingUser.nickname
            localUser.token = pendingUser.token
            localUser.user_status = pendingUser.user_status
            localUser.is_visitor = pendingUser.is_visitor
            UserManager.saveUser(localUser)
        }
    }


    /**
     * Builds four pages of drawable, title and content in display order, then hands them to the
     * banner.
     */
    private fun initBanner() {
        val list = mutableListOf<HowToMeasureData>()
        val firstTitle = getString(R.string.login_banner_title_1)
        val firstContent = getString(R.string.login_banner_content_1)
        list.add(HowToMeasureData(R.drawable.ic_login_first, firstTitle, firstContent))

        val secondTitle = getString(R.string.login_banner_title_2)
        val secondContent = getString(R.string.login_banner_content_2)
        list.add(HowToMeasureData(R.drawable.ic_login_second, secondTitle, secondContent))

        val thirdTitle = getString(R.string.login_banner_title_3)
        val thirdContent = getString(R.string.login_banner_content_3)
        list.add(HowToMeasureData(R.drawable.ic_login_third, thirdTitle, thirdContent))

        val forthTitle = getString(R.string.login_banner_title_4)
        val forthContent = getString(R.string.login_banner_content_4)
        list.add(HowToMeasureData(R.drawable.ic_login_forth, forthTitle, forthContent))

        binding.bannerView.apply {
            setIndicatorStyle(4)
            // Sizes are given in dp and converted to pixels so they scale with screen density; for
            // example 10 dp becomes 20 px at density 2.
            setIndicatorSliderRadius(DimensionUtils.intDpToPx(10))
            setLoopTime(3000)
            setAdapter(LoginBannerAdapter())
            setRoundCorner(4)
            setBannerRound(DimensionUtils.intDpToPx(6).toFloat())
            setIndicatorMargin(DimensionUtils.intDpToPx(6), DimensionUtils.intDpToPx(21))
            setIndicatorSliderColor(Color.parseColor("#D5D5D5"), ContextCompat.getColor(this@LoginActivity, R.color.theme_color))
            // create is called last, after every style setter, with the four-page list.
            create(list)
        }
    }

    companion object {

        private const val TAG = "LoginActivity"

        /**
         * onActivityResult routes results carrying this request code to handleSignInResult.
         */
        const val REQUEST_SIGN_IN = 100

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super runs first so results for other request codes still reach their normal handling;
        // only REQUEST_SIGN_IN is read as a Google sign-in account.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SIGN_IN){
            val accountTask = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(accountTask)
        }
    }
}
