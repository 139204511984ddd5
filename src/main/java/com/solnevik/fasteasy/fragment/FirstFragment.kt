/*
 * Shows the home screen as one RecyclerView whose rows are copies of a single HomeMainResp, each
 * tagged with an itemType that the adapter's linker maps to a binder. A header group above the
 * list shows the fasting plan title and status text. The shared HomeViewModel feeds three streams:
 * planLiveData rebuilds the whole list, dataLiveData inserts or replaces the fasting row, and
 * stepsLiveData patches the water-and-step row. EventBus subscriptions and string-keyed LiveData
 * channels patch single rows in place. Most of these handlers also write the same fields into the
 * home cache in FastCacheStore, so the cached response matches what is shown.
 */
package com.solnevik.fasteasy.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.activity.FastingPlanActivity
import com.solnevik.fasteasy.activity.HomeViewModel
import com.solnevik.fasteasy.customView.FastingTimeView
import com.solnevik.fasteasy.databinding.FragmentFirstBinding
import com.solnevik.fasteasy.dialog.GoogleFitAccessDialog
import com.solnevik.fasteasy.helpers.DateUtils
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.helpers.ToastHelper
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.itemBinders.DietSuggestionBinder
import com.solnevik.fasteasy.itemBinders.FastingItemBinder
import com.solnevik.fasteasy.itemBinders.FastingTipsListBinder
import com.solnevik.fasteasy.itemBinders.HomeBottomSpaceBinder
import com.solnevik.fasteasy.itemBinders.UpdateProductBinder
import com.solnevik.fasteasy.itemBinders.WaterAndStepItemBinder
import com.solnevik.fasteasy.itemBinders.WeightItemBinder
import com.solnevik.fasteasy.itemBinders.WidgetBinder
import com.solnevik.fasteasy.ktxs.launchOnLifecycle
import com.solnevik.fasteasy.model.HomeBaseImpl
import com.solnevik.fasteasy.model.event.CreateFastingPlanEvent
import com.solnevik.fasteasy.model.event.DrinkEvent
import com.solnevik.fasteasy.model.event.DrinkTargetEvent
import com.solnevik.fasteasy.model.event.FastOrEatEvent
import com.solnevik.fasteasy.model.event.RefreshHomeFastingEvent
import com.solnevik.fasteasy.model.event.StepEvent
import com.solnevik.fasteasy.model.event.TargetWeightEvent
import com.solnevik.fasteasy.model.event.UpdateFastingRecordEvent
import com.solnevik.fasteasy.model.event.UpdateVipStateEvent
import com.solnevik.fasteasy.model.event.WeightEvent
import com.solnevik.fasteasy.model.resp.DietListResp
import com.solnevik.fasteasy.model.resp.HomeMainResp
import com.solnevik.fasteasy.model.resp.MyCurrentFastData
import com.solnevik.fasteasy.net.NetManager
import com.solnevik.fasteasy.FastCacheStore
import me.simple.ktx.gone
import me.simple.ktx.safeRegister
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.nm.LazyFragment
import me.simple.nm.multitype.BindingViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

class FirstFragment : LazyFragment<FragmentFirstBinding>() {

    companion object {
        private const val TAG = "FirstFragment"

        fun newInstance(): FirstFragment {
            return FirstFragment()
        }
    }

    /**
     * Tags resp as the fasting row (type 7), refreshes the header and caches resp. If a type-7 row
     * already exists, it replaces that row in place. Otherwise it inserts resp at the top and
     * copies plan_type onto the first water row. Example: a plan_type 0 list [0,1,2,3,4,5,6]
     * becomes [7,0,1,2,3,4,5,6], and the water row, now at index 1, gets the new plan_type.
     */
    private fun upsertFastingItem(resp: HomeMainResp) {
        resp.itemType = 7
        val hasFastingItem = items.any { it.itemType == 7 }
        bindFastingStatus(resp.fast)
        FastCacheStore.setHomeCache(resp)
        if (hasFastingItem) {
            // The labelled run lets return@loop leave forEachIndexed after the first match, so
            // only one type-7 row is replaced.
            run loop@
            {
                items.forEachIndexed { index, baseImpl ->
                    if (baseImpl.itemType == 7) {
                        items[index] = resp
                        adapter.notifyItemChanged(index, "update")
                        return@loop
                    }
                }
            }
        } else {
            items.add(0, resp)
            adapter.notifyItemInserted(0)
            run loop@
            {
                items.forEachIndexed { index, baseImpl ->
                    if (baseImpl.itemType == 0) {
                        (baseImpl as HomeMainResp).plan_type = resp.plan_type
                        adapter.notifyItemChanged(index, "update")
                        return@loop
                    }
                }
            }
        }
        // Scrolls to the top so the replaced or inserted fasting row is in view.
        binding.contentRecy.scrollToPosition(0)
    }

