/*
 * Shows a horizontal strip of day cells in a RecyclerView and reports the chosen day through
 * selectionCallback and the span of each new block through titleCallback. bind must run first: it
 * reads the selected date, installs a CenterLayoutManager and the adapter, builds the first block
 * and attaches a scroll listener. The days list backs the adapter and only grows at its front,
 * because fillDays prepends older blocks. That happens when scrolling passes a threshold, or while
 * the selected date lies before the loaded range. Tapping a cell updates selectedStamp, reports it
 * and centers that cell.
 */
package com.solnevik.fasteasy.helpers

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.customView.CenterLayoutManager
import com.solnevik.fasteasy.itemBinders.DrinkCalendarItemBinder
import com.solnevik.fasteasy.model.DrinkCalendarData
import units.DimensionUtils
import java.text.ParsePosition
import java.util.Calendar
import java.util.Calendar.DAY_OF_YEAR
import java.util.Date
import kotlin.math.abs

class CalendarRecordHelper(val recyclerView: RecyclerView) {


    /**
     * Gets the display title, the selected date in DateUtils.dateFormat and whether it is today;
     * fired once by bind and on every tap.
     */
    var selectionCallback: ((title: String, selectTime: String, isToday: Boolean) -> Unit)? =
        null
    /**
     * Gets the first and last dates of each block that fillDays adds.
     */
    var titleCallback: ((startTime: String, endTime: String) -> Unit)? =
        null

    // 移动的位置记录
    private var scrollOffset = 0

    // 可见天数
    val visibleDays = 30

    // 额外的天数
    private val extraDays = 3

    // 展示天数的集合
    val days = mutableListOf<DrinkCalendarData>()

    // 今天的日期
    private var todayKey = ""

    // 选中的日期 默认是今天
    var selectedStamp: Long = System.currentTimeMillis()

    // 适配器
    val adapter = MultiTypeAdapter(days)

    // 单元格宽度
    private val cellWidth by lazy {
        (ScreenUtils.getScreenWidth() - DimensionUtils.intDpToPx(44)) / 7
    }

    // item绑定
    val itemBinder by lazy {
        // position indexes days, so a tap stays correct after older blocks shift earlier items.
        DrinkCalendarItemBinder { position ->
            selectedStamp = days[position].dayStamp
            val title = if (isTodaySelected()) {
                recyclerView.context.getString(R.string.today) + " " + DateUtils.monthDayFormat.format(
                    Date(selectedStamp)
                )
            } else
                DateUtils.monthDayFormat.format(Date(selectedStamp))
            selectionCallback?.invoke(
                title,
                DateUtils.dateFormat.format(Date(selectedStamp)),
                isTodaySelected()
            )
            // Relies on bind having installed a CenterLayoutManager; the cast fails before bind.
            val layoutManager = recyclerView.layoutManager as CenterLayoutManager
            layoutManager.smoothScrollToPosition(recyclerView, RecyclerView.State(), position)
        }
    }

