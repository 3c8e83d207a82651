/*
 * Loads one site suggestion by the "id" extra and shows its feedback time, HTML body and reply, if
 * any. onCreate sets up the toolbar and calls loadinfo, which posts the request and drives a
 * LoadingDialog through the BaseCallback hooks. On success the parsed data is stored in
 * suggestinfo, and MSG_LOAD_SUC is sent to mHandle, which fills the views on the Handler's looper.
 * suggestinfo must be assigned before the message is sent, because the handler reads only that
 * field.
 */
package com.e5837972.kgt.activities

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Html
import com.e5837972.kgt.databinding.ActivitySuggestInfoBinding
import com.e5837972.kgt.mydialog.loadingdialog.view.LoadingDialog
import com.e5837972.kgt.net.BaseCallback
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.OkHttpHelper
import com.e5837972.kgt.net.data.suggest.SuggestInfo
import com.e5837972.kgt.net.data.suggest.SuggestInfoResult
import com.google.gson.Gson
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class SuggestionInfoActivity : BaseActivityTwo() {
    lateinit var binding: ActivitySuggestInfoBinding
    private var TAG = "SuggestionInfoActivity"
    private lateinit var contenxt: Context
    private var id = ""
    private var webrequest = OkHttpHelper
    /**
     * Written by the network callback and read by mHandle; stays null until a response with code 1
     * arrives.
     */
    var suggestinfo: SuggestInfo? = null
    /**
     * The message code that mHandle checks before it fills the views.
     */
    var MSG_LOAD_SUC = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySuggestInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.downloadToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.downloadToolbar.setNavigationOnClickListener { v -> finish() }
        contenxt = this
        // A missing extra gives an empty id.
        id = intent.getStringExtra("id") ?: ""
        loadinfo()
    }

    /**
     * Checks the id, builds the request parameters and posts them. The dialog's state shows the
     * outcome: it is closed, or it is left showing a failure text.
     */
    private fun loadinfo() {
        val loading = LoadingDialog(contenxt)
        loading.setLoadingText("加载中").setFailedText("加载失败")
        // An empty id shows "参数错误" and returns, so no request is sent.
        if (id == "") {
            loading.setFailedText("参数错误").loadFailed()
            return
        }
        val params = HashMap<String, Any>()
        // The base class and module keys come from BaseConfit. Their values select the suggestion
        // info action, and "id" picks the record.
        params[BaseConfit().baseClass] = "site_suggest"
        params[BaseConfit().baseModul] = "info"
        params["id"] = id.toString()
        val url = BaseConfit().baseUrl + "/api/sitesuggest/info"
        webrequest.post(url, params, object : BaseCallback<Any>() {
            override fun onRequestBefore(request: Request) {
                super.onRequestBefore(request)
                // The dialog is shown only once the request is about to go out, so an empty id
                // never shows a spinner first.
                loading.show()
            }

            override fun onSuccess(response: Response, t: Any) {
                try {
                    val gson = Gson()
                    // t arrives untyped, so it is turned back into JSON text and parsed again to
                    // get a typed SuggestInfoResult.
                    val json = gson.toJson(t)
                    val jsonResult: SuggestInfoResult =
                        gson.fromJson(json, SuggestInfoResult::class.java)
                    // Only code 1 counts as success. Any other code shows the server's msg as the
                    // failure text.
                    if (jsonResult.code == 1) {
                        suggestinfo = jsonResult.data
                        // 我们在handler中进行回调
                        mHandle.sendEmptyMessage(MSG_LOAD_SUC)

                    } else {
                        loading.setFailedText(jsonResult.msg).loadFailed()
                        return
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // This runs after success and after a parse exception. A non-success code leaves
                // the dialog in its failed state instead of closing it.
                loading.close()
            }

            override fun onFailure(request: Request, e: IOException) {
                super.onFailure(request, e)
                // A network IOException closes the dialog without showing any failure text.
                loading.close()
            }

            override fun onError(response: Response, code: Int, e: Exception) {
                super.onError(response, code, e)
                // An error response leaves the dialog showing "加载失败", the failure text set at the
                // start.
                loading.loadFailed()
            }
        })

    }

    /**
     * Bound to the looper of the thread that builds the activity. View updates from the network
     * callback are posted here rather than made directly.
     */
    private val mHandle = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_LOAD_SUC) {
                try {
                    // If suggestinfo is still null, the views are left as they are.
                    suggestinfo?.also { lists ->
                        binding.idAddtime.text = "反馈时间: ${lists.addtime}"
                        // Above API N the FROM_HTML_MODE_LEGACY overload is used; N itself and
                        // below use the deprecated one-argument form.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                            binding.idJieshao.text = Html.fromHtml(
                                lists.jieshao,
                                Html.FROM_HTML_MODE_LEGACY
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            binding.idJieshao.text = Html.fromHtml(lists.jieshao)
                        }
                        val answer = lists.answer
                        // A null or empty answer shows "待回复", and the reply time view is left
                        // unset.
                        if (!answer.isNullOrEmpty()) {

                            binding.idAnswertime.text = "回复时间: ${lists.answertime}"
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                                binding.idAnswer.text = Html.fromHtml(
                                    answer,
                                    Html.FROM_HTML_MODE_LEGACY
                                )
                            } else {
                                @Suppress("DEPRECATION")
                                binding.idAnswer.text = Html.fromHtml(answer)
                            }
                        } else {
                            binding.idAnswer.text = "待回复"
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


}
