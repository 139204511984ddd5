/*
 * A deprecated debug screen. Its post handler takes a View, the shape an XML onClick needs; it
 * shows a toast and posts a string argument to the BusUtils tag "test", and initConfig applies
 * AdaptHelper to the activity.
 */
package com.solnevik.fasteasy.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.BusUtils
import com.solnevik.fasteasy.databinding.ActivityTestBinding
import com.solnevik.fasteasy.helpers.ToastHelper
import me.simple.nm.NiceActivity
import units.AdaptHelper

@Deprecated(message = "")
class TestActivity : NiceActivity<ActivityTestBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, TestActivity::class.java))
        }
    }

    fun post(view: View) {
        ToastHelper.showLongToast("sssssss")
        BusUtils.post("test", "\u8fd9\u662f\u53c2\u6570800")
    }

    override fun initView() {

    }

    override fun initData() {

    }

    override fun initConfig() {
        AdaptHelper.adapt(this,this);
    }
}
