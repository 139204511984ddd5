/*
 * Animates a WaveView with three ObjectAnimators that set its waveShiftRatio, waterLevelRatio and
 * amplitudeRatio properties by name, played together in one AnimatorSet. initProgress stores the
 * clamped target, rebuilds the set around it, shows the wave and starts playing. setProgress moves
 * the water level without animating, and cancel stops the running set. The target progress and the
 * current set are the state these calls share, and cancel does nothing until initProgress has
 * built a set.
 */
package com.solnevik.fasteasy.customView.wave

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import com.solnevik.fasteasy.helpers.Logger

/**
 * 进度操作辅助类
 */
class WaveHelper(private val mWaveView: WaveView) {

    private var mAnimatorSet: AnimatorSet? = null//动画集合
    private var progress: Float = 0f//进度

    /**
     * 控制波浪UI动画
     */
    private fun initAnimation() {
        val animators: MutableList<Animator> = ArrayList()

        //波浪位移动画
        val waveShiftAnim = ObjectAnimator.ofFloat(mWaveView, "waveShiftRatio", 0f, 1f)
        waveShiftAnim.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                Logger.logError("===============onAnimationEnd======waveShiftRatio")
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

        })
        // The shift runs from 0 to 1 every 2000 ms at constant speed and restarts forever, so the
        // wave scrolls without pause.
        waveShiftAnim.repeatCount = ObjectAnimator.INFINITE
        waveShiftAnim.duration = 2000
        waveShiftAnim.interpolator = LinearInterpolator()
        animators.add(waveShiftAnim)


        //水位上升动画
        val waterLevelAnim = ObjectAnimator.ofFloat(mWaveView, "waterLevelRatio", 0f, progress)
        waterLevelAnim.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                Logger.logError("===============onAnimationEnd======waterLevelRatio")
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

        })
        waterLevelAnim.duration = 2000
        waterLevelAnim.interpolator = DecelerateInterpolator()
        animators.add(waterLevelAnim)

        //振幅动画
        val amplitudeAnim = ObjectAnimator.ofFloat(mWaveView, "amplitudeRatio", 0.005f, 0.05f)
        amplitudeAnim.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                Logger.logError("===============onAnimationEnd======amplitudeRatio")

            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

        })
        // The amplitude swings from 0.005 to 0.05 and back, each leg lasting 2000 ms, with no end.
        amplitudeAnim.repeatCount = ObjectAnimator.INFINITE
        amplitudeAnim.repeatMode = ObjectAnimator.REVERSE
        amplitudeAnim.duration = 2000
        amplitudeAnim.interpolator = LinearInterpolator()
        animators.add(amplitudeAnim)

        // Any previous set is cancelled before it is replaced, so two sets never drive the same
        // WaveView properties at once.
        mAnimatorSet?.cancel()
        mAnimatorSet = AnimatorSet()
        mAnimatorSet!!.playTogether(animators)
    }

    /**
     * 停止动画
     */
    fun cancel() {
        mAnimatorSet?.apply {
            end()
            cancel()
            childAnimations?.forEach { it.cancel() }
        }
    }

    /**
     * 设置进度并开始动画
     */
    fun initProgress(p: Float) {
        // Only the upper bound is clamped, so 1.4 becomes 1.0, while 0.3 or a negative value
        // passes unchanged.
        progress = if (p <= 1.0f) {
            p
        } else {
            1.0f
        }
        initAnimation()
        mWaveView.isShowWave = true
        mAnimatorSet?.start()
    }

    /**
     *控制 setProgress WaveView内进度的数值
     */
    fun setProgress(p: Float){
        progress = if (p <= 1.0f) {
            p
        } else {
            1.0f
        }
        // The level is set at once, but while the rise started by initProgress is still running,
        // its next frame overwrites this value.
        mWaveView.waterLevelRatio = progress
    }


}
