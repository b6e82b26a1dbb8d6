package com.caltalio.android.sdk.cointech.features.ui.webview

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.ActivityWebViewSdkBinding
import com.caltalio.android.sdk.cointech.features.BaseActivity
import com.caltalio.android.sdk.cointech.utils.Constants

// Shows a campaign form ("jotFormLink"); the screen closes once the form is submitted
class WebViewActivity : BaseActivity() {

    private lateinit var binding: ActivityWebViewSdkBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view_sdk)
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                if (url.contains(Constants.JOTFORM_EXIT_URL)) finish()
            }
        }
        intent.getStringExtra("jotFormLink")?.let { binding.webview.loadUrl(it) }
    }
}
