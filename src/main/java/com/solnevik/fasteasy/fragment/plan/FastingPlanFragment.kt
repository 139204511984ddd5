/*
 * Shows one page of fasting plans, daily or weekly, picked by the page type stored in the fragment
 * arguments. loadPlans fills the list from the local cache at once, then fetches the same list on
 * an IO dispatcher and, when it differs, redraws and stores it back into the cache. populatePlans
 * flattens each plan group into a title row followed by one row per entry, tagging each row with a
 * numeric item type. The adapter's linker maps that number to a binder, and tapping a plan row
 * opens the detail screen through showPlanDetail.
 */
package com.solnevik.fasteasy.fragment.plan

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.fasteasy.FastCacheStore
import com.solnevik.fasteasy.activity.FastingPlanDetailActivity
import com.solnevik.fasteasy.databinding.FragmentFastingPlanBinding
import com.solnevik.fasteasy.helpers.ToastHelper
import com.solnevik.fasteasy.itemBinders.plan.CustomPlanBinder
import com.solnevik.fasteasy.itemBinders.plan.DailyPlanBinder
import com.solnevik.fasteasy.itemBinders.plan.PlanTitleBinder
import com.solnevik.fasteasy.itemBinders.plan.WeeklyPlanBinder
import com.solnevik.fasteasy.ktxs.launchOnLifecycle
import com.solnevik.fasteasy.model.plan.FastingPlanListBean
import com.solnevik.fasteasy.model.resp.FastingPlanListResp
import com.solnevik.fasteasy.model.resp.FastingPlanResp
import com.solnevik.fasteasy.net.NetManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.nm.LazyFragment

class FastingPlanFragment : LazyFragment<FragmentFastingPlanBinding>() {

    companion object {
        const val PAGE_TYPE_KEY = "page_type"
        /**
         * The default page reads and fetches the daily plan list; any other value uses the weekly
         * list.
         */
        const val PAGE_TYPE_DEFAULT = 1
        const val PAGE_TYPE_OTHER = 2

        /**
         * The page type goes into the arguments bundle, and initConfig reads it back from there.
         */
        fun createInstance(pageType: Int): Fragment {
            val fragment: Fragment = FastingPlanFragment()
            fragment.arguments = Bundle().also {
                it.putInt(PAGE_TYPE_KEY, pageType)
            }
            return fragment
        }
    }

    private val adapter = MultiTypeAdapter()
    /**
     * This same list object is handed to the adapter as its items, so populatePlans changes it in
     * place and then notifies the adapter instead of assigning a new list.
     */
    private val planItems = mutableListOf<FastingPlanListBean>()
    private var pageType: Int? = PAGE_TYPE_DEFAULT

    override fun initConfig() {
        // A missing arguments bundle or a missing key both fall back to the default (daily) page.
        pageType = arguments?.getInt(PAGE_TYPE_KEY, PAGE_TYPE_DEFAULT) ?: PAGE_TYPE_DEFAULT
    }

    override fun initView() {
        loadPlans()
    }

