/*
 * First guide step: collects a nickname into the activity-scoped GuideViewModel and then moves to
 * the goal-selection step. initData makes sure the shared GuideReqData exists and focuses the name
 * field. It also attaches NameTextWatcher, which keeps the next button enabled only while the
 * field holds text. Pressing next copies the text into the request, increments currentPage, posts
 * it on the "nextStep" EventBus channel and navigates to the second guide fragment.
 */
package com.solnevik.fasteasy.activity.infoGuide

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.KeyboardUtils
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.FragmentGuideFirstBinding
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.model.req.GuideReqData
import me.simple.ktx.singleClick
import me.simple.nm.LazyFragment

/**
 * 引导
 * 姓名输入
 *
 */
class InputNameFirstGuideFragment() : LazyFragment<FragmentGuideFirstBinding>() {
    /**
     * Scoped to the activity rather than this fragment, so the guide fragments that use
     * requireActivity share one GuideViewModel and one guideLiveData across navigation.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(GuideViewModel::class.java)
    }

    /**
     * Enables nextBtn as soon as the text is non-empty and disables it again when the field is
     * cleared; a null Editable leaves the button as it was.
     */
    class NameTextWatcher(private val binding: FragmentGuideFirstBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            s?.let {
                binding.nextBtn.isEnabled = it.isNotEmpty()
            }
        }
    }

    private fun hideKeyboard() {
        KeyboardUtils.showSoftInput()
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.hideSoftInput(requireActivity())
    }

    override fun initData() {
        ReportHelper.instance.reportGuideImpression("引导页1")
        // Creates the request only if no earlier visit did. Later steps write into this same
        // instance through ?., so while the value is null their input would be dropped without
        // error.
        if (viewModel.guideLiveData.value == null) {
            viewModel.guideLiveData.value = GuideReqData()
        }
        binding.apply {
            nameEdt.requestFocus()
            Handler(Looper.getMainLooper()).postDelayed({
                hideKeyboard()
            }, 500)

            nameEdt.addTextChangedListener(NameTextWatcher(binding))


            nextBtn.singleClick {
                ReportHelper.instance.reportGuideClick("引导页1")
                // If guideLiveData held null, the nickname is lost here but the page still
                // advances and navigation still happens.
                viewModel.guideLiveData.value?.nickname = nameEdt.text.toString()
                // The increment happens before the post, so listeners on "nextStep" receive the
                // new page number, not the old one.
                ++viewModel.currentPage
                EventBus.getInstance().getChannel("nextStep").value = viewModel.currentPage
                findNavController().navigate(R.id.action_inputNameFirstGuideFragment_to_selectTargetSecondGuideFragment)
            }


        }

    }

    override fun initView() {
    }

    override fun initConfig() {
    }

    override fun lazyLoad() {
    }
}
