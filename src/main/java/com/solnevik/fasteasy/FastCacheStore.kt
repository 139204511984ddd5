/*
 * Persists the app's cached screen data and widget state as JSON strings in five separate SPUtils
 * preference files, each opened lazily on first use. Every value goes the same way: a setter
 * serializes with Gson into one key, and a getter reads that key back and turns an empty string
 * into a default, an empty list or null depending on the member. Home and mine caches share one
 * file, so clearing it drops both. No ordering between calls is required. A getter called before
 * any setter simply takes its empty-value branch.
 */
package com.solnevik.fasteasy

import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solnevik.fasteasy.helpers.JsonHelper
import com.solnevik.fasteasy.model.resp.FastingPlanResp
import com.solnevik.fasteasy.model.resp.HomeMainResp
import com.solnevik.fasteasy.model.resp.MineDataResp
import com.solnevik.fasteasy.model.resp.SubscribeConfigResp
import com.solnevik.fasteasy.model.widgets.DrinkWaterWidgetBean
import com.solnevik.fasteasy.model.widgets.FastWidgetBean

object FastCacheStore {

    /**
     * Returns the object itself, so callers can use either `FastCacheStore` or
     * `FastCacheStore.instance`.
     */
    val instance get() = this

    /**
     * Each preferences file is opened by the `lazy` block only when its delegated property below
     * is first read. Touching one cache does not open the others.
     */
    private val commonConfigLazy = lazy { SPUtils.getInstance("commonConfig") }
    private val commonSp by commonConfigLazy

    private val waterWidgetConfigLazy = lazy { SPUtils.getInstance("waterWidgetConfig") }
    private val waterWidgetSp by waterWidgetConfigLazy

    private val fastWidgetConfigLazy = lazy { SPUtils.getInstance("fastWidgetConfig") }
    private val fastWidgetSp by fastWidgetConfigLazy

    private val fastPlanConfigLazy = lazy { SPUtils.getInstance("fastPlanConfig") }
    private val fastPlanSp by fastPlanConfigLazy

    private val subscribeConfigLazy = lazy { SPUtils.getInstance("mForWellSubscribeConfig") }
    private val subscribeSp by subscribeConfigLazy


    // 首页插件数据
    var waterWidget: DrinkWaterWidgetBean?
        get() = waterWidgetSp.getString("waterWidgetsBean").let {
        if (!it.isNullOrEmpty()) {
            Gson().fromJson(it, DrinkWaterWidgetBean::class.java)
        } else {
            DrinkWaterWidgetBean()
        }
    }

        set(bean) {
        // Null is stored as an empty string rather than removed, and the getter maps that empty
        // string back to a new default bean.
        if (bean != null) {
            waterWidgetSp.put("waterWidgetsBean", Gson().toJson(bean))
        } else {
            waterWidgetSp.put("waterWidgetsBean", "")
        }
    }

    // 断食插件数据
    fun getFastWidget(): FastWidgetBean? = fastWidgetSp.getString("fastWidgetBean").let {
        if (!it.isNullOrEmpty()) {
            Gson().fromJson(it, FastWidgetBean::class.java)
        } else {
            FastWidgetBean()
        }
    }

    /**
     * A null bean writes an empty string, which `getFastWidget` then reads as a default bean.
     */
    fun setFastWidget(bean: FastWidgetBean?) {
        if (bean != null) {
            fastWidgetSp.put("fastWidgetBean", Gson().toJson(bean))
        } else {
            fastWidgetSp.put("fastWidgetBean", "")
        }
    }

    // 日计划
    fun getDailyPlanList(): List<FastingPlanResp> = fastPlanSp.getString("dailyPlanList", "").let {
        if (!it.isNullOrEmpty()) {
            // The anonymous `TypeToken` subclass keeps the generic element type at runtime.
            // Without it Gson would have no element class to build, so items would not come back
            // as `FastingPlanResp`.
            val dailyPlanListType = object : TypeToken<List<FastingPlanResp>>() {}.type
            Gson().fromJson(it, dailyPlanListType)
        } else {
            // With nothing stored, the result is an empty list rather than null, so callers can
            // iterate without a check.
            mutableListOf<FastingPlanResp>()
        }
    }

    /**
     * Overwrites the whole list under one key. Daily and weekly plans share `fastPlanSp` and
     * differ only by key.
     */
    fun setDailyPlanList(value: MutableList<FastingPlanResp>) {
        fastPlanSp.put("dailyPlanList", Gson().toJson(value))
    }

    // 周计划
    fun getWeeklyPlanList(): List<FastingPlanResp> = fastPlanSp.getString("weeklyPlanList", "").let {
        if (!it.isNullOrEmpty()) {
            val weeklyPlanListType = object : TypeToken<List<FastingPlanResp>>() {}.type
            Gson().fromJson(it, weeklyPlanListType)
        } else {
            mutableListOf<FastingPlanResp>()
        }
    }