    override fun initData() {
        // All three plan binders share one click handler, and a missing recommend flag is treated
        // as false.
        adapter.register(FastingPlanListBean::class)
            .to(
                PlanTitleBinder(),
                DailyPlanBinder { listBean ->
                    showPlanDetail(listBean.dataBean, listBean.isRecommend ?: false)
                },
                WeeklyPlanBinder { listBean ->
                    showPlanDetail(listBean.dataBean, listBean.isRecommend ?: false)
                },
                CustomPlanBinder { listBean ->
                    showPlanDetail(listBean.dataBean, listBean.isRecommend ?: false)
                },
            )
            .withKotlinClassLinker { _, item ->
                // Pick the binder by the bean's item type; anything unknown renders as a title
                when (item.itemType) {
                    // Item type codes set in populatePlans: 1 is a group title, 2 a daily plan, 3
                    // a weekly plan, 4 a custom plan.
                    2 -> {
                        DailyPlanBinder::class
                    }
                    3 -> {
                        WeeklyPlanBinder::class
                    }
                    4 -> {
                        CustomPlanBinder::class
                    }
                    else -> {
                        PlanTitleBinder::class
                    }
                }
            }

        adapter.items = planItems
        binding.rvFastingList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvFastingList.adapter = adapter
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun populatePlans(plans: List<FastingPlanResp>?) {
        // A null or empty list returns before clearing, so the rows already shown stay on screen.
        if (plans.isNullOrEmpty())
            return
        planItems.clear()
        // Example on the default page: a group with one entry of type 1 and one of type 0 yields
        // the rows title(1), daily(2), custom(4). On the other page the same group yields
        // title(1), weekly(3), custom(4).
        plans.forEach { plan ->
            planItems.add(
                FastingPlanListBean(
                    1,
                    plan.name,
                    null
                )
            )
            plan.list.forEach {
                // A row is flagged as recommended only when its group name matches this exact
                // string.
                val isRecommend = plan.name == "Recommended plan"
                if (pageType != PAGE_TYPE_DEFAULT) {
                    when {
                        // An entry of type 0 always becomes a custom row (4), whichever page this
                        // is.
                        it.type != 0 -> {
                            planItems.add(
                                FastingPlanListBean(
                                    3,
                                    "",
                                    it,
                                    isRecommend
                                )
                            )
                        }
                        else -> {
                            planItems.add(
                                FastingPlanListBean(
                                    4,
                                    "",
                                    it,
                                    isRecommend
                                )
                            )
                        }
                    }
                } else {
                    when {
                        it.type != 0 -> {
                            planItems.add(
                                FastingPlanListBean(
                                    2,
                                    "",
                                    it,
                                    isRecommend
                                )
                            )
                        }
                        else -> {
                            planItems.add(
                                FastingPlanListBean(
                                    4,
                                    "",
                                    it,
                                    isRecommend
                                )
                            )
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun showPlanDetail(item: FastingPlanListResp?, isRecommend: Boolean) {
        // Rows without plan data are ignored. The free flag comes from the plan entry itself.
        item?.let {
            FastingPlanDetailActivity.launch(
                requireContext(),
                it,
                isRecommend,
                it.is_free
            )
        }
    }

    private fun loadPlans() {
        val cachedPlans = when (pageType) {
            PAGE_TYPE_DEFAULT -> {
                FastCacheStore.instance.getDailyPlanList()
            }
            else -> {
                FastCacheStore.instance.getWeeklyPlanList()
            }
        }
        // The cached list is shown first so the page is filled before the network reply arrives.
        populatePlans(cachedPlans)
        // Any exception in the request goes to NetManager's error handler, so no toast or redraw
        // happens here in that case.
        launchOnLifecycle(CoroutineExceptionHandler { _, throwable ->
            NetManager.instance.handleError(throwable)
        }) {
            val resp = withContext(Dispatchers.IO) {
                when (pageType) {
                    PAGE_TYPE_DEFAULT -> {
                        NetManager.instance.getApis().getDayPlan()
                    }
                    else -> {
                        NetManager.instance.getApis().getWeekPlan()
                    }
                }
            }
            if (resp.isSuccessful) {
                // The fetched list is compared with the cached one by equality. Only a change
                // redraws the list and updates the cache. A null body with a non-null cache passes
                // this check, but populatePlans then leaves the rows as they are and nothing is
                // saved.
                if (resp.data != cachedPlans) {
                    populatePlans(resp.data)
                    when (pageType) {
                        PAGE_TYPE_DEFAULT -> {
                            resp.data?.let {
                                FastCacheStore.instance.setDailyPlanList(it)
                            }
                        }
                        else -> {
                            resp.data?.let {
                                FastCacheStore.instance.setWeeklyPlanList(it)
                            }
                        }
                    }
                }
            } else {
                // A response that reports failure leaves the cached rows in place and shows its
                // message as a long toast.
                ToastHelper.instance.showLongToast(resp.msg)
            }
        }
    }

    override fun lazyLoad() {
    }
}
