/*
 * Builds the settings screen as three registered lists: profile, reminder toggles and policy or
 * feedback links, plus a version label and toolbar. Reminder state lives in the AppPreferences
 * singleton and is read back each time a row binds. `remindData` holds the drink-reminder times in
 * memory, loaded from stored JSON or reset to defaults. The three lazy picker dialogs edit that
 * object. Each change is written back as JSON, rescheduled through `scheduleDrink` and redrawn by
 * rebinding the reminder list, so preferences and screen stay in step.
 */
package com.solnevik.fasteasy.activity

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.Gson
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.customView.SwitchButton
import com.solnevik.fasteasy.databinding.ActivitySettingsBinding
import com.solnevik.fasteasy.dialog.WaterRemindDialog
import com.solnevik.fasteasy.dialog.WaterReminderDialog
import com.solnevik.fasteasy.helpers.AppPreferences
import com.solnevik.fasteasy.helpers.AppReviewHelper
import com.solnevik.fasteasy.helpers.JsonHelper
import com.solnevik.fasteasy.helpers.PolicyNavigator
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.model.WaterRemindData
import kotlin.jvm.JvmStatic
import me.simple.ktx.gone
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.nm.NiceActivity
import units.DimensionUtils

class SettingsActivity : NiceActivity<ActivitySettingsBinding>() {

    /**
     * In-memory copy of the drink-reminder schedule, shared by the drink row and the three
     * pickers. It stays null until stored JSON is found or the drink switch is turned on, and
     * while it is null the picker callbacks do nothing.
     */
    private var remindData: WaterRemindData? = null
    /**
     * One animator shared by every expand and collapse of the drink row's container. It is
     * cancelled before a new one starts, so two animations never set the height at once.
     */
    private var animator: ValueAnimator? = null

