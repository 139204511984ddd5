/*
 * Shows one day's water intake: a wave progress view, a percentage, an "x of y" label and a list
 * of drink records for the day chosen in a date strip. initConfig wires the date strip so that
 * picking a day sets selectedDate and calls fetchDrinkData, whose result bindDrinkData copies into
 * drinkData, cupEdit and logs. Adding or deleting a drink goes through the network API, then
 * patches drinkData.volume and logs locally and posts a DrinkEvent. updateDrink receives that
 * event on the main thread and redraws the progress. Target and cup-size changes arrive as keyed
 * bus messages observed in initData.
 */
package com.solnevik.fasteasy.activity

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.fasteasy.FastCacheStore
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.customView.wave.WaveHelper
import com.solnevik.fasteasy.databinding.ActivityDrinkBinding
import com.solnevik.fasteasy.dialog.DrinkAskDialog
import com.solnevik.fasteasy.dialog.WaterDailyGoalDialog
import com.solnevik.fasteasy.helpers.DateUtils
import com.solnevik.fasteasy.helpers.CalendarRecordHelper
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.Logger
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.helpers.ToastHelper
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.itemBinders.DrinkRecordBinder
import com.solnevik.fasteasy.ktxs.launchOnLifecycle
import com.solnevik.fasteasy.model.event.DrinkEvent
import com.solnevik.fasteasy.model.event.DrinkTargetEvent
import com.solnevik.fasteasy.model.req.DrinkCupEditReq
import com.solnevik.fasteasy.model.req.DrinkReq
import com.solnevik.fasteasy.model.resp.DrinkDataResp
import com.solnevik.fasteasy.model.resp.Log
import com.solnevik.fasteasy.model.resp.QueryDrinkRecordResp
import com.solnevik.fasteasy.net.NetManager
import com.solnevik.fasteasy.widgets.WidgetsMangeHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.singleClick
import me.simple.nm.NiceActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import units.DimensionUtils
import java.math.BigDecimal
import java.util.Date

class DrinkActivity : NiceActivity<ActivityDrinkBinding>() {
    /**
     * Last server snapshot for the selected day; its volume is adjusted in place after each add or
     * delete instead of refetching.
     */
    private var drinkData: DrinkDataResp? = null
    /**
     * Backing list of the adapter, newest record first; every mutation here is paired with an
     * adapter notify call.
     */
    private val logs = mutableListOf<Log>()
    private val adapter = MultiTypeAdapter(logs)
    /**
     * Cup and target settings handed to WaterSettingActivity; stays null until the first
     * successful fetch, so the settings button does nothing before that.
     */
    private var cupEdit: DrinkCupEditReq? = null
    /**
     * Set by the date strip callback; when false, tapping the drink image shows the confirm dialog
     * instead of adding directly.
     */
    private var targetEnabled = true
    /**
     * Lazy because it needs binding, so it must not be touched before the view binding exists.
     */
    private val calendarHelper by lazy {
        CalendarRecordHelper(binding.dateList)
    }
    private var selectedDate = ""
    private val volumeDialog by lazy { WaterDailyGoalDialog(this) }
    private var todayDate = ""
    private val waveHelper by lazy { WaveHelper(binding.drinkView) }

    companion object {
        @JvmStatic
        fun launch(context: Context, time: String) {
            // The "time" extra is read back in initConfig as the initially selected date.
            val intent = Intent(context, DrinkActivity::class.java)
            intent.putExtra("time", time)
            context.startActivity(intent)
        }
    }

    private val waterDialog by lazy {
        // Confirmed adds go to selectedDate, whereas the direct tap in initData uses todayDate.
        DrinkAskDialog(this) {
            drinkWater(selectedDate)
        }
    }

