/*
 * Owns the app's single Retrofit API object and the shared error handling for network calls. The
 * lazy apis builds one OkHttp client. Its application interceptors run in the order
 * AuthInterceptor, ParamsInterceptor, ResponseStatusInterceptor. Chucker sits in the network
 * position, so it sees each request after they have changed it. The common params map is built
 * once, and ParamsInterceptor refreshes it before each request. uploadFile turns the
 * callback-based UploadHelper into a suspend call, and handleError maps exception types to toast
 * messages.
 */
package com.solnevik.fasteasy.net

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.DeviceUtils
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.meituan.android.walle.WalleChannelReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.solnevik.fasteasy.App
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.helpers.ToastHelper
import com.solnevik.fasteasy.helpers.UploadHelper
import com.solnevik.fasteasy.model.resp.BaseResp
import com.solnevik.fasteasy.model.resp.PutFileResp
import java.io.FileNotFoundException
import java.net.Proxy
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.SSLHandshakeException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.io.NoSuchFileException
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

object NetManager {

    private const val DEFAULT_BASE_URL = "https://api.service.example"

    /**
     * The system property fasteasy.api.base (a full base URL such as http://127.0.0.1:8080/) points
     * the app at another server.
     */
    private val baseUrl: String = System.getProperty("fasteasy.api.base") ?: DEFAULT_BASE_URL

    val instance get() = this

    /**
     * Built once, on first access. The buildCommonParams map is shared by all later requests, and
     * onPreRequest updates it on each call.
     */
    @get:JvmName("apis")
    val apis: FastingApi by lazy {
        // The collector keeps captured calls for one hour; Chucker reads bodies up to 250000 in
        // length and hides the values of the two named headers.
        val collector = ChuckerCollector(App.get(), true, RetentionManager.Period.ONE_HOUR)
        val chuckerInterceptor = ChuckerInterceptor.Builder(App.get())
            .collector(collector)
            .maxContentLength(250000)
            .redactHeaders("Auth-Token", "Bearer")
            .alwaysReadResponseBody(true)
            .build()
        // Built once inside the lazy block, so Av, Chn and DT stay fixed for the process. The same
        // map object is handed to onPreRequest, so Zone and T stay in it and are overwritten on
        // each request.
        val params = buildCommonParams()
        // Interceptors run in the order added: token header, then params, then the status check. T
        // is whole seconds, truncated by integer division: 5999 ms gives "5".
        val builder = OkHttpClient.Builder()
            .addNetworkInterceptor(chuckerInterceptor)
            .addInterceptor(AuthInterceptor())
            .addInterceptor(ParamsInterceptor(params, asJson = true, onPreRequest = { paramsMap ->
                //新增多余的 param 请在此处注入
                paramsMap["Zone"] = TimeZone.getDefault().id

                val seconds = System.currentTimeMillis().div(1000)
                paramsMap["T"] = seconds.toString()

            }))
            .addInterceptor(ResponseStatusInterceptor())

        // Connects directly, ignoring any proxy configured on the device.
        builder.proxy(Proxy.NO_PROXY)
        val client = builder.build()

        // KotlinJsonAdapterFactory lets Moshi map Kotlin classes by reflection, honoring
        // constructor default values and nullability.
        val moshi = Moshi.Builder()
            .add(
                KotlinJsonAdapterFactory()
            ).build()
        // Retrofit asks converter factories in the order they were added, so Moshi is offered each
        // type before Gson.
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .client(client)
            .build()
            .create(FastingApi::class.java)
    }


    fun getApis(): FastingApi = apis

    private fun buildCommonParams(): ConcurrentHashMap<String, String> {
        val params = ConcurrentHashMap<String, String>()
        @SuppressLint("MissingPermission") val isPad = if (DeviceUtils.isTablet()) {
            "PAD"
        } else {
            "PHONE"
        }
        params["Lang"] = "zh"
        params["Av"] = "1.0.7"
        params["Cc"] = "Cc"
        params["Lang"] = "cn"
        // Walle reads the channel from the installed APK; when none is found, the fixed fallback
        // label is used.
        val channel = WalleChannelReader.getChannel(App.get(), "测试版") ?: "测试版"
        params["Chn"] = channel
        params["Cid"] = "Sample_Android"
        params["DT"] = isPad
        return params
    }

    /**
     * 网络是否不可用
     */
    fun isNetworkUnavailable(): Boolean {
        return !NetworkUtils.isConnected()
    }

    /**
     * Suspends until UploadHelper calls one of the two callbacks. Both paths resume normally with
     * a BaseResp: status 200 with the id wrapped in PutFileResp, or 404 with the message. Callers
     * therefore check status rather than catch an exception. A continuation can be resumed only
     * once, so only one callback may fire, and only once.
     */
    suspend fun uploadFile(filePath: String, activity: FragmentActivity): BaseResp<PutFileResp> {
        return suspendCoroutine { next: Continuation<BaseResp<PutFileResp>> ->
            UploadHelper.getInstance().uploadFile(activity, filePath, SuccessResume(next), FailureResume(next))
        }
    }

    private class FailureResume(private val next: Continuation<BaseResp<PutFileResp>>) :
        (String) -> Unit {
        override fun invoke(it: String) {
            val putResp = BaseResp<PutFileResp>()
            putResp.msg = it
            putResp.status = 404
            next.resume(putResp)
            showError(it)
        }
    }

    private class SuccessResume(private val next: Continuation<BaseResp<PutFileResp>>) :
        (String) -> Unit {
        override fun invoke(id: String) {
            val putResp = BaseResp<PutFileResp>()
            putResp.data = PutFileResp(id)
            putResp.status = 200
            next.resume(putResp)
        }
    }

    /**
     * Each branch picks a string resource; UnknownHostException reuses the timeout text. Anything
     * thrown inside ResponseStatusInterceptor arrives wrapped in ServerErrorException, which
     * matches none of the typed branches and gets the unknown-error text.
     */
    fun handleError(e: Throwable) {

        when (e) {
            is HttpException -> {
                showError(App.get().getString(R.string.Server_error))
            }

            is java.net.SocketTimeoutException -> {
                showError(App.get().getString(R.string.network_time_out))
            }

            is java.net.ConnectException -> {
                showError(App.get().getString(R.string.Server_timeout))
            }

            is SSLHandshakeException -> {
                showError(App.get().getString(R.string.ssl_handle))
            }

            is java.net.UnknownHostException -> {
                showError(App.get().getString(R.string.network_time_out))
            }

            is NoSuchFileException, is FileNotFoundException -> {
                showError(App.get().getString(R.string.file_no_exit))
            }

            else -> {
                showError(App.get().getString(R.string.Unknown_error))
            }
        }
    }

    /**
     * Every error path in this object ends in a long toast through ToastHelper.
     */
    private fun showError(errorStr: String) {
        ToastHelper.showLongToast(errorStr)
    }
}