    fun bind(selectTime: String, color: Int = Color.parseColor("#3fb9ff")) {
        // 设置选中颜色
        itemBinder.selectColor = color
        // 记录选中的日期，解析失败时使用当前时间
        val selectDate = DateUtils.dateFormat.parse(selectTime, ParsePosition(0))
        selectedStamp = (selectDate ?: Date()).time
        // 注册item绑定
        registerItemBinder()
        // 设置布局管理器
        recyclerView.layoutManager = CenterLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        // 设置适配器
        recyclerView.adapter = adapter
        // 填充数据
        val calendar = DateUtils.newCalendar()
        fillDays(calendar, selectTime)
        // 记录今天的日期
        todayKey = DateUtils.dateFormat.format(Date())

        val title = if (isTodaySelected()) {
            recyclerView.context.getString(R.string.today) + " " + DateUtils.monthDayFormat.format(
                Date(selectedStamp)
            )
        } else
            DateUtils.monthDayFormat.format(Date(selectedStamp))

        selectionCallback?.invoke(title, DateUtils.dateFormat.format(Date(selectedStamp)), isTodaySelected())

        // 添加滑动监听
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollOffset += dx
                Logger.logDebug("dx====${scrollOffset}")
                // Leftward scrolls give negative dx, hence abs. Example: with cells 100 px wide
                // and 33 days, a load starts once the summed dx reaches 2200 px. scrollOffset is
                // never reset, and the threshold grows with days.size (63 days need 42 cells).
                if (abs(scrollOffset / cellWidth.coerceAtLeast(1).toFloat()) >= days.size * (2f / 3f)) {
                    // 加载更多数据
                    if (Date(days[0].dayStamp).before(Date(1656651089000L))) return
                    // With an empty selectTime and no header step, no cell is marked selected and
                    // no scroll is triggered.
                    loadDays("", false)
                }
            }
        })
    }

    private fun registerItemBinder() {
        // Must be registered before the adapter binds any DrinkCalendarData item.
        adapter.register(DrinkCalendarData::class.java, itemBinder)
    }

    private fun fillDays(calendar: Calendar, selectTime: String, isAddHeader: Boolean = true) {
        // 生成日历数据
        val newDays = arrayListOf<DrinkCalendarData>()

        // 从 当前日期往前 visibleDays 天开始填充; the first fill ends extraDays after today
        calendar.add(DAY_OF_YEAR, if (days.isEmpty()) -visibleDays + 1 else -visibleDays)
        // 计算需要填充的数量
        val length = if (days.isEmpty()) visibleDays + extraDays else visibleDays

        var isSelected = false
        // On the first fill the calendar moved back 29 days, so 33 cells run to 3 days past the
        // start day. Later fills step back 30 days from the current first day and make 30 cells
        // that end the day before it.
        repeat(length) {
            val calendarData = DrinkCalendarData(
                calendar.timeInMillis,
                false,
                if (isAddHeader) DateUtils.dateFormat.format(calendar.time) == selectTime else false
            )
            newDays.add(calendarData)
            calendar.add(DAY_OF_YEAR, 1)
            if (!isSelected)
                isSelected = calendarData.selected
        }
        // 添加数据
        days.addAll(0, newDays)
        // Items are inserted at index 0, so every existing position shifts up by newDays.size.
        adapter.notifyItemRangeInserted(0, newDays.size)

        if (isAddHeader) {
            // 默认执行一次滑动到选中天数
            if (!isSelected) {
                // While selectTime lies before the loaded days, an earlier range is prepended with
                // the same check. Otherwise the scroll waits for layout so the inserted items exist.
                if (selectedStamp < days[0].dayStamp) loadDays(selectTime)
            } else recyclerView.post { scrollToSelected() }
        }
        // Any exception from the callback is swallowed.
        try {
            titleCallback?.invoke(
                DateUtils.dateFormat.format(Date(newDays[0].dayStamp)),
                DateUtils.dateFormat.format(Date(newDays[newDays.lastIndex].dayStamp))
            )
        } catch (e: Exception) {

        }

    }

    private fun scrollToSelected() {
        days.forEachIndexed { index, data ->
            if (data.selected) {
                val layoutManager = recyclerView.layoutManager as CenterLayoutManager
                layoutManager.scrollToPosition(index)
                // The instant jump brings the cell near the viewport first, then the smooth scroll
                // centers it.
                layoutManager.smoothScrollToPosition(recyclerView, RecyclerView.State(), index)
                return
            }
        }
    }

    private fun loadDays(
        selectTime: String,
        isAddHeader: Boolean = true
    ) {
        val calendar = DateUtils.newCalendar()
        // 拿到第一个位置的时间 再往前继续添加
        val date = Date(days[0].dayStamp)
        calendar.time = date
        // 分割线的位置
        itemBinder.selectedIndex += visibleDays

        fillDays(calendar, selectTime, isAddHeader)
    }

    private fun isTodaySelected(): Boolean {
        val format = DateUtils.dateFormat.format(Date(selectedStamp))
        // Compares formatted dates, so any time within the same day counts as today.
        return todayKey == format
    }
}
