/*
 * Binds the home-screen card that shows today's water intake and step progress, and handles its
 * taps. A full bind fills both sections and attaches click handlers. A partial bind refreshes only
 * the steps when the first payload is "updateStep", and only the water section for any other
 * payload. The plus and minus buttons run a network request in a lifecycle coroutine, bracketed by
 * "showHomeLoading" and "dismissHomeLoading" event-bus posts. On success they post a DrinkEvent
 * and push volumes to the widgets. Both progress values go through calculateProgress and are
 * clamped to 0..100.
 */
package com.solnevik.fasteasy.itemBinders

import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.fragment.app.FragmentActivity
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.activity.DrinkActivity
import com.solnevik.fasteasy.activity.FastingPlanActivity
import com.solnevik.fasteasy.databinding.ItemNoPlanHomeBinding
import com.solnevik.fasteasy.dialog.TargetStepDialog
import com.solnevik.fasteasy.helpers.DateUtils
import com.solnevik.fasteasy.helpers.CommonHelper
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.helpers.ToastHelper
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.ktxs.launchOnLifecycle
import com.solnevik.fasteasy.model.HomeBaseImpl
import com.solnevik.fasteasy.model.event.DrinkEvent
import com.solnevik.fasteasy.model.req.DrinkReq
import com.solnevik.fasteasy.model.resp.HomeMainResp
import com.solnevik.fasteasy.net.NetManager
import com.solnevik.fasteasy.widgets.WidgetsMangeHelper
import me.simple.ktx.gone
import me.simple.ktx.invisible
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.nm.multitype.BindingItemBinder
import me.simple.nm.multitype.BindingViewHolder
import units.DimensionUtils
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Date
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The activity is used to build the step dialog and as the lifecycle for every coroutine launched
 * from the card.
 */
