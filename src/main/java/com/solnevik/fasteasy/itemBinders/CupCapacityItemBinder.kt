/*
 * Binds one cup-capacity option in a list of cups. Each row shows a volume label and an image, and
 * a tap on an unselected cup moves the selection to it, saves the new volume through the network
 * and, on success, broadcasts it. selectedPosition is the state shared between binding and the
 * click handlers: it is only written while a selected row is being bound, and the handlers only
 * read it. The special cup with capacity 0 opens an input dialog, whose result is written into the
 * last list entry.
 */
package com.solnevik.fasteasy.itemBinders

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.ItemCupCapacityBinding
import com.solnevik.fasteasy.dialog.InputCupCapacityDialog
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.helpers.ToastHelper
import com.solnevik.fasteasy.ktxs.launchOnLifecycle
import com.solnevik.fasteasy.model.CupCapacityData
import com.solnevik.fasteasy.model.req.DrinkCupEditReq
import com.solnevik.fasteasy.net.NetManager
import com.solnevik.fasteasy.widgets.WidgetsMangeHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.singleClick
import me.simple.nm.multitype.BindingViewHolder
import me.simple.nm.multitype.BindingItemBinder

/**
 * Edits to the custom capacity through the dialog are written into the last entry of adapterItems, so the
 * custom cup is expected to be last.
 */
class CupCapacityItemBinder(
    val ctx: Context
) :
    BindingItemBinder<CupCapacityData, ItemCupCapacityBinding>() {

    /**
     * -1 means no selected row has been bound yet. Taps only bounds-check this value before
     * clearing that row's selected flag.
     */
    private var selectedPosition = -1

    // 自定义容量Dialog
    private val cupDialog by lazy {
        // The dialog callback overwrites only the capacity of the last entry and leaves its
        // selected flag alone, then rebinds every row. On an empty list the entered value is
        // dropped.
        InputCupCapacityDialog(ctx) {
            if (adapterItems.isNotEmpty()) {
                (adapterItems[adapterItems.lastIndex] as CupCapacityData).capacity = it
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemCupCapacityBinding>,
        item: CupCapacityData
    ) {
        val binding = holder.binding
        // Capacity 0 shows an empty label, and any other value gets a unit suffix, for example 250
        // becomes "250ml".
        if (item.capacity == 0) {
            binding.valueTv.text = ""
        } else {
            binding.valueTv.text = "${item.capacity}ml"
        }
        if (item.isSpecial) {
            // A special cup with no capacity yet shows the add icon, and a tap opens the dialog
            // empty.
            if (item.capacity == 0) { // 空
                binding.image.setImageResource(R.drawable.icon_add_cup)
                binding.container.singleClick {
                    ReportHelper.reportDrinkCupClick("自定义")
                    cupDialog.show()
                }
            } else {
                // If the custom cup is already selected, a tap reopens the dialog prefilled with
                // its volume instead of changing the selection.
                if (item.selected) {
                    selectedPosition = holder.adapterPosition
                    binding.image.setImageResource(item.selectImg)
                    binding.container.singleClick {
                        ReportHelper.reportDrinkCupClick("自定义")
                        cupDialog.showWithVolume(item.capacity.toString())
                    }
                } else {
                    binding.image.setImageResource(item.img)
                    binding.container.singleClick {
                        ReportHelper.reportDrinkCupClick("自定义")

                        // Taps on the row already recorded as selected do nothing. Otherwise the
                        // old row is cleared, this one is marked, and the save request goes out
                        // with is_customize = 1.
                        if (holder.adapterPosition != selectedPosition) {
                            if (selectedPosition >= 0 && selectedPosition <= adapterItems.lastIndex) {
                                (adapterItems[selectedPosition] as CupCapacityData).selected = false
                            }
                            item.selected = true
                            commitData(DrinkCupEditReq(cup_volume = item.capacity, is_customize = 1))
                            // selectedPosition is not set here. The full rebind sets it when the
                            // newly selected row is bound.
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }

        } else {
            if (item.selected) {
                selectedPosition = holder.adapterPosition
                binding.image.setImageResource(item.selectImg)
            } else {
                binding.image.setImageResource(item.img)
            }
            binding.container.singleClick {
                ReportHelper.reportDrinkCupClick("${item.capacity}ml")
                if (holder.adapterPosition != selectedPosition) {
                    if (selectedPosition >= 0 && selectedPosition <= adapterItems.lastIndex) {
                        (adapterItems[selectedPosition] as CupCapacityData).selected = false
                    }
                    // Preset cups send is_customize = 2. The request carries only item.capacity,
                    // so it does not matter that this call comes before setting selected.
                    commitData(
                        DrinkCupEditReq(
                            cup_volume = item.capacity,
                            is_customize = 2
                        )
                    )
                    item.selected = true
                    adapter.notifyDataSetChanged()
                }

            }
        }
    }

    /**
     * 更新选中的杯子容量
     */
    private fun commitData(params: DrinkCupEditReq) {
        (ctx as? LifecycleOwner)?.launchOnLifecycle {
            // The request runs on the IO dispatcher, and the result is handled back in the
            // coroutine launched on ctx's lifecycle. If ctx is not a LifecycleOwner, nothing is
            // sent.
            withContext(Dispatchers.IO) {
                return@withContext NetManager.apis.editDrinkConfig(
                    params
                )
            }.run {
                // Widget volumes are updated with the requested volume on both success and
                // failure, falling back to 100 when cup_volume is null.
                if (isSuccessful) {
                    WidgetsMangeHelper.instance.updateDrinkVolumes(
                        params.cup_volume ?: 100,
                        -1,
                        -1
                    )
                    // Only a successful save posts a new request object that copies the volume and
                    // customize flag to the "updateCupCapacity" channel.
                    EventBus.instance().channel("updateCupCapacity")
                        .postValue(DrinkCupEditReq().apply {
                            cup_volume = params.cup_volume
                            is_customize = params.is_customize
                        })
                } else {
                    WidgetsMangeHelper.instance.updateDrinkVolumes(
                        params.cup_volume ?: 100,
                        -1,
                        -1
                    )
                    // On failure the response's msg is shown and no event is posted.
                    ToastHelper.showLongToast(msg)
                }
            }
        }
    }
}
