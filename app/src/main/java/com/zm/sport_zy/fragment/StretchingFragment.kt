/*
 * Shows a three-step stretching guide in a fragment reached by its route path, finding the layout
 * and view ids by name at runtime. Views are bound into the lateinit fields only when the fragment
 * first becomes visible, and the next-button handler is attached right after that binding, so it
 * always reads bound views. A single step counter drives the flow: each tap swaps the title, image
 * and text until the third step, after which a tap goes back through the router.
 */
package com.zm.sport_zy.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.hm.bbcy.R
import com.zm.common.BaseFragment
import utils.ResUtils

@Route(path = "/hw_run/zy_run_bbcy_stretching_fragment")
class StretchingFragment : BaseFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The layout is found by name through ResUtils and inflated with attachToRoot false, so
        // the fragment container attaches it.
        return inflater.inflate(ResUtils.getLayoutRes(context, "fragment_stretching"), container, false)
    }

    companion object {
        fun newInstance(): StretchingFragment {
            return StretchingFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()

        // Views are looked up on first visibility rather than in onCreateView, so they are bound
        // once; a missing id leaves the matching lateinit field unset.
        view?.findViewById<ImageView?>(ResUtils.getIdRes(context, "close_iv"))?.apply {
            setOnClickListener {
                router.back()
            }
        }
        view?.findViewById<TextView?>(ResUtils.getIdRes(context, "tips_title_tv"))
            ?.apply {
                tipsTitleTv = this
            }
        view?.findViewById<TextView?>(ResUtils.getIdRes(context, "tips_content_tv"))
                ?.apply {
                    tipsContentTv = this
                }
        view?.findViewById<ImageView?>(ResUtils.getIdRes(context, "tips_image"))
                ?.apply {
                    tipsImage = this
                }
        view?.findViewById<TextView?>(ResUtils.getIdRes(context, "tips_next_tv"))
                ?.apply {
                    tipsNextTv = this
                }
        // Each tap advances to the next stretching step; after the last one it goes back
        tipsNextTv.setOnClickListener {
            // Example: step starts at 1, the first tap makes it 2, the second makes it 3 and
            // relabels the button, and the third tap sees 3 and goes back.
            if (step >= 3) {
                router.back()
            } else {
                step++
                when (step) {
                    2 -> {
                        tipsTitleTv.setText("关节旋转5分钟")
                        tipsImage.setImageResource(R.drawable.stretching2)
                        tipsContentTv.setText("Step1颈旋转，前后左右活动头部，拉动颈部肌肉。动作共需进行3组，每组10次，每组间允许有5~10秒的休息时间。\n\nStep2 髋关节旋转，身体上半部分前倾，腰部向下弯曲90度，身体起来，分别向左向右弯曲，拉伸")
                    }
                    3 -> {
                        tipsNextTv.setText("全部完成，返回首页")
                        tipsTitleTv.setText("拉伸运动5分钟")
                        tipsImage.setImageResource(R.drawable.stretching3)
                        tipsContentTv.setText("Step1 深蹲，该动作主要活动的是膝关节，做该动作时要注意身体不要向前倾斜，同时下蹲的动作以慢为主。\n\nStep2 C字绕肩。身体站直，双臂伸展，指尖由高到低画一个C的动作。动作共需进行3组，每组10次，每组间允许有10~30秒的休息时间。")
                    }
                }
            }
        }
    }

    lateinit var tipsTitleTv: TextView
    lateinit var tipsContentTv: TextView
    lateinit var tipsImage: ImageView
    lateinit var tipsNextTv: TextView

    /**
     * Current guide step, from 1 to 3; the handler only fills content for steps 2 and 3, so step 1
     * shows what the layout holds.
     */
    var step = 1
}
