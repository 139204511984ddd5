/*
 * Shows a guide page that turns a current and a target weight into a horizontal list of weekly
 * loss rates, each with the weeks it needs, and preselects the rate nearest the recommended one.
 * initData reads weight, target and unit from HowLongCompleteTenGuideFragmentArgs, then either
 * wires the list adapter and the Next button or, when the target is not below the weight, shows
 * the error group and disables Next. initView builds the labels, the recommended rate and the list
 * from those same fields, so they must be filled before it runs. selectedData is shared state:
 * buildWeekList sets the first pick, item clicks replace it, and updateWeekLabel and the Next
 * handler read it.
 */
package com.solnevik.fasteasy.activity.infoGuide

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.util.getOrElse
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.fasteasy.AppConstants
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.customView.CenterLayoutManager
import com.solnevik.fasteasy.databinding.FragmentGuideTenBinding
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.DateUtils
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.itemBinders.WeightChangeBinder
import com.solnevik.fasteasy.model.WeightChangeData
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.nm.LazyFragment
import me.simple.picker.utils.PickerUtils
import units.DimensionUtils
import java.math.BigDecimal
import java.util.Calendar
import kotlin.math.abs

/**
 * Guide step for weight loss only. It lists weekly rates, the weeks each rate needs and a
 * preselected recommended rate. Unit 0 values pass through the DimensionUtils pound conversions,
 * while other units use the entered values directly.
 */
class HowLongCompleteTenGuideFragment : LazyFragment<FragmentGuideTenBinding>() {
    /**
     * Scoped to the activity, so currentPage and guideLiveData are the same instances the other
     * guide fragments of that activity get.
     */
    private val viewModel: GuideViewModel by lazy {
        ViewModelProvider(requireActivity())[GuideViewModel::class.java]
    }
    /**
     * These three stay 0 until initData copies them from the navigation arguments.
     */
    private var weight = 0f
    private var targetWeight = 0f
    /**
     * Besides the conversions, this picks the unit label index and the list step: 0.2 for unit 0,
     * 0.1 otherwise.
     */
    private var weightUnit = 0

    /**
     * The adapter holds this same list, so buildWeekList changes it in place and then calls
     * notifyDataSetChanged.
     */
    private val weekList: MutableList<WeightChangeData> = mutableListOf()
    private val adapter = MultiTypeAdapter(weekList)
    /**
     * The rate the Next handler saves; it stays null if no list entry was chosen.
     */
    private var selectedData: WeightChangeData? = null
    override fun initConfig() {

    }

    override fun lazyLoad() {
    }

