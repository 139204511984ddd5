/*
 * Lets the user close an ongoing fast: it loads the fast's details by id, lets them adjust start
 * and end times, weight and mood, then submits or deletes the fast. Start time, finish time,
 * weight and mood are collected into one shared request object, and the picker dialogs' callbacks
 * write into it. The same callbacks update the on-screen labels and the elapsed-duration text.
 * Results go out as posted events and, when the server reports an existing record, through a
 * confirm-and-force resubmission. Several methods are open so a subclass can change the mood list,
 * time defaults and home refresh behaviour.
 */
package com.solnevik.fasteasy.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.ActivityEndFastingBinding
import com.solnevik.fasteasy.dialog.BoundedDateTimePickerDialog
import com.solnevik.fasteasy.dialog.DatePickerDialog
import com.solnevik.fasteasy.dialog.DeleteFastingDialog
import com.solnevik.fasteasy.dialog.HasRecordDialog
import com.solnevik.fasteasy.dialog.WeightPickerDialog
import com.solnevik.fasteasy.helpers.DateUtils
import com.solnevik.fasteasy.helpers.CommonHelper
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.helpers.ToastHelper
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.itemBinders.MoodSelectBinder
import com.solnevik.fasteasy.ktxs.launchOnLifecycle
import com.solnevik.fasteasy.model.MoodData
import com.solnevik.fasteasy.model.event.DeleteFastingEvent
import com.solnevik.fasteasy.model.event.FastOrEatEvent
import com.solnevik.fasteasy.model.event.RefreshHomeFastingEvent
import com.solnevik.fasteasy.model.event.WeightEvent
import com.solnevik.fasteasy.model.req.FastOrEatReq
import com.solnevik.fasteasy.model.resp.FastDetailResp
import com.solnevik.fasteasy.net.NetManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.singleClick
import me.simple.nm.NiceActivity
import java.util.Date
import units.DimensionUtils

open class EndFastingActivity : NiceActivity<ActivityEndFastingBinding>() {

    private var fastTitle = ""
    /**
     * Read from the launch intent in initView; -1 means no fast was given, and getFastingDetail
     * then closes the screen without any request.
     */
    var fastId = -1
    /**
     * Set only after a successful detail load; the time pickers write their picks back into its
     * fast field, so later picker ranges follow earlier edits.
     */
    var fastDetail: FastDetailResp? = null
    private val deleteDialog: DeleteFastingDialog by lazy {
        DeleteFastingDialog(this) {
            deleteFasting()
        }
    }
    /**
     * Selecting a mood stores its string form in the request and enables the done button, so
     * submission follows at least one mood choice.
     */
    val moodItemBinder by lazy {
        MoodSelectBinder {
            fastOrEatReq.mood = it.toString()
            binding.doneTv.isEnabled = true
        }
    }

    /**
     * Mirrors the weight currently shown so the picker reopens at the last chosen or loaded value.
     */
    private var weightText = ""
    /**
     * The single request sent by done(); bindFastDetail fills defaults, and each dialog overwrites
     * its own fields before submission.
     */
    val fastOrEatReq by lazy { FastOrEatReq() }
    val moodAdapter: MultiTypeAdapter = MultiTypeAdapter()
    private val weightDialog by lazy {
        WeightPickerDialog(this) {
            binding.weightTv.text = it
            weightText = it
            // In kg mode the picked value is stored as weight_kg and weight_lb is derived with
            // kgToPounds. In the other mode the picked value is weight_lb and weight_kg is
            // derived with poundsToKg. Both fields are always set, so the request carries
            // both units.
            if (UserManager.user?.isChinaUnit() == true) {
                fastOrEatReq.weight_kg = it
                fastOrEatReq.weight_lb =
                    DimensionUtils.kgToPounds(it.toFloat()).toString()
            } else {
                fastOrEatReq.weight_kg =
                    DimensionUtils.poundsToKg(it.toFloat()).toString()
                fastOrEatReq.weight_lb = it
            }
        }
    }
    /**
     * The picked start replaces both the detail's start_time and the request's. The duration is
     * then recomputed against the request's current finish time.
     */
    private val startTimeDialog by lazy {
        BoundedDateTimePickerDialog(this) {
            fastDetail?.fast?.start_time = it
            fastOrEatReq.start_time = it
            binding.startTimeValueTv.text = CommonHelper.formatDayLabel(it, ", ")
            updateDurationText(it, fastOrEatReq.finish_time)
        }
    }
    /**
     * A picked end becomes the detail's finish_time, which the start-time picker uses as its upper
     * bound on its next open.
     */
    private val endTimeDialog by lazy {
        DatePickerDialog(this) {
            binding.endTimeValueTv.text = CommonHelper.formatDayLabel(it, ", ")
            fastDetail?.fast?.finish_time = it
            fastOrEatReq.finish_time = it
            updateDurationText(fastOrEatReq.start_time, it)
        }
    }
    /**
     * Confirming sets is_force to 1 and calls done() again, so the retried submission carries the
     * force flag; the flag is not reset afterwards.
     */
    val hasRecordDialog by lazy {
        HasRecordDialog(this) {
            fastOrEatReq.is_force = 1
            done()
        }
    }

