/*
 * Binds the home screen's fasting card from a HomeMainResp. The card shows start and end labels,
 * an action button, a horizontal blood sugar stage list and the layout's timer view, and on the
 * first bind it may open one overdue-fasting dialog. Taps on the button, the dialog callbacks and
 * the start-time picker lead to one of three things: EndFastingActivity, fastOrEat (which posts a
 * fast-or-eat request), or editFastingTime (which posts a new start time and refreshes item 0).
 * The timer view reports stage positions through timerCountListener, which selects and scrolls the
 * doubled index in bloodSugarList, and it hands over its Timer so cancelTimer can stop it.
 */
package com.solnevik.fasteasy.itemBinders

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.fasteasy.App
import com.solnevik.fasteasy.FastCacheStore
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.activity.EndFastingActivity
import com.solnevik.fasteasy.activity.SubscribeActivity
import com.solnevik.fasteasy.activity.UserBodyStateActivity
import com.solnevik.fasteasy.customView.GravitySnapHelper
import com.solnevik.fasteasy.databinding.ItemFastingLayoutBinding
import com.solnevik.fasteasy.dialog.DateTimePickerDialog
import com.solnevik.fasteasy.dialog.FastingExceededDialog
import com.solnevik.fasteasy.dialog.FastingStartOrEndDialog
import com.solnevik.fasteasy.dialog.HasRecordDialog
import com.solnevik.fasteasy.dialog.HaveStartedFastingDialog
import com.solnevik.fasteasy.dialog.StillFastingDialog
import com.solnevik.fasteasy.helpers.CommonHelper
import com.solnevik.fasteasy.helpers.DateUtils
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.Logger
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.helpers.ToastHelper
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.ktxs.launchOnLifecycle
import com.solnevik.fasteasy.model.BloodSugarData
import com.solnevik.fasteasy.model.HomeBaseImpl
import com.solnevik.fasteasy.model.event.FastOrEatEvent
import com.solnevik.fasteasy.model.req.EditFastingReq
import com.solnevik.fasteasy.model.req.FastOrEatReq
import com.solnevik.fasteasy.model.resp.HomeMainResp
import com.solnevik.fasteasy.net.NetManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.gone
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.nm.multitype.BindingItemBinder
import me.simple.nm.multitype.BindingViewHolder
import units.DimensionUtils
import java.util.Date
import java.util.Timer

class FastingItemBinder(val ctx: Context) : BindingItemBinder<HomeBaseImpl, ItemFastingLayoutBinding>() {

    /**
     * Set to the card's button on each tap, so fastOrEat can disable it while a request runs and
     * enable it again. It stays null until the first tap.
     */
    private var actionButton: Button? = null
    private var timer: Timer? = null
    /**
     * Counts binds of a HomeMainResp. The automatic overdue dialogs open only when it is 1, so
     * later rebinds never open them, including the "update" payload refresh.
     */
    private var bindCount = 0
    /**
     * Never reset, so each binder instance opens at most one automatic dialog.
     */
    private var dialogShown = false  // 标志：弹窗是否已展示

    /**
     * Shared across binds. onBindViewHolder attaches it to the current bloodList, and both the
     * initial scroll and timerCountListener scroll through it.
     */
    private val snapHelper: GravitySnapHelper by lazy {
        GravitySnapHelper(Gravity.START)
    }

    /**
     * Opened from the start time label. The chosen time goes to editFastingTime with isForce left
     * false.
     */
    private val startTimeDialog by lazy {
        DateTimePickerDialog(ctx) { time ->
            editFastingTime(time)
        }
    }

    /**
     * Shown on the first bind when a running fast ended 10 or more hours ago. Its action opens
     * EndFastingActivity for the fast at adapter position 0, passing an empty title or id -1 when
     * fields are missing.
     */
    private val planDialog by lazy {
        FastingExceededDialog(ctx) {
            val resp = adapterItems[0] as HomeMainResp
            EndFastingActivity.start(ctx, resp.fast?.title ?:"",(resp.fast?.id ?:"-1").toInt())
        }
    }

    /**
     * Covers the case of the same first-bind check where the fast is overdue by less than 10
     * hours. Its action also opens EndFastingActivity for the fast at position 0.
     */
    private val promptDialog by lazy {
        StillFastingDialog(ctx) {
            val resp = adapterItems[0] as HomeMainResp
            EndFastingActivity.start(ctx,resp.fast?.title ?:"", (resp.fast?.id ?:"-1").toInt())
        }
    }

