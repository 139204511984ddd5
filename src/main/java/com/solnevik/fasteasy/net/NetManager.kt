package com.solnevik.fasteasy.net

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.y_2
import com.meituan.android.walle.h_2
import com.squareup.moshi.Moshi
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
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

object NetManager {

    private const val DEFAULT_BASE_URL = "https://api.service.example"

    private val baseUrl: String = DEFAULT_BASE_URL

    /**
     * Built once, on first access. The buildHeaders map is shared by all later requests, and
     * onPreRequest updates it on each call.
     */
    val apis: FastingApi by lazy {
        val collector = o.b(App.get(), true, o.d_2.a_2.ONE_HOUR)
        val client = o.c.a_2(App.get())
            .c(collector)
            .d(250000)
            .f("Auth-Token", "Bearer")
            .a(true)
            .b()
        val params = buildHeaders()
        val builder = f5.a_2.a.b()
            .d(client)
            .c(AuthInterceptor())
            .c(ParamsInterceptor(params, asJson = true, onPreRequest = { paramsMap ->
                //新增多余的 param 请在此处注入
                paramsMap["Zone"] = TimeZone.getDefault().id

                val millis = System.currentTimeMillis().div(1000)
                paramsMap["T"] = millis.toString()

            }))
            .c(ResponseStatusInterceptor())

        // Requests bypass any system proxy.
        builder.proxy(Proxy.NO_PROXY)
        val client2 = builder.build()

        val moshi = Moshi.Builder()
            .a(
                c3.b()
            ).build()
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .j(client2)
            .build()
            .create(FastingApi::class.java)
    }


    private fun buildHeaders(): ConcurrentHashMap<String, String> {
        val params = ConcurrentHashMap<String, String>()
        @SuppressLint("MissingPermission") val isPad = if (y_2.A()) {
            "PAD"
        } else {
            "PHONE"
        }
        params["Lang"] = "zh"
        params["Av"] = "1.0.7"
        params["Cc"] = "Cc"
        // Lang is assigned twice, and the later "cn" replaces "zh".
        params["Lang"] = "cn"
        // The elvis operator also covers a null result from the channel lookup.
        val channel = h_2.d(App.get(), "测试版") ?: "测试版"
        params["Chn"] = channel
        params["Cid"] = "Sample_Android"
        params["DT"] = isPad
        return params
    }

    /**
     * 网络是否不可用
     */
    fun isNetworkUnavailable(): Boolean {
        return !NetworkUtils.L()
    }

    /**
     * Turns the callback upload into a suspend call. A failure does not throw; it resumes with
     * status 404 and the message, so callers must check status.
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
            // Resumes before the toast is shown. A second callback on the same continuation would
            // throw IllegalStateException.
            next.resume(putResp)
            showError(it)
        }
    }

    private class SuccessResume(private val next: Continuation<BaseResp<PutFileResp>>) :
        (String) -> Unit {
        override fun invoke(id: String) {
            val putResp = BaseResp<PutFileResp>()
            // On success, the callback's string becomes the PutFileResp id.
            putResp.data = PutFileResp(id)
            putResp.status = 200
            next.resume(putResp)
        }
    }

    /**
     * Failures are only reported as a toast, never rethrown. Only the exception's own type is
     * checked, not its cause, so a wrapped error lands in the unknown branch.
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
                // An unknown host shows the same message as a socket timeout.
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

    private fun showError(errorStr: String) {
        ToastHelper.showLongToast(errorStr)
    }
}
