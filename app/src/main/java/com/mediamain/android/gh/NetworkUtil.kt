/*
 * Reads the connection state through the ConnectivityManager of the Kue application; with no
 * active network, activeNetworkInfo is null and the result is false.
 */
package com.mediamain.android.gh

import android.content.Context
import android.net.ConnectivityManager
import com.zm.common.Kue

object NetworkUtil {
    /** Whether the network is up. */
    fun isConnected(): Boolean {
        val manager = Kue.kue.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
