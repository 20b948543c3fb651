/*
 * Starts the app. It sets the application handle first, then ARouter, then the three route groups
 * that navigation resolves paths from.
 */
package com.ys.peaswalk

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$hw_run`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$sport_zy`
import com.zm.common.Kue

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // This must come first: Kue.kue is lateinit, and reading it before this line throws.
        Kue.kue = this
        // ARouter must be initialised before getInstance is used below.
        ARouter.init(this)
        // ARouter finds route classes by scanning the dex files; the groups are registered by hand.
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$arouter`())
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$hw_run`())
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$sport_zy`())
    }
}
