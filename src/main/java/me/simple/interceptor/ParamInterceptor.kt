/*
 * Adds a shared set of key-value params to each outgoing OkHttp request unless its URL contains
 * one of the exclude strings. intercept checks the excludes, calls onPreRequest with the same map
 * object that is read afterwards, then withMethodParams chooses placement by HTTP method. GET,
 * DELETE, HEAD, OPTIONS and unknown methods get the params in the URL query. POST, PUT and PATCH
 * go through withParams, which uses the query when inPath is true and otherwise a form or JSON
 * body.
 */
package me.simple.interceptor

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

import kotlin.jvm.JvmOverloads

import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

class ParamInterceptor @JvmOverloads constructor(
    private val params: ConcurrentHashMap<String, String>,
    private val excludeUrls: List<String> = emptyList(),
    private val inPath: Boolean = false,
    private val onPreRequest: (param: Map<String, String>) -> Unit = {}
) : Interceptor {
  
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    
    val requestUrl = request.url.toString()
    for (excludeUrl in excludeUrls) {
      // Matches by substring on the full URL; empty entries are skipped because every string
      // contains the empty string, which would exclude every request.
      if (excludeUrl.isNotEmpty() && requestUrl.contains(excludeUrl)) {
        return chain.proceed(request)
      }
    }
    
    // Runs only for requests that are not excluded, just before the params are read.
    onPreRequest(params)
    
    val newRequest = withMethodParams(request)
    return chain.proceed(newRequest)
  }
  
  // Puts the params into the query of the request url
  private fun withQueryParams(request: Request): Request {
    val url = buildQueryUrl(request)
    return request.newBuilder()
        .url(url)
        .build()
  }
  
  // For methods that carry a body, inPath puts the params in the query and keeps the body;
  // otherwise they go into the body.
  private fun withParams(request: Request): Request {
    if (inPath) {
      return withQueryParamsIfBody(request)
    } else {
      return withBodyParams(request)
    }
  }
  
  private fun withBodyParams(request: Request): Request {
    var req = request
    val requestBody = request.body
    if (requestBody != null) {
      when (requestBody) {
        is FormBody -> {
          val builder = FormBody.Builder()
          // Existing fields are copied in encoded form so they are not encoded twice; new params
          // go through add, which encodes them.
          for (i in 0 until requestBody.size) {
            builder.addEncoded(
                requestBody.encodedName(i),
                requestBody.encodedValue(i),
            )
          }
          // A param whose name is already in the form becomes a second field with that name, not a
          // replacement.
          for (entry in params) {
            builder.add(entry.key, entry.value)
          }
          req = req.newBuilder()
              .method(req.method, builder.build())
              .build()
        }
        is MultipartBody -> {
          //nothing
        }
        else -> {
          // Any other body is read fully into memory.
          val buffer = okio.Buffer()
          requestBody.writeTo(buffer)
          
          val body = buffer.readUtf8()
          // An empty body, or one that is not a JSON object, is sent unchanged, with no params added.
          if (body.isEmpty()) {
            return req
          }
          
          // put overwrites a key of the same name, e.g. body {"a":"1"} with param a=2 becomes
          // {"a":"2"}; values are always added as strings.
          val jsonObject = try { JSONObject(body) } catch (e: JSONException) { return req }
          for (entry in params) {
            jsonObject.put(entry.key, entry.value)
          }
          
          // The new body is labeled as UTF-8 JSON whatever content type the original body had.
          req = req.newBuilder()
              .method(req.method, jsonObject.toString().toRequestBody("application/json; charset=UTF-8".toMediaTypeOrNull()))
              .build()
        }
      }
    }
    return req
  }
  
  // Keeps the body and puts the params into the query of the request url
  private fun withQueryParamsIfBody(request: Request): Request {
    var req = request
    val body = request.body
    // A request with no body is returned unchanged, so in inPath mode a POST without a body gets
    // no params.
    if (body != null) {
      val url = buildQueryUrl(req)
      req = req.newBuilder()
          .method(req.method, body)
          .url(url)
          .build()
    }
    return req
  }
  
  private fun withMethodParams(request: Request): Request {
    // Compares lower-case method names, so an upper-case method such as "POST" still matches its
    // branch.
    return when (request.method.lowercase(Locale.getDefault())) {
      "get" -> withQueryParams(request)
      "post" -> withParams(request)
      "put" -> withParams(request)
      "delete" -> withQueryParams(request)
      "head" -> withQueryParams(request)
      "options" -> withQueryParams(request)
      "patch" -> withParams(request)
      else -> withQueryParams(request)
    }
  }
  
  // Builds the request url with the params added as query parameters
  private fun buildQueryUrl(request: Request): HttpUrl {
    // addQueryParameter encodes and appends, so a key already in the query stays and the param is
    // added as a second value.
    return request.url.newBuilder().let {
      for (entry in params) {
        it.addQueryParameter(entry.key, entry.value)
      }
      it.build()
    }
  }
  
}