    /**
     * Shown on the first bind when not fasting and end_time has passed. Confirming starts a fast
     * through fastOrEat.
     */
    private val firstFastDialog by lazy {  HaveStartedFastingDialog(ctx) {
        fastOrEat()
    } }

    /**
     * Shown when the server answers an edit with fastingHasRecord. Confirming resends the time
     * held in selectedStartTime with isForce true.
     */
    private val editTimeDialog by lazy {  HasRecordDialog(ctx) {
        editFastingTime(selectedStartTime,true )
    } }

    /**
     * Holds the requested start time between a record conflict and the forced retry from
     * editTimeDialog.
     */
    private var selectedStartTime =""

    /**
     * Opened by the button while end_time is still ahead. A callback value of true starts a fast
     * with fastOrEat; false opens EndFastingActivity.
     */
    private val fastingInfoDialog by lazy {
        FastingStartOrEndDialog(ctx) {
           if( it){
               fastOrEat()
           }else{
               val resp = adapterItems[0] as HomeMainResp
               EndFastingActivity.start(ctx,resp.fast?.title ?:"", (resp.fast?.id ?:"-1").toInt())
           }
        }
    }

    /**
     * Twenty-two entries, two per stage. Each pair repeats icon, text and label string and differs
     * only in the fourth argument, 0 or 1. Only the first entry starts selected. A stage position
     * p maps to index p * 2; for example, position 3 maps to index 6, the first entry labelled
     * "10".
     */
    private val bloodSugarList: MutableList<BloodSugarData> = listOf(
        BloodSugarData(
            R.drawable.ic_user_status_icon1,
            ctx.getString(R.string.blood_sugar_rises),
            true,
            0,
            "2"
        ),
        BloodSugarData(
            R.drawable.ic_user_status_icon1,
            ctx.getString(R.string.blood_sugar_rises),
            false,
            1,
            "2"
        ),
        BloodSugarData(
            R.drawable.ic_user_status_icon2,
            ctx.getString(R.string.blood_sugar_falls),
            false,
            0,
            "5"
        ),
        BloodSugarData(
            R.drawable.ic_user_status_icon2,
            ctx.getString(R.string.blood_sugar_falls),
            false,
            1,
            "5"
        ),
        BloodSugarData(
            R.drawable.ic_user_status_icon3,
            ctx.getString(R.string.blood_sugar_normal),
            false,
            0,
            "8"
        ),
        BloodSugarData(
            R.drawable.ic_user_status_icon3,
            ctx.getString(R.string.blood_sugar_normal),
            false,
            1,
            "8"
        ),
        BloodSugarData(
            R.drawable.ic_user_status_icon4,
            ctx.getString(R.string.blood_sugar_mode),
            false,
            0,
            "10"
        ),
        BloodSugarData(
            R.drawable.ic_user_status_icon4,
            ctx.getString(R.string.blood_sugar_mode),
            false,
            1,
            "10"
        ),
        BloodSugarData(
            R.drawable.ic_user_status_icon5,
            ctx.getString(R.string.blood_sugar_left),
            false,
            0,
            "12"
        ),
        BloodSugarData(
            R.drawable.ic_user_status_icon5,
            ctx.getString(R.string.blood_sugar_left),
            false,
            1,
            "12"
        ),
        BloodSugarData(
            R.drawable.ic_user_status_icon6,
            ctx.getString(R.string.blood_sugar_state),
            false,
            0,
            "18"
        ),
        BloodSugarData(
            R.drawable.ic_user_status_icon6,
            ctx.getString(R.string.blood_sugar_state),
            false,
            1,
            "18"
        ),
        BloodSugarData(
            R.drawable.ic_user_status_icon7,
            ctx.getString(R.string.blood_sugar_starts),
            false,
            0,
            "24"
        ),
        BloodSugarData(
            R.drawable.ic_user_status_icon7,
            ctx.getString(R.string.blood_sugar_starts),
            false,
            1,
            "24"
        ),
        BloodSugarData(
            R.drawable.ic_user_status_icon8,
            ctx.getString(R.string.blood_sugar_begins),
            false,
            0,
            "48"
        ),
        BloodSugarData(
            R.drawable.ic_user_status_icon8,
            ctx.getString(R.string.blood_sugar_begins),
            false,
            1,
            "48"
        ),
        BloodSugarData(
            R.drawable.ic_user_status_icon9,
            ctx.getString(R.string.blood_sugar_growth),
            false,
            0,
            "56"
        ),
        BloodSugarData(
            R.drawable.ic_user_status_icon9,
            ctx.getString(R.string.blood_sugar_growth),
            false,
            1,
            "56"
        ),
        BloodSugarData(
            R.drawable.ic_user_status_icon10,
            ctx.getString(R.string.blood_sugar_insulin),
            false,
            0,
            "72"
        ),
        BloodSugarData(
            R.drawable.ic_user_status_icon10,
            ctx.getString(R.string.blood_sugar_insulin),
            false,
            1,
            "72"
        ),
        BloodSugarData(
            R.drawable.ic_user_status_icon11,
            ctx.getString(R.string.blood_sugar_regenerate),
            false,
            0,
            "72+"
        ),
        BloodSugarData(
            R.drawable.ic_user_status_icon11,
            ctx.getString(R.string.blood_sugar_regenerate),
            false,
            1,
            "72+"
        ),
    ).toMutableList()

