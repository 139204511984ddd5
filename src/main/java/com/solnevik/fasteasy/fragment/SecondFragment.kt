/*
 * Runs a day-by-day record page: a calendar strip on top and a two-row list for the selected day,
 * one row for weight, water and steps and one for body status and measurements. On the first
 * onResume it wires the calendar callbacks, asks HomeViewModel for cached data and starts
 * observing it. Picking a day requests that day's data, which comes back through widgetLiveData
 * and rebuilds the list. EventBus channels from the rows open dialogs and activities, and
 * @Subscribe handlers patch rows 0 and 1 in place, copying today's changes into FastCacheStore and
 * sending weight edits to the server.
 */
package com.solnevik.fasteasy.fragment

import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.Gson
import com.solnevik.fasteasy.FastCacheStore
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.activity.BodyMeasureActivity
import com.solnevik.fasteasy.activity.BodyRecordActivity
import com.solnevik.fasteasy.activity.DrinkActivity
import com.solnevik.fasteasy.activity.HomeViewModel
import com.solnevik.fasteasy.databinding.FragmentSecondBinding
import com.solnevik.fasteasy.dialog.RecordWeightDialog
import com.solnevik.fasteasy.dialog.TargetStepDialog
import com.solnevik.fasteasy.helpers.CalendarRecordHelper
import com.solnevik.fasteasy.helpers.DateUtils
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.helpers.ToastHelper
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.itemBinders.record.BodyRecordBinder
import com.solnevik.fasteasy.itemBinders.record.WeightWaterStepBinder
import com.solnevik.fasteasy.ktxs.launchOnLifecycle
import com.solnevik.fasteasy.model.HomeBaseImpl
import com.solnevik.fasteasy.model.event.AddNewBodyStateEvent
import com.solnevik.fasteasy.model.event.BodyMeasureUpdateEvent
import com.solnevik.fasteasy.model.event.DrinkEvent
import com.solnevik.fasteasy.model.event.DrinkTargetEvent
import com.solnevik.fasteasy.model.event.RecordWeightEvent
import com.solnevik.fasteasy.model.event.StepEvent
import com.solnevik.fasteasy.model.event.WeightEvent
import com.solnevik.fasteasy.model.req.EditWeightReq
import com.solnevik.fasteasy.model.resp.HomeMainResp
import com.solnevik.fasteasy.model.resp.QueryDrinkRecordResp
import com.solnevik.fasteasy.net.NetManager
import me.simple.nm.LazyFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.ParseException
import java.util.Date

class SecondFragment : LazyFragment<FragmentSecondBinding>() {
    companion object {
        private const val TAG = "SecondFragment"

        /**
         * Returns a fragment with no arguments; all per-page state is set up in onResume.
         */
        fun newInstance(): SecondFragment {
            val second = SecondFragment()
            return second
        }
    }

    /**
     * Reads binding.dateList, so the first access must come after the view is bound; the first
     * access is in onResume.
     */
    private val calendarHelper: CalendarRecordHelper by lazy {
        CalendarRecordHelper(binding.dateList)
    }

    /**
     * Built once with the activity as context and reused for every step edit.
     */
    private val stepDialog: TargetStepDialog by lazy {
        return@lazy TargetStepDialog(requireActivity())
    }

    private val weightDialog: RecordWeightDialog by lazy {
        return@lazy RecordWeightDialog(requireActivity())
    }

