/*
 * Extends the weight picker so that saving records the picked value as the user's current weight
 * in both kilograms and pounds. On save it reports the source if there is one and builds a
 * WeightEvent. It stores both values on the cached user, sends them to the server, posts the event
 * and dismisses. The parent's save handler is set first in super.initView, and this handler is
 * then set on the same view. The constructor passes null for onConfirm.
 */
package com.solnevik.fasteasy.dialog

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.helpers.ToastHelper
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.ktxs.launchOnLifecycle
import com.solnevik.fasteasy.model.event.WeightEvent
import com.solnevik.fasteasy.model.req.EditWeightReq
import com.solnevik.fasteasy.net.NetManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.singleClick
import units.DimensionUtils

open class WeightNotifyDialog(ctx:Context):WeightPickerDialog(ctx,null){

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        getSaveView().singleClick {
            if(this@WeightNotifyDialog.source.isNotEmpty()){
                ReportHelper.reportWeightSaveClick(this@WeightNotifyDialog.source)
            }
            // The two columns are joined as text, so 72 and 5 give "72.5", which toFloat then
            // parses.
            val weight = "${getLeftPicker().selectedItem}.${getRightPicker().selectedItem}"
            // With China units, 72.5 is taken as kilograms and converted to pounds. Otherwise 72.5
            // is taken as pounds and converted to kilograms.
            val weightEvent = if (UserManager.getUser()?.isChinaUnit() == true){
                WeightEvent(
                    weight.toFloat(),DimensionUtils.kgToPounds(weight.toFloat())
                )
            }else{
                WeightEvent(DimensionUtils.poundsToKg(weight.toFloat()),weight.toFloat())
            }
            // If no user is cached, the local save is skipped, but the request and the event still
            // go out.
            UserManager.getUser()?.let{ user ->
                user.cur_weight_kg = weightEvent.weightKg
                user.cur_weight_lb = weightEvent.weightLb
                UserManager.saveUser(user)
            }
            editCurrentWeight(weightEvent.weightKg,weightEvent.weightLb)
            weightEvent.postEvent()
            dismiss()
        }
    }


    private fun editCurrentWeight(weightKg:Float,weightLb:Float){
        (getHostContext() as? LifecycleOwner)?.launchOnLifecycle {
            val res = withContext(Dispatchers.IO){
                NetManager.apis.editWeight(EditWeightReq(weightKg.toString(),weightLb.toString()))
            }
            if(!res.isSuccessful){
                ToastHelper.showLongToast(res.msg)
            }
        }
    }
}
