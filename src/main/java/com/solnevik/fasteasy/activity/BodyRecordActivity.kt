/*
 * Shows a health check-in screen where the user picks one mood and any number of body states for a
 * given day, then saves them. Existing records for that day arrive as a JSON list in the launch
 * intent. A fresh record is inserted at index 0, and every selection writes into it. Body-state
 * picks arrive over EventBus as strings that are appended to or cut from that record's
 * comma-separated status, while the mood comes from the mood binder's callback. The save button is
 * enabled only once both are set, and saving posts the whole list, then finishes and broadcasts
 * it.
 */
package com.solnevik.fasteasy.activity

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.squareup.moshi.Types
import com.solnevik.fasteasy.App
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.helpers.DateUtils
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.JsonHelper
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.helpers.ToastHelper
import com.solnevik.fasteasy.itemBinders.MoodSelectBinder
import com.solnevik.fasteasy.itemBinders.record.BodyStateBinder
import com.solnevik.fasteasy.databinding.ActivityBodyRecordBinding
import com.solnevik.fasteasy.ktxs.launchOnLifecycle
import com.solnevik.fasteasy.model.MoodData
import com.solnevik.fasteasy.model.event.AddNewBodyStateEvent
import com.solnevik.fasteasy.model.mine.TargetData
import com.solnevik.fasteasy.model.req.BodyRecordReq
import com.solnevik.fasteasy.model.resp.BodyStatusResp
import com.solnevik.fasteasy.net.NetManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.singleClick
import me.simple.nm.NiceActivity
import java.util.Date

/**
 *
 * Desc:健康打卡
 *
 *
 */
class BodyRecordActivity : NiceActivity<ActivityBodyRecordBinding>() {

    //已有的状态记录，下标0为本次新建的记录
    private var bodyStates: MutableList<BodyStatusResp> = mutableListOf()
    /**
     * Body-state choices shown in the two-column grid; each starts unselected, and the labels are
     * read from app resources on first use.
     */
    private val targetDataList by lazy {
        listOf(
            TargetData(App.get().getString(R.string.very_good), false),
            TargetData(App.get().getString(R.string.Hungry), false),
            TargetData(App.get().getString(R.string.Headache), false),
            TargetData(App.get().getString(R.string.Dizzy), false),
            TargetData(App.get().getString(R.string.Insomnia), false),
            TargetData(App.get().getString(R.string.Sick), false),
            TargetData(App.get().getString(R.string.Seven_minutes_ful), false),
            TargetData(App.get().getString(R.string.Dyspepsia), false),
            TargetData(App.get().getString(R.string.Exhausted), false),
            TargetData(App.get().getString(R.string.Vulnerable), false),
        )
    }
    /**
     * The record created in this session; initView places it at index 0 of bodyStates, so every
     * later read of bodyStates[0] refers to it.
     */
    private val newBodyStatus by lazy {
        BodyStatusResp()
    }

    companion object {

        /**
         *
         * @param context Context
         * @param time String
         * @param stateStr String
         */
        @JvmStatic
        fun launch(context: Context, time: String, stateStr: String) {
            // The extra keys "time" and "stateStr" must match those read in initView; stateStr is
            // parsed there as a JSON array of BodyStatusResp.
            val localIntent = Intent(context, BodyRecordActivity::class.java)
            localIntent.putExtra("time", time)
            localIntent.putExtra("stateStr", stateStr)
            context.startActivity(localIntent)

        }
    }

    private val moodAdapter: MultiTypeAdapter = MultiTypeAdapter()

    private var recordTime = ""
    override fun initView() {
        intent?.apply {
            // A missing time leaves recordTime empty, which later makes the save click do nothing.
            recordTime = getStringExtra("time") ?: ""
            val stateJson = getStringExtra("stateStr") ?: ""
            if (stateJson.isNotEmpty()) {
                // Moshi needs the parameterized List<BodyStatusResp> type to parse the array; a
                // JSON null falls back to an empty list.
                val adapter = JsonHelper.toParameterizedAdapter<MutableList<BodyStatusResp>>(
                    Types.newParameterizedType(
                        List::class.java,
                        BodyStatusResp::class.java
                    )
                )
                bodyStates = adapter.fromJson(stateJson) ?: mutableListOf()
            }
        }
        /**
         * 初始化一条状态信息
         */
        bodyStates.add(0, newBodyStatus)
    }

