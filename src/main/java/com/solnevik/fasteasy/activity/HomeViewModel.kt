/*
 * Backs the home screen by reading step counts from the Google Fit history API and loading home,
 * plan and widget data from the network, then publishing the results through LiveData fields the
 * UI observes. Fit access starts at requestFitPermission, which passes through checkPermission:
 * that either opens the consent flow or reads today's total straight away. Network calls run in a
 * lifecycle-bound coroutine, do the request on Dispatchers.IO and send thrown exceptions to
 * NetManager.handleError. getData feeds the widget LiveData on every success but fills the plan
 * LiveData, the home cache and the widget only once, guarded by firstLoad, while the loadCached
 * methods replay the stored response.
 */
package com.solnevik.fasteasy.activity

import android.Manifest
import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.request.DataReadRequest
import com.solnevik.fasteasy.App
import com.solnevik.fasteasy.FastCacheStore
import com.solnevik.fasteasy.helpers.AppPreferences
import com.solnevik.fasteasy.helpers.DateUtils
import com.solnevik.fasteasy.helpers.Logger
import com.solnevik.fasteasy.helpers.ToastHelper
import com.solnevik.fasteasy.ktxs.launchOnLifecycle
import com.solnevik.fasteasy.model.resp.HomeMainResp
import com.solnevik.fasteasy.model.widgets.DrinkWaterWidgetBean
import com.solnevik.fasteasy.net.NetManager
import com.solnevik.fasteasy.pay.GoogleBillingHelper
import com.solnevik.fasteasy.widgets.WidgetsMangeHelper
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class HomeViewModel : ViewModel() {
    /**
     * Read access to raw and aggregated step deltas; the same options object is used to get the
     * account and to check or request consent, so adding a data type here changes what the user is
     * asked to grant.
     */
    val fitnessOptions by lazy {
        FitnessOptions.builder().addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ).build()
    }
    /**
     * Built once from the application instance; checkPermission and hasFitPermission use this
     * cached account, while the read methods fetch an account again from the context they are
     * given.
     */
    val googleSignInAccount by lazy {
        GoogleSignIn.getAccountForExtension(App.instance, fitnessOptions)
    }
    /**
     * The Fit consent flow reports its result back to the activity under this request code.
     */
    val requestCode = 100
    private val permissions = arrayOf(
        Manifest.permission.ACTIVITY_RECOGNITION
    )

    /**
     * When consent is missing, only the consent flow is launched and no steps are read in that
     * branch; when consent exists, today's total is read at once.
     */
    private fun checkPermission(activity: FragmentActivity) {
        if (!GoogleSignIn.hasPermissions(googleSignInAccount, fitnessOptions)) {
            GoogleSignIn.requestPermissions(
                activity,
                requestCode,
                googleSignInAccount,
                fitnessOptions
            )
        } else {
            readTodaySteps(activity)
        }
    }

    /**
     * planLiveData gets the first getData response or the cached one, dataLiveData gets
     * refreshData results, and widgetLiveData gets every getData success plus loadCachedWidget.
     */
    val planLiveData = MutableLiveData<HomeMainResp>()
    val dataLiveData = MutableLiveData<HomeMainResp>()
    val widgetLiveData = MutableLiveData<HomeMainResp>()
    val stepsLiveData = MutableLiveData<Int>()
    val dayLiveData = MutableLiveData<String>()
    /**
     * Per-day totals written by queryDaySteps; a repeated query for the same day overwrites the
     * entry, and dayLiveData carries only the key, so observers read the number from here.
     */
    val dayStepsMap = HashMap<String, Int>()

    fun queryDaySteps(ctx: Context, day: String) {
        // Appending 00:00:00 and 23:59:59 bounds the query to that single day in the formatter's
        // time zone; if parse yields null, the bound falls back to the current time.
        val dayStart = DateUtils.dateTimeSecondFormat().parse(day + " 00:00:00") ?: Date()
        val end = DateUtils.dateTimeSecondFormat().parse(day + " 23:59:59") ?: Date()

        // Aggregates the derived estimated_steps stream owned by the Google Play services package
        // rather than any raw sensor stream.
        val estimatedStepSource = DataSource.Builder()
            .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
            .setType(DataSource.TYPE_DERIVED)
            .setStreamName("estimated_steps")
            .setAppPackageName("com.google.android.gms")
            .build()
        // One bucket per day over the range; Date.time is in milliseconds, so it is divided by
        // 1000 to match TimeUnit.SECONDS.
        val readRequest = DataReadRequest.Builder()
            .aggregate(estimatedStepSource)
            .bucketByTime(1, TimeUnit.DAYS)
            .setTimeRange(dayStart.time / 1000, end.time / 1000, TimeUnit.SECONDS)
            .build()

        Fitness.getHistoryClient(ctx, GoogleSignIn.getAccountForExtension(ctx, fitnessOptions))
            .readData(readRequest)
            .addOnSuccessListener { response ->
                // The aggregate query puts datasets into buckets, so flatten into a
                // single list of datasets
                var totalSteps = 0
                val dataSets = mutableListOf<DataSet>()
                // Each bucket can hold several datasets and each dataset several points; every
                // FIELD_STEPS value is summed, so points of 1200 and 300 give 1500, and an empty
                // response gives 0.
                for (dataSet in response.buckets.flatMap { it.dataSets }) {
                    dataSets.addAll(listOf(dataSet))
                }

                val dataPoints = mutableListOf<DataPoint>()
                dataSets.forEach {
                    dataPoints.addAll(it.dataPoints)
                }
                dataPoints.forEach {
                    totalSteps += it.getValue(Field.FIELD_STEPS).asInt()
                }

                // The map is written before the day is posted, so an observer reacting to
                // dayLiveData already finds the total; setValue is used because Task success
                // listeners run on the main thread by default.
                dayStepsMap[day] = totalSteps
                dayLiveData.value = day
                Log.i(TAG, "Total steps: $totalSteps")
            }
            .addOnFailureListener { e ->
                Log.i(TAG, "获取步数失败" + e.message)
            }
            .addOnCanceledListener {
                Log.i(TAG, "获取步数取消")
            }
            .addOnCompleteListener {
                Log.i(TAG, "获取步数addOnCompleteListener")
            }
    }

    /**
     * 读取谷歌历史数据
     */
    fun loadStepsHistory(context: FragmentActivity) {
        // readDailyTotal returns today's total as a single data point; a missing point is counted
        // as 0 steps.
        Fitness.getHistoryClient(
            context, GoogleSignIn.getAccountForExtension(
                context, fitnessOptions
            )
        ).readDailyTotal(DataType.TYPE_STEP_COUNT_DELTA).addOnSuccessListener { result ->
            val totalSteps: Int = result.dataPoints.firstOrNull()?.getValue(Field.FIELD_STEPS)?.asInt()
                ?: 0
            stepsLiveData.value = totalSteps
        }.addOnFailureListener { ex ->
            Log.i(TAG, "There was a problem getting steps.", ex)
        }
    }

    fun hasFitPermission() = GoogleSignIn.hasPermissions(googleSignInAccount, fitnessOptions)

    /**
     * 刷新首页数据
     */
    fun refreshData(lifeOwner: LifecycleOwner) {
        // A successful response with null data is ignored; an unsuccessful one only shows its
        // message and leaves both the cache and dataLiveData unchanged.
        lifeOwner.launchOnLifecycle(
            CoroutineExceptionHandler { _, throwable ->
                NetManager.handleError(throwable)
            }
        ) {
            val data = withContext(Dispatchers.IO) {
                NetManager.apis.getHomeMain()
            }
            if (data.isSuccessful) {
                data.data?.let {
                    FastCacheStore.setHomeCache(it)
                    dataLiveData.value = it
                }
            } else {
                ToastHelper.showLongToast(data.msg)
            }
        }
    }

    fun requestPlanList(context: FragmentActivity) {
        context.launchOnLifecycle(
            CoroutineExceptionHandler { _, e ->
                NetManager.handleError(e)
            }
        ) {
            // Both plan requests run at the same time, and each list is cached on its own, so a
            // failed day plan does not block saving the week plan; results go only to
            // FastCacheStore, not to any LiveData.
            withContext(Dispatchers.IO) {
                // 同时请求日周套餐列表
                val dayPcRequest = async {
                    NetManager.apis.getDayPlan()
                }
                val weekPcRequest = async {
                    NetManager.apis.getWeekPlan()
                }
                // 等待所有请求完成
                val dayPlan = dayPcRequest.await()
                val weekPlan = weekPcRequest.await()

                if (dayPlan.isSuccessful) {
                    dayPlan.data?.let {
                        FastCacheStore.setDailyPlanList(it)
                    }
                }
                if (weekPlan.isSuccessful) {
                    weekPlan.data?.let {
                        FastCacheStore.setWeeklyPlanList(it)
                    }
                }
            }
        }
    }

    fun requestFitPermission(context: FragmentActivity) {
        checkPermission(context)
    }

    /**
     * 读取当日步数
     */
    fun readTodaySteps(context: FragmentActivity) {
        // Same query as loadStepsHistory; posts today's total, or 0 when no point is returned.
        Fitness.getHistoryClient(
            context, GoogleSignIn.getAccountForExtension(
                context, fitnessOptions
            )
        ).readDailyTotal(DataType.TYPE_STEP_COUNT_DELTA).addOnSuccessListener { result ->
            val totalSteps: Int =
                result.dataPoints.firstOrNull()?.getValue(Field.FIELD_STEPS)?.asInt() ?: 0
            stepsLiveData.value = totalSteps
        }.addOnFailureListener { ex ->
            Log.i(TAG, "There was a problem getting steps.", ex)
        }
    }

    /**
     * 获取第一次启动数据
     */
    fun getData(lifecycleOwner: LifecycleOwner, day: String = "") {
        // An empty day is passed on to getHomeMain unchanged.
        lifecycleOwner.launchOnLifecycle(
            CoroutineExceptionHandler { _, throwable ->
                NetManager.handleError(throwable)
            }
        ) {
            val data = withContext(Dispatchers.IO) {
                NetManager.apis.getHomeMain(day)
            }
            if (data.isSuccessful) {
                data.data?.let {
                    widgetLiveData.value = it
                    // The one-time branch runs only after a successful response that carries data,
                    // so a failed first call leaves firstLoad true and the next getData tries
                    // again.
                    if (firstLoad) {
                        FastCacheStore.setHomeCache(it)
                        planLiveData.value = it
                        // A null or 0 plan_type skips the widget update and the saved plan;
                        // plan_type 2, for example, updates the widget and saves the fast with
                        // type 2.
                        if (it.plan_type != null && it.plan_type != 0) {
                            updateWidget(it)
                            AppPreferences.instance.saveFastPlan(it.fast, it.plan_type ?: 0)
                        }
                        firstLoad = false
                        Logger.logDebug("===================接口返回id===》${it.fast?.id}")
                    }
                }
            } else {
                ToastHelper.showLongToast(data.msg)
            }
        }
    }

    /**
     * 打开google pay
     */
    fun openPayPage(activity: FragmentActivity) {
        // Payment is handled entirely by the billing helper, which is given this activity.
        GoogleBillingHelper.instance.getGoodsWithGoogleSku(activity)
    }

    // 是否是第一次加载
    private var firstLoad = true

    /**
     * 加载数据 使用缓存
     */
    fun loadCachedPlan() {
        // With nothing cached, planLiveData keeps its current value.
        val cache = FastCacheStore.getHomeCache()
        if (cache != null) {
            planLiveData.value = cache
        }
    }

    // 加载到小部件 使用缓存的部分
    fun loadCachedWidget() {
        val cache = FastCacheStore.getHomeCache()
        if (cache != null) {
            widgetLiveData.value = cache
        }
    }

    /**
     * 更新widget 数据 包括当天 数据是否存在 饮用水数据
     */
    private fun updateWidget(data: HomeMainResp) {
        // Missing volumes become 0 and a missing cup size becomes 100, so a null drink_volume, a
        // target of 2000 and a null cup_volume give a bean of today, 100, 0 and 2000; the
        // application context is used because the ViewModel holds no activity.
        val nowDay = DateUtils.dateFormat().format(Date())
        val drinkVolume = data.drink_volume ?: 0
        val targetVolume = data.target_drink_volume ?: 0
        val cup = data.cup_volume ?: 100 // 每个杯子的容量 默认100
        val drinkWater = DrinkWaterWidgetBean(nowDay, cup, drinkVolume, targetVolume)
        // 更新 widget 饮水数据
        WidgetsMangeHelper.instance.updateWidgets(App.instance.applicationContext, data.fast, drinkWater)
    }

    companion object {
        private const val TAG = "HomeViewModel"
    }
}
