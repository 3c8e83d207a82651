/*
 * Wraps the shared OkHttp client so screens get their results on the main thread. get, post and
 * upLoadFile only build the request. Each of them ends in request(), which calls onRequestBefore,
 * enqueues the call and posts the outcome through one main-looper Handler. Null parameter values
 * are sent as empty strings, and a null key as the text null.
 */
package com.e5837972.kgt.net

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.OkHttpUtils
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.XimalayaKotlin
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Asynchronous calls with callbacks: get with query parameters, post as a form, upLoadFile as
 * multipart with the local file path (or a picked Uri) under "file". Calls to the app's own server carry the
 * member's token header.
 */
object OkHttpHelper {

    /**
     * Every callback except onRequestBefore goes through this handler to the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun <T> get(url: String, callback: BaseCallback<T>) = get(url, null, callback)

    fun <T> get(url: String, params: Map<out String?, Any?>?, callback: BaseCallback<T>) {
        // A malformed url makes toHttpUrl throw before any callback runs. Parameters are added
        // after any query already in the url.
        val builder = url.toHttpUrl().newBuilder()
        params?.forEach { (k, v) -> builder.addQueryParameter(k.toString(), v?.toString() ?: "") }
        request(Request.Builder().url(builder.build()).get(), callback)
    }

    fun <T> post(url: String, params: Map<out String?, Any?>, callback: BaseCallback<T>) {
        val body = FormBody.Builder()
        params.forEach { (k, v) -> body.add(k.toString(), v?.toString() ?: "") }
        request(Request.Builder().url(url).post(body.build()), callback)
    }

    fun <T> upLoadFile(url: String, params: Map<out String?, Any?>, callback: BaseCallback<T>) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        params.forEach { (k, v) ->
            val file = if (k == "file" && v != null) File(v.toString()) else null
            if (file != null && file.isFile) {
                body.addFormDataPart("file", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
            } else if (file != null && file.path.contains(":/")) {
                // a picked content:// or file:// Uri
                val uri = Uri.parse(v.toString())
                val bytes = XimalayaKotlin.context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
                body.addFormDataPart("file", uri.lastPathSegment ?: "file", bytes.toRequestBody("application/octet-stream".toMediaTypeOrNull()))
            } else {
                // Any other key, or a file value that matches neither case, goes as a plain text
                // part.
                body.addFormDataPart(k.toString(), v?.toString() ?: "")
            }
        }
        request(Request.Builder().url(url).post(body.build()), callback)
    }

    private fun <T> request(builder: Request.Builder, callback: BaseCallback<T>) {
        val token = GlobalUtil.member_token
        // The token is added only for URLs under BaseConfit().baseUrl, and only when one is
        // stored.
        if (token.isNotEmpty() && builder.build().url.toString().startsWith(BaseConfit().baseUrl)) {
            builder.header("token", token)
        }
        val request = builder.build()
        // This runs before enqueue on the caller's thread, so anything it shows is up before a
        // posted result can run.
        callback.onRequestBefore(request)
        OkHttpUtils.getClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtil.e("url: ${request.url} error: $e")
                handler.post { callback.onFailure(request, e) }
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response once this block ends. Callbacks still get the Response,
                // but its body is already read or closed.
                response.use {
                    if (!response.isSuccessful) {
                        // For a non-2xx status, onError gets the code and an IOException naming
                        // it, such as HTTP 404, and the body is not parsed.
                        handler.post { callback.onError(response, response.code, IOException("HTTP " + response.code)) }
                        return
                    }
                    try {
                        // A String type argument gets the raw body; any other type goes through
                        // Gson. A null result, such as from an empty body, becomes an IOException,
                        // so onError runs instead of onSuccess.
                        val body = response.body?.string() ?: ""
                        @Suppress("UNCHECKED_CAST")
                        val t = (if (callback.mType == String::class.java) body
                            else Gson().fromJson<Any>(body, callback.mType)) as T
                            ?: throw IOException("empty body")
                        handler.post { callback.onSuccess(response, t) }
                    } catch (e: Exception) {
                        LogUtil.e("url: ${request.url} error: $e")
                        // Gson errors and the empty-body case end here with the answer's 2xx code.
                        handler.post { callback.onError(response, response.code, e) }
                    }
                }
            }
        })
    }
}