    override fun initData() {
        // Each selected body state is appended to the new record's status with a comma separator:
        // null then "Hungry" gives "Hungry", and a following "Dizzy" gives "Hungry,Dizzy".
        EventBus.get().with<String>("selectedBodyState")
            .observe(this, object : Observer<Any> {
                override fun onChanged(t: Any) {
                    val status = t as? String
                    val pre = bodyStates[0].status
                    bodyStates[0].status =
                        "${if (pre.isNullOrEmpty()) "" else "$pre,"}$status"
                    binding.saveBtn.isEnabled = bodyStates[0].mood != null && !bodyStates[0].status.isNullOrEmpty()
                }

            })
        EventBus.get().with<String>("cancelSelectedBodyState")
            .observe(this, object : Observer<Any> {
                override fun onChanged(t: Any) {
                    val status = t as? String ?: ""
                    // Chooses what to cut so that no stray comma is left. With status "a,b,c",
                    // cancelling "c" ends at 5, which equals the length, so ",c" is removed and
                    // "a,b" remains. Cancelling "a" ends at 1, so "a," is removed and "b,c"
                    // remains. A status equal to the whole string is removed on its own.
                    val statusEndIndex = (bodyStates[0].status?.indexOf(status) ?: 0) + status.length
                    val currentStatus = bodyStates[0].status
                    val target =
                        if (status == currentStatus) status else if (currentStatus?.length == statusEndIndex) ",$status" else "$status,"
                    bodyStates[0].status = bodyStates[0].status?.replace(target, "")
                    binding.saveBtn.isEnabled =
                        bodyStates[0].mood != null && !bodyStates[0].status.isNullOrEmpty()
                }

            })
        // Without a record day there is nothing to save, so the click is ignored.
        binding.saveBtn.singleClick {
            if (recordTime.isEmpty()) {
                return@singleClick
            }
            saveState()

        }
    }

    private fun saveState() {
        val moods = moodAdapter.items
        // The mood is 1-based (MoodSelectBinder reports position + 1); a null mood or an index
        // outside the mood list reports an empty mood string.
        val moodIndex = (bodyStates[0].mood ?: 0) - 1
        val moodStr =
            if (moodIndex < 0 || moodIndex > moods.lastIndex) "" else (moods[moodIndex] as MoodData).moodStr
        // The report is sent before the request, so it records the attempt whatever the outcome.
        ReportHelper.instance.reportBodyRecordClick(moodStr, bodyStates[0].status)
        showDialog()
        // Failures thrown inside the block go to SaveStateExceptionHandler, which dismisses the
        // loading dialog shown just above; the CoroutineExceptionHandler companion serves as the
        // element key.
        launchOnLifecycle(
            SaveStateExceptionHandler(
                CoroutineExceptionHandler,
                this
            )
        ) {
            val resp = withContext(Dispatchers.IO) {
                // Stamps the new record with the current time just before sending. The request
                // carries the whole list, so the day's earlier records are sent again together
                // with the new one.
                bodyStates[0].time = DateUtils.instance.timeFormat().format(Date())
                NetManager.apis.editDayLog(
                    BodyRecordReq().apply {
                        day = recordTime
                        body_status = bodyStates
                    }
                )
            }
            dismissLoading()
            // On success the screen closes, and the full list, new record first, is posted as
            // AddNewBodyStateEvent. Otherwise the server message is shown and the screen stays
            // open for another try.
            if (resp.isSuccessful()) {
                this@BodyRecordActivity.finish()
                AddNewBodyStateEvent(bodyStates).postEvent()
            } else {
                ToastHelper.showLongToast(resp.msg)
            }
        }
    }

    private val targetAdapter = MultiTypeAdapter()

    override fun initConfig() {
        // Binders are registered before items are assigned, so the adapter can resolve the
        // MoodData and TargetData item types.
        registerBinders()
        // The order of this list defines the mood numbers. The binder reports position + 1, so
        // "OK" is mood 1 and "Exhausted" is mood 5, which saveState maps back by subtracting one.
        moodAdapter.items =
            listOf(
                MoodData(
                    R.drawable.icon_mood_ok,
                    false,
                    getString(R.string.OK)
                ),
                MoodData(
                    R.drawable.icon_mood_good,
                    false,
                    getString(R.string.good)
                ),
                MoodData(
                    R.drawable.icon_mood_great,
                    false,
                    getString(R.string.Great)
                ),
                MoodData(
                    R.drawable.icon_mood_hard,
                    false,
                    getString(R.string.Hard)
                ),
                MoodData(
                    R.drawable.icon_mood_exhausted,
                    false,
                    getString(R.string.Exhausted)
                ),
            )
        binding.apply {
            toolsBar.apply {
                setStatesBarHeight()
                setBackClick {
                    finish()
                }
                setToolbarTitle(getString(R.string.body_record))
            }
            moodList.apply {
                setHasFixedSize(true)
                // Moods scroll horizontally in a single row.
                layoutManager = LinearLayoutManager(this@BodyRecordActivity, RecyclerView.HORIZONTAL, false)
                adapter = moodAdapter
            }
            bodyList.apply {
                setHasFixedSize(true)
                // Body states fill a two-column grid.
                layoutManager = GridLayoutManager(this@BodyRecordActivity, 2)
                adapter = targetAdapter
            }
        }
        targetAdapter.apply {
            items = targetDataList
            notifyDataSetChanged()
        }

    }

    private fun registerBinders() {
        moodAdapter.register(
            MoodData::class.java, MoodSelectBinder { mood -> //心绪
                bodyStates[0].mood = mood
                binding.saveBtn.isEnabled =
                    bodyStates[0].mood != null && !bodyStates[0].status.isNullOrEmpty()
            }
        )

        targetAdapter.register(
            TargetData::class.java, BodyStateBinder()
        )

    }


}
