/*
 * Hosts a multi-step guide and shows its progress as a two-color "current/total" label and an
 * animated bar. Step numbers arrive as Int values on the EventBus "nextStep" channel. Going back
 * lowers the view model's currentPage and republishes it on that channel. The page LiveData sets
 * the total to 18 or 19, and a step one past the total hides the progress views.
 */
package com.solnevik.fasteasy.activity.infoGuide

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.SpanUtils
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.ActivityGuideContainerBinding
import com.solnevik.fasteasy.helpers.EventBus
import me.simple.ktx.invisible
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.nm.NiceActivity

class GuideContainerActivity : NiceActivity<ActivityGuideContainerBinding>() {

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, GuideContainerActivity::class.java))
        }
    }

    private val viewModel: GuideViewModel by lazy {
        ViewModelProvider(this).get(GuideViewModel::class.java)
    }

    // Total number of steps shown in the progress indicator
    private var totalSteps = 19

    private fun showProgress(current: Int, total: Int) {
        // For current 3 and total 19, "3" is drawn in the theme color and "/19" in black.
        SpanUtils.with(binding.progressTv).append("$current")
            .setForegroundColor(ContextCompat.getColor(this, R.color.theme_color)).append("/$total")
            .setForegroundColor(ContextCompat.getColor(this, R.color.blackTextColor)).create()
        // The bar animates to the fraction 3/19, about 0.158.
        binding.progressView.startAnim(current.toFloat() / total)
    }

    override fun initView() {
        showProgress(1, totalSteps)

        EventBus.getInstance().with("nextStep").observe(this) {
            if (it is Int) {
                // With a total of 19, step 20 hides both views, but showProgress still runs below.
                if (it == totalSteps + 1) {
                    binding.progressView.invisible()
                    binding.progressTv.invisible()
                } else {
                    binding.progressView.visible()
                    binding.progressTv.visible()
                }
                // Reaching step 5 restores a total of 19 even if page 1 had set 18.
                if (it == 5) {
                    totalSteps = 19
                }
                showProgress(it, totalSteps)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.currentPage = viewModel.currentPage - 1
        // Republishing the decremented page makes the observer in initView redraw the progress.
        EventBus.getInstance().with("nextStep").value = viewModel.currentPage
    }

    override fun initData() {
        binding.backImage.singleClick {
            onBackPressed()
        }
        viewModel.pageLiveData.observe(this) {
            // A null page counts as page 1, which gives a total of 18.
            val page = it ?: 1
            if (page == 1) {
                totalSteps = 18
            } else {
                totalSteps = 19
            }
        }
    }

    override fun initConfig() {

    }
}
