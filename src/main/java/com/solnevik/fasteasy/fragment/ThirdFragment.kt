/*
 * Shows a personal statistics page as a RecyclerView of typed cards built from a MineDataResp. On
 * the first onResume it starts a network fetch on the IO dispatcher and, in the same call, fills
 * the list from FastCacheStore.mineCache if one exists; a successful fetch then replaces the cache
 * and rebuilds the list. Annotated @Subscribe handlers change single cards in place, copy the same
 * change into the cache object, and redraw only that card with the "update" payload. Named
 * channels on the helper EventBus drive the login dialog and loading indicator, and
 * HomeViewModel's step LiveData fills the step card from dayStepsMap.
 */
package com.solnevik.fasteasy.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.fasteasy.FastCacheStore
import com.solnevik.fasteasy.activity.HomeViewModel
import com.solnevik.fasteasy.activity.MainActivity
import com.solnevik.fasteasy.activity.SubscribeActivity
import com.solnevik.fasteasy.databinding.FragmentThirdBinding
import com.solnevik.fasteasy.dialog.DialogFragment
import com.solnevik.fasteasy.helpers.CommonHelper
import com.solnevik.fasteasy.helpers.DateUtils
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.Logger
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.helpers.ToastHelper
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.itemBinders.personStatistic.BmiItemBinder
import com.solnevik.fasteasy.itemBinders.personStatistic.DrinkWaterItemBinder
import com.solnevik.fasteasy.itemBinders.personStatistic.FastingRecordsItemBinder
import com.solnevik.fasteasy.itemBinders.personStatistic.MineTopBinder
import com.solnevik.fasteasy.itemBinders.personStatistic.RecentFastingBinder
import com.solnevik.fasteasy.itemBinders.personStatistic.SettingsBinder
import com.solnevik.fasteasy.itemBinders.personStatistic.StepTrackerItemBinder
import com.solnevik.fasteasy.itemBinders.personStatistic.WeightStatisticItemBinder
import com.solnevik.fasteasy.ktxs.launchOnLifecycle
import com.solnevik.fasteasy.model.event.DeleteFastingEvent
import com.solnevik.fasteasy.model.event.DrinkEvent
import com.solnevik.fasteasy.model.event.DrinkTargetEvent
import com.solnevik.fasteasy.model.event.StepEvent
import com.solnevik.fasteasy.model.event.TargetWeightEvent
import com.solnevik.fasteasy.model.event.UpdateFastingRecordEvent
import com.solnevik.fasteasy.model.event.UpdateVipStateEvent
import com.solnevik.fasteasy.model.event.WeightEvent
import com.solnevik.fasteasy.model.mine.MineBaseImpl
import com.solnevik.fasteasy.model.mine.MineBmiData
import com.solnevik.fasteasy.model.mine.MineDrinkWaterData
import com.solnevik.fasteasy.model.mine.MineFastingRecordsData
import com.solnevik.fasteasy.model.mine.MineRecentFastingData
import com.solnevik.fasteasy.model.mine.MineSettingData
import com.solnevik.fasteasy.model.mine.MineStepTrackerData
import com.solnevik.fasteasy.model.mine.MineTopTotalData
import com.solnevik.fasteasy.model.mine.MineWeightData
import com.solnevik.fasteasy.model.resp.MineDataResp
import com.solnevik.fasteasy.net.NetManager
import me.simple.ktx.gone
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.nm.LazyFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import units.DimensionUtils
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import kotlin.math.pow

/**
 * 个人中心
 */
class ThirdFragment : LazyFragment<FragmentThirdBinding>() {

    companion object {
        fun newInstance() = ThirdFragment()
    }

    /**
     * True until the first onResume runs its refresh block; nothing in this class sets it back to
     * true, so that block runs once per fragment instance.
     */
    private var shouldRefresh = true

