/*
 * Shows an H5 page in a bridged WebView, opened through the "/sport_zy/backpage" route.
 * onFragmentFirstVisible does the setup in order: it registers observers, then the bridge and
 * settings, then the error client, then loads url. A load error hides the WebView and shows
 * clNetError. refreshWebView reloads the page, and ProgressChromeClient brings the WebView back
 * once progress reaches 100. On pages of the app's own site, the back press asks the page whether
 * to leave.
 */
package com.zm.sport_zy.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mediamain.android.ae.ReconnectObserver
import com.mediamain.android.gh.NetworkUtil
import com.mediamain.android.yd.Analytics
import com.ys.module.mine.helper.BridgeRegisterHelper
import com.zm.common.BaseFragment
import com.zm.common.util.LogUtils
import com.zm.sport_zy.R

import kotlin.jvm.JvmField

import kotlinx.android.synthetic.main.fragment_task_hw_back.*

import livedata.WxBindStateLiveData

import wendu.webviewjavascriptbridge.WVJBWebView

@Route(path = "/sport_zy/backpage")
class HwWebViewPageFragment : BaseFragment() {

    /**
     * This is the page address that loadUrl opens. An empty value is passed through unchanged.
     */
    @Autowired
    @JvmField
    var url: String = ""

    private fun initClicks() {


        clNetError.setOnClickListener {
            // The click event is logged on every tap, whether or not a reload follows.
            Analytics.onEvent(
                "user_action", listOf(
                    "null", "off_network_page_click", "null", "null"
                )
            )
            if (NetworkUtil.isConnected()) {
                refreshWebView()
            } else {
                toast(R.string.tip_net_error)
            }
        }


        ivBack.setOnClickListener {
            LogUtils.tag("ivBack").d("ivBack onclick")
            router.back()
        }

    }

    /**
     * The WebView itself stays hidden here. ProgressChromeClient makes it visible again only after
     * the reload reaches 100 and clNetError is still gone.
     */
    fun refreshWebView() {
        clNetError.visibility = View.GONE
        progressView?.visibility = View.VISIBLE
        BridgeRegisterHelper.reload(webview)
    }

    private fun initWebView() {
        // This returns early when the fragment is not attached. The bridge is then never
        // registered, yet loadUrl is still called later.
        if (context == null) return

        webview.apply {
            BridgeRegisterHelper.registerBridge(this@HwWebViewPageFragment, this, ProgressChromeClient())
            settings.apply {
                setAllowFileAccess(true)
                setAppCacheEnabled(true)
                cacheMode = WebSettings.LOAD_DEFAULT
            }
        }
    }

    inner class ProgressChromeClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {

            // At 100 the progress bar is hidden instead of being set.
            if (newProgress == 100) {
                progressView?.visibility = View.GONE
            } else {
                progressView?.setProgress(newProgress)
            }
            // Show the page again once it has fully loaded, unless the error view is up
            val page = webview
            // The null check covers a callback that arrives after the synthetic view lookup can no
            // longer find the WebView.
            if (page != null && page.visibility == View.GONE && clNetError.visibility == View.GONE && newProgress == 100) {
                page.visibility = View.VISIBLE
            }
            super.onProgressChanged(view, newProgress)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_task_hw_back, container, false)
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        ReconnectObserver.observe(this@HwWebViewPageFragment) {
            refreshWebView()
        }

        WxBindStateLiveData.observe(this@HwWebViewPageFragment, Observer { it1 ->
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                // A null errorCode also differs from 0, so it shows the snackbar too. Nothing is
                // shown unless the fragment is resumed.
                if (it1.errorCode?.toInt() != 0) {
                    snackbar(rootView, it1.errorMessage)
                }
            }
        })


        // The arguments are passed to loadUrl and also read for the no_bar flag.
        val bundle = arguments

        // The bridge and chrome client must be registered before the WebViewClient is set and the
        // page is loaded.
        initWebView()

        BridgeRegisterHelper.setWebViewClient(webview, object : WebViewClient() {

            // On current platforms this overload is called for any failed resource, not only the
            // main page. Any such failure therefore swaps the page for the error view.
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                showErrorView()
            }

            // This older overload is called by platforms that predate the request-based one.
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                showErrorView()
            }

        })


        LogUtils.tag("h5-urlTrack").i(url)
        BridgeRegisterHelper.loadUrl(webview, url, bundle)
        // When there are no arguments, or no_bar is absent, the app bar stays visible.
        if (bundle?.getBoolean("no_bar", false) == true) {
            app_bar.visibility = View.GONE
        }

        initClicks()
    }


    private fun showErrorView() {
        Analytics.onEvent(
            "user_action", listOf(
                "null", "off_network_page_show", "null", "null"
            )
        )
        clNetError.visibility = View.VISIBLE
        webview.visibility = View.GONE
    }


    override fun onResume() {
        super.onResume()
        // Forwarding resume and pause lets the WebView pause its processing while the fragment is
        // hidden.
        webview.onResume()
    }

    override fun onPause() {
        super.onPause()
        webview.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is destroyed together with the fragment's view and must not be used after
        // this.
        webview.destroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        BridgeRegisterHelper.onActivityResult(requestCode, resultCode, data)

    }


    override fun onBackPressed(): Boolean {

        // Pages of the app's own H5 site decide themselves whether the back press leaves them
        if (webview.url?.startsWith("https://h5-page.example") == true) {
            webview.callHandler("clickBack", null, WVJBWebView.WVJBResponseCallback<Any> {
                // Only the reply "0" leaves the page. Any other reply keeps the user on it.
                if (it == "0")
                    router.back()
            })
            // The back press is consumed even before the page replies. Other URLs return false, so
            // the caller handles them.
            return true
        }
        return false
    }


}
