/*
 * Resolves resource ids by name in the app's own package through getIdentifier; a null context, or
 * a name that is not found, gives 0.
 */
package utils

import android.content.Context

/** Looks up the app's resources by name. */
object ResUtils {

    fun getLayoutRes(context: Context?, name: String) = getRes(context, name, "layout")

    fun getIdRes(context: Context?, name: String) = getRes(context, name, "id")

    private fun getRes(context: Context?, name: String, type: String): Int =
        context?.resources?.getIdentifier(name, type, context.packageName) ?: 0
}
