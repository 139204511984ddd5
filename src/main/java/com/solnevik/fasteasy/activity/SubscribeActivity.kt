/*
 * Runs the subscription screen: it shows cached and then server-fetched subscription plans,
 * rewards and a user comment, and lets the user buy, restore or close. A purchase goes through
 * createGoodsOrder, which makes a server order, then the Google billing flow. On success,
 * notifyServer reports the purchase with the saved order number and goods id; if the server grants
 * VIP, it acknowledges the purchase and updates the local user. Restore goes through queryBuyGoods
 * into the same notifyServer path. Billing may connect after the screen opens, so the
 * "googlePayConnected" event and the billingConnected flag decide when product details are
 * fetched.
 */
package com.solnevik.fasteasy.activity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.fastjson.JSON
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ActivityUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.fasteasy.FastCacheStore
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.ImageLoader
import com.solnevik.fasteasy.helpers.Logger
import com.solnevik.fasteasy.helpers.PolicyNavigator
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.helpers.ToastHelper
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.itemBinders.GoodsBinder
import com.solnevik.fasteasy.itemBinders.PopularGoodsBinder
import com.solnevik.fasteasy.itemBinders.SubscribeFixBinder
import com.solnevik.fasteasy.itemBinders.VipListBinder
import com.solnevik.fasteasy.databinding.ActivitySubscribeBinding
import com.solnevik.fasteasy.model.event.UpdateVipStateEvent
import com.solnevik.fasteasy.model.mine.TargetData
import com.solnevik.fasteasy.model.req.CreateOrderReq
import com.solnevik.fasteasy.model.req.GooglePayJsonData
import com.solnevik.fasteasy.model.req.PayNotifyReq
import com.solnevik.fasteasy.model.resp.CommentData
import com.solnevik.fasteasy.model.resp.GoodsConfig
import com.solnevik.fasteasy.model.resp.RewordData
import com.solnevik.fasteasy.model.resp.SubscribeConfigResp
import com.solnevik.fasteasy.net.NetManager
import com.solnevik.fasteasy.pay.GoogleBillingHelper
import com.solnevik.fasteasy.widgets.WidgetsMangeHelper
import com.solnevik.fasteasy.ktxs.launchInScope
import com.solnevik.fasteasy.ktxs.launchOnLifecycle
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.singleClick
import me.simple.nm.NiceActivity
import units.DimensionUtils

class SubscribeActivity : NiceActivity<ActivitySubscribeBinding>() {
    /**
     * Read from the "type" extra in initView; a value of 1 stops onBackPressed from opening
     * MainActivity.
     */
    private var launchType: Int = 0
    /**
     * Set in initConfig and used in onDestroy to report how many seconds the screen was open.
     */
    private var startTime = 0L
    /**
     * Tells fetchConfig whether product details can be fetched now or must wait for the
     * "googlePayConnected" event.
     */
    private var billingConnected = false

    private val helper by lazy { PolicyNavigator() }

    /**
     * Only filled by fetchConfig while billing is not yet connected, so the connection observer
     * knows which plans still need product details.
     */
    private var goodsList: List<GoodsConfig> = mutableListOf()

    private val TAG = "SubscribeActivity"

    private val termsItems = mutableListOf<TargetData>()

    /**
     * The adapter wraps termsItems itself, so adding to that list and calling notifyDataSetChanged
     * is enough to show new rows.
     */
    private val termsAdapter = MultiTypeAdapter(termsItems)

    private val rewardAdapter = MultiTypeAdapter()

    private val goodsAdapter = MultiTypeAdapter()

    /**
     * Set when an order is created and sent back in the purchase report; it stays -1 if no order
     * was made, for example when restoring before any purchase.
     */
    private var selectedGoodsId = -1

    /**
     * Order number from the server's create-order response, passed to notifyServer along with the
     * purchase.
     */
    private var orderNo = ""

    /**
     * Source label from the launch intent, attached to every impression and pay-result report.
     */
    private var reportSource = ""
    /**
     * Appends seven fixed terms rows, none flagged. A second call would add them all again,
     * because nothing clears the list first.
     */
    private fun addTermsItems() {
        termsItems.add(
            TargetData(
                getString(R.string.payment_will_be_charged_to_your_google_play_account_at_confirmation_of_purchase),
                false
            )
        )
        termsItems.add(TargetData(getString(R.string.your_subscri), false))
        termsItems.add(TargetData(getString(R.string.your_account_will_be), false))
        termsItems.add(TargetData(getString(R.string.you_can_manage_your), false))
        termsItems.add(TargetData(getString(R.string.if_offered), false))

        // Two strings joined into one row, so the sixth row carries both texts.
        val termsDurable =
            getString(R.string.if_you_do_not_choose_to) + getString(R.string.if_you_do_not_choose);
        termsItems.add(TargetData(termsDurable, false))

        termsItems.add(TargetData(getString(R.string.your_personal), false))

    }

