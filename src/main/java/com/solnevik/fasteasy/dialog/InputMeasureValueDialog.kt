/*
 * Asks for one positive whole number of at most three digits in a bottom dialog and hands it to a
 * callback. The unit label comes from UserManager. showMeasureInput opens the dialog and sets the
 * callback, title and type label, then focuses the field and raises the keyboard.
 * MeasureDigitFilter admits only all-digit insertions. MeasureValueWatcher enables Save only for a
 * value above zero and cuts longer input back to three characters. Closing hides the keyboard.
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
import base.BaseBottomDialog
import com.blankj.utilcode.util.KeyboardUtils
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.solnevik.fasteasy.databinding.DialogInputMeasureValueBinding
import com.solnevik.fasteasy.helpers.UserManager
import me.simple.ktx.singleClick
import java.util.regex.Pattern

class InputMeasureValueDialog(val ctx: Context) : BaseBottomDialog(ctx) {
    private val binding: DialogInputMeasureValueBinding by DialogViewBinding(DialogInputMeasureValueBinding::class.java)
    /**
     * This stays null until showMeasureInput is called; with no callback set, Save only closes the
     * dialog.
     */
    private var valueCallback: ((value: Int) -> Unit)? = null

    override fun initView(bundle: Bundle?) {
        binding.unitText.text = UserManager.getLengthUnit()

        binding.root.singleClick {
            dismiss()
        }

        // The empty handler takes taps inside the content, so only taps outside it reach the
        // root's dismiss handler.
        binding.contentLayout.singleClick {

        }

        binding.saveButton.singleClick {
            // toInt() relies on the watcher, which enables Save only for a positive number of at
            // most three digits.
            valueCallback?.invoke(binding.inputEdit.text.toString().toInt())
            dismiss()
        }

        binding.inputEdit.filters = arrayOf(MeasureDigitFilter())
        binding.inputEdit.addTextChangedListener(MeasureValueWatcher(binding))
    }

    override fun dismiss() {
        currentFocus?.apply {
            if (this is TextView) {
                val m: InputMethodManager =
                    this@InputMeasureValueDialog.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                m.hideSoftInputFromWindow(this.windowToken, 0) //强制隐藏键盘
            }
        }
        super.dismiss()
    }

    fun showMeasureInput(title: String, typeName: String, func: (value: Int) -> Unit) {
        show()
        // The callback is replaced on each call, so a reused dialog reports only to the latest
        // caller.
        valueCallback = func
        binding.titleText.text = title
        binding.typeNameText.text = typeName
        binding.inputEdit.requestFocus()
        // Focus is requested first, so the keyboard opens for the input field.
        KeyboardUtils.showSoftInput()
    }

    override fun onCreate(bundle: Bundle?) {
        initWindow(bundle)
        this.initView(bundle)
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


    /**
     * 输入验证
     */
    class MeasureDigitFilter : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // This has the same rule as the capacity filter: an inserted chunk with any non-digit
            // is dropped whole.
            val textReg = "^[0-9]\\d*\$"
            val regx = Pattern.compile(textReg)
            val isSource = regx.matcher(source.toString()).find()
            if (!isSource) {
                return ""
            }
            return null
        }
    }

    /**
     * 注册输入变化
     */
    class MeasureValueWatcher(var binding: DialogInputMeasureValueBinding) : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            editable?.apply {
                // "0" and "" keep Save disabled, while "7" enables it.
                binding.saveButton.isEnabled = this.isNotEmpty() && (this.toString().toIntOrNull() ?: 0) > 0
                // Typing "1234" resets the text to "123" with the cursor at 3. That setText runs
                // this method again with three characters, so the truncation does not repeat.
                if (editable.length > 3) {
                    val content = editable.toString().substring(0, 3)
                    binding.inputEdit.setText(content)
                    binding.inputEdit.setSelection(3)
                }
            }
        }
    }
}
