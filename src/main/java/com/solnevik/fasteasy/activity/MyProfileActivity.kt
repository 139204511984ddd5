/*
 * Loads the user's base profile from the server, copies it into an editable request object and
 * builds two lists of rows: base info and targets. The rows open picker dialogs. Each picker
 * callback writes the new value into profileData, updates the matching row found by its title
 * text, and sends the whole request back through saveUserInfo. The current-weight row is refreshed
 * from a WeightEvent received over EventBus, not from a dialog callback here. Rows and profileData
 * exist only after getUserConfig succeeds, so earlier saves do nothing. EventBus registration in
 * initConfig is paired with unregistration in onDestroy.
 */
package com.solnevik.fasteasy.activity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.solnevik.fasteasy.AppConstants
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.ActivityMyProfileBinding
import com.solnevik.fasteasy.dialog.AgePickerDialog
import com.solnevik.fasteasy.dialog.CommonTipsDialog
import com.solnevik.fasteasy.dialog.GenderPickerDialog
import com.solnevik.fasteasy.dialog.HeightDialog
import com.solnevik.fasteasy.dialog.TargetPickerDialog
import com.solnevik.fasteasy.dialog.WeightNotifyDialog
import com.solnevik.fasteasy.dialog.WeightPickerDialog
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.helpers.ToastHelper
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.ktxs.launchOnLifecycle
import com.solnevik.fasteasy.model.User
import com.solnevik.fasteasy.model.event.TargetWeightEvent
import com.solnevik.fasteasy.model.event.WeightEvent
import com.solnevik.fasteasy.model.req.EditUserBaseInfoReq
import com.solnevik.fasteasy.net.NetManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.invisible
import me.simple.ktx.visible
import me.simple.ktx.singleClick
import me.simple.nm.NiceActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import units.DimensionUtils

class MyProfileActivity : NiceActivity<ActivityMyProfileBinding>() {
    /**
     * Null until getUserConfig succeeds. Every edit mutates this one object and sends all of it,
     * so untouched fields are resent with the values loaded from the server.
     */
    private var profileData: EditUserBaseInfoReq? = null

