/*
 * Renders the home weight card from a HomeMainResp. When no current weight is recorded it shows an
 * empty state; otherwise it shows the current weight, the change since the starting weight and a
 * chart point. Each weight is taken from the kilogram or pound fields according to chinaUnit. The
 * edit icon opens one shared WeightNotifyDialog. editCurrentWeight sends both weight values to the
 * server and only reacts to a failed response.
 */
package com.solnevik.fasteasy.itemBinders

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SpanUtils
import com.solnevik.fasteasy.App
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.ItemWeightChartBinding
import com.solnevik.fasteasy.dialog.WeightNotifyDialog
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.helpers.ToastHelper
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.ktxs.launchOnLifecycle
import com.solnevik.fasteasy.model.DoublePontBean
import com.solnevik.fasteasy.model.HomeBaseImpl
import com.solnevik.fasteasy.model.event.WeightEvent
import com.solnevik.fasteasy.model.req.EditWeightReq
import com.solnevik.fasteasy.model.resp.HomeMainResp
import com.solnevik.fasteasy.net.NetManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs
import me.simple.ktx.gone
import me.simple.ktx.invisible
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.nm.multitype.BindingViewHolder
import me.simple.nm.multitype.BindingItemBinder

/**
 * 首页体重
 */
class WeightItemBinder(val ctx: FragmentActivity) :
    BindingItemBinder<HomeBaseImpl, ItemWeightChartBinding>() {

    /**
     * This is computed once per binder, on first use. It is false when there is no user, which
     * selects the pound fields everywhere below.
     */
    val chinaUnit by lazy {
        UserManager.getUser()?.isChinaUnit()==true
    }

    /**
     * The unit is also cached once, so labels built from unitSuffix keep the unit seen on first
     * access. The gap text reads UserManager.getWeightUnit() again on every bind.
     */
    private val unitSuffix by lazy {
        UserManager.getWeightUnit()
    }

    /**
     * The dialog is created on the first tap of the edit icon and reused for every later tap.
     */
    private val editDialog by lazy {
        WeightNotifyDialog(ctx)
    }

    private fun editCurrentWeight(itemData: WeightEvent) {
        // The request runs on Dispatchers.IO, and the result is checked back on the calling
        // context. A successful response is ignored; a failed one shows its message in a long
        // toast.
        ctx.launchOnLifecycle {
            val resp = withContext(Dispatchers.IO) {
                NetManager.apis.editWeight(
                    EditWeightReq(
                        "${itemData.weightKg}",
                        "${itemData.weightLb}"
                    )
                )
            }
            if (!resp.isSuccessful) {
                ToastHelper.showLongToast(resp.msg)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BindingViewHolder<ItemWeightChartBinding>, item: HomeBaseImpl) {
        // Items of any other HomeBaseImpl type are left unbound, so the views keep whatever they
        // showed before.
        val localData = item as? HomeMainResp? ?: return
        with(holder.binding) {

            editImage.singleClick {
                ReportHelper.reportHomeWeightClick("首页")
                editDialog.showWeightDialog(
                    unitSuffix,
                    ctx.getString(R.string.current_weight),
                    "首页",
                    UserManager.formatWeight(
                        "${localData.cur_weight_kg}",
                        "${localData.cur_weight_lb}"
                    )
                )
            }

            val curWeight = if (chinaUnit) localData.cur_weight_kg else localData.cur_weight_lb
            val targetWeight = if (chinaUnit) localData.target_weight_kg else localData.target_weight_lb
            // A null curWeight is treated like 0f, so both take the no-record branch below.
            val startWeight = if (chinaUnit) localData.weight_kg else localData.weight_lb

            //如果等于0 表示还没有记录体重
            if ((curWeight ?: 0f) == 0f) {
                line.point = (
                    DoublePontBean(
                        0f,
                        0f,
                        targetWeight.toString() + unitSuffix,
                        startWeight.toString() + unitSuffix,
                        targetWeight ?: 0f
                    )
                )
                centerMonthTv.text = localData.created_time
                normalWeight.invisible()
                centerMonthTv.visible()
                noWeightTv.visible()
            } else {
                normalWeight.visible()
                noWeightTv.gone()
                centerMonthTv.gone()

                SpanUtils.with(weightNumberTv)
                    .append("$curWeight").setFontSize(26, true).setBold()
                    .appendSpace(3).append(unitSuffix).setFontSize(16, true).create()

                //计算体重差 保留一位小数
                val weightGap = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US)).format(
                    if (chinaUnit) ((localData.cur_weight_kg ?: 0f) - (localData.weight_kg ?: 0f))
                    else ((localData.cur_weight_lb ?: 0f) - (localData.weight_lb ?: 0f))
                ).toFloat()
                //小于0 代表体重下降了
                if (weightGap <= 0f) {
                    weightResultTv.setTextColor(Color.parseColor("#ff00d47a"))
                    weightResultTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(App.instance, R.drawable.icon_weight_down),
                        null,
                        null,
                        null
                    )
                } else {
                    weightResultTv.setTextColor(Color.RED)
                    weightResultTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(App.instance, R.drawable.icon_weight_up),
                        null,
                        null,
                        null
                    )
                }

                startTimeTv.text = localData.created_time
                endTimeTv.text = localData.weight_last_time

                val gap = weightGap?.let {
                    // abs removes the float's own sign so that only the chosen symbol is shown. So
                    // -1.7 becomes "-1.7", 0.5 becomes "+0.5" and 0 becomes "0.0", each followed
                    // by the unit.
                    val symbol = if (it < 0) "-" else if (it > 0) "+" else ""
                    "$symbol${abs(it)}${UserManager.getWeightUnit()}"
                }

                weightResultTv.text = gap
                // Unlike the empty state, the chart gets the real start and current weights, with
                // nulls mapped to 0f. The labels and the target value are built the same way in
                // both branches.
                line.point = (
                    DoublePontBean(
                        startWeight ?: 0f,
                        curWeight ?: 0f,
                        targetWeight.toString() + unitSuffix,
                        startWeight.toString() + unitSuffix,
                        targetWeight ?: 0f
                    )
                )
            }
        }
    }
}