    /**
     * This is the adapter's backing list, so every change to it must be followed by a matching
     * notify call on adapter.
     */
    private val items = arrayListOf<HomeBaseImpl>()
    private val adapter = MultiTypeAdapter(items)
    /**
     * Holds the last diet list fetched by loadUserRecipes, so that bindHomeMain can put it into
     * the rebuilt type-2 row. It stays null until a fetch succeeds.
     */
    private var suggestions: List<DietListResp>? = null
    /**
     * Kept as a field so that onDestroy can cancel its timer. The same instance is registered with
     * the adapter in setupAdapter.
     */
    private val itemBinder by lazy {
        FastingItemBinder(requireActivity())
    }
    /**
     * Scoped to the host activity, so its LiveData and state are shared with anything else that
     * uses this activity's HomeViewModel.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
    }
    /**
     * Built once. The callback asks for fitness permission.
     */
    private val connectDialog by lazy {
        GoogleFitAccessDialog(requireContext()) {
            viewModel.requestFitPermission(requireActivity())
        }
    }

    override fun initConfig() {
        com.solnevik.fasteasy.helpers.EventBus.getDefault().safeRegister(this)
    }

    override fun lazyLoad() {

    }

    /**
     * Both loads deliver their results through planLiveData and dataLiveData. Those are observed
     * in observeEvents, after these calls, and LiveData still hands the latest value to an
     * observer once it becomes active.
     */
    override fun initView() {
        viewModel.loadCachedPlan()
        viewModel.getData(this)
        val user=UserManager.getUser()
        // Only VIP users reach removeVipBanner here, which also starts the diet list fetch. If the
        // list is still empty at this point, its removal loop finds nothing.
        if(user?.is_vip==true){
            removeVipBanner()
        }
        observeEvents()
    }

    private fun observeEvents() {
        // These channels are keyed by plain strings, so each key must match the one the poster
        // uses exactly.
        EventBus.get().liveData("showHomeLoading").observe(this) {
            showLoading()
        }
        EventBus.get().liveData("updateFastingTitleDesc").observe(this) {
            binding.fastingDescTv.text = getString(R.string.time_to_start_fasting)
        }
        EventBus.get().liveData("dismissHomeLoading").observe(this) {
            dismissLoading()
        }
        // The isShowing check keeps a second request from showing the dialog again while it is
        // already open.
        EventBus.get().liveData("connectFitApi").observe(this) {
            if (!connectDialog.isShowing) {
                connectDialog.show()
            }
        }
        // Updates the first water row (type 0) with the new step value. Getting step data implies
        // access, so hasStepPermission is set to true. The notify call is skipped unless the
        // adapter's list also reaches index i.
        viewModel.stepsLiveData.observe(this) {
            val lastIndex = items.lastIndex
            if (lastIndex < 0) {
                return@observe
            }
            for (i in 0..lastIndex) {
                if (items[i].itemType == 0) {
                    val data = items[i] as HomeMainResp
                    data.hasStepPermission = true
                    data.walk_volume = it
                    if (adapter.items.lastIndex >= i) {
                        adapter.notifyItemChanged(i, "updateStep")
                    }
                    return@observe
                }
            }
        }
        // Each new plan empties the list, and bindHomeMain then rebuilds every row and calls
        // notifyDataSetChanged.
        viewModel.planLiveData.observe(this) {
            val resp = it
            items.clear()
            bindHomeMain(resp = resp)
        }
        viewModel.dataLiveData.observe(this) {
            val resp = it
            upsertFastingItem(resp)
        }
        // The payload is cast straight to MyCurrentFastData, so posting any other type on this key
        // throws a ClassCastException.
        EventBus.get().liveData("updateFasting").observe(this) {
            bindFastingStatus(it as MyCurrentFastData)
        }
        // Only refreshes row 0 when that row is the water row. When a fasting row sits at index 0,
        // nothing is refreshed.
        EventBus.get().liveData("updateUserInfo").observe(this) {
            if (items.isNotEmpty() && items[0].itemType == 0) {
                adapter.notifyItemChanged(0, "update")
            }
        }
    }

