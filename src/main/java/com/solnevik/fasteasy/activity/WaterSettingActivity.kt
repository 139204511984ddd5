/*
 * Runs a water-drinking settings screen. It restores a saved reminder, stored as a JSON string in
 * AppPreferences, and builds a selectable grid of cup capacities from the DrinkCupEditReq passed
 * to start(). Click areas open lazily built dialogs; their callbacks update remindData, write it
 * back as JSON and pass start, interval and end to saveWaterRemindTime. The switch moves
 * remindData between null (off) and a default reminder, and animates the height of the time
 * container. The cup list and the adapter share one MutableList, so filling the list and then
 * calling notifyDataSetChanged is what shows the entries.
 */
package com.solnevik.fasteasy.activity

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.Gson
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.ActivityWaterSettingBinding
import com.solnevik.fasteasy.dialog.WaterRemindDialog
import com.solnevik.fasteasy.dialog.WaterReminderDialog
import com.solnevik.fasteasy.helpers.AppPreferences
import com.solnevik.fasteasy.helpers.JsonHelper
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.itemBinders.CupCapacityItemBinder
import com.solnevik.fasteasy.model.CupCapacityData
import com.solnevik.fasteasy.model.WaterRemindData
import com.solnevik.fasteasy.model.req.DrinkCupEditReq
import units.DimensionUtils
import me.simple.ktx.gone
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.nm.NiceActivity
import kotlin.jvm.JvmStatic

