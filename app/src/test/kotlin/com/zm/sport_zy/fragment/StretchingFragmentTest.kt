/*
 * Walks through the stretching guide opened from the run page. The next button steps through three
 * states of title, image and button text, and the last tap returns to the run page; close returns
 * from any step.
 */
package com.zm.sport_zy.fragment

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hm.bbcy.R
import com.ys.peaswalk.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StretchingFragmentTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun openGuide(): View {
        tap(activity.findViewById(R.id.stretching))
        // The guide is the last added fragment once the tap's commit has run.
        return (activity.supportFragmentManager.fragments.last() as StretchingFragment).requireView()
    }

    private fun tap(view: View?) {
        view!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * One step's state is the title text, the drawable's resource id and the next button's text,
     * compared as a list.
     */
    private fun View.state() = listOf(
        findViewById<TextView>(R.id.tips_title_tv).text.toString(),
        shadowOf(findViewById<ImageView>(R.id.tips_image).drawable).createdFromResId,
        findViewById<TextView>(R.id.tips_next_tv).text.toString()
    )

    @Test
    fun nextWalksTheThreeStepsThenGoesBack() {
        val guide = openGuide()
        assertEquals(listOf("热身运动5分钟", R.drawable.stretching1, "下一步"), guide.state())
        tap(guide.findViewById(R.id.tips_next_tv))
        assertEquals(listOf("关节旋转5分钟", R.drawable.stretching2, "下一步"), guide.state())
        tap(guide.findViewById(R.id.tips_next_tv))
        // The third step's button text changes, and tapping it leaves the guide.
        assertEquals(listOf("拉伸运动5分钟", R.drawable.stretching3, "全部完成，返回首页"), guide.state())
        tap(guide.findViewById(R.id.tips_next_tv))
        assertTrue(activity.supportFragmentManager.fragments.last() is ZyRunFragment)
    }

    @Test
    fun closeGoesBackAtAnyStep() {
        val guide = openGuide()
        // Close is tapped after one step, not only on the first.
        tap(guide.findViewById(R.id.tips_next_tv))
        tap(guide.findViewById(R.id.close_iv))
        assertTrue(activity.supportFragmentManager.fragments.last() is ZyRunFragment)
    }
}