    companion object Launcher {
        @JvmStatic
        fun start(context: Context) {
            // Needs only a Context and carries no extras, because the screen reads all of its
            // state from preferences.
            val intent = Intent(context, SettingsActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Created on first use by the privacy or terms rows.
     */
    private val policyNavigator by lazy {
        PolicyNavigator()
    }

    override fun initData() {
        // An empty string means no schedule was ever saved, so `remindData` stays null and the
        // drink row shows no times.
        val json = AppPreferences.Holder.get().remindJson
        if (json.isNotEmpty()) {
            remindData = JsonHelper.toAdapter(WaterRemindData::class.java).fromJson(json)
            // Rebinds only the drink row, so its start, end and interval texts pick up the freshly
            // parsed data.
            binding.reminderRecy.notifyItemChanged("notifyDrink")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initConfig() {
        // The impression is reported each time the screen is configured, before any rows are
        // built.
        ReportHelper.reportMySettingImpression()
        binding.toolsBar.setBackClick {
            finish()
        }
        // The version number is fixed text added after the localised label, not read from the
        // package.
        binding.versionTv.text = getString(R.string.version) + " 1.0.7"
        binding.toolsBar.setStatesBarHeight()
        binding.toolsBar.setToolbarTitle(getString(R.string.settings))
        binding.aboutMeRecy.apply {
            // Each row is registered with a type key, a bind block and a click handler, and
            // `build()` then shows the registered rows.
            register(R.layout.item_mine_layout)
                .withType("profile")
                .withBlock { holder ->
                    holder.setImage(R.id.iconImg, R.drawable.icon_person_info_flag)
                    holder.setText(R.id.contentTv, R.string.my_profile)
                    val more = holder.getView<ImageView>(R.id.moreArrowImg)
                    val switcher = holder.getView<SwitchButton>(R.id.switcher)
                    // Shared row layout: link rows show the arrow and hide the switch, and toggle
                    // rows do the opposite.
                    more?.let { it.visible() }
                    switcher?.let { it.gone() }
                }
                .withOnItemClick {
                    MyProfileActivity.start(this@SettingsActivity)
                }
            build()
        }
        // The type keys registered here ("notifySwitch", "notifyFast", "notifyDrink") are what
        // `notifyItemChanged` uses to rebind a single row when another row changes shared
        // preferences.
        binding.reminderRecy.apply {
            register(R.layout.item_mine_layout)
                .withType("notifySwitch")
                .withBlock { holder ->
                    holder.setImage(R.id.iconImg, R.drawable.icon_notification)
                    holder.setText(R.id.contentTv, R.string.notification)
                    val more = holder.getView<ImageView>(R.id.moreArrowImg)
                    val switcher = holder.getView<SwitchButton>(R.id.switcher)
                    // Taps are taken on this separate overlay view, not on the switch itself. The
                    // handlers below decide whether the switch actually flips.
                    val switchClickArea = holder.getView<View>(R.id.v_switch_view)
                    more?.let { it.gone() }
                    switcher?.let { it.visible() }
                    switchClickArea?.let { it.visible() }
                    // The master switch reflects the stored flag each time the row binds, so a
                    // rebind after other rows change it shows the current value.
                    switcher?.isChecked = AppPreferences.Holder.get().isNotifyOn
                    switchClickArea?.singleClick {
                        // The report label is chosen from the state before the tap: a checked
                        // switch means the user is turning it off.
                        if (switcher?.isChecked == true) {
                            ReportHelper.reportTotalPushClick("关闭")
                        } else {
                            ReportHelper.reportTotalPushClick("开启")
                        }
                        // Turning the master switch off clears both sub-reminder flags. Turning it
                        // on needs the permission check and then sets both flags, schedules
                        // notifications and reloads `remindData` from storage. If the permission
                        // is refused, nothing changes.
                        if (switcher?.isChecked == true) {
                            switcher.isChecked = false
                            AppPreferences.Holder.get().enableNotify(false)
                            AppPreferences.Holder.get().isDrinkOn = false
                            AppPreferences.Holder.get().isFastNotifyOn = false
                        } else {
                            if (AppPreferences.Holder.get().checkPermission(this@SettingsActivity)) {
                                switcher?.isChecked = true
                                AppPreferences.Holder.get().isDrinkOn = true
                                AppPreferences.Holder.get().isFastNotifyOn = true
                                AppPreferences.Holder.get().scheduleNotify()
                                remindData = JsonHelper.toAdapter(WaterRemindData::class.java).fromJson(
                                    AppPreferences.Holder.get().remindJson
                                )
                            }
                        }
                        // Both sub-rows rebind so their switches match the flags just written.
                        binding.reminderRecy.notifyItemChanged("notifyFast")
                        binding.reminderRecy.notifyItemChanged("notifyDrink")
                        // The stored master flag follows the switch's final state, so a refused
                        // permission leaves it false.
                        AppPreferences.Holder.get().isNotifyOn = switcher?.isChecked == true
                    }
                }
                .withPadding(
                    DimensionUtils.intDpToPx(14),
                    Color.parseColor("#F9F9F9"),
                    DimensionUtils.intDpToPx(1)
                )
            register(R.layout.item_mine_layout)
                .withType("notifyFast")
                .withBlock { holder ->
                    holder.setImage(R.id.iconImg, R.drawable.icon_reminder)
                    holder.setText(R.id.contentTv, R.string.end_reminder)
                    val more = holder.getView<ImageView>(R.id.moreArrowImg)
                    val switcher = holder.getView<SwitchButton>(R.id.switcher)
                    val switchClickArea = holder.getView<View>(R.id.v_switch_view)
                    // The switch is set from the stored fasting flag before the click handler is
                    // attached, so a rebind never fires the handler.
                    switcher?.isChecked = AppPreferences.Holder.get().isFastNotifyOn
                    more?.let { it.gone() }
                    switcher?.let { it.visible() }
                    switchClickArea?.let { it.visible() }
                    switchClickArea?.singleClick {
                        if (switcher?.isChecked == true) {
                            ReportHelper.reportFastingPushClick("关闭")
                        } else {
                            ReportHelper.reportFastingPushClick("开启")
                        }
                        // Turning off stops the fasting notifications first and only then unchecks
                        // the switch.
                        if (switcher?.isChecked == true) {
                            AppPreferences.Holder.get().stopFastNotify()
                            switcher.isChecked = false
                        } else {
                            // The fasting switch is checked only when the permission check passes.
                            if (AppPreferences.Holder.get().checkPermission(this@SettingsActivity)) {
                                switcher?.isChecked = true
                                AppPreferences.Holder.get().startFastNotify()
                                // Turning on a sub-reminder also turns on the master flag if it
                                // was off. The master row is then rebound so its switch shows
                                // checked.
                                if (!AppPreferences.Holder.get().isNotifyOn) {
                                    AppPreferences.Holder.get().isNotifyOn = true
                                    binding.reminderRecy.notifyItemChanged("notifySwitch")
                                }
                            }
                        }
                        // The flag is saved from the final switch state, so a refused permission
                        // keeps it false.
                        AppPreferences.Holder.get().isFastNotifyOn = switcher?.isChecked == true
                    }
                }
                .withPadding(
                    DimensionUtils.intDpToPx(14),
                    Color.parseColor("#F9F9F9"),
                    DimensionUtils.intDpToPx(1)
                )
            // Uses its own layout with a collapsible container holding the start, end and interval
            // fields. The container is shown at 173dp while drinking reminders are on and hidden
            // otherwise.
            register(R.layout.item_reminder)
                .withType("notifyDrink")
                .withBlock { holder ->
                    holder.setImage(R.id.iconImg, R.drawable.icon_water)
                    holder.setText(R.id.contentTv, R.string.drink_water_reminder)
                    val more = holder.getView<ImageView>(R.id.moreArrowImg)
                    val switcher = holder.getView<SwitchButton>(R.id.switcher)
                    val container = holder.getView<ConstraintLayout>(R.id.containerLayout)
                    val startTv = holder.getView<TextView>(R.id.start)
                    val end = holder.getView<TextView>(R.id.end)
                    val intervalTv = holder.getView<TextView>(R.id.Interval)
                    val switchClickArea = holder.getView<View>(R.id.v_switch_view)
                    more?.let { it.gone() }
                    switcher?.let { it.visible() }
                    switchClickArea?.let { it.visible() }

                    startTv?.singleClick {
                        // Ignores taps while the picker is already up or the activity is closing.
                        // Until data exists, the defaults 08:00 and 22:00 are passed in.
                        if (!startTimePicker.isShowing && !isFinishing) {
                            startTimePicker.setTitleAndTime(
                                getString(R.string.reminder_start),
                                remindData?.startTime ?: "08:00"
                            )
                        }
                    }
                    end?.singleClick {
                        if (!endTimePicker.isShowing && !isFinishing) {
                            endTimePicker.setTitleAndTime(
                                getString(R.string.reminder_end),
                                remindData?.endTime ?: "22:00"
                            )
                        }
                    }
                    intervalTv?.singleClick {
                        if (!intervalPicker.isShowing && !isFinishing) {
                            // The interval goes to the picker as text, for example 1.5f becomes
                            // "1.5", and "1" is used when no data exists.
                            intervalPicker.selectTime(remindData?.interval?.toString() ?: "1")
                        }
                    }
                    // The texts and container visibility are set only when a schedule exists. With
                    // no data, the container keeps the state it was inflated with.
                    remindData?.let {
                        holder.setText(R.id.startTimeTv, it.startTime)
                        holder.setText(R.id.endTimeTv, it.endTime)
                        // Drops a trailing ".0" from the float text. For example, 2.0f gives "2",
                        // labelled "hours", and 1.0f gives "1", labelled "hour".
                        val interval = it.interval.toString().replace(".0", "")
                        val hourUnit: String = if (interval == "1") {
                            getString(R.string.hour)
                        } else {
                            getString(R.string.hours)
                        }
                        holder.setText(R.id.IntervalTv, "$interval $hourUnit")
                        if (AppPreferences.Holder.get().isDrinkOn) {
                            container?.let {
                                it.visible()
                                // The fixed expanded height of 173dp matches the target of the
                                // expand animation further down.
                                it.layoutParams?.height = DimensionUtils.intDpToPx(173)
                                // Assigning the layout params back to the view makes it lay out
                                // again, so the changed height takes effect.
                                it.layoutParams = it.layoutParams
                            }
                        } else {
                            container?.let { it.gone() }
                        }
                    }
                    // The switch state is set after the schedule fields, from the stored flag and
                    // not from whether `remindData` exists.
                    switcher?.isChecked = AppPreferences.Holder.get().isDrinkOn
                    switchClickArea?.singleClick {
                        if (switcher?.isChecked == true) {
                            ReportHelper.reportDrinkPushClick("关闭")
                        } else {
                            ReportHelper.reportDrinkPushClick("开启")
                        }
                        // Stops any running expand or collapse so it cannot keep writing heights
                        // while the new one runs.
                        animator?.cancel()
                        if (switcher?.isChecked == true) {
                            switcher.isChecked = false
                            // Collapses from the container's current measured height, for example
                            // 173dp in pixels, down to 0 over 200ms. A container not yet measured
                            // gives 0.
                            animator = ValueAnimator.ofInt(container?.height ?: 0, 0)
                            animator?.addUpdateListener { values ->
                                val supplement = values.animatedValue as Int
                                // Each animation frame writes the new height and reassigns the
                                // params so the change is laid out.
                                container?.layoutParams?.height = supplement
                                container?.layoutParams = container?.layoutParams
                            }
                            animator?.addListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    // The container is hidden once it reaches zero height, so it
                                    // takes no space while collapsed.
                                    container?.let { it.gone() }
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                }

                                override fun onAnimationRepeat(animation: Animator) {
                                }
                            })
                            animator?.duration = 200
                            animator?.start()
                            // Cancels the scheduled drink reminders at the same moment the row
                            // starts collapsing.
                            AppPreferences.Holder.get().stopDrinkReminder()
                        } else {
                            if (AppPreferences.Holder.get().checkPermission(this@SettingsActivity)) {
                                switcher?.isChecked = true
                                // Turning drinking reminders back on always restarts from 08:00 to
                                // 22:00 every 1 hour, replacing any times saved earlier. The texts
                                // are filled in directly so they show before any rebind.
                                remindData = WaterRemindData("08:00", "22:00", 1f)
                                holder.setText(R.id.startTimeTv, "08:00")
                                holder.setText(R.id.endTimeTv, "22:00")
                                holder.setText(
                                    R.id.IntervalTv,
                                    "1 ${getString(R.string.hour)}"
                                )
                                // The container is made visible before growing from 0 to 173dp,
                                // otherwise the animated heights would not be seen.
                                container?.let { it.visible() }
                                animator = ValueAnimator.ofInt(0, DimensionUtils.intDpToPx(173))
                                animator?.addUpdateListener { values ->
                                    val supplement = values.animatedValue as Int
                                    container?.layoutParams?.height = supplement
                                    container?.layoutParams = container?.layoutParams
                                }
                                animator?.duration = 200
                                animator?.start()
                                // As with the fasting row, enabling drink reminders also switches
                                // the master flag on and rebinds its row.
                                if (!AppPreferences.Holder.get().isNotifyOn) {
                                    AppPreferences.Holder.get().isNotifyOn = true
                                    binding.reminderRecy.notifyItemChanged("notifySwitch")
                                }
                                // The defaults are saved here, so the next load in initData() finds
                                // non-empty JSON, and scheduled at once, as the pickers do.
                                AppPreferences.Holder.get().saveRemindJson(
                                    Gson().toJson(
                                        remindData
                                    )
                                )
                                // Uses the same three values that were just saved, so what is
                                // scheduled matches the stored JSON.
                                remindData?.let { data ->
                                    AppPreferences.Holder.get().scheduleDrink(data.startTime, data.interval, data.endTime)
                                }
                            }
                        }
                        // Saved from the final switch state, so a refused permission leaves
                        // drinking reminders off.
                        AppPreferences.Holder.get().isDrinkOn = switcher?.isChecked == true
                    }
                }
            build()
        }
        // Inside this block, `binding.contactUsRecy.register` and the bare `register` calls target
        // the same list, so all four rows join one list built at the end.
        binding.contactUsRecy.apply {
            //隐私政策
            binding.contactUsRecy.register(R.layout.item_mine_layout)
                .withType("privacy")
                .withBlock { holder ->
                    holder.setImage(R.id.iconImg, R.drawable.icon_privacy_policy)
                    holder.setText(R.id.contentTv, R.string.privacy_policy)
                    val more = holder.getView<ImageView>(R.id.moreArrowImg)
                    val switcher = holder.getView<SwitchButton>(R.id.switcher)
                    more?.let { it.visible() }
                    switcher?.let { it.gone() }
                }
                .withOnItemClick {
                   // Opens the privacy policy with a fixed source label for this screen. The terms
                   // row below does the same.
                   policyNavigator.openPrivacyPolicy(this@SettingsActivity, "设置")
                }
                .withPadding(
                    DimensionUtils.intDpToPx(14),
                    Color.parseColor("#F9F9F9"),
                    DimensionUtils.intDpToPx(1)
                )

            //服务条款
            binding.contactUsRecy.register(R.layout.item_mine_layout)
                .withType("termsOfUse")
                .withBlock { holder ->
                    holder.setImage(R.id.iconImg, R.drawable.ic_setting_terms_of_use)
                    holder.setText(R.id.contentTv, R.string.terms_of_us)
                    val more = holder.getView<ImageView>(R.id.moreArrowImg)
                    val switcher = holder.getView<SwitchButton>(R.id.switcher)
                    more?.let { it.visible() }
                    switcher?.let { it.gone() }

                }.withOnItemClick {
                    policyNavigator.openTermsOfUse(this@SettingsActivity, "设置")
                }.withPadding(
                    DimensionUtils.intDpToPx(14),
                    Color.parseColor("#F9F9F9"),
                    DimensionUtils.intDpToPx(1)
                )

            register(R.layout.item_mine_layout)
                .withType("review")
                .withBlock { holder ->
                    holder.setImage(R.id.iconImg, R.drawable.icon_rate_us)
                    holder.setText(R.id.contentTv, R.string.rate_us)
                    val more = holder.getView<ImageView>(R.id.moreArrowImg)
                    val switcher = holder.getView<SwitchButton>(R.id.switcher)
                    more?.let { it.visible() }
                    switcher?.let { it.gone() }
                }
                .withOnItemClick {
                    // Reports the click before asking the review helper to request an in-app
                    // review. A new helper is created for each tap.
                    ReportHelper.reportContactUsClick("评价的点击")
                    AppReviewHelper(this@SettingsActivity).requestReview()
                }
                .withPadding(
                    DimensionUtils.intDpToPx(14),
                    Color.parseColor("#F9F9F9"),
                    DimensionUtils.intDpToPx(1)
                )
            register(R.layout.item_mine_layout)
                .withType("feedback")
                .withBlock { holder ->
                    holder.setImage(R.id.iconImg, R.drawable.icon_feed_back)
                    holder.setText(R.id.contentTv, R.string.feedback)
                    val more = holder.getView<ImageView>(R.id.moreArrowImg)
                    val switcher = holder.getView<SwitchButton>(R.id.switcher)
                    more?.let { it.visible() }
                    switcher?.let { it.gone() }
                }
                .withOnItemClick {
                    ReportHelper.reportContactUsClick("反馈的点击")
                    // Reports the click, then opens the feedback screen.
                    FeedBackActivity.start(this@SettingsActivity)
                }
                .withPadding(
                    DimensionUtils.intDpToPx(14),
                    Color.parseColor("#F9F9F9"),
                    DimensionUtils.intDpToPx(1)
                )
            build()
        }
    }

    /**
     * Nothing to do here. All list and toolbar setup happens in `initConfig()`.
     */
    override fun initView() {

    }

    /**
     * Built on first tap of the start field. When a time is chosen, the callback stores it in
     * `remindData`, saves the whole object as JSON, reschedules with all three values and rebinds
     * every reminder row so the texts update.
     */
    private val startTimePicker by lazy {
        WaterReminderDialog(this) {
            remindData?.startTime = it
            remindData?.let { data ->
                AppPreferences.Holder.get().saveRemindJson(Gson().toJson(data))
                AppPreferences.Holder.get().scheduleDrink(
                    data.startTime,
                    data.interval,
                    data.endTime
                )
                binding.reminderRecy.notifyDataSetChanged()
            }
        }
    }

    /**
     * Same flow as the start picker, but it writes `endTime`. Saving and rescheduling use the
     * current start and interval together with the new end.
     */
    private val endTimePicker by lazy {
        WaterReminderDialog(this) {
            remindData?.endTime = it
            remindData?.let { data ->
                AppPreferences.Holder.get().saveRemindJson(Gson().toJson(data))
                AppPreferences.Holder.get().scheduleDrink(
                    data.startTime,
                    data.interval,
                    data.endTime
                )
                binding.reminderRecy.notifyDataSetChanged()
            }
        }
    }

    /**
     * A different dialog that returns a float interval. It is stored, saved and rescheduled, and
     * the drink row then shows it through the ".0" trimming in its bind block, for example 3.0f
     * shows as "3 hours".
     */
    private val intervalPicker by lazy {
        WaterRemindDialog(this) {
            remindData?.interval = it
            remindData?.let { data ->
                AppPreferences.Holder.get().saveRemindJson(Gson().toJson(data))
                AppPreferences.Holder.get().scheduleDrink(
                    data.startTime,
                    data.interval,
                    data.endTime
                )
                binding.reminderRecy.notifyDataSetChanged()
            }
        }
    }

}
