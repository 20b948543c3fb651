/*
 * Shows a step counter with derived distance and calories, a row of weekly check-ins and a row of
 * seven water check-ins for the day, all kept in shared preferences. onFragmentFirstVisible builds
 * the in-memory lists, wires the step observer and the buttons, attaches both adapters, applies
 * the daily and Monday resets to the stored keys, and finally calls loadSavedSignIns to fill the
 * week row. The click listeners read and write the type and drinkCount fields and save each change
 * back as JSON or an int. fillWeekDays must run before loadSavedSignIns, because the latter may
 * save weekList as this week's fresh data.
 */
package com.zm.sport_zy.fragment

import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hm.bbcy.R
import com.mediamain.android.util.CalendarUtil
import com.zm.common.BaseFragment
import com.zm.common.Kue
import com.zm.sport_zy.adapter.SignInAdapter
import com.zm.sport_zy.bean.WeekEntity
import com.zm.sport_zy.util.StepManager
import configs.getSp
import android.os.Bundle
import utils.ResUtils

class ZyRunFragment : BaseFragment() {

    companion object {
        fun newInstance(): ZyRunFragment {
            return ZyRunFragment()
        }
    }

    var weekAdapter: SignInAdapter? = null
    var drinkWaterAdapter: SignInAdapter? = null
    lateinit var weekRecyclerView: RecyclerView
    lateinit var drinkWaterRecyclerView: RecyclerView

    lateinit var weekBtn: TextView
    lateinit var drinkWaterBtn: TextView
    /**
     * Week check-in state: 0 until today is checked in, then 1, set either by a click or by
     * finding today's stored entry already signed; the week click listener does nothing while it
     * is 1.
     */
    var type = 0
    /**
     * Index of the last filled water slot, mirrored in "bbcy_drink_water"; -1 means none, and it
     * stops at 6, so the seven slots are indexes 0 to 6.
     */
    var drinkCount = -1

    /**
     * Step count read once at setup; each observed count is added to it to form the shown total.
     */
    var stepCount = 0

    var isSignedIn = false

    /**
     * This week's fresh entries from fillWeekDays, used when no stored list covers today.
     */
    var weekList = mutableListOf<WeekEntity>()

    /**
     * Seven water slots; only the first and last pass true as the third argument, as fillWeekDays
     * does for the first and last day.
     */
    var drinkWaterList = mutableListOf<WeekEntity>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is looked up by name through ResUtils, and it is not attached to the
        // container because the fragment system does that.
        return inflater.inflate(
            ResUtils.getLayoutRes(
                context,
                "hw_run_fragment"
            ), container, false
        )
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        // 创建一天喝水签到列表（仅用于本地存储和更新）
        drinkWaterList.add(WeekEntity("",false, true,1, false))
        drinkWaterList.add(WeekEntity("",false, false,2, false))
        drinkWaterList.add(WeekEntity("",false, false,3, false))
        drinkWaterList.add(WeekEntity("",false, false,4, false))
        drinkWaterList.add(WeekEntity("",false, false,5, false))
        drinkWaterList.add(WeekEntity("",false, false,6, false))
        drinkWaterList.add(WeekEntity("",false, true,7, false))
        fillWeekDays()
        // 初始化步数管理器
        activity?.let {
            StepManager.instance.register(it)
        }
        // 步数设置
        view?.findViewById<TextView>(ResUtils.getIdRes(context,"step_number"))?.let {
            it.text = StepManager.instance.currentSteps().toString()
            // Baseline for the observer below, for example 1000 steps at setup.
            stepCount = StepManager.instance.currentSteps()
        }

