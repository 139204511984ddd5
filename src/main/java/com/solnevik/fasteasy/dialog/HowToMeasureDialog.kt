/*
 * Shows a swipeable guide to measuring six body parts: waist, thigh, calf, hips, chest and biceps.
 * Each page is an icon, a title and a description. The banner follows the host activity's
 * lifecycle, does not autoplay and drives a separate indicator view with dp-sized slider
 * dimensions. Tapping outside the content dismisses the dialog.
 */
package com.solnevik.fasteasy.dialog

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import base.BaseDialog2
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.DialogHowToMeasureBinding
import com.solnevik.fasteasy.helpers.bannerAdapter.CompleteGuideAdapter
import com.solnevik.fasteasy.model.HowToMeasureData
import me.simple.ktx.click
import units.DimensionUtils

/**
 * The constructor takes a FragmentActivity so that its lifecycle can be passed to the banner.
 */
class HowToMeasureDialog(val ctx: FragmentActivity) : BaseDialog2(ctx) {
	private val binding: DialogHowToMeasureBinding by DialogViewBinding(DialogHowToMeasureBinding::class.java)

	override fun onCreate(savedInstanceState: Bundle?) {
		initWindow(savedInstanceState)
		initView(savedInstanceState)
	}

	override fun initView(savedInstanceState: Bundle?) {
		// The order of the adds is the page order in the banner, with waist first and biceps last.
		val howToMeasureList: MutableList<HowToMeasureData> = arrayListOf()
		howToMeasureList.add(HowToMeasureData(R.drawable.icon_waist,ctx.getString(R.string.Waist),ctx.getString(R.string.measure_waist_desc)))
		howToMeasureList.add(HowToMeasureData(R.drawable.icon_thigh,ctx.getString(R.string.thigh),ctx.getString(R.string.measure_thigh_desc)))
		howToMeasureList.add(HowToMeasureData(R.drawable.icon_calf,ctx.getString(R.string.Calf),ctx.getString(R.string.measure_calf_desc)))
		howToMeasureList.add(HowToMeasureData(R.drawable.icon_hips,ctx.getString(R.string.hips),ctx.getString(R.string.measure_hips_desc)))
		howToMeasureList.add(HowToMeasureData(R.drawable.icon_chest,ctx.getString(R.string.chest),ctx.getString(R.string.measure_chest_desc)))
		howToMeasureList.add(HowToMeasureData(R.drawable.icon_biceps,ctx.getString(R.string.biceps),ctx.getString(R.string.measure_biceps_desc)))
		// The builder calls configure the banner, and create(howToMeasureList) hands it the pages
		// at the end of the chain.
		binding.bannerView
			.registerLifecycleObserver(ctx.lifecycle)
				.setAdapter(CompleteGuideAdapter())
				.setAutoPlay(false)
				.setIndicatorSliderColor(Color.parseColor("#6D6D6D"),Color.WHITE)
				.setIndicatorStyle(2)
				.setIndicatorView(binding.indicatorView)
				.setIndicatorSliderGap(8)
				.setIndicatorSliderWidth(DimensionUtils.intDpToPx(18))
				.setIndicatorHeight(DimensionUtils.intDpToPx(20))
			.create(howToMeasureList)

		// Consume clicks on the content so they don't reach the dismissing root
		binding.contentLayout.click {  }

		// Only taps outside contentLayout reach this handler and close the dialog.
		binding.rootLayout.click {
			dismiss()
		}
	}

	override fun getLayoutId(): Int = 0
}
