/*
 * Lists the goals from AppConstants.goals as selectable rows in a RecyclerView and passes the
 * chosen goal's 0-based index to the callback on save. Each goal is wrapped in a TargetData that
 * starts unselected, and TargetItemBinder renders the rows. selectTarget shows the dialog, clears
 * every flag, marks the row for a 1-based position and tells the binder that position. Saving does
 * nothing unless at least one row is selected.
 */
package com.solnevik.fasteasy.dialog

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseDialog
import com.drakeet.multitype.MultiTypeAdapter
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.solnevik.fasteasy.AppConstants
import com.solnevik.fasteasy.databinding.DialogTargetBinding
import com.solnevik.fasteasy.itemBinders.TargetItemBinder
import com.solnevik.fasteasy.model.mine.TargetData
import me.simple.ktx.singleClick

class TargetPickerDialog(private val ctx: Context, private val func: (Int) -> Unit) :
    BaseDialog(ctx) {
    private val targets = mutableListOf<TargetData>()

    private val adapter = MultiTypeAdapter()

    private val binding by DialogViewBinding(DialogTargetBinding::class.java)

    private val targetBinder by lazy {
        TargetItemBinder()
    }

    private fun registerBinders() {
        adapter.register(TargetData::class.java, targetBinder)
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        registerBinders()
        binding.list.layoutManager = LinearLayoutManager(ctx)
        binding.list.adapter = adapter
        targets.clear()
        AppConstants.goals.forEach {
            targets.add(TargetData(it, false))
        }
        adapter.items = targets
        adapter.notifyDataSetChanged()

        binding.saveTv.singleClick {
            // 取最后一个选中项的下标
            var index = -1
            // If rows 1 and 3 are both flagged, index ends at 3 and func(3) is called.
            for (i in 0..adapter.items.lastIndex) {
                if (targets[i].selected) {
                    index = i
                }
            }
            if (index != -1) {
                func(index)
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initWindow(savedInstanceState)
        initView(savedInstanceState)
    }

    fun selectTarget(position: Int) {
        // show comes first, so the first showing runs onCreate and fills targets before it is
        // changed.
        show()
        targets.forEach { it.selected = false }
        // position 从 1 开始
        val index = position - 1
        // An out-of-range position, such as 0 or a value above the goal count, leaves every row
        // cleared and skips the refresh.
        if (index >= 0 && index < targets.size) {
            targets[index].selected = true
            targetBinder.selectedPosition = index
            adapter.notifyDataSetChanged()
        }
    }
}
