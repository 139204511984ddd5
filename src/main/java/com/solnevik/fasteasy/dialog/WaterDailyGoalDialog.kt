package com.solnevik.fasteasy.dialog

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import base.BaseDialog
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.solnevik.fasteasy.databinding.DialogCupCapacityBinding
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.ToastHelper
import com.solnevik.fasteasy.ktxs.launchOnLifecycle
import com.solnevik.fasteasy.model.req.DrinkCupEditReq
import com.solnevik.fasteasy.net.NetManager
import com.solnevik.fasteasy.widgets.WidgetsMangeHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.singleClick

/**
 * Daily drinking goal in ml, 500 to 5000 in steps of 100. Saving sends it as total_volume and, on
 * success, updates the widget and posts it as an Int on "updateTargetDrink".
 */
class WaterDailyGoalDialog(val ctx: Context) : BaseDialog(ctx) {

    private val binding by DialogViewBinding(DialogCupCapacityBinding::class.java)

    override fun getLayoutId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        initWindow(savedInstanceState)
        initView(savedInstanceState)
    }

    override fun initView(bundle: Bundle?) {
        stylePicker(binding.textPicker)
        binding.textPicker.apply {
            setUnit("ml")
            setData((500..5000 step 100).map { it.toString() })
        }
        binding.saveBtn.singleClick {
            editTarget(binding.textPicker.selectedItem.toInt())
            dismiss()
        }
    }

    private fun editTarget(target: Int) {
        (ctx as? LifecycleOwner)?.launchOnLifecycle {
            val res = withContext(Dispatchers.IO) {
                NetManager.apis.editDrinkConfig(DrinkCupEditReq(total_volume = target))
            }
            if (!res.isSuccessful) {
                ToastHelper.showLongToast(res.msg)
            } else {
                WidgetsMangeHelper.instance.updateDrinkVolumes(-1, -1, target)
                EventBus.getInstance().with<Any>("updateTargetDrink").postValue(target)
            }
        }
    }

    /**
     * show() runs first so the rows exist; a volume that is not a row, e.g. "2550", keeps the
     * current selection.
     */
    fun selectVolume(volume: String) {
        show()
        if (binding.textPicker.data.contains(volume)) {
            binding.textPicker.selectedItem(volume)
        }
    }
}
