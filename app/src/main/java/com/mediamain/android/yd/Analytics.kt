/*
 * Writes each event and its params as one info line under the analytics tag, for example "evt [a,
 * b]".
 */
package com.mediamain.android.yd

import com.zm.common.util.LogUtils

/**
 * Analytics events. The analytics service is not part of this project: an event is logged instead
 * of sent.
 */
object Analytics {
    fun onEvent(event: String, params: List<String>) {
        LogUtils.tag("analytics").i("$event $params")
    }
}