    /**
     * Entry point for other screens. The activity takes no extras and loads everything itself.
     */
    companion object Launcher {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MyProfileActivity::class.java))
        }
    }

    /**
     * Built lazily on first show. Confirming hands off to UserManager.logout with this activity.
     */
    private val logOutDialog by lazy {
        CommonTipsDialog(this, getString(R.string.are_sure_log_out), object : CommonTipsDialog.TipsCallback() {
            override fun onConfirm() {
                UserManager.logout(this@MyProfileActivity)
            }

        })
    }

    /**
     * Confirming starts deleteUser. Cancelling does nothing here.
     */
    private val deleteAccountDialog by lazy {
        CommonTipsDialog(this, getString(R.string.are_you_sure_to_delete_all_of_your_data_and_progress), object : CommonTipsDialog.TipsCallback() {
            override fun onConfirm() {
                deleteUser()
            }

        })
    }

    /**
     * Age is stored as the picker's text converted to a string. No unit or range check is done
     * before saving.
     */
    private val agePickerDialog by lazy {
        AgePickerDialog(this) { text ->
            profileData?.age = text.toString()
            // Rows are looked up by their title text, so this string must match the one passed to
            // withType() when the row was built. If the row is missing, nothing is updated.
            binding.baseInfoList.findViewHolder(getString(R.string.age))?.setText(R.id.valueTv, text.toString())
            saveUserInfo()
        }
    }

    /**
     * No callback is passed, so nothing in this file saves the current weight directly. The row is
     * updated in weightUpdate instead.
     */
    private val currentWeightDialog by lazy {
        WeightNotifyDialog(this)
    }

    /**
     * Rejects a target heavier than the current weight, compared in the user's own unit. For
     * example, with a current weight of 70 kg, picking 72 shows "Input error" and nothing is
     * stored or saved, while picking 65 goes on.
     */
    private val targetWeightDialog by lazy {
        WeightPickerDialog(this) { text ->
            val selectedWeight = text.toFloat()
            // Current weight is read from the cached UserManager.user, not from profileData. If
            // there is no cached user, the non-metric branch yields 0, so every positive selection
            // is rejected.
            val currentWeight = if (UserManager.user?.isChinaUnit() == true) {
                UserManager.user?.weight_kg ?: 0f
            } else {
                UserManager.user?.weight_lb ?: 0f
            }

            if (selectedWeight > currentWeight) {
                ToastHelper.showLongToast("Input error")
                return@WeightPickerDialog
            }

            // Both kg and lb fields are written, the picked one as typed and the other converted.
            // This keeps the pair consistent when the request is sent, e.g. 65 kg also fills
            // target_weight_lb from kgToPounds(65).
            if (UserManager.user?.isChinaUnit() == true) {
                profileData?.target_weight_kg = text
                profileData?.target_weight_lb = DimensionUtils.kgToPounds(selectedWeight).toString()
                binding.targetInfoList.findViewHolder(getString(R.string.target_weight))?.setText(R.id.valueTv, "${text} kg")
            } else {
                profileData?.target_weight_lb = text
                profileData?.target_weight_kg = DimensionUtils.poundsToKg(selectedWeight).toString()
                binding.targetInfoList.findViewHolder(getString(R.string.target_weight))?.setText(R.id.valueTv, "${text} lb")
            }
            // The TargetWeightEvent is posted only after the server reports success. In both
            // branches it carries (kg, lb) in that order, whichever unit was picked.
            saveUserInfo {
                (if (UserManager.user?.isChinaUnit() == true) {
                    TargetWeightEvent(selectedWeight, DimensionUtils.kgToPounds(selectedWeight))
                } else {
                    TargetWeightEvent(DimensionUtils.poundsToKg(selectedWeight), selectedWeight)
                }).postEvent()
            }
        }
    }


    /**
     * The picker gives a zero-based index but the server field is one-based, so index 0 is stored
     * as "1". The row text falls back to the first goal when the index is out of range.
     */
    private val goalPickerDialog by lazy {
        TargetPickerDialog(this) { goalIndex ->
            profileData?.desired_goal = (goalIndex + 1).toString()
            binding.targetInfoList.findViewHolder(getString(R.string.my_goal))?.setText(R.id.valueTv, AppConstants.goals.getOrElse(goalIndex) { AppConstants.goals[0] })
            saveUserInfo()
        }
    }


    /**
     * Metric users edit centimetres and feet are derived; everyone else edits feet and centimetres
     * are derived. The row shows the value as typed with its unit.
     */
    private val heightPickerDialog by lazy {
        HeightDialog(this) { text ->
            if (UserManager.user?.isChinaUnit() == true) {
                profileData?.stature_cm = text
                profileData?.stature_ft = DimensionUtils.cmToFeet(text.toFloat()).toString()
                binding.baseInfoList.findViewHolder(getString(R.string.height))?.setText(R.id.valueTv, "${text} cm")
            } else {
                profileData?.stature_ft = text
                profileData?.stature_cm = DimensionUtils.feetToCm(text.toFloat()).toString()
                binding.baseInfoList.findViewHolder(getString(R.string.height))?.setText(R.id.valueTv, "${text} ft")
            }
            saveUserInfo()
        }
    }


    /**
     * The whole update, including the save, runs only if the gender row's holder is found. Only
     * the exact female string maps to "2"; any other value is stored as "1".
     */
    private val genderPickerDialog by lazy {
        GenderPickerDialog(this) { gender ->
            binding.baseInfoList.findViewHolder(getString(R.string.gender))?.let { holder ->
                holder.setText(R.id.valueTv, gender)
                if (gender == getString(R.string.female)) {
                    profileData?.sex = "2"
                } else {
                    profileData?.sex = "1"
                }
                saveUserInfo()
            }
        }
    }


    /**
     * The profile load is the only start-up work. The rows are built from its result.
     */
    override fun initData() {
        getUserConfig()
    }

    /**
     * Shows loading, then calls disableUser off the main thread. On success the user is logged
     * out; otherwise the server message is toasted.
     */
    private fun deleteUser() {
        showLoading()
        val handler = CoroutineExceptionHandler { _, throwable ->
            NetManager.handleError(throwable)
            // The loading dialog shown by showLoading() must be dismissed on the exception path too, or it
            // would stay on screen.
            dismissLoading()
        }
        launchOnLifecycle(handler) {
            val resp = withContext(Dispatchers.IO) {
                NetManager.apis.disableUser()
            }
            dismissLoading()
            if (resp.isSuccessful()) {
                UserManager.logout(this@MyProfileActivity)
            } else {
                ToastHelper.showLongToast(resp.msg)
            }
        }
    }

    /**
     * Fetches the base profile and dismisses loading after a 500 ms delay on both the success and
     * exception paths. A successful reply with data builds profileData and then the rows. A
     * successful reply with null data builds nothing, leaving the screen without rows.
     */
    private fun getUserConfig() {
        showLoading()
        val handler = CoroutineExceptionHandler { _, throwable ->
            NetManager.handleError(throwable)
            Handler(Looper.getMainLooper()).postDelayed({
                dismissLoading()
            }, 500L)

        }
        launchOnLifecycle(handler) {
            val resp = withContext(Dispatchers.IO) {
                NetManager.apis.getUserBase()
            }
                Handler(Looper.getMainLooper()).postDelayed({
                    dismissLoading()
                }, 500L)
            if (resp.isSuccessful()) {
                resp.data?.let { user: User ->
                    profileData = EditUserBaseInfoReq()
                    profileData?.let { data ->
                        data.sex = (user.sex ?: 1).toString()
                        data.age = (user.age ?: 0).toString()
                        // Copies the server's unit type and visitor flag into the cached user and
                        // persists it before the rows are built. This makes the isChinaUnit checks
                        // in the rows follow the server. If no user is cached, this is skipped.
                        UserManager.user?.apply {
                            unit = user.unit_type ?: 0
                            is_visitor = user.is_visitor
                            UserManager.saveUser(this)
                        }

                        data.stature_cm = (user.stature_cm ?: 0).toString()
                        data.stature_ft = (user.stature_ft ?: 0).toString()

                        data.cur_weight_kg = (user.cur_weight_kg ?: 0).toString()
                        data.cur_weight_lb = (user.cur_weight_lb ?: 0).toString()

                        data.desired_goal = (user.desired_goal ?: 0).toString()

                        data.target_weight_kg = (user.target_weight_kg ?: 0).toString()
                        data.target_weight_lb = (user.target_weight_lb ?: 0).toString()

                        // Called only here, after profileData is fully filled, because the row
                        // blocks read its fields.
                        bindProfileItems()
                    }
                }
            } else {
                ToastHelper.showLongToast(resp.msg)
            }
        }
    }

    /**
     * 保存用户信息并执行回调
     * @param onResultSuccess 保存成功后的回调
     */
    private fun saveUserInfo(onResultSuccess: (() -> Unit)? = null) {
        // Guards edits made before the profile has loaded.
        if (profileData == null) return
        val handler = CoroutineExceptionHandler { _, throwable ->
            NetManager.handleError(throwable)
        }
        launchOnLifecycle(handler) {
            val resp = withContext(Dispatchers.IO) {
                // Reads profileData when the request runs. Because it is the same object the
                // callbacks mutate, it carries every edit made so far. On an exception the handler
                // reports it and onResultSuccess is not run.
                NetManager.apis.editUserBaseInfo(profileData!!)
            }
            if (resp.isSuccessful()) {
                // 执行保存后的操作
                onResultSuccess?.invoke()
            } else {
                ToastHelper.showLongToast(resp.msg)
            }
        }
    }

    /**
     * Registers four rows in the base list and two in the target list. Each row gets a block that
     * fills its title and value, and a type key that findViewHolder uses later. Each also gets a
     * click handler and a 14 dp padding with a 1 dp divider. build() runs after each list's rows
     * are registered. The logout and delete controls are made visible only here, after a
     * successful load.
     */
    private fun bindProfileItems() {
        binding.baseInfoList.register(R.layout.item_my_profile)
            .withBlock { holder ->
                holder.setText(R.id.titleTv, getString(R.string.gender))
                // A null sex is treated as "1" and shown as male. The arrow is hidden and the
                // click does nothing, so this row is display-only.
                holder.setText(R.id.valueTv, if ((profileData?.sex ?: "1") == "1") {
                    getString(R.string.male)
                } else getString(R.string.female))
                (holder.getView(R.id.moreArrowImg) as ImageView?)?.invisible()
            }.withType(getString(R.string.gender)).withOnItemClick {
                // do nothing
            }.withPadding(DimensionUtils.intDpToPx(14), Color.parseColor("#F9F9F9"), DimensionUtils.intDpToPx(1))

        binding.baseInfoList.register(R.layout.item_my_profile)
            .withBlock { holder ->
                holder.setText(R.id.titleTv, getString(R.string.age))
                holder.setText(R.id.valueTv, profileData?.age.toString())
            }.withType(getString(R.string.age)).withOnItemClick {
                ReportHelper.reportUpdateUserClick("年龄")
                agePickerDialog.selectAge(profileData?.age.toString())
            }.withPadding(DimensionUtils.intDpToPx(14), Color.parseColor("#F9F9F9"), DimensionUtils.intDpToPx(1))

        binding.baseInfoList.register(R.layout.item_my_profile)
            .withBlock { holder ->
                holder.setText(R.id.titleTv, getString(R.string.height))
                val heightTxt = if (UserManager.user?.isChinaUnit() == true) {
                    "${profileData?.stature_cm} cm"
                } else {
                    "${profileData?.stature_ft} ft"
                }
                holder.setText(R.id.valueTv, heightTxt)
            }.withType(getString(R.string.height)).withOnItemClick {
                ReportHelper.reportUpdateUserClick("身高")
                val heightTxt = if (UserManager.user?.isChinaUnit() == true) {
                    "${profileData?.stature_cm} cm"
                } else {
                    "${profileData?.stature_ft} ft"
                }
                heightPickerDialog.showWithHeight(heightTxt)
                // The user's unit code indexes the unit list, and an out-of-range code falls back
                // to the first entry. The unit is applied after the dialog is shown with the
                // current height text.
                val curHeightUnit = AppConstants.heightUnits.getOrElse(UserManager.user?.unit ?: 0) { AppConstants.heightUnits[0] }
                heightPickerDialog.updatePickerData(curHeightUnit)
            }.withPadding(DimensionUtils.intDpToPx(14), Color.parseColor("#F9F9F9"), DimensionUtils.intDpToPx(1))

        binding.baseInfoList.register(R.layout.item_my_profile)
            .withBlock { holder ->
                holder.setText(R.id.titleTv, getString(R.string.current_weight))
                // Both stored strings are passed and formatWeight chooses what to display.
                holder.setText(R.id.valueTv, UserManager.formatWeight(profileData?.cur_weight_kg.toString(), profileData?.cur_weight_lb.toString()))
            }.withType(getString(R.string.current_weight)).withOnItemClick {
                ReportHelper.reportUpdateUserClick("体重")
                currentWeightDialog.showWeightDialog(
                    AppConstants.weightUnits.getOrElse(UserManager.user?.unit ?: 0) { AppConstants.weightUnits[0] },

                    getString(R.string.current_weight), "", UserManager.formatWeight(profileData?.cur_weight_kg.toString(), profileData?.cur_weight_lb.toString())
                )
            }.withPadding(DimensionUtils.intDpToPx(14), Color.parseColor("#F9F9F9"), DimensionUtils.intDpToPx(1))
        binding.baseInfoList.build()

        binding.targetInfoList.register(R.layout.item_my_profile)
            .withBlock { holder ->
                holder.setText(R.id.titleTv, getString(R.string.my_goal))
                // Converts the stored one-based goal back to an index. "3" becomes index 2, while
                // the default "0" gives -1 and a non-number gives 0; both fall back to the first
                // goal.
                holder.setText(R.id.valueTv, AppConstants.goals.getOrElse(try {(profileData?.desired_goal
                    ?:"0").toInt() - 1
                } catch (e: Exception) {
                    0
                }) { AppConstants.goals[0] })
            }.withType(getString(R.string.my_goal)).withOnItemClick {
                ReportHelper.reportUpdateUserClick("目标")
                // Passes the stored value unchanged, or 0 if it does not parse.
                goalPickerDialog.selectTarget(
                    try {
                        (profileData?.desired_goal ?: "0").toInt()
                    } catch (e: Exception) {
                        0
                    }
                )
            }.withPadding(DimensionUtils.intDpToPx(14), Color.parseColor("#F9F9F9"), DimensionUtils.intDpToPx(1))

        binding.targetInfoList.register(R.layout.item_my_profile)
            .withBlock { holder ->
                holder.setText(R.id.titleTv, getString(R.string.target_weight))
                holder.setText(R.id.valueTv, UserManager.formatWeight(profileData?.target_weight_kg.toString(), profileData?.target_weight_lb.toString()))
            }.withType(getString(R.string.target_weight)).withOnItemClick {
                ReportHelper.reportUpdateUserClick("目标体重")
                targetWeightDialog.showWeightDialog(
                    AppConstants.weightUnits.getOrElse(UserManager.user?.unit ?: 0) { AppConstants.weightUnits[0] },
                    getString(R.string.target_weight), "", UserManager.formatWeight(profileData?.target_weight_kg.toString(), profileData?.target_weight_lb.toString())
                )
            }.withPadding(DimensionUtils.intDpToPx(14), Color.parseColor("#F9F9F9"), DimensionUtils.intDpToPx(1))
        binding.targetInfoList.build()

        binding.logOutBtn.visible()
        binding.deleteAccountTv.visible()

        // Gives the logout button a solid orange background with 32 dp corners, replacing whatever
        // background it had.
        val radiusDrawable = GradientDrawable()
        val backgroundColorStateList = ColorStateList.valueOf(Color.parseColor("#FF6E45")) // 动态设置颜色
        radiusDrawable.setColor(backgroundColorStateList)
        radiusDrawable.cornerRadius = DimensionUtils.intDpToPx(32).toFloat() // 设置圆角半径为32dp
        binding.logOutBtn.background = radiusDrawable
    }

    /**
     * singleClick wraps the handlers. The delete click shows its dialog before reporting, while
     * the logout click reports first.
     */
    override fun initView() {
        binding.deleteAccountTv.singleClick {
            deleteAccountDialog.show()
            ReportHelper.reportDeleteAccountClick()
        }

        binding.logOutBtn.singleClick {
            ReportHelper.reportLogoutClick()
            logOutDialog.show()
        }
    }


    /**
     * EventBus registration here is what lets weightUpdate receive events. It must stay paired
     * with the unregister in onDestroy.
     */
    override fun initConfig() {
        EventBus.getDefault().register(this)
        binding.toolbar.apply {
            setStatesBarHeight()
            setToolbarTitle(getString(R.string.my_profile))
            setBackClick {
                finish()
            }
        }
    }

    /**
     * Runs on the main thread. It stores both weights and shows the one matching the user's unit.
     * It does not call saveUserInfo, but later saves from this screen resend these values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun weightUpdate(event: WeightEvent) {
        profileData?.cur_weight_kg = event.weightKg.toString()
        profileData?.cur_weight_lb = event.weightLb.toString()
        if (UserManager.user?.isChinaUnit() == true) {
            binding.baseInfoList.findViewHolder(getString(R.string.current_weight))?.setText(R.id.valueTv, "${event.weightKg} kg")
        } else {
            binding.baseInfoList.findViewHolder(getString(R.string.current_weight))?.setText(R.id.valueTv, "${event.weightLb} lb")
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops events from reaching this activity after it is destroyed.
        EventBus.getDefault().unregister(this)
    }
}
