/*
 * Shows the last step of the fasting-plan guide: the chosen plan length, weekly loss and target
 * weight, a projected end date, the user's BMI with its category, and two lists of membership
 * benefits. startGuide packs the plan values into Intent extras, and initView reads them back
 * under the same keys. initView fills the text and BMI views and asks the server for benefit
 * rights. initConfig seeds both benefit lists, wires their adapters and styles the views. The
 * start button hands off to SubscribeActivity and closes the earlier guide screens.
 */
package com.solnevik.fasteasy.activity.infoGuide

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.fasteasy.App
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.activity.LoginActivity
import com.solnevik.fasteasy.activity.SubscribeActivity
import com.solnevik.fasteasy.databinding.FragmentLastGuideBinding
import com.solnevik.fasteasy.helpers.CommonHelper
import com.solnevik.fasteasy.helpers.DateUtils
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.helpers.ToastHelper
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.itemBinders.YouWillEnjoyBinder
import com.solnevik.fasteasy.itemBinders.YouWillGetBinder
import com.solnevik.fasteasy.ktxs.launchOnLifecycle
import com.solnevik.fasteasy.model.resp.UserVipRightResp
import com.solnevik.fasteasy.net.NetManager
import com.solnevik.fasteasy.AppConstants
import me.simple.ktx.singleClick
import me.simple.nm.NiceActivity
import me.simple.picker.utils.PickerUtils
import units.DimensionUtils
import java.util.Calendar
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Values shared between initView and initConfig live in fields: plan extras, lazily read user
 * data, and two lists that the adapters wrap directly.
 */
class GuideLastActivity : NiceActivity<FragmentLastGuideBinding>() {

    companion object {
        /**
         * 启动引导页
         */
        @JvmStatic
        fun startGuide(
            context: Context,
            /**
             * 周数
             */
            weeks: Int,
            /**
             * 周期降多少体重
             */
            weightPerWeek: Float,
            /**
             * 身高
             */
            height: Float,
            /**
             * 目标体重
             */
            targetWeight: Float
        ) {
            // The extra keys must match the strings initView reads, or the values there fall back
            // to their defaults.
            Intent(context, GuideLastActivity::class.java).apply {
                putExtra("weeks", weeks) //  周期
                putExtra("targetWeight", targetWeight) //  目标体重
                putExtra("weightPerWeek", weightPerWeek) //  周期降多少体重
                putExtra("height", height) //  身高
            }.also { context.startActivity(it) }
        }
    }

    /**
     * Read as centimetres for China-unit users and as feet otherwise, matching the two BMI
     * branches.
     */
    private var heightCm = 0f

    // 周期降多少体重
    private var weightPerWeek = 0f

    // 目标体重
    private var targetWeight = 0f

    // 单位
    private val weightUnit = UserManager.getWeightUnit()

    /**
     * Evaluated once on first use, so a unit change made later on the user object is not seen
     * here; a null user counts as non-China units.
     */
    private val chinaUnitLazy = lazy<Boolean> {
        UserManager.getUser()?.isChinaUnit() == true
    }

    // 当前体重 (kg / lb)
    private val currentWeightLazy = lazy<Float> {
        // Picks the pound or kilogram field to match the unit flag; a null user or a null field
        // gives 1f.
        if (!isChinaUnit()) {
            UserManager.getUser()?.cur_weight_lb
        } else {
            UserManager.getUser()?.cur_weight_kg
        } ?: 1f
    }

    // 周期
    private var weeks = 1

    // 会员权益列表
    private val youWillGetItems = mutableListOf<UserVipRightResp>()

    // 权益列表
    private val youWillEnjoyItems = mutableListOf<UserVipRightResp>()

    /**
     * Each adapter holds the list itself, so adding to or clearing the list followed by a notify
     * call is how the rows change.
     */
    private val youWillGetAdapter = MultiTypeAdapter(youWillGetItems)
    private val youWillEnjoyAdapter = MultiTypeAdapter(youWillEnjoyItems)

    /**
     * Finishes any open login and guide-container screens so that leaving the subscribe screen
     * does not land back in the guide flow.
     */
    private fun closeEarlierActivities() {
        com.blankj.utilcode.util.ActivityUtils.finishActivity(LoginActivity::class.java)
        com.blankj.utilcode.util.ActivityUtils.finishActivity(GuideContainerActivity::class.java)
    }


    private fun getCurrentWeight(): Float {
        return currentWeightLazy.value
    }


