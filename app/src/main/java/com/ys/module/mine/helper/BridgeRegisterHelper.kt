/*
 * registerBridge enables JavaScript, sets the chrome client and keeps a weak reference to the web
 * view as the open page. onActivityResult later sends that page a JSON result through its
 * onActivityResult handler. Only the last registered web view gets results, and none gets them
 * once it has been collected.
 */
package com.ys.module.mine.helper

import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import org.json.JSONObject
import wendu.webviewjavascriptbridge.WVJBWebView
import java.lang.ref.WeakReference

/** Sets up the app's web pages on their JS bridge and hands activity results to the open page. */
object BridgeRegisterHelper {

    private var page = WeakReference<WVJBWebView>(null)

    fun registerBridge(fragment: Fragment, webView: WVJBWebView, chromeClient: WebChromeClient) {
        webView.settings.javaScriptEnabled = true
        webView.webChromeClient = chromeClient
        page = WeakReference(webView)
    }

    fun setWebViewClient(webView: WVJBWebView, client: WebViewClient) {
        webView.webViewClient = client
    }

    fun loadUrl(webView: WVJBWebView, url: String, extras: Bundle?) {
        webView.loadUrl(url)
    }

    fun reload(webView: WVJBWebView) {
        webView.reload()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val result = JSONObject().put("requestCode", requestCode).put("resultCode", resultCode)
            .put("data", data?.dataString)
        page.get()?.callHandler<Any>("onActivityResult", result.toString(), null)
    }
}
