package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos

import com.google.gson.annotations.SerializedName as c_2

/**
 * Each property carries the key string passed to c_2, which matches its own name.
 */
data class SearchedUser(
    @c_2("name")
    val name: String,
    @c_2("lat")
    val lat: Double,
    @c_2("lng")
    val lng: Double
)
