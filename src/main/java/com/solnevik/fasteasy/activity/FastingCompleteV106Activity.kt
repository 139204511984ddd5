/*
 * Shows how long a finished fast lasted and spins a decorative image. launch passes the start and
 * end times as string extras. initConfig parses them, turns the gap into an hours/minutes label
 * and starts an endless rotation that onDestroy cancels.
 */
package com.solnevik.fasteasy.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.view.animation.LinearInterpolator
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.ActivityFastingCompleteV106Binding
import com.solnevik.fasteasy.helpers.CommonHelper
import com.solnevik.fasteasy.helpers.DateUtils
import me.simple.ktx.click
import me.simple.nm.NiceActivity
import java.util.Date

class FastingCompleteV106Activity : NiceActivity<ActivityFastingCompleteV106Binding>() {
    private var startTime = ""
    private var endTime = ""
    private var mRotationAnimator:ValueAnimator? = null

    override fun onDestroy() {
        super.onDestroy()
        mRotationAnimator?.cancel()
    }

    override fun initConfig() {
        startTime = intent?.getStringExtra("startTime") ?: ""
        endTime = intent?.getStringExtra("endTime") ?: ""

        // A missing or unparseable time falls back to the current moment, so if both fail the
        // shown duration is about zero instead of crashing.
        val startDate: Date = try {
            DateUtils.instance.dateTimeSecondFormat().parse(startTime)
        } catch (e: Exception) {
            Date()
        }
        val endDate: Date = try {
            DateUtils.instance.dateTimeSecondFormat().parse(endTime)
        } catch (e: Exception) {
            Date()
        }
        // Integer division drops milliseconds, e.g. times 1.5 hours apart give 5,400,000 ms, so
        // 5400 seconds. An end before the start gives a negative value.
        val pastSeconds: Long = (endDate.time - startDate.time) / 1000
        val timeMap = CommonHelper.toTimeObj(pastSeconds)
        binding.timesTv.text = String.format(
            getString(R.string.__hours__mins),
            timeMap.hours,
            timeMap.min
        )
        binding.closeImg.click { finish() }

        // 动画逻辑
        mRotationAnimator = ObjectAnimator.ofFloat(0f, 360f).apply {
            addUpdateListener {
                binding.flashImg.rotation = it.animatedValue as Float
            }
            repeatCount = ValueAnimator.INFINITE  // 无限重复
            // Jumping from 360 back to 0 degrees looks seamless, since both are the same
            // orientation; one turn takes five seconds.
            repeatMode = ValueAnimator.RESTART    // 重新开始（而不是倒放）
            interpolator = LinearInterpolator()   // 均匀速度
            duration = 5000L
        }
        mRotationAnimator?.start()


    }

    override fun initView() {
    }

    override fun initData() {
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, startTime: String, endTime: String) {
            val intent = Intent(context, FastingCompleteV106Activity::class.java)
            // These extra keys must match the ones read in initConfig.
            intent.putExtra("startTime", startTime)
            intent.putExtra("endTime", endTime)
            context.startActivity(intent)
        }
    }
}
