/*
 * Provides a two-column height picker built on BasePickerDialog. The left column holds the
 * whole-number part and the right column the part after the dot. Saving joins them as
 * "left.right", passes that string to func and then dismisses. Assigning heightValue rebuilds the
 * left column and the unit label. showWithHeight shows the dialog and then preselects the items
 * parsed from an existing height string.
 */
package com.solnevik.fasteasy.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.customView.BackgroundTextPickerView
import com.solnevik.fasteasy.databinding.DialogHeightBinding
import me.simple.ktx.click

class HeightDialog(context: Context, private val func: (height: String) -> Unit) :
	BasePickerDialog(context) {
	private val binding: DialogHeightBinding by DialogViewBinding(DialogHeightBinding::class.java)

	override fun getLeftPicker(): BackgroundTextPickerView = binding.selectPickerFirst
	override fun getRightPicker(): BackgroundTextPickerView = binding.selectPickerSecond
	override fun getContentView(): View = binding.bg
	override fun getSaveView(): TextView = binding.saveTv
	/**
	 * The initial "cm" is stored without running the setter. Only a later assignment updates the
	 * label and the left column.
	 */
	var heightValue: String = "cm"
		set(value) {
			field = value
			updatePickerData(field)
		}

	override fun onCreate(savedInstanceState: Bundle?) {
		initWindow(savedInstanceState)
		setContentView(binding.root)
		initView(savedInstanceState)
	}

	override fun initView(savedInstanceState: Bundle?) {
		super.initView(savedInstanceState)
		binding.titleTv.setText(context.getText(R.string.height))
		getSaveView().click {
			// For example, left "170" and right "5" give "170.5".
			func(getLeftPicker().getSelectedItem() + "." + getRightPicker().getSelectedItem())
			this.dismiss()
		}
	}

	fun showWithHeight(height: String) {
		show()
		// The selection is posted to the picker, so it runs after show() returns rather than
		// during it.
		getLeftPicker().post {
			selectHeightItems(height)
		}
	}

	private fun selectHeightItems(height: String) {
		if(height.isNotEmpty()){
			// The unit text and spaces are stripped, so "170.5 cm" becomes "170.5". "170 cm" has
			// no dot, so nothing is preselected.
			val twoNum = height.replace("cm","").replace("ft","").replace(" ","")
			if(twoNum.contains(".")){
				// "5.6.7" gives "5" and "6", and anything after is ignored. A part missing from
				// its column's data is left unselected.
				val parts = twoNum.split(".")
				if(getLeftPicker().data.contains(parts[0])){
					getLeftPicker().selectedItem(parts[0])
				}
				if(getRightPicker().data.contains(parts[1])){

					getRightPicker().selectedItem(parts[1])
				}
			}
		}
	}

	fun updatePickerData(unitType: String?= "cm") {
		binding.unitTv.text = unitType
		val pickerValues = arrayListOf<String>()
		// The counter increments before each add. So "cm" yields "150" to "300", and any other
		// unit yields "1" to "300". Only the left column is replaced.
		if(unitType == "cm") {
			var height = 149
			while (height < 300) {
				height++
				pickerValues.add(height.toString())
			}
		}
		else{
			var feet = 0
			while (feet < 300) {
				feet++
				pickerValues.add(feet.toString())
			}

		}

		binding.selectPickerFirst.setData(pickerValues)
	}

	override fun getLayoutId(): Int = 0
}