    /**
     * One dialog instance is reused, which lets the showLogin observer use isAdded to avoid
     * showing it twice.
     */
    private val dialogFragment: DialogFragment by lazy { DialogFragment() }
    /**
     * Scoped to the activity, so this fragment reads the same HomeViewModel, including
     * dayStepsMap, as anything else using that activity's provider.
     */
    private val viewModel: HomeViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
    }
    private val mineItems = mutableListOf<MineBaseImpl>()
    /**
     * The adapter holds the mineItems list object itself, so clearing or mutating mineItems and
     * then calling a notify method is how every card update reaches the screen.
     */
    private val adapter = MultiTypeAdapter(mineItems)

    override fun initConfig() {
    }

    private fun obtainLoginDialog(): DialogFragment {
        return dialogFragment
    }

    override fun initView() {
        observeLiveData()
        com.solnevik.fasteasy.helpers.EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initView, so events are not delivered to a destroyed
        // fragment.
        com.solnevik.fasteasy.helpers.EventBus.getDefault().unregister(this)
    }

    private fun initRecycler() {
        // Every card is a MineBaseImpl, so one class maps to eight binders, and the linker below
        // picks one per item by itemType; the event handlers later rely on the same codes (2
        // weight, 3 BMI, 4 water, 5 steps) when they search and cast.
        adapter.register(MineBaseImpl::class)
            .to(
                MineTopBinder(),
                FastingRecordsItemBinder(requireActivity()),
                RecentFastingBinder(),
                BmiItemBinder(),
                DrinkWaterItemBinder(),
                StepTrackerItemBinder(requireActivity()),
                WeightStatisticItemBinder(requireActivity()),
                SettingsBinder()
            )
            .withKotlinClassLinker { _, item ->
                when (item.itemType) {
                    0 ->
                        MineTopBinder::class
                    1 ->
                        RecentFastingBinder::class
                    2 ->
                        WeightStatisticItemBinder::class
                    3 ->
                        BmiItemBinder::class
                    4 ->
                        DrinkWaterItemBinder::class
                    5 ->
                        StepTrackerItemBinder::class
                    6 ->
                        SettingsBinder::class
                    // Any itemType outside 0 to 7 falls back to the settings binder rather than
                    // failing.
                    7 -> {
                        FastingRecordsItemBinder::class
                    }
                    else ->
                        SettingsBinder::class
                }
            }
        // Binding is only touched while the fragment is attached to its activity.
        if (isAdded)
            binding.contentRecy.run {
                adapter = this@ThirdFragment.adapter
                layoutManager = LinearLayoutManager(requireActivity())
            }
    }

    /**
     * 加载最近7天的数据
     */
    private fun loadWeekData(force: Boolean) {
        // force skips the permission check; stepsLiveData calls with true, onResume with false.
        if (viewModel.hasFitPermission() || force) {
            //获取最近7天的时间范围
            val timestamps = mutableListOf<String>()
            val calendar = DateUtils.newCalendar()
            // Moving back seven days and then forward one day per loop gives the six days before
            // today plus today; if today is the 10th, the calendar goes to the 3rd and the list
            // becomes the 4th through the 10th.
            calendar.add(Calendar.DAY_OF_YEAR, -7)
            (1..7).forEach { _ ->
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                val dayStr = DateUtils.dateFormat().format(calendar.time)
                timestamps.add(dayStr)
            }
            // One query per day string, in the same date format used as keys in dayStepsMap.
            timestamps.forEach {
                viewModel.queryDaySteps(requireActivity(), it)
            }
        }
    }

    private fun observeLiveData() {
        EventBus.getDefault().channel("showLogin").observe(this) {
            // Skips showing when the shared dialog is already added, so repeated showLogin signals
            // do not stack dialogs.
            if (!obtainLoginDialog().isAdded) {
                obtainLoginDialog().showDialog(
                    requireActivity().supportFragmentManager,
                    "login",
                    true
                )
            }
        }
        EventBus.getDefault().channel("LOGIN_DISMISS_LOADING").observe(this) {
            dismissLoading()
        }

        EventBus.getDefault().channel("LOGIN_SHOW_LOADING").observe(this) {
            showLoading()
        }
        EventBus.getDefault().channel("LOGIN_SUCCESS").observe(this) {
            // Closes the login dialog and redraws only the first card (the top card in
            // populateMineData order) with a partial payload.
            obtainLoginDialog().dismiss()
            if (mineItems.isNotEmpty())
                adapter.notifyItemChanged(0, "update")
            // A null user or an is_band that is null or false both restart MainActivity through
            // startClearTask.
            if (UserManager.getUser()?.is_band != true) {
                MainActivity.startClearTask(requireActivity())
            }
        }
        viewModel.stepsLiveData.observe(this) {
            // Any change to stepsLiveData triggers a forced seven-day query, bypassing the
            // permission check.
            loadWeekData(true)
        }
        viewModel.dayLiveData.observe(this) {
            // Copies dayStepsMap into the first card with itemType 5; days missing from the map
            // become 0 here, unlike populateMineData, which leaves them null.
            mineItems.forEach {
                if (it.itemType == 5) {
                    (it as MineStepTrackerData).walk?.list?.forEach { dayStat ->
                        val steps = viewModel.dayStepsMap[dayStat.dayStr] ?: 0
                        Logger.logErrorTagged(viewModel.dayStepsMap.toString(), "kkkkkkkkkkkkkkkks")
                        dayStat.datas = steps.toFloat()
                    }
                    adapter.notifyItemChanged(mineItems.indexOf(it), "update")
                    // Leaves the observer after the first step card, so at most one card is
                    // changed and redrawn.
                    return@observe
                }
            }
        }
    }


    override fun initData() {
        binding.apply {
            // Posting delays the measurement until after layout, when layout and bgView report
            // real heights; the list gets the remaining space, e.g. 1800 minus 400 gives 1400.
            bgView.post {
                contentRecy.layoutParams.height = layout.height - bgView.height
            }
        }
        // The adapter is registered here, before onResume can call populateMineData and notify it.
        initRecycler()
        binding.vipFlagImg.singleClick {
            ReportHelper.reportVipClick()
            SubscribeActivity.launch(requireActivity(), "我的页面VIP图标")
        }
    }

    /**
     * 请求个人页数据
     */
    private fun fetchMineData() {
        // The request runs on the IO dispatcher and the result is handled back in the launching
        // scope. A success with null data changes nothing; a failure only shows resp.msg.
        launchOnLifecycle {
            val resp = withContext(Dispatchers.IO) {
                NetManager.apis.getMineData()
            }
            if (resp.isSuccessful()) {
                resp.data?.let {
                    // The cache is written before the rebuild, so event handlers that read it
                    // later start from this response.
                    FastCacheStore.mineCache = it
                    populateMineData(it)
                }
            } else {
                ToastHelper.showLongToast(resp.msg)
            }
        }
    }

    //更新UI
    private fun populateMineData(mineData: MineDataResp) {
        // The whole list is rebuilt in a fixed order: top, recent fasting, optional records,
        // weight, BMI, water, steps, settings.
        mineItems.clear()
        val topData = MineTopTotalData()
        topData.fast = mineData.fast

        val inFastingData = MineRecentFastingData()
        inFastingData.lately_fast = mineData.lately_fast

        val recordData = MineFastingRecordsData()
        recordData.recordData = mineData.fast_list

        val weightData = MineWeightData()
        weightData.weight = mineData.weight

        val bmiData = MineBmiData()
        // A missing BMI is shown as 0 rather than null.
        bmiData.bmi = mineData.bmi ?: 0f
        bmiData.stature_cm = mineData.stature_cm
        bmiData.stature_ft = mineData.stature_ft

        val drinkWaterData = MineDrinkWaterData()
        drinkWaterData.drink = mineData.drink

        val stepTrackerData = MineStepTrackerData()
        stepTrackerData.walk = mineData.walk

        Logger.logErrorTagged(viewModel.dayStepsMap.toString(), "kkkkkkkkkkkkkkkk")
        // Step days take their counts from the ViewModel map, which may still be empty if the
        // seven-day query has not answered yet.
        stepTrackerData.walk?.list?.forEach {
            // A day missing from dayStepsMap leaves datas null.
            val steps = viewModel.dayStepsMap[it.dayStr]
            it.datas = steps?.toFloat()
        }

        val setting = MineSettingData()

        mineItems.add(topData)
        mineItems.add(inFastingData)
        // The records card is added only when its list exists and has at least one entry, so the
        // indexes of later cards shift by one with it.
        if (recordData.recordData != null && recordData.recordData?.list?.isNotEmpty() == true) {
            mineItems.add(recordData)
        }
        mineItems.add(weightData)
        mineItems.add(bmiData)
        mineItems.add(drinkWaterData)
        mineItems.add(stepTrackerData)
        mineItems.add(setting)

        // A full refresh is used because the list was cleared and refilled, not edited in place.
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        if (shouldRefresh) {
            ReportHelper.reportMyImpression()
            // With no user the VIP flag keeps its current visibility; otherwise it is hidden for
            // VIP users and shown for everyone else.
            UserManager.getUser()?.let { user ->
                if (user.is_vip == true) {
                    binding.vipFlagImg.gone()
                } else {
                    binding.vipFlagImg.visible()
                }
            }
            // The fetch is asynchronous, so the cached data populated on the next lines appears
            // first, and the network result rebuilds the list again when it returns.
            fetchMineData()
            FastCacheStore.mineCache?.let { mineData ->
                populateMineData(mineData)
            }
            shouldRefresh = false
            // Without force, steps are only queried when the ViewModel reports fit permission.
            loadWeekData(false)
        }
    }

    override fun lazyLoad() {
    }

    /**
     * 删除断食记录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteFasting(deleteFastingEvent: DeleteFastingEvent) {
        // A deletion can change several cards at once, so the whole page is fetched again instead
        // of patched.
        fetchMineData()
    }

    /**
     * 更新喝水量，显示本次加上的内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDrinkMine(drinkEvent: DrinkEvent) {
        // Nothing happens before the first populate, since there is no water card to change yet.
        if (mineItems.isNotEmpty()) {
            //加载缓存数据
            val mineCache = FastCacheStore.mineCache
            //更新数据
            for (i in 0..mineItems.lastIndex) {
                val item = mineItems[i]
                if (item.itemType == 4) {
                    item as MineDrinkWaterData
                    val drinkBean = item.drink
                    if (drinkBean == null) return
                    // A targetDrink of 0 keeps the current goal; otherwise it becomes litres with
                    // one decimal, half up, e.g. 2250 becomes 2.3.
                    if (drinkEvent.targetDrink != 0) {
                        drinkBean.total_volume =
                            BigDecimal(drinkEvent.targetDrink.toString()).divide(
                                BigDecimal("1000"),
                                1,
                                BigDecimal.ROUND_HALF_UP
                            ).toFloat()
                    }
                    for (dayData in drinkBean.list ?: emptyList()) {
                        if (dayData.dayStr == drinkEvent.dayStr) {
                            // A day with no value yet counts as 0 before adding.
                            val oldValue = dayData.datas ?: 0f
                            // The added amount is turned into litres with one decimal, half up,
                            // and added to the old value; adding 250 to 1.2 gives 0.3 plus 1.2, or
                            // 1.5. Building the BigDecimal from toString uses the float's printed
                            // decimal rather than its binary expansion.
                            dayData.datas = BigDecimal(drinkEvent.addDrink.toString()).divide(
                                BigDecimal(
                                    "1000"
                                )
                                // 保留 1 位小数
                                , 1, BigDecimal.ROUND_HALF_UP
                            ).add(BigDecimal(oldValue.toString())).toFloat()
                            // The card is only redrawn when one of its days matches the event's
                            // dayStr.
                            adapter.notifyItemChanged(i, "update")
                            break
                        }
                    }

                    //更新缓存
                    mineCache?.drink?.list?.forEach {
                        if (it.dayStr == drinkEvent.dayStr) {
                            val oldValue = it.datas ?: 0f
                            it.datas = BigDecimal(drinkEvent.addDrink.toString()).divide(
                                BigDecimal(
                                    "1000"
                                )
                                // 保留 1 位小数
                                , 1, BigDecimal.ROUND_HALF_UP
                            ).add(BigDecimal(oldValue.toString())).toFloat()
                            // The cache object was changed in place; it is reassigned to the store
                            // after the change.
                            FastCacheStore.mineCache = mineCache
                            return
                        }
                    }
                    return
                }
            }
        }
    }

    /**
     * 更新喝水目标
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDrinkTarget(drinkTargetEvent: DrinkTargetEvent) {
        //加载缓存数据
        val mineCache = FastCacheStore.mineCache
        //更新数据
        if (mineItems.isNotEmpty()) {
            for (i in 0..mineItems.lastIndex) {
                val item = mineItems[i]
                if (item.itemType == 4) {
                    item as MineDrinkWaterData
                    val drinkBean = item.drink
                    // Converts the goal to litres by plain float division with no rounding, e.g.
                    // 2500 becomes 2.5.
                    drinkBean?.total_volume = drinkTargetEvent.target.toFloat() / 1000
                    //更新缓存
                    mineCache?.drink?.total_volume = item.drink?.total_volume
                    FastCacheStore.mineCache = mineCache
                    adapter.notifyItemChanged(i, "update")
                    return
                }
            }
        }
    }

    /**
     * 更新断食记录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateFastingRecord(record: UpdateFastingRecordEvent) {
        // Like deletion, an edited fasting record leads to a full fetch of the page.
        fetchMineData()
    }

    /**
     * 更新步数目标
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateStep(stepEvent: StepEvent) {
        if (mineItems.isNotEmpty()) {
            //加载缓存数据
            val mineCache = FastCacheStore.mineCache

            for (i in 0..mineItems.lastIndex) {
                val item = mineItems[i]
                if (item.itemType == 5) {
                    item as MineStepTrackerData
                    // The step goal is stored as a float copy of targetSteps, with no unit
                    // conversion.
                    item.walk?.total_volume = stepEvent.targetSteps.toFloat()
                    //更新缓存
                    mineCache?.walk?.total_volume = item.walk?.total_volume
                    adapter.notifyItemChanged(i, "update")
                    break
                }
            }
            // Written back even when no step card was found, which stores the cache object
            // unchanged.
            FastCacheStore.mineCache = mineCache
        }
    }

    /**
     * 更新体重目标
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateTargetEvent(targetEvent: TargetWeightEvent) {
        //加载缓存数据
        val mineCache = FastCacheStore.mineCache
        if (mineItems.isNotEmpty()) {
            for (i in 0..mineItems.lastIndex) {
                val item = mineItems[i]
                if (item.itemType == 2) {
                    item as MineWeightData
                    // Both units come from the event, so kg and lb stay in step without conversion
                    // here.
                    item.weight?.target_weight_kg = targetEvent.weightKg
                    item.weight?.target_weight_lb = targetEvent.weightLb
                    //更新缓存
                    mineCache?.weight?.target_weight_kg = item.weight?.target_weight_kg
                    mineCache?.weight?.target_weight_lb = item.weight?.target_weight_lb
                    adapter.notifyItemChanged(i, "update")
                    break
                }
            }
        }
        // Written back outside the isNotEmpty check, so this runs even before the list is filled.
        FastCacheStore.mineCache = mineCache
    }

    //vip开通
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateVip(updateVipStateEvent: UpdateVipStateEvent) {
        // Only hides the flag; onResume only decides visibility on its first run.
        binding.vipFlagImg.gone()
    }

    /**
     * 更新体重 体重统计 bmi
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateWeight(weightEvent: WeightEvent) {
        //加载缓存数据
        val mineCache = FastCacheStore.mineCache

        // The loop does not stop after the weight card, so it can go on to the BMI card, which
        // populateMineData always places after it.
        if (mineItems.isNotEmpty()) {
            for (i in 0..mineItems.lastIndex) {
                val item = mineItems[i]
                if (item.itemType == 2) {
                    item as MineWeightData
                    item.weight?.cur_weight_kg = weightEvent.weightKg
                    item.weight?.cur_weight_lb = weightEvent.weightLb
                    //更新缓存
                    mineCache?.weight?.cur_weight_kg = item.weight?.cur_weight_kg
                    mineCache?.weight?.cur_weight_lb = item.weight?.cur_weight_lb
                    // Today's key uses the same formatter as dayStr, so only today's entry in each
                    // chart list is overwritten.
                    val today = DateUtils.dateFormat().format(Date())
                    //更新最后一个月
                    for (month in item.weight?.list_month ?: emptyList()) {
                        if (month.dayStr == today) {
                            // Entries whose datas is null are skipped silently by the safe calls.
                            month.datas?.kg = weightEvent.weightKg
                            month.datas?.lb = weightEvent.weightLb
                            break
                        }
                    }
                    //更新缓存
                    for (month in mineCache?.weight?.list_month ?: emptyList()) {
                        if (month.dayStr == today) {
                            month.datas?.kg = weightEvent.weightKg
                            month.datas?.lb = weightEvent.weightLb
                            break
                        }
                    }

                    //更新最后一周
                    for (week in item.weight?.list_week ?: emptyList()) {
                        if (week.dayStr == today) {
                            week.datas?.kg = weightEvent.weightKg
                            week.datas?.lb = weightEvent.weightLb
                            break
                        }
                    }
                    //更新缓存
                    for (week in mineCache?.weight?.list_week ?: emptyList()) {
                        if (week.dayStr == today) {
                            week.datas?.kg = weightEvent.weightKg
                            week.datas?.lb = weightEvent.weightLb
                            break
                        }
                    }
                    // Redraws the weight card once, after both of its lists and the cache have
                    // been updated.
                    adapter.notifyItemChanged(i, "update")

                }
                if (item.itemType == 3) {
                    item as MineBmiData
                    // A null user falls back to the pound-and-feet branch.
                    val isChinaUnit = UserManager.getUser()?.isChinaUnit() ?: false
                    // Weight is divided by the square of the converted height; when the height is
                    // missing the divisor is 1.0, so the BMI equals the weight in kilograms.
                    item.bmi = if (isChinaUnit){
                        CommonHelper.divideRounded(
                            weightEvent.weightKg,
                            item.stature_cm?.let { DimensionUtils.divideByHundred(it).toDouble().pow(2) } ?: 1.0
                        )
                    } else {
                        CommonHelper.divideRounded(
                            DimensionUtils.poundsToKg(weightEvent.weightLb),
                            item.stature_ft?.let { DimensionUtils.feetToMeters(it).toDouble().pow(2) } ?: 1.0
                        )
                    }
                    //更新缓存
                    mineCache?.let {
                        // Only the BMI value goes to the cache; the stored heights stay as they
                        // were.
                        it.bmi = item.bmi
                    }
                    adapter.notifyItemChanged(i, "update")
                    // Stops the search after the BMI card.
                    break
                }
            }
        }
        // The cache object, changed in place above, is stored again whether or not any card was
        // found.
        FastCacheStore.mineCache = mineCache
    }

}
