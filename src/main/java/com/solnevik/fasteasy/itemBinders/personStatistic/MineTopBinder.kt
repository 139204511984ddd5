/*
 * Binds the top card of the profile list from a MineTopTotalData item: mood emoji, a background
 * chosen by fasting status, bold number-plus-unit statistic spans, day-count text, the current
 * fasting window and click handlers. Two lazily built drawables are shared by every holder this
 * binder binds. bindUserInfo is the one piece shared by both bind paths: a full bind runs
 * everything, while a rebind with a non-empty payload refreshes only the nickname and the
 * temporary-versus-real user layouts.
 */
package com.solnevik.fasteasy.itemBinders.personStatistic

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.solnevik.fasteasy.App
import com.solnevik.fasteasy.AppConstants
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.activity.MyProfileActivity
import com.solnevik.fasteasy.activity.TimeLineActivity
import com.solnevik.fasteasy.databinding.ItemMineTopBinding
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.itemBinders.MineItemBinder
import com.solnevik.fasteasy.model.User
import com.solnevik.fasteasy.model.mine.MineBaseImpl
import com.solnevik.fasteasy.model.mine.MineTopTotalData
import me.simple.ktx.click
import me.simple.ktx.gone
import me.simple.ktx.invisible
import me.simple.ktx.visible
import me.simple.nm.multitype.BindingViewHolder
import units.DimensionUtils

class MineTopBinder : MineItemBinder<MineBaseImpl, ItemMineTopBinding>() {

    /**
     * Loaded once from the application context on first access and reused for every bound holder;
     * nullable because ContextCompat.getDrawable may return null.
     */
    private val fastingBgDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(App.app, R.drawable.icon_mine_fasting_bg)
    }

    /**
     * Built once with 24dp corners converted to pixels and reused as the card background whenever
     * fasting status is explicitly false.
     */
    private val grayDrawable: GradientDrawable by lazy {
        GradientDrawable().apply {
            color = ColorStateList.valueOf(Color.parseColor("#c5c5c5"))
            cornerRadius = DimensionUtils.intDpToPx(24).toFloat()
        }
    }

    private fun bindUserInfo(binding: ItemMineTopBinding) {
        // With no stored user a default User() is used, so the nickname and layout toggling still
        // run instead of failing.
        val user = UserManager.user ?: User()
        //设置名字
        binding.nickNameTv.text = user.nickname
        if (user.isTemporaryUser()) {
            binding.temporaryLayout.visible()
            binding.realUserInfoLayout.gone()

            // A new outline drawable is made on each bind: transparent fill, 1dp theme-colour
            // stroke and 25dp corners.
            binding.loginBtn.run {
                background = GradientDrawable().apply {
                    color = ColorStateList.valueOf(Color.TRANSPARENT)
                    setStroke(
                        DimensionUtils.intDpToPx(1),
                        ContextCompat.getColor(
                            binding.loginBtn.context, R.color.theme_color
                        )
                    )
                    cornerRadius = DimensionUtils.intDpToPx(25).toFloat()
                }
            }
        } else {
            binding.temporaryLayout.gone()
            binding.realUserInfoLayout.visible()

        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BindingViewHolder<ItemMineTopBinding>, item: MineBaseImpl) {
        (item as? MineTopTotalData)?.let {
            val binding = holder.binding
            val statisticData = it.fast
            val mood = statisticData?.mood ?: 0
            // Mood is 1-based: mood 3 shows moodIcons[2]. Zero, a missing value or a mood past the
            // icon list hides the emoji with invisible, which keeps its layout space.
            if (mood > 0 && (mood - 1) <= AppConstants.moodIcons.lastIndex) {
                binding.emojiImg.setImageResource(AppConstants.moodIcons[mood - 1])
                binding.emojiImg.visible()
            } else {
                binding.emojiImg.invisible()
            }
            binding.loginBtn.click {
                ReportHelper.instance.reportSigninClick()
                // 登录流程
                (ActivityUtils.getTopActivity() as? FragmentActivity)?.run {
                    EventBus.instance.get("showLogin").value = true
                }

            }

            // Only an explicit false selects the gray background; null data or a null or true
            // status gets the fasting drawable.
            if (statisticData?.fast_status == false) {
                binding.bg.background = grayDrawable
            } else {
                binding.bg.background = fastingBgDrawable
            }

            binding.timeLineTv.click {
                ReportHelper.instance.reportTimeLineClick()
                TimeLineActivity.start(binding.timeLineTv.context)
            }
            binding.headImg.click {
                MyProfileActivity.start(it.context)
            }

            // Each statistic is the number at 26sp in bold followed by its unit at 16sp, with 0
            // shown for missing values.
            SpanUtils.with(binding.timeFirstTv).append((statisticData?.total_hours ?: 0).toString())
                .setFontSize(26, true).setBold().append(" h").setFontSize(16, true).create()

            SpanUtils.with(binding.secondTimeTv)
                .append((statisticData?.max_fast_time ?: 0).toString())
                .setFontSize(26, true).setBold()
                .append(" h").setFontSize(16, true).create()

            SpanUtils.with(binding.switchTv).append((statisticData?.fast_times ?: 0).toString())
                .setFontSize(26, true).setBold()
                .append(" ".plus(App.app.getString(R.string.times))).setFontSize(16, true).create()

            bindUserInfo(binding)

            val totalDay = statisticData?.total_fast_day ?: 0

            // The singular word is used for 0 or 1: a total of 1 gives "1 day …", and 2 gives "2
            // days …".
            binding.descTv.text =
                "$totalDay ${if (totalDay <= 1) binding.descTv.context.getString(R.string.day) else binding.descTv.context.getString(
                    R.string.days
                )} ${binding.descTv.context.getString(R.string.total_fasting_time)}"

            binding.fastingStartTimeTv.text = statisticData?.title

            // Hours and minutes arrive as strings and default to "0", giving a layout such as "16
            // hours 30 mins" with bold numbers.
            SpanUtils.with(binding.fastingTimeTv).append(statisticData?.interval_hours ?: "0").setBold()
                .setFontSize(26, true)
                .append(" ".plus(App.app.getString(R.string.hours)).plus(" ")).setFontSize(16, true).append(
                    statisticData?.interval_mins
                        ?: "0"
                ).setBold().setFontSize(26, true)
                .append(" ".plus(App.app.getString(R.string.mins))).setFontSize(16, true).create()
            binding.startTimeTv.text = statisticData?.start
            binding.endTimeTv.text = statisticData?.end
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemMineTopBinding>, item: MineBaseImpl, payloads: List<Any>
    ) {
        // Any non-empty payload, whatever it contains, rebinds only the user info; an empty
        // payload defers to the base implementation.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, item, payloads)
        } else {
            bindUserInfo(holder.binding)
        }
    }
}
