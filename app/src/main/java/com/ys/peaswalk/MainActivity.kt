/*
 * onCreate inflates the main layout and adds the run page once. onBackPressed gives the last added
 * fragment the first chance to handle a back press.
 */
package com.ys.peaswalk

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ys.peaswalk.databinding.FragmentMainBinding
import com.zm.common.BaseFragment
import com.zm.sport_zy.fragment.ZyRunFragment

/** The main screen: the run page in the page container, routed pages on top of it. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FragmentMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After recreation the fragment manager restores the run page itself, and adding it again
        // would stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(binding.mainPager.id, ZyRunFragment.newInstance())
                .commit()
        }
    }

    override fun onBackPressed() {
        // The last fragment is the topmost page. If it is not a BaseFragment, or it answers false,
        // the default handling pops the back stack or finishes.
        val top = supportFragmentManager.fragments.lastOrNull() as? BaseFragment
        if (top?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }
}
