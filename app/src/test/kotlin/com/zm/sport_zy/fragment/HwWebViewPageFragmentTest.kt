/*
 * Drives the routed web page inside a real MainActivity under Robolectric. Each test pushes
 * /sport_zy/backpage from the run page, then checks loading and settings, the progress bar, the
 * error view and its retry, reload after the network returns, back handling, the WX bind snackbar,
 * and activity results sent through the JS bridge. Posted work and fragment commits run only when
 * idle drains the main looper.
 */
package com.zm.sport_zy.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.hm.bbcy.R
import com.ys.peaswalk.MainActivity
import livedata.WxBindStateLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboWebSettings
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import wendu.webviewjavascriptbridge.WVJBWebView

@RunWith(RobolectricTestRunner::class)
class HwWebViewPageFragmentTest {

    /**
     * JUnit creates a new instance for each test, so each test gets a fresh activity and fragment
     * manager.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val pages = activity.supportFragmentManager
    private lateinit var page: HwWebViewPageFragment
    /**
     * Looked up anew on every read, so it always follows the current page.
     */
    private val webView get() = page.requireView().findViewById<WVJBWebView>(R.id.webview)

    /**
     * Fragment commits and posted tasks wait on the paused main looper until this runs them.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(url: String) {
        (pages.findFragmentById(R.id.main_pager) as ZyRunFragment).router.push("/sport_zy/backpage?url=${Uri.encode(url)}")
        idle()
        page = pages.fragments.last() as HwWebViewPageFragment
    }

    private fun view(id: Int) = page.requireView().findViewById<View>(id)

    /**
     * Sets or clears the active NetworkInfo, which NetworkUtil.isConnected reads; null there means
     * offline.
     */
    private fun network(up: Boolean) {
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setActiveNetworkInfo(if (up) ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) else null)
    }

    @Test
    fun routeWithAUrlOpensThePageAndLoadsIt() {
        open("https://example.com/news")
        assertEquals("https://example.com/news", page.url)
        assertEquals("https://example.com/news", shadowOf(webView).lastLoadedUrl)
        val settings = webView.settings as RoboWebSettings
        assertTrue(settings.javaScriptEnabled && settings.allowFileAccess && settings.appCacheEnabled)
        assertTrue(shadowOf(webView).webChromeClient is HwWebViewPageFragment.ProgressChromeClient)
        assertEquals(View.VISIBLE, view(R.id.app_bar).visibility)

        // A no_bar extra set to true must hide the app bar; commitNow adds the page synchronously.
        val noBar = ARouter.getInstance().build("/sport_zy/backpage").withString("url", "https://example.com/b")
            .withBoolean("no_bar", true).navigation() as Fragment
        pages.beginTransaction().add(android.R.id.content, noBar).commitNow()
        idle()
        assertEquals(View.GONE, noBar.requireView().findViewById<View>(R.id.app_bar).visibility)
    }

    @Test
    fun progressBarFollowsTheLoadAndHidesWhenDone() {
        open("https://example.com/")
        val chrome = shadowOf(webView).webChromeClient
        val progress = view(R.id.progressView) as ProgressBar
        // Values below 100 show the bar at that value, and 100 hides it.
        chrome.onProgressChanged(webView, 40)
        assertEquals(40, progress.progress)
        assertEquals(View.VISIBLE, progress.visibility)
        chrome.onProgressChanged(webView, 100)
        assertEquals(View.GONE, progress.visibility)
    }

    @Test
    fun loadErrorShowsTheErrorViewThatRetriesOnlyWhenOnline() {
        ShadowLog.clear()
        open("https://example.com/")
        val client = shadowOf(webView).webViewClient
        // A received error must swap the web view for the error view and log off_network_page_show
        // under the analytics tag.
        client.onReceivedError(webView, -2, "offline", "https://example.com/")
        assertEquals(View.VISIBLE, view(R.id.clNetError).visibility)
        assertEquals(View.GONE, webView.visibility)
        assertTrue(ShadowLog.getLogsForTag("analytics").any { "off_network_page_show" in it.msg })

        // While offline, a tap only shows the tip_net_error toast and keeps the error view,
        // without reloading.
        network(false)
        view(R.id.clNetError).performClick()
        assertEquals(activity.getString(R.string.tip_net_error), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, view(R.id.clNetError).visibility)
        assertEquals(0, shadowOf(webView).reloadInvocations)

        // Once online, a tap hides the error view and reloads once; the web view reappears only
        // when progress reaches 100.
        network(true)
        view(R.id.clNetError).performClick()
        assertEquals(View.GONE, view(R.id.clNetError).visibility)
        assertEquals(1, shadowOf(webView).reloadInvocations)
        shadowOf(webView).webChromeClient.onProgressChanged(webView, 100)
        assertEquals(View.VISIBLE, webView.visibility)
    }

    @Test
    fun networkComingBackReloadsThePage() {
        open("https://example.com/")
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The one callback that ReconnectObserver registered for this page.
        val callback = shadowOf(manager).networkCallbacks.single()
        val network = manager.activeNetwork!!
        // An onAvailable with no onLost before it must not reload. After a loss, the next
        // onAvailable reloads once, as soon as idle runs the posted task.
        callback.onAvailable(network)
        idle()
        assertEquals(0, shadowOf(webView).reloadInvocations)
        callback.onLost(network)
        callback.onAvailable(network)
        idle()
        assertEquals(1, shadowOf(webView).reloadInvocations)
    }

    @Test
    fun backArrowAndBackPressLeaveThePage() {
        open("https://example.com/")
        view(R.id.ivBack).performClick()
        idle()
        assertTrue(pages.fragments.last() is ZyRunFragment)

        open("https://example.com/")
        activity.onBackPressed()
        idle()
        assertTrue(pages.fragments.last() is ZyRunFragment)

        // A page that never resumed, capped at STARTED and opened without a url, must still leave
        // on a back press.
        val notLoaded = ARouter.getInstance().build("/sport_zy/backpage").navigation() as Fragment
        pages.beginTransaction().add(android.R.id.content, notLoaded).setMaxLifecycle(notLoaded, Lifecycle.State.STARTED)
            .addToBackStack(null).commit()
        idle()
        activity.onBackPressed()
        idle()
        assertTrue(pages.fragments.last() is ZyRunFragment)
    }

    @Test
    fun backPressOnTheAppsOwnSiteLeavesOnlyWhenThePageAnswersZero() {
        // This host marks the app's own site, where back presses are passed to the page through
        // the JS bridge.
        open("https://h5-page.example.com/task")
        // The JS-facing side of the bridge, through which the test plays the page's answers.
        val pageSide = shadowOf(webView).getJavascriptInterface("WVJBNative") as WVJBWebView.NativeSide
        activity.onBackPressed()
        assertTrue("clickBack" in shadowOf(webView).lastEvaluatedJavascript)
        // The first back press is callback 1, and answering 1 keeps the page; the second is
        // callback 2, which answers 0, so the page leaves.
        pageSide.respond(1, "1")
        idle()
        assertSame(page, pages.fragments.last())

        activity.onBackPressed()
        pageSide.respond(2, "0")
        idle()
        assertTrue(pages.fragments.last() is ZyRunFragment)
    }

    @Test
    fun wxBindErrorShowsItsMessageInASnackbar() {
        open("https://example.com/")
        // Null while the activity has no snackbar text view.
        val message = { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        // Code 0 shows nothing, and code 40029 shows its message in a snackbar.
        WxBindStateLiveData.value = WxBindStateLiveData.WxBindState("0", "绑定成功")
        idle()
        assertNull(message())
        WxBindStateLiveData.value = WxBindStateLiveData.WxBindState("40029", "绑定失败")
        idle()
        assertEquals("绑定失败", message())
    }

    @Test
    fun activityResultReachesThePageThroughTheBridge() {
        open("https://example.com/")
        page.onActivityResult(7, Activity.RESULT_OK, Intent().setData(Uri.parse("content://photos/1")))
        // The result JSON sits inside the evaluated script as an escaped string, so the check
        // looks for backslash-escaped quotes; clickBack must not be the last call.
        val script = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(script, "onActivityResult" in script && "\\\"requestCode\\\":7" in script)
        assertFalse("clickBack" in script)
    }
}