    /**
     * The request runs on the IO dispatcher, and the result is handled back in the lifecycle-bound
     * coroutine. On success, the list's contents are replaced by the server data, and null data
     * leaves it empty. On failure, a toast shows and the list is kept as it was.
     */
    private fun getVip() {
        launchOnLifecycle {
            val response =
                withContext(Dispatchers.IO) { NetManager.getApis().getVipRights() }
            if (response.isSuccessful) {
                youWillGetItems.clear()
                youWillGetItems.addAll(response.data ?: mutableListOf())
                youWillGetAdapter.notifyDataSetChanged()
            } else {
                ToastHelper.showLongToast(response.msg)
            }
        }

    }


    private fun isChinaUnit(): Boolean {
        return chinaUnitLazy.value
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // 获取传递的参数
        // A missing extra gives 0f here, so a height of 0 makes the BMI divisor zero; the 1f
        // fallback is used only when there is no intent at all.
        heightCm = intent?.getFloatExtra("height", 0f) ?: 1f // 身高
        // As with height, a missing extra gives 0f, and 1f is used only when the intent itself is
        // null.
        weightPerWeek = intent?.getFloatExtra("weightPerWeek", 0f) ?: 1f     // 周期降多少减斤
        targetWeight = intent?.getFloatExtra("targetWeight", 0f) ?: 1f     // 目标体重
        // weeks defaults to 1 in both the missing-extra and the null-intent case.
        weeks = intent?.getIntExtra("weeks", 1) ?: 1 // 周

        // setForegroundColor applies to the span appended just before it. With 4 weeks, 0.5 per
        // week and a kg unit, only " 4 ", the weeks word and "0.5kg " are drawn in this colour.
        val color = Color.parseColor("#FF6E45")
        SpanUtils
            .with(binding.descTv)
            .append(getString(R.string.the_plan_will))
            .append(" " + weeks + " ").setForegroundColor(color)
            .append(getString(R.string.weeks1)).setForegroundColor(color)
            .append(getString(R.string.with_a_weight)).append("\n")
            .append(weightPerWeek.toString() + weightUnit + " ").setForegroundColor(color)
            .append(getString(R.string.per_week)).create()


        // The end date is today plus weeks × 7 days; for example, 4 weeks moves it 28 days ahead.
        val currentCalendar = DateUtils.newCalendar()
        // 实际结束天数
        currentCalendar.add(Calendar.DAY_OF_YEAR, weeks * 7)
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12, which is used as the monthNames
        // index; an index outside that array is caught and leaves the title empty.
        val endMonth = currentCalendar.get(Calendar.MONTH) + 1
        val currentDayOfMonth = currentCalendar.get(Calendar.DAY_OF_MONTH)
        var endMonthTitle = ""
        try {
            endMonthTitle = AppConstants.monthNames[endMonth]
        } catch (ignore: Exception) {
        }

        // Both weights show the raw float followed by the unit string.
        binding.startWightTv.text = "${getCurrentWeight()} $weightUnit"
        binding.endWightTv.text = "${targetWeight} $weightUnit"
        binding.endDaysTv.text = "$endMonthTitle ${PickerUtils.formatDay(currentDayOfMonth)}"

        // 计算bmi
        val bmi = if (isChinaUnit()) {
            // BMI is kilograms over metres squared. If divideByHundred turns 175 into 1.75, then
            // 70 / 3.0625 ≈ 22.86 before divideRounded rounds it.
            CommonHelper.divideRounded(
                getCurrentWeight(),
                (DimensionUtils.divideByHundred(heightCm).toDouble().pow(2))
            )
        } else {
            // Imperial input is first brought to kilograms and metres so the same formula and
            // category bands apply.
            CommonHelper.divideRounded(
                DimensionUtils.poundsToKg(getCurrentWeight()),
                (DimensionUtils.feetToMeters(heightCm).toDouble().pow(2))
            )
        }
        binding.bmiValueTv.text = bmi.toString()

        binding.bmiView.currentBmi = bmi

        // For example, 22.86 falls in the healthy band, 26 in overweight and 30 in the else
        // branch.
        val bmiDesc = when {
            bmi <= 18.4f -> App.instance.getString(R.string.underweight)
            bmi in 18.5f..23.9f -> App.instance.getString(R.string.healthy_weight)
            bmi in 24.0f..27.9f -> App.instance.getString(R.string.overweight)
            else -> App.instance.getString(R.string.obese)
        }
        binding.bmiDescTv.text = bmiDesc

        // Runs after the views are filled, so the benefit list may change once the response
        // arrives.
        getVip()
    }


