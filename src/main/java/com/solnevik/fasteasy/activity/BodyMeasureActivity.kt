/*
 * Shows one day's body measurements as a list and offers a guide on how to measure. The start
 * helper passes the day and its alias as intent extras, and initView reads them back before
 * calling getData. getData fetches the measurements off the main thread and turns them into seven
 * RecorderChartData rows in the shared items list. The itemType of each row decides which binder
 * initAdapter's linker uses to draw it. The adapter gets its binders and is attached to the list
 * in initConfig, and getData notifies it after adding rows.
 */
package com.solnevik.fasteasy.activity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.ActivityBodyMeasureBinding
import com.solnevik.fasteasy.dialog.HowToMeasureDialog
import com.solnevik.fasteasy.helpers.DateUtils
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.helpers.ToastHelper
import com.solnevik.fasteasy.itemBinders.recorder.ArmRecordItemBinder
import com.solnevik.fasteasy.itemBinders.recorder.CalfRecordItemBinder
import com.solnevik.fasteasy.itemBinders.recorder.ChestMeasureBinder
import com.solnevik.fasteasy.itemBinders.recorder.HipsMeasureBinder
import com.solnevik.fasteasy.itemBinders.recorder.MeasureBottomItemBinder
import com.solnevik.fasteasy.itemBinders.recorder.ThighMeasureBinder
import com.solnevik.fasteasy.itemBinders.recorder.WaistMeasureBinder
import com.solnevik.fasteasy.ktxs.launchOnLifecycle
import com.solnevik.fasteasy.model.bodyRecorder.RecorderChartData
import com.solnevik.fasteasy.net.NetManager
import me.simple.ktx.singleClick
import me.simple.nm.NiceActivity
import units.DimensionUtils
import java.util.Date
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BodyMeasureActivity : NiceActivity<ActivityBodyMeasureBinding>(){

    companion object {
        @JvmStatic
        fun start(context: Context,day:String,dayAlias: String){
            var intent = Intent(context, BodyMeasureActivity::class.java)
            intent.putExtra("day",day)
            intent.putExtra("dayAlias",dayAlias)
            context.startActivity(intent)
        }
    }

    /**
     * Lazy, so the dialog is only built the first time the measure area is tapped.
     */
    private val howToMeasureDialog by lazy { HowToMeasureDialog(this@BodyMeasureActivity) }
    /**
     * The same list is handed to the adapter, so rows added here appear after
     * notifyDataSetChanged.
     */
    private val items = arrayListOf<RecorderChartData>()
    /**
     * Default day, formatted from the current time; initView replaces it with the "day" extra when
     * one is present.
     */
    var selectDay = DateUtils.instance.dateTimeSecondFormat.format(Date())
    var dayAlias = ""

    private val adapter = MultiTypeAdapter(items)

    private fun getData() {
        showLoading()
        // If the block throws, the normal dismiss after the request is skipped, so this handler
        // reports the error to NetManager and closes the loading state itself.
        launchOnLifecycle(CoroutineExceptionHandler { _, throwable ->
            NetManager.instance.handleError(throwable)
            dismissLoading(true)
        }) {
            // The request runs on the IO dispatcher, and the code after it resumes in the
            // lifecycle scope, where the UI is updated.
            val resp = withContext(Dispatchers.IO) {
                NetManager.instance.apis.getBodyMeasure(selectDay)//传入时间
            }
            dismissLoading(true)
            if (resp.isSuccessful) {
                // When data is null, no rows are added and no toast is shown, so the list keeps
                // whatever it already held.
                resp.data?.let {
                    //判断获取的数据没有就不显示
                    val waistRow = RecorderChartData().apply {
                        itemType = 0
                        contentData = it.waist
                    }
                    val thighRow = RecorderChartData().apply {
                        itemType = 1
                        contentData = it.thigh
                    }
                    val calfRow = RecorderChartData().apply {
                        itemType = 2
                        contentData = it.calf
                    }
                    val bustRow = RecorderChartData().apply {
                        itemType = 3
                        contentData = it.bust
                    }
                    val hiplineRow = RecorderChartData().apply {
                        itemType = 4
                        contentData = it.hipline
                    }
                    val armRow = RecorderChartData().apply {
                        itemType = 5
                        contentData = it.arm
                    }
                    // The bottom row carries no data. Type 6 sends it to MeasureBottomItemBinder,
                    // and it is added last so it sits below the measurement rows.
                    val bottomRow = RecorderChartData().apply {
                        itemType = 6
                        contentData = null
                    }
                    // Rows are appended without clearing the list first, so each successful call
                    // adds seven more rows.
                    items.add(waistRow)
                    items.add(thighRow)
                    items.add(calfRow)
                    items.add(bustRow)
                    items.add(hiplineRow)
                    items.add(armRow)
                    items.add(bottomRow)
                    adapter.notifyDataSetChanged()
                }
            } else ToastHelper.instance.showLongToast(resp.msg)
        }
    }

    private fun initAdapter() {
        // One item class is linked to seven binders, and the linker below picks one of them for
        // each item.
        adapter.register(RecorderChartData::class.java).to(
            WaistMeasureBinder(this@BodyMeasureActivity),
            ThighMeasureBinder(this@BodyMeasureActivity),
            CalfRecordItemBinder(this@BodyMeasureActivity),
            ChestMeasureBinder(this@BodyMeasureActivity),
            HipsMeasureBinder(this@BodyMeasureActivity),
            MeasureBottomItemBinder(),
            ArmRecordItemBinder(this@BodyMeasureActivity)
        ).withKotlinClassLinker { position, item ->
            return@withKotlinClassLinker  when(item.itemType){
                0-> WaistMeasureBinder::class
                1-> ThighMeasureBinder::class
                2-> CalfRecordItemBinder::class
                3-> ChestMeasureBinder::class
                4-> HipsMeasureBinder::class
                // Type 5 and any value not listed here fall through to ArmRecordItemBinder.
                6-> MeasureBottomItemBinder::class
                else->  ArmRecordItemBinder::class
            }
        }
    }


    override fun initView() {
        // If the intent has no "day" extra, the current time is used, in the same format as the
        // field default.
        selectDay = intent?.getStringExtra("day") ?: DateUtils.instance.dateTimeSecondFormat.format(
            Date()
        )
        dayAlias = intent?.getStringExtra("dayAlias") ?: ""
        getData()
    }

    override fun initData() {
        binding.howtoMeasureClickArea.singleClick {
            // The click is reported before the guide dialog is shown.
            ReportHelper.instance.reportHowMeasureClick()
            howToMeasureDialog.show()
        }
    }



    override fun initConfig() {
        initAdapter()
        binding.contentList.layoutManager = LinearLayoutManager(this)
        binding.contentList.adapter = adapter
        binding.toolsBar.also {
            it.setBackClick { finish() }
            it.setToolbarTitle(getString(R.string.status))
            it.setStatesBarHeight()
        }
        binding.howToMeasureBg.apply {
            // Builds a light cyan background with a 28dp corner radius, converted to pixels as
            // drawables require.
            background = GradientDrawable().apply {
                setColor(ColorStateList.valueOf(Color.parseColor("#E2FCFF")))
                cornerRadius = DimensionUtils.intDpToPx(28).toFloat()
            }
        }
    }

}