    /**
     * Deletes the fast on the IO dispatcher. Any thrown error is routed to NetManager.handleError
     * and hides the loader. On success it posts a delete event, optionally refreshes home, and
     * closes; otherwise it shows the server message.
     */
    private fun deleteFasting() {
        showLoading()
        val handler = CoroutineExceptionHandler { _, ex ->
            NetManager.handleError(ex)
            dismissLoading()
        }
        launchOnLifecycle(handler) {
            val resp = withContext(Dispatchers.IO) {
                NetManager.apis.deleteFast(fastId)
            }
            dismissLoading()
            if (resp.isSuccessful()) {
                DeleteFastingEvent(fastId).postEvent()
                if (shouldRefreshHome()) {
                    RefreshHomeFastingEvent().postEvent()
                }
                finish()
            } else {
                ToastHelper.showLongToast(resp.msg)
            }
        }
    }

    /**
     * Loads the fast's details and binds them into the views and request; a failed response shows
     * the message and closes the screen, since nothing can be edited without the details.
     */
    private fun getFastingDetail() {
        if (fastId == -1) {
            finish()
            return
        }
        showLoading()
        val handler = CoroutineExceptionHandler { _, ex ->
            NetManager.handleError(ex)
            dismissLoading(true)
        }
        launchOnLifecycle(handler) {
            val resp = withContext(Dispatchers.IO) {
                NetManager.apis.getFastDetail(fastId)

            }
            dismissLoading(true)
            if (resp.isSuccessful()) {
                resp.data?.let {
                    fastDetail = it
                    bindFastDetail(it)
                }
            } else {
                ToastHelper.showLongToast(resp.msg)
                finish()
            }
        }
    }

    private fun registerMoodBinder() {
        moodAdapter.register(MoodData::class.java, moodItemBinder)
    }

    /**
     * Submits the request. A "has record" reply shows the confirmation dialog and stops here,
     * before the success check. On success it posts weight and fast/eat events, may open the
     * completion screen, and closes.
     */
    open fun done() {
        showLoading()
        val handler = CoroutineExceptionHandler { _, ex ->
            NetManager.handleError(ex)
            dismissLoading()
        }
        launchOnLifecycle(handler) {
            val resp = withContext(Dispatchers.IO) {
                NetManager.apis.submitFastOrEat(fastOrEatReq)
            }
            dismissLoading()
            if (resp.fastingHasRecord()) {
                hasRecordDialog.showForRecord(resp.data?.id ?: -1)
                return@launchOnLifecycle
            }
            if (resp.isSuccessful()) {
                // Both weight strings are parsed here, so they must hold numbers from
                // bindFastDetail or the weight picker by this point.
                WeightEvent(fastOrEatReq.weight_kg.toFloat(), fastOrEatReq.weight_lb.toFloat())
                    .postEvent()
                val data = resp.data
                data?.let { FastOrEatEvent(it).postEvent() }
                // The completion screen opens only when the returned fast has status 0 and
                // fast_status is true; either field missing counts as false.
                if (data?.fast?.status == 0 && data?.fast_status == true) {
                    FastingCompleteV106Activity.launch(this@EndFastingActivity,fastOrEatReq.start_time,fastOrEatReq.finish_time);
                }
                finish()
            } else {
                ToastHelper.showLongToast(resp.msg)
            }
        }
    }

