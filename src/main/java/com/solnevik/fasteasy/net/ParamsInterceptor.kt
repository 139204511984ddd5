/*
 * Adds a shared set of key-value params to each outgoing request, unless its URL contains one of
 * the exclude strings. Before each request that is not excluded, onPreRequest may change the
 * shared map in place, and those changes remain for later requests. Where the params go depends on
 * the method and on asJson. For GET and most other methods they go into the URL query. For POST,
 * PATCH and PUT they go either into the query (asJson) or into the body, as form fields or as keys
 * merged into a JSON object.
 */
package com.solnevik.fasteasy.net

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject

class ParamsInterceptor @JvmOverloads constructor(
    private val params: ConcurrentHashMap<String, String>,
    private val excludeUrls: List<String> = emptyList(),
    private val asJson: Boolean = false,
    private val onPreRequest: (MutableMap<String, String>) -> Unit = {},
) : Interceptor {

    // The params are written into the URL through its builder, not into HTTP headers.
    private fun appendQueryParams(original: Request): Request {
        // addQueryParameter appends, so a key already in the URL appears twice. Order follows the
        // map's iteration. Example: /x?a=1 with Lang=cn becomes /x?a=1&Lang=cn.
        val urlBuilder = original.url.newBuilder()
        for (entry in params.entries) {
            urlBuilder.addQueryParameter(entry.key, entry.value)
        }
        return original.newBuilder().url(urlBuilder.build()).build()
    }

    private fun handlePost(original: Request): Request {
        // With asJson the body is kept as it is and the params go into the query string; otherwise
        // they are written into the body.
        return if (asJson) {
            appendQueryParamsKeepBody(original)
        } else {
            appendFormParams(original)
        }
    }

    private fun appendFormParams(original: Request): Request {
        // A request with no body is sent unchanged, so it gets no params at all.
        val body = original.body ?: return original
        return if (body is FormBody) {
            // Existing fields are copied in their already encoded form, so they are not encoded a
            // second time. The params are added raw and encoded by the builder. Example:
            // name=a%20b stays as it is, and Lang=cn becomes one more field.
            val formBuilder = FormBody.Builder()
            for (i in 0 until body.size) {
                formBuilder.addEncoded(body.encodedName(i), body.encodedValue(i))
            }
            for (entry in params.entries) {
                formBuilder.add(entry.key, entry.value)
            }
            original.newBuilder().method(original.method, formBuilder.build()).build()
        } else if (body is MultipartBody) {
            original
        } else {
            val buffer = Buffer()
            // This reads the whole body into memory. A body that is empty or not a JSON object is
            // sent unchanged, without params.
            body.writeTo(buffer)
            val bodyStr = buffer.readUtf8()
            if (bodyStr.isEmpty()) {
                original
            } else {
                val jsonObj = try { JSONObject(bodyStr) } catch (e: JSONException) { return original }
                for (entry in params.entries) {
                    // put replaces a key already present in the body, so the param value wins over
                    // the caller's value.
                    jsonObj.put(entry.key, entry.value)
                }
                // The rebuilt body is always labeled as UTF-8 JSON, whatever content type the
                // original had.
                val mediaType = "application/json; charset=UTF-8".toMediaTypeOrNull()
                val newBody = jsonObj.toString().toRequestBody(mediaType)
                original.newBuilder().method(original.method, newBody).build()
            }
        }
    }

    private fun appendQueryParamsKeepBody(original: Request): Request {
        // With no body, the params are not added to the URL either.
        val body = original.body ?: return original
        val urlBuilder = original.url.newBuilder()
        for (entry in params.entries) {
            urlBuilder.addQueryParameter(entry.key, entry.value)
        }
        // Passing original.method keeps POST or PATCH as it was while swapping only the URL.
        return original.newBuilder().method(original.method, body).url(urlBuilder.build()).build()
    }

    private fun handlePut(original: Request): Request {
        // Same split as handlePost, but the rebuilt request is set through put(), and with asJson
        // the original body is kept.
        return if (asJson) appendQueryParamsKeepBodyPut(original) else appendFormParamsPut(original)
    }

    // Same rules as appendFormParams: form fields are appended, multipart is left as it is, a JSON
    // object is merged, and anything else is sent unchanged.
    private fun appendFormParamsPut(original: Request): Request {
        val body = original.body ?: return original
        return if (body is FormBody) {
            val formBuilder = FormBody.Builder()
            for (i in 0 until body.size) {
                formBuilder.addEncoded(body.encodedName(i), body.encodedValue(i))
            }
            for (entry in params.entries) {
                formBuilder.add(entry.key, entry.value)
            }
            original.newBuilder().put(formBuilder.build()).build()
        } else if (body is MultipartBody) {
            original
        } else {
            val buffer = Buffer()
            body.writeTo(buffer)
            val bodyStr = buffer.readUtf8()
            if (bodyStr.isEmpty()) {
                original
            } else {
                val jsonObj = try { JSONObject(bodyStr) } catch (e: JSONException) { return original }
                for (entry in params.entries) {
                    jsonObj.put(entry.key, entry.value)
                }
                val mediaType = "application/json; charset=UTF-8".toMediaTypeOrNull()
                val newBody = jsonObj.toString().toRequestBody(mediaType)
                original.newBuilder().put(newBody).build()
            }
        }
    }

    private fun appendQueryParamsKeepBodyPut(original: Request): Request {
        val body = original.body ?: return original
        val urlBuilder = original.url.newBuilder()
        for (entry in params.entries) {
            urlBuilder.addQueryParameter(entry.key, entry.value)
        }
        return original.newBuilder().put(body).url(urlBuilder.build()).build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val urlStr = request.url.toString()

        // Matches a substring anywhere in the full URL, query included. Empty entries are skipped
        // because an empty string is contained in every URL.
        for (exclude in excludeUrls) {
            if (exclude.isNotEmpty() && urlStr.contains(exclude)) {
                return chain.proceed(request)
            }
        }

        // Runs only for requests that are not excluded. It mutates the shared map itself, so
        // concurrent calls see each other's values.
        onPreRequest.invoke(params)

        // The method name is lowercased with the default locale before matching; a method not
        // listed falls back to query params, like GET.
        val newRequest = when (request.method.lowercase(Locale.getDefault())) {
            "get" -> appendQueryParams(request)
            "post", "patch" -> handlePost(request)
            "put" -> handlePut(request)
            "head", "options", "delete" -> appendQueryParams(request)
            else -> appendQueryParams(request)
        }
        return chain.proceed(newRequest)
    }
}