    /**
     * Called from a post so the list has been laid out before the snap helper scrolls.
     */
    private fun scrollBloodListTo(selectedIndex: Int) {
        snapHelper.smoothScrollToPosition(selectedIndex)
    }

    /**
     * Built once per binder and set as the adapter of every bound card's bloodList.
     */
    private val bloodAdapter = MultiTypeAdapter(bloodSugarList)

    /**
     * Must come after bloodAdapter's declaration, since Kotlin runs property initializers and init
     * blocks in declaration order.
     */
    init {
        registerBloodSugarBinders()
    }

    private fun registerBloodSugarBinders() {
        // Items of type 0 use BloodSugarBinder; any other type uses BloodSugarTimerBinder.
        bloodAdapter.register(BloodSugarData::class)
            .to(
                BloodSugarBinder(),
                BloodSugarTimerBinder()
            )
            .withKotlinClassLinker { _, item ->
                if (item.type == 0) BloodSugarBinder::class
                else BloodSugarTimerBinder::class
            }
    }

    private fun editFastingTime(newStartTime: String,isForce:Boolean=false) {

        // Reads the fast from position 0. Without a non-empty id, or when ctx is not a
        // LifecycleOwner, it returns without sending a request.
        val data = adapterItems[0] as HomeMainResp
        val fast = data.fast
        val fastingId = fast?.id
        if (fastingId.isNullOrEmpty()) {
            return
        }
        val owner = ctx as? LifecycleOwner ?: return
        Logger.logError("===================修改时间===》${fastingId}")
        owner.launchOnLifecycle {
            // The request runs on the IO dispatcher; the code after withContext resumes on the
            // launching context.
            val resp = withContext(Dispatchers.IO) {
                // is_force is "1" only for the retry from editTimeDialog; a first attempt sends
                // "0".
                NetManager.apis.editFasting(EditFastingReq(newStartTime, is_force=if(isForce) "1" else "0"), fastingId)
            }
            // A record conflict is checked before success, so that answer never reaches the toast
            // or update branches.
            if(resp.fastingHasRecord()){
                selectedStartTime =newStartTime
                editTimeDialog.showForRecord(resp.data?.id ?:-1)
            }else if (!resp.isSuccessful) {
                ToastHelper.showLongToast(resp.msg)
            } else {
                val homeData = adapterItems[0] as HomeMainResp
                homeData.fast?.let { f ->
                        f.start_time =resp.data?.start_time ?: newStartTime
                        f.end_time = resp.data?.end_time
                    f.is_first = false
                    // The cached home data is updated too. Its start_time is set to the requested
                    // newStartTime, not the server's value.
                    FastCacheStore.apply {
                        // With no cache, data is null: the assignments do nothing and setHomeCache
                        // is called with null.
                        val data = getHomeCache()
                        data?.fast?.start_time =  newStartTime
                        data?.fast?.end_time =   f.end_time
                        data?.fast?.is_first = f.is_first
                        setHomeCache(data)
                    }
                    // Listeners of "updateFasting" receive the edited fast object itself.
                    EventBus.get().with("updateFasting").postValue(f)
                }
                // Rebinds position 0 with the "update" payload. bindCount is already past 1 by
                // then, so no overdue dialog opens.
                adapter.notifyItemChanged(0, "update")
                Logger.logError("===================修改时间过后的id===》${fastingId}")
            }
        }
    }

