/*
 * Shows the outcome of one finished fast, identified by the id passed to start(), and lets the
 * user pick a mood and move the finish time before sending those edits back. loadResult fetches a
 * FastResultResp, keeps it in fastResult and startTime, and fills the weight views. The time
 * picker, the mood binder and incoming WeightEvents then change the shared fastResult and editReq
 * and redraw the summary through bindSummary. The done button sends editReq through submitEdit,
 * which posts UpdateFastingRecordEvent and closes the screen on success. EventBus registration in
 * initConfig is paired with unregistration in onDestroy.
 */
package com.solnevik.fasteasy.activity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.ActivityFastingCompleteBinding
import com.solnevik.fasteasy.dialog.DatePickerDialog
import com.solnevik.fasteasy.dialog.WeightNotifyDialog
import com.solnevik.fasteasy.helpers.CommonHelper
import com.solnevik.fasteasy.helpers.DateUtils
import com.solnevik.fasteasy.helpers.ToastHelper
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.itemBinders.MoodSelectBinder
import com.solnevik.fasteasy.ktxs.launchOnLifecycle
import com.solnevik.fasteasy.model.MoodData
import com.solnevik.fasteasy.model.event.UpdateFastingRecordEvent
import com.solnevik.fasteasy.model.event.WeightEvent
import com.solnevik.fasteasy.model.req.EditFastingReq
import com.solnevik.fasteasy.model.resp.BaseResp
import com.solnevik.fasteasy.model.resp.EditStarTimeResp
import com.solnevik.fasteasy.model.resp.FastResultResp
import com.solnevik.fasteasy.net.NetManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.singleClick
import me.simple.nm.NiceActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import units.DimensionUtils
import java.math.BigDecimal
import java.util.Date
import kotlin.math.abs

@Deprecated("不需要了")
class FastingCompleteActivity : NiceActivity<ActivityFastingCompleteBinding>() {

    private val adapter = MultiTypeAdapter()
    /**
     * Picks the kg fields of the response when true and the lb fields when false; it is false when
     * there is no logged-in user.
     */
    private var chinaUnit = true
    /**
     * Stays empty when the intent has no id, and the done button then ignores taps.
     */
    private var fastId = ""
    /**
     * Latest weights from a WeightEvent, kept as text and turned back into floats in weightUpdate.
     */
    private var weightKgText = ""
    private var weightLbText = ""
    /**
     * Null until loadResult succeeds, so the time picker and weight events change only the views
     * until then.
     */
    private var fastResult: FastResultResp? = null
    /**
     * Collects mood and finish_time from separate interactions and is sent as a whole by
     * submitEdit.
     */
    private val editReq: EditFastingReq by lazy {
        EditFastingReq()
    }
    private val weightDialog: WeightNotifyDialog by lazy {
        WeightNotifyDialog(this)
    }

    /**
     * Read once on first use, so a unit change made while the screen is open is not reflected
     * here, unlike weightUpdate which reads the unit again.
     */
    private val unitLabel: String by lazy {
        UserManager.getWeightUnit()
    }

    /**
     * Parsed again from startTime each time a time is picked; if parsing throws, the earlier value
     * is kept, which starts as the moment the activity was created.
     */
    private var startDate = Date()
    private var startTime = ""
    private val timeDialog: DatePickerDialog by lazy {
        // The callback gets the chosen finish time as text in the date-time-with-seconds format.
        DatePickerDialog(this) {
            try {
                startDate = DateUtils.instance.dateTimeSecondFormat().parse(startTime) ?: Date()
            } catch (_: Exception) {
            }
            val date = DateUtils.instance.dateTimeSecondFormat().parse(it) ?: Date()
            binding.timeTv.text = DateUtils.instance.timeFormat().format(date)
            // For example, elapsedMillis = 9,000,000 ms gives hour = 2 and min = 30. Any seconds left over are
            // dropped, not rounded.
            val elapsedMillis = date.time - startDate.time
            val hour = elapsedMillis / 1000 / 3600
            val min = elapsedMillis / 1000 / 60 % 60
            // The new duration goes into the cached result only to redraw the summary; the request
            // carries just finish_time from this dialog.
            fastResult?.fast?.interval_hours = hour.toInt()
            fastResult?.fast?.interval_mins = min.toInt()
            fastResult?.let { fResult ->
                bindSummary(fResult)
            }
            editReq.finish_time = it
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, fastId: String) {
            val intent = Intent(context, FastingCompleteActivity::class.java)
            intent.putExtra("fastId", fastId)
            context.startActivity(intent)
        }
    }

