/*
 * Shows a guide page that uploads the guide answers held in the activity-scoped GuideViewModel,
 * steps a six-page carousel on a timer and plays a nine-second loading percentage. When the
 * percentage reaches 100 it posts "showNext" on the EventBus, and the observer registered in
 * initView enables the next button and hides the loading views. The next button leads through
 * goNext to openLastGuide, which either uploads again and continues on success, or, once saved,
 * opens GuideLastActivity with values chosen by the user's unit system. The saved flag is set true
 * only by a successful response and false by a failed response or a thrown exception.
 */
package com.solnevik.fasteasy.activity.infoGuide

import android.animation.ValueAnimator
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.FragmentGuide20Binding
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.helpers.ToastHelper
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.helpers.bannerAdapter.CompleteGuideAdapter
import com.solnevik.fasteasy.ktxs.launchOnLifecycle
import com.solnevik.fasteasy.model.HowToMeasureData
import com.solnevik.fasteasy.model.User
import com.solnevik.fasteasy.net.NetManager
import com.solnevik.fasteasy.pay.GoogleBillingHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import me.simple.ktx.invisible
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.nm.LazyFragment
import java.lang.ref.WeakReference

class Guide20Fragment : LazyFragment<FragmentGuide20Binding>() {
    private var timer: AutoScrollTimer? = null
    private val startHandler = Handler(Looper.getMainLooper())
    /**
     * Whether postGuide has succeeded; openLastGuide uses it to choose between uploading again and
     * navigating.
     */
    private var saved = false

    private val guideViewModel: GuideViewModel by lazy {
        ViewModelProvider(requireActivity()).get(GuideViewModel::class.java)
    }

    /**
     * Worked out once, on first access; with no stored user it is false, so the lb and ft fields
     * are used.
     */
    private val chinaUnit: Boolean by lazy {
        val user = UserManager.getUser()
        user != null && user.isChinaUnit()
    }