    fun fastOrEat() {
        // The button and the home loading state are restored in both exits: after any response and
        // in the exception handler.
        actionButton?.apply { isEnabled = false }
        EventBus.get().with("showHomeLoading").postValue(true)
        val owner = ctx as? LifecycleOwner ?: return
        // Errors thrown during the request go to NetManager.handleError, and the button and
        // loading are restored as on a normal response.
        owner.launchOnLifecycle(CoroutineExceptionHandler { _, throwable ->
            NetManager.handleError(throwable)
            actionButton?.isEnabled = true
            EventBus.get().with("dismissHomeLoading").postValue(true)
        }) {
            val resp = withContext(Dispatchers.IO) {
                NetManager.apis.submitFastOrEat(FastOrEatReq())
            }

            actionButton?.isEnabled = true
            EventBus.get().with("dismissHomeLoading").postValue(true)
            // On success the returned data is posted as a FastOrEatEvent; nothing here rebinds the
            // card.
            if (resp.isSuccessful) {
                resp.data?.let {
                    FastOrEatEvent(it).postEvent()
                }
            } else {
                ToastHelper.showLongToast(resp.msg)
            }
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemFastingLayoutBinding>,
        item: HomeBaseImpl
    ) {
        (item as? HomeMainResp?)?.let { resp ->
            bindCount++
            holder.binding.apply {
                bloodList.setHasFixedSize(true)
                // The shared bloodAdapter and a new horizontal LinearLayoutManager are set on
                // every bind.
                bloodList.adapter = bloodAdapter
                bloodList.layoutManager = LinearLayoutManager(
                    ctx, LinearLayoutManager.HORIZONTAL, false
                )
                snapHelper.attachToRecyclerView(bloodList)
                // The timer view's lastBloodIndex is a stage position, doubled to its first entry;
                // for example, 4 gives index 8. Negative values or positions past 10 give indexes
                // outside 0..21 and skip the scroll.
                val realIndex = timer.lastBloodIndex * 2
                if (realIndex >= 0 && realIndex <= bloodSugarList.lastIndex) {
                    // The jump brings the item near at once; the posted smooth scroll then runs
                    // after layout.
                    bloodList.scrollToPosition(realIndex);
                    bloodList.post { scrollBloodListTo(realIndex) }
                }
                startTimeTv.text = CommonHelper.formatDayLabel(resp.fast?.start_time ?: "")
                endTimeTv.text = CommonHelper.formatDayLabel(resp.fast?.end_time ?: "")
                val currentTime = Date()
                // A missing or unparsable end_time, or a null parse result, becomes a Date created
                // after currentTime. Neither overdue check then fires.
                val endTime = try {
                    DateUtils.dateTimeSecondFormat.parse(resp.fast?.end_time ?: "") ?: Date()
                } catch (e: Exception) {
                    Date()
                }
                // Visible by default; only the week-plan branch below may hide it.
                btnGroup.visible()
                if (resp.isFasting()) {
                    timeGroup.visible()
                    val params = btn.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = DimensionUtils.intDpToPx(26)
                    btn.layoutParams = params
                    btn.text = App.get().getText(R.string.end_fasting)
                    bloodList.visible()
                    // 断食已过结束时间：仅在首次绑定时弹出一个弹窗
                    if (endTime.before(currentTime)) {
                        // Overdue time in seconds. For example, end 08:00 and now 19:00 give
                        // 39600, which is at least the 36000 threshold, so the plan dialog is
                        // used. Now 15:00 gives 25200, so the prompt dialog is used.
                        val duration = (currentTime.time - endTime.time) / 1000
                        if (duration >= 10 * 60 * 60) {
                            // 超过10小时：显示计划超时弹窗
                            if (resp.fast != null && !planDialog.isShowing && !dialogShown && bindCount == 1) {
                                // The dialog receives the fast data; no separate show call is made
                                // for it here.
                                planDialog.bindFastingData(resp.fast!!)
                                dialogShown = true
                            }
                        } else {
                            // 未到10小时：显示普通断食弹窗
                            if (!promptDialog.isShowing && !dialogShown && bindCount == 1) {
                                promptDialog.show()
                                dialogShown = true
                            }
                        }
                    }
                } else {
                    // For week plans the button group shows only when fast_week_status is 1.
                    if (resp.isWeekPlay()) {
                        if (resp.fast?.fast_week_status == 1) {
                            btnGroup.visible()
                        } else {
                            btnGroup.gone()
                        }
                    }
                    timeGroup.gone()
                    val params = btn.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = 0
                    btn.layoutParams = params
                    btn.text =
                        String.format(App.get().getString(R.string.start_plan_fasting), resp.fast?.title)
                    bloodList.gone()
                    // 未断食且已过 end_time：仅在首次绑定时弹出一个弹窗
                    if (currentTime.after(endTime) && resp.fast != null && !firstFastDialog.isShowing && !dialogShown && bindCount == 1) {
                        // is_first true shows tips; otherwise showElapsedTime receives the fast.
                        if (resp.fast?.is_first==true){
                            firstFastDialog.showTips()
                        }else{
                            firstFastDialog.showElapsedTime(resp.fast!!)
                        }
                        dialogShown = true
                    }
                }
                // A week plan means plan_type equals 2; a null plan_type counts as not a week
                // plan.
                timer.isWeekPlan = resp.plan_type != null && resp.plan_type == 2
                timer.fastingData = resp.fast
                // The timer view hands its Timer back here so cancelTimer can stop it later.
                timer.createTimerListener = { timerInner ->
                    this@FastingItemBinder.timer = timerInner
                }
                // Takes the hour of the selected stage, or 0 when none is selected, and passes it
                // as both hour arguments.
                timer.bloodOnClickListener = {
                    ReportHelper.reportHomeProgressBloodSugarClick()
                    val hour =
                        bloodAdapter.items.firstOrNull { it is BloodSugarData && it.selected }?.let {
                            it as BloodSugarData
                        }?.getHour() ?: 0
                    UserBodyStateActivity.start(rootConstraint.context, hour, hour, "进度条")
                }
                // Keeps exactly one entry selected: it clears all, selects the first entry of the
                // reported stage, refreshes the adapter and scrolls there. Positions outside 0..10
                // are ignored.
                timer.timerCountListener = { position ->
                    val realIndex = position * 2
                    if (realIndex >= 0 && realIndex <= bloodSugarList.lastIndex) {
                        bloodSugarList.forEach {
                            it.selected = false
                        }
                        bloodSugarList[realIndex].selected = true
                        bloodAdapter.notifyDataSetChanged()
                        snapHelper.smoothScrollToPosition(realIndex)
                    }
                }
                startTimeTv.singleClick {
                    // The picker opens with the current start time and whether the fast is
                    // running.
                    startTimeDialog.applySelectedTime(
                        resp.fast?.start_time ?: "",
                        resp.fast?.isFasting() ?: false
                    )
                }
                btn.singleClick {
                    val data = item as HomeMainResp
                    val fast = data.fast
                    if (fast?.isFasting() == true) {
                        ReportHelper.reportHomeEndFastingClick(fast.title)
                    } else {
                        ReportHelper.reportHomeStartFastingClick(fast?.title)
                        // Only starting a fast is gated: when is_free is 0 and the user is
                        // non-VIP, the subscribe screen opens instead. A null user or null is_vip
                        // passes through.
                        if (resp.is_free != null && resp.is_free == 0) {
                            if (UserManager.user?.is_vip == false) {
                                SubscribeActivity.launch(it.context, "首页断食会员过期")
                                return@singleClick
                            }
                        }
                    }
                    val endTime = try {
                        DateUtils.dateTimeSecondFormat.parse(fast?.end_time ?: "")
                    } catch (e: Exception) {
                        Date()
                    }
                    // Remembered so fastOrEat can disable and re-enable this button.
                    actionButton = btn
                    val currentTime = Date()
                    // Past end_time, a running fast goes straight to EndFastingActivity and a
                    // stopped one starts at once. Before end_time, fastingInfoDialog decides.
                    if (currentTime.after(endTime)) {
                        if (resp.isFasting()) {
                            EndFastingActivity.start(ctx, resp.fast?.title ?: "",(resp.fast?.id?:"-1").toInt())
                        } else {
                            fastOrEat()
                        }
                    } else if (fast != null) {
                        fastingInfoDialog.showFastingStatus(fast)
                    }
                }
            }
        }
    }

    /**
     * Stops the Timer handed over by the timer view; does nothing if none was handed over.
     */
    fun cancelTimer(){
        timer?.cancel()
        Logger.logDebug("onDestroyTimer")
    }
}