    private fun createGoodsOrder(configData: GoodsConfig) {
        // Saved before the request so notifyServer can report which plan was bought; a null id
        // becomes -1.
        selectedGoodsId = configData.id ?: -1
        showDialog()
        val handle = CoroutineExceptionHandler { _, throwable ->
            NetManager.handleError(throwable)
            dismissLoading()
        }
        // The exception handler hides the loading dialog on network failure, since the normal
        // dismissLoading call would be skipped.
        launchOnLifecycle(handle) {
            val resp = withContext(Dispatchers.IO) {
                NetManager.apis.createOrder(
                    CreateOrderReq(id = configData.id.toString())
                )
            }
            // Loading is hidden before the billing sheet opens, whether or not the order
            // succeeded.
            dismissLoading()
            if (resp.isSuccessful) {
                //创建订单成功
                val data = resp.data
                orderNo = data?.order_no ?: ""
                GoogleBillingHelper.getInstance().launchBilling(
                    this@SubscribeActivity,
                    configData,
                    object : GoogleBillingHelper.PurchaseCallback {
                        override fun onPurchaseSuccess(purchases: MutableList<Purchase>?) {
                            Logger.logErrorTagged("onSuccess", TAG)
                            // The pay-result code is 0 for success, 2 for cancel and 1 for error.
                            // Only the first purchase in the list is reported to the server.
                            ReportHelper.reportPayResultImpression(reportSource, 0)
                            if (!purchases.isNullOrEmpty()) {
                                notifyServer(purchases.first())
                            }
                        }

                        override fun onPurchaseCancelled(purchases: MutableList<Purchase>?) {
                            Logger.logErrorTagged("onCancel", TAG)
                            ReportHelper.reportPayResultImpression(reportSource, 2)
                        }

                        override fun onPurchaseError(
                            billingResult: BillingResult,
                            purchases: MutableList<Purchase>?
                        ) {
                            Logger.logErrorTagged("onError", TAG)
                            ReportHelper.reportPayResultImpression(reportSource, 1)
                        }
                    })
            } else {
                ToastHelper.showLongToast(resp.msg)
            }
        }
    }

    private fun fetchConfig() {
        val cacheConfig = FastCacheStore.getSubscribeConfig()
        // A cached config is shown at once and the loading dialog appears only when there is no
        // cache; the network result below replaces it in both cases.
        if (cacheConfig != null) {
            bindConfig(cacheConfig)
        } else {
            showDialog()
        }
        launchOnLifecycle {
            val resp = withContext(Dispatchers.IO) {
                NetManager.apis.getSubscribeConfig()
            }
            if (resp.isSuccessful) {
                val config = resp.data
                if (config != null) {
                    bindConfig(config)
                    // When billing is ready, product details are fetched for the fresh plans,
                    // stored back into the config and cached. The loading dialog closes 500 ms
                    // later whatever that fetch returns.
                    if (billingConnected) {
                        val handle = Handler(Looper.getMainLooper())
                        handle.postDelayed({ dismissLoading() }, 500)
                        val details = GoogleBillingHelper.getInstance().getGoodsProducts(config.suggestion)
                        if (!details.isNullOrEmpty()) {
                            Logger.logErrorTagged(Thread.currentThread().name, TAG)
                            config.suggestion = details
                            FastCacheStore.setSubscribeConfig(config)
                            goodsAdapter.notifyDataSetChanged()
                        }
                    } else {
                        // Without billing, the plans are kept so the "googlePayConnected" observer
                        // in initData can fetch their details once the connection is made.
                        goodsList = config.suggestion ?: mutableListOf()
                    }
                } else {
                    dismissLoading()
                }
            } else {
                dismissLoading()
                ToastHelper.showLongToast(resp.msg)
            }
        }
    }

