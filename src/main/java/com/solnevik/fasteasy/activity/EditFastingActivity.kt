/*
 * Edits an existing fast by reusing the end-fasting screen while sending an edit request for the
 * fast's id. Loaded fast details fill the mood list, the finish time and the duration, and they
 * seed the shared edit request with the recorded mood. On done the user's choices are copied from
 * fastOrEatReq into that request and sent off the main thread. A success posts refresh events, may
 * open the completion screen and closes this one; a failure shows a toast or the existing-record
 * dialog.
 */
package com.solnevik.fasteasy.activity

import android.content.Context
import android.content.Intent
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.helpers.DateUtils
import com.solnevik.fasteasy.helpers.CommonHelper
import com.solnevik.fasteasy.helpers.ToastHelper
import com.solnevik.fasteasy.ktxs.launchOnLifecycle
import com.solnevik.fasteasy.model.MoodData
import com.solnevik.fasteasy.model.event.EditFastingEvent
import com.solnevik.fasteasy.model.event.RefreshHomeFastingEvent
import com.solnevik.fasteasy.model.event.UpdateFastingRecordEvent
import com.solnevik.fasteasy.model.event.WeightEvent
import com.solnevik.fasteasy.model.resp.FastDetailResp
import com.solnevik.fasteasy.net.NetManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.nm.DialogHost
import java.util.Date

class EditFastingActivity : EndFastingActivity() {

    /**
     * Returns false because a successful edit posts RefreshHomeFastingEvent itself in done().
     */
    override fun shouldRefreshHome(): Boolean {
        return false
    }

    /**
     * A single EditFastingReq, created on first use and shared by done(), bindFastDetail() and
     * updateFinishTime().
     */
    private val editRequest by lazy(EditReqFactory)


    override fun done() {
        editRequest.start_time = fastOrEatReq.start_time

        editRequest.mood = fastOrEatReq.mood
        editRequest.is_force = fastOrEatReq.is_force.toString()
        editRequest.weight_kg = fastOrEatReq.weight_kg
        editRequest.weight_lb = fastOrEatReq.weight_lb
        // An empty finish time keeps the value updateFinishTime() already copied from the loaded
        // fast.
        if (fastOrEatReq.finish_time.isNotEmpty()) {
            editRequest.finish_time = fastOrEatReq.finish_time
        }

        showLoading()

        // Errors go to ErrorHandler, which also dismisses the loading dialog opened just above.
        launchOnLifecycle(ErrorHandler(this)) {
            val resp = withContext(Dispatchers.IO) {
            NetManager.instance.apis.editFasting(editRequest, fastId.toString())
            }
            DialogHost.dismissDialog(this@EditFastingActivity)
            // A clash with another record stops here, before any event is posted or the screen is
            // closed.
            if (resp.fastingHasRecord()) {
                hasRecordDialog.showForRecord(resp.data?.id ?: -1)
                return@launchOnLifecycle
            }
            if (resp.isSuccessful) {
                EditFastingEvent().postEvent()
                UpdateFastingRecordEvent().postEvent()
                RefreshHomeFastingEvent().postEvent()
                // The weight event is posted only when the server marks the edited fast as the
                // current one.
                if (resp.data?.is_current == true) {
                    WeightEvent(
                        fastOrEatReq.weight_kg.toFloat(),
                        fastOrEatReq.weight_lb.toFloat()
                    ).postEvent()
                }
                if (resp.data?.fast_status == true) {
                    this@EditFastingActivity.let { activity ->
                        FastingCompleteV106Activity.launch(
                            activity,
                            activity.editRequest.start_time ?: "",
                            activity.editRequest.finish_time ?: ""
                        )
                    }
                }
                finish()
            } else {
                ToastHelper.instance.showLongToast(resp.msg)
            }
        }
    }

