/*
 * Checks that the launcher intent starts MainActivity and that, once it is set up, its main_pager
 * holds the run page showing 0 steps.
 */
package com.ys.peaswalk

import android.widget.TextView
import com.hm.bbcy.R
import com.zm.sport_zy.fragment.ZyRunFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun launcherOpensTheRunPageInTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        // This is read from the manifest, so the test fails if another activity becomes the
        // launcher.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)

        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val page = activity.supportFragmentManager.findFragmentById(R.id.main_pager)
        assertTrue(page is ZyRunFragment)
        // The count is checked right after setup, before any step event.
        assertEquals("0", page!!.requireView().findViewById<TextView>(R.id.step_number).text.toString())
    }
}
