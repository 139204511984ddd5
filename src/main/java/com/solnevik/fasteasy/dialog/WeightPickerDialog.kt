/*
 * A two-column dialog for picking a weight in kg or lb, where the left column holds whole numbers
 * and the right column the part after the dot. showWeightDialog shows the dialog, sets the unit
 * (which refills the left column), sets the title and source, and then preselects the given weight
 * once the picker runs its posted task. Saving joins both selections as "whole.fraction" and
 * passes the result to onConfirm. onCreate sets the bound root as the content view before initView
 * adds the handlers.
 */
package com.solnevik.fasteasy.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.solnevik.fasteasy.customView.BackgroundTextPickerView
import com.solnevik.fasteasy.databinding.DialogHeightBinding
import me.simple.ktx.singleClick

open class WeightPickerDialog(ctx:Context,val onConfirm:((String)->Unit)?): BasePickerDialog(ctx) {

    private val binding by DialogViewBinding(DialogHeightBinding::class.java)

    override fun getLeftPicker(): BackgroundTextPickerView = binding.selectPickerFirst
    override fun getRightPicker(): BackgroundTextPickerView = binding.selectPickerSecond
    override fun getContentView(): View = binding.bg
    override fun getSaveView(): TextView = binding.saveTv
    override fun getDialogStyle(): Int = 0
    override fun getLayoutId(): Int = 0
    override fun initView(savedInstanceState: Bundle?){
        super.initView(savedInstanceState)
        getSaveView().singleClick {
            onConfirm?.invoke("${getLeftPicker().selectedItem}.${getRightPicker().selectedItem}")
            // dismiss runs only when onConfirm is non-null, so with a null callback this handler
            // leaves the dialog open.
            onConfirm?.apply {
                dismiss()
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        initWindow(savedInstanceState)
        setContentView(binding.root)
        initView(savedInstanceState)
    }

    /**
     * Holds the value passed as from in showWeightDialog, and it is empty by default.
     * WeightNotifyDialog reports only when it is not empty.
     */
    var source:String = ""

    fun showWeightDialog(unit:String,title:String,from:String = "",weight:String){
        show()
        setUnit(unit)
        binding.titleTv.text = title
        this.source = from
        // Preselection is posted to the left picker so that it runs after this call, once setUnit
        // has filled the list.
        getLeftPicker().post {
            // For example, "72.5kg" has its unit stripped and is split into "72" and "5". Each
            // part is selected only if its column contains it, and a weight without a dot leaves
            // both selections unchanged.
            if(weight.isNotEmpty()&&weight.contains(".")){
                val wList = weight.replace("kg","").replace("lb","").split(".")
                if(weights.contains(wList[0])){
                    getLeftPicker().selectedItem(wList[0])
                }

                if(getRightPicker().getData().contains(wList[1])){
                    getRightPicker().selectedItem(wList[1])
                }
            }
        }
    }


    /**
     * This list is rebuilt by showWeight and handed to the left picker. showWeightDialog checks
     * preselection against it.
     */
    val weights = mutableListOf<String>()
    private var unit = "kg"

    private fun setUnit(s: String) {
        unit = s
        showWeight(s)

    }

    /**
     * 展示体重选择
     */

    private fun showWeight(s: String = "kg") {
        binding.unitTv.text = s

        weights.clear()

        // "kg" gives the values 30 to 250 (221 entries), and any other unit string gives 1 to 500.
        if(s == "kg"){
            for(i in 30..250){
                weights.add(i.toString())
            }
        }else{
            for(i in 1..500){
                weights.add(i.toString())
            }
        }


        binding.selectPickerFirst.setData(weights)

    }



}
