/*
 * Sends one local file to the storage host named by the token reply and returns its public URL
 * through a callback. uploadFile fetches the token, then calls upload off the main thread. Any
 * failure along the way goes to onFailure, and onSuccess runs only when both steps have passed.
 * The key is chosen here but can be replaced by the host's reply.
 */
package com.solnevik.fasteasy.helpers

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.solnevik.fasteasy.net.NetManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject

/**
 * Uploads a file with the upload token from api/qiniu_token: a multipart POST of token, key and
 * file to the answer's domain, which answers with the stored key, as {"key": ...} or inside the
 * {status, msg, data} envelope. The file's URL is domain/key.
 */
object UploadHelper {

    /**
     * Created on first use and reused for every upload.
     */
    private val client by lazy { OkHttpClient() }

    fun getInstance() = this

    /**
     * The coroutine runs in the activity's lifecycleScope on the main dispatcher, so both
     * callbacks run on the main thread.
     */
    fun uploadFile(activity: FragmentActivity, path: String, onSuccess: (String) -> Unit, onFailure: (String) -> Unit) {
        activity.lifecycleScope.launch {
            val url = try {
                val tokenResp = withContext(Dispatchers.IO) { NetManager.apis.getQiniuToken() }
                val domain = tokenResp.data?.domain
                val token = tokenResp.data?.token
                // Fails when the reply is unsuccessful or lacks a domain or token. onFailure then
                // gets the reply's msg, or "" when msg is null.
                if (!tokenResp.isSuccessful || domain.isNullOrEmpty() || token.isNullOrEmpty()) {
                    onFailure(tokenResp.msg ?: "")
                    return@launch
                }
                // The trailing slash is stripped so the URL has one slash before the key. For
                // example, "files/" with key "k" gives "files/k".
                withContext(Dispatchers.IO) { upload(domain.trimEnd('/'), token, File(path)) }
            } catch (e: Exception) {
                // Also receives the IllegalStateExceptions thrown by upload, a JSONException from
                // a non-JSON body, and I/O errors such as an unreadable file.
                onFailure(e.message ?: e.toString())
                return@launch
            }
            onSuccess(url)
        }
    }

    /**
     * A blocking call that must run off the main thread. It returns the final URL or throws.
     */
    private fun upload(domain: String, token: String, file: File): String {
        // Built from the current milliseconds and the file name. A file "a.jpg" at 1000 ms gives
        // "feedback/1000_a.jpg".
        val key = "feedback/${System.currentTimeMillis()}_${file.name}"
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("token", token)
            .addFormDataPart("key", key)
            .addFormDataPart("file", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
            .build()
        client.newCall(Request.Builder().url(domain).post(body).build()).execute().use { resp ->
            val text = resp.body?.string() ?: ""
            // The body is read before the status check. A 413 reply, for example, throws "upload
            // failed: 413".
            if (!resp.isSuccessful) throw IllegalStateException("upload failed: ${resp.code}")
            val json = JSONObject(text)
            // A missing status counts as 1, so a bare {"key": ...} reply passes. Any other value
            // throws with the reply's msg.
            if (json.optInt("status", 1) != 1) throw IllegalStateException(json.optString("msg"))
            // The key is read from data when present, otherwise from the top level, and falls back
            // to the key sent. A reply of {"status":1,"data":{"key":"k2"}} with domain "files"
            // gives "files/k2".
            return "$domain/${(json.optJSONObject("data") ?: json).optString("key", key)}"
        }
    }
}
