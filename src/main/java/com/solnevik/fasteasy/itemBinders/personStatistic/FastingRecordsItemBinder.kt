/*
 * Shows the fasting-records row as a horizontal list of past fasts, restores the item's saved
 * scroll offset and pages in older records as the user scrolls back. A full bind builds a fresh
 * adapter, scrolls to the last entry and reapplies scrollDx; the scroll listener sums offsets into
 * scrollX and, past a distance threshold, calls getMoreRecord. Its result comes back through the
 * outer adapter as a payload to the payload overload of onBindViewHolder, which prepends the
 * records. The fields below are shared by all these steps.
 */
package com.solnevik.fasteasy.itemBinders.personStatistic

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.fasteasy.databinding.ItemFastingRecordsBinding
import com.solnevik.fasteasy.helpers.Logger
import com.solnevik.fasteasy.itemBinders.MineItemBinder
import com.solnevik.fasteasy.ktxs.launchOnLifecycle
import com.solnevik.fasteasy.model.mine.MineBaseImpl
import com.solnevik.fasteasy.model.mine.MineFastingRecordsData
import com.solnevik.fasteasy.model.resp.FastingRecordData
import com.solnevik.fasteasy.model.resp.FastingRecordList
import com.solnevik.fasteasy.net.NetManager
import units.DimensionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.nm.multitype.BindingViewHolder
import kotlin.math.abs

class FastingRecordsItemBinder(val context: Context) :
    MineItemBinder<MineBaseImpl, ItemFastingRecordsBinding>() {
    /**
     * Running sum of dx since the last restore; scrolling back from the last entry gives negative
     * dx, hence abs in the threshold check.
     */
    private var scrollX = 0
    /**
     * True while a page request is pending; checked by the listener and getMoreRecord, cleared on
     * failure, on response and after the payload is applied.
     */
    private var loading = false
    /**
     * Id sent in the last request, or -1 for none; reset to -1 on failure so the same id can be
     * retried.
     */
    private var lastRequestedId = -1
    /**
     * Copied from the item on every full bind and recomputed from each response size.
     */
    private var hasMore = true
    private var scrollSettled = true // 标记初始化后第一次 onScrolled 不应保存（reset 触发的）
    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemFastingRecordsBinding>,
        item: MineBaseImpl
    ) {
        if (item is MineFastingRecordsData) {
            // The adapter wraps the item's own list, so records the payload path adds to that list
            // become the adapter's items too.
            val multiTypeAdapter =
                MultiTypeAdapter(item.recordData?.list ?: arrayListOf<FastingRecordData>())
            multiTypeAdapter.register(
                FastingRecordData::class.java,
                FastingRecordNumberItemBinder(item.recordData?.max_hours ?: 1)
            )
            hasMore = item.hasMore
            holder.binding.apply {
                // Posted so the restore runs after the adapter and layout manager below are set
                // and the list can lay out.
                fastingList.post { restoreScrollPosition(fastingList, item, item) }
                fastingList.adapter = multiTypeAdapter
                fastingList.layoutManager =
                    LinearLayoutManager(fastingList.context, RecyclerView.HORIZONTAL, false)
                // Drops listeners from earlier binds so each scroll is counted once.
                fastingList.clearOnScrollListeners()
                fastingList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        scrollX += dx
                        // The skipped callback still adds into scrollX; only saving to scrollDx is
                        // suppressed.
                        if (scrollSettled) {
                            scrollSettled = false
                        } else {
                            item.scrollDx = scrollX
                        }
                        Logger.logDebug("dx====$scrollX")
                        if (!hasMore) return
                        if (loading) return
                        // 滚动距离超过列表约 2/3 时加载更早的记录
                        if (abs(scrollX.toFloat() / (DimensionUtils.intDpToPx(38))) >= multiTypeAdapter.items.size * (2f / 3f)) {
                            if (!item.recordData?.list.isNullOrEmpty()) {
                                // The first entry is the oldest loaded, so its id asks for records
                                // before it; a null id is sent as 0.
                                getMoreRecord(item.recordData?.list!![0].id ?: 0)
                            }
                        }
                    }
                })
                pointOne.background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    color = ColorStateList.valueOf(
                        Color.parseColor("#00D47A")
                    )
                }
                pointTwo.background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    color = ColorStateList.valueOf(
                        Color.parseColor("#6E9679")
                    )
                }
            }
        }
    }

    /**
     * Returns without a request when context is not a LifecycleOwner; the network call runs on
     * Dispatchers.IO and a thrown exception clears the guards before reaching
     * RecordsExceptionHandler.
     */
    private fun getMoreRecord(lastId: Int) {
        if (loading) return
        if (lastRequestedId == lastId) return // 防重复请求（已缓存或进行中）
        loading = true
        val lifecycleOwner = context as? LifecycleOwner ?: return
        lastRequestedId = lastId
        lifecycleOwner.launchOnLifecycle(
            RecordsExceptionHandler()
        ) {
            val mineRecord = try {
                withContext(Dispatchers.IO) {
                    NetManager.apis.getFastingRecord(
                        lastId
                    )
                }
            } catch (e: Exception) {
                loading = false
                lastRequestedId = -1
                throw e
            }
            loading = false
            if (mineRecord.isSuccessful()) {
                // A page of 50 or more counts as full; 37 records, for example, means nothing
                // older remains.
                hasMore = (mineRecord.data?.list?.size ?: 0) >= 50
                // Sends the page as a payload to outer position 2, where this row is expected, so
                // the payload overload prepends it.
                adapter.notifyItemChanged(2, mineRecord.data)
            }
        }
    }

    /**
     * Both parameters receive the same item; scrolls to the last entry, then resets scrollX and
     * scrollSettled so the jump's callback is not saved.
     */
    private fun restoreScrollPosition(
        fastingRecordList: RecyclerView,
        item: MineBaseImpl,
        mineFastingRecordsData: MineFastingRecordsData
    ) {
        val itemCount = (item as MineFastingRecordsData).recordData?.list?.size ?: 0
        fastingRecordList.scrollToPosition(itemCount - 1)
        scrollSettled = true
        scrollX = 0
        if (mineFastingRecordsData.scrollDx != 0) {
            // The later scrollBy produces an onScrolled whose dx becomes scrollX and is saved back
            // into scrollDx.
            fastingRecordList.post { applyScrollDx(fastingRecordList, mineFastingRecordsData) }
        }
    }

    private fun applyScrollDx(
        fastingRecordList: RecyclerView,
        mineFastingRecordsData: MineFastingRecordsData
    ) {
        fastingRecordList.scrollBy(mineFastingRecordsData.scrollDx, 0)
    }


    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemFastingRecordsBinding>,
        item: MineBaseImpl,
        payloads: List<Any>
    ) {
        // Only a FastingRecordList payload is handled; other payload types do nothing, and no
        // payloads means a full bind.
        if (payloads.isNotEmpty()) {
            val recordList = payloads[0] as? FastingRecordList
            if (recordList != null) {
                holder.binding.fastingList.apply {
                    (item as MineFastingRecordsData).recordData?.list?.addAll(
                        0,
                        recordList.list ?: arrayListOf()
                    )
                    // Inserting at 0 shifts existing positions right, so the visible entries keep
                    // their place on screen.
                    adapter?.notifyItemRangeInserted(0, recordList.list?.size ?: 0)
                }
                loading = false
            }
        } else {
            super.onBindViewHolder(holder, item, payloads)
        }
    }

}