    /**
     * Rebuilds the rows from a single response. With plan_type 0 the order is [0,1,2,3,4,(5),6]
     * and the fasting header is hidden. With any other plan_type it is [7,0,1,2,3,4,(5),6] and the
     * header is shown. Each row is a copy carrying its own itemType. Row 5 is added only when the
     * stored user has is_vip == false, so a null user gets no row 5.
     */
    private fun bindHomeMain(resp: HomeMainResp) {
        // Keeps the user's stored cup_volume in step with the server value.
        UserManager.getUser()?.let {
            it.cup_volume = resp.cup_volume
            UserManager.saveUser(it)
        }
        // Step history is loaded only when fit permission is already granted. The same flag is
        // stored on the water row so its binder knows whether steps are available.
        val fitPermission = viewModel.hasFitPermission()
        if (fitPermission) {
            viewModel.loadStepsHistory(requireActivity())
        }
        if (resp.plan_type == 0) {
            resp.itemType = 0
            resp.hasStepPermission = fitPermission
            items.add(resp)
            binding.fastingGroup.gone()
        } else {
            bindFastingStatus(resp.fast)
            resp.itemType = 7
            items.add(resp)
            val waterResp = resp.copy()
            waterResp.itemType = 0
            waterResp.hasStepPermission = fitPermission
            items.add(waterResp)
        }
        val weightResp = resp.copy()
        weightResp.itemType = 1
        items.add(weightResp)
        val dietSuggestionResp = resp.copy()
        dietSuggestionResp.itemType = 2
        dietSuggestionResp.suggestion = suggestions
        items.add(dietSuggestionResp)
        val widgetResp = resp.copy()
        widgetResp.itemType = 3
        items.add(widgetResp)
        val tipsListResp = resp.copy()
        tipsListResp.itemType = 4
        items.add(tipsListResp)
        if (UserManager.getUser()?.is_vip == false) {
            val updateResp = resp.copy()
            updateResp.itemType = 5
            items.add(updateResp)
        }
        val space = resp.copy()
        space.itemType = 6
        items.add(space)
        adapter.notifyDataSetChanged()
    }

    /**
     * With null data the title is left unchanged and the not-fasting branch runs. The title is
     * replaced only when a non-empty one arrives, so an earlier title otherwise stays.
     */
    private fun bindFastingStatus(data: MyCurrentFastData?) {
        with(binding) {
            fastingGroup.visible()
            if (!data?.title.isNullOrEmpty()) {
                planTv.text = data?.title
            }
            if (data?.isFasting() == true) {
                fastingDescTv.text = getText(R.string.you_are_fasting)
            } else {
                // A null or unparseable end_time falls back to the current time. The later Date()
                // in the comparison is then usually after it, so missing data generally shows the
                // start-fasting text.
                val endDate = try {
                    val format = DateUtils.dateTimeSecondFormat()
                    format.parse(data?.end_time ?: "") ?: Date()
                } catch (e: Exception) {
                    Date()
                }
                fastingDescTv.text = if (Date().after(endDate)) {
                    getString(R.string.time_to_start_fasting)
                } else {
                    getString(R.string.Get_ready_to_fast)
                }
            }
        }
    }

    /**
     * Fetches the diet list on the IO dispatcher, then stores and applies it back in the
     * lifecycle-bound coroutine. On success it updates the first type-2 row. On failure it shows
     * the server message as a toast and leaves suggestions unchanged.
     */
    private fun loadUserRecipes() {
        launchOnLifecycle {
            val result = withContext(Dispatchers.IO) {
                NetManager.instance.getApis().getDietList()
            }
            if (result.isSuccessful) {
                suggestions = result.data
                run loop@
                {
                    items.forEachIndexed { index, baseImpl ->
                        if (baseImpl.itemType == 2) {
                            (baseImpl as HomeMainResp).suggestion = result.data
                            adapter.notifyItemChanged(index, "update")
                            return@loop
                        }
                    }
                }
            } else {
                ToastHelper.showLongToast(result.msg)
            }
        }
    }

    /**
     * The adapter's types are registered before the adapter is attached, so the first bind can
     * already resolve every itemType.
     */
    override fun initData() {
        setupAdapter()
        binding.contentRecy.layoutManager = LinearLayoutManager(requireActivity())
        binding.contentRecy.adapter = adapter

        // Tapping the plan title logs the click, then opens the plan screen.
        binding.planTv.singleClick {
            ReportHelper.reportHomeModifyPlanClick()
            FastingPlanActivity.launch(requireContext())
        }
    }

