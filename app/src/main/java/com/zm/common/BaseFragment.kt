/*
 * Each page injects its @Autowired fields from its arguments in onCreate, before its view exists,
 * and gets onFragmentFirstVisible from its first onResume. The router is created lazily around the
 * page itself.
 */
package com.zm.common

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.snackbar.Snackbar

/**
 * The common base of the app's pages: fills their @Autowired fields, tells them when they are first
 * shown, and gives them the router, toasts and snackbars.
 */
open class BaseFragment : Fragment() {

    val router by lazy { Router(this) }

    /**
     * requireView throws if this is read before onCreateView returns or after the view is
     * destroyed.
     */
    val rootView: View
        get() = requireView()

    /**
     * Kept per instance, so onFragmentFirstVisible runs once even though onResume repeats; a
     * re-created page calls it again.
     */
    private var shown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
    }

    override fun onResume() {
        super.onResume()
        if (!shown) {
            shown = true
            onFragmentFirstVisible()
        }
    }

    /** Runs once, the first time the page is shown, when its view exists. */
    open fun onFragmentFirstVisible() {
    }

    /** Returns true when the page has handled the back press itself. */
    open fun onBackPressed(): Boolean = false

    fun toast(resId: Int) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }

    fun snackbar(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
    }
}
