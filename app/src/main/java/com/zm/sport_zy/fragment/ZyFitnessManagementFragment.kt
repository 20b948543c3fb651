/*
 * Runs a body-type calculator screen: the user picks one of three family tabs, enters age, sex,
 * height and weight, and sees one of three result types. onFragmentFirstVisible binds every view
 * and attaches input watchers that only warn by toast. It also fills the tab lists that selectTab
 * and updateStatus walk by index. The query button validates sex, height and weight, maps them to
 * a type with calculateFitnessType, shows it with updateStatus, then stores an InfoRecord for the
 * member active at that moment. Tapping a member tab clears the form through resetInputs and
 * refills it from that member's stored record, which is held in fields of the fragment.
 */
package com.zm.sport_zy.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.mediamain.android.sd.InfoRecord
import com.zm.common.BaseFragment

import utils.ResUtils

@Route(path = "/hw_run/zy_run_bbcy_fitness_management")
class ZyFitnessManagementFragment : BaseFragment() {

    companion object{
        /**
         * Plain factory that takes no arguments and sets no state on the new fragment.
         */
        fun create(): ZyFitnessManagementFragment {
            return ZyFitnessManagementFragment()
        }
    }

    lateinit var weak: TextView      //虚胖
    lateinit var health: TextView    //健壮
    lateinit var overload:TextView   //超负荷
    lateinit var notEnough:TextView  //略微不足
    lateinit var efforts:TextView    //仍需努力
    lateinit var keep:TextView       //继续保持
    lateinit var reset:ImageView     //重置

    lateinit var line1:TextView
    lateinit var line2:TextView
    lateinit var line3:TextView
    lateinit var tipsPointTv:TextView
    var inquiredFamilyIndex = 0  //查询时选中的家人：1-自己 2-家人1 3-家人2
    lateinit var selectedFamilyTab:TextView          //选中项
    var myInfoRecord:InfoRecord? = null             //自身身份信息记录
    var familyInfo1Record:InfoRecord? = null        //同家人1身份信息记录
    var familyInfo2Record:InfoRecord? = null        //同家人2身份信息记录

    lateinit var myInfoTv: TextView
    lateinit var familyInfoTv1:TextView
    lateinit var familyInfoTv2:TextView
    lateinit var age:EditText
    lateinit var sex:EditText
    lateinit var stature:EditText
    lateinit var weight:EditText
    lateinit var inquire:TextView           //查看结果


    /**
     * Filled once in onFragmentFirstVisible. familyTabs holds the tabs for familyIndex 1, 2 and 3
     * in that order, while statusTabs, resultTabs and lineViews are read in parallel by result
     * type 0 to 2 in updateStatus, so all three must hold at least three views.
     */
    var familyTabs: MutableList<TextView> = ArrayList()
    var statusTabs: MutableList<TextView> = ArrayList()
    var resultTabs: MutableList<TextView> = ArrayList()
    var lineViews: MutableList<TextView> = ArrayList()

