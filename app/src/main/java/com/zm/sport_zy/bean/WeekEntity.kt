/*
 * Holds the state of one SignInAdapter cell: its sign-in flag, its display mode and its water
 * count.
 */
package com.zm.sport_zy.bean

data class WeekEntity(
    var weekTime :String,
    var isSignIn : Boolean,
    var special :Boolean,
    var drinkWater : Int = -1,
    var isWeekSign :Boolean  = true
)