    /**
     * Upper bound for the end-time picker; defaults to the present moment in the shared
     * second-precision format.
     */
    open fun getCurrentTimeText(): String {
        return DateUtils.dateTimeSecondFormat.format(Date())
    }

    /**
     * Five moods, each starting unselected; the order here is the order shown in the horizontal
     * list.
     */
    open fun buildMoodList(): List<Any> = arrayListOf(
        MoodData(
            R.drawable.icon_mood_ok,
            false,
            getString(R.string.OK)
        ),
        MoodData(
            R.drawable.icon_mood_good,
            false,
            getString(R.string.good)
        ),
        MoodData(
            R.drawable.icon_mood_great,
            false,
            getString(R.string.Great)
        ),
        MoodData(
            R.drawable.icon_mood_hard,
            false,
            getString(R.string.Hard)
        ),
        MoodData(
            R.drawable.icon_mood_exhausted,
            false,
            getString(R.string.Exhausted)
        )
    )

    /**
     * Registers the binder before assigning items so MultiTypeAdapter can resolve MoodData rows
     * when the list first binds.
     */
    open fun setupMoodList() {
        registerMoodBinder()
        moodAdapter.items = buildMoodList()
        binding.moodList.apply {
            setHasFixedSize(true)
            layoutManager =
                LinearLayoutManager(this@EndFastingActivity, RecyclerView.HORIZONTAL, false)
            adapter = moodAdapter
        }
    }


    /**
     * Hook deciding whether deletion also posts a home refresh event; this class always refreshes.
     */
    open fun shouldRefreshHome(): Boolean {
        return true
    }

    /**
     * Copies the loaded fast into the views and request. It sets the start time, resets the finish
     * time to now and fills the title. Weights shown use the user's unit, while the request
     * receives both kg and lb.
     */
    @SuppressLint("SetTextI18n")
    open fun bindFastDetail(detail: FastDetailResp) {
        binding.startTimeValueTv.text =
            CommonHelper.formatDayLabel(detail.fast?.start_time ?: "", ", ")
        fastOrEatReq.start_time = detail.fast?.start_time ?: ""
        updateFinishTime()
        binding.titleNameTv.text = detail.fast?.title

        var unit = ""
        var startWeight: Float
        var goalWeight: Float
        var currentWeightText = ""
        // Start and goal weights fall back to 0 and the current weight falls back to 50 when
        // absent, in whichever unit is active.
        if (UserManager.user?.isChinaUnit() == true) {
            startWeight = detail.weight?.weight_kg ?: 0f
            goalWeight = detail.weight?.target_weight_kg ?: 0f
            currentWeightText = (detail.weight?.cur_weight_kg ?: 50).toString()
        } else {
            startWeight = detail.weight?.weight_lb ?: 0f
            goalWeight = detail.weight?.target_weight_lb ?: 0f
            currentWeightText = (detail.weight?.cur_weight_lb ?: 50).toString()
        }
        unit = UserManager.getWeightUnit()

        binding.weightTv.text = currentWeightText
        weightText = currentWeightText
        // Both units are copied straight from the response rather than converted, unlike the
        // weight picker, which derives one from the other.
        fastOrEatReq.weight_kg = (detail.weight?.cur_weight_kg ?: 50).toString()
        fastOrEatReq.weight_lb = (detail.weight?.cur_weight_lb ?: 50).toString()

        binding.unitTv.text = unit

        binding.startWeightTv.text =
            getString(R.string.start_weight) + " " + CommonHelper.formatFloat(startWeight) + unit
        binding.weightGoalTv.text =
            getString(R.string.goal_weight) + " " + CommonHelper.formatFloat(goalWeight) + unit

        // The initial duration runs from the loaded start to the present, matching the finish time
        // just set by updateFinishTime.
        updateDurationText(
            detail.fast?.start_time ?: "",
            DateUtils.dateTimeSecondFormat.format(Date())
        )
    }

    /**
     * Uses the current time as the default finish, storing it in the request and showing it as a
     * day label.
     */
    open fun updateFinishTime() {
        val finishTime = DateUtils.dateTimeSecondFormat.format(Date())
        fastOrEatReq.finish_time = finishTime
        binding.endTimeValueTv.text = CommonHelper.formatDayLabel(finishTime, ", ")
    }