    /**
     * pos is the adapter index from the binder and is removed from logs only after the server
     * confirms the delete.
     */
    private fun requestDeleteDrink(drinkId: Int, pos: Int) {
        showLoading()
        launchOnLifecycle {
            val res = withContext(Dispatchers.IO) {
                NetManager.apis.deleteDrink(drinkId)
            }
            when (res.isSuccessful) {
                true -> {
                    res.data?.let { delete ->
                        drinkData?.apply {
                            // Missing values count as 0, e.g. volume 600 minus a 200 cup leaves
                            // 400.
                            volume = (volume ?: 0) - (delete.cup_volume ?: 0)
                        }
                        // The home widget is updated only when the selected day is today.
                        if (DateUtils.dateFormat.format(Date()) == selectedDate) {
                            WidgetsMangeHelper.instance.updateDrinkVolumes(-1, drinkData?.volume ?: 0, -1)
                        }
                        logs.removeAt(pos)
                        adapter.notifyDataSetChanged()
                        // The delta is negative so listeners can subtract the removed cup.
                        DrinkEvent(
                            drinkData?.total_volume ?: 0,
                            selectedDate,
                            -(delete.cup_volume ?: 0),
                        ).postEvent()
                    }
                }

                false -> {
                    ToastHelper.showLongToast(res.msg)
                }
            }
            // No exception handler is attached here, so this runs only when the request returns
            // normally.
            dismissLoading(false)
        }
    }


    private fun drinkWater(day: String) {
        showLoading()
        val handler = CoroutineExceptionHandler { _, e ->
            NetManager.handleError(e)
            dismissLoading()
        }
        launchOnLifecycle(handler) {
            val resp = withContext(Dispatchers.IO) {
                NetManager.apis.addDrink(DrinkReq(day))
            }
            // Loading is dismissed before the result is examined, so it also closes on a failed
            // response.
            dismissLoading()

            when (resp.isSuccessful) {
                true -> {
                    if (DateUtils.dateFormat.format(Date()) == day) {
                        // Computed from the cached widget value rather than drinkData; a missing
                        // cup_volume in the response counts as 100 here but as 0 for drinkData
                        // below.
                        val currentVolume =
                            (FastCacheStore.waterWidget?.currentVolume ?: 0) + (resp.data?.cup_volume
                                ?: 100)
                        WidgetsMangeHelper.instance.updateDrinkVolumes(
                            -1, currentVolume,
                            -1
                        )
                    }
                    resp.data?.let {
                        drinkData?.apply {
                            volume = (volume ?: 0) + (it.cup_volume ?: 0)
                        }
                        // New records go on top; item 1 is refreshed too so the previous top row
                        // can redraw against its new position.
                        logs.add(0, it)
                        adapter.notifyItemInserted(0)
                        adapter.notifyItemChanged(1)
                        // Posted with selectedDate, not the day argument.
                        DrinkEvent(
                            drinkData?.total_volume ?: 0,
                            selectedDate,
                            it.cup_volume ?: 0
                        ).postEvent()
                    }
                }

                false -> {
                    ToastHelper.showLongToast(resp.msg)
                }
            }
        }
    }

    private fun fetchDrinkData(date: String) {
        showLoading()
        val handler = CoroutineExceptionHandler { _, e ->
            NetManager.handleError(e)
            dismissLoading(true)
        }
        launchOnLifecycle(handler) {
            val resp = withContext(Dispatchers.IO) {
                NetManager.apis.getDrinkData(date)
            }
            // Passing true here and in the handler matches the other dismiss calls; the flag's
            // meaning is not visible in this class.
            dismissLoading(true)
            when (resp.isSuccessful) {
                true -> {
                    resp.data?.let {
                        bindDrinkData(it)
                    }
                }

                false -> {
                    ToastHelper.showLongToast(resp.msg)
                }
            }
        }
    }

    private fun queryRecordInCalendar(startDay: String, endDay: String) {
        // One probe object and one Date are reused across the loop rather than allocated per day.
        val probe = QueryDrinkRecordResp(null)
        val date = Date()
        launchOnLifecycle {
            val res = withContext(Dispatchers.IO) {
                NetManager.apis.getDayList(startDay, endDay)
            }
            when (res.isSuccessful) {
                true -> {
                    res.data?.let {
                        // Mark each visible day that appears in the returned record list
                        for (i in 0 until calendarHelper.visibleDays) {
                            if (i <= calendarHelper.days.lastIndex) {
                                date.time = calendarHelper.days[i].dayStamp
                                probe.day = DateUtils.dateFormat.format(date)
                                // Membership uses the response list's contains, i.e. the element
                                // type's equals, against the probe whose day is formatted the same
                                // way as selectedDate.
                                calendarHelper.days[i].hasRecord = it.contains(probe)
                            }
                        }
                        calendarHelper.adapter.notifyDataSetChanged()
                    }
                }

                false -> {
                    ToastHelper.showLongToast(res.msg)
                }
            }
        }
    }


