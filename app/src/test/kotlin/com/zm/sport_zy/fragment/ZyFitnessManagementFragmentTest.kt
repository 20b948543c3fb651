/*
 * Checks the body-record page opened from the run page's force_manage button: member tabs that
 * keep one record each, warnings while out-of-range values are typed, toasts for required fields
 * on inquire, the lit status and tip of a result, and reset and close. Each test opens a new
 * activity and page through openPage.
 */
package com.zm.sport_zy.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ZyFitnessManagementFragmentTest {

    private lateinit var activity: MainActivity
    private lateinit var page: View

    private fun openPage() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.force_manage).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        page = (activity.supportFragmentManager.fragments.last() as ZyFitnessManagementFragment).requireView()
    }

    private fun tap(id: Int) {
        page.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * setText fires the field's text watchers, so warnings appear as values are typed, with no
     * idle needed.
     */
    private fun type(id: Int, text: String) = page.findViewById<EditText>(id).setText(text)

    private fun text(id: Int) = page.findViewById<TextView>(id).text.toString()

    /**
     * Fields are typed in the same order that fields() reads them back.
     */
    private fun fill(age: String, sex: String, stature: String, weight: String) {
        type(R.id.age, age)
        type(R.id.sex, sex)
        type(R.id.stature, stature)
        type(R.id.weight, weight)
    }

    private fun fields() = listOf(R.id.age, R.id.sex, R.id.stature, R.id.weight).map(::text)

    @Test
    fun tabsSelectAMemberAndClearTheFields() {
        openPage()
        type(R.id.age, "30")
        tap(R.id.family_info_tv1)
        // Only the selected tab has the family_select background and white text; the other tabs
        // keep family_normal and #7626F7.
        val tabs = listOf(R.id.my_info_tv, R.id.family_info_tv1, R.id.family_info_tv2).map { page.findViewById<TextView>(it) }
        assertEquals(listOf(R.drawable.family_normal, R.drawable.family_select, R.drawable.family_normal),
            tabs.map { shadowOf(it.background).createdFromResId })
        assertEquals(listOf(Color.parseColor("#7626F7"), Color.WHITE, Color.parseColor("#7626F7")), tabs.map { it.currentTextColor })
        // Switching to another member clears the age typed before the switch.
        assertEquals(listOf("", "", "", ""), fields())
    }

    @Test
    fun typingOutOfRangeValuesWarns() {
        openPage()
        // Each limit warns one past its top (101, 251 and 301), and an 11-digit value, beyond the
        // Int maximum of 2147483647, warns in the same way.
        for ((id, value, warning) in listOf(
            Triple(R.id.age, "101", "年龄超出范围！"),
            Triple(R.id.sex, "猫", "请设置正确性别！"),
            Triple(R.id.stature, "251", "请输入正确身高！"),
            Triple(R.id.weight, "301", "请输入正确体重！"),
            Triple(R.id.age, "99999999999", "年龄超出范围！"),
            Triple(R.id.stature, "99999999999", "请输入正确身高！"),
            Triple(R.id.weight, "99999999999", "请输入正确体重！")
        )) {
            type(id, value)
            assertEquals(warning, ShadowToast.getTextOfLatestToast())
        }
        // The top values themselves (100, 250 and 300) must show no further toast.
        val shown = ShadowToast.shownToastCount()
        fill("100", "女", "250", "300")
        assertEquals(shown, ShadowToast.shownToastCount())
    }

    @Test
    fun inquireWithARequiredFieldMissingOnlyAsksForIt() {
        openPage()
        // Each missing field gets its own toast, and an overflowing stature counts as missing.
        for ((values, warning) in listOf(
            listOf("30", "", "160", "54") to "请输入性别！",
            listOf("30", "女", "", "54") to "请输入升高!",
            listOf("30", "女", "99999999999", "54") to "请输入升高!",
            listOf("30", "女", "160", "") to "请输入体重!"
        )) {
            fill(values[0], values[1], values[2], values[3])
            tap(R.id.inquire)
            assertEquals(warning, ShadowToast.getTextOfLatestToast())
        }
        // No result was computed, so the tip keeps its starting text, the same text that reset
        // leaves.
        assertEquals("略微不足", text(R.id.tips_point_tv))
        // Tapping the tab that is already selected still clears the fields.
        tap(R.id.my_info_tv)
        assertEquals(listOf("", "", "", ""), fields())
    }

    @Test
    fun inquireShowsTheResultOfTheBodyType() {
        openPage()
        for ((values, status, tip) in listOf(
            Triple(listOf("女", "160", "54"), R.id.health, "继续保持"),
            Triple(listOf("男", "175", "50"), R.id.weak, "略微不足"),
            Triple(listOf("女", "160", "80"), R.id.overload, "仍需努力")
        )) {
            fill("30", values[0], values[1], values[2])
            tap(R.id.inquire)
            assertEquals(tip, text(R.id.tips_point_tv))
            // Statuses and lines pair by index: the lit pair loses the grey #D3C5EB, and the other
            // two keep it.
            val statuses = listOf(R.id.weak, R.id.health, R.id.overload)
            val lines = listOf(R.id.line_1, R.id.line_2, R.id.line_3)
            for (i in 0..2) {
                val lit = statuses[i] == status
                assertEquals(lit, page.findViewById<TextView>(statuses[i]).currentTextColor != Color.parseColor("#D3C5EB"))
                val line = page.findViewById<View>(lines[i]).background as ColorDrawable
                assertEquals(lit, line.color != Color.parseColor("#D3C5EB"))
            }
        }
    }

    @Test
    fun eachMemberKeepsItsOwnRecord() {
        openPage()
        // Inquire keeps the record under the selected member, so my tab stays empty and family tab
        // 1 gets its values back.
        tap(R.id.family_info_tv1)
        fill("30", "女", "160", "54")
        tap(R.id.inquire)
        tap(R.id.my_info_tv)
        assertEquals(listOf("", "", "", ""), fields())
        tap(R.id.family_info_tv1)
        assertEquals(listOf("30", "女", "160", "54"), fields())
    }

    @Test
    fun inquireWithoutAgeStillShowsTheResult() {
        openPage()
        // Age is left empty, yet the result matches the one for age 30 with these same values.
        fill("", "女", "160", "54")
        tap(R.id.inquire)
        assertEquals("继续保持", text(R.id.tips_point_tv))
    }

    @Test
    fun resetClearsAndCloseGoesBack() {
        openPage()
        fill("30", "女", "160", "54")
        tap(R.id.inquire)
        // Reset clears the fields and returns the tip to its starting text.
        tap(R.id.reset)
        assertEquals(listOf("", "", "", ""), fields())
        assertEquals("略微不足", text(R.id.tips_point_tv))

        tap(R.id.close_iv)
        assertTrue(activity.supportFragmentManager.fragments.last() is ZyRunFragment)
    }
}
