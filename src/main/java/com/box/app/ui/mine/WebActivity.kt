/*
 * Shows one web page: onCreate sets the title and loads the URL from the extras with the WebView's
 * default settings, and a missing extra becomes an empty string.
 */
package com.box.app.ui.mine

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.box.app.R

/**
 * 网页页面：协议、隐私政策等链接。
 * 由 Intent 传入 "title"（页面标题）与 "url"（要打开的地址），页面内的链接在本页继续打开。
 */
class WebActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        title = intent.getStringExtra("title").orEmpty()
        val webView = findViewById<WebView>(R.id.webView)
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra("url").orEmpty())
    }
}