class WaterSettingActivity : NiceActivity<ActivityWaterSettingBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context, params: DrinkCupEditReq) {
            val intent = Intent(context, WaterSettingActivity::class.java).apply {
                // initData reads this extra back under the same key with getSerializableExtra.
                putExtra("userCupCapacity", params)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Null means the reminder is off. Each dialog callback checks this with let and skips saving
     * while it is null.
     */
    private var remindData: WaterRemindData? = null
    private var animator: ValueAnimator? = null
    private var cupEditReq: DrinkCupEditReq? = null
    private val cupCapacityList = mutableListOf<CupCapacityData>()
    /**
     * The adapter wraps this exact list instance, so entries added in initData appear after
     * notifyDataSetChanged.
     */
    private val adapter = MultiTypeAdapter(cupCapacityList)
    private val intervalDialog by lazy {
        // The dialog returns the interval as a number. It is stored, then shown with ".0"
        // stripped, so 2.0 shows as "2" and 1.5 stays "1.5".
        WaterRemindDialog(this) {
            remindData?.interval = it
            remindData?.let{remindData ->
                AppPreferences.get().apply {
                    setWaterRemind(Gson().toJson(remindData))
                    saveWaterRemindTime(remindData.startTime,remindData.interval,remindData.endTime)
                }
            }
            // The label is updated even when remindData is null and nothing was saved.
            binding.intervalValueTv.text = it.toString().replace(".0","")+ " "+getString(R.string.hour)
        }
    }
    private val startTimeDialog by lazy {
        // Receives the chosen time as a string and persists it the same way the interval dialog
        // does.
        WaterReminderDialog(this){ startTime ->
            binding.startTimeValueTv.text = startTime
            remindData?.startTime = startTime
            remindData?.let{remindData ->
                AppPreferences.get().apply {
                    setWaterRemind(Gson().toJson(remindData))
                    saveWaterRemindTime(remindData.startTime,remindData.interval,remindData.endTime)
                }
            }
        }
    }
    private val endTimeDialog by lazy {
        // Mirrors startTimeDialog, but for the end time.
        WaterReminderDialog(this){endTime ->
            binding.endTimeValueTv.text =endTime
            remindData?.endTime = endTime
            remindData?.let{remindData ->
                AppPreferences.get().apply {
                    setWaterRemind(Gson().toJson(remindData))
                    saveWaterRemindTime(remindData.startTime,remindData.interval,remindData.endTime)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        val remindDataStr = AppPreferences.get().getWaterRemind()
        // An empty stored string means the reminder is off, so the views keep their default state.
        val openRemind = remindDataStr.isNotEmpty()
        if (openRemind) {
            remindData = JsonHelper.toAdapter(WaterRemindData::class.java).fromJson(remindDataStr)
            binding.drinkRemindTimeContainer.visible()
            binding.testLayout.visible()
            binding.switcher.isChecked = true
            binding.startTimeValueTv.text = remindData?.startTime
            binding.endTimeValueTv.text = remindData?.endTime
            // An interval of 1.0 first becomes "1.0 hour", and the replace then gives "1 hour".
            binding.intervalValueTv.text = "${remindData?.interval} ${getString(R.string.hour)}".replace(".0","")
        }

        // as? gives null when the extra is missing or has another type, and that leads to the
        // default branch below.
        cupEditReq = intent?.getSerializableExtra("userCupCapacity") as? DrinkCupEditReq

        // Five fixed cups come first. The custom entry is always appended after them, so it always
        // sits at index 5.
        cupCapacityList.add(CupCapacityData(50, false, false, R.drawable.icon_first_cup, R.drawable.icon_first_cup_selected))
        cupCapacityList.add(CupCapacityData(100, false, false, R.drawable.icon_second_cup, R.drawable.icon_second_cup_selected))
        cupCapacityList.add(CupCapacityData(200, false, false, R.drawable.icon_third_cup, R.drawable.icon_third_cup_selected))
        cupCapacityList.add(CupCapacityData(300, false, false, R.drawable.icon_fourth_cup, R.drawable.icon_fourth_cup_selected))
        cupCapacityList.add(CupCapacityData(500, false, false, R.drawable.icon_five_cup, R.drawable.icon_five_cup_selected))

        cupEditReq?.let { cupEditReq ->
            if (cupEditReq.is_customize == 1) {
                cupCapacityList.add(
                    CupCapacityData(
                        cupEditReq.default_cup_volume ?: 0,
                        true,
                        true,
                        R.drawable.icon_custom_cup,
                        R.drawable.icon_custom_cup_selected
                    )
                )
            } else {
                // Marks only the first fixed cup whose capacity equals cup_volume. With a value
                // such as 250, none matches and nothing is selected.
                for (cup in cupCapacityList) {
                    if (cup.capacity == cupEditReq.cup_volume) {
                        cup.selected = true
                        break
                    }
                }
                cupCapacityList.add(
                    CupCapacityData(
                        cupEditReq.default_cup_volume ?: 0,
                        false,
                        true,
                        R.drawable.icon_custom_cup,
                        R.drawable.icon_custom_cup_selected
                    )
                )
            }
        } ?: run {
            // Without an extra, index 1 (capacity 100) is preselected and the custom entry starts
            // at capacity 0.
            cupCapacityList[1].selected = true
            cupCapacityList.add(
                CupCapacityData(
                    0,
                    false,
                    true,
                    R.drawable.icon_custom_cup,
                    R.drawable.icon_custom_cup_selected
                )
            )
        }

        adapter.notifyDataSetChanged()
    }

    override fun initView() {
        binding.startTimeClickArea.singleClick {
            // The isShowing check stops a second open while the dialog is up, and isFinishing
            // avoids showing it on a closing activity. The "08:00" fallback matches the default
            // written when the switch is turned on.
            if (!startTimeDialog.isShowing && !isFinishing) {
                startTimeDialog.setTitleAndTime(getString(R.string.reminder_start),
                    remindData?.startTime ?: "08:00")
            }
        }

        binding.widgetsTv.singleClick {
            ReportHelper.reportHomeDrinkWidgetsClick()
            WidgetActivity.start(this@WaterSettingActivity)
        }

        binding.endTimeClickArea.singleClick {
            if (!endTimeDialog.isShowing && !isFinishing) {
                endTimeDialog.setTitleAndTime(getString(R.string.reminder_end),
                    remindData?.endTime ?: "22:00")
            }
        }

        binding.intervalClickArea.singleClick {
            if (!intervalDialog.isShowing && !isFinishing) {
                // The interval is passed as text, for example 1.0f becomes "1.0", and "1" is used
                // when no reminder exists.
                intervalDialog.selectTime(remindData?.interval?.toString() ?: "1")
            }
        }

        binding.vSwitchView.singleClick {
            // Cancels any running expand or collapse so that two animators never drive the
            // container height at once. On Android, cancel also fires that animator's
            // onAnimationEnd.
            animator?.cancel()
            if (binding.switcher.isChecked) {
                ReportHelper.reportDrinkReminderClick("关闭")
                //关闭
                binding.switcher.isChecked = false
                // An empty value is what initData() reads as "reminder off" on the next launch.
                AppPreferences.get().setWaterRemind("")
                remindData = null

                // Collapses from the container's current measured height, which may be partway
                // through an expand, down to 0.
                animator = ValueAnimator.ofInt(binding.drinkRemindTimeContainer.height, 0)
                animator?.addUpdateListener {
                    val value = it.animatedValue as Int
                    val layoutParams = binding.drinkRemindTimeContainer.layoutParams
                    layoutParams?.height = value
                    binding.drinkRemindTimeContainer.layoutParams = layoutParams
                }
                animator?.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        // Height is forced to 0 before hiding so that a later expand starts from a
                        // collapsed layout.
                        binding.drinkRemindTimeContainer.layoutParams?.height = 0
                        binding.drinkRemindTimeContainer.gone()
                        binding.testLayout.gone()
                    }

                    override fun onAnimationCancel(animator: Animator) {
                    }

                    override fun onAnimationRepeat(animator: Animator) {
                    }
                })
                animator?.duration = 200
                animator?.start()
                AppPreferences.get().commit()
            } else {
                ReportHelper.reportDrinkReminderClick("打开")
                //开启
                if(AppPreferences.get().checkWaterRemindPermission(this)){
                    binding.switcher.isChecked = true
                    AppPreferences.get().setWaterRemindEnabled(true)
                    // Defaults are 08:00 to 22:00 with a 1-hour interval, and the same values are
                    // written to the labels when the animation ends.
                    remindData = WaterRemindData("08:00","22:00",1f)
                    val remindDataJson = Gson().toJson(remindData)
                    AppPreferences.get().setWaterRemind(remindDataJson)
                    binding.drinkRemindTimeContainer.visible()
                    // Expands to a fixed 161dp, converted to pixels, instead of measuring the
                    // content.
                    animator = ValueAnimator.ofInt(0, DimensionUtils.dpToPx(161f))
                    animator?.addUpdateListener {
                        val value = it.animatedValue as Int
                        val layoutParams = binding.drinkRemindTimeContainer.layoutParams
                        layoutParams?.height = value
                        binding.drinkRemindTimeContainer.layoutParams = layoutParams
                    }
                    animator?.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {
                        }

                        override fun onAnimationEnd(animator: Animator) {
                            // The labels and testLayout appear only after the expand ends, while
                            // the values are already saved below.
                            binding.testLayout.visible()
                            binding.startTimeValueTv.text = "08:00"
                            binding.endTimeValueTv.text = "22:00"
                            binding.intervalValueTv.text = "1 ${getString(R.string.hour)}"
                        }

                        override fun onAnimationCancel(animator: Animator) {
                        }

                        override fun onAnimationRepeat(animator: Animator) {
                        }
                    })
                    animator?.duration = 200
                    animator?.start()

                    remindData?.apply {
                        // Passes the new defaults to saveWaterRemindTime, the same call each
                        // dialog makes after an edit.
                        AppPreferences.get().saveWaterRemindTime(startTime,interval,endTime)
                    }
                }
            }
            // Runs on every tap of the switch, whichever branch ran and even when the permission
            // check failed.
            AppPreferences.get().markChanged(true)
        }
    }

    override fun initConfig() {
        // The binder is registered before the adapter is attached, so the list can render
        // CupCapacityData items.
        adapter.register(CupCapacityData::class.java, CupCapacityItemBinder(this))
        binding.cupList.apply {
            adapter = this@WaterSettingActivity.adapter
            // Three columns, so the six cup entries fill two rows.
            layoutManager = GridLayoutManager(this@WaterSettingActivity, 3)
        }
        binding.toolsBar.apply {
            setBackClick {
                // Back simply closes the screen, because each edit was already persisted when it
                // was made.
                finish()
            }
            setStatesBarHeight()
            setToolbarTitle(getString(R.string.settings))
        }
    }

}