    /**
     * Returns nothing until details arrive, and the parent's list when no mood was recorded.
     */
    override fun buildMoodList(): List<Any> {
        if (fastDetail == null) {
            return emptyList()
        }
        if ((fastDetail?.fast?.mood ?: 0) <= 0) {
            return super.buildMoodList()
        }
        val list = listOf(
            MoodData(R.drawable.icon_mood_ok, false, getString(R.string.OK)),
            MoodData(R.drawable.icon_mood_good, false, getString(R.string.good)),
            MoodData(R.drawable.icon_mood_great, false, getString(R.string.Great)),
            MoodData(R.drawable.icon_mood_hard, false, getString(R.string.Hard)),
            MoodData(R.drawable.icon_mood_exhausted, false, getString(R.string.Exhausted))
        )
        // The recorded mood is 1-based; preselect it when it lies within the list
        if (list.lastIndex >= (fastDetail?.fast?.mood ?: 0) - 1) {
            // A mood of 3 selects index 2 ("Great"); a mood of 0 or below selects nothing.
            if ((fastDetail?.fast?.mood ?: 0) - 1 >= 0) {
                list[(fastDetail?.fast?.mood ?: 0) - 1].selected = true
            }
        }
        // The binder keeps the same zero-based index as the flag set above.
        moodItemBinder.selectedPosition = (fastDetail?.fast?.mood ?: 0) - 1
        return list
    }

    /**
     * Shows the earlier of now and the recorded finish time, and uses now when parsing fails.
     */
    override fun getCurrentTimeText(): String {
        val now = java.util.Date()
        val finish = try {
            DateUtils.dateTimeSecondFormat.parse(fastDetail?.fast?.finish_time ?: "")
        } catch (e: Exception) {
            java.util.Date()
        }
        return if (finish.after(now)) {
            DateUtils.dateTimeSecondFormat.format(now)
        } else {
            DateUtils.dateTimeSecondFormat.format(finish)
        }
    }

    override fun setupMoodList() {
        super.setupMoodList()
        // The list stays empty until bindFastDetail() fills it, while done stays enabled.
        moodAdapter.items = emptyList<Any>()
        binding.doneTv.isEnabled = true
    }

    override fun bindFastDetail(data: FastDetailResp) {
        super.bindFastDetail(data)
        // Both requests start from the recorded mood, or "0" when none is stored.
        editRequest.mood = data.fast?.mood?.toString()?:"0"
        fastOrEatReq.mood = data.fast?.mood?.toString() ?: "0"
        moodAdapter.items = buildMoodList()
        moodAdapter.notifyDataSetChanged()
    }

    override fun updateFinishTime() {
        // The finish time comes from the loaded fast, not from a user pick.
        editRequest.finish_time = fastDetail?.fast?.finish_time
        binding.endTimeValueTv.text =
            CommonHelper.formatDayLabel(editRequest.finish_time?:""
        ,", ")
    }

    /**
     * The s and e arguments are not used; both ends come from the loaded fast. A start and finish
     * 8.5 hours apart pass 30600 seconds to toTimeObj. An unparsable time counts as now, and a
     * start that is not before the finish shows zero hours and zero minutes.
     */
    override fun updateDurationText(s: String, e: String) {
        val start = try {
            DateUtils.dateTimeSecondFormat.parse(fastDetail?.fast?.start_time ?: "") ?: Date()
        } catch (ex: Exception) {
            Date()
        }
        val finish = try {
            DateUtils.dateTimeSecondFormat.parse(fastDetail?.fast?.finish_time ?: "") ?: Date()
        } catch (ex: Exception) {
            Date()
        }
        if (start.before(finish)) {
            val obj = CommonHelper.toTimeObj((finish.time - start.time) / 1000, false)
            binding.timesTv.text = String.format(getString(R.string.__hours__mins), obj.hours, obj.min)
        } else {
            binding.timesTv.text = String.format(getString(R.string.__hours__mins), "0", "0")
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, fastTitle: String, fastId: Int) {
            val intent = Intent(
                context,
                EditFastingActivity::class.java
            )
            intent.putExtra("fastTitle", fastTitle)
            intent.putExtra("fastId", fastId)
            context.startActivity(intent)
        }
    }
}
