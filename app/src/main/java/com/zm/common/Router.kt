/*
 * push resolves a path through ARouter and adds the page over android.R.id.content as a back stack
 * entry. back pops the top entry of the page's own fragment manager.
 */
package com.zm.common

import android.net.Uri
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

/** Opens routed pages on top of the activity's content and leaves them again. */
class Router(private val fragment: Fragment) {

    /** Shows the page registered for path; query parameters reach the page's @Autowired fields. */
    fun push(path: String) {
        // Nothing happens when the path resolves to no fragment.
        val page = ARouter.getInstance().build(Uri.parse(path)).navigation() as? Fragment ?: return
        fragment.requireActivity().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, page)
            .addToBackStack(path)
            .commit()
    }

    /** Leaves the top page. */
    fun back() {
        fragment.parentFragmentManager.popBackStack()
    }
}