class WaterAndStepItemBinder(val ctx: FragmentActivity) :
    BindingItemBinder<HomeBaseImpl, ItemNoPlanHomeBinding>() {

    companion object {
        private const val TAG = "WaterAndStepItemBinder"
    }

    /**
     * Created on the first tap of the step section, then reused for later taps.
     */
    private val dialog by lazy { TargetStepDialog(ctx) }

    @SuppressLint("SetTextI18n")
    private fun updateDrinkViews(binding: ItemNoPlanHomeBinding, resp: HomeMainResp) {
        // A non-zero plan_type hides the greeting block. Zero fills the greeting with the current
        // user's nickname and shows it.
        if (resp.plan_type != 0) {
            binding.fastingGoneContent.gone()
        } else {
            binding.nameTv.text = String.format(binding.nameTv.context.getString(R.string.hi), UserManager.getUser()?.nickname)
            binding.fastingGoneContent.visible()
        }


        // The target is forced to at least 1 so the division cannot fail on a null or zero target.
        // For example, 1200 drunk of 2000 gives 0.60, shown as 60.
        val progress = min(100, max(0, calculateProgress(resp.drink_volume ?: 0, max(1, resp.target_drink_volume ?: 1))))
        binding.waterView.setProgress(progress, 200, ProgressAnimatorListener())
        // Divides by 1000 and rounds half-up to one decimal, so 1250 becomes 1.3.
        val drinkBigDecimal =
            BigDecimal((resp.drink_volume ?: 0).toString()).divide(BigDecimal("1000"), 1, BigDecimal.ROUND_HALF_UP)
        val targetDrinkBigDecimal =
            BigDecimal((resp.target_drink_volume ?: 0).toString()).divide(BigDecimal("1000"), 1, BigDecimal.ROUND_HALF_UP)
        binding.waterNumberTv.text = CommonHelper.formatFloat(drinkBigDecimal.toFloat()) + "L"
        // The target skips CommonHelper.formatFloat and prints the raw float, so 2000 shows as
        // 2.0.
        binding.targetWaterValueTv.text = binding.targetWaterValueTv.context.getText(R.string.of).toString() + " " + targetDrinkBigDecimal.toFloat() + "L"

        // Because of the clamp, 100 is the ceiling. Intake above the target still plays the
        // completion animation.
        if (progress == 100) {
            binding.ltvDrinkComplete.visible()
            binding.ltvDrinkComplete.playAnimation()
        } else {
            binding.ltvDrinkComplete.invisible()
            binding.ltvDrinkComplete.cancelAnimation()
        }
    }

    private fun updateStepViews(binding: ItemNoPlanHomeBinding, resp: HomeMainResp) {
        if (resp.hasStepPermission) {
            // The listener is re-attached on every step refresh and captures this resp's target.
            binding.stepContent.singleClick {
                dialog.showWithStep(resp.target_walk_volume.toString())
            }
            binding.stepValueTv.visible()
            binding.stepBar.visible()
            binding.startTv.gone()

            // Grouped with the default locale's separators, for example 10000 as "10,000" in an
            // English locale.
            val stepText =
                NumberFormat.getNumberInstance().format(resp.target_walk_volume ?: 0)
            binding.stepValueTv.text = binding.stepValueTv.context.getString(R.string.of) + " " + stepText
            binding.personImage.gone()
            // 4321 steps of 10000 gives 0.4321, which rounds up to 0.44 and shows as 44.
            val progress = min(100, max(0, calculateProgress(resp.walk_volume ?: 0, max(1, resp.target_walk_volume ?: 1))))
            binding.stepBar.setProgress(progress, resp.walk_volume ?: 0)

            if (progress == 100) {
                binding.ltvStepComplete.visible()
                binding.ltvStepComplete.playAnimation()
            } else {
                binding.ltvStepComplete.invisible()
                binding.ltvStepComplete.cancelAnimation()
            }
        } else {
            // Without step permission, a tap records the click and posts true on "connectFitApi".
            binding.stepContent.singleClick {
                ReportHelper.reportStepClick()
                EventBus.getInstance().get<Boolean>("connectFitApi").setValue(true)
            }
            binding.personImage.visible()
            binding.startTv.visible()
            binding.stepValueTv.gone()
            binding.stepBar.gone()
        }
    }


    private fun deleteDrink(resp: HomeMainResp) {
        // With no recorded intake, nothing is sent and no loading indicator appears.
        if ((resp.drink_volume ?: 0) <= 0) {
            return
        }
        // The loading indicator is posted before the coroutine starts, unlike in drinkWater.
        EventBus.getInstance().get<Boolean>("showHomeLoading").setValue(true)
        ctx.launchOnLifecycle {
            val response = withContext(Dispatchers.IO) {
                NetManager.apis.deleteDrink(null)
            }
            // Dismissed on both success and failure, before the result is inspected.
            EventBus.getInstance().get<Boolean>("dismissHomeLoading").setValue(true)
            if (response.isSuccessful) {
                response.data?.let {
                    // The removed cup volume is posted as a negative amount so listeners subtract
                    // it from today's total.
                    DrinkEvent(0, DateUtils.dateFormat.format(Date()), -(it.cup_volume ?: 0)).postEvent()
                    // Passes the drink volume held by the response bound to this card, with -1 for
                    // the other two arguments.
                    WidgetsMangeHelper.instance.updateDrinkVolumes(-1, resp.drink_volume ?: 0, -1)
                }
            } else {
                // Failed responses surface their message as a long toast.
                ToastHelper.showLongToast(response.msg)
            }
        }

    }

    private fun drinkWater(resp: HomeMainResp) {
        ctx.launchOnLifecycle {
            EventBus.getInstance().get<Boolean>("showHomeLoading").setValue(true)
            val response = withContext(Dispatchers.IO) {
                // The request carries only today's date formatted with DateUtils.dateFormat.
                val data = DrinkReq(DateUtils.dateFormat.format(Date()))
                NetManager.apis.addDrink(data)
            }
            EventBus.getInstance().get<Boolean>("dismissHomeLoading").setValue(true)
            if (response.isSuccessful) {
                response.data?.let {
                    DrinkEvent(0, DateUtils.dateFormat.format(Date()), it.cup_volume ?: 0).postEvent()
                    WidgetsMangeHelper.instance.updateDrinkVolumes(-1, resp.drink_volume ?: 0, -1)
                }
            } else {
                ToastHelper.showLongToast(response.msg)
            }
        }
    }


    // Percentage of value in total, the ratio rounded up to two decimals
    private fun calculateProgress(value: Int, total: Int): Int {
        // The ratio is rounded up to two decimals and then scaled, so any non-zero value yields at
        // least 1. For example, 1 of 3 gives 0.3333, which becomes 0.34 and then 34. A value of 0
        // gives 0.
        return BigDecimal(value.toString()).divide(
            BigDecimal(total.toString()),
            2,
            BigDecimal.ROUND_UP
        ).multiply(BigDecimal("100")).setScale(0, BigDecimal.ROUND_UP).toInt()
    }

    /**
     * Overrides no callbacks, so the water view's animation runs without extra handling.
     */
    private class ProgressAnimatorListener : AnimatorListenerAdapter()

    /**
     * Only the first payload is examined. An empty list falls back to the full bind.
     */
    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemNoPlanHomeBinding>,
        item: HomeBaseImpl,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, item, payloads)
        } else {
            val isStepUpdate = payloads[0] == "updateStep"
            if (isStepUpdate) {
                // Items that are not HomeMainResp are left untouched by partial updates.
                if (item is HomeMainResp) updateStepViews(holder.binding, item)
            } else {
                if (item is HomeMainResp) updateDrinkViews(holder.binding, item)
            }
        }
    }

    /**
     * Refreshes both sections, then re-attaches every click handler so each captures the current
     * item.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<ItemNoPlanHomeBinding>, item: HomeBaseImpl) {
        if (item is HomeMainResp) {
            updateStepViews(holder.binding, item)
            updateDrinkViews(holder.binding,item)
            with(holder.binding){
                decreaseWaterImage.singleClick {
                    deleteDrink(item)
                }
                addWaterImage.singleClick {
                    drinkWater(item)
                }
                waterContent.singleClick {
                    ReportHelper.reportLookDrinkClick()
                    DrinkActivity.launch(it.context, DateUtils.dateFormat.format(Date()))
                }
                // A new white background with 20dp corners is built on each full bind.
                val bgDrawable = GradientDrawable()
                bgDrawable.setColor(ColorStateList.valueOf(Color.WHITE))
                bgDrawable.setCornerRadius(DimensionUtils.intDpToPx(20).toFloat())
                startFastingContent.background = bgDrawable
                startFastingContent.singleClick {
                    ReportHelper.reportSelectPlanClick()
                    // Opens the plan picker after recording the selection click.
                    FastingPlanActivity.launch(startFastingContent.context)
                }
            }


        }
    }

}
