/*
 * Reloads a page after the connection drops and comes back. A NetworkCallback on the default
 * network flags each loss, and the next onAvailable after a loss posts reload to the main looper.
 * A lifecycle observer unregisters the callback on ON_DESTROY, so the callback lives as long as
 * the owner does.
 */
package com.mediamain.android.ae

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zm.common.Kue

object ReconnectObserver {
    /** Runs reload on the main thread each time the network comes back, while owner lives. */
    fun observe(owner: LifecycleOwner, reload: () -> Unit) {
        val manager = Kue.kue.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = object : ConnectivityManager.NetworkCallback() {
            // Starts false because registering reports the current network through onAvailable at
            // once, and that first report must not reload.
            private var lost = false

            override fun onLost(network: Network) {
                lost = true
            }

            override fun onAvailable(network: Network) {
                if (lost) {
                    lost = false
                    Handler(Looper.getMainLooper()).post { reload() }
                }
            }
        }
        manager.registerDefaultNetworkCallback(callback)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                manager.unregisterNetworkCallback(callback)
            }
        })
    }
}
