/*
 * Holds the Application for code without a Context; reading it before App.onCreate sets it throws.
 */
package com.zm.common

import android.app.Application

/** The app-wide handle, set by the Application when it starts. */
object Kue {
    lateinit var kue: Application
}