    /**
     * Scoped to the activity, so this fragment shares the same HomeViewModel instance with
     * anything else in that activity that asks for it.
     */
    private val homeViewModel: HomeViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
    }

    private var chinaUnit = true

    /**
     * 判断是否当前日期
     */
    private var today = true

    /**
     * 是否需要初始化（首次进入）
     */
    private var needsInit = true

    /**
     * Holds the selected day in DateUtils format. It keys dayStepsMap and is compared with today's
     * formatted date to decide whether weight events apply.
     */
    private var selectTime = DateUtils.instance.dateFormat().format(Date())

    /**
     * 以千克为单位
     */
    private var weightKg = ""

    /**
     * 以磅为单位
     */
    private var weightLb = ""

    /**
     * 存放当前日期数据
     */
    private val items: MutableList<HomeMainResp> = mutableListOf()
    /**
     * The adapter wraps this same list, so every change to items needs a matching notify call.
     */
    private val adapter: MultiTypeAdapter = MultiTypeAdapter(items)


    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Keeps callbacks and LiveData observers from being registered again on later resumes,
        // which would otherwise deliver each update more than once.
        if (needsInit) {
            homeViewModel.loadCachedWidget()
            val user = UserManager.getUser()
            // A missing user counts as not using China units.
            chinaUnit = user != null && user.isChinaUnit()
            // today and selectTime are updated before getData, so rebuildItems, which runs when
            // the widget data arrives, uses the newly picked day.
            calendarHelper.selectionCallback = { fullDate, dayStr, isToday ->
                ReportHelper.instance.reportRecordDateClick()
                today = isToday
                binding.dayTv.text = fullDate
                selectTime = dayStr
                showLoading()
                homeViewModel.getData(this, dayStr)
            }
            // Each new visible range of the calendar triggers a query that marks which days have
            // records.
            calendarHelper.titleCallback = { startTime, endTime ->
                queryRecordInCalendar(startTime, endTime)
            }
            // Both callbacks are assigned before bind, so any callback fired during bind already
            // has them.
            calendarHelper.bind(selectTime, Color.parseColor("#04C8DB"))
            // LiveData hands its latest value to a new observer, so data posted to widgetLiveData
            // before this point still reaches rebuildItems.
            observeViewModels()
            needsInit = false
        }
    }


    /**
     * 注册事件总线
     */
    override fun initConfig() {
        // Paired with the unregister in onDestroy. The @Subscribe handlers index items[0] and
        // items[1] directly, so they expect rebuildItems to have already run.
        com.solnevik.fasteasy.helpers.EventBus.getDefault().register(this)
    }

    /**
     * 初始化控件
     */
    override fun initView() {
        binding.apply {
            // Binders are registered before the adapter is attached, so the first bind can resolve
            // a binder for each row.
            registerItemBinders()
            recordList.layoutManager = LinearLayoutManager(requireActivity())
            recordList.adapter = adapter
        }
    }


    /**
     * 注册多布局
     */
    private fun registerItemBinders() {
        // Both binders take HomeBaseImpl items. The linker routes each row by itemType:
        // rebuildItems sets 8 for the body row and 9 for the weight, water and steps row.
        adapter.register(HomeBaseImpl::class.java)
            .to(
                BodyRecordBinder(),
                WeightWaterStepBinder()
            )
            .withKotlinClassLinker { _, item ->
                // 8 为身体记录项，其余为体重/喝水/步数项
                return@withKotlinClassLinker if (item.itemType == 8) {
                    BodyRecordBinder::class
                } else {
                    WeightWaterStepBinder::class
                }
            }
    }

    /**
     * 查询日历区间内每天是否有记录
     */
    private fun queryRecordInCalendar(startTime: String, endTime: String) {
        val probe = QueryDrinkRecordResp(null)
        val time = Date()
        launchOnLifecycle {
            val resp = withContext(Dispatchers.IO) {
                // The request runs on the IO dispatcher; the result is handled after withContext
                // returns.
                NetManager.getApis().getDayList(startTime, endTime)
            }
            if (resp.isSuccessful()) {
                val days = resp.data
                // A successful response with null data leaves the calendar marks unchanged.
                if (days != null) {
                    // One probe object and one Date are reused for every day. contains matches by
                    // equality against each returned entry. The index check keeps a visible count
                    // larger than the day list from going out of bounds.
                    val end = calendarHelper.visibleDays
                    for (i in 0.until(end)) {
                        if (i <= calendarHelper.days.lastIndex) {
                            time.time = calendarHelper.days[i].dayStamp
                            probe.day = DateUtils.instance.dateFormat().format(time)
                            calendarHelper.days[i].hasRecord = days.contains(probe)
                        }
                    }
                    // Refreshes the whole strip because any visible day's mark may have changed.
                    calendarHelper.adapter.notifyDataSetChanged()
                }
            } else {
                ToastHelper.instance.showLongToast(resp.msg)
            }
        }
    }

    /**
     * 事件相关
     */
    private fun observeViewModels() {
        // Step results are applied only if the emitted day is still the selected one and the list
        // is built. If the user moves to another day while a step query is pending, the late
        // result is ignored.
        homeViewModel.dayLiveData.observe(this) { day ->
            if (day == selectTime && items.isNotEmpty()) {
                items[0].walk_volume = homeViewModel.dayStepsMap[selectTime]
                adapter.notifyItemChanged(0, "update_step")
            }
        }
        // Each new widget response replaces the whole list and closes the loading view started by
        // a day selection.
        homeViewModel.widgetLiveData.observe(this) {
            dismissLoading(true)
            items.clear()
            rebuildItems(it)
        }
        EventBus.get()
            .channel("goBodyMeasureList")
            .observe(this) {
                ReportHelper.instance.reportMeasureClick()
                // Passes both the date key and the day text shown in the header.
                BodyMeasureActivity.start(requireActivity(), selectTime, binding.dayTv.text.toString())
            }
        EventBus.get()
            .channel("editStepRecord", String::class.java)
            .observe(this) { data ->
                stepDialog.showWithStep(data)
            }
        //进入身体记录页面
        EventBus.get()
            .channel("goRecordState")
            .observe(this) {
                ReportHelper.instance.reportBodyClick()
                // The payload must be a HomeMainResp; its body_status goes to the next screen as a
                // JSON string.
                val data = it as HomeMainResp
                BodyRecordActivity.launch(
                    requireActivity(),
                    selectTime,
                    Gson().toJson(data.body_status)
                )
            }
        //进入喝水页面
        EventBus.get()
            .channel("editWaterRecord")
            .observe(this) {
                ReportHelper.instance.reportLookDrinkClick()
                ReportHelper.instance.reportRecordDrinkClick()
                DrinkActivity.launch(requireActivity(), selectTime)
            }

        EventBus.get()
            .channel("editWeightRecord", String::class.java)
            .observe(this) { historyWeight ->
                ReportHelper.instance.reportHomeWeightClick("记录页")
                // A null history weight opens the dialog with an empty field.
                weightDialog.showWeightDialog(
                    UserManager.getWeightUnit(),
                    getString(R.string.weight),
                    weight = historyWeight ?: ""
                )
            }


    }

    /**
     * 加载布局
     */

    private fun rebuildItems(homeResp: HomeMainResp) {
        items.clear()
        // Both rows are copies of the same response, so the itemType and isToday set on one row do
        // not change the other. Row 0 (type 9) and row 1 (type 8) are the positions every event
        // handler relies on.
        val sport = homeResp.copy()
        sport.itemType = 9
        sport.isToday = today
        val bodyMain = homeResp.copy()
        bodyMain.itemType = 8
        bodyMain.isToday = today
        items.add(sport)
        items.add(bodyMain)

        // Today's steps are always queried again, since they keep changing. For a past day the
        // dayStepsMap entry is reused when present, and the query result arrives later through the
        // dayLiveData observer.
        if (today) {
            homeViewModel.queryDaySteps(requireActivity(), selectTime)
        } else {
            val dateStep = homeViewModel.dayStepsMap[selectTime]
            if (dateStep == null) {
                homeViewModel.queryDaySteps(requireActivity(), selectTime)
            } else {
                items[0].walk_volume = dateStep
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * 新增身体状态事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addBodyState(event: AddNewBodyStateEvent) {
        // The row always gets the new status, but the home cache is changed only when the row is
        // for today and a cache exists.
        val homeCache = FastCacheStore.getHomeCache()
        items[1].body_status = event.data
        if (items[1].isToday && null != homeCache) {
            homeCache.body_status = event.data
        }
        FastCacheStore.setHomeCache(homeCache)
        // The payload lets the binder refresh only the body status part of row 1.
        adapter.notifyItemChanged(1, "addFeel")
    }

    /**
     * 监听身体测量的记录表更改
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateBodyMeasure(event: BodyMeasureUpdateEvent) {
        //更新列表中的测量数据
        val measure = items[1]
        // Each measure changes only when the checked value is nonzero; a zero keeps the previous
        // value. For example, waist_cm 72.5 is stored as "72.5" next to its waist_ft string.
        if (event.params.waist_cm != 0.0f) {
            measure.waist_cm = event.params.waist_cm.toString()
            measure.waist_ft = event.params.waist_ft.toString()
        }
        if (event.params.thigh_cm != 0.0f) {
            measure.thigh_cm = event.params.thigh_cm.toString()
            measure.thigh_ft = event.params.thigh_ft.toString()
        }
        if (event.params.calf_ft != 0.0f) {
            measure.calf_ft = event.params.calf_ft.toString()
            measure.calf_cm = event.params.calf_cm.toString()
        }
        if (event.params.bust_ft != 0.0f) {
            measure.bust_ft = event.params.bust_ft.toString()
            measure.bust_cm = event.params.bust_cm.toString()
        }
        if (event.params.hipline_ft != 0.0f) {
            measure.hipline_ft = event.params.hipline_ft.toString()
            measure.hipline_cm = event.params.hipline_cm.toString()
        }
        if (event.params.arm_cm != 0.0f) {
            measure.arm_cm = event.params.arm_cm.toString()
            measure.arm_ft = event.params.arm_ft.toString()
        }
        // Only today's row is mirrored into the home cache. All twelve fields are copied from the
        // row, so unchanged measures are written back with their current values.
        if (measure.isToday) {
            val homeCache = FastCacheStore.getHomeCache()
            homeCache?.apply {
                this.waist_cm = measure.waist_cm
                this.waist_ft = measure.waist_ft
                this.thigh_cm = measure.thigh_cm
                this.thigh_ft = measure.thigh_ft
                this.calf_ft = measure.calf_ft
                this.calf_cm = measure.calf_cm
                this.bust_ft = measure.bust_ft
                this.bust_cm = measure.bust_cm
                this.hipline_ft = measure.hipline_ft
                this.hipline_cm = measure.hipline_cm
                this.arm_cm = measure.arm_cm
                this.arm_ft = measure.arm_ft
            }
            FastCacheStore.setHomeCache(homeCache)
        }
        adapter.notifyItemChanged(1, "updateMeasurements")
    }

    /**
     * 记录体重事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun weightRecordUpdate(event: RecordWeightEvent) { // 如果查看的是今天的记录，也要更新首页的体重
        // When the selected day is today, the change is also posted as a WeightEvent so the home
        // page shows the same weight.
        if (selectTime == DateUtils.instance.dateFormat().format(Date())) {
            WeightEvent(event.weightKg, event.weightLb).postEvent()
        }
        // Kept as strings because editWeight sends these fields, then parsed back to Float for row
        // 0.
        weightKg = event.weightKg.toString()
        weightLb = event.weightLb.toString()
        items[0].cur_weight_kg = weightKg.toFloat()
        items[0].cur_weight_lb = weightLb.toFloat()
        adapter.notifyItemChanged(0, "update_weight")
        editWeight()
    }

    /**
     * 监听首页的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun weightUpdate(event: WeightEvent) {
        // Home page weight changes apply only while today is selected.
        if (selectTime != DateUtils.instance.dateFormat().format(Date())) {
            return
        }
        weightKg = event.weightKg.toString()
        weightLb = event.weightLb.toString()
        items[0].cur_weight_kg = weightKg.toFloat()
        items[0].cur_weight_lb = weightLb.toFloat()
        adapter.notifyItemChanged(0, "update_weight")
        editWeight()
    }

    /**
     * 线上修改体重
     */
    private fun editWeight() {
        // The request date comes from the calendar's selected timestamp, formatted with the same
        // DateUtils format. A failed call shows a toast, and the row keeps the new weight.
        launchOnLifecycle {
            val resp = withContext(Dispatchers.IO) {
                NetManager.getApis()
                    .editWeight(EditWeightReq(weightKg, weightLb, DateUtils.instance.dateFormat().format(Date().also {
                        it.time = calendarHelper.selectedStamp
                    })))
            }
            if (!resp.isSuccessful()) {
                ToastHelper.instance.showLongToast(resp.msg)
            }
        }
    }

    /**
     * 更新每日饮水量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(ParseException::class)
    fun updateDrink(event: DrinkEvent) {
        if (items.isNotEmpty()) {
            for (i in items.indices) {
                if (items[i].itemType == 9) {
                    val dateFormat = DateUtils.instance.dateFormat()
                    // selectTime is parsed and formatted again so it is compared with event.dayStr
                    // in the same form; a null parse result falls back to the current date.
                    val date = DateUtils.instance.dateFormat().parse(selectTime) ?: Date()
                    val timeStr = dateFormat.format(date)
                    if (event.dayStr == timeStr) {
                        // The elvis applies after the addition, so 500 plus 250 gives 750, and a
                        // null volume becomes 0 + 250 = 250.
                        items[i].drink_volume = items[i].drink_volume?.plus(event.addDrink) ?: 0 + event.addDrink
                        // A target of 0 leaves the current target unchanged.
                        if (event.targetDrink != 0) {
                            items[i].target_drink_volume = event.targetDrink
                        }
                        adapter.notifyItemChanged(i, "update_water")
                    }
                    // The loop stops at the first type 9 row whether or not its day matched.
                    break
                }
            }
        }
    }

    /**
     * Sets the target on the first type 9 row whatever day is selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDrinkTarget(event: DrinkTargetEvent) {
        if (items.isNotEmpty()) {
            for (i in items.indices) {
                if (items[i].itemType == 9) {
                    items[i].target_drink_volume = event.target
                    adapter.notifyItemChanged(i, "update_water")
                    break
                }
            }
        }
    }


    /**
     * 更新每日步数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateStep(event: StepEvent) {
        // Only today's page takes step events, and the event sets the step target, not the walked
        // steps.
        if (today && items.isNotEmpty()) {
            for (i in items.indices) {
                when (items[i].itemType) {
                    9 -> {
                        items[i].target_walk_volume = event.targetSteps
                        adapter.notifyItemChanged(i, "update_step")
                        break
                    }
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the @Subscribe handlers once the fragment is destroyed, matching the register in
        // initConfig.
        com.solnevik.fasteasy.helpers.EventBus.getDefault().unregister(this)
    }

    override fun lazyLoad() {
    }
}