    override fun initData() {
        // Closes only this screen and leaves the earlier guide screens open.
        binding.backImage.singleClick {
            finish()
        }

        // The click is reported, the subscribe screen is opened, and then this screen and the
        // earlier ones are finished.
        binding.startPlanBtn.singleClick {
            ReportHelper.reportGuideClick("引导页22")
            SubscribeActivity.launch(this, "引导页")
            finish()
            closeEarlierActivities()
        }
    }


    /**
     * Seeds both lists with built-in entries so they show content without the network.
     */
    override fun initConfig() {
        ReportHelper.reportGuideImpression("引导页22")
        youWillGetItems.addAll(
            listOf(
                UserVipRightResp(null, 2, null, 2, null, title = getString(R.string.goal_acccom)),
                UserVipRightResp(null, 1, null, 2, null, title = getString(R.string.recipe)),
                UserVipRightResp(null, 1, null, 2, null, title = getString(R.string.custom_fasting)),
                UserVipRightResp(null, 1, null, 2, null, title = getString(R.string.all_the_fasting)),
                UserVipRightResp(null, 3, null, 2, null, title = getString(R.string.customized)),
            )
        )

        youWillEnjoyItems.addAll(
            listOf(
                UserVipRightResp(null, 2, null, 2, null, title = getString(R.string.personalized_fasting_times_designed_specifically_for_men_women)),
                UserVipRightResp(null, 1, null, 2, null, title = getString(R.string.a_variety_of_fasting)),
                UserVipRightResp(null, 1, null, 2, null, title = getString(R.string.reducing_ill)),
                UserVipRightResp(null, 1, null, 2, null, title = getString(R.string.get_in_shape_)),
                UserVipRightResp(null, 3, null, 2, null, title = getString(R.string.professional)),
                UserVipRightResp(null, 3, null, 2, null, title = getString(R.string.no_equipment)),
            )
        )

        // MultiTypeAdapter needs the item class registered with a binder before it binds rows of
        // that type.
        youWillGetAdapter.register(UserVipRightResp::class.java, YouWillGetBinder())
        youWillEnjoyAdapter.register(UserVipRightResp::class.java, YouWillEnjoyBinder())

        // Each RecyclerView gets its own vertical layout manager and one of the two adapters.
        binding.list.run {
            layoutManager = LinearLayoutManager(this@GuideLastActivity)
            adapter = youWillGetAdapter
            setHasFixedSize(true)
        }

        binding.youWillEnjoyList.run {
            layoutManager = LinearLayoutManager(this@GuideLastActivity)
            adapter = youWillEnjoyAdapter
            setHasFixedSize(true)
        }

        // Both adapters are told the seeded items exist once they are attached.
        youWillGetAdapter.notifyDataSetChanged()
        youWillEnjoyAdapter.notifyDataSetChanged()

        // Rounded and oval backgrounds are built in code, with radii converted from dp to pixels.
        binding.startPlanBtn.background = GradientDrawable().apply {
            color = ColorStateList.valueOf(Color.parseColor("#FAAE09"))
            cornerRadius = DimensionUtils.intDpToPx(8).toFloat()
        }

        binding.pointFlag.background = GradientDrawable().apply {
            color = ColorStateList.valueOf(Color.parseColor("#333333"))
            shape = GradientDrawable.OVAL
        }

        binding.exclusive.background = GradientDrawable().apply {
            color = ColorStateList.valueOf(Color.parseColor("#FAAE09"))
            cornerRadius = DimensionUtils.intDpToPx(4).toFloat()
        }

        binding.weightFlagTv.background = GradientDrawable().apply {
            color = ColorStateList.valueOf(Color.parseColor("#FF6E45"))
            cornerRadius = DimensionUtils.intDpToPx(4).toFloat()
        }

        binding.changeWeightTv.background = GradientDrawable().apply {
            color = ColorStateList.valueOf(Color.parseColor("#00D47A"))
            cornerRadius = DimensionUtils.intDpToPx(8).toFloat()
        }

        // Non-China-unit users, including a null user, see one kilogram converted to pounds on the
        // change label.
        if (UserManager.getUser()?.isChinaUnit() != true) {
            binding.changeWeightTv.text = "-${DimensionUtils.kgToPounds(1f)}lb"
        }
    }
}