    override fun initView() {

        binding.bgView.background =
            GradientDrawable().apply {
                setColor(ColorStateList.valueOf(Color.parseColor("#EEFBFD")))
                cornerRadius = DimensionUtils.intDpToPx(16).toFloat();
            }

        // The same suffix goes on all four weight labels: weightUnits[1] for unit 0,
        // weightUnits[0] for any other unit.
        val weightUnitLabel = if (weightUnit == 0) AppConstants.weightUnits[1] else AppConstants.weightUnits[0]
        SpanUtils.with(binding.startWeightTv)
            .append("$weight").setBold().setFontSize(22, true)
            .append(weightUnitLabel).setFontSize(16, true).setBold()
            .create()
        SpanUtils.with(binding.goalWeightTv)
            .append("$targetWeight").setBold().setFontSize(22, true)
            .append(weightUnitLabel).setFontSize(16, true).setBold()
            .create()



        binding.startWeightInChartTv.text = "$weight $weightUnitLabel"
        binding.endWeightInChartTv.text = "$targetWeight $weightUnitLabel"
        // Runs after layout because width is 0 before then. Since + binds tighter than shr, the
        // margin is 58dp minus half of (width + 14dp), which centres that span on a point 58dp
        // from the edge: at density 2 with width 100px, 116 - (128 shr 1) = 52px.
        binding.startWeightInChartTv.post {
            binding.startWeightInChartTv.apply {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart =
                    DimensionUtils.intDpToPx(58) - (width + DimensionUtils.intDpToPx(14) shr 1)
                layoutParams = params
            }
        }
        // The same formula as the start label, applied to the end margin.
        binding.endWeightInChartTv.post {
            binding.endWeightInChartTv.apply {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.marginEnd =
                    DimensionUtils.intDpToPx(58) - (width + DimensionUtils.intDpToPx(14) shr 1)
                layoutParams = params
            }
        }
        // The recommended rate is 0.7 per week when weight (converted by poundsToKg for
        // unit 0) times 2 is at most 140, otherwise 1.0. For unit 0 the rate is converted back
        // with kgToPounds so it compares in the list's unit.
        if (targetWeight < weight) {
            if (weightUnit == 0) {
                //需要转成to kg
                if (DimensionUtils.poundsToKg(weight) * 2 <= 140) {
                    recommendedChange = DimensionUtils.kgToPounds(0.7f)
                } else {
                    recommendedChange = DimensionUtils.kgToPounds(1.0f)
                }
            } else {
                if (weight * 2 <= 140) {
                    recommendedChange = 0.7f
                } else {
                    recommendedChange = 1.0f
                }
            }


            val changeWeight: Float = weight - targetWeight
            val changeWeightTen =
                if (weightUnit == 0)
                    BigDecimal(DimensionUtils.poundsToKg(changeWeight).toString())
                        .setScale(1, BigDecimal.ROUND_HALF_UP).toFloat()
                else BigDecimal(changeWeight.toString())
                    .setScale(1, BigDecimal.ROUND_HALF_UP).toFloat()
            val changeWeightInt =
                if (weightUnit == 0)
                    BigDecimal(DimensionUtils.poundsToKg(changeWeightTen).toString())
                        .setScale(0, BigDecimal.ROUND_UP)
                        .toInt()
                else BigDecimal(changeWeightTen.toString()).setScale(0, BigDecimal.ROUND_UP).toInt()
            val whileTimeMin = weeksBetween(changeWeightTen, rangeMin)

            // With a unit other than 0 the list runs 0.5, 0.6 … 1.4 and then 1.5, which makes 11
            // entries. Unit 0 uses the pound values of the same bounds, with a step of 0.2.
            if (weightUnit == 0) {
                buildWeekList(
                    DimensionUtils.kgToPounds(rangeMin),
                    DimensionUtils.kgToPounds(rangeMax),
                    0.2f
                )
            } else {
                buildWeekList(rangeMin, rangeMax, 0.1f)
            }
        }

    }

