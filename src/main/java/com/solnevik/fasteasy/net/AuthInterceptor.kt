/*
 * Adds an api-token header carrying the current user's token to each request passing through the
 * OkHttp chain.
 */
package com.solnevik.fasteasy.net

import com.solnevik.fasteasy.helpers.UserManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 鉴权拦截器
 */
class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val user = UserManager.getUser()
        // With no logged-in user the header is still added, with an empty value.
        val token = user?.token ?: ""
        builder.addHeader("api-token", token)
        val request = builder.build()
        return chain.proceed(request)
    }


}
