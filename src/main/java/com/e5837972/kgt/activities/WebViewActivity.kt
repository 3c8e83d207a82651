/*
 * Shows a web page named by the "title" and "url" intent extras in a WebView, with an animated
 * loading panel that stays up until the first load reports full progress. Before loading, the
 * first parenthesised part of the default user agent is swapped for a string from BaseConfit.
 * Links are kept inside the WebView, downloads go to an outside app, and a tap on the toolbar
 * closes the screen.
 */
package com.e5837972.kgt.activities

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.DownloadListener
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.e5837972.kgt.databinding.ActivityWebviewXieyiBinding
import com.e5837972.kgt.net.BaseConfit

class WebViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWebviewXieyiBinding

    companion object{
        private const val TAG = "WebViewActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        binding = ActivityWebviewXieyiBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra becomes the text "null" through Kotlin's nullable toString.
        val title = intent.getStringExtra("title").toString()
        val url = intent.getStringExtra("url").toString()
        val ad2 = binding.animImage.getDrawable() as AnimationDrawable
        ad2.start()
        binding.toolbarTitle.text = title
        binding.loadpanel.visibility = View.VISIBLE
        var newua: String = binding.webview.settings.userAgentString
        if (!TextUtils.isEmpty(newua)) {
            // Takes the first "(" through the first ")", e.g. "Mozilla/5.0 (Linux; Android 10)
            // AppleWebKit" gives "(Linux; Android 10)"; replace then swaps every copy of it.
            val str = newua.substring(newua.indexOf("("), newua.indexOf(")") + 1)
            newua = newua.replace(str, BaseConfit().webAgentStr)
        }
        Log.e(TAG, "onCreate: $newua" )
        binding.webview.settings.setUserAgentString(newua)
        binding.webview.settings.javaScriptEnabled = true
        // Cached copies are used even when expired, and the network only when nothing is cached.
        binding.webview.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        binding.webview.loadUrl(url)

        // Returning true after loading the link here keeps each navigation in this WebView rather
        // than handing it to a browser.
        binding.webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                view.loadUrl(url!!)
                return true
            }
        }
        binding.webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                //加载进度
                if (newProgress >= 100) {
                    binding.loadpanel.visibility = View.GONE
                }

            }
        }
        // Downloads are handed to another app through a browsable VIEW intent; if none can take
        // it, the exception is logged and the user is told the download could not be opened.
        binding.webview.setDownloadListener(DownloadListener { url, _, _, _, _ ->
            Toast.makeText(this@WebViewActivity, "正在跳转下载", Toast.LENGTH_SHORT).show()
            try {
                val intent1 = Intent(Intent.ACTION_VIEW)
                intent1.addCategory(Intent.CATEGORY_BROWSABLE)
                intent1.data = Uri.parse(url)
                startActivity(intent1)
            } catch (e1: Exception) {
                e1.printStackTrace()
                Toast.makeText(this@WebViewActivity, "无法打开下载链接", Toast.LENGTH_SHORT).show()
            }
        })
        binding.recentHistoryToolbar.setOnClickListener {
            finish()
        }
    }

}
