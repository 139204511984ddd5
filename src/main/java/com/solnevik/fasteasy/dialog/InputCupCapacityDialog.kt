/*
 * Collects a custom cup capacity in a bottom dialog and saves it both locally and on the server.
 * The input filter rejects any typed or pasted chunk that contains a non-digit, and the text
 * watcher enables Save only for whole numbers from 50 to 10000. Tapping Save reports the click and
 * sends the new volume to the server in a lifecycle-bound coroutine. It then passes the same value
 * to the caller's callback and closes the dialog. Closing always hides the soft keyboard first.
 */
package com.solnevik.fasteasy.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import base.BaseBottomDialog
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.solnevik.fasteasy.databinding.DialogInputCupCapacityBinding
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.helpers.ToastHelper
import com.solnevik.fasteasy.ktxs.launchOnLifecycle
import com.solnevik.fasteasy.model.req.DrinkCupEditReq
import com.solnevik.fasteasy.net.NetManager
import com.solnevik.fasteasy.widgets.WidgetsMangeHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.singleClick
import java.util.regex.Pattern

/**
 * func receives the value as soon as Save is tapped, before the server request started by
 * commitCustom has finished, so the caller gets the value even if the save later fails.
 */
class InputCupCapacityDialog(val ctx: Context, private val func: (value: Int) -> Unit) :
    BaseBottomDialog(ctx) {
    private val binding: DialogInputCupCapacityBinding by DialogViewBinding(DialogInputCupCapacityBinding::class.java)

    override fun initView(bundle: Bundle?) {
        // Its empty click handler takes taps inside the content area, so they never reach the
        // root's dismiss handler below.
        binding.contentWrapper.singleClick {

        }
        // The root fills the window, so tapping anywhere outside the content closes the dialog.
        binding.root.singleClick {
            dismiss()
        }
        binding.capacityEdit.filters = arrayOf(CapacityDigitFilter())
        binding.capacityEdit.addTextChangedListener(CapacityWatcher(binding))
        binding.saveButton.singleClick {
            // The text is parsed twice and assumes it is a valid number, which holds only while
            // CapacityWatcher keeps Save disabled for anything else.
            commitCustom(binding.capacityEdit.text.toString().toInt())
            func.invoke(binding.capacityEdit.text.toString().toInt())
            dismiss()
        }

    }

    private fun commitCustom(capacity: Int) {
        ReportHelper.reportCustomCupSaveClick(capacity)
        (ctx as? LifecycleOwner)?.launchOnLifecycle {
            val result = withContext(Dispatchers.IO) {
                NetManager.getApis()
                    .editDrinkConfig(
                        DrinkCupEditReq(
                            default_cup_volume = capacity,
                            is_customize = 1,
                            cup_volume = capacity
                        )
                    )
            }
            // On failure the server's message is shown, and the widgets and listeners keep their
            // old volume.
            if (!result.isSuccessful()) {
                ToastHelper.showLongToast(result.getMsg())
            } else {
                // The two -1 arguments are passed through unchanged alongside the new capacity.
                WidgetsMangeHelper.instance.updateDrinkVolumes(capacity, -1, -1)
                // Observers of the "updateCupCapacity" key get a new request object that repeats
                // the saved values, not the one sent to the server.
                EventBus.getInstance()
                    .with<Any>("updateCupCapacity")
                    .postValue(DrinkCupEditReq().apply {
                        default_cup_volume = capacity
                        is_customize = 1
                        cup_volume = capacity
                    })
            }
        }
    }


    override fun dismiss() {
        // The keyboard is hidden before super.dismiss(), while the focused view still has a live
        // window token.
        currentFocus?.apply {
            if (this is TextView) {
                val m: InputMethodManager =
                    this@InputCupCapacityDialog.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                m.hideSoftInputFromWindow(this.windowToken, 0) //强制隐藏键盘
            }
        }
        super.dismiss()
    }


    override fun show() {
        super.show()
        // Focus is requested after super.show(), once the dialog's views are on screen.
        binding.capacityEdit.requestFocus()
    }

    fun showWithVolume(volume: String) {
        show()
        // An empty volume leaves the field as it was; otherwise the cursor is placed after the
        // text, for example at 3 for "300".
        if(volume.isNotEmpty()) {
            binding.capacityEdit.setText(volume)
            binding.capacityEdit.setSelection(volume.length)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // The window is configured before initView wires up the views.
        initWindow(bundle)
        initView(bundle)
    }

    override fun getLayoutId(): Int = 0

    override fun windowWidth(): Int {
        return -1
    }

    override fun windowGravity(): Int {
        return 0
    }

    override fun windowHeight(): Int {
        return -1
    }


    class CapacityWatcher(private val binding: DialogInputCupCapacityBinding) : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        /**
         * For example, "49" and "10001" disable Save, while "50" enables it. Both "" and
         * "99999999999" make toInt() throw, since the second overflows Int, so they also disable
         * it.
         */
        override fun afterTextChanged(editable: Editable?) {
            editable?.apply {
                try {
                    val capacity = editable.toString().toInt()
                    binding.saveButton.isEnabled = capacity in 50..10000
                } catch (e: Exception) {
                    // not a valid number, e.g. an emptied field: nothing to save
                    binding.saveButton.isEnabled = false
                }
            }
        }
    }

    class CapacityDigitFilter : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // The whole inserted chunk must be digits, so pasting "12a" inserts nothing.
            val textReg = "^[0-9]\\d*\$"
            val regx = Pattern.compile(textReg)
            val isSource = regx.matcher(source.toString()).find()
            if (!isSource) {
                // Returning "" drops the insertion, and returning null keeps it as typed. A
                // deletion has an empty source, which fails the pattern, but replacing it with ""
                // still deletes.
                return ""
            }
            return null
        }

    }
}