    private fun bindDrinkData(data: DrinkDataResp) {
        drinkData = data
        logs.clear()
        // cupEdit is rebuilt from each fetch, so edits received through the bus are overwritten
        // when another day is loaded.
        cupEdit = DrinkCupEditReq(
            data.total_volume ?: 0, data.cup_volume ?: 0,
            data.is_customize, data.default_cup_volume ?: 0
        )
        // Also stores the cup size on the cached user through UserManager.
        saveCupVolume(data.cup_volume ?: 0)
        SpanUtils.with(binding.cupNumberTv)
            .append("${data.cup_volume ?: 0} ").setBold().setFontSize(16, true)
            .append(UserManager.getVolumeUnit()).setFontSize(12, true)
            .create()

        // init is true, so the wave is reset to the new value rather than animated from the old
        // one.
        updateProgress(data.volume, data.total_volume, true)
        logs.addAll(data.log ?: mutableListOf())
        adapter.notifyDataSetChanged()
    }

    /**
     * The label shows "volume of total" plus the unit; missing values show as 0.
     */
    private fun updateProgress(volume: Int?, totalVolume: Int?, init: Boolean) {
        SpanUtils.with(binding.waterNumberTv)
            .append("${volume ?: 0} ")
            .append(getString(R.string.of))
            .append(" ${totalVolume ?: 0}${UserManager.getVolumeUnit()}")
            .create()
        // Ratio rounded up to 3 places, divisor at least 1: 500 of 1500 gives 0.334, and a null or
        // 0 total divides by 1.
        val progress =
            BigDecimal("${volume ?: 0}")
                .divide(BigDecimal("${(totalVolume ?: 1).coerceAtLeast(1)}"), 3, BigDecimal.ROUND_UP)
        if (init) {
            waveHelper.initProgress(progress.toFloat())
        } else {
            // Animated updates are skipped while the activity is finishing or destroyed, since the
            // wave view may be going away.
            if (!isFinishing && !isDestroyed) {
                waveHelper.setProgress(progress.toFloat())
            }
        }
        // 0.334 becomes 33.400, then 33.4 at one place; for 0.500 the result 50.0 strips to 5E+1
        // and prints as "50".
        val res =
            progress.multiply(BigDecimal("100")).setScale(1, BigDecimal.ROUND_HALF_UP)
        // A negative ratio, e.g. after deletes push volume below zero, is displayed as "0".
        val percent =
            if (res.toFloat() < 0) "0" else res.stripTrailingZeros().toPlainString()
        SpanUtils.with(binding.waterPercentTv)
            .append(percent)
            .appendSpace(DimensionUtils.intDpToPx(7))
            .append("%").setFontSize(18, true)
            .create()
    }

    /**
     * Without a logged-in user this is a no-op.
     */
    private fun saveCupVolume(volume: Int) {
        UserManager.getUser()?.let {
            it.cup_volume = volume
            UserManager.saveUser(it)
        }
    }

    private fun registerItemBinder() {
        // Records without an id cannot be deleted; the id is converted to Int for the API.
        adapter.register(Log::class.java, DrinkRecordBinder { item, index ->
            item.id?.let {
                ReportHelper.reportHomeDrinkDeleteClick()
                requestDeleteDrink(it.toInt(), index)
            }
        })
    }

    override fun onDestroy() {
        Logger.logError("===============onAnimationEnd======开始毁掉destroy")
        // Stops the wave animation before teardown; the bus unregistration pairs with the register
        // call in initConfig.
        waveHelper.cancel()
        com.solnevik.fasteasy.helpers.EventBus.getDefault().unregister(this)
        super.onDestroy()
        Logger.logError("===============onAnimationEnd======执行了父类destroy")
    }

    override fun onPause() {
        super.onPause()
        // The animation stops while paused; onResume restarts it from drinkData.
        waveHelper.cancel()
    }


    override fun onResume() {
        super.onResume()
        // Before the first fetch drinkData is null and nothing is redrawn.
        drinkData?.let {
            updateProgress(it.volume, it.total_volume, true)
        }
    }

    override fun initView() {
    }

