/*
 * Shows a paged timeline of records in a RecyclerView, driven by pull-to-refresh and load-more.
 * Each fetched record is split into one list entry per present section (day, fast, weight, drink,
 * walk), and each entry is tagged with an itemType that the class linker maps to a binder. A
 * footer entry is added after the first page. fetchData runs the request on the IO dispatcher,
 * then updates the page number, the spinner state and the list. When a conflictId was passed in,
 * it searches the fasting entries for that id, scrolls there and pulses the matching child view.
 * Edit and delete events from EventBus trigger a full refresh; the subscription is registered in
 * initConfig and released in onDestroy.
 */
package com.solnevik.fasteasy.activity

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.customView.TimeLineFastingRecordView
import com.solnevik.fasteasy.databinding.ActivityTimeLineBinding
import com.solnevik.fasteasy.helpers.Logger
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.helpers.ToastHelper
import com.solnevik.fasteasy.itemBinders.RecordDayBinder
import com.solnevik.fasteasy.itemBinders.RecordStepBinder
import com.solnevik.fasteasy.itemBinders.RecordWaterBinder
import com.solnevik.fasteasy.itemBinders.TimeLineBottomBinder
import com.solnevik.fasteasy.itemBinders.TimeLineFastingBinder
import com.solnevik.fasteasy.itemBinders.WeightRecordBinder
import com.solnevik.fasteasy.ktxs.launchOnLifecycle
import com.solnevik.fasteasy.model.event.DeleteFastingEvent
import com.solnevik.fasteasy.model.event.EditFastingEvent
import com.solnevik.fasteasy.model.resp.TimeLineResp
import com.solnevik.fasteasy.net.NetManager
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.visible
import me.simple.nm.NiceActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TimeLineActivity : NiceActivity<ActivityTimeLineBinding>() {
  companion object {
    @JvmStatic
    fun start(context: Context, conflictId: Int = -1) {
      val intent = Intent(context, TimeLineActivity::class.java)
      intent.putExtra("conflictId", conflictId)
      context.startActivity(intent)
    }
  }

  /**
   * Counts successful responses; the conflict scroll runs only while this equals 1.
   */
  private var requestCount = 0
  private val items: MutableList<TimeLineResp> = mutableListOf()
  /**
   * The adapter wraps this same list instance, so every change to items is followed by a notify
   * call.
   */
  private val adapter = MultiTypeAdapter(items)
  /**
   * A single lazy instance, so the itemHeight set in showFooter reaches the binder registered in
   * registerBinders.
   */
  private val footerBinder by lazy { TimeLineBottomBinder() }
  /**
   * The next page to request. onRefresh resets it to 1, and fetchData advances it only after a
   * full page of 10 or more.
   */
  private var page = 1
  private var conflictId = -1

  /**
   * Each non-null section yields its own copy of the record. The fast entry always shows the time,
   * weight shows it only when there is no fast, and drink only when there is neither. For example,
   * a record with weight and drink but no fast gives weight showTime=true and drink false. Day and
   * walk copies keep the record's own showTime.
   */
  private fun flattenRecords(records: List<TimeLineResp>) {
    val flattenedItems = ArrayList<TimeLineResp>()
    records.forEach { record ->
      var showTime = false
      record.day?.let {
        // Add a separate entry for `day`
        val dayResp = record.copy().apply {
          itemType = 0 // Day type
        }
        flattenedItems.add(dayResp)
      }
      record.fast?.let {
        val item = record.copy()
        item.showTime = true
        item.itemType = 1
        flattenedItems.add(item)
        showTime = true
      }
      record.weight?.let {
        val item = record.copy()
        item.itemType = 2
        if (!showTime) {
          showTime = true
          item.showTime = true
        } else {
          item.showTime = false
        }
        flattenedItems.add(item)
      }
      record.drink?.let {
        val item = record.copy()
        item.itemType = 3
        if (!showTime) {
          item.showTime = true
        } else {
          item.showTime = false
        }
        flattenedItems.add(item)
      }
      record.walk?.let {
        val item = record.copy()
        item.itemType = 4
        flattenedItems.add(item)
      }
    }
    // Add the flattened items to the main list
    items.addAll(flattenedItems)
    adapter.notifyDataSetChanged()
    // This is posted so the last row is laid out before showFooter measures its bottom.
    if (page == 1) {
      // Add the footer only on the first page
      binding.list.post {
        showFooter()
      }
    }
  }

  private fun showFooter() {
    // The footer fills the space left below the last row: list height 1600 and row bottom 1200
    // give 400. If that row isn't on screen, the view is null and the binder keeps its previous
    // height.
    val view = binding.list.layoutManager?.findViewByPosition(items.lastIndex)
    view?.run {
      val height = binding.list.height - bottom
      footerBinder.itemHeight = height
    }
    // All data fields are null and the itemType is 5, which the linker maps to the footer binder.
    val footer = TimeLineResp(null, null, null, null, null, 5)
    items.add(footer)
    adapter.notifyItemInserted(items.lastIndex)
  }

  /**
   * A success here means the last page was reached, so the layout closes in "no more data" state.
   * Full pages are closed separately in fetchData.
   */
  private fun finishRefreshLayout(isSuccess: Boolean) {
    if (page == 1) {
      if (isSuccess) {
        binding.refreshLayout.finishRefreshWithNoMoreData()
      } else {
        binding.refreshLayout.finishRefresh(false)
      }
    } else {
      if (isSuccess) {
        binding.refreshLayout.finishLoadMoreWithNoMoreData()
      } else {
        binding.refreshLayout.finishLoadMore(false)
      }
    }
  }

  private fun fetchData() {
    // The exception handler is passed as a context element, so any thrown error in the block is
    // reported and the spinner is closed as failed.
    launchOnLifecycle(
      object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
          NetManager.handleError(exception)
          finishRefreshLayout(false)
        }
      }
    ) {
      val resp = withContext(Dispatchers.IO) {
        NetManager.getApis().getCensusRoll(page)
      }
      if (resp.isSuccessful) {
        requestCount += 1
        if (!resp.data.isNullOrEmpty()) {
          binding.noData.visibility = View.GONE
          // Fewer than 10 records marks the last page, so page is not advanced. A full page
          // advances it so the next load fetches the following one, after its spinner is closed.
          if (resp.data!!.size < 10) {
            finishRefreshLayout(true)
            flattenRecords(resp.data!!)
          } else {
            if (page == 1) binding.refreshLayout.finishRefresh() else binding.refreshLayout.finishLoadMore()
            page++
            flattenRecords(resp.data!!)
          }
        } else {
          // An empty later page leaves the existing list untouched. The no-data view is shown only
          // on page 1.
          if (page == 1) {
            binding.noData.visible()
          }
          finishRefreshLayout(true)
        }
      } else {
        finishRefreshLayout(false)
        ToastHelper.showLongToast(resp.msg)
      }
      // This is checked after every response, failures included, so the search repeats while
      // requestCount stays at 1.
      if (conflictId != -1 && requestCount == 1) {
        scrollToConflictItem()
      }
    }
  }

  override fun initView() {}

  private fun registerBinders() {
    // Register the binders for each item type
    adapter.register(TimeLineResp::class.java)
      .to(
        TimeLineFastingBinder(),
        RecordDayBinder(),
        WeightRecordBinder(),
        RecordStepBinder(),
        RecordWaterBinder(),
        footerBinder
      )
      .withKotlinClassLinker { position: Int, item: TimeLineResp ->
        when (item.itemType) {
          // These values match the ones set in flattenRecords; any other value falls back to the
          // fasting binder.
          0 -> RecordDayBinder::class
          1 -> TimeLineFastingBinder::class
          2 -> WeightRecordBinder::class
          3 -> RecordWaterBinder::class
          4 -> RecordStepBinder::class
          5 -> TimeLineBottomBinder::class
          else -> TimeLineFastingBinder::class
        }
      }
  }

  override fun initData() {
    // The refresh listener set below is this method's only path into onRefresh and fetchData, so
    // the first load depends on this autoRefresh reaching it.
    binding.refreshLayout.autoRefresh()
    binding.refreshLayout.setOnRefreshListener {
      onRefresh()
    }
    binding.refreshLayout.setOnLoadMoreListener {
      onLoadMore()
    }
  }

  private fun onRefresh() {
    // Clearing the list also drops the footer, so page 1 rebuilds everything, footer included.
    items.clear()
    adapter.notifyDataSetChanged()
    page = 1
    fetchData()
  }

  private fun onLoadMore() {
    fetchData()
  }

  override fun initConfig() {
    ReportHelper.reportMyTimelineImpression()
    EventBus.getDefault().register(this)
    // A missing intent or extra leaves -1, which disables the conflict scroll.
    conflictId = intent?.getIntExtra("conflictId", -1) ?: -1
    binding.toolbar.apply {
      setStatesBarHeight()
      setToolbarTitle(getString(R.string.time_line))
      setBackClick { finish() }
    }
    // The binders are registered before the adapter is attached to the list.
    registerBinders()
    binding.list.layoutManager = LinearLayoutManager(this)
    binding.list.adapter = adapter

  }

  /**
   * 滚动到对应的需要调整的item
   */
  private fun scrollToConflictItem() {
    // This is a linear search over itemType 1 entries only, matching each fast's id against
    // conflictId. It stops at the first match and schedules the scroll 800 ms later; with no match
    // nothing happens.
    val end = items.lastIndex
    if (end < 0) return
    var stop = false
    //遍历
    var index = 0
    while (true) {
      if (stop) return
      if (items[index].itemType == 1) {
        val fast = items[index].fast ?: mutableListOf()
        val lastFastIndex = fast.lastIndex
        if (lastFastIndex >= 0) {
          var fastIndex = 0
          while (true) {
            // A null id never matches.
            if (items[index].fast!![fastIndex].id != null && items[index].fast!![fastIndex].id == conflictId) {
              stop = true
              val i = index
              val j = fastIndex
              Handler(Looper.getMainLooper()).postDelayed({
                scrollToPosition(i, j)
              }, 800)
              break
            }
            if (fastIndex == lastFastIndex) break else fastIndex += 1
          }
        }
      }
      if (index == end) break else index += 1
    }
  }

  private fun scrollToPosition(index: Int, subIndex: Int) {
    // scrollToPosition only requests the scroll, so highlightItem is posted to run after the row
    // has been laid out.
    binding.list.scrollToPosition(index)
    binding.list.run {
      post {
        highlightItem(index, subIndex)
      }
    }
  }

  /**
   * 让条目在屏幕中间显示
   */
  private fun highlightItem(index: Int, subIndex: Int) {
    // Null when the row isn't attached yet, in which case nothing is highlighted.
    val holderView = binding.list.layoutManager?.findViewByPosition(index)
    Logger.logErrorTagged("view=$holderView" + "index==${index}", "TimeLine")
    holderView?.let {
      val fastingView = it.findViewById<TimeLineFastingRecordView>(R.id.fastingView)
      if (fastingView != null) {
        binding.list.post {
          scrollIntoView(fastingView, subIndex)
        }
        Logger.logErrorTagged("holderview", holderView.toString())
      }
    }
  }

  private fun scrollIntoView(container: TimeLineFastingRecordView, subIndex: Int) {
    // subIndex must be a valid child index of the fasting view; otherwise the method returns
    // without scrolling or animating.
    if (container.childCount <= 0||subIndex>container.childCount-1) return
    val view = container[subIndex]
    val rect = Rect()
    // The global visible rect is used only for the child's visible height.
    view.getGlobalVisibleRect(rect)
    Logger.logErrorTagged(
      "holderviewrect",
      "top=${rect.top},height=${rect.height()},bottom=${rect.bottom}"
    )
    val inList = Rect()
    view.getDrawingRect(inList)
    // This converts the child's bounds into the list's coordinates. The scroll then centres the
    // child: with list height 1000, child top 1200 and visible height 100, dy = 1200 - 500 + 50 =
    // 750.
    binding.list.offsetDescendantRectToMyCoords(view, inList)
    if (inList.bottom > binding.list.height) {
      binding.list.smoothScrollBy(
        0,
        inList.top - (binding.list.height shr 1) + (rect.height() shr 1),
        LinearInterpolator(),
        500
      )
      // The pulse starts 300 ms into the 500 ms scroll.
      animateAfterDelay(view, 300)
    } else {
      animateAfterDelay(view, 0)
    }
  }

  private fun animateAfterDelay(view: View, delayMillis: Long) {
    Handler(Looper.getMainLooper()).postDelayed({
      startPulseAnimation(view)
    }, delayMillis)
  }

  private fun startPulseAnimation(childView: View) {
    // The view scales from 1 to 1.1 over 300 ms and reverses once, so it is back at 1 after 600
    // ms.
    val animator = ValueAnimator.ofFloat(1f, 1.1f) // 动画可以根据需求调整
    animator.addUpdateListener { animation ->
      val animatedValue = animation.animatedValue as Float
      childView.scaleX = animatedValue
      childView.scaleY = animatedValue
    }
    animator.duration = 300
    animator.repeatCount = 1
    animator.repeatMode = ValueAnimator.REVERSE
    animator.start()
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  fun updateFastingRecord(event: EditFastingEvent) {
    // Any edit reloads the whole list from page 1.
    binding.refreshLayout.autoRefresh()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun deleteFasting(event: DeleteFastingEvent) {
    // A deletion likewise reloads the whole list from page 1.
    binding.refreshLayout.autoRefresh()

  }

  override fun onDestroy() {
    super.onDestroy()
    // This balances the register call in initConfig, so events stop reaching a destroyed activity.
    EventBus.getDefault().unregister(this)
  }

}
