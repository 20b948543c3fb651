/*
 * Checks the generated view bindings against their layouts by reflection. Each binding's inflate
 * must attach or detach its root as asked, and each view field must be the view with the matching
 * id inside its root. A second test checks the error that bind gives when a required view is
 * absent.
 */
package com.ys.peaswalk.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.hm.bbcy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    /**
     * Themed with AppTheme, so that layout attributes resolved from the theme can inflate.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    /**
     * The named classes are loaded by reflection as the BbcyComHmBbcyUi prefix, then each listed
     * name, then Binding; a wrong name fails when the class is loaded.
     */
    private val bindings = listOf(
        FragmentMainBinding::class.java, FragmentSplashAdBinding::class.java,
        FragmentFitnessManagementBinding::class.java, FragmentStretchingBinding::class.java
    ) + listOf(
        "Akqnnlb37ActivityAazmap15", "Akqnnlb37ActivityAdazuc2", "Akqnnlb37ActivityAhsydpb41",
        "Akqnnlb37ActivityAjfpll11", "Akqnnlb37ActivityBhzqdb1", "Akqnnlb37ActivityBlqeer17",
        "Akqnnlb37ActivityBlqsqab26", "Akqnnlb37ActivityCkjeusb44", "Akqnnlb37ActivityCpfbcd3",
        "Akqnnlb37ActivityDbyfdkb36", "Akqnnlb37ActivityDtxolv21", "Zdmsaub46ActivityZajeoe4",
        "Zdmsaub46ActivityZdlcaub46", "Zdmsaub46ActivityZrznux23"
    ).map { Class.forName("com.ys.peaswalk.databinding.BbcyComHmBbcyUi${it}Binding") }

    /**
     * For example, close_iv becomes closeIv and tips_next_tv becomes tipsNextTv: each underscore
     * and the character after it become that character in upper case.
     */
    private fun camelCase(name: String) = name.replace(Regex("_(.)")) { it.groupValues[1].uppercase() }

    @Test
    fun eachBindingInflatesItsLayoutAndBindsItsViews() {
        for (type in bindings) {
            val parent = FrameLayout(context)
            // With attachToParent true, the root must become the parent's first child.
            val binding = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, parent, true) as ViewBinding
            val root = binding.root
            assertSame(root, parent.getChildAt(0))
            // The declared return type of getRoot must be the exact class of the inflated root.
            assertSame(root.javaClass, type.getMethod("getRoot").returnType)
            // The one-argument inflate must leave the root without a parent.
            assertNull((type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding).root.parent)
            // Public instance fields are the bound views; the assertion message names
            // Binding.field, so a failure points at the mismatching field.
            for (field in type.fields.filter { !Modifier.isStatic(it.modifiers) }) {
                val view = field.get(binding) as View
                if (field.name == "root") {
                    assertSame(root, view)
                    continue
                }
                val id = context.resources.getResourceEntryName(view.id)
                assertEquals("${type.simpleName}.${field.name}", camelCase(id), field.name)
                assertSame(view, root.findViewById(view.id))
            }
        }
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        val layout = LinearLayout(context)
        layout.addView(EditText(context).apply { id = R.id.age })
        // Only age is present, so bind must throw a NullPointerException that names close_iv as
        // the first view it could not find.
        val error = try {
            FragmentFitnessManagementBinding.bind(layout)
            null
        } catch (e: NullPointerException) {
            e
        }
        assertEquals("Missing required view with ID: com.hm.bbcy:id/close_iv", error?.message)
    }
}
