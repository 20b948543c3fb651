/*
 * A thin wrapper over android.util.Log: each tag() call returns a new Logger bound to one tag for
 * debug and info lines.
 */
package com.zm.common.util

import android.util.Log

object LogUtils {

    fun tag(tag: String) = Logger(tag)

    class Logger(private val tag: String) {
        fun d(message: String) {
            Log.d(tag, message)
        }

        fun i(message: String) {
            Log.i(tag, message)
        }
    }
}