    /**
     * Reports a purchase to the server and, if VIP is granted, finishes it locally. Both the
     * purchase callback and restore call it, with the current selectedGoodsId and orderNo.
     */
    private fun notifyServer(purchase: Purchase) {
        showDialog()
        val handle = CoroutineExceptionHandler { _, throwable ->
            NetManager.handleError(throwable)
            dismissLoading()
        }
        launchOnLifecycle(handle) {
            val resp = withContext(Dispatchers.IO) {
                // The Purchase fields are serialized into one JSON string, and the order number is
                // sent beside it.
                NetManager.apis.notifyGooglePay(
                    PayNotifyReq(
                        JSON.toJSONString(
                            GooglePayJsonData(
                                purchase.isAcknowledged,
                                purchase.isAutoRenewing,
                                purchase.orderId,
                                purchase.originalJson,
                                purchase.packageName,
                                selectedGoodsId.toString(),
                                purchase.purchaseState,
                                purchase.purchaseTime,
                                purchase.purchaseToken,
                                purchase.quantity,
                                purchase.signature
                            )
                        ), orderNo
                    )
                )
            }
            dismissLoading()
            // The purchase is acknowledged with Google only after the server says the user is VIP;
            // any other success response does nothing more.
            if (resp.isSuccessful) {
                //支付通知成功
                if (resp.data?.is_vip == true) {
                    launchInScope {
                        val verify = GoogleBillingHelper.getInstance().acknowledgePurchase(purchase)
                        // Only when acknowledgement succeeds are the saved user, the VIP event and
                        // home widgets updated, and the screen closed through onBackPressed, which
                        // may open MainActivity.
                        if (verify) {
                            val user = UserManager.getUser()
                            if (user != null) {
                                user.is_vip = true
                                UserManager.saveUser(user)
                                UpdateVipStateEvent().post()
                                WidgetsMangeHelper.instance.notifyWidgetUpdate(this@SubscribeActivity)
                                onBackPressed()
                            }
                        } else {
                            ToastHelper.showLongToast("error")
                        }
                    }
                }
            } else {
                ToastHelper.showLongToast(resp.msg)
            }
        }
    }

    /**
     * Restores earlier purchases: each purchase the helper reports back goes to notifyServer
     * separately.
     */
    private fun queryBuyGoods() {
        launchOnLifecycle {
            withContext(Dispatchers.IO) {
                GoogleBillingHelper.getInstance().queryPurchases(object : GoogleBillingHelper.PurchaseListener {
                    override fun onPurchaseRestored(purchase: Purchase) {
                        val handle = Handler(Looper.getMainLooper())
                        // notifyServer shows a dialog, so it is posted to the main looper rather
                        // than run on the thread that delivers the callback.
                        handle.post {
                            notifyServer(purchase)
                        }
                    }
                })
            }
        }
    }

    /**
     * Only the first comment is shown; an empty list leaves the header views as they were.
     */
    private fun bindComments(comments: List<CommentData>) {
        if (comments.isNotEmpty()) {
            val data = comments[0]
            ImageLoader.loadUrlInto(binding.headImage, data.avatar)
            binding.commentTv.text = data.content
            binding.nameTv.text = data.username
        }
    }

    private fun bindGoods(goods: List<GoodsConfig>?) {
        val list = goods ?: mutableListOf()
        list.forEach {
            // Pre-selects the popular plans: a plan with popular 1 becomes selected, and all
            // others are cleared. With two popular plans both are marked, and the buy button takes
            // the first in list order.
            it.selected = it.popular == 1
        }
        goodsAdapter.items = list
        goodsAdapter.notifyDataSetChanged()
    }

    private fun bindConfig(config: SubscribeConfigResp) {
        bindRewards(config.reword)
        bindGoods(config.suggestion)
        bindComments(config.comments ?: mutableListOf())
    }

    private fun bindRewards(rewards: List<RewordData>?) {
        rewardAdapter.items = rewards ?: mutableListOf()
        rewardAdapter.notifyDataSetChanged()
    }

    /**
     * Reads the launch extras written by launch, reports the impression, then loads the config.
     */
    override fun initView() {
        launchType = intent?.getIntExtra("type", 0) ?: 0
        reportSource = intent?.getStringExtra("fromForReport") ?: ""
        ReportHelper.reportSubscriptionImpression(reportSource)
        fetchConfig()
    }