    /**
     * The isAdded guard returns before the requireActivity calls, which would throw on a detached
     * fragment. All rows share one class, HomeBaseImpl, so the linker picks a binder per itemType.
     * Type 5 and any unknown type go to UpdateProductBinder.
     */
    private fun setupAdapter() {
        if (!isAdded) return
        adapter.register(HomeBaseImpl::class)
            .to(
                WaterAndStepItemBinder(requireActivity()),
                HomeBottomSpaceBinder(),
                WeightItemBinder(requireActivity()),
                DietSuggestionBinder(),
                WidgetBinder(),
                FastingTipsListBinder(requireActivity()),
                itemBinder,
                UpdateProductBinder()
            ).withKotlinClassLinker { _, homeBaseImpl ->
                return@withKotlinClassLinker when (homeBaseImpl.itemType) {
                    0 -> WaterAndStepItemBinder::class
                    1 -> WeightItemBinder::class
                    2 -> DietSuggestionBinder::class
                    3 -> WidgetBinder::class
                    4 -> FastingTipsListBinder::class
                    6 -> HomeBottomSpaceBinder::class
                    7 -> FastingItemBinder::class
                    else -> UpdateProductBinder::class
                }
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun createFastingPlan(event: CreateFastingPlanEvent) {
        // Only asks the view model to refresh. The new data reaches the list through the LiveData
        // observers.
        viewModel.refreshData(this)
    }

    /**
     * Assumes the fasting data row is at index 0. With an empty list, no row is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun fastOrEat(event: FastOrEatEvent) {
        val homeMainResp = items.firstOrNull() as HomeMainResp?
        bindFastingStatus(event.event.fast)
        viewModel.refreshData(this)
        if (event.event.fast?.status == 0)
            UpdateFastingRecordEvent().postEvent()
        // The header and the data refresh have already run, so an empty list only skips the row-0
        // update.
        if (homeMainResp == null) return
        homeMainResp.fast = event.event.fast
        adapter.notifyItemChanged(0, "update")
    }

    /**
     * Unregisters from EventBus, stops the fasting binder's timer, and calls onDestroy on the
     * FastingTimeView in the holder at position 0. The view call happens only if that holder is a
     * BindingViewHolder and its view contains R.id.timer.
     */
    override fun onDestroy() {
        super.onDestroy()
        com.solnevik.fasteasy.helpers.EventBus.getDefault().unregister(this)
        itemBinder.cancelTimer()
        (binding.contentRecy.findViewHolderForAdapterPosition(0) as? BindingViewHolder<*>)?.binding?.root?.findViewById<FastingTimeView>(
            R.id.timer
        )?.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshHomeFasting(event: RefreshHomeFastingEvent) {
        viewModel.refreshData(this)
    }

    /**
     * Logs an add when addDrink is positive, and a reduce otherwise, including zero. It then adds
     * addDrink to today's water row and mirrors it into the cache. Example: a null drink_volume
     * plus 250 becomes 250, and a later −250 brings it back to 0. A targetDrink of 0 leaves the
     * target unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDrink(event: DrinkEvent) {
        val cacheResponse = FastCacheStore.getHomeCache()

        if (event.addDrink > 0) {
            ReportHelper.reportHomeAddDrinkClick()
        } else {
            ReportHelper.reportHomeReduceDrinkClick()
        }

        if (items.isNotEmpty()) {
            run loop@
            {
                items.forEachIndexed { index, baseImpl ->
                    if (baseImpl.itemType == 0) {
                        //只更新当天数据，补签的数据不需要刷新
                        if (event.dayStr == DateUtils.dateFormat().format(Date())) {
                            val resp = baseImpl as HomeMainResp
                            resp.drink_volume = (resp.drink_volume ?: 0) + event.addDrink
                            cacheResponse?.drink_volume = resp.drink_volume
                            if (event.targetDrink != 0) resp.target_drink_volume =
                                event.targetDrink
                            cacheResponse?.target_drink_volume = resp.target_drink_volume
                            adapter.notifyItemChanged(index, "update")
                        }
                        return@loop
                    }
                }
            }
        }

        // The cache is written back even when no row changed, passing whatever getHomeCache
        // returned, null included.
        FastCacheStore.setHomeCache(cacheResponse)
    }

    /**
     * Sets the drink target on the first water row and in the cache. With an empty list, neither
     * the cache nor the row is touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDrinkTarget(event: DrinkTargetEvent) {
        if (items.isNotEmpty()) {
            val cacheResponse = FastCacheStore.getHomeCache()
            run loop@
            {
                items.forEachIndexed { index, baseImpl ->
                    if (baseImpl.itemType == 0) {
                        val resp = baseImpl as HomeMainResp
                        resp.target_drink_volume = event.target
                        cacheResponse?.target_drink_volume = resp.target_drink_volume
                        adapter.notifyItemChanged(index, "update")
                        return@loop
                    }
                }
            }
            FastCacheStore.setHomeCache(cacheResponse)
        }
    }

    /**
     * Sets the step target on the first water row and in the cache. The "updateStep" payload
     * matches the one used by the stepsLiveData observer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateStep(event: StepEvent) {
        val cacheResponse = FastCacheStore.getHomeCache()

        if (items.isNotEmpty()) {
            run loop@
            {
                items.forEachIndexed { index, baseImpl ->
                    if (baseImpl.itemType == 0) {
                        val resp = baseImpl as HomeMainResp
                        if (resp.itemType == 0) {
                            resp.target_walk_volume = event.targetSteps
                            cacheResponse?.target_walk_volume = resp.target_walk_volume
                            adapter.notifyItemChanged(index, "updateStep")
                        }
                        return@loop
                    }
                }
            }

        }

        // As in updateDrink, the cache is written even when the list is empty.
        FastCacheStore.setHomeCache(cacheResponse)
    }

    /**
     * Also starts the diet list fetch, then removes at most one row, the first of type 5.
     */
    private fun removeVipBanner(){
        loadUserRecipes()
        run loop@
        {
            items.forEachIndexed { index, baseImpl ->
                if (baseImpl.itemType == 5) {
                    adapter.notifyItemRemoved(index)
                    items.removeAt(index)
                    return@loop
                }
            }
        }
    }

    /**
     * Sets the target weight in both units on the first weight row (type 1). created_time is set
     * to the localized "today" string, and the same values go into the cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateTargetEvent(event: TargetWeightEvent) {
        if (items.isNotEmpty()) {
            val cacheResponse = FastCacheStore.getHomeCache()
            run loop@
            {
                items.forEachIndexed { index, baseImpl ->
                    if (baseImpl.itemType == 1) {
                        val resp = baseImpl as HomeMainResp
                        resp.target_weight_kg = event.weightKg
                        resp.target_weight_lb = event.weightLb
                        resp.created_time = getString(R.string.today1)

                        cacheResponse?.target_weight_kg = event.weightKg
                        cacheResponse?.target_weight_lb = event.weightLb
                        cacheResponse?.created_time = getString(R.string.today1)

                        adapter.notifyItemChanged(index, "update")
                        return@loop
                    }
                }
            }
            FastCacheStore.setHomeCache(cacheResponse)
        }
    }

    /**
     * Drops the upsell row, then marks the cached response as VIP.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateVip(event: UpdateVipStateEvent) {
        removeVipBanner()
        val cacheResponse = FastCacheStore.getHomeCache()
        cacheResponse?.is_vip = true
        FastCacheStore.setHomeCache(cacheResponse)
    }

    /**
     * Sets the current weight in both units on the first weight row (type 1). weight_last_time
     * becomes the localized "today" string, and the same three values are mirrored into the cache
     * only when the list is non-empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateWeight(event: WeightEvent) {
        if (items.isNotEmpty()) {
            val cacheResponse = FastCacheStore.getHomeCache()
            run loop@
            {
                items.forEachIndexed { index, baseImpl ->
                    if (baseImpl.itemType == 1) {
                        val resp = baseImpl as HomeMainResp
                        resp.cur_weight_kg = event.weightKg
                        resp.cur_weight_lb = event.weightLb
                        resp.weight_last_time = getString(R.string.today1)

                        cacheResponse?.cur_weight_kg = event.weightKg
                        cacheResponse?.cur_weight_lb = event.weightLb
                        cacheResponse?.weight_last_time = getString(R.string.today1)

                        adapter.notifyItemChanged(index, "update")
                        return@loop
                    }
                }
            }
            FastCacheStore.setHomeCache(cacheResponse)
        }
    }

}
