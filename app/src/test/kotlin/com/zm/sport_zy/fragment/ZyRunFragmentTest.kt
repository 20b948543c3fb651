/*
 * Robolectric tests that drive the run page of MainActivity through its views and check both the
 * screen and the values written to the app's shared preferences. The helpers open a fresh
 * activity, tap views and idle the main looper after each step, and force RecyclerViews to lay out
 * so that single cells can be read. The preferences in sp carry over between openRunPage calls
 * within one test, which is how the tests check that state is restored. CalendarUtil statics are
 * mocked only inside use blocks, so other tests see the real calendar.
 */
package com.zm.sport_zy.fragment

import android.content.Context
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.hm.bbcy.R
import com.mediamain.android.util.CalendarUtil
import com.ys.peaswalk.MainActivity
import com.zm.sport_zy.adapter.SignInAdapter
import com.zm.sport_zy.bean.WeekEntity
import configs.getSp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSensorManager
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ZyRunFragmentTest {

    /**
     * Every activity that a test opens reads and writes this same store, so a test can seed a key
     * before openRunPage or inspect one after a tap.
     */
    private val sp = getSp(RuntimeEnvironment.getApplication())
    private val done = "打卡\n成功"

    private fun openRunPage(): MainActivity {
        // setup() runs create, start and resume; idling the main looper then runs work that was
        // posted during startup, such as fragment transactions, before any assertion reads the
        // views.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Under Robolectric a RecyclerView has no child views until it is measured and laid out.
     * measure(0, 0) passes an UNSPECIFIED spec, and the 1000 by 100 layout binds the visible rows
     * so findViewByPosition can return them. A position that is not laid out gives null, and the
     * !! then throws.
     */
    private fun MainActivity.cell(list: Int, index: Int): TextView {
        val recycler = findViewById<RecyclerView>(list)
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 100)
        return recycler.layoutManager!!.findViewByPosition(index) as TextView
    }

    /**
     * Idling after the click lets the handler's posted work finish before the caller asserts.
     */
    private fun MainActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * This gives -1 if today is not in week(), and cell() then fails on that position.
     */
    private fun todayIndex() = CalendarUtil.week().indexOf(CalendarUtil.today())

    /**
     * Only call this after something has stored the key, because a missing value gives null here.
     */
    private fun savedWeek(): List<WeekEntity> =
        Gson().fromJson(sp.getString("bbcy_save_sign_in", null), Array<WeekEntity>::class.java).toList()

    @Test
    fun stepsDistanceAndCaloriesFollowTheStepCounter() {
        val app = RuntimeEnvironment.getApplication()
        // The step counter must be registered before the page opens, so that the page can find it
        // when it attaches its listener.
        val sensors: ShadowSensorManager = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        sensors.addSensor(counter)
        val activity = openRunPage()
        assertEquals("0", activity.text(R.id.step_number))

        // The expected values work out to 0.7 per step for distance with two decimals and 0.05 per
        // step for calories with one decimal, for example 1234 × 0.7 = 863.80 and 1234 × 0.05 =
        // 61.7. Each event carries a running total as values[0].
        for ((steps, distance, calories) in listOf(Triple(1000, "700.00", "50.0"), Triple(1234, "863.80", "61.7"))) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, floatArrayOf(steps.toFloat())).build())
            assertEquals(steps.toString(), activity.text(R.id.step_number))
            assertEquals(distance, activity.text(R.id.rice_tv))
            assertEquals(calories, activity.text(R.id.kacal_tv))
        }
    }

    @Test
    fun weekCheckInMarksTodayOnceAndIsRestored() {
        val activity = openRunPage()
        val week = (0 until 7).map { activity.cell(R.id.week_recycler_view, it).text.toString() }
        assertEquals(listOf("1", "2", "3", "4", "5", "6", "7"), week)

        // Tapping marks only today's cell. The saved JSON must then hold exactly one signed-in
        // entry, dated today.
        activity.tap(R.id.week_sign_in)
        val today = activity.cell(R.id.week_recycler_view, todayIndex())
        assertEquals(Color.WHITE, today.currentTextColor)
        assertEquals(R.drawable.sp_tag_select_normal_bg, shadowOf(today.background).createdFromResId)
        assertEquals(done, activity.text(R.id.week_sign_in))
        assertEquals(listOf(CalendarUtil.today()), savedWeek().filter { it.isSignIn }.map { it.weekTime })

        // A new activity has no state of its own, so seeing the done label here shows that the
        // sign-in was read back from sp.
        val reopened = openRunPage()
        assertEquals(done, reopened.text(R.id.week_sign_in))
        assertEquals(Color.WHITE, reopened.cell(R.id.week_recycler_view, todayIndex()).currentTextColor)

        // Once the key is removed, a second tap on a page that is already signed in must not write
        // it again. This is what "once" means in the test name.
        sp.edit().remove("bbcy_save_sign_in").commit()
        reopened.tap(R.id.week_sign_in)
        assertNull(sp.getString("bbcy_save_sign_in", null))
    }

    @Test
    fun aWeekSavedBeforeThisOneGivesWayToThisWeek() {
        // Seven signed-in days, 2000-01-03 to 2000-01-09, stand for a week saved before this one.
        val earlier = (3..9).map { WeekEntity("2000-01-%02d".format(it), true, false) }
        sp.edit().putString("bbcy_save_sign_in", Gson().toJson(earlier)).commit()
        // CALLS_REAL_METHODS keeps every other CalendarUtil method real. Forcing isMonday to false
        // rules out the Monday clear, so replacing the old week must come from the date check
        // alone.
        Mockito.mockStatic(CalendarUtil::class.java, Mockito.CALLS_REAL_METHODS).use { calendar ->
            calendar.`when`<Boolean> { CalendarUtil.isMonday() }.thenReturn(false)
            openRunPage().tap(R.id.week_sign_in)
        }
        assertEquals(listOf(CalendarUtil.today()), savedWeek().filter { it.isSignIn }.map { it.weekTime })
    }

    @Test
    fun signInAdapterShowsTheEntriesItIsGiven() {
        val entries = mutableListOf(WeekEntity(CalendarUtil.today(), true, false))
        assertEquals(1, SignInAdapter(R.layout.item_sign_in, entries).itemCount)
    }

    @Test
    fun mondayClearsTheSavedWeekOnceThatDay() {
        val signedToday = CalendarUtil.week().map { WeekEntity(it, it == CalendarUtil.today(), false) }
        sp.edit().putString("bbcy_save_sign_in", Gson().toJson(signedToday)).commit()
        Mockito.mockStatic(CalendarUtil::class.java, Mockito.CALLS_REAL_METHODS).use { calendar ->
            var monday = true
            // thenAnswer reads the variable on each call, so setting monday to false later changes
            // what the page sees.
            calendar.`when`<Boolean> { CalendarUtil.isMonday() }.thenAnswer { monday }

            val activity = openRunPage()
            assertEquals("打卡", activity.text(R.id.week_sign_in))
            assertTrue(savedWeek().none { it.isSignIn })
            assertTrue(sp.getBoolean("bbcy_is_monday_clean", false))

            // A sign-in made after the clear must survive the next open on the same Monday. The
            // page should clear only once that day, while bbcy_is_monday_clean stays true.
            activity.tap(R.id.week_sign_in)
            assertEquals(done, openRunPage().text(R.id.week_sign_in))

            // Opening the page on any other day must reset the flag, so that the next Monday
            // clears again.
            monday = false
            openRunPage()
            assertFalse(sp.getBoolean("bbcy_is_monday_clean", true))
        }
    }

    @Test
    fun drinkWaterFillsACupATapUntilSevenAndStartsEmptyOnANewDay() {
        val activity = openRunPage()
        // The stored count is the index of the last filled cup. It starts unset, read here as -1,
        // and reaches 6 after seven taps.
        for (cup in 0 until 7) {
            assertEquals(Color.parseColor("#FF9F46"), activity.cell(R.id.drink_water_recycler_view, cup).currentTextColor)
            activity.tap(R.id.drink_water_tv)
            assertEquals(Color.WHITE, activity.cell(R.id.drink_water_recycler_view, cup).currentTextColor)
            assertEquals(cup, sp.getInt("bbcy_drink_water", -1))
        }
        assertEquals(done, activity.text(R.id.drink_water_tv))
        // An eighth tap must leave the count at 6.
        activity.tap(R.id.drink_water_tv)
        assertEquals(6, sp.getInt("bbcy_drink_water", -1))

        val sameDay = openRunPage()
        assertEquals(done, sameDay.text(R.id.drink_water_tv))
        assertEquals(Color.WHITE, sameDay.cell(R.id.drink_water_recycler_view, 6).currentTextColor)

        // A rest day in the past makes the next open count as a new day. Using 0 as the default
        // shows that -1 was actually written.
        sp.edit().putString("bbcy_current_day_rest", "2000-01-01").commit()
        val nextDay = openRunPage()
        assertEquals("打卡", nextDay.text(R.id.drink_water_tv))
        assertEquals(-1, sp.getInt("bbcy_drink_water", 0))
        assertEquals(Color.parseColor("#FF9F46"), nextDay.cell(R.id.drink_water_recycler_view, 0).currentTextColor)
    }

    @Test
    fun exerciseImmediatelyShowsItsToast() {
        openRunPage().tap(R.id.exercise_immediately)
        assertEquals("请点击两侧按钮开始运动", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pageButtonsOpenTheirPagesAndCloseOrBackReturns() {
        val activity = openRunPage()
        val pages = activity.supportFragmentManager

        // Both pages must be added on top of ZyRunFragment, because closing or going back is
        // expected to leave it as the last fragment.
        activity.tap(R.id.force_manage)
        assertTrue(pages.fragments.last() is ZyFitnessManagementFragment)
        pages.fragments.last().requireView().findViewById<View>(R.id.close_iv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(pages.fragments.last() is ZyRunFragment)

        activity.tap(R.id.stretching)
        assertTrue(pages.fragments.last() is StretchingFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(pages.fragments.last() is ZyRunFragment)
    }
}