    /**
     * Unparseable or null times become the present moment. A start not strictly before the end
     * shows 0 hours 0 mins.
     */
    open fun updateDurationText(start: String, end: String) {
        val format = DateUtils.dateTimeSecondFormat
        val startTime = try {
            format.parse(start) ?: Date()
        } catch (e: Exception) {
            Date()
        }
        val endTime = try {
            format.parse(end) ?: Date()
        } catch (e: Exception) {
            Date()
        }
        if (startTime.before(endTime)) {
            // The difference in milliseconds is turned into seconds; for example, 10:00:00 to
            // 18:30:00 gives 30600 seconds, which toTimeObj splits into hours and minutes.
            val timeObj = CommonHelper.toTimeObj((endTime.time - startTime.time) / 1000, false)
            binding.timesTv.text = String.format(
                getString(R.string.__hours__mins),
                timeObj.hours,
                timeObj.min
            )
        } else {
            binding.timesTv.text =
                String.format(getString(R.string.__hours__mins), "0", "0")
        }
    }

    /**
     * The detail request starts before listeners are attached, and the intent title shown here is
     * replaced by the server title once the detail loads.
     */
    override fun initView() {
        fastTitle = intent?.getStringExtra("fastTitle") ?: ""
        fastId = intent?.getIntExtra("fastId", -1) ?: -1
        getFastingDetail()
        binding.apply {
            titleNameTv.text = fastTitle
            backImage.singleClick {
                finish()
            }
            deleteTv.singleClick {
                ReportHelper.reportFastingEndDialogClick("delete")
                deleteDialog.show()
            }
            doneTv.singleClick {
                ReportHelper.reportFastingEndDialogClick("done")
                done()
            }
            // The start-time range runs from the fast's stored start to its stored finish, both
            // empty strings if the details have not loaded yet.
            startTimeClickArea.singleClick {
                val from = fastDetail?.fast?.start_time ?: ""
                val to = fastDetail?.fast?.finish_time ?: ""
                startTimeDialog.setRange(from, to)
            }
            // The end time may range from the fast's start up to getCurrentTimeText(), so a
            // subclass can change the upper bound.
            endTimeClickArea.singleClick {
                val startTime = fastDetail?.fast?.start_time ?: ""
                endTimeDialog.showWithRange(startTime, getCurrentTimeText())
            }
            selectWeight.singleClick {
                val unit = UserManager.getWeightUnit()
                weightDialog.showWeightDialog(
                    unit,
                    getString(R.string.current_weight),
                    from = "首页",
                    weight = weightText
                )
            }
        }
    }

    override fun initData() {

    }

    /**
     * Builds the title pill and the outlined delete button backgrounds in code, converting dp
     * corner radii and stroke width to pixels.
     */
    override fun initConfig() {
        binding.titleNameTv.background = GradientDrawable().apply {
            val color = ContextCompat.getColor(this@EndFastingActivity, R.color.theme_color)
            setColor(ColorStateList.valueOf(color))
            cornerRadius = DimensionUtils.intDpToPx(14).toFloat()
        }

        binding.deleteTv.background = GradientDrawable().apply {
            val color = ContextCompat.getColor(this@EndFastingActivity, R.color.white)
            setColor(ColorStateList.valueOf(color))
            setStroke(
                DimensionUtils.intDpToPx(2),
                ContextCompat.getColor(this@EndFastingActivity, R.color.theme_color)
            )
            cornerRadius = DimensionUtils.intDpToPx(24).toFloat()

        }
        // The mood list is set up here, after the backgrounds, so its binder is registered before
        // any item is shown.
        setupMoodList()
    }

    companion object {

        /**
         * Sets the report source to a fixed label and logs an impression before launching. It
         * passes the title and id extras that initView reads back under the same keys.
         */
        @JvmStatic
        fun start(
            context: Context,
            fastTitle: String,
            fastId: Int,
            fastingDay: String = DateUtils.dateTimeSecondFormat.format(Date())
        ) {
            ReportHelper.from = "首页"
            ReportHelper.reportFastingEndImpression()
            val intent = Intent(context, EndFastingActivity::class.java)
            intent.putExtra("fastTitle", fastTitle)
            intent.putExtra("fastId", fastId)
            context.startActivity(intent)
        }
    }
}