    var familyIndex = 1                       //选哪个家人
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout id is looked up by resource name through ResUtils at runtime, so a renamed
        // layout fails here rather than at compile time.
        return inflater.inflate(ResUtils.getLayoutRes(context,"fragment_fitness_management"), container, false)
    }

    /**
     * Binds views and listeners once. The order matters: the lists must be filled and all lateinit
     * views bound before updateStatus(0) at the end, and before any click can reach selectTab,
     * resetInputs or updateStatus.
     */
    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        view?.findViewById<TextView>(ResUtils.getIdRes(context,"tips_point_tv"))?.let { tipsPointTv = it }
        view?.findViewById<TextView>(ResUtils.getIdRes(context,"line_1"))?.let { line1 = it }
        view?.findViewById<TextView>(ResUtils.getIdRes(context,"line_2"))?.let { line2 = it }
        view?.findViewById<TextView>(ResUtils.getIdRes(context,"line_3"))?.let { line3 = it }
        view?.findViewById<ImageView>(ResUtils.getIdRes(context,"close_iv"))?.setOnClickListener (object:View.OnClickListener{
            override fun onClick(v: View?) {
                router.back()
            }
        })

        view?.findViewById<TextView>(ResUtils.getIdRes(context,"my_info_tv"))?.let { myInfoTv = it }
        // If findViewById returns null, the let above never assigns myInfoTv, and this access
        // throws UninitializedPropertyAccessException.
        myInfoTv.setOnClickListener (object:View.OnClickListener{
            override fun onClick(v: View?) {
                familyIndex = 1
                selectTab(v!!)
                // resetInputs clears all four fields, so it must run before the stored record is
                // copied in. It reselects selectedFamilyTab, which selectTab has just set to
                // this tab, so the selection stays here.
                resetInputs()
                myInfoRecord?.let{
                    if(it.filled){
                        age.setText(it.age.toString())
                        sex.setText(it.sex)
                        stature.setText(it.stature.toString())
                        weight.setText(it.weight.toString())
                    }
                }
            }
        })
        view?.findViewById<TextView>(ResUtils.getIdRes(context,"family_info_tv1"))?.let { familyInfoTv1 = it }
        // Same flow as the first tab, with familyIndex 2 and familyInfo1Record as the source.
        familyInfoTv1.setOnClickListener (object:View.OnClickListener{
            override fun onClick(v: View?) {
                familyIndex = 2
                selectTab(v!!)
                resetInputs()
                familyInfo1Record?.let{
                    if(it.filled){
                        age.setText(it.age.toString())
                        sex.setText(it.sex)
                        stature.setText(it.stature.toString())
                        weight.setText(it.weight.toString())
                    }
                }
            }
        })
        view?.findViewById<TextView>(ResUtils.getIdRes(context,"family_info_tv2"))?.let { familyInfoTv2 = it }
        // Same flow again, with familyIndex 3 and familyInfo2Record as the source.
        familyInfoTv2.setOnClickListener (object:View.OnClickListener{
            override fun onClick(v: View?) {
                familyIndex = 3
                selectTab(v!!)
                resetInputs()
                familyInfo2Record?.let{
                    if(it.filled){
                        age.setText(it.age.toString())
                        sex.setText(it.sex)
                        stature.setText(it.stature.toString())
                        weight.setText(it.weight.toString())
                    }
                }
            }
        })


        //初始化标签内容
        selectedFamilyTab = myInfoTv
        // selectedFamilyTab, set just above, starts on the first tab, so resetInputs works before
        // any tab is tapped. The add order here defines which tab matches which familyIndex.
        familyTabs.add(myInfoTv)
        familyTabs.add(familyInfoTv1)
        familyTabs.add(familyInfoTv2)
        lineViews.add(line1)
        lineViews.add(line2)
        lineViews.add(line3)


        //对用户输入标签做限制
        age = view?.findViewById<EditText>(ResUtils.getIdRes(context,"age")) as EditText
        // Age is checked on every keystroke. For example, "101" or text that is not an integer,
        // such as "abc", parses to a value above 100 and shows a toast.
        age.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // resetInputs and the user can both empty the field, and parsing an empty string
                // would fail, so the check returns first. A number too long to parse counts as
                // out of range. These watchers only show a toast, and the typed text is kept.
                if(s.toString().equals("")){
                    return
                }
                if((s.toString().toIntOrNull() ?: Int.MAX_VALUE) > 100 && !s.toString().equals("")){
                    showToast("年龄超出范围！")
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        sex = view?.findViewById<EditText>(ResUtils.getIdRes(context,"sex")) as EditText
        sex.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                if(s.toString().equals("")){
                    return
                }
                // Any non-empty text other than exactly 男 or 女 triggers the toast, including a
                // partly typed entry.
                if((!s.toString().equals("男")&&(!s.toString().equals("女")&&(!s.toString().equals(""))))){
                    showToast("请设置正确性别！")
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        stature = view?.findViewById<EditText>(ResUtils.getIdRes(context,"stature")) as EditText
        stature.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                if(s.toString().equals("")){
                    return
                }
                // A height above 250, or any text that is not a plain integer such as "170.5",
                // triggers the toast.
                if(!s.toString().equals("") && (s.toString().toIntOrNull() ?: Int.MAX_VALUE) > 250){
                    showToast("请输入正确身高！")
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        weight = view?.findViewById<EditText>(ResUtils.getIdRes(context,"weight")) as EditText
        weight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                if(s.toString().equals("")){
                    return
                }
                // A weight above 300, or any text that is not a plain integer, triggers the toast.
                if(!s.toString().equals("") && (s.toString().toIntOrNull() ?: Int.MAX_VALUE) > 300){
                    showToast("请输入正确体重！")
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        //结果标签绑定
        view?.findViewById<TextView>(ResUtils.getIdRes(context,"weak"))?.let { weak = it }
        view?.findViewById<TextView>(ResUtils.getIdRes(context,"health"))?.let { health = it }
        view?.findViewById<TextView>(ResUtils.getIdRes(context,"overload"))?.let { overload = it }
        view?.findViewById<TextView>(ResUtils.getIdRes(context,"not_enough"))?.let { notEnough = it }
        view?.findViewById<TextView>(ResUtils.getIdRes(context,"efforts"))?.let { efforts = it }
        view?.findViewById<TextView>(ResUtils.getIdRes(context,"keep"))?.let { keep = it }
        // The comments give the index each view takes in updateStatus. Index 0 of statusTabs is
        // paired with index 0 of resultTabs and lineViews, and so on.
        statusTabs.add(weak) //0
        statusTabs.add(health) //1
        statusTabs.add(overload) //2
        resultTabs.add(notEnough) //0
        resultTabs.add(keep) //1
        resultTabs.add(efforts) //2

        view?.findViewById<TextView>(ResUtils.getIdRes(context,"inquire"))?.let { inquire = it }
        // The checks run in order, and the first one that fails shows its single toast and stops.
        // Age is never required here.
        inquire.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                if(sex.text.toString() == null || sex.text.toString().equals("")){
                    showToast("请输入性别！")
                }else if(sex.text.toString() != "男" && sex.text.toString() != "女"){
                    showToast("请设置正确性别！")
                }else if(stature.text.toString().toIntOrNull() == null){
                    showToast("请输入升高!")
                }else if(weight.text.toString().toIntOrNull() == null){
                    showToast("请输入体重!")
                }else{
                    // The member is fixed at the moment of the query, so the record below goes to
                    // the tab that was active when the result was computed. A record is stored
                    // only after sex is 男 or 女, height and weight are numbers and a result has
                    // been shown.
                    inquiredFamilyIndex = familyIndex
                    updateStatus(calculateFitnessType())
                    //存储家庭信息
                    when(inquiredFamilyIndex){
                        // Height and weight already passed toIntOrNull above, so parseInt cannot
                        // fail here. A blank or non-numeric age is stored as 0, so reselecting the
                        // tab later shows "0" in the age field.
                        1-> myInfoRecord = InfoRecord(age.text.toString().toIntOrNull() ?: 0,sex.text.toString(),Integer.parseInt(weight.text.toString()),Integer.parseInt(stature.text.toString()),true)
                        2-> familyInfo1Record = InfoRecord(age.text.toString().toIntOrNull() ?: 0,sex.text.toString(),Integer.parseInt(weight.text.toString()),Integer.parseInt(stature.text.toString()),true)
                        3-> familyInfo2Record = InfoRecord(age.text.toString().toIntOrNull() ?: 0,sex.text.toString(),Integer.parseInt(weight.text.toString()),Integer.parseInt(stature.text.toString()),true)
                    }
                }
            }
        })


        view?.findViewById<ImageView>(ResUtils.getIdRes(context,"reset"))?.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                resetInputs()
            }
        })
        // Starts the screen with type 0 highlighted and the other two types greyed.
        updateStatus(0)

    }

    /**
     * 计算体质
     */
    fun calculateFitnessType(): Int {
        // The starting -1 is below 0.8, so if sex matched neither branch the method would return
        // 2. The query button only calls this after sex is 男 or 女.
        var tizhi = -1f
        if(sex.text.toString() == "女") {
            Log.e("fitness","" + stature + "==" +  weight)
            // Worked example for a woman of height 160 and weight 50: (160 - 70) * 0.6 = 54, and
            // 54 / 50 = 1.08, which falls in 0.8 to 1.1 and returns 1.
            var woman = (Integer.parseInt(stature.text.toString()) - 70) * 0.6
            tizhi = (woman/ Integer.parseInt(weight.text.toString())).toFloat()
        }
        if(sex.text.toString() == "男") {
            // Worked example for a man of height 180 and weight 50: (180 - 80) * 0.7 = 70, and 70
            // / 50 = 1.4, which is above 1.1 and returns 0. At height 175 and weight 70 the ratio
            // is 66.5 / 70 = 0.95, which returns 1.
            var man = (Integer.parseInt(stature.text.toString()) - 80) * 0.7
            tizhi = (man/ Integer.parseInt(weight.text.toString())).toFloat()
        }
        Log.e("fitness","" + tizhi)
        // The division is done in Double, so a weight of 0 gives positive or negative infinity,
        // which returns 0 or 2. Zero over zero gives NaN, which fails every comparison and falls
        // through to -1.
        return if(tizhi>1.1){
            0
        }else if(tizhi>=0.8 && tizhi<=1.1){
            1
        }else if(tizhi< 0.8){
            2
        }else{
            -1
        }
    }


    /**
     * Setting each field to empty fires its watcher, which returns early on empty text, so
     * clearing shows no toasts. The result area is put back to type 0, not to a neutral state.
     */
    fun resetInputs() {
        selectTab(selectedFamilyTab)
        updateStatus(0)
        age.setText("")
        sex.setText("")
        stature.setText("")
        weight.setText("")
    }

    /**
     * Walks every family tab and styles exactly the one matching view as selected and the rest as
     * normal.
     */
    fun selectTab(view: View) {
        for (tv in familyTabs) {
            // Compared by reference. A view not in familyTabs leaves every tab unselected and
            // selectedFamilyTab unchanged.
            if (tv == view) {
                // Text colours are set only while the fragment is attached to an activity, but the
                // backgrounds are set either way.
                activity?.let { tv.setTextColor(ContextCompat.getColor(it, com.zm.sport_zy.R.color.white))}
                tv.setBackgroundResource(com.hm.bbcy.R.drawable.family_select)
                selectedFamilyTab = tv
            } else {
                activity?.let { tv.setTextColor(Color.parseColor("#7626F7")) }
                tv.setBackgroundResource(com.hm.bbcy.R.drawable.family_normal)
            }
        }
    }

    /**
     * 0：虚胖（体质偏弱） 1:健壮 2：超负荷（体质偏强）
     */
    fun updateStatus(type: Int) {
        // Loops over the three indexes, highlighting the one equal to type and greying the rest. A
        // type outside 0 to 2, such as -1, greys every entry and leaves tipsPointTv as it was.
        for (i in 0 until statusTabs.size) {
            if (i == type) {
                // Only the highlighted branch changes tipsPointTv, and it leaves resultTabs[i]
                // with whatever colour it already had.
                when (i) {
                    0 -> {
                        lineViews[i].setBackgroundColor(Color.parseColor("#FF9F46"))
                        activity?.let {  statusTabs[i].setTextColor(Color.parseColor("#FF9F46")) }
                        tipsPointTv.setBackgroundResource(com.hm.bbcy.R.drawable.tips_point_1)
                        tipsPointTv.setTextColor(Color.parseColor("#FF9F46"))
                        tipsPointTv.setText("略微不足")
                    }
                    1 -> {
                        lineViews[i].setBackgroundColor(Color.parseColor("#FF4646"))
                        activity?.let {
                            statusTabs[i].setTextColor(Color.parseColor("#FF4646"))
                            tipsPointTv.setBackgroundResource(com.hm.bbcy.R.drawable.tips_point_3)
                            tipsPointTv.setTextColor(Color.parseColor("#0078FF"))
                            tipsPointTv.setText("继续保持")
                        }
                    }
                    2 -> {
                        lineViews[i].setBackgroundColor(Color.parseColor("#32D74B"))
                        activity?.let { statusTabs[i].setTextColor(Color.parseColor("#32D74B")) }
                        tipsPointTv.setBackgroundResource(com.hm.bbcy.R.drawable.tips_point_2)
                        tipsPointTv.setTextColor(Color.parseColor("#FF4646"))
                        tipsPointTv.setText("仍需努力")
                    }
                }
            } else {
                // Unselected entries get the grey bar and label colour, and their resultTabs view
                // is reset to the settings text colour.
                lineViews[i].setBackgroundColor(Color.parseColor("#D3C5EB"))
                activity?.let {
                    resultTabs[i].setTextColor(ContextCompat.getColor(it, com.zm.sport_zy.R.color.color_settings_text))
                    statusTabs[i].setTextColor(Color.parseColor("#D3C5EB"))
                }
            }
        }
    }

    fun showToast(msg:String){
        var toast = Toast.makeText(context,msg,Toast.LENGTH_SHORT)
        // Places the toast at the bottom of the screen, offset 300 pixels upward.
        toast.setGravity(Gravity.BOTTOM,0,300)
        toast.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