        // Declared outside the callback, so it keeps the last total between callbacks and stays
        // unchanged if the step_number view is missing.
        var totalSteps = 0
        StepManager.instance.observeSteps(0, 0){newCount ->
            view?.findViewById<TextView>(ResUtils.getIdRes(context,"step_number"))?.let {
                // With a baseline of 1000 and newCount 200 this shows 1200, then distance "840.00"
                // and calories "60.0".
                totalSteps = stepCount + newCount
                it.text = totalSteps.toString()
            }

            view?.findViewById<TextView>(ResUtils.getIdRes(context,"rice_tv"))?.text = formatDistance(totalSteps.toLong())
            view?.findViewById<TextView>(ResUtils.getIdRes(context,"kacal_tv"))?.text = formatCalories(totalSteps.toLong())
        }
        // 周签到按钮
        view?.findViewById<TextView>(ResUtils.getIdRes(context,"week_sign_in"))?.let {
            weekBtn = it
        }
        weekBtn.setOnClickListener {
            if (type == 1) {
                return@setOnClickListener
            }
            // Entries are changed in place, and only the one whose weekTime equals today's date is
            // marked; the whole list is then saved so the mark survives a restart.
            val currentWeekArray = weekAdapter?.data ?: return@setOnClickListener
            val newWeekArray = mutableListOf<WeekEntity>()
            for (i in 0 until currentWeekArray.size) {
                val weekEntity = currentWeekArray[i]
                if (CalendarUtil.today() == weekEntity.weekTime) {
                    weekEntity.isSignIn = true
                }
                newWeekArray.add(weekEntity)
                weekAdapter?.notifyItemChanged(i)
            }
            val editor = getSp(Kue.kue).edit()
            editor.putString("bbcy_save_sign_in", Gson().toJson(newWeekArray))
            // 提交数据
            editor.apply()

            // Set after saving so later clicks return at the guard above.
            type = 1
            weekBtn.setBackgroundResource(R.drawable.sp_d9d9d9_bg)
            weekBtn.text = "打卡\n成功"
        }
        // 喝水签到按钮
        view?.findViewById<TextView>(ResUtils.getIdRes(context,"drink_water_tv"))?.let {
            drinkWaterBtn = it
        }
        drinkWaterBtn.setOnClickListener {
            // After seven clicks drinkCount is 6 and further clicks do nothing.
            if (drinkCount >= 6) {
                return@setOnClickListener
            }
            // Incremented before marking, so the first click moves -1 to 0 and fills slot 0; from
            // 2 it moves to 3 and fills slot 3.
            drinkCount++
            val currentDrinkWaterArray = drinkWaterAdapter?.data ?: return@setOnClickListener
            for (i in 0 until currentDrinkWaterArray.size) {
                val weekEntity = currentDrinkWaterArray[i]
                if (drinkCount == i) {
                    weekEntity.isSignIn = true
                }
                drinkWaterAdapter?.notifyItemChanged(i)
            }
            val editor = getSp(Kue.kue).edit()
            // The saved count is what the setup code reads back to restore filled slots on the
            // next open.
            editor.putInt("bbcy_drink_water", drinkCount)
            // 提交数据
            editor.apply()
            // 已经签到标识
            if (drinkCount >= 6) {
                drinkWaterBtn.setBackgroundResource(R.drawable.sp_d9d9d9_bg)
                drinkWaterBtn.text = "打卡\n成功"
            }
            Log.e("drinkWater",drinkCount.toString())
        }
        // 强化管理
        view?.findViewById<TextView>(ResUtils.getIdRes(context,"force_manage"))?.setOnClickListener {
            router.push("/hw_run/zy_run_bbcy_fitness_management")
        }
        // 伸展运动
        view?.findViewById<TextView>(ResUtils.getIdRes(context,"stretching"))?.setOnClickListener {
            router.push("/hw_run/zy_run_bbcy_stretching_fragment")
        }
        // 立即运动
        view?.findViewById<TextView>(ResUtils.getIdRes(context,"exercise_immediately"))?.setOnClickListener {
            val toast = Toast.makeText(context, "请点击两侧按钮开始运动", Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.BOTTOM, 0, 300) // 设置位置和偏移量
            toast.show()
        }
        // 签到RecyclerView
        view?.findViewById<RecyclerView>(ResUtils.getIdRes(context,"week_recycler_view"))?.let {
            weekRecyclerView = it
        }
        view?.findViewById<RecyclerView>(ResUtils.getIdRes(context,"drink_water_recycler_view"))?.let {
            drinkWaterRecyclerView = it
        }
        // Both adapters share one item layout and start empty; data is added only after the resets
        // below.
        weekAdapter = SignInAdapter(ResUtils.getLayoutRes(context,"item_sign_in"), mutableListOf())
        drinkWaterAdapter = SignInAdapter(ResUtils.getLayoutRes(context,"item_sign_in"), mutableListOf())
        weekAdapter?.let {
            weekRecyclerView.layoutManager = LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false)
            weekRecyclerView.adapter = it
        }
        drinkWaterAdapter?.let {
            drinkWaterRecyclerView.layoutManager = LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false)
            drinkWaterRecyclerView.adapter = it

            // 设置喝水签到RecyclerView
            val currentDay = getSp(Kue.kue).getString("bbcy_current_day_rest",null)
            // A stored day that differs from today, including none on first run, starts a new day:
            // all slots are cleared, today is stored, and the count goes back to -1.
            if (CalendarUtil.today() != currentDay) {
                // 已经签到标识修改
                for (index in 0 until drinkWaterList.size) {
                    drinkWaterList[index].isSignIn = false
                }
                val editor = getSp(Kue.kue).edit()
                editor.putString("bbcy_current_day_rest", CalendarUtil.today())
                // 提交数据
                editor.apply()
                val editor0 = getSp(Kue.kue).edit()
                editor0.putInt("bbcy_drink_water",-1)
                editor0.apply()
            }

            val currentDrinkWater = getSp(Kue.kue).getInt("bbcy_drink_water",-1)
            // Fills slots 0 through the stored index, for example 0, 1 and 2 when the count is 2;
            // both branches add the same list.
            if (currentDrinkWater > -1) {
                for (index in 0 until drinkWaterList.size) {
                    if (index <= currentDrinkWater) {
                        drinkWaterList[index].isSignIn = true
                    }
                }
                it.addData(drinkWaterList)
            }else {
                it.addData(drinkWaterList)
            }
            // 设置喝水签到RecyclerView
            it.notifyDataSetChanged()
        }
        // 周一清空上周签到数据
        if (CalendarUtil.isMonday()) {
            val isMondayCleanSave = getSp(Kue.kue).getBoolean("bbcy_is_monday_clean",false)
            if (!isMondayCleanSave) {
                val editor = getSp(Kue.kue).edit()
                // 设置初始值为null，即清空数据
                editor.putString("bbcy_save_sign_in", null)
                // 提交数据
                editor.apply()
                val editor0 = getSp(Kue.kue).edit()
                // 存在值，防止一直清空
                editor0.putBoolean("bbcy_is_monday_clean", true)
                // 提交数据
                editor0.apply()
            }
            val myGson = Gson()
            val currentArray = getSp(Kue.kue).getString("bbcy_save_sign_in",null)
            var weekArray = mutableListOf<WeekEntity>()
            if (currentArray != null) {
                // A TypeToken is needed to keep the element type of the generic list for Gson.
                weekArray = myGson.fromJson<MutableList<WeekEntity>>(currentArray, object: TypeToken<MutableList<WeekEntity>>(){}.type)
            }

            if (weekArray.size > 0) {
                weekArray.forEach {
                    // A signed entry for today greys the button and sets type to 1 so the click
                    // listener ignores further taps.
                    if (it.weekTime == CalendarUtil.today() && it.isSignIn) {
                        weekBtn.setBackgroundResource(R.drawable.sp_d9d9d9_bg)
                        type = 1
                        weekBtn.text = "打卡\n成功"
                    }
                }
                val edit = getSp(Kue.kue).edit()
                // Writes the list just read back unchanged.
                edit.putString("bbcy_save_sign_in", myGson.toJson(weekArray))
                // 提交数据
                edit.apply()
            }
        }else {
            val editor0 = getSp(Kue.kue).edit()
            // 非周一时重置标识，下个周一再清空
            editor0.putBoolean("bbcy_is_monday_clean", false)
            // 提交数据
            editor0.apply()

            val myGson = Gson()
            val currentArray = getSp(Kue.kue).getString("bbcy_save_sign_in",null)
            var weekArray = mutableListOf<WeekEntity>()
            if (currentArray != null) {
                weekArray = myGson.fromJson<MutableList<WeekEntity>>(currentArray, object: TypeToken<MutableList<WeekEntity>>(){}.type)
            }
            if (weekArray.size > 0) {
                weekArray.forEach {
                    if (it.weekTime == CalendarUtil.today() && it.isSignIn) {
                        weekBtn.setBackgroundResource(R.drawable.sp_d9d9d9_bg)
                        type = 1
                        weekBtn.text = "打卡\n成功"
                    }
                }
                val edit = getSp(Kue.kue).edit()
                edit.putString("bbcy_save_sign_in", myGson.toJson(weekArray))
                // 提交数据
                edit.apply()
            }
        }

        // 读取当天喝水打卡次数
        drinkCount = getSp(Kue.kue).getInt("bbcy_drink_water",-1)
        // Read after the daily reset, so the click listener continues from today's stored count.
        if (drinkCount >= 6) {
            drinkWaterBtn.setBackgroundResource(R.drawable.sp_d9d9d9_bg)
            drinkWaterBtn.text = "打卡\n成功"
        }
        // 公共加载周数据
        loadSavedSignIns()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    // 公共加载周数据
    fun loadSavedSignIns() {
        val json = getSp(Kue.kue).getString("bbcy_save_sign_in", null)

        // A null value, from first run or the Monday clear, gives an empty list.
        val list: MutableList<WeekEntity> = if (json != null) {
            val trait = object : TypeToken<MutableList<WeekEntity>>() {}
            Gson().fromJson(json, trait.type)
        } else {
            mutableListOf()
        }

        // A missing or empty stored list, or one of another week (without today), is replaced by
        // this week's fresh entries, which are also saved so later clicks update them.
        if (list.isNullOrEmpty() || list.none { it.weekTime == CalendarUtil.today() }) {
            val editor = getSp(Kue.kue).edit()
            editor.putString(
                "bbcy_save_sign_in",
                Gson().toJson(weekList)
            )
            editor.apply()
            weekAdapter?.addData(weekList)
        } else {
            weekAdapter?.addData(list)
        }
        // A full refresh, since the row was empty before this call.
        weekAdapter?.notifyDataSetChanged()
    }

    // 填充一周数据
    fun fillWeekDays() {
        // Appends one entry per date from CalendarUtil.week(), so a second call would add the week
        // again; the third argument is true only at the first and last index.
        for (index in CalendarUtil.week().indices) {
            val weekEntity: WeekEntity
            if (index == 0) {
                weekEntity = WeekEntity(
                    CalendarUtil.week()[index], false, true
                )
                weekList.add(weekEntity)
            } else if (index == CalendarUtil.week().size - 1) {
                weekEntity = WeekEntity(
                    CalendarUtil.week()[index], false,
                    true
                )
                weekList.add(weekEntity)
            } else {
                weekEntity = WeekEntity(
                    CalendarUtil.week()[index], false,
                    false
                )
                weekList.add(weekEntity)
            }
        }
    }

    // 格式化卡路里
    fun formatCalories(steps: Long): String {
        // Calories per step; 1000 steps give "50.0".
        val caloriesPerStep = 0.05f // 设置一个默认值，表示每步消耗的热量
        // Long times Float gives a Float, which is formatted to one decimal.
        val totalCalories = steps * caloriesPerStep

        // 格式化输出
        return String.format("%.1f", totalCalories)
    }
    // 格式化里程
    fun formatDistance(steps: Long): String {
        // 假设每步大约为0.7米
        val strideLengthMeters = 0.7f  // 设置步幅长度
        // Distance in meters at 0.7 m a step; 1000 steps give 700.
        val totalDistance = steps * strideLengthMeters

        // String.format uses the default locale, so the decimal separator may be a comma.
        return String.format("%.2f", totalDistance)
    }

}