    override fun onBackPressed() {
        // MainActivity is started before finishing only when no MainActivity is in the activity stack and
        // launchType is not 1. Type 1 never opens it from here.
        if (!ActivityUtils.isActivityExistsInStack(MainActivity::class.java) && launchType != 1) {
            MainActivity.start(this)
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        GoogleBillingHelper.getInstance().clearListeners()
        // Integer division gives whole seconds, so 125400 ms becomes 125.
        val duration = (System.currentTimeMillis() - startTime) / 1000
        ReportHelper.reportSubscriptionStopImpression(duration)
    }

    override fun initData() {
        binding.termsOfUseTv.singleClick {
            helper.openTermsOfUse(this, "订阅页")
        }

        binding.privacyPolicyTv.singleClick {
            helper.openPrivacyPolicy(this, "订阅页")
        }

        binding.restoreTv.singleClick {
            queryBuyGoods()
        }

        // Buys the first selected plan. If no plan has selected set, for example when none is
        // popular, the click only sends the report.
        binding.nextBtn.singleClick {
            ReportHelper.reportSubscriptionClick()
            val selectGoods = goodsAdapter.items as MutableList<GoodsConfig>
            for (goods in selectGoods) {
                if (goods.selected) {
                    createGoodsOrder(goods)
                    break
                }
            }
        }

        binding.closeImage.singleClick {
            ReportHelper.reportSubscriptionCloseClick()
            onBackPressed()
        }

        // Fires when billing connects after the screen opened. It sets the flag fetchConfig checks
        // and runs a restore query. If plans are waiting in goodsList, it fetches their details
        // and closes the loading dialog 500 ms later.
        EventBus.getBus().with("googlePayConnected").observe(this) {
            billingConnected = true
            queryBuyGoods()
            if (goodsList.isNotEmpty()) {
                launchOnLifecycle {
                    Logger.logErrorTagged(Thread.currentThread().name, TAG)
                    val handle = Handler(Looper.getMainLooper())
                    handle.postDelayed({ dismissLoading() }, 500)
                    val details = GoogleBillingHelper.getInstance().getGoodsProducts(goodsList)
                    if (!details.isNullOrEmpty()) {
                        goodsAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Starts the timer, makes sure billing is connecting or runs a restore right away, then sets
     * up the three lists, button backgrounds, goal weight text and underlined policy links.
     */
    override fun initConfig() {
        startTime = System.currentTimeMillis()
        val helper = GoogleBillingHelper.getInstance()
        billingConnected = helper.isConnected()
        if (!billingConnected) {
            // Once connected, the "googlePayConnected" event handled in initData sets
            // billingConnected and runs the restore query.
            helper.connect()
        } else {
            queryBuyGoods()
        }
        termsAdapter.register(TargetData::class.java, SubscribeFixBinder())
        rewardAdapter.register(RewordData::class.java, VipListBinder())
        // One item type with two binders: a plan with popular 1 uses PopularGoodsBinder, and any
        // other value uses GoodsBinder.
        goodsAdapter.register(GoodsConfig::class)
            .to(
                GoodsBinder(), PopularGoodsBinder()
            )
            .withKotlinClassLinker { _, item ->
                if (item.popular == 1) {
                    PopularGoodsBinder::class
                } else {
                    GoodsBinder::class
                }
            }
        addTermsItems()
        binding.fixList.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = termsAdapter
            it.setHasFixedSize(true)
        }
        binding.priceList.let {
            // Plans are laid out in a grid of three columns.
            it.layoutManager = GridLayoutManager(this, 3)
            it.adapter = goodsAdapter
            it.setHasFixedSize(true)
            // Removing change animations and zeroing all durations makes selection redraws show at
            // once instead of cross-fading.
            val animation = it.itemAnimator as SimpleItemAnimator
            animation.supportsChangeAnimations = false
            animation.addDuration = 0
            animation.changeDuration = 0
            animation.moveDuration = 0
            animation.removeDuration = 0
        }
        binding.vipList.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = rewardAdapter
            it.setHasFixedSize(true)
        }
        termsAdapter.notifyDataSetChanged()

        binding.nextBtn.background = GradientDrawable().also {
            it.color = ColorStateList.valueOf(Color.parseColor("#FAAE09"))
            it.cornerRadius = DimensionUtils.intDpToPx(8).toFloat()
        }

        binding.restoreTv.background = GradientDrawable().also {
            it.color = ColorStateList.valueOf(Color.parseColor("#D8D8D8"))
            it.cornerRadius = DimensionUtils.intDpToPx(16).toFloat()
            // GradientDrawable alpha runs from 0 to 255, so 50 makes the background mostly
            // transparent.
            it.alpha = 50
        }

        val user = UserManager.getUser()
        if (user != null) {
            val weightUnit = user.weightUnit
            // Shows the kilogram target when isChinaUnit is true and the pound target otherwise,
            // followed by the user's unit text.
            val goalWeight = if (user.isChinaUnit()) user.target_weight_kg else user.target_weight_lb
            binding.goalWeightTv.text = "$goalWeight $weightUnit"
        }

        SpanUtils.with(binding.termsOfUseTv).append(getString(R.string.terms_of_us)).setUnderline().create()
        SpanUtils.with(binding.privacyPolicyTv).append(getString(R.string.privacy_policy)).setUnderline().create()

    }

    companion object {
        @JvmStatic
        fun launch(context: Context, fromForReport: String, type: Int = 0) {
            // These extras are read back in initView under the same keys; type defaults to 0,
            // which lets onBackPressed open MainActivity.
            val intent = Intent(context, SubscribeActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("fromForReport", fromForReport)
            context.startActivity(intent)
        }
    }
}
