package com.mediamain.android.yd

import com.zm.common.util.LogUtils

/**
 * Analytics events. The analytics service is not part of this project: an event is logged instead
 * of sent.
 */
class b {
    companion object a {
        fun a(event: String, params: List<String>) {
            LogUtils.tag("analytics").i("$event $params")
        }
    }
}
