package com.mediamain.android.sd

/** A member's body record: age, sex, weight and stature, and whether it was filled in. */
class InfoRecord(
    val age: Int,
    val sex: String,
    val weight: Int,
    val stature: Int,
    val filled: Boolean
)
