/*
 * Shows one fasting plan, passed in through the launch intent, as a list of typed rows. It lets
 * the user edit the plan's reminder times and then starts the plan through the network.
 * loadPlanFromIntent builds planList, and setupRecycler maps each row's itemType to a binder.
 * getUserRecipes puts the diet row at index 2 for users who are not known non-VIP. Time edits go
 * through showTimePicker, which records the row and edit type before the shared picker callback
 * changes planInfo. startPlan checks membership and any pending plan, sends the plan's id, type
 * and times, and on success posts an event, updates the widget and preferences, then finishes.
 */
package com.solnevik.fasteasy.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.appbar.AppBarLayout
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.ActivityFastingPlanDetailBinding
import com.solnevik.fasteasy.dialog.CommonTimeSelectDialog
import com.solnevik.fasteasy.dialog.EndFastingDialog
import com.solnevik.fasteasy.helpers.AppPreferences
import com.solnevik.fasteasy.helpers.ImageLoader
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.helpers.ToastHelper
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.itemBinders.plan.PlanDetailButtonBinder
import com.solnevik.fasteasy.itemBinders.plan.PlanDetailDailyBinder
import com.solnevik.fasteasy.itemBinders.plan.PlanDetailDietBinder
import com.solnevik.fasteasy.itemBinders.plan.PlanDetailInfoBinder
import com.solnevik.fasteasy.itemBinders.plan.PlanDetailNoticeBinder
import com.solnevik.fasteasy.itemBinders.plan.PlanDetailDietNoVipBinder
import com.solnevik.fasteasy.itemBinders.plan.PlanDetailWeeklyBinder
import com.solnevik.fasteasy.ktxs.launchOnLifecycle
import com.solnevik.fasteasy.model.CreateFastingPlanData
import com.solnevik.fasteasy.model.event.CreateFastingPlanEvent
import com.solnevik.fasteasy.model.plan.PlanDetailListBean
import com.solnevik.fasteasy.model.resp.FastingPlanListResp
import com.solnevik.fasteasy.model.resp.MyCurrentFastData
import com.solnevik.fasteasy.net.NetManager
import com.solnevik.fasteasy.widgets.WidgetsMangeHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.singleClick
import me.simple.nm.NiceActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class FastingPlanDetailActivity :
    NiceActivity<ActivityFastingPlanDetailBinding>() {

    /**
     * The plan on screen. The time picker changes its fast_warn and eat_warn in place, and
     * startPlan sends those values, so edits reach the server only through this object.
     */
    private var planInfo: FastingPlanListResp? = null

    private var isRecommend = false

    /**
     * The rows in display order. Index 2 is the diet slot: it holds the non-VIP placeholder (type
     * 7) until getUserRecipes replaces it with a diet row (type 4), or has that row inserted
     * there.
     */
    private val planList = mutableListOf<PlanDetailListBean>()

    private val adapter = MultiTypeAdapter()

    /**
     * The row index the picker callback writes back to and refreshes. showTimePicker sets it just
     * before opening the picker.
     */
    private var pendingPosition = 1

    private var isFree: Int = 1

    /**
     * Tells the picker callback which edit to apply: 1 sets the start time and derives the end
     * time, 2 sets only the start time, 3 sets only the end time.
     */
    private var dialogType = 1

    companion object Launcher {
        private const val PLAN_INFO_KEY = "plan_info"
        private const val IS_FREE_KEY = "is_free"
        private const val IS_RECOMMEND_KEY = "isRecommend"
        fun launch(
            context: Context,
            mData: FastingPlanListResp,
            isRecommend: Boolean,
            isFree: Int
        ) {
            // The plan travels as a Serializable extra and is read back with getSerializableExtra
            // in loadPlanFromIntent.
            val intent = Intent(context, FastingPlanDetailActivity::class.java)
            intent.putExtra(PLAN_INFO_KEY, mData)
            intent.putExtra(IS_FREE_KEY, isFree)
            intent.putExtra(IS_RECOMMEND_KEY, isRecommend)
            context.startActivity(intent)
        }
    }

    private val confirmDialog by lazy {
        // Confirming skips dismiss if the activity is finishing or destroyed, then calls startPlan
        // again. startPlan has already cleared pendingPlan by then, so that second call goes on to
        // the update request.
        EndFastingDialog(this) {
            if (!(isFinishing || isDestroyed)) {
                it.dismiss()
            }
            startPlan()
        }
    }

    private val timePicker by lazy {
        // The picker is built once. Its callback reads dialogType and pendingPosition when a time
        // is chosen, not when the picker is built.
        CommonTimeSelectDialog(this, onTimeSelected = { time, _ ->
            val planType = if (planInfo?.type == 1) "普通计划" else "自定义计划"
            when (dialogType) {
                1 -> {
                    planInfo?.fast_warn = time
                    // The end time is the start time plus fast_hours. For example, "22:00" plus 16
                    // hours gives "14:00" on the next day, and HH:mm drops the date. With no
                    // fast_hours, eat_warn becomes the start time.
                    val hours = planInfo?.fast_hours ?: 0
                    val hourMinuteFormat = SimpleDateFormat("HH:mm")
                    val startTime = hourMinuteFormat.parse(time)
                    val calendar = Calendar.getInstance()
                    calendar.time = startTime
                    calendar.add(Calendar.HOUR, hours)
                    planInfo?.eat_warn = hourMinuteFormat.format(calendar.time)
                    ReportHelper.reportChangeTimeSaveClick(planType)
                }
                2 -> {
                    planInfo?.fast_warn = time
                    ReportHelper.reportChangeTimeSaveClick(planType)
                }
                3 -> {
                    planInfo?.eat_warn = time
                    ReportHelper.reportChangeTimeSaveClick(planType)
                }
            }
            planList[pendingPosition].data = planInfo
            adapter.notifyItemChanged(pendingPosition)
        })
    }


    private fun checkVipRecipes() {
        // Runs on resume to catch a user who became VIP while row 2 still holds the placeholder.
        // It also refreshes index 4, which is the button row in the five-row non-VIP layout.
        if (UserManager.user?.is_vip == true && planList.size > 2 && planList[2].itemType == 7) {
            getUserRecipes()
            if (planList.size > 4) {
                adapter.notifyItemChanged(4)
            }
        }
    }

    override fun initView() {
        loadPlanFromIntent()
        // For a VIP user, this fetch adds the diet row at index 2 after the intent rows are built.
        getUserRecipes()
    }

    override fun onResume() {
        super.onResume()
        checkVipRecipes()
    }

    override fun initData() {
        // Fades the title bar in as the app bar collapses. Example: app bar 600 and title bar 150
        // give a total of 450. An offset of -225 leaves 225, so alpha is 1 - 225/450 = 0.5. At
        // full collapse the remainder is 0 and alpha is 1.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            //获取appBar全展开和全折叠时y的偏移量差值
            val totalOffset =
                appBarLayout.measuredHeight - binding.toolBar.titleBarLayout.measuredHeight
            //verticalOffset 的y偏移是负值，所以要加上，代表剩余的高度
            val residueOffset = totalOffset + verticalOffset
            //剩余高度小于0时按0计算
            updateTitleBarAlpha(1f - (if (residueOffset < 0) 0 else residueOffset) * 1f / totalOffset)
        })
        binding.toolBar.backImage.singleClick {
            onBackPressed()
        }
    }

    override fun initConfig() {
        binding.toolBar.topStateBarSpace.layoutParams.height = BarUtils.getStatusBarHeight()
        setupRecycler()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadPlanFromIntent() {
        planInfo = intent.getSerializableExtra(PLAN_INFO_KEY) as FastingPlanListResp
        isFree = intent.getIntExtra(IS_FREE_KEY, 1)
        isRecommend = intent.getBooleanExtra(IS_RECOMMEND_KEY, false)
        ReportHelper.reportPlanDetailImpression(planInfo, isRecommend)
        if (planInfo != null) {
            binding.toolBar.toolbarTitle.text = planInfo?.title ?: ""
            binding.tvTypeName.text = planInfo?.title ?: ""
            binding.tvLevelText.text = (planInfo?.level_text ?: "") + ": "
            binding.nrbRating.setProgress(planInfo?.level ?: 0)
            binding.toolBar.titleStar.setProgress(planInfo?.level ?: 0)
            ImageLoader.loadUrlInto(binding.ivTopImg1, planInfo?.image_cover)
            planList.add(PlanDetailListBean(1, planInfo))
            if (planInfo?.fast_days.isNullOrEmpty()) {
                planList.add(PlanDetailListBean(2, planInfo))
            } else {
                planList.add(PlanDetailListBean(3, planInfo))
            }
            if (UserManager.user?.is_vip == false) {
                planList.add(PlanDetailListBean(7, planInfo))
            }
            planList.add(PlanDetailListBean(5, planInfo))
            planList.add(PlanDetailListBean(6, planInfo))
            adapter.notifyDataSetChanged()
        }
    }

    private fun getUserRecipes() {
        // Returns early only for a user known not to be VIP, so a null user still triggers the
        // fetch. The error handler hides the loading indicator on failure; the success and
        // error-message paths hide it at the end of the block.
        if (UserManager.user?.is_vip == false) return
        showLoading()
        launchOnLifecycle(RecipesErrorHandler(this), block = {
            val result =
                withContext(Dispatchers.IO) {
                    NetManager.getApis().getDietList()
                }
            if (result.isSuccessful()) {
                if (planList.size > 2 && planList[2].itemType == 7) {
                    planList[2] = (PlanDetailListBean(4, result.data))
                    adapter.notifyItemChanged(2)
                } else {
                    // Inserting at 2 shifts the notice and button rows down by one, so their
                    // indexes change.
                    planList.add(2, PlanDetailListBean(4, result.data))
                    adapter.notifyItemInserted(2)
                }
            } else {
                ToastHelper.showLongToast(result.msg)
            }
            dismissLoading()
        })
    }

    private fun setupRecycler() {
        // One bean class maps to several binders, and the linker picks one by itemType. Unknown
        // types fall back to the info binder.
        adapter.register(PlanDetailListBean::class).to(
            PlanDetailInfoBinder(),
            PlanDetailDailyBinder(onTimeClickUnit = { timeType, time, position ->
                // 打开选择时间的弹窗
                showTimePicker(timeType, time, position)
            }),
            PlanDetailNoticeBinder(),
            PlanDetailButtonBinder(startPlan = {
                startPlan()
            }),
            PlanDetailDietNoVipBinder(),
            PlanDetailDietBinder(),
            PlanDetailWeeklyBinder()
        ).withKotlinClassLinker { _, item ->
            when (item.itemType) {
                1 -> PlanDetailInfoBinder::class
                2 -> PlanDetailDailyBinder::class
                3 -> PlanDetailWeeklyBinder::class
                4 -> PlanDetailDietBinder::class
                5 -> PlanDetailNoticeBinder::class
                6 -> PlanDetailButtonBinder::class
                7 -> PlanDetailDietNoVipBinder::class
                else -> PlanDetailInfoBinder::class
            }
        }
        // The adapter shares the planList instance, so later add and set calls on planList only
        // need the matching notify call.
        adapter.items = planList
        binding.rvDetailList.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false
        )
        binding.rvDetailList.adapter = adapter
    }

    private fun updateTitleBarAlpha(alpha: Float) {
        binding.toolBar.apply {
            // Blends the bar's white background from transparent (alpha 0) to opaque (alpha 1),
            // and fades the stars and title with it.
            titleBarLayout.setBackgroundColor(
                Color.argb(
                    (255 * alpha).toInt(),
                    255,
                    255,
                    255
                )
            )
            titleStar.alpha = alpha
            toolbarTitle.alpha = alpha
            toolbarTitle.alpha = alpha
        }
    }

    private fun showTimePicker(type: Int, time: String, position: Int) {
        val title: String
        // Position and type are stored before the visibility check, so they are overwritten even
        // when the picker is already open. Type 3 and any unknown type use the end-fasting title.
        pendingPosition = position
        dialogType = type
        when (type) {
            1, 2 -> title = getString(R.string.start_fasting)
            3 -> title = getString(R.string.end_fasting)
            else -> title = getString(R.string.end_fasting)
        }
        if (!timePicker.isShowing) {
            timePicker.showWithTime(title, time, getString(R.string.save))
        }
    }

    private fun startPlan() {
        ReportHelper.reportPlanDetailStartClick(planInfo, isRecommend)
        // A non-VIP user picking a plan whose is_free is 0 is sent to the subscription screen,
        // with a label chosen by plan_type (1 is daily, anything else weekly), and the start is
        // reported as failed.
        if (UserManager.user?.is_vip == false && planInfo != null && planInfo?.is_free == 0) {
            //非会员 且 选择的是会员专属
            val planType =
                if (planInfo?.plan_type == 1) "日计划" else "周计划"
            ReportHelper.reportPlanDetailStartResult(planInfo, isRecommend, "failure")
            SubscribeActivity.launch(this, planType)
            return
        }
        // If a plan is already pending, the user must confirm first. pendingPlan is cleared here
        // so that the confirm callback's call to startPlan goes on to the request.
        if (!confirmDialog.isShowing && AppPreferences.instance.pendingPlan != null) {
            confirmDialog.show()
            AppPreferences.instance.pendingPlan = null
            return
        }
        showLoading()
        launchOnLifecycle(StartPlanErrorHandler(this), block = {
            val result = withContext(Dispatchers.IO) {
                // Sends the reminder times as they stand, including any edits from the picker.
                // Null fields go into the map as nulls.
                val params = mapOf(
                    "id" to planInfo?.id,
                    "type" to planInfo?.plan_type,
                    "eat_warn" to planInfo?.eat_warn,
                    "fast_warn" to planInfo?.fast_warn
                )
                NetManager.getApis().updatePlan(params)
            }
            dismissLoading()
            if (result.isSuccessful()) {
                val data = result.data
                // Both the event and the saved preferences fall back to plan type 1 when plan_type
                // is null.
                val planType = planInfo?.plan_type ?: 1
                postCreateFastingPlanEvent(data, planType)
                WidgetsMangeHelper.instance.updateFastWidget(data)
                AppPreferences.instance
                    .savePlanData(data, planInfo?.plan_type ?: 1)
                ReportHelper.reportPlanDetailStartResult(planInfo, isRecommend, "success")
                finish()
            } else {
                ReportHelper.reportPlanDetailStartResult(planInfo, isRecommend, "failure")
                ToastHelper.showLongToast(result.msg)
            }
        })
    }

    private fun postCreateFastingPlanEvent(data: MyCurrentFastData?, planType: Int) {
        // Posts nothing when data is null. Missing fields become empty strings, 0 or false. isFree
        // comes from the launch intent, not from the response.
        data?.run {
            val createData = CreateFastingPlanData(
                title ?: "",
                end_time ?: "",
                hours ?: 0,
                id ?: "",
                is_first ?: false,
                isFree,
                start_time ?: "",
                planType,
                status ?: 0
            )
            CreateFastingPlanEvent(createData).postEvent()
        }
    }

    /**
     * Catches exceptions thrown in the start-plan coroutine, passes them to NetManager.handleError
     * and hides the loading indicator. It keeps a reference to the activity for that.
     */
    private class StartPlanErrorHandler(private val activity: FastingPlanDetailActivity) :
        AbstractCoroutineContextElement(
            CoroutineExceptionHandler
        ),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            NetManager.handleError(exception)
            activity.dismissLoading()
        }
    }

    /**
     * Same handling as StartPlanErrorHandler, used for the recipe fetch, so a failed request also
     * clears the loading indicator shown by getUserRecipes.
     */
    private class RecipesErrorHandler(private val activity: FastingPlanDetailActivity) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            NetManager.handleError(exception)
            activity.dismissLoading()
        }
    }
}