    /**
     * Replaces the full weekly list, so any earlier entries not in `value` are lost.
     */
    fun setWeeklyPlanList(value: MutableList<FastingPlanResp>) {
        fastPlanSp.put("weeklyPlanList", Gson().toJson(value))
    }

    // 首页缓存
    fun getHomeCache(): HomeMainResp? = commonSp.getString("homeCache").let {
        // Any exception while parsing, whether from the built-in literal or from stored data,
        // makes the getter return null instead of throwing.
        try {
            // With no cached home data, the getter parses a fixed JSON literal, so a caller gets a
            // populated `HomeMainResp` before anything has been saved.
            if (it.isEmpty()) {
                JsonHelper.toAdapter(HomeMainResp::class.java)
                    .fromJson("{\"id\":481,\"account_id\":148,\"plan_id\":0,\"plan_type\":0,\"day\":20220829,\"day_time\":\"2022-08-29\",\"weight_kg\":38,\"weight_lb\":83.8,\"target_drink_volume\":2500,\"drink_volume\":0,\"target_walk_volume\":6000,\"walk_volume\":0,\"mood\":0,\"body_status\":[],\"bust_cm\":0,\"bust_ft\":0,\"hipline_cm\":0,\"hipline_ft\":0,\"waist_cm\":0,\"waist_ft\":0,\"arm_cm\":0,\"arm_ft\":0,\"thigh_cm\":0,\"thigh_ft\":0,\"calf_cm\":0,\"calf_ft\":0,\"status\":0,\"ROW_NUMBER\":1,\"cup_volume\":100,\"cur_weight_kg\":38,\"cur_weight_lb\":83.8,\"change_weight_kg\":0,\"change_weight_lb\":0,\"target_weight_kg\":30,\"target_weight_lb\":66.1,\"created_time\":\"Aug 29\",\"now_time\":\"Aug 29\",\"unit_type\":0,\"nickname\":\"Jamie\",\"weight_last_time\":\"Aug 29\",\"is_free\":0,\"drink_warn\":{\"account_id\":148,\"start_time\":null,\"end_time\":null,\"space\":null,\"ROW_NUMBER\":1},\"is_vip\":false,\"fast\":{}}")
            } else {
                // Stored data is written with Gson but read through the adapter from
                // `JsonHelper.toAdapter`, so both must map `HomeMainResp` fields to the same JSON
                // names.
                JsonHelper.toAdapter(HomeMainResp::class.java).fromJson(it)
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A null response is ignored and leaves the previous home cache in place, unlike the widget
     * setters, which clear their value on null.
     */
    fun setHomeCache(resp: HomeMainResp?) {
        if (resp != null) {
            commonSp.put("homeCache", Gson().toJson(resp))
        }
    }

    /**
     * Clears the whole `commonConfig` file, which removes both `homeCache` and `mineCache`, since
     * both live there.
     */
    fun clearCommonConfig() {
        commonSp.clear()
    }

    // 订阅配置缓存
    fun getSubscribeConfig(): SubscribeConfigResp? {
        // An explicit empty default makes a missing key take the null branch below.
        val subscribeConfig = subscribeSp.getString("mSubscribeConfig", "")
        return if (subscribeConfig.isNotEmpty()) {
            // There is no try/catch here, unlike the home and mine caches, so malformed stored
            // JSON reaches the caller as an exception.
            JsonHelper.toAdapter(SubscribeConfigResp::class.java).fromJson(subscribeConfig)
        } else null
    }

    /**
     * Writing null stores an empty string, which `getSubscribeConfig` returns as null.
     */
    fun setSubscribeConfig(resp: SubscribeConfigResp?) {
        if (resp != null) {
            subscribeSp.put("mSubscribeConfig", Gson().toJson(resp))
        } else {
            subscribeSp.put("mSubscribeConfig", "")
        }
    }

    /**
     * Held only in memory and not persisted, so it starts as true on every process start
     * regardless of earlier assignments.
     */
    private var enabled = true
    var isEnabled: Boolean
        get() = enabled
        set(enabled) {
            this.enabled = enabled
        }


    // 我的页面缓存
    var mineCache: MineDataResp?
        get() = commonSp.getString("mineCache").let {
        // Any parse failure returns null, matching the home cache getter.
        try {
            // Empty storage falls back to a fixed JSON literal parsed with the same adapter as
            // stored data, so the mine screen gets a filled object before the first save.
            if (it.isEmpty()) {
                JsonHelper.toAdapter(MineDataResp::class.java)
                    .fromJson("{\"lately_fast\":{\"month\":\"Aug\",\"hours\":24,\"list\":[{\"day\":\"08 . 24\",\"dayStr\":\"2022-08-24\",\"datas\":0},{\"day\":\"08 . 25\",\"dayStr\":\"2022-08-25\",\"datas\":0},{\"day\":\"08 . 26\",\"dayStr\":\"2022-08-26\",\"datas\":0},{\"day\":\"08 . 27\",\"dayStr\":\"2022-08-27\",\"datas\":0},{\"day\":\"08 . 28\",\"dayStr\":\"2022-08-28\",\"datas\":0},{\"day\":\"08 . 29\",\"dayStr\":\"2022-08-29\",\"datas\":0},{\"day\":\"08 . 30\",\"dayStr\":\"2022-08-30\",\"datas\":0}]},\"weight\":{\"month\":\"Aug\",\"weight_kg\":46,\"weight_lb\":101.4,\"target_weight_kg\":30,\"target_weight_lb\":66.099998,\"cur_weight_kg\":46,\"cur_weight_lb\":101.4,\"change_weight_kg\":0,\"change_weight_lb\":0,\"list_week\":[{\"day\":\"08 . 23\",\"dayStr\":\"2022-08-23\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 24\",\"dayStr\":\"2022-08-24\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 25\",\"dayStr\":\"2022-08-25\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 26\",\"dayStr\":\"2022-08-26\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 27\",\"dayStr\":\"2022-08-27\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 28\",\"dayStr\":\"2022-08-28\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 29\",\"dayStr\":\"2022-08-29\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}}],\"list_month\":[{\"day\":\"07 . 31\",\"dayStr\":\"2022-07-31\",\"month\":\"Jul\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 01\",\"dayStr\":\"2022-08-01\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 02\",\"dayStr\":\"2022-08-02\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 03\",\"dayStr\":\"2022-08-03\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 04\",\"dayStr\":\"2022-08-04\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 05\",\"dayStr\":\"2022-08-05\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 06\",\"dayStr\":\"2022-08-06\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 07\",\"dayStr\":\"2022-08-07\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 08\",\"dayStr\":\"2022-08-08\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 09\",\"dayStr\":\"2022-08-09\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 10\",\"dayStr\":\"2022-08-10\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 11\",\"dayStr\":\"2022-08-11\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 12\",\"dayStr\":\"2022-08-12\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 13\",\"dayStr\":\"2022-08-13\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 14\",\"dayStr\":\"2022-08-14\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 15\",\"dayStr\":\"2022-08-15\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 16\",\"dayStr\":\"2022-08-16\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 17\",\"dayStr\":\"2022-08-17\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 18\",\"dayStr\":\"2022-08-18\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 19\",\"dayStr\":\"2022-08-19\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 20\",\"dayStr\":\"2022-08-20\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 21\",\"dayStr\":\"2022-08-21\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 22\",\"dayStr\":\"2022-08-22\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 23\",\"dayStr\":\"2022-08-23\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 24\",\"dayStr\":\"2022-08-24\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 25\",\"dayStr\":\"2022-08-25\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 26\",\"dayStr\":\"2022-08-26\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 27\",\"dayStr\":\"2022-08-27\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 28\",\"dayStr\":\"2022-08-28\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 29\",\"dayStr\":\"2022-08-29\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}}]},\"bmi\":14.2,\"drink\":{\"month\":\"Aug\",\"total_volume\":2.5,\"list\":[{\"day\":\"08 . 24\",\"dayStr\":\"2022-08-24\",\"datas\":0},{\"day\":\"08 . 25\",\"dayStr\":\"2022-08-25\",\"datas\":0},{\"day\":\"08 . 26\",\"dayStr\":\"2022-08-26\",\"datas\":0},{\"day\":\"08 . 27\",\"dayStr\":\"2022-08-27\",\"datas\":0},{\"day\":\"08 . 28\",\"dayStr\":\"2022-08-28\",\"datas\":0},{\"day\":\"08 . 29\",\"dayStr\":\"2022-08-29\",\"datas\":0},{\"day\":\"08 . 30\",\"dayStr\":\"2022-08-30\",\"datas\":0}]},\"walk\":{\"month\":\"Aug\",\"total_volume\":6000,\"list\":[{\"day\":\"08 . 24\",\"dayStr\":\"2022-08-24\",\"datas\":0},{\"day\":\"08 . 25\",\"dayStr\":\"2022-08-25\",\"datas\":0},{\"day\":\"08 . 26\",\"dayStr\":\"2022-08-26\",\"datas\":0},{\"day\":\"08 . 27\",\"dayStr\":\"2022-08-27\",\"datas\":0},{\"day\":\"08 . 28\",\"dayStr\":\"2022-08-28\",\"datas\":0},{\"day\":\"08 . 29\",\"dayStr\":\"2022-08-29\",\"datas\":0},{\"day\":\"08 . 30\",\"dayStr\":\"2022-08-30\",\"datas\":0}]},\"stature_cm\":180,\"stature_ft\":5.9,\"fast\":{}}")
            } else {
                // Reads JSON written by Gson in the setter below, so field naming between Gson and
                // the `JsonHelper` adapter must agree for `MineDataResp`.
                JsonHelper.toAdapter(MineDataResp::class.java).fromJson(it)
            }
        } catch (e: Exception) {
            null
        }
    }


        set(resp) {
        // Null leaves the existing `mineCache` untouched. Only `clearCommonConfig` removes it,
        // together with the home cache.
        if (resp != null) {
            commonSp.put("mineCache", Gson().toJson(resp))
        }
    }

}