    override fun initData() {
        binding.weekDescTv.background =
            GradientDrawable().apply {
                cornerRadius = DimensionUtils.intDpToPx(20).toFloat()
                setColor(ColorStateList.valueOf(Color.parseColor("#FCFCFC")))
            }

        ReportHelper.reportGuideImpression("引导页10")
        // fromBundle turns missing keys into 0, and with both weights at 0 the check below fails,
        // so the error group shows.
        arguments?.let {
            weight = HowLongCompleteTenGuideFragmentArgs.fromBundle(it).weight
            weightUnit = HowLongCompleteTenGuideFragmentArgs.fromBundle(it).unitType
            targetWeight = HowLongCompleteTenGuideFragmentArgs.fromBundle(it).targetWeight
        }

        if (targetWeight < weight) {
            // Advances the shared page counter, posts it on the nextStep channel, copies the
            // choice into guideLiveData, then navigates. If selectedData is null, the Kotlin
            // toString calls below store the text "null".
            binding.nextBtn.singleClick {
                ReportHelper.reportGuideClick("引导页10")
                viewModel.currentPage = viewModel.currentPage + 1
                EventBus.getInstance().with<Int>("nextStep")
                    .setValue(viewModel.currentPage)
                viewModel.guideLiveData.value?.let {
                    it.complet_weeks = selectedData?.week.toString()
                    if (weightUnit == 0) {
                        // Unit 0 puts the list rate in the _lb field and its poundsToKg
                        // value in the _kg field. Other units store it in _kg and derive _lb with
                        // kgToPounds.
                        it.weight_per_week_lb = selectedData?.changeWeightPerWeek.toString()
                        it.weight_per_week_kg = selectedData?.let { data ->
                            DimensionUtils.poundsToKg(data.changeWeightPerWeek)
                        }.toString()

                    } else {
                        it.weight_per_week_lb = selectedData?.let { data ->
                            DimensionUtils.kgToPounds(data.changeWeightPerWeek)
                        }.toString()
                        it.weight_per_week_kg = selectedData?.changeWeightPerWeek.toString()
                    }
                }
                findNavController().navigate(R.id.action_howLongCompleteTenGuideFragment_to_guide11Fragment)
            }
            binding.normalGroup.visible()

            binding.weekDescTv.text =
                getString(R.string.difficulty_level) + " " + getString(R.string.Recommend)

            // A click scrolls the list to the tapped position, makes that item the selection,
            // moves the target date and then rates its difficulty.
            adapter.register(WeightChangeData::class.java,
                WeightChangeBinder { item, position ->
                    (binding.list.layoutManager as CenterLayoutManager).smoothScrollToPosition(
                        binding.list,
                        RecyclerView.State(),
                        position
                    )
                    selectedData = item
                    updateWeekLabel(item)
                    // A rate within half a list step of the recommended rate reads Recommend;
                    // otherwise a slower rate is Easy and a faster rate is Hard.
                    val halfStep = (if (weightUnit == 0) 0.2f else 0.1f) / 2
                    // Example for a unit other than 0 with recommended 0.7: tapping 0.8 gives a
                    // difference of 0.1, which is more than 0.05, so it reads Hard. Tapping 0.6
                    // reads Easy.
                    if (abs(item.changeWeightPerWeek - recommendedChange) <= halfStep) {
                        binding.weekDescTv.text =
                            getString(R.string.difficulty_level) + " " + getString(R.string.Recommend)
                    } else if (item.changeWeightPerWeek < recommendedChange) {
                        binding.weekDescTv.text =
                            getString(R.string.difficulty_level) + " " + getString(R.string.Easy)
                    } else {
                        binding.weekDescTv.text =
                            getString(R.string.difficulty_level) + " " + getString(R.string.hard)
                    }
                })
            binding.list.apply {
                setHasFixedSize(true)
                // The list scrolls horizontally, and smooth scrolling in the click handler and in
                // buildWeekList casts to this CenterLayoutManager.
                layoutManager = CenterLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
                adapter = this@HowLongCompleteTenGuideFragment.adapter
            }
            // The week count in this sentence is the fixed text 3, coloured on its own. It does
            // not depend on the selected rate.
            SpanUtils.with(binding.needWeeksTv)
                .append(getString(R.string.significant_result_is_expected_within_3_weeks))
                .setForegroundColor(ContextCompat.getColor(requireActivity(), R.color.blackTextColor))
                .append(" 3 ")
                .setForegroundColor(Color.parseColor("#FF4D1B"))
                .append(getString(R.string.weeks1))
                .setForegroundColor(ContextCompat.getColor(requireActivity(), R.color.blackTextColor))
                .create()
            binding.pointFlag.background = GradientDrawable().apply {
                setColor(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.blackTextColor)))
                shape = GradientDrawable.OVAL
            }
        } else {
            // The target is not below the weight, so no list or click handler is set up, and Next
            // stays disabled.
            binding.planningBg.background =
                GradientDrawable().apply {
                    setColor(ColorStateList.valueOf(Color.parseColor("#FFF2DD")))
                    cornerRadius = DimensionUtils.intDpToPx(20).toFloat();
                }
            binding.errorGroup.visible()
            binding.nextBtn.isEnabled = false
        }
    }
    /**
     * These are bounds on the weekly rate. Units other than 0 use them as they are, and unit 0
     * first passes them through kgToPounds.
     */
    private val rangeMin = 0.5f
    private val rangeMax = 1.5f
    /**
     * initView overwrites this before buildWeekList reads it. The 1f only remains when the target
     * is not below the weight.
     */
    private var recommendedChange = 1f
    /**
     * Divides the total by the weekly rate and rounds up to whole weeks: 10 / 0.7 = 14.28…, which
     * gives 15. Callers pass a rate of at least rangeMin, so the divisor is never zero.
     */
    private fun weeksBetween(totalWeight: Float, weeklyChange: Float): Int {
        // Building from toString keeps the float's short decimal form (0.7 rather than its binary
        // expansion), so the division and rounding act on the digits shown.
        val total = BigDecimal(totalWeight.toString())
        val weekly = BigDecimal(weeklyChange.toString())
        return total.divide(weekly, 0, BigDecimal.ROUND_UP).toInt()
    }

    /**
     * Clears weekList and fills it again, so each call yields a single set.
     */
    private fun buildWeekList(min: Float, max: Float, step: Float) {
        weekList.clear()
        val totalWeight = weight - targetWeight
        var change = BigDecimal(min.toString())
        var selected = false

        // The step is added as a BigDecimal, so the rate does not drift. The loop stops once the
        // rate reaches max, and max itself is then added as its own entry.
        while (change.toFloat() < max) {
            val weeks = weeksBetween(totalWeight, change.toFloat())
            // Both sides come from the same decimal literals on the non-zero unit path. Unit 0
            // values pass through kgToPounds and may not match exactly, hence the half-step
            // fallback.
            val isRecommended = change.toFloat() == recommendedChange
            if (isRecommended) {
                selectedData = WeightChangeData(true, weeks, change.toFloat())
                weekList.add(selectedData!!)
                selected = true
            } else {
                weekList.add(WeightChangeData(false, weeks, change.toFloat()))
            }

            change = change.add(BigDecimal(step.toString()))
        }

        // 最后一项（最大值）也加进去
        val finalWeeks = weeksBetween(totalWeight, max)
        weekList.add(WeightChangeData(false, finalWeeks, max))

        // 如果没有精确匹配推荐值，则选第一个与推荐值相差不超过半个步长的项
        if (!selected) {
            for (i in weekList.indices) {
                if (abs(weekList[i].changeWeightPerWeek - recommendedChange) <= step/2) {
                    weekList[i].selected = true
                    selectedData = weekList[i]
                    break
                }
            }
        }
        // 更新适配器
        adapter.notifyDataSetChanged()
        // Deferred to the list's message queue so the scroll runs after the adapter change has
        // been laid out. It also sets selectedData again from the marked item.
        binding.list.post {
            for(index in weekList.indices){
                // 找到被选中的位置，自动滚动
                if (weekList[index].selected) {
                    selectedData = weekList[index]
                    (binding.list.layoutManager as CenterLayoutManager)
                        .smoothScrollToPosition(binding.list, RecyclerView.State(), index)
                    break
                }
            }
        }
        updateWeekLabel(selectedData)

    }

    /**
     * Adds week × 7 days to the calendar from DateUtils.newCalendar (15 weeks adds 105 days). It
     * then shows the month name, looked up with months 1–12, and the padded day. Null data leaves
     * the label unchanged.
     */
    private fun updateWeekLabel(data: WeightChangeData?) {
        data?.let {
            val calendar = DateUtils.newCalendar()
            calendar.add(Calendar.DAY_OF_YEAR, it.week * 7)
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val monthStr = AppConstants.monthNames.getOrElse(month) { "" }
            binding.targetDayTv.text = "$monthStr ${PickerUtils.format(day)}"
        }
    }
}