    private val loadingProgressAnimator: ValueAnimator by lazy {
        // The animator moves through these keyframes in order over 9000 ms, so the text climbs
        // through the values in between rather than jumping from key to key.
        ValueAnimator.ofInt(0, 20, 21, 25, 50, 53, 58, 80, 84, 87, 89, 100).apply {
            duration = 9 * 1000
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Int
                binding.loadingProgressText.text = String.format(
                    getString(R.string.just_a_moment_n_we_are_getting_things_ready_for_you),
                    "$value%"
                )
                // Only the end of the animation posts showNext; onDestroyView cancels the
                // animator, so a view destroyed early never reaches this.
                if (value == 100) {
                    EventBus.get().liveData("showNext").value = true
                }
            }
        }
    }
    internal fun goNext() {
        openLastGuide()
    }
    internal fun setSaved(value: Boolean) {
        this.saved = value
    }
    private fun getProgressAnimator(): ValueAnimator {
        return loadingProgressAnimator
    }


    private fun getViewModel(): GuideViewModel {
        return guideViewModel
    }
    private fun openLastGuide() {
        ReportHelper.reportGuideClick("引导页21")

        // An unsaved guide is posted again with jumpOpenGuide true, and a success calls goNext,
        // which comes back here with saved now true.
        if (!saved) {
            saveGuide(true)
        } else {
            val guideReqData = getViewModel().guideLiveData.value
            // Missing fields fall back to 1 week, 1f per week, 1f stature and 1.0 target; present
            // values must be numeric strings, for example stature_cm "170" gives 170f.
            GuideLastActivity.startGuide(
                requireActivity(),
                (guideReqData?.complet_weeks ?: "1").toInt(),
                (if (isChinaUnit) guideReqData?.weight_per_week_kg else guideReqData?.weight_per_week_lb)?.toFloat()?:1f,
                (if (isChinaUnit) guideReqData?.stature_cm else guideReqData?.stature_ft)?.toFloat()?:1f,
                ((if (isChinaUnit) guideReqData?.target_weight_kg else guideReqData?.target_weight_lb) ?: "1.0").toFloat()
            )
        }
    }

    override fun initConfig() {
    }

    override fun initView() {
        // Merges the pending user into the stored one, then posts the guide without navigating, so
        // the button may find it already saved.
        syncUser()
        saveGuide(false)
        // The fragment itself is the lifecycle owner of this observer.
        EventBus.get().liveData("showNext").observe(this, Observer {
            binding.nextBtn.isEnabled = true
            binding.loadingView.invisible()
            binding.loadingProgressText.invisible()
        })
        GoogleBillingHelper.getInstance().getGoodsWithGoogleSku(requireActivity())
    }

    override fun initData() {
        ReportHelper.reportGuideImpression("引导页21")
        val lists = mutableListOf<HowToMeasureData>()
        lists.add(HowToMeasureData(R.drawable.ic_guid21_1, "", getString(R.string.guide21_1)))
        lists.add(HowToMeasureData(R.drawable.ic_guid21_2, "", getString(R.string.guide21_2)))
        lists.add(HowToMeasureData(R.drawable.ic_guid21_3, "", getString(R.string.guide21_3)))
        lists.add(HowToMeasureData(R.drawable.ic_guid21_4, "", getString(R.string.guide21_4)))
        lists.add(HowToMeasureData(R.drawable.ic_guid21_5, "", getString(R.string.guide21_5)))
        lists.add(HowToMeasureData(R.drawable.ic_guid21_6, "", getString(R.string.guide21_6)))
        val adapter = CompleteGuideAdapter()
        adapter.replaceData(lists)
        // Swiping is off, so only AutoScrollTimer changes the page.
        binding.pager.setUserInputEnabled(false)
        binding.pager.adapter = adapter
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Forwards each scroll to the indicator so it follows the timer-driven page
                // changes.
                binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })

        timer?.cancel()
        // lastIndex is 5 for six pages, so the timer runs (5 - 1) * 1500 = 6000 ms in 1500 ms
        // steps; each onTick and the onFinish advance one page.
        timer = AutoScrollTimer((lists.lastIndex - 1) * 1500L, WeakReference(binding.pager))
      // The first page stays for one 1500 ms step before the timer starts; onDestroyView removes
      // this post if the view goes first.
      startHandler.postDelayed({
            startTimer()
        }, 1500)
        binding.loadingView.visible()
        binding.loadingProgressText.visible()
        getProgressAnimator().start()

        binding.nextBtn.singleClick {
            goNext()
        }
    }

    override fun lazyLoad() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        startHandler.removeCallbacksAndMessages(null)
        timer?.cancel()
        getProgressAnimator().cancel()
    }

    // 开启计时器
    private fun startTimer() {
        // timer is assigned in initData before this is posted, so it is not null here.
        timer!!.start()
    }

    private val isChinaUnit: Boolean
        get() = chinaUnit

    /**
     * Does nothing when the view model holds no guide data; the request runs on Dispatchers.IO and
     * the result is handled back in the lifecycle-bound coroutine.
     */
    private fun saveGuide(jumpOpenGuide: Boolean) {
        val exceptionHandler =
            SaveExceptionHandler(
                this
            )
        val reqData = getViewModel().guideLiveData.value
        if (reqData != null) {
            launchOnLifecycle(exceptionHandler) {
                val response = withContext(Dispatchers.IO) {
                    NetManager.apis.postGuide(reqData)
                }
                if (response.isSuccessful()) {
                    setSaved(true)
                    // A successful post marks the stored user with user_status 1 and saves it.
                    UserManager.getUser()?.let { user ->
                        user.user_status = 1
                        UserManager.saveUser(user)
                    }
                    if (jumpOpenGuide){
                        goNext()
                    }
                } else {
                    setSaved(false)
                    ToastHelper.showLongToast(response.msg)
                }
            }
        }
    }


    /**
     * Installed as the coroutine's exception handler, so an exception thrown by postGuide goes to
     * NetManager.handleError and clears saved instead of reaching the caller.
     */
    class SaveExceptionHandler(private val mFragment: Guide20Fragment) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            NetManager.handleError(exception)
            mFragment.setSaved(false)
        }

    }

    // 模拟当前 pager 的自动滚动
    class AutoScrollTimer(millisInFuture: Long, weakReference: WeakReference<ViewPager2>) :
        CountDownTimer(millisInFuture, 1500L) {
        /**
         * Held weakly so a pending tick does not keep a destroyed pager alive; a cleared reference
         * makes a tick do nothing.
         */
        private val pagerRef = weakReference
        override fun onTick(millisUntilFinished: Long) {
            pagerRef.get()?.let {
                val currentItem = it.currentItem
                it.setCurrentItem(currentItem + 1, true)
            }

        }

        /**
         * Gives one more step at the end, after the last tick.
         */
        override fun onFinish() {
            pagerRef.get()?.let {
                val currentItem = it.currentItem
                it.setCurrentItem(currentItem + 1, true)
            }
        }
    }

    /**
     * Copies the pending user's fields onto the stored user, or onto a new User when none is
     * stored, and saves only when a pending user exists.
     */
    private fun syncUser() {
        val user = UserManager.getUser() ?: User()
        UserManager.getPendingUser()?.let {
            user.apply {
                login_type = it.login_type
                is_vip = it.is_vip
                user_status = it.user_status
                nickname = it.nickname
                token = it.token
                user_status = it.user_status
            }
            UserManager.saveUser(user)
        }
    }
}
