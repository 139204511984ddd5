/*
 * Shows a horizontal timeline of fasting stages, each with an hour range, and below it the texts
 * of the selected stage. The list holds eleven real stages between two empty placeholder items at
 * index 0 and the last index, so real stages sit at indices 1 to size - 2. The fasting hour from
 * the intent picks the current stage, whose icon pulses through scaleAnimator, and the selected
 * hour picks the stage shown first. Taps, horizontal slides on the content text and list snaps all
 * move the selection through selectIndex and onSnapped, which differ by one because the snap
 * aligns the item before the selected one to the start edge.
 */
package com.solnevik.fasteasy.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.customView.CenterLayoutManager
import com.solnevik.fasteasy.customView.GravitySnapHelper
import com.solnevik.fasteasy.customView.SlideTextView
import com.solnevik.fasteasy.databinding.ActivityUserBodyStateBinding
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.itemBinders.UserBodyStatusBinder
import com.solnevik.fasteasy.model.UserBodyStatusListBean
import me.simple.nm.NiceActivity

class UserBodyStateActivity : NiceActivity<ActivityUserBodyStateBinding>() {

    companion object {
        private const val FASTING_HOUR_EXTRA = "fasting_hour"
        private const val SELECTED_HOUR_EXTRA = "selected_hour"

        /**
         * Opens the screen. fastingHour marks the current stage and selectedHour the stage shown
         * first. from is read back in initConfig for the impression report.
         */
        fun start(context: Context, fastingHour: Int, selectedHour: Int, from: String) {
            val intent = Intent(context, UserBodyStateActivity::class.java).apply {
                putExtra(FASTING_HOUR_EXTRA, fastingHour)
                putExtra("from", from)
                putExtra(SELECTED_HOUR_EXTRA, selectedHour)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Index in statusList of the stage whose texts are shown. It is set only by initSelection and
     * onSnapped, and slide navigation steps from it.
     */
    private var selectedIndex = 0
    /**
     * Index of the stage that matches fastingHour; onScaleUpdate animates only this item's icon.
     */
    private var currentIndex = 0
    private var fromSource = ""
    private val adapter = MultiTypeAdapter()
    private val statusList: MutableList<UserBodyStatusListBean> =
        mutableListOf()
    /**
     * Snaps items to the start edge, which is why list scroll positions and selection indices
     * differ by one.
     */
    private val snapHelper by lazy { GravitySnapHelper(Gravity.START) }

    /**
     * A missing extra gives 0, which falls in the first real stage (0..2).
     */
    private val fastingHour: Int by lazy {
        intent.getIntExtra(FASTING_HOUR_EXTRA, 0)
    }
    private val selectedHour: Int by lazy {
        intent.getIntExtra(SELECTED_HOUR_EXTRA, 0)
    }
    /**
     * Animates a bare float from 1.1 to 0.9 to 1.0 with no target object; the update listener
     * added in initData applies the value. REVERSE with INFINITE keeps it pulsing until onDestroy
     * cancels it.
     */
    private val scaleAnimator by lazy {
        ObjectAnimator.ofFloat(1.1f, 0.9f, 1.0f).apply {
            duration = 1000
            interpolator = AccelerateDecelerateInterpolator()
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun buildStatusList() {
        // Leading placeholder. Its range (first -1, last -2) is empty, so it matches no hour, and
        // both scans start at index 1 anyway.
        statusList.add(
            UserBodyStatusListBean(
                R.drawable.ic_user_status_icon1, false, false,
                time = IntRange(-1, -2),
                showArrow = false,
                content = "", title = "", timeText = "", fake = true,
            )
        )
        val contentText1 = getString(R.string.blood_sugar_1)
        val titleText1 = getString(R.string.blood_sugar_rises)
        // Ranges are inclusive whole hours and follow one another without gaps, so hour 2 matches
        // 0..2 and hour 3 matches 3..5; timeText is only the label shown.
        statusList.add(
            UserBodyStatusListBean(
                R.drawable.ic_user_status_icon1, false, false,
                showArrow = true,
                content = contentText1,
                title = titleText1, timeText = "0h-2h", time = IntRange(0, 2),
                fake = false
            )
        )
        val contentText2 = getString(R.string.blood_sugar_2)
        val titleText2 = getString(R.string.blood_sugar_falls)
        statusList.add(
            UserBodyStatusListBean(
                R.drawable.ic_user_status_icon2, false, false,
                showArrow = true,
                content = contentText2,
                title = titleText2, time = IntRange(3, 5), timeText = "2h-5h",
                fake = false
            )
        )
        val contentText3 = getString(R.string.blood_sugar_3)
        val titleText3 = getString(R.string.blood_sugar_normal)
        statusList.add(
            UserBodyStatusListBean(
                R.drawable.ic_user_status_icon3, false, false,
                showArrow = true,
                content = contentText3,
                title = titleText3, time = IntRange(6, 8), timeText = "5h-8h",
                fake = false
            )
        )
        val contentText4 = getString(R.string.blood_sugar_4)
        val titleText4 = getString(R.string.blood_sugar_mode)
        statusList.add(
            UserBodyStatusListBean(
                R.drawable.ic_user_status_icon4, false, false,
                showArrow = true,
                content = contentText4,
                title = titleText4, time = IntRange(9, 10), timeText = "8h-10h",
                fake = false
            )
        )
        val contentText5 = getString(R.string.blood_sugar_5)
        val titleText5 = getString(R.string.blood_sugar_left)
        statusList.add(
            UserBodyStatusListBean(
                R.drawable.ic_user_status_icon5, false, false,
                showArrow = true,
                content = contentText5,
                title = titleText5, time = IntRange(11, 12), timeText = "10h-12h",
                fake = false
            )
        )
        val contentText6 = getString(R.string.blood_sugar_6)
        val titleText6 = getString(R.string.blood_sugar_state)
        statusList.add(
            UserBodyStatusListBean(
                R.drawable.ic_user_status_icon6, false, false,
                showArrow = true,
                content = contentText6,
                title = titleText6, time = IntRange(13, 18), timeText = "12h-18h",
                fake = false
            )
        )
        val contentText7 = getString(R.string.blood_sugar_7)
        val titleText7 = getString(R.string.blood_sugar_starts)
        statusList.add(
            UserBodyStatusListBean(
                R.drawable.ic_user_status_icon7, false, false,
                showArrow = true,
                content = contentText7,
                title = titleText7, time = IntRange(19, 24), timeText = "18h-24h",
                fake = false
            )
        )
        val contentText8 = getString(R.string.blood_sugar_8)
        val titleText8 = getString(R.string.blood_sugar_begins)
        statusList.add(
            UserBodyStatusListBean(
                R.drawable.ic_user_status_icon8, false, false,
                showArrow = true,
                content = contentText8,
                title = titleText8, time = IntRange(25, 48), timeText = "24h-48h",
                fake = false
            )
        )
        val contentText9 = getString(R.string.blood_sugar_9)
        val titleText9 = getString(R.string.blood_sugar_growth)
        statusList.add(
            UserBodyStatusListBean(
                R.drawable.ic_user_status_icon9, false, false,
                showArrow = true,
                content = contentText9,
                title = titleText9, time = IntRange(49, 56), timeText = "48h-56h",
                fake = false
            )
        )
        val contentText10 = getString(R.string.blood_sugar_10)
        val titleText10 = getString(R.string.blood_sugar_insulin)
        statusList.add(
            UserBodyStatusListBean(
                R.drawable.ic_user_status_icon10, false, false,
                showArrow = true,
                content = contentText10,
                title = titleText10, time = IntRange(57, 72), timeText = "56h-72h",
                fake = false
            )
        )
        val contentText11 = getString(R.string.blood_sugar_11)
        val titleText11 = getString(R.string.blood_sugar_regenerate)
        // The last real stage runs up to Int.MAX_VALUE, so any hour of 73 or more lands here.
        statusList.add(
            UserBodyStatusListBean(
                R.drawable.ic_user_status_icon11, false,
                showArrow = false,
                content = contentText11,
                title = titleText11, time = IntRange(73, Int.MAX_VALUE), timeText = "72h+",
                fake = false
            )
        )
        // Trailing placeholder marked isFinal. selectIndex rejects its index (size - 1), so the
        // last selectable stage is index size - 2.
        statusList.add(
            UserBodyStatusListBean(
                R.drawable.ic_user_status_icon1, false, false,
                time = IntRange(-2, -1),
                showArrow = false,
                content = "",
                title = "",
                isFinal = true, timeText = "", fake = true
            )
        )
        // Redraws the whole list. highlightCurrent and initSelection come after it because they
        // scan the filled list and notify single positions.
        adapter.notifyDataSetChanged()

        highlightCurrent()
        initSelection()
    }


    @SuppressLint("CheckResult")
    private fun setupRecycler() {
        // Every bean is drawn by one UserBodyStatusBinder. Its click callback passes the adapter
        // position straight to selectIndex, which ignores placeholder positions.
        adapter.register(UserBodyStatusListBean::class)
            .to(UserBodyStatusBinder { position ->
                selectIndex(position)
            })
            .withKotlinClassLinker { _, _ ->
                UserBodyStatusBinder::class
            }
        adapter.items = statusList
        binding.rvStatus.adapter
        binding.rvStatus.apply {
            layoutManager = CenterLayoutManager(this@UserBodyStateActivity, RecyclerView.HORIZONTAL, false)
            adapter = this@UserBodyStateActivity.adapter
        }
        // The snapper is attached after the layout manager is set, and it reports snaps through
        // the listener set in initData.
        snapHelper.attachToRecyclerView(binding.rvStatus)
    }

    /**
     * The snapper reports the item aligned to the start edge, and the selected stage is the next
     * one. For example, a snap at position 5 selects index 6 and shows its texts.
     */
    private fun onSnapped(position: Int) {
        // 首个 item 为占位项，列表下标需 +1
        selectedIndex = position + 1
        showItemText(selectedIndex)
    }

    /**
     * Runs on every animator frame. findViewByPosition returns null when currentIndex is off
     * screen, and then nothing is scaled for that frame.
     */
    private fun onScaleUpdate(animation: ValueAnimator) {
        val scale = animation.animatedValue as Float
        // 找到 currentIndex 对应的 item 进行缩放动画
        val rv = binding.rvStatus
        val lm = rv.layoutManager as LinearLayoutManager
        val child = lm.findViewByPosition(currentIndex)
        // 缩放与透明度作用于 item 内的图标
        val icon = child?.findViewById<ImageView?>(R.id.iv_icon)
        icon?.scaleX = scale
        icon?.scaleY = scale
        icon?.alpha = scale
    }

    /** 平滑滚动到指定 item 并更新文案 */
    private fun selectIndex(position: Int) {
        if (position < 1 || position >= statusList.size - 1) return  // ❗过滤首尾占位项
        // Scrolls so the item before the target snaps to the start edge, which mirrors the +1 in
        // onSnapped; a target of 6 scrolls to 5. selectedIndex is not set here; it changes when
        // the snap listener fires.
        snapHelper.smoothScrollToPosition(position - 1)
        showItemText(position)
    }

    /**
     * Callers pass only indices of real stages, so the texts are never the placeholders' empty
     * strings.
     */
    private fun showItemText(position: Int) {
        binding.tvStateContent.text = statusList[position].content
        binding.tvStatusName.text = statusList[position].title
        binding.tvTimeText.text = statusList[position].timeText
    }

    /** 高亮当前时间所在 item */
    private fun highlightCurrent() {
        // Falls back to index 1 when no range holds fastingHour, for example a negative hour. With
        // fastingHour 14, the scan stops at index 6 (13..18).
        var currentPos = 1
        for (i in 1 until statusList.size - 1) {
            val range = statusList[i].time
            if (fastingHour in range.first..range.last) {
                currentPos = i
                break
            }
        }
        currentIndex = currentPos
        // Only this item gets isCurrent, and notifyItemChanged makes the binder redraw it.
        statusList[currentPos].isCurrent = true

        adapter.notifyItemChanged(currentPos)

        // Starts the pulse, which onScaleUpdate applies to the icon at currentIndex.
        scaleAnimator.start()
    }

    private fun initSelection() {
        // Uses the same scan as highlightCurrent, but for selectedHour. With selectedHour 30, it
        // stops at index 8 (25..48).
        var selectedPos = 0 + 1
        for (i in 1 until statusList.size - 1) {
            val range = statusList[i].time
            if (selectedHour in range.first..range.last) {
                selectedPos = i
                break
            }
        }
        adapter.notifyItemChanged(selectedPos)

        // Set directly so slides work from this stage before any snap is reported.
        selectedIndex = selectedPos


        scaleAnimator.start()

        // Scrolls to the selected stage and shows its texts.
        selectIndex(selectedPos)
    }

    override fun initView() {
        buildStatusList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the infinite pulse so its update listener no longer reaches into views after
        // destroy.
        scaleAnimator.cancel()
        scaleAnimator.removeAllListeners()
    }

    override fun initData() {
        binding.toolBar.setBackClick {
            onBackPressed()
        }

        snapHelper.setSnapListener { position ->
            onSnapped(position)
        }

        binding.tvStateContent.setOnSlideListener(object : SlideTextView.OnSlideListener {
            // Sliding left moves to the next stage and sliding right to the previous one.
            // selectIndex rejects targets 0 and size - 1, so slides stop at the first and last
            // real stages.
            override fun leftSlide() {
                // 下一个点
                val target = selectedIndex + 1
                selectIndex(target)
            }

            override fun rightSlide() {
                // 上一个点
                val target = selectedIndex - 1
                selectIndex(target)
            }

        })

        // Connects the animator to the icon scaling; without it the started animator changes no
        // view.
        scaleAnimator.addUpdateListener { animation ->
            onScaleUpdate(animation)
        }
    }

    override fun initConfig() {
        // A missing extra becomes an empty string before it is reported.
        fromSource = intent?.getStringExtra("from")?:""
        ReportHelper.instance.reportBloodSugarImpression(fromSource)
        binding.toolBar.setToolbarTitle(
            getString(R.string.status)
        )
        binding.toolBar.setStatesBarHeight()
        // Registers the binder and hands statusList to the adapter; buildStatusList later fills
        // that same list and notifies the adapter.
        setupRecycler()
    }
}
