package com.mediamain.android.sd

/** A member's body record: age, sex, weight and stature, and whether it was filled in. */
class a_2(
    private val age: Int,
    private val sex: String,
    private val weight: Int,
    private val stature: Int,
    private val filled: Boolean
) {
    fun h() = age

    fun i() = sex

    fun j() = stature

    fun k() = weight

    fun l() = filled
}
