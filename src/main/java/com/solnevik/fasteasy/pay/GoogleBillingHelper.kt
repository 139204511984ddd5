/*
 * Wraps one lazily built Play Billing client for subscription sales, shared app-wide through the
 * companion singleton. connect starts the link, onBillingSetupFinished sets a connected flag and
 * posts an event, and a dropped link reconnects on its own. getGoodsProducts adds Google SKU
 * details to server goods configs. launchBilling and getGoodsWithGoogleSku both call it, before
 * buying or before caching. Purchase results reach the one stored PurchaseCallback, which each
 * launchBilling call replaces; queryPurchases reports the newest existing subscription to a stored
 * PurchaseListener, and clearListeners drops both.
 */
package com.solnevik.fasteasy.pay

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.querySkuDetails

import com.solnevik.fasteasy.App
import com.solnevik.fasteasy.FastCacheStore
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.Logger
import com.solnevik.fasteasy.helpers.ToastHelper
import com.solnevik.fasteasy.ktxs.launchOnLifecycle
import com.solnevik.fasteasy.model.resp.GoodsConfig
import com.solnevik.fasteasy.net.NetManager

import java.math.BigDecimal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * GoogleBillingHelper 支付核心支持...
 *
 * @param context Context
 */
class GoogleBillingHelper(private val context: Context) : BillingClientStateListener, PurchasesUpdatedListener {

    // 构建器在创建时即准备好，客户端在首次使用时才构建
    private val billingClient by lazy(
        BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()::build
    )

    /**
     * One shared helper built on first access from App.instance, so it lives as long as the
     * process.
     */
    companion object {
        private const val TAG = "GoogleBillingHelper"
        // Renaming the getter to instance() keeps it from clashing on the JVM with the explicit
        // getInstance() below.
        @get:JvmName("instance")
        val instance by lazy { GoogleBillingHelper(App.instance) }

        fun getInstance() = instance
    }

    /**
     * 支付结果回调监听。
     * 如果需要在支付发起的界面知道支付的结果，可以设置此回调，
     * 支付成功、取消和异常都通过此回调通知。
     */
    private var purchaseCallback: PurchaseCallback? = null
        set(value) {
            field = value
        }

    //是否已经连接上Google Pay服务
    private var connected: Boolean = false

    /**
     * Set by queryPurchases and read inside its async callback; clearListeners nulls it, which
     * makes a late result go nowhere.
     */
    private var purchaseListener: PurchaseListener? = null

    /**
     * 支付结果的回调，用于业务层...在支付界面处理。
     */
    interface PurchaseCallback {
        fun onPurchaseCancelled(purchases: MutableList<Purchase>?)
        fun onPurchaseSuccess(purchases: MutableList<Purchase>?)
        fun onPurchaseError(billingResult: BillingResult, purchases: MutableList<Purchase>?)
    }

    interface PurchaseListener {
        //查询到Google上已有的订阅时，回调最近一次的购买以便提交处理...
        fun onPurchaseRestored(purchase: Purchase)
    }

