/*
 * Sends JSON-oriented HTTP GET and POST requests through OkHttp and turns the response body into a
 * caller-chosen type. The reified inline overloads capture the target type with a Gson TypeToken
 * and pass it to the Type-taking overloads. Those overloads resolve the URL against BASE_URL, then
 * hand a method, URL, headers and body to execRequest with an HLParser for that type. execRequest
 * builds and runs the call on the client from OkHttpUtils and maps status codes to parsed values,
 * null or RequestException. Failures go either to the error callback, which yields null, or are
 * thrown to the caller.
 */
package com.e5837972.kgt.lib.net

import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.exception.ExceptionUtils
import com.e5837972.kgt.lib.net.exception.RequestException
import com.e5837972.kgt.lib.net.parser.HLParser
import com.e5837972.kgt.lib.net.parser.ResultParser
import com.google.gson.Gson
import com.google.gson.internal.`$Gson$Types`
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.HashMap
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class HttpUtils() {


    private var cer: String? = null
    var mType: Type? = null
    var BASE_URL: String? = null


    val baseUrl: String? get() = BASE_URL


    companion object {
        // Resolves the first type argument of the subclass's generic superclass
        internal fun getSuperclassTypeParameter(subClass: Class<*>): Type {
            // A raw Class superclass carries no type argument, so a subclass declared without a
            // generic superclass fails here instead of resolving a type.
            val superclass = subClass.genericSuperclass
            if (superclass is Class<*>) {
                throw RuntimeException("Missing type parameter.")
            }
            return `$Gson$Types`.canonicalize(
                (superclass as ParameterizedType).actualTypeArguments[0]
            )
        }
    }


    suspend inline fun <reified T> get(
        url: String,
        param: HashMap<String, Any?>? = null,
        headers: HashMap<String, String?>? = null,
        useCache: Boolean = false,
        noinline error: ((String?) -> Unit)? = null,
    ): T? {
        // The anonymous subclass keeps the reified T, such as List<String>, in its generic
        // superclass, so the full generic type survives erasure for Gson.
        val typeToken = object : TypeToken<T>() {}
        val type = typeToken.type
        LogUtil.e("get: $url ,$param $type")
        return get(url, param, type, headers, useCache, error)
    }

    suspend fun <T> get(
        url: String,
        param: Map<out String?, Any?>? = null,
        returnType: Type,
        headers: Map<out String?, Any?>? = null,
        useCache: Boolean = false,
        error: ((String?) -> Unit)? = null,
        autoComplete: Boolean = true,
    ): T {
        var url = url
        if (autoComplete && !url.startsWith("http")) {
            url = BASE_URL + url
        }
        // An unparseable URL throws here, before runCatching in execRequest, so the error callback
        // never sees it.
        val httpUrl: HttpUrl = url.toHttpUrlOrNull()!!
        val urlBuilder = httpUrl.newBuilder()
        if (param != null) {
            for (key in param.keys) {
                // Each value goes through toString, so a null value is sent as the text "null".
                urlBuilder.addQueryParameter(key.toString(), param[key].toString())
            }
        }
        return execRequest<T>("GET", urlBuilder.build(), headers, null, HLParser(returnType), useCache ,error) as T
    }

    /**
     * Uses the defaults: no cache, no error callback, and BASE_URL completion.
     */
    suspend fun <T> get(url: String, typeToken: Type, urlParams: Map<out String?, Any?>? = null,
        headParams: Map<out String?, Any?>? = null): T = get(url, urlParams, typeToken, headParams)

    suspend inline fun <reified T> post(
        url: String,
        param: HashMap<String, Any?>? = null,
        headers: HashMap<String, String?>? = null,
        noinline error: ((String?) -> Unit)? = null,
    ): T? {
        val typeToken = object : TypeToken<T>() {}
        val type = typeToken.type
        return post(url, param, type, headers, error)
    }

    /**
     * Takes any object as the body, not only a map, and Gson serializes it the same way.
     */
    suspend inline fun <reified T> post(
        url: String,
        param: Any? = null,
        headers: HashMap<String, String?>? = null,
        noinline error: ((String?) -> Unit)? = null,
    ): T? {
        val typeToken = object : TypeToken<T>() {}
        val type = typeToken.type
        return post(url, param, type, headers, error)
    }

    suspend fun <T> post(
        url: String,
        param: Any? = null,
        returnType: Type,
        headers: Map<out String?, Any?>? = null,
        error: ((String?) -> Unit)? = null,
    ): T {
        var url = url
        // Unlike GET, there is no autoComplete switch, so any URL not starting with "http" gets
        // BASE_URL.
        if (!url.startsWith("http")) {
            url = BASE_URL + url
        }
        val httpUrl: HttpUrl = url.toHttpUrlOrNull()!!
        val urlBuilder = httpUrl.newBuilder()
        // A null param is serialized by Gson as the JSON literal null.
        val requestBody = Gson().toJson(param).toRequestBody(
            "application/json; charset=utf-8".toMediaTypeOrNull()
        )
        return execRequest<T>("POST", urlBuilder.build(), headers, requestBody,
            HLParser(returnType),false,
            error) as T
    }


    suspend fun <T> execRequest(
        method: String,
        httpUrl: HttpUrl,
        headers: Map<out String?, Any?>? = null,
        requestBody: RequestBody?,
        parser: ResultParser<T>,
        useCache: Boolean = false,
        error: ((String?) -> Unit)? = null,
    ): T? {

        //okhttp request
        var builder: Request.Builder = Request.Builder()
            .url(httpUrl)
            .method(method, requestBody)

        // Headers with null values are skipped rather than sent empty.
        headers?.let {
            for (key in it.keys) {
                val value = it[key]
                value?.let { it1 -> builder.addHeader(key.toString(), it1.toString()) }
            }
        }

        // Allows a cached response up to 60 seconds old, plus 60 more seconds past expiry.
        if (useCache) builder.cacheControl(
            CacheControl.Builder()
                .maxAge(60, TimeUnit.SECONDS)
                .maxStale(60, TimeUnit.SECONDS)
                .build()
        )


        // Network, status and parser exceptions are all captured here, so the error handling below
        // can route them.
        val ret = runCatching {
            OkHttpUtils.getClient().newCall(builder.build()).execute().use { response ->

                // 401, 403 and 201 are handled by the status switch below
                if (!response.isSuccessful && response.code != 401 && response.code != 403 && response.code != 201) {
                    throw RequestException("请求异常：${response.body?.string()}", response.code.toString())
                }
                //get body
                val resultJson: String = response.body?.string()
                    ?: throw RequestException("数据为空")
                // The raw body text is logged as received.
                LogUtil.e("返回:  "+resultJson )
                // A 201 returns null without parsing, 401 and 403 become RequestException with
                // those codes, and every other code reaching here is parsed.
                when (response.code.toString()) {
                    "0", "200", "1" -> {
                        //parser
                        parser.parse(resultJson)
                    }
                    "201" -> {
                        LogUtil.e("execRequest: 201")
                        null
                    }
                    "401" -> throw RequestException("请登录后操作", "401")
                    "403" -> throw RequestException("权限不足", "403")
                    else -> parser.parse(resultJson)
                }
            }
        }


        ret.exceptionOrNull()?.let { LogUtil.e("url: $httpUrl error: $it") }
        // With a callback, only a RequestException is reported through
        // ExceptionUtils.parseException and turned into a null result. Without a callback,
        // getOrThrow rethrows any failure.
        if (error != null && ret.isFailure) {
            return if (ret.exceptionOrNull() is RequestException) {
                error(ExceptionUtils.parseException(ret.exceptionOrNull()!!))

                null
            } else {


                throw ret.exceptionOrNull()!!
            }
        } else {
            return ret.getOrThrow()
        }

    }


}
