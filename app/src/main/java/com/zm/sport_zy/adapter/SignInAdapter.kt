/*
 * Binds each WeekEntity to one cell of a sign-in strip. The cell's single TextView, sign_in_v,
 * gets its background, text colour and label from the item. isWeekSign picks one of two drawable
 * sets, and isSignIn picks the filled or the outlined look within that set. The adapter reads the
 * items and never changes them.
 */
package com.zm.sport_zy.adapter

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hm.bbcy.R
import com.zm.sport_zy.bean.WeekEntity

class SignInAdapter (layoutId: Int, data: MutableList<WeekEntity>) : BaseQuickAdapter<WeekEntity, BaseViewHolder>
    (layoutId, data) {

    override fun convert(helper: BaseViewHolder, item: WeekEntity) {
       // In week mode the label is the cell's 1-based position, so the item at layoutPosition 2
       // shows "3". Otherwise the label is the item's drinkWater value.
       if(item.isWeekSign){
           // A signed-in cell gets the filled drawable with white text. An unsigned cell gets the
           // outline drawable with coloured text.
           if (item.isSignIn) {
               helper.getView<TextView>(R.id.sign_in_v)
                   .setBackgroundResource(R.drawable.sp_tag_select_normal_bg)
               helper.getView<TextView>(R.id.sign_in_v).setTextColor(Color.WHITE)
           } else {
               helper.getView<TextView>(R.id.sign_in_v).setBackgroundResource(R.drawable.sp_tag_normal_bg)
               helper.getView<TextView>(R.id.sign_in_v).setTextColor(Color.parseColor("#7626F7"))
           }
               helper.setText(R.id.sign_in_v,"${helper.layoutPosition+1}")
       }else{
            if (item.isSignIn) {
                helper.getView<TextView>(R.id.sign_in_v)
                    .setBackgroundResource(R.drawable.sp_tag_select_normal_2_bg)
                helper.getView<TextView>(R.id.sign_in_v).setTextColor(Color.WHITE)
            } else {
                helper.getView<TextView>(R.id.sign_in_v).setBackgroundResource(R.drawable.sp_tag_normal_2_bg)
                helper.getView<TextView>(R.id.sign_in_v).setTextColor(Color.parseColor("#FF9F46"))
            }
            // drinkWater defaults to -1 in WeekEntity, so an item built without a value shows
            // "-1".
            helper.setText(R.id.sign_in_v,"${item.drinkWater}")
        }
    }
}
