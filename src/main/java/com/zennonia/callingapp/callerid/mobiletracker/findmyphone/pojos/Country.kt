package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos

import com.google.gson.annotations.SerializedName as c_2

/**
 * Country name and its ISO code from JSON.
 */
data class Country(
    @c_2("name")
    val name: String,
    @c_2("iso")
    val iso: String
)