    /**
     * 关于购买的回调
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        // An OK code with a null list is not a success; it falls through to the error branch.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            purchaseCallback?.onPurchaseSuccess(list)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            //取消购买...
            purchaseCallback?.onPurchaseCancelled(list)
        } else {
            // Every code other than OK-with-list and USER_CANCELED reaches the callback before
            // being logged.
            purchaseCallback?.onPurchaseError(billingResult, list)
            val msg =
                "pay result------------code:${billingResult.responseCode},message:${billingResult.debugMessage}"
            Logger.logErrorTagged(msg, TAG)
        }
    }

    /**
     * 通知google服务器确认订单
     * */
    suspend fun acknowledgePurchase(purchase: Purchase?): Boolean {
        // Returns false for null or non-PURCHASED (for example pending) purchases, and true with
        // no network call when already acknowledged.
        if (purchase == null) {
            return false
        }
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                // The billing ktx suspend extension runs on the IO dispatcher; only an OK response
                // code counts as acknowledged.
                val result = withContext(Dispatchers.IO) {
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams.build())
                }
                Logger.logErrorTagged("result.responseCode=${result.responseCode}", TAG)
                Logger.logErrorTagged("result.responseMessage=${result.debugMessage}", TAG)
                return result.responseCode == BillingClient.BillingResponseCode.OK
            } else {
                return true
            }
        } else {
            return false
        }
    }

    /**
     * 关于连接的回调
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Only this success path sets connected to true; nothing in this class resets it except
        // setConnected.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            //连接成功...
            connected = true
            // Screens observing the "googlePayConnected" bus key learn the connection is up.
            EventBus.instance.with("googlePayConnected").postValue(true)
            val msg =
                "init success ------------code:${billingResult.responseCode},message:${billingResult.debugMessage}"
            Logger.logErrorTagged(msg, TAG)
        } else {
            val msg =
                "init error------------code:${billingResult.responseCode},message:${billingResult.debugMessage}"
            Logger.logErrorTagged(msg, TAG)
        }
    }


    /**
     * connect skips startConnection when the client is already ready, so the retry here is
     * harmless.
     */
    override fun onBillingServiceDisconnected() {
        //被触发后，应该进行重新连接。
        connect()
    }

    /**
     * 为已获取的商品列表配置额外的商品详情
     * 获取的是Google后台配置的商品详情，如价格等
     * @param goodsList 商品数据列表
     */
    suspend fun getGoodsProducts(goodsList: List<GoodsConfig>?): List<GoodsConfig>? {
        // Null and empty lists come back unchanged, with no query.
        if (goodsList.isNullOrEmpty()) {
            return goodsList
        }
        // When the client is not ready, the list comes back without productDetails after a toast
        // and a reconnect attempt, so launchBilling stops early.
        if (!billingClient.isReady) {
            ToastHelper.instance.showLongToast("Failed to connect to Google Pay for payment, please try again")
            connect()
            return goodsList
        }
        //设置查询参数...
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(goodsList.map { it.google_pay_code ?: "" })
            .setType("subs")

        val result = withContext(Dispatchers.IO) {
            billingClient.querySkuDetails(params.build())
        }
        val skuDetailsList: List<SkuDetails>? = result.skuDetailsList
        val billingResultResp = result.billingResult

        if (!skuDetailsList.isNullOrEmpty()) {
            // Each returned SKU is matched against every config by google_pay_code; configs with
            // no match keep their old fields.
            skuDetailsList.forEach { skuDetail ->
                goodsList.forEach { goodsCfg ->
                    if (skuDetail.sku == goodsCfg.google_pay_code) {
                        //设置购买所需的详情到模型中
                        goodsCfg.productDetails = skuDetail
                        goodsCfg.totalPrice = skuDetail.price
                        // The price is divided by month, rounded to 2 places, then divided by one
                        // million and rounded again. For example, 12,990,000 micros with month 3
                        // gives 4,330,000.00, then 4.33, then "4.33".
                        goodsCfg.weekPrice = skuDetail.priceAmountMicros.toBigDecimal()
                            .divide(BigDecimal(goodsCfg.month?.toString()), 2, BigDecimal.ROUND_HALF_UP)
                            .divide("1000000".toBigDecimal(), 2, BigDecimal.ROUND_HALF_UP)
                            .toFloat().toString()

                    }
                }
            }
            // The same list instance is returned, mutated in place.
            return goodsList
        } else {
            val msg =
                "querySkuDetailsAsync error . code :${billingResultResp.responseCode},error :${billingResultResp.debugMessage}"
            Logger.logErrorTagged(msg, TAG)
            // An empty or null SKU result only logs and toasts; configs keep whatever details they
            // had.
            ToastHelper.instance.showLongToast("No items found for payment")
            return goodsList
        }
    }

    /**
     * 获取订阅套餐并关联Google商品
     */
    fun getGoodsWithGoogleSku(activity: FragmentActivity) {
        // Tied to the activity lifecycle, so the fetch is abandoned if the activity is destroyed.
        activity.launchOnLifecycle {
            val resp = withContext(Dispatchers.IO) {
                NetManager.instance.apis.getSubscribeConfig()
            }
            // On a failed response nothing is cached.
            if (resp.isSuccessful) {
                val configResp = resp.data
                withContext(Dispatchers.IO) {
                    val suggestions = configResp?.suggestion
                    val finalConfigs = getGoodsProducts(suggestions)
                    // If response data is null, suggestions and finalConfigs are null too, and
                    // null is passed to the cache.
                    configResp?.suggestion = finalConfigs

                    //放入数据缓存...
                    FastCacheStore.instance.setSubscribeConfig(configResp)
                }
            }
        }
    }

    fun connect() {
        //尝试连接...
        if (!billingClient.isReady) {
            // The outcome arrives later in onBillingSetupFinished or onBillingServiceDisconnected.
            billingClient.startConnection(this)
        }
    }

    /**
     * Reflects the stored flag, not billingClient.isReady, so it can stay true after a disconnect.
     */
    fun isConnected(): Boolean {
        return connected
    }

    fun setConnected(connected: Boolean) {
        this.connected = connected
    }

    /**
     * 启动支付
     *
     * @param activity Activity
     * @param goodsConfig GoodsConfig 用以支付的所有参数信息
     * @param callback PurchaseCallback Purchase结果的回调
     */
    suspend fun launchBilling(
        activity: Activity,
        goodsConfig: GoodsConfig,
        callback: PurchaseCallback?
    ) {
        // The callback is replaced before any check, so it stays registered even when the method
        // returns early below.
        purchaseCallback = callback

        // SKU details are fetched again on every launch rather than reused from goodsConfig.
        val result = getGoodsProducts(listOf(goodsConfig))

        // Both failure paths in getGoodsProducts have already shown a toast, so this return is
        // silent.
        if (result.isNullOrEmpty() || result[0].productDetails == null) {
            return
        }

        //启动支付...先检查是否已连接
        if (billingClient.isReady) {
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(result[0].productDetails!!)
                .build()

            // The purchase result is delivered asynchronously to onPurchasesUpdated and then to
            // purchaseCallback.
            billingClient.launchBillingFlow(activity, billingFlowParams)

        } else {
            ToastHelper.instance.showLongToast("Google connect error.Please try again")

            //重试...
            connect()
        }
    }

    /**
     * 移除支付结果回调监听
     */
    fun clearListeners() {
        purchaseCallback = null
        purchaseListener = null
    }

    /**
     * Only subscriptions are queried; a non-OK code or an empty list reports nothing.
     */
    fun queryPurchases(params: PurchaseListener) {
        purchaseListener = params
        billingClient.queryPurchasesAsync(
            BillingClient.SkuType.SUBS
        ) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases.isNotEmpty()) {
                if (purchases.size > 1) {
                    // Sorting ascending by purchaseTime puts the newest last. Times 100, 300 and
                    // 200 become 100, 200, 300, so the purchase at 300 is reported.
                    purchases.sortBy { it.purchaseTime }
                }
                //拿出时间最大项作为最后一次订阅处理...
                purchaseListener?.onPurchaseRestored(purchases[purchases.lastIndex])
            } else Unit
        }
    }
}
