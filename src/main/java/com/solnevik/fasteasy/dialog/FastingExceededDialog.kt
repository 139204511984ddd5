/*
 * Shows how long a fast has run past its planned end, and lets the user continue the fast or end
 * it. bindFastingData shows the dialog and fills the title with the overrun hours and minutes and
 * the description with the formatted end time. Both buttons report the click and then dismiss. The
 * end button runs the callback first, and onCreate prepares the window before initView attaches
 * the handlers.
 */
package com.solnevik.fasteasy.dialog

import android.content.Context
import android.os.Bundle
import base.BaseDialog2
import com.hi.dhl.binding.viewbind
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.DialogFastingOutOrRangeTenHoursBinding
import com.solnevik.fasteasy.helpers.DateUtils
import com.solnevik.fasteasy.helpers.CommonHelper
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.model.resp.MyCurrentFastData
import java.util.Date
import me.simple.ktx.click

class FastingExceededDialog(
    private val ctx: Context,
    private val func: () -> Unit
) : BaseDialog2(ctx) {

    // 使用viewbind委托获取binding实例
    internal val binding: DialogFastingOutOrRangeTenHoursBinding by viewbind()

    override fun initView(bundle: Bundle?) {
        // 根布局点击事件，点击关闭弹窗
        binding.rootFrame.click { dismiss() }

        // 内容区域设置空点击，阻止事件冒泡到根布局
        binding.contentWrapper.click { }

        binding.cancelBtn.click {
            // 点击继续按钮，上报点击事件
            ReportHelper.reportChangeBigDialogClick("继续")
            dismiss()
        }

        binding.sureBtn.click {
            // 点击结束断食按钮，上报点击事件
            ReportHelper.reportChangeBigDialogClick("结束断食")
            // The callback runs before dismiss, so it acts while the dialog is still showing.
            func()
            dismiss()
        }
    }

    /**
     * 绑定断食数据到视图
     */
    fun bindFastingData(fastingData: MyCurrentFastData) {
        show()

        // 解析断食结束时间
        val endTime = try {
            // A missing or unparsable end_time falls back to the current time, which makes the
            // overrun about zero.
            DateUtils.dateTimeSecondFormat().parse(fastingData.end_time ?: "") ?: Date()
        } catch (e: Exception) {
            Date()
        }

        // 计算超出时长（当前时间 - 计划结束时间）
        val exceededDurationSeconds = (Date().time - endTime.time) / 1000
        val exceededTimeObj = CommonHelper.toTimeObj(exceededDurationSeconds, false)

        // 格式化显示的结束时间
        val formattedEndTime = CommonHelper.formatDayLabel(fastingData.end_time ?: "")

        // 更新UI显示
        binding.titleTv.text = ctx.getString(R.string.fasting_exceeded_tips).format(
            exceededTimeObj.hours.toString(),
            exceededTimeObj.min.toString())

        binding.descTv.text = ctx.getString(R.string.fasting_exceeded_end_time)
            .format(formattedEndTime)
    }

    override fun getLayoutId(): Int = 0

    /**
     * initWindow must run before initView attaches the click handlers.
     */
    override fun onCreate(bundle: Bundle?) {
        initWindow(bundle)
        initView(bundle)
    }
}