    /**
     * Without the extra nothing is loaded and the placeholders set in initConfig stay on screen.
     */
    override fun initView() {
        val args = this.intent
        val id = args?.getStringExtra("fastId")
        if (id != null) {
            fastId = id
            loadResult(fastId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Builds the mood list, the placeholder texts and the colored backgrounds before any data has
     * arrived.
     */
    override fun initConfig() {
        EventBus.getDefault().register(this)
        val user = UserManager.getUser()
        chinaUnit = user != null && user.isChinaUnit()
        bindMoodPicker()
        // Five moods, none selected at first; picking one goes through the binder set up in
        // bindMoodPicker.
        val moodList = listOf(
            MoodData(R.drawable.icon_mood_ok, false, getString(R.string.OK)),
            MoodData(R.drawable.icon_mood_good, false, getString(R.string.good)),
            MoodData(R.drawable.icon_mood_great, false, getString(R.string.Great)),
            MoodData(R.drawable.icon_mood_hard, false, getString(R.string.Hard)),
            MoodData(R.drawable.icon_mood_exhausted, false, getString(R.string.Exhausted))
        )
        adapter.items = moodList
        binding.bodyDescTv.background = GradientDrawable().let {
            it.setColor(ColorStateList.valueOf(Color.parseColor("#F5F5F5")))
            it.cornerRadius = DimensionUtils.intDpToPx(11).toFloat()
            it
        }

        // Uses "--" for hours and minutes until bindSummary rewrites this text with real values.
        SpanUtils.with(binding.descTv).append(getText(R.string.you_ve_completed_your_fasting_for))
            .setFontSize(15, true)
            .append(" -- ${getString(R.string.hours)},-- ${getString(R.string.mins)}")
            .setFontSize(15, true)
            .setForegroundColor(Color.parseColor("#ff6e45"))
            .append(".\n")
            .setForegroundColor(Color.WHITE)
            .append(getString(R.string.keep_going))
            .setFontSize(15, true)
            .setForegroundColor(Color.WHITE)
            .append("\n${getString(R.string.complete_fast_top_data_desc)}")
            .setFontSize(13, true).create()
        // Weight placeholder in the same bold 26sp plus 16sp unit style that bindWeightSection
        // uses later.
        SpanUtils.with(binding.weightValueTv)
            .append("--").setBold().setFontSize(26, true)
            .append(unitLabel).setFontSize(16, true).create()
        binding.bodyStatusFirstTv.background = GradientDrawable().let {
            it.setColor(ColorStateList.valueOf(Color.parseColor("#00D47A")))
            it.cornerRadius = DimensionUtils.intDpToPx(10).toFloat()
            it
        }
        binding.bodyStatusSecondTv.background = GradientDrawable().let {
            // Colors in #AARRGGBB form with alpha 80 make these three chips half transparent,
            // while the first chip is opaque.
            it.setColor(ColorStateList.valueOf(Color.parseColor("#8004C8DB")))
            it.cornerRadius = DimensionUtils.intDpToPx(10).toFloat()
            it
        }

        binding.bodyStatusThirdTv.background = GradientDrawable().let {
            it.setColor(ColorStateList.valueOf(Color.parseColor("#80FAAE09")))
            it.cornerRadius = DimensionUtils.intDpToPx(10).toFloat()
            it
        }
        binding.bodyStatusFourthTv.background = GradientDrawable().let {
            it.setColor(ColorStateList.valueOf(Color.parseColor("#80FF4D1B")))
            it.cornerRadius = DimensionUtils.intDpToPx(10).toFloat()
            it
        }

        binding.closeImg.singleClick {
            finish()
        }

        binding.moodList.let {
            it.setHasFixedSize(true)
            it.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            it.adapter = adapter
        }
    }

    override fun initData() {

        // Ignored while fastId is empty; otherwise the current editReq is sent as it is.
        binding.doneBtn.singleClick {
            if (fastId.isEmpty()) return@singleClick
            submitEdit()
        }
        // Passes the shown text, unit label included, as both of the last two arguments.
        binding.weightValueTv.singleClick {
            this.weightDialog.showWeightDialog(
                unitLabel,
                getString(R.string.current_weight),
                binding.weightValueTv.text.toString(),
                binding.weightValueTv.text.toString()
            )
        }

        // The range ends at the current moment, so a finish time in the future cannot be chosen.
        binding.timeTv.singleClick {
            val endTime=DateUtils.instance.dateTimeSecondFormat().format(Date())
            this.timeDialog.showWithRange(startTime,endTime)
        }

    }

    private fun loadResult(id: String) {
        showDialog()
        // On an exception the handler reports the error and hides the loading dialog, and no views
        // are bound.
        launchOnLifecycle(CoroutineExceptionHandler { _, throwable ->
            NetManager.handleError(throwable)
            dismissLoading(true)
        }) {
            // Filled on the IO dispatcher and read after withContext returns, back in the
            // lifecycle coroutine.
            var data: BaseResp<FastResultResp>? = null
            withContext(Dispatchers.IO) {
                data = NetManager.getApis().getFastResult(id)
            }
            dismissLoading(true)
            // On failure or a null response the server message is shown as a long toast and
            // fastResult stays null.
            if (data?.isSuccessful() == true) {
                data?.data?.let {
                    startTime = it.fast?.start_time ?: ""
                    fastResult = it
                    bindWeightSection(it)
                }
            } else ToastHelper.instance.showLongToast(data?.msg)
        }
    }

    private fun bindWeightSection(fastResult: FastResultResp) {
        SpanUtils.with(binding.weightValueTv)
            .append(
                (if (chinaUnit) fastResult.weight?.cur_weight_kg ?: 0 else fastResult.weight?.cur_weight_lb ?: 0)
                    .toString()
            )
            .setBold().setFontSize(26, true)
            .append(unitLabel).setFontSize(16, true).create()
        // The finish time is shown only when it is non-empty and parses; otherwise timeTv keeps
        // its text.
        fastResult.fast?.finish_time?.let {
            if (it.isNotEmpty()) {
                try {
                    val date = DateUtils.instance.dateTimeSecondFormat().parse(it)
                    binding.timeTv.text = DateUtils.instance.timeFormat().format(date)
                } catch (_: Exception) {
                }

            }
        }
        bindSummary(fastResult)

        // A missing week count shows as 1 here but as 0 in the plan sentence below.
        binding.targetWeekTv.text =
            String.format(getString(R.string.weeks), (fastResult.weight?.complet_weeks ?: 1).toString())
        val weightChange = if (chinaUnit) fastResult.weight?.change_weight_kg ?: 0f else fastResult.weight?.change_weight_lb ?: 0f
        val weightPerWeek = if (chinaUnit) fastResult.weight?.weight_per_week_kg ?: 0f else fastResult.weight?.weight_per_week_lb ?: 0f
        // Built from the float's string form so rounding works on the shown digits: 0.25f becomes
        // "0.25" and, with HALF_UP, 0.3.
        var roundedWeightPerWeek = BigDecimal(weightPerWeek.toString())
        roundedWeightPerWeek = roundedWeightPerWeek.setScale(1, BigDecimal.ROUND_HALF_UP)
        // A minus sign is always put in front of the rounded weekly value.
        binding.changeWeightTv.text = "-${roundedWeightPerWeek.toFloat()}$unitLabel"
        // The sign is dropped, so a change of -1.5 and one of 1.5 give the same text.
        val weightText = CommonHelper.formatFloat(abs(weightChange)) + unitLabel
        binding.expectedPlanTimeTv.text =
            String.format(getString(R.string.adhered_to_fasting_plan_and_lost), weightText, (fastResult.weight?.complet_weeks?:0).toString())
    }

    /**
     * Called after loading, after a new finish time and after a weight event, each time rebuilding
     * the whole description from the cached interval and weights.
     */
    private fun bindSummary(fastResult: FastResultResp) {
        SpanUtils.with(binding.descTv)
            .append(getText(R.string.you_ve_completed_your_fasting_for))
            .append(" ${(fastResult.fast?.interval_hours ?: 0)} ${getString(R.string.hours)}, ${fastResult.fast?.interval_mins ?: 0} ${getString(R.string.mins)}")
            .setFontSize(15, true)
            .setForegroundColor(Color.parseColor("#ff6e45"))
            .append(".\n")
            .setForegroundColor(Color.WHITE)
            .append(getString(R.string.keep_going))
            .setFontSize(15, true)
            .setForegroundColor(Color.WHITE)
            .append("\n${getString(R.string.complete_fast_top_data_desc)}")
            .setFontSize(13, true).create()
        val curWeight = if (chinaUnit) fastResult.weight?.cur_weight_kg?.toFloat() else fastResult.weight?.cur_weight_lb?.toFloat()
        // Missing weights fall back to 0f, shown as "0.0" plus the unit.
        val originalWeight = if (chinaUnit) fastResult.weight?.weight_kg ?: 0f else fastResult.weight?.weight_lb ?: 0f
        val targetWeight = if (chinaUnit) fastResult.weight?.target_weight_kg ?: 0f else fastResult.weight?.target_weight_lb ?: 0f
        binding.originalWeightTv.text = originalWeight.toString()+unitLabel
        binding.targetWeightTv.text = targetWeight.toString()+unitLabel
        binding.chartOriginalTv.text = originalWeight.toString()+" "+unitLabel
        binding.chartTargetWeightTv.text = targetWeight.toString()+" "+unitLabel
    }

    /**
     * Choosing a mood stores it as text in editReq and enables the done button.
     */
    private fun bindMoodPicker() {
        adapter.register(MoodData::class.java, MoodSelectBinder {
            editReq.mood = it.toString()
            binding.doneBtn.isEnabled = true
        })
    }

    private fun submitEdit() {
        showDialog()
        // On an exception the error is reported and the dialog dismissed, and the activity stays
        // open.
        launchOnLifecycle(CoroutineExceptionHandler { _, throwable ->
            NetManager.handleError(throwable)
            dismissLoading()
        }) {
            var data: BaseResp<EditStarTimeResp>? = null
            withContext(Dispatchers.IO) {
                data = NetManager.getApis().editFasting(editReq, fastId)
            }
            dismissLoading()

            if (data?.isSuccessful() == true) {
                // Sent only after a successful edit, just before the screen closes.
                UpdateFastingRecordEvent().postEvent()
                finish()
            } else ToastHelper.instance.showLongToast(data?.msg)
        }
    }

    /**
     * Runs on the main thread because it writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun weightUpdate(event: WeightEvent) {
        weightKgText = event.weightKg.toString()
        weightLbText = event.weightLb.toString()
        if (chinaUnit) {
            // Plain text with a space before the unit, replacing the styled text set in
            // bindWeightSection.
            binding.weightValueTv.text =
                event.weightKg.toString() + " " + UserManager.getWeightUnit()
        } else
            binding.weightValueTv.text =
                event.weightLb.toString() + " " + UserManager.getWeightUnit()
        // Both units are written back into the cached result before the summary is redrawn.
        fastResult?.let { fResult ->
            fResult.weight?.cur_weight_kg = weightKgText.toFloat()
            fResult.weight?.cur_weight_lb = weightLbText.toFloat()
            bindSummary(fResult)
        }
    }

}
