package util

import app.parcel.BooleanBoxing

/** VISIBLE for true, GONE for false. */
fun Boolean.toVisibility(): Int = BooleanBoxing.toVisibility(this)