    override fun initData() {
        // Non-Int payloads are ignored; a new target updates drinkData, the progress and then
        // notifies others through DrinkTargetEvent.
        EventBus.getInstance().with<Any>("updateTargetDrink").observe(this, {
            (it as? Int)?.let { target ->
                drinkData?.total_volume = target
                updateProgress(drinkData?.volume, target, false)
                DrinkTargetEvent(target).postEvent()
            }
        })
        EventBus.getInstance().with<Any>("updateCupCapacity").observe(this, {
            if (it is DrinkCupEditReq) {
                cupEdit?.cup_volume = it.cup_volume
                cupEdit?.is_customize = it.is_customize
                // An incoming default of 0 or null keeps the previous default instead of clearing
                // it.
                cupEdit?.default_cup_volume =
                    if ((it.default_cup_volume ?: 0) == 0) {
                        cupEdit?.default_cup_volume
                    } else {
                        it.default_cup_volume
                    }
                saveCupVolume(it.cup_volume ?: 0)
                SpanUtils.with(binding.cupNumberTv)
                    .append("${it.cup_volume ?: 0} ").setBold().setFontSize(16, true)
                    .append(UserManager.getVolumeUnit()).setFontSize(12, true)
                    .create()
            }
        })
        binding.waterNumberTv.singleClick {
            // Passes the current target as text; a null cupEdit yields the string "null".
            volumeDialog.selectVolume(cupEdit?.total_volume.toString())
        }
        binding.drinkImage.singleClick {
            ReportHelper.reportHomeDrinkAddClick()
            if (targetEnabled) {
                drinkWater(todayDate)
            } else {
                waterDialog.showTitle(binding.toolsBar.title.text.toString())
            }
        }
    }

    /**
     * Registers on the bus that delivers DrinkEvent to updateDrink; onDestroy undoes it.
     */
    override fun initConfig() {
        ReportHelper.reportHomeDrinkImpression()
        com.solnevik.fasteasy.helpers.EventBus.getDefault().register(this)
        // Without a "time" extra the page opens on today, using the same date format as the API
        // calls.
        val time = intent?.getStringExtra("time") ?: DateUtils.dateFormat.format(Date())
        selectedDate = time
        // Callbacks are assigned before bind so they are in place if bind invokes them; enabled
        // days get the edit icon and a clickable target label, other days get neither.
        calendarHelper.selectionCallback = { title, day, enabled ->
            ReportHelper.reportDrinkDateClick()
            binding.toolsBar.setToolbarTitle(title)
            selectedDate = day
            showLoading()
            targetEnabled = enabled
            if (enabled) {
                binding.waterNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null,
                    ContextCompat.getDrawable(this, R.drawable.icon_edit_water_target),
                    null
                )
                binding.waterNumberTv.compoundDrawablePadding = DimensionUtils.intDpToPx(6)
                binding.waterNumberTv.isEnabled = true
            } else {
                binding.waterNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, null, null
                )
                binding.waterNumberTv.isEnabled = false
            }
            fetchDrinkData(selectedDate)
        }
        // Called with a date range; each call refreshes the has-record marks of the visible days.
        calendarHelper.titleCallback = { startDay, endDay ->
            queryRecordInCalendar(startDay, endDay)
        }
        calendarHelper.bind(selectedDate)
        // Placeholder 0% shown until the first fetch completes.
        SpanUtils.with(binding.waterPercentTv)
            .append("0")
            .appendSpace(DimensionUtils.intDpToPx(7))
            .append("%").setFontSize(18, true)
            .create()
        registerItemBinder()
        binding.waterRecordList.layoutManager = LinearLayoutManager(this)
        binding.waterRecordList.adapter = adapter
        binding.toolsBar.setStatesBarHeight()
        binding.toolsBar.setBackClick { finish() }
        // Captured once, so a session left open past midnight keeps adding to the earlier day.
        todayDate = DateUtils.dateFormat.format(Date())
        binding.toolsBar.setSureClick {
            ReportHelper.reportHomeDrinkSettingClick()
            cupEdit?.let {
                WaterSettingActivity.start(this, it)
            }
        }
    }

    /**
     * Delivered on the main thread because it touches views and the calendar adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDrink(event: DrinkEvent) {
        val calendarIndex = calendarHelper.itemBinder.selectedIndex
        if (calendarIndex >= 0 && calendarIndex <= calendarHelper.days.lastIndex) {
            // The selected day is marked as having records only while logs is non-empty, so
            // deleting the last record clears the mark.
            calendarHelper.days[calendarIndex].hasRecord = logs.isNotEmpty()
            calendarHelper.adapter.notifyDataSetChanged()
        }
        // Uses the locally adjusted drinkData, so the wave animates to the new volume without a
        // refetch.
        updateProgress(drinkData?.volume, drinkData?.total_volume, false)
    }
}
